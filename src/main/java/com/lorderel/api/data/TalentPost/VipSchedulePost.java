/*
 * Gson request body for adding, changing or deleting a schedule entry, with a run date window,
 * hour, minute, picked weekdays and flags. Three static factories fill the Opened, SendMail and
 * ToDel flags for an add or a delete. Other fields keep their defaults unless set through setters.
 */
package com.lorderel.api.data.TalentPost;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class VipSchedulePost implements Serializable {
    /**
     * Only getAddPostData assigns this, and it has no getter or setter.
     */
    @SerializedName("runDateTime")
    @Deprecated
    private String runDateTime;
    @SerializedName("runDateForm")
    private String runDateForm = "";
    @SerializedName("runDateTo")
    private String runDateTo = "";
    /**
     * Written as Opened. getAddPostData stores 1 or 2, and both delete factories store 0.
     */
    @SerializedName("Opened")
    private int enabled;
    @SerializedName("SendMail")
    private int sendMail;
    /**
     * Written as ToDel. The delete factories set 1 and getAddPostData sets 0.
     */
    @SerializedName("ToDel")
    private int toDelete;
    @SerializedName("runHour")
    private int runHour = 0;
    @SerializedName("runMin")
    private int runMin = 0;
    @SerializedName("weekPick")
    private String weekPick = "";
    /**
     * Schedule number sent as SchNo. Only the int delete factory fills it, so the sNos delete
     * leaves it at 0.
     */
    @SerializedName("SchNo")
    private int deleteSchNo;

    @SerializedName("sNos")
    private String sNos = "";
    public VipSchedulePost() {
    }

    /**
     * Builds a delete request for one schedule number: ToDel 1, SchNo set, and Opened and SendMail
     * 0. The date, weekday and sNos strings stay empty, and the hour and minute stay 0.
     */
    public static VipSchedulePost getDeletePostData(int deleteSchNo){
        VipSchedulePost deletePost = new VipSchedulePost();
        deletePost.toDelete = 1;
        deletePost.deleteSchNo = deleteSchNo;
        deletePost.enabled = 0;
        deletePost.sendMail = 0;
        return deletePost;
    }

    /**
     * Builds a delete request keyed by the sNos string instead of a schedule number, so SchNo
     * stays 0. The flags are the same as in the int overload.
     */
    public static VipSchedulePost getDeletePostData(String sNos){
        VipSchedulePost deletePost = new VipSchedulePost();
        deletePost.toDelete = 1;
        deletePost.sNos = sNos;

        deletePost.enabled = 0;
        deletePost.sendMail = 0;
        return deletePost;
    }

    /**
     * enabled maps true to 1 and false to 2, not to 0. For example, getAddPostData(t, false, true)
     * yields Opened 2, SendMail 1, ToDel 0 and SchNo 0, with the run window and weekdays left
     * empty.
     */
    public static VipSchedulePost getAddPostData(String runDateTime, boolean toEnbaled, boolean toSendMail){
        VipSchedulePost addPost = new VipSchedulePost();
        addPost.runDateTime = runDateTime;
        addPost.enabled = toEnbaled ? 1 : 2;
        addPost.sendMail = toSendMail ? 1 : 0;
        addPost.toDelete = 0;
        addPost.deleteSchNo = 0;
        return addPost;
    }

    public int getEnabled() {
        return enabled;
    }

    public String getRunDateForm() {
        return runDateForm;
    }

    public String getRunDateTo() {
        return runDateTo;
    }

    public int getRunHour() {
        return runHour;
    }

    public int getRunMin() {
        return runMin;
    }

    public int getSendMail() {
        return sendMail;
    }

    public String getWeekPick() {
        return weekPick;
    }

    public void setEnabled(int enabled) {
        this.enabled = enabled;
    }

    public void setRunDateForm(String runDateForm) {
        this.runDateForm = runDateForm;
    }

    public void setRunDateTo(String runDateTo) {
        this.runDateTo = runDateTo;
    }

    public void setRunHour(int runHour) {
        this.runHour = runHour;
    }

    public void setRunMin(int runMin) {
        this.runMin = runMin;
    }

    public void setSendMail(int sendMail) {
        this.sendMail = sendMail;
    }

    public void setWeekPick(String weekPick) {
        this.weekPick = weekPick;
    }
}
