/*
 * One complaint record: ten string fields read through getters, and a Selected flag that alone has
 * a setter. All values are kept as received; DateIn, for one, stays a plain string and is never
 * parsed into a date here.
 */
package com.lorderel.api.data.TalentData;

public class ComplainData {
    /**
     * Transient, so serializers honouring the modifier leave it out; it defaults to false for
     * every new record.
     */
    private transient boolean Selected;
    private String BlackKindName;
    private String BlackName;
    private String BlackWhy;
    private String CancelWhy;
    private String DateIn;
    private String Position0;
    private String Process;
    private String Specifics;
    private String sNo;
    private String tNo;

    public boolean isSelected() {
        return Selected;
    }

    public void setSelected(boolean selected) {
        this.Selected = selected;
    }

    public String getBlackKindName() {
        return BlackKindName;
    }

    public String getBlackName() {
        return BlackName;
    }

    public String getBlackWhy() {
        return BlackWhy;
    }

    public String getCancelWhy() {
        return CancelWhy;
    }

    public String getDateIn() {
        return DateIn;
    }

    public String getPosition0() {
        return Position0;
    }

    public String getProcess() {
        return Process;
    }

    public String getSpecifics() {
        return Specifics;
    }

    public String getsNo() {
        return sNo;
    }

    public String gettNo() {
        return tNo;
    }
}
