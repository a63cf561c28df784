/*
 * Describes one tab for the tab picker: its type, title, rows with their nested follow-up infos,
 * preselected positions and a set of further options. Only type, title, rows, selection and listId
 * have setters; the remaining fields have getters only and start at null, false or 0. clear
 * touches listId alone.
 */
package com.lorderel.CustomLib.view.TabPicker;

import java.util.ArrayList;

/**
 * One tab of a TabPickerView: its type (TabPickerType), title, rows and preselected positions.
 * listId is the tab's index once TabPickerView has built it (null before).
 */
public class TabPickerInfo {
    private int type;
    private String toolbartitle;
    private ArrayList<TabListData> listData;
    /**
     * Row positions chosen in advance; stays null until setSelect is called.
     */
    private ArrayList<Integer> select;
    /**
     * A boxed Integer so that null can mark an info not yet placed in the picker.
     */
    private Integer listId;
    private Integer notMatterPosition;
    private TabSingleCallBack tabPickListener;
    private ArrayList<CustomKeyboard> customKeyboardData;
    private boolean finish = false;
    private long maxDate = 0;
    private long selectDate = 0;
    private int minSize = 0;
    private boolean cansetempty = false;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getToolbartitle() {
        return toolbartitle;
    }

    public void setToolbartitle(String toolbartitle) {
        this.toolbartitle = toolbartitle;
    }

    public ArrayList<TabListData> getListData() {
        return listData;
    }

    public void setListData(ArrayList<TabListData> listData) {
        this.listData = listData;
    }

    public ArrayList<Integer> getSelect() {
        return select;
    }

    public void setSelect(ArrayList<Integer> select) {
        this.select = select;
    }

    public Integer getListId() {
        return listId;
    }

    public void setListId(Integer listId) {
        this.listId = listId;
    }

    public Integer getNotMatterPosition() {
        return notMatterPosition;
    }

    public TabSingleCallBack getTabPickListener() {
        return tabPickListener;
    }

    public ArrayList<CustomKeyboard> getCustomKeyboardData() {
        return customKeyboardData;
    }

    public boolean getFinish() {
        return finish;
    }

    public long getMaxDate() {
        return maxDate;
    }

    public long getSelectDate() {
        return selectDate;
    }

    public int getMinSize() {
        return minSize;
    }

    public boolean isCansetempty() {
        return cansetempty;
    }

    /** Forgets the tab's place in the picker, so the same info can be shown again. */
    public void clear() {
        // Rows, type, title, selection and every other option are left as they are.
        listId = null;
    }
}
