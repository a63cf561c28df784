/*
 * Base fragment for screens hosted in HomeActivity. It reads login and role state when created,
 * routes forward navigation through fragment transactions, and is the ConnectListener that
 * ApiManager calls back. Its onResult turns raw connection codes into ApiResultCode values in
 * place, caches the employer layout and permissions, and starts the logout flow. The cached layout
 * supplies the word lists that checkJobTextLegal and checkMailTextLegal test against. It also
 * drives the shared error, empty and edit-mode views, the tip dialogs and toasts, and a checkbox
 * bottom sheet whose adapter reports selection counts back through BottomSheetCountListener.
 */
package tw.com.ralderio.onehr1;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorderel.CustomLib.framework.BaseFragment;
import com.lorderel.CustomLib.framework.DataManager;
import com.lorderel.CustomLib.utils.BaseUtils;
import com.lorderel.CustomLib.utils.ImageUtils;
import com.lorderel.CustomLib.view.CustomBottomSheet.CustomBottomSheet;
import com.lorderel.api.ApiManager;
import com.lorderel.api.data.ApiAction;
import com.lorderel.api.data.JobPost.BaseMenuType;
import com.lorderel.api.data.TalentData.LoginDataOutput;
import com.lorderel.api.data.TalentData.UserAuthorityOutput;
import com.lorderel.api.data.TalentData.job.EmpLayoutOutput;
import com.lorderel.api.data.TalentPost.AccountInfoOutput;
import com.lorderel.api.data.TalentPost.BaseOutput;
import com.lorderel.api.data.TalentPost.LoginDataPost;
import com.lorderel.function.connect.ConnectListener;
import com.lorderel.function.connect.ResultHttpData;
import com.lorderel.function.utils.LogInfo;
import com.google.gson.Gson;

import java.util.ArrayList;

import tw.com.ralderio.onehr1.custom.BottomSheetCountListener;
import tw.com.ralderio.onehr1.custom.TalentBottomSheet;
import tw.com.ralderio.onehr1.custom.adapter.BottomSheetCheckBoxAdapter;
import tw.com.ralderio.onehr1.data.ApiResultCode;
import tw.com.ralderio.onehr1.data.DataManagerKey;
import tw.com.ralderio.onehr1.data.search.search_area.AreaModel;
import tw.com.ralderio.onehr1.interaction.OnKeyboardListener;
import tw.com.ralderio.onehr1.interaction.OnRetryClickListener;
import tw.com.ralderio.onehr1.utils.FirebaseEvent;
import tw.com.ralderio.onehr1.utils.HROnePermissionsManager;
import tw.com.ralderio.onehr1.utils.SearchDataManager;
import tw.com.ralderio.onehr1.utils.ServiceUtils;
import tw.com.ralderio.onehr1.utils.SharedPreferencesManager;
import tw.com.ralderio.onehr1.utils.Utils;
import tw.com.ralderio.onehr1.view.home.HomeActivity;
import tw.com.ralderio.onehr1.view.home.HomeFragment;

/**
 * Subclasses pass this to ApiManager so responses land in onResult; setCustomBottomViewSheet
 * passes this to the adapter, which calls BottomSheetCountListener back.
 */
public class AppBaseFragment extends BaseFragment implements ConnectListener, BottomSheetCountListener {
    /**
     * Sentinel meaning there is no code to append; the view, dialog and toast helpers skip the
     * code suffix when they see it.
     */
    protected static final int ErrorCodeNULL = -1;
    /**
     * Format string resource that showTipDialog and showTipToast fill with the error code and
     * append to the message.
     */
    protected static final int showErrorCode = R.string.show_error_tip;
    /**
     * Mode values compared in checkMenuShowPerm and checkVIPandCanRecruitPerm; COMPANY is also the
     * type passed to TalentBottomSheet.
     */
    protected static final int MATCH = 1,
        VISIT = 2,
        SEARCH = 3,
        TRACKING = 4,
        MEMBER = 5,
        JOBMANAGE = 7,
        COMPANY = 8,
        RECRUIT = 0;
    protected static final int NOTICE = 6;
    /**
     * String flags read from SharedPreferencesManager; setAccountAuthority reloads all three, and
     * onCreate reloads only login.
     */
    protected String login, vip, admin;
    /**
     * Set only when the host activity is a HomeActivity; otherwise it stays null and
     * getBaseActivity returns null.
     */
    private HomeActivity mHomeActivity;
    /**
     * Employer layout carrying the error-word and ban-word lists; filled from the DataManager
     * cache or by the GET_EMP_LAYOUT branch of onResult.
     */
    private EmpLayoutOutput empLayoutlist;
    public boolean isLogin;
    /**
     * Role code copied from DataManager; stays 0 when no ROLE_CODE is stored.
     */
    public int eRole;
    protected ActionBar actionBar;
    private View editmodeView;
    /**
     * Views found by id inside the last root passed to the show methods and reused by the hide
     * methods when later calls pass no root.
     */
    private View errorView, loadingView, emptyView;

    /**
     * Set while a forced-logout dialog is open so that several failed responses arriving together
     * raise only one dialog; cleared only in that dialog's OK callback.
     */
    private boolean hasDialog=false;
    /**
     * Screen name that onResume reports to FirebaseEvent each time the fragment resumes; null or
     * empty sends nothing.
     */
    protected String mFireBaseEvent;

    /**
     * Builds a non-cancelable dialog with the custom style and shows it at once; the caller owns
     * the returned dialog and must dismiss it.
     */
    public static ProgressDialog progressDialog(Activity context, String title, String message) {
        ProgressDialog dialog = new ProgressDialog(context, R.style.CustomProgressDialog);
        dialog.setTitle(title);
        dialog.setMessage(message);
        dialog.setIndeterminate(false);
        dialog.setCancelable(false);
        dialog.show();
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getActivity() instanceof HomeActivity) {
            mHomeActivity = (HomeActivity) getActivity();
        }
        getBaseActivity().overridePendingTransition( android.R.anim.fade_in , android.R.anim.fade_out );
        login = SharedPreferencesManager.getLogin(getContext());
        // isLogin is derived only from the stored login string, not from a server check.
        isLogin = Utils.isLoginMatch(login);
        // ROLE_CODE is checked for null first because the cast unboxes to int and would throw on a
        // missing entry.
        if(DataManager.getInstance(getContext()).getData(DataManagerKey.ROLE_CODE)!=null)
        eRole = (int) DataManager.getInstance(getContext()).getData(DataManagerKey.ROLE_CODE);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        getBaseActivity().setTitleBackgroundColor(getResources().getColor(R.color.primary));
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * Does nothing when logged out. A cache hit fills empLayoutlist at once. On a miss it only
     * fires an asynchronous request whose answer arrives in onResult, so empLayoutlist is still
     * null when this returns.
     */
    public void checkEmpLayoutData() {
        if (!Utils.isLogin(getContext())) {
            return;
        }

        if (DataManager.getInstance(getContext()).getData(DataManagerKey.EMP_LAYOUT)!=null){
            empLayoutlist=(EmpLayoutOutput)DataManager.getInstance(getContext()).getData(DataManagerKey.EMP_LAYOUT);
        }else{
            ApiManager.getInstance().getEmpLayoutOutput(ApiAction.API_TALENT_ACTION_GET_EMP_LAYOUT, 0,SharedPreferencesManager.getGuid(getContext()),this);
        }
    }

    @Override
    public void gotoNextPage(BaseFragment fragment, boolean isA, boolean see) {
        // isA true adds the new fragment over the current one, and false replaces it. Both paths
        // push onto the back stack and commit allowing state loss, so a commit after
        // onSaveInstanceState does not throw. Any exception falls back to BaseFragment's own
        // gotoNextPage.
        FragmentTransaction transaction = getBaseActivity().getSupportFragmentManager().beginTransaction();
        try {
            // The four animations are, in order, enter, exit, pop-enter and pop-exit.
            transaction.setCustomAnimations(
                    R.anim.slide_in_left, R.anim.slide_out_left,
                    R.anim.slide_out_right, R.anim.slide_in_right);
            // Runs before the isAdded check, so the activity is told about the fragment even when
            // the add below is skipped.
            getBaseActivity().setFragmentAdd(isA, fragment);

            if (isA) {
                // A fragment that is already added cannot be added again, so the method returns
                // without committing the transaction.
                if (fragment.isAdded()) {
                    return;
                }
                transaction.add(R.id.basefragment, fragment);
            } else {
                transaction.replace(R.id.basefragment, fragment);
            }
            transaction.addToBackStack(null);
            transaction.commitAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
            super.gotoNextPage(fragment, isA, see);
        }
    }

    /**
     * Returns 0, 1 or 2 by checking the rules in order. Logged out gives 0. RECRUIT, VISIT or
     * TRACKING with aStatus 0 gives 0. MATCH for a closed VIP gives 2. Any other case gives 0 when
     * recruiting is allowed and 1 when it is not. For example, SEARCH while logged in without
     * recruiting permission gives 1.
     */
    protected int checkMenuShowPerm(int menuType, int aStatus) {
        if (!Utils.isLogin(getContext())) {
            return 0;
        }
        if ((menuType == RECRUIT || menuType == VISIT || menuType == TRACKING) && aStatus == 0) {
            return 0;
        }
        if (menuType == MATCH && Utils.isClosedVip(getContext())) {
            return 2;
        }

        if (HROnePermissionsManager.getInstance().isCanUseRecruiting()){
            return 0;
        }else {
            return 1;
        }
    }

    protected boolean checkJobTextLegal(String sendstr) {
        // The layout may still be loading, so a first call before it is cached returns false and
        // rejects the text even when it has no banned words.
        checkEmpLayoutData();
        if (empLayoutlist == null) {
            return false;
        }
        BaseUtils.getUtils(getContext());
        // The filter result is treated as no match when empty; the error-word list and the
        // ban-word list are checked separately so Utils.errAndBanWords can report each kind.
        String banWords = BaseUtils.filterIllegalStringNew(sendstr, empLayoutlist.getErrWords());
        BaseUtils.getUtils(getContext());
        String bbanWords = BaseUtils.filterIllegalStringNew(sendstr, empLayoutlist.getBanWords());
        if (banWords.isEmpty() && bbanWords.isEmpty()) {
            return true;
        } else {
            Utils.errAndBanWords(banWords, bbanWords,getBaseActivity());
            return false;
        }
    }

    /**
     * Like checkJobTextLegal but tests only the ban-word list; it also returns false while the
     * layout is not yet cached.
     */
    protected boolean checkMailTextLegal(String sendstr) {
        checkEmpLayoutData();
        if (empLayoutlist == null) {
            return false;
        }
        BaseUtils.getUtils(getContext());
        String bbanWords = BaseUtils.filterIllegalStringNew(sendstr, empLayoutlist.getBanWords());
        if (bbanWords.isEmpty()) {
            return true;
        } else {
            Utils.banWords(bbanWords,getBaseActivity());
            return false;
        }
    }

    /**
     * Returns false when logged out or for any mode not listed. RECRUIT needs VIP or free VIP.
     * SEARCH also accepts a closed VIP whose CloseVIPCanUse is 1. MATCH is the SEARCH rule plus
     * recruiting permission. VISIT is the RECRUIT rule plus recruiting permission. For example, a
     * closed VIP with CloseVIPCanUse 1 and recruiting permission passes SEARCH and MATCH but fails
     * RECRUIT and VISIT.
     */
    protected boolean checkVIPandCanRecruitPerm(int mode){
        boolean result = false;
        if (!Utils.isLogin(getContext())){
            return false;
        }
        switch (mode){
            case RECRUIT:
                result = Utils.isVip(getContext())
                        || Utils.isFreeVip(getContext());
                break;
            case SEARCH:
                result = Utils.isVip(getContext())
                        || Utils.isFreeVip(getContext())
                        || (Utils.isClosedVip(getContext()) && SharedPreferencesManager.getCloseVIPCanUse(getContext()) == 1);
                break;
            case MATCH:
                result = (Utils.isVip(getContext()) || Utils.isFreeVip(getContext())
                        || (Utils.isClosedVip(getContext()) && SharedPreferencesManager.getCloseVIPCanUse(getContext()) == 1))
                        && HROnePermissionsManager.getInstance().isCanUseRecruiting();
                break;
            case VISIT:
                result = (Utils.isVip(getContext()) || Utils.isFreeVip(getContext()))
                        && HROnePermissionsManager.getInstance().isCanUseRecruiting();
                break;
            default:
                break;
        }

        return result;
    }

    /**
     * 0 selects the general area model and 1 the live-area model; any other value returns null.
     */
    public AreaModel getAreaModel(int iAll) {
        AreaModel bean = null;
        if (iAll == 0) {
            bean = SearchDataManager.getAreaModel();
        } else if (iAll == 1) {
            bean = SearchDataManager.getLiveAreaModel();
        }
        return bean;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resume is where shared activity state is reset for this screen: the bottom bar is hidden
        // and image loading is resumed, undoing any pause left by the scroll listener.
        getBaseActivity().showBottomBar(false);

        ImageUtils.getInstance(getContext()).resumeLoadImage();

        if(mFireBaseEvent!=null&&!mFireBaseEvent.isEmpty()){
            FirebaseEvent.getInstance(getBaseActivity()).setCurrentScreen(getBaseActivity(), mFireBaseEvent);
            LogInfo.d(TAG, "sendFireBaseandGAEvent: "+mFireBaseEvent+"==screen_view");
        }
        // ADJUST_RESIZE lets the window shrink for the keyboard; this is what
        // setKeyboardListener's height comparison measures.
        getBaseActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        if (getBaseActivity() != null && getBaseActivity().getCurrentFocus() != null) {
            InputMethodManager in = (InputMethodManager) getBaseActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
            if (in != null && in.isActive()) {
                // HIDE_NOT_ALWAYS hides a keyboard left open by the previous screen unless it was
                // shown with SHOW_FORCED.
                in.hideSoftInputFromWindow(getBaseActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }
    /**
     * Reports des as a screen view; null or empty des is ignored.
     */
    public void sendEvent(String des) {
        if(des!=null&&!des.isEmpty()) {
            LogInfo.d(TAG, "sendFireBaseandGAEvent: " + des + "==screen_view");
            FirebaseEvent.getInstance(getBaseActivity()).setCurrentScreen(getBaseActivity(), des);
       }
    }

    /**
     * Forwards key and des to FirebaseEvent.logEvent; onResult uses key apiReactLevel with des
     * built from the action name and response level.
     */
    public void sendEvent(String des, String key) {
       if(des!=null&&!des.isEmpty()) {
            LogInfo.d(TAG, "sendFireBaseandGAEvent: " + des + "==" + key);
            FirebaseEvent.getInstance(getBaseActivity()).logEvent(key, des);
       }
    }
    /**
     * Reloads the three flags from preferences and recomputes HROnePermissionsManager;
     * logoutHandle calls it after clearing preferences so the fields match the logged-out state.
     */
    protected void setAccountAuthority() {
        login = SharedPreferencesManager.getLogin(getContext());
        vip = SharedPreferencesManager.getVip(getContext());
        admin = SharedPreferencesManager.getAdmin(getContext());
        HROnePermissionsManager.getInstance().checkAllPermissions(getContext());
    }

    /**
     * Hands the URL to any app that handles ACTION_VIEW; a null URL or no matching activity
     * throws, and the exception is swallowed, so nothing opens.
     */
    public void openweb(String URL) {

        try {
            Intent i = new Intent();
            i.setAction(Intent.ACTION_VIEW);
            i.setData(Uri.parse(URL));
            startActivity(i);
        } catch (Exception x) {
            x.getStackTrace();
        }
    }

    public void logoutHandle() {
        closeProgressDialog();
        // Local state is cleared before the server call. The server logout is skipped when
        // offline, but the local cleanup below runs either way.
        SharedPreferencesManager.saveOnLogout(getContext());
        setAccountAuthority();
        // Read after saveOnLogout so the request still carries the session guid; the LOGOUT branch
        // of onResult removes the guid key later.
        String guid = SharedPreferencesManager.getGuid(getContext());
        if (ServiceUtils.isConnect(getBaseActivity())) {
            ApiManager.getInstance().Logout(ApiAction.API_TALENT_ACTION_LOGOUT, SharedPreferencesManager.getDeviceId(getContext()), guid, this);
        }
        // Dropping the cached layout makes the next checkEmpLayoutData fetch word lists again for
        // whichever account logs in next.
        DataManager.getInstance(getContext()).removeData(DataManagerKey.EMP_LAYOUT);
        DataManager.getInstance(getContext()).removeData(DataManagerKey.INTERVIEWOPTION_THISTIME_SHOW);
        // INTERVIEWOPTION_NOTSHOW is read and removed with the true flag, a separate store from
        // the plain calls above.
        if(DataManager.getInstance(getContext()).getData(DataManagerKey.INTERVIEWOPTION_NOTSHOW, true)!=null){
            DataManager.getInstance(getContext()).removeData(DataManagerKey.INTERVIEWOPTION_NOTSHOW, true);
        }

        Utils.stopIMService(getContext());
    }

    /**
     * Shows one tip dialog and does the logout only when OK is pressed. The ACTION_NOTIFY entry is
     * removed, and navigation then returns to a new HomeFragment unless the top fragment already
     * is one. In that case its onResume is called directly so its resume logic runs again without
     * a transaction.
     */
    public void onNeedLogout(String tip) {

        if (hasDialog) return;
        hasDialog = true;
        showTipDialog(tip, (dialog, which) -> {

            logoutHandle();
            hasDialog = false;
            DataManager.getInstance(getContext()).removeData(DataManagerKey.ACTION_NOTIFY);
            if (getFragmentManager() != null && getFragmentManager().getFragments() != null && getFragmentManager().getFragments().size() != 0) {
                if (!HomeFragment.class.isInstance(getFragmentManager().getFragments().get(getFragmentManager().getFragments().size() - 1))) {
                    gotoBackPage(new HomeFragment(), true);
                } else {
                    getFragmentManager().getFragments().get(getFragmentManager().getFragments().size() - 1).onResume();

                }
            }
        });

    }

    @Override
    public void onResult(ResultHttpData result) {
        // Reports the response time bucket as action_level under apiReactLevel; the try block
        // keeps an analytics failure, such as a null result, from stopping the code mapping below.
        try {
            if (result.getActionName() != null && !result.getActionName().isEmpty()) {
                String level = Utils.getRespLevel(result.getRespTime());
                String Name = result.getActionName() + "_" + level;
                sendEvent(Name, "apiReactLevel");
                LogInfo.d(TAG, "*== " + Name + " (" + result.getRespTime() / 1000f + ") ==*");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Without a context the fragment is detached, so the result is forced to -2, which maps to
        // ContextNull; a null result gets a new object here.
        if (getContext() == null) {
            if (result == null) {
                result = new ResultHttpData();
            }
            result.setRtnCode(-2);
        }
        // Map raw connection codes to the app's result codes
        if (result.getRtnCode() == 200) {
            // A 200 with no body becomes IsDataNull; a 200 with a body is graded by
            // checkIsSuccess, which can leave it at 200. The code is rewritten in place, so a
            // subclass that calls super.onResult first sees the mapped value.
            if (result.getRtnData() == null)
                result.setRtnCode(ApiResultCode.IsDataNull);
            else {

                result.setRtnCode(checkIsSuccess(result.getRtnData()));
            }
        } else {

            // Raw -4, 0, -2, -3 and -1 map to NeedLogout, CustomFailed, ContextNull, ParserFail
            // and TimeOut; any other raw code such as 500 is left unchanged.
            if (result.getRtnCode() == -4) {
                result.setRtnCode(ApiResultCode.IsNeedLogout);
            } else if (result.getRtnCode() == 0) {
                result.setRtnCode(ApiResultCode.CustomFailed);
            } else if (result.getRtnCode() == -2) {
                result.setRtnCode(ApiResultCode.ContextNull);
            } else if (result.getRtnCode() == -3) {
                result.setRtnCode(ApiResultCode.ParserFail);
            } else if (result.getRtnCode() == -1) {
                result.setRtnCode(ApiResultCode.TimeOut);
            }
        }

        // Caching happens only when the mapped code is IsSuccess and the body has the expected
        // type. Authority results store the permit list and two permission ints, then recompute
        // HROnePermissionsManager.
        if (result.getAction() == ApiAction.API_TALENT_ACTION_GET_USER_AUTHORITY) {
            if (UserAuthorityOutput.class.isInstance(result.getRtnData())) {
                UserAuthorityOutput userAuthorityOutput = (UserAuthorityOutput) result.getRtnData();
                if (result.getRtnCode() == ApiResultCode.IsSuccess) {
                    DataManager.getInstance(getContext()).setData(DataManagerKey.USER_PERMIT, userAuthorityOutput.getUserPermList());
                    SharedPreferencesManager.saveCustomerServicePermissionInt(getContext(), userAuthorityOutput.getmConfirmed());
                    SharedPreferencesManager.saveShowFieldPermissionInt(getContext(), userAuthorityOutput.getShowField());
                    HROnePermissionsManager.getInstance().checkAllPermissions(getContext());
                }
            }
        } else if (result.getAction() == ApiAction.API_TALENT_ACTION_GET_EMP_LAYOUT) {
            // The layout goes both into DataManager, where other fragments' checkEmpLayoutData
            // calls find it, and into this fragment's field.
            if (EmpLayoutOutput.class.isInstance(result.getRtnData())) {
                EmpLayoutOutput empLayoutOutput = (EmpLayoutOutput) result.getRtnData();
                if (result.getRtnCode() == ApiResultCode.IsSuccess) {
                    DataManager.getInstance(getContext()).setData(DataManagerKey.EMP_LAYOUT, empLayoutOutput);
                    empLayoutlist = empLayoutOutput;
                }
            }
        } else if (result.getAction() == ApiAction.API_TALENT_ACTION_LOGOUT) {
            // The context check is needed because the logout response can arrive after the
            // fragment has left. On success it removes session keys from the LoginData and
            // InternalData preference files and clears the contact name, VIP status, search
            // conditions and logo URL.
            if (result.getRtnCode() == ApiResultCode.IsSuccess && result.getRtnData()!=null && getContext()!=null) {
                String[] key = new String[]{"guid", "recruit", "organ", "perm"};
                SharedPreferencesManager.removeSPKey(getBaseActivity(), "LoginData", key);
                String[] key2 = new String[]{"loginPostEncryptString", "AccountInfo"};
                SharedPreferencesManager.removeSPKey(getBaseActivity(), "InternalData", key2);
                SharedPreferencesManager.saveContactPersonName(getContext(), null);
                SharedPreferencesManager.saveMemberVipStatus(getContext(), null);
                SearchDataManager.clearAllSearchCondition(false);
                SharedPreferencesManager.saveOrganLogoUrl(getContext(),null);
                LogInfo.d(TAG, "登出OK");
            }
        }
        // The body is cast to BaseOutput to take the server message shown in the logout dialog.
        if (result.getRtnCode() == ApiResultCode.IsNeedLogout || result.getRtnCode() == -4) {
            onNeedLogout(((BaseOutput)result.getRtnData()).getMsg());
        }

    }

    protected boolean checkEmptyViewisShow() {
        return emptyView != null && emptyView.getVisibility() == View.VISIBLE;
    }

    protected void showEmptyView(final View view, String msg) {
        showEmptyView(view, msg, ErrorCodeNULL);
    }

    /**
     * Returns early when not added, because the string lookups need an attached activity. The
     * message is the network-error string unless errorMessage is non-empty. TimeOut appends
     * "[t:ms]" and other codes append "(code)". For example, an empty message with code 500 shows
     * the default text plus "(500)". A null root reuses the error view found earlier.
     */
    protected void showErrorView(final View view, final String errorMessage, final int resultCode, final int responseTime,final OnRetryClickListener retryClickListener) {
        if (!isAdded()) {
            LogInfo.d(TAG, "[showErrorView]noadded");
            return;
        }
        if (view != null) {
            errorView = view.findViewById(R.id.networkErrorView);
        } else {
            LogInfo.d(TAG, "[showErrorView]view null");
        }
        if (errorView != null) {
            TextView retry = errorView.findViewById(R.id.networkErrorView_retryTextView);
            // The retry listener is captured here and called on each tap of the retry text.
            retry.setOnClickListener(view1 -> retryClickListener.onRetryClickListener());

            String message = getActivity().getString(ServiceUtils.getErrorStringResId(getContext()));
            if (!TextUtils.isEmpty(errorMessage)) {
                message = errorMessage;
            }
            if (resultCode != ErrorCodeNULL) {
                if(resultCode==ApiResultCode.TimeOut){
                    message += "[t:"+responseTime+"]";
                }else {
                    message += "(" + resultCode + ")";
                }
            }
            TextView textViewErrorMessageTextView = (TextView) errorView.findViewById(R.id.networkErrorView_errorMessageTextView);
            textViewErrorMessageTextView.setText(message);
            ImageView imageView = errorView.findViewById(R.id.networkErrorView_imageView);
            imageView.setImageResource(Utils.getRetryImageResId());
            errorView.setVisibility(View.VISIBLE);
        } else {
            LogInfo.d(TAG, "[showErrorView]errorView null");
        }
    }

    /**
     * A null or empty msg becomes empty_string; a code other than ErrorCodeNULL is appended, so a
     * null msg with code 3 shows empty_string followed by "(3)". A null root reuses the empty view
     * found earlier.
     */
    protected void showEmptyView(final View view, String msg, final int resultCode) {
        if (!isAdded()) {
            LogInfo.d(TAG, "[showEmptyView]noadded");
            return;
        }
        if (view != null) {
            emptyView = view.findViewById(R.id.viewEmpty);
        } else {
            LogInfo.d(TAG, "[showEmptyView]view null");
        }
        if (emptyView != null) {
            ImageView imageView = (ImageView)emptyView.findViewById(R.id.viewEmpty_imageView);
            imageView.setImageResource(Utils.getNoDataImageResId());
            TextView textView = (TextView) emptyView.findViewById(R.id.viewEmpty_descriptionTextView);
            if (TextUtils.isEmpty(msg)) {
                msg = getActivity().getString(R.string.empty_string);
            }
            if (resultCode != ErrorCodeNULL) {
                msg += "(" + resultCode + ")";
            }
            textView.setText(msg);
            emptyView.setVisibility(View.VISIBLE);
        } else {
            LogInfo.d(TAG, "[showEmptyView]emptyView null");
        }
    }

    protected void hideEmptyView() {
        if (!isAdded()) {
            LogInfo.d(TAG, "[hideEmptyView]noadded");
            return;
        }
        if (emptyView != null) {
            emptyView.setVisibility(View.GONE);
        } else {
            LogInfo.d(TAG, "[hideEmptyView]emptyView null");
        }
    }

    /**
     * Unlike hideEmptyView this has no isAdded check, and it does nothing when no error view was
     * ever found.
     */
    protected void hideErrorView() {
        if (errorView != null) {
            errorView.setVisibility(View.GONE);
        }
    }

    // Maps the server's isSuccess flag to the app's result codes
    public int checkIsSuccess(Object data) {
        // isSuccess -3 maps to IsNoPermission, -2 and -1 to IsNeedLogout, 0 to IsFailed, and 1 and
        // 2 to IsSuccess.
        if (BaseOutput.class.isInstance(data)) {
            BaseOutput baseResp = (BaseOutput) data;
            int isSuccess = baseResp.getIsSuccess();
            if (isSuccess == -3) {
                return ApiResultCode.IsNoPermission;
            } else if (isSuccess == -2 || isSuccess == -1) {
                return ApiResultCode.IsNeedLogout;
            } else if (isSuccess == 0) {
                return ApiResultCode.IsFailed;
            } else if (isSuccess == 1 || isSuccess == 2) {
                return ApiResultCode.IsSuccess;
            }
        }
        // A body that is not a BaseOutput, or an isSuccess outside those values such as 3, falls
        // through to 200, which onResult then stores unchanged.
        return 200;
    }

    /**
     * Expects the root to contain all four buttons; each is made transparent and enabled again,
     * undoing any disabled look given in edit mode.
     */
    protected void editModeButtonNormal(View view) {
        if (view != null) {
            Button btnSendMail = view.findViewById(R.id.btnSendMail);
            btnSendMail.setBackgroundColor(getResources().getColor(R.color.bg_Transparent));
            btnSendMail.setEnabled(true);
            Button btnForward = view.findViewById(R.id.btnForward);
            btnForward.setBackgroundColor(getResources().getColor(R.color.bg_Transparent));
            btnForward.setEnabled(true);
            Button btnDelete = view.findViewById(R.id.btnDelete);
            btnDelete.setBackgroundColor(getResources().getColor(R.color.bg_Transparent));
            btnDelete.setEnabled(true);
            Button btnTrack = view.findViewById(R.id.btnTrack);
            btnTrack.setBackgroundColor(getResources().getColor(R.color.bg_Transparent));
            btnTrack.setEnabled(true);
        }
    }

    /**
     * viewTitle is the id of an included title row. The required marker uses INVISIBLE rather than
     * GONE so it keeps its space and titles line up whether or not a field is required.
     */
    protected void titleSet(View view, int viewTitle, String tvTitle, boolean isRequired) {
        View view2 = view.findViewById(viewTitle);
        TextView tv = (TextView) view2.findViewById(R.id.tv_jobtitle);
        tv.setText(tvTitle);
        TextView necessary = (TextView) view2.findViewById(R.id.tv_needwrite);
        necessary.setTextColor(getResources().getColor(R.color.text_gray_a5));
        necessary.setVisibility(isRequired ? View.VISIBLE : View.INVISIBLE);
    }

    protected void hiddenEditMenu() {
        Menu mMenu = getBaseActivity().getToolbarMenu();
        if (mMenu != null && mMenu.findItem(R.id.menu_edititem) != null)
            mMenu.findItem(R.id.menu_edititem).setVisible(false);
    }

    /**
     * Enables the menu item at index 0 rather than looking up menu_edititem, and leaves visibility
     * unchanged, so it does not undo hiddenEditMenu.
     */
    protected void showEditMenu() {
        Menu mMenu = getBaseActivity().getToolbarMenu();
        if (mMenu != null && mMenu.size() > 0)
            mMenu.getItem(0).setEnabled(true);
    }

    /**
     * Caches view_edit_mode from the given root; a null root reuses the view found by an earlier
     * call.
     */
    protected void showEditModeView(View view) {
        if (view != null)
            editmodeView = view.findViewById(R.id.view_edit_mode);
        if (editmodeView != null)
            editmodeView.setVisibility(View.VISIBLE);
    }

    protected void hideEditModeView() {
        if (editmodeView != null)
            editmodeView.setVisibility(View.GONE);
    }

    /**
     * A null listener gives a single OK button that only dismisses the dialog.
     */
    public void showTipDialog(String msg) {
        showTipDialog(msg, null);
    }

    public void showTipDialog(String msg, int errorCode, int responseTime) {
        showTipDialog(msg, errorCode, responseTime, null);
    }

    /**
     * An empty message is replaced by the network-error string. TimeOut appends "[t:ms]", and any
     * other code except ErrorCodeNULL is appended through the showErrorCode format, unlike the
     * literal "(code)" used by showErrorView. Exceptions, such as from a detached fragment, are
     * swallowed and no dialog appears.
     */
    protected void showTipDialog(String msg, int errorCode, int responseTime, DialogInterface.OnClickListener okListener) {
        try {
            if (Utils.isStringEmpty(msg)) {
                msg = getActivity().getString(ServiceUtils.getErrorStringResId(getContext()));
            }
            if (errorCode == ApiResultCode.TimeOut) {
                msg += "[t:"+responseTime+"]";
            } else {
                if (errorCode != ErrorCodeNULL) {
                    msg += getActivity().getString(showErrorCode, errorCode);
                }
            }
            showTipDialog(msg, okListener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected void showTipDialog(String msg, DialogInterface.OnClickListener okListener) {
        try {
            if (Utils.isStringEmpty(msg)) {
                msg = getActivity().getString(ServiceUtils.getErrorStringResId(getContext()));
            }
            getBaseActivity().showDialog(getActivity().getString(R.string.dialog_tip),
                    msg, getActivity().getString(R.string.btn_ok), okListener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * This two-button form uses the dialog_title_tip title instead of dialog_tip and adds a cancel
     * button with its own listener.
     */
    protected void showTipDialog(String msg, DialogInterface.OnClickListener okListener,
                                 DialogInterface.OnClickListener cancelListener) {
        try {
            if (msg == null || msg.isEmpty()) {
                msg = getActivity().getString(ServiceUtils.getErrorStringResId(getContext()));
            }
            getBaseActivity().showDialog(getActivity().getString(R.string.dialog_title_tip),
                    msg, getActivity().getString(R.string.btn_ok), okListener,
                    getActivity().getString(R.string.cancel), cancelListener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the message with the same suffix rules as showTipDialog but shows it as a toast.
     */
    protected void showTipToast(String msg, int errorCode, int responseTime) {
        try {
            if (Utils.isStringEmpty(msg)) {
                msg = getActivity().getString(ServiceUtils.getErrorStringResId(getContext()));
            }
            if (errorCode == ApiResultCode.TimeOut) {
                msg += "[t:"+responseTime+"]";
            } else {
                if (errorCode != ErrorCodeNULL)
                    msg += getActivity().getString(showErrorCode, errorCode);
            }
            getBaseActivity().showToast(getBaseActivity(), msg);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected void openProgressDialog() {
        // The activity shows at most one such dialog, so a call while isShowDialog is true is
        // ignored; the null buttons give a wait dialog with no actions.
        if (getBaseActivity().isShowDialog() || getActivity() == null) {
            return;
        }
        getBaseActivity().showDialog(getActivity().getString(R.string.progress_dialog_wait_title),
                getActivity().getString(R.string.progress_dialog_wait_message),
                null,
                null);
    }

    protected void closeProgressDialog() {
        if (!getBaseActivity().isShowDialog()) return;
        try {
            // The dialog is not closed while the activity is finishing or destroyed, and any
            // exception from closing is swallowed.
            if (getBaseActivity().isShowDialog() && !getActivity().isFinishing()&& !getActivity().isDestroyed()) {
                getBaseActivity().closeDialog();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public CustomBottomSheet getCustomBottomSheet() {
        return customBottomSheet;
    }

    /**
     * Called by setRecyclerViewScrollListener when a list comes to rest after moving.
     */
    public interface ScrollAdapterListener {

        void onScrollState_Idle();
    }

    /**
     * Created by setCustomBottomViewSheet; BottomSheetCountListener and getDes dereference these,
     * so that method must run first.
     */
    public TalentBottomSheet customBottomSheet;
    public BottomSheetCheckBoxAdapter bottomSheetCheckBoxAdapter;
    /**
     * Per-sheet state reset by setCustomBottomViewSheet. canClick becomes true when the first
     * count report has a non-zero size and then stays true for that sheet.
     */
    boolean isFirst = true;
    boolean canClick = false;

    @Override
    public void BottomSheetCountListener(boolean isClearAll, int size, int vipCount) {
        // For a clear-all with items selected, the check button is clicked programmatically to run
        // its own handler.
        if (isClearAll) {
            if (size>0){
                customBottomSheet.getCheckButton().callOnClick();
            }

        } else {
            CustomBottomSheet cb = getCustomBottomSheet();
            if (size > 0) {
                // The count label shows "(n)" for a positive size and is blank at zero.
                cb.setBottomSheetCount("(" + size + ")");

            } else {
                cb.setBottomSheetCount("");
            }

            // Trace: a first report of size 2 sets canClick, so the check button stays selected
            // even after a later report of size 0. If the first report is size 0, later reports
            // toggle selected and clickable with the size instead.
            if (isFirst && size > 0){
                canClick = true;
            }
            isFirst = false;
            // Any VIP items replace the check button with the more layout.
            if (vipCount > 0) {
                cb.getCheckButton().setVisibility(View.GONE);
                cb.getMoreLayout().setVisibility(View.VISIBLE);
            } else {
                cb.getCheckButton().setVisibility(View.VISIBLE);
                cb.getMoreLayout().setVisibility(View.GONE);
                if (canClick){
                    cb.getCheckButton().setSelected(true);
                }else {
                    if (size > 0){
                        cb.getCheckButton().setSelected(true);
                        cb.getCheckButton().setClickable(true);
                    }else{
                        cb.getCheckButton().setSelected(false);
                        cb.getCheckButton().setClickable(false);
                    }
                }

            }
        }
    }

    /**
     * Returns whatever the current adapter reports.
     */
    public ArrayList<BaseMenuType> getDes() {
        return bottomSheetCheckBoxAdapter.getDes();
    }

    public void setCustomBottomViewSheet (
            String TopText,
            View.OnClickListener cl,
            ArrayList<BaseMenuType> list,
            ArrayList<BaseMenuType> dataList,
            boolean showMoreLayout,
            boolean isMyOncheck) {

        isFirst = true;
        canClick = false;

        RecyclerView recyclerView = new RecyclerView(getBaseActivity());
        recyclerView.setLayoutManager(new LinearLayoutManager(getBaseActivity()));
        // The adapter gets this as its count listener, which is how selections reach
        // BottomSheetCountListener.
        bottomSheetCheckBoxAdapter = new BottomSheetCheckBoxAdapter(getBaseActivity(), list, dataList, showMoreLayout, isMyOncheck, this);
        recyclerView.setAdapter(bottomSheetCheckBoxAdapter);

        customBottomSheet = new TalentBottomSheet(getBaseActivity(), COMPANY, TopText, cl, recyclerView, false, getResources().getColor(R.color.list_item_red), getResources().getColor(R.color.tab_not_now_color), getResources().getColor(R.color.primary));
        // With the more layout shown, the clear button is hidden.
        if (showMoreLayout) {
            customBottomSheet.showClearButton(false);
        }
        // The right text view clears the adapter's selection.
        customBottomSheet.getRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomSheetCheckBoxAdapter.clear();
            }
        });

    }
    /**
     * The color span covers the whole string; colorRid is a color resource id resolved through
     * ContextCompat.
     */
    public SpannableString generateSpannableString(String str, int colorRid) {
        SpannableString spanStr = new SpannableString(str);
        spanStr.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getBaseActivity(), colorRid)),
                0, str.length(), 0);
        return spanStr;
    }

    @Override
    public HomeActivity getBaseActivity() {
        // A null activity is only logged and still returned, so callers get null when the host is
        // not a HomeActivity.
        if (mHomeActivity == null) {
            LogInfo.d(TAG, "mActivity is null(getBaseActivity)");
        }
        return mHomeActivity;
    }

    @Override
    public boolean onFragmentBackPressed() {

        // Returns false while the activity's progress layout is visible, and true otherwise.
        return getBaseActivity().mProgressLayout.getVisibility() != View.VISIBLE;

    }
    /**
     * The listener runs on every layout pass and is never removed, so it reports show or hide
     * repeatedly, not only when the state changes.
     */
    public void setKeyboardListener(final View contentView, final OnKeyboardListener keyboardListener) {
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect rect = new Rect();
                contentView.getWindowVisibleDisplayFrame(rect);
                // Keyboard counts as shown when it covers more than 15% of the root height
                int heightDifference = contentView.getRootView().getHeight() - rect.bottom;
                // For example, with a root height of 2000 the threshold is 300; rect.bottom 1200
                // gives 800 and reports shown, while 1950 gives 50 and reports hidden.
                if (heightDifference > (contentView.getRootView().getHeight() * 0.15)) {
                    keyboardListener.onKeyboardShow();
                } else
                    keyboardListener.onKeyboardHide();
            }
        });
    }

    /**
     * Image loading pauses while a list is dragged or settling and resumes when it stops. The idle
     * callback fires only after real movement, so the initial idle state does not trigger it.
     * sIsScrolling is one field shared by every list passed in.
     */
    protected void setRecyclerViewScrollListener(RecyclerView recyclerView, final ScrollAdapterListener scrollAdapterListener) {

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        sIsScrolling = true;
                        ImageUtils.getInstance(getContext()).pauseLoadImage();
                        break;
                    case RecyclerView.SCROLL_STATE_IDLE:
                        if (sIsScrolling) {
                            ImageUtils.getInstance(getContext()).resumeLoadImage();
                            scrollAdapterListener.onScrollState_Idle();
                        }
                        sIsScrolling = false;
                        break;
                    default:
                        break;
                }
            }
        });
    }

    public void setActionBarBackIcon(final boolean isGoodJob) {
        // The back icon calls gotoBack with the same isGoodJob value.
        getBaseActivity().setActionBarIcon(R.drawable.icon_back, view -> gotoBack(isGoodJob));
    }


    private boolean sIsScrolling = false;

    /**
     * Receives raw codes because it bypasses onResult. A 200 saves the login data with the stored
     * post and passes the new guid to ApiManager; any other code shows the default error dialog.
     */
    private ConnectListener autoLoginListener = data -> {
        if (data.getRtnCode() == 200) {
            LoginDataPost loginDataPost = SharedPreferencesManager.getLoginDataPost(getContext());
            saveLoginInfoData((LoginDataOutput) data.getRtnData(), loginDataPost);
            LoginDataOutput loginDataOutput = (LoginDataOutput) data.getRtnData();
            ApiManager.getInstance().setAutoLoginGuid(loginDataOutput.getGuid());
        } else {
            showTipDialog("");
        }
    };

    /**
     * On a raw 200, a login status of NeedLogout rewrites the code to -4 and opens the logout
     * dialog with the server message, or connect_delay_loginagain when that is empty. A null body
     * shows no dialog, and a non-200 shows the default error.
     */
    private ConnectListener needLogoutListener = data -> {
        if (data.getRtnCode() == 200) {
            if (Utils.checkLoginstatus(getContext()).equals("NeedLogout")){
            data.setRtnCode(-4);
            if (data.getRtnData() != null) {
                String msg = ((BaseOutput) data.getRtnData()).getMsg();
                if (msg!=null&&!msg.isEmpty())
                    onNeedLogout(msg);
                else
                    onNeedLogout(getActivity().getString(R.string.connect_delay_loginagain));
            }
            }
        } else {
            showTipDialog("");
        }
    };

    /**
     * The post is stored both as a JSON string and as an object, then the session fields. Admin is
     * stored as yesAdmin or noAdmin, and the permit list goes into DataManager, not preferences.
     */
    protected void saveLoginInfoData(LoginDataOutput loginData, LoginDataPost loginDataPost) {

        SharedPreferencesManager.saveLoginPostEncryptString(getContext(), getLoginDataPostEncryptString(loginDataPost));
        SharedPreferencesManager.saveLoginDataPost(getContext(), loginDataPost);

        SharedPreferencesManager.saveGuid(getContext(), loginData.getGuid());
        SharedPreferencesManager.saveRecruit(getContext(), loginData.getRecruit());
        SharedPreferencesManager.saveOrgan(getContext(), loginData.getOrgan());
        SharedPreferencesManager.saveLogin(getContext(), "yesLogin");
        SharedPreferencesManager.saveAdmin(getContext(), loginData.getIsAdmin() ? "yesAdmin" : "noAdmin");
        SharedPreferencesManager.saveCustomerServicePermissionInt(getContext(), loginData.getmConfirmed());
        SharedPreferencesManager.saveShowFieldPermissionInt(getContext(), loginData.getShowField());
        SharedPreferencesManager.saveVip(getContext(), loginData.getOrganStatus());
        DataManager.getInstance(getContext()).setData(DataManagerKey.USER_PERMIT, loginData.getUserPermList());
    }

    /**
     * Returns the plain Gson JSON of the post; no further transformation happens here.
     */
    protected String getLoginDataPostEncryptString(LoginDataPost loginDataPost) {
        return new Gson().toJson(loginDataPost);
    }

    /**
     * Skipped entirely when detached. getOrganUserNo is saved twice, under saveOrganUserNo and
     * saveoUserNo.
     */
    protected void saveAccountInfoData(AccountInfoOutput accountInfoOutput) {
        if (getContext() != null) {
            SharedPreferencesManager.saveOrganUserNo(getContext(), accountInfoOutput.getOrganUserNo());
            SharedPreferencesManager.saveContactPersonName(getContext(), accountInfoOutput.getContactPersonName());
            SharedPreferencesManager.saveAccountOrgan(getContext(), accountInfoOutput.getOrgan());
            SharedPreferencesManager.saveVip(getContext(), accountInfoOutput.getoStatus());
            SharedPreferencesManager.saveVIPStatusInfo(getContext(), accountInfoOutput.getInfo());
            SharedPreferencesManager.saveOrganNo(getContext(), accountInfoOutput.getOrganNo());
            SharedPreferencesManager.saveoUserNo(getContext(), accountInfoOutput.getOrganUserNo());
            SharedPreferencesManager.saveContectEmail(getContext(), accountInfoOutput.getContectEmail());
            SharedPreferencesManager.saveOrganLogoUrl(getContext(), accountInfoOutput.getOrganLogoUrl());
            SharedPreferencesManager.saveTel1(getContext(), accountInfoOutput.getTel1());
            SharedPreferencesManager.saveTel2(getContext(), accountInfoOutput.getTel2());
            SharedPreferencesManager.saveTel3(getContext(), accountInfoOutput.getTel3());
            SharedPreferencesManager.saveFax1(getContext(), accountInfoOutput.getFax1());
            SharedPreferencesManager.saveFax2(getContext(), accountInfoOutput.getFax2());
            SharedPreferencesManager.saveMobile(getContext(), accountInfoOutput.getMobile());
            SharedPreferencesManager.saveCloseVIPCanUse(getContext(), accountInfoOutput.getCloseVipCanUse());
        }
    }


}
