package com.lorderel.api.data.TalentPost;

/**
 * Request for opening (Opened 1) or closing (0) one job post.
 */
public class EmpInfoPost {
    private int Opened;
    private int eNo;

    public EmpInfoPost(int opened, int eNo) {
        this.Opened = opened;
        this.eNo = eNo;
    }
}
