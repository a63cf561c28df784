/*
 * A plain settings holder for a calculator tab's keyboard: every field is read and written through
 * getters and setters with no validation, and nothing here interprets the values. Each field keeps
 * Java's default until set, 0 for the ints and null for the strings and the click listener.
 */
package com.lorderel.CustomLib.view.TabPicker;

import android.view.View;

/**
 * Keyboard settings of a calculator tab (TabPickerView.keyboardValueSet): layout type, field
 * text, hint and size, one custom button and a maximum value (0 = none).
 */
public class CustomKeyboard {
    private int keyBoardtype;
    private int keyboardEditMaxSize;
    private String keyBoardTextHint;
    private String keyBoardText;
    /**
     * customButton, customButtonText, imageId and keyBoardOnClickListener together describe the
     * one custom button; they are stored independently and this class requires none of them.
     */
    private int customButton;
    private String customButtonText;
    private int imageId;
    /**
     * Stored as given; nothing in this class calls it.
     */
    private View.OnClickListener keyBoardOnClickListener;
    private int maxNum;

    public int getkeyBoardtype() {
        return keyBoardtype;
    }

    public int getKeyboardEditMaxSize() {
        return keyboardEditMaxSize;
    }

    public String getKeyBoardTextHint() {
        return keyBoardTextHint;
    }

    public String getKeyBoardText() {
        return keyBoardText;
    }

    public int getCustomButton() {
        return customButton;
    }

    public String getCustomButtonText() {
        return customButtonText;
    }

    public int getImageId() {
        return imageId;
    }

    public View.OnClickListener getKeyBoardOnClickListener() {
        return keyBoardOnClickListener;
    }

    public int getMaxNum() {
        return maxNum;
    }

    public void setkeyBoardtype(int keyBoardtype) {
        this.keyBoardtype = keyBoardtype;
    }

    public void setKeyboardEditMaxSize(int keyboardEditMaxSize) {
        this.keyboardEditMaxSize = keyboardEditMaxSize;
    }

    public void setKeyBoardTextHint(String keyBoardTextHint) {
        this.keyBoardTextHint = keyBoardTextHint;
    }

    public void setKeyBoardText(String keyBoardText) {
        this.keyBoardText = keyBoardText;
    }

    public void setCustomButton(int customButton) {
        this.customButton = customButton;
    }

    public void setCustomButtonText(String customButtonText) {
        this.customButtonText = customButtonText;
    }

    public void setImageId(int imageId) {
        this.imageId = imageId;
    }

    public void setKeyBoardOnClickListener(View.OnClickListener keyBoardOnClickListener) {
        this.keyBoardOnClickListener = keyBoardOnClickListener;
    }

    public void setMaxNum(int maxNum) {
        this.maxNum = maxNum;
    }
}
