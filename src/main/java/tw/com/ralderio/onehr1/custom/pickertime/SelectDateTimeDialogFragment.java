/*
 * Shows a two-tab dialog (date page and time page in a ViewPager) over one working Calendar, and
 * hands the chosen moment to a SelectDateTimeListener. onCreate reads the arguments built by
 * newInstance, seeds mCalendar and moves it forward when it falls before the minimum date.
 * onCreateView builds the pages from that Calendar, so onCreate must run first. The DateFragment
 * and TimeFragment listener callbacks write into mCalendar and refresh the matching tab title.
 * Submit reports mCalendar's time and cancel reports a cancel; both then dismiss the dialog.
 */
package tw.com.ralderio.onehr1.custom.pickertime;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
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

import tw.com.ralderio.onehr1.R;
import tw.com.ralderio.onehr1.custom.dialog.DateFragment;
import tw.com.ralderio.onehr1.custom.dialog.TimeFragment;
import tw.com.ralderio.onehr1.interaction.SelectDateTimeListener;

public class SelectDateTimeDialogFragment extends DialogFragment implements DateFragment.DateChangedListener, TimeFragment.TimeChangedListener {

    /**
     * Held on the instance rather than in the arguments Bundle, so each instance reports to the
     * listener passed to its own newInstance call.
     */
    private SelectDateTimeListener mListener;

    /**
     * Used only for the device time format when the caller did not fix the 12/24-hour mode.
     */
    private Context mContext;
    /**
     * The single working selection; every page callback edits it and submit returns its time.
     */
    private Calendar mCalendar;
    private Date mInitialDate;
    /**
     * Replaced in onCreate by the start of today when null, then passed with mMaxDate to the date
     * page.
     */
    private Date mMinDate;
    private Date mMaxDate;
    /**
     * The initial values are overwritten in onCreate from the arguments; when this is true,
     * mIs24HourTime picks the format, otherwise the device setting decides.
     */
    private boolean mIsClientSpecified24HourTime = true;
    private boolean mIs24HourTime = true;
    private Button submitButton;
    private Button cancelButton;
    private TabLayout mTabLayout;
    private ViewPager mViewPager;
    private ViewPagerAdapter mViewPagerAdapter;

    /**
     * With no min date, onCreate falls back to the start of today as the minimum.
     */
    public static SelectDateTimeDialogFragment newInstance(Date initialDate, SelectDateTimeListener listener) {
        return newInstance(initialDate, null, listener);
    }

    /**
     * Defaults to no max date and a caller-fixed 12-hour display (true, false).
     */
    public static SelectDateTimeDialogFragment newInstance(Date initialDate, Date minDate, SelectDateTimeListener listener) {
        return newInstance(initialDate, minDate, null, true, false, listener);
    }

    public static SelectDateTimeDialogFragment newInstance(Date initialDate, Date minDate, Date maxDate, boolean isClientSpecified24HourTime, boolean is24HourTime, SelectDateTimeListener listener) {
        SelectDateTimeDialogFragment fragment = new SelectDateTimeDialogFragment();
        fragment.mListener = listener;
        // The dates go into the arguments as Serializable values so they survive fragment
        // recreation; null is allowed for each.
        Bundle args = new Bundle();
        args.putSerializable("initialDate", initialDate);
        args.putSerializable("minDate", minDate);
        args.putSerializable("maxDate", maxDate);
        args.putBoolean("isClientSpecified24HourTime", isClientSpecified24HourTime);
        args.putBoolean("is24HourTime", is24HourTime);
        fragment.setArguments(args);
        return fragment;
    }

    @SuppressLint("SimpleDateFormat")
    private void updateDateTab() {
        // Index 0 is the date page, matching position 0 in ViewPagerAdapter.getItem.
        TabLayout.Tab tab = mTabLayout.getTabAt(0);
        if (tab != null) {
            Date date = mCalendar.getTime();
            tab.setText(new SimpleDateFormat(getActivity().getString(R.string.simple_date_format)).format(date));
        }
    }

    @SuppressLint("SimpleDateFormat")
    private void updateTimeTab() {
        TabLayout.Tab tab = mTabLayout.getTabAt(1);
        if (tab != null) {
            Date time = mCalendar.getTime();
            String tabText = "";
            if (mIsClientSpecified24HourTime) {
                if (mIs24HourTime) {
                    // For example, 9:05 shows as "9:05" and 14:05 as "14:05".
                    tabText = new SimpleDateFormat("H:mm").format(time);
                } else {
                    // "aah:mm" puts the marker first, e.g. 14:05 becomes "PM2:05"; the replace
                    // only matches the literal "AM" and "PM" text.
                    tabText = new SimpleDateFormat("aah:mm").format(time);
                    tabText = tabText.replace("AM", getActivity().getString(R.string.am)).replace("PM", getActivity().getString(R.string.pm));
                }
            } else {
                // Follows the device's 12/24-hour preference and locale.
                tabText = DateFormat.getTimeFormat(mContext).format(mCalendar.getTimeInMillis());
            }
            tab.setText(tabText);
        }
    }

    /**
     * Runs after onCreateView, so the tabs created by setupWithViewPager exist when their titles
     * are set.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        updateDateTab();
        updateTimeTab();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        try {
            mContext = context;
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // Expects the Bundle built by newInstance.
        mInitialDate = (Date) args.getSerializable("initialDate");
        mMinDate = (Date) args.getSerializable("minDate");
        mMaxDate = (Date) args.getSerializable("maxDate");
        mIsClientSpecified24HourTime = args.getBoolean("isClientSpecified24HourTime");
        mIs24HourTime = args.getBoolean("is24HourTime");

        // Without an initial date, the selection starts at the current time.
        mCalendar = Calendar.getInstance();
        if (mInitialDate != null) {
            mCalendar.setTime(mInitialDate);
        }

        // The check below compares against mMinDate, which defaults to the start of today
        // when no min date is given.
        Calendar zeroHour = Calendar.getInstance();
        // Without a min date, the min value is the start of today
        if (mMinDate == null) {
            zeroHour.set(Calendar.HOUR_OF_DAY, 0);
            zeroHour.set(Calendar.MINUTE, 0);
            zeroHour.set(Calendar.SECOND, 0);
            mMinDate = zeroHour.getTime();
        }

        // If the initial date lies before the reference time, use minDate
        if (mCalendar.getTimeInMillis() < mMinDate.getTime()) {
            // The hour is read in the default time zone before mCalendar is overwritten.
            Date hour = mCalendar.getTime();
            mCalendar.setTime(mMinDate);
            // Keep the previous hour of day
            mCalendar.set(Calendar.HOUR_OF_DAY, hour.getHours());
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Window window = dialog.getWindow();
        if (window != null) {
            // A window feature must be requested before content is set; DialogFragment attaches
            // the view only after this method returns.
            window.requestFeature(Window.FEATURE_NO_TITLE);
        }
        dialog.setCancelable(true);

        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // Inflated without a parent; the container argument is not used.
        View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_date_and_time_selection, null);

        mTabLayout = (TabLayout) view.findViewById(R.id.tab_layout);
        mViewPager = (ViewPager) view.findViewById(R.id.view_pager);

        // The child fragment manager ties the pages to this dialog's lifecycle and state
        // restoration.
        mViewPagerAdapter = new ViewPagerAdapter(getChildFragmentManager());
        mViewPager.setAdapter(mViewPagerAdapter);

        mTabLayout.setupWithViewPager(mViewPager);
        // Also switches the pager page when a tab is tapped.
        mTabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(mViewPager));

        submitButton = (Button) view.findViewById(R.id.submit_button);
        // Reports mCalendar as it stands; the dialog is dismissed even when no listener was given.
        submitButton.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onDateTimeSet(mCalendar.getTime());
            }
            dismiss();
        });

        cancelButton = (Button) view.findViewById(R.id.cancel_button);
        cancelButton.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onDateTimeCancel();
            }
            dismiss();
        });

        return view;
    }

    @Override
    public void onDateChanged(int year, int monthOfYear, int dayOfMonth) {
        // Calendar.set(y, m, d) leaves hour and minute alone; the month is zero-based, as read
        // from Calendar.MONTH in getItem.
        mCalendar.set(year, monthOfYear, dayOfMonth);
        updateDateTab();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onTimeChanged(int hourOfDay, int minute) {
        // Only hour and minute change; seconds and milliseconds keep the values from the initial
        // date or min date.
        mCalendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
        mCalendar.set(Calendar.MINUTE, minute);
        updateTimeTab();
    }

    /**
     * FragmentPagerAdapter calls getItem once per position and reuses that fragment, so each page
     * is built from mCalendar as it was when the page was first created.
     */
    private class ViewPagerAdapter extends FragmentPagerAdapter {

        ViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return 2;
        }

        @Override
        public Fragment getItem(int position) {
            Fragment fragment = null;
            switch (position) {
                case 0:
                    // Calendar.DATE is the day of the month.
                    fragment = DateFragment.newInstance(
                            mCalendar.get(Calendar.YEAR),
                            mCalendar.get(Calendar.MONTH),
                            mCalendar.get(Calendar.DATE),
                            mMinDate, mMaxDate);
                    break;

                case 1:
                    fragment = TimeFragment.newInstance(
                            mCalendar.get(Calendar.HOUR_OF_DAY),
                            mCalendar.get(Calendar.MINUTE),
                            mIsClientSpecified24HourTime, mIs24HourTime);
                    break;
                // Not reached, since getCount returns 2.
                default:
                    break;

            }
            return fragment;
        }
    }

}
