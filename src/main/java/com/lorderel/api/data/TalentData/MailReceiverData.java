package com.lorderel.api.data.TalentData;

import com.google.gson.annotations.SerializedName;

public class MailReceiverData {
    /** The receiver's resume guid, matched against ResumesData.getGid(); "" when the key is absent. */
    @SerializedName("tGid")
    private String Guid = "";

    public String getGuid() {
        return Guid;
    }
}
