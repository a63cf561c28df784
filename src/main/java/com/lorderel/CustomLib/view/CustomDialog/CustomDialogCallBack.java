package com.lorderel.CustomLib.view.CustomDialog;

/**
 * Confirm button of the custom dialogs: with the text typed into the dialog, or without any.
 */
public interface CustomDialogCallBack {
    void dataCallBack();

    void dataCallBack(String data);
}
