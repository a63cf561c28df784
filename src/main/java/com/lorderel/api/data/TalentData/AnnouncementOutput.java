/*
 * Extends BaseOutput with a NewsData list that starts empty, so a newly constructed instance
 * returns a list rather than null.
 */
package com.lorderel.api.data.TalentData;

import com.lorderel.api.data.TalentPost.BaseOutput;
import java.util.ArrayList;

public class AnnouncementOutput extends BaseOutput {
    private ArrayList<NewsData> NewsDatas = new ArrayList<>();

    public ArrayList<NewsData> getNewsDatas() {
        return NewsDatas;
    }
}
