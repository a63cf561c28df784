package com.lorderel.api.data.TalentPost;

public class NewBlockedPost {
    private String BlockWhy;
    private int WhyNo;

    public void setBlockWhy(String blockWhy) {
        this.BlockWhy = blockWhy;
    }

    public void setWhyNo(int whyNo) {
        this.WhyNo = whyNo;
    }
}
