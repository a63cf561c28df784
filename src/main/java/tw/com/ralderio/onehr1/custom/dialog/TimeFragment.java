/*
 * Hosts a TimePicker that starts from its arguments and passes every hour and minute the user
 * picks to its parent fragment. onCreate casts the parent fragment to TimeChangedListener, so the
 * parent must implement it. onCreateView takes the 24-hour mode either from the arguments or from
 * the system setting. On API 14-15 only, onCreateView also adds a listener on the AM/PM picker
 * through fixTimePickerBug18982.
 */
package tw.com.ralderio.onehr1.custom.dialog;

import android.os.Build;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TimePicker;

import androidx.fragment.app.Fragment;

import tw.com.ralderio.onehr1.R;

/**
 * The {@link Fragment} used by the DialogFragment to allow user to select
 * time. It presents a TimePicker widget to the user.
 *
 */

public class TimeFragment extends Fragment {

    private TimeChangedListener mCallback;
    /**
     * The fragment's TimePicker widget.
     */
    private TimePicker mTimePicker;

    /**
     * The callback interface used to report changes of the selected time.
     */
    public interface TimeChangedListener {
        void onTimeChanged(int hour, int minute);
    }

    /**
     * Keeps the hour in sync with the AM/PM picker on devices running
     * Android 4.0 (API 14-15).
     */
    private void fixTimePickerBug18982() {
        // The fourth child of the picker's first child is taken as the AM/PM picker; if that view
        // is not a NumberPicker, nothing is attached.
        View child = ((ViewGroup) mTimePicker.getChildAt(0)).getChildAt(3);
        if (child instanceof NumberPicker) {
            ((NumberPicker)child).setOnValueChangedListener((picker, oldVal, newVal) -> {
                // A value of 1 is treated as PM, so an hour below 12 gets 12 added and 3 becomes
                // 15. For any other value, an hour of 12 or more loses 12 and 15 becomes 3.
                if (picker.getValue() == 1){
                    if (mTimePicker.getCurrentHour() < 12) {
                        mTimePicker.setCurrentHour(mTimePicker.getCurrentHour() + 12);
                    }
                } else{
                    if (mTimePicker.getCurrentHour() >= 12) {
                        mTimePicker.setCurrentHour(mTimePicker.getCurrentHour() - 12);
                    }
                }
                // The parent is told the time only after the hour has been corrected.
                mCallback.onTimeChanged(mTimePicker.getCurrentHour(), mTimePicker.getCurrentMinute());
            });
        }
    }

    /**
     * When isClientSpecified24HourTime is false, is24HourTime is ignored and onCreateView uses the
     * system 24-hour setting instead.
     */
    public static TimeFragment newInstance(int hour, int minute, boolean isClientSpecified24HourTime,boolean is24HourTime) {
        TimeFragment f = new TimeFragment();

        Bundle args = new Bundle();
        args.putInt("hour", hour);
        args.putInt("minute", minute);
        args.putBoolean("isClientSpecified24HourTime",isClientSpecified24HourTime);
        args.putBoolean("is24HourTime", is24HourTime);
        f.setArguments(args);

        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            mCallback = (TimeChangedListener) getParentFragment();
        } catch (ClassCastException e) {
            // Rethrown with a message that names the interface the parent fragment must implement.
            throw new ClassCastException("Calling fragment must implement TimeFragment.TimeChangedListener interface");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        int savedHour = getArguments().getInt("hour");
        int savedMinute = getArguments().getInt("minute");
        boolean isClientSpecified24HourTime = getArguments().getBoolean("isClientSpecified24HourTime");
        boolean is24HourTime = getArguments().getBoolean("is24HourTime");

        View v = inflater.inflate(R.layout.fragment_time, container, false);
        mTimePicker = (TimePicker) v.findViewById(R.id.timePicker);
        mTimePicker.setDescendantFocusability(TimePicker.FOCUS_BLOCK_DESCENDANTS);
        // This listener is attached before the hour and minute are set below, so those calls can
        // already report the starting time to the parent.
        mTimePicker.setOnTimeChangedListener(
                (view, hourOfDay, minute) -> mCallback.onTimeChanged(hourOfDay, minute));

        if (isClientSpecified24HourTime) {
            mTimePicker.setIs24HourView(is24HourTime);
        } else {
            // This branch reads the activity from the target fragment, so a target fragment must
            // be set when the client gives no 24-hour choice.
            mTimePicker.setIs24HourView(DateFormat.is24HourFormat(getTargetFragment().getActivity()));
        }

        mTimePicker.setCurrentHour(savedHour);
        mTimePicker.setCurrentMinute(savedMinute);

        // Workaround for the AM/PM picker on older devices (API 14-15).
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH && Build.VERSION.SDK_INT <= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
            fixTimePickerBug18982();
        }

        return v;
    }
}
