/*
 * Request naming a code table and a code number, with an optional eRole. eRole is a boxed Integer,
 * so it stays null until seteRole is called, while both string fields start empty.
 */
package com.lorderel.api.data.TalentPost;

import java.io.Serializable;

public class TCodeTablePost implements Serializable {
    private String tCodeTable="";
    private Integer eRole;
    private String CodeNo="";

    public TCodeTablePost() {
    }

    public String getCodeNo() {
        return CodeNo;
    }

    public Integer geteRole() {
        return eRole;
    }

    public String gettCodeTable() {
        return tCodeTable;
    }

    public void setCodeNo(String codeNo) {
        CodeNo = codeNo;
    }

    public void seteRole(Integer eRole) {
        this.eRole = eRole;
    }

    public void settCodeTable(String tCodeTable) {
        this.tCodeTable = tCodeTable;
    }
}
