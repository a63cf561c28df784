/*
 * Drives a drawer-hosted filter panel for a visit list, with a keyword search box, a visit-time
 * choice (three days, fourteen days, no matter) and a resume read-status choice (unread, read,
 * all). The host must pass the DrawerLayout through setDrawerLayout and call defaultDataSet after
 * the view exists. defaultDataSet either restores the buttons from a ResumeFilterData stored in
 * DataManager or resets them. Button taps go through two listeners that keep each group to one
 * selection and show or hide the clear-all button through checkWrited. Confirming copies the panel
 * into resumeFilterData, turns the day choice into a yyyy/MM/dd start and end date, stores the
 * result and closes the drawer.
 */
package tw.com.ralderio.onehr1.view.filter;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;

import com.lorderel.CustomLib.framework.DataManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import tw.com.ralderio.onehr1.R;
import tw.com.ralderio.onehr1.basepage.AppBaseFragment;
import tw.com.ralderio.onehr1.custom.CustomSearchView;
import tw.com.ralderio.onehr1.data.DataManagerKey;
import tw.com.ralderio.onehr1.data.ResumeFilterData;
import tw.com.ralderio.onehr1.utils.Utils;
import tw.com.ralderio.onehr1.view.customview.FilterButtonNoCheckView;
import tw.com.ralderio.onehr1.view.home.HomeActivity;

public class ListFilterFragmentForVisit extends AppBaseFragment {
    protected View view;
    protected FragmentManager fManager;
    private DrawerLayout drawerLayout;
    protected CustomSearchView customSearchView;
    protected ImageView space1, space2;
    protected TextView btn_clear_all;
    /** 篩選，取消，確定按鈕 **/
    protected FilterButtonNoCheckView btn_filter_ok, btn_filter_cancel;
    /** 回訪時間：三天內，十四天內，無所謂按鈕 **/
    private FilterButtonNoCheckView btnThreeDay, btnFourteen, btnDayNomatter;
    /** 未讀，已讀，全部按鈕 **/
    protected FilterButtonNoCheckView btn_resume_new, btn_resume_readed, btn_resumestatus_all;
    /** 其他狀態 **/
    protected LinearLayout layout_resumestatus;

    /**
     * Filter being edited; it is only created or loaded in defaultDataSet, so that method has to
     * run before the confirm button is pressed.
     */
    protected ResumeFilterData resumeFilterData;
    protected int filterView;
    /**
     * Holds the three read-status buttons in the order unread, read, all; resets and
     * resumeButtonfunction switch them off together so that only one stays on.
     */
    protected ArrayList<FilterButtonNoCheckView> statusBtnList = new ArrayList<>();
    /**
     * Scratch copy used by resumeButtonfunction: the tapped button is removed and every remaining
     * one is switched off.
     */
    private ArrayList<FilterButtonNoCheckView> selectedBtnList = new ArrayList<>();
    private int eRole;
    private String eFrom;

    /**
     * The pattern drops the time of day, so parsing a formatted date gives midnight, which the
     * date-range math below relies on.
     */
    private SimpleDateFormat df = new SimpleDateFormat("yyyy/MM/dd");  //日期格式

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.fragment_list_filter_forvisit,container,false);
        fManager = getActivity().getSupportFragmentManager();
        initView();

        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Hides any keyboard the search box opened before the fragment leaves the screen.
        HomeActivity.hideSoftKeyboard(getBaseActivity());
    }

    @Override
    public boolean onFragmentBackPressed() {
        // Back first closes the open right-side drawer and reports false; only with the drawer
        // closed does the base class handle it.
        if(drawerLayout.isDrawerOpen(Gravity.RIGHT)){
            drawerLayout.closeDrawers();
            return false;
        }else {
            return super.onFragmentBackPressed();
        }
    }

    /**
     * Looks up every control and sets its label; cancel, confirm, 'no matter' and 'all' are the
     * ones switched on at start.
     */
    private void initView() {
        FilterButtonNoCheckView btn_filter_cancel = view.findViewById(R.id.btn_filter_cancel);
        btn_filter_cancel.setBtnSwitch(true);
        btn_filter_cancel.setTextViewtext(getActivity().getString(R.string.cancel));
        FilterButtonNoCheckView btn_filter_ok = view.findViewById(R.id.btn_filter_ok);
        btn_filter_ok.setBtnSwitch(true);
        btn_filter_ok.setTextViewtext(getActivity().getString(R.string.confirm));
        btn_filter_ok.setLayoutBackground();
        btn_clear_all = view.findViewById(R.id.btn_filter_clear_all);
        customSearchView = view.findViewById(R.id.layout_filter_search_edit);
        this.btn_filter_cancel = view.findViewById(R.id.btn_filter_cancel);
        this.btn_filter_ok = view.findViewById(R.id.btn_filter_ok);

        btnThreeDay = view.findViewById(R.id.btn_threeday);
        btnThreeDay.setTextViewtext(this.getActivity().getString(R.string.within_three_day));
        btnFourteen = view.findViewById(R.id.btn_fourteen);
        btnFourteen.setTextViewtext(this.getActivity().getString(R.string.within_fourteen_day));
        btnDayNomatter = view.findViewById(R.id.btn_day_nomatter);
        btnDayNomatter.setTextViewtext(this.getActivity().getString(R.string.no_matter));
        btnDayNomatter.setBtnSwitch(true);

        btnThreeDay.setOnClickListener(visitDayBtnClickListener);
        btnFourteen.setOnClickListener(visitDayBtnClickListener);
        btnDayNomatter.setOnClickListener(visitDayBtnClickListener);

        /**投遞狀態(未讀，已讀，全部) **/
        btn_resume_new = view.findViewById(R.id.btn_resume_new);
        btn_resume_new.setTextViewtext(this.getActivity().getString(R.string.mail_status_unreaded));
        btn_resume_readed = view.findViewById(R.id.btn_resume_readed);
        btn_resume_readed.setTextViewtext(this.getActivity().getString(R.string.mail_status_readed));
        layout_resumestatus = view.findViewById(R.id.layout_resumestatus);
        btn_resumestatus_all = view.findViewById(R.id.btn_resumestatus_all);
        btn_resumestatus_all.setTextViewtext(this.getActivity().getString(R.string.search_high_education_1));
        btn_resumestatus_all.setBtnSwitch(true);

        // This order fixes the list order that setdefaultValue and checkResumeValue walk through.
        statusBtnList.add(btn_resume_new);
        statusBtnList.add(btn_resume_readed);
        statusBtnList.add(btn_resumestatus_all);

        btn_clear_all.setOnClickListener(onClickListener);
        btn_filter_cancel.setOnClickListener(onClickListener);
        this.btn_filter_ok.setOnClickListener(onClickListener);

        btn_resume_readed.setOnClickListener(onClickListener);
        btn_resume_new.setOnClickListener(onClickListener);
        btn_resumestatus_all.setOnClickListener(onClickListener);

        space1 = view.findViewById(R.id.space1);
        space2 = view.findViewById(R.id.space2);

        initClick();

    }
    private void initClick(){
        btn_clear_all.setOnClickListener(onClickListener);
        btn_filter_cancel.setOnClickListener(onClickListener);
        btn_filter_ok.setOnClickListener(onClickListener);
        btn_resume_readed.setOnClickListener(onClickListener);
        btn_resume_new.setOnClickListener(onClickListener);
        btn_resumestatus_all.setOnClickListener(onClickListener);
    }

    /**
     * 按鈕監聽器
     **/
    protected View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btn_filter_clear_all:
                    // Reset, then re-check, which hides the clear button again because every field
                    // is back at its default.
                    setdefaultValue();
                    checkWrited();
                    break;
                case R.id.btn_resume_new:
                case R.id.btn_resume_readed:
                case R.id.btn_resumestatus_all:
                    resumeButtonfunction(v);
                    break;
                case R.id.btn_filter_cancel:
                    drawerLayout.closeDrawers();
                    break;
                case R.id.btn_filter_ok: {
                    // Reads the status choice as 1 unread, 2 read or 0 all before
                    // btnOKclickfunction stores the rest of the filter.
                    resumeFilterData.setmView(checkResumeStatus());

                    btnOKclickfunction();
                    break;
                }

            }
        }
    };

    private View.OnClickListener visitDayBtnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                // Tapping three-day toggles it and turns fourteen off. Example: with 'no matter'
                // on, the tap turns 'no matter' off and three-day on; a second tap sees three-day
                // on and fourteen off, turns 'no matter' back on and three-day off, so one choice
                // in the group stays lit.
                case R.id.btn_threeday: {
                    if (btnThreeDay.isBtnSwitch() && !btnFourteen.isBtnSwitch()) {
                        btnDayNomatter.setBtnSwitch(true);
                    }
                    if (btnDayNomatter.isBtnSwitch() && !btnThreeDay.isBtnSwitch()){
                        btnDayNomatter.setBtnSwitch(false);
                    }
                    btnFourteen.setBtnSwitch(false);
                    btnThreeDay.setBtnSwitch(!btnThreeDay.isBtnSwitch());
                    break;
                }
                // Same as the three-day case with the two day buttons swapped.
                case R.id.btn_fourteen: {
                    if (btnFourteen.isBtnSwitch() && !btnThreeDay.isBtnSwitch()) {
                        btnDayNomatter.setBtnSwitch(true);
                    }
                    if (btnDayNomatter.isBtnSwitch() && !btnFourteen.isBtnSwitch()){
                        btnDayNomatter.setBtnSwitch(false);
                    }
                    btnThreeDay.setBtnSwitch(false);
                    btnFourteen.setBtnSwitch(!btnFourteen.isBtnSwitch());
                    break;
                }
                case R.id.btn_day_nomatter: {
                    // 'No matter' only reacts while it is off; tapping it when it is already on
                    // does nothing, so it cannot be switched off directly.
                    if (!btnDayNomatter.isBtnSwitch()) {
                        btnThreeDay.setBtnSwitch(false);
                        btnFourteen.setBtnSwitch(false);
                        btnDayNomatter.setBtnSwitch(true);
                    }
                    break;
                }
            }
            // Every tap in the day group re-checks whether the clear button should show.
            checkWrited();
        }
    };

    protected void btnOKclickfunction() {
        // The typed text is stored even when empty; checkfilterDataEmpty decides later whether
        // anything is saved.
        resumeFilterData.setmSearchTalent(customSearchView.getEditText());
        long timeDiff = 0;
        String day2 = "";
        String day3 = "";
        int timeSelected = 0;
        // Fourteen is checked second, so it wins if both were on; with neither on, timeSelected
        // stays 0 and both dates stay empty strings.
        if (btnThreeDay.isBtnSwitch()) {
            timeSelected = 3;
        }
        if (btnFourteen.isBtnSwitch()) {
            timeSelected = 14;
        }
        // 起始日期為今天零點往前推選取的天數
        if (timeSelected != 0) {
            Date date = new Date();
            day3 = df.format(date.getTime());
            try {
                // Formatting and then parsing today drops the clock time, so the start is midnight
                // minus whole days. Example: for fourteen days, 14 * 86,400,000 = 1,209,600,000
                // ms, which still fits in an int; the end date is today and the start is fourteen
                // calendar days earlier.
                timeDiff = df.parse(day3).getTime() - timeSelected * 24 * 60 * 60 * 1000;
                day2 = df.format(timeDiff);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        resumeFilterData.setmDateS(day2);
        resumeFilterData.setmDateE(day3);

        boolean hasFilter = checkfilterDataEmpty();

        // When no filter is chosen, an empty string is stored under RESUME_FILTER_SAVE in place of
        // the ResumeFilterData.
        DataManager.getInstance(getContext()).setData(
                DataManagerKey.RESUME_FILTER_SAVE, (hasFilter ? resumeFilterData : "")
        );
        HomeActivity.hideSoftKeyboard(getActivity());
        drawerLayout.closeDrawers();
    }

    /**
     * 檢查是否有任何篩選條件被選取，都沒有選時回傳 false
     */
    private boolean checkfilterDataEmpty() {
        boolean hasFilter;
        // True when text is typed, a specific day range is chosen, or a status other than 'all' is
        // on.
        hasFilter = !(customSearchView.getEditText().isEmpty())
                || !btnDayNomatter.isBtnSwitch()
                || !btn_resumestatus_all.isBtnSwitch();

        return hasFilter;
    }

    /**
     * 檢查視圖的內容有沒有填寫 有填寫即亮清除按鈕
     */
    protected void checkWrited() {
        // Checks the same three defaults as checkfilterDataEmpty; INVISIBLE keeps the button's
        // layout space while hiding it.
        if (customSearchView.getEditText().isEmpty()
                    && btn_resumestatus_all.isBtnSwitch()
                        && btnDayNomatter.isBtnSwitch()
        ) {
            btn_clear_all.setVisibility(View.INVISIBLE);
        } else {
            btn_clear_all.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Restores an empty search text, status 'all' and visit time 'no matter'; an exception is
     * printed and leaves the buttons as far as the reset got.
     */
    private void setdefaultValue() {
        try {
            btn_clear_all.setVisibility(View.INVISIBLE);
            customSearchView.setEditText("");
            for (int i = 0; i < statusBtnList.size(); i++) {
                statusBtnList.get(i).setBtnSwitch(false);
            }
            btn_resumestatus_all.setBtnSwitch(true);
            btnThreeDay.setBtnSwitch(false);
            btnFourteen.setBtnSwitch(false);
            btnDayNomatter.setBtnSwitch(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected int checkResumeStatus() {
        int txt;
        // Unread is checked first, so if several were on the earlier one wins; the null check
        // covers only the read button.
        if (btn_resume_new.isBtnSwitch()) {
            txt = 1;
        } else if (btn_resume_readed != null && btn_resume_readed.isBtnSwitch()) {
            txt = 2;
        } else {
            txt = 0;
        }
        return txt;
    }

    /**
     * Switches all status buttons off, then turns on the one matching the code from
     * checkResumeStatus; any code other than 0, 1 or 2 leaves all three off.
     */
    protected void checkResumeValue(int num) {
        for (int i = 0; i < statusBtnList.size(); i++)
            statusBtnList.get(i).setBtnSwitch(false);
        switch (num) {
            case 1:
                btn_resume_new.setBtnSwitch(true);
                break;
            case 2:
                btn_resume_readed.setBtnSwitch(true);
                break;
            case 0:
                btn_resumestatus_all.setBtnSwitch(true);
                break;
        }
    }


    /**
     * Must be set before cancel, confirm or back handling runs, since those call the drawer
     * directly.
     */
    public void setDrawerLayout(DrawerLayout drawerLayout) {
        this.drawerLayout = drawerLayout;
    }

    /**
     * 給目前視圖內容預設狀態或是恢復成上一次設定的視圖狀態
     */

    public void defaultDataSet(int eRole, String Action) {
        this.eRole = eRole;

        // Starts from a fresh ResumeFilterData and replaces it only when the RESUME_FILTER entry
        // is that type; any other non-null entry still goes through the restore path using the
        // fresh object's values.
        resumeFilterData = new ResumeFilterData();
        if (DataManager.getInstance(getContext()).getData(DataManagerKey.RESUME_FILTER) != null) {
            if (ResumeFilterData.class.isInstance(
                    DataManager.getInstance(getContext()).getData(DataManagerKey.RESUME_FILTER))) {
                resumeFilterData = (ResumeFilterData)
                        DataManager.getInstance(getContext()).getData(DataManagerKey.RESUME_FILTER);
            }

            checkResumeValue(resumeFilterData.getmView());

            String talent = resumeFilterData.getmSearchTalent();
            if (!Utils.isStringEmpty(talent))
                customSearchView.setEditText(talent);

            long timeDiff = 0;
            String dateS = "";
            String dateE = "";
            dateS = resumeFilterData.getmDateS();
            dateE = resumeFilterData.getmDateE();
            long beginTime = 0;
            long endTime = 0;

            // Both dates must be non-empty; otherwise timeDiff stays 0 and 'no matter' is chosen.
            if (!dateS.isEmpty() && !dateE.isEmpty()) {
                try {
                    beginTime = df.parse(dateS).getTime();
                    endTime = df.parse(dateE).getTime();
                    // Whole days between the stored dates. For example, dates saved with the
                    // fourteen-day choice are 1,209,600,000 ms apart and give 14.
                    timeDiff = (endTime - beginTime) / (24 * 60 * 60 * 1000);//相差天數
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            btnThreeDay.setBtnSwitch(false);
            btnFourteen.setBtnSwitch(false);
            btnDayNomatter.setBtnSwitch(false);
            // Only an exact span of 3 or 14 days restores a day button; any other span falls back
            // to 'no matter'.
            switch ((int) timeDiff) {
                case 3:
                    btnThreeDay.setBtnSwitch(true);
                    break;
                case 14:
                    btnFourteen.setBtnSwitch(true);
                    break;
                    default:
                        btnDayNomatter.setBtnSwitch(true);
                        break;
            }

        } else {    //若存放過濾的地方沒東西 就給預設值
            setdefaultValue();
        }

    }

    protected void resumeButtonfunction(View v) {
        selectedBtnList.clear();
        selectedBtnList.addAll(statusBtnList);
        // A view's findViewById matches its own id first, so this is the tapped button itself.
        FilterButtonNoCheckView btn = v.findViewById(v.getId());
        // An off button becomes the only one on; tapping an on unread or read button hands the
        // selection back to 'all', and tapping 'all' while it is on changes nothing.
        if (!btn.isBtnSwitch()) {
            selectedBtnList.remove(btn);
            btn.setBtnSwitch(true);
            for (int i = 0; i < selectedBtnList.size(); i++) {
                selectedBtnList.get(i).setBtnSwitch(false);
            }
        } else if (v.getId() != R.id.btn_resumestatus_all && btn.isBtnSwitch()) {
            btn.setBtnSwitch(false);
            btn_resumestatus_all.setBtnSwitch(true);
        }
        checkWrited();
    }


    /**
     * Only records the value in filterView.
     */
    public void setShowAllView(int i) {
        filterView = i;
    }
}
