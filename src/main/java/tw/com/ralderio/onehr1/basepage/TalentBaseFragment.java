/*
 * Base fragment for the talent-side screens hosted in HomeActivity, bundling error, empty-state
 * and tip-dialog helpers, membership and permission checks, login and logout bookkeeping, and a
 * checkbox bottom sheet. Every API request sent in this class passes the fragment itself as its
 * ConnectListener, so responses return through onResult. onResult logs a response-time analytics
 * event, rewrites the raw return code into an ApiResultCode value, caches known payloads in the
 * process-wide DataManager and in preferences, and sends forced-logout results to onNeedLogout.
 * Screens share state through DataManager and SharedPreferencesManager keys, so what one screen
 * caches another may read or clear. onCreate must run before anything that calls getBaseActivity,
 * and onViewCreated must run before logoutHandle, because those callbacks set the host activity
 * and the view model.
 */
package tw.com.ralderio.onehr1.basepage;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorderel.CustomLib.framework.DataManager;
import com.lorderel.CustomLib.utils.BaseUtils;
import com.lorderel.CustomLib.utils.ImageUtils;
import com.lorderel.CustomLib.view.CustomBottomSheet.CustomBottomSheet;
import com.lorderel.api.ApiManager;
import com.lorderel.api.data.ApiAction;
import com.lorderel.api.data.JobPost.BaseMenuType;
import com.lorderel.api.data.TalentData.LoginDataOutput;
import com.lorderel.api.data.TalentData.TypeOutput;
import com.lorderel.api.data.TalentData.UserAuthorityOutput;
import com.lorderel.api.data.TalentData.job.EmpLayoutOutput;
import com.lorderel.api.data.TalentData.job.LoadEmpDataOutput;
import com.lorderel.api.data.TalentData.search.CategoryOutput;
import com.lorderel.api.data.TalentPost.AccountInfoOutput;
import com.lorderel.api.data.TalentPost.BaseOutput;
import com.lorderel.api.data.TalentPost.EmpChinaOutput;
import com.lorderel.api.data.TalentPost.LoginDataPost;
import com.lorderel.api.data.TalentPost.TCodeCityPost;
import com.lorderel.function.connect.ConnectListener;
import com.lorderel.function.connect.ResultHttpData;
import com.lorderel.function.utils.LogInfo;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import tw.com.ralderio.onehr1.R;
import tw.com.ralderio.onehr1.custom.BottomSheetCountListener;
import tw.com.ralderio.onehr1.custom.TalentBottomSheet;
import tw.com.ralderio.onehr1.custom.adapter.BottomSheetCheckBoxAdapter;
import tw.com.ralderio.onehr1.data.ApiResultCode;
import tw.com.ralderio.onehr1.data.DataManagerKey;
import tw.com.ralderio.onehr1.interaction.OnKeyboardListener;
import tw.com.ralderio.onehr1.interaction.OnRetryClickListener;
import tw.com.ralderio.onehr1.utils.FirebaseEvent;
import tw.com.ralderio.onehr1.utils.HROnePermissionsManager;
import tw.com.ralderio.onehr1.utils.SearchDataManager;
import tw.com.ralderio.onehr1.utils.ServiceUtils;
import tw.com.ralderio.onehr1.utils.SharedPreferencesManager;
import tw.com.ralderio.onehr1.utils.Utils;
import tw.com.ralderio.onehr1.utils.VipPermissions;
import tw.com.ralderio.onehr1.view.home.HomeActivity;
import tw.com.ralderio.onehr1.viewmodel.MainViewModel;

/**
 * Implements ConnectListener so it can hand itself to ApiManager, and BottomSheetCountListener so
 * the adapter built in setCustomBottomViewSheet, which receives this fragment as its listener, can
 * report selection counts back.
 */
public class TalentBaseFragment extends BaseFragmentKotlin implements ConnectListener, BottomSheetCountListener {

    //首頁功能表
    public static final int NOTICE = 1; //公告
    public static final int MATCH = 2; //配對
    public static final int VISIT = 3; //來訪
    public static final int RECRUIT = 4; //招募
    public static final int SEARCH = 5; //人才搜尋
    public static final int JOBMANAGE = 6; //職缺管理
    public static final int COMPANY = 7; //公司
    public static final int TRACKING = 8; //追蹤
    public static final int MEMBER = 9; //查看會員
    public static final int AIRECOMMEND = 10; //人才推薦
    public static final int EDITHOME = 11; //編輯主頁
    /**
     * Sentinel for "no error code to show". showEmptyView, showTipDialog, showErrorView and
     * showTipToast append a code to their message only when the code passed in differs from -1.
     */
    protected static final int ErrorCodeNULL = -1;

    /**
     * String resource that is formatted with the error code and appended to tip messages. When the
     * code equals ApiResultCode.TimeOut, a "[t:...]" timing suffix is used instead.
     */
    protected static final int showErrorCode = R.string.show_error_tip;
    /**
     * Default home menu order for logged-in use. It has ten entries, with AIRECOMMEND between
     * JOBMANAGE and TRACKING and COMPANY last. EDITHOME is in neither list.
     */
    public final static Integer[] homedefaultList = {NOTICE, MATCH, VISIT, RECRUIT, SEARCH, JOBMANAGE, AIRECOMMEND, TRACKING, MEMBER, COMPANY};
    /**
     * Logged-out order. It has nine entries: the same set without AIRECOMMEND, and with COMPANY
     * moved ahead of TRACKING and MEMBER.
     */
    public final static Integer[] homedefaultListwithNoLogin = {NOTICE, MATCH, VISIT, RECRUIT, SEARCH, JOBMANAGE, COMPANY, TRACKING, MEMBER};
    /**
     * Created anew by each setCustomBottomViewSheet call. getDes and the sheet's clear button read
     * it, so both require that call to have run.
     */
    public BottomSheetCheckBoxAdapter bottomSheetCheckBoxAdapter;

    /**
     * Also replaced on each setCustomBottomViewSheet call. BottomSheetCountListener and
     * getCustomBottomSheet read it.
     */
    public TalentBottomSheet customBottomSheet;


    protected DataManager mDatamanager;
    protected String mFireBaseEvent;
    protected MainViewModel mainViewModel;

    /**
     * Defaults to 1. In this class it is read and written only through geteRole and seteRole.
     */
    public int eRole = 1;

    /**
     * View caches filled by showErrorView, showEmptyView and showEditModeView. Each stays null
     * until its show method finds the view, and the hide and check methods treat null as hidden.
     */
    private View errorView;
    private View emptyView;
    private View editmodeView;
    /**
     * Set in onCreate only when the host is a HomeActivity. getBaseActivity returns it as it is,
     * including null.
     */
    private HomeActivity mHomeActivity;
    /**
     * Word-filter layout. checkEmpLayoutData takes it from the EMP_LAYOUT cache, or onResult sets
     * it from the EMP_LAYOUT response.
     */
    private EmpLayoutOutput empLayoutlist;

    /**
     * Guard for onNeedLogout, so that several forced-logout responses in a row open only one
     * dialog. It is cleared when that dialog's button is pressed.
     */
    private boolean hasDialog = false;

    /**
     * Bottom-sheet button state, reset by setCustomBottomViewSheet. canClick becomes true only
     * when the first count report after that reset has a count above zero. isFirst turns false
     * after any report that is not a check-button click.
     */
    boolean isFirst = true;
    boolean canClick = false;
    /**
     * Listener for an auto-login request. It does not pass through onResult, so it applies
     * checkIsSuccess itself. A 200 response whose isSuccess is 1 or 2 is saved together with the
     * LoginDataPost kept in preferences, and its guid is handed to ApiManager. Anything else shows
     * the default error text, because an empty message falls back to the ServiceUtils error
     * string.
     */
    private ConnectListener autoLoginListener = new ConnectListener() {
        @Override
        public void onResult(ResultHttpData data) {
            if (data.getRtnCode() == 200 && checkIsSuccess(data.getRtnData()) == ApiResultCode.IsSuccess) {

                LoginDataPost postLoginNew = SharedPreferencesManager.getLoginDataPost(getContext());
                saveLoginInfoData((LoginDataOutput) data.getRtnData(), postLoginNew);
                LoginDataOutput loginData = (LoginDataOutput) data.getRtnData();
                ApiManager.getInstance().setAutoLoginGuid(loginData.getGuid());
            } else {

                showTipDialog("");

            }
        }
    };
    /**
     * Listener that checks a 200 response for a forced logout. When Utils.checkLoginstatus reports
     * "NeedLogout", it marks the result -4. If a payload is present, it calls onNeedLogout with
     * the server message, or with connect_delay_loginagain when that message is null or empty.
     * Non-200 responses show the default error dialog.
     */
    private ConnectListener needLogoutListener = new ConnectListener() {
        @Override
        public void onResult(ResultHttpData data) {
            if (data.getRtnCode() == 200) {

                if (Utils.checkLoginstatus(getContext()).equals("NeedLogout")) {
                    data.setRtnCode(-4);
                    if (data.getRtnData() != null) {
                        String msg = ((BaseOutput) data.getRtnData()).getMsg();
                        if (msg != null && !msg.isEmpty())
                            onNeedLogout(msg);
                        else
                            onNeedLogout(getActivity().getString(R.string.connect_delay_loginagain));

                    }
                }

            } else {

                showTipDialog("");

            }


        }
    };
    private boolean sIsScrolling = false;
    /**
     * Read by onResume on API 30 and later to choose full-screen inset handling.
     */
    protected boolean fullScreenMode = false;



    /**
     * Installs an insets listener on the host's base layout, replacing any earlier one. In
     * full-screen mode the action bar takes the status-bar height as its top padding. The layout's
     * bottom padding is the keyboard height while the keyboard shows; otherwise it is 0 in full
     * screen and the navigation-bar height when not. Example with status 80, navigation 48 and no
     * keyboard: not full screen gives action-bar top 0 and layout padding 80 top, 48 bottom; full
     * screen gives action-bar top 80 and layout padding 0 and 0. With a 900-pixel keyboard the
     * bottom is 900 and the layout top stays 80 in both modes.
     */
    private void applyWindowInsets(boolean showFullScreen) {
        ViewCompat.setOnApplyWindowInsetsListener(getBaseActivity().getBaseLayout(), (v, insets) -> {
            Insets statusBarInsets = insets.getInsets(WindowInsetsCompat.Type.statusBars());
            Insets navigationBarInsets = insets.getInsets(WindowInsetsCompat.Type.navigationBars());
            Insets imeInsets = insets.getInsets(WindowInsetsCompat.Type.ime());

            int statusBarHeight = statusBarInsets.top;
            int navigationBarHeight = navigationBarInsets.bottom;
            int imeHeight = imeInsets.bottom;

            getBaseActivity().getBaseActionBar().setPadding(0, showFullScreen ? statusBarHeight : 0, 0, 0);

            // 鍵盤顯示時以鍵盤高度為下方間距
            int bottomPadding = imeHeight;
            if (imeHeight <= 0) {
                if (showFullScreen) {
                    // In full screen the action bar already carries the status-bar height, so the
                    // layout drops it here. This happens only while no keyboard is showing.
                    statusBarHeight = 0;
                }
                bottomPadding = showFullScreen ? 0 : navigationBarHeight;
            }

            int leftMargin = 0;
            int rightMargin = 0;
            v.setPadding(leftMargin, statusBarHeight, rightMargin, bottomPadding);
            // Consuming the system window insets keeps child views from applying the same bars
            // again.
            return insets.consumeSystemWindowInsets();
        });
    }

    /**
     * Reports a screen view under the given name and ignores null or empty names. onResume does
     * the same for mFireBaseEvent.
     */
    public void sendEvent(String sendEvent) {


        if (sendEvent != null && !sendEvent.isEmpty()) {
            LogInfo.d(TAG, "sendFireBaseandGAEvent: " + sendEvent + "==" + "screen_view");

            FirebaseEvent.getInstance(getBaseActivity()).setCurrentScreen(getBaseActivity(), sendEvent);


        }


    }

    /**
     * Shorthand with no error code, so the message is shown without a "(code)" suffix.
     */
    protected void showEmptyView(View view, String noDataString) {

        showEmptyView(view, noDataString, ErrorCodeNULL);

    }

    /**
     * One-button tip with no click listener. An empty or null message shows the default error
     * text.
     */
    public void showTipDialog(String message) {
        showTipDialog(message, null);
    }

    /**
     * Returns the HomeActivity cached in onCreate without checking the current host. A null value
     * is only logged, so callers that dereference the result need onCreate to have run with a
     * HomeActivity host.
     */
    @Override
    public HomeActivity getBaseActivity() {
        if (mHomeActivity == null) {
            LogInfo.d(TAG, "mActivity is null(getBaseActivity)");

        }
        return mHomeActivity;
    }

    /**
     * Finds viewEmpty under the given view and fills it in. A null view reuses whatever view an
     * earlier call cached. An empty message becomes the empty_string text, and any code other than
     * -1 is appended in parentheses: "No data" with 500 shows "No data(500)". Only logs while the
     * fragment is not added.
     */
    protected void showEmptyView(View view, String noDataString, int errCode) {

        if (isAdded()) {

            if (view != null) {
                emptyView = view.findViewById(R.id.viewEmpty);
            } else {

                LogInfo.d(TAG, "[showEmptyView]view null");
            }

            if (emptyView != null) {
                ImageView photoImageView = emptyView.findViewById(R.id.viewEmpty_imageView);
                photoImageView.setImageResource(Utils.getNoDataImageResId());

                TextView descriptionTextView = emptyView.findViewById(R.id.viewEmpty_descriptionTextView);
                if (TextUtils.isEmpty(noDataString)) {

                    noDataString = getActivity().getString(R.string.empty_string);
                }
                if (errCode != ErrorCodeNULL)
                    descriptionTextView.setText(noDataString + "(" + errCode + ")");
                else
                    descriptionTextView.setText(noDataString);
                emptyView.setVisibility(View.VISIBLE);
            } else {
                LogInfo.d(TAG, "[showEmptyView]emptyView null");
            }

        } else {

            LogInfo.d(TAG, "[showEmptyView]noadded");
        }

    }

    /**
     * server api回傳後的錯誤訊息顯示
     */
    public void showTipDialog(String message, int errCode, int t) {
        showTipDialog(message, errCode, t, null);
    }

    /**
     * Builds the text for an API error. An empty message becomes the ServiceUtils default error
     * string. A TimeOut code appends the response time as "[t:t]", and any other code except -1
     * appends show_error_tip formatted with the code. Example: "Failed" with TimeOut and t 3200
     * shows "Failed[t:3200]". Exceptions, such as getActivity returning null after detach, are
     * printed and the dialog is skipped.
     */
    protected void showTipDialog(String message, int errCode, int t, DialogInterface.OnClickListener onClickListener) {

        try {

            if (Utils.isStringEmpty(message))
                message = getActivity().getString(ServiceUtils.getErrorStringResId(getContext()));

            if (errCode == ApiResultCode.TimeOut) {//將執行反應時間丟到dialog中
                message = message + "[t:" + t + "]";
            } else if (errCode != ErrorCodeNULL)
                message += getActivity().getString(showErrorCode, errCode);

            showTipDialog(message, onClickListener);


        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Passes sendString and then sendEvent, in that order, to FirebaseEvent.logEvent. onResult
     * calls it with the name apiReactLevel. Null or empty sendEvent values are ignored.
     */
    public void sendEvent(String sendEvent, String sendString) {


        if (sendEvent != null && !sendEvent.isEmpty()) {
            LogInfo.d(TAG, "sendFireBaseandGAEvent: " + sendEvent + "==" + sendString);
            FirebaseEvent.getInstance(getBaseActivity()).logEvent(sendString, sendEvent);


        }



    }



    /**
     * One-button tip titled dialog_tip. The listener may be null and runs when OK is pressed. Any
     * exception while building or showing the dialog is printed and swallowed.
     */
    protected void showTipDialog(String message, DialogInterface.OnClickListener onClickListener) {

        try {

            String showMessage = "";
            if (Utils.isStringEmpty(message)) {
                showMessage = getActivity().getString(ServiceUtils.getErrorStringResId(getContext()));
            } else {
                showMessage = message;
            }

            getBaseActivity().showDialog(getActivity().getString(R.string.dialog_tip),
                    showMessage,
                    getActivity().getString(R.string.btn_ok),
                    onClickListener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Two-button variant titled dialog_title_tip, with OK and cancel listeners. It tests for an
     * empty message with a plain null or isEmpty check rather than Utils.isStringEmpty.
     */
    protected void showTipDialog(String message, DialogInterface.OnClickListener onPositveClickListener, DialogInterface.OnClickListener onNegativeClickListener) {

        try {

            String showMessage = "";
            if (message == null || message.isEmpty()) {
                showMessage = getActivity().getString(ServiceUtils.getErrorStringResId(getContext()));
            } else {
                showMessage = message;
            }

            getBaseActivity().showDialog(getActivity().getString(R.string.dialog_title_tip),
                    showMessage,
                    getActivity().getString(R.string.btn_ok), onPositveClickListener,
                    getActivity().getString(R.string.cancel), onNegativeClickListener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests the city menu with the job-manage selector while a progress view is shown. The
     * response returns to onResult under GETTCODECITYMENU, which hides the progress and opens the
     * job editor.
     */
    private void getApiCityMenu() {
        TCodeCityPost tCodeCityPost5 = new TCodeCityPost();
        tCodeCityPost5.setWhichOne(TCodeCityPost.Companion.getJobManage());
        // api 呼叫
        showProgressView(true);
        ApiManager.getInstance().gettCodeCityMenu(ApiAction.API_TALENT_ACTION_GETTCODECITYMENU, tCodeCityPost5, SharedPreferencesManager.getGuid(getContext()), this);
    }

    /**
     * Removes the schedule-edited and skill-recommend entries from the shared store before
     * navigating to editjobFragment. onResult's city-menu branch does the same two removals
     * inline.
     */
    private void gotoEditJob() {

        mDatamanager.removeData(DataManagerKey.JOBMANAGER_SCHEDULE_EDITED);
        mDatamanager.removeData(DataManagerKey.SKILL_RECOMMEND);


        getBaseActivity().navigate(R.id.editjobFragment);
    }

    //改 ProgressDialog 外觀
    public static ProgressDialog progressDialog(Activity activity, String title, String message) {
        ProgressDialog progressDialog = new ProgressDialog(activity, R.style.CustomProgressDialog);
        progressDialog.setTitle(title);
        progressDialog.setMessage(message);
        progressDialog.setIndeterminate(false);
        progressDialog.setCancelable(false);
        progressDialog.show();
        return progressDialog;
    }

    /**
     * When the check button was pressed, a positive count clicks the sheet's check button
     * programmatically. Otherwise it writes the count label, such as "(3)" for 3 or an empty
     * string for 0. It then either swaps the check button for the more layout when vipCount is
     * positive, or shows the button and sets its selected and clickable state from canClick and
     * the count.
     */
    @Override
    public void BottomSheetCountListener(boolean isClickcheckButton, int count, int vipCount) {
        if (isClickcheckButton) {
            if (count > 0) customBottomSheet.getCheckButton().callOnClick();


        } else {
            CustomBottomSheet customBottomSheet = getCustomBottomSheet();
            if (count > 0) {
                customBottomSheet.setBottomSheetCount("(" + count + ")");
            } else {
                customBottomSheet.setBottomSheetCount("");
            }
            // Only the first non-click report after setCustomBottomViewSheet can set canClick, and
            // nothing in this class clears it until the next setCustomBottomViewSheet call.
            if (isFirst && count > 0) {
                canClick = true;
            }
            isFirst = false;

            if (vipCount > 0) {
                customBottomSheet.getCheckButton().setVisibility(View.GONE);
                customBottomSheet.getMoreLayout().setVisibility(View.VISIBLE);

            } else {

                customBottomSheet.getCheckButton().setVisibility(View.VISIBLE);
                customBottomSheet.getMoreLayout().setVisibility(View.GONE);


                // Once canClick is set, the button stays selected even if the count later falls to
                // 0, and its clickable state is left untouched. Without canClick it follows the
                // count: count 2 selects and enables it, count 0 deselects and disables it.
                if (canClick) {
                    customBottomSheet.getCheckButton().setSelected(true);
                } else if (count > 0) {
                    customBottomSheet.getCheckButton().setSelected(true);
                    customBottomSheet.getCheckButton().setClickable(true);

                } else {
                    customBottomSheet.getCheckButton().setSelected(false);
                    customBottomSheet.getCheckButton().setClickable(false);


                }


            }
        }
    }


    /**
     * 若已經登入, 取得 EmpLayout 資料 (尚無暫存時呼叫 API)
     */

    public void checkEmpLayoutData() {

        // Acts only for a logged-in user. A cached EMP_LAYOUT is copied into the field
        // immediately; otherwise a request is sent, and the field is filled later when onResult
        // sees the EMP_LAYOUT success.
        if (Utils.isLogin(getContext())) {

            if (DataManager.getInstance(getContext()).getData(DataManagerKey.EMP_LAYOUT) != null) {
                empLayoutlist = (EmpLayoutOutput) DataManager.getInstance(getContext()).getData(DataManagerKey.EMP_LAYOUT);

            } else {

                ApiManager.getInstance().getEmpLayoutOutput(ApiAction.API_TALENT_ACTION_GET_EMP_LAYOUT, 0, SharedPreferencesManager.getGuid(getContext()), this);

            }
        }
    }


    /**
     * 是否顯示emptyLayout
     */
    protected boolean checkEmptyViewisShow() {
        if (emptyView != null && emptyView.getVisibility() == View.VISIBLE) {
            return true;
        }
        return false;

    }

    /**
     * 是否顯示網路error
     */
    protected boolean checkErrorViewisVisibility() {
        if (errorView != null && errorView.getVisibility() == View.VISIBLE) {
            return true;
        }
        return false;
    }

    /**
     * 將 isSuccess 轉換為回傳碼
     */
    public int checkIsSuccess(Object rtnData) {
        int rtnCode;
        // Maps BaseOutput.getIsSuccess as follows: 1 or 2 gives IsSuccess, 0 gives IsFailed, -1 or
        // -2 gives IsNeedLogout, -3 gives IsNoPermission. Any other value, and any payload that is
        // not a BaseOutput (null included), yields plain 200, which the onResult branches treat as
        // "no data received".
        if (rtnData instanceof BaseOutput) {
            switch (((BaseOutput) rtnData).getIsSuccess()) {
                case 1:
                case 2:
                    rtnCode = ApiResultCode.IsSuccess;
                    break;
                case 0:
                    rtnCode = ApiResultCode.IsFailed;
                    break;
                case -1:
                case -2:
                    rtnCode = ApiResultCode.IsNeedLogout;
                    break;
                case -3:
                    rtnCode = ApiResultCode.IsNoPermission;
                    break;
                default:
                    rtnCode = 200;
                    break;
            }
        } else {
            rtnCode = 200;
        }
        return rtnCode;
    }

    /**
     * 確認工作內容不含錯字及禁字
     */
    protected boolean checkJobTextLegal(String edittextstring) {
        // Refreshes empLayoutlist first. When the layout is not cached yet, that call only sends a
        // request, so the field may still be null here and the check returns false without showing
        // anything.
        checkEmpLayoutData();
        String errWords;
        String banWords;
        if (empLayoutlist != null) {
            // The text passes only when filterIllegalStringNew gives an empty result for both the
            // typo list and the ban list. Non-empty results are handed to Utils.errAndBanWords for
            // display.
            errWords = BaseUtils.getUtils(getContext()).filterIllegalStringNew(edittextstring, empLayoutlist.getErrWords());
            banWords = BaseUtils.getUtils(getContext()).filterIllegalStringNew(edittextstring, empLayoutlist.getBanWords());

            if (errWords.isEmpty() && banWords.isEmpty()) {
                return true;
            }

            Utils.errAndBanWords(errWords, banWords, getBaseActivity());
        }
        return false;
    }

    /**
     * 確認MAIL不含禁字
     */
    protected boolean checkMailTextLegal(String edittextstring) {

        // Uses the ban_words string resource when no layout is loaded. Unlike checkJobTextLegal,
        // this does not call checkEmpLayoutData, so it relies on whatever layout an earlier call
        // or response left in the field.
        String banWords = getBaseActivity().getString(R.string.ban_words);

        if (empLayoutlist != null) {
            banWords = empLayoutlist.getBanWords();

        }
        String resault = BaseUtils.getUtils(getContext()).filterIllegalStringNew(edittextstring, banWords);

        if (!resault.isEmpty()) {

            Utils.banWords(resault, getBaseActivity());
            return false;

        }
        return true;
    }

    /**
     * Returns 2 when logged out or when noticeMessageCount is 0 or less. Returns 0 when recruiting
     * is allowed and VipPermissions.RecruitPerm passes, or, for RECRUIT only, when recruiting is
     * allowed, the VIP is closed and the close-VIP-can-use flag is 1. Returns 1 in every other
     * case; for example, logged in with count 3 and recruiting not allowed gives 1.
     */
    protected int checkMenuShowPerm(int type, int noticeMessageCount) {
        if (!Utils.isLogin(getContext()) || noticeMessageCount <= 0) {
            return 2;
        }

        boolean canUseRecruiting = HROnePermissionsManager.getInstance().isCanUseRecruiting();
        if (canUseRecruiting)
            if (VipPermissions.RecruitPerm(VipPermissions.getVipStatus(getContext()), true)) {
                return 0;
            } else {
                //關閉VIP 可使用招募者的特例
                if (type == RECRUIT) {
                    if (Utils.isClosedVip(getContext())) {
                        if (SharedPreferencesManager.getCloseVIPCanUse(getContext()) == 1) {
                            return 0;
                        }
                    }
                }
            }

        return 1;
    }

    /**
     * Starts the job editor for the given employer data after clearing the draft entries, so the
     * editor does not reuse an earlier draft post.
     */
    public void checkUserPermissionsAndGoToEditPage(LoadEmpDataOutput loadEmpDataOutput) {
        mDatamanager.setData(DataManagerKey.FIRST_ENTERJOBMANAGE, Boolean.TRUE);
        mDatamanager.setData(DataManagerKey.EMP_DATA_POST_TEMP, null);
        mDatamanager.setData(DataManagerKey.EMP_DATA_POST, null);
        // EMP_DATA_OUTPUT set here is also the condition onResult checks before acting on a
        // city-menu response.
        mDatamanager.setData(DataManagerKey.EMP_DATA_OUTPUT, loadEmpDataOutput.getEmpDataOutput());

        // With China checking on, it fetches the China layout if absent (onResult continues the
        // chain), otherwise fetches the city menu if absent, otherwise opens the editor. With a
        // high-risk city and no cached city menu, it fetches the menu. Otherwise it opens the
        // editor directly.
        if (HROnePermissionsManager.getInstance().isChinaCheck()) {
            if (DataManager.getInstance(getContext()).getData(DataManagerKey.CHINA_LAYOUT_DATA) == null) {
                showProgressView(true);
                ApiManager.getInstance().getEmpChinaLayout(ApiAction.API_TALENT_ACTION_EMPCHINALAYOUT, SharedPreferencesManager.getGuid(getContext()), this);
            } else if (DataManager.getInstance(getContext()).getData(DataManagerKey.CATEGORY_CITY_CHINA) == null) {
                getApiCityMenu();
            } else {
                gotoEditJob();
            }
        } else if (HROnePermissionsManager.getInstance().isHighRiskCity()
                && DataManager.getInstance(getContext()).getData(DataManagerKey.CATEGORY_CITY_CHINA) == null) {
            getApiCityMenu();
        } else {
            gotoEditJob();
        }
    }

    /**
     * Every role requires login. Role 0 needs VIP or free VIP. Role 1 also accepts a closed VIP
     * whose close-VIP-can-use flag is 1, and requires recruiting. Role 2 needs VIP or free VIP
     * plus recruiting. Role 3 accepts VIP, free VIP or the closed-VIP case, without the recruiting
     * check. Any other role returns false.
     */
    protected boolean checkVIPandCanRecruitPerm(int role) {
        if (Utils.isLogin(getContext())) {

            switch (role) {
                case 0:
                    if (Utils.isVip(getContext()) || Utils.isFreeVip(getContext())) {

                        return true;
                    }
                    break;

                case 1:
                    if ((Utils.isVip(getContext()) || Utils.isFreeVip(getContext()) || (Utils.isClosedVip(getContext()) && SharedPreferencesManager.getCloseVIPCanUse(getContext()) == 1)) && HROnePermissionsManager.getInstance().isCanUseRecruiting()) {

                        return true;
                    }
                    break;
                case 2:
                    if ((Utils.isVip(getContext()) || Utils.isFreeVip(getContext())) && HROnePermissionsManager.getInstance().isCanUseRecruiting()) {
                        return true;
                    }
                    break;
                case 3:
                    if (Utils.isVip(getContext()) || Utils.isFreeVip(getContext()) || (Utils.isClosedVip(getContext()) && SharedPreferencesManager.getCloseVIPCanUse(getContext()) == 1)) {
                        return true;
                    }
                    break;
                default:

                    break;
            }


        }
        return false;

    }

    /**
     * Closes the host's dialog only when one is shown and the activity is neither finishing nor
     * destroyed. The check is repeated inside the try, so a failure while checking or closing is
     * caught and printed.
     */
    protected void closeProgressDialog() {
        if (getBaseActivity().isShowDialog()) {

            try {


                if (getBaseActivity().isShowDialog() && !getActivity().isFinishing() && !getActivity().isDestroyed()) {
                    getBaseActivity().closeDialog();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

    }

    /**
     * Greys the edit-mode bar and disables its read and delete buttons. It paints the editmodeView
     * field, so showEditModeView must have found that view first; rootView only supplies the two
     * buttons.
     */
    protected void editModeButtonGray(View rootView) {
        if (rootView != null) {
            editmodeView.setBackgroundColor(getBaseActivity().getResources().getColor(R.color.disabled_background));

            Button btnReaded;
            btnReaded = (Button) rootView.findViewById(R.id.btnReaded);

            btnReaded.setTextColor(getResources().getColor(R.color.disabled_text));
            btnReaded.setEnabled(false);


            Button btnDelete;
            btnDelete = (Button) rootView.findViewById(R.id.btnDelete);
            btnDelete.setTextColor(getResources().getColor(R.color.disabled_text));
            btnDelete.setEnabled(false);
        }
    }

    /**
     * Reverses editModeButtonGray: primary background, white text on transparent buttons, and both
     * buttons enabled. It relies on editmodeView in the same way.
     */
    protected void editModeButtonNormal(View rootView) {
        if (rootView != null) {
            editmodeView.setBackgroundColor(getBaseActivity().getResources().getColor(R.color.primary));

            Button btnReaded;
            btnReaded = (Button) rootView.findViewById(R.id.btnReaded);

            btnReaded.setTextColor(getResources().getColor(R.color.text_white));
            btnReaded.setBackgroundColor(getResources().getColor(R.color.bg_Transparent));
            btnReaded.setEnabled(true);


            Button btnDelete;
            btnDelete = (Button) rootView.findViewById(R.id.btnDelete);
            btnDelete.setTextColor(getResources().getColor(R.color.text_white));
            btnDelete.setBackgroundColor(getResources().getColor(R.color.bg_Transparent));
            btnDelete.setEnabled(true);
        }
    }

    /**
     * Colors the whole message with a single foreground span using flags 0. colorRes is a color
     * resource id resolved against the host activity.
     */
    public SpannableString generateSpannableString(String message, int colorRes) {
        SpannableString ss = new SpannableString(message);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(ContextCompat.getColor(getBaseActivity(), colorRes));
        ss.setSpan(colorSpan, 0, message.length(), 0); // 应用颜色到文本
        return ss;
    }

    public CustomBottomSheet getCustomBottomSheet() {
        return customBottomSheet;
    }



    /**
     * Delegates to the adapter created by setCustomBottomViewSheet.
     */
    public ArrayList<BaseMenuType> getDes() {
        ArrayList<BaseMenuType> baseMenuTypes = bottomSheetCheckBoxAdapter.getDes();
        return baseMenuTypes;
    }

    /**
     * 將登入資料轉為 JSON 字串
     */
    protected String getLoginDataPostEncryptString(LoginDataPost loginDataPost) {

        // Only serializes the post to JSON with Gson; no other transform is applied here.
        // saveLoginInfoData stores the result as the login post string.
        Gson gson = new Gson();
        String loginDataPostString = gson.toJson(loginDataPost);

        return loginDataPostString;
    }

    public int geteRole() {
        return eRole;
    }

    /**
     * Hides the menu_edititem item when the toolbar menu exists. showEditMenu works differently:
     * it enables the menu's first item by position and does not change visibility.
     */
    protected void hiddenEditMenu() {
        if (getBaseActivity().getToolbarMenu() != null) {

            if (getBaseActivity().getToolbarMenu().findItem(R.id.menu_edititem) != null)

                getBaseActivity().getToolbarMenu().findItem(R.id.menu_edititem).setVisible(false);
        }

    }

    protected void hideEditModeView() {
        if (editmodeView != null) {
            editmodeView.setVisibility(View.GONE);
        }
    }

    /**
     * Hides the cached empty view. It only logs while the fragment is not added, or before
     * showEmptyView has cached the view.
     */
    protected void hideEmptyView() {
        if (isAdded()) {
            if (emptyView != null) {
                emptyView.setVisibility(View.GONE);
            } else {
                LogInfo.d(TAG, "[hideEmptyView]emptyView null");
            }

        } else {

            LogInfo.d(TAG, "[hideEmptyView]noadded");
        }

    }

    protected void hideErrorView() {

        if (errorView != null) {
            errorView.setVisibility(View.GONE);
        }
    }

    /**
     * 提示使用者需要成為VIP才能操作的對話窗
     */
    public boolean isVipMember() {


        // Checks run in this order: a logged-out user gets only_for_vip, a closed VIP gets
        // is_close_vip before any VIP test, and anyone neither VIP nor free VIP gets only_for_vip.
        // Each of these returns false; true comes back only when none fired.
        String onlyForVip = getActivity().getString(R.string.only_for_vip);
        if (!Utils.isLogin(getContext())) {
            showTipDialog(onlyForVip);
            return false;
        }

        if (Utils.isClosedVip(getContext())) {
            showTipDialog(getActivity().getString(R.string.is_close_vip));
            return false;
        }

        if (!Utils.isVip(getContext()) && !Utils.isFreeVip(getContext())) {
            showTipDialog(onlyForVip);
            return false;
        }

        return true;
    }

    /**
     * Clears session state in this order: every DataManager entry, logoutStep from the base class,
     * and the shared view model's caches. mainViewModel is set in onViewCreated, so this needs a
     * created view. It then clears stored account data and the listed preference keys, recomputes
     * permissions for the logged-out state, and stops the IM service.
     */
    public void logoutHandle() {
        DataManager.getInstance(getContext()).removeAllData();

        logoutStep();
        mainViewModel.clearAllCache();

        //清除登入資訊
        SharedPreferencesManager.clearAccountInfo(getContext());
        DataManager.getInstance(getContext()).setData(DataManagerKey.VIPSTATUS, null);
        SharedPreferencesManager.saveOnLogout(getContext());
        setAccountAuthority();// 設定權限相關設定及值
        DataManager.getInstance(getContext()).removeData(DataManagerKey.EMP_LAYOUT);
        DataManager.getInstance(getContext()).removeData(DataManagerKey.INTERVIEWOPTION_THISTIME_SHOW);
        DataManager.getInstance(getContext()).removeData(DataManagerKey.INTERVIEWOPTION_NOTSHOW, true);
        DataManager.getInstance(getContext()).removeData(DataManagerKey.JOB_IMPORT_NO, true);
        DataManager.getInstance(getContext()).removeData(DataManagerKey.JOB_IMPORTJOBSUCCESS, true);
        DataManager.getInstance(getContext()).removeData(DataManagerKey.JOB_DRAFT_LIST, true);
        DataManager.getInstance(getContext()).removeData(DataManagerKey.HOME_SYSTEM_BULLETIN_IDS, true);
        String[] spKeys = {"guid",
                "recruit",
                "organ",
                "perm"};
        // onResult's logout-success branch clears the same login and internal preference keys.
        SharedPreferencesManager.removeSPKey(getBaseActivity(), "LoginData", spKeys);
        spKeys = new String[2];
        spKeys[0] = "loginPostEncryptString";
        spKeys[1] = "AccountInfo";
        SharedPreferencesManager.removeSPKey(getBaseActivity(), "InternalData", spKeys);
        SharedPreferencesManager.saveContactPersonName(getContext(), null);
        SharedPreferencesManager.saveMemberVipStatus(getContext(), null);
        SearchDataManager.clearAllSearchCondition(false);

        SharedPreferencesManager.saveOrganLogoUrl(getContext(), null);
        DataManager.getInstance(getContext()).removeData(DataManagerKey.RECRUIT_FILTER_CONDITION, true);


        //登出後停止IM Service
        Utils.stopIMService(getContext());
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Caches the host only when it is a HomeActivity. mDatamanager and the transition below go
        // through getBaseActivity, so they depend on this assignment.
        Activity activity = getActivity();
        if (activity instanceof HomeActivity) {

            mHomeActivity = (HomeActivity) activity;
        }

        mDatamanager = DataManager.getInstance(getBaseActivity());
        // Sets a fade-in and fade-out transition on the host activity.
        getBaseActivity().overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);


    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {

        return super.onCreateView(inflater, container, savedInstanceState);
    }


    /**
     * Returns false while the host's progress layout is visible and true otherwise. The caller of
     * onFragmentBackPressed decides what the value means.
     */
    @Override
    public boolean onFragmentBackPressed() {


        //進度圈顯示時不處理返回
        if (getBaseActivity().mProgressLayout.getVisibility() == View.VISIBLE) {
            return false;
        }

        return true;
    }

    /**
     * Shows at most one forced-logout dialog at a time, using hasDialog. Session data is cleared
     * before the dialog appears. Pressing OK removes ACTION_NOTIFY and restarts HomeActivity with
     * NEW_TASK and CLEAR_TASK, which drops the whole back stack.
     */
    public void onNeedLogout(String message) {
        if (hasDialog) return;
        hasDialog = true;

        logoutHandle();//登出資訊 清除
        showTipDialog(message,
                (dialog, which) -> {
                    hasDialog = false;
                    DataManager.getInstance(getContext()).removeData(DataManagerKey.ACTION_NOTIFY);
                    Intent intent = new Intent(getBaseActivity(), HomeActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                });
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    //被動登出統一在 onResult 處理
    @Override
    public void onResult(ResultHttpData data) {


        // Reports response speed first. The event name joins the action name, the level from
        // Utils.getRespLevel, the two-digit hour and a quarter-hour bucket. Minutes 0–15 give _00,
        // 16–30 give _15, 31–45 give _30 and 46–59 give _45, so action "Login" at 09:20 gives
        // "Login_<level>_09_15". Failures here are printed and do not stop the code mapping below.
        try {


            if (data.getActionName() != null) {
                if (!data.getActionName().isEmpty()) {
                    String actionm = data.getActionName();

                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(new Date());

                    actionm += "_" + Utils.getRespLevel(data.getRespTime()) + "_" + String.format("%02d", calendar.get(Calendar.HOUR_OF_DAY));

                    if (calendar.get(Calendar.MINUTE) < 16) {
                        actionm += "_00";


                    } else if (calendar.get(Calendar.MINUTE) < 31) {
                        actionm += "_15";

                    } else if (calendar.get(Calendar.MINUTE) < 46) {
                        actionm += "_30";

                    } else {
                        actionm += "_45";

                    }

                    sendEvent(actionm, "apiReactLevel");


                    // respTime is divided by 1000 as a float, so 1500 logs as 1.5.
                    LogInfo.d(TAG, "*== " + actionm + " (" + data.getRespTime() / (float) 1000 + ") ==*");
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }



        // 以下為偵測是否被動登出------------------------------------------------------------------
        if (getContext() == null) {
            // A detached fragment forces the result to -2 so the mapping below turns it into
            // ContextNull. A null result is first replaced with an empty one.
            if (data == null)
                data = new ResultHttpData();
            data.setRtnCode(-2);
        }

        // 將連線結果轉換為內部回傳碼
        if (data.getRtnCode() == 200) {
            // Raw codes are rewritten in place, so anything that reads this object afterwards sees
            // the ApiResultCode value. 200 with no payload becomes IsDataNull, and 200 with a
            // payload goes through checkIsSuccess. -4 becomes IsNeedLogout, 0 CustomFailed, -2
            // ContextNull, -3 ParserFail and -1 TimeOut. Any other code is left as it is.
            if (data.getRtnData() == null) {
                data.setRtnCode(ApiResultCode.IsDataNull);
            } else {
                data.setRtnCode(checkIsSuccess(data.getRtnData()));
            }

        } else if (data.getRtnCode() == -4) {//被登出的

            data.setRtnCode(ApiResultCode.IsNeedLogout);


        } else if (data.getRtnCode() == 0) {

            data.setRtnCode(ApiResultCode.CustomFailed);

        } else if (data.getRtnCode() == -2) {

            data.setRtnCode(ApiResultCode.ContextNull);

        } else if (data.getRtnCode() == -3) {
            data.setRtnCode(ApiResultCode.ParserFail);

        } else if (data.getRtnCode() == -1) {
            data.setRtnCode(ApiResultCode.TimeOut);

        }


        // Each branch below is chosen by action id. The user-authority branch caches the
        // permission list and flags on IsSuccess, then recomputes all permissions from them.
        if (data.getAction() == ApiAction.API_TALENT_ACTION_GET_USER_AUTHORITY) {


            if (UserAuthorityOutput.class.isInstance(data.getRtnData())) {
                UserAuthorityOutput userAuthorityOutput = (UserAuthorityOutput) data.getRtnData();
                switch (data.getRtnCode()) {
                    // After the mapping above, 200 here means checkIsSuccess saw an unexpected
                    // isSuccess value, so nothing is stored.
                    case 200: // 未收到資料
                        break;

                    case ApiResultCode.IsSuccess: // 有收到資料
                        DataManager.getInstance(getContext()).setData(DataManagerKey.USER_PERMIT, userAuthorityOutput.getUserPermList());
                        SharedPreferencesManager.saveCustomerServicePermissionInt(getContext(), userAuthorityOutput.getmConfirmed());

                        SharedPreferencesManager.saveShowFieldPermissionLong(getContext(), userAuthorityOutput.getShowField());

                        DataManager.getInstance(getContext()).setData(DataManagerKey.MONTHEMP_PERMIT, userAuthorityOutput.getIsMonthEmp());

                        HROnePermissionsManager.getInstance().checkAllPermissions(getContext());
                        break;

                }

            }
        } else if (data.getAction() == ApiAction.API_TALENT_ACTION_GET_EMP_LAYOUT) {


            if (EmpLayoutOutput.class.isInstance(data.getRtnData())) {


                EmpLayoutOutput empLayoutOutput = (EmpLayoutOutput) data.getRtnData();
                switch (data.getRtnCode()) {
                    case 200: // 未收到資料
                        break;

                    case ApiResultCode.IsSuccess: // 有收到資料
                        // Caching the layout lets later checkEmpLayoutData calls skip the request.
                        DataManager.getInstance(getContext()).setData(DataManagerKey.EMP_LAYOUT, empLayoutOutput);
                        empLayoutlist = empLayoutOutput;
                        break;

                }

            }


        } else if (data.getAction() == ApiAction.API_TALENT_ACTION_GET_INTERVIEWKIND) {


            // Interview kinds are cached only for a TypeOutput payload with IsSuccess.
            if (TypeOutput.class.isInstance(data.getRtnData()) && data.getRtnCode() == ApiResultCode.IsSuccess) {
                TypeOutput typeOutput = (TypeOutput) data.getRtnData();
                DataManager.getInstance(getContext()).setData(DataManagerKey.CATEGORY_INTERVIEWKIND, typeOutput);


            }


        } else if (data.getAction() == ApiAction.API_TALENT_ACTION_LOGOUT) {


            // On logout success it clears the same preference keys as logoutHandle, but from
            // DataManager it removes only the recruit filter. It then restarts HomeActivity with a
            // cleared task. The branch is skipped when the fragment has no context.
            if (data.getRtnCode() == ApiResultCode.IsSuccess && data.getRtnData() != null) {//成功登出 去除登入需要的資訊
                if (getContext() != null) {
                    String[] spKeys = {"guid",
                            "recruit",
                            "organ",
                            "perm"};
                    SharedPreferencesManager.removeSPKey(getBaseActivity(), "LoginData", spKeys);
                    spKeys = new String[2];
                    spKeys[0] = "loginPostEncryptString";
                    spKeys[1] = "AccountInfo";
                    SharedPreferencesManager.removeSPKey(getBaseActivity(), "InternalData", spKeys);
                    SharedPreferencesManager.saveContactPersonName(getContext(), null);
                    SharedPreferencesManager.saveMemberVipStatus(getContext(), null);
                    SearchDataManager.clearAllSearchCondition(false);
                    SharedPreferencesManager.saveOrganLogoUrl(getContext(), null);
                    DataManager.getInstance(getContext()).removeData(DataManagerKey.RECRUIT_FILTER_CONDITION, true);

                    Intent intent = new Intent(getBaseActivity(), HomeActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    LogInfo.d(TAG, "登出OK");
                }
            }
        } else if (data.getAction() == ApiAction.API_TALENT_ACTION_EMPCHINALAYOUT) {
            // Once the China layout is cached, the chain from checkUserPermissionsAndGoToEditPage
            // continues: request the city menu if it is still missing, otherwise open the editor.
            // Any non-success code or other payload only hides the progress.
            if (EmpChinaOutput.class.isInstance(data.getRtnData())) {
                EmpChinaOutput empChinaOutput = (EmpChinaOutput) data.getRtnData();

                switch (data.getRtnCode()) {

                    case ApiResultCode.IsSuccess: // 有收到資料
                        DataManager.getInstance(getContext()).setData(DataManagerKey.CHINA_LAYOUT_DATA, empChinaOutput);

                        // Repeats getApiCityMenu's request inline, keeping the progress view up
                        // until the city-menu response hides it.
                        if (DataManager.getInstance(getContext()).getData(DataManagerKey.CATEGORY_CITY_CHINA) == null) {
                            TCodeCityPost tCodeCityPost5 = new TCodeCityPost();
                            tCodeCityPost5.setWhichOne(TCodeCityPost.Companion.getJobManage());
                            // api 呼叫
                            showProgressView(true);
                            ApiManager.getInstance().gettCodeCityMenu(ApiAction.API_TALENT_ACTION_GETTCODECITYMENU, tCodeCityPost5, SharedPreferencesManager.getGuid(getContext()), this);


                        } else {

                            gotoEditJob();

                        }
                        break;


                    default:
                        dismissProgressView();
                        // 未收到資料


                        break;

                }

            } else {
                dismissProgressView();
            }
        } else if (data.getAction() == ApiAction.API_TALENT_ACTION_GETTCODECITYMENU && mDatamanager.getData(DataManagerKey.EMP_DATA_OUTPUT) != null) {
            // 此API是配合外國人排程與高風險縣市

            dismissProgressView();

            // The raw response string, not the parsed object, is cached under CATEGORY_CITY_CHINA,
            // and only when getCategoryTCodeOutput is non-null. The editor is opened below
            // whatever the result code was.
            if (CategoryOutput.class.isInstance(data.getRtnData())) {
                CategoryOutput categoryOutput = (CategoryOutput) data.getRtnData();

                if (categoryOutput.getCategoryTCodeOutput() != null)

                    DataManager.getInstance(getContext()).setData(DataManagerKey.CATEGORY_CITY_CHINA, data.getRtnDataString());
            }

            // 清空編輯資料後進入職缺編輯
            DataManager.getInstance(getContext()).removeData(DataManagerKey.JOBMANAGER_SCHEDULE_EDITED);
            DataManager.getInstance(getContext()).removeData(DataManagerKey.SKILL_RECOMMEND);
            getBaseActivity().navigate(R.id.editjobFragment);


        }

        // 被強制登出時顯示登出訊息
        if (data.getRtnCode() == ApiResultCode.IsNeedLogout
                || data.getRtnCode() == -4
        ) {

            // Reads the server message from the payload as a BaseOutput and passes it to
            // onNeedLogout, whose hasDialog flag limits repeats to one dialog.
            onNeedLogout(((BaseOutput) data.getRtnData()).getMsg());
        }


    }

    @Override
    public void onResume() {
        super.onResume();

        // Each resume resets title, layout and status-bar colors to the black and layer_0 values,
        // plus the status-bar flags, on the host activity that every fragment shares.
        getBaseActivity().setTitleTextColor(ContextCompat.getColor(getBaseActivity(), R.color.black));
        getBaseActivity().getBaseLayout().setBackgroundColor(ContextCompat.getColor(getBaseActivity(), R.color.layer_0));
        getBaseActivity().setTitleBackgroundColor(ContextCompat.getColor(getBaseActivity(), R.color.layer_0));
        getBaseActivity().setStatusBarBackgroundColor(R.color.layer_0);
        getBaseActivity().setStatusBar(true);

        // Resumes image loading through ImageUtils on each resume.
        ImageUtils.getInstance(getContext()).resumeLoadImage();

        getBaseActivity().setStateBarTextColor(true);

        if (mFireBaseEvent != null && !mFireBaseEvent.isEmpty()) {
            FirebaseEvent.getInstance(getBaseActivity()).setCurrentScreen(getBaseActivity(), mFireBaseEvent);

            LogInfo.d(TAG, "sendFireBaseandGAEvent: " + mFireBaseEvent + "==" + "screen_view");

        }

        // 進入頁面時隱藏鍵盤
        if (getBaseActivity() != null && getBaseActivity().getCurrentFocus() != null) {
            // Hides the keyboard only when some view has focus and the input method manager
            // reports itself active. HIDE_NOT_ALWAYS leaves a keyboard open if the user opened it
            // explicitly.
            InputMethodManager imm = (InputMethodManager) getBaseActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                if (imm.isActive()) {
                    imm.hideSoftInputFromWindow(
                            getBaseActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
        }
        // Insets are installed only on API 30 (R) and later; earlier versions skip
        // applyWindowInsets.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {

            applyWindowInsets(fullScreenMode);

        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        // Scoped to the activity, so all fragments of the host share one MainViewModel instance.
        // logoutHandle relies on it being set here.
        mainViewModel = new ViewModelProvider(requireActivity()).get(MainViewModel.class);
    }

    /**
     * Shows a wait dialog with no buttons, passing null for the button text and listener, unless
     * the host already shows a dialog. closeProgressDialog closes it.
     */
    protected void openProgressDialog() {
        if (!getBaseActivity().isShowDialog()) {
            if (getActivity() != null) {
                getBaseActivity().showDialog(getActivity().getString(R.string.progress_dialog_wait_title), getActivity().getString(R.string.progress_dialog_wait_message), null, null);
            }
        }
    }

    /**
     * Opens the URL with ACTION_VIEW. Any exception, such as no activity being able to handle the
     * intent, is swallowed.
     */
    public void openweb(String URL) {
        try {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(URL));
            startActivity(intent);
        } catch (Exception e) {
            e.getStackTrace();
        }
    }

    //儲存AccountInfo 及 VIP資料
    protected void saveAccountInfoData(AccountInfoOutput accountInfoOutput) {


        // Skipped when detached. The organ user number is written through both saveOrganUserNo and
        // saveoUserNo, and the VIP status goes to preferences and to the DataManager VIPSTATUS
        // entry.
        if (getContext() != null) {
            SharedPreferencesManager.saveOrganUserNo(getContext(), accountInfoOutput.getOrganUserNo());

            SharedPreferencesManager.saveContactPersonName(getContext(), accountInfoOutput.getContactPersonName());
            SharedPreferencesManager.saveAccountOrgan(getContext(), accountInfoOutput.getOrgan());

            SharedPreferencesManager.saveVip(getContext(), accountInfoOutput.getoStatus());
            DataManager.getInstance(getContext()).setData(DataManagerKey.VIPSTATUS, accountInfoOutput.getoStatus());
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

    /**
     * 儲存Login資料
     */
    protected void saveLoginInfoData(LoginDataOutput loginDataOutput, LoginDataPost loginDataPost) {
        // Stores the post both as its JSON string and as an object, then the session fields. Login
        // is marked "yesLogin", admin is stored as "yesAdmin" or "noAdmin", and the permission
        // list goes to DataManager USER_PERMIT. No context check is made.
        SharedPreferencesManager.saveLoginPostEncryptString(getContext(), getLoginDataPostEncryptString(loginDataPost));
        SharedPreferencesManager.saveLoginDataPost(getContext(), loginDataPost);

        //guid
        SharedPreferencesManager.saveGuid(getContext(), loginDataOutput.getGuid());

        SharedPreferencesManager.saveRecruit(getContext(), loginDataOutput.getRecruit());
        SharedPreferencesManager.saveOrgan(getContext(), loginDataOutput.getOrgan());
        SharedPreferencesManager.saveLogin(getContext(), "yesLogin");
        SharedPreferencesManager.saveAdmin(getContext(), loginDataOutput.getIsAdmin() ? "yesAdmin" : "noAdmin");
        SharedPreferencesManager.saveCustomerServicePermissionInt(getContext(), loginDataOutput.getmConfirmed());
        SharedPreferencesManager.saveShowFieldPermissionLong(getContext(), loginDataOutput.getShowField());
        SharedPreferencesManager.saveVip(getContext(), loginDataOutput.getOrganStatus());
        DataManager.getInstance(getContext()).setData(DataManagerKey.USER_PERMIT, loginDataOutput.getUserPermList());
    }


    /**
     * Recomputes all permission flags from the stored state. logoutHandle calls it after the
     * logout state has been saved.
     */
    protected void setAccountAuthority() {

        //設定權限相關設定及值
        HROnePermissionsManager.getInstance().checkAllPermissions(getContext());

    }

    /**
     * Shows the back icon, whose click calls gotoBack.
     */
    public void setActionBarBackIcon(boolean isVerify) {
        getBaseActivity().setActionBarIcon(R.drawable.icon_back, v -> gotoBack());
    }


    public void setCustomBottomViewSheet(String title, View.OnClickListener onClickListener, ArrayList<BaseMenuType> list, ArrayList<BaseMenuType> selectList, boolean singleMode, boolean fitHeight) {


        // Both flags are reset before the adapter exists, because the adapter receives this
        // fragment as its listener and its first count report must start from a clean state.
        isFirst = true;
        canClick = false;
        // Builds a new RecyclerView, adapter and TalentBottomSheet on every call. The sheet wraps
        // the list and uses the primary and Grey_600_Secondary colors.
        RecyclerView bottomRecyclerView = new RecyclerView(getBaseActivity());
        bottomRecyclerView.setLayoutManager(new LinearLayoutManager(getBaseActivity()));
        bottomSheetCheckBoxAdapter = new BottomSheetCheckBoxAdapter(getBaseActivity(), list, selectList, singleMode, fitHeight, this);
        bottomRecyclerView.setAdapter(bottomSheetCheckBoxAdapter);
        customBottomSheet = new TalentBottomSheet(getBaseActivity(),
                8,
                title,
                onClickListener,
                bottomRecyclerView,
                false,
                getResources().getColor(R.color.primary),
                getResources().getColor(R.color.Grey_600_Secondary),
                getResources().getColor(R.color.primary));

        // Single-select sheets hide the clear button. In all modes, the right text view is wired
        // to clear every selection in the adapter.
        if (singleMode) {

            customBottomSheet.showClearButton(false);
        }
        customBottomSheet.getRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetCheckBoxAdapter.clear();
            }
        });
    }

    /**
     * Adds a global-layout listener that runs on every layout pass and is not removed here, so the
     * callbacks repeat. The keyboard counts as shown when the area below the visible frame is more
     * than 15% of the root height. With root 2000 and visible bottom 1200, the difference 800
     * exceeds 300, so onKeyboardShow runs; with bottom 1950 it is 50, so onKeyboardHide runs.
     */
    public void setKeyboardListener(View rootView, OnKeyboardListener onKeyboardListener) {
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            Rect r = new Rect();

            rootView.getWindowVisibleDisplayFrame(r); //獲取root在螢幕內可視區域的大小

            int heightDiff = rootView.getRootView().getHeight() - r.bottom;
            if (heightDiff > rootView.getRootView().getHeight() * 0.15d) {
                //if more than 15% of the screen, its probably a keyboard...
                onKeyboardListener.onKeyboardShow();
            } else {
                onKeyboardListener.onKeyboardHide();
            }

        });

    }

    public void seteRole(int eRole) {
        this.eRole = eRole;
    }

    /**
     * Enables the first toolbar menu item by position when the menu has any items. Visibility is
     * not changed.
     */
    protected void showEditMenu() {
        if (getBaseActivity().getToolbarMenu() != null) {

            if (getBaseActivity().getToolbarMenu().size() > 0)

                getBaseActivity().getToolbarMenu().getItem(0).setEnabled(true);
        }

    }

    /**
     * Caches view_edit_mode from rootView. With a null rootView it shows the view cached by an
     * earlier call.
     */
    protected void showEditModeView(View rootView) {
        if (rootView != null) {
            editmodeView = rootView.findViewById(R.id.view_edit_mode);
        }
        if (editmodeView != null) {
            editmodeView.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Fills networkErrorView under rootView and rewires the retry click on every call. An empty
     * message becomes the default error text. A TimeOut code appends "[t:time]", and any other
     * code except -1 appends "(code)", so "Network error" with 503 reads "Network error(503)".
     * Only logs while the fragment is not added.
     */
    protected void showErrorView(View rootView, String errorMessage, int errorCode, int time, OnRetryClickListener onRetryClickListener) {
        if (isAdded()) {

            if (rootView != null) {
                errorView = rootView.findViewById(R.id.networkErrorView);
            } else {

                LogInfo.d(TAG, "[showErrorView]view null");
            }
            if (errorView != null) {
                TextView retryTextView = errorView.findViewById(R.id.networkErrorView_retryTextView);
                retryTextView.setOnClickListener(v -> onRetryClickListener.onRetryClickListener());

                String defaultErrMessage = getActivity().getString(ServiceUtils.getErrorStringResId(getContext()));
                if (TextUtils.isEmpty(errorMessage)) {

                    errorMessage = defaultErrMessage;
                }

                if (errorCode != ErrorCodeNULL) {


                    if (errorCode == ApiResultCode.TimeOut) {
                        errorMessage += "[t:" + time + "]";

                    } else {

                        errorMessage += "(" + errorCode + ")";

                    }
                }

                TextView errorMessageTextView = errorView.findViewById(R.id.networkErrorView_errorMessageTextView);
                errorMessageTextView.setText(errorMessage);

                ImageView photoImageView = errorView.findViewById(R.id.networkErrorView_imageView);
                photoImageView.setImageResource(Utils.getRetryImageResId());

                errorView.setVisibility(View.VISIBLE);
            } else {

                LogInfo.d(TAG, "[showErrorView]errorView null");
            }


        } else {

            LogInfo.d(TAG, "[showErrorView]noadded");
        }

    }

    /**
     * Same as the two-argument showTipDialog except that the title is dialog_title_tip.
     */
    protected void showHintTipDialog(String message, DialogInterface.OnClickListener onClickListener) {
        try {

            String showMessage = "";
            if (Utils.isStringEmpty(message)) {
                showMessage = getActivity().getString(ServiceUtils.getErrorStringResId(getContext()));
            } else {
                showMessage = message;
            }

            getBaseActivity().showDialog(getActivity().getString(R.string.dialog_title_tip),
                    showMessage,
                    getActivity().getString(R.string.btn_ok),
                    onClickListener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the message exactly as the coded showTipDialog does, but shows it as a toast through
     * the host instead of a dialog.
     */
    protected void showTipToast(String message, int errCode, int t) {
        try {

            if (Utils.isStringEmpty(message))
                message = getActivity().getString(ServiceUtils.getErrorStringResId(getContext()));

            if (errCode == ApiResultCode.TimeOut) {//將執行反應時間附加到訊息中
                message = message + "[t:" + t + "]";
            } else if (errCode != ErrorCodeNULL)
                message += getActivity().getString(showErrorCode, errCode);

            getBaseActivity().showToast(getBaseActivity(), message);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Formats a string resource through the host activity, so onCreate must already have cached
     * it.
     */
    public String stringRes(@StringRes int id, Object... formatArgs) {
        return getBaseActivity().getString(id, formatArgs);

    }

    /**
     * Looks up tv_jobtitle inside the included bar and expects both views to exist under the given
     * view.
     */
    protected void titleColorSet(View view, int includeLayoutId, int textViewColorId) {


        View includebar = view.findViewById(includeLayoutId);
        TextView editFrame_titleTextView = includebar.findViewById(R.id.tv_jobtitle);

        editFrame_titleTextView.setTextColor(getBaseActivity().getResources().getColor(textViewColorId));

    }

    /**
     * Sets the bar title and, when onWrite is true, shows the required marker in
     * Grey_400_Tertiary. INVISIBLE rather than GONE keeps the marker's space, so the layout does
     * not shift.
     */
    protected void titleSet(View view, int includeLayoutId,
                            String
                                    title,
                            boolean onWrite) {


        View includebar = view.findViewById(includeLayoutId);
        TextView editFrame_titleTextView = includebar.findViewById(R.id.tv_jobtitle);
        editFrame_titleTextView.setText(title);


        TextView tv_needwrite = includebar.findViewById(R.id.tv_needwrite);

        tv_needwrite.setTextColor(getResources().getColor(R.color.Grey_400_Tertiary));
        tv_needwrite.setVisibility(onWrite ? View.VISIBLE : View.INVISIBLE);


    }

}
