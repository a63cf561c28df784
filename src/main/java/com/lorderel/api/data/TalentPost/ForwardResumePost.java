/*
 * Repeats ForwardLayoutPost's five fields and adds a sender number, a message, a resume type and
 * the recipient's email and name. Only EmpNo, ForwardMsg and ResumeType have getters; the
 * recipient and resume fields can only be written through setters.
 */
package com.lorderel.api.data.TalentPost;

public class ForwardResumePost {
    private int EmpNo;
    private String ForwardMsg;
    /**
     * An int here, while ForwardLayoutOutput holds ResumeType as a string array; they are separate
     * fields and nothing in these classes converts between them.
     */
    private int ResumeType;
    private String ToEmail;
    private String ToName;
    private String rNos;
    private String tGids;
    private int tKind;
    private String tNos;
    private String tRoles;

    public int getEmpNo() {
        return EmpNo;
    }

    public void setEmpNo(int empNo) {
        this.EmpNo = empNo;
    }

    public String getForwardMsg() {
        return ForwardMsg;
    }

    public void setForwardMsg(String forwardMsg) {
        this.ForwardMsg = forwardMsg;
    }

    public int getResumeType() {
        return ResumeType;
    }

    public void setResumeType(int resumeType) {
        this.ResumeType = resumeType;
    }

    public void setToEmail(String toEmail) {
        this.ToEmail = toEmail;
    }

    public void setToName(String toName) {
        this.ToName = toName;
    }

    public void setrNos(String rNos) {
        this.rNos = rNos;
    }

    public void settGids(String tGids) {
        this.tGids = tGids;
    }

    public void settKind(int tKind) {
        this.tKind = tKind;
    }

    public void settNos(String tNos) {
        this.tNos = tNos;
    }

    public void settRoles(String tRoles) {
        this.tRoles = tRoles;
    }
}
