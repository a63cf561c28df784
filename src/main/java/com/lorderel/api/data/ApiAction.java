/*
 * Turns an integer action code for the talent API into the action name string sent with a request,
 * using one static method over a block of int constants. The class holds no mutable state, so each
 * call depends only on its argument and gives the same result every time. A caller passes one of
 * the constants, or any int, to getActionString and gets back a name. Codes with no matching label
 * drop to the default branch. Related actions often share a name stem, such as Tag, NoticeMail,
 * AddressBook or EmpCopyImport, which helps when looking for a sibling action.
 */
package com.lorderel.api.data;

/**
 * Holds the numeric action codes for the talent API and a lookup that turns a code into its action
 * name. The codes and the names live in two separate lists: the constants below and the case
 * labels in getActionString. The case labels are these constants, so renumbering a constant moves
 * its name with it; a new constant still needs its own case there.
 */
public class ApiAction {
	/**
	 * These are constant variables: static final ints set from literals. That lets them serve as
	 * case labels, and the Java compiler copies their values into any class that uses them. After
	 * a value changes, every class that refers to it must be recompiled, or it keeps sending the
	 * old number. In declaration order the values rise by one from 10000 to 10193, so the next
	 * free code is 10194. Two names, API_TALENT_UPLOADCOMPANYATTACHFILE and
	 * API_TALENT_EMPCOPYIMPORTSCREENSHOT, lack the ACTION_ segment, so a search for that prefix
	 * misses them.
	 */
	public static final int
			API_TALENT_ACTION_LOGIN                         = 10000,//登入
			API_TALENT_ACTION_LOGOUT                        = 10001,//登出
			API_TALENT_ACTION_REGISTER                      = 10002,//檢查帳號重複
			API_TALENT_ACTION_TEXID_ADDRESS                 = 10003,//統編查公司
			API_TALENT_ACTION_RESET_ACC                     = 10004,//忘記密碼
			API_TALENT_ACTION_CHANGE_NEW_PASSWORD           = 10005,//更改密碼
			API_TALENT_ACTION_GET_GROUP_LIST                = 10006,//取得管理群組清單
			API_TALENT_ACTION_ACCOUNT_LIST                  = 10007,//取得帳號清單
			API_TALENT_ACTION_GET_PUSH_INFO                 = 10008,//取得PUSH設定資訊
			API_TALENT_ACTION_UPDATE_PUSH                   = 10009,//更新PUSH設定
			API_TALENT_ACTION_GET_EMP_LIST                  = 10010,//取得聯絡人清單
			API_TALENT_ACTION_GET_EMP_STATE                 = 10011,//取得已開啟聯絡人開關狀態
			API_TALENT_ACTION_GET_SERVICE_INFO              = 10012,//取得服務資訊
			API_TALENT_ACTION_GET_ACCOUNT_INFO              = 10013,//取得登入者資訊
			API_TALENT_ACTION_GET_TAG_LIST                  = 10014,//取得群組標籤清單
			API_TALENT_ACTION_CREATE_NEW_FOLDER             = 10015,//新增群組標籤
			API_TALENT_ACTION_DELETE_FOLDER                 = 10016,//刪除群組標籤
			API_TALENT_ACTION_RE_NAME_FOLDER                = 10017,//重新命名群組標籤
			API_TALENT_ACTION_ADD_FOLDER_COLLECT            = 10018,//收藏履歷表
			API_TALENT_ACTION_GET_TAG_RESUME                = 10019,//取得收藏履歷表
			API_TALENT_ACTION_DELETE_TAG_RESUME             = 10020,//刪除收藏履歷表
			API_TALENT_ACTION_SEARCH_DETAIL_INFO            = 10021,//搜尋人才詳細資料
			API_TALENT_ACTION_RECORD_DETAIL                 = 10022,//新增搜尋紀錄
			API_TALENT_ACTION_GET_SEARCH_PAGE_INFO          = 10023,//取得搜索頁面資訊
			API_TALENT_ACTION_GET_ACTIVE_EMP                = 10024,//取得主動開啟經歷的聯絡人
			API_TALENT_ACTION_GET_ACTION_RESUME             = 10025,//取得主動開啟的經歷
			API_TALENT_ACTION_DELETE_ACTION_RESUME          = 10026,//移除主動開啟的經歷
			API_TALENT_ACTION_GET_MATCH_EMP                 = 10027,//取得媒合職缺清單
			API_TALENT_ACTION_GET_MATCH_LIST                = 10028,//取得媒合到的人才
			API_TALENT_ACTION_GET_NOTICE_MAIL_LIST          = 10029,//取得站內訊息列表
			API_TALENT_ACTION_GET_MAIL_INFO                 = 10030,//取得站內訊息內容
			API_TALENT_ACTION_DELETE_NOTICE_MAIL            = 10031,//刪除站內訊息
			API_TALENT_ACTION_SEND_REPLY_MSG                = 10032,//回覆站內訊息
			API_TALENT_ACTION_GET_NOTICE_MAIL_CONETEXT      = 10033,//站內訊息助理回覆項目
			API_TALENT_ACTION_SEND_NOTICE_MAIL              = 10034,//回覆站內訊息
			API_TALENT_ACTION_GET_VERSION_INFO              = 10035,//取得版本服務
			API_TALENT_ACTION_GET_VIP_STATUS                = 10036,//取得VIP狀態
			API_TALENT_ACTION_SWITCH_VIP_ENABLED            = 10037,//開啟 VIP
			API_TALENT_ACTION_SET_VIP_SCHEDULE              = 10038,//開關 VIP 排程
			API_TALENT_ACTION_GET_VIP_SCHEDULE_LOG          = 10039,//取得 VIP 排程 Log 清單
			API_TALENT_ACTION_GET_VISIT_EMP                 = 10040,//取得有寄送履歷的聯絡人清單
			API_TALENT_ACTION_GET_VISIT_LIST                = 10041,//取得寄送履歷的清單
			API_TALENT_ACTION_DELETE_VISIT_RESUME           = 10042,//刪除被看過履歷
			API_TALENT_ACTION_GET_USER_AUTHORITY            = 10043,//取得客戶點數資料
			API_TALENT_ACTION_GET_QUANTITY_LIST             = 10044,//取得已開啟的數量
			API_TALENT_ACTION_SEND_CONTACT_US_INFO          = 10045,//聯絡人Email填寫表單
			API_TALENT_ACTION_GET_COMPANY_AD                = 10046,//取得公司廣告資訊
			API_TALENT_ACTION_GET_EMP_LAYOUT                = 10047,//取得寄送編輯頁面
			API_TALENT_ACTION_GET_LOAD_EMP                  = 10048,//取得聯絡人資訊
			API_TALENT_ACTION_GET_SAVE_EMP                  = 10049,//儲存聯絡人資訊
			API_TALENT_ACTION_GET_DUTY_SAMPLE               = 10050,//取得寄送履歷預設標題內文
			API_TALENT_ACTION_HAS_SAME_WORK_NAME            = 10051,//取得Email是否已是其他QID成員的判斷
			API_TALENT_ACTION_GET_CHAT_LOG_LIST             = 10052,//取得聊天紀錄清單
			API_TALENT_ACTION_GET_CHAT_LOG_UPDATE           = 10053,//無訊息時取得聊天紀錄更新
			API_TALENT_ACTION_SET_EMP_BATCH                 = 10054,//轉換開聯絡人的批次顯示內容
			API_TALENT_ACTION_GET_EMP_SORT_LIST             = 10055,//取得聯絡人顯示資訊及排序
			API_TALENT_ACTION_SAVE_EMP_SORT                 = 10056,//儲存聯絡人排序資訊
			API_TALENT_ACTION_GET_EMP_UPDATE                = 10057,//取得該行政區有更新的聯絡人數量
			API_TALENT_ACTION_SET_EMP_UPDATE                = 10058,//取得有更新該行政區的聯絡人
			API_TALENT_ACTION_DELETE_EMP_UPDATE             = 10059,//刪除該行政區的聯絡人
			API_TALENT_ACTION_TYPE_CATEGORY                 = 10060,//取得職務類別及代碼表
			API_TALENT_ACTION_TYPE_GRADE                    = 10061,//取得工作經驗代碼表
			API_TALENT_ACTION_TYPE_SEX                      = 10062,//取得性別代碼表
			API_TALENT_ACTION_TYPE_MAIL_TYPE                = 10063,//取得聯絡人類型代碼表
			API_TALENT_ACTION_TYPE_IDENTITY                 = 10064,//取得身份別代碼表
			API_TALENT_ACTION_TYPE_STUDENT_IDENTITY         = 10065,//取得學生身份別代碼表
			API_TALENT_ACTION_TYPE_INVITE_TYPE              = 10066,//取得顯示履歷代碼表
			API_TALENT_ACTION_GET_CATEGORYS_VER             = 10067,//取得職務類別代碼表最後異動時間
			API_TALENT_ACTION_GET_SPECIAL_TYPE_TRADE        = 10068,//取得代碼類型-性質代碼
			API_TALENT_ACTION_GET_SPECIAL_TYPE_DUTY_NM      = 10069,//取得代碼類型-內場職務代碼
			API_TALENT_ACTION_GET_SPECIAL_TYPE_DUTY_PT      = 10070,//取得代碼類型-兼職職務代碼
			API_TALENT_ACTION_GET_SPECIAL_TYPE_DUTY_ST      = 10071,//取得代碼類型-學生打工代碼
			API_TALENT_ACTION_GET_SPECIAL_TYPE_DUTY_HL      = 10072,//取得代碼類型-短工職務代碼
			API_TALENT_ACTION_GET_SPECIAL_TYPE_CITY         = 10073,//取得代碼類型-地區代碼
			API_TALENT_ACTION_GET_SPECIAL_TYPE_MAJOR        = 10074,//取得代碼類型-學系代碼
			API_TALENT_ACTION_GET_TCODE_TABLE_DATA          = 10075,//取得代碼表
			API_TALENT_ACTION_GET_SCODE_VER                 = 10076,//取得代碼表最後異動時間
			API_TALENT_ACTION_TYPE_CATEGORY_FOR_JOBNEEDVERIFY= 10077,//取得職務類別及代碼表(僅用於單位委任科技大手机APP認證)
			API_TALENT_ACTION_GET_FEATUREDEFAULT            = 10078,//取得Mail資訊
			API_TALENT_ACTION_ACCOUNT_SENDVERIFY            = 10079,//寄送認證信
			API_TALENT_ACTION_ACCOUNT_SAVEVERIFY            = 10080,//儲存認證信
			API_TALENT_ACTION_GET_SEARCHNO_PAGE_INFO        = 10081,//搜尋人才頁面資料(搜尋紀錄)
			API_TALENT_ACTION_GET_BLOCKED_LAYOUT            = 10082,//新增封鎖人才頁面
			API_TALENT_ACTION_GET_SEARCHBLOCKTALENT         = 10083,//取得封鎖人才資訊
			API_TALENT_ACTION_GET_BLOCKEDLIST               = 10084,//取得封鎖人才清單
			API_TALENT_ACTION_GET_COMPLAIN_LAYOUT           = 10085,//新增檢舉人才頁面
			API_TALENT_ACTION_GET_COMPLAINLIST              = 10086,//取得檢舉人才清單
			API_TALENT_ACTION_NEWBLOCKED                    = 10087,//新增封鎖人才
			API_TALENT_ACTION_DELETEBLOCKED                 = 10088,//解除封鎖人才
			API_TALENT_ACTION_GET_SEARCHMISSTALENT          = 10089,//取得檢舉人才資訊
			API_TALENT_ACTION_NEWCOMPLAINT                  = 10090,//新增檢舉人才
			API_TALENT_ACTION_DELETECOMPLAINT               = 10091,//解除檢舉人才
			API_TALENT_ACTION_GETACCOUNTUSERLIST            = 10092,//列出所有帳號
			API_TALENT_ACTION_GETFORWARDLAYOUT              = 10093,//新增轉寄履歷頁面
			API_TALENT_ACTION_FORWARDRESUME                 = 10094,//轉寄履歷
			API_TALENT_ACTION_MAILSAMPLELIST                = 10095,//取得互動模板清單
			API_TALENT_ACTION_MAILSAMPLELAYOUT              = 10096,//新增互動模板頁面
			API_TALENT_ACTION_LOADMAILSAMPLEDATA            = 10097,//取得互動模板資料
			API_TALENT_ACTION_EDITMAILSAMPLE                = 10098,//儲存互動模板
			API_TALENT_ACTION_DELETEMAILSAMPLE              = 10099,//刪除互動模板
			API_TALENT_ACTION_GETADDRESSBOOKLIST            = 10100,//列出通訊錄
			API_TALENT_ACTION_GETCOMPANYLAYOUT              = 10101,//新增/編輯公司資訊頁面
			API_TALENT_ACTION_LOADCOMPANYDATA               = 10102,//取得公司資訊
			API_TALENT_ACTION_SAVECOMPANYDATA               = 10103,//儲存公司資訊
			API_TALENT_ACTION_COMPANYINTERVIEW              = 10104,//取得公司面試流程
			API_TALENT_ACTION_COMPANYINTERVIEWDELETE        = 10105,//刪除公司面試流程
			API_TALENT_ACTION_EMPINTERVIEW                  = 10106,//取得聯絡人面試流程
			API_TALENT_ACTION_EMPINTERVIEWDELETE            = 10107,//刪除聯絡人面試流程
			API_TALENT_ACTION_GARDEN                        = 10108,//取得20個算成就的職務類別
			API_TALENT_ACTION_GRADE_EMPLOYEE                = 10109,//評分表
			API_TALENT_ACTION_GRADEUP_SEARCH                = 10110,//評分表
			API_TALENT_ACTION_ADDRESSBOOK_LAYOUT            = 10111,//新增通訊錄頁面
			API_TALENT_ACTION_SAVEADDRESSBOOK               = 10112,//儲存通訊錄資料(不包含頭像)
			API_TALENT_ACTION_UPDATEADDRESSBOOK             = 10113,//更新通訊錄資料(包含的頭像)
			API_TALENT_ACTION_DELETEADDRESSBOOK             = 10114,//解除綁定通訊錄資料
			API_TALENT_ACTION_GETSEARCHLAYOUT               = 10115,//搜尋頁資訊
			API_TALENT_ACTION_GETSIMILARRESUME              = 10116,//取得類似履歷清單
			API_TALENT_ACTION_SIMILARRESUMESIMPLE           = 10117,//取得快速找類似履歷清單
			API_TALENT_ACTION_ANNOUNCEMENT                  = 10118,//取得公告狀態列
			API_TALENT_ACTION_ANNOUNCEMENTINFO              = 10119,//取得公告內容
			API_TALENT_ACTION_EVENTPOST                     = 10120,//傳送APP事件(Mixpanel)
			API_TALENT_ACTION_UPDATE_FCM                    = 10121,//更新 FCM ID
			API_TALENT_ACTION_EMP_SEARCH                    = 10122,//搜尋人才
			API_TALENT_ACTION_SEARCH_DETAIL_INFO_TRIAL      = 10123,//試用搜尋人才詳細資料
			API_TALENT_ACTION_GET_SEARCH_PAGE_INFO_TRIAL    = 10124,//取得試用搜索頁面
			API_TALENT_ACTION_GET_SEARCHOPTLIST             = 10125,//取得搜尋條件清單
			API_TALENT_ACTION_DELETESEARCHOPT               = 10126,//刪除搜尋條件
			API_TALENT_ACTION_SAVESEARCHOPT                 = 10127,//儲存搜尋條件
			API_TALENT_ACTION_SEARCHOPTRESUME               = 10128,//取代搜尋條件
			API_TALENT_ACTION_VISITRESUMEREADED             = 10129,//設定瀏覽履歷已讀
			API_TALENT_ACTION_DELETEECHATLOG                = 10130,//刪除聊天室紀錄
			API_TALENT_ACTION_GETATTACHFILELIST             = 10131,//取得聊天訊息的附件
			API_TALENT_ACTION_RESUMEDELETETAG               = 10132,//刪除履歷的標籤
			API_TALENT_ACTION_ACTIVERESUMEREADED            = 10133,//設定瀏覽主動開啟已讀
			API_TALENT_ACTION_EMPDUTYKEYWORD                = 10134,//取得人才標籤索引
			API_TALENT_ACTION_CHECKSEARCHENABLE             = 10135,//判斷搜尋人才開關
			API_TALENT_ACTION_EMPCHINALAYOUT                = 10136,//中國地區聯絡人編輯頁
			API_TALENT_ACTION_EMPNEARMRT                    = 10137,//查詢聯絡人附近捷運站
			API_TALENT_ACTION_EMPMRTDISTANCE                = 10138,//取得聯絡人附近捷運站距離
			API_TALENT_ACTION_REMARKLAYOUT                  = 10139,//新增標記資訊頁面
			API_TALENT_ACTION_REMARKLIST                    = 10140,//列出標記資訊
			API_TALENT_ACTION_SAVEREMARKDATA                = 10141,//儲存標記資訊
			API_TALENT_ACTION_DELETEREMARKDATA              = 10142,//解除綁定標記
			API_TALENT_ACTION_ACTIVEEMPLISTNO               = 10143,//不歸屬地顯示已開啟(含被看過)聯絡人ID
			API_TALENT_ACTION_ACTIVEEMPLISTDETAIL           = 10144,//不歸屬地顯示已開啟(含被看過)聯絡人明細
			API_TALENT_ACTION_ACCLIST                       = 10145,//取得自動化排程列表
			API_TALENT_ACTION_ACCDETAIL                     = 10146,//取得自動化排程條件
			API_TALENT_ACTION_SAVEACCDETAIL                 = 10147,//儲存自動化排程條件
			API_TALENT_ACTION_SAVESEARCHADVOPT              = 10148,//儲存精準搜尋條件
			API_TALENT_ACTION_DELETEALLSEARCHOPT            = 10149,//刪除所有搜尋條件
			API_TALENT_ACTION_SEARCHADVOPT                  = 10150,//精準搜尋預設條件
			API_TALENT_ACTION_SEARCHADVLAYOUT               = 10151,//精準搜尋頁資訊
			API_TALENT_ACTION_SEARCHADVRESUME               = 10152,//精準搜尋條件履歷結果
			API_TALENT_ACTION_EMPADSCHEDULE                 = 10153,//被看過之聯絡人當日是否超過三則
			API_TALENT_ACTION_GETTCODECITYMENU              = 10154,//取得地區選單
			API_TALENT_ACTION_GETNINESTARRESULT             = 10155,//取得九宮格學習成果清單
			API_TALENT_ACTION_GET_NOTICE_MAIL_LIST_2023     = 10156,//取得站內訊息列表
			API_TALENT_ACTION_GET_MAIL_INFO_2023            = 10157,//取得站內訊息內容
			API_TALENT_ACTION_DELETE_NOTICE_MAIL_2023       = 10158,//刪除站內訊息
			API_TALENT_ACTION_CHECK_NOTICE_MAIL_2023        = 10159,//未讀訊息是否超過99封
			API_TALENT_ACTION_SEND_NOTICE_MAIL_2023         = 10160,//回覆站內訊息
			API_TALENT_ACTION_GET_ZOOM_ROOM_LIST            = 10161,//取得面試間房間狀態
			API_TALENT_ACTION_GET_INTERVIEWKIND             = 10162,//取得面試類型
			API_TALENT_ACTION_GET_TOPMAILSAMPLE             = 10163,//取得常用範本
			API_TALENT_ACTION_SEARCH_PERSONALINFO           = 10164,//搜尋人才顯示_個人化
			API_TALENT_ACTION_GET_MATCHOPTLAYOUT            = 10165,//取得新增自訂條件頁資訊
			API_TALENT_ACTION_LOAD_MATCHOPT                 = 10166,//取得單一自訂條件內容
			API_TALENT_ACTION_SAVE_MATCHOPT                 = 10167,//儲存自訂條件
			API_TALENT_ACTION_GET_ICONSORTLIST              = 10168,//取得自訂Icon排序
			API_TALENT_ACTION_SAVE_ICONSORT                 = 10169,//儲存自訂Icon排序
			API_TALENT_ACTION_REVOKECHATLOG                 = 10170,//收回聊天訊息
			API_TALENT_ACTION_EMPCLOSEQUESTLAYOUT           = 10171,//封售作業頁面資訊
			API_TALENT_ACTION_EMPROLECOUNT                  = 10172,//取得聯絡人的使用角色統計數
			API_TALENT_ACTION_GETNEWRECRUITCOUNT            = 10173,//取得人才銀行的新履統計數
			API_TALENT_ACTION_SETUPDATEREADMAILS            = 10174,//更新已讀訊息
			API_TALENT_UPLOADCOMPANYATTACHFILE              = 10175,//上傳公司自訂資料作業
			API_TALENT_ACTION_DELETEFILES                   = 10176,//刪除已上傳的公司資料
			API_TALENT_ACTION_GETJOBDESC                    = 10177,//取得工作描述內容
			API_TALENT_ACTION_EMPCOPYIMPORT                 = 10178,//取得個人連結拿寄送履歷權限
			API_TALENT_EMPCOPYIMPORTSCREENSHOT              = 10179,//接收上傳的截圖
			API_TALENT_ACTION_EMPCOPYIMPORTDATA             = 10180,//取得本人聯絡資料連結
			API_TALENT_ACTION_SAVEEMPCOPYIMPORTLOG          = 10181,//工作描述已複製內容
			API_TALENT_ACTION_SKILLRECOMMEND                = 10182,//取得工作技能標籤
			API_TALENT_ACTION_GROUPLISTBYORGANNO            = 10183,//取得管理群組清單(依機構代碼排序)
			API_TALENT_ACTION_GETVIPCLOSEREASON             = 10184,//取得VIP關閉原因
			API_TALENT_ACTION_AIRECOMMENDJOBLIST            = 10185,//AI媒合職缺清單
			API_TALENT_ACTION_AIRECOMMENDRESUMELIST         = 10186,//AI媒合職缺人才清單
			API_TALENT_ACTION_EMPCLICKLOG                   = 10187,//AI媒合驗證
			API_TALENT_ACTION_VIPSTATUSSWITCH               = 10188,//VIP開啟或關閉
			API_TALENT_ACTION_SAVECHATLOG                   = 10189,//儲存(人才/公司)訊息發生事件
			API_TALENT_ACTION_COMPANYLOGOUPLOAD             = 10190,//上傳公司Logo
			API_TALENT_ACTION_COMPANYLOGO                   = 10191,//獲得公司Logo
			API_TALENT_ACTION_DELETECOMPANYLOGO             = 10192,//刪除公司Logo
			API_TALENT_ACTION_RECRUITAPILOGIN               = 10193;//招募 Web API 登入

    /**
     * 取得 Action 動作 String
     *
     * @param action : int 動作
     * @return Action 名稱，未對應時為空字串
     */
    public static String getActionString(int action) {
        // The mapping is many-to-one. Twelve codes give "Categorys" and eight give "tCodeJson", so
        // a returned name cannot be turned back into a single code. Every label is a constant.
        // Java rejects a duplicate case label at compile time, so each code can appear only once,
        // and two constants with the same value could not both have a case. Returned names
        // do not always echo the constant's name: 10003 gives "GCIS" and 10051 gives "EmpCityPos".
        // Trace an action by its number, not by its name. Names are returned exactly as written,
        // including the lowercase first letter of "eChatLog" and "tCodeJson" and spellings such as
        // "DeleteMailsample" or "VisitResumeReaded". Any edit to spelling or case changes the
        // string callers receive.
        switch (action) {
            // Each case returns at once, so control never runs from one label's statement into the
            // next label. Codes share a result only where labels are stacked with no statement
            // between them. Case order does not affect the result, so moving a case block changes
            // nothing. Adding a label that is already used elsewhere is a compile error, not a
            // silent override.
            case API_TALENT_ACTION_LOGIN:
                return "Login";//登入
            case API_TALENT_ACTION_LOGOUT:
                return "Logout";//登出
            case API_TALENT_ACTION_REGISTER:
                return "Register";//註冊
            case API_TALENT_ACTION_TEXID_ADDRESS:
                return "GCIS";//統編查公司
            case API_TALENT_ACTION_RESET_ACC:
                return "ResetAcc";//忘記密碼
            // The returned name does not always follow the constant. Here
            // API_TALENT_ACTION_CHANGE_NEW_PASSWORD, 10005, yields "ChangePassword", with no
            // "New", and 10004 yields "ResetAcc" rather than a name with "Reset" and "Password".
            case API_TALENT_ACTION_CHANGE_NEW_PASSWORD:
                return "ChangePassword";//更新密碼
            case API_TALENT_ACTION_GET_GROUP_LIST:
                return "GroupList";//群組清單
            case API_TALENT_ACTION_ACCOUNT_LIST:
                return "AccountList";//帳號清單
            // Both push codes use the stem "Push". 10008 (GET_PUSH_INFO) returns "PushList" and
            // 10009 (UPDATE_PUSH) returns "PushSwitch", so the suffix is what tells the read apart
            // from the update.
            case API_TALENT_ACTION_GET_PUSH_INFO:
                return "PushList";//PUSH資料
            case API_TALENT_ACTION_UPDATE_PUSH:
                return "PushSwitch";//更新PUSH
            case API_TALENT_ACTION_GET_EMP_LIST:
                return "EmpList";//聯絡人清單
            case API_TALENT_ACTION_GET_EMP_STATE:
                return "EmpSwitch";//已開啟聯絡人開關狀態
            case API_TALENT_ACTION_GET_SERVICE_INFO:
                return "ServiceInfo";//取得服務資訊
            case API_TALENT_ACTION_GET_ACCOUNT_INFO:
                return "AccountInfo";//登入者資訊
            case API_TALENT_ACTION_GET_TAG_LIST:
                return "TagList";//標籤清單
            // The folder constants return tag names. 10015 gives "InsertTag", 10016 gives
            // "TagDelete" and 10017 gives "TagReName". The word order is not uniform: the insert
            // puts its verb first, while delete and rename put "Tag" first. Copy the exact string
            // when adding a similar action.
            case API_TALENT_ACTION_CREATE_NEW_FOLDER:
                return "InsertTag";//新增標籤
            case API_TALENT_ACTION_DELETE_FOLDER:
                return "TagDelete";//刪除標籤
            case API_TALENT_ACTION_RE_NAME_FOLDER:
                return "TagReName";//重新命名標籤
            case API_TALENT_ACTION_ADD_FOLDER_COLLECT:
                return "CollectTag";//是否收藏履歷表
            case API_TALENT_ACTION_GET_TAG_RESUME:
                return "TagResumes";//履歷表標籤
            case API_TALENT_ACTION_DELETE_TAG_RESUME:
                return "TagResumeDelete";//刪除收藏表
            // The detail and search-page actions each have a trial twin further down the switch
            // that adds "Trial". 10021 "ResumeDetail" pairs with 10123 "ResumeDetailTrial", and
            // 10023 "SearchResume" pairs with 10124 "SearchResumeTrial". A change to one base name
            // does not change its twin.
            case API_TALENT_ACTION_SEARCH_DETAIL_INFO:
                return "ResumeDetail";//資料索引
            case API_TALENT_ACTION_RECORD_DETAIL:
                return "ResumeDetailView";//新增搜尋紀錄
            case API_TALENT_ACTION_GET_SEARCH_PAGE_INFO:
                return "SearchResume";//行動條件搜尋
            // Codes 10024 to 10026 share the "Active" stem: "ActiveEmpList", "ActiveResumeList"
            // and "ActiveResumeDelete". Later codes 10133, 10143 and 10144 reuse it as
            // "ActiveResumeReaded", "ActiveEmpListNo" and "ActiveEmpListDetail".
            case API_TALENT_ACTION_GET_ACTIVE_EMP:
                return "ActiveEmpList";//已開啟被自動寄送的聯絡人
            case API_TALENT_ACTION_GET_ACTION_RESUME:
                return "ActiveResumeList";//已開啟的自動化搜尋清單
            case API_TALENT_ACTION_DELETE_ACTION_RESUME:
                return "ActiveResumeDelete";//已開啟刪除
            // 10027 returns "MatchEmpList" and 10028 returns "MatchResume", in the singular. The
            // AI variants near the end of the switch, 10185 and 10186, return "AiMatchEmpList" and
            // "AiMatchResumes", in the plural. These are four separate strings, so the pairs are
            // not interchangeable.
            case API_TALENT_ACTION_GET_MATCH_EMP:
                return "MatchEmpList";//可媒合之公司(職務)清單
            case API_TALENT_ACTION_GET_MATCH_LIST:
                return "MatchResume";//媒合人才清單
            // The older notice-mail codes, 10029 to 10034, coexist with a second set, 10156 to
            // 10160, whose names add the suffix "_2023". For example, 10029 gives "NoticeMailList"
            // and 10156 gives "NoticeMailList_2023". Both sets are live cases, so removing or
            // renaming one set leaves the other unchanged.
            case API_TALENT_ACTION_GET_NOTICE_MAIL_LIST:
                return "NoticeMailList";//站內訊息
            case API_TALENT_ACTION_GET_MAIL_INFO:
                return "NoticeMailInfo";//站內訊息內容
            case API_TALENT_ACTION_DELETE_NOTICE_MAIL:
                return "NoticeMailDelete";//站內訊息刪除
            // 10032 returns "NotifyReplyMsg", spelled "Notify" rather than the "Notice" used by
            // its neighbours, and 10033 returns just "NoticeMail".
            case API_TALENT_ACTION_SEND_REPLY_MSG:
                return "NotifyReplyMsg";//通知回信
            case API_TALENT_ACTION_GET_NOTICE_MAIL_CONETEXT:
                return "NoticeMail";//站內訊息回覆項目
            case API_TALENT_ACTION_SEND_NOTICE_MAIL:
                return "SendNoticeMail";//回訊息
            case API_TALENT_ACTION_GET_VERSION_INFO:
                return "VersionOfAPP";//服務版號
            case API_TALENT_ACTION_GET_VIP_STATUS:
                return "VIPStatus";//VIP狀態
            // 10037 returns "VIPSwitch". 10188 returns "VIPSwitch2025", which adds its suffix with
            // no underscore, unlike the "_2023" notice-mail names. All VIP names keep "VIP" in
            // capitals, including "VIPStatus", "VIPSchedule", "VIPScheduleLog" and
            // "VIPCloseReason".
            case API_TALENT_ACTION_SWITCH_VIP_ENABLED:
                return "VIPSwitch";//開啟 VIP
            case API_TALENT_ACTION_SET_VIP_SCHEDULE:
                return "VIPSchedule";//開關 VIP 排程
            case API_TALENT_ACTION_GET_VIP_SCHEDULE_LOG:
                return "VIPScheduleLog";//VIP 排程 Log 清單
            // The visit family uses the stem "Visit": 10040 "VisitEmpList", 10041 "VisitResumes"
            // and 10042 "VisitResumeDelete". The read-marker for the same family is case 10129,
            // much further down.
            case API_TALENT_ACTION_GET_VISIT_EMP:
                return "VisitEmpList";//有寄送履歷的聯絡人清單
            case API_TALENT_ACTION_GET_VISIT_LIST:
                return "VisitResumes";//寄送履歷的清單
            case API_TALENT_ACTION_DELETE_VISIT_RESUME:
                return "VisitResumeDelete";//刪除被看過履歷
            case API_TALENT_ACTION_GET_USER_AUTHORITY:
                return "UserAuthority";//客戶點數資料
            case API_TALENT_ACTION_GET_QUANTITY_LIST:
                return "QuantityList";//已開啟的數量
            case API_TALENT_ACTION_SEND_CONTACT_US_INFO:
                return "ContactUs";//聯絡我們
            case API_TALENT_ACTION_GET_COMPANY_AD:
                return "CompanyAD";//取得廣告
            case API_TALENT_ACTION_GET_EMP_LAYOUT:
                return "EmpLayout";//取得寄給聯絡人的預設email內容
            // The GET_ prefix on these constants does not carry into the name.
            // API_TALENT_ACTION_GET_LOAD_EMP (10048) yields "LoadEmpData" and
            // API_TALENT_ACTION_GET_SAVE_EMP (10049) yields "SaveEmpData".
            case API_TALENT_ACTION_GET_LOAD_EMP:
                return "LoadEmpData";//編輯聯絡人
            case API_TALENT_ACTION_GET_SAVE_EMP:
                return "SaveEmpData";//編輯聯絡人資料
            case API_TALENT_ACTION_GET_DUTY_SAMPLE:
                return "DutySample";//寄送履歷預設標題內文
            case API_TALENT_ACTION_HAS_SAME_WORK_NAME:
                return "EmpCityPos";//Email是否已是其他QID成員
            // Only the chat-log names built on "eChatLog" start in lowercase: 10052, 10053 and
            // 10130 ("eChatLogDelete"). 10170 "RevokeChatLog" and 10189 "SaveChatLog" start in
            // uppercase.
            case API_TALENT_ACTION_GET_CHAT_LOG_LIST:
                return "eChatLog";//聊天訊息
            case API_TALENT_ACTION_GET_CHAT_LOG_UPDATE:
                return "eChatLogUpdate";//聊天訊息變更
            case API_TALENT_ACTION_SET_EMP_BATCH:
                return "EmpBatch";//更新開聯絡人的批次顯示內容
            case API_TALENT_ACTION_GET_EMP_SORT_LIST:
                return "EmpSortList";//聯絡人顯示資訊及排序
            case API_TALENT_ACTION_SAVE_EMP_SORT:
                return "EmpSortSave";//儲存聯絡人排序資訊
            // Codes 10057 to 10059 form the "EmpUpdate" trio "EmpUpdateList", "EmpUpdateSave" and
            // "EmpUpdateDelete". Here SET_EMP_UPDATE maps to the "Save" suffix.
            case API_TALENT_ACTION_GET_EMP_UPDATE:
                return "EmpUpdateList";//載入Email更新的數目
            case API_TALENT_ACTION_SET_EMP_UPDATE:
                return "EmpUpdateSave";//標記可更新之文字
            case API_TALENT_ACTION_DELETE_EMP_UPDATE:
                return "EmpUpdateDelete";//刪除更新的聯絡人
            // The stacked labels here are not a numeric run. They are 10060 to 10066, then 10077,
            // 10108 to 10110 and 10162, which is why cases 10108 to 10110 do not appear in numeric
            // order further down. To split a code out of this group, remove its label and give it
            // its own case, or it ends at the default branch.
            case API_TALENT_ACTION_TYPE_CATEGORY:
            case API_TALENT_ACTION_TYPE_GRADE:
            case API_TALENT_ACTION_TYPE_SEX:
            case API_TALENT_ACTION_TYPE_MAIL_TYPE:
            case API_TALENT_ACTION_TYPE_IDENTITY:
            case API_TALENT_ACTION_TYPE_STUDENT_IDENTITY:
            case API_TALENT_ACTION_TYPE_INVITE_TYPE:
            case API_TALENT_ACTION_TYPE_CATEGORY_FOR_JOBNEEDVERIFY:
            case API_TALENT_ACTION_GARDEN:
            case API_TALENT_ACTION_GRADE_EMPLOYEE:
            case API_TALENT_ACTION_GRADEUP_SEARCH:
            case API_TALENT_ACTION_GET_INTERVIEWKIND:
                return "Categorys";//OpenData
            // 10067 ("CategorysVer") and 10076 ("tCodeVer") are separate version lookups, one for
            // each grouped code table. Neither belongs to the stacked groups beside it.
            case API_TALENT_ACTION_GET_CATEGORYS_VER:
                return "CategorysVer";//取得代碼表最後異動時間
            // Unlike the "Categorys" group above, this group is one contiguous run, 10068 to
            // 10075, all stacked on a single return.
            case API_TALENT_ACTION_GET_SPECIAL_TYPE_TRADE:
            case API_TALENT_ACTION_GET_SPECIAL_TYPE_DUTY_NM:
            case API_TALENT_ACTION_GET_SPECIAL_TYPE_DUTY_PT:
            case API_TALENT_ACTION_GET_SPECIAL_TYPE_DUTY_ST:
            case API_TALENT_ACTION_GET_SPECIAL_TYPE_DUTY_HL:
            case API_TALENT_ACTION_GET_SPECIAL_TYPE_CITY:
            case API_TALENT_ACTION_GET_SPECIAL_TYPE_MAJOR:
            case API_TALENT_ACTION_GET_TCODE_TABLE_DATA:
                return "tCodeJson";//取得代碼表
            case API_TALENT_ACTION_GET_SCODE_VER:
                return "tCodeVer";//取得代碼表最後異動時間
            // 10078 returns "FeatureDefault". The constant's own name, GET_FEATUREDEFAULT, minus
            // its GET_ prefix, gives the same words.
            case API_TALENT_ACTION_GET_FEATUREDEFAULT:
                return "FeatureDefault";
            case API_TALENT_ACTION_ACCOUNT_SENDVERIFY:
                return "SendVerify";//寄送認證信
            case API_TALENT_ACTION_ACCOUNT_SAVEVERIFY:
                return "SaveVerify";//儲存認證信
            // 10081 returns "SearchTalentNoResume". The name shares no words with the constant
            // GET_SEARCHNO_PAGE_INFO, so it cannot be derived from the constant's name.
            case API_TALENT_ACTION_GET_SEARCHNO_PAGE_INFO:
                return "SearchTalentNoResume";//無履歷搜尋人才
            case API_TALENT_ACTION_GET_BLOCKED_LAYOUT:
                return "BlockedLayout";//新增封鎖人才頁面
            case API_TALENT_ACTION_GET_SEARCHBLOCKTALENT:
                return "SearchBlockTalent";//搜尋已封鎖人才
            case API_TALENT_ACTION_GET_BLOCKEDLIST:
                return "BlockedList";//封鎖人才清單
            case API_TALENT_ACTION_GET_COMPLAIN_LAYOUT:
                return "ComplainLayout";//新增檢舉人才頁面
            case API_TALENT_ACTION_GET_COMPLAINLIST:
                return "ComplainList";//檢舉人才清單
            case API_TALENT_ACTION_NEWBLOCKED:
                return "NewBlocked";//封鎖人才
            case API_TALENT_ACTION_DELETEBLOCKED:
                return "DeleteBlocked";//解除封鎖已封鎖人才
            // The complaint names differ from the blocked names in form. 10089
            // (GET_SEARCHMISSTALENT) yields "SearchComplainTalent", 10090 yields "NewComplain"
            // without the final "t", and 10091 shortens to "DelComplain", while its counterpart
            // 10088 spells out "DeleteBlocked".
            case API_TALENT_ACTION_GET_SEARCHMISSTALENT:
                return "SearchComplainTalent";//搜尋已檢舉人才
            case API_TALENT_ACTION_NEWCOMPLAINT:
                return "NewComplain";//檢舉人才
            case API_TALENT_ACTION_DELETECOMPLAINT:
                return "DelComplain";//解除檢舉人才
            case API_TALENT_ACTION_GETACCOUNTUSERLIST:
                return "AccountUser";//列出所有帳號
            case API_TALENT_ACTION_GETFORWARDLAYOUT:
                return "ForwardLayout";//新增轉寄履歷頁面
            case API_TALENT_ACTION_FORWARDRESUME:
                return "ForwardResume";//轉寄履歷
            // The mail-sample actions take the five codes 10095 to 10099 in the same order as
            // their cases here: list, layout, load, edit, delete. A sixth related action would
            // need both a new constant and a case.
            case API_TALENT_ACTION_MAILSAMPLELIST:
                return "MailSampleList";//互動模板清單
            case API_TALENT_ACTION_MAILSAMPLELAYOUT:
                return "MailSampleLayout";//新增互動模板頁面
            case API_TALENT_ACTION_LOADMAILSAMPLEDATA:
                return "LoadMailSampleData";//取得互動模板資料
            case API_TALENT_ACTION_EDITMAILSAMPLE:
                return "EditMailSample";//更新互動模板
            case API_TALENT_ACTION_DELETEMAILSAMPLE:
                return "DeleteMailsample";//刪除互動模板
            // Address-book cases are split. 10100 returns "AddressBookList" here, while 10111 to
            // 10114 appear further down, after the interview cases. Between them, 10108 to 10110
            // are handled by the "Categorys" group.
            case API_TALENT_ACTION_GETADDRESSBOOKLIST:
                return "AddressBookList";//List out all address book
            case API_TALENT_ACTION_GETCOMPANYLAYOUT:
                return "CompanyLayout";//新增/編輯公司資訊頁面
            case API_TALENT_ACTION_LOADCOMPANYDATA:
                return "LoadCompanyData";//取得公司資訊
            case API_TALENT_ACTION_SAVECOMPANYDATA:
                return "SaveCompanyData";//儲存公司資訊
            // The interview names use a capital V, "InterView", for both the company codes 10104
            // and 10105 and the contact codes 10106 and 10107. The delete variants append
            // "Delete".
            case API_TALENT_ACTION_COMPANYINTERVIEW:
                return "CompanyInterView";//公司面試流程
            case API_TALENT_ACTION_COMPANYINTERVIEWDELETE:
                return "CompanyInterViewDelete";//刪除公司面試流程
            case API_TALENT_ACTION_EMPINTERVIEW:
                return "EmpInterView";//聯絡人面試流程
            case API_TALENT_ACTION_EMPINTERVIEWDELETE:
                return "EmpInterViewDelete";//刪除聯絡人面試流程
            // 10112 "SaveAddressBook" and 10113 "UpdateAddressBook" are separate actions with
            // different names. The constants' own comments show the update includes the avatar and
            // the save does not.
            case API_TALENT_ACTION_ADDRESSBOOK_LAYOUT:
                return "AddressBookLayout";//新增通訊錄頁面
            case API_TALENT_ACTION_SAVEADDRESSBOOK:
                return "SaveAddressBook";//儲存通訊錄
            case API_TALENT_ACTION_UPDATEADDRESSBOOK:
                return "UpdateAddressBook";//更新通訊錄
            case API_TALENT_ACTION_DELETEADDRESSBOOK:
                return "DeleteAddressBook";//刪除通訊錄
            case API_TALENT_ACTION_GETSEARCHLAYOUT:
                return "SearchLayout";//搜尋頁資訊
            case API_TALENT_ACTION_GETSIMILARRESUME:
                return "SimilarResume";//相似履歷
            case API_TALENT_ACTION_SIMILARRESUMESIMPLE:
                return "SimilarResumeSimple";//快速找相似履歷
            case API_TALENT_ACTION_ANNOUNCEMENT:
                return "Announcement";//公告狀態列
            case API_TALENT_ACTION_ANNOUNCEMENTINFO:
                return "AnnouncementInfo";//公告內容
            case API_TALENT_ACTION_EVENTPOST:
                return "EventPost";//APP事件(Mixpanel)
            case API_TALENT_ACTION_UPDATE_FCM:
                return "UpdateFCM";//更新 FCM ID
            case API_TALENT_ACTION_SEARCH_DETAIL_INFO_TRIAL:
                return "ResumeDetailTrial";//試用搜尋人才資訊
            case API_TALENT_ACTION_GET_SEARCH_PAGE_INFO_TRIAL:
                return "SearchResumeTrial";//試用搜尋人才頁面
            // Search options span two blocks: 10125 to 10128 here, and 10148 to 10152 for the
            // advanced options. 10149 returns "DeleteALLSearchOpt" with "ALL" in capitals, which a
            // case-sensitive match would not equate with "DeleteAllSearchOpt".
            case API_TALENT_ACTION_GET_SEARCHOPTLIST:
                return "SearchOptList";//搜尋條件清單
            case API_TALENT_ACTION_DELETESEARCHOPT:
                return "DeleteSearchOpt";//刪除搜尋條件
            case API_TALENT_ACTION_SAVESEARCHOPT:
                return "SaveSearchOpt";//儲存搜尋條件
            case API_TALENT_ACTION_SEARCHOPTRESUME:
                return "SearchOptResume";//取代編輯搜尋條件取代搜尋條件
            case API_TALENT_ACTION_VISITRESUMEREADED:
                return "VisitResumeReaded";//設定已讀履歷
            case API_TALENT_ACTION_DELETEECHATLOG:
                return "eChatLogDelete";//刪除聊天紀錄
            case API_TALENT_ACTION_GETATTACHFILELIST:
                return "AttachFileList";//聊天訊息的附件清單
            case API_TALENT_ACTION_RESUMEDELETETAG:
                return "ResumeDeleteTag";//刪除履歷的標籤
            // 10133 "ActiveResumeReaded" matches the "Readed" spelling used by 10129, so both
            // read-markers share that suffix.
            case API_TALENT_ACTION_ACTIVERESUMEREADED:
                return "ActiveResumeReaded";//設定主動開啟已讀
            case API_TALENT_ACTION_EMPDUTYKEYWORD:
                return "EmpDutyKeyWord";//取得人才標籤索引
            case API_TALENT_ACTION_CHECKSEARCHENABLE:
                return "SearchEnable";//判斷搜尋人才開關
            // The word order is swapped between constant and name.
            // API_TALENT_ACTION_EMPCHINALAYOUT (10136) gives "ChinaEmpLayout". Nearby, 10137
            // writes "MRT" in capitals in "EmpNearMRT", while 10138 writes "Mrt" in
            // "EmpMrtDistance".
            case API_TALENT_ACTION_EMPCHINALAYOUT:
                return "ChinaEmpLayout";//中國地區聯絡人編輯頁
            case API_TALENT_ACTION_EMPNEARMRT:
                return "EmpNearMRT";//查詢聯絡人附近捷運站
            case API_TALENT_ACTION_EMPMRTDISTANCE:
                return "EmpMrtDistance";//取得聯絡人附近捷運站距離
            // The remark names write "ReMark" with a capital M. Save keeps the "Data" suffix as
            // "SaveReMarkData", but 10142 (DELETEREMARKDATA) drops it as "DeleteReMark".
            case API_TALENT_ACTION_REMARKLAYOUT:
                return "ReMarkLayout";//新增標記頁面
            case API_TALENT_ACTION_REMARKLIST:
                return "ReMarkList";//列出標記資訊
            case API_TALENT_ACTION_SAVEREMARKDATA:
                return "SaveReMarkData";//儲存標記資訊
            case API_TALENT_ACTION_DELETEREMARKDATA:
                return "DeleteReMark";//解除綁定標記
            case API_TALENT_ACTION_ACTIVEEMPLISTNO:
                return "ActiveEmpListNo";//已開啟不歸屬地
            case API_TALENT_ACTION_ACTIVEEMPLISTDETAIL:
                return "ActiveEmpListDetail";//已開啟爬蟲明細
            case API_TALENT_ACTION_ACCLIST:
                return "AccList";//自動化排程列表
            case API_TALENT_ACTION_ACCDETAIL:
                return "AccDetail";//自動化排程條件
            case API_TALENT_ACTION_SAVEACCDETAIL:
                return "SaveAccDetail";//儲存自動化排程條件
            case API_TALENT_ACTION_SAVESEARCHADVOPT:
                return "SaveSearchAdvOpt";//儲存精準搜尋條件
            case API_TALENT_ACTION_DELETEALLSEARCHOPT:
                return "DeleteALLSearchOpt";//刪除所有搜尋條件
            case API_TALENT_ACTION_SEARCHADVOPT:
                return "SearchAdvOpt";//精準搜尋預設條件
            case API_TALENT_ACTION_SEARCHADVLAYOUT:
                return "SearchAdvLayout";//精準搜尋頁資訊
            // 10152 (SEARCHADVRESUME) returns "SearchAdvWiseResume", which adds "Wise" to what the
            // constant name suggests.
            case API_TALENT_ACTION_SEARCHADVRESUME:
                return "SearchAdvWiseResume";//精準搜尋條件履歷結果
            case API_TALENT_ACTION_EMPADSCHEDULE:
                return "EmpADSchedule";//被看過之聯絡人當日是否超過三則
            // 10154 returns "tCodeCityMenu" with the same lowercase "t" as "tCodeJson" and
            // "tCodeVer". It still has its own case and is not part of the stacked code-table
            // group.
            case API_TALENT_ACTION_GETTCODECITYMENU:
                return "tCodeCityMenu";//地區選單
            // 10155 returns "StarInfo", which does not follow from the constant name
            // GETNINESTARRESULT.
            case API_TALENT_ACTION_GETNINESTARRESULT:
                return "StarInfo";//取得九宮格學習成果清單
            case API_TALENT_ACTION_GET_NOTICE_MAIL_LIST_2023:
                return "NoticeMailList_2023";//站內訊息列表
            case API_TALENT_ACTION_GET_MAIL_INFO_2023:
                return "NoticeMailInfo_2023";//站內訊息明細
            case API_TALENT_ACTION_DELETE_NOTICE_MAIL_2023:
                return "NoticeMailDelete_2023";//站內訊息刪除
            case API_TALENT_ACTION_CHECK_NOTICE_MAIL_2023:
                return "CheckNoticeMail_2023";//確認所有未讀站內訊息是否超過 99 封
            case API_TALENT_ACTION_SEND_NOTICE_MAIL_2023:
                return "SendNoticeMail_2023";//回覆站內訊息
            case API_TALENT_ACTION_GET_ZOOM_ROOM_LIST:
                return "ZoomRoomWeek";//取得面試間房間狀態
            // 10163 returns "Top3MailSample" with a digit in the name, and 10164
            // (SEARCH_PERSONALINFO) returns "ResumeBasic". Both must be looked up by code rather
            // than inferred from the constant.
            case API_TALENT_ACTION_GET_TOPMAILSAMPLE:
                return "Top3MailSample";//取得常用範本前三筆資料
            case API_TALENT_ACTION_SEARCH_PERSONALINFO:
                return "ResumeBasic";//搜尋人才顯示_個人化
            // 10165 returns "MatchOptLayOut" with a capital O. 10166 (LOAD_MATCHOPT) drops "Load"
            // and returns plain "MatchOpt", while 10167 keeps the verb as "SaveMatchOpt".
            case API_TALENT_ACTION_GET_MATCHOPTLAYOUT:
                return "MatchOptLayOut";//自訂條件LayOut
            case API_TALENT_ACTION_LOAD_MATCHOPT:
                return "MatchOpt";//單一自訂條件內容
            case API_TALENT_ACTION_SAVE_MATCHOPT:
                return "SaveMatchOpt";//儲存自訂條件內容
            case API_TALENT_ACTION_GET_ICONSORTLIST:
                return "IconSortList";//取得自訂Icon排序
            case API_TALENT_ACTION_SAVE_ICONSORT:
                return "SaveIconSort";//儲存自訂Icon排序
            case API_TALENT_ACTION_REVOKECHATLOG:
                return "RevokeChatLog";//收回修改過的聊天訊息
            case API_TALENT_ACTION_EMPCLOSEQUESTLAYOUT:
                return "EmpCloseQuestLayout";//封售作業頁面資訊
            case API_TALENT_ACTION_EMPROLECOUNT:
                return "EmpRoleCount";//取得聯絡人的使用角色統計數
            // 10173 (GETNEWRECRUITCOUNT) returns "ResumeNeweRoleTotals". The string shares no
            // words with the constant, so only this case links the two.
            case API_TALENT_ACTION_GETNEWRECRUITCOUNT:
                return "ResumeNeweRoleTotals";//取得人才銀行的新履統計數
            case API_TALENT_ACTION_SETUPDATEREADMAILS:
                return "UpdateReadMails";//更新已讀訊息
            // 10175 and, below, 10179 are among the codes whose constants lack ACTION_. 10176
            // (DELETEFILES) returns "AttachFileDelete", which shares its stem with 10131
            // "AttachFileList".
            case API_TALENT_UPLOADCOMPANYATTACHFILE:
                return "UploadCompanyAttachFile";//上傳公司自訂資料作業
            case API_TALENT_ACTION_DELETEFILES:
                return "AttachFileDelete";//刪除已上傳的公司資料
            case API_TALENT_ACTION_GETJOBDESC:
                return "JobDesc";//取得工作描述內容
            // Codes 10178 to 10181 share the stem "EmpCopyImport": plain, "Screenshot", "Data"
            // and, for 10181, the prefixed "SaveEmpCopyImportLog".
            case API_TALENT_ACTION_EMPCOPYIMPORT:
                return "EmpCopyImport";//複製聯絡人
            case API_TALENT_EMPCOPYIMPORTSCREENSHOT:
                return "EmpCopyImportScreenshot";//複製聯絡人 - 上傳截圖
            case API_TALENT_ACTION_EMPCOPYIMPORTDATA:
                return "EmpCopyImportData";//複製聯絡人 - 資料
            case API_TALENT_ACTION_SAVEEMPCOPYIMPORTLOG:
                return "SaveEmpCopyImportLog";//複製聯絡人 - 儲存紀錄
            case API_TALENT_ACTION_SKILLRECOMMEND:
                return "SkillRecommend";//取得技能關鍵字
            case API_TALENT_ACTION_GROUPLISTBYORGANNO:
                return "GroupListByOrganNo";//取得管理群組清單(依機構代碼排序)
            case API_TALENT_ACTION_GETVIPCLOSEREASON:
                return "VIPCloseReason";//紀錄VIP關閉問題
            case API_TALENT_ACTION_AIRECOMMENDJOBLIST:
                return "AiMatchEmpList";//AI媒合職缺清單
            case API_TALENT_ACTION_AIRECOMMENDRESUMELIST:
                return "AiMatchResumes";//AI媒合人才清單
            case API_TALENT_ACTION_EMPCLICKLOG:
                return "EmpClickLog";//AI媒合驗證
            case API_TALENT_ACTION_VIPSTATUSSWITCH:
                return "VIPSwitch2025";//VIP開啟或關閉
            case API_TALENT_ACTION_SAVECHATLOG:
                return "SaveChatLog";//儲存(人才/公司)訊息發生事件
            // The logo trio 10190 to 10192 puts the verb last, as "CompanyLogoUpload" and
            // "CompanyLogoDelete", while the fetch is just "CompanyLogo".
            case API_TALENT_ACTION_COMPANYLOGOUPLOAD:
                return "CompanyLogoUpload";//上傳公司Logo
            case API_TALENT_ACTION_COMPANYLOGO:
                return "CompanyLogo";//獲得公司Logo
            case API_TALENT_ACTION_DELETECOMPANYLOGO:
                return "CompanyLogoDelete";//刪除公司Logo
            // 10193 is the highest code and returns "RecruitWebApiLogin", a separate name from
            // 10000's "Login". A new constant at 10194 would need its own case added here, before
            // default.
            case API_TALENT_ACTION_RECRUITAPILOGIN:
                return "RecruitWebApiLogin";//招募 Web API 登入
            // Any int without a label reaches this branch, for example 0, -1, 9999 or 10194. The
            // result is a non-null string, so a caller that only tests for null will not notice an
            // unknown code; test its length instead.
            default:
                return "";
        }
    }

}
