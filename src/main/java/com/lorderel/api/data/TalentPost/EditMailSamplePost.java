/*
 * Holds a template's name, subject, content and integer type, each with a getter and setter, plus
 * an sNo that can be set but not read back.
 */
package com.lorderel.api.data.TalentPost;

public class EditMailSamplePost {
    /**
     * Content starts as an empty string and MailType as -1, so getters on a fresh instance return
     * these rather than null or 0.
     */
    private String Content = "";
    private int MailType = -1;
    private String Name;
    private String Subject;
    private int sNo;

    public String getContent() {
        return Content;
    }

    public int getMailType() {
        return MailType;
    }

    public String getName() {
        return Name;
    }

    public String getSubject() {
        return Subject;
    }

    public void setContent(String content) {
        this.Content = content;
    }

    public void setMailType(int mailType) {
        this.MailType = mailType;
    }

    public void setName(String name) {
        this.Name = name;
    }

    public void setSubject(String subject) {
        this.Subject = subject;
    }

    public void setsNo(int sNo) {
        this.sNo = sNo;
    }
}
