/*
 * Acts as the single client gateway to a remote talent API. Most public methods turn their
 * arguments into a JSON body, encrypt it with AesEncryptMethod together with the action's name and
 * the caller's Guid, and pass both to Run. Run sends them to TalentApiURL. The file methods
 * instead build a query string on TalentFileURL and send through the upload path. Every request
 * stores the caller's ConnectListener in mListenerArray under a unique millisecond stamp and is
 * given a private ApiListener that remembers the action and stamp. When the reply arrives,
 * ApiListener decrypts it, JsonStringToObject maps it to the output class tied to that action, and
 * the caller's listener is called once and then unregistered. getInstance must run before any
 * request, because it creates the shared Gson and picks the endpoints.
 */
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

import tw.com.ralderio.onehr1.BuildConfig;

/**
 * A lazily created shared instance obtained through getInstance. Nearly every request method
 * follows the same recipe: store the tag in mTag, build the body, encrypt it with the action name
 * and Guid, then call Run. The per-request values mTag, timeStamp, encryptString and ApiType sit
 * in fields that the next call overwrites. Run and ApiListener copy what they need at send time,
 * so an earlier pending request is not disturbed by a later call.
 */
public class ApiManager {

    private static final String UPLOAD_FILE_URL = "https://api.recruit.example/mobile/attachUpload.ashx";
    private static final String UPLOAD_IMAGE_URL = "https://api.recruit.example/mobile/photoUpload.ashx";
    private static final String UPLOAD_SERVICE_URL = "https://api.recruit.example/mobile/serviceUpload.ashx";
    /**
     * Each base URL has a production constant and a Test twin. getInstance copies one member of
     * every pair into the matching static field (AppApiURL, TalentApiURL, TalentFileURL,
     * JobApiURL, JobVersionURL, nineStarApiURL), depending on whether the internal-test check
     * passes.
     */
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
    /**
     * These are the kinds recorded in ApiType. RunUpload stores API_TYPE_JOB, while Run and
     * RunTalentUpload store API_TYPE_TALENT.
     */
    private final int API_TYPE_OTHER = 0;
    private final int API_TYPE_JOB = 1;
    private final int API_TYPE_TALENT = 2;
    private static String nineStarApiURL;
    private static String JobApiURL;
    private static String JobVersionURL;
    private static String TAG = ApiManager.class.getSimpleName();
    /**
     * TalentApiURL is the single endpoint for every JSON request sent by Run. TalentFileURL is the
     * base to which the file methods append their "?action=..." query. getInstance reassigns both
     * on every call.
     */
    private static String TalentApiURL;
    private static String TalentFileURL;
    private static ApiManager connectManager;
    /**
     * This Gson is shared and static, and is created inside getInstance rather than at class load.
     * The request methods call gson.toJson directly, so getInstance must have run before any of
     * them is used.
     */
    private static Gson gson;
    private final int TAG_AUTOLOGIN = 87871111;
    private static String AppApiURL;
    int DOWNLOAD_MAX_COUNT = 1000;
    int SEARCH_JOB_DOWNLOAD_COUNT = 20;
    /**
     * ApiType holds only the kind of the most recently started request. Each send path overwrites
     * it, and no request-specific record of it is kept.
     */
    private int ApiType;
    private int bodyType;
    /**
     * mTag is the tag handed to HttpConnect. Because it is a static shared by every call, each
     * public method assigns it before calling Run, RunUpload or RunTalentUpload, and the send path
     * reads whatever value is current at that moment.
     */
    private static int mTag;
    /**
     * mListenerArray holds the pending caller callbacks keyed by a unique stamp. Entries are added
     * just before each request is executed and are removed only in ApiListener.onResult, after the
     * callback has run.
     */
    private HashMap<Long, ConnectListener> mListenerArray = new HashMap();
    /**
     * timeStamp holds the last stamp handed out. Each ApiListener keeps its own copy through
     * setAction, so overwriting this field for a newer request does not redirect an older reply.
     */
    private long timeStamp = 0;
    /**
     * emptyData is the JSON text of a fresh org.json JSONObject, which is "{}". It is used as the
     * body for actions that take no parameters, and it is also what gets encrypted for them.
     */
    private static final String emptyData = (new JSONObject()).toString();
    /**
     * encryptString is the most recent encrypted payload. Run receives it as an argument, so a
     * later overwrite has no effect on a request that is already queued.
     */
    private String encryptString = "";
    /**
     * mLoginTime is boxed and starts at 0L. getLoginTime and setLoginTime read and write it, and
     * nothing else in this class touches it.
     */
    private Long mLoginTime = 0L;
    private String autoLoginGuid = "";
    private LoginDataPost mData;
    private ConnectListener mAutoLoginListener;
    private ConnectListener mNeedLogoutListener;
    /**
     * isDebug is a static flag that gates the verbose per-reply logging in ApiListener.onResult.
     * While it stays false, only the IsSuccess-equals-zero log line is written.
     */
    private static boolean isDebug = false;
    /**
     * This is the name of a marker file looked up at the root of external storage. In a debug
     * build its presence switches all endpoints to their Test twins.
     */
    public static final String INTERNAL_TESTFILE = "Demo_app_Testfile.txt";

    /**
     * Sends an upload for one employer record to the file endpoint, with the action name, eNo and
     * Guid carried in the query string. For example, eNo 42 gives
     * "?action=<name>&eNo=42&Guid=<guid>". The call goes through RunUpload, so ApiType becomes
     * API_TYPE_JOB. This action has no case in JsonStringToObject, so the callback receives
     * rtnData as null and must read the raw string.
     */
    public void EmpInterViewUpload(int tag, int eNo, String Guid, UploadData upload, ConnectListener listener) {
        mTag = tag;
        String UploadInfo = "&eNo=" + eNo;
        String Parameter = "?action=" + ApiAction.getActionString(ApiAction.API_TALENT_ACTION_EMPINTERVIEW) + UploadInfo + "&Guid=" + Guid;
        String url = TalentFileURL + Parameter;
        RunUpload(ApiAction.API_TALENT_ACTION_EMPINTERVIEW, url, upload, listener);
    }

    /**
     * Convenience overload that passes a null ProgressListener, so the upload reports no progress.
     */
    private void RunUpload(int action, String url, UploadData upload, ConnectListener listener) {
        RunUpload(action, url, upload, listener, null);
    }

    /**
     * Mirrors Run's listener registration, but it sends the prepared URL with empty body and empty
     * encrypted strings. The content type is CT_UPLOADFILE and the optional progress listener is
     * passed on. The stamp is reserved and mapped before execute so that the reply, however soon
     * it arrives, can find its listener.
     */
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
        // Example: with listeners already stored under 1000 and 1001 and a clock reading of 1000,
        // the loop tests 1000 and then 1001 and returns 1002. Two requests started in the same
        // millisecond therefore never share a key. The primitive long autoboxes to Long for get,
        // which matches the map's Long keys. A stored null listener counts as free, so its stamp
        // can be reused.
        long stamp = timeStamp;
        while (listenerArray.get(stamp) != null) stamp++;
        return stamp;
    }

    /**
     * Keeps a clone of the credentials in mData before sending them, so later edits to the
     * caller's object do not change the stored copy. The Guid slot is passed as an empty string,
     * as with every call made before a session exists. The reply is parsed as LoginDataOutput.
     */
    public void Login(int tag, LoginDataPost data, ConnectListener listener) {
        mTag = tag;
        mData = data.clone();
        String Post = gson.toJson(data);
        encryptString = AesEncryptMethod.encryptString(Post, ApiAction.getActionString(ApiAction.API_TALENT_ACTION_LOGIN), "");
        Run(Post, encryptString, ApiAction.API_TALENT_ACTION_LOGIN, listener);

    }

    /**
     * Sends the registration form with an empty Guid. The reply is parsed as the generic
     * BaseOutput.
     */
    public void getRegisterData(int tag, RegisterPost data, ConnectListener listener) {
        mTag = tag;
        String Post = gson.toJson(data);
        encryptString = AesEncryptMethod.encryptString(Post, ApiAction.getActionString(ApiAction.API_TALENT_ACTION_REGISTER), "");
        Run(Post, encryptString, ApiAction.API_TALENT_ACTION_REGISTER, listener);
    }

    /**
     * This is the common send path for every encrypted JSON action. It sets ApiType, reserves a
     * unique stamp, maps the caller's listener to it, and gives a new ApiListener the action and
     * stamp so the reply can be decoded and routed. It then starts HttpConnect against
     * TalentApiURL with both the plain and encrypted body and the CT_JSON content type.
     */
    private void Run(String Post, String encryptString, int action, ConnectListener listener) {
        ApiListener apiListener = new ApiListener();
        ApiType = API_TYPE_TALENT;
        Long stamp = System.currentTimeMillis();
        // The stamp must be reserved through checkStamp before put. Using currentTimeMillis
        // directly would let a second call in the same millisecond replace the first caller's
        // listener.
        timeStamp = checkStamp(mListenerArray, stamp);
        mListenerArray.put(timeStamp, listener);
        // The ApiListener needs both values: the action picks the output class in
        // JsonStringToObject, and the stamp finds the caller's listener again in mListenerArray.
        apiListener.setAction(action, timeStamp);
        // Passes the encryptString parameter rather than the field. This method always sends the
        // payload its caller just computed, including when that caller encrypted it inline.
        new HttpConnect(TalentApiURL, Post, encryptString, apiListener, mTag, ContentType.CT_JSON).execute();
    }

    /**
     * Same registration as RunUpload, but it marks the request as API_TYPE_TALENT and takes no
     * progress listener. It returns the started HttpConnect so that a method such as
     * uploadCompanyLogo can hand it back to its caller. Callers may pass a null UploadData to send
     * only the query-string action, as the delete methods below do.
     */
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

    /**
     * Wraps the device id in a Device object, so Gson produces {"DeviceID":"..."} with proper
     * string escaping. The reply is parsed as BaseOutput.
     */
    public void Logout(int tag, String deviceID, String Guid, ConnectListener listener) {

        mTag = tag;
        Device device = new Device();
        device.DeviceID = deviceID;
        String Post = gson.toJson(device);
        encryptString = AesEncryptMethod.encryptString(Post, ApiAction.getActionString(ApiAction.API_TALENT_ACTION_LOGOUT), Guid);
        Run(Post, encryptString, ApiAction.API_TALENT_ACTION_LOGOUT, listener);
    }

    /**
     * Sends the tax-ID lookup without a Guid. The reply is parsed as CheckTaxIDOutput.
     */
    public void getTaxIDAddress(int tag, CheckTaxIDPost data, ConnectListener listener) {
        mTag = tag;
        String Post = gson.toJson(data);
        encryptString = AesEncryptMethod.encryptString(Post, ApiAction.getActionString(ApiAction.API_TALENT_ACTION_TEXID_ADDRESS), "");
        Run(Post, encryptString, ApiAction.API_TALENT_ACTION_TEXID_ADDRESS, listener);

    }

    /**
     * Takes no parameters, so the encrypted body is "{}". The reply is parsed as GroupListOutput.
     */
    public void getGroupList(int tag, String Guid, ConnectListener listener) {
        mTag = tag;
        encryptString = AesEncryptMethod.encryptString(emptyData, ApiAction.getActionString(ApiAction.API_TALENT_ACTION_GET_GROUP_LIST), Guid);
        Run(emptyData, encryptString, ApiAction.API_TALENT_ACTION_GET_GROUP_LIST, listener);
    }

    /**
     * The group number is written inside quotes, so 12 is sent as {"GroupNo":"12"}, a JSON string
     * rather than a number. The reply is parsed as AccountListOutput.
     */
    public void getAccountList(int tag, int groupno, String Guid, ConnectListener listener) {
        mTag = tag;
        String Post = "{\"GroupNo\":\"" + groupno + "\"}";
        encryptString = AesEncryptMethod.encryptString(Post, ApiAction.getActionString(ApiAction.API_TALENT_ACTION_ACCOUNT_LIST), Guid);
        Run(Post, encryptString, ApiAction.API_TALENT_ACTION_ACCOUNT_LIST, listener);
    }

    /**
     * DeviceID is spliced between quotes without escaping, so it must contain no double quote or
     * backslash, or the body stops being valid JSON. The reply is parsed as PushInfoOutput.
     */
    public void getPushInfo(int tag, String DeviceID, String Guid, ConnectListener listener) {
        mTag = tag;
        String Post = "{\"DeviceID\":\"" + DeviceID + "\"}";
        encryptString = AesEncryptMethod.encryptString(Post, ApiAction.getActionString(ApiAction.API_TALENT_ACTION_GET_PUSH_INFO), Guid);
        Run(Post, encryptString, ApiAction.API_TALENT_ACTION_GET_PUSH_INFO, listener);
    }

    /**
     * The PushInfoPost constructor takes DeviceID first, followed by IsDisabled, PushType,
     * PushState and PushCount. That order differs from this method's parameter order, so it must
     * be kept when editing. The reply is parsed as BaseOutput.
     */
    public void updatePushState(int tag, int IsDisabled, int PushType, int PushState, String DeviceID, int PushCount, String Guid, ConnectListener listener) {

        PushInfoPost info = new PushInfoPost(DeviceID, IsDisabled, PushType, PushState, PushCount);

        mTag = tag;

        String Post = gson.toJson(info);
        encryptString = AesEncryptMethod.encryptString(Post, ApiAction.getActionString(ApiAction.API_TALENT_ACTION_UPDATE_PUSH), Guid);
        Run(Post, encryptString, ApiAction.API_TALENT_ACTION_UPDATE_PUSH, listener);
    }

    /**
     * Serializes the EmpInfoPost under the GET_EMP_STATE action. The reply is parsed as the
     * generic BaseOutput, not as a state object.
     */
    public void updateEmpState(int tag, EmpInfoPost data, String Guid, ConnectListener listener) {
        mTag = tag;

        String Post = gson.toJson(data);
        encryptString = AesEncryptMethod.encryptString(Post, ApiAction.getActionString(ApiAction.API_TALENT_ACTION_GET_EMP_STATE), Guid);
        Run(Post, encryptString, ApiAction.API_TALENT_ACTION_GET_EMP_STATE, listener);

    }

    /**
     * The EmpPost is serialized as is, and the reply is parsed as EmpListOutput.
     */
    public void getEmpList(int tag, EmpPost data, String Guid, ConnectListener listener) {
        mTag = tag;
        String Post = gson.toJson(data);
        encryptString = AesEncryptMethod.encryptString(Post, ApiAction.getActionString(ApiAction.API_TALENT_ACTION_GET_EMP_LIST), Guid);
        Run(Post, encryptString, ApiAction.API_TALENT_ACTION_GET_EMP_LIST, listener);
    }

    /**
     * Sends an empty "{}" body, and the reply is parsed as ServiceInfoOutput.
     */
    public void getServiceInfo(int tag, String Guid, ConnectListener listener) {
        mTag = tag;
        encryptString = AesEncryptMethod.encryptString(emptyData, ApiAction.getActionString(ApiAction.API_TALENT_ACTION_GET_SERVICE_INFO), Guid);
        Run(emptyData, encryptString, ApiAction.API_TALENT_ACTION_GET_SERVICE_INFO, listener);
    }

    /**
     * Sends an empty "{}" body, and the reply is parsed as AccountInfoOutput.
     */
    public void getAccountInfo(int tag, String Guid, ConnectListener listener) {
        mTag = tag;
        encryptString = AesEncryptMethod.encryptString(emptyData, ApiAction.getActionString(ApiAction.API_TALENT_ACTION_GET_ACCOUNT_INFO), Guid);
        Run(emptyData, encryptString, ApiAction.API_TALENT_ACTION_GET_ACCOUNT_INFO, listener);

    }

    /**
     * Taglist is placed verbatim inside quotes, for example "4,9" gives {"tGids":"4,9"}. The
     * caller must supply text that needs no JSON escaping. The reply is parsed as TagListOutput.
     */
    public void getTagListOutput(int tag, String Taglist, String Guid, ConnectListener listener) {
        mTag = tag;
        String Post = "{\"tGids\":\"" + Taglist + "\"}";
        encryptString = AesEncryptMethod.encryptString(Post, ApiAction.getActionString(ApiAction.API_TALENT_ACTION_GET_TAG_LIST), Guid);
        Run(Post, encryptString, ApiAction.API_TALENT_ACTION_GET_TAG_LIST, listener);
    }

    /**
     * getCodeList joins the numbers with commas into one quoted string, so [3, 7] becomes
     * {"rNos":"3,7"}. An empty list yields {"rNos":""}. The reply is parsed as
     * DeleteTagResumeOutput.
     */
    public void deleteTagResume(int tag, ArrayList<Integer> RNoList, String Guid, ConnectListener listener) {
        mTag = tag;
        String Post = "{\"rNos\":\"" + getCodeList(RNoList) + "\"}";
        encryptString = AesEncryptMethod.encryptString(Post, ApiAction.getActionString(ApiAction.API_TALENT_ACTION_DELETE_TAG_RESUME), Guid);
        Run(Post, encryptString, ApiAction.API_TALENT_ACTION_DELETE_TAG_RESUME, listener);
    }

    /**
     * Uses gson.toJson on the name, so quotes and backslashes in it are escaped. A null name
     * becomes the JSON literal null. The reply is parsed as BasicMessage.
     */
    public void createNewFolder(int tag, String name, String Guid, ConnectListener listener) {
        mTag = tag;

        String Post = "{\"tagName\":" + gson.toJson(name) + "}";
        encryptString = AesEncryptMethod.encryptString(Post, ApiAction.getActionString(ApiAction.API_TALENT_ACTION_CREATE_NEW_FOLDER), Guid);
        Run(Post, encryptString, ApiAction.API_TALENT_ACTION_CREATE_NEW_FOLDER, listener);
    }

    /**
     * Shares the BasicMessage reply class with createNewFolder.
     */
    public void addFolderCollect(int tag, CollectPost data, String Guid, ConnectListener listener) {
        mTag = tag;
        String Post = gson.toJson(data);
        encryptString = AesEncryptMethod.encryptString(Post, ApiAction.getActionString(ApiAction.API_TALENT_ACTION_ADD_FOLDER_COLLECT), Guid);
        Run(Post, encryptString, ApiAction.API_TALENT_ACTION_ADD_FOLDER_COLLECT, listener);
    }

    /**
     * Folder numbers are joined as "1,2,5" under tagNos. The reply is parsed as BaseOutput.
     */
    public void deleteFolder(int tag, ArrayList<Integer> tgNO, String Guid, ConnectListener listener) {
        mTag = tag;
        String Post = "{\"tagNos\":\"" + getCodeList(tgNO) + "\"}";
        encryptString = AesEncryptMethod.encryptString(Post, ApiAction.getActionString(ApiAction.API_TALENT_ACTION_DELETE_FOLDER), Guid);
        Run(Post, encryptString, ApiAction.API_TALENT_ACTION_DELETE_FOLDER, listener);
    }

    /**
     * The ReNameFolderInfo is serialized by Gson, and the reply is parsed as BaseOutput.
     */
    public void reNameFolder(int tag, ReNameFolderInfo data, String Guid, ConnectListener listener) {
        mTag = tag;
        String Post = gson.toJson(data);
        encryptString = AesEncryptMethod.encryptString(Post, ApiAction.getActionString(ApiAction.API_TALENT_ACTION_RE_NAME_FOLDER), Guid);
        Run(Post, encryptString, ApiAction.API_TALENT_ACTION_RE_NAME_FOLDER, listener);
    }

    /**
     * The paging info is serialized by Gson, and the reply is parsed as TagResumeOutput.
     */
    public void getTagResumeOutput(int tag, FolderPageInfo data, String Guid, ConnectListener listener) {
        mTag = tag;
        String Post = gson.toJson(data);
        encryptString = AesEncryptMethod.encryptString(Post, ApiAction.getActionString(ApiAction.API_TALENT_ACTION_GET_TAG_RESUME), Guid);
        Run(Post, encryptString, ApiAction.API_TALENT_ACTION_GET_TAG_RESUME, listener);
    }

    /**
     * The SearchDetailPost2 is serialized by Gson, and the reply is parsed as BaseOutput.
     */
    public void recordDetail(int tag, SearchDetailPost2 data, String Guid, ConnectListener listener) {
        mTag = tag;
        String Post = gson.toJson(data);
        encryptString = AesEncryptMethod.encryptString(Post, ApiAction.getActionString(ApiAction.API_TALENT_ACTION_RECORD_DETAIL), Guid);
        Run(Post, encryptString, ApiAction.API_TALENT_ACTION_RECORD_DETAIL, listener);

    }

    /**
     * Uses a serialized ResumeTagDeletePost instead of a joined number list, yet the reply is
     * parsed into the same DeleteTagResumeOutput as deleteTagResume.
     */
    public void ResumeDeleteTag(int tag, ResumeTagDeletePost data, String Guid, ConnectListener listener) {
        mTag = tag;
        String Post = gson.toJson(data);
        encryptString = AesEncryptMethod.encryptString(Post, ApiAction.getActionString(ApiAction.API_TALENT_ACTION_RESUMEDELETETAG), Guid);
        Run(Post, encryptString, ApiAction.API_TALENT_ACTION_RESUMEDELETETAG, listener);
    }

    /**
     * The reply is parsed as ActiveEmpOutput, the same class used by getActiveEmpListDetail.
     */
    public void getActiveEmpOutput(int tag, ActiveJobPost info, String Guid, ConnectListener listener) {
        mTag = tag;
        String Post = gson.toJson(info);
        encryptString = AesEncryptMethod.encryptString(Post, ApiAction.getActionString(ApiAction.API_TALENT_ACTION_GET_ACTIVE_EMP), Guid);
        Run(Post, encryptString, ApiAction.API_TALENT_ACTION_GET_ACTIVE_EMP, listener);
    }

    /**
     * The reply is parsed as ActiveResumeOutput.
     */
    public void getActionResume(int tag, ActiveResumePost data, String Guid, ConnectListener listener) {
        mTag = tag;
        String Post = gson.toJson(data);
        encryptString = AesEncryptMethod.encryptString(Post, ApiAction.getActionString(ApiAction.API_TALENT_ACTION_GET_ACTION_RESUME), Guid);
        Run(Post, encryptString, ApiAction.API_TALENT_ACTION_GET_ACTION_RESUME, listener);
    }

    /**
     * Numbers are joined as "3,7" under rNos, and the reply is parsed as BaseOutput.
     */
    public void deleteActiveResume(int tag, ArrayList<Integer> RNoList, String Guid, ConnectListener listener) {
        mTag = tag;
        String Post = "{\"rNos\":\"" + getCodeList(RNoList) + "\"}";
        encryptString = AesEncryptMethod.encryptString(Post, ApiAction.getActionString(ApiAction.API_TALENT_ACTION_DELETE_ACTION_RESUME), Guid);
        Run(Post, encryptString, ApiAction.API_TALENT_ACTION_DELETE_ACTION_RESUME, listener);
    }

    /**
     * The reply is parsed as BaseOutput.
     */
    public void deleteComPlaint(int tag, DeleteComplainPost data, String Guid, ConnectListener listener) {
        mTag = tag;
        String Post = gson.toJson(data);
        encryptString = AesEncryptMethod.encryptString(Post, ApiAction.getActionString(ApiAction.API_TALENT_ACTION_DELETECOMPLAINT), Guid);
        Run(Post, encryptString, ApiAction.API_TALENT_ACTION_DELETECOMPLAINT, listener);

    }

    /**
     * The reply is parsed as MatchEmpOutput.
     */
    public void getMatchEmp(int tag, MatchInfoPost data, String Guid, ConnectListener listener) {
        mTag = tag;
        String Post = gson.toJson(data);
        encryptString = AesEncryptMethod.encryptString(Post, ApiAction.getActionString(ApiAction.API_TALENT_ACTION_GET_MATCH_EMP), Guid);
        Run(Post, encryptString, ApiAction.API_TALENT_ACTION_GET_MATCH_EMP, listener);
    }

    /**
     * The reply is parsed as MatchResultOutput.
     */
    public void getMatchList(int tag, MatchListPost data, String Guid, ConnectListener listener) {
        mTag = tag;
        String Post = gson.toJson(data);
        encryptString = AesEncryptMethod.encryptString(Post, ApiAction.getActionString(ApiAction.API_TALENT_ACTION_GET_MATCH_LIST), Guid);
        Run(Post, encryptString, ApiAction.API_TALENT_ACTION_GET_MATCH_LIST, listener);
    }

    /**
     * The reply is parsed as NoticeMailOutput.
     */
    public void getNoticeMailContext(int tag, NoticeMailPost data, String Guid, ConnectListener listener) {
        mTag = tag;
        String Post = gson.toJson(data);
        encryptString = AesEncryptMethod.encryptString(Post, ApiAction.getActionString(ApiAction.API_TALENT_ACTION_GET_NOTICE_MAIL_CONETEXT), Guid);
        Run(Post, encryptString, ApiAction.API_TALENT_ACTION_GET_NOTICE_MAIL_CONETEXT, listener);
    }

    /**
     * The reply is parsed as BaseOutput.
     */
    public void sendReplyMsg(int tag, MsgInfoPost data, String Guid, ConnectListener listener) {
        mTag = tag;
        String Post = gson.toJson(data);
        encryptString = AesEncryptMethod.encryptString(Post, ApiAction.getActionString(ApiAction.API_TALENT_ACTION_SEND_REPLY_MSG), Guid);
        Run(Post, encryptString, ApiAction.API_TALENT_ACTION_SEND_REPLY_MSG, listener);
    }

    /**
     * mTag is assigned here after encryption, which still comes before Run reads it, so the tag
     * reaches HttpConnect. Mail numbers are joined as "10,11" under MailNos. The reply is parsed
     * as BaseOutput.
     */
    public void deleteNoticeMail(int tag, ArrayList<Integer> MailNOList, String Guid, ConnectListener listener) {

        String Post = "{\"MailNos\":\"" + getCodeList(MailNOList) + "\"}";
        encryptString = AesEncryptMethod.encryptString(Post, ApiAction.getActionString(ApiAction.API_TALENT_ACTION_DELETE_NOTICE_MAIL), Guid);
        mTag = tag;
        Run(Post, encryptString, ApiAction.API_TALENT_ACTION_DELETE_NOTICE_MAIL, listener);
    }

    /**
     * The reply is parsed as BaseOutput. The other VIP switch method further down uses a different
     * action, and its reply is parsed as VipStatusSwitchOutput.
     */
    public void switchVipEnabledStatus(int tag, VIPSwitchPost data, String Guid, ConnectListener listener) {
        mTag = tag;
        String Post = gson.toJson(data);
        encryptString = AesEncryptMethod.encryptString(Post, ApiAction.getActionString(ApiAction.API_TALENT_ACTION_SWITCH_VIP_ENABLED), Guid);
        Run(Post, encryptString, ApiAction.API_TALENT_ACTION_SWITCH_VIP_ENABLED, listener);
    }

    /**
     * Sends an empty "{}" body, and the reply is parsed as VipStatusOutput.
     */
    public void getVipStatusOutput(int tag, String Guid, ConnectListener listener) {
        mTag = tag;
        encryptString = AesEncryptMethod.encryptString(emptyData, ApiAction.getActionString(ApiAction.API_TALENT_ACTION_GET_VIP_STATUS), Guid);
        Run(emptyData, encryptString, ApiAction.API_TALENT_ACTION_GET_VIP_STATUS, listener);
    }

    /**
     * The reply is parsed as BaseOutput.
     */
    public void setVipSchedule(int tag, VipSchedulePost data, String Guid, ConnectListener listener) {
        mTag = tag;
        String Post = gson.toJson(data);
        encryptString = AesEncryptMethod.encryptString(Post, ApiAction.getActionString(ApiAction.API_TALENT_ACTION_SET_VIP_SCHEDULE), Guid);
        Run(Post, encryptString, ApiAction.API_TALENT_ACTION_SET_VIP_SCHEDULE, listener);

    }

    /**
     * The reply is parsed as VipScheduleLogOutput.
     */
    public void getVipScheduleLogList(int tag, VipScheduleLogPost data, String Guid, ConnectListener listener) {
        mTag = tag;
        String Post = gson.toJson(data);
        encryptString = AesEncryptMethod.encryptString(Post, ApiAction.getActionString(ApiAction.API_TALENT_ACTION_GET_VIP_SCHEDULE_LOG), Guid);
        Run(Post, encryptString, ApiAction.API_TALENT_ACTION_GET_VIP_SCHEDULE_LOG, listener);
    }

    /**
     * The reply is parsed as VisitEmpOutput.
     */
    public void getVisitEmp(int tag, VisitInfoPost data, String Guid, ConnectListener listener) {
        mTag = tag;
        String Post = gson.toJson(data);
        encryptString = AesEncryptMethod.encryptString(Post, ApiAction.getActionString(ApiAction.API_TALENT_ACTION_GET_VISIT_EMP), Guid);
        Run(Post, encryptString, ApiAction.API_TALENT_ACTION_GET_VISIT_EMP, listener);

    }

    /**
     * The reply is parsed as VisitResultOutput.
     */
    public void getVisitList(int tag, VisitListPost data, String Guid, ConnectListener listener) {
        mTag = tag;
        String Post = gson.toJson(data);
        encryptString = AesEncryptMethod.encryptString(Post, ApiAction.getActionString(ApiAction.API_TALENT_ACTION_GET_VISIT_LIST), Guid);
        Run(Post, encryptString, ApiAction.API_TALENT_ACTION_GET_VISIT_LIST, listener);

    }

    /**
     * The reply is parsed as BaseOutput.
     */
    public void deleteVisitResume(int tag, DeleteVisitResumePost data, String Guid, ConnectListener listener) {
        mTag = tag;
        String Post = gson.toJson(data);
        encryptString = AesEncryptMethod.encryptString(Post, ApiAction.getActionString(ApiAction.API_TALENT_ACTION_DELETE_VISIT_RESUME), Guid);
        Run(Post, encryptString, ApiAction.API_TALENT_ACTION_DELETE_VISIT_RESUME, listener);

    }

    /**
     * Sends an empty "{}" body, and the reply is parsed as UserAuthorityOutput.
     */
    public void getUserAuthorityData(int tag, String Guid, ConnectListener listener) {
        mTag = tag;
        encryptString = AesEncryptMethod.encryptString(emptyData, ApiAction.getActionString(ApiAction.API_TALENT_ACTION_GET_USER_AUTHORITY), Guid);
        Run(emptyData, encryptString, ApiAction.API_TALENT_ACTION_GET_USER_AUTHORITY, listener);

    }

    /**
     * The reply is parsed as QuantityListOutput.
     */
    public void getQuantityListData(int tag, QuantityListPost data, String Guid, ConnectListener listener) {
        mTag = tag;
        String Post = gson.toJson(data);
        encryptString = AesEncryptMethod.encryptString(Post, ApiAction.getActionString(ApiAction.API_TALENT_ACTION_GET_QUANTITY_LIST), Guid);
        Run(Post, encryptString, ApiAction.API_TALENT_ACTION_GET_QUANTITY_LIST, listener);
    }

    /**
     * The reply is parsed as BaseOutput.
     */
    public void sendContactUsInfo(int tag, ContactUsPost data, String Guid, ConnectListener listener) {
        mTag = tag;
        String Post = gson.toJson(data);
        encryptString = AesEncryptMethod.encryptString(Post, ApiAction.getActionString(ApiAction.API_TALENT_ACTION_SEND_CONTACT_US_INFO), Guid);
        Run(Post, encryptString, ApiAction.API_TALENT_ACTION_SEND_CONTACT_US_INFO, listener);

    }

    /**
     * ADKind is written as a bare number, for example 3 gives {"ADKind":3}. This differs from the
     * quoted GroupNo in getAccountList. The reply is parsed as CompanyADOutput.
     */
    public void getCompanyAD(int tag, int AdKind, String Guid, ConnectListener listener) {
        mTag = tag;
        String Post = "{\"ADKind\":" + String.valueOf(AdKind) + "}";
        encryptString = AesEncryptMethod.encryptString(Post, ApiAction.getActionString(ApiAction.API_TALENT_ACTION_GET_COMPANY_AD), Guid);
        Run(Post, encryptString, ApiAction.API_TALENT_ACTION_GET_COMPANY_AD, listener);
    }

    /**
     * eRole is written as a bare number, for example {"eRole":1}. The reply is parsed as
     * EmpLayoutOutput.
     */
    public void getEmpLayoutOutput(int tag, int eRole, String Guid, ConnectListener listener) {
        mTag = tag;
        String Post = "{\"eRole\":" + eRole + "}";
        encryptString = AesEncryptMethod.encryptString(Post, ApiAction.getActionString(ApiAction.API_TALENT_ACTION_GET_EMP_LAYOUT), Guid);
        Run(Post, encryptString, ApiAction.API_TALENT_ACTION_GET_EMP_LAYOUT, listener);
    }

    /**
     * eNo is written as a bare number, and the reply is parsed as LoadEmpDataOutput.
     */
    public void getLoadEmpData(int tag, int eNo, String Guid, ConnectListener listener) {
        mTag = tag;
        String Post = "{\"eNo\":" + eNo + "}";
        encryptString = AesEncryptMethod.encryptString(Post, ApiAction.getActionString(ApiAction.API_TALENT_ACTION_GET_LOAD_EMP), Guid);
        Run(Post, encryptString, ApiAction.API_TALENT_ACTION_GET_LOAD_EMP, listener);

    }

    /**
     * Despite the get prefix this sends the save payload, and the reply is parsed as the generic
     * BaseOutput.
     */
    public void getSaveEmpData(int tag, SaveEmpPostData data, String Guid, ConnectListener listener) {
        mTag = tag;
        String Post = gson.toJson(data);
        encryptString = AesEncryptMethod.encryptString(Post, ApiAction.getActionString(ApiAction.API_TALENT_ACTION_GET_SAVE_EMP), Guid);
        Run(Post, encryptString, ApiAction.API_TALENT_ACTION_GET_SAVE_EMP, listener);

    }

    /**
     * The numbers go through DeleteFilePost and Gson rather than getCodeList, so the field name
     * and shape follow that class's serialization, not a comma-joined string. The reply is parsed
     * as BaseOutput.
     */
    public void deleteAttachFileList(int tag, ArrayList<Integer> FileNoList, String Guid, ConnectListener listener) {
        mTag = tag;
        DeleteFilePost data = new DeleteFilePost();
        data.setFileNos(FileNoList);
        String Post = gson.toJson(data);
        encryptString = AesEncryptMethod.encryptString(Post, ApiAction.getActionString(ApiAction.API_TALENT_ACTION_DELETEFILES), Guid);
        Run(Post, encryptString, ApiAction.API_TALENT_ACTION_DELETEFILES, listener);

    }

    /**
     * Posts {"Kind":6} with an empty Guid. Every general-type action, this one included, is parsed
     * into the shared TypeOutput class.
     */
    public void getGeneralTypeIdentity(int tag, ConnectListener listener) {
        mTag = tag;
        String Post = generateGeneralTypePostString(6);
        encryptString = AesEncryptMethod.encryptString(Post, ApiAction.getActionString(ApiAction.API_TALENT_ACTION_TYPE_IDENTITY), "");
        Run(Post, encryptString, ApiAction.API_TALENT_ACTION_TYPE_IDENTITY, listener);

    }

    /**
     * Posts {"Kind":2} with an empty Guid, and the reply is parsed as TypeOutput.
     */
    public void getGeneralTypeSex(int tag, ConnectListener listener) {
        mTag = tag;
        String Post = generateGeneralTypePostString(2);
        encryptString = AesEncryptMethod.encryptString(Post, ApiAction.getActionString(ApiAction.API_TALENT_ACTION_TYPE_SEX), "");
        Run(Post, encryptString, ApiAction.API_TALENT_ACTION_TYPE_SEX, listener);

    }

    /**
     * Posts {"Kind":3} with an empty Guid, and the reply is parsed as TypeOutput.
     */
    public void getGeneralTypeMailType(int tag, ConnectListener listener) {
        mTag = tag;
        String Post = generateGeneralTypePostString(3);
        encryptString = AesEncryptMethod.encryptString(Post, ApiAction.getActionString(ApiAction.API_TALENT_ACTION_TYPE_MAIL_TYPE), "");
        Run(Post, encryptString, ApiAction.API_TALENT_ACTION_TYPE_MAIL_TYPE, listener);
    }

    /**
     * Posts {"Kind":1} with an empty Guid, and the reply is parsed as TypeOutput.
     */
    public void getGeneralTypeGrade(int tag, ConnectListener listener) {
        mTag = tag;
        String Post = generateGeneralTypePostString(1);
        encryptString = AesEncryptMethod.encryptString(Post, ApiAction.getActionString(ApiAction.API_TALENT_ACTION_TYPE_GRADE), "");
        Run(Post, encryptString, ApiAction.API_TALENT_ACTION_TYPE_GRADE, listener);
    }

    /**
     * Posts {"Kind":10} with an empty Guid, and the reply is parsed as TypeOutput.
     */
    public void getGeneralTypeInviteType(int tag, ConnectListener listener) {
        mTag = tag;
        String Post = generateGeneralTypePostString(10);
        encryptString = AesEncryptMethod.encryptString(Post, ApiAction.getActionString(ApiAction.API_TALENT_ACTION_TYPE_INVITE_TYPE), "");
        Run(Post, encryptString, ApiAction.API_TALENT_ACTION_TYPE_INVITE_TYPE, listener);

    }

    /**
     * Posts {"Kind":7} with an empty Guid, and the reply is parsed as TypeOutput.
     */
    public void getGeneralTypeStudentIdentity(int tag, ConnectListener listener) {
        mTag = tag;
        String Post = generateGeneralTypePostString(7);
        encryptString = AesEncryptMethod.encryptString(Post, ApiAction.getActionString(ApiAction.API_TALENT_ACTION_TYPE_STUDENT_IDENTITY), "");
        Run(Post, encryptString, ApiAction.API_TALENT_ACTION_TYPE_STUDENT_IDENTITY, listener);
    }

    /**
     * Posts {"Kind":0}. Unlike most general-type calls it passes the caller's Guid. The reply is
     * parsed as TypeOutput.
     */
    public void getGeneralTypeCategory(int tag, String Guid, ConnectListener listener) {
        mTag = tag;
        String Post = generateGeneralTypePostString(0);
        encryptString = AesEncryptMethod.encryptString(Post, ApiAction.getActionString(ApiAction.API_TALENT_ACTION_TYPE_CATEGORY), Guid);
        Run(Post, encryptString, ApiAction.API_TALENT_ACTION_TYPE_CATEGORY, listener);
    }

    /**
     * Sends the same {"Kind":0} body as getGeneralTypeCategory, but under a different action name.
     * It encrypts inline without touching the encryptString field, and Run sends the fresh value
     * either way. The reply is parsed as TypeOutput.
     */
    public void getGeneralTypeCategoryForJobNeedVerify(int tag, String Guid, ConnectListener listener) {
        mTag = tag;
        String Post = generateGeneralTypePostString(0);
        Run(Post, AesEncryptMethod.encryptString(Post, ApiAction.getActionString(ApiAction.API_TALENT_ACTION_TYPE_CATEGORY_FOR_JOBNEEDVERIFY), Guid), ApiAction.API_TALENT_ACTION_TYPE_CATEGORY_FOR_JOBNEEDVERIFY, listener);
    }

    /**
     * Posts {"Kind":12} with an empty Guid, and the reply is parsed as TypeOutput.
     */
    public void getGeneralTypeGradeForEmployee(int tag, ConnectListener listener) {
        mTag = tag;
        String Post = generateGeneralTypePostString(12);
        encryptString = AesEncryptMethod.encryptString(Post, ApiAction.getActionString(ApiAction.API_TALENT_ACTION_GRADE_EMPLOYEE), "");
        Run(Post, encryptString, ApiAction.API_TALENT_ACTION_GRADE_EMPLOYEE, listener);
    }

    /**
     * Posts {"Kind":11} with an empty Guid, and the reply is parsed as TypeOutput.
     */
    public void getGeneralTypeGarden(int tag, ConnectListener listener) {
        mTag = tag;
        String Post = generateGeneralTypePostString(11);
        encryptString = AesEncryptMethod.encryptString(Post, ApiAction.getActionString(ApiAction.API_TALENT_ACTION_GARDEN), "");
        Run(Post, encryptString, ApiAction.API_TALENT_ACTION_GARDEN, listener);
    }

    /**
     * Posts {"Kind":13} with an empty Guid, and the reply is parsed as TypeOutput.
     */
    public void getGeneralTypeGradeUpForSearch(int tag, ConnectListener listener) {
        mTag = tag;
        String Post = generateGeneralTypePostString(13);
        encryptString = AesEncryptMethod.encryptString(Post, ApiAction.getActionString(ApiAction.API_TALENT_ACTION_GRADEUP_SEARCH), "");
        Run(Post, encryptString, ApiAction.API_TALENT_ACTION_GRADEUP_SEARCH, listener);
    }

    /**
     * Posts {"Kind":14} with an empty Guid, and the reply is parsed as TypeOutput.
     */
    public void getInterViewKind(int tag, ConnectListener listener) {
        mTag = tag;
        String Post = generateGeneralTypePostString(14);
        encryptString = AesEncryptMethod.encryptString(Post, ApiAction.getActionString(ApiAction.API_TALENT_ACTION_GET_INTERVIEWKIND), "");
        Run(Post, encryptString, ApiAction.API_TALENT_ACTION_GET_INTERVIEWKIND, listener);
    }

    /**
     * Posts {"tCodeTable":"tCodeTrade"} with an empty Guid. All special-type tables are parsed
     * into CategoryOutput.
     */
    public void getSpecialTypeTrade(int tag, ConnectListener listener) {
        mTag = tag;
        String Post = generateSpecialTypePostString("tCodeTrade");
        encryptString = AesEncryptMethod.encryptString(Post, ApiAction.getActionString(ApiAction.API_TALENT_ACTION_GET_SPECIAL_TYPE_TRADE), "");
        Run(Post, encryptString, ApiAction.API_TALENT_ACTION_GET_SPECIAL_TYPE_TRADE, listener);

    }

    /**
     * Posts the tCodeDutyNM table name with an empty Guid, and the reply is parsed as
     * CategoryOutput.
     */
    public void getSpecialTypeDutyNM(int tag, ConnectListener listener) {
        mTag = tag;
        String Post = generateSpecialTypePostString("tCodeDutyNM");
        encryptString = AesEncryptMethod.encryptString(Post, ApiAction.getActionString(ApiAction.API_TALENT_ACTION_GET_SPECIAL_TYPE_DUTY_NM), "");
        Run(Post, encryptString, ApiAction.API_TALENT_ACTION_GET_SPECIAL_TYPE_DUTY_NM, listener);

    }

    /**
     * Posts the tCodeDutyST table name with an empty Guid, and the reply is parsed as
     * CategoryOutput.
     */
    public void getSpecialTypeDutyST(int tag, ConnectListener listener) {
        mTag = tag;
        String Post = generateSpecialTypePostString("tCodeDutyST");
        encryptString = AesEncryptMethod.encryptString(Post, ApiAction.getActionString(ApiAction.API_TALENT_ACTION_GET_SPECIAL_TYPE_DUTY_ST), "");
        Run(Post, encryptString, ApiAction.API_TALENT_ACTION_GET_SPECIAL_TYPE_DUTY_ST, listener);
    }

    /**
     * Posts the tCodeDutyPT table name with an empty Guid, and the reply is parsed as
     * CategoryOutput.
     */
    public void getSpecialTypeDutyPT(int tag, ConnectListener listener) {
        mTag = tag;
        String Post = generateSpecialTypePostString("tCodeDutyPT");
        encryptString = AesEncryptMethod.encryptString(Post, ApiAction.getActionString(ApiAction.API_TALENT_ACTION_GET_SPECIAL_TYPE_DUTY_PT), "");
        Run(Post, encryptString, ApiAction.API_TALENT_ACTION_GET_SPECIAL_TYPE_DUTY_PT, listener);
    }

    /**
     * Posts the tCodeDutyHL table name with an empty Guid, and the reply is parsed as
     * CategoryOutput.
     */
    public void getSpecialTypeDutyHL(int tag, ConnectListener listener) {
        mTag = tag;
        String Post = generateSpecialTypePostString("tCodeDutyHL");
        encryptString = AesEncryptMethod.encryptString(Post, ApiAction.getActionString(ApiAction.API_TALENT_ACTION_GET_SPECIAL_TYPE_DUTY_HL), "");
        Run(Post, encryptString, ApiAction.API_TALENT_ACTION_GET_SPECIAL_TYPE_DUTY_HL, listener);
    }

    /**
     * Posts the tCodeCity table name with an empty Guid, and the reply is parsed as
     * CategoryOutput.
     */
    public void getSpecialTypeCity(int tag, ConnectListener listener) {
        mTag = tag;
        String Post = generateSpecialTypePostString("tCodeCity");
        encryptString = AesEncryptMethod.encryptString(Post, ApiAction.getActionString(ApiAction.API_TALENT_ACTION_GET_SPECIAL_TYPE_CITY), "");
        Run(Post, encryptString, ApiAction.API_TALENT_ACTION_GET_SPECIAL_TYPE_CITY, listener);

    }

    /**
     * Posts the tCodeMajor table name with an empty Guid, and the reply is parsed as
     * CategoryOutput.
     */
    public void getSpecialTypeMajor(int tag, ConnectListener listener) {
        mTag = tag;
        String Post = generateSpecialTypePostString("tCodeMajor");
        encryptString = AesEncryptMethod.encryptString(Post, ApiAction.getActionString(ApiAction.API_TALENT_ACTION_GET_SPECIAL_TYPE_MAJOR), "");
        Run(Post, encryptString, ApiAction.API_TALENT_ACTION_GET_SPECIAL_TYPE_MAJOR, listener);
    }

    /**
     * The reply is parsed as SearchResultOutput, the same class used by the page, similar and
     * advanced searches.
     */
    public void searchOptResume(int tag, SearchOptInfo info, String Guid, ConnectListener listener) {
        mTag = tag;
        String Post = gson.toJson(info);
        encryptString = AesEncryptMethod.encryptString(Post, ApiAction.getActionString(ApiAction.API_TALENT_ACTION_SEARCHOPTRESUME), Guid);
        Run(Post, encryptString, ApiAction.API_TALENT_ACTION_SEARCHOPTRESUME, listener);
    }

    /**
     * The reply is parsed as BaseOutput.
     */
    public void saveSearchOpt(int tag, SaveOptData data, String Guid, ConnectListener listener) {
        mTag = tag;
        String Post = gson.toJson(data);
        encryptString = AesEncryptMethod.encryptString(Post, ApiAction.getActionString(ApiAction.API_TALENT_ACTION_SAVESEARCHOPT), Guid);
        Run(Post, encryptString, ApiAction.API_TALENT_ACTION_SAVESEARCHOPT, listener);

    }

    /**
     * A non-empty SearchType is inserted without added quotes, so the caller must pass a complete
     * JSON value, such as "\"abc\"" or a number. An empty string sends {"KeyWords":""}. A null
     * SearchType throws a NullPointerException at isEmpty before anything is sent. The reply is
     * parsed as SearchOptOutput.
     */
    public void getSearchOptList(int tag, String SearchType, String Guid, ConnectListener listener) {
        mTag = tag;
        String Post;
        if (!SearchType.isEmpty()) {
            Post = "{\"KeyWords\":" + SearchType + "}";
        } else {
            Post = "{\"KeyWords\":\"\"}";
        }
        encryptString = AesEncryptMethod.encryptString(Post, ApiAction.getActionString(ApiAction.API_TALENT_ACTION_GET_SEARCHOPTLIST), Guid);
        Run(Post, encryptString, ApiAction.API_TALENT_ACTION_GET_SEARCHOPTLIST, listener);

    }

    /**
     * sNo is written as a bare number, and the reply is parsed as BaseOutput.
     */
    public void deleteSearchOpt(int tag, int sNo, String Guid, ConnectListener listener) {
        mTag = tag;
        String Post = "{\"sNo\":" + sNo + "}";
        encryptString = AesEncryptMethod.encryptString(Post, ApiAction.getActionString(ApiAction.API_TALENT_ACTION_DELETESEARCHOPT), Guid);
        Run(Post, encryptString, ApiAction.API_TALENT_ACTION_DELETESEARCHOPT, listener);

    }

    /**
     * The reply is parsed as DutySampleOutput.
     */
    public void getDutySample(int tag, DutyNoListPost data, String Guid, ConnectListener listener) {
        mTag = tag;
        String Post = gson.toJson(data);
        encryptString = AesEncryptMethod.encryptString(Post, ApiAction.getActionString(ApiAction.API_TALENT_ACTION_GET_DUTY_SAMPLE), Guid);
        Run(Post, encryptString, ApiAction.API_TALENT_ACTION_GET_DUTY_SAMPLE, listener);

    }

    /**
     * The reply is parsed as SearchResultOutput.
     */
    public void getSimilarResume(int tag, SimilarResumePost data, String Guid, ConnectListener listener) {
        mTag = tag;
        String Post = gson.toJson(data);
        encryptString = AesEncryptMethod.encryptString(Post, ApiAction.getActionString(ApiAction.API_TALENT_ACTION_GETSIMILARRESUME), Guid);
        Run(Post, encryptString, ApiAction.API_TALENT_ACTION_GETSIMILARRESUME, listener);
    }

    /**
     * The reply is parsed as BaseOutput.
     */
    public void saveIconSortList(int tag, SaveIconSortPost data, String Guid, ConnectListener listener) {
        mTag = tag;
        String Post = gson.toJson(data);
        encryptString = AesEncryptMethod.encryptString(Post, ApiAction.getActionString(ApiAction.API_TALENT_ACTION_SAVE_ICONSORT), Guid);
        Run(Post, encryptString, ApiAction.API_TALENT_ACTION_SAVE_ICONSORT, listener);
    }

    /**
     * DeviceID is spliced between quotes unescaped, as in getPushInfo. The reply is parsed as
     * IconSortListOutput.
     */
    public void getIconSortList(int tag, String DeviceID, String Guid, ConnectListener listener) {
        mTag = tag;
        String Post = "{\"DeviceID\":\"" + DeviceID + "\"}";
        encryptString = AesEncryptMethod.encryptString(Post, ApiAction.getActionString(ApiAction.API_TALENT_ACTION_GET_ICONSORTLIST), Guid);
        Run(Post, encryptString, ApiAction.API_TALENT_ACTION_GET_ICONSORTLIST, listener);
    }

    /**
     * The reply is parsed as MatchoptOutput. getMatchOptLayout sends the same MatchOptPost type
     * under another action.
     */
    public void loadMatchOpt(int tag, MatchOptPost data, String Guid, ConnectListener listener) {
        mTag = tag;
        String Post = gson.toJson(data);
        encryptString = AesEncryptMethod.encryptString(Post, ApiAction.getActionString(ApiAction.API_TALENT_ACTION_LOAD_MATCHOPT), Guid);
        Run(Post, encryptString, ApiAction.API_TALENT_ACTION_LOAD_MATCHOPT, listener);

    }

    /**
     * The reply is parsed as BaseOutput.
     */
    public void saveMatchOpt(int tag, SaveMatchOptPost data, String Guid, ConnectListener listener) {
        mTag = tag;
        String Post = gson.toJson(data);
        encryptString = AesEncryptMethod.encryptString(Post, ApiAction.getActionString(ApiAction.API_TALENT_ACTION_SAVE_MATCHOPT), Guid);
        Run(Post, encryptString, ApiAction.API_TALENT_ACTION_SAVE_MATCHOPT, listener);

    }

    /**
     * The reply is parsed as BaseOutput.
     */
    public void setEmpBatch(int tag, EmpBatchPost data, String Guid, ConnectListener listener) {
        mTag = tag;
        String Post = gson.toJson(data);
        encryptString = AesEncryptMethod.encryptString(Post, ApiAction.getActionString(ApiAction.API_TALENT_ACTION_SET_EMP_BATCH), Guid);
        Run(Post, encryptString, ApiAction.API_TALENT_ACTION_SET_EMP_BATCH, listener);

    }

    /**
     * The reply is parsed as EmpSortOutput.
     */
    public void getEmpSortList(int tag, EmpSortPost data, String Guid, ConnectListener listener) {
        mTag = tag;
        String Post = gson.toJson(data);
        encryptString = AesEncryptMethod.encryptString(Post, ApiAction.getActionString(ApiAction.API_TALENT_ACTION_GET_EMP_SORT_LIST), Guid);
        Run(Post, encryptString, ApiAction.API_TALENT_ACTION_GET_EMP_SORT_LIST, listener);
    }

    /**
     * The reply is parsed as BaseOutput.
     */
    public void saveEmpSort(int tag, SaveEmpSortPost data, String Guid, ConnectListener listener) {
        mTag = tag;
        String Post = gson.toJson(data);
        encryptString = AesEncryptMethod.encryptString(Post, ApiAction.getActionString(ApiAction.API_TALENT_ACTION_SAVE_EMP_SORT), Guid);
        Run(Post, encryptString, ApiAction.API_TALENT_ACTION_SAVE_EMP_SORT, listener);

    }

    /**
     * The reply is parsed as ChatLogOutput.
     */
    public void getChatLogList(int tag, ChatLogPost data, String Guid, ConnectListener listener) {
        mTag = tag;
        String Post = gson.toJson(data);
        encryptString = AesEncryptMethod.encryptString(Post, ApiAction.getActionString(ApiAction.API_TALENT_ACTION_GET_CHAT_LOG_LIST), Guid);
        Run(Post, encryptString, ApiAction.API_TALENT_ACTION_GET_CHAT_LOG_LIST, listener);

    }

    /**
     * The reply is parsed as BaseOutput, not as ChatLogOutput.
     */
    public void getChatLogUpdate(int tag, ChatLogUpdatePost data, String Guid, ConnectListener listener) {
        mTag = tag;
        String Post = gson.toJson(data);
        encryptString = AesEncryptMethod.encryptString(Post, ApiAction.getActionString(ApiAction.API_TALENT_ACTION_GET_CHAT_LOG_UPDATE), Guid);
        Run(Post, encryptString, ApiAction.API_TALENT_ACTION_GET_CHAT_LOG_UPDATE, listener);

    }

    /**
     * The reply is parsed as EmpUpdateOutput.
     */
    public void getEmpUpdateList(int tag, EmpUpdateListPost data, String Guid, ConnectListener listener) {
        mTag = tag;
        String Post = gson.toJson(data);
        encryptString = AesEncryptMethod.encryptString(Post, ApiAction.getActionString(ApiAction.API_TALENT_ACTION_GET_EMP_UPDATE), Guid);
        Run(Post, encryptString, ApiAction.API_TALENT_ACTION_GET_EMP_UPDATE, listener);

    }

    /**
     * The reply is parsed as BaseOutput.
     */
    public void setEmpUpdate(int tag, EmpUpdateInfoPost data, String Guid, ConnectListener listener) {
        mTag = tag;
        String Post = gson.toJson(data);
        encryptString = AesEncryptMethod.encryptString(Post, ApiAction.getActionString(ApiAction.API_TALENT_ACTION_SET_EMP_UPDATE), Guid);
        Run(Post, encryptString, ApiAction.API_TALENT_ACTION_SET_EMP_UPDATE, listener);

    }

    /**
     * Sends the same EmpUpdateInfoPost type as setEmpUpdate; only the action name differs. The
     * reply is parsed as BaseOutput.
     */
    public void deleteEmpUpdate(int tag, EmpUpdateInfoPost data, String Guid, ConnectListener listener) {
        mTag = tag;
        String Post = gson.toJson(data);
        encryptString = AesEncryptMethod.encryptString(Post, ApiAction.getActionString(ApiAction.API_TALENT_ACTION_DELETE_EMP_UPDATE), Guid);
        Run(Post, encryptString, ApiAction.API_TALENT_ACTION_DELETE_EMP_UPDATE, listener);

    }

    /**
     * The reply is parsed as FeatureInfoOutput.
     */
    public void getFeatureDefault(int tag, FeatureInfoPost data, String Guid, ConnectListener listener) {
        mTag = tag;
        String Post = gson.toJson(data);
        encryptString = AesEncryptMethod.encryptString(Post, ApiAction.getActionString(ApiAction.API_TALENT_ACTION_GET_FEATUREDEFAULT), Guid);
        Run(Post, encryptString, ApiAction.API_TALENT_ACTION_GET_FEATUREDEFAULT, listener);

    }

    /**
     * The reply is parsed as SimilarResumeSimpleOutput rather than the SearchResultOutput used by
     * getSimilarResume.
     */
    public void getSimilarResumeSimple(int tag, SimilarResumeSimplePost data, String Guid, ConnectListener listener) {
        mTag = tag;
        String Post = gson.toJson(data);
        encryptString = AesEncryptMethod.encryptString(Post, ApiAction.getActionString(ApiAction.API_TALENT_ACTION_SIMILARRESUMESIMPLE), Guid);
        Run(Post, encryptString, ApiAction.API_TALENT_ACTION_SIMILARRESUMESIMPLE, listener);

    }

    /**
     * The reply is parsed into the same CategoryOutput as the special-type tables.
     */
    public void gettCodeCityMenu(int tag, TCodeCityPost data, String Guid, ConnectListener listener) {
        mTag = tag;
        String Post = gson.toJson(data);
        encryptString = AesEncryptMethod.encryptString(Post, ApiAction.getActionString(ApiAction.API_TALENT_ACTION_GETTCODECITYMENU), Guid);
        Run(Post, encryptString, ApiAction.API_TALENT_ACTION_GETTCODECITYMENU, listener);

    }

    /**
     * Sends an empty "{}" body, and the reply is parsed as BaseOutput.
     */
    public void checkSearchEnable(int tag, String Guid, ConnectListener listener) {
        mTag = tag;
        encryptString = AesEncryptMethod.encryptString(emptyData, ApiAction.getActionString(ApiAction.API_TALENT_ACTION_CHECKSEARCHENABLE), Guid);
        Run(emptyData, encryptString, ApiAction.API_TALENT_ACTION_CHECKSEARCHENABLE, listener);

    }

    /**
     * The reply is parsed as EmpADScheduleOutput.
     */
    public void getEmpADSchedule(int tag, EmpADSchedulePost data, String Guid, ConnectListener listener) {
        mTag = tag;
        String Post = gson.toJson(data);
        encryptString = AesEncryptMethod.encryptString(Post, ApiAction.getActionString(ApiAction.API_TALENT_ACTION_EMPADSCHEDULE), Guid);
        Run(Post, encryptString, ApiAction.API_TALENT_ACTION_EMPADSCHEDULE, listener);

    }

    /**
     * The reply is parsed as BaseOutput.
     */
    public void addNewBlocked(int tag, NewBlockedPost data, String Guid, ConnectListener listener) {
        mTag = tag;
        String Post = gson.toJson(data);
        encryptString = AesEncryptMethod.encryptString(Post, ApiAction.getActionString(ApiAction.API_TALENT_ACTION_NEWBLOCKED), Guid);
        Run(Post, encryptString, ApiAction.API_TALENT_ACTION_NEWBLOCKED, listener);

    }

    /**
     * The reply is parsed as BlockedDataOutut.
     */
    public void getBlockedList(int tag, BlockListPost data, String Guid, ConnectListener listener) {
        mTag = tag;
        String Post = gson.toJson(data);
        encryptString = AesEncryptMethod.encryptString(Post, ApiAction.getActionString(ApiAction.API_TALENT_ACTION_GET_BLOCKEDLIST), Guid);
        Run(Post, encryptString, ApiAction.API_TALENT_ACTION_GET_BLOCKEDLIST, listener);

    }

    /**
     * The reply is parsed as AiMatchInfoOutput.
     */
    public void getAIRecommendJobList(int tag, AiMatchJobPost data, String Guid, ConnectListener listener) {
        mTag = tag;
        String Post = gson.toJson(data);
        encryptString = AesEncryptMethod.encryptString(Post, ApiAction.getActionString(ApiAction.API_TALENT_ACTION_AIRECOMMENDJOBLIST), Guid);
        Run(Post, encryptString, ApiAction.API_TALENT_ACTION_AIRECOMMENDJOBLIST, listener);

    }

    /**
     * The reply is parsed as AiMatchResumeOutput.
     */
    public void getAIRecommendResumeList(int tag, AiMatchResumePost data, String Guid, ConnectListener listener) {
        mTag = tag;
        String Post = gson.toJson(data);
        encryptString = AesEncryptMethod.encryptString(Post, ApiAction.getActionString(ApiAction.API_TALENT_ACTION_AIRECOMMENDRESUMELIST), Guid);
        Run(Post, encryptString, ApiAction.API_TALENT_ACTION_AIRECOMMENDRESUMELIST, listener);

    }

    /**
     * Sends an empty "{}" body, and the reply is parsed as BlockedOptionOutput.
     */
    public void getblockedlayout(int tag, String Guid, ConnectListener listener) {
        mTag = tag;
        encryptString = AesEncryptMethod.encryptString(emptyData, ApiAction.getActionString(ApiAction.API_TALENT_ACTION_GET_BLOCKED_LAYOUT), Guid);
        Run(emptyData, encryptString, ApiAction.API_TALENT_ACTION_GET_BLOCKED_LAYOUT, listener);

    }

    /**
     * Sends an empty "{}" body, and the reply is parsed as ComplainOptionOutput.
     */
    public void getComplainLayout(int tag, String Guid, ConnectListener listener) {
        mTag = tag;
        encryptString = AesEncryptMethod.encryptString(emptyData, ApiAction.getActionString(ApiAction.API_TALENT_ACTION_GET_COMPLAIN_LAYOUT), Guid);
        Run(emptyData, encryptString, ApiAction.API_TALENT_ACTION_GET_COMPLAIN_LAYOUT, listener);

    }

    /**
     * Takes a NewMissPost and sends it under the NEWCOMPLAINT action. The reply is parsed as
     * BaseOutput.
     */
    public void addNewComplaint(int tag, NewMissPost data, String Guid, ConnectListener listener) {
        mTag = tag;
        String Post = gson.toJson(data);
        encryptString = AesEncryptMethod.encryptString(Post, ApiAction.getActionString(ApiAction.API_TALENT_ACTION_NEWCOMPLAINT), Guid);
        Run(Post, encryptString, ApiAction.API_TALENT_ACTION_NEWCOMPLAINT, listener);

    }

    /**
     * The reply is parsed as ComplainDataOutput.
     */
    public void getComplainList(int tag, ComplainListPost data, String Guid, ConnectListener listener) {
        mTag = tag;
        String Post = gson.toJson(data);
        encryptString = AesEncryptMethod.encryptString(Post, ApiAction.getActionString(ApiAction.API_TALENT_ACTION_GET_COMPLAINLIST), Guid);
        Run(Post, encryptString, ApiAction.API_TALENT_ACTION_GET_COMPLAINLIST, listener);

    }

    /**
     * tNo is written as a bare number, and the reply is parsed as BlockMissTalentOutput.
     */
    public void getSearchBlockTalent(int tag, int tNo, String Guid, ConnectListener listener) {
        mTag = tag;
        String Post = "{\"tNo\":" + tNo + "}";
        encryptString = AesEncryptMethod.encryptString(Post, ApiAction.getActionString(ApiAction.API_TALENT_ACTION_GET_SEARCHBLOCKTALENT), Guid);
        Run(Post, encryptString, ApiAction.API_TALENT_ACTION_GET_SEARCHBLOCKTALENT, listener);
    }

    /**
     * Sends the same body shape as getSearchBlockTalent under its own action, and the reply is
     * parsed into the same BlockMissTalentOutput.
     */
    public void getSearchMissTalent(int tag, int tNo, String Guid, ConnectListener listener) {
        mTag = tag;
        String Post = "{\"tNo\":" + tNo + "}";
        encryptString = AesEncryptMethod.encryptString(Post, ApiAction.getActionString(ApiAction.API_TALENT_ACTION_GET_SEARCHMISSTALENT), Guid);
        Run(Post, encryptString, ApiAction.API_TALENT_ACTION_GET_SEARCHMISSTALENT, listener);
    }

    /**
     * The numbers are joined into a comma string and sent under the rNos key, for example [4, 8]
     * gives "4,8". The reply is parsed as BaseOutput.
     */
    public void setActiveResumereaded(int tag, ArrayList<Integer> MatchNoList, String Guid, ConnectListener listener) {
        mTag = tag;
        String Post = "{\"rNos\":\"" + getCodeList(MatchNoList) + "\"}";
        encryptString = AesEncryptMethod.encryptString(Post, ApiAction.getActionString(ApiAction.API_TALENT_ACTION_ACTIVERESUMEREADED), Guid);
        Run(Post, encryptString, ApiAction.API_TALENT_ACTION_ACTIVERESUMEREADED, listener);
    }

    /**
     * The reply is parsed as EmpDutyOutput.
     */
    public void getEmpDutyKeyWord(int tag, EmpDutyKeyWordPost data, String Guid, ConnectListener listener) {
        mTag = tag;
        String Post = gson.toJson(data);
        encryptString = AesEncryptMethod.encryptString(Post, ApiAction.getActionString(ApiAction.API_TALENT_ACTION_EMPDUTYKEYWORD), Guid);
        Run(Post, encryptString, ApiAction.API_TALENT_ACTION_EMPDUTYKEYWORD, listener);
    }

    /**
     * The reply is parsed as BaseOutput.
     */
    public void hasSameWorkNameAndPlace(int tag, EmpCityPosPost data, String Guid, ConnectListener listener) {
        mTag = tag;
        String Post = gson.toJson(data);
        encryptString = AesEncryptMethod.encryptString(Post, ApiAction.getActionString(ApiAction.API_TALENT_ACTION_HAS_SAME_WORK_NAME), Guid);
        Run(Post, encryptString, ApiAction.API_TALENT_ACTION_HAS_SAME_WORK_NAME, listener);
    }

    /**
     * Sends an empty "{}" body, and the reply is parsed as EmpChinaOutput.
     */
    public void getEmpChinaLayout(int tag, String Guid, ConnectListener listener) {
        mTag = tag;
        encryptString = AesEncryptMethod.encryptString(emptyData, ApiAction.getActionString(ApiAction.API_TALENT_ACTION_EMPCHINALAYOUT), Guid);
        Run(emptyData, encryptString, ApiAction.API_TALENT_ACTION_EMPCHINALAYOUT, listener);

    }

    /**
     * The reply is parsed as EmpNearMrtOutput.
     */
    public void getEmpNearMRT(int tag, WorkCoordinate data, String Guid, ConnectListener listener) {
        mTag = tag;
        String Post = gson.toJson(data);
        encryptString = AesEncryptMethod.encryptString(Post, ApiAction.getActionString(ApiAction.API_TALENT_ACTION_EMPNEARMRT), Guid);
        Run(Post, encryptString, ApiAction.API_TALENT_ACTION_EMPNEARMRT, listener);

    }

    /**
     * The reply is parsed as DistanceMrtOutput.
     */
    public void getEmpMRTDistance(int tag, DistanceMrt data, String Guid, ConnectListener listener) {
        mTag = tag;
        String Post = gson.toJson(data);
        encryptString = AesEncryptMethod.encryptString(Post, ApiAction.getActionString(ApiAction.API_TALENT_ACTION_EMPMRTDISTANCE), Guid);
        Run(Post, encryptString, ApiAction.API_TALENT_ACTION_EMPMRTDISTANCE, listener);

    }

    /**
     * The reply is parsed as RemarkLayoutOutput.
     */
    public void getReMarkLayout(int tag, RemarkPost data, String Guid, ConnectListener listener) {
        mTag = tag;
        String Post = gson.toJson(data);
        encryptString = AesEncryptMethod.encryptString(Post, ApiAction.getActionString(ApiAction.API_TALENT_ACTION_REMARKLAYOUT), Guid);
        Run(Post, encryptString, ApiAction.API_TALENT_ACTION_REMARKLAYOUT, listener);

    }

    /**
     * Takes the same RemarkPost as getReMarkLayout, and the reply is parsed as RemarkListOutput.
     */
    public void getReMarkList(int tag, RemarkPost data, String Guid, ConnectListener listener) {
        mTag = tag;
        String Post = gson.toJson(data);
        encryptString = AesEncryptMethod.encryptString(Post, ApiAction.getActionString(ApiAction.API_TALENT_ACTION_REMARKLIST), Guid);
        Run(Post, encryptString, ApiAction.API_TALENT_ACTION_REMARKLIST, listener);

    }

    /**
     * The reply is parsed as BaseOutput.
     */
    public void saveRemarkData(int tag, SaveRemarkPost data, String Guid, ConnectListener listener) {
        mTag = tag;
        String Post = gson.toJson(data);
        encryptString = AesEncryptMethod.encryptString(Post, ApiAction.getActionString(ApiAction.API_TALENT_ACTION_SAVEREMARKDATA), Guid);
        Run(Post, encryptString, ApiAction.API_TALENT_ACTION_SAVEREMARKDATA, listener);

    }

    /**
     * The reply is parsed as BaseOutput.
     */
    public void deleteRemarkData(int tag, DeleteRemarkPost data, String Guid, ConnectListener listener) {
        mTag = tag;
        String Post = gson.toJson(data);
        encryptString = AesEncryptMethod.encryptString(Post, ApiAction.getActionString(ApiAction.API_TALENT_ACTION_DELETEREMARKDATA), Guid);
        Run(Post, encryptString, ApiAction.API_TALENT_ACTION_DELETEREMARKDATA, listener);

    }

    /**
     * The reply is parsed as BaseOutput.
     */
    public void readedVisitResume(int tag, ReadedVisitPost data, String Guid, ConnectListener listener) {
        mTag = tag;
        String Post = gson.toJson(data);
        encryptString = AesEncryptMethod.encryptString(Post, ApiAction.getActionString(ApiAction.API_TALENT_ACTION_VISITRESUMEREADED), Guid);
        Run(Post, encryptString, ApiAction.API_TALENT_ACTION_VISITRESUMEREADED, listener);
    }

    /**
     * tNoList is taken as prepared text and placed inside quotes unescaped, for example "5,8". The
     * reply is parsed as BaseOutput.
     */
    public void deleteBlocked(int tag, String tNoList, String Guid, ConnectListener listener) {
        mTag = tag;
        String Post = "{\"tNos\":\"" + tNoList + "\"}";
        encryptString = AesEncryptMethod.encryptString(Post, ApiAction.getActionString(ApiAction.API_TALENT_ACTION_DELETEBLOCKED), Guid);
        Run(Post, encryptString, ApiAction.API_TALENT_ACTION_DELETEBLOCKED, listener);
    }

    /**
     * Sends an empty "{}" body, and the reply is parsed as BaseOutput.
     */
    public void deleteAllSearchOpt(int tag, String Guid, ConnectListener listener) {
        mTag = tag;

        encryptString = AesEncryptMethod.encryptString(emptyData, ApiAction.getActionString(ApiAction.API_TALENT_ACTION_DELETEALLSEARCHOPT), Guid);
        Run(emptyData, encryptString, ApiAction.API_TALENT_ACTION_DELETEALLSEARCHOPT, listener);
    }

    /**
     * Sends an empty "{}" body, and the reply is parsed as SearchAdvLayoutOutput.
     */
    public void getSearchAdvLayout(int tag, String Guid, ConnectListener listener) {
        mTag = tag;

        encryptString = AesEncryptMethod.encryptString(emptyData, ApiAction.getActionString(ApiAction.API_TALENT_ACTION_SEARCHADVLAYOUT), Guid);
        Run(emptyData, encryptString, ApiAction.API_TALENT_ACTION_SEARCHADVLAYOUT, listener);
    }

    /**
     * sNo is written as a bare number, and the reply is parsed as SearchAdvOptOutput.
     */
    public void getSearchAdvOpt(int tag, int sNo, String Guid, ConnectListener listener) {
        mTag = tag;
        String Post = "{\"sNo\":" + sNo + "}";
        encryptString = AesEncryptMethod.encryptString(Post, ApiAction.getActionString(ApiAction.API_TALENT_ACTION_SEARCHADVOPT), Guid);
        Run(Post, encryptString, ApiAction.API_TALENT_ACTION_SEARCHADVOPT, listener);
    }

    /**
     * The reply is parsed as SearchResultOutput.
     */
    public void searchAdvResume(int tag, SearchAdvResumePost data, String Guid, ConnectListener listener) {
        mTag = tag;
        String Post = gson.toJson(data);
        encryptString = AesEncryptMethod.encryptString(Post, ApiAction.getActionString(ApiAction.API_TALENT_ACTION_SEARCHADVRESUME), Guid);
        Run(Post, encryptString, ApiAction.API_TALENT_ACTION_SEARCHADVRESUME, listener);
    }

    /**
     * The reply is parsed as BaseOutput.
     */
    public void saveSearchAdvOpt(int tag, SaveAdvResumeOptPost data, String Guid, ConnectListener listener) {
        mTag = tag;
        String Post = gson.toJson(data);
        encryptString = AesEncryptMethod.encryptString(Post, ApiAction.getActionString(ApiAction.API_TALENT_ACTION_SAVESEARCHADVOPT), Guid);
        Run(Post, encryptString, ApiAction.API_TALENT_ACTION_SAVESEARCHADVOPT, listener);
    }

    /**
     * Sends an empty "{}" body, and the reply is parsed as CompanyLayoutOutput.
     */
    public void getCompanyLayout(int tag, String Guid, ConnectListener listener) {
        mTag = tag;
        encryptString = AesEncryptMethod.encryptString(emptyData, ApiAction.getActionString(ApiAction.API_TALENT_ACTION_GETCOMPANYLAYOUT), Guid);
        Run(emptyData, encryptString, ApiAction.API_TALENT_ACTION_GETCOMPANYLAYOUT, listener);
    }

    /**
     * Sends an empty "{}" body, and the reply is parsed as LoadCompanyDataOutput.
     */
    public void getLoadCompanyData(int tag, String Guid, ConnectListener listener) {
        mTag = tag;
        encryptString = AesEncryptMethod.encryptString(emptyData, ApiAction.getActionString(ApiAction.API_TALENT_ACTION_LOADCOMPANYDATA), Guid);
        Run(emptyData, encryptString, ApiAction.API_TALENT_ACTION_LOADCOMPANYDATA, listener);
    }

    /**
     * The reply is parsed as BaseOutput.
     */
    public void saveCompanyData(int tag, SaveCompanyDataPost data, String Guid, ConnectListener listener) {
        mTag = tag;
        String Post = gson.toJson(data);
        encryptString = AesEncryptMethod.encryptString(Post, ApiAction.getActionString(ApiAction.API_TALENT_ACTION_SAVECOMPANYDATA), Guid);
        Run(Post, encryptString, ApiAction.API_TALENT_ACTION_SAVECOMPANYDATA, listener);

    }

    /**
     * Sends an empty "{}" body. The reply is parsed into the same AddressBookListOutput used by
     * getAddressBookList.
     */
    public void getAddressBookLayout(int tag, String Guid, ConnectListener listener) {
        mTag = tag;
        encryptString = AesEncryptMethod.encryptString(emptyData, ApiAction.getActionString(ApiAction.API_TALENT_ACTION_ADDRESSBOOK_LAYOUT), Guid);
        Run(emptyData, encryptString, ApiAction.API_TALENT_ACTION_ADDRESSBOOK_LAYOUT, listener);
    }

    /**
     * The reply is parsed as AddressBookListOutput.
     */
    public void getAddressBookList(int tag, AddressBookListPost data, String Guid, ConnectListener listener) {
        mTag = tag;
        String Post = gson.toJson(data);
        encryptString = AesEncryptMethod.encryptString(Post, ApiAction.getActionString(ApiAction.API_TALENT_ACTION_GETADDRESSBOOKLIST), Guid);
        Run(Post, encryptString, ApiAction.API_TALENT_ACTION_GETADDRESSBOOKLIST, listener);

    }

    /**
     * The caller's list text goes under the singular sNo key, quoted and unescaped, for example
     * {"sNo":"2,6"}. The reply is parsed as BaseOutput.
     */
    public void deleteAddressBook(int tag, String sNoList, String Guid, ConnectListener listener) {
        mTag = tag;
        String Post = "{\"sNo\":\"" + sNoList + "\"}";
        encryptString = AesEncryptMethod.encryptString(Post, ApiAction.getActionString(ApiAction.API_TALENT_ACTION_DELETEADDRESSBOOK), Guid);
        Run(Post, encryptString, ApiAction.API_TALENT_ACTION_DELETEADDRESSBOOK, listener);
    }

    /**
     * The reply is parsed as BaseOutput.
     */
    public void updateAddressBook(int tag, BookDataEditPost data, String Guid, ConnectListener listener) {
        mTag = tag;
        String Post = gson.toJson(data);
        encryptString = AesEncryptMethod.encryptString(Post, ApiAction.getActionString(ApiAction.API_TALENT_ACTION_UPDATEADDRESSBOOK), Guid);
        Run(Post, encryptString, ApiAction.API_TALENT_ACTION_UPDATEADDRESSBOOK, listener);

    }

    /**
     * The reply is parsed as BaseOutput.
     */
    public void saveAddressBook(int tag, BookDataPost data, String Guid, ConnectListener listener) {
        mTag = tag;
        String Post = gson.toJson(data);
        encryptString = AesEncryptMethod.encryptString(Post, ApiAction.getActionString(ApiAction.API_TALENT_ACTION_SAVEADDRESSBOOK), Guid);
        Run(Post, encryptString, ApiAction.API_TALENT_ACTION_SAVEADDRESSBOOK, listener);

    }

    /**
     * JsonStringToObject has no case for this action. The callback therefore gets rtnData as null,
     * with the parse still counted as successful, and must read the raw string.
     */
    public void getSearchLayout(int tag, String Guid, ConnectListener listener) {
        mTag = tag;
        encryptString = AesEncryptMethod.encryptString(emptyData, ApiAction.getActionString(ApiAction.API_TALENT_ACTION_GETSEARCHLAYOUT), Guid);
        Run(emptyData, encryptString, ApiAction.API_TALENT_ACTION_GETSEARCHLAYOUT, listener);

    }

    /**
     * The reply is parsed as SearchResultOutput.
     */
    public void getSearchNoPageInfo(int tag, SearchNoInfo data, String Guid, ConnectListener listener) {
        mTag = tag;
        String Post = gson.toJson(data);
        encryptString = AesEncryptMethod.encryptString(Post, ApiAction.getActionString(ApiAction.API_TALENT_ACTION_GET_SEARCHNO_PAGE_INFO), Guid);
        Run(Post, encryptString, ApiAction.API_TALENT_ACTION_GET_SEARCHNO_PAGE_INFO, listener);

    }

    /**
     * IsNewVer chooses between the full action and the trial action. Both are encrypted with the
     * same Guid and parsed into SearchResultOutput, so callers handle one reply type either way.
     */
    public void getSearchPageInfo(int tag, SearchInfo data, String Guid, ConnectListener listener, boolean IsNewVer) {
        int ACTION_TYPE = ApiAction.API_TALENT_ACTION_GET_SEARCH_PAGE_INFO_TRIAL;
        if (IsNewVer) {
            ACTION_TYPE = ApiAction.API_TALENT_ACTION_GET_SEARCH_PAGE_INFO;
        }
        String action = ApiAction.getActionString(ACTION_TYPE);
        mTag = tag;
        String Post = gson.toJson(data);
        encryptString = AesEncryptMethod.encryptString(Post, action, Guid);
        Run(Post, encryptString, ACTION_TYPE, listener);

    }

    /**
     * Chooses the full or trial detail action by the same rule as getSearchPageInfo. Both are
     * parsed into ResumeDetail.
     */
    public void getSearchDetailInfo(int tag, SearchDetailPost data, boolean IsNewVer, String Guid, ConnectListener listener) {
        int ACTION_TYPE = ApiAction.API_TALENT_ACTION_SEARCH_DETAIL_INFO_TRIAL;
        if (IsNewVer) {
            ACTION_TYPE = ApiAction.API_TALENT_ACTION_SEARCH_DETAIL_INFO;
        }
        String action = ApiAction.getActionString(ACTION_TYPE);
        mTag = tag;
        String Post = gson.toJson(data);
        encryptString = AesEncryptMethod.encryptString(Post, action, Guid);
        Run(Post, encryptString, ACTION_TYPE, listener);

    }

    /**
     * Always uses the trial page action with an empty Guid, so it can run before login. The reply
     * is parsed as SearchResultOutput.
     */
    public void searchResumeTrial(int tag, SearchInfoTrial info, ConnectListener listener) {
        int ACTION_TYPE = ApiAction.API_TALENT_ACTION_GET_SEARCH_PAGE_INFO_TRIAL;
        String action = ApiAction.getActionString(ACTION_TYPE);
        mTag = tag;
        String Post = gson.toJson(info);
        encryptString = AesEncryptMethod.encryptString(Post, action, "");
        Run(Post, encryptString, ACTION_TYPE, listener);

    }

    /**
     * tNo is written as a bare number, and the reply is parsed as PersonalInfoOutput.
     */
    public void searchPersonalInfo(int tag, int tNo, String Guid, ConnectListener listener) {

        mTag = tag;
        String Post = "{\"tNo\":" + tNo + "}";
        encryptString = AesEncryptMethod.encryptString(Post, ApiAction.getActionString(ApiAction.API_TALENT_ACTION_SEARCH_PERSONALINFO), Guid);
        Run(Post, encryptString, ApiAction.API_TALENT_ACTION_SEARCH_PERSONALINFO, listener);
    }

    /**
     * Sends the same MatchOptPost type as loadMatchOpt, and the reply is parsed as
     * MatchLayoutOutput.
     */
    public void getMatchOptLayout(int tag, MatchOptPost post, String Guid, ConnectListener listener) {
        mTag = tag;
        String Post = gson.toJson(post);
        encryptString = AesEncryptMethod.encryptString(Post, ApiAction.getActionString(ApiAction.API_TALENT_ACTION_GET_MATCHOPTLAYOUT), Guid);
        Run(Post, encryptString, ApiAction.API_TALENT_ACTION_GET_MATCHOPTLAYOUT, listener);
    }

    /**
     * MailType is written as a bare number, and the reply is parsed as TopMailSampleOutput.
     */
    public void getTopMailSample(int tag, int MailType, String Guid, ConnectListener listener) {
        mTag = tag;
        String Post = "{\"MailType\":" + MailType + "}";
        encryptString = AesEncryptMethod.encryptString(Post, ApiAction.getActionString(ApiAction.API_TALENT_ACTION_GET_TOPMAILSAMPLE), Guid);
        Run(Post, encryptString, ApiAction.API_TALENT_ACTION_GET_TOPMAILSAMPLE, listener);
    }

    /**
     * The reply is parsed as MailSampleOutput.
     */
    public void getMailSampleList(int tag, MailSamplePost post, String Guid, ConnectListener listener) {
        mTag = tag;
        String Post = gson.toJson(post);
        encryptString = AesEncryptMethod.encryptString(Post, ApiAction.getActionString(ApiAction.API_TALENT_ACTION_MAILSAMPLELIST), Guid);
        Run(Post, encryptString, ApiAction.API_TALENT_ACTION_MAILSAMPLELIST, listener);
    }

    /**
     * sNo is written as a bare number, and the reply is parsed as MailSampleLayoutOutput.
     */
    public void getMailSampleLayout(int tag, int sNo, String Guid, ConnectListener listener) {
        mTag = tag;
        String Post = "{\"sNo\":" + sNo + "}";
        encryptString = AesEncryptMethod.encryptString(Post, ApiAction.getActionString(ApiAction.API_TALENT_ACTION_MAILSAMPLELAYOUT), Guid);
        Run(Post, encryptString, ApiAction.API_TALENT_ACTION_MAILSAMPLELAYOUT, listener);
    }

    /**
     * The reply is parsed as ForwardLayoutOutput.
     */
    public void getForwardLayout(int tag, ForwardLayoutPost post, String Guid, ConnectListener listener) {
        mTag = tag;
        String Post = gson.toJson(post);
        encryptString = AesEncryptMethod.encryptString(Post, ApiAction.getActionString(ApiAction.API_TALENT_ACTION_GETFORWARDLAYOUT), Guid);
        Run(Post, encryptString, ApiAction.API_TALENT_ACTION_GETFORWARDLAYOUT, listener);
    }

    /**
     * Sends the same {"sNo":n} shape as getMailSampleLayout under another action, and the reply is
     * parsed as LoadMailSampleOutput.
     */
    public void loadMailSampleData(int tag, int sNo, String Guid, ConnectListener listener) {
        mTag = tag;
        String Post = "{\"sNo\":" + sNo + "}";
        encryptString = AesEncryptMethod.encryptString(Post, ApiAction.getActionString(ApiAction.API_TALENT_ACTION_LOADMAILSAMPLEDATA), Guid);
        Run(Post, encryptString, ApiAction.API_TALENT_ACTION_LOADMAILSAMPLEDATA, listener);
    }

    /**
     * The reply is parsed as BaseOutput.
     */
    public void editMailSample(int tag, EditMailSamplePost post, String Guid, ConnectListener listener) {
        mTag = tag;
        String Post = gson.toJson(post);
        encryptString = AesEncryptMethod.encryptString(Post, ApiAction.getActionString(ApiAction.API_TALENT_ACTION_EDITMAILSAMPLE), Guid);
        Run(Post, encryptString, ApiAction.API_TALENT_ACTION_EDITMAILSAMPLE, listener);
    }

    /**
     * The reply is parsed as BaseOutput.
     */
    public void forwardResume(int tag, ForwardResumePost post, String Guid, ConnectListener listener) {
        mTag = tag;
        String Post = gson.toJson(post);
        encryptString = AesEncryptMethod.encryptString(Post, ApiAction.getActionString(ApiAction.API_TALENT_ACTION_FORWARDRESUME), Guid);
        Run(Post, encryptString, ApiAction.API_TALENT_ACTION_FORWARDRESUME, listener);
    }

    /**
     * sNo is a prepared string placed under sNos without escaping. The reply is parsed as
     * BaseOutput.
     */
    public void deleteMailSample(int tag, String sNo, String Guid, ConnectListener listener) {
        mTag = tag;
        String Post = "{\"sNos\":\"" + sNo + "\"}";
        encryptString = AesEncryptMethod.encryptString(Post, ApiAction.getActionString(ApiAction.API_TALENT_ACTION_DELETEMAILSAMPLE), Guid);
        Run(Post, encryptString, ApiAction.API_TALENT_ACTION_DELETEMAILSAMPLE, listener);
    }

    /**
     * Sends an empty "{}" body. The reply is parsed into AccountListOutput, the same class as
     * getAccountList.
     */
    public void getAccountUserList(int tag, String Guid, ConnectListener lister) {
        mTag = tag;
        encryptString = AesEncryptMethod.encryptString(emptyData, ApiAction.getActionString(ApiAction.API_TALENT_ACTION_GETACCOUNTUSERLIST), Guid);
        Run(emptyData, encryptString, ApiAction.API_TALENT_ACTION_GETACCOUNTUSERLIST, lister);

    }

    /**
     * The body here is an empty string rather than emptyData's "{}", and that empty string is also
     * what gets encrypted. The reply is parsed as LogoOutput.
     */
    public void getCompanyLogoStatus(int tag, String Guid, ConnectListener lister) {
        mTag = tag;
        encryptString = AesEncryptMethod.encryptString("", ApiAction.getActionString(ApiAction.API_TALENT_ACTION_COMPANYLOGO), Guid);
        Run("", encryptString, ApiAction.API_TALENT_ACTION_COMPANYLOGO, lister);

    }

    /**
     * aNo is a boxed Integer, so a null value is sent as {"aNo":null}. The reply is parsed as
     * EmpCopyImportDataOutput.
     */
    public void getEmpCopyImportData(int tag, Integer aNo, String guid, ConnectListener listener) {
        mTag = tag;
        String Post = "{\"aNo\":" + aNo + "}";
        encryptString = AesEncryptMethod.encryptString(Post, ApiAction.getActionString(ApiAction.API_TALENT_ACTION_EMPCOPYIMPORTDATA), guid);
        Run(Post, encryptString, ApiAction.API_TALENT_ACTION_EMPCOPYIMPORTDATA, listener);
    }

    /**
     * Sends an empty-string body, like getCompanyLogoStatus. The reply is parsed as
     * VIPCloseReasonOutput.
     */
    public void getVIPCloseReason(int tag, String Guid, ConnectListener listener) {
        mTag = tag;
        encryptString = AesEncryptMethod.encryptString("", ApiAction.getActionString(ApiAction.API_TALENT_ACTION_GETVIPCLOSEREASON), Guid);
        Run("", encryptString, ApiAction.API_TALENT_ACTION_GETVIPCLOSEREASON, listener);
    }

    /**
     * A single-field carrier that Gson serializes as {"DeviceID":"..."} for Logout. Using it
     * instead of string splicing means the id is escaped.
     */
    public class Device {
        public String DeviceID;

        public Device() {
        }
    }

    /**
     * The result of JsonStringToObject. rtnData is the parsed object, or null when the action has
     * no case or the input was empty. isParsered starts true and is cleared only when parsing
     * throws.
     */
    private class DataInfo {
        public Object rtnData;
        public boolean isParsered = true;

        DataInfo() {
        }
    }

    /**
     * A per-request bridge between HttpConnect and the caller's listener. Each instance holds one
     * action and one stamp, so replies for overlapping requests are decoded with the right class
     * and delivered to the right caller.
     */
    private class ApiListener implements ConnectListener {
        private int mAction;
        private Long mStamp;

        ApiListener() {
        }

        /**
         * Must be called before HttpConnect executes. Otherwise onResult would parse with action 0
         * and look up a null stamp.
         */
        public void setAction(int action, long stamp) {
            this.mAction = action;
            mStamp = stamp;
        }

        @Override
        public void onResult(ResultHttpData result) {
            // Decryption depends on the reply's content type. CT_JSON replies go through
            // AES_DecodeEnc and CT_URLENCODE replies through AES_Decode, while any other type,
            // such as a file-upload reply, is parsed exactly as received.
            String strData = result.getRtnDataString();
            if (result.getType() == ContentType.CT_JSON) {
                strData = AesEncryptMethod.AES_DecodeEnc(strData);
            } else if (result.getType() == ContentType.CT_URLENCODE){
                strData = AesEncryptMethod.AES_Decode(strData);
            }
            // Writes the decrypted text back into the result, so the IsSuccess check, the debug
            // log and the caller all see plaintext instead of the encrypted form.
            result.setRtnDataString(strData);
            DataInfo info = JsonStringToObject(strData, mAction);
            result.setRtnData(info.rtnData);
            // -3 is set only when JsonStringToObject threw while parsing. An action with no case
            // leaves the return code untouched even though rtnData is null.
            if (!info.isParsered) {
                result.setRtnCode(-3);
            }
            // The numeric action and its name are attached here, so a listener shared by several
            // calls can tell which request this reply belongs to.
            result.setAction(mAction);
            result.setActionName(ApiAction.getActionString(result.getAction()));
            try {
                Gson gson = new Gson();
                // The reply is parsed a second time as a generic map just to read IsSuccess. This
                // does not affect rtnData. Any failure, including a null map from an empty reply,
                // is caught and only printed.
                Type type1 = new TypeToken<Map<String, Object>>() {}.getType();
                Map resultMap = gson.fromJson(result.getRtnDataString(), type1);
                if (resultMap.get("IsSuccess") != null) {
                    // When the target is Object, Gson reads JSON numbers as Double, so an
                    // IsSuccess of 0 arrives as 0.0 and only matches 0D. A boolean false would not
                    // match and is not logged. The log line is written whether or not isDebug is
                    // set.
                    if (Objects.equals(resultMap.get("IsSuccess"), 0D)) {
                        LogInfo.e("sssssd","action:"+result.getAction()+",getRtnDataString"+result.getRtnDataString());
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }


            // This dump, including the whole listener map, appears only when isDebug is true.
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

            // The listener runs before its entry is removed. If it starts another request from
            // inside onResult, checkStamp still sees this stamp as taken and issues a different
            // key. The later remove then deletes only this request's entry.
            if (mListenerArray != null && mListenerArray.get(mStamp) != null) {
                mListenerArray.get(mStamp).onResult(result);
                mListenerArray.remove(mStamp);

            }
        }
    }

    /**
     * Returns the boxed value last stored by setLoginTime, or 0L if it was never set.
     */
    public Long getLoginTime() {
        return mLoginTime;
    }

    public void setLoginTime(long loginTime) {
        mLoginTime = loginTime;
    }

    /**
     * Maps the decrypted reply to the output class that belongs to the action. Several actions
     * share one class, for example BaseOutput for plain success replies. Malformed JSON throws
     * inside Gson, is caught, and clears isParsered. A null or empty string makes Gson return null
     * without throwing, so rtnData is null and the parse counts as successful. Actions with no
     * case leave rtnData null.
     */
    private DataInfo JsonStringToObject(String strData, int action) {
        DataInfo info = new DataInfo();
        try {
            switch (action) {
                case ApiAction.API_TALENT_ACTION_LOGIN:
                    info.rtnData = gson.fromJson(strData, LoginDataOutput.class);
                    break;
                // Every action in this long fall-through group returns only the common status
                // fields, so they all share BaseOutput. A new write-only action is added by
                // listing its constant here.
                case ApiAction.API_TALENT_ACTION_LOGOUT:
                case ApiAction.API_TALENT_ACTION_REGISTER:
                case ApiAction.API_TALENT_ACTION_RESET_ACC:
                case ApiAction.API_TALENT_ACTION_CHANGE_NEW_PASSWORD:
                case ApiAction.API_TALENT_ACTION_UPDATE_PUSH:
                case ApiAction.API_TALENT_ACTION_GET_EMP_STATE:
                case ApiAction.API_TALENT_ACTION_DELETE_FOLDER:
                case ApiAction.API_TALENT_ACTION_RE_NAME_FOLDER:
                case ApiAction.API_TALENT_ACTION_RECORD_DETAIL:
                case ApiAction.API_TALENT_ACTION_DELETE_ACTION_RESUME:
                case ApiAction.API_TALENT_ACTION_DELETE_NOTICE_MAIL:
                case ApiAction.API_TALENT_ACTION_SEND_REPLY_MSG:
                case ApiAction.API_TALENT_ACTION_SEND_NOTICE_MAIL:
                case ApiAction.API_TALENT_ACTION_SWITCH_VIP_ENABLED:
                case ApiAction.API_TALENT_ACTION_SET_VIP_SCHEDULE:
                case ApiAction.API_TALENT_ACTION_DELETE_VISIT_RESUME:
                case ApiAction.API_TALENT_ACTION_SEND_CONTACT_US_INFO:
                case ApiAction.API_TALENT_ACTION_GET_SAVE_EMP:
                case ApiAction.API_TALENT_ACTION_HAS_SAME_WORK_NAME:
                case ApiAction.API_TALENT_ACTION_GET_CHAT_LOG_UPDATE:
                case ApiAction.API_TALENT_ACTION_SET_EMP_BATCH:
                case ApiAction.API_TALENT_ACTION_SAVE_EMP_SORT:
                case ApiAction.API_TALENT_ACTION_SET_EMP_UPDATE:
                case ApiAction.API_TALENT_ACTION_DELETE_EMP_UPDATE:
                case ApiAction.API_TALENT_ACTION_ACCOUNT_SAVEVERIFY:
                case ApiAction.API_TALENT_ACTION_NEWBLOCKED:
                case ApiAction.API_TALENT_ACTION_DELETEBLOCKED:
                case ApiAction.API_TALENT_ACTION_NEWCOMPLAINT:
                case ApiAction.API_TALENT_ACTION_DELETECOMPLAINT:
                case ApiAction.API_TALENT_ACTION_FORWARDRESUME:
                case ApiAction.API_TALENT_ACTION_EDITMAILSAMPLE:
                case ApiAction.API_TALENT_ACTION_DELETEMAILSAMPLE:
                case ApiAction.API_TALENT_ACTION_SAVECOMPANYDATA:
                case ApiAction.API_TALENT_ACTION_COMPANYINTERVIEW:
                case ApiAction.API_TALENT_ACTION_COMPANYINTERVIEWDELETE:
                case ApiAction.API_TALENT_ACTION_SAVEADDRESSBOOK:
                case ApiAction.API_TALENT_ACTION_UPDATEADDRESSBOOK:
                case ApiAction.API_TALENT_ACTION_DELETEADDRESSBOOK:
                case ApiAction.API_TALENT_ACTION_UPDATE_FCM:
                case ApiAction.API_TALENT_ACTION_DELETESEARCHOPT:
                case ApiAction.API_TALENT_ACTION_SAVESEARCHOPT:
                case ApiAction.API_TALENT_ACTION_VISITRESUMEREADED:
                case ApiAction.API_TALENT_ACTION_DELETEECHATLOG:
                case ApiAction.API_TALENT_ACTION_ACTIVERESUMEREADED:
                case ApiAction.API_TALENT_ACTION_CHECKSEARCHENABLE:
                case ApiAction.API_TALENT_ACTION_SAVEREMARKDATA:
                case ApiAction.API_TALENT_ACTION_DELETEREMARKDATA:
                case ApiAction.API_TALENT_ACTION_SAVEACCDETAIL:
                case ApiAction.API_TALENT_ACTION_SAVESEARCHADVOPT:
                case ApiAction.API_TALENT_ACTION_DELETEALLSEARCHOPT:
                case ApiAction.API_TALENT_ACTION_DELETE_NOTICE_MAIL_2023:
                case ApiAction.API_TALENT_ACTION_SEND_NOTICE_MAIL_2023:
                case ApiAction.API_TALENT_ACTION_SAVE_MATCHOPT:
                case ApiAction.API_TALENT_ACTION_SAVE_ICONSORT:
                case ApiAction.API_TALENT_ACTION_SETUPDATEREADMAILS:
                case ApiAction.API_TALENT_UPLOADCOMPANYATTACHFILE:
                case ApiAction.API_TALENT_ACTION_DELETEFILES:
                case ApiAction.API_TALENT_EMPCOPYIMPORTSCREENSHOT:
                case ApiAction.API_TALENT_ACTION_EMPCLICKLOG:
                case ApiAction.API_TALENT_ACTION_SAVECHATLOG:
                case ApiAction.API_TALENT_ACTION_COMPANYLOGOUPLOAD:
                case ApiAction.API_TALENT_ACTION_DELETECOMPANYLOGO:
                    info.rtnData = gson.fromJson(strData, BaseOutput.class);
                    break;
                case ApiAction.API_TALENT_ACTION_TEXID_ADDRESS:
                    info.rtnData = gson.fromJson(strData, CheckTaxIDOutput.class);
                    break;

                case ApiAction.API_TALENT_ACTION_GET_GROUP_LIST:
                    info.rtnData = gson.fromJson(strData, GroupListOutput.class);
                    break;

                case ApiAction.API_TALENT_ACTION_ACCOUNT_LIST:
                    info.rtnData = gson.fromJson(strData, AccountListOutput.class);
                    break;

                case ApiAction.API_TALENT_ACTION_GET_PUSH_INFO:
                    info.rtnData = gson.fromJson(strData, PushInfoOutput.class);
                    break;

                case ApiAction.API_TALENT_ACTION_GET_EMP_LIST:
                    info.rtnData = gson.fromJson(strData, EmpListOutput.class);
                    break;

                case ApiAction.API_TALENT_ACTION_GET_SERVICE_INFO:
                    info.rtnData = gson.fromJson(strData, ServiceInfoOutput.class);
                    break;

                case ApiAction.API_TALENT_ACTION_GET_ACCOUNT_INFO:
                    info.rtnData = gson.fromJson(strData, AccountInfoOutput.class);
                    break;

                case ApiAction.API_TALENT_ACTION_GET_TAG_LIST:
                    info.rtnData = gson.fromJson(strData, TagListOutput.class);
                    break;

                // Both folder actions reply with BasicMessage instead of BaseOutput. Callers of
                // createNewFolder and addFolderCollect must cast to that class.
                case ApiAction.API_TALENT_ACTION_CREATE_NEW_FOLDER:
                case ApiAction.API_TALENT_ACTION_ADD_FOLDER_COLLECT:
                    info.rtnData = gson.fromJson(strData, BasicMessage.class);
                    break;

                case ApiAction.API_TALENT_ACTION_GET_TAG_RESUME:
                    info.rtnData = gson.fromJson(strData, TagResumeOutput.class);
                    break;

                case ApiAction.API_TALENT_ACTION_DELETE_TAG_RESUME:
                case ApiAction.API_TALENT_ACTION_RESUMEDELETETAG:
                    info.rtnData = gson.fromJson(strData, DeleteTagResumeOutput.class);
                    break;

                // The full and trial detail actions share one reply class, which is what lets
                // getSearchDetailInfo switch between them with a boolean.
                case ApiAction.API_TALENT_ACTION_SEARCH_DETAIL_INFO:
                case ApiAction.API_TALENT_ACTION_SEARCH_DETAIL_INFO_TRIAL:
                    info.rtnData = gson.fromJson(strData, ResumeDetail.class);
                    break;

                case ApiAction.API_TALENT_ACTION_GET_SEARCH_PAGE_INFO:
                case ApiAction.API_TALENT_ACTION_GET_SEARCHNO_PAGE_INFO:
                case ApiAction.API_TALENT_ACTION_GETSIMILARRESUME:
                case ApiAction.API_TALENT_ACTION_GET_SEARCH_PAGE_INFO_TRIAL:
                case ApiAction.API_TALENT_ACTION_SEARCHOPTRESUME:
                case ApiAction.API_TALENT_ACTION_SEARCHADVRESUME:
                    info.rtnData = gson.fromJson(strData, SearchResultOutput.class);
                    break;

                case ApiAction.API_TALENT_ACTION_GET_ACTIVE_EMP:
                case ApiAction.API_TALENT_ACTION_ACTIVEEMPLISTDETAIL:
                    info.rtnData = gson.fromJson(strData, ActiveEmpOutput.class);
                    break;

                case ApiAction.API_TALENT_ACTION_GET_ACTION_RESUME:
                    info.rtnData = gson.fromJson(strData, ActiveResumeOutput.class);
                    break;

                case ApiAction.API_TALENT_ACTION_GET_MATCH_EMP:
                    info.rtnData = gson.fromJson(strData, MatchEmpOutput.class);
                    break;

                case ApiAction.API_TALENT_ACTION_GET_MATCH_LIST:
                    info.rtnData = gson.fromJson(strData, MatchResultOutput.class);
                    break;

                case ApiAction.API_TALENT_ACTION_GET_NOTICE_MAIL_LIST:
                    info.rtnData = gson.fromJson(strData, NoticeMailList.class);
                    break;

                case ApiAction.API_TALENT_ACTION_GET_MAIL_INFO:
                    info.rtnData = gson.fromJson(strData, NoticeMailInfo.class);
                    break;

                case ApiAction.API_TALENT_ACTION_GET_NOTICE_MAIL_CONETEXT:
                    info.rtnData = gson.fromJson(strData, NoticeMailOutput.class);
                    break;

                case ApiAction.API_TALENT_ACTION_GET_VERSION_INFO:
                    info.rtnData = gson.fromJson(strData, VersionInfo.class);
                    break;

                case ApiAction.API_TALENT_ACTION_GET_VIP_STATUS:
                    info.rtnData = gson.fromJson(strData, VipStatusOutput.class);
                    break;

                case ApiAction.API_TALENT_ACTION_GET_VIP_SCHEDULE_LOG:
                    info.rtnData = gson.fromJson(strData, VipScheduleLogOutput.class);
                    break;

                case ApiAction.API_TALENT_ACTION_GET_VISIT_EMP:
                    info.rtnData = gson.fromJson(strData, VisitEmpOutput.class);
                    break;

                case ApiAction.API_TALENT_ACTION_GET_VISIT_LIST:
                    info.rtnData = gson.fromJson(strData, VisitResultOutput.class);
                    break;

                case ApiAction.API_TALENT_ACTION_GET_USER_AUTHORITY:
                    info.rtnData = gson.fromJson(strData, UserAuthorityOutput.class);
                    break;

                case ApiAction.API_TALENT_ACTION_GET_QUANTITY_LIST:
                    info.rtnData = gson.fromJson(strData, QuantityListOutput.class);
                    break;

                case ApiAction.API_TALENT_ACTION_GET_COMPANY_AD:
                    info.rtnData = gson.fromJson(strData, CompanyADOutput.class);
                    break;

                case ApiAction.API_TALENT_ACTION_GET_EMP_LAYOUT:
                    info.rtnData = gson.fromJson(strData, EmpLayoutOutput.class);
                    break;

                case ApiAction.API_TALENT_ACTION_GET_LOAD_EMP:
                    info.rtnData = gson.fromJson(strData, LoadEmpDataOutput.class);
                    break;

                case ApiAction.API_TALENT_ACTION_GET_DUTY_SAMPLE:
                    info.rtnData = gson.fromJson(strData, DutySampleOutput.class);
                    break;

                case ApiAction.API_TALENT_ACTION_GET_CHAT_LOG_LIST:
                    info.rtnData = gson.fromJson(strData, ChatLogOutput.class);
                    break;

                case ApiAction.API_TALENT_ACTION_GET_EMP_SORT_LIST:
                    info.rtnData = gson.fromJson(strData, EmpSortOutput.class);
                    break;

                case ApiAction.API_TALENT_ACTION_GET_EMP_UPDATE:
                    info.rtnData = gson.fromJson(strData, EmpUpdateOutput.class);
                    break;

                // All general-type Kind lookups, whatever Kind number they send, are decoded into
                // the same TypeOutput structure.
                case ApiAction.API_TALENT_ACTION_TYPE_CATEGORY:
                case ApiAction.API_TALENT_ACTION_TYPE_GRADE:
                case ApiAction.API_TALENT_ACTION_TYPE_SEX:
                case ApiAction.API_TALENT_ACTION_TYPE_MAIL_TYPE:
                case ApiAction.API_TALENT_ACTION_TYPE_IDENTITY:
                case ApiAction.API_TALENT_ACTION_TYPE_STUDENT_IDENTITY:
                case ApiAction.API_TALENT_ACTION_TYPE_INVITE_TYPE:
                case ApiAction.API_TALENT_ACTION_TYPE_CATEGORY_FOR_JOBNEEDVERIFY:
                case ApiAction.API_TALENT_ACTION_GARDEN:
                case ApiAction.API_TALENT_ACTION_GRADE_EMPLOYEE:
                case ApiAction.API_TALENT_ACTION_GRADEUP_SEARCH:
                case ApiAction.API_TALENT_ACTION_GET_INTERVIEWKIND:
                    info.rtnData = gson.fromJson(strData, TypeOutput.class);
                    break;

                case ApiAction.API_TALENT_ACTION_GET_CATEGORYS_VER:
                    info.rtnData = gson.fromJson(strData, CategorysVer.class);
                    break;
                case ApiAction.API_TALENT_ACTION_GET_SPECIAL_TYPE_TRADE:
                case ApiAction.API_TALENT_ACTION_GET_SPECIAL_TYPE_DUTY_NM:
                case ApiAction.API_TALENT_ACTION_GET_SPECIAL_TYPE_DUTY_PT:
                case ApiAction.API_TALENT_ACTION_GET_SPECIAL_TYPE_DUTY_ST:
                case ApiAction.API_TALENT_ACTION_GET_SPECIAL_TYPE_DUTY_HL:
                case ApiAction.API_TALENT_ACTION_GET_SPECIAL_TYPE_CITY:
                case ApiAction.API_TALENT_ACTION_GET_SPECIAL_TYPE_MAJOR:
                case ApiAction.API_TALENT_ACTION_GET_TCODE_TABLE_DATA:
                case ApiAction.API_TALENT_ACTION_GETTCODECITYMENU:
                    info.rtnData = gson.fromJson(strData, CategoryOutput.class);
                    break;
                case ApiAction.API_TALENT_ACTION_GET_SCODE_VER:
                    info.rtnData = gson.fromJson(strData, SCodeVer.class);
                    break;
                case ApiAction.API_TALENT_ACTION_GET_FEATUREDEFAULT:
                    info.rtnData = gson.fromJson(strData, FeatureInfoOutput.class);
                    break;
                case ApiAction.API_TALENT_ACTION_ACCOUNT_SENDVERIFY:
                    info.rtnData = gson.fromJson(strData, AccountVerifyOutput.class);
                    break;
                case ApiAction.API_TALENT_ACTION_GET_BLOCKED_LAYOUT:
                    info.rtnData = gson.fromJson(strData, BlockedOptionOutput.class);
                    break;
                case ApiAction.API_TALENT_ACTION_GET_SEARCHBLOCKTALENT:
                case ApiAction.API_TALENT_ACTION_GET_SEARCHMISSTALENT:
                    info.rtnData = gson.fromJson(strData, BlockMissTalentOutput.class);
                    break;
                case ApiAction.API_TALENT_ACTION_GET_BLOCKEDLIST:
                    info.rtnData = gson.fromJson(strData, BlockedDataOutut.class);
                    break;
                case ApiAction.API_TALENT_ACTION_GET_COMPLAIN_LAYOUT:
                    info.rtnData = gson.fromJson(strData, ComplainOptionOutput.class);
                    break;
                case ApiAction.API_TALENT_ACTION_GET_COMPLAINLIST:
                    info.rtnData = gson.fromJson(strData, ComplainDataOutput.class);
                    break;
                case ApiAction.API_TALENT_ACTION_GETACCOUNTUSERLIST:
                    info.rtnData = gson.fromJson(strData, AccountListOutput.class);
                    break;
                case ApiAction.API_TALENT_ACTION_GETFORWARDLAYOUT:
                    info.rtnData = gson.fromJson(strData, ForwardLayoutOutput.class);
                    break;
                case ApiAction.API_TALENT_ACTION_MAILSAMPLELIST:
                    info.rtnData = gson.fromJson(strData, MailSampleOutput.class);
                    break;
                case ApiAction.API_TALENT_ACTION_MAILSAMPLELAYOUT:
                    info.rtnData = gson.fromJson(strData, MailSampleLayoutOutput.class);
                    break;
                case ApiAction.API_TALENT_ACTION_LOADMAILSAMPLEDATA:
                    info.rtnData = gson.fromJson(strData, LoadMailSampleOutput.class);
                    break;
                case ApiAction.API_TALENT_ACTION_GETADDRESSBOOKLIST:
                case ApiAction.API_TALENT_ACTION_ADDRESSBOOK_LAYOUT:
                    info.rtnData = gson.fromJson(strData, AddressBookListOutput.class);
                    break;
                case ApiAction.API_TALENT_ACTION_GETCOMPANYLAYOUT:
                    info.rtnData = gson.fromJson(strData, CompanyLayoutOutput.class);
                    break;
                case ApiAction.API_TALENT_ACTION_LOADCOMPANYDATA:
                    info.rtnData = gson.fromJson(strData, LoadCompanyDataOutput.class);
                    break;
                case ApiAction.API_TALENT_ACTION_SIMILARRESUMESIMPLE:
                    info.rtnData = gson.fromJson(strData, SimilarResumeSimpleOutput.class);
                    break;
                case ApiAction.API_TALENT_ACTION_ANNOUNCEMENT:
                case ApiAction.API_TALENT_ACTION_ANNOUNCEMENTINFO:
                    info.rtnData = gson.fromJson(strData, AnnouncementOutput.class);
                    break;
                case ApiAction.API_TALENT_ACTION_EVENTPOST:
                    info.rtnData = gson.fromJson(strData, EventDataOutput.class);
                    break;
                case ApiAction.API_TALENT_ACTION_GET_SEARCHOPTLIST:
                    info.rtnData = gson.fromJson(strData, SearchOptOutput.class);
                    break;
                case ApiAction.API_TALENT_ACTION_GETATTACHFILELIST:
                    info.rtnData = gson.fromJson(strData, GetFileListOutput.class);
                    break;
                case ApiAction.API_TALENT_ACTION_EMPDUTYKEYWORD:
                    info.rtnData = gson.fromJson(strData, EmpDutyOutput.class);
                    break;
                case ApiAction.API_TALENT_ACTION_EMPCHINALAYOUT:
                    info.rtnData = gson.fromJson(strData, EmpChinaOutput.class);
                    break;
                case ApiAction.API_TALENT_ACTION_EMPNEARMRT:
                    info.rtnData = gson.fromJson(strData, EmpNearMrtOutput.class);
                    break;
                case ApiAction.API_TALENT_ACTION_EMPMRTDISTANCE:
                    info.rtnData = gson.fromJson(strData, DistanceMrtOutput.class);
                    break;
                case ApiAction.API_TALENT_ACTION_REMARKLAYOUT:
                    info.rtnData = gson.fromJson(strData, RemarkLayoutOutput.class);
                    break;
                case ApiAction.API_TALENT_ACTION_REMARKLIST:
                    info.rtnData = gson.fromJson(strData, RemarkListOutput.class);
                    break;
                case ApiAction.API_TALENT_ACTION_ACTIVEEMPLISTNO:
                    info.rtnData = gson.fromJson(strData, ActiveEmpListNoOutput.class);
                    break;
                case ApiAction.API_TALENT_ACTION_ACCLIST:
                    info.rtnData = gson.fromJson(strData, AccListOutput.class);
                    break;
                case ApiAction.API_TALENT_ACTION_ACCDETAIL:
                    info.rtnData = gson.fromJson(strData, AccDetailOutput.class);
                    break;
                case ApiAction.API_TALENT_ACTION_SEARCHADVOPT:
                    info.rtnData = gson.fromJson(strData, SearchAdvOptOutput.class);
                    break;
                case ApiAction.API_TALENT_ACTION_SEARCHADVLAYOUT:
                    info.rtnData = gson.fromJson(strData, SearchAdvLayoutOutput.class);
                    break;
                case ApiAction.API_TALENT_ACTION_EMPADSCHEDULE:
                    info.rtnData = gson.fromJson(strData, EmpADScheduleOutput.class);
                    break;
                case ApiAction.API_TALENT_ACTION_GETNINESTARRESULT:
                    info.rtnData = gson.fromJson(strData, NineStarResultOutput.class);
                    break;
                case ApiAction.API_TALENT_ACTION_GET_NOTICE_MAIL_LIST_2023:
                    info.rtnData = gson.fromJson(strData, NoticeMailListOutput.class);
                    break;
                case ApiAction.API_TALENT_ACTION_GET_MAIL_INFO_2023:
                    info.rtnData = gson.fromJson(strData, MailDetailInfo.class);
                    break;
                case ApiAction.API_TALENT_ACTION_CHECK_NOTICE_MAIL_2023:
                    info.rtnData = gson.fromJson(strData, CheckMailOutput.class);
                    break;
                case ApiAction.API_TALENT_ACTION_GET_ZOOM_ROOM_LIST:
                    info.rtnData = gson.fromJson(strData, ZoomListOutput.class);
                    break;
                case ApiAction.API_TALENT_ACTION_GET_TOPMAILSAMPLE:
                    info.rtnData = gson.fromJson(strData, TopMailSampleOutput.class);
                    break;
                case ApiAction.API_TALENT_ACTION_SEARCH_PERSONALINFO:
                    info.rtnData = gson.fromJson(strData, PersonalInfoOutput.class);
                    break;
                case ApiAction.API_TALENT_ACTION_GET_MATCHOPTLAYOUT:
                    info.rtnData = gson.fromJson(strData, MatchLayoutOutput.class);
                    break;
                case ApiAction.API_TALENT_ACTION_LOAD_MATCHOPT:
                    info.rtnData = gson.fromJson(strData, MatchoptOutput.class);
                    break;
                case ApiAction.API_TALENT_ACTION_GET_ICONSORTLIST:
                    info.rtnData = gson.fromJson(strData, IconSortListOutput.class);
                    break;
                case ApiAction.API_TALENT_ACTION_REVOKECHATLOG:
                    info.rtnData = gson.fromJson(strData, RevokeChatLogOutput.class);
                    break;
                case ApiAction.API_TALENT_ACTION_EMPCLOSEQUESTLAYOUT:
                    info.rtnData = gson.fromJson(strData, EmpCloseQuestOutput.class);
                    break;
                case ApiAction.API_TALENT_ACTION_EMPROLECOUNT:
                    info.rtnData = gson.fromJson(strData, EmpRoleCountOutput.class);
                    break;
                case ApiAction.API_TALENT_ACTION_GETNEWRECRUITCOUNT:
                    info.rtnData = gson.fromJson(strData, NewRecruitCountOutput.class);
                    break;
                case ApiAction.API_TALENT_ACTION_GETJOBDESC:
                    info.rtnData = gson.fromJson(strData, JobDescOutput.class);
                    break;
                case ApiAction.API_TALENT_ACTION_EMPCOPYIMPORT:
                    info.rtnData = gson.fromJson(strData, EmpCopyImportOutput.class);
                    break;
                case ApiAction.API_TALENT_ACTION_EMPCOPYIMPORTDATA:
                    info.rtnData = gson.fromJson(strData, EmpCopyImportDataOutput.class);
                    break;
                case ApiAction.API_TALENT_ACTION_SKILLRECOMMEND:
                    info.rtnData = gson.fromJson(strData, SkillRecommendOutput.class);
                    break;
                case ApiAction.API_TALENT_ACTION_GROUPLISTBYORGANNO:
                    info.rtnData = gson.fromJson(strData, GroupItemListOutput.class);
                    break;
                case ApiAction.API_TALENT_ACTION_GETVIPCLOSEREASON:
                    info.rtnData = gson.fromJson(strData, VIPCloseReasonOutput.class);
                    break;
                case ApiAction.API_TALENT_ACTION_AIRECOMMENDJOBLIST:
                    info.rtnData = gson.fromJson(strData, AiMatchInfoOutput.class);
                    break;
                case ApiAction.API_TALENT_ACTION_AIRECOMMENDRESUMELIST:
                    info.rtnData = gson.fromJson(strData, AiMatchResumeOutput.class);
                    break;
                case ApiAction.API_TALENT_ACTION_VIPSTATUSSWITCH:
                    info.rtnData = gson.fromJson(strData, VipStatusSwitchOutput.class);
                    break;
                case ApiAction.API_TALENT_ACTION_COMPANYLOGO:
                    info.rtnData = gson.fromJson(strData, LogoOutput.class);
                    break;
                case ApiAction.API_TALENT_ACTION_RECRUITAPILOGIN:
                    info.rtnData = gson.fromJson(strData, RecruitLoginOutput.class);
                    break;
            }
        } catch (Exception e) {
            // The failure is only printed. The caller still receives the callback, but with
            // rtnData null and the return code set to -3 by onResult.
            e.printStackTrace();
            info.isParsered = false;
        }
        return info;
    }

    public void setAutoLoginGuid(String mAutoLoginGuid) {
        this.autoLoginGuid = mAutoLoginGuid;
    }

    /**
     * Builds the general-type body with Kind as a bare number. For example, 12 gives {"Kind":12}.
     */
    private String generateGeneralTypePostString(int Kind) {
        return "{\"Kind\":" + Kind + "}";
    }

    /**
     * Builds the special-type body with the table name quoted but not escaped. For example,
     * "tCodeCity" gives {"tCodeTable":"tCodeCity"}.
     */
    private String generateSpecialTypePostString(String TableKind) {
        return "{\"tCodeTable\":\"" + TableKind + "\"}";
    }

    /**
     * Joins the numbers with commas and no spaces, adding the separator only after the first
     * element. For example, [3, 7, 12] becomes "3,7,12". An empty list gives "", a null list
     * throws when iterated, and a null element throws a NullPointerException while being unboxed
     * into int.
     */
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

    /**
     * Creates the instance and the shared Gson on first use. It then picks the endpoints again on
     * every call, so the marker file is re-checked each time. Because the raw constants are
     * reassigned before UrlUtils.toServer runs, toServer is applied to a fresh constant each time
     * and its result is never passed through it twice.
     */
    public static ApiManager getInstance() {
        if (connectManager == null) {
            connectManager = new ApiManager();
        }
        if (gson == null) {
            gson = new Gson();
        }
        // The && short-circuits, so release builds never touch external storage. In a debug build,
        // the Test endpoints are used only if the marker file exists directly under the external
        // storage root.
        boolean isInternalTest = BuildConfig.DEBUG && new File(Environment.getExternalStorageDirectory().getPath() + File.separator + INTERNAL_TESTFILE).exists();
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
        // Only the two talent URLs go through UrlUtils.toServer. The job, version, app and
        // assessment URLs keep the raw constant chosen above.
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

    /**
     * Sends through the newer send-mail action. The reply is parsed as BaseOutput, like the older
     * sendNoticeMail.
     */
    public void sendNoticeMail2023(int tag, SendMailPost post, String guid, ConnectListener listener) {
        mTag = tag;
        String Post = gson.toJson(post);
        encryptString = AesEncryptMethod.encryptString(Post, ApiAction.getActionString(ApiAction.API_TALENT_ACTION_SEND_NOTICE_MAIL_2023), guid);
        Run(Post, encryptString, ApiAction.API_TALENT_ACTION_SEND_NOTICE_MAIL_2023, listener);
    }

    /**
     * The newer list action is parsed as NoticeMailListOutput, not as the NoticeMailList class
     * used for the older list action.
     */
    public void getNoticeMailList2023(int tag, NoticeMailFrom post, String guid, ConnectListener listener) {
        mTag = tag;
        String Post = gson.toJson(post);
        encryptString = AesEncryptMethod.encryptString(Post, ApiAction.getActionString(ApiAction.API_TALENT_ACTION_GET_NOTICE_MAIL_LIST_2023), guid);
        Run(Post, encryptString, ApiAction.API_TALENT_ACTION_GET_NOTICE_MAIL_LIST_2023, listener);
    }

    /**
     * Unlike the older deleteNoticeMail, the numbers go through DeleteNoticeMailPost and Gson
     * rather than a comma-joined string. The field shape is therefore set by that class. The reply
     * is parsed as BaseOutput.
     */
    public void deleteNoticeMail2023(int tag, ArrayList<Integer> MailNOList, String Guid, ConnectListener listener) {
        mTag = tag;
        DeleteNoticeMailPost post = new DeleteNoticeMailPost();
        post.setMailNos(MailNOList);
        String Post = gson.toJson(post);
        encryptString = AesEncryptMethod.encryptString(Post, ApiAction.getActionString(ApiAction.API_TALENT_ACTION_DELETE_NOTICE_MAIL_2023), Guid);
        Run(Post, encryptString, ApiAction.API_TALENT_ACTION_DELETE_NOTICE_MAIL_2023, listener);
    }

    /**
     * Reuses DeleteNoticeMailPost only as a carrier for the mail-number list, under the
     * mark-as-read action. The reply is parsed as BaseOutput.
     */
    public void setUpdateReadMails(int tag, ArrayList<Integer> MailNOList, String Guid, ConnectListener listener) {
        mTag = tag;
        DeleteNoticeMailPost post = new DeleteNoticeMailPost();
        post.setMailNos(MailNOList);
        String Post = gson.toJson(post);
        encryptString = AesEncryptMethod.encryptString(Post, ApiAction.getActionString(ApiAction.API_TALENT_ACTION_SETUPDATEREADMAILS), Guid);
        Run(Post, encryptString, ApiAction.API_TALENT_ACTION_SETUPDATEREADMAILS, listener);
    }

    /**
     * MailNo is written as a bare number, and the reply is parsed as NoticeMailInfo.
     */
    public void getMailInfo(int tag, int MailNo, String guid, ConnectListener listener) {
        mTag = tag;
        String Post = "{\"MailNo\":" + MailNo + "}";
        encryptString = AesEncryptMethod.encryptString(Post, ApiAction.getActionString(ApiAction.API_TALENT_ACTION_GET_MAIL_INFO), guid);
        Run(Post, encryptString, ApiAction.API_TALENT_ACTION_GET_MAIL_INFO, listener);
    }

    /**
     * Sends the same {"MailNo":n} body as getMailInfo under the newer action, and the reply is
     * parsed as MailDetailInfo.
     */
    public void getNoticeMailInfo2023(int tag, int MailNo, String guid, ConnectListener listener) {
        mTag = tag;
        String Post = "{\"MailNo\":" + MailNo + "}";
        encryptString = AesEncryptMethod.encryptString(Post, ApiAction.getActionString(ApiAction.API_TALENT_ACTION_GET_MAIL_INFO_2023), guid);
        Run(Post, encryptString, ApiAction.API_TALENT_ACTION_GET_MAIL_INFO_2023, listener);
    }

    /**
     * The reply is parsed as CheckMailOutput.
     */
    public void checkNoticeMail2023(int tag, CheckMailPost post, String guid, ConnectListener listener) {
        mTag = tag;
        String Post = gson.toJson(post);
        encryptString = AesEncryptMethod.encryptString(Post, ApiAction.getActionString(ApiAction.API_TALENT_ACTION_CHECK_NOTICE_MAIL_2023), guid);
        Run(Post, encryptString, ApiAction.API_TALENT_ACTION_CHECK_NOTICE_MAIL_2023, listener);
    }

    /**
     * Week is written as a bare number, and the reply is parsed as ZoomListOutput.
     */
    public void getZoomRoomList(int tag, int Week, String guid, ConnectListener listener) {
        mTag = tag;
        String Post = "{\"Week\":" + Week + "}";
        encryptString = AesEncryptMethod.encryptString(Post, ApiAction.getActionString(ApiAction.API_TALENT_ACTION_GET_ZOOM_ROOM_LIST), guid);
        Run(Post, encryptString, ApiAction.API_TALENT_ACTION_GET_ZOOM_ROOM_LIST, listener);
    }

    /**
     * The reply is parsed as RevokeChatLogOutput.
     */
    public void revokeChatLog(int tag, RevokeChatLogPost data, String Guid, ConnectListener listener) {
        mTag = tag;
        String Post = gson.toJson(data);
        encryptString = AesEncryptMethod.encryptString(Post, ApiAction.getActionString(ApiAction.API_TALENT_ACTION_REVOKECHATLOG), Guid);
        Run(Post, encryptString, ApiAction.API_TALENT_ACTION_REVOKECHATLOG, listener);
    }

    /**
     * The reply is parsed as BaseOutput.
     */
    public void deleteeChatLog(int tag, DeleteeChatPost data, String Guid, ConnectListener listener) {
        mTag = tag;
        String Post = gson.toJson(data);
        encryptString = AesEncryptMethod.encryptString(Post, ApiAction.getActionString(ApiAction.API_TALENT_ACTION_DELETEECHATLOG), Guid);
        Run(Post, encryptString, ApiAction.API_TALENT_ACTION_DELETEECHATLOG, listener);
    }

    /**
     * Uses the SAVECHATLOG action, and the reply is parsed as BaseOutput.
     */
    public void sendChatLog(int tag, EChatLogMsgPost data, String Guid, ConnectListener listener) {
        mTag = tag;
        String Post = gson.toJson(data);
        encryptString = AesEncryptMethod.encryptString(Post, ApiAction.getActionString(ApiAction.API_TALENT_ACTION_SAVECHATLOG), Guid);
        Run(Post, encryptString, ApiAction.API_TALENT_ACTION_SAVECHATLOG, listener);
    }

    /**
     * Sends an empty "{}" body, and the reply is parsed as EmpCloseQuestOutput.
     */
    public void getEmpCloseQuestLayout(int tag, String Guid, ConnectListener listener) {
        mTag = tag;
        encryptString = AesEncryptMethod.encryptString(emptyData, ApiAction.getActionString(ApiAction.API_TALENT_ACTION_EMPCLOSEQUESTLAYOUT), Guid);
        Run(emptyData, encryptString, ApiAction.API_TALENT_ACTION_EMPCLOSEQUESTLAYOUT, listener);
    }

    /**
     * The reply is parsed as EmpRoleCountOutput.
     */
    public void getEmpRoleCount(int tag, EmpRoleCountPost data, String Guid, ConnectListener listener) {
        mTag = tag;
        String Post = gson.toJson(data);
        encryptString = AesEncryptMethod.encryptString(Post, ApiAction.getActionString(ApiAction.API_TALENT_ACTION_EMPROLECOUNT), Guid);
        Run(Post, encryptString, ApiAction.API_TALENT_ACTION_EMPROLECOUNT, listener);
    }

    /**
     * Sends an empty "{}" body, and the reply is parsed as NewRecruitCountOutput.
     */
    public void getNewRecruitCounts(int tag, String Guid, ConnectListener listener) {
        mTag = tag;
        encryptString = AesEncryptMethod.encryptString(emptyData, ApiAction.getActionString(ApiAction.API_TALENT_ACTION_GETNEWRECRUITCOUNT), Guid);
        Run(emptyData, encryptString, ApiAction.API_TALENT_ACTION_GETNEWRECRUITCOUNT, listener);
    }

    /**
     * The reply is parsed as JobDescOutput.
     */
    public void getJobDesc(int tag, JobDescPost data, String Guid,ConnectListener listener) {
        mTag = tag;
        String Post = gson.toJson(data);
        encryptString = AesEncryptMethod.encryptString(Post, ApiAction.getActionString(ApiAction.API_TALENT_ACTION_GETJOBDESC), Guid);
        Run(Post, encryptString, ApiAction.API_TALENT_ACTION_GETJOBDESC, listener);
    }

    /**
     * The reply is parsed as EmpCopyImportOutput.
     */
    public void importEmpCopy(int tag, EmpCopyImportPost data, String Guid, ConnectListener listener) {
        mTag = tag;
        String Post = gson.toJson(data);
        encryptString = AesEncryptMethod.encryptString(Post, ApiAction.getActionString(ApiAction.API_TALENT_ACTION_EMPCOPYIMPORT), Guid);
        Run(Post, encryptString, ApiAction.API_TALENT_ACTION_EMPCOPYIMPORT, listener);
    }

    /**
     * The reply is parsed as SkillRecommendOutput.
     */
    public void getSkillRecommend(int tag, SkillRecommendPost post, String Guid, ConnectListener listener) {
        mTag = tag;
        String Post = gson.toJson(post);
        encryptString = AesEncryptMethod.encryptString(Post, ApiAction.getActionString(ApiAction.API_TALENT_ACTION_SKILLRECOMMEND), Guid);
        Run(Post, encryptString, ApiAction.API_TALENT_ACTION_SKILLRECOMMEND, listener);
    }

    /**
     * Sends an empty "{}" body, and the reply is parsed as GroupItemListOutput.
     */
    public void getGroupListByOrganNo(int tag, String Guid, ConnectListener listener) {
        mTag = tag;
        encryptString = AesEncryptMethod.encryptString(emptyData, ApiAction.getActionString(ApiAction.API_TALENT_ACTION_GROUPLISTBYORGANNO), Guid);
        Run(emptyData, encryptString, ApiAction.API_TALENT_ACTION_GROUPLISTBYORGANNO, listener);
    }

    /**
     * The reply is parsed as GetFileListOutput.
     */
    public void getAttachFileList(int tag, GetFileListPost data, String Guid, ConnectListener listener) {
        mTag = tag;
        String Post = gson.toJson(data);
        encryptString = AesEncryptMethod.encryptString(Post, ApiAction.getActionString(ApiAction.API_TALENT_ACTION_GETATTACHFILELIST), Guid);
        Run(Post, encryptString, ApiAction.API_TALENT_ACTION_GETATTACHFILELIST, listener);
    }

    /**
     * Uses the VIPSTATUSSWITCH action, whose reply is parsed as VipStatusSwitchOutput, not the
     * BaseOutput of switchVipEnabledStatus.
     */
    public void switchVipEnabledStatus2025(int tag, VipStateSwitchPost data, String Guid, ConnectListener listener) {
        mTag = tag;
        String Post = gson.toJson(data);
        encryptString = AesEncryptMethod.encryptString(Post, ApiAction.getActionString(ApiAction.API_TALENT_ACTION_VIPSTATUSSWITCH), Guid);
        Run(Post, encryptString, ApiAction.API_TALENT_ACTION_VIPSTATUSSWITCH, listener);
    }

    /**
     * The reply is parsed as BaseOutput.
     */
    public void updateFCM(int tag, UpdateFCMPost data, String Guid, ConnectListener listener) {
        mTag = tag;
        String Post = gson.toJson(data);
        encryptString = AesEncryptMethod.encryptString(Post, ApiAction.getActionString(ApiAction.API_TALENT_ACTION_UPDATE_FCM), Guid);
        Run(Post, encryptString, ApiAction.API_TALENT_ACTION_UPDATE_FCM, listener);
    }

    /**
     * Sent with an empty Guid, so it works without a session. The reply is parsed as
     * AccountVerifyOutput.
     */
    public void sendAccountVerify(int tag, AccountVerifyPost data, ConnectListener listener) {
        mTag = tag;
        String Post = gson.toJson(data);
        encryptString = AesEncryptMethod.encryptString(Post, ApiAction.getActionString(ApiAction.API_TALENT_ACTION_ACCOUNT_SENDVERIFY), "");
        Run(Post, encryptString, ApiAction.API_TALENT_ACTION_ACCOUNT_SENDVERIFY, listener);
    }

    /**
     * Also sent with an empty Guid, and the reply is parsed as BaseOutput.
     */
    public void saveAccountVerify(int tag, SaveVerifyPost post, ConnectListener listener) {
        mTag = tag;
        String Post = gson.toJson(post);
        encryptString = AesEncryptMethod.encryptString(Post, ApiAction.getActionString(ApiAction.API_TALENT_ACTION_ACCOUNT_SAVEVERIFY), "");
        Run(Post, encryptString, ApiAction.API_TALENT_ACTION_ACCOUNT_SAVEVERIFY, listener);
    }

    /**
     * The reply is parsed as BaseOutput.
     */
    public void changeNewPassword(int tag, ChangePasswordPost data, String Guid, ConnectListener listener) {
        mTag = tag;
        String Post = gson.toJson(data);
        encryptString = AesEncryptMethod.encryptString(Post, ApiAction.getActionString(ApiAction.API_TALENT_ACTION_CHANGE_NEW_PASSWORD), Guid);
        Run(Post, encryptString, ApiAction.API_TALENT_ACTION_CHANGE_NEW_PASSWORD, listener);
    }

    /**
     * Builds the body by hand, with the table name quoted unescaped and the role as a bare number.
     * For example, "tCodeCity" and 1 give {"tCodeTable":"tCodeCity","eRole":1}. The reply is
     * parsed as CategoryOutput.
     */
    public void getTCodeTableData(int tag, String data, int role, String Guid, ConnectListener listener){
        String Post = "{\"tCodeTable\":\""+ data +"\",\"eRole\":" + role + "}";
        mTag = tag;
        encryptString = AesEncryptMethod.encryptString(Post, ApiAction.getActionString(ApiAction.API_TALENT_ACTION_GET_TCODE_TABLE_DATA), Guid);
        Run(Post, encryptString, ApiAction.API_TALENT_ACTION_GET_TCODE_TABLE_DATA, listener);

    }

    /**
     * Same action as the string overload, but the body comes from Gson serialization of
     * TCodeTablePost, so its field names follow that class.
     */
    public void getTCodeTableData(int tag, TCodeTablePost data, String Guid, ConnectListener listener){
        String Post = gson.toJson(data);
        mTag = tag;
        encryptString = AesEncryptMethod.encryptString(Post, ApiAction.getActionString(ApiAction.API_TALENT_ACTION_GET_TCODE_TABLE_DATA), Guid);
        Run(Post, encryptString, ApiAction.API_TALENT_ACTION_GET_TCODE_TABLE_DATA, listener);

    }

    /**
     * data is sent verbatim as the body, so the caller must supply complete JSON. The reply is
     * parsed as BaseOutput.
     */
    public void getResetAccOutput(int tag, String data, String Guid, ConnectListener listener) {
        mTag = tag;
        encryptString = AesEncryptMethod.encryptString(data, ApiAction.getActionString(ApiAction.API_TALENT_ACTION_RESET_ACC), Guid);
        Run(data, encryptString, ApiAction.API_TALENT_ACTION_RESET_ACC, listener);
    }

    /**
     * gson.toJson turns the list into a real JSON array, so [5, 9] gives {"EmpNos":[5,9]}, unlike
     * the quoted "5,9" strings built by getCodeList. The reply is parsed as ActiveEmpOutput.
     */
    public void getActiveEmpListDetail(int tag, ArrayList<Integer> list, String Guid, ConnectListener listener) {
        mTag = tag;
        String Post = "{\"EmpNos\":" + gson.toJson(list) + "}";
        encryptString = AesEncryptMethod.encryptString(Post, ApiAction.getActionString(ApiAction.API_TALENT_ACTION_ACTIVEEMPLISTDETAIL), Guid);
        Run(Post, encryptString, ApiAction.API_TALENT_ACTION_ACTIVEEMPLISTDETAIL, listener);
    }

    /**
     * The reply is parsed as ActiveEmpListNoOutput.
     */
    public void getActiveEmpListNo(int tag, ActiveEmpListNoPost data, String Guid, ConnectListener listener) {
        mTag = tag;
        String Post = gson.toJson(data);
        encryptString = AesEncryptMethod.encryptString(Post, ApiAction.getActionString(ApiAction.API_TALENT_ACTION_ACTIVEEMPLISTNO), Guid);
        Run(Post, encryptString, ApiAction.API_TALENT_ACTION_ACTIVEEMPLISTNO, listener);
    }

    /**
     * The reply is parsed as AccListOutput.
     */
    public void getAccList(int tag, AccListPost data, String Guid, ConnectListener listener) {
        mTag = tag;
        String Post = gson.toJson(data);
        encryptString = AesEncryptMethod.encryptString(Post, ApiAction.getActionString(ApiAction.API_TALENT_ACTION_ACCLIST), Guid);
        Run(Post, encryptString, ApiAction.API_TALENT_ACTION_ACCLIST, listener);
    }

    /**
     * uNo is a boxed Integer, so null is sent as {"uNo":null}. The reply is parsed as
     * AccDetailOutput.
     */
    public void getAccDetail(int tag, Integer uNo, String Guid, ConnectListener listener) {
        mTag = tag;
        String Post = "{\"uNo\":" + uNo + "}";
        encryptString = AesEncryptMethod.encryptString(Post, ApiAction.getActionString(ApiAction.API_TALENT_ACTION_ACCDETAIL), Guid);
        Run(Post, encryptString, ApiAction.API_TALENT_ACTION_ACCDETAIL, listener);
    }

    /**
     * The reply is parsed as BaseOutput.
     */
    public void saveAccDetail(int tag, SaveAccDetailPost data, String Guid, ConnectListener listener) {
        mTag = tag;
        String Post = gson.toJson(data);
        encryptString = AesEncryptMethod.encryptString(Post, ApiAction.getActionString(ApiAction.API_TALENT_ACTION_SAVEACCDETAIL), Guid);
        Run(Post, encryptString, ApiAction.API_TALENT_ACTION_SAVEACCDETAIL, listener);
    }

    /**
     * The reply is parsed as BaseOutput.
     */
    public void sendNoticeMail(int tag, SendNoticeMailPost data, String Guid, ConnectListener listener) {
        mTag = tag;
        String Post = gson.toJson(data);
        encryptString = AesEncryptMethod.encryptString(Post, ApiAction.getActionString(ApiAction.API_TALENT_ACTION_SEND_NOTICE_MAIL), Guid);
        Run(Post, encryptString, ApiAction.API_TALENT_ACTION_SEND_NOTICE_MAIL, listener);
    }

    /**
     * The reply is parsed as BaseOutput.
     */
    public void sendEmpClickLog(int tag, EmpClickLogPost data, String Guid, ConnectListener listener) {
        mTag = tag;
        String Post = gson.toJson(data);
        encryptString = AesEncryptMethod.encryptString(Post, ApiAction.getActionString(ApiAction.API_TALENT_ACTION_EMPCLICKLOG), Guid);
        Run(Post, encryptString, ApiAction.API_TALENT_ACTION_EMPCLICKLOG, listener);
    }

    /**
     * Always posts the fixed body {"OS":2}. The reply is parsed as VersionInfo.
     */
    public void getVersionInfo(int tag, String Guid, ConnectListener listener) {
        mTag = tag;
        String Post = "{\"OS\":2}";
        encryptString = AesEncryptMethod.encryptString(Post, ApiAction.getActionString(ApiAction.API_TALENT_ACTION_GET_VERSION_INFO), Guid);
        Run(Post, encryptString, ApiAction.API_TALENT_ACTION_GET_VERSION_INFO, listener);
    }

    /**
     * NewsType is written as a bare number with an empty Guid. The reply is parsed as
     * AnnouncementOutput.
     */
    public void getAnnouncement(int tag, int NewsType, ConnectListener listener) {
        mTag = tag;
        String Post = "{\"NewsType\":" + NewsType + "}";
        encryptString = AesEncryptMethod.encryptString(Post, ApiAction.getActionString(ApiAction.API_TALENT_ACTION_ANNOUNCEMENT), "");
        Run(Post, encryptString, ApiAction.API_TALENT_ACTION_ANNOUNCEMENT, listener);
    }

    /**
     * Sent with an empty Guid, and the reply is parsed into the same AnnouncementOutput as the
     * list call.
     */
    public void getAnnouncementInfo(int tag, int aNo, ConnectListener listener) {
        mTag = tag;
        String Post = "{\"aNo\":" + aNo + "}";
        encryptString = AesEncryptMethod.encryptString(Post, ApiAction.getActionString(ApiAction.API_TALENT_ACTION_ANNOUNCEMENTINFO), "");
        Run(Post, encryptString, ApiAction.API_TALENT_ACTION_ANNOUNCEMENTINFO, listener);
    }

    /**
     * Sends "{}" with an empty Guid, and the reply is parsed as EventDataOutput.
     */
    public void getEventPost(int tag, ConnectListener listener) {
        mTag = tag;
        encryptString = AesEncryptMethod.encryptString(emptyData, ApiAction.getActionString(ApiAction.API_TALENT_ACTION_EVENTPOST), "");
        Run(emptyData, encryptString, ApiAction.API_TALENT_ACTION_EVENTPOST, listener);
    }

    /**
     * Sends "{}" with an empty Guid, and the reply is parsed as CategorysVer.
     */
    public void getCategorysVer(int tag, ConnectListener listener) {
        mTag = tag;
        encryptString = AesEncryptMethod.encryptString(emptyData, ApiAction.getActionString(ApiAction.API_TALENT_ACTION_GET_CATEGORYS_VER), "");
        Run(emptyData, encryptString, ApiAction.API_TALENT_ACTION_GET_CATEGORYS_VER, listener);
    }

    /**
     * Sends "{}" with an empty Guid, and the reply is parsed as SCodeVer.
     */
    public void getSCodeVer(int tag, ConnectListener listener) {
        mTag = tag;
        encryptString = AesEncryptMethod.encryptString(emptyData, ApiAction.getActionString(ApiAction.API_TALENT_ACTION_GET_SCODE_VER), "");
        Run(emptyData, encryptString, ApiAction.API_TALENT_ACTION_GET_SCODE_VER, listener);
    }

    /**
     * Goes through Run to TalentApiURL like every other JSON action, not to nineStarApiURL. The
     * reply is parsed as NineStarResultOutput.
     */
    public void getResumeNineStarResult(int tag, int tNo, String Guid, ConnectListener listener) {
        mTag = tag;
        String Post = "{\"tNo\":" + tNo + "}";
        encryptString = AesEncryptMethod.encryptString(Post, ApiAction.getActionString(ApiAction.API_TALENT_ACTION_GETNINESTARRESULT), Guid);
        Run(Post, encryptString, ApiAction.API_TALENT_ACTION_GETNINESTARRESULT, listener);
    }

    /**
     * Sends "{}" with the caller's Guid, and the reply is parsed as RecruitLoginOutput.
     */
    public void WebApiLogin(int tag, String Guid, ConnectListener listener) {
        mTag = tag;
        String Post = emptyData;
        encryptString = AesEncryptMethod.encryptString(Post, ApiAction.getActionString(ApiAction.API_TALENT_ACTION_RECRUITAPILOGIN), Guid);
        Run(Post, encryptString, ApiAction.API_TALENT_ACTION_RECRUITAPILOGIN, listener);
    }

    /**
     * JsonStringToObject has no case for this action, so the callback gets rtnData as null and
     * must read the raw string.
     */
    public void saveEmpCopyImportLog(int tag, SaveEmpCopyImportLogPost data, String guid, ConnectListener listener) {
        mTag = tag;
        String Post = gson.toJson(data);
        encryptString = AesEncryptMethod.encryptString(Post, ApiAction.getActionString(ApiAction.API_TALENT_ACTION_SAVEEMPCOPYIMPORTLOG), guid);
        Run(Post, encryptString, ApiAction.API_TALENT_ACTION_SAVEEMPCOPYIMPORTLOG, listener);
    }

    /**
     * The query string carries only the action, with no Guid. The reply is decoded as BaseOutput.
     */
    public void uploadEmpCopyImportScreenshot(int tag, UploadData upload, ConnectListener listener) {
        mTag = tag;
        String Parameter = "?action=" + ApiAction.getActionString(ApiAction.API_TALENT_EMPCOPYIMPORTSCREENSHOT);
        String url = TalentFileURL + Parameter;
        RunTalentUpload(ApiAction.API_TALENT_EMPCOPYIMPORTSCREENSHOT, url, upload, listener);
    }

    /**
     * URL-encodes both the Guid and the name before adding them to the query, so spaces or & in
     * the name cannot split parameters. It returns the started HttpConnect from RunTalentUpload to
     * the caller. The reply is parsed as BaseOutput.
     */
    public HttpConnect uploadCompanyLogo(int tag, String name, String Guid, UploadData upload, ConnectListener listener) {
        mTag = tag;
        String encodedGuid = UrlUtils.toURLEncoded(Guid);
        String UploadInfo = "&Link=" + UrlUtils.toURLEncoded(name);
        String Parameter = "?action=" + ApiAction.getActionString(ApiAction.API_TALENT_ACTION_COMPANYLOGOUPLOAD) + UploadInfo + "&Guid=" + encodedGuid;
        String url = TalentFileURL + Parameter;
        return RunTalentUpload(ApiAction.API_TALENT_ACTION_COMPANYLOGOUPLOAD, url, upload, listener);
    }

    /**
     * Sends a null UploadData through the upload path, so only the query string carries the
     * request. The reply is parsed as BaseOutput.
     */
    public void deleteCompanyLogo(int tag, String guid, ConnectListener listener) {
        mTag = tag;
        String encodedGuid = UrlUtils.toURLEncoded(guid);
        String Parameter = "?action=" + ApiAction.getActionString(ApiAction.API_TALENT_ACTION_DELETECOMPANYLOGO) + "&Guid=" + encodedGuid;
        String url = TalentFileURL + Parameter;
        RunTalentUpload(ApiAction.API_TALENT_ACTION_DELETECOMPANYLOGO, url, null, listener);
    }

    /**
     * uNo travels under the query key "emp" next to the encoded Guid, with no file attached. The
     * reply is parsed as BaseOutput.
     */
    public void deleteCompanyInterviewDoc(int tag, int uNo, String guid, ConnectListener listener) {
        mTag = tag;
        String encodedGuid = UrlUtils.toURLEncoded(guid);
        String Parameter = "?action=" + ApiAction.getActionString(ApiAction.API_TALENT_ACTION_COMPANYINTERVIEWDELETE) + "&emp=" + uNo + "&Guid=" + encodedGuid;
        String url = TalentFileURL + Parameter;
        RunTalentUpload(ApiAction.API_TALENT_ACTION_COMPANYINTERVIEWDELETE, url, null, listener);
    }

    /**
     * The reply is parsed as BaseOutput.
     */
    public void uploadCompanyInterviewDoc(int tag, String guid, UploadData upload, ConnectListener listener) {
        mTag = tag;
        String encodedGuid = UrlUtils.toURLEncoded(guid);
        String Parameter = "?action=" + ApiAction.getActionString(ApiAction.API_TALENT_ACTION_COMPANYINTERVIEW) + "&Guid=" + encodedGuid;
        String url = TalentFileURL + Parameter;
        RunTalentUpload(ApiAction.API_TALENT_ACTION_COMPANYINTERVIEW, url, upload, listener);
    }

    /**
     * The file name is inserted into the query as given, while the Guid is URL-encoded. The reply
     * is parsed as BaseOutput.
     */
    public void uploadCompanyAttachFile(int tag, String fn, String guid, UploadData upload, ConnectListener listener) {
        mTag = tag;
        String encodedGuid = UrlUtils.toURLEncoded(guid);
        String Parameter = "?action=" + ApiAction.getActionString(ApiAction.API_TALENT_UPLOADCOMPANYATTACHFILE) + "&FileName=" + fn + "&Guid=" + encodedGuid;
        String url = TalentFileURL + Parameter;
        RunTalentUpload(ApiAction.API_TALENT_UPLOADCOMPANYATTACHFILE, url, upload, listener);
    }
}
