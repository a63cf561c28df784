package com.lorderel.api.data.TalentData.search;

import com.lorderel.api.data.TalentPost.SearchNoInfo;

/**
 * A search by resume number, kept in the search history: the text shown and the request.
 */
public class SearchNoRecord {
    private String Record;
    private SearchNoInfo Post;
    private String Type;

    public SearchNoRecord(String record, SearchNoInfo post) {
        this.Record = record;
        this.Post = post;
    }

    public String getRecord() {
        return Record;
    }

    public SearchNoInfo getPost() {
        return Post;
    }

    public String getType() {
        return Type;
    }

    public void setType(String type) {
        this.Type = type;
    }
}
