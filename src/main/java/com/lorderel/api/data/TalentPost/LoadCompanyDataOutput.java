/*
 * Extends BaseOutput with one CompanyData object and an interview file string, both read through
 * getters only.
 */
package com.lorderel.api.data.TalentPost;

import com.google.gson.annotations.SerializedName;
import com.lorderel.api.data.TalentData.CompanyData;

public class LoadCompanyDataOutput extends BaseOutput {
    /**
     * Gson reads these from the lowercase keys companyData and interViewFileWeb, not from the
     * capitalised field names.
     */
    @SerializedName("companyData")
    private CompanyData CompanyData;
    @SerializedName("interViewFileWeb")
    private String InterViewFileWeb;

    public CompanyData getCompanyData() {
        return CompanyData;
    }

    public String getInterViewFileWeb() {
        return InterViewFileWeb;
    }
}
