/*
 * Holds one message's data. The constructor sets the number, text, type, date, user type, name,
 * time, duration, read state and revoke fields, while sender name, title time, selection and
 * attachments start at defaults and are set afterwards. Every field except msgNo has a setter.
 */
package tw.com.ralderio.onehr1.data;

import com.lorderel.api.data.TalentData.FileData;

import java.util.ArrayList;

public class MessageUnit {

    /**
     * Values meant for userType; being strings, comparisons with userType must use equals, and
     * since they are not final they can be reassigned.
     */
    public static String USER_TYPE_RECEIVER = "receiver";
    public static String USER_TYPE_SENDER = "sender";
    private int msgNo;
    private String msg;
    private int msgType;
    private String date;
    private String userType;

    private String name;
    private String titleTime = "";
    private long time;
    private int duringTime;
    private int readed = 0;
    private String senderName = "";
    /**
     * Boxed Integer: the constructor autoboxes its int argument, but setRevokeMessageFlag accepts
     * null, after which getRevokeMessageFlag returns null.
     */
    private Integer revokeMessageFlag = 0;
    private String revokeName = "";
    private boolean isSelected = false;
    /**
     * Starts as an empty list. The getter returns this same list, so callers adding to it change
     * this message, and setAttachFilelist stores whatever reference it is given, null included.
     */
    private ArrayList<FileData> attachFilelist = new ArrayList<>();

    /**
     * Parameter order is msgNo, msg, msgType, date, userType, name, time, duringTime, readed,
     * revokeMessageFlag, revokeName; senderName and titleTime stay empty strings until set.
     */
    public MessageUnit(int msgNo, String msg, int msgType, String date, String userType, String name, long time, int duringTime, int readed, int revokeMessageFlag, String revokeName) {
        this.msgNo = msgNo;
        this.msg = msg;
        this.msgType = msgType;
        this.date = date;
        this.userType = userType;
        this.name = name;
        this.time = time;
        this.duringTime = duringTime;
        this.readed = readed;
        this.revokeMessageFlag = revokeMessageFlag;
        this.revokeName = revokeName;
    }

    public ArrayList<FileData> getAttachFilelist() {
        return attachFilelist;
    }

    public String getDate() {
        return date;
    }

    public int getDuringTime() {
        return duringTime;
    }

    public String getMsg() {
        return msg;
    }

    public int getMsgNo() {
        return msgNo;
    }

    public int getMsgType() {
        return msgType;
    }

    public String getName() {
        return name;
    }

    public int getReaded() {
        return readed;
    }

    public Integer getRevokeMessageFlag() {
        return revokeMessageFlag;
    }

    public String getRevokeName() {
        return revokeName;
    }

    public String getSenderName() {
        return senderName;
    }

    public long getTime() {
        return time;
    }

    public String getTitleTime() {
        return titleTime;
    }

    public String getUserType() {
        return userType;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setAttachFilelist(ArrayList<FileData> attachFilelist) {
        this.attachFilelist = attachFilelist;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDuringTime(int duringTime) {
        this.duringTime = duringTime;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setReaded(int readed) {
        this.readed = readed;
    }

    public void setRevokeMessageFlag(Integer revokeMessageFlag) {
        this.revokeMessageFlag = revokeMessageFlag;
    }

    public void setRevokeName(String revokeName) {
        this.revokeName = revokeName;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setTitleTime(String titleTime) {
        this.titleTime = titleTime;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }
}
