package com.lorderel.CustomLib.view.MultiPicker;

/**
 * Handed to a MultiSingleCallBack: the caller says whether the picker goes on to the next
 * TabInfo or submits.
 */
public interface OnCheckListener {
    void checkbackpicker();

    void noNextKeyboard();
}
