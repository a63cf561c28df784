/*
 * Describes one job in a visit list. The job number, name, work city and role come from JSON,
 * along with group items and the total and new counts. Two local values, the group-show flag and
 * hasNew, have no JSON key and start as false and 0. Setters change the counts and the group list
 * independently of one another.
 */
package com.lorderel.api.data.TalentData;

import com.lorderel.api.data.TalentPost.GroupListItem;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class VisitEmpInfo implements Serializable {
    @SerializedName("eNo")
    private int jobNo;
    @SerializedName("position0")
    private String jobName;
    @SerializedName("workcity")
    private String workCity;
    @SerializedName("eRole")
    private int role; // eRole 0 代表舊制所有徵才 1：代表學員專屬徵才

    /**
     * Starts empty, so getGroup is non-null unless the response or setGroup stores null.
     */
    @SerializedName("groupList")
    private ArrayList<GroupListItem> group = new ArrayList<>();

    @SerializedName("total")
    private int total;

    @SerializedName("newCnt")
    private int newCnt;

    /**
     * Has no SerializedName and is changed only through setgroupShow.
     */
    private boolean isgroupShow = false;


    /**
     * 自訂 search 搜尋到時
     ****/
    private int hasNew = 0;

    public ArrayList<GroupListItem> getGroup() {
        return group;
    }

    public int getHasNew() {
        return hasNew;
    }

    public String getJobName() {
        return jobName;
    }

    public int getJobNo() {
        return jobNo;
    }

    public int getNewCnt() {
        return newCnt;
    }

    public int getRole() {
        return role;
    }

    public int getTotal() {
        return total;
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

    public void setHasNew(int hasNew) {
        this.hasNew = hasNew;
    }

    /**
     * setNewCnt and setTotal store counts exactly as given. They are never derived from the size
     * of the group list.
     */
    public void setNewCnt(int newCnt) {
        this.newCnt = newCnt;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setgroupShow(boolean isgroupShow) {
        this.isgroupShow = isgroupShow;
    }
}
