package com.lorderel.api.data.TalentPost;

public class EditMailSamplePost {
    private String Content;
    private int MailType;
    private String Name;
    private String Subject;
    private int sNo;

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
