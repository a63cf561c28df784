/*
 * Reply that adds an organ name, an address and a city given both as CityNo and CityText. All four
 * are strings, CityNo included, so it is not parsed as a number here.
 */
package com.lorderel.api.data.TalentPost;

public class CheckTaxIDOutput extends BaseOutput {
    private String Address;
    private String CityNo;
    private String CityText;
    private String Organ;

    public String getAddress() {
        return Address;
    }

    public String getCityNo() {
        return CityNo;
    }

    public String getCityText() {
        return CityText;
    }

    public String getOrgan() {
        return Organ;
    }
}
