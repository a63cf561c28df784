/*
 * Describes a folder entry with its number, name and count, read through getters, plus a selection
 * flag.
 */
package com.lorderel.api.data.TalentPost;

public class TagInfo {
    /**
     * Marked transient, so it is left out whenever the object is serialized and starts false; only
     * setSelected changes it.
     */
    private transient boolean Selected;
    private int Cnt;
    private String TagName;
    private int TagNo;

    public boolean isSelected() {
        return Selected;
    }

    public void setSelected(boolean selected) {
        this.Selected = selected;
    }

    public int getCnt() {
        return Cnt;
    }

    public String getTagName() {
        return TagName;
    }

    public int getTagNo() {
        return TagNo;
    }
}
