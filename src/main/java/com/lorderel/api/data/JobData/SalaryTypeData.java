/*
 * Describes one salary type with number, description, minimum, maximum, unit and role, read
 * through getters only.
 */
package com.lorderel.api.data.JobData;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SalaryTypeData implements Serializable {

    @SerializedName("no")
    private int no;

    @SerializedName("des")
    private String des;

    @SerializedName("min")
    private int min;

    @SerializedName("max")
    private int max;

    @SerializedName("unit")
    private String unit;

    @SerializedName("role")
    private int role;

    /**
     * Only no and des are set here. For example, new SalaryTypeData(1, "x") gives getMin(),
     * getMax() and getRole() of 0 and getUnit() of null. There is no no-arg constructor, and JSON
     * parsing fills the other fields.
     */
    public SalaryTypeData(int no, String des) {
        this.no = no;
        this.des = des;
    }

    public String getDes() {
        return des;
    }

    public int getMax() {
        return max;
    }

    public int getMin() {
        return min;
    }

    public int getNo() {
        return no;
    }

    public int getRole() {
        return role;
    }

    public String getUnit() {
        return unit;
    }
}
