/*
 * Shows a cancelable dialog with two tabs, a date page and a time page, that both edit one shared
 * Calendar holding the chosen moment. newInstance puts the initial, minimum and maximum dates and
 * two 24-hour flags into the arguments, and keeps the listener on the instance. onCreate reads the
 * dates back, seeds the Calendar and pulls it up to the minimum if needed. The pages report edits
 * through onDateChanged and onTimeChanged, which write into the Calendar and relabel the matching
 * tab. Submit hands the Calendar's time to the listener, cancel calls the cancel callback, and
 * both dismiss.
 */
package tw.com.ralderio.onehr1.view.sendmail;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import tw.com.ralderio.onehr1.R;
import tw.com.ralderio.onehr1.custom.dialog.DateFragment;
import tw.com.ralderio.onehr1.interaction.SelectDateTimeListener;

public class SelectDateTimeFragment extends DialogFragment implements
        DateFragment.DateChangedListener,
        CustomTimeFragment.TimeChangedListener {

    /**
     * Set by newInstance on the instance it returns. It is not in the arguments bundle.
     */
    private SelectDateTimeListener mListener;

    private Button cancelButton;
    private Context mContext;

    /**
     * Initial date from the arguments; when null, the Calendar keeps the current time from
     * Calendar.getInstance.
     */
    private Date mInitialDate;

    /**
     * The moment being edited: both tab labels, both pickers' starting values and the submitted
     * Date are read from it.
     */
    private Calendar mCalendar;
    /**
     * Bounds handed to the date page; after onCreate mMinDate is non-null (today's midnight by
     * default), while mMaxDate may stay null.
     */
    private Date mMinDate, mMaxDate;

    private Button submitButton;

    private TabLayout mTabLayout;
    private ViewPager mViewPager;

    private ViewPagerAdapter mViewPagerAdapter;

    // Required empty public constructor
    public SelectDateTimeFragment() {
    }

    public static SelectDateTimeFragment newInstance(Date initialDate, SelectDateTimeListener listener) {
        // A null minimum is turned into today's midnight by onCreate.
        return newInstance(initialDate, null, listener);
    }

    public static SelectDateTimeFragment newInstance(Date initialDate, Date minimalDate, SelectDateTimeListener listener) {
        // No maximum; passes true for isClientSpecified24HourTime and false for is24HourTime.
        return newInstance(initialDate, minimalDate, null, true, false, listener);
    }

    public static SelectDateTimeFragment newInstance(Date initialDate, Date minimalDate, Date maximalDate,
                                                     boolean isClientSpecified24HourTime, boolean is24HourTime,
                                                     SelectDateTimeListener listener) {
        SelectDateTimeFragment fragment = new SelectDateTimeFragment();
        // Held by this instance only.
        fragment.mListener = listener;
        // Dates go in as Serializable values; a null date is stored as null and comes back as null
        // in onCreate.
        Bundle args = new Bundle();
        args.putSerializable("initialDate", initialDate);
        args.putSerializable("minDate", minimalDate);
        args.putSerializable("maxDate", maximalDate);
        args.putBoolean("isClientSpecified24HourTime", isClientSpecified24HourTime);
        args.putBoolean("is24HourTime", is24HourTime);
        fragment.setArguments(args);

        return fragment;
    }

    @SuppressLint("SimpleDateFormat")
    private void updateDateTab() {
        // Tab 0 is the date page, matching position 0 in ViewPagerAdapter; getTabAt gives null if
        // the tabs are not built yet, and then the label is skipped.
        TabLayout.Tab tab = mTabLayout.getTabAt(0);

        if (tab != null) {
            SimpleDateFormat format = new SimpleDateFormat(getActivity().getString(R.string.simple_date_format));
            tab.setText(format.format(mCalendar.getTime()));
        }
    }

    @SuppressLint("SimpleDateFormat")
    private void updateTimeTab() {
        TabLayout.Tab tab = mTabLayout.getTabAt(1);

        if (tab != null) {
            // H:mm gives a 24-hour label with no leading zero on the hour, e.g. 9:05 or 15:30.
            SimpleDateFormat format = new SimpleDateFormat("H:mm");

            tab.setText(format.format(mCalendar.getTime()));
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Runs after onCreateView has assigned mTabLayout, so the first labels show the Calendar
        // as clamped in onCreate.
        updateDateTab();
        updateTimeTab();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        try {
            mContext = context;

        } catch (ClassCastException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle state) {
        super.onCreate(state);

        Bundle args = getArguments();

        mInitialDate = (Date) args.getSerializable("initialDate");
        mMinDate = (Date) args.getSerializable("minDate");
        mMaxDate = (Date) args.getSerializable("maxDate");

        mCalendar = Calendar.getInstance();
        if (mInitialDate != null) {
            mCalendar.setTime(mInitialDate);
        }

        // Used to build today's midnight when no minimum was passed. The check below compares
        // against mMinDate.
        Calendar minDateCalendar = Calendar.getInstance();

        if (mMinDate == null) {
            minDateCalendar.set(Calendar.HOUR_OF_DAY, 0);
            minDateCalendar.set(Calendar.MINUTE, 0);
            minDateCalendar.set(Calendar.SECOND, 0);
            mMinDate = minDateCalendar.getTime();
        }

        // If the start lies before the minimum, move to the minimum's day and time but keep the
        // requested hour. Example: initial two days ago at 15:30, minimum today 00:00:00, gives
        // today 15:00, since minutes and seconds come from the minimum.
        if (mCalendar.getTimeInMillis() < mMinDate.getTime()) {
            Date cliendDate = mCalendar.getTime();
            mCalendar.setTime(mMinDate);
            mCalendar.set(Calendar.HOUR_OF_DAY, cliendDate.getHours());
        }
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Window window = dialog.getWindow();
        if (window != null) {
            // requestFeature has to run before the dialog's content is set, which is why the title
            // bar is dropped here rather than in onCreateView.
            window.requestFeature(Window.FEATURE_NO_TITLE);
        }
        dialog.setCancelable(true);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_date_and_time_selection, null);

        mTabLayout = view.findViewById(R.id.tab_layout);
        mViewPager = view.findViewById(R.id.view_pager);

        // The child fragment manager makes the two picker pages belong to this dialog.
        mViewPagerAdapter = new ViewPagerAdapter(getChildFragmentManager());
        mViewPager.setAdapter(mViewPagerAdapter);


        // setupWithViewPager builds one tab per page; the adapter gives no page titles, so tab
        // text comes only from updateDateTab and updateTimeTab.
        mTabLayout.setupWithViewPager(mViewPager);
        mTabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(mViewPager));

        submitButton = view.findViewById(R.id.submit_button);
        // Submits the Calendar as it stands. mListener is null when the dialog is recreated
        // through the empty constructor, and then the button only dismisses.
        submitButton.setOnClickListener(view_ -> {
            if (mListener != null) {
                mListener.onDateTimeSet(mCalendar.getTime());
            }

            dismiss();
        });

        cancelButton = view.findViewById(R.id.cancel_button);

        // Reports cancel to the listener when there is one; the Calendar is left unsubmitted.
        cancelButton.setOnClickListener(view_ -> {
            if (mListener != null) {
                mListener.onDateTimeCancel();
            }

            dismiss();
        });

        return view;
    }

    @Override
    public void onDateChanged(int year, int month, int day) {
        // Calendar.set(year, month, day) keeps hour and minute; month is zero-based, like the
        // Calendar.MONTH value given to DateFragment.
        mCalendar.set(year, month, day);
        updateDateTab();
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onTimeChanged(int hour, int min) {
        // Only hour and minute change; seconds keep whatever onCreate left.
        mCalendar.set(Calendar.HOUR_OF_DAY, hour);
        mCalendar.set(Calendar.MINUTE, min);
        updateTimeTab();
    }

    private class ViewPagerAdapter extends FragmentPagerAdapter {

        ViewPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public int getCount() {
            // Position 0 is the date page and position 1 the time page; the tab indices in
            // updateDateTab and updateTimeTab depend on this order.
            return 2;
        }

        @Override
        public Fragment getItem(int position) {
            // Each page is built from the Calendar's value at the moment the pager asks for it.
            switch (position) {
                case 0:

                    DateFragment datePicker = DateFragment.newInstance(mCalendar.get(Calendar.YEAR),
                            mCalendar.get(Calendar.MONTH),
                            mCalendar.get(Calendar.DAY_OF_MONTH),
                            mMinDate,
                            mMaxDate);

                    return datePicker;

                case 1:

                    CustomTimeFragment timePicker = CustomTimeFragment.newInstance(mCalendar.get(Calendar.HOUR_OF_DAY),
                            mCalendar.get(Calendar.MINUTE));

                    // The time page is wired to this dialog here, so its changes reach
                    // onTimeChanged and the Calendar.
                    timePicker.setTimeChangedListener(SelectDateTimeFragment.this);

                    return timePicker;

                default:
                    return null;

            }
        }
    }
}
