/*
 * Paging and filter request for a list. Every constructor sets eRole and Opened, and each longer
 * one adds Status, then either a keyword or the two sort values. No constructor sets Page or
 * PageSize, so both stay 0 until setPage and setPageSize are called. Keyword starts as "", the
 * sort values at 0 and groupFilter as an empty list.
 */
package com.lorderel.api.data.TalentPost;

import java.io.Serializable;
import java.util.ArrayList;

public class EmpPost implements Serializable {
    private int Page;
    private int PageSize;
    private int eRole;
    private int Opened;
    private int Status;
    private String Keyword = "";
    private int SortMode = 0;
    private int SortType = 0;
    private ArrayList<Integer> groupFilter = new ArrayList<>();

    /**
     * Status keeps its default of 0 with this constructor.
     */
    public EmpPost(int role, int opened) {
        this.eRole = role;
        this.Opened = opened;
    }

    public EmpPost(int role, int opened, int status) {
        this.eRole = role;
        this.Opened = opened;
        this.Status = status;
    }

    /**
     * Passing null replaces the initial empty string with null.
     */
    public EmpPost(int role, int opened, int status, String mKeyword) {
        this.eRole = role;
        this.Opened = opened;
        this.Status = status;
        this.Keyword = mKeyword;
    }

    /**
     * Keyword keeps its default of "" with this constructor.
     */
    public EmpPost(int role, int opened, int status, int sortMode, int sortType) {
        this.eRole = role;
        this.Opened = opened;
        this.Status = status;
        this.SortMode = sortMode;
        this.SortType = sortType;
    }

    public int getPage() {
        return Page;
    }

    public int getPageSize() {
        return PageSize;
    }

    public String getKeyword() {
        return Keyword;
    }

    public int getSortMode() {
        return SortMode;
    }

    public int getSortType() {
        return SortType;
    }

    /**
     * Returns the live list, so adding to it changes this request directly. setGroupFilter
     * replaces the list reference instead.
     */
    public ArrayList<Integer> getGroupFilter() {
        return groupFilter;
    }

    public void setPage(int page) {
        this.Page = page;
    }

    public void setPageSize(int pageSize) {
        PageSize = pageSize;
    }

    public void setKeyword(String mKeyword) {
        this.Keyword = mKeyword;
    }

    public void setSortMode(int sortMode) {
        this.SortMode = sortMode;
    }

    public void setSortType(int sortType) {
        this.SortType = sortType;
    }

    public void setGroupFilter(ArrayList<Integer> groupFilter) {
        this.groupFilter = groupFilter;
    }
}
