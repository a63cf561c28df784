package com.lorderel.CustomLib.view.MultiPicker;

/**
 * One open tab of a MultiPickerView: the index of its TabInfo and what the tab shows (the parent
 * MultiListData of a list tab, or the KeyboardData, DateData or CalendarData of the others).
 */
public class TablistData {
    private final int tabinfoNum;
    private final Object tabCurrent;

    public TablistData(int tabinfoNum, Object tabCurrent) {
        this.tabinfoNum = tabinfoNum;
        this.tabCurrent = tabCurrent;
    }

    public int getTabinfoNum() {
        return tabinfoNum;
    }

    public Object getTabCurrent() {
        return tabCurrent;
    }
}
