/*
 * Hosts the app's main screens behind one navigation graph and is the reply listener for the API
 * calls it makes itself. onCreate first sets a fragment factory. If the app status is not normal
 * it restarts the app. Otherwise it builds the toolbar, hidden views and status-bar padding,
 * fetches a push token when none is stored, and starts the version check, announcement sheet and
 * activity sheet. Each onResume reads a deep link from DataManager, sends the request its page
 * code calls for and then drops the link. onResult stores what the target page reads from
 * DataManager and navigates there. Fields filled from the link carry its values over to that later
 * reply.
 */
package tw.com.ralderio.onehr1.view.home;

import android.app.Activity;
import android.content.ClipData;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.MenuProvider;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.lorderel.CustomLib.framework.DataManager;
import com.lorderel.CustomLib.utils.ImageUtils;
import com.lorderel.api.ApiManager;
import com.lorderel.api.data.ApiAction;
import com.lorderel.api.data.JobData.FileData;
import com.lorderel.api.data.TalentData.NoticeMailReceiver;
import com.lorderel.api.data.TalentPost.BaseOutput;
import com.lorderel.api.data.TalentPost.NoticeMailInfo;
import com.lorderel.api.data.TalentPost.NoticeMailOutput;
import com.lorderel.api.data.TalentPost.NoticeMailPost;
import com.lorderel.api.data.TalentPost.ResumeDetail;
import com.lorderel.api.data.TalentPost.SearchDetailPost;
import com.lorderel.function.connect.ConnectListener;
import com.lorderel.function.connect.ResultHttpData;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.android.data.enumeration.AppType;
import com.android.data.remoteDataSource.MasaApiService;
import com.android.data.repository.ActivityRepository;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.lorderel.newapi.core.I18nApiRepository;
import com.lorderel.newapi.core.event.CatchLogEvent;
import com.lorderel.newapi.core.event.CatchLogName;
import com.lorderel.newapi.core.utils.UuidProvider;
import com.mumble1111.widget.CallIconView;

import java.security.AccessController;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import shared.announcement_sheet.AnnouncementSheetData;
import shared.announcement_sheet.AnnouncementSheetFragmentFactory;
import shared.announcement_sheet.AnnouncementSheetLogMapperKt;

import tw.com.ralderio.onehr1.AndroidBugWorkaround;
import tw.com.ralderio.onehr1.Recruit1111Application;
import tw.com.ralderio.onehr1.data.ApiResultCode;
import tw.com.ralderio.onehr1.data.DataManagerKey;
import tw.com.ralderio.onehr1.data.ForwardResumeData;
import tw.com.ralderio.onehr1.data.NoticePost;
import tw.com.ralderio.onehr1.data.NoticeSendPost;
import tw.com.ralderio.onehr1.R;
import tw.com.ralderio.onehr1.http.ApiHelper;
import tw.com.ralderio.onehr1.http.FragmentPageTracker;
import tw.com.ralderio.onehr1.http.UpdateConfigResponse;
import tw.com.ralderio.onehr1.view.voicePhone.ModalDialog;
import tw.com.ralderio.onehr1.utils.SearchDataManager;
import tw.com.ralderio.onehr1.utils.SharedPreferencesManager;
import tw.com.ralderio.onehr1.utils.Utils;
import tw.com.ralderio.onehr1.view.company.CompanyDocUploadFragment;

public class HomeActivity extends TalentBaseActivity implements ConnectListener {

    /**
     * tNo to MailNo hold the query values of the latest deep link as raw strings, each null when
     * the link lacks it. Case 6 of onResult reads tNo, rNo, eNo, tRole and tGid back when its
     * reply arrives.
     */
    private String tNo = "";
    private String rNo = "";
    private String eNo = "";
    private String tRole = "";
    private String tGid = "";
    private String SnapShot = "";
    private String MailNo = "";

    /**
     * Built by an A03 link just before its request and read again when the notice-mail reply
     * arrives, to build the NoticePost saved with the filtered mail list.
     */
    private NoticeMailPost noticeMailPost;

    /**
     * Built by an A01 or A06 link; request 1's reply stores it for the resume detail page.
     */
    private SearchDetailPost detailPost;

    private ActivityRepository activityRepository;
    private I18nApiRepository i18nApiRepository;
    private UuidProvider uuidProvider;

    /**
     * The activity sheets' store of viewed and closed ids, from Koin on first use.
     */
    public ActivityRepository getActivityRepository() {
        // Created once on the first call and then reused; the same lazy pattern backs the other
        // two getters, with no guard for use from several threads.
        if (activityRepository == null) {
            activityRepository = new ActivityRepositoryFactory<ActivityRepository>(this, null, null).invoke();
        }
        return activityRepository;
    }

    private I18nApiRepository getI18nApiRepository() {
        if (i18nApiRepository == null) {
            i18nApiRepository = new I18nApiRepositoryFactory<I18nApiRepository>(this, null, null).invoke();
        }
        return i18nApiRepository;
    }

    /**
     * current() gives the UUID that the catch logs posted from this activity carry.
     */
    private UuidProvider getUuidProvider() {
        if (uuidProvider == null) {
            uuidProvider = new UuidProviderFactory<UuidProvider>(this, null, null).invoke();
        }
        return uuidProvider;
    }

    /**
     * Posts the catch log of an announcement sheet event (view, click or close): the recruit fields
     * of the item, the ids of all items for a close, and how it was closed. The app session's UUID
     * is the track id.
     */
    public void sendAnnouncementCatchLog(CatchLogName logName, AnnouncementSheetData item, CloseType closeType,
                                         List<AnnouncementSheetData> allItems) {
        Map<String, Object> extra = AnnouncementSheetLogMapperKt.toRecruitExtraMap(item, logName.getValue(),
                getUuidProvider().current(), allItems);
        // Gson turns the map into a JSON object so the close type can be added as one more
        // property.
        JsonObject jsonObj = new Gson().toJsonTree(extra).getAsJsonObject();
        // A null closeType leaves the property out altogether rather than writing a JSON null.
        if (closeType != null) {
            jsonObj.addProperty("closeType", closeType.getValue());
        }
        getI18nApiRepository().catchLog(logName, CatchLogEvent.EVENT_EMPTY, this, jsonObj);
    }

    /**
     * The one navigation graph: BaseActivity puts a NavHostFragment with it into R.id.basefragment,
     * and its start destination is the home grid (HomeFragment).
     */
    @Override
    protected int getNavGraphId() {
        return R.xml.nav_main;
    }

    /**
     * The home event post (action 10120); the home screen shows it when it comes back. Also the
     * way on after the version prompt is declined.
     */
    public void geteventPost() {
        // This activity is the listener, so the reply comes back through onResult tagged with the
        // event-post action.
        ApiManager.getInstance().getEventPost(ApiAction.API_TALENT_ACTION_EVENTPOST, this);
    }

    /**
     * The version prompt: the config server says whether this Android version is too old (the
     * app closes), or this app version must (force) or may (soft) update. A declined soft prompt,
     * no prompt or no answer goes on with the event post.
     */
    private void checkVersionUpdate() {
        new ApiHelper().getOsVersionUpdate(this, new ApiHelper.ApiResponseOsVersionUpdate() {
            @Override
            public void success(UpdateConfigResponse data) {
                ModalDialog.Callback callback;
                // The OS check wins: when it is flagged the closing callback is used even if an
                // app update is flagged too. FORCE and SOFT pick their own callbacks, and any
                // other type skips the dialog and goes straight to the event post.
                if (data.getOsUpdate()) {
                    callback = new VersionInfoFinishCallback(HomeActivity.this);
                } else if (data.getType() == UpdateConfigResponse.UpdateType.FORCE) {
                    callback = new VersionInfoStoreOnlyCallback(HomeActivity.this);
                } else if (data.getType() == UpdateConfigResponse.UpdateType.SOFT) {
                    callback = new VersionInfoStoreCallback(HomeActivity.this);
                } else {
                    geteventPost();
                    return;
                }
                // Only a VersionInfoStoreCallback gets a cancel label, and the others pass an
                // empty one. The confirm label reads confirm for the OS case and update otherwise.
                String cancel = callback instanceof VersionInfoStoreCallback ? getString(R.string.cancel) : "";
                String confirm = getString(data.getOsUpdate() ? R.string.confirm : R.string.update);
                ModalDialog.newInstance(getString(R.string.tip_message), data.getUpdateMessage(), "", cancel, confirm)
                        .setCallback(callback).show(getSupportFragmentManager(), "VersionInfo");
            }

            @Override
            public void failed(String message) {
                // A failed config call counts as no update, so the event post still goes out.
                geteventPost();
            }
        });
    }

    /**
     * Looked up on every call. adjustStatus checks the result for null, but addHiddenViews uses it
     * directly and needs base_layout to be in the layout.
     */
    public RelativeLayout getBaseLayout() {
        return findViewById(R.id.base_layout);
    }

    /**
     * A screen's toolbar menu, shown while its owner is at least in the given state.
     */
    public void addToolBarMenuProvider(MenuProvider menuProvider, LifecycleOwner owner, Lifecycle.State state) {
        // Without the toolbar nothing is registered and mMenu keeps its earlier value.
        Toolbar toolbar = findViewById(R.id.toolbar);
        if (toolbar != null) {
            // a toolbar creates its menu and never prepares it: the screens set their items' state in onPrepareMenu
            toolbar.addMenuProvider(new MenuProvider() {
                @Override
                public void onCreateMenu(@NonNull Menu menu, @NonNull MenuInflater menuInflater) {
                    menuProvider.onCreateMenu(menu, menuInflater);
                    menuProvider.onPrepareMenu(menu);
                }

                @Override
                public boolean onMenuItemSelected(@NonNull MenuItem menuItem) {
                    return menuProvider.onMenuItemSelected(menuItem);
                }
            }, owner, state);
            // mMenu is pointed at the toolbar's menu, so code that works through mMenu sees the
            // provider's items.
            mMenu = toolbar.getMenu();
        }
    }

    /** The screens' menus sit on the layout's own toolbar (addToolBarMenuProvider); a menu refresh reaches it. */
    @Override
    public void invalidateOptionsMenu() {
        super.invalidateOptionsMenu();
        Toolbar toolbar = findViewById(R.id.toolbar);
        if (toolbar != null) {
            toolbar.invalidateMenu();
        }
    }

    public void setTitleBackground(int drawableRes) {
        Toolbar toolbar = findViewById(R.id.toolbar);
        // isOriActionBar is set true by initActionBar, so calls made before it change nothing.
        if (isOriActionBar && toolbar != null) {
            toolbar.setBackgroundResource(drawableRes);
        }
    }

    /**
     * Keeps the content below the status bar once the window draws behind it (setFullScreen).
     */
    public void adjustStatus() {
        View baseLayout = getBaseLayout();
        if (baseLayout == null) {
            return;
        }
        ViewCompat.setOnApplyWindowInsetsListener(baseLayout, (v, insets) -> {
            Insets bars = insets.getInsets(WindowInsetsCompat.Type.statusBars());
            // Only the top padding follows the inset: a status bar 63 px tall gives 63 px of top
            // padding, and the other sides keep their values.
            v.setPadding(v.getPaddingLeft(), bars.top, v.getPaddingRight(), v.getPaddingBottom());
            // The insets are returned unconsumed, so child views still receive them.
            return insets;
        });
        // Asks for an inset pass now, so the padding is set without waiting for the next layout
        // change.
        ViewCompat.requestApplyInsets(baseLayout);
    }

    /**
     * The hidden WebView that TalentBaseActivity loads job pages in, and the icon of a minimised
     * call (shown while MumbleService reports one), over the content.
     */
    private void addHiddenViews() {
        RelativeLayout baseLayout = getBaseLayout();
        // The WebView is added only when no view with its id exists yet, while the call icon below
        // is added on every call.
        if (findViewById(R.id.webView_getjobinfo) == null) {
            WebView jobInfoWebView = new WebView(this);
            jobInfoWebView.setId(R.id.webView_getjobinfo);
            jobInfoWebView.setVisibility(View.GONE);
            // A 1 by 1 pixel view marked GONE, so it never shows on screen.
            baseLayout.addView(jobInfoWebView, new RelativeLayout.LayoutParams(1, 1));
        }
        CallIconView callIconView = new CallIconView(this);
        callIconView.setVisibility(View.GONE);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // The call icon starts hidden in the bottom end corner and is handed to observeData.
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        params.addRule(RelativeLayout.ALIGN_PARENT_END);
        baseLayout.addView(callIconView, params);
        observeData(callIconView);
    }

    /**
     * What init() does for the toolbar, without adding a fragment: the nav host already holds the
     * home screen.
     */
    private void initActionBar(Integer titlecolor) {
        // The framework action bar is hidden so only the layout's toolbar shows.
        if (getActionBar() != null) {
            getActionBar().hide();
        }
        toolbar = findViewById(R.id.toolbar);
        // setTitleBackground and setActionBarMenuWithMenuIcon do nothing until this flag is true.
        isOriActionBar = true;
        // A null color keeps the title's own text color.
        if (titlecolor != null) {
            TextView mytitle = findViewById(R.id.c_title);
            if (mytitle != null) {
                mytitle.setTextColor(titlecolor);
            }
        }
        if (toolbar != null) {
            toolbar.setVisibility(View.VISIBLE);
        }
    }

    public void ConfirmExit() {
        // Confirm finishes this activity, and the not-for-now button passes no listener.
        showDialog(getString(R.string.title_tip), getString(R.string.is_sure_leave_1111), getString(R.string.confirm), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                HomeActivity.this.finish();
            }
        }, getString(R.string.not_for_now), null);
    }

    /**
     * Maps a BaseOutput's isSuccess to ApiResultCode: 1 is success, 0 is failed, -2 needs logout
     * and -3 has no permission. Any other value, or data that is not a BaseOutput, gives 200, the
     * code onResult started from; for example isSuccess -1 yields 200.
     */
    private int checkIsSuccess(Object data) {
        if (data instanceof BaseOutput) {
            int isSuccess = ((BaseOutput) data).getIsSuccess();
            if (isSuccess == -3) {
                return ApiResultCode.IsNoPermission;
            } else if (isSuccess == -2) {
                return ApiResultCode.IsNeedLogout;
            } else if (isSuccess == 0) {
                return ApiResultCode.IsFailed;
            } else if (isSuccess == 1) {
                return ApiResultCode.IsSuccess;
            }
        }
        return 200;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 104 with RESULT_OK is handled here; the chosen file's metadata goes to
        // CompanyDocUploadFragment's completeToChooseFile.
        if (requestCode == 104 && resultCode == RESULT_OK) {
            if (data != null) {
                Uri uri = data.getData();
                // When getData is null the first ClipData item is used instead. A null or empty
                // ClipData throws, and the exception is only logged, so uri stays null and nothing
                // is passed on.
                if (uri == null) {
                    ClipData clipData = data.getClipData();
                    try {
                        uri = clipData.getItemAt(0).getUri();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (uri != null) {
                    FileData fileData = Utils.dumpMetaData(this, uri);
                    CompanyDocUploadFragment.newInstance().completeToChooseFile(fileData);
                }
            }
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // nightMode is one of UI_MODE_NIGHT_YES, UI_MODE_NIGHT_NO or UI_MODE_NIGHT_UNDEFINED.
        int nightMode = newConfig.uiMode & Configuration.UI_MODE_NIGHT_MASK;
        int nightModeSave;
        // A missing stored mode is first written as MODE_NIGHT_NO, so the comparison below always
        // has a value.
        if (DataManager.getInstance(this).getData(DataManagerKey.MODE_NIGHT, true) != null) {
            nightModeSave = (int) DataManager.getInstance(this).getData(DataManagerKey.MODE_NIGHT, true);
        } else {
            DataManager.getInstance(this).setData(DataManagerKey.MODE_NIGHT, AppCompatDelegate.MODE_NIGHT_NO);
            nightModeSave = AppCompatDelegate.MODE_NIGHT_NO;
        }
        // 系統日夜模式與保存的模式不同時, 保存該模式並重啟APP
        // MODE_NIGHT holds AppCompatDelegate modes (LogoActivity, MemberFragment), so the system mode is compared in those.
        int mode = nightMode == Configuration.UI_MODE_NIGHT_YES ? AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_NO;
        // Example: the saved mode is MODE_NIGHT_NO and the system turns night on. mode becomes
        // MODE_NIGHT_YES, differs from the saved one, is stored, and the app restarts. An
        // undefined system mode maps to NO but never triggers a restart.
        if (mode != nightModeSave
                && (nightMode == Configuration.UI_MODE_NIGHT_NO || nightMode == Configuration.UI_MODE_NIGHT_YES)) {
            DataManager.getInstance(this).setData(DataManagerKey.MODE_NIGHT, mode, true);
            Utils.reStartAPP(this);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        SearchDataManager.instance().setContext(this);
        // The announcement sheet takes constructor arguments, so after a re-creation the fragment
        // manager can make it again only through this factory, set before super.onCreate restores it.
        getSupportFragmentManager().setFragmentFactory(new AnnouncementSheetFragmentFactory(AppAnnouncementSheetTheme.INSTANCE,
                AppType.TALENT, new MasaApiServiceFactory<MasaApiService>(this, null, null).invoke()));
        super.onCreate(savedInstanceState);
        // When the app status is not normal, the app is re-initialised and this activity closes at
        // once without animation, before any view or request below is set up.
        if (Recruit1111Application.APP_STATUS != Recruit1111Application.APP_STATUS_NORMAL) {
            Recruit1111Application.reInitApp(this);
            overridePendingTransition(0, 0);
            finish();
            return;
        }
        AndroidBugWorkaround.assistActivity(findViewById(android.R.id.content));
        // Page-view logs of the screens (TrackPage), the nav host's children included.
        getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentPageTracker(this), true);
        // The nav host (getNavGraphId) opens HomeFragment, the graph's start destination.
        initActionBar(getResources().getColor(R.color.btn_text_color_FF));
        // addHiddenViews runs before loadWebViewGetJob, so the hidden job WebView is already in
        // the layout.
        addHiddenViews();
        loadWebViewGetJob();
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        setStatusBarColor();

        String registrationId = SharedPreferencesManager.getRegistrationId(getBaseContext());
        // A token is fetched only while no registration id is stored; sendRegistrationToServer
        // then saves it, so later launches skip the fetch.
        if (registrationId.isEmpty()) {
            // The listener is bound to this activity, so a token that arrives after the activity
            // stops is not delivered.
            FirebaseInstanceId.getInstance().getInstanceId()
                    .addOnSuccessListener(this, new OnSuccessListener<InstanceIdResult>() {
                        @Override
                        public void onSuccess(InstanceIdResult instanceIdResult) {
                            String mToken = instanceIdResult.getToken();
                            sendRegistrationToServer(mToken);
                        }
                    });
        }
        // The version check, announcement sheet and activity sheet all start on every creation
        // that passes the status check.
        checkVersionUpdate();
        ShowAnnouncementSheetKt.showAnnouncementSheet(this);
        ShowActivitySheetKt.showActivitySheet(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back on the home page asks before leaving and consumes the key; on any other page the
        // default handling runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (pageFragment != null && pageFragment.isHome()) {
                ConfirmExit();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        // deleteallicon runs on every pause, before super.onPause.
        ImageUtils.getInstance(this).deleteallicon();
        super.onPause();
    }

    private void onPauseHandle() {
        // Stores the current time as the login time; a null base context skips the save.
        if (getBaseContext() != null) {
            long timeLong = Utils.getCurrentTime();
            SharedPreferencesManager.saveLoginTime(getBaseContext(), timeLong);
        }
    }

    @Override
    public void onResult(ResultHttpData result) {
        if (AccessController.getContext() == null) {
            if (result == null) {
                result = new ResultHttpData();
            }
            result.setRtnCode(-2);
        }
        // Only a 200 code is refined by the body's isSuccess; any other code passes through
        // unchanged.
        if (result.getRtnCode() == 200) {
            result.setRtnCode(checkIsSuccess(result.getRtnData()));
        }
        // Tags 1, 6, 10030 and 10033 are the request codes passed in checkDeepLink, which has
        // removed ACTION_DEEPLINK by the time they answer.
        if (result.getRtnData() != null && result.getRtnCode() == ApiResultCode.IsSuccess) {
            {
                switch (result.getTag()) {
                    case ApiAction.API_TALENT_ACTION_GET_NOTICE_MAIL_CONETEXT:
                        if (result.getRtnData() instanceof NoticeMailOutput) {
                            NoticeMailOutput noticeMailOutput = (NoticeMailOutput) result.getRtnData();
                            // Only receivers with isSend 1 are kept: flags 1, 0, 1 leave two. With
                            // none left, nothing is saved and no page opens.
                            if (noticeMailOutput.getNoticeMails() != null && noticeMailOutput.getNoticeMails().size() > 0) {
                                ArrayList<NoticeMailReceiver> noticeMailList = new ArrayList<>();
                                for (NoticeMailReceiver mailReceiver : noticeMailOutput.getNoticeMails()) {
                                    if (mailReceiver.getIsSend() == 1) {
                                        noticeMailList.add(mailReceiver);
                                    }
                                }
                                noticeMailOutput.setNoticeMails(noticeMailList);
                                Gson mGson = new Gson();
                                // save NoticeMailOutput
                                if (noticeMailOutput.getNoticeMails().size() > 0) {
                                    ArrayList<NoticeSendPost> saveSendPostInventoryNos = new ArrayList<>();
                                    // noticeMailPost is the one the A03 link built before this
                                    // request. Its rNos, tGids, role and eNo become the single
                                    // saved NoticeSendPost.
                                    NoticePost noticePost = new NoticePost(noticeMailPost.getrNos(), noticeMailPost.gettGids(), noticeMailPost.gettRole(), noticeMailPost.geteNo(), "", 0);
                                    NoticeSendPost noticeSendPost = new NoticeSendPost(noticePost, 0);
                                    saveSendPostInventoryNos.add(noticeSendPost);

                                    // Both values are stored as JSON strings under plain keys just
                                    // before navigating to the multiple-send page.
                                    DataManager.getInstance(this).setData("NoticeSendPost", mGson.toJson(saveSendPostInventoryNos));
                                    DataManager.getInstance(this).setData("NoticeMailOutput", mGson.toJson(noticeMailOutput));
                                    navigate(R.id.noticeMultipleSendMailFragment);   // in the graph, as its other entries: its pickers open over it
                                }
                            }
                        }
                        break;
                    case ApiAction.API_TALENT_ACTION_GET_MAIL_INFO:
                        if (result.getRtnData() instanceof NoticeMailInfo) {
                            NoticeMailInfo mailInfo = (NoticeMailInfo) result.getRtnData();
                            // FORWARD_SOURCE is set to 2 before opening the mail detail, which loads the mail by its number.
                            DataManager.getInstance(this).setData(DataManagerKey.FORWARD_SOURCE, 2);
                            Bundle bundle = new Bundle();
                            // The mail number comes from the reply, not from the link's MailNo
                            // string.
                            bundle.putInt("MailNo", mailInfo.getMailNo());
                            navigate(R.id.noticeMailDetailFragment, bundle);
                        }
                        break;
                    case 1:
                        if (result.getRtnData() instanceof ResumeDetail) {
                            ResumeDetail resumeDetail = (ResumeDetail) result.getRtnData();
                            DataManager.getInstance(this).setData(DataManagerKey.FORWARD_SOURCE, 2);
                            // detailPost is the one built by the A01 link that made request 1. The page
                            // reads both from DataManager, as from its other entries in the graph.
                            DataManager.getInstance(this).setData("SearchDetail", resumeDetail);
                            DataManager.getInstance(this).setData("SearchDetailPost", detailPost);
                            navigate(R.id.detailResumeFragment);
                        }
                        break;
                    case 6:
                        if (result.getRtnData() instanceof ResumeDetail) {
                            ResumeDetail detail = (ResumeDetail) result.getRtnData();
                            DataManager.getInstance(this).setData(DataManagerKey.FORWARD_SOURCE, 2);
                            // Builds a one-entry forward list from the link's own string fields
                            // plus the name taken from the reply.
                            ArrayList<ForwardResumeData> forwardResumeList = new ArrayList<>();
                            forwardResumeList.add(new ForwardResumeData(rNo, tNo, tRole, tGid, eNo, detail.getName()));
                            DataManager.getInstance(this).setData(DataManagerKey.FORWARD_RESUMEDATA, forwardResumeList);
                            navigate(R.id.newForwardFragment);
                        }
                        break;
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so a link stored in DataManager is picked up at the next resume.
        // checkDeepLink removes it afterwards, so each link is handled once.
        checkDeepLink();
    }

    private void checkDeepLink() {
        // 判斷deeplink
        if (DataManager.getInstance(this).getData(DataManagerKey.ACTION_DEEPLINK) != null) {
            // A value that is not a Uri is not handled and is simply dropped by the removal at the
            // end.
            if (Uri.class.isInstance(DataManager.getInstance(this).getData(DataManagerKey.ACTION_DEEPLINK))) {
                Uri uri = (Uri) DataManager.getInstance(this).getData(DataManagerKey.ACTION_DEEPLINK);

                // A link without a page parameter opens nothing but is removed all the same.
                if (uri.getQueryParameter("page") != null) {
                    String pageParameter = uri.getQueryParameter("page");
                    String guid = SharedPreferencesManager.getGuid(this);

                    // Every field is overwritten, so any parameter the link lacks becomes null
                    // here.
                    tNo = uri.getQueryParameter("tNo");
                    rNo = uri.getQueryParameter("rNo");
                    eNo = uri.getQueryParameter("eNo");
                    tRole = uri.getQueryParameter("tRole");
                    tGid = uri.getQueryParameter("tGid");
                    SnapShot = uri.getQueryParameter("SnapShot");
                    MailNo = uri.getQueryParameter("MailNo");

                    try {
                        // Parse failures in A01, A03 and A06 land in the outer catch and send
                        // nothing. For example, tNo=abc or a missing rNo throws
                        // NumberFormatException before any request.
                        switch (pageParameter) {
                            case "A01":
                                // 搜履歷/看履歷內容
                                detailPost = new SearchDetailPost(Integer.parseInt(
                                        tNo), Integer.parseInt(rNo), Integer.parseInt(eNo), Integer.parseInt(tRole), tGid, SnapShot, "");
                                DataManager.getInstance(this).setData(DataManagerKey.RESUME_ROLE, detailPost.getRole());
                                // Request code 1 makes the reply open the resume detail; A06 sends
                                // the same request with code 6, which opens the forward page
                                // instead.
                                ApiManager.getInstance().getSearchDetailInfo(1, detailPost,
                                        Utils.isLogin(this), guid, this);
                                break;
                            case "A02":
                                // 收件匣/開信
                                try {
                                    // MailNo=15 requests mail 15; a missing or non-numeric MailNo
                                    // is caught here and nothing is sent.
                                    ApiManager.getInstance().getMailInfo(ApiAction.API_TALENT_ACTION_GET_MAIL_INFO, Integer.parseInt(MailNo),
                                            guid, this);
                                } catch (NumberFormatException ex) {
                                    ex.printStackTrace();
                                }
                                break;
                            case "A03":
                                // 收件匣/回函
                                noticeMailPost = new NoticeMailPost(Integer.parseInt(tRole), rNo, Integer.parseInt(eNo), tGid);
                                ApiManager.getInstance().getNoticeMailContext(ApiAction.API_TALENT_ACTION_GET_NOTICE_MAIL_CONETEXT, noticeMailPost, guid,
                                        this);
                                break;
                            case "A04":
                                // 黑名單/封鎖人到黑名單
                                try {
                                    // A04 and A05 both parse tNo into BLOCKED_MISS_DATA and
                                    // navigate straight away without any request; only their
                                    // destination differs.
                                    int blockNo = Integer.parseInt(tNo);
                                    DataManager.getInstance(this).setData(DataManagerKey.BLOCKED_MISS_DATA, blockNo);
                                    navigate(R.id.newBlockFragment);
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }
                                break;
                            case "A05":
                                try {
                                    int missNo = Integer.parseInt(tNo);
                                    DataManager.getInstance(this).setData(DataManagerKey.BLOCKED_MISS_DATA, missNo);
                                    navigate(R.id.newMissingFragment);
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }
                                break;
                            case "A06":
                                // A06 also shows the bottom bar before sending its request.
                                showBottomBar(true);
                                detailPost = new SearchDetailPost(Integer.parseInt(
                                        tNo), Integer.parseInt(rNo), Integer.parseInt(eNo), Integer.parseInt(tRole), tGid, SnapShot, "");
                                DataManager.getInstance(this).setData(DataManagerKey.RESUME_ROLE, detailPost.getRole());
                                ApiManager.getInstance().getSearchDetailInfo(6, detailPost,
                                        Utils.isLogin(this), guid, this);
                                break;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        // Removed whether the link was valid, handled or not, so a bad link is not retried on the
        // next resume.
        DataManager.getInstance(this).removeData(DataManagerKey.ACTION_DEEPLINK);
    }

    /**
     * Does nothing for a null activity, an inactive input method, or a missing focused view or
     * window token; any exception is only logged.
     */
    public static void hideSoftKeyboard(Activity activity) {
        if (activity == null)
            return;
        try {
            InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
            if (inputMethodManager != null) {
                if (inputMethodManager.isActive()) {
                    if (activity.getCurrentFocus() != null && activity.getCurrentFocus().getWindowToken() != null) {
                        inputMethodManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置状态栏颜色
     */
    private void setStatusBarColor() {
        // The window is made to draw behind the status bar first; adjustStatus comes last so the
        // content padding follows that change.
        setFullScreen(true, false);
        setStatusBar(false);
        adjustStatus();
    }

    @Override
    public boolean setActionBarMenu(int menuId, Toolbar.OnMenuItemClickListener onMenuItemClickListener) {
        // Passing 0 means no custom overflow icon, so the default point icon is used.
        return setActionBarMenuWithMenuIcon(0, menuId, onMenuItemClickListener);
    }

    public boolean setActionBarMenuWithMenuIcon(int overFlowIcon, int menuId, Toolbar.OnMenuItemClickListener onMenuItemClickListener) {
        // Returns false and leaves the menu untouched until initActionBar has set isOriActionBar.
        if (!isOriActionBar)
            return false;
        Toolbar toolbar = findViewById(R.id.toolbar);
        if (toolbar != null) {
            // inflateMenu adds to the toolbar's current items, so the old menu is cleared first to
            // avoid stacking both.
            cleanMenu();
            toolbar.inflateMenu(menuId);
            toolbar.setOnMenuItemClickListener(onMenuItemClickListener);
            if (overFlowIcon != 0) {
                toolbar.setOverflowIcon(ContextCompat.getDrawable(this, overFlowIcon));
            } else {
                toolbar.setOverflowIcon(ContextCompat.getDrawable(this, R.drawable.ic_action_menu_point));
            }
            // mMenu follows the toolbar's new menu, and true tells the caller the menu was set.
            mMenu = toolbar.getMenu();
            return true;
        }
        return false;
    }

    /**
     * save Registration Key
     *
     * @param registrationID registrationID
     */
    private void sendRegistrationToServer(String registrationID) {
        // Only stores the token in shared preferences; once it is non-empty, onCreate no longer
        // asks Firebase.
        SharedPreferencesManager.saveRegistrationId(getBaseContext(), registrationID);
    }
}
