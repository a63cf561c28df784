/*
 * MRT station record holding a number and a name, which Gson binds by field name.
 */
package com.lorderel.api.data.TalentData;

/**
 *儲存捷運站資料
 */

public class MrtData {
    private int MrtNo;
    private String MrtName;

    public String getMrtName() {
        return MrtName;
    }

    public int getMrtNo() {
        return MrtNo;
    }
}
