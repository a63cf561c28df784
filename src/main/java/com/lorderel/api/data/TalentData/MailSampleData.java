/*
 * Template mail record with a type, type name, name, subject, content and fixed content, plus
 * local flags for heading display and selection. Two templates are treated as the same when their
 * sNo and MailType match, so lists and sets match templates regardless of text or selection.
 * hashCode is derived from the same two numbers, so it stays consistent with equals.
 */
package com.lorderel.api.data.TalentData;

/**
 *儲存範本信資料
 */

public class MailSampleData {
    private int sNo;
    private int MailType;
    private String MailTypeName;
    private String Name;
    private String Subject;
    private String Content;
    private String FixContent;
    private boolean showTitle = false; //屬於領頭字
    private boolean isSelected = false;

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        // Classes are compared exactly, so an instance of a subclass never equals a plain
        // MailSampleData.
        if (getClass() != obj.getClass())
            return false;
        MailSampleData other = (MailSampleData) obj;
        // For example, sNo 5 with type 1 equals another sNo 5 with type 1 even when their subjects
        // or contents differ.
        if ((this.getsNo() == other.getsNo()) && (this.getMailType() == other.getMailType())) {
            return true;
        }
        return false;
    }

    public String getContent() {
        return Content;
    }

    public String getFixContent() {
        return FixContent;
    }

    public int getMailType() {
        return MailType;
    }

    public String getMailTypeName() {
        return MailTypeName;
    }

    public String getName() {
        return Name;
    }

    public String getSubject() {
        return Subject;
    }

    public int getsNo() {
        return sNo;
    }

    @Override
    public int hashCode() {
        // Adds the two keys: sNo 3 with type 2 and sNo 2 with type 3 both hash to 5 but are not
        // equal, which hashing allows.
        return getsNo() + getMailType();
    }

    public boolean isSelected() {
        return isSelected;
    }

    public boolean isShowTitle() {
        return showTitle;
    }

    public void setContent(String content) {
        Content = content;
    }

    public void setFixContent(String fixContent) {
        FixContent = fixContent;
    }

    public void setMailType(int mailType) {
        MailType = mailType;
    }

    public void setMailTypeName(String mailTypeName) {
        MailTypeName = mailTypeName;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setShowTitle(boolean showTitle) {
        this.showTitle = showTitle;
    }

    public void setSubject(String subject) {
        Subject = subject;
    }

    public void setsNo(int sNo) {
        this.sNo = sNo;
    }
}
