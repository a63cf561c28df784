/*
 * String keys, each a public static field, plus a few int codes, gathered in one class so that
 * code writing an entry and code reading it share one name. Every string value here is distinct,
 * so no two fields address the same entry, and a new key must keep that true. The fields are not
 * final, so they are not compile-time constants: they cannot serve as switch case labels, and a
 * reassignment anywhere changes the key for every later use in the process.
 */
package tw.com.ralderio.onehr1.data;

/**
 * Holds only static fields, so an instance would carry no state of its own.
 */
public class DataManagerKey {

    /**
     * Matching is by the exact string text, case included; the field name plays no part once the
     * value is read.
     */
    public static String NEW_FILE_NAME = "new_file_name";

    public static String NEW_OR_COPY_JOB_NAME="new_or_copy_job_name";

    public static String REGISTER_DATA = "register_data";

    public static String MEMBER_UNO = "member_uNo";

    public static String PERSONAL_INFO="personal_ifno";

    public static String HOME_SYSTEM_BULLETIN_IDS = "home_system_bulletin_ids";
    public static String SYSTEM_BULLETIN_IDS = "system_bulletin_ids";
    public static String SYSTEM_CONFIG = "system_config";
    public static String ACCOUNT_GROUPLIST = "account_grouplist";
    public static String VERIFYPOST = "verifypost";

    /**
     * Starts with a capital letter, unlike most values here; since matching is case-sensitive,
     * "status" would be a different key.
     */
    public static String STATUS = "Status";
    public static String USER_PERMIT = "user_permit";

    public static String SINGLELIST_SELECTED = "singlelist_selected";
    public static String SINGLELIST_FILTER = "singlelist_filter";

    public static String IS_OPENED = "is_opened";

    public static String NEWREMARKSAVESUCCESS = "new_remark_save_success";
    public static String REMARKLAYOUT = "remark_layout";
    public static String REMARKPOSTDATA = "remark_post_data";
    public static String REMARKTYPESELECTED = "remark_type_selected";

    public static String EVENTPOST_UPLOADDAY = "eventpost_uploadday";

    public static String HOME_NAV_BAR_LAST_PAGEID = "home_nav_bar_last_pageid";

    public static String NOTICE_EMP = "notice_emp";

    /**
     * These five values use mixed case with no underscores. The three PostEmpData values differ
     * only by suffix, so a lookup must use the exact field or it reads a neighbouring entry.
     */
    public static String EMP_LAYOUT="EmpLayout";
    public static String EMP_DATA_OUTPUT="OutputEmpData";
    public static String EMP_DATA_POST="PostEmpData";
    public static String EMP_DATA_POST_TEMP="PostEmpDataTemp";
    public static String EMP_DATA_POST_TEMP_SINGLE="PostEmpDataTempSingle";

    public static String VIPSTATUS="vipstatus";
    public static String RECOMMEND_DUTY="recommend_duty";
    public static String RESUME_SELFINTRO_QA="resume_selfintro_qa";

    public static String SEARCHMODE="searchmode";
    public static String SEARCHRECORDMODE="searchrecordmode";
    public static String SEARCHLAYOUT="searchLayout";

    public static String CHINA_LAYOUT_DATA="china_layout_data";
    public static String CHINA_CITY_SELECTED="china_city_selected";

    /**
     * Each _SINGLE key differs from its base key: MATCH_LANGUAGE is "match_language" and
     * MATCH_LANGUAGE_SINGLE is "match_language_single", so the two address separate entries.
     */
    public static String MATCH_PERSONAL_STATUS="match_persional_status";
    public static String MATCH_LANGUAGE="match_language";
    public static String MATCH_DIALECT="match_dialect";
    public static String MATCH_LANGUAGE_SINGLE="match_language_single";
    public static String MATCH_DIALECT_SINGLE="match_dialect_single";
    public static String MATCH_DUTY_EXPERIENCE="match_duty_experience";
    public static String MATCH_DUTY_EXPERIENCE_SINGLE="match_duty_experience_single";
    public static String MATCH_DISABLED="match_disabled";
    public static String MATCH_DISABLED_SINGLE="match_disabled_single";
    public static String OPEN_WORK_TIME_OPTIONS_FROM_JOB_CONTENT = "OpenWorkTimeOptionsFromJobContent";


    /**
     * These add a _position suffix to the _SINGLE values, giving a third distinct key for each of
     * the three topics.
     */
    public static String MATCH_LANGUAGE_SINGLE_POSITION="match_language_single_position";
    public static String MATCH_DIALECT_SINGLE_POSITION="match_dialect_single_position";
    public static String MATCH_DUTY_EXPERIENCE_SINGLE_POSITION="match_duty_experience_single_position";

    public static String MATCH_CONDITION_DATA="match_condition_data";

    public static String BLOCKED_MISS_DATA="bolocked_data";

    public static String CHAT_EMAIL_UNO="chat_email_uno";
    public static String CHAT_EMAIL_UNAME="chat_email_uname";
    public static String CHAT_EMAIL_POSITION="chat_email_position";


    /**
     * Six keys share the forward_ prefix; sharing a prefix has no effect on lookup, since each
     * full string is compared whole.
     */
    public static String FORWARD_SOURCE="forward_source";
    public static String FORWARD_OPTION="forward_option";
    public static String FORWARD_OPTION_SELECTED="forward_option_selected";
    public static String FORWARD_CONTENT="forward_content";
    public static String FORWARD_RESUMEDATA="forward_resumedata";
    public static String FORWARD_BOOKLIST="forward_booklist";

    public static String SENDMAILTAG_RESUMEDATA="sendmailtag_resumedata";

    /**
     * Nineteen keys, from SEND_MAIL_MAIL_TYPE through SEND_MAIL_FILE_OR_CC. SEND_MAIL_MAIL_SAMPLE
     * and SEND_MAIL_MAIL_SAMPLE_SAVE, like SEND_MAIL_FILE and SEND_MAIL_FILE_LIST, differ only by
     * suffix and address separate entries.
     */
    public static String SEND_MAIL_MAIL_TYPE="send_mail_mailtype";
    public static String SEND_MAIL_MAIL_SAMPLE="send_mail_mailsample";
    public static String SEND_MAIL_JOB_CONTENT = "send_mail_job_content";
    public static String SEND_MAIL_ZOOM_LIST = "send_mail_zoom_list";
    public static String SEND_MAIL_INTERVIEW_KIND = "send_mail_interviewkind";
    public static String SEND_MAIL_MAIL_SAMPLE_SAVE="send_mail_mailsample_save";
    public static String SEND_MAIL_MAILTYPE_MODE="send_mail_mailtype_mode";
    public static String SEND_MAIL_NEW_SAVE_LAYOUT="send_mail_new_save_layout";
    public static String SEND_MAIL_NEW_SAVE_DATA="send_mail_new_save_data";
    public static String SEND_MAIL_JOB_LIST="send_mail_job_list";
    public static String SEND_MAIL_ZOOM_SELECTED="send_mail_zoom_selected";
    public static String SEND_MAIL_NOTICE_JOB = "send_mail_notice_job";
    public static String SEND_MAIL_HOPE_REPLY_TIME = "send_mail_hope_reply_time";
    public static String SEND_MAIL_JOB_SELECTED = "send_mail_job_selected";
    public static String SENDMAIL_PREVIEW_TITLE = "sendmail_preview_title";
    public static String SEND_MAIL_FILE = "send_mail_file";
    public static String SEND_MAIL_FILE_LIST = "send_mail_file_list";
    public static String SEND_MAIL_CC = "sned_mail_cc";
    public static String SEND_MAIL_FILE_OR_CC = "send_mail_file_or_cc";


    /**
     * Each filter key has a _save twin, such as "job_filter" and "job_filter_save"; they are
     * separate entries, so storing under one never overwrites the other.
     */
    public static String NOTICE_FILTER = "notice_filter";
    public static String NOTICE_FILTER_SAVE = "notice_filter_save";
    public static String JOB_FILTER = "job_filter";
    public static String JOB_FILTER_SAVE = "job_filter_save";

    public static String JOBMANAGER_EDITED="jobmanager_edited";
    public static String SAMPLE_EDITED="sample_edited";

    public static String CATEGORY_INTERVIEWKIND="category_interviewkind";
    public static String CATEGORY_NATION="category_nation";
    public static String CATEGORY_CITY_CHINA="category_city_china";
    public static String CATEGORY_SCHOOL="category_school";

    /**
     * Int codes 1, 2 and 3, not keys; none is 0, so an int left at its default 0 matches none of
     * them and fails any check against all three.
     */
    public static int NOWSTATE_NEW=1;
    public static int NOWSTATE_MODIFY=2;
    public static int NOWSTATE_COPY=3;
    /**
     * Unlike the three ints above, this is a string key, with mixed case that must be kept
     * exactly.
     */
    public static String SAVE_EMPDATA_NOWSTATE="SaveEmpData_nowstate";


    /**
     * DUTY_NOSAVE is 0, the default of an unset int field, so such a field already compares equal
     * to DUTY_NOSAVE; DUTY_SAVE is 1.
     */
    public static int DUTY_NOSAVE=0;
    public static int DUTY_SAVE=1;

    /**
     * Values with a capitalised Job_ prefix, as with JOBDUTYSAMPLE below, must keep that case
     * wherever the text is written out.
     */
    public static String JOBDUTYSAVE="Job_dutysave";
    public static String JOBSELECTEDSAMPLE="Job_selectedSample";


    public static String JOBDUTYSAMPLE="Job_dutySample";

    public static String ADD_NEW_JOB="Add_new_job";


    public static String MAILSAMPLE_NO = "mailsample_no";
    public static String MAILSAMPLE_CONTENT = "mailsample_content";
    public static String MAILSAMPLE_INSERTTAG = "mailsample_inserttag";

    /**
     * ACTIONBAR_TITLE's value has no underscore, so its text cannot be derived from the field
     * name.
     */
    public static String LOG_NEED_TO_JUMP = "log_need_to_jump";
    public static String ACTION_DEEPLINK = "action_deeplink";
    public static String ACTION_NOTIFY = "action_notify";
    public static String ACTIONBAR_TITLE = "actionbartitle";

    public static String MONTHEMP_PERMIT = "month_emp_permit";

    public static String DETAIL_SHOW_MODE = "detail_show_mode";

    public static String HOME_ITEM_SET_LIST="home_item_set_list";
    public static String HOME_ITEM_SORT="home_item_sort";

    /**
     * COMPANY_LOADDATA and COMPANY_LOADDATA_ORIGINAL are two distinct keys, so storing under one
     * never overwrites the other.
     */
    public static String COMPANY_LOADDATA="company_loaddata";
    public static String COMPANY_LOADDATA_ORIGINAL="company_loaddata_original";
    public static String COMPANY_INTERVIEWDATA="company_interviewdata";
    public static String COMPANY_SELECTED_VALUE="company_selected_value";
    public static String COMPANY_LAYOUT="company_layout";
    public static String CHAT_DETAIL_CANCHAT_FOR_RESUME = "chat_detail_canchat_for_resume";
    public static String SHORTCUT_RECRUIT_MATCH = "shortcut_recruit_match";

    public static String NEED_UPDATE_FCM_TOKEN = "need_update_fcm_token";

    public static String NEW_MAILSAMPLE_SUCCESS = "new_mailsample_success";

    public static String NEW_MISS_SUCCESS = "new_miss_success";

    public static String SEARCHADV_LAYOUT_STATUS="searchadv_layout_status";
    public static String SEARCHADV_POST="searchadv_post";

    /**
     * Several keys below end in _readed; each is its own entry, independent of the rest.
     */
    public  static String JOBLIST_MANUAL_READED = "joblist_manual_readed";

    public  static String HOME_SETTINGSPLIT_READED = "home_settingsplit_readed";
    public  static String HOME_RESUMELIST_READED = "home_resumelist_readed";
    public  static String HOME_CUSTOMMAINPAGE_READED = "home_custommainpage_readed";
    public static String NOTICE_MAIL_NO = "notice_mail_no";
    public static String RESUME_FILTER_SAVE = "resume_filter_save";
    public static String VERIFY_SUCCESS = "verify_success";

    public  static String EDITHOME_MANUAL_READED = "edithome_manual_readed";

    public static String COMPLAIN_CONTENT="complain_content";
    public static String COMPLAIN_DETAIL="complain_detail";

    public static String RECRUIT_FILTER_CONDITION="recrui_filter_condition";

    public static String RECRUIT_JOBLIST_MANUAL_READED = "recruit_joblist_manual_readed";

    public static String JOBMANAGE_AI_HINT = "jobmanage_ai_hint";
    public static String JOBMANAGER_SCHEDULE_EDITED = "jobmanager_schedule_edited";

    /**
     * Three keys whose values differ only by the digit, Area1_Check through Area3_Check, with
     * mixed case kept.
     */
    public static String AREA1_CHECK="Area1_Check";
    public static String AREA2_CHECK="Area2_Check";
    public static String AREA3_CHECK="Area3_Check";

    /**
     * The value, "is_code", is shorter than the field name, so it cannot be derived from the name.
     */
    public static String IS_CODE_SEARCH="is_code";
    public static String SEARCH_TYPE="search_type";
    public static String RESUME_FILTER="resume_filter";
    public static String SEARCH_SMALL_OPTION_DATA="search_small_option_data";
    public static String SEARCH_SMALL_OPTION_CHILD_DATA="search_small_opattion_child_data";
    public static String SEARCH_SMALL_OPTION_SELECTED_OPT_NO="search_small_option_selected_opt_no";
    public static String SEARCH_AGE_OPTION_SAVE="search_age_option_save";
    public static String SEARCH_SMALL_EXPERIENCE_CATEGORY_DATA="search_small_experience_category_data";
    public static String SEARCH_SMALL_EXPERIENCE_OPTION_DATA="search_small_experience_option_data";
    public static String SEARCH_SMALL_EXPERIENCE_YEAR_DATA="search_small_experience_year_data";
    public static String SEARCH_EXPERIENCE_KEYWORDSEARCH="search_experience_search";

    public static String TCODE_CERTIFY="tcode_certify";
    public static String TCODE_COMPUTER="tcode_computer";

    /**
     * SEARCH_POST_DATA and SEARCH_DATA are separate keys, even though one value contains the
     * other's words.
     */
    public static String SEARCH_POST_DATA="search_post_data";
    public static String SEARCH_DATA="search_data";
    /**
     * The value mixes lower and upper case; matching is exact, so the upper-case part must be
     * kept.
     */
    public static String SEARCH_POST_CHILD_DATASAVE="search_post_CHILD_DATASAVE";
    public static String SEARCH_POST_SINGLE_OPTION_SAVE="search_post_single_option_save";


    public static String SKILL_RECOMMEND="skill_recommend";
    public static String JUMPTO_RESUMEDETAIL="jumpto_resumedetail";
    public static String JOBNEEDVERIFY_TIP="job_need_verify_tip";
    /**
     * The value NeedVerify, like the other mixed-case values, is matched with its case intact.
     */
    public static String NEEDVERIFY_PROPERT="NeedVerify";

    /**
     * A separate key from ROLE_CODE below; the two name separate entries.
     */
    public static String RESUME_ROLE = "resume_role";
    /**
     * The signed-in user's role code (an Integer); AppBaseFragment reads it into eRole when set.
     */
    public static String ROLE_CODE = "role_code";
    public static String RESUME_NINE_STAR_RESULT = "resume_nine_star_result";
    public static String MATCH_SETTING_SUCCESS = "match_setting_success";

    /**
     * The value contains a word that is not in the field name, so the value itself must be used
     * when this key is written out elsewhere.
     */
    public static String COMPANYDATA_OTHER_EDITED = "companydata_benefit_other_edited";
    public static String COMPANYDATA_EDITED = "companydata_edited";
    public static String COMPANY_HOME_BENEFIT_DATE = "company_home_benefit_date";
    /**
     * The value, ActionBarHeight, is mixed case and distinct from ACTIONBAR_TITLE's
     * actionbartitle.
     */
    public static String GET_ACTION_HEIGHT = "ActionBarHeight";

    public static String FIRST_ENTERJOBMANAGE = "first_enterjobmanage";

    public static String JOB_DRAFT_LIST = "job_draft_list";

    public static String APP_SHORTCUT_ATTR = "AppShortcutAttr";

    public static String CONDITION_ENTER_FRAGMENT = "condition_enter_fragment";
    public static String FROM_FRAGMENT = "from_fragment";

    public static String MODE_NIGHT = "mode_night";
    public static String JOB_IMPORTJOBSUCCESS = "job_importjobsuccess";
    public static String PUSH_SWITCH_STATE = "push_switch_state";

    public static String INTERVIEWOPTION_NOTSHOW="interview_option_notshow";
    public static String INTERVIEWOPTION_THISTIME_SHOW="interview_option_thistime_show";

    public static String FUNCTION_SWITCH_DATA = "function_switch_data";

    /**
     * MATCH_OPT_DATA and MATCH_OPT_DATA_TEMP are separate keys, so the _temp entry can change
     * while the other stays as it was.
     */
    public static String MATCH_OPT_DATA = "match_opt_data";

    public static String MATCH_OPT_LAYOUT = "match_opt_layout";

    public static String MATCH_OPT_DATA_TEMP = "match_opt_data_temp";

    public static String MATCH_OPT_AGE = "match_opt_age";

    public static String JOB_BACK_MANAGE = "job_back_manage";

    public static String REGISTER_TRADE = "register_trade";

    /**
     * JOB_IMPORT_SCREENSHOT and JOB_IMPORT_SCREENSHOT_TIME below differ only by suffix;
     * JOB_IMPORTSWITCH and JOB_IMPORTJOBLAYOUT drop the underscore after import, so their text
     * takes a different form.
     */
    public static String JOB_IMPORT_NO = "job_import_no";

    public static String JOB_IMPORT_SCREENSHOT = "job_import_screenshot";
    public static String JOB_IMPORT_SCREENSHOT_TIME = "job_import_screenshot_time";

    public static String JOB_IMPORT_DAYLIMIT = "job_import_daylimit";

    public static String JOB_IMPORTSWITCH = "job_importswitch";

    public static String SIMILARRESUME_CLICKCOUNT = "similarresume_clickcount";

    public static String JOB_CALL_RECEIVER_ERROR  = "job_call_receiver_error";
    public static String JOB_IMPORTJOBLAYOUT = "job_importjoblayout";

    public static String SHOWONTOP = "showontop";

    /**
     * The value starts with a capital letter, Single_empinfo, and is matched case-sensitively like
     * every key here.
     */
    public static String SINGLE_EMPINFO = "Single_empinfo";
    public static String NEED_GOTO_SETTING_CHAT = "need_goto_setting_chat";

}
