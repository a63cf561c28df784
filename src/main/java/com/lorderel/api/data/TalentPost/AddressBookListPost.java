/*
 * Paging request holding a keyword, a page and a page size. Only Page has a getter, and PageSize
 * stays 0 unless setPageSize is called.
 */
package com.lorderel.api.data.TalentPost;

public class AddressBookListPost {
    private String KeyWord;
    private int Page;
    private int PageSize;

    public void setKeyWord(String keyWord) {
        this.KeyWord = keyWord;
    }

    public int getPage() {
        return Page;
    }

    public void setPage(int page) {
        this.Page = page;
    }

    public void setPageSize(int pageSize) {
        this.PageSize = pageSize;
    }
}
