/*
 * Job opening that can be put into a match: its number, title, work city, role, opened state and
 * group list. @SerializedName binds the short server keys to readable field names. A local flag
 * holds whether the groups are shown.
 */
package com.lorderel.api.data.TalentData;

import com.lorderel.api.data.TalentPost.GroupListItem;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 可進行媒合之企業
 */

public class MatchEmpInfo implements Serializable {
    @SerializedName("eNo")
    private int jobNo;
    @SerializedName("position0")
    private String jobName;
    @SerializedName("workcity")
    private String workCity;
    @SerializedName("eRole")
    private int role;
    /**
     * The Opened value is kept as a raw int and returned unchanged by getOpened.
     */
    @SerializedName("Opened")
    private int opened;
    private boolean isgroupShow = false;
    @SerializedName("groupList")
    private ArrayList<GroupListItem> group = new ArrayList<>();

    public ArrayList<GroupListItem> getGroup() {
        return group;
    }

    public String getJobName() {
        return jobName;
    }

    public int getJobNo() {
        return jobNo;
    }

    public int getOpened() {
        return opened;
    }

    public int getRole() {
        return role;
    }

    public String getWorkCity() {
        return workCity;
    }

    public boolean isgroupShow() {
        return isgroupShow;
    }

    public void setGroup(ArrayList<GroupListItem> group) {
        this.group = group;
    }

    public void setgroupShow(boolean groupShow) {
        isgroupShow = groupShow;
    }
}
