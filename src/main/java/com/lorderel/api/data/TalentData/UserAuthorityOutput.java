/*
 * Holds permission data returned for a login, extending BaseOutput with a permission string, a
 * long ShowField value, a list of permit codes, a confirmation value and the monthly-member flag.
 * Each field is filled from its annotated JSON key.
 */
package com.lorderel.api.data.TalentData;

import com.lorderel.api.data.TalentPost.BaseOutput;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

//後台第一次登入取 power
public class UserAuthorityOutput extends BaseOutput implements Serializable {

    @SerializedName("Perm")
    private String perm;
    @SerializedName("ShowField")
    private long showField;
    @SerializedName("UserPermit")
    private ArrayList<Integer> userPermList;
    @SerializedName("mConfirmed")
    private int mConfirmed;
    /**
     * This is a boxed Integer that starts at 0, so it reads 0 when the key is absent.
     */
    @SerializedName(value = "IsMonthEmp")
    private Integer IsMonthEmp = 0; //0: 非月薪會員


    /**
     *
     * @return 0:非月薪會員 1:月薪會員
     */
    public Integer getIsMonthEmp() {
        return IsMonthEmp;
    }

    public String getPerm() {
        return perm;
    }

    public long getShowField() {
        return showField;
    }

    public ArrayList<Integer> getUserPermList() {
        return userPermList;
    }

    public int getmConfirmed() {
        return mConfirmed;
    }

    public void setPerm(String perm) {
        this.perm = perm;
    }

    /**
     * Takes an int, which widens into the long field. This setter can only store values within int
     * range, while parsing can fill the full long range.
     */
    public void setShowField(int showField) {
        this.showField = showField;
    }



    public void setUserPermList(ArrayList<Integer> userPermList) {
        this.userPermList = userPermList;
    }

    public void setmConfirmed(int mConfirmed) {
        this.mConfirmed = mConfirmed;
    }
}
