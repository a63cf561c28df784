package tw.com.ralderio.onehr1.custom.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.format.DateFormat;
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

import tw.com.ralderio.onehr1.interaction.SelectDateTimeListener;
import tw.com.ralderio.onehr1.R;
import tw.com.ralderio.onehr1.utils.Helper;

/**
 * Shows a dialog box containing a DatePicker and a TimePicker
 */
public class SelectDateTimeDialogFragment extends DialogFragment
        implements DateFragment.DateChangedListener, TimeFragment.TimeChangedListener {

    /**
     * Method to get the SelectDateTimeDialogFragment instance. Creates the fragment with the
     * supplied initial date-time
     *
     * @param initialDate Initial date for the date time picker
     * @param listener Callback to be used when date-time is set
     * @return SelectDateTimeDialogFragment instance
     */
    public static SelectDateTimeDialogFragment newInstance(Date initialDate, SelectDateTimeListener listener) {
        // With no minimum, onCreate uses the start of today as the lower bound.
        return newInstance(initialDate, null, listener);
    }

    /**
     * Method to get the SelectDateTimeDialogFragment instance. Creates the fragment with the
     * supplied start date-time
     *
     * @param initialDate Initial date for the date time picker
     * @param minDate     Minimum date
     * @param listener    Callback to be used when date-time is set
     * @return SelectDateTimeDialogFragment instance
     */
    public static SelectDateTimeDialogFragment newInstance(Date initialDate, Date minDate, SelectDateTimeListener listener) {
        // The defaults are no maximum and an app-chosen 12-hour clock (isClient24HourTime true,
        // is24HourTime false).
        return newInstance(initialDate, minDate, null, true, false, listener);
    }

    /**
     * Method to get the SelectDateTimeDialogFragment instance. Creates the fragment with the
     * supplied start date-time
     * @param initialDate Initial date for the date-time picker
     * @param minDate Minimum date
     * @param maxDate Maximum date
     * @param isClient24HourTime boolean 是否由application指定要用24小時制
     * @param is24HourTime boolean 是否為24小時制(true->24, false->12)
     * @param mListener   Callback to be used when date-time is set
     * @return SelectDateTimeDialogFragment instance
     */
    public static SelectDateTimeDialogFragment newInstance(Date initialDate, Date minDate, Date maxDate, boolean isClient24HourTime, boolean is24HourTime, SelectDateTimeListener mListener) {
        // The listener is kept on the instance rather than in the Bundle, so each instance reports
        // to the listener passed to its own newInstance call.
        SelectDateTimeDialogFragment fragment = new SelectDateTimeDialogFragment();
        fragment.mListener = mListener;
        Bundle args = new Bundle();
        args.putSerializable("initialDate", initialDate);
        args.putSerializable("minDate", minDate);
        args.putSerializable("maxDate", maxDate);
        args.putBoolean("isClientSpecified24HourTime", isClient24HourTime);
        args.putBoolean("is24HourTime", is24HourTime);
        fragment.setArguments(args);
        return fragment;
    }

    /** Instance of the mListener callers of this fragment should implement */
    private SelectDateTimeListener mListener;

    /** The Calendar holding the selected date-time */
    private Calendar mCalendar;

    /** The TabSelector for selecting between date and time pickers */
    private TabLayout mTabLayout;

    /** The Viewpager selector for selecting date and time pickers */
    private ViewPager mViewPager;

    /** The adapter for Viewpager containing the date and time fragments */
    private ViewPagerAdapter mViewPagerAdapter;

    /** Context */
    private Context mContext;

    /** The initial DateTime for datepicker and time picker to start with */
    private Date mInitialDate;
    private Date mMinDate;
    private Date mMaxDate;
    /**
     * These initial values are always overwritten in onCreate by the Bundle values.
     */
    private boolean mIsClientSpecified24HourTime = true;
    private boolean mIs24HourTime = true;

    private Button submitButton;
    private Button cancelButton;

    @SuppressLint("SimpleDateFormat")
    private void updateDateTab() {
        TabLayout.Tab tab = mTabLayout.getTabAt(0);
        if (tab != null) {
            tab.setText(new SimpleDateFormat(getActivity().getString(R.string.simple_date_format)).format(mCalendar.getTime()));
        }
    }

    @SuppressLint("SimpleDateFormat")
    private void updateTimeTab() {
        TabLayout.Tab tab = mTabLayout.getTabAt(1);
        if (tab != null) {
            String timeString;

            // When the app chooses the clock, a fixed pattern is used. For 21:05, "H:mm" gives
            // "21:05". "aah:mm" gives "PM9:05", whose marker is then swapped for the localized pm
            // string. The swap only matches when the default locale writes the marker as
            // "AM"/"PM".
            if (mIsClientSpecified24HourTime) {
                if (mIs24HourTime) {
                    timeString = new SimpleDateFormat("H:mm").format(mCalendar.getTime());
                }
                else {
                    timeString = new SimpleDateFormat("aah:mm").format(mCalendar.getTime())
                            .replace("AM", getActivity().getString(R.string.am))
                            .replace("PM", getActivity().getString(R.string.pm));
                }
            }
            else {
                // Otherwise the device's own 12/24-hour setting and locale decide the format.
                timeString = DateFormat.getTimeFormat(mContext).format(mCalendar.getTimeInMillis());
            }

            tab.setText(timeString);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The tab labels need mTabLayout, which onCreateView assigns, so they are set here after
        // the view exists. The adapter supplies no page titles, so the tabs stay blank until these
        // two calls.
        updateDateTab();
        updateTimeTab();
    }

    /** Pass Context to mContext when attached to parent activity */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // The stored context is used only by DateFormat.getTimeFormat for the device time
            // format.
            mContext = context;
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Read in arguments
        Bundle args = getArguments();
        mInitialDate = (Date) args.getSerializable("initialDate");
        mMinDate = (Date) args.getSerializable("minDate");
        mMaxDate = (Date) args.getSerializable("maxDate");
        mIsClientSpecified24HourTime = args.getBoolean("isClientSpecified24HourTime");
        mIs24HourTime = args.getBoolean("is24HourTime");

        // Init mCalendar instance used by this dialog
        mCalendar = Calendar.getInstance();
        // A null initial date leaves the calendar at the current time.
        if (mInitialDate != null)
            mCalendar.setTime(mInitialDate);

        // minCalendar starts at the current moment. It is moved to midnight today only when no
        // minimum was passed, and the comparison below uses mMinDate, either passed in or set
        // here. Milliseconds are not cleared.
        Calendar minCalendar = Calendar.getInstance();
        if (mMinDate == null) {
            minCalendar.set(Calendar.HOUR_OF_DAY, 0);
            minCalendar.set(Calendar.MINUTE, 0);
            minCalendar.set(Calendar.SECOND, 0);

            mMinDate = minCalendar.getTime();
        }

        // 當 mCalendar時間早於 min, 以min的日期為基礎增減時
        if (mCalendar.getTimeInMillis() < mMinDate.getTime()) {
            Date date = mCalendar.getTime();

            mCalendar.setTime(mMinDate);

            mCalendar.set(Calendar.HOUR_OF_DAY, date.getHours());
        }

        if (savedInstanceState != null && savedInstanceState.containsKey("selectedTime"))
            mCalendar.setTimeInMillis(savedInstanceState.getLong("selectedTime"));
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putLong("selectedTime", mCalendar.getTimeInMillis());
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Set content view
        Dialog dialog = super.onCreateDialog(savedInstanceState);

        Window window = dialog.getWindow();
        // A window feature must be requested before the dialog's content is set, which happens
        // after onCreateView. This removes the title bar.
        if (window != null)
            window.requestFeature(Window.FEATURE_NO_TITLE);

        dialog.setCancelable(true);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The layout is inflated without a parent, so the root's layout params are not applied.
        View fragmentView = getActivity().getLayoutInflater().inflate(R.layout.dialog_date_and_time_selection, null);

        mTabLayout = fragmentView.findViewById(R.id.tab_layout);
        mViewPager = fragmentView.findViewById(R.id.view_pager);

        // API 24 之前手動固定 ViewPager 高度
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            ViewGroup.LayoutParams layoutParams = mViewPager.getLayoutParams();
            layoutParams.height = Helper.dpToPx(180.0F);

            mViewPager.setLayoutParams(layoutParams);
        }

        // The child FragmentManager makes this dialog the parent fragment of the date and time
        // pages. That is the object their onCreate casts to the change listener.
        mViewPagerAdapter = new ViewPagerAdapter(getChildFragmentManager());
        mViewPager.setAdapter(mViewPagerAdapter);
        mTabLayout.setupWithViewPager(mViewPager);

        mTabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(mViewPager));

        // submitButton OnClickListener
        submitButton = fragmentView.findViewById(R.id.submit_button);
        submitButton.setOnClickListener(view -> {
            if (mListener != null) {
                // The listener gets mCalendar as edited by the pickers. The dialog closes whether
                // or not a listener is set.
                mListener.onDateTimeSet(mCalendar.getTime());
            }
            dismiss();
        });

        // cancelButton OnClickListener
        cancelButton = fragmentView.findViewById(R.id.cancel_button);
        cancelButton.setOnClickListener(view -> {
            if (mListener != null) {
                // Cancel reports nothing about the edited value and also always dismisses.
                mListener.onDateTimeCancel();
            }
            dismiss();
        });

        return fragmentView;
    }

    /** DateFragment.DateChangedListener */
    @Override
    public void onDateChanged(int year, int monthOfYear, int dayOfMonth) {
        // Only the date fields change. The hour and minute picked on the time page are kept.
        // monthOfYear is 0-based, the same as Calendar.MONTH.
        mCalendar.set(year, monthOfYear, dayOfMonth);

        updateDateTab();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /** TimeFragment.TimeChangedListener */
    @Override public void onTimeChanged(int hourOfDay, int minuteOfHour) {
        // Seconds and milliseconds keep whatever mCalendar already held.
        mCalendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
        mCalendar.set(Calendar.MINUTE, minuteOfHour);

        updateTimeTab();
    }

    /**
     * The date-time picker is a viewpager containing a fragment for both
     * date and time pickers. This is the adapter class for this viewpager
     */
    private class ViewPagerAdapter extends FragmentPagerAdapter {
        ViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Each page is built once from mCalendar's value at that moment. FragmentPagerAdapter
            // reuses the created fragment afterwards, so later changes are not pushed back into
            // it.
            switch (position) {
                case 0:
                    return DateFragment.newInstance(
                            mCalendar.get(Calendar.YEAR),
                            mCalendar.get(Calendar.MONTH),
                            mCalendar.get(Calendar.DAY_OF_MONTH),
                            mMinDate,
                            mMaxDate
                    );
                case 1:
                    return TimeFragment.newInstance(
                            mCalendar.get(Calendar.HOUR_OF_DAY),
                            mCalendar.get(Calendar.MINUTE),
                            mIsClientSpecified24HourTime,
                            mIs24HourTime
                    );
            }
            return null;
        }

        @Override
        public int getCount() {
            // Page 0 is the date and page 1 the time. These match the tab indexes used by
            // updateDateTab and updateTimeTab.
            return 2;
        }
    }
}
