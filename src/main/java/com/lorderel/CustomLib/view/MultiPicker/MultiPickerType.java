package com.lorderel.CustomLib.view.MultiPicker;

/**
 * Kinds of tab a TabInfo can hold (TabInfo.addTabInfo's pickerType).
 */
public class MultiPickerType {
    public static final int TAB_PICKER_TYPE_LIST = 1;
    public static final int TAB_PICKER_TYPE_CALCULATOR = 2;
    public static final int TAB_PICKER_TYPE_DATEPICKER = 3;
    public static final int TAB_PICKER_TYPE_CALENDAR = 4;
}
