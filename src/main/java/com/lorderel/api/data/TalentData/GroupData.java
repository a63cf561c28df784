/*
 * A group with its name, number and account count, all read through getters only.
 */
package com.lorderel.api.data.TalentData;

import com.google.gson.annotations.SerializedName;

public class GroupData {
    private int CountOfAccount;
    /**
     * Gson writes this under Name but also reads groupName into it; No likewise reads groupNo, so
     * both JSON shapes fill the same fields.
     */
    @SerializedName(value = "Name", alternate = {"groupName"})
    private String Name;
    @SerializedName(value = "No", alternate = {"groupNo"})
    private int No;

    public int getCountOfAccount() {
        return CountOfAccount;
    }

    public String getName() {
        return Name;
    }

    public int getNo() {
        return No;
    }
}
