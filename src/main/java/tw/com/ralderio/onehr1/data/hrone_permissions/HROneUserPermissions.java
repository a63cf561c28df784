/*
 * Per-user permission flags, each a plain boolean that starts false, so a new instance grants
 * nothing until setters are called. The MySelf and All variants, and the manage and delete flags
 * for the same area, are separate fields with no link between them, so callers decide how they
 * combine. UserPermissionEnum declares one constant named for each of these 22 flags, but neither
 * type refers to the other, so keeping them in step relies on the names alone.
 */
package tw.com.ralderio.onehr1.data.hrone_permissions;

public class HROneUserPermissions {
    /**
     * 可以管理公司資料
     */
    private boolean canManageCompanyData = false;
    /**
     * 可以管理自己的 工作
     */
    private boolean canManageJobMySelf = false;
    /**
     * 可以管理全部的 工作
     */
    private boolean canManageJobAll = false;
    /**
     * 可以刪除 工作
     */
    private boolean canDeleteJob = false;
    /**
     * 可以修改密碼
     */
    private boolean canModifyPassWord = false;
    /**
     * 可以封鎖求職者
     */
    private boolean canBlockJobSeeker = false;
    /**
     * 可以自行管理自己在追蹤的履歷
     */
    private boolean canManageTrackMySelf = false;
    /**
     * 可以管理全部的追蹤履歷
     */
    private boolean canManageTrackAll = false;
    /**
     * 可以刪除 追蹤的履歷
     */
    private boolean canDeleteTrack = false;
    /**
     * 可以管理 招募
     */
    private boolean canManageRecruit = false;
    /**
     * 可以自行管理自己的 樣本
     */
    private boolean canManageSampleMySelf = false;
    /**
     * 可以自行管理所有的 樣本
     */
    private boolean canManageSampleAll = false;
    /**
     * 可以刪除 樣本
     */
    private boolean canDeleteSample = false;
    /**
     * 可以自行管理自己在購物車的履歷
     */
    private boolean canManageBookMySelf = false;
    /**
     * 可以管理購物車的所有履歷
     */
    private boolean canManageBookAll = false;
    /**
     * 可以刪除 購物車履歷
     */
    private boolean canDeleteBook = false;
    /**
     * 可以 新增或修改 工作
     */
    private boolean canAddModifyJob = false;
    /**
     * 可以 上下架 工作
     */
    private boolean canOpenCloseJob = false;
    /**
     * 可以更新工作
     */
    private boolean canUseRenew = false;
    /**
     * 可以 購買廣告
     */
    private boolean canBuyAd = false;
    /**
     * 可以管理備註
     */
    private boolean canManageRemark = false;
    /**
     * 會員可以刊登工作
     */
    private boolean canMemberPublished = false;

    /**
     * Getters, then setters, are in alphabetical order rather than field order; each returns or
     * assigns its field directly.
     */
    public boolean isCanAddModifyJob() {
        return canAddModifyJob;
    }

    public boolean isCanBlockJobSeeker() {
        return canBlockJobSeeker;
    }

    public boolean isCanBuyAd() {
        return canBuyAd;
    }

    public boolean isCanDeleteBook() {
        return canDeleteBook;
    }

    /**
     * canDeleteJob is read on its own; a true canManageJobAll does not make this return true.
     */
    public boolean isCanDeleteJob() {
        return canDeleteJob;
    }

    public boolean isCanDeleteSample() {
        return canDeleteSample;
    }

    public boolean isCanDeleteTrack() {
        return canDeleteTrack;
    }

    /**
     * The MySelf and All book flags are independent: canManageBookAll true with
     * canManageBookMySelf false is a state this class allows.
     */
    public boolean isCanManageBookAll() {
        return canManageBookAll;
    }

    public boolean isCanManageBookMySelf() {
        return canManageBookMySelf;
    }

    /**
     * canManageCompanyData matches MANAGE_COMPANY_DATA, code 6, in UserPermissionEnum.
     */
    public boolean isCanManageCompanyData() {
        return canManageCompanyData;
    }

    /**
     * The same independence holds for the job, sample and track MySelf/All pairs.
     */
    public boolean isCanManageJobAll() {
        return canManageJobAll;
    }

    public boolean isCanManageJobMySelf() {
        return canManageJobMySelf;
    }

    public boolean isCanManageRecruit() {
        return canManageRecruit;
    }

    public boolean isCanManageRemark() {
        return canManageRemark;
    }

    public boolean isCanManageSampleAll() {
        return canManageSampleAll;
    }

    public boolean isCanManageSampleMySelf() {
        return canManageSampleMySelf;
    }

    public boolean isCanManageTrackAll() {
        return canManageTrackAll;
    }

    public boolean isCanManageTrackMySelf() {
        return canManageTrackMySelf;
    }

    /**
     * No other flag guards canMemberPublished; its value is whatever was last set.
     */
    public boolean isCanMemberPublished() {
        return canMemberPublished;
    }

    /**
     * canModifyPassWord matches CAN_MODIFY_PASSWORD by name, though the enum spells password as
     * one word.
     */
    public boolean isCanModifyPassWord() {
        return canModifyPassWord;
    }

    public boolean isCanOpenCloseJob() {
        return canOpenCloseJob;
    }

    public boolean isCanUseRenew() {
        return canUseRenew;
    }

    /**
     * Setters perform no validation or side effects; for example, setCanManageJobAll(true) leaves
     * canManageJobMySelf unchanged.
     */
    public void setCanAddModifyJob(boolean canAddModifyJob) {
        this.canAddModifyJob = canAddModifyJob;
    }

    public void setCanBlockJobSeeker(boolean canBlockJobSeeker) {
        this.canBlockJobSeeker = canBlockJobSeeker;
    }

    public void setCanBuyAd(boolean canBuyAd) {
        this.canBuyAd = canBuyAd;
    }

    public void setCanDeleteBook(boolean canDeleteBook) {
        this.canDeleteBook = canDeleteBook;
    }

    /**
     * Granting delete here does not grant the matching manage flag; both must be set separately.
     */
    public void setCanDeleteJob(boolean canDeleteJob) {
        this.canDeleteJob = canDeleteJob;
    }

    public void setCanDeleteSample(boolean canDeleteSample) {
        this.canDeleteSample = canDeleteSample;
    }

    public void setCanDeleteTrack(boolean canDeleteTrack) {
        this.canDeleteTrack = canDeleteTrack;
    }

    public void setCanManageBookAll(boolean canManageBookAll) {
        this.canManageBookAll = canManageBookAll;
    }

    public void setCanManageBookMySelf(boolean canManageBookMySelf) {
        this.canManageBookMySelf = canManageBookMySelf;
    }

    public void setCanManageCompanyData(boolean canManageCompanyData) {
        this.canManageCompanyData = canManageCompanyData;
    }

    public void setCanManageJobAll(boolean canManageJobAll) {
        this.canManageJobAll = canManageJobAll;
    }

    public void setCanManageJobMySelf(boolean canManageJobMySelf) {
        this.canManageJobMySelf = canManageJobMySelf;
    }

    public void setCanManageRecruit(boolean canManageRecruit) {
        this.canManageRecruit = canManageRecruit;
    }

    public void setCanManageRemark(boolean canManageRemark) {
        this.canManageRemark = canManageRemark;
    }

    public void setCanManageSampleAll(boolean canManageSampleAll) {
        this.canManageSampleAll = canManageSampleAll;
    }

    public void setCanManageSampleMySelf(boolean canManageSampleMySelf) {
        this.canManageSampleMySelf = canManageSampleMySelf;
    }

    /**
     * This track pair matches MANAGE_TRACK_FOLDER_ALL and MANAGE_TRACK_FOLDER_MYSELF in
     * UserPermissionEnum, whose names carry FOLDER while these fields do not.
     */
    public void setCanManageTrackAll(boolean canManageTrackAll) {
        this.canManageTrackAll = canManageTrackAll;
    }

    public void setCanManageTrackMySelf(boolean canManageTrackMySelf) {
        this.canManageTrackMySelf = canManageTrackMySelf;
    }

    public void setCanMemberPublished(boolean canMemberPublished) {
        this.canMemberPublished = canMemberPublished;
    }

    public void setCanModifyPassWord(boolean canModifyPassWord) {
        this.canModifyPassWord = canModifyPassWord;
    }


    public void setCanOpenCloseJob(boolean canOpenCloseJob) {
        this.canOpenCloseJob = canOpenCloseJob;
    }

    /**
     * canUseRenew corresponds by name to CAN_USE_RENEW, code 46, in UserPermissionEnum.
     */
    public void setCanUseRenew(boolean canUseRenew) {
        this.canUseRenew = canUseRenew;
    }

}
