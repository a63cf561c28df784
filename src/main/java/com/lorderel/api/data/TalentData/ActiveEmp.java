/*
 * Serializable model of one job opening in an ongoing talent match: its role, number, title and
 * work city, its new and total talent counts, and its group list. The constructor fills only the
 * role, number and title. The counts, city and groups come later from setters or from Gson, and
 * two boolean flags hold whether the entry is selected and whether its groups are shown.
 */
package com.lorderel.api.data.TalentData;

import com.lorderel.api.data.TalentPost.GroupListItem;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 人才媒合 進行中企業
 */
public class ActiveEmp implements Serializable {

    private int eRole;
    private int eNo;        //職缺No
    private String position0; //職缺名稱
    private String workcity;//工作地址
    private int hasNew = 0;   //是否有新件
    private int newCnt;  //新人才數
    private int total; //人才數
    @SerializedName("groupList")
    private ArrayList<GroupListItem> group = new ArrayList<>();
    private boolean isSelected = false;
    private boolean isgroupShow = false;

    /**
     * The constructor leaves workcity null and newCnt and total at 0 until they are set.
     */
    public ActiveEmp(int role,int Jobno,String title){
        eRole= role;
        eNo = Jobno;
        position0 = title;
    }

    public ArrayList<GroupListItem> getGroup() {
        return group;
    }

    public int getHasNew() {
        return hasNew;
    }

    public String getJobName() {
        return position0;
    }

    public int getJobNo() {
        return eNo;
    }

    public int getNewCnt() {
        return newCnt;
    }

    public int getRole() {
        return eRole;
    }

    public int getTotal() {
        return total;
    }

    public String getWorkCity() {
        return workcity;
    }

    /**
     * Returns the same workcity field as getWorkCity; the two getters are interchangeable.
     */
    public String getWorkcity() {
        return workcity;
    }

    public boolean isSelected() {
        return isSelected;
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

    public void setNewCnt(int newCnt) {
        this.newCnt = newCnt;
    }

    /**
     * This flag and isgroupShow start false and change only through their setters.
     */
    public void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setWorkcity(String workcity) {
        this.workcity = workcity;
    }

    public void setgroupShow(boolean groupShow) {
        isgroupShow = groupShow;
    }
}
