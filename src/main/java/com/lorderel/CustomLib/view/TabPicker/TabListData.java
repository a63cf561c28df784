package com.lorderel.CustomLib.view.TabPicker;

/**
 * One row of a TabPickerView list: its number, its text and the list that opens after it (null
 * when choosing it ends the picker).
 */
public class TabListData {
    private final int datanum;
    private final String dataString;
    private final TabPickerInfo tabPickerInfo;

    public TabListData(int datanum, String dataString, TabPickerInfo tabPickerInfo) {
        this.datanum = datanum;
        this.dataString = dataString;
        this.tabPickerInfo = tabPickerInfo;
    }

    public int getDatanum() {
        return datanum;
    }

    public String getDataString() {
        return dataString;
    }

    public TabPickerInfo getTabPickerInfo() {
        return tabPickerInfo;
    }
}
