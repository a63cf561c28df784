/*
 * Request body for sending a notice mail, filled through setters and written as JSON under the
 * keys named in each @SerializedName. It carries the subject, body, sender, recipients, CC list
 * and attachment numbers. It also carries booking details: kind, kind text, time, interview
 * address, and reply and link flags. Recipients come either as one MailReceiverData or from a list
 * of NoticeMailReceiver, each unwrapped to its receiver data. Either way the previous recipient
 * list is replaced, not extended.
 */
package com.lorderel.api.data.TalentPost;

import com.lorderel.api.data.TalentData.mail.CCUser;
import com.lorderel.api.data.TalentData.MailReceiverData;
import com.lorderel.api.data.TalentData.MailSenderData;
import com.lorderel.api.data.TalentData.NoticeMailReceiver;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class SendNoticeMailPost implements Serializable{
    @SerializedName(value = "Subject")
    private String subject="";
    @SerializedName(value = "FromUser")
    private MailSenderData mailSenderData;
    @SerializedName(value = "ToUsers")
    private ArrayList<MailReceiverData> mailReceiverDataList;
    @SerializedName(value = "Content")
    private String content="";
    @SerializedName(value = "AttFileNos")
    private ArrayList<Integer> AttFileNos;
    /**
     * Sent under the key eNos as a plain string, not a number or a list.
     */
    @SerializedName(value = "eNos")
    private String jobNo="";
    @SerializedName(value = "BookingKind")
    private int bookingKind;
    /**
     * The booking time goes out under the key BookingDate.
     */
    @SerializedName(value = "BookingDate")
    private String bookingTime="";
    @SerializedName(value = "BookingKindText")
    private String bookingKindName="";
    @SerializedName(value = "CCUsers")
    private ArrayList<CCUser> ccUserList;
    @SerializedName(value = "mailType")
    private int mailType;
    /**
     * A plain int under the key MoreIntroLink; nothing here limits it to 0 or 1.
     */
    @SerializedName(value = "MoreIntroLink")
    private int isViewMoreJobLink;
    @SerializedName(value = "interViewAddress")
    private String interViewAddress="";
    @SerializedName(value = "ifReply")
    private int ifReply;
    public SendNoticeMailPost() {
    }

    public ArrayList<Integer> getAttFileNos() {
        return AttFileNos;
    }

    public int getBookingKind() {
        return bookingKind;
    }

    public String getBookingKindName() {
        return bookingKindName;
    }

    public String getBookingTime() {
        return bookingTime;
    }

    public ArrayList<CCUser> getCcUserList() {
        return ccUserList;
    }

    public String getContent() {
        return content;
    }

    public int getIfReply() {
        return ifReply;
    }

    public String getInterViewAddress() {
        return interViewAddress;
    }

    public int getIsViewMoreJobLink() {
        return isViewMoreJobLink;
    }

    public String getJobNo() {
        return jobNo;
    }

    public ArrayList<MailReceiverData> getMailReceiverDataList() {
        return mailReceiverDataList;
    }

    public MailSenderData getMailSenderData() {
        return mailSenderData;
    }

    public int getMailType() {
        return mailType;
    }

    public String getSubject() {
        return subject;
    }
    /**
     * Keeps the caller's list object itself, so later changes to that list show up in this post.
     */
    public void setAttFileNos(ArrayList<Integer> AttFileNos) {
        this.AttFileNos = AttFileNos;
    }

    public void setBookingKind(int bookingKind) {
        this.bookingKind = bookingKind;
    }

    public void setBookingKindName(String bookingKindName) {
        this.bookingKindName = bookingKindName;
    }

    public void setBookingTime(String bookingTime) {
        this.bookingTime = bookingTime;
    }

    public void setCcUserList(ArrayList<CCUser> ccUserList) {
        this.ccUserList = ccUserList;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setIfReply(int ifReply) {
        this.ifReply = ifReply;
    }

    public void setInterViewAddress(String interViewAddress) {
        this.interViewAddress = interViewAddress;
    }

    public void setIsViewMoreJobLink(int isViewMoreJobLink) {
        this.isViewMoreJobLink = isViewMoreJobLink;
    }

    public void setJobNo(String jobNo) {
        this.jobNo = jobNo;
    }

    public void setMailSenderData(MailSenderData mailSenderData) {
        this.mailSenderData = mailSenderData;
    }

    public void setMailType(int mailType) {
        this.mailType = mailType;
    }

    /**
     * Makes a new one-element list. Any receivers set before are dropped; for example, after
     * setReceiverDatalist with three receivers, this call leaves exactly one.
     */
    public void setReceiverData(MailReceiverData mailReceiverData) {
        mailReceiverDataList = new ArrayList<>();
        mailReceiverDataList.add(mailReceiverData);
    }
    /**
     * Builds a new list in input order from each receiver's getReceiverData(). Duplicates are
     * kept, an empty input gives an empty list, and a null input throws NullPointerException in
     * the loop.
     */
    public void setReceiverDatalist(ArrayList<NoticeMailReceiver> mailReceiverList) {
        mailReceiverDataList = new ArrayList<>();
        for(NoticeMailReceiver receivers : mailReceiverList){
            mailReceiverDataList.add(receivers.getReceiverData());
        }
    }


    public void setSubject(String subject) {
        this.subject = subject;
    }

}
