package com.lorderel.CustomLib.view.TabPicker;

/**
 * Called with each answer of the tab that carries it.
 */
public interface TabSingleCallBack {
    void onDataReceive(TabPickerData data);
}
