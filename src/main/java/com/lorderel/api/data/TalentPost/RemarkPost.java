/*
 * Identifies one resume for remark requests by tNo, tRole, tGid, rNo and eNo, and feeds
 * SaveRemarkPost.setResumeData, which copies all five.
 */
package com.lorderel.api.data.TalentPost;

public class RemarkPost {
    /**
     * These defaults apply wherever a constructor leaves a field unset: tRole 1, tGid empty, and
     * the numbers 0.
     */
    private int tNo=0;
    private int tRole=1;
    private String tGid="";
    private int rNo=0;
    private int eNo=0;

    public RemarkPost(int tNo, int tRole, String tGid, int rNo, int eNo) {
        this.tNo = tNo;
        this.tRole = tRole;
        this.tGid = tGid;
        this.rNo = rNo;
        this.eNo = eNo;
    }

    /**
     * Leaves rNo and eNo at 0; for example, new RemarkPost(5, 2, g) gives tNo 5, tRole 2, tGid g,
     * rNo 0 and eNo 0.
     */
    public RemarkPost(int tNo, int tRole, String tGid) {
        this.tNo = tNo;
        this.tRole = tRole;
        this.tGid = tGid;
    }


    public RemarkPost() {

    }


    public int geteNo() {
        return eNo;
    }

    public int getrNo() {
        return rNo;
    }

    public String gettGid() {
        return tGid;
    }

    public int gettNo() {
        return tNo;
    }

    public int gettRole() {
        return tRole;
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
