/*
 * Paging request holding a keyword, a page number and a page size. Page starts at 0.
 */
package com.lorderel.api.data.TalentPost;

public class BlockListPost {
    private String KeyWord;
    private int Page;
    /**
     * Defaults to 20, so an instance whose setPageSize is never called still carries 20.
     */
    private int PageSize = 20;

    public void setKeyWord(String keyWord) {
        this.KeyWord = keyWord;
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

    public void setPageSize(int pageSize) {
        this.PageSize = pageSize;
    }
}
