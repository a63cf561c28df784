package com.lorderel.CustomLib.view.TabPicker;

import java.util.ArrayList;

/**
 * Result of a TabPickerView: the answers of its tabs in order.
 */
public interface TabPickerListener {
    void onDataArrayReceive(ArrayList<TabPickerData> datalist);

    void onTabDismiss();
}
