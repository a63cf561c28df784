package com.lorderel.api.data.TalentPost;

public class BookDataEditPost {
    private String Mail;
    private String Name;

    public String getMail() {
        return Mail;
    }

    public void setMail(String mail) {
        this.Mail = mail;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        this.Name = name;
    }
}
