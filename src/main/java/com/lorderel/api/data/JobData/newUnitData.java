/*
 * Wraps the JSON "list" array as an ArrayList of newUnitItem on top of ExtensionData. The list
 * stays null until Gson fills it or setList is called, and getList returns that same list.
 */
package com.lorderel.api.data.JobData;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class newUnitData extends ExtensionData implements Serializable{
    @SerializedName("list")
    private ArrayList<newUnitItem> jobSupplyMain;

    public ArrayList<newUnitItem> getList() {
        return jobSupplyMain;
    }

    public void setList(ArrayList<newUnitItem> jobSupplyMain) {
        this.jobSupplyMain = jobSupplyMain;
    }
}
