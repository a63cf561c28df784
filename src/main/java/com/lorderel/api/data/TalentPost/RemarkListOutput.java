/*
 * Holds the remarks returned by the server, which Gson reads from the "RemarkDatas" key; the list
 * is null if that key is absent.
 */
package com.lorderel.api.data.TalentPost;

import com.lorderel.api.data.TalentData.RemarkData;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class RemarkListOutput extends BaseOutput {
    @SerializedName(value = "RemarkDatas")
    private ArrayList<RemarkData> remarkDatas;

    public ArrayList<RemarkData> getRemarkDatas() {
        return remarkDatas;
    }
}
