/*
 * Holds the identity, push and call-session fields that describe one side of a chat or call
 * between a candidate user and a company user. Companion's two factories fill the fields for each
 * side and set userType. checkData validates the side that the type selects, and checkSameRoomData
 * compares the talent number, company id and job number that key a room. The two disconnect
 * methods blank the peer and job fields but keep the caller's own identity, clone copies every
 * field into a fresh instance, and toString renders the object as JSON through Gson.
 */
package tw.com.torrovik.IMAndroidSdk.data;

import com.google.gson.Gson;

import java.io.Serializable;

public class IMData implements Serializable {
    /**
     * Static factories; each starts from a default instance, so any field not passed in keeps its
     * empty-string, zero or false default.
     */
    public static class  Companion{
        /**
         * Sets userType 1 and fills only the company-side fields plus guid and push ids, so the
         * user fields stay "" and checkData on the result takes the company branch.
         */
        public static IMData createForTalent(String companyName, String companyUserName, String companyId, String companyUserId, String companyLogoUrl, String guid, String pushTokenId, String pushDeviceId){
            IMData data = new IMData();
            data.setUserType(1);
            data.setCompanyName(companyName);
            data.setCompanyUserName(companyUserName);
            data.setCompanyId(companyId);
            data.setCompanyUserId(companyUserId);
            data.setCompanyLogoUrl(companyLogoUrl);
            data.setGuid(guid);
            data.setPushTokenId(pushTokenId);
            data.setPushDeviceId(pushDeviceId);
            return data;
        }

        /**
         * Sets userType 2 and fills only the user-side fields plus guid and push ids; checkData on
         * the result needs userTalentNo, guid and userName non-empty, so passing "" for any of
         * them makes it fail.
         */
        public static IMData createForJob(String userName, String userTalentNo, String userImageUrl, String guid, String pushTokenId, String pushDeviceId) {
            IMData data = new IMData();
            data.setUserType(2);
            data.setUserName(userName);
            data.setUserTalentNo(userTalentNo);
            data.setUserImageUrl(userImageUrl);
            data.setGuid(guid);
            data.setPushTokenId(pushTokenId);
            data.setPushDeviceId(pushDeviceId);
            return data;
        }
    }

    //userType 1 talent  2 job
    private int userType = 0;
    /**
     * String fields start as "" rather than null, so getters return a non-null value unless a
     * setter was given null; checkData and checkSameRoomData call isEmpty and equals on several of
     * them directly.
     */
    private String userTalentNo = "";
    private String userName = "";
    private String userImageUrl = "";
    private String companyId = "";
    private String companyName = "";
    private String companyUserId = "";
    private String companyUserName = "";
    private String companyLogoUrl = "";
    private String guid = "";
    private String pushTokenId = "";
    private String pushDeviceId = "";
    private String jobNo = "";
    private String jobName = "";
    private String remoteSignalId = "";
    private boolean isVideoPhone = false;
    private boolean isFromMessageService = false;
    private String msg = "";
    private int msgType = 0;
    private long talkStartTime = 0;
    private long talkEndTime = 0;
    private boolean isPickUp = false;

    /**
     * Copies all 22 fields through the setters into a new instance; strings are immutable, so
     * sharing their references does not tie the copy to the original, and later setter calls on
     * either object leave the other unchanged.
     */
    public IMData clone(){
        IMData data = new IMData();
        data.setPushDeviceId(getPushDeviceId());
        data.setPushTokenId(getPushTokenId());
        data.setGuid(getGuid());
        data.setCompanyLogoUrl(getCompanyLogoUrl());
        data.setCompanyUserId(getCompanyUserId());
        data.setCompanyId(getCompanyId());
        data.setCompanyUserName(getCompanyUserName());
        data.setCompanyName(getCompanyName());
        data.setUserImageUrl(getUserImageUrl());
        data.setUserTalentNo(getUserTalentNo());
        data.setUserName(getUserName());
        data.setUserType(getUserType());
        data.setFromMessageService(isFromMessageService());
        data.setJobNo(getJobNo());
        data.setJobName(getJobName());
        data.setMsg(getMsg());
        data.setMsgType(getMsgType());
        data.setRemoteSignalId(getRemoteSignalId());
        data.setTalkEndTime(getTalkEndTime());
        data.setTalkStartTime(getTalkStartTime());
        data.setVideoPhone(isVideoPhone());
        data.setPickUp(isPickUp());
        return data;
    }

    /**
     * Returns true when the fields required for the current userType are present. Type 2 needs
     * userTalentNo, guid and userName. Any other value, including the default 0, falls to the
     * company branch, which needs companyId, guid, companyName and companyUserName. For example, a
     * createForJob result with userTalentNo "" returns false.
     */
    public boolean checkData(){
        if(getUserType() == 2){ //check userData
            if(getUserTalentNo().isEmpty() || getGuid().isEmpty() || getUserName() == null || getUserName().isEmpty()){
                return false;
            }
        }else{ //talent user check companyUserData
            if(getCompanyId().isEmpty() || getGuid().isEmpty() || getCompanyName() == null || getCompanyName().isEmpty() || getCompanyUserName() == null || getCompanyUserName().isEmpty()){
                return false;
            }
        }
        return true;
    }

    /**
     * Two objects count as the same room only when userTalentNo, companyId and jobNo all match by
     * equals; a null talent number on the argument returns false before equals is reached.
     */
    public boolean checkSameRoomData(IMData data){
        if(data.getUserTalentNo() == null || !data.getUserTalentNo().equals(getUserTalentNo())
                || !data.getCompanyId().equals(getCompanyId()) || !data.getJobNo().equals(getJobNo())){
            return false;
        }
        return true;
    }

    /**
     * Clears the company identity and the job but keeps the user fields, guid and push ids, so the
     * object still passes the type-2 branch of checkData, while checkSameRoomData against the old
     * room data fails whenever that data's companyId or jobNo was non-empty.
     */
    public void disconnectRoomForJob(){
        setCompanyName("");
        setCompanyLogoUrl("");
        setCompanyId("");
        setJobNo("");
        setJobName("");
    }

    /**
     * Mirror of disconnectRoomForJob: clears the user identity and the job but keeps the company
     * fields, guid and push ids that the company branch of checkData still requires.
     */
    public void disconnectRoomForTalent(){
        setUserName("");
        setUserImageUrl("");
        setUserTalentNo("");
        setJobNo("");
        setJobName("");
    }

    public String getCompanyId() {
        return companyId;
    }

    public String getCompanyLogoUrl() {
        return companyLogoUrl;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getCompanyUserId() {
        return companyUserId;
    }

    public String getCompanyUserName() {
        return companyUserName;
    }

    public String getGuid() {
        return guid;
    }

    public String getJobName() {
        return jobName;
    }

    public String getJobNo() {
        return jobNo;
    }

    public String getMsg() {
        return msg;
    }

    public int getMsgType() {
        return msgType;
    }

    public String getPushDeviceId() {
        return pushDeviceId;
    }

    public String getPushTokenId() {
        return pushTokenId;
    }

    public String getRemoteSignalId() {
        return remoteSignalId;
    }

    public long getTalkEndTime() {
        return talkEndTime;
    }

    public long getTalkStartTime() {
        return talkStartTime;
    }

    public String getUserImageUrl() {
        return userImageUrl;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserTalentNo() {
        return userTalentNo;
    }

    public int getUserType() {
        return userType;
    }

    public boolean isFromMessageService() {
        return isFromMessageService;
    }

    public boolean isPickUp() {
        return isPickUp;
    }

    public boolean isVideoPhone() {
        return isVideoPhone;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public void setCompanyLogoUrl(String companyLogoUrl) {
        this.companyLogoUrl = companyLogoUrl;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setCompanyUserId(String companyUserId) {
        this.companyUserId = companyUserId;
    }

    public void setCompanyUserName(String companyUserName) {
        this.companyUserName = companyUserName;
    }

    public void setFromMessageService(boolean fromMessageService) {
        isFromMessageService = fromMessageService;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public void setJobName(String jobName) {
        this.jobName = jobName;
    }

    public void setJobNo(String jobNo) {
        this.jobNo = jobNo;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public void setPickUp(boolean pickUp) {
        isPickUp = pickUp;
    }

    public void setPushDeviceId(String pushDeviceId) {
        this.pushDeviceId = pushDeviceId;
    }

    public void setPushTokenId(String pushTokenId) {
        this.pushTokenId = pushTokenId;
    }

    public void setRemoteSignalId(String remoteSignalId) {
        this.remoteSignalId = remoteSignalId;
    }

    public void setTalkEndTime(long talkEndTime) {
        this.talkEndTime = talkEndTime;
    }

    public void setTalkStartTime(long talkStartTime) {
        this.talkStartTime = talkStartTime;
    }

    public void setUserImageUrl(String userImageUrl) {
        this.userImageUrl = userImageUrl;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserTalentNo(String userTalentNo) {
        this.userTalentNo = userTalentNo;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public void setVideoPhone(boolean videoPhone) {
        isVideoPhone = videoPhone;
    }

    @Override
    public String toString() {
        try {
            // Gson is created reflectively through its no-argument constructor and serializes the
            // fields under their field names, so the flags appear as isVideoPhone,
            // isFromMessageService and isPickUp; any exception is printed and the method returns
            // "" instead of throwing.
            return Gson.class.newInstance().toJson(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
}
