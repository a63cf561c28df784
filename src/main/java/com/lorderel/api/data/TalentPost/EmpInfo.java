/*
 * Describes one listing entry read from and written to JSON. Gson maps each field through
 * SerializedName, and several keys differ from the field names, such as "mConfirm" for confirm and
 * "groupList" for group. The three booleans have no annotation, so Gson writes them under their
 * own field names. Because an explicit no-argument constructor exists, Gson calls it, and any
 * field missing from the JSON keeps its initialiser. The three-argument constructor fills only
 * eRoleVal, eNo and Position.
 */
package com.lorderel.api.data.TalentPost;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class EmpInfo implements Serializable{
    /**
     * Named values 1 and 0. As static fields they are skipped by both Gson and Java serialization.
     */
    public static final int OPENED = 1;

    public  static final int CLOSED = 0;

    @SerializedName("eRole")
    private String eRole;

    @SerializedName("eRoleVal")
    private int eRoleVal;

    @SerializedName("eNo")
    private int eNo;

    @SerializedName("Position")
    private String Position;

    @SerializedName("CanUpdate")
    private int CanUpdate;

    @SerializedName("Opened")
    private int Opened;

    @SerializedName("DateOpen")
    private String dateOpen;

    @SerializedName("DateClose")
    private String dateClose;

    @SerializedName("DateChange")
    private String dateChange;

    @SerializedName("WorkCity")
    private String WorkCity;

    @SerializedName("Contact")
    private String Contact;

    @SerializedName("PageView")
    private int PageView;

    @SerializedName("deadline")
    private String deadline;

    @SerializedName("online")
    private String online;

    @SerializedName("mConfirm")
    private int confirm;

    /**
     * The initial empty list means getGroup returns a list even when the JSON has no "groupList"
     * key. setGroup can still store null.
     */
    @SerializedName("groupList")
    private ArrayList<GroupListItem> group = new ArrayList<>();

    /**
     * The three flags are never given JSON values. Each starts false and changes only through its
     * own setter.
     */
    private boolean isSelected = false;
    private boolean selectMode = false;
    private boolean isgroupShow = false;

    public boolean isIsgroupShow() {
        return isgroupShow;
    }

    public void setIsgroupShow(boolean isgroupShow) {
        this.isgroupShow = isgroupShow;
    }

    public EmpInfo() {

    }

    /**
     * eRole, the string, stays null here. Opened stays 0, which equals CLOSED.
     */
    public EmpInfo(int roleVal, int eNo, String position) {
        this.eNo = eNo;
        this.Position = position;
        this.eRoleVal = roleVal;
    }

    /**
     * The getter capitalises the E, while the eRole getters use a lower-case e.
     */
    public int getENo() {
        return eNo;
    }

    public String getContact() {
        return Contact;
    }

    public String geteRole() {
        return eRole;
    }

    public int geteRoleVal() {
        return eRoleVal;
    }

    public ArrayList<GroupListItem> getGroup() {
        return group;
    }

    public int getOpened() {
        return Opened;
    }

    public String getOnline() {
        return online;
    }

    public int getCanUpdate() {
        return CanUpdate;
    }

    public void setCanUpdate(int canUpdate) {
        CanUpdate = canUpdate;
    }

    public void setOpened(int opened) {
        Opened = opened;
    }

    public String getDateChange() {
        return dateChange;
    }

    public void setDateChange(String dateChange) {
        this.dateChange = dateChange;
    }

    public String getWorkCity() {
        return WorkCity;
    }

    public int getPageView() {
        return PageView;
    }

    public String getDeadline() {
        return deadline;
    }

    public int getConfirm() {
        return confirm;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public boolean isSelectMode() {
        return selectMode;
    }

    public void setSelectMode(boolean selectMode) {
        this.selectMode = selectMode;
    }

    public String getPosition() {
        return Position;
    }

    public void setPosition(String position) {
        Position = position;
    }

    public void setGroup(ArrayList<GroupListItem> group) {
        this.group = group;
    }

    public String getDateOpen() {
        return dateOpen;
    }

    public String getDateClose() {
        return dateClose;
    }
}
