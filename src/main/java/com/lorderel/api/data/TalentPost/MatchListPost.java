/*
 * Requests a page of matches for a given role and eNo, with optional filters set afterwards
 * through setFilterCondition.
 */
package com.lorderel.api.data.TalentPost;

import java.io.Serializable;

public class MatchListPost implements Serializable{
    private int Page;
    private int PageSize;
    private int eRole;
    private int eNo;
    /**
     * Fixed at -1; nothing in this class changes it.
     */
    private int uDate = -1;
    private String tName;
    private int GoodMan;
    private int Pic;
    private int Memoir;
    private int Star;

    public MatchListPost(int page, int pageSize, int eRole, int eNo) {
        Page = page;
        PageSize = pageSize;
        this.eRole = eRole;
        this.eNo = eNo;
    }

    /**
     * Until this is called, tName stays null and the four int filters stay 0.
     */
    public void setFilterCondition(String tName, int goodMan, int pic, int memoir, int star) {
        this.tName = tName;
        GoodMan = goodMan;
        Pic = pic;
        Memoir = memoir;
        Star = star;
    }

    public void setPage(int page) {
        Page = page;
    }

    public void setPageSize(int pageSize) {
        PageSize = pageSize;
    }
}
