/*
 * Extends BaseOutput with four contact strings, a name, a mail, a support mail and a telephone,
 * each read through a getter and null until filled.
 */
package com.lorderel.api.data.TalentPost;

public class ServiceInfoOutput extends BaseOutput {
    private String Mail;
    private String Name;
    private String SupportMail;
    private String Telephone;

    public String getMail() {
        return Mail;
    }

    public String getName() {
        return Name;
    }

    public String getSupportMail() {
        return SupportMail;
    }

    public String getTelephone() {
        return Telephone;
    }
}
