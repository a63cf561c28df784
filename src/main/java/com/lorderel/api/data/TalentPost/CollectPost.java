/*
 * The constructor fixes the resume fields, tRole and eNo, while TagNo and TagName start empty and
 * are filled later through their setters. Implements Serializable, so an instance can be written
 * with Java serialization, and only tGids can be read back.
 */
package com.lorderel.api.data.TalentPost;

import java.io.Serializable;

/**
 * Request for saving resumes to folders: rNos/tNos/tGids name the resumes (comma separated),
 * TagNo the folders.
 */
public class CollectPost implements Serializable {
    private String rNos;
    private String tNos;
    private String tGids;
    private int tRole;
    private int eNo;
    /**
     * Starts as an empty string, not null, so an instance built without setTagNo or setTagName
     * still holds text.
     */
    private String TagNo = "";
    private String TagName = "";

    public CollectPost(String rNos, String tNos, String tGids, int tRole, int eNo) {
        this.rNos = rNos;
        this.tNos = tNos;
        this.tGids = tGids;
        this.tRole = tRole;
        this.eNo = eNo;
    }

    public String gettGids() {
        return tGids;
    }

    public void setTagNo(String tagNo) {
        this.TagNo = tagNo;
    }

    public void setTagName(String tagName) {
        this.TagName = tagName;
    }
}
