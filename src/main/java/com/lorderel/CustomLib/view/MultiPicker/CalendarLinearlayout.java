package com.lorderel.CustomLib.view.MultiPicker;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorderel.CustomLib.framework.DataManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Fills one month page of Calender with its 42 day cells (6 rows of 7, from Sunday) and handles
 * taps. The choice is kept in DataManager, where Calender.getSelectDate reads it: "CLICKED" holds
 * a single day; in range mode ("SELECTMODE" true) the second tap moves both days to
 * "CLICKEDRANGE". Days outside "RANGESTART".."RANGEEND" and days of other months can't be tapped.
 * Colours come from the keys MultiPickerView.setDatePickerColor stores.
 */
public class CalendarLinearlayout {
    private final Context mContext;
    private final LinearLayout mMonthLayout;
    private final List<Cell> mCells;

    public CalendarLinearlayout(Context context, LinearLayout monthLayout, List<Cell> cells) {
        mContext = context;
        mMonthLayout = monthLayout;
        mCells = new ArrayList<>(cells);
        render();
    }

    private DataManager data() {
        return DataManager.getInstance(mContext);
    }

    private int color(String key, int def) {
        Object value = data().getData(key);
        return value instanceof Integer ? (Integer) value : def;
    }

    /** Month shown on this page: the month of the middle cell. */
    private int pageMonth() {
        return mCells.size() > 14 ? mCells.get(14).getMonth() : 0;
    }

    private boolean inRange(Cell cell) {
        Object start = data().getData("RANGESTART");
        Object end = data().getData("RANGEEND");
        if (start instanceof Cell && cell.dateValue() < ((Cell) start).dateValue()) {
            return false;
        }
        return !(end instanceof Cell) || cell.dateValue() <= ((Cell) end).dateValue();
    }

    @SuppressWarnings("unchecked")
    private boolean isSelected(Cell cell) {
        Object clicked = data().getData("CLICKED");
        if (cell.equals(clicked)) {
            return true;
        }
        Object range = data().getData("CLICKEDRANGE");
        if (range instanceof List && ((List<Cell>) range).size() >= 2) {
            int a = ((List<Cell>) range).get(0).dateValue();
            int b = ((List<Cell>) range).get(1).dateValue();
            int v = cell.dateValue();
            return v >= Math.min(a, b) && v <= Math.max(a, b);
        }
        return false;
    }

    private void onCellClick(Cell cell) {
        boolean rangeMode = Boolean.TRUE.equals(data().getData("SELECTMODE"));
        Object clicked = data().getData("CLICKED");
        if (rangeMode && clicked instanceof Cell && data().getData("CLICKEDRANGE") == null) {
            ArrayList<Cell> range = new ArrayList<>();
            range.add((Cell) clicked);
            range.add(cell);
            data().setData("CLICKEDRANGE", range);
            data().removeData("CLICKED");
        } else {
            data().removeData("CLICKEDRANGE");
            data().setData("CLICKED", cell);
        }
        render();
    }

    private void render() {
        mMonthLayout.removeAllViews();
        int month = pageMonth();
        int textColor = color("RANGETEXTCOLOR", Color.BLACK);
        int todayText = color("TODAYTEXTCOLOR", Color.RED);
        int todayCircle = color("TODAYCIRCLECOLOR", Color.TRANSPARENT);
        int selectedBg = color("SELECTEDBACKGROUNDCOLOR", Color.DKGRAY);
        int selectedText = color("SELECTEDTEXTCOLOR", Color.WHITE);
        LinearLayout row = null;
        for (int i = 0; i < mCells.size(); i++) {
            if (i % 7 == 0) {
                row = new LinearLayout(mContext);
                row.setOrientation(LinearLayout.HORIZONTAL);
                mMonthLayout.addView(row, new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
            }
            final Cell cell = mCells.get(i);
            TextView day = new TextView(mContext);
            day.setGravity(Gravity.CENTER);
            day.setText(String.valueOf(cell.getDay()));
            boolean enabled = cell.getMonth() == month && inRange(cell);
            if (!enabled) {
                day.setTextColor(Color.LTGRAY);
            } else if (isSelected(cell)) {
                day.setTextColor(selectedText);
                day.setBackgroundColor(selectedBg);
            } else if (cell.isToday()) {
                day.setTextColor(todayText);
                GradientDrawable circle = new GradientDrawable();
                circle.setShape(GradientDrawable.OVAL);
                circle.setStroke(2, todayCircle);
                day.setBackground(circle);
            } else {
                day.setTextColor(textColor);
            }
            if (enabled) {
                day.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onCellClick(cell);
                    }
                });
            }
            row.addView(day, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f));
        }
    }
}
