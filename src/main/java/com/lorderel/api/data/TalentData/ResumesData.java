/*
 * Holds one candidate resume row from a JSON response. Gson annotations map each server key onto a
 * field, and a few client-only fields keep list display state. The nested TagData type describes
 * each tag attached to the resume. Most list fields start as empty lists, so callers can iterate
 * them without a null check. rTaglist has no starting value and stays null when its key is absent.
 * Getters return the stored references, so a change made to a returned list also changes this
 * object.
 */
package com.lorderel.api.data.TalentData;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

//獵才 ↓↓↓↓
public class ResumesData implements Serializable {
    /**
     * Dates such as DataDate and VisitDate are kept as raw strings and are not parsed here.
     */
    @SerializedName("DataDate")
    private String DataDate;
    @SerializedName("rNo")
    private int rNo;
    @SerializedName("Viewed")
    private int Viewed;         // 是否看過
    @SerializedName("eNo")
    private int eNo;
    @SerializedName("Name")
    private String Name;
    @SerializedName("Sex")
    private String Sex;
    @SerializedName("Age")
    private int Age;
    @SerializedName("Position0")
    private String Position0;
    @SerializedName("Major")
    private String Major;
    /**
     * Starts as an empty string rather than null. When the response has no "Experience" key, Gson
     * keeps this value, because the implicit no-argument constructor runs before the fields are
     * filled.
     */
    @SerializedName("Experience")
    private String Experience = "";
    @SerializedName("tNo")
    private int tNo;
    @SerializedName("UploadImg")
    private String UploadImg;
    @SerializedName("HasTag")
    private int HasTag; //0: no 1: yes
    @SerializedName("tGid")
    private String tGid;
    @SerializedName("SnapShot")
    private String SnapShot;
    @SerializedName("VisitDate")
    private String VisitDate;
    @SerializedName("SecTime")
    private int SecTime;
    @SerializedName("CanChat")
    private int CanChat;
    @SerializedName("Grade")
    private String Grade;
    @SerializedName("readActive")
    private int readActive = 0;
    @SerializedName("resumeStatus")
    private int resumeStatus = 0;
    /**
     * The JSON key is "school0", while the field and its getter are named school, so the two names
     * must be changed together.
     */
    @SerializedName("school0")
    private String school = "";
    @SerializedName("onJob")
    private String onJob = "";
    @SerializedName("liveCity")
    private String liveCity = "";
    /**
     * Filled from the "Duty" key. Starting it empty means a response without that key gives an
     * empty list instead of null.
     */
    @SerializedName("Duty")
    private ArrayList<String> dutylist = new ArrayList<>();
    /**
     * Each "CorpExp" entry is parsed into a CorpExpData object. If the key is missing, the list
     * stays empty.
     */
    @SerializedName("CorpExp")
    private ArrayList<CorpExpData> corplist = new ArrayList<>();
    @SerializedName("WorkCity")
    private ArrayList<String> workcitylist = new ArrayList<>();
    /**
     * Unlike the other lists, this one has no starting value, so getrTaglist returns null when the
     * response omits "rTag".
     */
    @SerializedName("rTag")
    private ArrayList<TagData> rTaglist;
    @SerializedName("tRole")
    private int tRole;

    /**************
     * 自訂 item
     ***********/
    private String dateGroup = ""; //日期分組
    /**
     * isSelected and isSended have no SerializedName, so Gson matches them by field name. When the
     * response lacks those names they keep false and change only through their setters.
     */
    private boolean isSelected = false; //列表中的checkbox狀態
    private boolean isSended = false; //寄信狀態


    public int getAge() {
        return Age;
    }


    public int getCanChat() {
        return CanChat;
    }

    public ArrayList<CorpExpData> getCorplist() {
        return corplist;
    }

    public String getDataDate() {
        return DataDate;
    }

    public String getDateGroup() {
        return dateGroup;
    }

    public ArrayList<String> getDutylist() {
        return dutylist;
    }

    public int getENo() {
        return eNo;
    }

    public String getExperience() {
        return Experience;
    }

    /**
     * Returns the tGid field. The getter name drops the leading t.
     */
    public String getGid() {
        return tGid;
    }

    public String getGrade() {
        return Grade;
    }

    public int getHasTag() {
        return HasTag;
    }

    public String getLiveCity() {
        return liveCity;
    }

    public String getMajor() {
        return Major;
    }

    public String getName() {
        return Name;
    }

    public String getOnJob() {
        return onJob;
    }

    public String getPosition0() {
        return Position0;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public boolean isSended() {
        return isSended;
    }

    public int getRNo() {
        return rNo;
    }

    public int getReadActive() {
        return readActive;
    }

    public int getResumeStatus() {
        return resumeStatus;
    }

    /**
     * Returns tRole under the shorter name getRole.
     */
    public int getRole() {
        return tRole;
    }

    public String getSchool() {
        return school;
    }

    public int getSecTime() {
        return SecTime;
    }

    public String getSex() {
        return Sex;
    }

    public String getSnapShot() {
        return SnapShot;
    }

    public int getTNo() {
        return tNo;
    }

    public String getUploadImg() {
        return UploadImg;
    }

    public int getViewed() {
        return Viewed;
    }

    public String getVisitDate() {
        return VisitDate;
    }

    public ArrayList<String> getWorkcitylist() {
        return workcitylist;
    }

    /**
     * Can return null, because rTaglist starts without a list.
     */
    public ArrayList<TagData> getrTaglist() {
        return rTaglist;
    }

    public void setDateGroup(String dateGroup) {
        this.dateGroup = dateGroup;
    }

    public void setLiveCity(String liveCity) {
        this.liveCity = liveCity;
    }

    public void setOnJob(String onJob) {
        this.onJob = onJob;
    }

    /**
     * Replaces readActive, which stays 0 until the response or this setter changes it.
     */
    public void setReadActive(int s) {
        this.readActive = s;
    }

    public void setSchool(String school) {
        this.school = school;
    }

    public void setSecTime(int secTime) {
        SecTime = secTime;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setSended(boolean sended) {
        isSended = sended;
    }

    /**
     * Lets a caller replace the parsed Viewed value locally, for example after an item has been
     * opened. Nothing is sent back from here.
     */
    public void setViewed(int viewed) {
        Viewed = viewed;
    }

    /**
     * One entry of the "rTag" array. name holds an int code, not text, and color starts as an
     * empty string, so it is non-null when the key is missing.
     */
    public static class TagData implements Serializable {
        @SerializedName("name")
        private int name;
        @SerializedName(value = "description")
        private String description;
        @SerializedName("color")
        private String color = "";


        public String getColor() {
            return color;
        }

        public String getDescription() {
            return description;
        }

        public int getName() {
            return name;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setName(int name) {
            this.name = name;
        }
    }
}
