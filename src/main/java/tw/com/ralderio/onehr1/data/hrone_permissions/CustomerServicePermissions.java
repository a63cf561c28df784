/*
 * Set of independent boolean flags, each false until its setter is called and read through isX
 * getters. Setters for fields named isX drop the prefix (for example setAllJobSet), so
 * JavaBeans-style property tools see names such as allJobSet rather than the field name. Nothing
 * ties the flags together: setting one never changes another.
 */
package tw.com.ralderio.onehr1.data.hrone_permissions;

public class CustomerServicePermissions {


    /**
     * 是否全修改限制
     */
    private boolean isAllJobSet = false;
    /**
     * 是否不可修改
     */
    private boolean isCanNotModify = false;
    /**
     * 是否為大陸檢查職缺地點
     */
    private boolean isChinaCheck = false;
    /**
     * 是否為八大行業
     */
    private boolean isEightIndustry = false;
    /**
     * 是否有聯絡求職者
     */
    private boolean isHasContactJober = false;
    /**
     * 是否為高風險城市
     */
    private boolean isHighRiskCity = false;
    /**
     * 是否需要進階驗證
     */
    private boolean isJobNeedVerify = false;
    /**
     * isHotel, isInsurance and isLaborOutA follow the same false default and getter/setter pattern
     * as the documented flags.
     */
    private boolean isHotel = false;
    private boolean isInsurance = false;
    private boolean isLaborOutA = false;
    /**
     * 是否不公開公司
     */
    private boolean isNotPublishCompany = false;

    public boolean isAllJobSet() {
        return isAllJobSet;
    }

    public boolean isCanNotModify() {
        return isCanNotModify;
    }

    public boolean isChinaCheck() {
        return isChinaCheck;
    }

    public boolean isEightIndustry() {
        return isEightIndustry;
    }

    public boolean isHasContactJober() {
        return isHasContactJober;
    }

    public boolean isHighRiskCity() {
        return isHighRiskCity;
    }

    public boolean isHotel() {
        return isHotel;
    }

    public boolean isInsurance() {
        return isInsurance;
    }

    public boolean isJobNeedVerify() {
        return isJobNeedVerify;
    }

    public boolean isLaborOutA() {
        return isLaborOutA;
    }

    public boolean isNotPublishCompany() {
        return isNotPublishCompany;
    }

    /**
     * Each setter is a bare assignment with no checks or side effects.
     */
    public void setAllJobSet(boolean allJobSet) {
        isAllJobSet = allJobSet;
    }

    public void setCanNotModify(boolean canNotModify) {
        isCanNotModify = canNotModify;
    }

    public void setChinaCheck(boolean chinaCheck) {
        isChinaCheck = chinaCheck;
    }

    public void setEightIndustry(boolean eightIndustry) {
        isEightIndustry = eightIndustry;
    }

    public void setHasContactJober(boolean hasContactJober) {
        isHasContactJober = hasContactJober;
    }

    public void setHighRiskCity(boolean highRiskCity) {
        isHighRiskCity = highRiskCity;
    }

    public void setHotel(boolean hotel) {
        isHotel = hotel;
    }

    public void setInsurance(boolean insurance) {
        isInsurance = insurance;
    }

    public void setJobNeedVerify(boolean jobNeedVerify) {
        isJobNeedVerify = jobNeedVerify;
    }

    public void setLaborOutA(boolean laborOutA) {
        isLaborOutA = laborOutA;
    }

    public void setNotPublishCompany(boolean notPublishCompany) {
        isNotPublishCompany = notPublishCompany;
    }
}
