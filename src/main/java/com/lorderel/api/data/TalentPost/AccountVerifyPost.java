/*
 * Serializable request holding a DeviceID string and three int flags. It has no no-argument
 * constructor, so every instance is built through the four-argument constructor below.
 */
package com.lorderel.api.data.TalentPost;

import java.io.Serializable;

/**
 * Request for sending a verification code (SendVerify) by mail and/or by text message.
 */
public class AccountVerifyPost implements Serializable {
    private String DeviceID;
    private int VerifyMail;
    private int VerifyMobile;
    private int AutoNoVerify;

    /**
     * Sets all four fields. DeviceID and AutoNoVerify have no setters, so they keep the values
     * given here. The two verify flags can be changed later through their setters.
     */
    public AccountVerifyPost(String deviceID, int verifyMail, int verifyMobile, int autoNoVerify) {
        this.DeviceID = deviceID;
        this.VerifyMail = verifyMail;
        this.VerifyMobile = verifyMobile;
        this.AutoNoVerify = autoNoVerify;
    }

    public String getDeviceID() {
        return DeviceID;
    }

    public int getVerifyMail() {
        return VerifyMail;
    }

    public void setVerifyMail(int verifyMail) {
        this.VerifyMail = verifyMail;
    }

    public int getVerifyMobile() {
        return VerifyMobile;
    }

    public void setVerifyMobile(int verifyMobile) {
        this.VerifyMobile = verifyMobile;
    }

    public int getAutoNoVerify() {
        return AutoNoVerify;
    }
}
