/*
 * Requests one page of results for a list of tNos under one role, with the same optional filters
 * as MatchListPost.
 */
package com.lorderel.api.data.TalentPost;

import java.io.Serializable;
import java.util.ArrayList;

public class SearchNoInfo implements Serializable {
    private int Page;
    private int PageSize;
    private ArrayList<Integer> tNos;
    private int tRole;
    private String tName;
    private int GoodMan;
    private int Pic;
    private int Memoir;
    private int Star;

    public SearchNoInfo(int page, ArrayList<Integer> tNos, int tRole) {
        Page = page;
        // Fixed at 20; only Page has a setter, so the page size cannot change after construction.
        PageSize = 20;
        this.tNos = tNos;
        this.tRole = tRole;
    }

    public int getPage() {
        return Page;
    }

    public int getPageSize() {
        return PageSize;
    }

    public int getRole() {
        return tRole;
    }

    public ArrayList<Integer> gettNos() {
        return tNos;
    }

    /**
     * Until this is called, tName stays null and the other filters stay 0.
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
}
