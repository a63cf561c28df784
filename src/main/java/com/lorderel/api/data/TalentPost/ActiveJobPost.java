/*
 * Paging request for one page of items. It carries the page number, the page size, an opened value
 * and the eRole value. The constructor sets every field except the page size.
 */
package com.lorderel.api.data.TalentPost;

import java.io.Serializable;

public class ActiveJobPost implements Serializable {
    private int Page;
    /**
     * The constructor never sets this field, so a request asks for 20 items until setPageSize
     * changes it.
     */
    private int PageSize = 20;
    private int opened;
    private int eRole;

    public ActiveJobPost(int mPage, int mRole, int opened) {
        this.Page = mPage;
        this.eRole = mRole;
        this.opened = opened;
    }

    public int getOpened() {
        return opened;
    }

    public int getPage() {
        return Page;
    }

    public int getPageSize() {
        return PageSize;
    }

    public int geteRole() {
        return eRole;
    }

    public void setOpened(int opened) {
        this.opened = opened;
    }

    public void setPage(int page) {
        Page = page;
    }

    public void setPageSize(int pageSize) {
        PageSize = pageSize;
    }

    public void seteRole(int eRole) {
        this.eRole = eRole;
    }
}
