package com.lorderel.CustomLib.view.MultiPicker;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Result of a MultiPickerView: one map per TabInfo, keyed as MultiPickerView.onSendOutClick
 * describes.
 */
public interface MultiPickerListener {
    void onDataArrayReceive(ArrayList<HashMap<String, TabOutPutData>> arrayList);

    void onTabDismiss();
}
