/*
 * Holds one user's profile and account flags for Gson to read from and write to JSON. Each
 * @SerializedName gives the JSON key, and the other fields use their own names as keys. Most
 * strings start as "", so a key missing from the JSON leaves "" rather than null. Address, City
 * and the three link-status strings start as null. The Facebook, Google and Line link flags are
 * stored as text: isFbLinked, isGLinked and isLineLinked turn them into booleans, and the matching
 * setters write "true" or "false" back.
 */
package com.lorderel.api.data.JobData;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UserData implements Serializable {
    private String userPwd = "";

    @SerializedName("Name")
    private String name = "";

    @SerializedName("Email")
    private String email = "";

    @SerializedName("Mobile")
    private String mobilePhone = "";

    @SerializedName("imgUrl")
    private String photoUrl = "";

    @SerializedName("UserID")
    private String userID = "";

    @SerializedName("talentNo")
    private String talentNo = "";

    /**
     * The three link flags are strings, not booleans, so the JSON value is kept exactly as sent.
     * They start null and are turned into booleans only through Boolean.valueOf in the link
     * getters.
     */
    @SerializedName("BindingGoogle")
    private String isBindingGoogle;

    @SerializedName("BindingLine")
    private String isBindingLine;

    @SerializedName("fb")
    private String fbLinkStatus;

    /**
     * Defaults to false when the success key is absent, as do the two confirmed flags below; age
     * likewise defaults to 0.
     */
    @SerializedName("success")
    private boolean loginSuccess;

    @SerializedName("EmailConfirmed")
    private boolean isEmailConfirmed;

    @SerializedName("MobileConfirmed")
    private boolean isMobileConfirmed;

    @SerializedName("Age")
    private int age;

    @SerializedName("guidno")
    private String guidNo = "";

    @SerializedName("Address")
    private String Address;

    @SerializedName("City")
    private String City;

    private int UserType = 0;
    private int Sex = 0;
    private String fbid = "";
    private String googleid = "";
    private String lineid = "";

    public String getAddress() {
        return Address;
    }

    public int getAge() {
        return age;
    }

    public String getCity() {
        return City;
    }

    public String getEmail() {
        return email;
    }

    public String getFbid() {
        return fbid;
    }

    public String getGoogleid() {
        return googleid;
    }

    public String getGuidNo() {
        return guidNo;
    }

    public String getLineid() {
        return lineid;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public String getName() {
        return name;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public int getSex() {
        return Sex;
    }

    public String getTalentNo() {
        return talentNo;
    }

    public String getUserID() {
        return userID;
    }

    public String getUserPwd() {
        return userPwd;
    }

    public int getUserType() {
        return UserType;
    }

    public boolean isEmailConfirmed() {
        return isEmailConfirmed;
    }

    public boolean isFbLinked() {
        // Boolean.valueOf gives true only for the text true in any letter case. Null, an empty
        // string or any other value, such as "1" or "yes", gives false. isGLinked and isLineLinked
        // behave the same way.
        return Boolean.valueOf(fbLinkStatus);
    }

    public boolean isGLinked() {
        return Boolean.valueOf(isBindingGoogle);
    }

    public boolean isLineLinked() {
        return Boolean.valueOf(isBindingLine);
    }

    public boolean isLoginSuccess() {
        return loginSuccess;
    }

    public boolean isMobileConfirmed() {
        return isMobileConfirmed;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setEmailConfirmed(boolean isEmailConfirmed) {
        this.isEmailConfirmed = isEmailConfirmed;
    }

    public void setFbLinkedStatus(boolean isLink) {
        // Stores the flag as "true" or "false", which isFbLinked reads back as the same boolean;
        // the Google and Line setters work the same way.
        fbLinkStatus = String.valueOf(isLink);
    }

    public void setFbid(String fbid) {
        this.fbid = fbid;
    }

    public void setGLinkedStatus(boolean isLink) {
        isBindingGoogle = String.valueOf(isLink);
    }

    public void setGoogleid(String googleid) {
        this.googleid = googleid;
    }

    public void setLineLinkedStatus(boolean isLink) {
        isBindingLine = String.valueOf(isLink);
    }

    public void setLineid(String lineid) {
        this.lineid = lineid;
    }

    public void setMobileConfirmed(boolean isMobileConfirmed) {
        this.isMobileConfirmed = isMobileConfirmed;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public void setSex(int sex) {
        Sex = sex;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public void setUserPwd(String userPwd) {
        this.userPwd = userPwd;
    }

    public void setUserType(int userType) {
        UserType = userType;
    }
}
