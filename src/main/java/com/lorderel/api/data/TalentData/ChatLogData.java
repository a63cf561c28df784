/*
 * Gson model of one chat log entry between a company and a talent. Each @SerializedName binds a
 * short JSON key to a readable field name, so a field can be renamed freely, but changing an
 * annotation value stops that key from being parsed. Most fields only have getters. Setters exist
 * only for the read flags, the unread count and selection, which the app changes locally.
 * ChatLogOutput reads the first entry of its list to fill its own header fields.
 */
package com.lorderel.api.data.TalentData;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 聊天紀錄
 */
public class ChatLogData implements Serializable  {

    @SerializedName("aNo")
    private int no;//聊天編號
    @SerializedName("eNo")
    private int empNo;// 企業編號
    @SerializedName("empName")
    private String empName;//企業名稱
    @SerializedName("organNo")
    private int organNo;//機構編號
    @SerializedName("uNo")
    private int userNo;//使用者編號
    @SerializedName("uName")
    private String uName = "";//使用者名稱
    @SerializedName("rNo")
    private int recruitNo;//職缺編號
    @SerializedName("tGid")
    private String talentGiud;//人才Guid
    @SerializedName("tImage")
    private String talentImageUrl;//人才大頭貼
    @SerializedName("tName")
    private String talentName;//人才名稱
    @SerializedName("DuringTime")
    private int duringTime;//交談時長(秒)
    @SerializedName("StartTalk")
    private String startTalkTime;//開始交談時間
    @SerializedName("EndTalk")
    private String endTalkTime;//結束交談時間
    @SerializedName("Readflag")
    private int readFlag;//人才是否已讀
    @SerializedName("talentNo")
    private int talentNo;//人才编號
    @SerializedName("WhoTalk")
    private int whoTalk;//誰交談 1.人才
    @SerializedName("MsgType")
    private int msgType;//文字1 圖片 2
    @SerializedName("SnapShot")
    private String snapShotGuid;//Snap Shot Guid
    @SerializedName("FileName")
    private String fileName;//檔名
    @SerializedName("FilePath")
    private String filePath;//檔案位置
    /**
     * msgReaded and revokeFlag start at 0, so an entry whose JSON lacks these keys reads as not
     * read and not revoked.
     */
    @SerializedName("MsgReaded")
    private int msgReaded = 0;//人才已經讀了
    @SerializedName("RevokeFlag")
    private int revokeFlag = 0;//撤回
    @SerializedName("reName")
    private String reName = "";//回覆對象之名字字串
    /**
     * ChatLogOutput.setupFormChatLogData treats only the value 1 as chat allowed; 0 or any other
     * value turns canChat off.
     */
    @SerializedName("CanChat")
    private int canChatInt;//是否可以聊天 1:可繼續 ,0:已截止
    @SerializedName("NoReadCnt")
    private int noReadCnt;//未讀訊息數
    @SerializedName("MsgLog")
    private String msgLog;//聊天內容
    @SerializedName("DateIn")
    private String dateIn;//聊天時間
    @SerializedName("groupDay")
    private int groupDay;//是否為當日聊天內容 1為true
    /**
     * Selection starts false and changes only through setSelected.
     */
    private boolean isSelected = false;//是否為勾選狀態

    public int getCanChatInt() {
        return canChatInt;
    }

    public String getDateIn() {
        return dateIn;
    }

    public int getDuringTime() {
        return duringTime;
    }

    public String getEmpName() {
        return empName;
    }

    public int getEmpNo() {
        return empNo;
    }

    public String getMsgLog() {
        return msgLog;
    }

    public int getMsgReaded() {
        return msgReaded;
    }

    public int getMsgType() {
        return msgType;
    }

    public int getNo() {
        return no;
    }

    public int getNoReadCnt() {
        return noReadCnt;
    }

    public String getReName() {
        return reName;
    }


    public int getReadFlag() {
        return readFlag;
    }

    public int getRecruitNo() {
        return recruitNo;
    }

    public int getRevokeFlag() {
        return revokeFlag;
    }

    public String getSnapShotGuid() {
        return snapShotGuid;
    }

    public String getTalentGiud() {
        return talentGiud;
    }

    public String getTalentImageUrl() {
        return talentImageUrl;
    }

    public String getTalentName() {
        return talentName;
    }

    public int getTalentNo() {
        return talentNo;
    }

    public int getWhoTalk() {
        return whoTalk;
    }

    public String getuName() {
        return uName;
    }

    public boolean isSelected() {
        return isSelected;
    }

    /**
     * msgReaded, readFlag and noReadCnt can be changed after parsing so the app can update read
     * state without reloading the entry.
     */
    public void setMsgReaded(int msgReaded) {
        this.msgReaded = msgReaded;
    }

    public void setNoReadCnt(int noReadCnt) {
        this.noReadCnt = noReadCnt;
    }

    public void setReadFlag(int readFlag) {
        this.readFlag = readFlag;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
