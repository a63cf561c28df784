package com.lorderel.api.data.TalentPost;

/**
 * Removes resumes from one tracking folder: the folder entries' rNo values, comma-separated, and
 * the folder's TagNo.
 */
public class ResumeTagDeletePost {
    private String rNos;
    private int TagNo;

    public ResumeTagDeletePost(String rNos, int tagNo) {
        this.rNos = rNos;
        this.TagNo = tagNo;
    }
}
