/*
 * Takes page size before page in its constructor, unlike MatchInfoPost and FolderPageInfo.
 */
package com.lorderel.api.data.TalentPost;

public class VipScheduleLogPost {
    private int PageSize;
    private int Page;

    public VipScheduleLogPost(int pageSize, int page) {
        this.PageSize = pageSize;
        this.Page = page;
    }
}
