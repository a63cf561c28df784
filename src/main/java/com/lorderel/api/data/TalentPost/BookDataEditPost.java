/*
 * Holds a name, a mail string and an sNo. sNo has a setter but no getter, and it stays 0 unless
 * setsNo is called.
 */
package com.lorderel.api.data.TalentPost;

public class BookDataEditPost {
    private String Mail;
    private String Name;
    private int sNo;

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

    public void setsNo(int sNo) {
        this.sNo = sNo;
    }
}
