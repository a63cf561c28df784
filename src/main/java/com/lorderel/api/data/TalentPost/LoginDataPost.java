/*
 * Carries the device, platform and account details sent to log in, as a mutable bean with a getter
 * and a setter for each field except RenewGuid, which has neither. clone() makes an independent
 * copy by calling each setter on a fresh instance.
 */
package com.lorderel.api.data.TalentPost;

import java.io.Serializable;

public class LoginDataPost implements Serializable {
    private String DeviceID;
    private String DeviceVer;
    private String Model;
    private int NeedCheck;
    private int OS;
    private String PassWord;
    private String PlatForm;
    private String TokenID;
    private String UserID;
    /**
     * Fixed at 1 for every instance and has no setter, so a clone gets 1 from this initializer
     * rather than from the source object.
     */
    private int RenewGuid = 1;
    private String uRow;

    /**
     * Builds the copy through the public setters instead of super.clone(), so no Cloneable is
     * needed and no CloneNotSupportedException can arise. Strings are immutable, so sharing their
     * references still leaves the two objects independent.
     */
    public LoginDataPost clone() {
        LoginDataPost info = new LoginDataPost();
        info.setDeviceID(this.getDeviceID());
        info.setDeviceVer(this.getDeviceVer());
        info.setModel(this.getModel());
        info.setNeedCheck(this.getNeedCheck());
        info.setOS(this.getOS());
        info.setPassWord(this.getPassWord());
        info.setPlatForm(this.getPlatForm());
        info.setTokenID(this.getTokenID());
        info.setuRow(this.getuRow());
        info.setUserID(this.getUserID());
        return info;
    }

    public String getDeviceID() {
        return DeviceID;
    }

    public String getDeviceVer() {
        return DeviceVer;
    }

    public String getModel() {
        return Model;
    }

    public int getNeedCheck() {
        return NeedCheck;
    }

    public int getOS() {
        return OS;
    }

    public String getPassWord() {
        return PassWord;
    }

    public String getPlatForm() {
        return PlatForm;
    }

    public String getTokenID() {
        return TokenID;
    }

    public String getUserID() {
        return UserID;
    }

    public String getuRow() {
        return uRow;
    }

    public void setDeviceID(String deviceID) {
        DeviceID = deviceID;
    }

    public void setDeviceVer(String deviceVer) {
        DeviceVer = deviceVer;
    }

    public void setModel(String model) {
        Model = model;
    }

    public void setNeedCheck(int needCheck) {
        NeedCheck = needCheck;
    }

    public void setOS(int OS) {
        this.OS = OS;
    }

    public void setPassWord(String passWord) {
        PassWord = passWord;
    }

    public void setPlatForm(String platForm) {
        PlatForm = platForm;
    }

    public void setTokenID(String tokenID) {
        TokenID = tokenID;
    }

    public void setUserID(String userID) {
        UserID = userID;
    }

    public void setuRow(String uRow) {
        this.uRow = uRow;
    }
}
