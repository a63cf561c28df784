/*
 * Request with a string cNos, which starts as "0", and an int tNo, which starts at 0. The class
 * has no constructor arguments, so both values are set through the setters.
 */
package com.lorderel.api.data.TalentPost;

public class DeleteRemarkPost {

    private String cNos = "0";
    private int tNo = 0;

    public String getcNos() {
        return cNos;
    }

    public int gettNo() {
        return tNo;
    }

    public void setcNos(String cNos) {
        this.cNos = cNos;
    }

    public void settNo(int tNo) {
        this.tNo = tNo;
    }
}
