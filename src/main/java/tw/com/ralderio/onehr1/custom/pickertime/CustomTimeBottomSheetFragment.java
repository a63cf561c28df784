/*
 * Shows a bottom sheet with an hour picker (0 to 23) and a minute picker whose labels step by
 * TIME_PICKER_INTERVAL, and passes the confirmed hour and minute to
 * OnDialogButtonFragmentListener. The interval, the midnight flag and the preset time must be set
 * before the dialog is first created, because the view is set up once and then reused. Each hour
 * change rebuilds the minute labels in displayedValues, leaving out "00" at hour 0 unless
 * allowMidnightZero is set. The minute picker holds an index into that list, not a minute.
 */
package tw.com.ralderio.onehr1.custom.pickertime;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;
import java.util.List;

import tw.com.ralderio.onehr1.R;

//自定義日時選擇器
public class CustomTimeBottomSheetFragment extends BottomSheetDialogFragment {
    /**
     * Minutes between labels. The loops that build the labels end only when it is positive. With
     * 10 the labels are 00, 10, 20, 30, 40, 50.
     */
    private int TIME_PICKER_INTERVAL = 10; //間隔分鐘
    private int mHour = 0;
    private int mMins = 0;
    private boolean allowMidnightZero = false;
    private BottomSheetBehavior mBehavior;
    private BottomSheetDialog dialog;
    /**
     * Labels the minute picker currently shows, indexed by its value. The list is replaced on each
     * hour change, so selectedMins and minformat read the list for the current hour.
     */
    List<String> displayedValues;
    public OnDialogButtonFragmentListener onDialogButtonFragmentListener;
    private NumberPicker mTimeHourTimer;
    private NumberPicker mTimeMinTimer;

    private View v;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);


        // The view is built once and kept. On a later dialog it is first detached from its old
        // container, since a view that has a parent cannot be added to another.
        if (v == null) {
            //使用自定義佈局
            v = View.inflate(getContext(), R.layout.bottom_sheet_time_picker, null);
            initView();
        } else if (v.getParent() != null) {
            ((ViewGroup) v.getParent()).removeView(v);
        }
        dialog.setContentView(v);

        // The parent exists only after setContentView and is the sheet container the behavior
        // belongs to. Skipping the collapsed state and allowing hide lets a drag close the sheet
        // directly.
        mBehavior = BottomSheetBehavior.from((View) v.getParent());
        mBehavior.setSkipCollapsed(true);
        mBehavior.setHideable(true);
        //設定背景透明
        ((View) v.getParent()).setBackgroundColor(Color.TRANSPARENT);
        return dialog;
    }

    private void initView() {
        mTimeHourTimer = v.findViewById(R.id.numpicker_hour);
        mTimeMinTimer = v.findViewById(R.id.numpicker_min);
        TextView btn_success = v.findViewById(R.id.btn_success);
        btn_success.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int hourTime = mTimeHourTimer.getValue();
                int minTime = mTimeMinTimer.getValue();

                // The listener must be set before confirm is pressed.
                onDialogButtonFragmentListener.onSelectDialog(hourTime, selectedMins(minTime));
                dismiss();
            }
        });
        setTimePickerInterval();

    }


    /**
     * Scans every label and returns the index of the last one equal to min padded to two digits,
     * or 0 if none matches. With interval 10 at hour 0 and no midnight zero, the labels are 10 to
     * 50, so 30 gives 2 and 25 gives 0.
     */
    private int minformat(int min) {
        int i1 = 0;
        for (int i = 0; i < displayedValues.size(); i++) {
            if (displayedValues.get(i).equals(String.format("%02d", min))) {
                i1 = i;
            }
        }
        return i1;
    }

    /**
     * Turns a picker index back into minutes by parsing its label. For example, index 2 in 10, 20,
     * 30 gives 30. An index past the list gives 0.
     */
    private int selectedMins(int minInt) {
        if (minInt < displayedValues.size()) {
            return Integer.valueOf(displayedValues.get(minInt));
        }
        return 0;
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
                    if (newVal == 0) {
                        for (int i = 0; i < 60; i += TIME_PICKER_INTERVAL) {
                            if (allowMidnightZero || i != 0)
                                displayedValues.add(String.format("%02d", i));
                        }
                    } else {
                        for (int i = 0; i < 60; i += TIME_PICKER_INTERVAL) {
                            displayedValues.add(String.format("%02d", i));
                        }
                    }
                    // Clear the old labels, then resize the range before setting the new ones, so
                    // the range length matches the new list.
                    mTimeMinTimer.setDisplayedValues(null);
                    mTimeMinTimer.setMinValue(0);
                    mTimeMinTimer.setMaxValue(displayedValues.size() - 1);
                    mTimeMinTimer.setDisplayedValues(displayedValues.toArray(new String[0]));
                }
            });
            displayedValues = new ArrayList<>();
            int hour = mTimeHourTimer.getValue();
            for (int i = 0; i < 60; i += TIME_PICKER_INTERVAL) {
                // Only minute 0 at hour 0 is left out, and only when midnight zero is not allowed.
                if ((hour != 0) || (allowMidnightZero || i != 0))
                    displayedValues.add(String.format("%02d", i));
            }
            mTimeMinTimer.setMinValue(0);
            mTimeMinTimer.setMaxValue(displayedValues.size() - 1);
            mTimeMinTimer.setDisplayedValues(displayedValues.toArray(new String[0]));
            mTimeMinTimer.setWrapSelectorWheel(true);
        }
        // Runs after the labels are in place, so the preset minute maps to its index in the list
        // for the preset hour.
        mTimeMinTimer.setValue(minformat(mMins));
    }

    public int gettimePickerInterval() {
        return TIME_PICKER_INTERVAL;
    }

    public boolean isAllowMidnightZero() {
        return allowMidnightZero;
    }

    public void setAllowMidnightZero(boolean allowMidnightZero) {
        this.allowMidnightZero = allowMidnightZero;
    }

    public void setOnDialogButtonFragmentListener(OnDialogButtonFragmentListener onDialogButtonFragmentListener) {
        this.onDialogButtonFragmentListener = onDialogButtonFragmentListener;
    }

    public void setSelectDate(int mHour, int mMins) {
        this.mHour = mHour;
        this.mMins = mMins;
    }

    /**
     * 確認小時與分鐘
     */
    public interface OnDialogButtonFragmentListener {
        public void onSelectDialog(int hour, int min);
    }

    public void settimePickerInterval(int interval) {
        this.TIME_PICKER_INTERVAL = interval;
    }


}
