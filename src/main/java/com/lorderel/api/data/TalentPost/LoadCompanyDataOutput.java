package com.lorderel.api.data.TalentPost;

public class LoadCompanyDataOutput extends BaseOutput {
    private String CompanyData;
    private String InterViewFileWeb;

    public String getCompanyData() {
        return CompanyData;
    }

    public String getInterViewFileWeb() {
        return InterViewFileWeb;
    }
}
