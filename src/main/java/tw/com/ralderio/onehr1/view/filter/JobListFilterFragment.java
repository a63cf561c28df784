/*
 * Drives a drawer panel where the user picks one of three job states and confirms it. The three
 * state buttons act as a radio group through statusBtnList: a tap switches all of them off, then
 * switches on the one tapped. Confirm maps the switched-on button to a code (10, 11 or 12), stores
 * it with DataManager under JOB_FILTER_SAVE, hides the keyboard and closes the drawer; cancel only
 * closes the drawer. defaultDataSet sets the switches from the value stored under JOB_FILTER.
 * setDrawerLayout must be called before any confirm, cancel or back press, because those paths
 * call methods on drawerLayout.
 */
package tw.com.ralderio.onehr1.view.filter;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;

import com.lorderel.CustomLib.framework.DataManager;

import java.util.ArrayList;

import tw.com.ralderio.onehr1.AppBaseFragment;
import tw.com.ralderio.onehr1.data.DataManagerKey;
import tw.com.ralderio.onehr1.R;
import tw.com.ralderio.onehr1.view.home.HomeActivity;
import tw.com.ralderio.onehr1.view.customview.FilterButtonNoCheckView;

public class JobListFilterFragment extends AppBaseFragment {

    private View view;

    private FilterButtonNoCheckView btnFilterCancel;
    private FilterButtonNoCheckView btnFilterOk;
    private FilterButtonNoCheckView btnJobOpened;
    private FilterButtonNoCheckView btnJobClosed;
    private FilterButtonNoCheckView btnJobNotPublished;

    private DrawerLayout drawerLayout;

    /**
     * Holds the three state buttons in the order opened, closed, not published. initView fills it.
     */
    private ArrayList<FilterButtonNoCheckView> statusBtnList = new ArrayList<>();

    // 10 = closed, 11 = opened, 12 = not published
    private int jobOpenedState = 11;

    /**
     * One listener serves all five buttons and tells them apart by view id.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btn_job_opened:
                case R.id.btn_job_closed:
                case R.id.btn_job_not_published:
                    // Switching every state button off first keeps at most one of them on.
                    for (int i = 0; i < statusBtnList.size(); i++) {
                        statusBtnList.get(i).setBtnSwitch(false);
                    }
                    // View.findViewById checks the view itself first, so this returns the tapped
                    // button v.
                    FilterButtonNoCheckView btn = v.findViewById(v.getId());
                    btn.setBtnSwitch(true);
                    break;

                case R.id.btn_filter_ok:
                    // Checked in this order: closed wins, then not published. If neither is on,
                    // whether opened is on or no button is on, the code falls back to 11.
                    if (btnJobClosed.isBtnSwitch()) {
                        jobOpenedState = 10;
                    } else if (btnJobNotPublished.isBtnSwitch()) {
                        jobOpenedState = 12;
                    } else {
                        jobOpenedState = 11;
                    }
                    DataManager.getInstance(getContext()).setData(DataManagerKey.JOB_FILTER_SAVE, jobOpenedState);
                    HomeActivity.hideSoftKeyboard(getActivity());
                    drawerLayout.closeDrawers();
                    break;

                case R.id.btn_filter_cancel:
                    drawerLayout.closeDrawers();
                    break;

            }
        }
    };


    /**
     * Looks up the five buttons, labels them and attaches the shared listener. It must run only
     * once per view, because each run appends to statusBtnList; onCreateView keeps it to one run.
     */
    private void initView() {
        btnFilterCancel = view.findViewById(R.id.btn_filter_cancel);
        // Cancel and confirm are switched on here and nothing switches them off. They are not in
        // statusBtnList, so state taps leave them alone.
        btnFilterCancel.setBtnSwitch(true);
        btnFilterCancel.setTextViewtext(getActivity().getString(R.string.cancel));

        btnFilterOk = view.findViewById(R.id.btn_filter_ok);
        btnFilterOk.setBtnSwitch(true);
        btnFilterOk.setTextViewtext(getActivity().getString(R.string.confirm));
        btnFilterOk.setLayoutBackground();

        btnJobOpened = view.findViewById(R.id.btn_job_opened);
        btnJobOpened.setTextViewtext(getBaseActivity().getString(R.string.job_open));
        btnJobClosed = view.findViewById(R.id.btn_job_closed);
        btnJobClosed.setTextViewtext(getBaseActivity().getString(R.string.job_close));
        btnJobNotPublished = (FilterButtonNoCheckView) view.findViewById(R.id.btn_job_not_published);
        btnJobNotPublished.setTextViewtext(getBaseActivity().getString(R.string.job_not_published));

        statusBtnList.add(btnJobOpened);
        statusBtnList.add(btnJobClosed);
        statusBtnList.add(btnJobNotPublished);

        btnJobOpened.setOnClickListener(onClickListener);
        btnJobClosed.setOnClickListener(onClickListener);
        btnJobNotPublished.setOnClickListener(onClickListener);

        btnFilterCancel.setOnClickListener(onClickListener);
        btnFilterOk.setOnClickListener(onClickListener);
    }

    /**
     * Switches on the one button that matches status: 10 is closed, 11 is opened and 12 is not
     * published. Any other value leaves all three off. Before onCreateView the buttons are null,
     * and the resulting exception is printed and swallowed.
     */
    private void setdefaultValue(int status) {
        try {
            btnJobClosed.setBtnSwitch(status == 10);
            btnJobOpened.setBtnSwitch(status == 11);
            btnJobNotPublished.setBtnSwitch(status == 12);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Reads JOB_FILTER three times from DataManager. A Number is converted with intValue: a stored
     * Long 12 gives 12 and switches on not published. A non-null value of another type keeps the
     * current jobOpenedState. A missing value shows 11 and leaves jobOpenedState unchanged.
     */
    public void defaultDataSet() {
        if (DataManager.getInstance(getContext()).getData(DataManagerKey.JOB_FILTER) != null) {
            if (Number.class.isInstance(DataManager.getInstance(getContext()).getData(DataManagerKey.JOB_FILTER))) {
                jobOpenedState = ((Number) DataManager.getInstance(getContext()).getData(DataManagerKey.JOB_FILTER)).intValue();
            }
            setdefaultValue(jobOpenedState);
        } else {
            setdefaultValue(11);
        }
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // The inflated view is kept and reused on later calls. Without this, initView would run
        // again and add the buttons to statusBtnList a second time.
        if (null == view) {
            view = inflater.inflate(R.layout.fragment_joblist_filter, container, false);
            initView();
        }

        return view;
    }

    @Override
    public boolean onFragmentBackPressed() {
        // When the right-side drawer is open, back only closes it and returns false instead of the
        // base result.
        if (drawerLayout.isDrawerOpen(Gravity.RIGHT)) {
            drawerLayout.closeDrawers();
            return false;
        }
        return super.onFragmentBackPressed();
    }

    public void setDrawerLayout(DrawerLayout drawerLayout) {
        this.drawerLayout = drawerLayout;
    }
}
