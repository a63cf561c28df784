/*
 * Write-only holder of an int SetType and three user strings: uID, uEmail and uMobile. Nothing in
 * the class reads them back, and any field left unset stays 0 or null.
 */
package com.lorderel.api.data.TalentData;

public class ResetAccPost {
    private int SetType;
    private String uEmail;
    private String uID;
    private String uMobile;

    public void setSetType(int setType) {
        this.SetType = setType;
    }

    public void setuEmail(String uEmail) {
        this.uEmail = uEmail;
    }

    public void setuID(String uID) {
        this.uID = uID;
    }

    public void setuMobile(String uMobile) {
        this.uMobile = uMobile;
    }
}
