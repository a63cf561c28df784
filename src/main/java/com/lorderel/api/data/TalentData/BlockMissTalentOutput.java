/*
 * Extends BaseOutput with a talent's gid, name, number and role; all four have getters only, with
 * no setters in this class.
 */
package com.lorderel.api.data.TalentData;

import com.lorderel.api.data.TalentPost.BaseOutput;

public class BlockMissTalentOutput extends BaseOutput {
    private String tGid;
    private String tName;
    private int tNo;
    private int tRole;

    public String gettGid() {
        return tGid;
    }

    public String gettName() {
        return tName;
    }

    public int gettNo() {
        return tNo;
    }

    public int gettRole() {
        return tRole;
    }
}
