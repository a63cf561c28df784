/*
 * Bundles the role, eNo and two string fields of a notice mail request; the constructor sets all
 * four once and they are only read afterwards, as there are no setters.
 */
package com.lorderel.api.data.TalentPost;

import java.io.Serializable;

public class NoticeMailPost implements Serializable {
    private int tRole;
    private String rNos;
    private int eNo;
    private String tGids;

    public NoticeMailPost (int tRole, String rNos, int eNo, String tGids) {
        this.tRole = tRole;
        this.rNos = rNos;
        this.eNo = eNo;
        this.tGids = tGids;
    }

    public int geteNo() {
        return eNo;
    }

    public String getrNos() {
        return rNos;
    }

    public String gettGids() {
        return tGids;
    }

    public int gettRole() {
        return tRole;
    }
}
