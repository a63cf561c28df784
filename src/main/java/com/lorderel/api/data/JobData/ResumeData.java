/*
 * Represents one resume entry: identifiers, role, open state, name, completion summaries,
 * attachment count, match score, two step lists, messages and match flags. Gson fills most of
 * these, and setters adjust them afterwards. It also carries view state for expansion and
 * incompleteness, implements IResumeOption by reporting itself as a parent item, and produces
 * copies through clone.
 */
package com.lorderel.api.data.JobData;

import com.lorderel.api.data.JobPost.ResumeChildStep;
import com.lorderel.interaction.IResumeOption;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class ResumeData extends ExtensionData implements Serializable , IResumeOption, Cloneable {

    private String resumeGuid;
    @SerializedName("resumeGuidNew")
    private String resumeGuidNew;
    private String resumeRole;
    private ArrayList<ResumeStep> resumeStep;
    private boolean resumeOpened;
    private String resumeName;
    /**
     * sumRequired, sumOptional and attachCount are kept as strings; only attachCount has a setter,
     * so the other two stay as parsed.
     */
    private String sumRequired;
    private String sumOptional;
    private String attachCount;
    private int resumeMatch;

    /**
     * mStepsList holds ResumeChildStep items, separate from resumeStep. getmStepsList and
     * getChildStepList both return this same reference, and setChildStepList replaces it.
     */
    private ArrayList<ResumeChildStep> mStepsList;
    private String resumeMsg;
    private String dateChange;
    private String matchGuid;
    private String resumeErrMsg;// 錯誤內容
    // 是否展開
    private boolean isExpandInfo;
    @SerializedName("isCityMatch")
    private boolean isCityMatch;
    @SerializedName("isDutyMatch")
    private boolean isDutyMatch;
    /**
     * With no annotation, Gson would fill this from a key "isResumeNotCompleted" if present;
     * otherwise the constructor's false stands.
     */
    private boolean isResumeNotCompleted;

    // 符合條件新工作數
    @SerializedName("newJobCount")
    private int newJobCount;

    /**
     * Gson runs this constructor, so both view-state flags start false explicitly. The remaining
     * booleans and ints start at language defaults, and the references start at null.
     */
    public ResumeData() {
        this.isExpandInfo =  false;
        this.isResumeNotCompleted = false;
    }

    public int getNewJobCount() {
        return newJobCount;
    }

    public void setNewJobCount(int newJobCount) {
        this.newJobCount = newJobCount;
    }

    public void setResumeNotCompleted(boolean resumeNotCompleted) {
        isResumeNotCompleted = resumeNotCompleted;
    }

    public boolean isResumeNotCompleted() {
        return isResumeNotCompleted;
    }

    public String getResumeErrMsg() {
        return resumeErrMsg;
    }

    public void setResumeErrMsg(String resumeErrMsg) {
        this.resumeErrMsg = resumeErrMsg;
    }

    public ArrayList<ResumeChildStep> getmStepsList() {
        return mStepsList;
    }

    public String getResumeMsg() {
        return resumeMsg;
    }

    public void setChildStepList(ArrayList<ResumeChildStep> mStepsList) {
        this.mStepsList = mStepsList;
    }

    public void setResumeMsg(String resumeMsg) {
        this.resumeMsg = resumeMsg;
    }

    public String getDateChange() {
        return dateChange;
    }

    public String getMatchGuid() {
        return matchGuid;
    }

    public void setDateChange(String dateChange) {
        this.dateChange = dateChange;
    }

    public void setMatchGuid(String matchGuid) {
        this.matchGuid = matchGuid;
    }
    public String getResumeGuidNew() {
        return resumeGuidNew;
    }

    public void setResumeGuidNew(String resumeGuidNew) {
        this.resumeGuidNew = resumeGuidNew;
    }

    public void setExpandInfo(boolean expandInfo) {
        isExpandInfo = expandInfo;
    }

    public boolean isExpandInfo() {
        return isExpandInfo;
    }

    public ArrayList<ResumeChildStep> getChildStepList() {
        return mStepsList;
    }

    public void setResumeOpened(boolean resumeOpened) {
        this.resumeOpened = resumeOpened;
    }

    public void setResumeRole(String resumeRole) {
        this.resumeRole = resumeRole;
    }

    public void setResumeGuid(String resumeGuid) {
        this.resumeGuid = resumeGuid;
    }

    public String getResumeGuid() {
        return resumeGuid;
    }

    public boolean isResumeOpened() {
        return resumeOpened;
    }

    public String getResumeRole() {
        return resumeRole;
    }

    public void setResumeName(String resumeName) {
        this.resumeName = resumeName;
    }

    public String getResumeName() {
        return resumeName;
    }

    public void setResumeStep(ArrayList<ResumeStep> resumeStep) {
        this.resumeStep = resumeStep;
    }

    public ArrayList<ResumeStep> getResumeStep() {
        return resumeStep;
    }

    public String getAttachCount() {
        return attachCount;
    }

    public String getSumOptional() {
        return sumOptional;
    }

    public String getSumRequired() {
        return sumRequired;
    }

    public void setAttachCount(String attachCount) {
        this.attachCount = attachCount;
    }

    public int getResumeMatch() {
        return resumeMatch;
    }

    public void setResumeMatch(int resumeMatch) {
        this.resumeMatch = resumeMatch;
    }

    public boolean isCityMatch() {
        return isCityMatch;
    }

    public boolean isDutyMatch() {
        return isDutyMatch;
    }

    public void setCityMatch(boolean cityMatch) {
        isCityMatch = cityMatch;
    }

    public void setDutyMatch(boolean dutyMatch) {
        isDutyMatch = dutyMatch;
    }

    /**
     * Copies through super.clone(); implementing Cloneable stops Object.clone from throwing. No
     * field is deep-copied here, so unless a superclass clone does so, resumeStep and mStepsList
     * are shared with the original, and editing a list in one copy changes the other.
     */
    @Override
    public ResumeData clone() throws CloneNotSupportedException {
        return (ResumeData) super.clone();
    }

    /**
     * Returns true for every instance, whatever the field values.
     */
    @Override
    public boolean IsParentItem() {
        return true;
    }

}
