/*
 * Shows an hour picker (0–23) and a minute picker that steps by TIME_PICKER_INTERVAL, and reports
 * each change as hour and minute to the registered TimeChangedListener. The minute picker's value
 * is an index into displayedValues, a list of two-digit labels, so selectedMins turns an index
 * into minutes and minformat turns minutes back into an index. Changing the hour rebuilds that
 * list: hour 0 drops the "00" label, so its minutes run 05–55, while other hours run 00–55.
 * Starting values come from the arguments set by newInstance, and the view is built once and
 * cached in rootView.
 */
package tw.com.ralderio.onehr1.view.sendmail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

import tw.com.ralderio.onehr1.R;

public class CustomTimeFragment extends Fragment {

    /**
     * Last reported hour and minute; mMins holds real minutes, not a picker index.
     */
    private int mHour = 0;
    private int mMins = 0;
    private View rootView;
    private TimeChangedListener timeChangedListener;
    /**
     * Two-digit minute labels currently shown by mTimeMinTimer; the picker's value indexes into
     * this list, which is replaced whenever the hour changes.
     */
    List<String> displayedValues;
    private NumberPicker mTimeHourTimer;
    private NumberPicker mTimeMinTimer;
    public static final int TIME_PICKER_INTERVAL = 5;
    /**
     * Handler shared by both pickers; the hour picker reaches it only through the wrapper
     * installed in setTimePickerInterval. It calls timeChangedListener without a null check, so
     * setTimeChangedListener must be called before the user moves either picker.
     */
    private NumberPicker.OnValueChangeListener onValueChangeListener =
            new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    if (picker == mTimeHourTimer)
                        mHour = newVal;
                    else if (picker == mTimeMinTimer)
                        mMins = selectedMins(newVal);
                    timeChangedListener.onTimeChanged(mHour,mMins);
                }
            };

    private void initView() {
        mTimeHourTimer = (NumberPicker)rootView.findViewById(R.id.numpicker_hour);
        mTimeMinTimer = (NumberPicker)rootView.findViewById(R.id.numpicker_min);
        // setTimePickerInterval replaces this with a listener that rebuilds the minute labels
        // first and then delegates here.
        mTimeHourTimer.setOnValueChangedListener(onValueChangeListener);
        setTimePickerInterval();
        mTimeMinTimer.setOnValueChangedListener(onValueChangeListener);


    }

    private int minformat(int mins){
        int index =0;
        // Scans every label and keeps the last match; minutes with no matching label, such as 37,
        // yield index 0. For 35 in the full list the result is 7.
        for(int i=0 ; i < displayedValues.size() ; i ++) {
            if (displayedValues.get(i).equals(String.format("%02d", mins)))
                index = i ;
        }
        return index ;
    }

    private int selectedMins(int index){
        // An index past the end falls back to 0 minutes; otherwise index 2 reads "10" in the full
        // list but "15" when the hour is 0.
        if(index < displayedValues.size())
            return Integer.valueOf(displayedValues.get(index));
        else
            return 0;
    }

    public static CustomTimeFragment newInstance(int hour, int min) {
        CustomTimeFragment fragment = new CustomTimeFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("hour", hour);
        bundle.putInt("minute", min);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void setTimePickerInterval() {
        mTimeHourTimer.clearFocus();
        mTimeMinTimer.clearFocus();
        mTimeHourTimer.setMinValue(0);
        mTimeHourTimer.setMaxValue(23);
        mTimeHourTimer.setValue(mHour);
        if (mTimeMinTimer != null) {
            mTimeHourTimer.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    displayedValues = new ArrayList<>();
                    if (newVal == 0){
                        for (int i = 0; i < 60; i += TIME_PICKER_INTERVAL) {
                            if (i != 0){
                                displayedValues.add(String.format("%02d", i));
                            }
                        }
                        // Going from 12 labels to 11, the maximum is lowered before the shorter
                        // array is set; the other branch sets the longer array before raising the
                        // maximum, so the range never exceeds the labels.
                        mTimeMinTimer.setMaxValue(displayedValues.size() - 1);
                        mTimeMinTimer.setDisplayedValues(displayedValues.toArray(new String[displayedValues.size()]));
                    }else{
                        for (int i = 0; i < 60; i += TIME_PICKER_INTERVAL) {
                            displayedValues.add(String.format("%02d", i));
                        }
                        mTimeMinTimer.setDisplayedValues(displayedValues.toArray(new String[displayedValues.size()]));
                        mTimeMinTimer.setMaxValue(displayedValues.size() - 1);
                    }
                    mTimeMinTimer.setMinValue(0);
                    // The index is kept but its label may shift, so minutes are re-read from the
                    // new list: index 0 is "00" for hour 1 but "05" after switching to hour 0.
                    mMins = selectedMins(mTimeMinTimer.getValue());
                    // Forwards to the shared handler so mHour is updated and the listener hears
                    // the new time.
                    onValueChangeListener.onValueChange(picker, oldVal, newVal);
                }
            });

            // The initial list always holds all twelve labels, whatever the starting hour; only an
            // hour change applies the hour-0 list.
            displayedValues = new ArrayList<>();
            for (int i = 0; i < 60; i += TIME_PICKER_INTERVAL) {
                displayedValues.add(String.format("%02d", i));
            }
            mTimeMinTimer.setDisplayedValues(displayedValues.toArray(new String[displayedValues.size()]));
            mTimeMinTimer.setMaxValue(displayedValues.size() - 1);
            mTimeMinTimer.setWrapSelectorWheel(true);
        }
        // Runs after the list exists, since minformat searches displayedValues.
        mTimeMinTimer.setValue(minformat(mMins));
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // getArguments is assumed non-null, so the fragment must be created through newInstance.
        mHour = getArguments().getInt("hour");
        // Integer division rounds down to the interval, so 37 becomes 35 and 4 becomes 0.
        mMins = (getArguments().getInt("minute") / TIME_PICKER_INTERVAL * TIME_PICKER_INTERVAL);

        // On a later call the cached view is returned and initView is skipped, so the pickers are
        // not reset to the newly read values.
        if (rootView == null) {
            rootView =  View.inflate(getContext(), R.layout.timer_number,null);
            initView();
        }

        return rootView;
    }

    public interface TimeChangedListener {
        void onTimeChanged(int hour, int mins);
    }

    public void setTimeChangedListener(TimeChangedListener timechangedListener) {
        timeChangedListener = timechangedListener;
    }
}
