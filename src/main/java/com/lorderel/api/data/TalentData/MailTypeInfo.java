package com.lorderel.api.data.TalentData;

import java.io.Serializable;

/**
 * Kept in a Bundle by SelectTemplateDialogFragment, so it is Serializable; the id is the row id of the template list.
 */
public class MailTypeInfo implements Serializable {
    private int GroupTotalCount;
    private int Id;
    private int MailKind;
    private String MailName;
    private int MailType;

    public int getGroupTotalCount() {
        return GroupTotalCount;
    }

    public int getId() {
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
