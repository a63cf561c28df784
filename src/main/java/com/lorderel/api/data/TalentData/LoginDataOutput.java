/*
 * Login response parsed by Gson, with each @SerializedName binding a server key to a field. It
 * holds the session Guid, company and job title, verification and VIP states, permission codes, a
 * permit list and the ShowField value. Most states are returned as raw ints. Only the login and
 * admin flags are turned into booleans, where only the value 1 counts as true.
 */
package com.lorderel.api.data.TalentData;

import com.lorderel.api.data.TalentPost.BaseOutput;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * 登入回傳值
 */

public class LoginDataOutput extends BaseOutput {
    @SerializedName("Guid")
    private String guid;
    @SerializedName("HasLogined")
    private int hasLogined;
    @SerializedName("CloseVIPCanUse")
    private int closeVipCanUse;
    @SerializedName("autoNoVerify")
    private int autoNoVerify;
    /**
     * The Perm key is kept as one string under authorityCodes and returned unchanged.
     */
    @SerializedName("Perm")
    private String authorityCodes;
    @SerializedName("Organ")
    private String organ;//公司名稱
    @SerializedName("Recruit")
    private String recruit;//職稱
    @SerializedName("mConfirmed")
    private int mConfirmed;
    @SerializedName("IsVIP")
    private int isVIP;
    @SerializedName("IsAdmin")
    private int isAdmin;
    @SerializedName("oStatus")
    private int organStatus;
    @SerializedName("VerifyMobile")
    private int verifyMobile;
    @SerializedName("VerifyMail")
    private int verifyMail;
    /**
     * UserPermit is parsed as a list of Integers; with no initializer, the field stays null when
     * the response lacks that key.
     */
    @SerializedName("UserPermit")
    private ArrayList<Integer> userPermList;
    @SerializedName("ShowField")
    private long showField;

    public String getAuthorityCodes() {
        return authorityCodes;
    }

    public int getAutoNoVerify() {
        return autoNoVerify;
    }

    public int getCloseVipCanUse() {
        return closeVipCanUse;
    }

    public String getGuid() {
        return guid;
    }

    public boolean getHasLogined() {
        // Only 1 gives true; 0, 2 or -1 all give false. getIsAdmin follows the same rule.
        return hasLogined == 1;
    }
    public boolean getIsAdmin() {
        return isAdmin == 1;
    }

    public String getOrgan() {
        return organ;
    }
    public int getOrganStatus() {
        return organStatus;
    }

    public String getRecruit() {
        return recruit;
    }

    public long getShowField() {
        return showField;
    }

    public ArrayList<Integer> getUserPermList() {
        return userPermList;
    }

    public int getVerifyMail() {
        return verifyMail;
    }

    public int getVerifyMobile() {
        return verifyMobile;
    }

    public int getmConfirmed() {
        return mConfirmed;
    }

}
