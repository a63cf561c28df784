/*
 * Wraps a MultiPickerView in a full-screen dialog anchored to the right edge. The setters only
 * record colors, tab data and the listener in fields. onCreate, which runs the first time the
 * dialog is shown, creates the picker from the layout and applies those values, so they must be
 * set before showing. Picker events go to OnDataListener: results arrive through OnDataCallBack, a
 * tip request through OnshowDialog, and the button or the back key calls OnDismiss and closes the
 * dialog.
 */
package com.lorderel.CustomLib.view.MultiPicker;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.lorderel.CustomLib.R;

import java.util.ArrayList;
import java.util.HashMap;

public class DialogMultiPickerView extends Dialog {

    private MultiPickerView multiPickerView;
    private OnDataListener onDataListener;
    private ArrayList<TabInfo> tabInfos;
    private int titleColor = 0;
    private int textColor = 0;
    private int tabColor = 0;
    private int todayTextColor = 0;
    private int todayCircleColor = 0;
    private int rangeTextColor = 0;
    private int selectedBackgroundColor = 0;
    private int selectedTextColor = 0;

    /**
     * Sets the two today colors and resets the range and selected colors to 0.
     */
    public void setDatePickerColor(int today, int todayCircle){
        setDatePickerColor(today, todayCircle,0,0,0);
    }

    /**
     * Sets the range and selected colors and resets both today colors to 0.
     */
    public void setDatePickerColor(int range, int selected_back, int selected){
        setDatePickerColor(0,0,range, selected_back, selected);
    }

    public void setDatePickerColor(int today, int todayCircle,int range, int selected_back, int selected){
        todayTextColor = today;
        todayCircleColor = todayCircle;
        rangeTextColor = range;
        selectedBackgroundColor = selected_back;
        selectedTextColor = selected;
    }

    public interface OnDataListener {
        void OnDataCallBack(ArrayList<HashMap<String, TabOutPutData>> data);

        void OnshowDialog();

        void OnDismiss();
    }

    public DialogMultiPickerView(@NonNull Context context) {
        // Window size, padding and gravity are set here, before any content exists, so the dialog
        // fills the screen from the right.
        super(context, R.style.FullDialog);
        final Window window = this.getWindow();
        window.setWindowAnimations(R.style.Aninull);

        View decor = window.getDecorView();
        decor.setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setGravity(Gravity.RIGHT);

        window.setAttributes(params);
    }

    /**
     * super already dismisses a cancelable dialog; the listener is then told, and dismiss is
     * called again on the closed dialog. onDataListener must be set, or this throws.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        onDataListener.OnDismiss();
        this.dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_multilistview);
        multiPickerView = findViewById(R.id.dialog_multipickerview);
        multiPickerView.setTitleColor(titleColor);
        multiPickerView.setTextColor(textColor);
        multiPickerView.setTabColor(tabColor);
        multiPickerView.setDatePickerColor(todayTextColor,todayCircleColor,rangeTextColor, selectedBackgroundColor, selectedTextColor);
        // The listener is called through these wrappers, so onDataListener must be non-null
        // whenever a callback fires; onTabDismiss is ignored.
        multiPickerView.setData(tabInfos, new MultiPickerListener() {
            @Override
            public void onDataArrayReceive(ArrayList<HashMap<String, TabOutPutData>> arrayList) {
                onDataListener.OnDataCallBack(arrayList);
            }

            @Override
            public void onTabDismiss() {

            }
        }, new MultiPickerView.OnDialogcallback() {
            @Override
            public void onDialogTip() {
                onDataListener.OnshowDialog();
            }

            @Override
            public void buttonclickcallback() {
                onDataListener.OnDismiss();
                dismiss();
            }
        });
    }

    public void setColor(int title, int tab, int text) {
        titleColor = title;
        textColor = text;
        tabColor = tab;
    }

    public void setDateRangeTextcolor(int rangeText){
        rangeTextColor = rangeText;
    }

    public void setDateSelectedBackColor(int selectBack){
        selectedBackgroundColor = selectBack;
    }
    public void setDateSelectedTextColor(int SelectText){
        selectedTextColor = SelectText;
    }

    public void setDateTodayCircleColor(int TodayCircle){
        todayCircleColor = TodayCircle;
    }
    public void setDateTodayTextColor(int TodayText){
        todayTextColor = TodayText;
    }

    /**
     * Must be called before the dialog is first shown, since onCreate reads both values only once.
     */
    public void setDialogData(ArrayList<TabInfo> data, OnDataListener data_listener) {
        tabInfos = data;
        onDataListener = data_listener;
    }

    public void setListTextColor(int color) {
        textColor = color;
    }

    public void setTabColor(int color) {
        tabColor = color;
    }

    public void setTitleColor(int color) {
        titleColor = color;
    }

    /**
     * Takes effect only after onCreate has created the picker; an earlier call is dropped.
     */
    public void setadView(View adView, String tag) {
        if (multiPickerView != null) {
            multiPickerView.addAdView(adView,tag);
        }
    }
}
