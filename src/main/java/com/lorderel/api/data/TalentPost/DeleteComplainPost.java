/*
 * Bundles a CancelWhy text with the sNos and tNos strings; each is set through its own setter and
 * none is read back here.
 */
package com.lorderel.api.data.TalentPost;

public class DeleteComplainPost {
    private String CancelWhy;
    private String sNos;
    private String tNos;

    public void setCancelWhy(String cancelWhy) {
        this.CancelWhy = cancelWhy;
    }

    public void setsNos(String sNos) {
        this.sNos = sNos;
    }

    public void settNos(String tNos) {
        this.tNos = tNos;
    }
}
