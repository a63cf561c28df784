package com.lorderel.CustomLib.view.MultiPicker;

import java.util.HashMap;

/**
 * Called when a single item of a list TabInfo is picked and more TabInfos follow.
 */
public interface MultiSingleCallBack {
    void onDataReceive(HashMap<String, TabOutPutData> hashMap, OnCheckListener onCheckListener);
}
