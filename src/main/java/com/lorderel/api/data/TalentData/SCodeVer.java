/*
 * Reply that carries four version strings beside BaseOutput's status: City_Ver, Duty_Ver,
 * Major_Ver and Trade_Ver. Each string has its own getter and setter.
 */
package com.lorderel.api.data.TalentData;

import com.lorderel.api.data.TalentPost.BaseOutput;

public class SCodeVer extends BaseOutput {
    private String City_Ver;
    private String Duty_Ver;
    private String Major_Ver;
    private String Trade_Ver;

    /**
     * Getters drop the underscore (getCityVer) while setters keep it (setCity_Ver). Both touch the
     * same field, so search for both spellings when renaming.
     */
    public String getCityVer() {
        return City_Ver;
    }

    public void setCity_Ver(String city_Ver) {
        this.City_Ver = city_Ver;
    }

    public String getDutyVer() {
        return Duty_Ver;
    }

    public void setDuty_Ver(String duty_Ver) {
        this.Duty_Ver = duty_Ver;
    }

    public String getMajorVer() {
        return Major_Ver;
    }

    public void setMajor_Ver(String major_Ver) {
        this.Major_Ver = major_Ver;
    }

    public String getTradeVer() {
        return Trade_Ver;
    }

    public void setTrade_Ver(String trade_Ver) {
        this.Trade_Ver = trade_Ver;
    }
}
