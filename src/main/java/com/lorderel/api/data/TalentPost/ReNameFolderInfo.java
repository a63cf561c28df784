/*
 * Carries a folder number with its new and old names, all fixed by the constructor.
 */
package com.lorderel.api.data.TalentPost;

public class ReNameFolderInfo {
    private int TagNo;
    private String TagName;
    private String OldTagName;

    public ReNameFolderInfo(int tagNo, String tagName, String oldTagName) {
        this.TagNo = tagNo;
        this.TagName = tagName;
        this.OldTagName = oldTagName;
    }
}
