/*
 * Reply that holds account and organization details beside the status fields: names, contact
 * strings, phone and fax slots, an OrganLogoUrl string and several int codes. There are no
 * setters, so values arrive only by reflection; ints read 0 and strings null when unset.
 */
package com.lorderel.api.data.TalentPost;

public class AccountInfoOutput extends BaseOutput {
    private int CloseVipCanUse;
    private String ContactPersonName;
    private String ContectEmail;
    private String Fax1;
    private String Fax2;
    private String Info;
    private String Mobile;
    private String Organ;
    private String OrganLogoUrl;
    private int OrganNo;
    private int OrganUserNo;
    /**
     * Tel1 to Tel3 and Fax1 to Fax2 are fixed slots, not lists. Any of them may be null on its
     * own.
     */
    private String Tel1;
    private String Tel2;
    private String Tel3;
    private int oStatus;

    public int getCloseVipCanUse() {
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

    public int getOrganNo() {
        return OrganNo;
    }

    public int getOrganUserNo() {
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

    public int getoStatus() {
        return oStatus;
    }
}
