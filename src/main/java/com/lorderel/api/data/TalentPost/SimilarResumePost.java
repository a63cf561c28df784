/*
 * Paging request for resumes similar to one given by tNo and tGid. It defaults to page 1, page
 * size 20, tNo 0, role 1 and an empty tGid, so a fresh instance asks for the first twenty results.
 * Serializable lets it be passed whole between components.
 */
package com.lorderel.api.data.TalentPost;

import java.io.Serializable;

public class SimilarResumePost implements Serializable {
    private int Page=1;
    private int PageSize=20;
    private int tNo=0;
    private int tRole=1;
    private String tGid = "";

    public int getPage() {
        return Page;
    }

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

    public void setPage(int page) {
        Page = page;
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
