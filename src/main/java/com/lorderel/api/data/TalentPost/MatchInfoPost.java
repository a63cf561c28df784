/*
 * Carries page, page size and eRole, all fixed in the constructor with no accessors afterwards.
 */
package com.lorderel.api.data.TalentPost;

public class MatchInfoPost {
    private int Page;
    private int PageSize;
    private int eRole;

    public MatchInfoPost(int page, int pageSize, int eRole) {
        this.Page = page;
        this.PageSize = pageSize;
        this.eRole = eRole;
    }
}
