/*
 * Models the detail of one job mail thread as Gson maps it from JSON. It holds company and
 * position identifiers and status flags, a list of Mail messages and a list of Attach files.
 * Fields without @SerializedName map to JSON keys spelled exactly like the field names, capitals
 * included. On the outer class only the VIP flag and the mail ID have setters; everything else is
 * read back as parsed.
 */
package com.lorderel.api.data.JobData;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class JobMailDetailData extends ExtensionData implements Serializable {
    private String MailID;
    private String CompanyName;
    private String CompanyID;
    private String CompanyLogo;
    private String PositionName;
    private String PositionID;
    private String MailTypeName;
    private String MailTypeNo;
    private boolean CompanyStatus;
    private boolean PositionStatus;
    private boolean OB;
    private String BookingDate;
    private String topicMessage;
    /**
     * The annotation repeats the field name, so the JSON key "CloseVIPCanUse" stays fixed even if
     * the Java field is later renamed.
     */
    @SerializedName("CloseVIPCanUse")
    private boolean CloseVIPCanUse;
    /**
     * With no annotation, the JSON key is "isApplyAvailable", "is" prefix included; the getter of
     * the same name returns it.
     */
    private boolean isApplyAvailable;

    /**
     * mailList and attachList are not set by the constructor, so they stay null when the response
     * lacks "Mail" or "Attach"; callers must null-check before iterating.
     */
    @SerializedName("Mail")
    private ArrayList<Mail> mailList;

    @SerializedName("Attach")
    private ArrayList<Attach> attachList;

    /**
     * Attach is a static nested class, so it can be built on its own with the three-argument
     * constructor; it has no no-arg constructor.
     */
    public static class Attach implements Serializable {
        private String AttachName;
        private String FileName;
        private String FileUrl;

        public Attach(String attachName, String filename, String fileUrl) {
            this.AttachName = attachName;
            this.FileName = filename;
            this.FileUrl = fileUrl;
        }

        public String getAttachName() {
            return AttachName;
        }

        public String getFileName() {
            return FileName;
        }

        public String getFileUrl() {
            return FileUrl;
        }

        public void setAttachName(String attachName) {
            AttachName = attachName;
        }

        public void setFileName(String fileName) {
            FileName = fileName;
        }

        public void setFileUrl(String fileUrl) {
            FileUrl = fileUrl;
        }
    }

    /**
     * Mail is a non-static inner class, so each instance keeps a reference to its enclosing
     * JobMailDetailData, and code that creates one needs an outer instance, as in outer.new
     * Mail().
     */
    public class Mail implements Serializable {
        private String MailUser;
        private int MailUserNo;
        private String MailContent;
        private String MailDate;
        /**
         * ReplyWishMessage is the only Mail field with a setter, so it can be changed after
         * parsing while the other message fields stay as received.
         */
        private int ReplyWishMessage;

        public Mail() {
            MailUser = "";
            MailUserNo = 0;
            MailContent = "";
            MailDate = "";
            ReplyWishMessage = 0;
        }

        public String getMailContent() {
            return MailContent;
        }

        public String getMailDate() {
            return MailDate;
        }

        public String getMailUser() {
            return MailUser;
        }

        public int getMailUserNo() {
            return MailUserNo;
        }

        public int getReplyWishMessage() {
            return ReplyWishMessage;
        }

        public void setReplyWishMessage(int replyWishMessage) {
            ReplyWishMessage = replyWishMessage;
        }
    }

    /**
     * Gson calls this no-arg constructor before filling fields, so any string key missing from the
     * JSON reads as "" instead of null, and missing flags read as false.
     */
    public JobMailDetailData() {
        MailID = "";
        CompanyName = "";
        CompanyID = "";
        CompanyLogo = "";
        PositionName = "";
        PositionID = "";
        MailTypeName = "";
        MailTypeNo = "";
        CompanyStatus = false;
        PositionStatus = false;
        OB = false;
        BookingDate = "";
        CloseVIPCanUse = false;
        isApplyAvailable = false;
        topicMessage = "";
    }

    public ArrayList<Attach> getAttachList() {
        return attachList;
    }

    public String getBookingDate() {
        return BookingDate;
    }

    public String getCompanyID() {
        return CompanyID;
    }

    public String getCompanyLogo() {
        return CompanyLogo;
    }

    public String getCompanyName() {
        return CompanyName;
    }

    public String getMailID() {
        return MailID;
    }

    public ArrayList<Mail> getMailList() {
        return mailList;
    }

    public String getMailTypeName() {
        return MailTypeName;
    }

    public String getMailTypeNo() {
        return MailTypeNo;
    }

    public String getPositionID() {
        return PositionID;
    }

    public String getPositionName() {
        return PositionName;
    }

    public String getTopicMessage() {
        return topicMessage;
    }

    public boolean isApplyAvailable() {
        return isApplyAvailable;
    }

    public boolean isCloseVIPCanUse() {
        return CloseVIPCanUse;
    }

    public boolean isCompanyStatus() {
        return CompanyStatus;
    }

    public boolean isOB() {
        return OB;
    }

    public boolean isPositionStatus() {
        return PositionStatus;
    }

    public void setCloseVIPCanUse(boolean closeVIPCanUse) {
        CloseVIPCanUse = closeVIPCanUse;
    }

    public void setMailID(String mailID) {
        this.MailID = mailID;
    }
}
