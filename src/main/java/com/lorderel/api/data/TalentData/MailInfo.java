/*
 * One entry in the list of contact mail replies. Its capitalized field names match the JSON keys,
 * so Gson binds them by name. It adds local state (an unread count, selection and a
 * first-in-layout flag), and isCandidateReply decides whether the talent has answered from the
 * reply date alone.
 */
package com.lorderel.api.data.TalentData;

import java.io.Serializable;

/**
 * 儲存郵件回覆清單的資料結構
 */
public class MailInfo implements Serializable {
    private String Name;
    private String NoticeDate;
    private String ReplyDate;
    private String Position;
    private int MailNo;
    private String UploadImg;
    private String Content;
    private String LastStatus;
    private String MailType;

    /**
     * The unread count is a boxed Integer starting at 0; setoNoRead can store any value, null
     * included.
     */
    private Integer oNoRead = 0;
    private boolean isSelected = false;
    /**
     * Marks the entry drawn first in a layout; it starts false and changes only through
     * setLayout_first.
     */
    private boolean layout_first = false;

    public String getContent() {
        return Content;
    }

    public String getLastStatus() {
        return LastStatus;
    }

    public int getMailNo() {
        return MailNo;
    }

    public String getMailType() {
        return MailType;
    }

    public String getName() {
        return Name;
    }

    public String getNoticeDate() {
        return NoticeDate;
    }

    public String getPosition() {
        return Position;
    }

    public String getReplyDate() {
        return ReplyDate;
    }

    public String getUploadImg() {
        return UploadImg;
    }

    public Integer getoNoRead() {
        return oNoRead;
    }

    public boolean isCandidateReply() {
        // ReplyDate must be non-null here. An empty string means no reply and gives false, while
        // any date text, for example "2020/01/01", gives true.
        return !getReplyDate().isEmpty();//有回復表示人才有回應
    }

    public boolean isLayout_first() {
        return layout_first;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setLayout_first(boolean layout_first) {
        this.layout_first = layout_first;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setoNoRead(Integer oNoRead) {
        this.oNoRead = oNoRead;
    }
}
