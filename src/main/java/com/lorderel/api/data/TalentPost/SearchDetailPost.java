/*
 * Describes which resume detail to fetch, by tNo, rNo, eNo, tRole, tGid, a snapshot string and
 * eName, plus a sourceType code picked from the RESUMEDETAIL constants. The short constructor
 * fills sourceType with RESUMEDETAIL_DEFAULT, and after construction only sourceType and eName can
 * change.
 */
package com.lorderel.api.data.TalentPost;

import java.io.Serializable;

public class SearchDetailPost implements Serializable{
    /**
     * Codes 0 to 4 for sourceType, declared as boxed Integers to match the field's type.
     */
    public static final Integer RESUMEDETAIL_DEFAULT = 0;
    public static final Integer RESUMEDETAIL_RECRUIT = 1;
    public static final Integer RESUMEDETAIL_VISIT = 2;
    public static final Integer RESUMEDETAIL_MATCH = 3;
    public static final Integer RESUMEDETAIL_AIMATCH = 4;
    private Integer sourceType;
    private int tNo;
    private int rNo;
    private int eNo;
    private int tRole;
    private String tGid;
    private String SnapShot;
    private String eName;

    /**
     * Delegates to the full constructor with RESUMEDETAIL_DEFAULT, so new SearchDetailPost(1, 2,
     * 3, 4, g, s, n) has sourceType 0.
     */
    public SearchDetailPost(int tNo, int rNo, int eNo, int tRole, String tGid, String SnapShot, String eName) {
        this(RESUMEDETAIL_DEFAULT, tNo, rNo, eNo, tRole, tGid, SnapShot, eName);
    }

    public SearchDetailPost(Integer sourceType, int tNo, int rNo, int eNo, int tRole, String tGid, String SnapShot, String eName) {
        this.sourceType = sourceType;
        this.tNo = tNo;
        this.rNo = rNo;
        this.eNo = eNo;
        this.tRole = tRole;
        this.tGid = tGid;
        this.SnapShot = SnapShot;
        this.eName = eName;
    }

    public String getEName() {
        return eName;
    }

    public int getENo() {
        return eNo;
    }

    /**
     * getGuid returns tGid and getSnapShotGuid returns SnapShot; the getter names differ from the
     * fields.
     */
    public String getGuid() {
        return tGid;
    }

    public int getRNo() {
        return rNo;
    }

    public int getRole() {
        return tRole;
    }

    public String getSnapShotGuid() {
        return SnapShot;
    }

    public Integer getSourceType() {
        return sourceType;
    }

    public int getTNo() {
        return tNo;
    }

    public void setSourceType(Integer sourceType) {
        this.sourceType = sourceType;
    }

    public void seteName(String eName) {
        this.eName = eName;
    }
}
