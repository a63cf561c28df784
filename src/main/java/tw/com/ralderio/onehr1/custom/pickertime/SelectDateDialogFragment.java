/*
 * Shows a date picker dialog and returns the picked date, keeping the time of day of the starting
 * date, through SelectDateTimeListener. newInstance stores the initial, minimum and maximum dates
 * in the arguments. onCreate reads them and fills in defaults: a missing minimum becomes today at
 * 00:00:00 and a missing maximum becomes 00:00:00 on the day 55 days ahead. It also moves an
 * initial date that falls before the minimum up to it. mCalendar is the shared state: the picker
 * starts from it, each date change writes into it, and submit hands its time to the listener.
 */
package tw.com.ralderio.onehr1.custom.pickertime;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.DatePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import java.util.Calendar;
import java.util.Date;

import tw.com.ralderio.onehr1.R;
import tw.com.ralderio.onehr1.custom.dialog.DateFragment;
import tw.com.ralderio.onehr1.interaction.SelectDateTimeListener;

/**
 * Also receives date changes from DateFragment, which are written into the same calendar.
 */
public class SelectDateDialogFragment extends DialogFragment implements DateFragment.DateChangedListener {
    private DatePicker mDatePicker;
    private Button submitButton;
    private Button cancelButton;
    private Date mInitialDate;
    private Date mMinDate;
    private Date mMaxDate;
    /**
     * Set on each instance by newInstance. It is not kept in the arguments.
     */
    private SelectDateTimeListener mListener;
    private Calendar mCalendar;
    private Context mContext;

    public SelectDateDialogFragment() {

    }

    /**
     * Without a min or max, onCreate falls back to its defaults.
     */
    public static SelectDateDialogFragment newInstance(Date initialDate, SelectDateTimeListener selectDateTimeListener) {
        return newInstance(initialDate, null, selectDateTimeListener);
    }

    public static SelectDateDialogFragment newInstance(Date initialDate, Date minDate, SelectDateTimeListener selectDateTimeListener) {
        return newInstance(initialDate, minDate, null, selectDateTimeListener);
    }

    public static SelectDateDialogFragment newInstance(Date initialDate, Date minDate, Date maxDate, SelectDateTimeListener selectDateTimeListener) {
        SelectDateDialogFragment selectDateDialogFragment = new SelectDateDialogFragment();
        // After the system recreates the fragment the listener is null, so submit and cancel then
        // only dismiss.
        selectDateDialogFragment.mListener = selectDateTimeListener;
        Bundle bundle = new Bundle();
        bundle.putSerializable("initialDate", initialDate);
        bundle.putSerializable("minDate", minDate);
        bundle.putSerializable("maxDate", maxDate);
        selectDateDialogFragment.setArguments(bundle);

        return selectDateDialogFragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            mContext = context;
        } catch (ClassCastException cce) {
            cce.printStackTrace();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();

        // Requires the arguments set by newInstance; each date may be null.
        mInitialDate = (Date) bundle.getSerializable("initialDate");
        mMinDate = (Date) bundle.getSerializable("minDate");
        mMaxDate = (Date) bundle.getSerializable("maxDate");

        // Starts as now, so with no initial date the picker opens on today with the current time.
        mCalendar = Calendar.getInstance();

        if (mInitialDate != null) {
            mCalendar.setTime(mInitialDate);
        }

        Calendar minCalendar = Calendar.getInstance();

        if (mMinDate == null) {
            minCalendar.set(Calendar.HOUR_OF_DAY, 0);
            minCalendar.set(Calendar.MINUTE, 0);
            minCalendar.set(Calendar.SECOND, 0);
            mMinDate = minCalendar.getTime();
        }

        Calendar maxCalendar = Calendar.getInstance();

        if (mMaxDate == null) {
            // Adding 8 weeks is 56 days and the day step takes one off, so the default maximum is
            // 55 days from today.
            maxCalendar.add(Calendar.WEEK_OF_MONTH, 8);
            maxCalendar.add(Calendar.DAY_OF_WEEK, -1);
            maxCalendar.set(Calendar.HOUR_OF_DAY, 0);
            maxCalendar.set(Calendar.MINUTE, 0);
            maxCalendar.set(Calendar.SECOND, 0);

            mMaxDate = maxCalendar.getTime();
        }

        // Compares with mMinDate, which holds today at 00:00 when no min was given. An earlier
        // start moves to mMinDate but keeps its hour.
        if (mCalendar.getTimeInMillis() < mMinDate.getTime()) {
            Date oldDate = (mCalendar).getTime();
            mCalendar.setTime(mMinDate);
            // The minute and second come from mMinDate. With no min given, an initial date of
            // yesterday at 14:30 becomes today at 14:00:00.
            mCalendar.set(Calendar.HOUR_OF_DAY, oldDate.getHours());
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Window window = dialog.getWindow();
        if (window != null) {
            // The no-title feature has to be requested before any content is set on the window,
            // which happens later.
            window.requestFeature(Window.FEATURE_NO_TITLE);
        }
        dialog.setCancelable(true);
        return dialog;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_date_selection, null);

        mDatePicker = view.findViewById(R.id.datePicker);
        // Keeps the picker's inner fields from taking focus, so they are not edited by keyboard.
        mDatePicker.setDescendantFocusability(DatePicker.FOCUS_BLOCK_DESCENDANTS);
        mDatePicker.init(mCalendar.get(Calendar.YEAR), mCalendar.get(Calendar.MONTH),
                mCalendar.get(Calendar.DATE), new DatePicker.OnDateChangedListener() {
                    @Override
                    public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        // Only year, month and day change; the time of day from onCreate stays.
                        mCalendar.set(year, monthOfYear, dayOfMonth);
                    }
                });
        // Both are always set after onCreate, which fills in defaults.
        if (mMinDate != null) {
            mDatePicker.setMinDate(mMinDate.getTime());
        }
        if (mMaxDate != null) {
            mDatePicker.setMaxDate(mMaxDate.getTime());
        }
        submitButton = view.findViewById(R.id.submit_button);
        submitButton.setOnClickListener(v -> {
            if (mListener != null) {
                // Sends the current calendar time even if the picker was never moved.
                mListener.onDateTimeSet(mCalendar.getTime());
            }
            dismiss();
        });

        cancelButton = view.findViewById(R.id.cancel_button);
        cancelButton.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onDateTimeCancel();
            }
            dismiss();
        });
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDateChanged(int year, int month, int day) {
        mCalendar.set(year, month, day);
    }
}
