/*
 * Single-page request for resumes similar to one given by tNo and tGid. It has no page number, and
 * its page size defaults to 6 instead of 20, with tNo 0, role 1 and an empty tGid until set.
 */
package com.lorderel.api.data.TalentPost;

public class SimilarResumeSimplePost {
    private int tNo=0;
    private int tRole=1;
    private String tGid = "";
    private int PageSize=6;

    public int getPageSize() {
        return PageSize;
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

    public void setPageSize(int pageSize) {
        PageSize = pageSize;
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
