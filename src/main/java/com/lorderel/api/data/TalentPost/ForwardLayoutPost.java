/*
 * Holds rNos, tGids, tNos and tRoles strings plus an integer tKind, each set through its own
 * setter; the class has no getters, so values go in but are not read back here.
 */
package com.lorderel.api.data.TalentPost;

public class ForwardLayoutPost {
    private String rNos;
    private String tGids;
    private int tKind;
    private String tNos;
    private String tRoles;

    public void setrNos(String rNos) {
        this.rNos = rNos;
    }

    public void settGids(String tGids) {
        this.tGids = tGids;
    }

    public void settKind(int tKind) {
        this.tKind = tKind;
    }

    public void settNos(String tNos) {
        this.tNos = tNos;
    }

    public void settRoles(String tRoles) {
        this.tRoles = tRoles;
    }
}
