/*
 * Wraps Android SharedPreferences for the app. Generic typed batch save and load helpers come
 * first; every per-field accessor after them calls those helpers with a fixed file name
 * ("LoginData", "InternalData", "AccountInfo", "MemberVipStatus", "CommunicationOption",
 * "DownloadData" or "SearchCodeRecord") and a one-key array. A string that was never written comes
 * back as the "N/A" sentinel, which each getter turns into an empty string, null or a label such
 * as "noLogin" or "noVip". Objects and downloaded code lists are stored as JSON text and rebuilt
 * with Gson when read. Every method is static, so the preference files are the only shared state,
 * and a getter sees a value only after its matching saver has written the same file and key.
 */
package tw.com.ralderio.onehr1.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.lorderel.api.data.TalentData.CategorysVer;
import com.lorderel.api.data.TalentData.SCodeVer;
import com.lorderel.api.data.TalentData.TypeOutput;
import com.lorderel.api.data.TalentData.search.CategoryOutput;
import com.lorderel.api.data.TalentPost.LoginDataPost;
import com.lorderel.api.data.TalentPost.VipStatusOutput;
import com.lorderel.function.utils.LogInfo;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class SharedPreferencesManager {

    /**
     * Sentinel that loadSP returns for a missing string key or a null Context; getters compare
     * against it to tell "never saved" from a saved value, so a saved literal "N/A" also reads
     * back as unset.
     */
    private static final String DEFAULT = "N/A";
    public static final String TAG = "SPM";

    private static final String [] KEY_ARRAY_VERSION = {"Grade_Ver","Sex_Ver","MailType_Ver","InviteType_Ver","Character1_Ver","Character2_Ver","ExpYearO_Ver","ExpUp_Ver"};


    public SharedPreferencesManager() {
    }

    /********************************************
     * Shared Preferences
     ********************************************/

    public static boolean saveSP(Context context, String name, String[] keys, String[] values) {
        // Puts every keys[i]/values[i] pair into one editor and commits once, so the whole batch
        // is written together; commit() writes synchronously and returns whether it succeeded.
        // values must be at least as long as keys, and any extra values are ignored. A null
        // Context writes nothing and returns false.
        if (context != null) {
            SharedPreferences.Editor editor = context.getSharedPreferences(name, Context.MODE_PRIVATE).edit();
            for (int index = 0; index < keys.length; index++) {
                editor.putString(keys[index], values[index]);
            }
            return editor.commit();
        } else {
            return false;
        }
    }

    /**
     * Same pairing as the String version, but stores ints; a key written here must be read back
     * through loadIntSP, because SharedPreferences keeps the stored type and getString on an int
     * key throws ClassCastException.
     */
    public static boolean saveSP(Context context, String name, String[] keys, int[] values) {
        if (context != null) {
            SharedPreferences.Editor editor = context.getSharedPreferences(name, Context.MODE_PRIVATE).edit();
            for (int index = 0; index < keys.length; index++) {
                editor.putInt(keys[index], values[index]);
            }
            return editor.commit();
        }
        return false;
    }

    /**
     * Long counterpart of saveSP; keys written here, such as "showFieldLong" and "loginTime", are
     * read with loadLongSP.
     */
    public static boolean saveSP(Context context, String name, String[] keys, long[] values) {
        if (context != null) {
            SharedPreferences.Editor editor = context.getSharedPreferences(name, Context.MODE_PRIVATE).edit();
            for (int index = 0; index < keys.length; index++) {
                editor.putLong(keys[index], values[index]);
            }
            return editor.commit();
        }
        return false;
    }

    /**
     * Boolean counterpart of saveSP, used for the "isUserEnabled" switch in the
     * "CommunicationOption" file.
     */
    public static boolean saveSP(Context context, String name, String[] keys, boolean[] values) {
        if (context != null) {
            SharedPreferences.Editor editor = context.getSharedPreferences(name, Context.MODE_PRIVATE).edit();
            for (int index = 0; index < keys.length; index++) {
                editor.putBoolean(keys[index], values[index]);
            }
            return editor.commit();
        }
        return false;
    }

    /**
     * Always returns an array of keys.length and never null. Each slot holds the stored string, or
     * "N/A" when the key is missing or the Context is null. For example, keys
     * {"registrationId","appVersion"} read before any save give {"N/A","N/A"}.
     */
    public static String[] loadSP(Context context, String name, String[] keys) {
        String[] values = new String[keys.length];

        if (context != null) {
            SharedPreferences preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
            for (int index = 0; index < keys.length; index++) {
                values[index] = preferences.getString(keys[index], DEFAULT);
            }
        } else {
            for (int index = 0; index < keys.length; index++) {
                values[index] = DEFAULT;
            }
        }

        return values;
    }

    /**
     * Unlike loadSP, this returns null for a null Context. A missing key reads as 0, so a stored 0
     * and an absent key cannot be told apart.
     */
    public static int[] loadIntSP(Context context, String name, String[] keys) {
        if (context != null) {
            SharedPreferences preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
            int[] values = new int[keys.length];
            for (int index = 0; index < keys.length; index++) {
                values[index] = preferences.getInt(keys[index], 0);
            }
            return values;
        }
        return null;
    }

    /**
     * A missing key reads as 0L; a null Context yields null rather than an array.
     */
    public static long[] loadLongSP(Context context, String name, String[] keys) {
        if (context != null) {
            SharedPreferences preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
            long[] values = new long[keys.length];
            for (int index = 0; index < keys.length; index++) {
                values[index] = preferences.getLong(keys[index], 0l);
            }
            return values;
        }
        return null;
    }

    /**
     * A missing key reads as false; a null Context yields null.
     */
    public static boolean[] loadBoolSP(Context context, String name, String[] keys) {
        if (context != null) {
            SharedPreferences preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
            boolean[] values = new boolean[keys.length];
            for (int index = 0; index < keys.length; index++) {
                values[index] = preferences.getBoolean(keys[index], false);
            }
            return values;
        }
        return null;
    }

    public static void removeSPFile(Context context, String name) {
        if (context != null) {
            SharedPreferences.Editor editor = context.getSharedPreferences(name, Context.MODE_PRIVATE).edit();
            // clear() drops every key in the named file, and apply() only queues the write on
            // disk, so no success flag comes back, unlike the commit() calls in saveSP.
            editor.clear();
            editor.apply();
        }
    }

    /**
     * All keys are removed in one commit, and its result is returned; removing a key that was
     * never stored is not an error.
     */
    public static boolean removeSPKey(Context context, String name, String[] keys) {
        if (context != null) {
            SharedPreferences.Editor editor = context.getSharedPreferences(name, Context.MODE_PRIVATE).edit();
            for (int index = 0; index < keys.length; index++) {
                editor.remove(keys[index]);
            }
            return editor.commit();
        }
        return false;
    }

    /********************************************
     * 使用者登入後儲存  Target File: LoginData
     ********************************************/

    public static void saveUserID(Context context, String value) {
        if (context != null) {
            // The boolean from saveSP is dropped, so a failed commit goes unnoticed by callers.
            saveSP(context, "LoginData", new String[]{"UserId"}, new String[]{value});
        }
    }

    public static String getUserID(Context context) {
        if (context != null) {
            // Returns "" when no user id has been saved.
            String[] result = loadSP(context, "LoginData", new String[]{"UserId"});
            if (result != null && !result[0].equals(DEFAULT)) {
                return result[0];
            }
        }
        return "";
    }

    public static void saveShowFieldPermissionLong(Context context, long value) {
        if (context != null) {
            LogInfo.d(TAG, "saveShowFieldPermissionLong: " + String.valueOf(value));
            // Written as a long, so it must be read through loadLongSP; saveOnLogout resets it to
            // 0.
            saveSP(context, "LoginData", new String[]{"showFieldLong"}, new long[]{value});
        }
    }

    public static long getShowFieldPermissionLong(Context context) {
        if (context != null) {
            // A missing key comes back as 0 from loadLongSP, which is also the logged-out value.
            long[] result = loadLongSP(context, "LoginData", new String[]{"showFieldLong"});
            if (result == null) {
                return 0L;
            } else {
                return result[0];
            }
        }
        return 0L;
    }

    /**
     * The field permission that the login reply carries (LoginDataOutput.getShowField); stored under
     * the same key as saveShowFieldPermissionLong, which is the one the search screens read.
     */
    public static void saveShowFieldPermissionInt(Context context, long value) {
        saveShowFieldPermissionLong(context, value);
    }

    //儲存客服權限
    public static void saveCustomerServicePermissionInt(Context context, int value) {
        // Stored as an int under "customerService" in the "LoginData" file; 0 is both the logout
        // value and the value of a missing key.
        if (context != null) {
            LogInfo.d(TAG, "saveCustomerServicePermissionInt: " + String.valueOf(value));
            saveSP(context, "LoginData", new String[]{"customerService"}, new int[]{value});
        }
    }
    //取得客服權限
    public static int getCustomerServicePermissionInt(Context context) {
        if (context != null) {
            int[] result = loadIntSP(context, "LoginData", new String[]{"customerService"});
            if (result == null) {
                return 0;
            } else {
                return result[0];
            }
        }
        return 0;
    }

    public static void saveGuid(Context context, String value) {
        if (context != null) {
            // The guid lives in "LoginData" next to "UserId"; saveOnLogout does not reset either
            // one.
            saveSP(context, "LoginData", new String[]{"guid"}, new String[]{value});
        }
    }

    public static String getGuid(Context context) {
        if (context != null) {
            String[] result = loadSP(context, "LoginData", new String[]{"guid"});
            if (result != null && !result[0].equals(DEFAULT)) {
                return result[0];
            }
        }
        return "";
    }

    public static void savePerm(Context context, String value) {
        if (context != null) {
            // Logs the permission text before storing it; saveOnLogout writes "" here.
            LogInfo.d(TAG, "savePerm: " + value);
            saveSP(context, "LoginData", new String[]{"perm"}, new String[]{value});
        }
    }

    public static String getPerm(Context context) {
        if (context != null) {
            String[] result = loadSP(context, "LoginData", new String[]{"perm"});
            if (result != null && !result[0].equals(DEFAULT)) {
                return result[0];
            }
        }
        return "";
    }

    public static void saveRecruit(Context context, String value) {
        if (context != null) {
            saveSP(context, "LoginData", new String[]{"recruit"}, new String[]{value});
        }
    }

    public static String getRecruit(Context context) {
        if (context != null) {
            String[] result = loadSP(context, "LoginData", new String[]{"recruit"});
            if (result != null && !result[0].equals(DEFAULT)) {
                return result[0];
            }
        }
        return "";
    }

    public static void saveOrgan(Context context, String value) {
        if (context != null) {
            saveSP(context, "LoginData", new String[]{"organ"}, new String[]{value});
        }
    }

    public static String getOrgan(Context context) {
        if (context != null) {
            String[] result = loadSP(context, "LoginData", new String[]{"organ"});
            if (result != null && !result[0].equals(DEFAULT)) {
                return result[0];
            }
        }
        return "";
    }

    public static void savePassWord(Context context, String value) {
        if (context != null) {
            // Stored as plain text in "LoginData" and left in place by saveOnLogout.
            saveSP(context, "LoginData", new String[]{"PassWord"}, new String[]{value});
        }
    }

    public static String getPassWord(Context context) {
        if (context != null) {
            String[] result = loadSP(context, "LoginData", new String[]{"PassWord"});
            if (result != null && !result[0].equals(DEFAULT)) {
                return result[0];
            }
        }
        return "";
    }

    /********************************************
     * 使用者登入後儲存  Target File: Internal Data
     ********************************************/
    public static void saveLogin(Context context, String value) {
        if (context != null) {
            // Lives in "InternalData", not "LoginData", so clearing one file leaves the other's
            // keys in place.
            saveSP(context, "InternalData", new String[]{"login"}, new String[]{value});
        }
    }

    public static String getLogin(Context context) {
        if (context != null) {
            String[] result = loadSP(context, "InternalData", new String[]{"login"});
            if (result != null && !result[0].equals(DEFAULT)) {
                return result[0];
            }
        }
        // The fallback "noLogin" is the same text saveOnLogout writes, so a logged-out user and a
        // user who never logged in read the same way.
        return "noLogin";
    }

    public static void saveVip(Context context, int vip) {
        if (context != null) {
            String value;
            // Maps the numeric code to the stored label. For example, vip = 2 stores "expire", vip
            // = 6 stores "expireandrenew", and 0, -1 or 7 fall through to "noVip".
            switch (vip) {
                case 1:
                    value = "yesVip";
                    break;
                case 2:
                    value = "expire";
                    break;
                case 3:
                    value = "closedVip";
                    break;
                case 4:
                    value = "freeVip";
                    break;
                case 5:
                    value = "normalORexpire";
                    break;
                case 6:
                    value = "expireandrenew";
                    break;
                default:
                    value = "noVip";
            }

            saveSP(context, "InternalData", new String[]{"vip"}, new String[]{value});
        }
    }

    public static String getVip(Context context) {
        if (context != null) {
            String[] result = loadSP(context, "InternalData", new String[]{"vip"});
            if (result != null && !result[0].equals(DEFAULT)) {
                return result[0];
            }
        }
        // An unset value reads as "noVip", the same label the default branch of saveVip writes.
        return "noVip";
    }

    public static void saveAdmin(Context context, String value) {
        if (context != null) {
            saveSP(context, "InternalData", new String[]{"admin"}, new String[]{value});
        }
    }

    public static String getAdmin(Context context) {
        if (context != null) {
            String[] result = loadSP(context, "InternalData", new String[]{"admin"});
            if (result != null && !result[0].equals(DEFAULT)) {
                return result[0];
            }
        }
        // The fallback matches the "noAdmin" that saveOnLogout writes.
        return "noAdmin";
    }

    public static void saveCheckBox(Context context, String value) {
        if (context != null) {
            saveSP(context, "InternalData", new String[]{"checkBox"}, new String[]{value});
        }
    }

    public static String getCheckBox(Context context) {
        if (context != null) {
            String[] result = loadSP(context, "InternalData", new String[]{"checkBox"});
            if (result != null && !result[0].equals(DEFAULT)) {
                return result[0];
            }
        }
        // Returns "noCheck" when the checkbox state was never saved.
        return "noCheck";
    }

    /********************************************
     * 使用者登出後重設登入狀態
     ********************************************/
    public static void saveOnLogout(Context context) {
        // Resets the login flag, VIP label, admin flag, permission text, customer-service flag and
        // field permission, each in its own commit, so an interruption can leave some of them
        // reset and others not. UserId, guid, recruit, organ and PassWord in "LoginData", and
        // everything in "AccountInfo", are left as they are; clearAccountInfo must be called
        // separately for the latter.
        if (context != null) {
            saveLogin(context, "noLogin");
            // -1 matches no case in saveVip, so the default branch stores "noVip".
            saveVip(context, -1);
            saveAdmin(context, "noAdmin");
            savePerm(context, "");
            saveCustomerServicePermissionInt(context, 0);
            saveShowFieldPermissionLong(context, 0L);
        }
    }


    /********************************************
     * 使用者登入後儲存  Target File: 帳號資料
     ********************************************/

    public static void clearAccountInfo(Context context) {
        if (context != null) {
            // Wipes every key in "AccountInfo" (fax, phone, mobile, logo, organ numbers, VIP
            // status text and so on) with an asynchronous apply.
            context.getSharedPreferences("AccountInfo", Context.MODE_PRIVATE).edit().clear().apply();
        }
    }

    public static void saveFax1(Context context, String value) {
        if (context != null) {
            saveSP(context, "AccountInfo", new String[]{"companyFax1"}, new String[]{value});
        }
    }

    public static String getFax1(Context context) {
        if (context != null) {
            String[] result = loadSP(context, "AccountInfo", new String[]{"companyFax1"});
            // The extra isEmpty test makes an unset value and a saved empty string both return "".
            if (result != null && !result[0].equals(DEFAULT) && !TextUtils.isEmpty(result[0])) {
                return result[0];
            }
        }
        return "";
    }

    public static void saveFax2(Context context, String value) {
        if (context != null) {
            saveSP(context, "AccountInfo", new String[]{"companyFax2"}, new String[]{value});
        }
    }

    public static String getFax2(Context context) {
        if (context != null) {
            String[] result = loadSP(context, "AccountInfo", new String[]{"companyFax2"});
            if (result != null && !result[0].equals(DEFAULT) && !TextUtils.isEmpty(result[0])) {
                return result[0];
            }
        }
        return "";
    }

    public static void saveOrganUserNo(Context context, int value) {
        if (context != null) {
            saveSP(context, "AccountInfo", new String[]{"organUserNo"}, new int[]{value});
        }
    }

    public static int getOrganUserNo(Context context) {
        if (context != null) {
            // A missing key reads as 0 from loadIntSP, so 0 is the "no value" result.
            int[] result = loadIntSP(context, "AccountInfo", new String[]{"organUserNo"});
            if (result == null) {
                return 0;
            } else {
                return result[0];
            }
        }
        return 0;
    }

    public static void saveOrganNo(Context context, int value) {
        if (context != null) {
            saveSP(context, "AccountInfo", new String[]{"organNo"}, new int[]{value});
        }
    }

    public static int getOrganNo(Context context) {
        if (context != null) {
            int[] result = loadIntSP(context, "AccountInfo", new String[]{"organNo"});
            if (result == null) {
                return 0;
            } else {
                return result[0];
            }
        }
        return 0;
    }

    public static void saveAccountOrgan(Context context, String value) {
        if (context != null) {
            saveSP(context, "AccountInfo", new String[]{"accountOrgan"}, new String[]{value});
        }
    }

    public static String getAccountOrgan(Context context) {
        if (context != null) {
            String[] result = loadSP(context, "AccountInfo", new String[]{"accountOrgan"});
            if (result != null && !result[0].equals(DEFAULT)) {
                return result[0];
            }
        }
        return "";

    }

    public static void saveOrganLogoUrl(Context context, String value) {
        if (context != null) {
            saveSP(context, "AccountInfo", new String[]{"companyLogoUrl"}, new String[]{value});
        }
    }

    public static String getOrganLogoUrl(Context context) {
        if (context != null) {
            String[] result = loadSP(context, "AccountInfo", new String[]{"companyLogoUrl"});
            // Gives "" when the logo address is unset or empty, so callers can test a single empty
            // case.
            if (result != null && !result[0].equals(DEFAULT) && !TextUtils.isEmpty(result[0])) {
                return result[0];
            }
        }
        return "";
    }

    public static void saveMobile(Context context, String value) {
        if (context != null) {
            saveSP(context, "AccountInfo", new String[]{"companyMobile"}, new String[]{value});
        }
    }

    public static String getMobile(Context context) {
        if (context != null) {
            String[] result = loadSP(context, "AccountInfo", new String[]{"companyMobile"});
            if (result != null && !result[0].equals(DEFAULT) && !TextUtils.isEmpty(result[0])) {
                return result[0];
            }
        }
        return "";
    }

    public static void saveTel1(Context context, String value) {
        if (context != null) {
            saveSP(context, "AccountInfo", new String[]{"companyTel1"}, new String[]{value});
        }
    }

    public static String getTel1(Context context) {
        // This getter does its own null-Context check through loadSP, which returns "N/A" for a
        // null Context, so the result is still "".
        String[] result = loadSP(context, "AccountInfo", new String[]{"companyTel1"});
        if (result != null && !result[0].equals(DEFAULT) && !TextUtils.isEmpty(result[0])) {
            return result[0];
        }
        return "";
    }

    public static void saveTel2(Context context, String value) {
        if (context != null) {
            saveSP(context, "AccountInfo", new String[]{"companyTel2"}, new String[]{value});
        }
    }

    public static String getTel2(Context context) {
        if (context != null) {
            String[] result = loadSP(context, "AccountInfo", new String[]{"companyTel2"});
            if (result != null && !result[0].equals(DEFAULT) && !TextUtils.isEmpty(result[0])) {
                return result[0];
            }
        }
        return "";
    }

    public static void saveTel3(Context context, String value) {
        if (context != null) {
            saveSP(context, "AccountInfo", new String[]{"companyTel3"}, new String[]{value});
        }
    }

    public static String getTel3(Context context) {
        if (context != null) {
            String[] result = loadSP(context, "AccountInfo", new String[]{"companyTel3"});
            if (result != null && !result[0].equals(DEFAULT) && !TextUtils.isEmpty(result[0])) {
                return result[0];
            }
        }
        return "";
    }

    public static void saveContectEmail(Context context, String value) {
        if (context != null) {
            saveSP(context, "AccountInfo", new String[]{"ContectEmail"}, new String[]{value});
        }
    }

    public static String getContectEmail(Context context) {
        if (context != null) {
            String[] result = loadSP(context, "AccountInfo", new String[]{"ContectEmail"});
            // Unlike most "AccountInfo" getters there is no isEmpty test, but a saved empty string
            // still comes back as "".
            if (result != null && !result[0].equals(DEFAULT)) {
                return result[0];
            }
        }
        return "";
    }

    public static void saveContactPersonName(Context context, String value) {
        if (context != null) {
            saveSP(context, "AccountInfo", new String[]{"contactPersonName"}, new String[]{value});
        }
    }

    public static String getContactPersonName(Context context) {
        if (context != null) {
            String[] result = loadSP(context, "AccountInfo", new String[]{"contactPersonName"});
            if (result != null && !result[0].equals(DEFAULT) && !TextUtils.isEmpty(result[0])) {
                return result[0];
            }
        }
        return "";
    }

    public static void saveVIPStatusInfo(Context context, String value) {
        if (context != null) {
            // The VIP status is held in three separate places: this text under "vipStatus" in
            // "AccountInfo", the label under "vip" in "InternalData", and the Gson copy in
            // "MemberVipStatus"; each has its own saver.
            saveSP(context, "AccountInfo", new String[]{"vipStatus"}, new String[]{value});
        }
    }

    public static String getVIPStatusInfo(Context context) {
        if (context != null) {
            String[] result = loadSP(context, "AccountInfo", new String[]{"vipStatus"});
            if (result != null && !result[0].equals(DEFAULT) && !TextUtils.isEmpty(result[0])) {
                return result[0];
            }
        }
        return "";
    }

    public static void saveCloseVIPCanUse(Context context, int value) {
        if (context != null) {
            // Stored as an int, so reads must go through loadIntSP; 0 means unset.
            saveSP(context, "AccountInfo", new String[]{"closeVipCanUse"}, new int[]{value});
        }
    }

    public static int getCloseVIPCanUse(Context context) {
        if (context != null) {
            int[] result = loadIntSP(context, "AccountInfo", new String[]{"closeVipCanUse"});
            if (result == null) {
                return 0;
            } else {
                return result[0];
            }
        }
        return 0;
    }
    public static void saveoUserNo(Context context,int value) {
        if (context != null) {
            // Int key "oUserNo" in "AccountInfo"; clearAccountInfo removes it together with the
            // other account fields.
            saveSP(context, "AccountInfo", new String[]{"oUserNo"}, new int[]{value});
        }
    }

    public static int getoUserNo(Context context) {
        if (context != null) {
            int[] result = loadIntSP(context, "AccountInfo", new String[]{"oUserNo"});
            if (result == null) {
                return 0;
            } else {
                return result[0];
            }
        }
        return 0;
    }
    /********************************************
     * 使用者登入後儲存  Target File: 會員 vip 相關
     ********************************************/

    public static void saveMemberVipStatus(Context context, VipStatusOutput record) {
        if (context != null) {
            Gson gson = new Gson();
            // Serializes the whole record to JSON in its own "MemberVipStatus" file; Gson turns a
            // null record into the text "null", which getMemberVipStatus parses back to null.
            saveSP(context, "MemberVipStatus", new String[]{"vipStatus"}, new String[]{gson.toJson(record)});
        }
    }

    public static VipStatusOutput getMemberVipStatus(Context context) {
        if (context != null) {
            String[] result;
            Gson gson = new Gson();
            result = loadSP(context, "MemberVipStatus", new String[]{"vipStatus"});
            if (result != null && !result[0].equals(DEFAULT)) {
                try {
                    // A parse failure is caught and printed, so null means either never saved or
                    // unreadable.
                    return gson.fromJson(result[0], VipStatusOutput.class);
                } catch (Exception e) {
                    e.printStackTrace();
                    return null;
                }
            }
        }
        return null;
    }


    // 是否需要回覆
    public static void saveIsNeedReply(Context context, boolean isNeedReply) {
        if (context != null) {
            // Kept as the text "yes" or "no" rather than as a boolean key.
            String value = (isNeedReply) ? "yes" : "no";
            saveSP(context, "InternalData", new String[]{"mailReply"}, new String[]{value});
        }
    }

    public static boolean isNeedReply(Context context) {
        if (context != null) {
            String result = loadSP(context, "InternalData", new String[]{"mailReply"})[0];
            // String.matches treats the stored value as a regex tested against "yes": a stored
            // "yes" gives true, while "no" or the unset "N/A" gives false.
            return "yes".matches(result);
        }
        return false;
    }

    // LoginDataPost
    public static void saveLoginDataPost(Context context, LoginDataPost value) {
        if (context != null) {
            Gson gson = new Gson();
            // The login request object is kept as Gson JSON in "InternalData" and rebuilt by
            // getLoginDataPost.
            saveSP(context, "InternalData", new String[]{"loginDataPost"}, new String[]{gson.toJson(value)});
        }
    }

    public static LoginDataPost getLoginDataPost(Context context) {
        if (context != null) {
            String[] result;
            Gson gson = new Gson();
            result = loadSP(context, "InternalData", new String[]{"loginDataPost"});
            if (result != null && !result[0].equals(DEFAULT)) {
                try {
                    // Malformed JSON is caught here, and null is returned in the same way as for a
                    // missing value.
                    return gson.fromJson(result[0], LoginDataPost.class);
                } catch (Exception e) {
                    e.printStackTrace();
                    return null;
                }
            }
        }
        return null;
    }

    public static void saveLoginPostEncryptString(Context context, String value){
        // There is no Context check here; saveSP itself returns false and writes nothing for a
        // null Context.
        saveSP(context, "InternalData", new String[]{"loginPostEncryptString"}, new String[]{value});
    }

    public static String getLoginPostEncryptString(Context context){
        if (context != null) {
            // loadSP always returns an array, so index 0 can be read without a null check.
            String result = loadSP(context, "InternalData", new String[]{"loginPostEncryptString"})[0];
            if(result.equals(DEFAULT)){
                return "";
            }else{
                return result;
            }
        }
        return "";
    }

    // 登入時間
    public static void saveLoginTime(Context context, Long loginTime) {
        if (context != null) {
            // The Long parameter is unboxed into the long array, so passing null throws a
            // NullPointerException here.
            saveSP(context, "InternalData", new String[]{"loginTime"}, new long[]{loginTime});
        }
    }

    public static Long getLoginTime(Context context) {
        if (context != null) {
            long[] result = loadLongSP(context, "InternalData", new String[]{"loginTime"});
            // 0 stands for "never saved" because loadLongSP returns 0 for a missing key; the boxed
            // result is never null.
            if (result != null && result[0] != 0l) {
                return result[0];
            }
        }
        return 0l;
    }

    // brand and Model
    public static void saveBrandAndModel(Context context, String brandAndModel) {
        if (context != null) {
            saveSP(context, "InternalData", new String[]{"brandAndModel"}, new String[]{brandAndModel});
        }
    }

    public static String getBrandAndModel(Context context) {
        if (context != null) {
            // "N/A" becomes "", so callers see "" both when nothing was saved and when an empty
            // string was saved.
            String result = loadSP(context, "InternalData", new String[]{"brandAndModel"})[0];

            if (result.equals(DEFAULT)) {
                return "";
            } else {
                return result;
            }
        }

        return "";
    }

    //PlatForm Version
    public static void savePlatFormVersion(Context context, String platFormVersion) {
        if (context != null) {
            saveSP(context, "InternalData", new String[]{"platFormVersion"}, new String[]{platFormVersion});
        }
    }

    public static String getPlatFormVersion(Context context) {
        if (context != null) {
            String result = loadSP(context, "InternalData", new String[]{"platFormVersion"})[0];
            if (result.equals(DEFAULT)) {
                return "";
            } else {
                return result;
            }
        }
        return "";
    }

    // deviceId
    public static void saveDeviceId(Context context, String deviceId) {
        if (context != null) {
            saveSP(context, "InternalData", new String[]{"deviceId"}, new String[]{deviceId});
        }
    }

    public static String getDeviceId(Context context) {
        if (context != null) {
            // The device id is returned as saved; "" means it was never saved or the Context was
            // null.
            String result = loadSP(context, "InternalData", new String[]{"deviceId"})[0];
            if (result.equals(DEFAULT)) {
                return "";
            } else {
                return result;
            }
        }
        return "";
    }

    /********************************************
     * 推播相關設定  Target File: Internal Data
     ********************************************/

    //RegistrationId
    public static void saveRegistrationId(Context context,String registrationId){
        if (context != null) {

            // The registration id is stored together with the current app version from
            // Utils.getAppVersion, in one commit, so both keys are always written together.
            String[] registrationIdInfo = {registrationId, Integer.toString(Utils.getAppVersion(context))};

            saveSP(context,"InternalData",new String[]{"registrationId","appVersion"},registrationIdInfo);
        }
    }

    public static String getRegistrationId(Context context){
        if(context != null){
            // Both keys are loaded, but only index 0, the registration id, is returned.
            String[] result = loadSP(context,"InternalData",new String[]{"registrationId","appVersion"});
            if(result !=null && result[0].equals(DEFAULT)){
                return "";
            }else{
                return result[0];
            }
        }
        return "";
    }



    /************************************************
     * 推播設定
     ************************************************/
    public static void saveCommunicationOption(Context context, boolean value) {
        if (context != null) {
            // The push switch sits alone in the "CommunicationOption" file, so clearing the other
            // files does not change it.
            saveSP(context, "CommunicationOption",
                    new String[]{"isUserEnabled"},
                    new boolean[]{value});
        }

    }

    public static boolean getCommunicationOption(Context context) {
        if (context != null) {
            boolean[] result = loadBoolSP(context, "CommunicationOption",
                    new String[]{"isUserEnabled"});
            // loadBoolSP returns false for a missing key, so an unsaved switch reads as off.
            if (result != null && result.length > 0) {
                return result[0];
            }
        }
        return false;
    }

    /********************************************
     * 下載資料 儲存相關  ---- 底下有些舊方法會沿用之 所以 Target 請直接看File Name 標籤
     ********************************************/
    /********************************************
     * 下載資料 儲存相關  Target File: DownloadData
     ********************************************/

    // 互動類別一(性別)
    public static void saveGeneralTypeSex(Context context, String sex) {
        if (context != null) {
            // The sex category is saved as raw JSON text and parsed only when
            // getGeneralTypeSexTypeOutput reads it.
            saveSP(context, "DownloadData", new String[]{"categorysSex"}, new String[]{sex});
        }
    }

    public static TypeOutput getGeneralTypeSexTypeOutput(Context context) {
        if (context != null) {
            String[] result = loadSP(context, "DownloadData", new String[]{"categorysSex"});
            // matches(DEFAULT) acts like equals here, because "N/A" has no regex metacharacters.
            // Utils.isStringEmpty also rules out an empty value. Gson parse errors are not caught,
            // unlike in getMemberVipStatus, so malformed JSON reaches the caller as an exception.
            if (result != null && !result[0].matches(DEFAULT) && !Utils.isStringEmpty(result[0])) {
                Gson gson = new Gson();
                Type type = new TypeToken<TypeOutput>() {
                }.getType();
                return gson.fromJson(result[0], type);
            }
        }
        return null;
    }

    // 互動類別二(信箱)
    public static void saveGeneralTypeMailType(Context context, String mailType) {
        if (context != null) {
            saveSP(context, "DownloadData", new String[]{"categorysMailType"}, new String[]{mailType});
        }
    }

    public static String getCategorysMailTypeJson(Context context) {
        if (context != null) {
            // Returns the raw JSON, or "" when unset; note that the invite-type getter below
            // returns null instead.
            String[] result = loadSP(context, "DownloadData", new String[]{"categorysMailType"});
            if (result != null && !result[0].equals(DEFAULT)) {
                return result[0];
            }
        }
        return "";
    }

    public static void saveGeneralTypeInviteType(Context context, String inviteType) {
        if (context != null) {
            saveSP(context, "DownloadData", new String[]{"categorysInviteType"}, new String[]{inviteType});
        }
    }

    public static String getCategorysInviteTypeJson(Context context) {
        if (context != null) {
            String[] result = loadSP(context, "DownloadData", new String[]{"categorysInviteType"});
            if (result != null && !result[0].equals(DEFAULT)) {
                return result[0];
            }
        }
        // Unlike getCategorysMailTypeJson, an unset value gives null here, so callers must check
        // for null.
        return null;
    }


    public static void saveGeneralTypeGrade(Context context, String grade) {
        if (context != null) {
            // The key "categorysGrade" is read back only by getGeneralTypeGradeTypeOutput, which
            // parses it into a TypeOutput.
            saveSP(context, "DownloadData", new String[]{"categorysGrade"}, new String[]{grade});
        }
    }

    public static void saveGeneralTypeGardenType(Context context, String gardentype) {
        if (context != null) {
            saveSP(context, "DownloadData", new String[]{"categorysGardenType"}, new String[]{gardentype});
        }
    }

    /**
     * Raw-JSON view of "categorysGardenType"; getCategorysGardenTypeOutput reads the same key and
     * parses it.
     */
    public static String getCategorysGardenTypeJson(Context context) {
        if (context != null) {
            String[] result = loadSP(context, "DownloadData", new String[]{"categorysGardenType"});
            if (result != null && !result[0].equals(DEFAULT)) {
                return result[0];
            }
        }
        return null;
    }

    public static TypeOutput getCategorysGardenTypeOutput(Context context) {
        if (context != null) {
            String[] result = loadSP(context, "DownloadData", new String[]{"categorysGardenType"});
            // Returns null when the key is unset or empty; otherwise the stored JSON must parse as
            // a TypeOutput.
            if (result != null && !result[0].matches(DEFAULT) && !Utils.isStringEmpty(result[0])) {
                Gson gson = new Gson();
                Type type = new TypeToken<TypeOutput>() {
                }.getType();
                return gson.fromJson(result[0], type);
            }
        }
        return null;
    }

    public static void saveGeneralTypeGradeUpForSearchType(Context context, String grade) {
        if (context != null) {
            saveSP(context, "DownloadData", new String[]{"categorysGradeUpForSearchType"}, new String[]{grade});
        }
    }

    /**
     * The same key as getGeneralTypeGradeUpForSearchOutput, returned unparsed, with null when
     * unset.
     */
    public static String getCategoryGradeUpForSearchTypeJson(Context context) {
        if (context != null) {
            String[] result = loadSP(context, "DownloadData", new String[]{"categorysGradeUpForSearchType"});
            if (result != null && !result[0].equals(DEFAULT)) {
                return result[0];
            }
        }
        return null;
    }

    public static TypeOutput getGeneralTypeGradeUpForSearchOutput(Context context) {
        if (context != null) {
            String[] result = loadSP(context, "DownloadData", new String[]{"categorysGradeUpForSearchType"});
            if (result != null && !result[0].matches(DEFAULT) && !Utils.isStringEmpty(result[0])) {
                Gson gson = new Gson();
                Type type = new TypeToken<TypeOutput>() {
                }.getType();
                return gson.fromJson(result[0], type);
            }
        }
        return null;
    }


    public static void saveGeneralTypeGradeForEmployeeType(Context context, String data) {
        if (context != null) {
            // Only the raw JSON getter below reads this key; no parsed TypeOutput getter uses it.
            saveSP(context, "DownloadData", new String[]{"categorysGradeForEmployeeType"}, new String[]{data});
        }
    }

    public static String getCategorysGradeForEmployeeTypeJson(Context context) {
        if (context != null) {
            String[] result = loadSP(context, "DownloadData", new String[]{"categorysGradeForEmployeeType"});
            if (result != null && !result[0].equals(DEFAULT)) {
                return result[0];
            }
        }
        return null;
    }

    public static TypeOutput getGeneralTypeGradeTypeOutput(Context context) {
        if (context != null) {
            String[] result = loadSP(context, "DownloadData", new String[]{"categorysGrade"});
            // Parses the "categorysGrade" text written by saveGeneralTypeGrade; unset or empty
            // gives null.
            if (result != null && !result[0].matches(DEFAULT) && !Utils.isStringEmpty(result[0])) {
                Gson gson = new Gson();
                Type type = new TypeToken<TypeOutput>() {
                }.getType();
                return gson.fromJson(result[0], type);
            }
        }
        return null;
    }

    public static void saveGeneralTypeIdentity(Context context, String data) {
        if (context != null) {
            // Identity categories share the "DownloadData" file with the other downloaded lists,
            // each under its own key.
            saveSP(context, "DownloadData", new String[]{"categoryIdentity"}, new String[]{data});
        }
    }

    public static TypeOutput getCategoryIdentity(Context context) {
        if (context != null) {
            String[] result = loadSP(context, "DownloadData", new String[]{"categoryIdentity"});
            if (result != null && !result[0].matches(DEFAULT) && !Utils.isStringEmpty(result[0])) {
                Gson gson = new Gson();
                Type type = new TypeToken<TypeOutput>() {
                }.getType();
                return gson.fromJson(result[0], type);
            }
        }
        return null;
    }

    public static void saveGeneralTypeStudentIdentity(Context context, String data) {
        if (context != null) {
            saveSP(context, "DownloadData", new String[]{"categoryStudentIdentity"}, new String[]{data});
        }
    }


    public static TypeOutput getCategoryStudentIdentity(Context context) {
        if (context != null) {
            String[] result = loadSP(context, "DownloadData", new String[]{"categoryStudentIdentity"});
            // Same parse rule as the other TypeOutput getters: null for "N/A" or empty, otherwise
            // Gson output.
            if (result != null && !result[0].matches(DEFAULT) && !Utils.isStringEmpty(result[0])) {
                Gson gson = new Gson();
                Type type = new TypeToken<TypeOutput>() {
                }.getType();
                return gson.fromJson(result[0], type);
            }
        }
        return null;
    }

    public static void saveGeneralTypeCategorysRecord(Context context, String data) {
        if (context != null) {
            saveSP(context, "DownloadData", new String[]{"categorysRecordType"}, new String[]{data});
        }
    }

    public static String getCategorysRecordTypeJson(Context context) {
        if (context != null) {
            String[] result = loadSP(context, "DownloadData", new String[]{"categorysRecordType"});
            // The raw record-type JSON, with "" when unset; getGeneralTypeCategoryTypeOutput reads
            // the same key.
            if (result != null && !result[0].equals(DEFAULT)) {
                return result[0];
            }
        }
        return "";
    }

    public static TypeOutput getGeneralTypeCategoryTypeOutput(Context context) {
        if (context != null) {
            String[] result = loadSP(context, "DownloadData", new String[]{"categorysRecordType"});
            if (result != null && !result[0].matches(DEFAULT) && !Utils.isStringEmpty(result[0])) {
                Gson gson = new Gson();
                Type type = new TypeToken<TypeOutput>() {
                }.getType();
                return gson.fromJson(result[0], type);
            }
        }
        return null;
    }

    public static void saveGeneralVersion(Context context, CategorysVer mCategorysVer) {
        if (context != null) {
            Gson gson = new Gson();
            // The version object is kept as JSON and logged in full before it is saved.
            String value = gson.toJson(mCategorysVer);
            LogInfo.d(TAG,"save generalVersion => " + value);
            saveSP(context, "DownloadData", new String[]{"generalVersion"}, new String[]{value});
        }
    }

    public static CategorysVer getGeneralVersion(Context context) {
        if (context != null) {
            String[] result = loadSP(context, "DownloadData", new String[]{"generalVersion"});
            if (result != null) {
                String value = result[0];
                LogInfo.d(TAG,"get generalVersion => " + value);
                // "N/A" or an empty value gives null, which tells the caller that no version set
                // has been stored yet.
                if (!value.matches(DEFAULT) && !Utils.isStringEmpty(value)) {
                    Gson gson = new Gson();
                    Type type = new TypeToken<CategorysVer>() {
                    }.getType();
                    return gson.fromJson(value, type);
                }
            }
        }
        return null;
    }

    //以下新API 與code的儲存

    public static void saveSpecialVersion(Context mContext, SCodeVer mCodeVer) {
        if (mContext != null) {
            Gson gson = new Gson();
            // The SCodeVer object is stored as JSON under "specialVersion", next to
            // "generalVersion" in the same file.
            String value = gson.toJson(mCodeVer);
            LogInfo.d(TAG,"save specialVersion => " + value);
            saveSP(mContext, "DownloadData", new String[]{"specialVersion"}, new String[]{value});
        }
    }

    public static SCodeVer getSpecialVersion(Context mContext) {
        if (mContext != null) {
            String[] result = loadSP(mContext, "DownloadData", new String[]{"specialVersion"});
            if (result != null) {
                String value = result[0];
                LogInfo.d(TAG,"get specialVersion => " + value);
                // Same rule as getGeneralVersion: null when unset or empty, otherwise the parsed
                // SCodeVer.
                if (!value.matches(DEFAULT) && !Utils.isStringEmpty(value)) {
                    Gson gson = new Gson();
                    Type type = new TypeToken<SCodeVer>() {
                    }.getType();
                    return gson.fromJson(value, type);
                }
            }
        }
        return null;
    }

    public static void saveTypeCategorysRecordForGeneral(Context mContext, String value) {
        if (mContext != null) {
            // Record types for the general set are kept under their own key, apart from
            // "categorysRecordType".
            saveSP(mContext, "DownloadData", new String[]{"categorysRecordTypeforGeneral"}, new String[]{value});
        }
    }

    public static String getTypeCategorysRecordForGeneral(Context mContext) {
        if (mContext != null) {
            String[] result = loadSP(mContext, "DownloadData", new String[]{"categorysRecordTypeforGeneral"});
            if (result != null && !result[0].equals(DEFAULT)) {
                return result[0];
            }
        }
        return "";
    }

    public static TypeOutput getTypeCategoryTypeOutputForGeneral(Context mContext) {
        if (mContext != null) {
            String[] result = loadSP(mContext, "DownloadData", new String[]{"categorysRecordTypeforGeneral"});
            // Reads the key written by saveTypeCategorysRecordForGeneral and parses it as a
            // TypeOutput.
            if (result != null && !result[0].matches(DEFAULT) && !Utils.isStringEmpty(result[0])) {
                Gson gson = new Gson();
                Type type = new TypeToken<TypeOutput>() {
                }.getType();
                return gson.fromJson(result[0], type);
            }
        }
        return null;
    }

    public static void saveTypeCategorysRecordforSpecial(Context mContext, String value) {
        if (mContext != null) {
            // This key is only ever returned as raw JSON, through
            // getTypeCategorysRecordForSpecial.
            saveSP(mContext, "DownloadData", new String[]{"categorysRecordTypeforSpecial"}, new String[]{value});
        }
    }

    public static String getTypeCategorysRecordForSpecial(Context mContext) {
        if (mContext != null) {
            String[] result = loadSP(mContext, "DownloadData", new String[]{"categorysRecordTypeforSpecial"});
            if (result != null && !result[0].equals(DEFAULT)) {
                return result[0];
            }
        }
        return "";
    }

    public static void saveSpecialTypeCityAll(Context mContext, String value) {
        if (mContext != null) {
            // The full city list is stored under "codeCityAll", separate from "codeCity" and
            // "codeCityForVerifyCompany".
            saveSP(mContext, "DownloadData", new String[]{"codeCityAll"}, new String[]{value});
        }
    }

    public static CategoryOutput getTCodeCityEntityAll(Context mContext) {
        if (mContext != null) {
            String[] result = loadSP(mContext, "DownloadData", new String[]{"codeCityAll"});
            // An empty value is tested before the sentinel; both give null instead of a parse
            // attempt.
            if (result != null && !TextUtils.isEmpty(result[0]) && !result[0].equals(DEFAULT)) {
                Gson gson = new Gson();
                Type type = new TypeToken<CategoryOutput>() {
                }.getType();
                return gson.fromJson(result[0], type);
            }
        }
        return null;

    }


    public static void saveSpecialTypeCityForNormal(Context mContext, String value) {
        if (mContext != null) {
            // Writes "codeCity", the list that getTCodeCityEntityForNormal parses.
            saveSP(mContext, "DownloadData", new String[]{"codeCity"}, new String[]{value});
        }
    }

    /**
     * Called only from getTCodeCityEntity in this class; it parses "codeCityForVerifyCompany"
     * after checking only for the "N/A" sentinel.
     */
    private static CategoryOutput getTCodeCityEntityForVerifyCompany(Context mContext) {
        if (mContext != null) {
            String[] result = loadSP(mContext, "DownloadData", new String[]{"codeCityForVerifyCompany"});
            if (result != null && !result[0].equals(DEFAULT)) {
                Gson gson = new Gson();
                Type type = new TypeToken<CategoryOutput>() {
                }.getType();
                return gson.fromJson(result[0], type);
            }
        }
        return null;
    }

    public static void saveCodeCityJsonForVerifyCompany(Context mContext, String value) {
        if (mContext != null) {
            // Written here and read by getTCodeCityEntityForVerifyCompany when getTCodeCityEntity
            // picks the verify-company list.
            saveSP(mContext, "DownloadData", new String[]{"codeCityForVerifyCompany"}, new String[]{value});
        }
    }

    public static void saveSpecialTypeCodeTrade(Context mContext, String value) {
        if (mContext != null) {
            // Each code list (trade, major, and the PT, ST, HL and NM duty lists) is saved as raw
            // JSON under its own key and parsed by the matching get...Entity method further down.
            saveSP(mContext, "DownloadData", new String[]{"codeTrade"}, new String[]{value});
        }
    }

    public static void saveSpecialTypeMajor(Context mContext, String value) {
        if (mContext != null) {
            saveSP(mContext, "DownloadData", new String[]{"codeMajor"}, new String[]{value});
        }
    }

    public static void saveSpecialTypeDutyPTJson(Context mContext, String value) {
        if (mContext != null) {
            saveSP(mContext, "DownloadData", new String[]{"codeDutyPT"}, new String[]{value});
        }
    }

    public static void saveSpecialTypeDutySTJson(Context mContext, String value) {
        if (mContext != null) {
            saveSP(mContext, "DownloadData", new String[]{"codeDutyST"}, new String[]{value});
        }
    }

    public static void saveSpecialTypeDutyHLJson(Context mContext, String value) {
        if (mContext != null) {
            saveSP(mContext, "DownloadData", new String[]{"codeDutyHL"}, new String[]{value});
        }
    }

    public static void saveSpecialTypeDutyNMJson(Context mContext, String value) {
        if (mContext != null) {
            saveSP(mContext, "DownloadData", new String[]{"codeDutyNM"}, new String[]{value});
        }
    }

    public static CategoryOutput getCodeDutyEntityForVerifyCompany(Context mContext) {
        if (mContext != null) {
            String[] result = loadSP(mContext, "DownloadData", new String[]{"codeDutyForVerifyCompany"});
            // Null when "codeDutyForVerifyCompany" is unset or empty; otherwise the stored JSON
            // parsed as a CategoryOutput.
            if (result != null && !result[0].matches(DEFAULT) && !Utils.isStringEmpty(result[0])) {
                Gson gson = new Gson();
                Type type = new TypeToken<CategoryOutput>() {
                }.getType();
                return gson.fromJson(result[0], type);
            }
        }
        return null;
    }

    public static void saveCodeDutyJsonForVerifyCompany(Context mContext, String value) {
        if (mContext != null) {
            saveSP(mContext, "DownloadData", new String[]{"codeDutyForVerifyCompany"}, new String[]{value});
        }
    }


    public static void saveSearchCodeRecordJsonArray(Context context, String value) {
        if (context != null) {
            // The search record list lives in its own "SearchCodeRecord" file, so removeSPFile on
            // "DownloadData" leaves it in place.
            saveSP(context, "SearchCodeRecord", new String[]{"searchCodeRecordJsonArray"}, new String[]{value});
        }
    }

    public static String getSearchCodeRecordJsonArray(Context context) {
        if (context != null) {
            // Returns the stored JSON array text as is, or "" when nothing has been saved.
            String[] result = loadSP(context, "SearchCodeRecord", new String[]{"searchCodeRecordJsonArray"});
            if (result != null && !result[0].equals(DEFAULT)) {
                return result[0];
            }
        }
        return "";
    }

    public static CategoryOutput getCodeMajorEntity(Context context) {
        if (context != null) {
            // Parses the "codeMajor" text from saveSpecialTypeMajor; unset or empty gives null.
            String[] result = loadSP(context, "DownloadData", new String[]{"codeMajor"});
            if (result != null && !result[0].matches(DEFAULT) && !Utils.isStringEmpty(result[0])) {
                Gson gson = new Gson();
                Type type = new TypeToken<CategoryOutput>() {
                }.getType();
                return gson.fromJson(result[0], type);
            }
        }
        return null;
    }

    public static CategoryOutput getTCodeCityEntity(Context context) {
        // The normal "codeCity" list is used only when both isMonthEmp() and isHighRiskCity() are
        // false. For example, isMonthEmp() true with isHighRiskCity() false selects the
        // "codeCityForVerifyCompany" list. Context is checked inside each branch, not here.
        if (!HROnePermissionsManager.getInstance().isMonthEmp() && !HROnePermissionsManager.getInstance().isHighRiskCity()) {
            return getTCodeCityEntityForNormal(context);
        } else {
            return getTCodeCityEntityForVerifyCompany(context);
        }
    }

    public static CategoryOutput getTCodeCityEntityForNormal(Context context) {
        if (context != null) {
            String[] result = loadSP(context, "DownloadData", new String[]{"codeCity"});
            // The empty check comes before the sentinel check; a null Context gives null without
            // touching preferences.
            if (result != null&& !TextUtils.isEmpty(result[0]) && !result[0].equals(DEFAULT)) {
                Gson gson = new Gson();
                Type type = new TypeToken<CategoryOutput>() {
                }.getType();
                return gson.fromJson(result[0], type);
            }
        }
        return null;
    }


    public static CategoryOutput getCodeDutyPTEntity(Context context) {
        if (context != null) {
            // Reads the PT duty list from saveSpecialTypeDutyPTJson; null when unset or empty.
            String[] result = loadSP(context, "DownloadData", new String[]{"codeDutyPT"});
            if (result != null && !result[0].matches(DEFAULT) && !Utils.isStringEmpty(result[0])) {
                Gson gson = new Gson();
                Type type = new TypeToken<CategoryOutput>() {
                }.getType();
                return gson.fromJson(result[0], type);
            }
        }
        return null;
    }


    public static CategoryOutput getCodeDutySTEntity(Context context) {
        if (context != null) {
            // Reads the ST duty list from saveSpecialTypeDutySTJson; null when unset or empty.
            String[] result = loadSP(context, "DownloadData", new String[]{"codeDutyST"});
            if (result != null && !result[0].matches(DEFAULT) && !Utils.isStringEmpty(result[0])) {
                Gson gson = new Gson();
                Type type = new TypeToken<CategoryOutput>() {
                }.getType();
                return gson.fromJson(result[0], type);
            }
        }
        return null;
    }


    public static CategoryOutput getCodeDutyHLEntity(Context context) {
        if (context != null) {
            // Reads the HL duty list from saveSpecialTypeDutyHLJson; null when unset or empty.
            String[] result = loadSP(context, "DownloadData", new String[]{"codeDutyHL"});
            if (result != null && !result[0].matches(DEFAULT) && !Utils.isStringEmpty(result[0])) {
                Gson gson = new Gson();
                Type type = new TypeToken<CategoryOutput>() {
                }.getType();
                return gson.fromJson(result[0], type);
            }
        }
        return null;
    }

    public static CategoryOutput getCodeDutyNMEntity(Context context) {
        if (context != null) {
            // Reads the NM duty list from saveSpecialTypeDutyNMJson; null when unset or empty.
            String[] result = loadSP(context, "DownloadData", new String[]{"codeDutyNM"});
            if (result != null && !result[0].matches(DEFAULT) && !Utils.isStringEmpty(result[0])) {
                Gson gson = new Gson();
                Type type = new TypeToken<CategoryOutput>() {
                }.getType();
                return gson.fromJson(result[0], type);
            }
        }
        return null;
    }



    public static CategoryOutput getCodeTradeEntity(Context context) {
        if (context != null) {
            // Reads the trade list from saveSpecialTypeCodeTrade; as with the other CategoryOutput
            // getters, a Gson parse error is not caught here.
            String[] result = loadSP(context, "DownloadData", new String[]{"codeTrade"});
            if (result != null && !result[0].matches(DEFAULT) && !Utils.isStringEmpty(result[0])) {
                Gson gson = new Gson();
                Type type = new TypeToken<CategoryOutput>() {
                }.getType();
                return gson.fromJson(result[0], type);
            }
        }
        return null;
    }


}
