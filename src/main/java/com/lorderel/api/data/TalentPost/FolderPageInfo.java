/*
 * The constructor sets the page, page size and folder number; setFilterCondition later replaces
 * all five filter values in one call. Page alone can change afterwards, for moving between pages,
 * and the filter fields have no getters.
 */
package com.lorderel.api.data.TalentPost;

/**
 * Request for one page of a folder's resumes, with the list filter.
 */
public class FolderPageInfo {
    private int Page;
    private int PageSize;
    private int TagNo;
    private int View;
    /**
     * tName and both dates start empty, and View and GoodMan at 0, so without setFilterCondition
     * the request holds blank filter text rather than null.
     */
    private String tName = "";
    private int GoodMan;
    private String DateS = "";
    private String DateE = "";

    public FolderPageInfo(int page, int pageSize, int tagNo) {
        this.Page = page;
        this.PageSize = pageSize;
        this.TagNo = tagNo;
    }

    public int getPage() {
        return Page;
    }

    public void setPage(int page) {
        this.Page = page;
    }

    public int getPageSize() {
        return PageSize;
    }

    public int getTagNo() {
        return TagNo;
    }

    /**
     * Overwrites every filter field at once, so passing null for a string replaces its empty
     * default with null.
     */
    public void setFilterCondition(int view, String tName, int goodMan, String dateS, String dateE) {
        this.View = view;
        this.tName = tName;
        this.GoodMan = goodMan;
        this.DateS = dateS;
        this.DateE = dateE;
    }
}
