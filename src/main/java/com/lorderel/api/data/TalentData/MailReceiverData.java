package com.lorderel.api.data.TalentData;

public class MailReceiverData {
    private String tGid;

    public String getGuid() {
        return tGid;
    }

}
