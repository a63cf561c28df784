package com.lorderel.api.data.TalentPost;

import com.google.gson.annotations.SerializedName;

/** One job category of the duty code table. */
public class DutyData {
    @SerializedName("CodeNo")
    private int codeNo;

    @SerializedName("CodeName")
    private String codeName;

    public int getCodeNo() {
        return codeNo;
    }

    public String getCodeName() {
        return codeName;
    }
}
