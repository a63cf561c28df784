/*
 * Pairs an integer number with a description, and toString returns the description. AdvancedType
 * reads the number for codes and the description for display text. The number has no setter.
 */
package com.lorderel.api.data.JobPost;

import java.io.Serializable;

/**
 * 資料結構: 下拉清單(上班時段、休假日等)
 */

public class BaseMenuType implements Serializable {
    private int no;
    private String des;

    public BaseMenuType(int no, String des) {
        this.no = no;
        this.des = des;
    }

    public String getDes() {
        return des;
    }

    public int getNo() {
        return no;
    }

    public void setDes(String des) {
        this.des = des;
    }

    @Override
    public String toString() {
        return des;
    }
}
