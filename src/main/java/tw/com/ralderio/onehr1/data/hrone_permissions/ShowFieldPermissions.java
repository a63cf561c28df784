/*
 * Boolean switches that decide which fields and sections are shown or editable, each false until
 * set and read through isX getters. Most are phrased positively, so the false default hides or
 * disables the item. noShowForeignRecruitMatch is phrased negatively, so its false default leaves
 * the match shown.
 */
package tw.com.ralderio.onehr1.data.hrone_permissions;

public class ShowFieldPermissions {

    /**
     * adminSwitchSelf has no description but follows the same false default and getter/setter
     * pattern.
     */
    private boolean adminSwitchSelf = false;
    /**
     * 公司簡介可以編輯
     */
    private boolean companyBriefEditer = false;
    /**
     * 是否需要 出生生肖 欄位
     */
    private boolean hasBirthChineseZodiac = false;
    /**
     * 是否需要 出生星座 欄位
     */
    private boolean hasBirthConstellation = false;
    /**
     * 是否需要 出生年份 欄位
     */
    private boolean hasBirthYear = false;
    /**
     * 是否需要 工作欄位內的 有效日期
     */
    private boolean hasJobEffectiveDate = false;
    /**
     * 是否可以看到公司福利
     */
    private boolean isCompanyBenefit = false;

    /**
     * 是否不顯示國外求才配對
     */
    private boolean noShowForeignRecruitMatch = false;

    public boolean isAdminSwitchSelf() {
        return adminSwitchSelf;
    }

    /**
     * The field is named isCompanyBenefit while the getter and setter use CompanyBenefit, so bean
     * tools see the property as companyBenefit.
     */
    public boolean isCompanyBenefit() {
        return isCompanyBenefit;
    }

    public boolean isCompanyBriefEditer() {
        return companyBriefEditer;
    }

    public boolean isHasBirthChineseZodiac() {
        return hasBirthChineseZodiac;
    }

    public boolean isHasBirthConstellation() {
        return hasBirthConstellation;
    }

    public boolean isHasBirthYear() {
        return hasBirthYear;
    }

    public boolean isHasJobEffectiveDate() {
        return hasJobEffectiveDate;
    }

    /**
     * True hides the foreign match, so this getter reads in the inverted sense compared to the
     * others.
     */
    public boolean isNoShowForeignRecruitMatch() {
        return noShowForeignRecruitMatch;
    }

    public void setAdminSwitchSelf(boolean adminSwitchSelf) {
        this.adminSwitchSelf = adminSwitchSelf;
    }

    public void setCompanyBenefit(boolean companyBenefit) {
        isCompanyBenefit = companyBenefit;
    }

    public void setCompanyBriefEditer(boolean companyBriefEditer) {
        this.companyBriefEditer = companyBriefEditer;
    }

    public void setHasBirthChineseZodiac(boolean hasBirthChineseZodiac) {
        this.hasBirthChineseZodiac = hasBirthChineseZodiac;
    }

    public void setHasBirthConstellation(boolean hasBirthConstellation) {
        this.hasBirthConstellation = hasBirthConstellation;
    }

    public void setHasBirthYear(boolean hasBirthYear) {
        this.hasBirthYear = hasBirthYear;
    }

    public void setHasJobEffectiveDate(boolean hasJobEffectiveDate) {
        this.hasJobEffectiveDate = hasJobEffectiveDate;
    }

    /**
     * Plain assignment; setting true suppresses a display rather than enabling one.
     */
    public void setNoShowForeignRecruitMatch(boolean noShowForeignRecruitMatch) {
        this.noShowForeignRecruitMatch = noShowForeignRecruitMatch;
    }
}
