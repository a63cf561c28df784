package com.lorderel.CustomLib.view.CustomDialog;

/**
 * Cancel button of the custom dialogs.
 */
public interface CustomDialogCancelCallBack {
    void cancelCallBack();
}
