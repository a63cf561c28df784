/*
 * Remark entry holding its date, kind name, log text, user name, number and a delete flag, plus a
 * local selection state. CanDel starts at 0 and is returned as a raw int, and selection changes
 * only through setSelected.
 */
package com.lorderel.api.data.TalentData;

/**
 *儲存備註資料
 */

public class RemarkData {
    private String DateIn;
    private String KindName;
    private String Logs;
    private String oUserName;
    private int cNo;
    private int CanDel = 0;
    private boolean isSelected = false;

    public int getCanDel() {
        return CanDel;
    }

    public String getDateIn() {
        return DateIn;
    }

    public String getKindName() {
        return KindName;
    }

    public String getLogs() {
        return Logs;
    }

    public int getcNo() {
        return cNo;
    }

    public String getoUserName() {
        return oUserName;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
