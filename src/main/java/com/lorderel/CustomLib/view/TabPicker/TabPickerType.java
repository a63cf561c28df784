package com.lorderel.CustomLib.view.TabPicker;

/**
 * Kinds of tab a TabPickerInfo holds; TabPickerView.checkTypeView switches on these values.
 */
public class TabPickerType {
    public static final int TAB_PICKER_TYPE_LIST_SINGLE = 1;
    public static final int TAB_PICKER_TYPE_LIST_MULTIPLE = 2;
    public static final int TAB_PICKER_TYPE_LIST_CALCULATOR = 3;
    public static final int TAB_PICKER_TYPE_LIST_DATEPICKER = 4;
    public static final int TAB_PICKER_TYPE_LIST_CALENDAR = 5;
}
