package com.lorderel.api.data.TalentData.search;

import java.io.Serializable;

/**
 * One entry of a code table: its code ("no") and its text ("description").
 */
public class BaseEntity implements Serializable {
    private String no;
    private String description;

    public String getNo() {
        return no;
    }

    public void setNo(String no) {
        this.no = no;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
