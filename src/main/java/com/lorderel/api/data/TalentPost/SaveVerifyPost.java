package com.lorderel.api.data.TalentPost;

/**
 * Request for confirming an account verification (SaveVerify). The app has already checked the entered code
 * against the one SendVerify returned; the post names the device that asked.
 */
public class SaveVerifyPost {
    private String DeviceID;
    private int AutoNoVerify;

    public SaveVerifyPost(String deviceID, int autoNoVerify) {
        this.DeviceID = deviceID;
        this.AutoNoVerify = autoNoVerify;
    }
}
