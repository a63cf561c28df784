/*
 * Represents one selectable option whose number, layer, names and coordinates Gson fills from JSON
 * through the SerializedName keys. It also carries transient state for showing it in a tree of
 * parents and children, such as selection, expansion and child counts. Neither Java serialization
 * nor Gson's default settings write the transient fields. isSameParent derives the parent grouping
 * from the number itself. AdvancedType keeps a list of these as trade entries and reads getNo and
 * getName.
 */
package com.lorderel.api.data.JobPost;

import com.lorderel.api.data.JobData.ExtensionData;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 資料結構 : 管層經歷、語文、科系等
 */
public class BaseOptionType extends ExtensionData implements Serializable, Cloneable {
    @SerializedName("codeno") private int no;
    @SerializedName("codenameA") private String nameA;
    @SerializedName("codenameB") private String nameB;
    @SerializedName("codenameC") private String nameC;
    @SerializedName("codetype") private int layer;
    @SerializedName("lat") private String lat = "";
    @SerializedName("lng") private String lng = "";
    private transient boolean isClickable = true;
    private transient boolean isSelected = false;
    private transient boolean isGrandParent =false;
    private transient boolean isParent = false;
    private transient boolean isExpand = false;
    private transient boolean isSingleSelected = false;
    private transient boolean isTheLastChild = false;
    private transient int parentNo = 0;
    private transient int childCount = 0; //the number of children
    private transient int selectedChildCount = 0;
    private transient int value = 0; //非必要，可儲存任一類型之資料

    /**
     * Copies only the number, the layer and the three names, through their getters. So nameA
     * arrives with full-width slashes replaced and nameB arrives trimmed. Coordinates, flags and
     * counts start at their field defaults.
     */
    public BaseOptionType(BaseOptionType otherData) {
        this(otherData.getNo(),
                otherData.getLayer(),
                otherData.getNameA(),
                otherData.getNameB(),
                otherData.getNameC());
    }

    /**
     * Sets the layer to 3 and both nameB and nameC to "".
     */
    public BaseOptionType(int no, String nameA) {
        this(no, 3, nameA);
    }

    public BaseOptionType(int no, int layer, String nameA) {
        this(no, layer, nameA, "", "");
    }

    public BaseOptionType(int no, int layer, String nameA, String nameB, String nameC) {
        this.no = no;
        this.layer = layer;
        this.nameA = nameA;
        this.nameB = nameB;
        this.nameC = nameC;
    }

    /**
     * Object.clone copies every field, transient state included, and shares the String references.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public int getChildCount() {
        return childCount;
    }

    public String getLat() {
        return lat;
    }

    public int getLayer() {
        return layer;
    }

    public String getLng() {
        return lng;
    }

    public String getName() {
        return getNameA();
    }

    public String getNameA() {
        // Replaces the full-width slash "／" with "/" on every read; nameA must be non-null, or
        // this throws NullPointerException.
        return nameA.replace("／", "/");
    }

    public String getNameB() {
        // Trims on read and passes null through as null.
        return nameB != null ? nameB.trim() : nameB;
    }

    public String getNameC() {
        return nameC;
    }

    public int getNo() {
        return no;
    }

    public int getParentNo() {
        return parentNo;
    }

    public int getSelectedChildCount() {
        return selectedChildCount;
    }

    public int getValue() {
        return value;
    }

    /**
     * Treats zero and negative counts as empty.
     */
    public boolean isChildCountEmpty() {
        return this.childCount <= 0;
    }

    public boolean isClickable() {
        return isClickable;
    }

    public boolean isExpand() {
        return isExpand;
    }

    public boolean isGrandParent() {
        return isGrandParent;
    }

    public boolean isParent() {
        return isParent;
    }

    /**
     * Groups options by dividing the number: by 10000 at layer 1, otherwise by 100. Only this
     * option's layer is used. E.g. at layer 2, 120305 and 120399 both give 1203 and match; at
     * layer 1, 120000 and 129999 both give 12.
     */
    public boolean isSameParent(BaseOptionType theOtherOption) {
        boolean result = false;
        if (this.getLayer() == 1) {
            result = (this.getNo() / 10000) == (theOtherOption.getNo() / 10000);
        } else {
            result = (this.getNo() / 100) == (theOtherOption.getNo() / 100);
        }
        return result;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public boolean isSingleSelected() {
        return isSingleSelected;
    }

    public boolean isTheLastChild() {
        return isTheLastChild;
    }

    public void setChildCount(int childCount) {
        this.childCount = childCount;
    }

    public void setClickable(boolean clickable) {
        isClickable = clickable;
    }

    public void setExpand(boolean expand) {
        isExpand = expand;
    }

    public void setGrandParent(boolean grandParent) {
        isGrandParent = grandParent;
    }

    public void setLayer(int layer) {
        this.layer = layer;
    }

    /**
     * Writes nameA, mirroring getName.
     */
    public void setName(String name) {
        setNameA(name);
    }

    public void setNameA(String nameA) {
        this.nameA = nameA;
    }

    public void setNameB(String nameB) {
        this.nameB = nameB;
    }

    public void setNameC(String nameC) {
        this.nameC = nameC;
    }

    public void setNo(int no) {
        this.no = no;
    }

    public void setParent(boolean parent) {
        isParent = parent;
    }

    public void setParentNo(int parentNo) {
        this.parentNo = parentNo;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setSelectedChildCount(int selectedChildCount) {
        this.selectedChildCount = selectedChildCount;
    }

    public void setSingleSelected(boolean singleSelected) {
        isSingleSelected = singleSelected;
    }

    public void setTheLastChild(boolean theLastChild) {
        this.isTheLastChild = theLastChild;
    }

    public void setValue(int value) {
        this.value = value;
    }
}
