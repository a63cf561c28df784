/*
 * Read-only news item holding a title, contents, a link, a DateOnline string and an int aNo. There
 * are no setters, so the strings stay null and aNo stays 0 unless the fields are filled by
 * reflection.
 */
package com.lorderel.api.data.TalentData;

public class NewsData {
    private String Contents;
    private String DateOnline;
    private String Link;
    private String Title;
    private int aNo;

    public String getContents() {
        return Contents;
    }

    public String getDateOnline() {
        return DateOnline;
    }

    public String getLink() {
        return Link;
    }

    public String getTitle() {
        return Title;
    }

    public int getaNo() {
        return aNo;
    }
}
