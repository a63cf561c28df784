/*
 * Wraps one CompanyBaseData, which Gson writes under the key companyData; the getter and setter
 * work on the same reference without copying it.
 */
package com.lorderel.api.data.TalentPost;

import com.google.gson.annotations.SerializedName;
import com.lorderel.api.data.TalentData.CompanyBaseData;

public class SaveCompanyDataPost {
    @SerializedName("companyData")
    private CompanyBaseData companyData;

    public CompanyBaseData getCompanyData() {
        return companyData;
    }

    public void setCompanyData(CompanyBaseData companyData) {
        this.companyData = companyData;
    }
}
