/*
 * Keeps small app settings and flags in one private SharedPreferences file, and stores string
 * lists as JSON text through Gson. Callers get the shared object through instance, which rebinds
 * the static context, preferences and editor on every call, so instance must run before any getter
 * or setter is used. The typed getters give per-key defaults when nothing is stored. Every setter
 * writes through the one shared editor and commits right away.
 */
package com.lorderel.api.data.JobPost.dataSet;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * 單例模式
 * 在instance方法中將context賦值給mContext，並取得SharedPreferences與Editor
 */
public class UserDefaultSet {
    //Start APP
    public static final String KEY_ACTIVITY_NAME="key_activity_name";
    public static final String KEY_ACTIVITY_EXPAND_DATE="key_activity_expand_date";
    public static final String KEY_IS_FIRST_TO_START_APP="key_is_start_app_first";
    public static final String KEY_IS_APP_VERSION="key_is_app_version";
    public static final String KEY_FREEMYCARD_PERMISSION_NEED_TIMES="key_freemycard_permission_need_times";

    //Remark Content
    public static final String KEY_RECORD_DELIVER_MEMO_NO="key_record_deliver_memo_no";
    public static final String KEY_RECORD_DELIVER_RESUME_GUID="key_record_deliver_resume_guid";
    //Save Data
    public static final String KEY_GET_SEARCH_HISTORY_KEYWORDS_JOB = "key_get_search_history_keywords_job";
    public static final String KEY_GET_SEARCH_HISTORY_KEYWORDS_COMPANY = "key_get_search_history_keywords_company";
    public static final String KEY_IS_JOB_FAVORITE_CHANGED = "key_is_job_favorite_changed";
    public static final String KEY_IS_COMPANY_FAVORITE_CHANGED = "key_is_company_favorite_changed";
    public static final String KEY_RECORD_INDEX_SELECT = "key_record_index_select";
    public static final String KEY_RECORD_SEARCH_TIME = "key_record_search_time";
    public static final String KEY_IS_FIRST_TO_IM_OPTION = "key_is_first_to_im_option";
    public static final String KEY_GET_COMPANY_EMAIL = "key_get_company_email";
    public static final String KEY_CORGI = "key_corgi";

    //是否有绑定外部客服
    public static final String KEY_IS_HAVE_AGENT = "key_is_have_agent";
    //是否有投递过对应的此job
    public static final String KEY_HAS_DELIVERED_RESUME_TO_JOB = "key_has_delivered_resume_to_job";
    // SharedPreferences 檔名
    private final static String NAME = "UserDefaultSet";

    // Context
    private static Context mContext;
    // SharedPreference
    private static SharedPreferences mSharedPreferences;
    // SharedPreferenceEditor
    private static SharedPreferences.Editor mEditor;
    // UserDefaultSet
    private static UserDefaultSet mSet;

    /**
     * 每次呼叫都以傳入的context重新取得SharedPreferences
     */
    public static UserDefaultSet instance(Context context) {
        // setContext runs before the null check, so even the first call has preferences and an
        // editor ready, and each later call swaps in the context it was given.
        setContext(context);
        if (mSet == null) {
            mSet = new UserDefaultSet();
        }
 
        return mSet;
    }

    /**
     * The lint warning is silenced because the editor taken here is committed later, by the put
     * and clean methods.
     */
    @SuppressLint("CommitPrefEdits")
    private static void setContext(Context context) {
        mContext = context;

        mSharedPreferences = mContext.getSharedPreferences(NAME, Context.MODE_PRIVATE);
        mEditor = mSharedPreferences.edit();
    }

    public void cleanData(String dataType) {
        // The key is removed and committed at once, so afterwards every getter returns its default
        // for that key.
        mEditor.remove(dataType).commit();
    }


    /**
     * 取得Data
     */
    public ArrayList<String> getArrayString(String dataType){
        // A key that was never stored reads as an empty string here.
        String listStr = getString(dataType);
        Gson gson = new Gson();
        ArrayList<String> resultList = new ArrayList<String>();

        try {
            // Gson's result replaces the empty list made above; if parsing throws, the exception
            // is printed and that empty list is returned instead.
            resultList = gson.fromJson(listStr, new TypeToken<ArrayList<String>>(){}.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }

        return resultList;
    }

    /**
     * Default return true for some type
     */
    public boolean getBoolean(String dataType) {
        // Two keys read true when never stored: on a fresh install the first-start flag is true
        // until putBoolean(KEY_IS_FIRST_TO_START_APP, false) is called. Every other key reads
        // false.
        switch (dataType) {
            case KEY_IS_FIRST_TO_START_APP:
            case KEY_RECORD_INDEX_SELECT:
                return mSharedPreferences.getBoolean(dataType, true);
            default:
                return mSharedPreferences.getBoolean(dataType, false);
        }
    }

    public int getInt(String dataType) {
        switch (dataType) {
            default:
                // An int that was never stored reads as 0.
                return mSharedPreferences.getInt(dataType, 0);
        }
    }

    public long getLong(String dataType) {
        // A long that was never stored reads as -1, which tells it apart from a stored 0.
        return mSharedPreferences.getLong(dataType,-1);
    }

    public String getString(String dataType) {
        switch (dataType) {
            default:
                return mSharedPreferences.getString(dataType, "");
        }
    }

    /**
     * 存入数据
     */
    public boolean putArrayString(String key, ArrayList<String> data) {
        Gson gson = new Gson();

        // The list is saved as one JSON string under the key and read back by getArrayString; for
        // example, the list a, b is stored as the text ["a","b"].
        return putString(key, gson.toJson(data));
    }

    public boolean putBoolean(String key, boolean data) {
        mEditor.putBoolean(key, data);
        // commit writes synchronously and returns whether the write succeeded; putInt, putLong and
        // putString work the same way.
        return mEditor.commit();
    }

    public boolean putInt(String key, int data) {
        mEditor.putInt(key, data);
        return mEditor.commit();
    }

    public boolean putLong(String key, long data) {
        mEditor.putLong(key, data);
        return mEditor.commit();
    }

    public boolean putString(String key, String data) {
        mEditor.putString(key, data);
        return mEditor.commit();
    }
}
