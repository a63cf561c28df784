/*
 * Holds a search option's number, role and title with getters only; nothing in this class assigns
 * the fields, so they keep Java defaults unless filled from outside.
 */
package com.lorderel.api.data.TalentPost;

public class SearchOpt {
    private int sNo;
    private int tRole;
    private String title;


    public String getTitle() {
        return title;
    }

    public int getsNo() {
        return sNo;
    }

    public int gettRole() {
        return tRole;
    }

}
