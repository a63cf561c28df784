/*
 * Holds one notice mail as parsed by Gson, with each field mapped from the JSON key named in its
 * @SerializedName, plus whatever BaseOutput adds. Code outside can only read it: there are getters
 * and no setters, and canReply() turns the integer flag into a boolean.
 */
package com.lorderel.api.data.TalentPost;

import com.lorderel.api.data.TalentData.FileData;
import com.lorderel.api.data.TalentData.ReplyInfo;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class NoticeMailInfo extends BaseOutput {
    /**
     * Gson leaves a list null when the response omits its key, so callers of the list getters
     * should expect null.
     */
    @SerializedName(value = "AttachFile")
    private ArrayList<FileData> attachFileList;
    @SerializedName(value = "BookingKind")
    private int bookingKind;
    @SerializedName(value = "BookingDate")
    private String bookingTime;
    @SerializedName(value = "Name")
    private String candidateName;
    @SerializedName(value = "UploadImg")
    private String candidatePhoto;
    @SerializedName(value = "UserReply")
    private ArrayList<ReplyInfo> candidateReplyList;
    @SerializedName(value = "Content")
    private String mailContent;
    @SerializedName(value = "MailNo")
    private int mailNo;
    @SerializedName(value = "MailType")
    private String mailType;
    @SerializedName(value = "MailTypeNo")
    private int mailTypeNo;
    @SerializedName(value = "NoticeDate")
    private String noticeDate;
    @SerializedName(value = "Position")
    private String noticePositionName;
    /**
     * The JSON key "eNo" lands here and is read back through getPositionNo, not through a getter
     * named after the field.
     */
    @SerializedName(value = "eNo")
    private int noticePositionNo;
    @SerializedName(value = "OrganReply")
    private ArrayList<ReplyInfo> organReplyList;
    /**
     * Returned as the raw int with no boolean conversion, unlike canReply.
     */
    @SerializedName(value = "Readed")
    private int readed;
    @SerializedName(value = "rNo")
    private int rNo;
    @SerializedName(value = "SnapShot")
    private String snapShot;
    /**
     * The key "tGid" maps to resumeGuid, and "tNo" and "tRole" map to resumeNo and resumeRole
     * below, so search for the JSON names when tracing server fields.
     */
    @SerializedName(value = "tGid")
    private String resumeGuid;
    @SerializedName(value = "tNo")
    private int resumeNo;
    @SerializedName(value = "tRole")
    private int resumeRole;
    /**
     * Read by canReply(); any value other than 1, including 0 when the key is absent, reads as
     * false.
     */
    @SerializedName(value = "CanReply")
    private int canReply;


    /**
     * Only the exact value 1 gives true; 2 or -1, for example, gives false.
     */
    public boolean canReply() {return canReply == 1;}

    public ArrayList<FileData> getAttachFileList() {
        return attachFileList;
    }

    public int getBookingKind() {
        return bookingKind;
    }

    public String getBookingTime() {
        return bookingTime;
    }

    public String getCandidateName() {
        return candidateName;
    }

    public String getCandidatePhoto() {
        return candidatePhoto;
    }

    public ArrayList<ReplyInfo> getCandidateReplyList() {
        return candidateReplyList;
    }

    public String getMailContent() {
        return mailContent;
    }

    public int getMailNo() {
        return mailNo;
    }

    public String getMailType() {
        return mailType;
    }

    public int getMailTypeNo() {
        return mailTypeNo;
    }

    public String getNoticeDate() {
        return noticeDate;
    }

    public String getNoticePositionName() {
        return noticePositionName;
    }

    public ArrayList<ReplyInfo> getOrganReplyList() {
        return organReplyList;
    }

    public int getPositionNo() {
        return noticePositionNo;
    }

    public int getReaded() {
        return readed;
    }

    public String getResumeGuid() {
        return resumeGuid;
    }

    public int getResumeNo() {
        return resumeNo;
    }

    public int getResumeRole() {
        return resumeRole;
    }

    public String getSnapShot() {
        return snapShot;
    }

    public int getrNo() {
        return rNo;
    }

}
