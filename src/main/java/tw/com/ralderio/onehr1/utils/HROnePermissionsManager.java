/*
 * Keeps one process-wide snapshot of the signed-in account's permissions and answers yes/no
 * questions about it. checkAllPermissions refills the snapshot from four stored sources: the
 * USER_PERMIT id list in DataManager, an int mask and a long mask read through
 * SharedPreferencesManager, and the MONTHEMP_PERMIT value. Each source fills its own holder
 * (HROneUserPermissions, CustomerServicePermissions or ShowFieldPermissions), and these holders
 * sit in static fields that the single instance from getInstance reads. The is... getters do no
 * lookups of their own, so they reflect the last refresh and return the holders' defaults until
 * checkAllPermissions has run. A few getters merge a MySelf flag and an All flag into one answer.
 */
package tw.com.ralderio.onehr1.utils;

import android.content.Context;

import com.lorderel.CustomLib.framework.DataManager;

import java.util.ArrayList;

import tw.com.ralderio.onehr1.data.DataManagerKey;
import tw.com.ralderio.onehr1.data.hrone_permissions.CustomerServicePermissions;
import tw.com.ralderio.onehr1.data.hrone_permissions.HROneUserPermissions;
import tw.com.ralderio.onehr1.data.hrone_permissions.ShowFieldPermissions;
import tw.com.ralderio.onehr1.data.hrone_permissions.UserPermissionEnum;
import tw.com.ralderio.onehr1.data.hrone_permissions.perm_enum.CustomerServicePermissionEnum;
import tw.com.ralderio.onehr1.data.hrone_permissions.perm_enum.ShowFieldPermissionEnum;

public class HROnePermissionsManager {
    /**
     * 單一 instance
     */
    private static HROnePermissionsManager instance;
    /**
     * Static, so every caller shares it. This holder is replaced by a fresh object on each
     * refresh. The customer-service and show-field holders below keep the same object and are
     * overwritten flag by flag, which works because their check methods call every setter on every
     * call.
     */
    private static HROneUserPermissions userPermissions = new HROneUserPermissions();
    private static CustomerServicePermissions customerServicePermissions = new CustomerServicePermissions();
    private static ShowFieldPermissions showFieldPermissions = new ShowFieldPermissions();
    /**
     * Raw MONTHEMP_PERMIT value. isMonthEmp treats only 1 as true, so 0, 2 or any other number
     * reads as false. It is not reset when the key is missing, so a value from an earlier refresh
     * survives.
     */
    private static int isMonEmpStatus = 0;

    /**
     * Maps the USER_PERMIT id list onto the boolean flags. If the key is absent or the list is
     * empty, no setter runs, so every user flag stays at its freshly constructed default.
     */
    private void checkUserPermission(Context context) {
        // Starting from a new holder clears flags granted on a previous refresh when the new list
        // is absent, empty or lacks those ids.
        userPermissions = new HROneUserPermissions();
        if (DataManager.getInstance(context).getData(DataManagerKey.USER_PERMIT) != null) {
            // Unchecked cast: a stored value of any other type fails here with ClassCastException
            // rather than being skipped.
            ArrayList<Integer> userPermissionArray = (ArrayList<Integer>) DataManager.getInstance(context).getData(DataManagerKey.USER_PERMIT);

            if (userPermissionArray.size() > 0) {
                // 權限檢查

                boolean canManageCompanyData = checkUserPermission(userPermissionArray, UserPermissionEnum.MANAGE_COMPANY_DATA.getValue());
                // All 22 pairs in this block have the same shape: one enum id is looked up and one
                // setter is called. Each pair writes a separate flag, so their order does not
                // matter, and each lookup scans the whole list again.
                userPermissions.setCanManageCompanyData(canManageCompanyData);


                boolean canManageJobMySelf = checkUserPermission(userPermissionArray, UserPermissionEnum.MANAGE_JOB_MYSELF.getValue());
                userPermissions.setCanManageJobMySelf(canManageJobMySelf);


                boolean canManageJobAll = checkUserPermission(userPermissionArray, UserPermissionEnum.MANAGE_JOB_ALL.getValue());
                userPermissions.setCanManageJobAll(canManageJobAll);


                boolean canDeleteJob = checkUserPermission(userPermissionArray, UserPermissionEnum.CAN_DELETE_JOB.getValue());
                userPermissions.setCanDeleteJob(canDeleteJob);

                boolean canModifyPassWord = checkUserPermission(userPermissionArray, UserPermissionEnum.CAN_MODIFY_PASSWORD.getValue());
                userPermissions.setCanModifyPassWord(canModifyPassWord);

                boolean canBlockJobSeeker = checkUserPermission(userPermissionArray, UserPermissionEnum.BLOCK_JOB_SEEKER.getValue());
                userPermissions.setCanBlockJobSeeker(canBlockJobSeeker);

                boolean canManageTrackMySelf = checkUserPermission(userPermissionArray, UserPermissionEnum.MANAGE_TRACK_FOLDER_MYSELF.getValue());
                userPermissions.setCanManageTrackMySelf(canManageTrackMySelf);

                boolean canManageTrackAll = checkUserPermission(userPermissionArray, UserPermissionEnum.MANAGE_TRACK_FOLDER_ALL.getValue());
                userPermissions.setCanManageTrackAll(canManageTrackAll);


                boolean canDeleteTrack = checkUserPermission(userPermissionArray, UserPermissionEnum.CAN_DELETE_TRACK.getValue());
                userPermissions.setCanDeleteTrack(canDeleteTrack);

                boolean canManageRecruit = checkUserPermission(userPermissionArray, UserPermissionEnum.MANAGE_RECRUIT.getValue());
                userPermissions.setCanManageRecruit(canManageRecruit);


                boolean canManageSampleMySelf = checkUserPermission(userPermissionArray, UserPermissionEnum.MANAGE_SAMPLE_MYSELF.getValue());
                userPermissions.setCanManageSampleMySelf(canManageSampleMySelf);


                boolean canManageSampleAll = checkUserPermission(userPermissionArray, UserPermissionEnum.MANAGE_SAMPLE_ALL.getValue());
                userPermissions.setCanManageSampleAll(canManageSampleAll);

                boolean canDeleteSample = checkUserPermission(userPermissionArray, UserPermissionEnum.CAN_DELETE_SAMPLE.getValue());
                userPermissions.setCanDeleteSample(canDeleteSample);


                boolean canManageBookMySelf = checkUserPermission(userPermissionArray, UserPermissionEnum.MANAGE_BOOK_MYSELF.getValue());
                userPermissions.setCanManageBookMySelf(canManageBookMySelf);

                boolean canManageBookAll = checkUserPermission(userPermissionArray, UserPermissionEnum.MANAGE_BOOK_ALL.getValue());
                userPermissions.setCanManageBookAll(canManageBookAll);


                boolean canDeleteBook = checkUserPermission(userPermissionArray, UserPermissionEnum.CAN_DELETE_BOOK.getValue());
                userPermissions.setCanDeleteBook(canDeleteBook);

                boolean canAddModifyJob = checkUserPermission(userPermissionArray, UserPermissionEnum.CAN_ADD_MODIFY_JOB.getValue());
                userPermissions.setCanAddModifyJob(canAddModifyJob);


                boolean canOpenCloseJob = checkUserPermission(userPermissionArray, UserPermissionEnum.CAN_OPEN_CLOSE_JOB.getValue());
                userPermissions.setCanOpenCloseJob(canOpenCloseJob);

                boolean canUseRenew = checkUserPermission(userPermissionArray, UserPermissionEnum.CAN_USE_RENEW.getValue());
                userPermissions.setCanUseRenew(canUseRenew);

                boolean canManageRemark = checkUserPermission(userPermissionArray, UserPermissionEnum.MANAGE_REMARK.getValue());
                userPermissions.setCanManageRemark(canManageRemark);

                boolean canMemberPublished = checkUserPermission(userPermissionArray, UserPermissionEnum.MEMBER_PUBLISHED.getValue());
                userPermissions.setCanMemberPublished(canMemberPublished);

                boolean canBuyAd = checkUserPermission(userPermissionArray, UserPermissionEnum.CAN_BUY_AD.getValue());
                userPermissions.setCanBuyAd(canBuyAd);
            }
        }
    }

    /**
     * Linear membership test for one id. Example: list [3, 7] with permitType 7 matches on the
     * second element and returns true, while permitType 5 returns false after the loop. Duplicates
     * are harmless. The comparison unboxes each Integer, so a null element throws
     * NullPointerException.
     */
    private boolean checkUserPermission(ArrayList<Integer> arrayList, int permitType) {
        for (Integer i : arrayList) {
            if (i == permitType) {
                return true;
            }
        }
        return false;
    }


    private HROnePermissionsManager() {
    }

    /**
     * 取得 PermissionsManager 單一 instance
     */
    public static synchronized HROnePermissionsManager getInstance() {
        // synchronized stops two threads from each creating an instance on the first call. After
        // that, the same object is returned.
        if (instance == null) {
            instance = new HROnePermissionsManager();
        }
        return instance;
    }

    /**
     * Reads one int and derives every customer-service flag from it with Utils.checkNumberHasValue
     * against a single enum value. Unlike checkUserPermission, there is no presence or emptiness
     * check, so every setter runs on each call and each flag is overwritten.
     */
    private void checkCustomerServicePermission(Context context) {

        // 取得 int
        int permission = SharedPreferencesManager.getCustomerServicePermissionInt(context);

        // 公司不公開
        boolean notPublishCompany = Utils.checkNumberHasValue(permission, CustomerServicePermissionEnum.NOT_PUBLISHED_COMPANY.getValue());
        customerServicePermissions.setNotPublishCompany(notPublishCompany);


        // 職缺需要驗證
        boolean jobNeedVerify = Utils.checkNumberHasValue(permission, CustomerServicePermissionEnum.JOB_NEED_TO_VERIFY.getValue());
        customerServicePermissions.setJobNeedVerify(jobNeedVerify);


        // 職缺不可編輯
        boolean canNotModify = Utils.checkNumberHasValue(permission, CustomerServicePermissionEnum.CAN_NOT_MODIFY.getValue());
        customerServicePermissions.setCanNotModify(canNotModify);

        // 八大行業
        boolean eightIndustry = Utils.checkNumberHasValue(permission, CustomerServicePermissionEnum.EIGHT_INDUSTRY.getValue());
        customerServicePermissions.setEightIndustry(eightIndustry);


        // 職缺可使用所有職缺屬性之設定
        boolean allJobSet = Utils.checkNumberHasValue(permission, CustomerServicePermissionEnum.ALL_JOB_PROPERTY.getValue());
        customerServicePermissions.setAllJobSet(allJobSet);

        // 可聯絡求職者
        boolean hasContactJober = Utils.checkNumberHasValue(permission, CustomerServicePermissionEnum.CAN_CONTACT_JOB_SEEKER.getValue());
        customerServicePermissions.setHasContactJober(hasContactJober);

        // 中國審核
        boolean chinaCheck = Utils.checkNumberHasValue(permission, CustomerServicePermissionEnum.CHINA_CHECK.getValue());
        customerServicePermissions.setChinaCheck(chinaCheck);

        // 高風險縣市
        boolean highRiskCity = Utils.checkNumberHasValue(permission, CustomerServicePermissionEnum.HIGH_RISK_CITY.getValue());
        customerServicePermissions.setHighRiskCity(highRiskCity);


        // 委外
        boolean laborOutA = Utils.checkNumberHasValue(permission, CustomerServicePermissionEnum.LABOR_OUT_A.getValue());
        customerServicePermissions.setLaborOutA(laborOutA);


        // 保險
        boolean insurance = Utils.checkNumberHasValue(permission, CustomerServicePermissionEnum.INSURANCE.getValue());
        customerServicePermissions.setInsurance(insurance);


        // 宿舍
        boolean hotel = Utils.checkNumberHasValue(permission, CustomerServicePermissionEnum.PUBLIC_HOUSE.getValue());
        customerServicePermissions.setHotel(hotel);

    }

    /**
     * Same pattern as checkCustomerServicePermission, but the stored value is a long and is tested
     * with Utils.checkNumberforLongHasValue. All eight show-field flags are rewritten on each
     * call.
     */
    private void checkShowFieldPermission(Context context) {
        long permission = SharedPreferencesManager.getShowFieldPermissionLong(context);

        boolean hasBirthYear = Utils.checkNumberforLongHasValue(permission, ShowFieldPermissionEnum.BIRTH_YEAR.getValue());
        showFieldPermissions.setHasBirthYear(hasBirthYear);

        boolean hasBirthConstellation = Utils.checkNumberforLongHasValue(permission, ShowFieldPermissionEnum.BIRTH_CONSTELLATION.getValue());
        showFieldPermissions.setHasBirthConstellation(hasBirthConstellation);

        boolean hasBirthChineseZodiac = Utils.checkNumberforLongHasValue(permission, ShowFieldPermissionEnum.BIRTH_CHINESE_ZODIAC.getValue());
        showFieldPermissions.setHasBirthChineseZodiac(hasBirthChineseZodiac);

        boolean hasJobEffectiveDate = Utils.checkNumberforLongHasValue(permission, ShowFieldPermissionEnum.JOB_EFFECTIVE_DATE.getValue());
        showFieldPermissions.setHasJobEffectiveDate(hasJobEffectiveDate);


        // 可使用公司簡介編輯器
        boolean canUseCompanyBriefEditer = Utils.checkNumberforLongHasValue(permission, ShowFieldPermissionEnum.COMPANY_EDITER.getValue());
        showFieldPermissions.setCompanyBriefEditer(canUseCompanyBriefEditer);

        // 顯示公司福利
        boolean companyBenefit = Utils.checkNumberforLongHasValue(permission, ShowFieldPermissionEnum.COMPANY_BENEFIT.getValue());
        showFieldPermissions.setCompanyBenefit(companyBenefit);

        // 不顯示配合外配客
        boolean noShowForeignRecruitMatch = Utils.checkNumberforLongHasValue(permission, ShowFieldPermissionEnum.FOREIGN_RECRUIT_MATCH.getValue());
        showFieldPermissions.setNoShowForeignRecruitMatch(noShowForeignRecruitMatch);

        // adminSwitchSelf
        boolean adminSwitchSelf = Utils.checkNumberforLongHasValue(permission, ShowFieldPermissionEnum.ADMIN_SWITCHSELF.getValue());
        showFieldPermissions.setAdminSwitchSelf(adminSwitchSelf);
    }

    /**
     * 把所有權限記錄到 Manager 裡面提供使用
     */
    public void checkAllPermissions(Context context) {
        // The three check calls read separate sources and fill separate holders, so they do not
        // depend on each other. The getters never re-read storage, so this must run again after
        // any of those stored values changes.
        checkUserPermission(context);
        checkCustomerServicePermission(context);
        checkShowFieldPermission(context);
        // The (int) cast from the stored Object needs an Integer; a value stored as another type
        // throws ClassCastException.
        if (DataManager.getInstance(context).getData(DataManagerKey.MONTHEMP_PERMIT) != null) {
            isMonEmpStatus = (int) DataManager.getInstance(context).getData(DataManagerKey.MONTHEMP_PERMIT);
        }

    }

    /**
     * Backed by the ADMIN_SWITCHSELF value of the show-field mask.
     */
    public boolean isAdminSwitchSelf() {
        return showFieldPermissions.isAdminSwitchSelf();
    }

    public boolean isAllJobSet() {
        return customerServicePermissions.isAllJobSet();
    }


    /**
     * True when either the own-items flag or the all-items flag is set. isCanAddOrModifySample,
     * isCanAddOrUpdateBook and isCanManageJob use the same either-or rule for their own pairs.
     */
    public boolean isCanAddOrModifyFolder() {
        return userPermissions.isCanManageTrackMySelf() || userPermissions.isCanManageTrackAll();
    }


    public boolean isCanAddOrModifySample() {
        return userPermissions.isCanManageSampleMySelf() || userPermissions.isCanManageSampleAll();
    }


    public boolean isCanAddOrUpdateBook() {
        return userPermissions.isCanManageBookMySelf() || userPermissions.isCanManageBookAll();
    }


    /**
     * 是否可封鎖求職者
     */
    public boolean isCanBlockJobSeeker() {
        return userPermissions.isCanBlockJobSeeker();
    }

    public boolean isCanBuyAd() {
        return userPermissions.isCanBuyAd();
    }

    public boolean isCanDeleteBook() {
        return userPermissions.isCanDeleteBook();
    }

    public boolean isCanDeleteSample() {
        return userPermissions.isCanDeleteSample();
    }

    public boolean isCanDeleteTrack() {
        return userPermissions.isCanDeleteTrack();
    }

    /**
     * Backed by the MANAGE_COMPANY_DATA flag.
     */
    public boolean isCanEditCompanyData() {
        return userPermissions.isCanManageCompanyData();
    }


    public boolean isCanManageJob() {
        return userPermissions.isCanManageJobMySelf() || userPermissions.isCanManageJobAll();
    }

    public boolean isCanMemberPublished() {
        return userPermissions.isCanMemberPublished();
    }


    public boolean isCanModifyPassword() {
        return userPermissions.isCanModifyPassWord();
    }

    public boolean isCanNotModify() {
        return customerServicePermissions.isCanNotModify();
    }

    /**
     * Backed by the COMPANY_EDITER value of the show-field mask.
     */
    public boolean isCanUseCompanyBriefEditer() {
        return showFieldPermissions.isCompanyBriefEditer();
    }

    /**
     * Backed by the MANAGE_RECRUIT flag.
     */
    public boolean isCanUseRecruiting() {
        return userPermissions.isCanManageRecruit();
    }

    public boolean isCanUseRenew() {
        return userPermissions.isCanUseRenew();
    }

    public boolean isChinaCheck() {
        return customerServicePermissions.isChinaCheck();
    }

    public boolean isCompanyBenefit() {
        return showFieldPermissions.isCompanyBenefit();
    }

    public boolean isEightIndustry() {
        return customerServicePermissions.isEightIndustry();
    }

    public boolean isHasBirthChineseZodiac() {
        return showFieldPermissions.isHasBirthChineseZodiac();
    }

    public boolean isHasBirthConstellation() {
        return showFieldPermissions.isHasBirthConstellation();
    }

    public boolean isHasBirthYear() {
        return showFieldPermissions.isHasBirthYear();
    }

    public boolean isHasContactJober() {
        return customerServicePermissions.isHasContactJober();
    }

    public boolean isHasJobEffectiveDate() {
        return showFieldPermissions.isHasJobEffectiveDate();
    }

    public boolean isHighRiskCity() {
        return customerServicePermissions.isHighRiskCity();
    }

    /**
     * Backed by the PUBLIC_HOUSE value of the customer-service mask.
     */
    public boolean isHotel() {
        return customerServicePermissions.isHotel();
    }

    public boolean isInsurance() {
        return customerServicePermissions.isInsurance();
    }

    /**
     * Backed by the CAN_ADD_MODIFY_JOB flag.
     */
    public boolean isJobCanAddModifyCopy() {
        return userPermissions.isCanAddModifyJob();
    }

    public boolean isJobCanDelete() {
        return userPermissions.isCanDeleteJob();
    }

    public boolean isJobCanOpenClose() {
        return userPermissions.isCanOpenCloseJob();
    }

    public boolean isJobNeedVerify() {
        return customerServicePermissions.isJobNeedVerify();
    }

    public boolean isLaborOutA() {
        return customerServicePermissions.isLaborOutA();
    }


    public boolean isManageRemark() {
        return userPermissions.isCanManageRemark();
    }

    /**
     * Only exactly 1 counts as true.
     */
    public boolean isMonthEmp() {
        return isMonEmpStatus == 1;
    }

    /**
     * True when checkNumberforLongHasValue matched FOREIGN_RECRUIT_MATCH in the show-field mask.
     */
    public boolean isNoShowForeign() {
        return showFieldPermissions.isNoShowForeignRecruitMatch();
    }

    public boolean isNotPublishCompany() {
        return customerServicePermissions.isNotPublishCompany();
    }

    /**
     * Reports the MANAGE_JOB_MYSELF flag alone and ignores MANAGE_JOB_ALL, so it can be true even
     * when the account also holds the all-jobs permission.
     */
    public boolean isOnlyManageSelfJob() {
        return userPermissions.isCanManageJobMySelf();
    }

}
