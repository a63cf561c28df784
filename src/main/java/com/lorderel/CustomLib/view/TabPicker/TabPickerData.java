package com.lorderel.CustomLib.view.TabPicker;

import java.util.ArrayList;

/**
 * Answer of one tab: a TabListData (single choice, keyboard, date) or an ArrayList of them
 * (multiple choice), the chosen row positions and, when kept, the answers of its sub-list.
 */
public class TabPickerData {
    private Object data;
    private ArrayList<Integer> position;
    private ArrayList<TabPickerData> tabPickerData;

    public Object getdata() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public ArrayList<Integer> getPosition() {
        return position;
    }

    public void setPosition(ArrayList<Integer> position) {
        this.position = position;
    }

    public void setTabPickerData(ArrayList<TabPickerData> tabPickerData) {
        this.tabPickerData = tabPickerData;
    }

    public void clear() {
        data = null;
        position = null;
        tabPickerData = null;
    }
}
