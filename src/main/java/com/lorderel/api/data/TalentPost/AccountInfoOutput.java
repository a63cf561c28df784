package com.lorderel.api.data.TalentPost;

public class AccountInfoOutput extends BaseOutput {
    private String CloseVipCanUse;
    private String ContactPersonName;
    private String ContectEmail;
    private String Fax1;
    private String Fax2;
    private String Info;
    private String Mobile;
    private String Organ;
    private String OrganLogoUrl;
    private String OrganNo;
    private String OrganUserNo;
    private String Tel1;
    private String Tel2;
    private String Tel3;
    private String oStatus;

    public String getCloseVipCanUse() {
        return CloseVipCanUse;
    }

    public String getContactPersonName() {
        return ContactPersonName;
    }

    public String getContectEmail() {
        return ContectEmail;
    }

    public String getFax1() {
        return Fax1;
    }

    public String getFax2() {
        return Fax2;
    }

    public String getInfo() {
        return Info;
    }

    public String getMobile() {
        return Mobile;
    }

    public String getOrgan() {
        return Organ;
    }

    public String getOrganLogoUrl() {
        return OrganLogoUrl;
    }

    public String getOrganNo() {
        return OrganNo;
    }

    public String getOrganUserNo() {
        return OrganUserNo;
    }

    public String getTel1() {
        return Tel1;
    }

    public String getTel2() {
        return Tel2;
    }

    public String getTel3() {
        return Tel3;
    }

    public String getoStatus() {
        return oStatus;
    }
}
