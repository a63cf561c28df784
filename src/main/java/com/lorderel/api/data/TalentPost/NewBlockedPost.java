/*
 * Holds a BlockWhy text and a WhyNo code, plus the tGid, tNo and tRole they apply to; every field
 * is set through a setter and none is read back here.
 */
package com.lorderel.api.data.TalentPost;

public class NewBlockedPost {
    private String BlockWhy;
    private int WhyNo;
    private String tGid;
    private int tNo;
    private int tRole;

    public void setBlockWhy(String blockWhy) {
        this.BlockWhy = blockWhy;
    }

    public void setWhyNo(int whyNo) {
        this.WhyNo = whyNo;
    }

    public void settGid(String tGid) {
        this.tGid = tGid;
    }

    public void settNo(int tNo) {
        this.tNo = tNo;
    }

    public void settRole(int tRole) {
        this.tRole = tRole;
    }
}
