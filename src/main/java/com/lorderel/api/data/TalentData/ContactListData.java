/*
 * A contact with mail, name and int number, all read-only, plus a transient Selected flag that is
 * the only field with a setter.
 */
package com.lorderel.api.data.TalentData;

public class ContactListData {
    private transient boolean Selected;
    private String Mail;
    private String Name;
    private int sNo;

    public boolean isSelected() {
        return Selected;
    }

    public void setSelected(boolean selected) {
        this.Selected = selected;
    }

    public String getMail() {
        return Mail;
    }

    public String getName() {
        return Name;
    }

    public int getsNo() {
        return sNo;
    }
}
