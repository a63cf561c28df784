/*
 * Holds a kind code with its reason text, a date string, a job name, three contact strings and
 * four identifier fields. Most fields have both getter and setter, so a form can fill the object
 * and read values back. ResumeGuid and eNo are the exceptions, with setters only.
 */
package com.lorderel.api.data.TalentPost;

public class NewMissPost {
    private int BlackKind;
    private String BlackWhy;
    /**
     * Kept as a String, so its format is whatever the caller supplies; the class does not parse or
     * check it.
     */
    private String DateAbsence;
    private String EmpName;
    private String ResumeGuid;
    private int eNo;
    private String oEmail;
    private String oName;
    private String oTel;
    private int tNo;
    private int tRole;

    public String getDateAbsence() {
        return DateAbsence;
    }

    public void setDateAbsence(String dateAbsence) {
        this.DateAbsence = dateAbsence;
    }

    public String getEmpName() {
        return EmpName;
    }

    public void setEmpName(String empName) {
        this.EmpName = empName;
    }

    /**
     * With no getter for ResumeGuid or eNo, a value set here cannot be read back from this object.
     */
    public void setResumeGuid(String resumeGuid) {
        this.ResumeGuid = resumeGuid;
    }

    public void seteNo(int eNo) {
        this.eNo = eNo;
    }

    public String getoEmail() {
        return oEmail;
    }

    public void setoEmail(String oEmail) {
        this.oEmail = oEmail;
    }

    public String getoName() {
        return oName;
    }

    public void setoName(String oName) {
        this.oName = oName;
    }

    public String getoTel() {
        return oTel;
    }

    public void setoTel(String oTel) {
        this.oTel = oTel;
    }

    public int getBlackKind() {
        return BlackKind;
    }

    public void setBlackKind(int blackKind) {
        this.BlackKind = blackKind;
    }

    public String getBlackWhy() {
        return BlackWhy;
    }

    public void setBlackWhy(String blackWhy) {
        this.BlackWhy = blackWhy;
    }

    public int gettNo() {
        return tNo;
    }

    public void settNo(int tNo) {
        this.tNo = tNo;
    }

    public int gettRole() {
        return tRole;
    }

    public void settRole(int tRole) {
        this.tRole = tRole;
    }
}
