package com.lorderel.api.data.TalentData;

public class MailTypeData {
    private String MailType;
    private String MailTypeName;

    public String getMailType() {
        return MailType;
    }

    public String getMailTypeName() {
        return MailTypeName;
    }
}
