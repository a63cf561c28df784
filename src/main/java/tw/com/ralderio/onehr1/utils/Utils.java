/*
 * Static helpers for the app that read stored login and membership state, show dialogs about
 * rejected words, and validate or convert input, device, version and file data. Most methods are
 * independent and hold no state of their own; they share the values kept by
 * SharedPreferencesManager and the process-wide CookieManager. Before a URL is opened or
 * downloaded in a WebView, loadCookie copies the stored recruit value into that CookieManager
 * under two cookie names, and only when the stored login flag matches. The file also covers
 * starting and stopping the IM service, file metadata lookups, time checks and ListView height
 * measurement.
 */
package tw.com.ralderio.onehr1.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.DownloadManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.database.Cursor;
import android.location.Address;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.provider.OpenableColumns;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.DownloadListener;
import android.webkit.MimeTypeMap;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Adapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.lorderel.CustomLib.framework.BaseActivity;
import com.lorderel.CustomLib.framework.BaseFragment;
import com.lorderel.CustomLib.framework.DataManager;
import com.lorderel.CustomLib.utils.BaseUtils;
import com.lorderel.api.data.JobData.FileData;
import com.lorderel.function.utils.LogInfo;

import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import tw.com.torrovik.IMAndroidSdk.data.IMData;
import tw.com.torrovik.IMAndroidSdk.utility.IMServiceUtils;
import tw.com.ralderio.onehr1.R;
import tw.com.ralderio.onehr1.custom.WebViewBottomSheetFragment;
import tw.com.ralderio.onehr1.data.DataManagerKey;
import tw.com.ralderio.onehr1.http.CustomDownloadManagerTask;
import tw.com.ralderio.onehr1.http.DownloadManagerTask;

/**
 * 這是一個工具類別
 *
 */
public class Utils {

    /**
     * Public and non-final, so any caller can reassign it, and every later reader of the class
     * sees the new value.
     */
    public static String AreaAllString = "全部";
    private static final String TAG = "Utils";

    /**
     * Bitmask test: true only when every bit set in flag is also set in numberTemp. Example:
     * numberTemp 13 (1101) with flag 4 gives 13|4 = 13, so true; flag 2 gives 15, so false; flag 0
     * is always true.
     */
    public static boolean checkNumberforLongHasValue(long numberTemp, long flag) {
        long o = numberTemp | flag;
        return o == numberTemp;
    }

    /**
     * Same bitmask test as the long version, on int values.
     */
    public static boolean checkNumberHasValue(int numberTemp, int flag) {
        int o = numberTemp | flag;
        return o == numberTemp;
    }

    /**
     * 是否已登入
     *
     * @param context
     * @return
     */
    public static boolean isLogin(Context context) {
        // Reads the stored login flag; isLoginMatch returns false when it is empty.
        String s = SharedPreferencesManager.getLogin(context);
        return isLoginMatch(s);
    }

    public static boolean isAdmin(Context context) {
        // Reads the stored admin flag; the result depends on isAdminMatch matching it against the
        // admin keyword.
        String s = SharedPreferencesManager.getAdmin(context);
        return isAdminMatch(s);
    }

    public static boolean isVip(Context context) {
        String vip = SharedPreferencesManager.getVip(context);
        // The stored value is used as the regex and the literal as the input, so for a plain word
        // like this the check is whole-string equality. The other membership checks below work the
        // same way with their own keywords.
        return "yesVip".matches(vip);
    }

    public static boolean isClosedVip(Context context) {
        String vip = SharedPreferencesManager.getVip(context);
        return "closedVip".matches(vip);
    }

    public static boolean isFreeVip(Context context) {
        String vip = SharedPreferencesManager.getVip(context);
        return "freeVip".matches(vip);
    }

    public static boolean isNormalORExpire(Context context) {
        String vip = SharedPreferencesManager.getVip(context);
        return "normalORexpire".matches(vip);
    }

    public static boolean isExpire(Context context) {
        String vip = SharedPreferencesManager.getVip(context);
        return "expire".matches(vip);
    }

    public static boolean isExpireAndRenew(Context context) {
        String vip = SharedPreferencesManager.getVip(context);
        return "expireandrenew".matches(vip);
    }

    public static boolean isGeneral(Context context) {
        String vip = SharedPreferencesManager.getVip(context);
        return "noVip".matches(vip);
    }

    /**
     * 是否已登入
     *
     * @param s
     * @return
     */
    public static boolean isLoginMatch(String s) {
        // Guards the empty or null stored value before matching, so a user who never logged in is
        // reported as logged out.
        if (TextUtils.isEmpty(s)) {
            return false;
        }
        // matches needs the whole string to equal the keyword; a value with extra text around it
        // fails.
        return s.matches("yesLogin");
    }

    static boolean isAdminMatch(String s) {
        return s.matches("yesAdmin");
    }

    public static void cleanSendMailTemp(Context context) {
        // Clears the three temporary mail entries, covering attachment, CC and the combined entry,
        // so the next compose starts empty.
        DataManager.getInstance(context).removeData(DataManagerKey.SEND_MAIL_FILE_OR_CC);
        DataManager.getInstance(context).removeData(DataManagerKey.SEND_MAIL_FILE);
        DataManager.getInstance(context).removeData(DataManagerKey.SEND_MAIL_CC);
    }

    public static void writeLog2File(String txt) {
        // Builds the log file path at the root of shared external storage; the file is created on
        // first use.
        String path = Environment.getExternalStorageDirectory().getPath();
        //创建log.txt文件
        File file = new File(path + "/log.txt");
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        try {
            // Each line starts with the yyyy/MM/dd HH:mm:ss timestamp from getCalendarNow.
            String sb = Utils.getCalendarNow() + " " + txt;

            // The FileWriter is opened in append mode, so earlier lines are kept and each call
            // adds exactly one line.
            BufferedWriter bwt = new BufferedWriter(new FileWriter(
                    file, true));
            bwt.append(sb);
            bwt.newLine();
            // Closing flushes the buffered text; an IOException on the way is only printed, so
            // callers never see a failure.
            bwt.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 將整數 根據2的次方 轉為Binary List
     *
     * @param n
     * @return
     */
    public static List<Integer> analysisTotalCountToList(int n) {
        // Splits n into the powers of two that add up to it, lowest first. Example: 13 is "1101";
        // scanning from the last character gives 1, then skips the 0, then 4 and 8, so the result
        // is [1, 4, 8]. An n of 0 gives an empty list.
        String binaryStr = Integer.toBinaryString(n);
        List<Integer> binaryList = new ArrayList<>();
        char bStr[] = binaryStr.toCharArray();
        for (int i = bStr.length - 1; i >= 0; i--) {
            if (bStr[i] == '1') {
                // The exponent is the bit's distance from the right end of the string, bStr.length
                // - i - 1.
                binaryList.add((int)(Math.pow(2, bStr.length - i - 1)));
            }
        }
        return binaryList;
    }

    /**
     * 是否有禁字
     *
     * @param banWords
     * @param activity
     */
    public static void banWords(String banWords, BaseActivity activity) {
        // Shows the dialog only when there are banned words; an empty string shows nothing. The OK
        // handler does nothing, so the dialog just closes.
        if (!banWords.isEmpty()) {
            activity.showDialog(activity.getString(R.string.title_tip), String.format(activity.getString(R.string.dialog_mail_banwords), banWords),
                    activity.getString(R.string.btn_ok),
                    (dialog, which) -> {

                    });
        }
    }

    /**
     * 有錯誤字及禁字
     *
     * @param errorWords
     * @param banWords
     * @param activity
     */
    public static void errAndBanWords(String errorWords, String banWords, BaseActivity activity) {
        // Error words take precedence: when they are present, only the error dialog is shown and
        // the banned-word check is skipped.
        if (!errorWords.isEmpty()) {
            activity.showDialog(activity.getString(R.string.title_tip), String.format(activity.getString(R.string.dialog_errorwords), errorWords),
                    activity.getString(R.string.btn_ok),
                    (dialog, which) -> {

                    });
            return;
        }

        // Reached only when there are no error words; the banned words are formatted into the
        // general banned-word message.
        if (!banWords.isEmpty()) {
            activity.showDialog(activity.getString(R.string.title_tip), String.format(activity.getString(R.string.dialog_banwords), banWords),
                    activity.getString(R.string.btn_ok),
                    (dialog, which) -> {

                    });
        }
    }

    /**
     * 僅限公司 錯誤字及禁字
     *
     * @param errorWords
     * @param banWords
     * @param activity
     */
    public static void errAndBanWordsforCompany(String errorWords, String banWords, BaseActivity activity) {
        // Same order as errAndBanWords; only the banned-word message resource differs.
        if (!errorWords.isEmpty()) {
            activity.showDialog(activity.getString(R.string.title_tip), String.format(activity.getString(R.string.dialog_errorwords), errorWords),
                    activity.getString(R.string.btn_ok),
                    (dialog, which) -> {

                    });
            return;
        }

        // Uses the company-specific banned-word message.
        if (!banWords.isEmpty()) {
            activity.showDialog(activity.getString(R.string.title_tip), String.format(activity.getString(R.string.dialog_company_banwords), banWords),
                    activity.getString(R.string.btn_ok),
                    (dialog, which) -> {

                    });
        }
    }

    /**
     * 隨機產生 錯誤重試的圖像
     *
     * @return
     */
    public static int getRetryImageResId() {
        // max equals the array length of 10, so generateRandom returns an index from 0 to 9 and
        // every image can be chosen.
        int max = 10;
        int randStartNum = generateRandom(max);
        int[] files = {
                R.mipmap.retry_axe,
                R.mipmap.retry_brush,
                R.mipmap.retry_hammer,
                R.mipmap.retry_hammer_two,
                R.mipmap.retry_hoe,
                R.mipmap.retry_paint_roll,
                R.mipmap.retry_screwdriver,
                R.mipmap.retry_shovel,
                R.mipmap.retry_wrench,
                R.mipmap.retry_wrenches
        };
        // A new Random each call means successive calls can return the same image.
        return files[randStartNum];
    }

    /**
     * 隨機產生 無資料的圖像
     *
     * @return
     */
    public static int getNoDataImageResId() {
        // As in getRetryImageResId, max matches the 10 entries in the array below.
        int max = 10;
        int randStartNum = generateRandom(max);
        int[] files = {
                R.mipmap.no_data_chef_f,
                R.mipmap.no_data_chef_m,
                R.mipmap.no_data_doctor_f,
                R.mipmap.no_data_doctor_m,
                R.mipmap.no_data_farmer_f,
                R.mipmap.no_data_farmer_m,
                R.mipmap.no_data_hairdresser_f,
                R.mipmap.no_data_policeman_m,
                R.mipmap.no_data_telemarketing_f,
                R.mipmap.no_data_telemarketing_m
        };
        return files[randStartNum];
    }

    /**
     * 隨機產生 整數
     *
     * @param max 範圍
     * @return
     */
    private static int generateRandom(int max) {
        Random random = new Random();
        // nextInt(max) returns 0 inclusive to max exclusive; max must be positive or Random
        // throws.
        return random.nextInt(max);
    }

    /**
     * 下載檔案 (不指定 Fragment)
     *
     * @param context
     * @param url
     * @param fileName
     */
    public static void downloadFile(Context context, String url, String fileName) {
        // Passes a null fragment, so no progress view is dismissed when the download ends.
        downloadFile(context, null, url, fileName);
    }

    /**
     * 透過 WebView 載入網址並下載檔案
     *
     * @param context
     * @param baseFragment
     * @param url
     * @param fileName
     */
    public static void downloadFile(Context context, BaseFragment baseFragment, String url, String fileName) {
        // Cookies must be in the CookieManager before loadUrl, so the request made by the WebView
        // is sent as the logged-in user.
        loadCookie(context, url);
        // An off-screen WebView is used only to follow the URL until the server answers with a
        // download.
        WebView webView = new WebView(context);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(true);


        // JavaScript is on so pages that start the download by script still reach the download
        // listener.
        webView.getSettings().setJavaScriptEnabled(true);

        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent,
                                        String contentDisposition, String mimetype,
                                        long contentLength) {
                // The url here is the listener's parameter, the final download address, which
                // hides the method's url; the file name comes from the caller.
                new DownloadManagerTask(fileName, url, context) {
                    @Override
                    protected void onPostExecute(Boolean aBoolean) {
                        super.onPostExecute(aBoolean);
                        // The fragment's progress view is dismissed either way; only a
                        // successful result shows the finish toast.
                        if (baseFragment != null) {
                            baseFragment.dismissProgressView();
                        }
                        if (aBoolean) {
                            Toast.makeText(context, context.getString(R.string.download_finish),
                                    Toast.LENGTH_SHORT).show();
                        }
                    }
                }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }
        });

        // A plain WebViewClient keeps navigation inside this WebView instead of handing the URL to
        // an outside browser.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient());
        webView.loadUrl(url);


    }

    public static void downResume(BaseFragment baseFragment, Context context, String url) {
        // The name uses epoch seconds, so two calls within the same second produce the same file
        // name.
        String fileName = "Resume_" + System.currentTimeMillis() / 1000 + ".pdf";
        new CustomDownloadManagerTask(context, fileName, url).start();
    }

    /**
     * 以底部彈出的 WebView 開啟網址
     *
     * @param activity
     * @param context
     * @param url
     * @param fileName
     */
    public static void openUrl(BaseActivity activity, Context context, String url, String fileName) {
        // Cookies are installed first so the page in the sheet loads with the user's session.
        loadCookie(context, url);
        WebViewBottomSheetFragment bottomSheetFragment = new WebViewBottomSheetFragment();
        bottomSheetFragment.setmContext(context);
        bottomSheetFragment.setFileName(fileName);
        bottomSheetFragment.setUrl(url);
        // Not cancelable, so touching outside or pressing back does not close the sheet; the
        // fragment has to close itself.
        bottomSheetFragment.setCancelable(false);
        bottomSheetFragment.show(activity.getSupportFragmentManager(), "");
    }

    /**
     * 僅獲取版本號，預設不分段
     *
     * @param context
     * @return
     */
    public static String getAppVersionName(Context context) {
        // A sections value of -1 is not above 0, so the full version name is returned.
        return getAppVersionName(context, -1);
    }

    /**
     * get App versionName
     *
     * @param context  用來取得版本號
     * @param sections 顯示版本號的幾個段數(1：#、2：#.#、3：#.#.# ... 0則顯示完整版本號 參照回傳不分段取得完整版本號範例)
     * @return
     */
    public static String getAppVersionName(Context context, int sections) {
        String versionName = "";
        try {
            // ---get the package info---
            PackageManager pm = context.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
            versionName = pi.versionName;

            // A missing or empty versionName returns "" at once, before any splitting.
            if (TextUtils.isEmpty(versionName)) {
                return "";
            }

            // Trims to the first sections parts. Example: "2.10.3" with sections 2 splits into
            // ["2","10","3"]; 2 < 3, so the result is "2.10". When sections is at least the part
            // count, the name stays whole.
            if (sections > 0) {
                final String[] sArray = versionName.split("\\.");
                if (sections < sArray.length) {
                    StringBuilder _sb = new StringBuilder();
                    for (int i = 0; i < sections; i++) {
                        if (i > 0) {
                            _sb.append('.');
                        }
                        _sb.append(sArray[i]);
                    }
                    versionName = _sb.toString();
                }
            }
        } catch (Exception e) {
            versionName = "";
            e.printStackTrace();
        }
        return versionName;
    }

    /**
     * 驗證信箱
     *
     * @param email
     * @return
     */
    public static boolean isEmailValid(String email) {
        String YES_NUMBER = "^[\\w\\+\\.-]+@([\\w\\-]+\\.)+[A-Z]{2,4}$";
        Pattern pattern = Pattern.compile(YES_NUMBER, Pattern.CASE_INSENSITIVE);
        Matcher matcher = pattern.matcher(email);
        return matcher.matches();
    }


    public static String checkVIPstatus(Context mContext, String status) {
        String checkstatus = "";
        // Maps a status keyword to a display string. "freeVip" shows the same text as "yesVip",
        // and "normalORexpire" the same as "noVip"; any other keyword returns "".
        switch (status) {
            case "yesVip":
                checkstatus = mContext.getString(R.string.vip_is_open);
                break;
            case "closedVip":
                checkstatus = mContext.getString(R.string.vip_is_close);
                break;
            case "noVip":
                checkstatus = mContext.getString(R.string.not_become_vip);
                break;
            case "freeVip":
                checkstatus = mContext.getString(R.string.vip_is_open);
                break;
            case "normalORexpire":
                checkstatus = mContext.getString(R.string.not_become_vip);
                break;
            case "expire":
                checkstatus = mContext.getString(R.string.vip_is_expire);
                break;
        }
        return checkstatus;

    }

    //檢查登入時間(超過1天)
    public static boolean loginOver24hr(Context mContext) {
        // A null context counts as expired, so callers treat the session as too old.
        if (mContext != null) {
            long ApiTime = getCurrentTime();
            long LoginTime = SharedPreferencesManager.getLoginTime(mContext);
            // 86,400,000 ms is one day; the check is strictly greater, so exactly 24 hours is
            // still within the limit.
            long maxTime = 24 * 60 * 60 * 1000;
            return ApiTime - LoginTime > maxTime;
        } else {
            return true;
        }
    }

    //ＡＰＰ檢查登入狀態(if需要直接退出 無論>或 < 24小時)
    public static String checkLoginstatus(Context mContext) {
        // Stays "" when the context is null; otherwise it becomes one of two keywords based on
        // loginOver24hr.
        String type = "";
        LogInfo.d(Utils.class, "type: " + type);
        if (mContext != null) {
            if (loginOver24hr(mContext)) {
                type = "NeedLogout";
                LogInfo.i("FavoriteMethod", "登入超過24hr 直接連原本api 讓它回傳-1 :您的連線已逾時，請重新登入！");
            } else {
                type = "AutoLogin";
                LogInfo.i("FavoriteMethod", "登入在24hr內 且 登入時間 & 連api時間 在一天內 (guid使用同一個) 直接連原本api 讓它回傳1 登入成功！");
            }
        }
        return type;

    }

    //取得現在時間
    public static Long getCurrentTime() {
        // The returned value is the wall-clock time in milliseconds.
        Long now = System.currentTimeMillis();
        Calendar.getInstance().setTimeInMillis(now);
        return now;
    }

    //取得現在時間時分秒
    public static String getCalendarNow() {
        Date date = new Date(getCurrentTime());
        // Formatted in the device's default time zone; Locale.TAIWAN only affects locale-sensitive
        // formatting.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.TAIWAN);
        String calendar = sdf.format(date);
        return calendar;
    }

    public static String getCalendarNowforDays() {
        Date date = new Date(getCurrentTime());
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd", Locale.TAIWAN);
        String calendar = sdf.format(date);
        return calendar;
    }

    /**
     * 是否超過幾天
     *
     * @param publishTimestamp
     * @param days
     * @return
     */
    public static boolean isTimestampOlderThanFullDays(long publishTimestamp, Integer days) {
        // publishTimestamp is in seconds, hence the multiplication by 1000 below.
        Calendar historyCalendar = Calendar.getInstance();
        historyCalendar.setTimeInMillis(publishTimestamp * 1000);

        // Both dates are cut to local midnight so the comparison counts whole calendar days, not
        // 24-hour spans.
        historyCalendar.set(Calendar.HOUR_OF_DAY, 0);
        historyCalendar.set(Calendar.MINUTE, 0);
        historyCalendar.set(Calendar.SECOND, 0);
        historyCalendar.set(Calendar.MILLISECOND, 0);

        historyCalendar.add(Calendar.DAY_OF_YEAR, days);

        Calendar todayCalendar = Calendar.getInstance();
        todayCalendar.set(Calendar.HOUR_OF_DAY, 0);
        todayCalendar.set(Calendar.MINUTE, 0);
        todayCalendar.set(Calendar.SECOND, 0);
        todayCalendar.set(Calendar.MILLISECOND, 0);

        // True once the publish day plus days is today or earlier. Example: with days 3, anything
        // published on day D is reported as older from day D+3 on, whatever the hour.
        return !historyCalendar.after(todayCalendar);
    }

    public static Integer getDefaultPhoto(Context mContext, String gender) {
        // Defaults to the boy placeholder; the girl image is used only when gender contains the
        // search_sex_3 string.
        Integer photo = R.drawable.no_photo_boy;
        if (gender.contains(mContext.getString(R.string.search_sex_3))) {
            photo = R.drawable.no_photo_girl;
        }
        return photo;
    }

    /**
     * 以 Android ID 與序號產生裝置 UUID
     *
     * @param context
     * @return
     */
    @SuppressLint("HardwareIds")
    public static String getDeviceUUID(Context context) {
        // Prefixing "" turns a null result into the text "null" rather than leaving a null value,
        // so hashCode below always has a string to work on.
        String androidId = "" + Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        LogInfo.d(Utils.class, "Android ID: " + androidId);
        String serial = "" + Build.SERIAL;
        LogInfo.d(Utils.class, "Android SERIAL:" + serial);
        // Each 32-bit hashCode is widened to a long and fills one half of the UUID, so the same ID
        // and serial always give the same UUID.
        UUID deviceUuid = new UUID(androidId.hashCode(), serial.hashCode());
        return deviceUuid.toString();
    }

    /**
     * 取得本機 IP 位址
     *
     * @param useIPv4 true 取 IPv4，false 取 IPv6
     * @return
     */
    public static String getIPAddress(boolean useIPv4) {
        try {
            // Returns the first non-loopback address of the requested family, in the order of the
            // interface list; "" when none is found or the lookup throws.
            List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface networkInterface : interfaces) {
                for (InetAddress address : Collections.list(networkInterface.getInetAddresses())) {
                    if (!address.isLoopbackAddress()) {
                        String hostAddress = address.getHostAddress();
                        // IPv4 is told apart from IPv6 only by the absence of a colon in the text
                        // form.
                        boolean isIPv4 = hostAddress.indexOf(':') < 0;
                        if (useIPv4) {
                            if (isIPv4) {
                                return hostAddress;
                            }
                        } else {
                            if (!isIPv4) {
                                // 去掉 IPv6 的區域後綴 (%)
                                int delim = hostAddress.indexOf('%');
                                // Example: "fe80::1%wlan0" is cut at the '%' and upper-cased to
                                // "FE80::1".
                                return delim < 0 ? hostAddress.toUpperCase() : hostAddress.substring(0, delim).toUpperCase();
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 地址轉經緯度
     *
     * @param activity
     * @param address
     * @return [緯度, 經度]
     */
    public static String[] getLatLng(BaseActivity activity, String address) {
        // Both entries stay null when the lookup returns nothing or throws; only the first
        // geocoder result is used.
        String[] latLng = new String[2];
        try {
            List<Address> addressList = BaseUtils.getUtils(activity).addressToLatLon(address);
            if (addressList != null && addressList.size() > 0) {
                latLng[0] = String.valueOf(addressList.get(0).getLatitude());
                latLng[1] = String.valueOf(addressList.get(0).getLongitude());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return latLng;
    }

    /**
     * 依副檔名取得 MimeType
     *
     * @param fileName
     * @return
     */
    public static String getMimeType(String fileName) {
        // The extension is the text after the last dot. A name with no dot is used whole as the
        // extension. Example: "Report.PDF" gives "pdf", which is looked up in lower case.
        String[] arr = fileName.split("\\.");
        String extension = arr[arr.length - 1];
        LogInfo.d(Utils.class, "Extension: " + extension);
        if (extension != null) {
            String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase());
            LogInfo.d(Utils.class, "MimeType: " + mimeType);
            // MimeTypeMap returns null for an extension it does not know, and that null is passed
            // back to the caller.
            return mimeType;
        }
        return "";
    }

    /**
     * 啟動IM SDK
     *
     * @param context
     */
    public static void startIMService(Context context) {
        if (context != null) {
            // The IM data is built from stored preferences; if it cannot be built, any running
            // service is stopped instead of started.
            IMData imDataForTalent = createIMData(context);
            if (imDataForTalent != null) {
                IMServiceUtils.start(context, imDataForTalent);
            } else {
                stopIMService(context);
            }
        }
    }

    /**
     * 停止IM SDK
     *
     * @param context
     */
    public static void stopIMService(Context context) {
        IMServiceUtils.stop(context);
    }

    /**
     * 建立IM SDK IMData
     *
     * @param context
     * @return
     */
    public static IMData createIMData(Context context) {
        // A null context gives null, which startIMService uses as its signal to stop the service.
        if (context != null) {
            String nickname = SharedPreferencesManager.getAccountOrgan(context);
            String guid = SharedPreferencesManager.getContactPersonName(context);
            String organNo = String.valueOf(SharedPreferencesManager.getOrganNo(context));
            String organUserNo = String.valueOf(SharedPreferencesManager.getOrganUserNo(context));
            String logoUrl = SharedPreferencesManager.getOrganLogoUrl(context);
            String telNumber = SharedPreferencesManager.getGuid(context);
            String token = SharedPreferencesManager.getDeviceId(context);
            String tokenFirebase = SharedPreferencesManager.getRegistrationId(context);
            // Arguments are positional, taken from the getter on each line above; tokenFirebase is
            // passed before token, so their order must follow createForTalent's parameter list.
            return IMData.Companion.createForTalent(nickname, guid, organNo, organUserNo, logoUrl, telNumber, tokenFirebase, token);
        }
        return null;
    }

    public static int getAppVersion(Context context) {
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), 0);
            // Returns the integer version code, unlike getAppVersionName which returns the display
            // string.
            return packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // A missing package for the app's own name is rethrown as unchecked, so callers get no
            // fallback value.
            throw new RuntimeException("Could not get package name: " + e);
        }
    }

    /**
     * 是否為數字
     *
     * @param str
     * @return
     */
    public static boolean isNumeric(String str) {
        // The star allows zero digits, so "" is numeric here; signs, spaces and decimals such as
        // "-1" or "1.5" are not.
        Pattern pattern = Pattern.compile("[0-9]*");
        return pattern.matcher(str).matches();
    }

    /**
     * 字串是否可轉為整數
     *
     * @param str
     * @return
     */
    public static boolean isStr2Num(String str) {
        try {
            // parseInt accepts an optional sign and rejects null, empty text and values outside
            // int range, such as "3000000000".
            Integer.parseInt(str);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    public static boolean isStringEmpty(String str) {
        // True for null or zero length; whitespace such as " " counts as not empty.
        return str == null || "".equals(str) || str.length() == 0;
    }

    /**
     * Same rule as isStr2Num: parseInt success means a valid int.
     */
    public static boolean isValidInt(String str) {
        try {
            Integer.parseInt(str);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * Reads in 1 KB chunks until read returns -1 at end of stream and returns everything read. The
     * stream is not closed here, so the caller still owns it.
     */
    public static byte[] readBytes(InputStream inputStream) throws IOException {
        ByteArrayOutputStream byteBuffer = new ByteArrayOutputStream();
        int bufferSize = 1024;
        byte[] buffer = new byte[bufferSize];
        int len = 0;
        while ((len = inputStream.read(buffer)) != -1) {
            byteBuffer.write(buffer, 0, len);
        }
        return byteBuffer.toByteArray();
    }

    public static FileData dumpMetaData(Context context, Uri uri) {

        FileData fileData = null;

        // Queries all columns of the content URI; the result is null when no row is found.
        Cursor cursor = context.getContentResolver()
                .query(uri, null, null, null, null);
        try {
            // moveToFirst() returns false if the cursor has 0 rows. Very handy for
            // "if there's anything to look at, look at it" conditionals.
            if (cursor != null && cursor.moveToFirst()) {

                // Note it's called "Display Name".  This is
                // provider-specific, and might not necessarily be the file name.
                String displayName = cursor.getString(
                        cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME));
                LogInfo.d(Utils.class, "Display Name: " + displayName);

                int sizeIndex = cursor.getColumnIndex(OpenableColumns.SIZE);
                // If the size is unknown, the value stored is null, so check
                // before parsing; an unknown size is treated as 0.
                long size;
                // A null size column is stored as 0, so callers cannot tell an empty file from an
                // unknown size.
                if (!cursor.isNull(sizeIndex)) {
                    // Technically the column stores an int, but cursor.getString()
                    // will do the conversion automatically.
                    size = Long.parseLong(cursor.getString(sizeIndex));
                } else {
                    size = 0L;
                }
                LogInfo.d(Utils.class, "Size: " + size);
                fileData = new FileData(uri, displayName, size);
            }
        } finally {
            // The cursor is closed in finally, so it is released even if reading a column throws.
            if (cursor != null) cursor.close();
        }
        return fileData;
    }

    public static String getFileExtension(String url, boolean includeDot) {
        // Example: "files/report.docx" with includeDot true gives ".docx". A string with no dot
        // comes back whole; null or empty gives just "." or "".
        String extension = "";
        if (url != null && !url.isEmpty()) {
            String[] arr = url.split("\\.");
            extension = (includeDot ? "." : "") + arr[arr.length - 1];
        } else {
            extension = includeDot ? "." : "";
        }
        return extension;
    }

    public static void openFileChooser(Activity activity, int request) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        // Any MIME type is offered, and CATEGORY_OPENABLE limits the picker to content that can be
        // opened as a stream.
        intent.setType("*/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);

        try {
            // The picked file comes back in the activity's onActivityResult under the given
            // request code; when no picker app exists, the exception is swallowed and nothing
            // happens.
            activity.startActivityForResult(
                    Intent.createChooser(intent, "Select a File to Upload"), request);
        } catch (ActivityNotFoundException ex) {
        }
    }

    public static int dp2px(final int dp) {
        // Uses the system display density and adds 0.5 before truncating, so it rounds. Example:
        // 10 dp at density 2.75 is 27.5 + 0.5 = 28 px.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int spToPx(Context context, float sp) {
        // applyDimension includes the user's font scale; the cast drops the fraction instead of
        // rounding.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.getResources().getDisplayMetrics());
    }

    /**
     * An instance method, so it needs a Utils object. It joins the list with commas and no spaces,
     * so ["A","B"] gives "A,B" and an empty list gives "".
     */
    public String getCodeList(ArrayList<String> allList) {
        StringBuilder stringBuilder = new StringBuilder();
        for (String str : allList) {
            if (stringBuilder.length() > 0) {
                stringBuilder.append(",");
            }
            stringBuilder.append(str);
        }
        return stringBuilder.toString();
    }

    public static void reStartAPP(BaseActivity baseActivity) {
        if (baseActivity != null) {
            // new Handler() binds to the calling thread's Looper, so this must be called from a
            // thread that has one, normally the main thread; the restart runs 100 ms later.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    Intent i = baseActivity.getPackageManager()
                            .getLaunchIntentForPackage(baseActivity.getApplication().getPackageName());
                    // CLEAR_TOP on the launcher intent closes activities above an existing launch
                    // activity, and the current one is then finished.
                    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    baseActivity.startActivity(i);
                    baseActivity.finish();
                }
            }, 100);
        }
    }

    public static void startDownloadResume(Context context, String url) {
        //initial
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        long timeStamp = System.currentTimeMillis() / 1000;
        // Saved under the public Downloads folder as Resume_ plus epoch seconds plus .pdf.
        String fileName = "Resume_" + timeStamp + ".pdf";
        request.setTitle(fileName);
        request.setDescription("正在下載...");
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);


        // 添加请求头 set cookies to request header
        String cookie = CookieManager.getInstance().getCookie(url);
        // The WebView's cookies for this URL are copied into the request header, since
        // DownloadManager does not share the WebView's cookie store.
        request.addRequestHeader("Cookie", cookie);
        DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        downloadManager.enqueue(request);
        Toast.makeText(context, "下載開始", Toast.LENGTH_SHORT).show();
    }

    public static String getCookies(Context context) {
        // Both cookie helpers send the same stored recruit value, only under different cookie
        // names, with a domain attribute so it covers the whole domain.
        String cookie = "Recruit=" + SharedPreferencesManager.getRecruit(context) + "; " + "domain=.jobportal.example;";
        return cookie;
    }

    public static String getTokenCookies(Context context) {
        String cookie = "recruit_rt=" + SharedPreferencesManager.getRecruit(context) + "; " + "domain=.jobportal.example;";
        return cookie;
    }

    private static void loadCookie(Context context, String url) {

        // Skipped when not logged in, so no session cookie is written for anonymous users.
        boolean isLogin = Utils.isLogin(context);
        if (!isLogin) {
            return;
        }

        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        // Both names are set for the same URL; setCookie adds or replaces each name separately, so
        // the second call does not remove the first.
        cookieManager.setCookie(url, getCookies(context));
        cookieManager.setCookie(url, getTokenCookies(context));
        // flush writes the cookies to persistent storage so a WebView or DownloadManager request
        // made right after can see them.
        cookieManager.flush();
    }

    public static String getRespLevel(long resp) {
        String levelString;
        // Each branch is an upper-exclusive bound. Example: 750 fails the checks for 100 and 500,
        // passes the check for 1000 and returns "level_2"; 5000 or more gives "level_5", and
        // negative values give "level_0".
        if (resp < 100) {
            levelString = "level_0";
        } else if (resp < 500) {
            levelString = "level_1";
        } else if (resp < 1000) {
            levelString = "level_2";
        } else if (resp < 3000) {
            levelString = "level_3";
        } else if (resp < 5000) {
            levelString = "level_4";
        } else {
            levelString = "level_5";
        }
        return levelString;
    }

    public static Map<String, String> parseSelectedParams(String item) {
        Map<String, String> selectedParams = new HashMap<>();
        if (item == null || item.isEmpty()) {
            LogInfo.e("UrlUtils", "URL is null or empty");
            return selectedParams;
        }
        try {
            // Unescape the input
            item = item.replace("\\u0026", "&");
            final Uri uri = Uri.parse(item);

            // Safely get parameters with defaults
            selectedParams.put("tNo", getSafeQueryParam(uri, "tNo"));
            selectedParams.put("Row", getSafeQueryParam(uri, "Row"));
            selectedParams.put("role", getSafeQueryParam(uri, "role"));
            selectedParams.put("Snap", getSafeQueryParam(uri, "Snap"));
            selectedParams.put("eNo", getSafeQueryParam(uri, "eNo"));
            selectedParams.put("rNo", getSafeQueryParam(uri, "rNo"));

        } catch (Exception e) {
            LogInfo.e("UrlUtils", "Error parsing URL: " + e.getMessage());
        }

        return selectedParams;
    }

    private static String getSafeQueryParam(Uri uri, String key) {
        String value = uri.getQueryParameter(key);
        return value != null ? value : "";
    }

    public static void setAlertDialogMessageTextSizeFixed(BaseActivity activity) {
        try {

            // Reaches into AppCompat's private AlertController through reflection; if a field is
            // absent or the dialog is null, the exception is printed and the size is left as it
            // was.
            Field mAlertField = AlertDialog.class.getDeclaredField("mAlert");
            mAlertField.setAccessible(true);

            Object mAlert = mAlertField.get(activity.getmAlertDlg());

            Field mTitleView = mAlert.getClass().getDeclaredField("mTitleView");
            mTitleView.setAccessible(true);

            Field mMessageView = mAlert.getClass().getDeclaredField("mMessageView");
            mMessageView.setAccessible(true);
            TextView messageTextView = (TextView) mMessageView.get(mAlert);
            // Sets the message to 16 dp, which is independent of the user's font scale, unlike sp.
            messageTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Expects a 0 followed by 7 to 10 more digits, with no spaces or dashes, and an optional '#'
     * extension of 1 to 5 digits. Example: "0212345678#12" matches.
     */
    public static boolean isValidPhone(String phone) {
        // 定義台灣電話號碼的正則表達式
        String phoneRegex = "^0\\d{1,2}\\d{6,8}(#\\d{1,5})?$";

        // 使用String的matches方法來進行正則匹配
        return phone.matches(phoneRegex);
    }

    /**
     * 判斷是否已取得指定權限.
     *
     * @param activity
     * @param permissionName
     * @return
     */
    public static boolean isHavePermissionForName(Activity activity, String permissionName) {
        // Checks the current grant only and does not request the permission.
        return ContextCompat.checkSelfPermission(activity,
                permissionName) == PackageManager.PERMISSION_GRANTED;
    }

    public static void setListViewHeightBasedOnChildren(ListView listView) {
        Adapter adapter = listView.getAdapter();

        if (adapter == null) {
            return;
        }

        // Items are measured against the list's current width, so the result reflects the width it
        // has at the moment of the call.
        int lastTempSpec = View.MeasureSpec.makeMeasureSpec(listView.getWidth(), View.MeasureSpec.AT_MOST);

        int totalHeight = 0;
        for (int i = 0; i < adapter.getCount(); i++) {
            // Each item view is built fresh with no recycled view; for long adapters this costs
            // one inflate per row.
            View listItem = adapter.getView(i, null, listView);
            listItem.measure(lastTempSpec, View.MeasureSpec.UNSPECIFIED);
            totalHeight += listItem.getMeasuredHeightAndState();
        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Adds one divider between each pair of rows. Example: 3 rows of 40 px with a 2 px divider
        // give 120 + 2 × 2 = 124; with no rows Math.max keeps the divider count at 0.
        params.height = totalHeight + (listView.getDividerHeight() * Math.max(0, adapter.getCount() - 1));
        listView.setLayoutParams(params);
        // Setting the new params and requesting layout makes the parent give the list the full
        // height, so all rows show without inner scrolling.
        listView.requestLayout();
    }

}
