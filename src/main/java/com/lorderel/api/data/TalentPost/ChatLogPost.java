/*
 * Request for chat log data, holding actionType, talentNo and the paging values. Companion offers
 * two ready-made forms of the request. Each field is written under the JSON key given by
 * SerializedName.
 */
package com.lorderel.api.data.TalentPost;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ChatLogPost implements Serializable {

    @SerializedName("actionType")
    private int actionType;

    @SerializedName("talentNo")
    private int talentNo;

    /**
     * The keys "Page" and "PageSize" are capitalised while "actionType" and "talentNo" are not, so
     * each key must stay exactly as written here.
     */
    @SerializedName("Page")
    private int page;

    @SerializedName("PageSize")
    private int pageSize;

    public ChatLogPost(int actionType, int talentNo, int page, int pageSize) {
        this.actionType = actionType;
        this.talentNo = talentNo;
        this.page = page;
        this.pageSize = pageSize;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    /**
     * getList builds actionType 1 with talentNo 0 and the paging the caller gives. getUser builds
     * actionType 2 for one talent number, fixed to page 1 with 20 items per page.
     */
    public static final class Companion {
        public static ChatLogPost getList(int mPage, int mPageSize) {
            return new ChatLogPost(1, 0, mPage, mPageSize);
        }
        public static ChatLogPost getUser(int mPno) {
            return new ChatLogPost(2, mPno, 1, 20);
        }
    }
}
