/*
 * Extends EmpData with three phone numbers, two fax numbers, three integer settings and an
 * interview file name, each written under its own JSON key by Gson's SerializedName. The string
 * fields start as empty strings and the ints as 0, so an object that is never filled still sends
 * every key with a blank or zero value. Gson leaves out only null fields, and none of these are
 * null at construction. clonesavedata makes this object a copy of another one.
 */
package com.lorderel.api.data.TalentData.job;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SaveEmpData extends EmpData implements Serializable {
    @SerializedName("Tel1")
    private String tel1 = "";
    @SerializedName("Tel2")
    private String tel2 = "";
    @SerializedName("Tel3")
    private String tel3 = "";
    @SerializedName("Fax1")
    private String fax1 = "";
    @SerializedName("Fax2")
    private String fax2 = "";
    @SerializedName("UnlimitedPersons")
    private int unlimitedPersons = 0;
    @SerializedName("LangFuzzy")
    private int langFuzzy = 0;
    @SerializedName("LangFuzzyShow")
    private int langFuzzyShow = 0;
    /**
     * The JSON key is "InterViewFileName", the same as the field name. The setter assigns it
     * without "this." because the field is capitalised and the parameter is not, so there is no
     * clash between the two names.
     */
    @SerializedName("InterViewFileName")
    private String InterViewFileName = "";

    //getter/setter
    public String getFax1() {
        return fax1;
    }

    public void setFax1(String fax1) {
        this.fax1 = fax1;
    }

    public String getFax2() {
        return fax2;
    }

    public void setFax2(String fax2) {
        this.fax2 = fax2;
    }

    public String getInterViewFileName() {
        return InterViewFileName;
    }

    public void setInterViewFileName(String interViewFileName) {
        InterViewFileName = interViewFileName;
    }

    public int getLangFuzzy() {
        return langFuzzy;
    }

    public void setLangFuzzy(int langFuzzy) {
        this.langFuzzy = langFuzzy;
    }

    public int getLangFuzzyShow() {
        return langFuzzyShow;
    }

    public void setLangFuzzyShow(int langFuzzyShow) {
        this.langFuzzyShow = langFuzzyShow;
    }

    public String getTel1() {
        return tel1;
    }

    public void setTel1(String tel1) {
        this.tel1 = tel1;
    }

    public String getTel2() {
        return tel2;
    }

    public void setTel2(String tel2) {
        this.tel2 = tel2;
    }

    public String getTel3() {
        return tel3;
    }

    public void setTel3(String tel3) {
        this.tel3 = tel3;
    }

    public int getUnlimitedPersons() {
        return unlimitedPersons;
    }

    public void setUnlimitedPersons(int unlimitedPersons) {
        this.unlimitedPersons = unlimitedPersons;
    }

    /**
     * Calls the inherited clonedata first so that the EmpData part is copied, then copies each of
     * the nine fields declared in this class. Strings are copied by reference, which is enough
     * because String is immutable. A null argument throws a NullPointerException, at the latest on
     * the first field read. Any field added to this class must also be added here, or copies will
     * keep this object's old value for it.
     */
    public void clonesavedata(SaveEmpData data) {
        clonedata(data);

        this.tel1 = data.tel1;
        this.tel2 = data.tel2;
        this.tel3 = data.tel3;
        this.fax1 = data.fax1;
        this.fax2 = data.fax2;
        this.unlimitedPersons = data.unlimitedPersons;
        this.langFuzzy = data.langFuzzy;
        this.langFuzzyShow = data.langFuzzyShow;
        this.InterViewFileName = data.InterViewFileName;
    }
}
