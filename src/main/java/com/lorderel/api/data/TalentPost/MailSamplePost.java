/*
 * Requests one page of mail samples; Page starts at 0, and PageSize stays at 300 because it has no
 * setter.
 */
package com.lorderel.api.data.TalentPost;

public class MailSamplePost {
    private int Page;
    private int PageSize = 300;

    public int getPage() {
        return Page;
    }

    public int getPageSize() {
        return PageSize;
    }

    public void setPage(int page) {
        Page = page;
    }
}
