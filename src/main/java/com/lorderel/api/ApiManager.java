package com.lorderel.api;

import android.os.Environment;

import com.lorderel.api.data.ApiAction;
import com.lorderel.api.data.TalentData.AccountVerifyOutput;
import com.lorderel.api.data.TalentData.AnnouncementOutput;
import com.lorderel.api.data.TalentData.BlockMissTalentOutput;
import com.lorderel.api.data.TalentData.BlockedDataOutut;
import com.lorderel.api.data.TalentData.BlockedOptionOutput;
import com.lorderel.api.data.TalentData.CategorysVer;
import com.lorderel.api.data.TalentData.ChatLogOutput;
import com.lorderel.api.data.TalentData.CompanyADOutput;
import com.lorderel.api.data.TalentData.ComplainDataOutput;
import com.lorderel.api.data.TalentData.ComplainOptionOutput;
import com.lorderel.api.data.TalentData.EmpSortOutput;
import com.lorderel.api.data.TalentData.EventDataOutput;
import com.lorderel.api.data.TalentData.FeatureInfoOutput;
import com.lorderel.api.data.TalentData.LoginDataOutput;
import com.lorderel.api.data.TalentData.LogoOutput;
import com.lorderel.api.data.TalentData.QuantityListOutput;
import com.lorderel.api.data.TalentData.SCodeVer;
import com.lorderel.api.data.TalentData.TypeOutput;
import com.lorderel.api.data.TalentData.UserAuthorityOutput;
import com.lorderel.api.data.TalentData.VipScheduleLogOutput;
import com.lorderel.api.data.TalentData.VisitEmpOutput;
import com.lorderel.api.data.TalentData.VisitResultOutput;
import com.lorderel.api.data.TalentData.job.DutySampleOutput;
import com.lorderel.api.data.TalentData.job.EmpLayoutOutput;
import com.lorderel.api.data.TalentData.job.LoadEmpDataOutput;
import com.lorderel.api.data.TalentData.search.CategoryOutput;
import com.lorderel.api.data.TalentPost.AccDetailOutput;
import com.lorderel.api.data.TalentPost.AccListOutput;
import com.lorderel.api.data.TalentPost.AccListPost;
import com.lorderel.api.data.TalentPost.AccountInfoOutput;
import com.lorderel.api.data.TalentPost.AccountListOutput;
import com.lorderel.api.data.TalentPost.AccountVerifyPost;
import com.lorderel.api.data.TalentPost.ActiveEmpListNoOutput;
import com.lorderel.api.data.TalentPost.ActiveEmpListNoPost;
import com.lorderel.api.data.TalentPost.ActiveEmpOutput;
import com.lorderel.api.data.TalentPost.ActiveJobPost;
import com.lorderel.api.data.TalentPost.ActiveResumeOutput;
import com.lorderel.api.data.TalentPost.ActiveResumePost;
import com.lorderel.api.data.TalentPost.AddressBookListOutput;
import com.lorderel.api.data.TalentPost.AddressBookListPost;
import com.lorderel.api.data.TalentPost.AiMatchInfoOutput;
import com.lorderel.api.data.TalentPost.AiMatchJobPost;
import com.lorderel.api.data.TalentPost.AiMatchResumeOutput;
import com.lorderel.api.data.TalentPost.AiMatchResumePost;
import com.lorderel.api.data.TalentPost.BaseOutput;
import com.lorderel.api.data.TalentPost.BasicMessage;
import com.lorderel.api.data.TalentPost.BlockListPost;
import com.lorderel.api.data.TalentPost.BookDataEditPost;
import com.lorderel.api.data.TalentPost.BookDataPost;
import com.lorderel.api.data.TalentPost.ChangePasswordPost;
import com.lorderel.api.data.TalentPost.ChatLogPost;
import com.lorderel.api.data.TalentPost.ChatLogUpdatePost;
import com.lorderel.api.data.TalentPost.CheckMailOutput;
import com.lorderel.api.data.TalentPost.CheckMailPost;
import com.lorderel.api.data.TalentPost.CheckTaxIDOutput;
import com.lorderel.api.data.TalentPost.CheckTaxIDPost;
import com.lorderel.api.data.TalentPost.CollectPost;
import com.lorderel.api.data.TalentPost.CompanyLayoutOutput;
import com.lorderel.api.data.TalentPost.ComplainListPost;
import com.lorderel.api.data.TalentPost.ContactUsPost;
import com.lorderel.api.data.TalentPost.DeleteComplainPost;
import com.lorderel.api.data.TalentPost.DeleteFilePost;
import com.lorderel.api.data.TalentPost.DeleteNoticeMailPost;
import com.lorderel.api.data.TalentPost.DeleteRemarkPost;
import com.lorderel.api.data.TalentPost.DeleteTagResumeOutput;
import com.lorderel.api.data.TalentPost.DeleteVisitResumePost;
import com.lorderel.api.data.TalentPost.DeleteeChatPost;
import com.lorderel.api.data.TalentPost.DistanceMrt;
import com.lorderel.api.data.TalentPost.DistanceMrtOutput;
import com.lorderel.api.data.TalentPost.DutyNoListPost;
import com.lorderel.api.data.TalentPost.EChatLogMsgPost;
import com.lorderel.api.data.TalentPost.EditMailSamplePost;
import com.lorderel.api.data.TalentPost.EmpADScheduleOutput;
import com.lorderel.api.data.TalentPost.EmpADSchedulePost;
import com.lorderel.api.data.TalentPost.EmpBatchPost;
import com.lorderel.api.data.TalentPost.EmpChinaOutput;
import com.lorderel.api.data.TalentPost.EmpCityPosPost;
import com.lorderel.api.data.TalentPost.EmpClickLogPost;
import com.lorderel.api.data.TalentPost.EmpCloseQuestOutput;
import com.lorderel.api.data.TalentPost.EmpCopyImportDataOutput;
import com.lorderel.api.data.TalentPost.EmpCopyImportOutput;
import com.lorderel.api.data.TalentPost.EmpCopyImportPost;
import com.lorderel.api.data.TalentPost.EmpDutyKeyWordPost;
import com.lorderel.api.data.TalentPost.EmpDutyOutput;
import com.lorderel.api.data.TalentPost.EmpInfoPost;
import com.lorderel.api.data.TalentPost.EmpListOutput;
import com.lorderel.api.data.TalentPost.EmpNearMrtOutput;
import com.lorderel.api.data.TalentPost.EmpPost;
import com.lorderel.api.data.TalentPost.EmpRoleCountOutput;
import com.lorderel.api.data.TalentPost.EmpRoleCountPost;
import com.lorderel.api.data.TalentPost.EmpSortPost;
import com.lorderel.api.data.TalentPost.EmpUpdateInfoPost;
import com.lorderel.api.data.TalentPost.EmpUpdateListPost;
import com.lorderel.api.data.TalentPost.EmpUpdateOutput;
import com.lorderel.api.data.TalentPost.FeatureInfoPost;
import com.lorderel.api.data.TalentPost.FolderPageInfo;
import com.lorderel.api.data.TalentPost.ForwardLayoutOutput;
import com.lorderel.api.data.TalentPost.ForwardLayoutPost;
import com.lorderel.api.data.TalentPost.ForwardResumePost;
import com.lorderel.api.data.TalentPost.GetFileListOutput;
import com.lorderel.api.data.TalentPost.GetFileListPost;
import com.lorderel.api.data.TalentPost.GroupItemListOutput;
import com.lorderel.api.data.TalentPost.GroupListOutput;
import com.lorderel.api.data.TalentPost.IconSortListOutput;
import com.lorderel.api.data.TalentPost.JobDescOutput;
import com.lorderel.api.data.TalentPost.JobDescPost;
import com.lorderel.api.data.TalentPost.LoadCompanyDataOutput;
import com.lorderel.api.data.TalentPost.LoadMailSampleOutput;
import com.lorderel.api.data.TalentPost.LoginDataPost;
import com.lorderel.api.data.TalentPost.MailDetailInfo;
import com.lorderel.api.data.TalentPost.MailSampleLayoutOutput;
import com.lorderel.api.data.TalentPost.MailSampleOutput;
import com.lorderel.api.data.TalentPost.MailSamplePost;
import com.lorderel.api.data.TalentPost.MatchEmpOutput;
import com.lorderel.api.data.TalentPost.MatchInfoPost;
import com.lorderel.api.data.TalentPost.MatchLayoutOutput;
import com.lorderel.api.data.TalentPost.MatchListPost;
import com.lorderel.api.data.TalentPost.MatchOptPost;
import com.lorderel.api.data.TalentPost.MatchResultOutput;
import com.lorderel.api.data.TalentPost.MatchoptOutput;
import com.lorderel.api.data.TalentPost.MsgInfoPost;
import com.lorderel.api.data.TalentPost.NewBlockedPost;
import com.lorderel.api.data.TalentPost.NewMissPost;
import com.lorderel.api.data.TalentPost.NewRecruitCountOutput;
import com.lorderel.api.data.TalentPost.NineStarResultOutput;
import com.lorderel.api.data.TalentPost.NoticeMailFrom;
import com.lorderel.api.data.TalentPost.NoticeMailInfo;
import com.lorderel.api.data.TalentPost.NoticeMailList;
import com.lorderel.api.data.TalentPost.NoticeMailListOutput;
import com.lorderel.api.data.TalentPost.NoticeMailOutput;
import com.lorderel.api.data.TalentPost.NoticeMailPost;
import com.lorderel.api.data.TalentPost.PersonalInfoOutput;
import com.lorderel.api.data.TalentPost.PushInfoOutput;
import com.lorderel.api.data.TalentPost.PushInfoPost;
import com.lorderel.api.data.TalentPost.QuantityListPost;
import com.lorderel.api.data.TalentPost.ReNameFolderInfo;
import com.lorderel.api.data.TalentPost.ReadedVisitPost;
import com.lorderel.api.data.TalentPost.RecruitLoginOutput;
import com.lorderel.api.data.TalentPost.RegisterPost;
import com.lorderel.api.data.TalentPost.RemarkLayoutOutput;
import com.lorderel.api.data.TalentPost.RemarkListOutput;
import com.lorderel.api.data.TalentPost.RemarkPost;
import com.lorderel.api.data.TalentPost.ResumeDetail;
import com.lorderel.api.data.TalentPost.ResumeTagDeletePost;
import com.lorderel.api.data.TalentPost.RevokeChatLogOutput;
import com.lorderel.api.data.TalentPost.RevokeChatLogPost;
import com.lorderel.api.data.TalentPost.SaveAccDetailPost;
import com.lorderel.api.data.TalentPost.SaveAdvResumeOptPost;
import com.lorderel.api.data.TalentPost.SaveCompanyDataPost;
import com.lorderel.api.data.TalentPost.SaveEmpCopyImportLogPost;
import com.lorderel.api.data.TalentPost.SaveEmpPostData;
import com.lorderel.api.data.TalentPost.SaveEmpSortPost;
import com.lorderel.api.data.TalentPost.SaveIconSortPost;
import com.lorderel.api.data.TalentPost.SaveMatchOptPost;
import com.lorderel.api.data.TalentPost.SaveOptData;
import com.lorderel.api.data.TalentPost.SaveRemarkPost;
import com.lorderel.api.data.TalentPost.SaveVerifyPost;
import com.lorderel.api.data.TalentPost.SearchAdvLayoutOutput;
import com.lorderel.api.data.TalentPost.SearchAdvOptOutput;
import com.lorderel.api.data.TalentPost.SearchAdvResumePost;
import com.lorderel.api.data.TalentPost.SearchDetailPost;
import com.lorderel.api.data.TalentPost.SearchDetailPost2;
import com.lorderel.api.data.TalentPost.SearchInfo;
import com.lorderel.api.data.TalentPost.SearchInfoTrial;
import com.lorderel.api.data.TalentPost.SearchNoInfo;
import com.lorderel.api.data.TalentPost.SearchOptInfo;
import com.lorderel.api.data.TalentPost.SearchOptOutput;
import com.lorderel.api.data.TalentPost.SearchResultOutput;
import com.lorderel.api.data.TalentPost.SendMailPost;
import com.lorderel.api.data.TalentPost.SendNoticeMailPost;
import com.lorderel.api.data.TalentPost.ServiceInfoOutput;
import com.lorderel.api.data.TalentPost.SimilarResumePost;
import com.lorderel.api.data.TalentPost.SimilarResumeSimpleOutput;
import com.lorderel.api.data.TalentPost.SimilarResumeSimplePost;
import com.lorderel.api.data.TalentPost.SkillRecommendOutput;
import com.lorderel.api.data.TalentPost.SkillRecommendPost;
import com.lorderel.api.data.TalentPost.TCodeCityPost;
import com.lorderel.api.data.TalentPost.TCodeTablePost;
import com.lorderel.api.data.TalentPost.TagListOutput;
import com.lorderel.api.data.TalentPost.TagResumeOutput;
import com.lorderel.api.data.TalentPost.TopMailSampleOutput;
import com.lorderel.api.data.TalentPost.UpdateFCMPost;
import com.lorderel.api.data.TalentPost.VIPCloseReasonOutput;
import com.lorderel.api.data.TalentPost.VIPSwitchPost;
import com.lorderel.api.data.TalentPost.VersionInfo;
import com.lorderel.api.data.TalentPost.VipScheduleLogPost;
import com.lorderel.api.data.TalentPost.VipSchedulePost;
import com.lorderel.api.data.TalentPost.VipStateSwitchPost;
import com.lorderel.api.data.TalentPost.VipStatusOutput;
import com.lorderel.api.data.TalentPost.VipStatusSwitchOutput;
import com.lorderel.api.data.TalentPost.VisitInfoPost;
import com.lorderel.api.data.TalentPost.VisitListPost;
import com.lorderel.api.data.TalentPost.WorkCoordinate;
import com.lorderel.api.data.TalentPost.ZoomListOutput;
import com.lorderel.api.data.UploadData;
import com.lorderel.function.connect.AesEncryptMethod;
import com.lorderel.function.connect.ConnectListener;
import com.lorderel.function.connect.ContentType;
import com.lorderel.function.connect.HttpConnect;
import com.lorderel.function.connect.ProgressListener;
import com.lorderel.function.connect.ResultHttpData;
import com.lorderel.function.utils.LogInfo;
import com.lorderel.function.utils.UrlUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.json.JSONObject;

public class ApiManager {

    private static final String UPLOAD_FILE_URL = "https://api.recruit.example/mobile/attachUpload.ashx";
    private static final String UPLOAD_IMAGE_URL = "https://api.recruit.example/mobile/photoUpload.ashx";
    private static final String UPLOAD_SERVICE_URL = "https://api.recruit.example/mobile/serviceUpload.ashx";
    private static final String APP_API_URL = "https://api.recruit.example/jobsvr/v3/app/";
    private static final String APP_API_URLTest = "http://203.0.113.19:8080/jobsvr/v3/app/";
    private static final String onehrApiURL = "https://api.recruit.example/API/API_HR.ashx";
    private static final String onehrApiURLTest = "http://203.0.113.234/API/API_HR.ashx";
    private static final String onehrApiFileURL = "https://api.recruit.example/API/API_FileUpload.ashx";
    private static final String onehrApiFileURLTest = "http://203.0.113.234/API/API_FileUpload.ashx";
    private static final String jobServerApiURLTest = "http://203.0.113.234/mobile/mobileService2019.ashx";
    private static final String jobServerApiURL = "https://api.recruit.example/mobile/mobileService2019.ashx";
    private static final String jobVersionURLTest = "http://203.0.113.234/mobile/appChkVer.ashx?app_check_ver=android_";
    private static final String jobVersionURL = "https://api.recruit.example/mobile/appChkVer.ashx?app_check_ver=android_";
    private static final String nineStarApiUrlTest = "http://203.0.113.16:9090/api/cstarMobile/";
    private static final String nineStarApiUrl = "https://assessment.recruit.example/api/cstarMobile/";
    private final int API_TYPE_OTHER = 0;
    private final int API_TYPE_JOB = 1;
    private final int API_TYPE_TALENT = 2;
    private static String nineStarApiURL;
    private static String JobApiURL;
    private static String JobVersionURL;
    private static String TAG = ApiManager.class.getSimpleName();
    private static String TalentApiURL;
    private static String TalentFileURL;
    private static ApiManager connectManager;
    private static Gson gson;
    private final int TAG_AUTOLOGIN = 87871111;
    private static String AppApiURL;
    int DOWNLOAD_MAX_COUNT = 1000;
    int SEARCH_JOB_DOWNLOAD_COUNT = 20;
    private int ApiType;
    private int bodyType;
    private static int mTag;
    private HashMap<Long, ConnectListener> mListenerArray = new HashMap();
    private long timeStamp = 0;
    private static final String emptyData = (new JSONObject()).toString();
    private String encryptString = "";
    private Long mLoginTime = 0L;
    private String autoLoginGuid = "";
    private LoginDataPost mData;
    private ConnectListener mAutoLoginListener;
    private ConnectListener mNeedLogoutListener;
    private static boolean isDebug = false;
    public static final String INTERNAL_TESTFILE = "Demo_app_Testfile.txt";

    public void EmpInterViewUpload(int tag, int eNo, String Guid, UploadData upload, ConnectListener listener) {
        mTag = tag;
        String UploadInfo = "&eNo=" + eNo;
        String Parameter = "?action=" + ApiAction.getActionString(10106) + UploadInfo + "&Guid=" + Guid;
        String url = TalentFileURL + Parameter;
        RunUpload(10106, url, upload, listener);
    }

    private void RunUpload(int action, String url, UploadData upload, ConnectListener listener) {
        RunUpload(action, url, upload, listener, null);
    }

    private void RunUpload(int action, String url, UploadData upload, ConnectListener listener, ProgressListener progressListener) {
        ApiListener apiListener = new ApiListener();
        Long stamp = System.currentTimeMillis();
        ApiType = API_TYPE_JOB;
        timeStamp = checkStamp(mListenerArray, stamp);
        mListenerArray.put(timeStamp, listener);
        apiListener.setAction(action, timeStamp);
        new HttpConnect(url, "", "", apiListener, upload, mTag, ContentType.CT_UPLOADFILE, progressListener).execute();
    }

    // Returns the first stamp at or after the given one that has no listener registered yet
    private long checkStamp(HashMap<Long, ConnectListener> listenerArray, Long timeStamp) {
        long stamp = timeStamp;
        while (listenerArray.get(stamp) != null) stamp++;
        return stamp;
    }

    public void Login(int tag, LoginDataPost data, ConnectListener listener) {
        mTag = tag;
        mData = data.clone();
        String Post = gson.toJson(data);
        encryptString = AesEncryptMethod.encryptString(Post, ApiAction.getActionString(10000), "");
        Run(Post, encryptString, 10000, listener);

    }

    public void getRegisterData(int tag, RegisterPost data, ConnectListener listener) {
        mTag = tag;
        String Post = gson.toJson(data);
        encryptString = AesEncryptMethod.encryptString(Post, ApiAction.getActionString(10002), "");
        Run(Post, encryptString, 10002, listener);
    }

    private void Run(String Post, String encryptString, int action, ConnectListener listener) {
        ApiListener apiListener = new ApiListener();
        ApiType = API_TYPE_TALENT;
        Long stamp = System.currentTimeMillis();
        timeStamp = checkStamp(mListenerArray, stamp);
        mListenerArray.put(timeStamp, listener);
        apiListener.setAction(action, timeStamp);
        new HttpConnect(TalentApiURL, Post, encryptString, apiListener, mTag, ContentType.CT_JSON).execute();
    }

    private HttpConnect RunTalentUpload(int action, String url, UploadData upload, ConnectListener listener) {
        ApiListener apiListener = new ApiListener();
        Long stamp = System.currentTimeMillis();
        ApiType = API_TYPE_TALENT;
        timeStamp = checkStamp(mListenerArray, stamp);
        mListenerArray.put(timeStamp, listener);
        apiListener.setAction(action, timeStamp);
        HttpConnect http = new HttpConnect(url, "", "", apiListener, upload, mTag, ContentType.CT_UPLOADFILE);
        http.execute();
        return http;
    }

    public void Logout(int tag, String deviceID, String Guid, ConnectListener listener) {

        mTag = tag;
        Device device = new Device();
        device.DeviceID = deviceID;
        String Post = gson.toJson(device);
        encryptString = AesEncryptMethod.encryptString(Post, ApiAction.getActionString(10001), Guid);
        Run(Post, encryptString, 10001, listener);
    }

    public void getTaxIDAddress(int tag, CheckTaxIDPost data, ConnectListener listener) {
        mTag = tag;
        String Post = gson.toJson(data);
        encryptString = AesEncryptMethod.encryptString(Post, ApiAction.getActionString(10003), "");
        Run(Post, encryptString, 10003, listener);

    }

    public void getGroupList(int tag, String Guid, ConnectListener listener) {
        mTag = tag;
        encryptString = AesEncryptMethod.encryptString(emptyData, ApiAction.getActionString(10006), Guid);
        Run(emptyData, encryptString, 10006, listener);
    }

    public void getAccountList(int tag, int groupno, String Guid, ConnectListener listener) {
        mTag = tag;
        String Post = "{\"GroupNo\":\"" + groupno + "\"}";
        encryptString = AesEncryptMethod.encryptString(Post, ApiAction.getActionString(10007), Guid);
        Run(Post, encryptString, 10007, listener);
    }

    public void getPushInfo(int tag, String DeviceID, String Guid, ConnectListener listener) {
        mTag = tag;
        String Post = "{\"DeviceID\":\"" + DeviceID + "\"}";
        encryptString = AesEncryptMethod.encryptString(Post, ApiAction.getActionString(10008), Guid);
        Run(Post, encryptString, 10008, listener);
    }

    public void updatePushState(int tag, int IsDisabled, int PushType, int PushState, String DeviceID, int PushCount, String Guid, ConnectListener listener) {

        PushInfoPost info = new PushInfoPost(DeviceID, IsDisabled, PushType, PushState, PushCount);

        mTag = tag;

        String Post = gson.toJson(info);
        encryptString = AesEncryptMethod.encryptString(Post, ApiAction.getActionString(10009), Guid);
        Run(Post, encryptString, 10009, listener);
    }

    public void updateEmpState(int tag, EmpInfoPost data, String Guid, ConnectListener listener) {
        mTag = tag;

        String Post = gson.toJson(data);
        encryptString = AesEncryptMethod.encryptString(Post, ApiAction.getActionString(10011), Guid);
        Run(Post, encryptString, 10011, listener);

    }

    public void getEmpList(int tag, EmpPost data, String Guid, ConnectListener listener) {
        mTag = tag;
        String Post = gson.toJson(data);
        encryptString = AesEncryptMethod.encryptString(Post, ApiAction.getActionString(10010), Guid);
        Run(Post, encryptString, 10010, listener);
    }

    public void getServiceInfo(int tag, String Guid, ConnectListener listener) {
        mTag = tag;
        encryptString = AesEncryptMethod.encryptString(emptyData, ApiAction.getActionString(10012), Guid);
        Run(emptyData, encryptString, 10012, listener);
    }

    public void getAccountInfo(int tag, String Guid, ConnectListener listener) {
        mTag = tag;
        encryptString = AesEncryptMethod.encryptString(emptyData, ApiAction.getActionString(10013), Guid);
        Run(emptyData, encryptString, 10013, listener);

    }

    public void getTagListOutput(int tag, String Taglist, String Guid, ConnectListener listener) {
        mTag = tag;
        String Post = "{\"tGids\":\"" + Taglist + "\"}";
        encryptString = AesEncryptMethod.encryptString(Post, ApiAction.getActionString(10014), Guid);
        Run(Post, encryptString, 10014, listener);
    }

    public void deleteTagResume(int tag, ArrayList<Integer> RNoList, String Guid, ConnectListener listener) {
        mTag = tag;
        String Post = "{\"rNos\":\"" + getCodeList(RNoList) + "\"}";
        encryptString = AesEncryptMethod.encryptString(Post, ApiAction.getActionString(10020), Guid);
        Run(Post, encryptString, 10020, listener);
    }

    public void createNewFolder(int tag, String name, String Guid, ConnectListener listener) {
        mTag = tag;

        String Post = "{\"tagName\":" + gson.toJson(name) + "}";
        encryptString = AesEncryptMethod.encryptString(Post, ApiAction.getActionString(10015), Guid);
        Run(Post, encryptString, 10015, listener);
    }

    public void addFolderCollect(int tag, CollectPost data, String Guid, ConnectListener listener) {
        mTag = tag;
        String Post = gson.toJson(data);
        encryptString = AesEncryptMethod.encryptString(Post, ApiAction.getActionString(10018), Guid);
        Run(Post, encryptString, 10018, listener);
    }

    public void deleteFolder(int tag, ArrayList<Integer> tgNO, String Guid, ConnectListener listener) {
        mTag = tag;
        String Post = "{\"tagNos\":\"" + getCodeList(tgNO) + "\"}";
        encryptString = AesEncryptMethod.encryptString(Post, ApiAction.getActionString(10016), Guid);
        Run(Post, encryptString, 10016, listener);
    }

    public void reNameFolder(int tag, ReNameFolderInfo data, String Guid, ConnectListener listener) {
        mTag = tag;
        String Post = gson.toJson(data);
        encryptString = AesEncryptMethod.encryptString(Post, ApiAction.getActionString(10017), Guid);
        Run(Post, encryptString, 10017, listener);
    }

    public void getTagResumeOutput(int tag, FolderPageInfo data, String Guid, ConnectListener listener) {
        mTag = tag;
        String Post = gson.toJson(data);
        encryptString = AesEncryptMethod.encryptString(Post, ApiAction.getActionString(10019), Guid);
        Run(Post, encryptString, 10019, listener);
    }

    public void recordDetail(int tag, SearchDetailPost2 data, String Guid, ConnectListener listener) {
        mTag = tag;
        String Post = gson.toJson(data);
        encryptString = AesEncryptMethod.encryptString(Post, ApiAction.getActionString(10022), Guid);
        Run(Post, encryptString, 10022, listener);

    }

    public void ResumeDeleteTag(int tag, ResumeTagDeletePost data, String Guid, ConnectListener listener) {
        mTag = tag;
        String Post = gson.toJson(data);
        encryptString = AesEncryptMethod.encryptString(Post, ApiAction.getActionString(10132), Guid);
        Run(Post, encryptString, 10132, listener);
    }

    public void getActiveEmpOutput(int tag, ActiveJobPost info, String Guid, ConnectListener listener) {
        mTag = tag;
        String Post = gson.toJson(info);
        encryptString = AesEncryptMethod.encryptString(Post, ApiAction.getActionString(10024), Guid);
        Run(Post, encryptString, 10024, listener);
    }

    public void getActionResume(int tag, ActiveResumePost data, String Guid, ConnectListener listener) {
        mTag = tag;
        String Post = gson.toJson(data);
        encryptString = AesEncryptMethod.encryptString(Post, ApiAction.getActionString(10025), Guid);
        Run(Post, encryptString, 10025, listener);
    }

    public void deleteActiveResume(int tag, ArrayList<Integer> RNoList, String Guid, ConnectListener listener) {
        mTag = tag;
        String Post = "{\"rNos\":\"" + getCodeList(RNoList) + "\"}";
        encryptString = AesEncryptMethod.encryptString(Post, ApiAction.getActionString(10026), Guid);
        Run(Post, encryptString, 10026, listener);
    }

    public void deleteComPlaint(int tag, DeleteComplainPost data, String Guid, ConnectListener listener) {
        mTag = tag;
        String Post = gson.toJson(data);
        encryptString = AesEncryptMethod.encryptString(Post, ApiAction.getActionString(10091), Guid);
        Run(Post, encryptString, 10091, listener);

    }

    public void getMatchEmp(int tag, MatchInfoPost data, String Guid, ConnectListener listener) {
        mTag = tag;
        String Post = gson.toJson(data);
        encryptString = AesEncryptMethod.encryptString(Post, ApiAction.getActionString(10027), Guid);
        Run(Post, encryptString, 10027, listener);
    }

    public void getMatchList(int tag, MatchListPost data, String Guid, ConnectListener listener) {
        mTag = tag;
        String Post = gson.toJson(data);
        encryptString = AesEncryptMethod.encryptString(Post, ApiAction.getActionString(10028), Guid);
        Run(Post, encryptString, 10028, listener);
    }

    public void getNoticeMailContext(int tag, NoticeMailPost data, String Guid, ConnectListener listener) {
        mTag = tag;
        String Post = gson.toJson(data);
        encryptString = AesEncryptMethod.encryptString(Post, ApiAction.getActionString(10033), Guid);
        Run(Post, encryptString, 10033, listener);
    }

    public void sendReplyMsg(int tag, MsgInfoPost data, String Guid, ConnectListener listener) {
        mTag = tag;
        String Post = gson.toJson(data);
        encryptString = AesEncryptMethod.encryptString(Post, ApiAction.getActionString(10032), Guid);
        Run(Post, encryptString, 10032, listener);
    }

    public void deleteNoticeMail(int tag, ArrayList<Integer> MailNOList, String Guid, ConnectListener listener) {

        String Post = "{\"MailNos\":\"" + getCodeList(MailNOList) + "\"}";
        encryptString = AesEncryptMethod.encryptString(Post, ApiAction.getActionString(10031), Guid);
        mTag = tag;
        Run(Post, encryptString, 10031, listener);
    }

    public void switchVipEnabledStatus(int tag, VIPSwitchPost data, String Guid, ConnectListener listener) {
        mTag = tag;
        String Post = gson.toJson(data);
        encryptString = AesEncryptMethod.encryptString(Post, ApiAction.getActionString(10037), Guid);
        Run(Post, encryptString, 10037, listener);
    }

    public void getVipStatusOutput(int tag, String Guid, ConnectListener listener) {
        mTag = tag;
        encryptString = AesEncryptMethod.encryptString(emptyData, ApiAction.getActionString(10036), Guid);
        Run(emptyData, encryptString, 10036, listener);
    }

    public void setVipSchedule(int tag, VipSchedulePost data, String Guid, ConnectListener listener) {
        mTag = tag;
        String Post = gson.toJson(data);
        encryptString = AesEncryptMethod.encryptString(Post, ApiAction.getActionString(10038), Guid);
        Run(Post, encryptString, 10038, listener);

    }

    public void getVipScheduleLogList(int tag, VipScheduleLogPost data, String Guid, ConnectListener listener) {
        mTag = tag;
        String Post = gson.toJson(data);
        encryptString = AesEncryptMethod.encryptString(Post, ApiAction.getActionString(10039), Guid);
        Run(Post, encryptString, 10039, listener);
    }

    public void getVisitEmp(int tag, VisitInfoPost data, String Guid, ConnectListener listener) {
        mTag = tag;
        String Post = gson.toJson(data);
        encryptString = AesEncryptMethod.encryptString(Post, ApiAction.getActionString(10040), Guid);
        Run(Post, encryptString, 10040, listener);

    }

    public void getVisitList(int tag, VisitListPost data, String Guid, ConnectListener listener) {
        mTag = tag;
        String Post = gson.toJson(data);
        encryptString = AesEncryptMethod.encryptString(Post, ApiAction.getActionString(10041), Guid);
        Run(Post, encryptString, 10041, listener);

    }

    public void deleteVisitResume(int tag, DeleteVisitResumePost data, String Guid, ConnectListener listener) {
        mTag = tag;
        String Post = gson.toJson(data);
        encryptString = AesEncryptMethod.encryptString(Post, ApiAction.getActionString(10042), Guid);
        Run(Post, encryptString, 10042, listener);

    }

    public void getUserAuthorityData(int tag, String Guid, ConnectListener listener) {
        mTag = tag;
        encryptString = AesEncryptMethod.encryptString(emptyData, ApiAction.getActionString(10043), Guid);
        Run(emptyData, encryptString, 10043, listener);

    }

    public void getQuantityListData(int tag, QuantityListPost data, String Guid, ConnectListener listener) {
        mTag = tag;
        String Post = gson.toJson(data);
        encryptString = AesEncryptMethod.encryptString(Post, ApiAction.getActionString(10044), Guid);
        Run(Post, encryptString, 10044, listener);
    }

    public void sendContactUsInfo(int tag, ContactUsPost data, String Guid, ConnectListener listener) {
        mTag = tag;
        String Post = gson.toJson(data);
        encryptString = AesEncryptMethod.encryptString(Post, ApiAction.getActionString(10045), Guid);
        Run(Post, encryptString, 10045, listener);

    }

    public void getCompanyAD(int tag, int AdKind, String Guid, ConnectListener listener) {
        mTag = tag;
        String Post = "{\"ADKind\":" + String.valueOf(AdKind) + "}";
        encryptString = AesEncryptMethod.encryptString(Post, ApiAction.getActionString(10046), Guid);
        Run(Post, encryptString, 10046, listener);
    }

    public void getEmpLayoutOutput(int tag, int eRole, String Guid, ConnectListener listener) {
        mTag = tag;
        String Post = "{\"eRole\":" + eRole + "}";
        encryptString = AesEncryptMethod.encryptString(Post, ApiAction.getActionString(10047), Guid);
        Run(Post, encryptString, 10047, listener);
    }

    public void getLoadEmpData(int tag, int eNo, String Guid, ConnectListener listener) {
        mTag = tag;
        String Post = "{\"eNo\":" + eNo + "}";
        encryptString = AesEncryptMethod.encryptString(Post, ApiAction.getActionString(10048), Guid);
        Run(Post, encryptString, 10048, listener);

    }

    public void getSaveEmpData(int tag, SaveEmpPostData data, String Guid, ConnectListener listener) {
        mTag = tag;
        String Post = gson.toJson(data);
        encryptString = AesEncryptMethod.encryptString(Post, ApiAction.getActionString(10049), Guid);
        Run(Post, encryptString, 10049, listener);

    }

    public void deleteAttachFileList(int tag, ArrayList<Integer> FileNoList, String Guid, ConnectListener listener) {
        mTag = tag;
        DeleteFilePost data = new DeleteFilePost();
        data.setFileNos(FileNoList);
        String Post = gson.toJson(data);
        encryptString = AesEncryptMethod.encryptString(Post, ApiAction.getActionString(10176), Guid);
        Run(Post, encryptString, 10176, listener);

    }

    public void getGeneralTypeIdentity(int tag, ConnectListener listener) {
        mTag = tag;
        String Post = generateGeneralTypePostString(6);
        encryptString = AesEncryptMethod.encryptString(Post, ApiAction.getActionString(10064), "");
        Run(Post, encryptString, 10064, listener);

    }

    public void getGeneralTypeSex(int tag, ConnectListener listener) {
        mTag = tag;
        String Post = generateGeneralTypePostString(2);
        encryptString = AesEncryptMethod.encryptString(Post, ApiAction.getActionString(10062), "");
        Run(Post, encryptString, 10062, listener);

    }

    public void getGeneralTypeMailType(int tag, ConnectListener listener) {
        mTag = tag;
        String Post = generateGeneralTypePostString(3);
        encryptString = AesEncryptMethod.encryptString(Post, ApiAction.getActionString(10063), "");
        Run(Post, encryptString, 10063, listener);
    }

    public void getGeneralTypeGrade(int tag, ConnectListener listener) {
        mTag = tag;
        String Post = generateGeneralTypePostString(1);
        encryptString = AesEncryptMethod.encryptString(Post, ApiAction.getActionString(10061), "");
        Run(Post, encryptString, 10061, listener);
    }

    public void getGeneralTypeInviteType(int tag, ConnectListener listener) {
        mTag = tag;
        String Post = generateGeneralTypePostString(10);
        encryptString = AesEncryptMethod.encryptString(Post, ApiAction.getActionString(10066), "");
        Run(Post, encryptString, 10066, listener);

    }

    public void getGeneralTypeStudentIdentity(int tag, ConnectListener listener) {
        mTag = tag;
        String Post = generateGeneralTypePostString(7);
        encryptString = AesEncryptMethod.encryptString(Post, ApiAction.getActionString(10065), "");
        Run(Post, encryptString, 10065, listener);
    }

    public void getGeneralTypeCategory(int tag, String Guid, ConnectListener listener) {
        mTag = tag;
        String Post = generateGeneralTypePostString(0);
        encryptString = AesEncryptMethod.encryptString(Post, ApiAction.getActionString(10060), Guid);
        Run(Post, encryptString, 10060, listener);
    }

    public void getGeneralTypeCategoryForJobNeedVerify(int tag, String Guid, ConnectListener listener) {
        mTag = tag;
        String Post = generateGeneralTypePostString(0);
        Run(Post, AesEncryptMethod.encryptString(Post, ApiAction.getActionString(10077), Guid), 10077, listener);
    }

    public void getGeneralTypeGradeForEmployee(int tag, ConnectListener listener) {
        mTag = tag;
        String Post = generateGeneralTypePostString(12);
        encryptString = AesEncryptMethod.encryptString(Post, ApiAction.getActionString(10109), "");
        Run(Post, encryptString, 10109, listener);
    }

    public void getGeneralTypeGarden(int tag, ConnectListener listener) {
        mTag = tag;
        String Post = generateGeneralTypePostString(11);
        encryptString = AesEncryptMethod.encryptString(Post, ApiAction.getActionString(10108), "");
        Run(Post, encryptString, 10108, listener);
    }

    public void getGeneralTypeGradeUpForSearch(int tag, ConnectListener listener) {
        mTag = tag;
        String Post = generateGeneralTypePostString(13);
        encryptString = AesEncryptMethod.encryptString(Post, ApiAction.getActionString(10110), "");
        Run(Post, encryptString, 10110, listener);
    }

    public void getInterViewKind(int tag, ConnectListener listener) {
        mTag = tag;
        String Post = generateGeneralTypePostString(14);
        encryptString = AesEncryptMethod.encryptString(Post, ApiAction.getActionString(10162), "");
        Run(Post, encryptString, 10162, listener);
    }

    public void getSpecialTypeTrade(int tag, ConnectListener listener) {
        mTag = tag;
        String Post = generateSpecialTypePostString("tCodeTrade");
        encryptString = AesEncryptMethod.encryptString(Post, ApiAction.getActionString(10068), "");
        Run(Post, encryptString, 10068, listener);

    }

    public void getSpecialTypeDutyNM(int tag, ConnectListener listener) {
        mTag = tag;
        String Post = generateSpecialTypePostString("tCodeDutyNM");
        encryptString = AesEncryptMethod.encryptString(Post, ApiAction.getActionString(10069), "");
        Run(Post, encryptString, 10069, listener);

    }

    public void getSpecialTypeDutyST(int tag, ConnectListener listener) {
        mTag = tag;
        String Post = generateSpecialTypePostString("tCodeDutyST");
        encryptString = AesEncryptMethod.encryptString(Post, ApiAction.getActionString(10071), "");
        Run(Post, encryptString, 10071, listener);
    }

    public void getSpecialTypeDutyPT(int tag, ConnectListener listener) {
        mTag = tag;
        String Post = generateSpecialTypePostString("tCodeDutyPT");
        encryptString = AesEncryptMethod.encryptString(Post, ApiAction.getActionString(10070), "");
        Run(Post, encryptString, 10070, listener);
    }

    public void getSpecialTypeDutyHL(int tag, ConnectListener listener) {
        mTag = tag;
        String Post = generateSpecialTypePostString("tCodeDutyHL");
        encryptString = AesEncryptMethod.encryptString(Post, ApiAction.getActionString(10072), "");
        Run(Post, encryptString, 10072, listener);
    }

    public void getSpecialTypeCity(int tag, ConnectListener listener) {
        mTag = tag;
        String Post = generateSpecialTypePostString("tCodeCity");
        encryptString = AesEncryptMethod.encryptString(Post, ApiAction.getActionString(10073), "");
        Run(Post, encryptString, 10073, listener);

    }

    public void getSpecialTypeMajor(int tag, ConnectListener listener) {
        mTag = tag;
        String Post = generateSpecialTypePostString("tCodeMajor");
        encryptString = AesEncryptMethod.encryptString(Post, ApiAction.getActionString(10074), "");
        Run(Post, encryptString, 10074, listener);
    }

    public void searchOptResume(int tag, SearchOptInfo info, String Guid, ConnectListener listener) {
        mTag = tag;
        String Post = gson.toJson(info);
        encryptString = AesEncryptMethod.encryptString(Post, ApiAction.getActionString(10128), Guid);
        Run(Post, encryptString, 10128, listener);
    }

    public void saveSearchOpt(int tag, SaveOptData data, String Guid, ConnectListener listener) {
        mTag = tag;
        String Post = gson.toJson(data);
        encryptString = AesEncryptMethod.encryptString(Post, ApiAction.getActionString(10127), Guid);
        Run(Post, encryptString, 10127, listener);

    }

    public void getSearchOptList(int tag, String SearchType, String Guid, ConnectListener listener) {
        mTag = tag;
        String Post;
        if (!SearchType.isEmpty()) {
            Post = "{\"KeyWords\":" + SearchType + "}";
        } else {
            Post = "{\"KeyWords\":\"\"}";
        }
        encryptString = AesEncryptMethod.encryptString(Post, ApiAction.getActionString(10125), Guid);
        Run(Post, encryptString, 10125, listener);

    }

    public void deleteSearchOpt(int tag, int sNo, String Guid, ConnectListener listener) {
        mTag = tag;
        String Post = "{\"sNo\":" + sNo + "}";
        encryptString = AesEncryptMethod.encryptString(Post, ApiAction.getActionString(10126), Guid);
        Run(Post, encryptString, 10126, listener);

    }

    public void getDutySample(int tag, DutyNoListPost data, String Guid, ConnectListener listener) {
        mTag = tag;
        String Post = gson.toJson(data);
        encryptString = AesEncryptMethod.encryptString(Post, ApiAction.getActionString(10050), Guid);
        Run(Post, encryptString, 10050, listener);

    }

    public void getSimilarResume(int tag, SimilarResumePost data, String Guid, ConnectListener listener) {
        mTag = tag;
        String Post = gson.toJson(data);
        encryptString = AesEncryptMethod.encryptString(Post, ApiAction.getActionString(10116), Guid);
        Run(Post, encryptString, 10116, listener);
    }

    public void saveIconSortList(int tag, SaveIconSortPost data, String Guid, ConnectListener listener) {
        mTag = tag;
        String Post = gson.toJson(data);
        encryptString = AesEncryptMethod.encryptString(Post, ApiAction.getActionString(10169), Guid);
        Run(Post, encryptString, 10169, listener);
    }

    public void getIconSortList(int tag, String DeviceID, String Guid, ConnectListener listener) {
        mTag = tag;
        String Post = "{\"DeviceID\":\"" + DeviceID + "\"}";
        encryptString = AesEncryptMethod.encryptString(Post, ApiAction.getActionString(10168), Guid);
        Run(Post, encryptString, 10168, listener);
    }

    public void loadMatchOpt(int tag, MatchOptPost data, String Guid, ConnectListener listener) {
        mTag = tag;
        String Post = gson.toJson(data);
        encryptString = AesEncryptMethod.encryptString(Post, ApiAction.getActionString(10166), Guid);
        Run(Post, encryptString, 10166, listener);

    }

    public void saveMatchOpt(int tag, SaveMatchOptPost data, String Guid, ConnectListener listener) {
        mTag = tag;
        String Post = gson.toJson(data);
        encryptString = AesEncryptMethod.encryptString(Post, ApiAction.getActionString(10167), Guid);
        Run(Post, encryptString, 10167, listener);

    }

    public void setEmpBatch(int tag, EmpBatchPost data, String Guid, ConnectListener listener) {
        mTag = tag;
        String Post = gson.toJson(data);
        encryptString = AesEncryptMethod.encryptString(Post, ApiAction.getActionString(10054), Guid);
        Run(Post, encryptString, 10054, listener);

    }

    public void getEmpSortList(int tag, EmpSortPost data, String Guid, ConnectListener listener) {
        mTag = tag;
        String Post = gson.toJson(data);
        encryptString = AesEncryptMethod.encryptString(Post, ApiAction.getActionString(10055), Guid);
        Run(Post, encryptString, 10055, listener);
    }

    public void saveEmpSort(int tag, SaveEmpSortPost data, String Guid, ConnectListener listener) {
        mTag = tag;
        String Post = gson.toJson(data);
        encryptString = AesEncryptMethod.encryptString(Post, ApiAction.getActionString(10056), Guid);
        Run(Post, encryptString, 10056, listener);

    }

    public void getChatLogList(int tag, ChatLogPost data, String Guid, ConnectListener listener) {
        mTag = tag;
        String Post = gson.toJson(data);
        encryptString = AesEncryptMethod.encryptString(Post, ApiAction.getActionString(10052), Guid);
        Run(Post, encryptString, 10052, listener);

    }

    public void getChatLogUpdate(int tag, ChatLogUpdatePost data, String Guid, ConnectListener listener) {
        mTag = tag;
        String Post = gson.toJson(data);
        encryptString = AesEncryptMethod.encryptString(Post, ApiAction.getActionString(10053), Guid);
        Run(Post, encryptString, 10053, listener);

    }

    public void getEmpUpdateList(int tag, EmpUpdateListPost data, String Guid, ConnectListener listener) {
        mTag = tag;
        String Post = gson.toJson(data);
        encryptString = AesEncryptMethod.encryptString(Post, ApiAction.getActionString(10057), Guid);
        Run(Post, encryptString, 10057, listener);

    }

    public void setEmpUpdate(int tag, EmpUpdateInfoPost data, String Guid, ConnectListener listener) {
        mTag = tag;
        String Post = gson.toJson(data);
        encryptString = AesEncryptMethod.encryptString(Post, ApiAction.getActionString(10058), Guid);
        Run(Post, encryptString, 10058, listener);

    }

    public void deleteEmpUpdate(int tag, EmpUpdateInfoPost data, String Guid, ConnectListener listener) {
        mTag = tag;
        String Post = gson.toJson(data);
        encryptString = AesEncryptMethod.encryptString(Post, ApiAction.getActionString(10059), Guid);
        Run(Post, encryptString, 10059, listener);

    }

    public void getFeatureDefault(int tag, FeatureInfoPost data, String Guid, ConnectListener listener) {
        mTag = tag;
        String Post = gson.toJson(data);
        encryptString = AesEncryptMethod.encryptString(Post, ApiAction.getActionString(10078), Guid);
        Run(Post, encryptString, 10078, listener);

    }

    public void getSimilarResumeSimple(int tag, SimilarResumeSimplePost data, String Guid, ConnectListener listener) {
        mTag = tag;
        String Post = gson.toJson(data);
        encryptString = AesEncryptMethod.encryptString(Post, ApiAction.getActionString(10117), Guid);
        Run(Post, encryptString, 10117, listener);

    }

    public void gettCodeCityMenu(int tag, TCodeCityPost data, String Guid, ConnectListener listener) {
        mTag = tag;
        String Post = gson.toJson(data);
        encryptString = AesEncryptMethod.encryptString(Post, ApiAction.getActionString(10154), Guid);
        Run(Post, encryptString, 10154, listener);

    }

    public void checkSearchEnable(int tag, String Guid, ConnectListener listener) {
        mTag = tag;
        encryptString = AesEncryptMethod.encryptString(emptyData, ApiAction.getActionString(10135), Guid);
        Run(emptyData, encryptString, 10135, listener);

    }

    public void getEmpADSchedule(int tag, EmpADSchedulePost data, String Guid, ConnectListener listener) {
        mTag = tag;
        String Post = gson.toJson(data);
        encryptString = AesEncryptMethod.encryptString(Post, ApiAction.getActionString(10153), Guid);
        Run(Post, encryptString, 10153, listener);

    }

    public void addNewBlocked(int tag, NewBlockedPost data, String Guid, ConnectListener listener) {
        mTag = tag;
        String Post = gson.toJson(data);
        encryptString = AesEncryptMethod.encryptString(Post, ApiAction.getActionString(10087), Guid);
        Run(Post, encryptString, 10087, listener);

    }

    public void getBlockedList(int tag, BlockListPost data, String Guid, ConnectListener listener) {
        mTag = tag;
        String Post = gson.toJson(data);
        encryptString = AesEncryptMethod.encryptString(Post, ApiAction.getActionString(10084), Guid);
        Run(Post, encryptString, 10084, listener);

    }

    public void getAIRecommendJobList(int tag, AiMatchJobPost data, String Guid, ConnectListener listener) {
        mTag = tag;
        String Post = gson.toJson(data);
        encryptString = AesEncryptMethod.encryptString(Post, ApiAction.getActionString(10185), Guid);
        Run(Post, encryptString, 10185, listener);

    }

    public void getAIRecommendResumeList(int tag, AiMatchResumePost data, String Guid, ConnectListener listener) {
        mTag = tag;
        String Post = gson.toJson(data);
        encryptString = AesEncryptMethod.encryptString(Post, ApiAction.getActionString(10186), Guid);
        Run(Post, encryptString, 10186, listener);

    }

    public void getblockedlayout(int tag, String Guid, ConnectListener listener) {
        mTag = tag;
        encryptString = AesEncryptMethod.encryptString(emptyData, ApiAction.getActionString(10082), Guid);
        Run(emptyData, encryptString, 10082, listener);

    }

    public void getComplainLayout(int tag, String Guid, ConnectListener listener) {
        mTag = tag;
        encryptString = AesEncryptMethod.encryptString(emptyData, ApiAction.getActionString(10085), Guid);
        Run(emptyData, encryptString, 10085, listener);

    }

    public void addNewComplaint(int tag, NewMissPost data, String Guid, ConnectListener listener) {
        mTag = tag;
        String Post = gson.toJson(data);
        encryptString = AesEncryptMethod.encryptString(Post, ApiAction.getActionString(10090), Guid);
        Run(Post, encryptString, 10090, listener);

    }

    public void getComplainList(int tag, ComplainListPost data, String Guid, ConnectListener listener) {
        mTag = tag;
        String Post = gson.toJson(data);
        encryptString = AesEncryptMethod.encryptString(Post, ApiAction.getActionString(10086), Guid);
        Run(Post, encryptString, 10086, listener);

    }

    public void getSearchBlockTalent(int tag, int tNo, String Guid, ConnectListener listener) {
        mTag = tag;
        String Post = "{\"tNo\":" + tNo + "}";
        encryptString = AesEncryptMethod.encryptString(Post, ApiAction.getActionString(10083), Guid);
        Run(Post, encryptString, 10083, listener);
    }

    public void getSearchMissTalent(int tag, int tNo, String Guid, ConnectListener listener) {
        mTag = tag;
        String Post = "{\"tNo\":" + tNo + "}";
        encryptString = AesEncryptMethod.encryptString(Post, ApiAction.getActionString(10089), Guid);
        Run(Post, encryptString, 10089, listener);
    }

    public void setActiveResumereaded(int tag, ArrayList<Integer> MatchNoList, String Guid, ConnectListener listener) {
        mTag = tag;
        String Post = "{\"rNos\":\"" + getCodeList(MatchNoList) + "\"}";
        encryptString = AesEncryptMethod.encryptString(Post, ApiAction.getActionString(10133), Guid);
        Run(Post, encryptString, 10133, listener);
    }

    public void getEmpDutyKeyWord(int tag, EmpDutyKeyWordPost data, String Guid, ConnectListener listener) {
        mTag = tag;
        String Post = gson.toJson(data);
        encryptString = AesEncryptMethod.encryptString(Post, ApiAction.getActionString(10134), Guid);
        Run(Post, encryptString, 10134, listener);
    }

    public void hasSameWorkNameAndPlace(int tag, EmpCityPosPost data, String Guid, ConnectListener listener) {
        mTag = tag;
        String Post = gson.toJson(data);
        encryptString = AesEncryptMethod.encryptString(Post, ApiAction.getActionString(10051), Guid);
        Run(Post, encryptString, 10051, listener);
    }

    public void getEmpChinaLayout(int tag, String Guid, ConnectListener listener) {
        mTag = tag;
        encryptString = AesEncryptMethod.encryptString(emptyData, ApiAction.getActionString(10136), Guid);
        Run(emptyData, encryptString, 10136, listener);

    }

    public void getEmpNearMRT(int tag, WorkCoordinate data, String Guid, ConnectListener listener) {
        mTag = tag;
        String Post = gson.toJson(data);
        encryptString = AesEncryptMethod.encryptString(Post, ApiAction.getActionString(10137), Guid);
        Run(Post, encryptString, 10137, listener);

    }

    public void getEmpMRTDistance(int tag, DistanceMrt data, String Guid, ConnectListener listener) {
        mTag = tag;
        String Post = gson.toJson(data);
        encryptString = AesEncryptMethod.encryptString(Post, ApiAction.getActionString(10138), Guid);
        Run(Post, encryptString, 10138, listener);

    }

    public void getReMarkLayout(int tag, RemarkPost data, String Guid, ConnectListener listener) {
        mTag = tag;
        String Post = gson.toJson(data);
        encryptString = AesEncryptMethod.encryptString(Post, ApiAction.getActionString(10139), Guid);
        Run(Post, encryptString, 10139, listener);

    }

    public void getReMarkList(int tag, RemarkPost data, String Guid, ConnectListener listener) {
        mTag = tag;
        String Post = gson.toJson(data);
        encryptString = AesEncryptMethod.encryptString(Post, ApiAction.getActionString(10140), Guid);
        Run(Post, encryptString, 10140, listener);

    }

    public void saveRemarkData(int tag, SaveRemarkPost data, String Guid, ConnectListener listener) {
        mTag = tag;
        String Post = gson.toJson(data);
        encryptString = AesEncryptMethod.encryptString(Post, ApiAction.getActionString(10141), Guid);
        Run(Post, encryptString, 10141, listener);

    }

    public void deleteRemarkData(int tag, DeleteRemarkPost data, String Guid, ConnectListener listener) {
        mTag = tag;
        String Post = gson.toJson(data);
        encryptString = AesEncryptMethod.encryptString(Post, ApiAction.getActionString(10142), Guid);
        Run(Post, encryptString, 10142, listener);

    }

    public void readedVisitResume(int tag, ReadedVisitPost data, String Guid, ConnectListener listener) {
        mTag = tag;
        String Post = gson.toJson(data);
        encryptString = AesEncryptMethod.encryptString(Post, ApiAction.getActionString(10129), Guid);
        Run(Post, encryptString, 10129, listener);
    }

    public void deleteBlocked(int tag, String tNoList, String Guid, ConnectListener listener) {
        mTag = tag;
        String Post = "{\"tNos\":\"" + tNoList + "\"}";
        encryptString = AesEncryptMethod.encryptString(Post, ApiAction.getActionString(10088), Guid);
        Run(Post, encryptString, 10088, listener);
    }

    public void deleteAllSearchOpt(int tag, String Guid, ConnectListener listener) {
        mTag = tag;

        encryptString = AesEncryptMethod.encryptString(emptyData, ApiAction.getActionString(10149), Guid);
        Run(emptyData, encryptString, 10149, listener);
    }

    public void getSearchAdvLayout(int tag, String Guid, ConnectListener listener) {
        mTag = tag;

        encryptString = AesEncryptMethod.encryptString(emptyData, ApiAction.getActionString(10151), Guid);
        Run(emptyData, encryptString, 10151, listener);
    }

    public void getSearchAdvOpt(int tag, int sNo, String Guid, ConnectListener listener) {
        mTag = tag;
        String Post = "{\"sNo\":" + sNo + "}";
        encryptString = AesEncryptMethod.encryptString(Post, ApiAction.getActionString(10150), Guid);
        Run(Post, encryptString, 10150, listener);
    }

    public void searchAdvResume(int tag, SearchAdvResumePost data, String Guid, ConnectListener listener) {
        mTag = tag;
        String Post = gson.toJson(data);
        encryptString = AesEncryptMethod.encryptString(Post, ApiAction.getActionString(10152), Guid);
        Run(Post, encryptString, 10152, listener);
    }

    public void saveSearchAdvOpt(int tag, SaveAdvResumeOptPost data, String Guid, ConnectListener listener) {
        mTag = tag;
        String Post = gson.toJson(data);
        encryptString = AesEncryptMethod.encryptString(Post, ApiAction.getActionString(10148), Guid);
        Run(Post, encryptString, 10148, listener);
    }

    public void getCompanyLayout(int tag, String Guid, ConnectListener listener) {
        mTag = tag;
        encryptString = AesEncryptMethod.encryptString(emptyData, ApiAction.getActionString(10101), Guid);
        Run(emptyData, encryptString, 10101, listener);
    }

    public void getLoadCompanyData(int tag, String Guid, ConnectListener listener) {
        mTag = tag;
        encryptString = AesEncryptMethod.encryptString(emptyData, ApiAction.getActionString(10102), Guid);
        Run(emptyData, encryptString, 10102, listener);
    }

    public void saveCompanyData(int tag, SaveCompanyDataPost data, String Guid, ConnectListener listener) {
        mTag = tag;
        String Post = gson.toJson(data);
        encryptString = AesEncryptMethod.encryptString(Post, ApiAction.getActionString(10103), Guid);
        Run(Post, encryptString, 10103, listener);

    }

    public void getAddressBookLayout(int tag, String Guid, ConnectListener listener) {
        mTag = tag;
        encryptString = AesEncryptMethod.encryptString(emptyData, ApiAction.getActionString(10111), Guid);
        Run(emptyData, encryptString, 10111, listener);
    }

    public void getAddressBookList(int tag, AddressBookListPost data, String Guid, ConnectListener listener) {
        mTag = tag;
        String Post = gson.toJson(data);
        encryptString = AesEncryptMethod.encryptString(Post, ApiAction.getActionString(10100), Guid);
        Run(Post, encryptString, 10100, listener);

    }

    public void deleteAddressBook(int tag, String sNoList, String Guid, ConnectListener listener) {
        mTag = tag;
        String Post = "{\"sNo\":\"" + sNoList + "\"}";
        encryptString = AesEncryptMethod.encryptString(Post, ApiAction.getActionString(10114), Guid);
        Run(Post, encryptString, 10114, listener);
    }

    public void updateAddressBook(int tag, BookDataEditPost data, String Guid, ConnectListener listener) {
        mTag = tag;
        String Post = gson.toJson(data);
        encryptString = AesEncryptMethod.encryptString(Post, ApiAction.getActionString(10113), Guid);
        Run(Post, encryptString, 10113, listener);

    }

    public void saveAddressBook(int tag, BookDataPost data, String Guid, ConnectListener listener) {
        mTag = tag;
        String Post = gson.toJson(data);
        encryptString = AesEncryptMethod.encryptString(Post, ApiAction.getActionString(10112), Guid);
        Run(Post, encryptString, 10112, listener);

    }

    public void getSearchLayout(int tag, String Guid, ConnectListener listener) {
        mTag = tag;
        encryptString = AesEncryptMethod.encryptString(emptyData, ApiAction.getActionString(10115), Guid);
        Run(emptyData, encryptString, 10115, listener);

    }

    public void getSearchNoPageInfo(int tag, SearchNoInfo data, String Guid, ConnectListener listener) {
        mTag = tag;
        String Post = gson.toJson(data);
        encryptString = AesEncryptMethod.encryptString(Post, ApiAction.getActionString(10081), Guid);
        Run(Post, encryptString, 10081, listener);

    }

    public void getSearchPageInfo(int tag, SearchInfo data, String Guid, ConnectListener listener, boolean IsNewVer) {
        int ACTION_TYPE = 10124;
        if (IsNewVer) {
            ACTION_TYPE = 10023;
        }
        String action = ApiAction.getActionString(ACTION_TYPE);
        mTag = tag;
        String Post = gson.toJson(data);
        encryptString = AesEncryptMethod.encryptString(Post, action, Guid);
        Run(Post, encryptString, ACTION_TYPE, listener);

    }

    public void getSearchDetailInfo(int tag, SearchDetailPost data, boolean IsNewVer, String Guid, ConnectListener listener) {
        int ACTION_TYPE = 10123;
        if (IsNewVer) {
            ACTION_TYPE = 10021;
        }
        String action = ApiAction.getActionString(ACTION_TYPE);
        mTag = tag;
        String Post = gson.toJson(data);
        encryptString = AesEncryptMethod.encryptString(Post, action, Guid);
        Run(Post, encryptString, ACTION_TYPE, listener);

    }

    public void searchResumeTrial(int tag, SearchInfoTrial info, ConnectListener listener) {
        int ACTION_TYPE = 10124;
        String action = ApiAction.getActionString(ACTION_TYPE);
        mTag = tag;
        String Post = gson.toJson(info);
        encryptString = AesEncryptMethod.encryptString(Post, action, "");
        Run(Post, encryptString, ACTION_TYPE, listener);

    }

    public void searchPersonalInfo(int tag, int tNo, String Guid, ConnectListener listener) {

        mTag = tag;
        String Post = "{\"tNo\":" + tNo + "}";
        encryptString = AesEncryptMethod.encryptString(Post, ApiAction.getActionString(10164), Guid);
        Run(Post, encryptString, 10164, listener);
    }

    public void getMatchOptLayout(int tag, MatchOptPost post, String Guid, ConnectListener listener) {
        mTag = tag;
        String Post = gson.toJson(post);
        encryptString = AesEncryptMethod.encryptString(Post, ApiAction.getActionString(10165), Guid);
        Run(Post, encryptString, 10165, listener);
    }

    public void getTopMailSample(int tag, int MailType, String Guid, ConnectListener listener) {
        mTag = tag;
        String Post = "{\"MailType\":" + MailType + "}";
        encryptString = AesEncryptMethod.encryptString(Post, ApiAction.getActionString(10163), Guid);
        Run(Post, encryptString, 10163, listener);
    }

    public void getMailSampleList(int tag, MailSamplePost post, String Guid, ConnectListener listener) {
        mTag = tag;
        String Post = gson.toJson(post);
        encryptString = AesEncryptMethod.encryptString(Post, ApiAction.getActionString(10095), Guid);
        Run(Post, encryptString, 10095, listener);
    }

    public void getMailSampleLayout(int tag, int sNo, String Guid, ConnectListener listener) {
        mTag = tag;
        String Post = "{\"sNo\":" + sNo + "}";
        encryptString = AesEncryptMethod.encryptString(Post, ApiAction.getActionString(10096), Guid);
        Run(Post, encryptString, 10096, listener);
    }

    public void getForwardLayout(int tag, ForwardLayoutPost post, String Guid, ConnectListener listener) {
        mTag = tag;
        String Post = gson.toJson(post);
        encryptString = AesEncryptMethod.encryptString(Post, ApiAction.getActionString(10093), Guid);
        Run(Post, encryptString, 10093, listener);
    }

    public void loadMailSampleData(int tag, int sNo, String Guid, ConnectListener listener) {
        mTag = tag;
        String Post = "{\"sNo\":" + sNo + "}";
        encryptString = AesEncryptMethod.encryptString(Post, ApiAction.getActionString(10097), Guid);
        Run(Post, encryptString, 10097, listener);
    }

    public void editMailSample(int tag, EditMailSamplePost post, String Guid, ConnectListener listener) {
        mTag = tag;
        String Post = gson.toJson(post);
        encryptString = AesEncryptMethod.encryptString(Post, ApiAction.getActionString(10098), Guid);
        Run(Post, encryptString, 10098, listener);
    }

    public void forwardResume(int tag, ForwardResumePost post, String Guid, ConnectListener listener) {
        mTag = tag;
        String Post = gson.toJson(post);
        encryptString = AesEncryptMethod.encryptString(Post, ApiAction.getActionString(10094), Guid);
        Run(Post, encryptString, 10094, listener);
    }

    public void deleteMailSample(int tag, String sNo, String Guid, ConnectListener listener) {
        mTag = tag;
        String Post = "{\"sNos\":\"" + sNo + "\"}";
        encryptString = AesEncryptMethod.encryptString(Post, ApiAction.getActionString(10099), Guid);
        Run(Post, encryptString, 10099, listener);
    }

    public void getAccountUserList(int tag, String Guid, ConnectListener lister) {
        mTag = tag;
        encryptString = AesEncryptMethod.encryptString(emptyData, ApiAction.getActionString(10092), Guid);
        Run(emptyData, encryptString, 10092, lister);

    }

    public void getCompanyLogoStatus(int tag, String Guid, ConnectListener lister) {
        mTag = tag;
        encryptString = AesEncryptMethod.encryptString("", ApiAction.getActionString(10191), Guid);
        Run("", encryptString, 10191, lister);

    }

    public void getEmpCopyImportData(int tag, Integer aNo, String guid, ConnectListener listener) {
        mTag = tag;
        String Post = "{\"aNo\":" + aNo + "}";
        encryptString = AesEncryptMethod.encryptString(Post, ApiAction.getActionString(10180), guid);
        Run(Post, encryptString, 10180, listener);
    }

    public void getVIPCloseReason(int tag, String Guid, ConnectListener listener) {
        mTag = tag;
        encryptString = AesEncryptMethod.encryptString("", ApiAction.getActionString(10184), Guid);
        Run("", encryptString, 10184, listener);
    }

    public class Device {
        public String DeviceID;

        public Device() {
        }
    }

    private class DataInfo {
        public Object rtnData;
        public boolean isParsered = true;

        DataInfo() {
        }
    }

    private class ApiListener implements ConnectListener {
        private int mAction;
        private Long mStamp;

        ApiListener() {
        }

        public void setAction(int action, long stamp) {
            this.mAction = action;
            mStamp = stamp;
        }

        @Override
        public void onResult(ResultHttpData result) {
            String strData = result.getRtnDataString();
            if (result.getType() == ContentType.CT_JSON) {
                strData = AesEncryptMethod.AES_DecodeEnc(strData);
            } else if (result.getType() == ContentType.CT_URLENCODE){
                strData = AesEncryptMethod.AES_Decode(strData);
            }
            result.setRtnDataString(strData);
            DataInfo info = JsonStringToObject(strData, mAction);
            result.setRtnData(info.rtnData);
            if (!info.isParsered) {
                result.setRtnCode(-3);
            }
            result.setAction(mAction);
            result.setActionName(ApiAction.getActionString(result.getAction()));
            try {
                Gson gson = new Gson();
                Type type1 = new TypeToken<Map<String, Object>>() {}.getType();
                Map resultMap = gson.fromJson(result.getRtnDataString(), type1);
                if (resultMap.get("IsSuccess") != null) {
                    if (Objects.equals(resultMap.get("IsSuccess"), 0D)) {
                        LogInfo.e("sssssd","action:"+result.getAction()+",getRtnDataString"+result.getRtnDataString());
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }


            if (isDebug) {
                LogInfo.d(TAG, "Action:" + mAction);
                LogInfo.d(TAG, "ActionName:" + result.getActionName());
                LogInfo.d(TAG, "getRtnDataString:" + result.getRtnDataString());
                LogInfo.d(TAG, "getRtnCode:" + result.getRtnCode());
                LogInfo.d(TAG, "getTag:" + result.getTag());
                LogInfo.d(TAG, "getType:" + result.getType());
                LogInfo.d(TAG, "getRtnData:" + new Gson().toJson(result.getRtnData()));
                LogInfo.d(TAG, "getRespTime:" + result.getRespTime());
                LogInfo.d(TAG, "=============  mListenerArray: " + mListenerArray + "mStamp: " + mStamp + " mListenerArray.get(mStamp): " + mListenerArray.get(mStamp));
            }

            if (mListenerArray != null && mListenerArray.get(mStamp) != null) {
                mListenerArray.get(mStamp).onResult(result);
                mListenerArray.remove(mStamp);

            }
        }
    }

    public Long getLoginTime() {
        return mLoginTime;
    }

    public void setLoginTime(long loginTime) {
        mLoginTime = loginTime;
    }

    private DataInfo JsonStringToObject(String strData, int action) {
        DataInfo info = new DataInfo();
        try {
            switch (action) {
                case 10000:
                    info.rtnData = gson.fromJson(strData, LoginDataOutput.class);
                    break;
                case 10001:
                case 10002:
                case 10004:
                case 10005:
                case 10009:
                case 10011:
                case 10016:
                case 10017:
                case 10022:
                case 10026:
                case 10031:
                case 10032:
                case 10034:
                case 10037:
                case 10038:
                case 10042:
                case 10045:
                case 10049:
                case 10051:
                case 10053:
                case 10054:
                case 10056:
                case 10058:
                case 10059:
                case 10080:
                case 10087:
                case 10088:
                case 10090:
                case 10091:
                case 10094:
                case 10098:
                case 10099:
                case 10103:
                case 10104:
                case 10105:
                case 10112:
                case 10113:
                case 10114:
                case 10121:
                case 10126:
                case 10127:
                case 10129:
                case 10130:
                case 10133:
                case 10135:
                case 10141:
                case 10142:
                case 10147:
                case 10148:
                case 10149:
                case 10158:
                case 10160:
                case 10167:
                case 10169:
                case 10174:
                case 10175:
                case 10176:
                case 10179:
                case 10187:
                case 10189:
                case 10190:
                case 10192:
                    info.rtnData = gson.fromJson(strData, BaseOutput.class);
                    break;
                case 10003:
                    info.rtnData = gson.fromJson(strData, CheckTaxIDOutput.class);
                    break;

                case 10006:
                    info.rtnData = gson.fromJson(strData, GroupListOutput.class);
                    break;

                case 10007:
                    info.rtnData = gson.fromJson(strData, AccountListOutput.class);
                    break;

                case 10008:
                    info.rtnData = gson.fromJson(strData, PushInfoOutput.class);
                    break;

                case 10010:
                    info.rtnData = gson.fromJson(strData, EmpListOutput.class);
                    break;

                case 10012:
                    info.rtnData = gson.fromJson(strData, ServiceInfoOutput.class);
                    break;

                case 10013:
                    info.rtnData = gson.fromJson(strData, AccountInfoOutput.class);
                    break;

                case 10014:
                    info.rtnData = gson.fromJson(strData, TagListOutput.class);
                    break;

                case 10015:
                case 10018:
                    info.rtnData = gson.fromJson(strData, BasicMessage.class);
                    break;

                case 10019:
                    info.rtnData = gson.fromJson(strData, TagResumeOutput.class);
                    break;

                case 10020:
                case 10132:
                    info.rtnData = gson.fromJson(strData, DeleteTagResumeOutput.class);
                    break;

                case 10021:
                case 10123:
                    info.rtnData = gson.fromJson(strData, ResumeDetail.class);
                    break;

                case 10023:
                case 10081:
                case 10116:
                case 10124:
                case 10128:
                case 10152:
                    info.rtnData = gson.fromJson(strData, SearchResultOutput.class);
                    break;

                case 10024:
                case 10144:
                    info.rtnData = gson.fromJson(strData, ActiveEmpOutput.class);
                    break;

                case 10025:
                    info.rtnData = gson.fromJson(strData, ActiveResumeOutput.class);
                    break;

                case 10027:
                    info.rtnData = gson.fromJson(strData, MatchEmpOutput.class);
                    break;

                case 10028:
                    info.rtnData = gson.fromJson(strData, MatchResultOutput.class);
                    break;

                case 10029:
                    info.rtnData = gson.fromJson(strData, NoticeMailList.class);
                    break;

                case 10030:
                    info.rtnData = gson.fromJson(strData, NoticeMailInfo.class);
                    break;

                case 10033:
                    info.rtnData = gson.fromJson(strData, NoticeMailOutput.class);
                    break;

                case 10035:
                    info.rtnData = gson.fromJson(strData, VersionInfo.class);
                    break;

                case 10036:
                    info.rtnData = gson.fromJson(strData, VipStatusOutput.class);
                    break;

                case 10039:
                    info.rtnData = gson.fromJson(strData, VipScheduleLogOutput.class);
                    break;

                case 10040:
                    info.rtnData = gson.fromJson(strData, VisitEmpOutput.class);
                    break;

                case 10041:
                    info.rtnData = gson.fromJson(strData, VisitResultOutput.class);
                    break;

                case 10043:
                    info.rtnData = gson.fromJson(strData, UserAuthorityOutput.class);
                    break;

                case 10044:
                    info.rtnData = gson.fromJson(strData, QuantityListOutput.class);
                    break;

                case 10046:
                    info.rtnData = gson.fromJson(strData, CompanyADOutput.class);
                    break;

                case 10047:
                    info.rtnData = gson.fromJson(strData, EmpLayoutOutput.class);
                    break;

                case 10048:
                    info.rtnData = gson.fromJson(strData, LoadEmpDataOutput.class);
                    break;

                case 10050:
                    info.rtnData = gson.fromJson(strData, DutySampleOutput.class);
                    break;

                case 10052:
                    info.rtnData = gson.fromJson(strData, ChatLogOutput.class);
                    break;

                case 10055:
                    info.rtnData = gson.fromJson(strData, EmpSortOutput.class);
                    break;

                case 10057:
                    info.rtnData = gson.fromJson(strData, EmpUpdateOutput.class);
                    break;

                case 10060:
                case 10061:
                case 10062:
                case 10063:
                case 10064:
                case 10065:
                case 10066:
                case 10077:
                case 10108:
                case 10109:
                case 10110:
                case 10162:
                    info.rtnData = gson.fromJson(strData, TypeOutput.class);
                    break;

                case 10067:
                    info.rtnData = gson.fromJson(strData, CategorysVer.class);
                    break;
                case 10068:
                case 10069:
                case 10070:
                case 10071:
                case 10072:
                case 10073:
                case 10074:
                case 10075:
                case 10154:
                    info.rtnData = gson.fromJson(strData, CategoryOutput.class);
                    break;
                case 10076:
                    info.rtnData = gson.fromJson(strData, SCodeVer.class);
                    break;
                case 10078:
                    info.rtnData = gson.fromJson(strData, FeatureInfoOutput.class);
                    break;
                case 10079:
                    info.rtnData = gson.fromJson(strData, AccountVerifyOutput.class);
                    break;
                case 10082:
                    info.rtnData = gson.fromJson(strData, BlockedOptionOutput.class);
                    break;
                case 10083:
                case 10089:
                    info.rtnData = gson.fromJson(strData, BlockMissTalentOutput.class);
                    break;
                case 10084:
                    info.rtnData = gson.fromJson(strData, BlockedDataOutut.class);
                    break;
                case 10085:
                    info.rtnData = gson.fromJson(strData, ComplainOptionOutput.class);
                    break;
                case 10086:
                    info.rtnData = gson.fromJson(strData, ComplainDataOutput.class);
                    break;
                case 10092:
                    info.rtnData = gson.fromJson(strData, AccountListOutput.class);
                    break;
                case 10093:
                    info.rtnData = gson.fromJson(strData, ForwardLayoutOutput.class);
                    break;
                case 10095:
                    info.rtnData = gson.fromJson(strData, MailSampleOutput.class);
                    break;
                case 10096:
                    info.rtnData = gson.fromJson(strData, MailSampleLayoutOutput.class);
                    break;
                case 10097:
                    info.rtnData = gson.fromJson(strData, LoadMailSampleOutput.class);
                    break;
                case 10100:
                case 10111:
                    info.rtnData = gson.fromJson(strData, AddressBookListOutput.class);
                    break;
                case 10101:
                    info.rtnData = gson.fromJson(strData, CompanyLayoutOutput.class);
                    break;
                case 10102:
                    info.rtnData = gson.fromJson(strData, LoadCompanyDataOutput.class);
                    break;
                case 10117:
                    info.rtnData = gson.fromJson(strData, SimilarResumeSimpleOutput.class);
                    break;
                case 10118:
                case 10119:
                    info.rtnData = gson.fromJson(strData, AnnouncementOutput.class);
                    break;
                case 10120:
                    info.rtnData = gson.fromJson(strData, EventDataOutput.class);
                    break;
                case 10125:
                    info.rtnData = gson.fromJson(strData, SearchOptOutput.class);
                    break;
                case 10131:
                    info.rtnData = gson.fromJson(strData, GetFileListOutput.class);
                    break;
                case 10134:
                    info.rtnData = gson.fromJson(strData, EmpDutyOutput.class);
                    break;
                case 10136:
                    info.rtnData = gson.fromJson(strData, EmpChinaOutput.class);
                    break;
                case 10137:
                    info.rtnData = gson.fromJson(strData, EmpNearMrtOutput.class);
                    break;
                case 10138:
                    info.rtnData = gson.fromJson(strData, DistanceMrtOutput.class);
                    break;
                case 10139:
                    info.rtnData = gson.fromJson(strData, RemarkLayoutOutput.class);
                    break;
                case 10140:
                    info.rtnData = gson.fromJson(strData, RemarkListOutput.class);
                    break;
                case 10143:
                    info.rtnData = gson.fromJson(strData, ActiveEmpListNoOutput.class);
                    break;
                case 10145:
                    info.rtnData = gson.fromJson(strData, AccListOutput.class);
                    break;
                case 10146:
                    info.rtnData = gson.fromJson(strData, AccDetailOutput.class);
                    break;
                case 10150:
                    info.rtnData = gson.fromJson(strData, SearchAdvOptOutput.class);
                    break;
                case 10151:
                    info.rtnData = gson.fromJson(strData, SearchAdvLayoutOutput.class);
                    break;
                case 10153:
                    info.rtnData = gson.fromJson(strData, EmpADScheduleOutput.class);
                    break;
                case 10155:
                    info.rtnData = gson.fromJson(strData, NineStarResultOutput.class);
                    break;
                case 10156:
                    info.rtnData = gson.fromJson(strData, NoticeMailListOutput.class);
                    break;
                case 10157:
                    info.rtnData = gson.fromJson(strData, MailDetailInfo.class);
                    break;
                case 10159:
                    info.rtnData = gson.fromJson(strData, CheckMailOutput.class);
                    break;
                case 10161:
                    info.rtnData = gson.fromJson(strData, ZoomListOutput.class);
                    break;
                case 10163:
                    info.rtnData = gson.fromJson(strData, TopMailSampleOutput.class);
                    break;
                case 10164:
                    info.rtnData = gson.fromJson(strData, PersonalInfoOutput.class);
                    break;
                case 10165:
                    info.rtnData = gson.fromJson(strData, MatchLayoutOutput.class);
                    break;
                case 10166:
                    info.rtnData = gson.fromJson(strData, MatchoptOutput.class);
                    break;
                case 10168:
                    info.rtnData = gson.fromJson(strData, IconSortListOutput.class);
                    break;
                case 10170:
                    info.rtnData = gson.fromJson(strData, RevokeChatLogOutput.class);
                    break;
                case 10171:
                    info.rtnData = gson.fromJson(strData, EmpCloseQuestOutput.class);
                    break;
                case 10172:
                    info.rtnData = gson.fromJson(strData, EmpRoleCountOutput.class);
                    break;
                case 10173:
                    info.rtnData = gson.fromJson(strData, NewRecruitCountOutput.class);
                    break;
                case 10177:
                    info.rtnData = gson.fromJson(strData, JobDescOutput.class);
                    break;
                case 10178:
                    info.rtnData = gson.fromJson(strData, EmpCopyImportOutput.class);
                    break;
                case 10180:
                    info.rtnData = gson.fromJson(strData, EmpCopyImportDataOutput.class);
                    break;
                case 10182:
                    info.rtnData = gson.fromJson(strData, SkillRecommendOutput.class);
                    break;
                case 10183:
                    info.rtnData = gson.fromJson(strData, GroupItemListOutput.class);
                    break;
                case 10184:
                    info.rtnData = gson.fromJson(strData, VIPCloseReasonOutput.class);
                    break;
                case 10185:
                    info.rtnData = gson.fromJson(strData, AiMatchInfoOutput.class);
                    break;
                case 10186:
                    info.rtnData = gson.fromJson(strData, AiMatchResumeOutput.class);
                    break;
                case 10188:
                    info.rtnData = gson.fromJson(strData, VipStatusSwitchOutput.class);
                    break;
                case 10191:
                    info.rtnData = gson.fromJson(strData, LogoOutput.class);
                    break;
                case 10193:
                    info.rtnData = gson.fromJson(strData, RecruitLoginOutput.class);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
            info.isParsered = false;
        }
        return info;
    }

    public void setAutoLoginGuid(String mAutoLoginGuid) {
        this.autoLoginGuid = mAutoLoginGuid;
    }

    private String generateGeneralTypePostString(int Kind) {
        return "{\"Kind\":" + Kind + "}";
    }

    private String generateSpecialTypePostString(String TableKind) {
        return "{\"tCodeTable\":\"" + TableKind + "\"}";
    }

    private String getCodeList(ArrayList<Integer> AllCodeList) {
        StringBuilder strCode = new StringBuilder();
        for (int code : AllCodeList) {
            if (strCode.length() > 0) {
                strCode.append(",");
            }
            strCode.append(code);
        }
        return strCode.toString();
    }

    public static ApiManager getInstance() {
        if (connectManager == null) {
            connectManager = new ApiManager();
        }
        if (gson == null) {
            gson = new Gson();
        }
        boolean isInternalTest = new File(Environment.getExternalStorageDirectory().getPath() + File.separator + INTERNAL_TESTFILE).exists();
        if (isInternalTest){
            TalentApiURL = onehrApiURLTest;
            TalentFileURL = onehrApiFileURLTest;
            JobApiURL = jobServerApiURLTest;
            JobVersionURL = jobVersionURLTest;
            AppApiURL = APP_API_URLTest;
            nineStarApiURL = nineStarApiUrlTest;
        } else {
            TalentApiURL = onehrApiURL;
            TalentFileURL = onehrApiFileURL;
            JobApiURL = jobServerApiURL;
            JobVersionURL = jobVersionURL;
            AppApiURL = APP_API_URL;
            nineStarApiURL = nineStarApiUrl;
        }
        TalentApiURL = UrlUtils.toServer(TalentApiURL);
        TalentFileURL = UrlUtils.toServer(TalentFileURL);
        return connectManager;
    }

    public void setmAutoLoginListener(ConnectListener mAutoLoginListener) {
        this.mAutoLoginListener = mAutoLoginListener;
    }

    public void setmNeedLogoutListener(ConnectListener mNeedLogoutListener) {
        this.mNeedLogoutListener = mNeedLogoutListener;
    }

    public void sendNoticeMail2023(int tag, SendMailPost post, String guid, ConnectListener listener) {
        mTag = tag;
        String Post = gson.toJson(post);
        encryptString = AesEncryptMethod.encryptString(Post, ApiAction.getActionString(10160), guid);
        Run(Post, encryptString, 10160, listener);
    }

    public void getNoticeMailList2023(int tag, NoticeMailFrom post, String guid, ConnectListener listener) {
        mTag = tag;
        String Post = gson.toJson(post);
        encryptString = AesEncryptMethod.encryptString(Post, ApiAction.getActionString(10156), guid);
        Run(Post, encryptString, 10156, listener);
    }

    public void deleteNoticeMail2023(int tag, ArrayList<Integer> MailNOList, String Guid, ConnectListener listener) {
        mTag = tag;
        DeleteNoticeMailPost post = new DeleteNoticeMailPost();
        post.setMailNos(MailNOList);
        String Post = gson.toJson(post);
        encryptString = AesEncryptMethod.encryptString(Post, ApiAction.getActionString(10158), Guid);
        Run(Post, encryptString, 10158, listener);
    }

    public void setUpdateReadMails(int tag, ArrayList<Integer> MailNOList, String Guid, ConnectListener listener) {
        mTag = tag;
        DeleteNoticeMailPost post = new DeleteNoticeMailPost();
        post.setMailNos(MailNOList);
        String Post = gson.toJson(post);
        encryptString = AesEncryptMethod.encryptString(Post, ApiAction.getActionString(10174), Guid);
        Run(Post, encryptString, 10174, listener);
    }

    public void getMailInfo(int tag, int MailNo, String guid, ConnectListener listener) {
        mTag = tag;
        String Post = "{\"MailNo\":" + MailNo + "}";
        encryptString = AesEncryptMethod.encryptString(Post, ApiAction.getActionString(10030), guid);
        Run(Post, encryptString, 10030, listener);
    }

    public void getNoticeMailInfo2023(int tag, int MailNo, String guid, ConnectListener listener) {
        mTag = tag;
        String Post = "{\"MailNo\":" + MailNo + "}";
        encryptString = AesEncryptMethod.encryptString(Post, ApiAction.getActionString(10157), guid);
        Run(Post, encryptString, 10157, listener);
    }

    public void checkNoticeMail2023(int tag, CheckMailPost post, String guid, ConnectListener listener) {
        mTag = tag;
        String Post = gson.toJson(post);
        encryptString = AesEncryptMethod.encryptString(Post, ApiAction.getActionString(10159), guid);
        Run(Post, encryptString, 10159, listener);
    }

    public void getZoomRoomList(int tag, int Week, String guid, ConnectListener listener) {
        mTag = tag;
        String Post = "{\"Week\":" + Week + "}";
        encryptString = AesEncryptMethod.encryptString(Post, ApiAction.getActionString(10161), guid);
        Run(Post, encryptString, 10161, listener);
    }

    public void revokeChatLog(int tag, RevokeChatLogPost data, String Guid, ConnectListener listener) {
        mTag = tag;
        String Post = gson.toJson(data);
        encryptString = AesEncryptMethod.encryptString(Post, ApiAction.getActionString(10170), Guid);
        Run(Post, encryptString, 10170, listener);
    }

    public void deleteeChatLog(int tag, DeleteeChatPost data, String Guid, ConnectListener listener) {
        mTag = tag;
        String Post = gson.toJson(data);
        encryptString = AesEncryptMethod.encryptString(Post, ApiAction.getActionString(10130), Guid);
        Run(Post, encryptString, 10130, listener);
    }

    public void sendChatLog(int tag, EChatLogMsgPost data, String Guid, ConnectListener listener) {
        mTag = tag;
        String Post = gson.toJson(data);
        encryptString = AesEncryptMethod.encryptString(Post, ApiAction.getActionString(10189), Guid);
        Run(Post, encryptString, 10189, listener);
    }

    public void getEmpCloseQuestLayout(int tag, String Guid, ConnectListener listener) {
        mTag = tag;
        encryptString = AesEncryptMethod.encryptString(emptyData, ApiAction.getActionString(10171), Guid);
        Run(emptyData, encryptString, 10171, listener);
    }

    public void getEmpRoleCount(int tag, EmpRoleCountPost data, String Guid, ConnectListener listener) {
        mTag = tag;
        String Post = gson.toJson(data);
        encryptString = AesEncryptMethod.encryptString(Post, ApiAction.getActionString(10172), Guid);
        Run(Post, encryptString, 10172, listener);
    }

    public void getNewRecruitCounts(int tag, String Guid, ConnectListener listener) {
        mTag = tag;
        encryptString = AesEncryptMethod.encryptString(emptyData, ApiAction.getActionString(10173), Guid);
        Run(emptyData, encryptString, 10173, listener);
    }

    public void getJobDesc(int tag, JobDescPost data, String Guid,ConnectListener listener) {
        mTag = tag;
        String Post = gson.toJson(data);
        encryptString = AesEncryptMethod.encryptString(Post, ApiAction.getActionString(10177), Guid);
        Run(Post, encryptString, 10177, listener);
    }

    public void importEmpCopy(int tag, EmpCopyImportPost data, String Guid, ConnectListener listener) {
        mTag = tag;
        String Post = gson.toJson(data);
        encryptString = AesEncryptMethod.encryptString(Post, ApiAction.getActionString(10178), Guid);
        Run(Post, encryptString, 10178, listener);
    }

    public void getSkillRecommend(int tag, SkillRecommendPost post, String Guid, ConnectListener listener) {
        mTag = tag;
        String Post = gson.toJson(post);
        encryptString = AesEncryptMethod.encryptString(Post, ApiAction.getActionString(10182), Guid);
        Run(Post, encryptString, 10182, listener);
    }

    public void getGroupListByOrganNo(int tag, String Guid, ConnectListener listener) {
        mTag = tag;
        encryptString = AesEncryptMethod.encryptString(emptyData, ApiAction.getActionString(10183), Guid);
        Run(emptyData, encryptString, 10183, listener);
    }

    public void getAttachFileList(int tag, GetFileListPost data, String Guid, ConnectListener listener) {
        mTag = tag;
        String Post = gson.toJson(data);
        encryptString = AesEncryptMethod.encryptString(Post, ApiAction.getActionString(10131), Guid);
        Run(Post, encryptString, 10131, listener);
    }

    public void switchVipEnabledStatus2025(int tag, VipStateSwitchPost data, String Guid, ConnectListener listener) {
        mTag = tag;
        String Post = gson.toJson(data);
        encryptString = AesEncryptMethod.encryptString(Post, ApiAction.getActionString(10188), Guid);
        Run(Post, encryptString, 10188, listener);
    }

    public void updateFCM(int tag, UpdateFCMPost data, String Guid, ConnectListener listener) {
        mTag = tag;
        String Post = gson.toJson(data);
        encryptString = AesEncryptMethod.encryptString(Post, ApiAction.getActionString(10121), Guid);
        Run(Post, encryptString, 10121, listener);
    }

    public void sendAccountVerify(int tag, AccountVerifyPost data, ConnectListener listener) {
        mTag = tag;
        String Post = gson.toJson(data);
        encryptString = AesEncryptMethod.encryptString(Post, ApiAction.getActionString(10079), "");
        Run(Post, encryptString, 10079, listener);
    }

    public void saveAccountVerify(int tag, SaveVerifyPost post, ConnectListener listener) {
        mTag = tag;
        String Post = gson.toJson(post);
        encryptString = AesEncryptMethod.encryptString(Post, ApiAction.getActionString(10080), "");
        Run(Post, encryptString, 10080, listener);
    }

    public void changeNewPassword(int tag, ChangePasswordPost data, String Guid, ConnectListener listener) {
        mTag = tag;
        String Post = gson.toJson(data);
        encryptString = AesEncryptMethod.encryptString(Post, ApiAction.getActionString(10005), Guid);
        Run(Post, encryptString, 10005, listener);
    }

    public void getTCodeTableData(int tag, String data, int role, String Guid, ConnectListener listener){
        String Post = "{\"tCodeTable\":\""+ data +"\",\"eRole\":" + role + "}";
        mTag = tag;
        encryptString = AesEncryptMethod.encryptString(Post, ApiAction.getActionString(10075), Guid);
        Run(Post, encryptString, 10075, listener);

    }

    public void getTCodeTableData(int tag, TCodeTablePost data, String Guid, ConnectListener listener){
        String Post = gson.toJson(data);
        mTag = tag;
        encryptString = AesEncryptMethod.encryptString(Post, ApiAction.getActionString(10075), Guid);
        Run(Post, encryptString, 10075, listener);

    }

    public void getResetAccOutput(int tag, String data, String Guid, ConnectListener listener) {
        mTag = tag;
        encryptString = AesEncryptMethod.encryptString(data, ApiAction.getActionString(10004), Guid);
        Run(data, encryptString, 10004, listener);
    }

    public void getActiveEmpListDetail(int tag, ArrayList<Integer> list, String Guid, ConnectListener listener) {
        mTag = tag;
        String Post = "{\"EmpNos\":" + gson.toJson(list) + "}";
        encryptString = AesEncryptMethod.encryptString(Post, ApiAction.getActionString(10144), Guid);
        Run(Post, encryptString, 10144, listener);
    }

    public void getActiveEmpListNo(int tag, ActiveEmpListNoPost data, String Guid, ConnectListener listener) {
        mTag = tag;
        String Post = gson.toJson(data);
        encryptString = AesEncryptMethod.encryptString(Post, ApiAction.getActionString(10143), Guid);
        Run(Post, encryptString, 10143, listener);
    }

    public void getAccList(int tag, AccListPost data, String Guid, ConnectListener listener) {
        mTag = tag;
        String Post = gson.toJson(data);
        encryptString = AesEncryptMethod.encryptString(Post, ApiAction.getActionString(10145), Guid);
        Run(Post, encryptString, 10145, listener);
    }

    public void getAccDetail(int tag, Integer uNo, String Guid, ConnectListener listener) {
        mTag = tag;
        String Post = "{\"uNo\":" + uNo + "}";
        encryptString = AesEncryptMethod.encryptString(Post, ApiAction.getActionString(10146), Guid);
        Run(Post, encryptString, 10146, listener);
    }

    public void saveAccDetail(int tag, SaveAccDetailPost data, String Guid, ConnectListener listener) {
        mTag = tag;
        String Post = gson.toJson(data);
        encryptString = AesEncryptMethod.encryptString(Post, ApiAction.getActionString(10147), Guid);
        Run(Post, encryptString, 10147, listener);
    }

    public void sendNoticeMail(int tag, SendNoticeMailPost data, String Guid, ConnectListener listener) {
        mTag = tag;
        String Post = gson.toJson(data);
        encryptString = AesEncryptMethod.encryptString(Post, ApiAction.getActionString(10034), Guid);
        Run(Post, encryptString, 10034, listener);
    }

    public void sendEmpClickLog(int tag, EmpClickLogPost data, String Guid, ConnectListener listener) {
        mTag = tag;
        String Post = gson.toJson(data);
        encryptString = AesEncryptMethod.encryptString(Post, ApiAction.getActionString(10187), Guid);
        Run(Post, encryptString, 10187, listener);
    }

    public void getVersionInfo(int tag, String Guid, ConnectListener listener) {
        mTag = tag;
        String Post = "{\"OS\":2}";
        encryptString = AesEncryptMethod.encryptString(Post, ApiAction.getActionString(10035), Guid);
        Run(Post, encryptString, 10035, listener);
    }

    public void getAnnouncement(int tag, int NewsType, ConnectListener listener) {
        mTag = tag;
        String Post = "{\"NewsType\":" + NewsType + "}";
        encryptString = AesEncryptMethod.encryptString(Post, ApiAction.getActionString(10118), "");
        Run(Post, encryptString, 10118, listener);
    }

    public void getAnnouncementInfo(int tag, int aNo, ConnectListener listener) {
        mTag = tag;
        String Post = "{\"aNo\":" + aNo + "}";
        encryptString = AesEncryptMethod.encryptString(Post, ApiAction.getActionString(10119), "");
        Run(Post, encryptString, 10119, listener);
    }

    public void getEventPost(int tag, ConnectListener listener) {
        mTag = tag;
        encryptString = AesEncryptMethod.encryptString(emptyData, ApiAction.getActionString(10120), "");
        Run(emptyData, encryptString, 10120, listener);
    }

    public void getCategorysVer(int tag, ConnectListener listener) {
        mTag = tag;
        encryptString = AesEncryptMethod.encryptString(emptyData, ApiAction.getActionString(10067), "");
        Run(emptyData, encryptString, 10067, listener);
    }

    public void getSCodeVer(int tag, ConnectListener listener) {
        mTag = tag;
        encryptString = AesEncryptMethod.encryptString(emptyData, ApiAction.getActionString(10076), "");
        Run(emptyData, encryptString, 10076, listener);
    }

    public void getResumeNineStarResult(int tag, int tNo, String Guid, ConnectListener listener) {
        mTag = tag;
        String Post = "{\"tNo\":" + tNo + "}";
        encryptString = AesEncryptMethod.encryptString(Post, ApiAction.getActionString(10155), Guid);
        Run(Post, encryptString, 10155, listener);
    }

    public void WebApiLogin(int tag, String Guid, ConnectListener listener) {
        mTag = tag;
        String Post = emptyData;
        encryptString = AesEncryptMethod.encryptString(Post, ApiAction.getActionString(10193), Guid);
        Run(Post, encryptString, 10193, listener);
    }

    public void saveEmpCopyImportLog(int tag, SaveEmpCopyImportLogPost data, String guid, ConnectListener listener) {
        mTag = tag;
        String Post = gson.toJson(data);
        encryptString = AesEncryptMethod.encryptString(Post, ApiAction.getActionString(10181), guid);
        Run(Post, encryptString, 10181, listener);
    }

    public void uploadEmpCopyImportScreenshot(int tag, UploadData upload, ConnectListener listener) {
        mTag = tag;
        String Parameter = "?action=" + ApiAction.getActionString(10179);
        String url = TalentFileURL + Parameter;
        RunTalentUpload(10179, url, upload, listener);
    }

    public HttpConnect uploadCompanyLogo(int tag, String name, String Guid, UploadData upload, ConnectListener listener) {
        mTag = tag;
        String encodedGuid = UrlUtils.toURLEncoded(Guid);
        String UploadInfo = "&Link=" + UrlUtils.toURLEncoded(name);
        String Parameter = "?action=" + ApiAction.getActionString(10190) + UploadInfo + "&Guid=" + encodedGuid;
        String url = TalentFileURL + Parameter;
        return RunTalentUpload(10190, url, upload, listener);
    }

    public void deleteCompanyLogo(int tag, String guid, ConnectListener listener) {
        mTag = tag;
        String encodedGuid = UrlUtils.toURLEncoded(guid);
        String Parameter = "?action=" + ApiAction.getActionString(10192) + "&Guid=" + encodedGuid;
        String url = TalentFileURL + Parameter;
        RunTalentUpload(10192, url, null, listener);
    }

    public void deleteCompanyInterviewDoc(int tag, int uNo, String guid, ConnectListener listener) {
        mTag = tag;
        String encodedGuid = UrlUtils.toURLEncoded(guid);
        String Parameter = "?action=" + ApiAction.getActionString(10105) + "&emp=" + uNo + "&Guid=" + encodedGuid;
        String url = TalentFileURL + Parameter;
        RunTalentUpload(10105, url, null, listener);
    }

    public void uploadCompanyInterviewDoc(int tag, String guid, UploadData upload, ConnectListener listener) {
        mTag = tag;
        String encodedGuid = UrlUtils.toURLEncoded(guid);
        String Parameter = "?action=" + ApiAction.getActionString(10104) + "&Guid=" + encodedGuid;
        String url = TalentFileURL + Parameter;
        RunTalentUpload(10104, url, upload, listener);
    }

    public void uploadCompanyAttachFile(int tag, String fn, String guid, UploadData upload, ConnectListener listener) {
        mTag = tag;
        String encodedGuid = UrlUtils.toURLEncoded(guid);
        String Parameter = "?action=" + ApiAction.getActionString(10175) + "&FileName=" + fn + "&Guid=" + encodedGuid;
        String url = TalentFileURL + Parameter;
        RunTalentUpload(10175, url, upload, listener);
    }
}
