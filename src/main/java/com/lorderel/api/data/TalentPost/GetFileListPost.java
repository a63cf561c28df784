/*
 * Holds a keyword plus page and page size, each with a getter and setter; Page and PageSize stay 0
 * and Keyword null until set.
 */
package com.lorderel.api.data.TalentPost;

public class GetFileListPost {
    private String Keyword;
    private int Page;
    private int PageSize;

    public String getKeyword() {
        return Keyword;
    }

    public int getPage() {
        return Page;
    }

    public int getPageSize() {
        return PageSize;
    }

    public void setKeyword(String keyword) {
        this.Keyword = keyword;
    }

    public void setPage(int page) {
        this.Page = page;
    }

    public void setPageSize(int pageSize) {
        this.PageSize = pageSize;
    }
}
