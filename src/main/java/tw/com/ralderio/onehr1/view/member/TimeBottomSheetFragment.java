/*
 * Shows a 24-hour time picker in a bottom sheet, with minutes moving in 10-minute steps, and
 * reports the confirmed hour and minute to a listener before dismissing. Callers set the start
 * time with setSelectDate, and the listener before the confirm button is pressed. The view is
 * inflated and set up once in onCreateDialog and reused after that. Minutes are kept on the picker
 * as step indexes 0 to 5 and converted back to minutes by selectedMins on confirm. If the platform
 * minute spinner cannot be found, the picker keeps plain minutes instead.
 */
package tw.com.ralderio.onehr1.view.member;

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

/**
 * 時間選擇器的BottomSheet Dailog
 */
public class TimeBottomSheetFragment extends BottomSheetDialogFragment {
    /**
     * Content view, inflated once and reused by later onCreateDialog calls, so the picker state
     * survives the dialog being recreated.
     */
    private View v;
    private BottomSheetBehavior mBehavior;
    private BottomSheetDialog dialog;

    private TimePicker mTimePicker;
    public OnDialogButtonFragmentListener onDialogButtonFragmentListener;

    /** 時間間隔**/
    private int TIME_PICKER_INTERVAL = 10; //minutes

    /**
     * Start time. mMins holds a step index from 0 to 5 made by minformat, not a number of minutes.
     */
    private int mHour = 0;
    private int mMins = 0;

    /**
     * 初始化 View Components
     */
    private void initView() {
        mTimePicker = v.findViewById(R.id.picker_time);
        mTimePicker.setIs24HourView(true); // 設定是否為24小時制
        mTimePicker.setCurrentHour(mHour);
        // At this point mMins is a step index. The fallback in setTimePickerInterval replaces it
        // with minutes when the custom spinner is unavailable.
        mTimePicker.setCurrentMinute(mMins);

        TextView btnSuccess = v.findViewById(R.id.btn_success);

        btnSuccess.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                int hour   = mTimePicker.getCurrentHour();
                int mins = mTimePicker.getCurrentMinute();

                // With the custom spinner the picker reports the step index, so for example index
                // 3 becomes 30 minutes. When minutePicker is null, the value is already in
                // minutes.
                onDialogButtonFragmentListener.onSelectDialog(hour, minutePicker != null ? selectedMins(mins) : mins);
                dismiss();
            }
        });

        // Runs after the start minute is set, so that the fallback can convert that index back
        // into minutes.
        setTimePickerInterval(mTimePicker);
    }

    /** 設置分鐘刻度 **/
    private void setTimePickerInterval(TimePicker timePicker) {
        try {

            // Looks up the platform's internal minute NumberPicker by id. If the lookup fails the
            // exception is printed and the stock 0 to 59 minute spinner stays, set in minutes.
            Class<?> classForid = Class.forName("com.android.internal.R$id");

            Field field = classForid.getField("minute");

            minutePicker = (NumberPicker) timePicker
                    .findViewById(field.getInt(null));

            minutePicker.setMinValue(0);
            // Six positions, 0 to 5, match the six labels 00, 10, 20, 30, 40 and 50 built below
            // from the 10-minute interval.
            minutePicker.setMaxValue(5); //(60 / TIME_PICKER_INTERVAL) - 1

            displayedValues = new ArrayList<String>();
            for (int i = 0; i < 60; i += TIME_PICKER_INTERVAL) {
                displayedValues.add(String.format("%02d", i));
            }

            minutePicker.setDisplayedValues(displayedValues
                    .toArray(new String[0]));
            // Lets scrolling past 50 wrap around to 00.
            minutePicker.setWrapSelectorWheel(true);

        } catch (Exception e) {
            e.printStackTrace();
            minutePicker = null;
            timePicker.setCurrentMinute(selectedMins(mMins));
        }
    }

    /** 時間選取器宣告(分鐘) **/
    NumberPicker minutePicker;
    List<String> displayedValues;

    /** 初始化宣告使用容器元件 **/
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        if (v == null) {
            v = View.inflate(getContext(), R.layout.content_dialog_time_bottom_sheet, null);
            initView(); // 初始化 View Components
        }
        // A view can have only one parent, so v is removed from a previous dialog's container
        // before it is added again.
        if (v.getParent() != null) {
            ((ViewGroup) v.getParent()).removeView(v);
        }
        dialog.setContentView(v);
        // The parent is the sheet container the dialog put v in. Skipping the collapsed state
        // makes the sheet open fully, and hideable lets it be dragged away.
        mBehavior = BottomSheetBehavior.from((View) v.getParent());
        mBehavior.setSkipCollapsed(true); // 設定展開模式
        mBehavior.setHideable(true);
        ((View) v.getParent()).setBackgroundColor(Color.TRANSPARENT);

        return dialog;
    }

    /**
     * 外面腳位實作確認方法
     * @param listener
     */
    public void setOnDialogButtonFragmentListener(OnDialogButtonFragmentListener listener) {
        onDialogButtonFragmentListener = listener;
    }

    interface OnDialogButtonFragmentListener {

        void onSelectDialog(int hour,int mins);

    }

    /**
     * 設定欲初始化的時間值的初使值，欲透過其他方法，故宣告區域變數
     * @param hour
     * @param mins
     */
    public void setSelectDate(int hour,int mins){
        // Converts minutes to a step index. A value such as 15 becomes index 0 and shows as 00.
        mHour = hour;
        mMins = minformat(mins);
    }

    /**
     * 實際分鐘數對應時間選取器的分鐘刻度，其餘數值 => 0
     *   0  => 0
     *   10 => 1
     *   20 => 2
     *   30 => 3
     *   40 => 4
     *   50 => 5
     */
    private int minformat(int mins){
        int result = 0;
        switch (mins){
            case 10 :
                result = 1;
                break;
            case 20 :
                result = 2;
                break;
            case 30 :
                result = 3;
                break;
            case 40 :
                result = 4;
                break;
            case 50 :
                result = 5;
                break;
        }

        return result;
    }

    /**
     * 時間選取器的分鐘尾數對應實際數值
     *   尾數0 => 0
     *   尾數1 => 10
     *   尾數2 => 20
     *   尾數3 => 30
     *   尾數4 => 40
     *   尾數5 => 50
     */
    private int selectedMins(int mins){

        int result = 0;
        switch (mins){
            case 1 :
                result = 10;
                break;
            case 2 :
                result = 20;
                break;
            case 3 :
                result = 30;
                break;
            case 4 :
                result = 40;
                break;
            case 5 :
                result = 50;
                break;
        }

        return result;
    }
}
