/*
 * Shows a bottom sheet holding a 24-hour TimePicker whose minute wheel is narrowed by reflection
 * to six 10-minute steps. setSelectDate must be called before the dialog is created, because
 * initView reads mHour and mMins once when the content view is first built. Minutes are stored as
 * a step index from 0 to 5 and turned back into minutes when confirmed, then passed to the
 * listener before the sheet is dismissed. If the reflection fails, the plain minute wheel is used
 * and raw minutes are reported.
 */
package tw.com.ralderio.onehr1.custom.pickertime;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.widget.TimePicker;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import tw.com.ralderio.onehr1.R;

public class TimeBottomSheetFragment extends BottomSheetDialogFragment {

    private BottomSheetDialog dialog;

    private TimePicker mTimePicker;
    private BottomSheetBehavior mBehavior;
    //存储minute选择器实例
    NumberPicker minutePicker;
    /**
     * Holds the labels "00" through "50".
     */
    List<String> displayedValues;
    private View contentView;

    /**
     * The loop yields 60 / 10 = 6 labels, matching setMaxValue(5); minformat and selectedMins also
     * assume 10-minute steps.
     */
    private int TIME_PICKER_INTERVAL = 10;

    private int mHour = 0;

    /**
     * After setSelectDate this holds a step index from 0 to 5, not minutes.
     */
    private int mMins = 0;

    private void initView() {
        mTimePicker = contentView.findViewById(R.id.picker_time);
        mTimePicker.setIs24HourView(true);
        mTimePicker.setCurrentHour(mHour);
        // Sets the step index as the minute; once the wheel is replaced, index 3 shows "30".
        mTimePicker.setCurrentMinute(mMins);

        TextView btnSuccess = contentView.findViewById(R.id.btn_success);
        //确定按钮
        btnSuccess.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With the replaced wheel, getCurrentMinute returns the index, so selectedMins(3)
                // gives 30; without it, the raw minute is sent. The listener must be set before
                // this is tapped.
                int mHour = mTimePicker.getCurrentHour();
                int mMins = mTimePicker.getCurrentMinute();
                onDialogButtonFragmentListener.onSelectDialog(mHour, minutePicker != null ? selectedMins(mMins) : mMins);
                dismiss();
            }
        });
        //分钟update
        setTimePickerInterval(mTimePicker);
    }

    /**
     * Maps minutes to a step index, e.g. 30 → 3; any other value, such as 0 or 15, gives 0.
     */
    private int minformat(int min) {
        switch (min) {
            case 10:
                return 1;
            case 20:
                return 2;
            case 30:
                return 3;
            case 40:
                return 4;
            case 50:
                return 5;
        }
        return 0;
    }

    /**
     * Inverse of minformat: 1..5 → 10..50, anything else gives 0.
     */
    private int selectedMins(int min) {
        switch (min) {
            case 1:
                return 10;
            case 2:
                return 20;
            case 3:
                return 30;
            case 4:
                return 40;
            case 5:
                return 50;
        }
        return 0;
    }

    //interval分钟显示间隔
    private void setTimePickerInterval(TimePicker timePicker) {
        try {
            // Reads the platform's internal "minute" view id by reflection; where it is absent,
            // the exception is caught below.
            Class<?> classForid = Class.forName("com.android.internal.R$id");
            //获取minute选择器的ID
            Field field = classForid.getField("minute");
            minutePicker = timePicker.findViewById(field.getInt(null));
            // The range must be set first, because setDisplayedValues needs at least max − min + 1
            // = 6 labels.
            minutePicker.setMinValue(0);
            minutePicker.setMaxValue(5);
            displayedValues = new ArrayList<String>();
            for (int i = 0; i < 60; i += TIME_PICKER_INTERVAL) {
                displayedValues.add(String.format("%02d", i));
            }
            minutePicker.setDisplayedValues(displayedValues.toArray(new String[0]));
            minutePicker.setWrapSelectorWheel(true);
        } catch (Exception e) {
            e.printStackTrace();
            minutePicker = null;
            // Fallback: turns the stored index back into minutes, e.g. 2 → 20, so the plain wheel
            // shows a real minute.
            timePicker.setCurrentMinute(selectedMins(mMins));
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        // The content view is built once and reused if the dialog is created again.
        if (contentView == null) {
            contentView = View.inflate(getContext(), R.layout.content_dialog_time_bottom_sheet, null);
            initView();
        }
        // A view can have only one parent, so it is detached before being added to the new dialog.
        if (contentView.getParent() != null) {
            ((ViewGroup) contentView.getParent()).removeView(contentView);
        }
        dialog.setContentView(contentView);
        // BottomSheetBehavior.from needs the sheet container that wraps the content, not the
        // content view itself.
        mBehavior = BottomSheetBehavior.from((View) contentView.getParent());
        // Dragging down goes straight from expanded to hidden.
        mBehavior.setSkipCollapsed(true);
        //允许隐藏
        mBehavior.setHideable(true);
        //设置弹窗背景透明
        ((View) contentView.getParent()).setBackgroundColor(Color.TRANSPARENT);
        return dialog;
    }

    interface OnDialogButtonFragmentListener {
        void onSelectDialog(int mHour, int mMins);
    }

    public void setOnDialogButtonFragmentListener(OnDialogButtonFragmentListener listener) {
        this.onDialogButtonFragmentListener = listener;
    }

    public OnDialogButtonFragmentListener onDialogButtonFragmentListener;

    /**
     * Example: (9, 40) stores hour 9 and index 4.
     */
    public void setSelectDate(int mHour, int mMins) {
        this.mHour = mHour;
        this.mMins = minformat(mMins);
    }
}
