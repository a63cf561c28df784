/*
 * Holds a remark layout response parsed by Gson: a CanUseDel flag, home and mobile numbers, a name
 * and the contact kinds list, each under its annotated JSON key. It also has setters, so callers
 * can change parsed values in place.
 */
package com.lorderel.api.data.TalentPost;

import com.lorderel.api.data.TalentData.ContactKind;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class RemarkLayoutOutput extends BaseOutput {
    @SerializedName(value = "CanUseDel")
    private int CanUseDel;
    @SerializedName(value = "HomeTel")
    private String HomeTel;
    @SerializedName(value = "Mobile")
    private String Mobile;
    /**
     * The key is lower-camel "contactKinds", unlike the capitalized keys around it; the field
     * stays null when the key is absent.
     */
    @SerializedName(value = "contactKinds")
    private ArrayList<ContactKind> kindArrayList;
    @SerializedName(value = "tName")
    private String tName;


    public int getCanUseDel() {
        return CanUseDel;
    }

    public String getHomeTel() {
        return HomeTel;
    }

    public ArrayList<ContactKind> getKindArrayList() {
        return kindArrayList;
    }

    public String getMobile() {
        return Mobile;
    }

    public String gettName() {
        return tName;
    }

    public void setCanUseDel(int canUseDel) {
        CanUseDel = canUseDel;
    }

    public void setHomeTel(String homeTel) {
        HomeTel = homeTel;
    }

    public void setKindArrayList(ArrayList<ContactKind> kindArrayList) {
        this.kindArrayList = kindArrayList;
    }

    public void setMobile(String mobile) {
        Mobile = mobile;
    }

    public void settName(String tName) {
        this.tName = tName;
    }
}
