/*
 * Extends BaseOutput with a HasTags list of strings and a Tags list of TagInfo, both starting as
 * empty lists rather than null.
 */
package com.lorderel.api.data.TalentPost;

import java.util.ArrayList;

public class TagListOutput extends BaseOutput {
    private ArrayList<String> HasTags = new ArrayList<>();
    private ArrayList<TagInfo> Tags = new ArrayList<>();

    public ArrayList<String> getHasTags() {
        return HasTags;
    }

    public ArrayList<TagInfo> getTags() {
        return Tags;
    }
}
