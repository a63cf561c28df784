/*
 * Runs the splash screen. onCreate marks the app status normal, applies the saved night mode,
 * hides the navigation bar, shows the logo layout and hands control to a RemoteConfigClient. If
 * the remote config yields a complete blocking message for act id 101 under a "TALENT" Android
 * block, a dialog is shown and its button closes the app. Otherwise initData records any
 * notification or deep-link payload in DataManager, saves device details, checks Google Play
 * Services and seeds default category data. It then runs a LogoHandler version check, whose
 * listener opens HomeActivity, or goes straight home when offline. The static instance field
 * exposes the live activity.
 */
package tw.com.ralderio.onehr1.view.logo;

import android.annotation.TargetApi;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatDelegate;

import com.lorderel.CustomLib.framework.BaseActivity;
import com.lorderel.CustomLib.framework.DataManager;
import com.lorderel.function.utils.LogInfo;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

import java.util.ArrayList;
import java.util.HashMap;

import tw.com.torrovik.IMAndroidSdk.data.IMData;
import tw.com.ralderio.onehr1.abtest.RemoteConfigClient;
import tw.com.ralderio.onehr1.Recruit1111Application;
import tw.com.ralderio.onehr1.data.DataManagerKey;
import tw.com.ralderio.onehr1.R;
import tw.com.ralderio.onehr1.utils.CategorysDataManager;
import tw.com.ralderio.onehr1.utils.ConfigData;
import tw.com.ralderio.onehr1.utils.ServiceUtils;
import tw.com.ralderio.onehr1.utils.SharedPreferencesManager;
import tw.com.ralderio.onehr1.utils.Utils;
import tw.com.ralderio.onehr1.service.PushMailData;
import tw.com.ralderio.onehr1.view.home.HomeActivity;

public class LogoActivity extends BaseActivity {
    private String TAG = LogoActivity.class.getName();
    private static final int PLAY_SERVICES_RESOLUTION_REQUEST = 9000;
    private static final int logoSplashTime = 1000;
    private long startRequestTime;
    private long endRequestTime;

    /**
     * Shared callback handed to each LogoHandler that requestCheckVersionAndType creates. It
     * stamps the end time for getRequestTaskTime, then opens HomeActivity and finishes this
     * screen.
     */
    LogoHandler.OnCheckVersionListener onCheckVersionListener = new LogoHandler.OnCheckVersionListener() {
        @Override
        public void onCheckVersionAndTypeFinish() {
            endRequestTime = System.currentTimeMillis();
            LogInfo.d(TAG, "============ End   " + endRequestTime + "============");
            enterHomeActivity();
        }
    };

    /**
     * Holds the last created LogoActivity; onCreate sets it, and onDestroy clears it.
     */
    private static LogoActivity instance;

    /**
     * Returns null before the first onCreate and after the current instance is destroyed.
     */
    public static LogoActivity getInstance() {
        return instance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The status is set before the base class's onCreate runs.
        Recruit1111Application.APP_STATUS = Recruit1111Application.APP_STATUS_NORMAL;
        super.onCreate(savedInstanceState);
        instance = this;
        CategorysDataManager.instance().setContext(getApplicationContext());
        setTranslucentStatus();
        // Night mode is applied before setContentView, so the layout is inflated under the chosen
        // mode.
        setMode();

        setContentView(R.layout.activity_logo);

        // Both callbacks end in either initData or the blocking dialog, so the rest of startup
        // only begins from one of these two paths.
        RemoteConfigClient remoteConfigClient = new RemoteConfigClient(this, new RemoteConfigClient.RemoteConfigListener() {
            @Override
            public void OnFailed() {
                initData();
            }

            @Override
            public void OnSuccess() {
                // A missing SYSTEM_CONFIG entry is treated like a failure and falls through to
                // normal startup.
                if (DataManager.getInstance(getApplication()).getData(DataManagerKey.SYSTEM_CONFIG) != null) {
                    ConfigData configData = (ConfigData) DataManager.getInstance(getApplication()).getData(DataManagerKey.SYSTEM_CONFIG);

                    ArrayList<ConfigData.act> list = new ArrayList<>();

                    // Gathers the acts of every Android block whose prj equals "TALENT" ignoring
                    // case. Blocks for other prj values are skipped, and acts from several
                    // matching blocks are merged.
                    for (int i = 0; i < configData.getAppConfig().getAndroid().size(); i++) {
                        ConfigData.OsConfig block = configData.getAppConfig().getAndroid().get(i);

                        if (block.getPrj().equalsIgnoreCase("TALENT")) {
                            list.addAll(block.getActs());
                        }
                    }

                    if (list.size() > 0) {
                        String title = "";
                        String content = "";
                        String ctrl = "";

                        for (int i = 0; i < list.size(); i++) {
                            ConfigData.act act = list.get(i);
                            // Only acts with id 101 are looked at. If several exist, each one
                            // overwrites the title, ctrl and content found by the one before it.
                            if (act.getId() == 101) {

                                for (int j = 0; j < configData.getSpec().getIds().size(); j++) {
                                    HashMap<String, String> hashMap = configData.getSpec().getIds().get(j);
                                    // Spec maps are keyed by the id's decimal string, so id 101 is
                                    // looked up as "101". A later map wins: for
                                    // [{"101":"A"},{"101":"B"}], title ends as "B".
                                    if (hashMap.get(String.valueOf(act.getId())) != null) {
                                        title = hashMap.get(String.valueOf(act.getId()));
                                    }
                                }


                                for (int j = 0; j < configData.getSpec().getCtrls().size(); j++) {
                                    HashMap<String, String> hashMap = configData.getSpec().getCtrls().get(j);
                                    if (hashMap.get(String.valueOf(act.getCtrl())) != null) {
                                        ctrl = hashMap.get(String.valueOf(act.getCtrl()));
                                    }
                                }


                                for (int j = 0; j < configData.getSpec().getMsgs().size(); j++) {
                                    ConfigData.Msg msg = configData.getSpec().getMsgs().get(j);
                                    // Messages are matched by numeric id against the act's msg
                                    // value. The last matching message supplies the content.
                                    if (msg.getId() == act.getMsg()) {
                                        content = msg.getContent();
                                    }
                                }
                            }
                        }

                        // All three strings must be non-empty; if any lookup found nothing,
                        // startup carries on as usual. The dialog's click finishes the activity,
                        // so the app never reaches HomeActivity on this path.
                        if (!title.isEmpty() && !content.isEmpty() && !ctrl.isEmpty()) {
                            showDialog(title, content, ctrl, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    finish();
                                }
                            });
                        } else {
                            initData();
                        }
                    } else {
                        initData();
                    }

                } else {
                    initData();
                }
            }
        });
    }


    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // The field is cleared only if it still points at this activity, so a newer LogoActivity
        // created before this one is destroyed keeps its reference.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    private void initData() {
        //====== 取得 Notification startActivity 的 Action ======
        Intent intent = getIntent();
        // Notification and deep-link data are read only when the launching intent carries an
        // action. An action outside the two cases stores no notify payload, but its URI is still
        // stored.
        String actionName = intent.getAction();
        if (actionName != null) {
            switch (actionName) {
                case "action_notify_mail":
                    // The three extras are passed as given; any that are absent arrive as null.
                    PushMailData pushMailData = new PushMailData(intent.getStringExtra("NotifyAction"), intent.getStringExtra("NoticeValue"), intent.getStringExtra("NoticeJobName"));
                    DataManager.getInstance(this).setData(DataManagerKey.ACTION_NOTIFY, pushMailData);
                    break;
                case "action_notify_im":
                    IMData im_data = (IMData) intent.getSerializableExtra("_im_data");
                    DataManager.getInstance(this).setData(DataManagerKey.ACTION_NOTIFY, im_data);
                    break;
            }

            //====== 取得 DeepLink 的 URI data =============
            Uri data = intent.getData();
            if (data != null) {
                try {
                    DataManager.getInstance(this).setData(DataManagerKey.ACTION_DEEPLINK, data);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        // Device details are saved before the Play Services check, so they are stored even when
        // startup stops there.
        getInternalData();

        //判斷手機是否有GooglePlayServices驅動程式
        if (!checkPlayServices()) {
            // When Play Services is unavailable, startup halts here. A resolvable error leaves the
            // splash showing its dialog; otherwise the activity is finished. Either way no
            // categories are seeded and HomeActivity is not opened.
            return;
        }

        updateCategoryData();

        // With no connection, the version request is skipped and HomeActivity opens at once.
        if (ServiceUtils.isConnect(getApplicationContext())) {
            requestCheckVersionAndType();
        } else {
            enterHomeActivity();
        }
    }

    /**
     * 開始請求版本，並開始計算請求時間
     */
    private void requestCheckVersionAndType() {
        // The start stamp pairs with endRequestTime, which the listener sets, for
        // getRequestTaskTime.
        startRequestTime = System.currentTimeMillis();
        LogInfo.d(TAG, "============ Start " + startRequestTime + "============");
        // A fresh LogoHandler is created per request, but all of them report to the same
        // onCheckVersionListener.
        LogoHandler logoHandler = new LogoHandler(onCheckVersionListener);
        logoHandler.requestVersion(getBaseContext());
    }

    private int getRequestTaskTime() {
        // Elapsed request time in ms, clamped at 0 if the clock went backwards. For example, start
        // 5000 and end 5300 give 300.
        long taskTime = endRequestTime - startRequestTime;
        if (taskTime < 0) {
            taskTime = 0;
        }
        return (int) taskTime;
    }

    private void postDelayToHomeActivity(int requestTaskTime) {
        // Waits out the rest of the one-second splash. A 300 ms request gives a delay of 1000 −
        // 300 = 700 ms. A request over 1000 ms gives a negative delay, which Handler runs as soon
        // as possible.
        new Handler().postDelayed(() -> startHomeActivityAndFinishThis(), logoSplashTime - requestTaskTime);
    }

    /**
     * Opens home with no added delay.
     */
    private void enterHomeActivity() {
        startHomeActivityAndFinishThis();
    }

    private void startHomeActivityAndFinishThis() {
        Intent intent = new Intent(LogoActivity.this, HomeActivity.class);
        startActivity(intent);
        // Finishing removes the splash from the back stack, so Back from HomeActivity does not
        // return here.
        finish();
    }

    /**
     * The empty body drops the back press, so the splash cannot be dismissed with Back.
     */
    @Override
    public void onBackPressed() {

    }

    /**
     * SYSTEM_UI_FLAG_HIDE_NAVIGATION needs API 16, which the annotation declares for lint.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public void setTranslucentStatus() {
        // 隱藏導覽列
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
    }

    /**
     * 判斷手機是否有GooglePlayServices驅動程式
     */
    private boolean checkPlayServices() {
        GoogleApiAvailability googleAPI = GoogleApiAvailability.getInstance();
        int result = googleAPI.isGooglePlayServicesAvailable(this);
        // Any result other than SUCCESS returns false, which stops initData.
        if (result != ConnectionResult.SUCCESS) {
            if (googleAPI.isUserResolvableError(result)) {
                // The request code 9000 is passed with the dialog so the resolution result can be
                // told apart from other activity results.
                googleAPI.getErrorDialog(this, result,
                        PLAY_SERVICES_RESOLUTION_REQUEST).show();
            } else {
                finish();
            }
            return false;
        }
        return true;
    }

    private void setMode() {
        try {
            // MODE_NIGHT is read and written with the same true flag. A stored mode is reapplied
            // only when it differs from the current default. On first run MODE_NIGHT_NO is both
            // stored and applied.
            if (DataManager.getInstance(this).getData(DataManagerKey.MODE_NIGHT, true) != null) {
                int mode = (int) DataManager.getInstance(this).getData(DataManagerKey.MODE_NIGHT, true);
                if (AppCompatDelegate.getDefaultNightMode() != mode)
                    AppCompatDelegate.setDefaultNightMode(mode);
            } else {
                DataManager.getInstance(this).setData(DataManagerKey.MODE_NIGHT, AppCompatDelegate.MODE_NIGHT_NO, true);
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
            }
        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * Seeds each category record from CategorysDataManager defaults only when it is missing: null,
     * or for some records also empty. Existing records are never overwritten. The numeric codes
     * select which default set getDefaultData returns.
     */
    private void updateCategoryData() {

        if (SharedPreferencesManager.getTypeCategorysRecordForGeneral(getBaseContext()) == null
                || SharedPreferencesManager.getTypeCategorysRecordForGeneral(getBaseContext()).isEmpty()) {

            SharedPreferencesManager.saveTypeCategorysRecordForGeneral(getBaseContext(), CategorysDataManager.getDefaultData(100));
        }


        // The default set for code 100 is written a second time, into the record this getter reads
        // back.
        if (SharedPreferencesManager.getCategorysRecordTypeJson(getBaseContext()) == null
                || SharedPreferencesManager.getCategorysRecordTypeJson(getBaseContext()).isEmpty()) {

            SharedPreferencesManager.saveGeneralTypeCategorysRecord(getBaseContext(), CategorysDataManager.getDefaultData(100));
        }


        if (SharedPreferencesManager.getGeneralTypeGradeTypeOutput(getBaseContext()) == null)
            SharedPreferencesManager.saveGeneralTypeGrade(getBaseContext(), CategorysDataManager.getDefaultData(101));

        if (SharedPreferencesManager.getGeneralTypeSexTypeOutput(getBaseContext()) == null)
            SharedPreferencesManager.saveGeneralTypeSex(getBaseContext(), CategorysDataManager.getDefaultData(102));

        if (SharedPreferencesManager.getCategorysMailTypeJson(getBaseContext()) == null
                || SharedPreferencesManager.getCategorysMailTypeJson(getBaseContext()).isEmpty()) {
            SharedPreferencesManager.saveGeneralTypeMailType(getBaseContext(), CategorysDataManager.getDefaultData(103));
        }

        if (SharedPreferencesManager.getCategorysInviteTypeJson(getBaseContext()) == null)
            SharedPreferencesManager.saveGeneralTypeInviteType(getBaseContext(), CategorysDataManager.getDefaultData(104));

        if (SharedPreferencesManager.getCategoryIdentity(getBaseContext()) == null)
            SharedPreferencesManager.saveGeneralTypeIdentity(getBaseContext(), CategorysDataManager.getDefaultData(105));

        if (SharedPreferencesManager.getCategoryStudentIdentity(getBaseContext()) == null)
            SharedPreferencesManager.saveGeneralTypeStudentIdentity(getBaseContext(), CategorysDataManager.getDefaultData(106));

        if (SharedPreferencesManager.getCodeTradeEntity(getBaseContext()) == null) {
            SharedPreferencesManager.saveSpecialTypeCodeTrade(getBaseContext(), CategorysDataManager.getDefaultData(110));
        }


        if (SharedPreferencesManager.getCodeDutyNMEntity(getBaseContext()) == null)
            SharedPreferencesManager.saveSpecialTypeDutyNMJson(getBaseContext(), CategorysDataManager.getDefaultData(111));

        if (SharedPreferencesManager.getCodeDutyPTEntity(getBaseContext()) == null)
            SharedPreferencesManager.saveSpecialTypeDutyPTJson(getBaseContext(), CategorysDataManager.getDefaultData(112));

        if (SharedPreferencesManager.getCodeDutySTEntity(getBaseContext()) == null)
            SharedPreferencesManager.saveSpecialTypeDutySTJson(getBaseContext(), CategorysDataManager.getDefaultData(113));

        if (SharedPreferencesManager.getCodeDutyHLEntity(getBaseContext()) == null)
            SharedPreferencesManager.saveSpecialTypeDutyHLJson(getBaseContext(), CategorysDataManager.getDefaultData(114));

        if (SharedPreferencesManager.getTCodeCityEntityForNormal(getBaseContext()) == null)
            SharedPreferencesManager.saveSpecialTypeCityForNormal(getBaseContext(), CategorysDataManager.getDefaultData(115));

        if (SharedPreferencesManager.getCodeMajorEntity(getBaseContext()) == null)
            SharedPreferencesManager.saveSpecialTypeMajor(getBaseContext(), CategorysDataManager.getDefaultData(117));

        if (SharedPreferencesManager.getCategorysGardenTypeJson(getBaseContext()) == null)
            SharedPreferencesManager.saveGeneralTypeGardenType(getBaseContext(), CategorysDataManager.getDefaultData(107));


        if (SharedPreferencesManager.getCategorysGradeForEmployeeTypeJson(getBaseContext()) == null)
            SharedPreferencesManager.saveGeneralTypeGradeForEmployeeType(getBaseContext(), CategorysDataManager.getDefaultData(108));


        if (SharedPreferencesManager.getCategoryGradeUpForSearchTypeJson(getBaseContext()) == null)
            SharedPreferencesManager.saveGeneralTypeGradeUpForSearchType(getBaseContext(), CategorysDataManager.getDefaultData(109));
    }

    private void getInternalData() {
        // The device UUID is saved on every launch, replacing any earlier value.
        String device_uuid = Utils.getDeviceUUID(getBaseContext());
        SharedPreferencesManager.saveDeviceId(getBaseContext(), device_uuid);

        String brand_and_model = SharedPreferencesManager.getBrandAndModel(getBaseContext());
        // Written only when the stored value is non-null and empty. For example, "" becomes
        // Build.BRAND, a space, then Build.MODEL.
        if (brand_and_model != null && TextUtils.isEmpty(brand_and_model)) {
            brand_and_model = Build.BRAND + " " + Build.MODEL;
            SharedPreferencesManager.saveBrandAndModel(getBaseContext(), brand_and_model);
        }

        String platform_version = SharedPreferencesManager.getPlatFormVersion(getBaseContext());
        // Same rule as brand and model: an empty stored value becomes "Android " followed by
        // Build.VERSION.RELEASE.
        if (platform_version != null && TextUtils.isEmpty(platform_version)) {
            platform_version = "Android " + Build.VERSION.RELEASE;
            SharedPreferencesManager.savePlatFormVersion(getBaseContext(), platform_version);
        }
    }
}
