/*
 * Paging request for a visit list. The constructor fixes page, size, role, number and starting
 * view, and setFilterCondition adds a name search and a date range. Only the page number has a
 * getter and a setter, so the other fields are meant to be read when the object is serialized.
 */
package com.lorderel.api.data.TalentPost;

import java.io.Serializable;

public class VisitListPost implements Serializable {
    private int Page;
    private int PageSize;
    private int eRole;
    private int eNo;
    private int view;
    private String SearchTalent;
    private String DateS;
    private String DateE;

    /**
     * The search name and both dates stay null until setFilterCondition runs.
     */
    public VisitListPost(int page, int pageSize, int eRole, int eNo, int defultView) {
        this.Page = page;
        this.PageSize = pageSize;
        this.eRole = eRole;
        this.eNo = eNo;
        this.view = defultView;

    }

    public int getPage() {
        return Page;
    }

    /**
     * Replaces the view given to the constructor as well as the three filter strings. Passing null
     * for any of them clears that filter again.
     */
    public void setFilterCondition(int viewPoint, String name, String tStartTime, String tEndTime){
        view = viewPoint;
        SearchTalent = name;
        DateS = tStartTime;
        DateE = tEndTime;
    }
    public void setPage(int page) {
        Page = page;
    }
}
