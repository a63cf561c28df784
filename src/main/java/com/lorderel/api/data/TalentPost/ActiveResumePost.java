/*
 * Request for a page of resumes. The constructor takes the page, the page size and eNo.
 * setFilterCondition sets the twelve filter fields in one call, and setPage moves to another page
 * without touching the filters.
 */
package com.lorderel.api.data.TalentPost;

import java.io.Serializable;

public class ActiveResumePost implements Serializable {
    private int Page;
    private int PageSize;
    private int eNo;
    private int view = 0;
    private String SearchTalent;
    private int GoodMan = 0;
    private int Pic = 0;
    private int Memoir = 0;
    private int Star = 0;
    private String DateS;
    private String DateE;
    /**
     * No method in the class assigns ReplyTime or Orderby, so both keep their initial value of 0
     * in every request.
     */
    private int ReplyTime = 0;
    private int CorpStaff;
    private int Certify;
    private int Orderby = 0;
    private int Lang;
    private int National;

    public ActiveResumePost(int mPage, int mPageSize, int mENo) {
        this.Page = mPage;
        this.PageSize = mPageSize;
        this.eNo = mENo;
    }

    public int getNational() {
        return National;
    }

    /**
     * Overwrites all twelve filter fields at once, so a caller changing one filter must pass the
     * current values for the other eleven. The string arguments are stored as given, null
     * included. viewFlag is stored in the field named view.
     */
    public void setFilterCondition(int viewFlag, String searchTalent, int goodMan,
                                   int pic, int memoir, int star, String dateS, String dateE,
                                   int corpStaff, int certify, int lang, int national) {
        this.view = viewFlag;
        this.SearchTalent = searchTalent;
        this.GoodMan = goodMan;
        this.Pic = pic;
        this.Memoir = memoir;
        this.Star = star;
        this.DateS = dateS;
        this.DateE = dateE;
        this.CorpStaff = corpStaff;
        this.Certify = certify;
        this.Lang = lang;
        this.National = national;
    }

    public void setNational(int national) {
        National = national;
    }

    public void setPage(int page) {
        Page = page;
    }
}
