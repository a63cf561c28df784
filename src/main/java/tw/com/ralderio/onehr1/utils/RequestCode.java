/*
 * Named integer codes in three ranges: 0 to 39 label request kinds, 101 labels an activity result,
 * and 104 and 105 label file-chooser results. The nested Type annotation lists the values Android
 * lint accepts where a parameter, field or return value is marked with it. It is kept only in
 * source, so it adds no runtime check and a wrong int still compiles and runs.
 */
package tw.com.ralderio.onehr1.utils;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class RequestCode {
    /**
     * These values run from 0 to 39 with no gaps or repeats. A new code should take the next free
     * number below 101 so it cannot equal one of the result codes further down. It must also be
     * added to the Type list if annotated call sites are to accept it.
     */
    public static final int
            NONE = 0,
            GET_TYPE = 1,
            SEARCH_INFO = 2,
            SEARCH_INFO_FOR_RECORD = 3,
            SEARCH_PAGE = 4,
            SEARCH_RESUME_DETAIL = 5,
            TAG_LIST = 6,
            TAG_SEARCH_PAGE = 7,
            ADD_TAG = 8,
            GET_POSITION_LIST = 9,
            RECORD_DETAIL = 10,
            MATCH_EMP_LIST = 11,
            NOTICE_LIST = 12,
            GET_MAIL_INFO = 13,
            SEND_MSG = 14,
            GET_PUSH_STATE = 15,
            UPDATE_PUSH_STATE = 16,
            EMP_LIST = 17,
            UPDATE_EMP = 18,
            VERSION_CHECK = 19,       //版本更新回傳
            FOLDER_NEW = 20,          //取得標籤相關的郵件狀態
            GET_NOTICE_MAIL = 21,     //取得信件結構
            SEND_MAIL = 22,           //取得更新信箱
            LOGIN_ACTION = 23,        //取得登入
            RESET_ACC = 24,           //帳號密碼重設
            GET_ACCOUNT_INFO_ACTION = 25,  //取得帳號狀況
            GET_VIP_STATUS = 26,            //取得VIP狀況
            SWITCH_VIP_ENABLED = 27,    //VIP單位的啟用
            GET_VIP_SCHEDULE_LIST = 28,  //取得VIP的行程表
            ADD_NEW_SCHEDULE_ITEM = 29,   //新VIP行程
            DELETE_SCHEDULE_ITEM = 30,   //刪除VIP行程
            CHECK_CHANGE_PASSWORD_AUTHORITY = 31, //檢查是否有更改別人密碼權限
            CHANGE_NEW_PASSWORD = 32,
            CHANGE_NEW_PASSWORD_MYSELF = 33,
            GET_GROUP_LIST = 34,   //請求公司內的部屬
            GET_ACCOUNT_LIST = 35,  //取得公司內全部或該部屬或管理員名單
            REGISTER = 36,    //取得註冊
            GCIS = 37,        //取得聯絡人資訊
            USER_AUTHHORITY = 38,
            SEARCHNO_INFO = 39;  //取得匯入ID搜尋名單

    //////////////////////////
    //onActivityResult
    public static final int
            SEARCH_PROPERTY = 101;

    //////////////////////////
    //filechooser
    public static final int
            OPEN_FILE_CHOOSER = 104,
            OPEN_FILE_CHOOSER_FOR_MAIL_NOTIFY = 105;


    /**
     * SEARCH_PROPERTY is listed here but the two file-chooser codes are not, so lint warns when
     * OPEN_FILE_CHOOSER or OPEN_FILE_CHOOSER_FOR_MAIL_NOTIFY is passed where a Type value is
     * expected.
     */
    @IntDef({NONE,
            GET_TYPE,
            SEARCH_INFO,
            SEARCH_INFO_FOR_RECORD,
            SEARCH_PAGE,
            SEARCH_RESUME_DETAIL,
            TAG_LIST,
            TAG_SEARCH_PAGE,
            ADD_TAG,
            GET_POSITION_LIST,
            RECORD_DETAIL,
            MATCH_EMP_LIST,
            NOTICE_LIST,
            GET_MAIL_INFO,
            SEND_MSG,
            GET_PUSH_STATE,
            UPDATE_PUSH_STATE,
            EMP_LIST,
            UPDATE_EMP,
            VERSION_CHECK,
            FOLDER_NEW,
            GET_NOTICE_MAIL,
            SEND_MAIL,
            LOGIN_ACTION,
            RESET_ACC,
            GET_ACCOUNT_INFO_ACTION,
            GET_VIP_STATUS,
            SWITCH_VIP_ENABLED,
            GET_VIP_SCHEDULE_LIST,
            ADD_NEW_SCHEDULE_ITEM,
            DELETE_SCHEDULE_ITEM,
            CHECK_CHANGE_PASSWORD_AUTHORITY,
            CHANGE_NEW_PASSWORD,
            CHANGE_NEW_PASSWORD_MYSELF,
            GET_GROUP_LIST,
            GET_ACCOUNT_LIST,
            REGISTER,
            GCIS,
            USER_AUTHHORITY,
            SEARCHNO_INFO,
            SEARCH_PROPERTY
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {
    }
}
