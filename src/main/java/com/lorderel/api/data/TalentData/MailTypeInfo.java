package com.lorderel.api.data.TalentData;

public class MailTypeInfo {
    private String GroupTotalCount;
    private String Id;
    private int MailKind;
    private String MailName;
    private int MailType;

    public String getGroupTotalCount() {
        return GroupTotalCount;
    }

    public String getId() {
        return Id;
    }

    public int getMailKind() {
        return MailKind;
    }

    public String getMailName() {
        return MailName;
    }

    public int getMailType() {
        return MailType;
    }
}
