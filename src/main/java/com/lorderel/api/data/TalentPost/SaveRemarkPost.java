/*
 * Carries one remark to save: the resume identity fields, a KindNo and a Logs text, all with the
 * same defaults as RemarkPost.
 */
package com.lorderel.api.data.TalentPost;

public class SaveRemarkPost {
    private int tNo=0;
    private int tRole=1;
    private String tGid="";
    private int rNo=0;
    private int eNo=0;
    private int KindNo=0;
    private String Logs="";

    public int getKindNo() {
        return KindNo;
    }

    public void setKindNo(int kindNo) {
        KindNo = kindNo;
    }

    public void setLogs(String logs) {
        Logs = logs;
    }

    /**
     * Copies all five identity fields from the given RemarkPost and leaves KindNo and Logs
     * untouched, so it can be called before or after setKindNo and setLogs; a null argument throws
     * NullPointerException.
     */
    public void setResumeData(RemarkPost remarkPostData){
        tNo=remarkPostData.gettNo();
        tRole=remarkPostData.gettRole();
        tGid=remarkPostData.gettGid();
        rNo=remarkPostData.getrNo();
        eNo=remarkPostData.geteNo();
    }

    public void seteNo(int eNo) {
        this.eNo = eNo;
    }

    public void setrNo(int rNo) {
        this.rNo = rNo;
    }

    public void settGid(String tGid) {
        this.tGid = tGid;
    }

    public void settNo(int tNo) {
        this.tNo = tNo;
    }

    public void settRole(int tRole) {
        this.tRole = tRole;
    }
}
