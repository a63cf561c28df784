/*
 * One blocked entry with its date, reason, name and number, all strings read through getters, plus
 * a selection flag that is the only field with a setter.
 */
package com.lorderel.api.data.TalentData;

public class BlockedData {
    /**
     * Marked transient, so serializers that honour the modifier skip it; it starts false on every
     * new entry.
     */
    private transient boolean Selected;
    private String BlockDate;
    private String BlockWhy;
    private String tName;
    private String tNo;

    public boolean isSelected() {
        return Selected;
    }

    public void setSelected(boolean selected) {
        this.Selected = selected;
    }

    public String getBlockDate() {
        return BlockDate;
    }

    public String getBlockWhy() {
        return BlockWhy;
    }

    public String gettName() {
        return tName;
    }

    public String gettNo() {
        return tNo;
    }
}
