/*
 * Holds integer version values, one per JSON key; every key is spelled with "Vision" in the JSON,
 * while several Java fields use "Version". Gson fills each field through its @SerializedName, so
 * Java names can change freely but the annotation strings must match the keys sent. No constructor
 * assigns the fields, so an absent key reads 0. Every field has both a getter and a setter, so
 * callers can read a value or overwrite it after parsing.
 */
package com.lorderel.api.data.JobData;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class OptionsVersionData extends ExtensionData implements Serializable{

    @SerializedName("traVision")
    private int traVision;

    @SerializedName("shopVision")
    private int shopVision;

    @SerializedName("mrtVision")
    private int mrtVision;

    /**
     * The bare key "vision" feeds arrayItemVersion, so searching the JSON for "arrayItem" will
     * find nothing.
     */
    @SerializedName("vision")
    private int arrayItemVersion;

    /**
     * From here, duty, trade, search, city, certify and nation swap the key's "Vision" for
     * "Version" in the field, getter and setter names.
     */
    @SerializedName("dutyVision")
    private int dutyVersion;

    @SerializedName("tradeVision")
    private int tradeVersion;

    @SerializedName("searchVision")
    private int searchVersion;

    @SerializedName("cityVision")
    private int cityVersion;

    @SerializedName("certifyVision")
    private int certifyVersion;

    @SerializedName("nationVision")
    private int nationVersion;

    /**
     * benefitVision keeps the JSON spelling in its field and setter, but its getter is named
     * getBenefitVersion.
     */
    @SerializedName("benefitVision")
    private int benefitVision;

    /**
     * The key "compskillVision" is abbreviated, while the Java side spells it out as
     * computerSkillVersion.
     */
    @SerializedName("compskillVision")
    private int computerSkillVersion;

    @SerializedName("majorVision")
    private int majorVersion;

    /**
     * matchVision and workAbilityVision, like traVision, shopVision and mrtVision, keep the
     * "Vision" spelling in field, getter and setter alike.
     */
    @SerializedName("matchVision")
    private int matchVision;

    @SerializedName("workAbilityVision")
    private int workAbilityVision;


    @SerializedName("schoolVision")
    private int schoolVersion;

    public int getArrayItemVersion() {
        return arrayItemVersion;
    }

    public int getBenefitVersion() {
        return benefitVision;
    }

    public int getCertifyVersion() {
        return certifyVersion;
    }

    public int getCityVersion() {
        return cityVersion;
    }

    public int getComputerSkillVersion() {
        return computerSkillVersion;
    }

    public int getDutyVersion() {
        return dutyVersion;
    }

    public int getMajorVersion() {
        return majorVersion;
    }

    public int getNationVersion() {
        return nationVersion;
    }

    public int getSchoolVersion() {
        return schoolVersion;
    }

    public int getSearchVersion() {
        return searchVersion;
    }

    public int getTradeVersion() {
        return tradeVersion;
    }

    public int getTraVision() {
        return traVision;
    }

    public int getShopVision() {
        return shopVision;
    }

    public int getMrtVision() {
        return mrtVision;
    }

    public int getMatchVision() {
        return matchVision;
    }

    public int getWorkAbilityVision() {
        return workAbilityVision;
    }

    /**
     * Setters replace a parsed value outright. For example, setCityVersion(0) makes
     * getCityVersion() return 0, the same as when "cityVision" is missing.
     */
    public void setArrayItemVersion(int arrayItemVersion) {
        this.arrayItemVersion = arrayItemVersion;
    }

    public void setCertifyVersion(int certifyVersion) {
        this.certifyVersion = certifyVersion;
    }

    public void setCityVersion(int cityVersion) {
        this.cityVersion = cityVersion;
    }

    public void setDutyVersion(int dutyVersion) {
        this.dutyVersion = dutyVersion;
    }

    public void setNationVersion(int nationVersion) {
        this.nationVersion = nationVersion;
    }

    public void setSchoolVersion(int schoolVersion) {
        this.schoolVersion = schoolVersion;
    }

    public void setSearchVersion(int searchVersion) {
        this.searchVersion = searchVersion;
    }

    public void setTradeVersion(int tradeVersion) {
        this.tradeVersion = tradeVersion;
    }

    public void setBenefitVision(int benefitVision) {
        this.benefitVision = benefitVision;
    }

    public void setComputerSkillVersion(int computerSkillVersion) {
        this.computerSkillVersion = computerSkillVersion;
    }

    public void setMajorVersion(int majorVersion) {
        this.majorVersion = majorVersion;
    }

    public void setWorkAbilityVision(int workAbilityVision) {
        this.workAbilityVision = workAbilityVision;
    }

    public void setMatchVision(int matchVision) {
        this.matchVision = matchVision;
    }

    public void setTraVision(int traVision) {
        this.traVision = traVision;
    }

    public void setShopVision(int shopVision) {
        this.shopVision = shopVision;
    }

    public void setMrtVision(int mrtVision) {
        this.mrtVision = mrtVision;
    }

}
