/*
 * Response of a chat log request: a list of ChatLogData under the eChatLogs key and a total count
 * under TotalCnt. After parsing, the talent, job and company header fields stay empty until
 * setupFormChatLogData copies them from the first log entry, so it must be called before those
 * getters are read. Each header field can also be set directly, and empRole is filled only through
 * its setter.
 */
package com.lorderel.api.data.TalentData;

import com.lorderel.api.data.TalentPost.BaseOutput;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 聊天紀錄回傳值
 */

public class ChatLogOutput extends BaseOutput implements Serializable  {
    private int talentNo;
    private String talentName;
    private String talentImageUrl;
    private String talentGuid;
    private String snapShotGuid;
    private int recruitNo;
    private int empNo;
    private String empName;
    private int empRole;
    /**
     * Both flags are boxed Booleans with defaults; their getters return them unboxed as plain
     * booleans.
     */
    private Boolean enabledNextClick = true;//是否有下一批資料存在
    private Boolean canChat = false;//能否聊天
    @SerializedName("eChatLogs")
    private ArrayList<ChatLogData> chatLogList;//詳細聊天內容
    /**
     * TotalCnt is the count sent by the server, kept separately from the size of chatLogList.
     */
    @SerializedName("TotalCnt")
    private int chatTotal;

    public boolean getCanChat() {
        return canChat;
    }

    public ArrayList<ChatLogData> getChatLogList() {
        return chatLogList;
    }

    public int getChatTotal() {
        return chatTotal;
    }

    public String getEmpName() {
        return empName;
    }

    public int getEmpNo() {
        return empNo;
    }

    public int getEmpRole() {
        return empRole;
    }

    public boolean getEnabledNextClick() {
        return enabledNextClick;
    }

    public int getRecruitNo() {
        return recruitNo;
    }

    public String getSnapShotGuid() {
        return snapShotGuid;
    }

    public String getTalentGuid() {
        return talentGuid;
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

    public void setCanChat(boolean canChat) {
        this.canChat = canChat;
    }

    public void setChatLogList(ArrayList<ChatLogData> chatLogList) {
        this.chatLogList = chatLogList;
    }

    public void setChatTotal(int chatTotal) {
        this.chatTotal = chatTotal;
    }

    public void setEmpName(String empName) {
        this.empName = empName;
    }

    public void setEmpNo(int empNo) {
        this.empNo = empNo;
    }

    public void setEmpRole(int empRole) {
        this.empRole = empRole;
    }

    public void setEnabledNextClick(boolean enabledNextClick) {
        this.enabledNextClick = enabledNextClick;
    }

    public void setRecruitNo(int recruitNo) {
        this.recruitNo = recruitNo;
    }

    public void setSnapShotGuid(String snapShotGuid) {
        this.snapShotGuid = snapShotGuid;
    }

    public void setTalentGuid(String talentGuid) {
        this.talentGuid = talentGuid;
    }

    public void setTalentImageUrl(String talentImageUrl) {
        this.talentImageUrl = talentImageUrl;
    }

    public void setTalentName(String talentName) {
        this.talentName = talentName;
    }

    public void setTalentNo(int talentNo) {
        this.talentNo = talentNo;
    }

    public void setupFormChatLogData(){
        // With a null or empty list nothing changes: for example, talentName stays null and
        // canChat stays false.
        if((chatLogList!=null)&&!chatLogList.isEmpty()){
            // All copied values come from index 0 only; later entries are not read here.
            ChatLogData data0 = chatLogList.get(0);
            talentNo = data0.getTalentNo();
            talentName = data0.getTalentName();
            talentImageUrl = data0.getTalentImageUrl();
            talentGuid = data0.getTalentGiud();
            snapShotGuid = data0.getSnapShotGuid();
            recruitNo = data0.getRecruitNo();
            empNo = data0.getEmpNo();
            empName = data0.getEmpName();
            // Each call sets enabledNextClick back to true, whatever it was set to before.
            enabledNextClick = true;
            // A first entry with CanChat 1 gives true; 0 or any other value gives false.
            canChat = data0.getCanChatInt()==1;
        }
    }
}
