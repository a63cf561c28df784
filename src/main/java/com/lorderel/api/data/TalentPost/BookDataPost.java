/*
 * Write-only pair of a Mail and a Name string; nothing here reads them back.
 */
package com.lorderel.api.data.TalentPost;

public class BookDataPost {
    private String Mail;
    private String Name;

    public void setMail(String mail) {
        this.Mail = mail;
    }

    public void setName(String name) {
        this.Name = name;
    }
}
