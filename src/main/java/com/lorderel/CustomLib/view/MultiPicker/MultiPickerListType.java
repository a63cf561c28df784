package com.lorderel.CustomLib.view.MultiPicker;

/**
 * Selection mode of a list entry (MultiListData's type): one item, or several.
 */
public class MultiPickerListType {
    public static final int TYPE_LIST_SINGLE = 0;
    public static final int TYPE_LIST_MULTIPLE = 1;
}
