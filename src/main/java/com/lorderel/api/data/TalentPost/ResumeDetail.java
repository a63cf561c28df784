/*
 * Holds a full resume as returned by the server, on top of BaseOutput: personal, contact, job
 * preference and history strings, several lists of nested entries, and boxed status and count
 * values. There is no @SerializedName, so Gson would match JSON keys to the field names exactly as
 * written, and renaming a field changes the key it reads. Most getters drop the ts prefix, and the
 * int CanChat is exposed as a boolean. replaceCorp runs a per-entry step over the corp list, and
 * setTraining and setCanChat let callers adjust parsed data.
 */
package com.lorderel.api.data.TalentPost;

import java.util.ArrayList;

public class ResumeDetail extends BaseOutput {
    /**
     * A boxed Integer, set to 0 in the constructor so that getContactCount does not return null
     * for a freshly built object.
     */
    private Integer ContactCount;

    private String CertifySkill;
    private String CompSkill;
    private String WorkAbility;
    private String ExtraExp;
    /**
     * HasTag is a plain int that getHasTag returns as is, with no boolean form, unlike CanChat.
     */
    private int HasTag;
    private String KeyInC;
    private String KeyInE;
    /**
     * Starts as an empty list rather than null, while the other lists, such as lsCorp and
     * lsPropose, start null until filled.
     */
    private ArrayList<TrainingItem> Training;
    private String SnapShotDate;
    /**
     * Status and resumeStatus are separate values; both start at 0 and are read through getStatus
     * and getResumeStatus.
     */
    private Integer Status;
    private Integer resumeStatus;
    private ArrayList<QADataInfo> QAData;
    /**
     * lsAddFile and lsAddFileLink hold the same AddFileInfo type in two separate lists, read by
     * getAddFileList and getLsAddFileLink.
     */
    private ArrayList<AddFileInfo> lsAddFile;
    private ArrayList<AddFileInfo> lsAddFileLink;
    private ArrayList<CorpInfo> lsCorp;
    private ArrayList<GradeInfo> lsGrade;
    private ArrayList<ProposeInfo> lsPropose;
    private String tsAddress;
    private String tsAids;
    private String tsBirth;
    private String tsCar;
    private String tsCarLisence;
    private String tsChMnd;
    private String tsCityStr;
    private String tsDutyStr;
    private String tsEmail;
    private String tsExpDuty;
    private String tsExperience;
    private String tsExpire;
    private String tsDisabledAids;
    private String tsDisabledTypeStr;
    private String tsLang0Str;
    private String tsLang1Str;
    private String tsMarriage;
    private String tsMemoir;
    private String tsMemoirEn;
    private String tsMilitary;
    private String tsMobile;
    private String tsMyBlood;
    private String tsMyHW;
    private String tsName;
    private String tsNationality;
    private String tsPosition0;
    private String tsPosition0_des;
    private String tsdateChange;
    private String tsdateClose;
    private String tsdateLogLast;
    private String tsRdss;
    private String tsSalary;
    private String tsSelfIntro;
    private String tsSex;
    private String tsTelHome;
    private String tstimeCall;
    private String tsTraining;
    private String tsTradeStr;
    private String tsUploadImg;
    private String tsVacation;
    private String tsWorkTime;
    private String tsotherContactInfo;
    /**
     * tsTalentNo is a primitive int, unlike the boxed status fields, so it reads 0 when never set.
     */
    private int tsTalentNo;
    private String tsDispatch;
    private String tsOnJob;
    /**
     * canChat() treats only 1 as true, so a server value of 2 reads as false; setCanChat writes
     * back only 1 or 0.
     */
    private int CanChat;
    /**
     * Held as one String that starts empty and is returned unchanged by getPlusEffectList.
     */
    private String PlusEffectList;
    private String tsRemoteInterView;
    private String tsRole;

    /**
     * Gives the listed fields non-null starting values. Gson uses a class's no-arg constructor
     * when one exists, so these values survive for any key missing from the response, while every
     * other field stays null or 0.
     */
    public ResumeDetail() {
        tsTraining = "";
        tsDispatch = "";
        tsOnJob = "";
        CanChat = 0;
        PlusEffectList = "";
        tsRemoteInterView = "";
        ContactCount = 0;
        Training = new ArrayList<>();
        Status = 0;
        resumeStatus = 0;
        tsRole = "";
    }

    public boolean canChat() {
        return CanChat == 1;
    }

    public ArrayList<AddFileInfo> getAddFileList() {
        return lsAddFile;
    }

    public String getAddress() {
        return tsAddress;
    }

    public String getAids() {
        return tsAids;
    }

    public String getBirth() {
        return tsBirth;
    }

    public String getCar() {
        return tsCar;
    }

    public String getCarLisence() {
        return tsCarLisence;
    }

    public String getCertifySkill() {
        return CertifySkill;
    }

    public String getChMnd() {
        return tsChMnd;
    }

    public String getCityStr() {
        return tsCityStr;
    }

    public String getCompSkill() {
        return CompSkill;
    }

    public Integer getContactCount(){
        return ContactCount;
    }
    public ArrayList<CorpInfo> getCorpList() {
        return lsCorp;
    }

    public String getDateChange() {
        return tsdateChange;
    }

    public String getDateClose() {
        return tsdateClose;
    }

    public String getDateLogLast() {
        return tsdateLogLast;
    }

    public String getDisabledAids() {
        return tsDisabledAids;
    }

    public String getDisabledTypeStr() {
        return tsDisabledTypeStr;
    }

    public String getDutyStr() {
        return tsDutyStr;
    }

    public String getEmail() {
        return tsEmail;
    }

    public String getExpDuty() {
        return tsExpDuty;
    }

    public String getExperience() {
        return tsExperience;
    }

    public String getExpire() {
        return tsExpire;
    }

    public String getExtraExp() {
        return ExtraExp;
    }

    public ArrayList<GradeInfo> getGradeList() {
        return lsGrade;
    }

    public int getHasTag() {
        return HasTag;
    }

    public String getKeyInC() {
        return KeyInC;
    }

    public String getKeyInE() {
        return KeyInE;
    }

    public String getLang0Str() {
        return tsLang0Str;
    }

    public String getLang1Str() {
        return tsLang1Str;
    }

    public ArrayList<AddFileInfo> getLsAddFileLink() {
        return lsAddFileLink;
    }

    public String getMarriage() {
        return tsMarriage;
    }

    public String getMemoir() {
        return tsMemoir;
    }

    public String getMemoirEn() {
        return tsMemoirEn;
    }

    public String getMilitary() {
        return tsMilitary;
    }

    public String getMobile() {
        return tsMobile;
    }

    public String getMyBlood() {
        return tsMyBlood;
    }

    public String getMyHW() {
        return tsMyHW;
    }

    public String getName() {
        return tsName;
    }

    public String getNationality() {
        return tsNationality;
    }

    public String getOtherContactInfo() {
        return tsotherContactInfo;
    }

    public String getPlusEffectList() {
        return PlusEffectList;
    }

    public String getPosition0() {
        return tsPosition0;
    }

    public String getPositionDes() {
        return tsPosition0_des;
    }

    public ArrayList<ProposeInfo> getProposeList() {
        return lsPropose;
    }

    public ArrayList<QADataInfo> getQAData() {
        return QAData;
    }

    public String getRdss() {
        return tsRdss;
    }

    public Integer getResumeStatus() {
        return resumeStatus;
    }

    public String getSalary() {
        return tsSalary;
    }

    public String getSex() {
        return tsSex;
    }

    public String getSnapShotDate() {
        return SnapShotDate;
    }

    public Integer getStatus() {
        return Status;
    }

    public int getTalentNo() {
        return tsTalentNo;
    }

    public String getTelHome() {
        return tsTelHome;
    }

    public String getTimeCall() {
        return tstimeCall;
    }

    public String getTradeStr() {
        return tsTradeStr;
    }

    /**
     * Returns the list itself, so changes the caller makes to it show up in this object.
     */
    public ArrayList<TrainingItem> getTraining() {
        return Training;
    }

    public String getTsDispatch() {
        return tsDispatch;
    }

    public String getTsOnJob() {
        return tsOnJob;
    }

    public String getTsRemoteInterView() {
        return tsRemoteInterView;
    }

    public String getTsRole() {
        return tsRole;
    }

    public String getTsSelfIntro() {
        return tsSelfIntro;
    }

    public String getTsTraining() {
        return tsTraining;
    }

    public String getUploadImg() {
        return tsUploadImg;
    }

    public String getVacation() {
        return tsVacation;
    }

    public String getWorkAbility() {
        return WorkAbility;
    }

    public String getWorkTime() {
        return tsWorkTime;
    }

    /**
     * Does nothing when lsCorp is null or empty; otherwise it calls replaceBrFromDescription on
     * each CorpInfo, changing the stored entries rather than returning new ones.
     */
    public void replaceCorp() {
        if (lsCorp != null && lsCorp.size() > 0)
            for (CorpInfo corpInfo: lsCorp)
                corpInfo.replaceBrFromDescription();
    }

    /**
     * true writes 1 and false writes 0, matching what canChat() reads back.
     */
    public void setCanChat(boolean canChat) {
        CanChat = canChat ? 1 : 0;
    }

    /**
     * Stores the given list as is; passing null undoes the empty-list default set in the
     * constructor.
     */
    public void setTraining(ArrayList<TrainingItem> training) {
        Training = training;
    }
}
