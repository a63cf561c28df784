/*
 * Menu option with a name, a note, a number and a selection flag. The name and note start as empty
 * strings, and selection is changed only by setSelected.
 */
package com.lorderel.api.data.TalentData;

/**
 *儲存一般選單
 */

public class ContactKind {
    private String KindName = "";
    private String KindNote =  "";
    private int KindNo;
    private boolean isSelected = false;

    public String getKindName() {
        return KindName;
    }

    public int getKindNo() {
        return KindNo;
    }

    public String getKindNote() {
        return KindNote;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
