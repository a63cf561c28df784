/*
 * Drives the chat screen for one talent record, which is handed over through DataManager under
 * "ChatLogData". The screen shows a paged chat log fetched over HTTP, sends and receives messages
 * through the instant-message service, and listens for its EventBus events. An edit mode lets the
 * user select and revoke recent messages, and the header opens either the resume or the
 * personal-info flow. Voice calls go through a job-selection bottom sheet that is fed by cached
 * API results. A set of reconnect flags is moved by several sources: process and view lifecycle
 * callbacks, a default-network callback, connection-status events, and main-thread Handler timers.
 * A generation counter drops outdated chat-log pages.
 */
package tw.com.ralderio.onehr1.view.notice;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.view.MenuProvider;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavDestination;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorderel.CustomLib.framework.DataManager;
import com.lorderel.api.ApiManager;
import com.lorderel.api.data.ApiAction;
import com.lorderel.api.data.TalentData.ChatLogData;
import com.lorderel.api.data.TalentData.ChatLogOutput;
import com.lorderel.api.data.TalentData.job.LoadEmpDataOutput;
import com.lorderel.api.data.TalentPost.BaseOutput;
import com.lorderel.api.data.TalentPost.ChatLogPost;
import com.lorderel.api.data.TalentPost.ChatLogUpdatePost;
import com.lorderel.api.data.TalentPost.EmpInfo;
import com.lorderel.api.data.TalentPost.EmpListOutput;
import com.lorderel.api.data.TalentPost.EmpPost;
import com.lorderel.api.data.TalentPost.NineStarResultOutput;
import com.lorderel.api.data.TalentPost.PersonalInfoOutput;
import com.lorderel.api.data.TalentPost.ResumeDetail;
import com.lorderel.api.data.TalentPost.RevokeChatLogOutput;
import com.lorderel.api.data.TalentPost.RevokeChatLogPost;
import com.lorderel.api.data.TalentPost.SearchDetailPost;
import com.lorderel.function.connect.ResultHttpData;
import com.google.android.material.snackbar.Snackbar;
import com.mumble1111.model.GetVoipSettingResponse;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import tw.com.torrovik.IMAndroidSdk.InstantMessageService;
import tw.com.torrovik.IMAndroidSdk.data.IMData;
import tw.com.torrovik.IMAndroidSdk.event.ServiceEvent;
import tw.com.torrovik.IMAndroidSdk.utility.IMServiceUtils;
import tw.com.ralderio.onehr1.R;
import tw.com.ralderio.onehr1.basepage.AppBaseFragment;
import tw.com.ralderio.onehr1.callback.UrlClickListener;
import tw.com.ralderio.onehr1.custom.adapter.MessageListRecycleAdapter;
import tw.com.ralderio.onehr1.custom.dialog.SelectPositionDialogFragment;
import tw.com.ralderio.onehr1.data.ApiResultCode;
import tw.com.ralderio.onehr1.data.CommunicationEnum;
import tw.com.ralderio.onehr1.data.DataManagerKey;
import tw.com.ralderio.onehr1.data.MessageUnit;
import tw.com.ralderio.onehr1.http.ApiHelper;
import tw.com.ralderio.onehr1.http.CallLogUtils;
import tw.com.ralderio.onehr1.http.DetailResumeUtils;
import tw.com.ralderio.onehr1.http.TrackPage;
import tw.com.ralderio.onehr1.interaction.OnItemClickListener;
import tw.com.ralderio.onehr1.interaction.OnKeyboardListener;
import tw.com.ralderio.onehr1.utils.Helper;
import tw.com.ralderio.onehr1.utils.LogInfo;
import tw.com.ralderio.onehr1.utils.ServiceUtils;
import tw.com.ralderio.onehr1.utils.SharedPreferencesManager;
import tw.com.ralderio.onehr1.utils.Utils;
import tw.com.ralderio.onehr1.view.customview.SoftKeyboardRelativeLayout;
import tw.com.ralderio.onehr1.view.voicePhone.ModalDialog;
import tw.com.ralderio.onehr1.viewmodel.SelectPositionDialogViewModel;

@TrackPage(name = "screen_chat_detail")
public class ChatLogDetailFragment extends AppBaseFragment implements OnItemClickListener, UrlClickListener {

    private static final String TAG = ChatLogDetailFragment.class.getSimpleName();
    /**
     * Request code checked in onActivityResult; a matching RESULT_OK carries an IMData extra named
     * "_im_data" that describes a finished call.
     */
    private static final int REQUEST_CODE_IM = 1234;
    /**
     * After IMServiceUtils.reconnect, reconnectTimeoutRunnable is posted with this delay; if no
     * success status arrives within 10 s, handleReconnectFailure runs.
     */
    private static final long IM_CONNECT_TIMEOUT_MS = 10_000L;
    /**
     * Delay before handleReconnectFailure schedules another reconnect attempt while the device is
     * still online.
     */
    private static final long IM_RECONNECT_RETRY_DELAY_MS = 5_000L;

    /**
     * Next page to request from the chat-log API; setupAdapter sets it to 2 after the initial
     * list, and each successful page n sets it to n + 1.
     */
    private Integer currentPage = 1;
    private boolean isUpdateNextPage = true; // 在顯示留言列表時，是否更新下一頁
    private ArrayList<MessageUnit> mMessageUnitList = new ArrayList();

    // IM 相關參數
    private IMData mIMData;
    /**
     * Talent number of the chat page that is currently resumed, kept as a String so the static
     * helpers can read it; set in onResume, and cleared in onPause only when it still names this
     * page's talent.
     */
    private static volatile String currentChatTalentNo;
    /**
     * Together with isClickRevokeBtn, this makes take-back reload page 1 before edit mode opens
     * whenever a message was sent locally; rows added locally carry message number -1, which
     * cannot be revoked by number.
     */
    private boolean isSendMessageSuccess = false;
    private boolean isClickRevokeBtn = false;
    private boolean menuMoreSwitch = false;      //menuMore開關
    // 當前的 RecyclerView
    private RecyclerView mMessageListRecycleView;


    private TextView talentName;
    private TextView empName;
    private AppCompatTextView textNext;

    private LinearLayout resumeLayout;
    private LinearLayout replyLayout;
    private EditText messageText;


    private RelativeLayout mReplySubmitLayout;

    private View layoutMenuOption;
    private ChatLogOutput mOutputData;
    private SearchDetailPost searchDetailPost;
    private ResumeDetail resumeDetail;
    private GetVoipSettingResponse tNoresponse;
    private View itemForward;
    private View itemDownload;
    private View itemBlock;
    private View itemMissing;
    private View itemTakeBack;

    private View layoutTakeBackButton;
    private TextView replyStatus;

    private TextView tvRevokeTip;
    View view;
    Snackbar snackbar;
    MessageListRecycleAdapter messageListRecycleAdapter;
    private Button btnTackBack;
    private Button btnCancel;
    SoftKeyboardRelativeLayout softKeyboardRelativeLayout;
    private RecyclerView sampleMessageRecyclerview;

    /**
     * Job numbers found in the talent's chat logs; null until calltoJober's first fetch succeeds,
     * after which this set and mActivePositionList are reused without another request.
     */
    private Set<Integer> empNos = null;
    /**
     * Null means the call-status check in setMenu has not returned yet, and the menu then falls
     * back to menu_chat_detail.
     */
    Boolean canShowCallIcon = null;
    private JobSelectionBottomSheet jobSheet;
    private ArrayList<EmpInfo> mActivePositionList;
    private EmpInfo mSelectedActiveEmp;
    /**
     * Records why the position dialog was opened, so the ViewModel observer in onViewCreated knows
     * where to deliver the chosen job.
     */
    private CommunicationEnum tempSelectedEnum;
    private SelectPositionDialogViewModel jobsViewModel;
    /**
     * Set by the process-level onStop and consumed in onResume, where it turns into a pending
     * reconnect plus a refresh.
     */
    private boolean isAppInBackground = false;
    /**
     * pendingReconnect means the IM connection must be re-established when the page is resumed,
     * and reconnectInProgress means a reconnect was issued and is waiting for a status event or
     * the timeout. refreshAfterReconnect asks for page 1 and the update API to be reloaded once
     * connected, and refreshedAfterReconnectFailure limits the HTTP fallback reload to one per
     * outage.
     */
    private boolean pendingReconnect = false;
    private boolean reconnectInProgress = false;
    private boolean refreshAfterReconnect = false;
    private boolean refreshedAfterReconnectFailure = false;
    /**
     * Handler on the main looper; the network callback posts its work here, and all three
     * reconnect runnables are scheduled on it so that cancelReconnectCallbacks can remove them.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Does nothing if a connection-status event already cleared reconnectInProgress before the 10
     * s elapsed.
     */
    private final Runnable reconnectTimeoutRunnable = () -> {
        if (!reconnectInProgress) {
            return;
        }
        reconnectInProgress = false;
        handleReconnectFailure();
    };
    private final Runnable reconnectRetryRunnable = this::requestReconnectIfPossible;
    /**
     * Posted from onResume, so it runs after the view lifecycle has reached RESUMED. It re-checks
     * that state because the page may have paused in between. A pending reconnect, or a service
     * that is not started, goes through requestReconnectIfPossible; otherwise the chat room is
     * re-entered and any refresh that was flagged is done.
     */
    private final Runnable resumePendingActionsRunnable = () -> {
        if (!isChatPageResumed()) {
            return;
        }

        if (pendingReconnect || !InstantMessageService.isServiceStarted) {
            pendingReconnect = true;
            requestReconnectIfPossible();
            return;
        }

        //重進頁面
        IMServiceUtils.enterChat(getBaseActivity(), mIMData);

        LogInfo.e("sssss", "refreshAfterReconnect:" + refreshAfterReconnect);

        if (refreshAfterReconnect) {
            refreshAfterReconnect = false;
            refreshedAfterReconnectFailure = false;
            refreshChatLogFromFirstPage();
            requestChatLogUpdateTask();
        }
    };
    /**
     * Bumped for every page-1 request, and each request captures it. For example, a page-3 request
     * made at generation 4, followed by a refresh at generation 5, gets its page-3 response
     * dropped because 4 != 5.
     */
    private int chatLogGeneration = 0;
    /**
     * Prevents requestChatLogDetailTask from starting a second page request while one is in
     * flight; onChatLogListResult clears it.
     */
    private boolean isLoadingChatLog = false;
    @Nullable
    private ConnectivityManager connectivityManager;
    @Nullable
    private Snackbar networkSnackbar;

    /**
     * Parses the server's DateIn strings in getDateTime; the fragment keeps one formatter instance
     * for this.
     */
    private final SimpleDateFormat mDataFormatter = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.TAIWAN);

    private final MenuProvider menuProvider = new MenuProvider() {
        // Rebuilt on every invalidateMenu call, so the menu is cleared first. No items are shown
        // in edit mode or when logged out; menu_detail is used only when canShowCallIcon is true
        // and checkVIPandCanRecruitPerm(0) passes, and menu_chat_detail otherwise.
        @Override
        public void onCreateMenu(@NonNull Menu menu, @NonNull MenuInflater menuInflater) {
            menu.clear();
            if ((messageListRecycleAdapter != null && messageListRecycleAdapter.isEditMode()) || !Utils.isLogin(getContext())) {
                return;
            }
            if (canShowCallIcon != null) {
                if (canShowCallIcon && checkVIPandCanRecruitPerm(0)) {
                    menuInflater.inflate(R.menu.menu_detail, menu);
                    return;
                }
                menuInflater.inflate(R.menu.menu_chat_detail, menu);
                return;
            }
            menuInflater.inflate(R.menu.menu_chat_detail, menu);

        }

        // Call item: needs the voip setting stored by setMenu and not blocked, then an active
        // connection, and then microphone permission before calltoJober runs; each failed step
        // shows its own modal. The more item toggles the option panel.
        @Override
        public boolean onMenuItemSelected(@NonNull MenuItem menuItem) {
            int id = menuItem.getItemId();
            if (id == R.id.menu_chat_call) {


                if (tNoresponse != null && tNoresponse.getVoipSetting() != null && !tNoresponse.getVoipSetting().getVoipBlock()) {
                    if (ServiceUtils.isConnect(getContext())) {
                        requestMicrophonePermission(ChatLogDetailFragment.this::calltoJober);
                    } else {
                        ModalDialog.newInstance("連線失敗", "您的網路連線不穩，請稍後再試。", "", "", "確認", ModalDialog.ButtonType.SECONDARY, ModalDialog.ButtonType.PRIMARY, true, false).show(getChildFragmentManager(), "Modal");
                    }
                } else {
                    ModalDialog.newInstance("對方尚未開啟語音功能", "對方尚未開啟語音功能，請使用訊息或是以其他方式與求職者聯絡。", "", "", "確認", ModalDialog.ButtonType.SECONDARY, ModalDialog.ButtonType.PRIMARY, true, false).show(getChildFragmentManager(), "Modal");

                }
                return true;
            } else if (id == R.id.menu_detail_more) {
                //三個點
                changeMenuMoreIconStatus(menuItem);
                return true;
            }

            return false;
        }
    };

    /**
     * Observes the whole process rather than this fragment: when the app goes to background, a
     * reconnect and a refresh are marked as needed and pending timers are cancelled, so that
     * onResume starts fresh.
     */
    private final DefaultLifecycleObserver appLifecycleObserver = new DefaultLifecycleObserver() {
        @Override
        public void onStop(@NonNull LifecycleOwner owner) {
            isAppInBackground = true;
            pendingReconnect = true;
            refreshAfterReconnect = true;
            refreshedAfterReconnectFailure = false;
            reconnectInProgress = false;
            cancelReconnectCallbacks();
        }
    };

    /**
     * Registered in onViewCreated as the default-network callback. The work is posted to
     * mainHandler so that the flags and views are changed on the main thread. A validated network
     * triggers onNetworkRestored, and a lost network marks a reconnect and a refresh and shows the
     * offline snackbar if the page is resumed.
     */
    private final ConnectivityManager.NetworkCallback networkCallback = new ConnectivityManager.NetworkCallback() {
        @Override
        public void onCapabilitiesChanged(@NonNull Network network, @NonNull NetworkCapabilities networkCapabilities) {
            if (networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)) {
                mainHandler.post(ChatLogDetailFragment.this::onNetworkRestored);
            }
        }

        @Override
        public void onLost(@NonNull Network network) {
            mainHandler.post(() -> {
                pendingReconnect = true;
                refreshAfterReconnect = true;
                refreshedAfterReconnectFailure = false;
                reconnectInProgress = false;
                cancelReconnectCallbacks();
                if (isChatPageResumed()) {
                    showNetworkSnackbar();
                }
            });
        }
    };

    /**
     * Handles the three option rows: take-back, missing and block. Missing and block leave edit
     * mode and store the talent number under BLOCKED_MISS_DATA before navigating, where the target
     * page can read it.
     */
    private View.OnClickListener moreOptionOnclick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.item_takeback://收回
                    // After a local send, page 1 is reloaded first with isClickRevokeBtn set;
                    // onChatLogListResult then calls takeBackFunction once the server rows have
                    // replaced the local ones.
                    if (isSendMessageSuccess) {
                        isClickRevokeBtn = true;
                        showProgressView(true);
                        requestChatLogPage(1);
                    } else {
                        takeBackFunction();
                    }
                    break;
                case R.id.item_missing://遺失
                    editModeCancel();
                    DataManager.getInstance(getContext()).setData(DataManagerKey.BLOCKED_MISS_DATA, mOutputData.getTalentNo());
                    gotoNextPage(R.id.newMissingFragment);
                    break;
                case R.id.item_block://封鎖
                    editModeCancel();
                    DataManager.getInstance(getContext()).setData(DataManagerKey.BLOCKED_MISS_DATA, mOutputData.getTalentNo());
                    gotoNextPage(R.id.newBlockFragment);
                    break;
            }
        }
    };

    /**
     * 監聽鍵盤變化
     */
    private OnKeyboardListener mOnKeyBoardListener = new OnKeyboardListener() {
        @Override
        public void onKeyboardShow() {
            // With the reversed layout, position 0 is the newest message at the bottom;
            // canScrollVertically(1) is true when the list is not at the bottom yet, so it is
            // scrolled there.
            if (mMessageListRecycleView.canScrollVertically(1)) {
                mMessageListRecycleView.smoothScrollToPosition(0);
            }
            resumeLayout.setVisibility(View.GONE);
        }

        @Override
        public void onKeyboardHide() {
            // The header stays hidden in edit mode, because editModeLayoutStauts hid it for the
            // take-back layout.
            if (messageListRecycleAdapter != null && messageListRecycleAdapter.isEditMode()) {
                resumeLayout.setVisibility(View.GONE);
            } else {
                resumeLayout.setVisibility(View.VISIBLE);
            }
        }
    };

    /**
     * Inflates the layout and wires the option rows, the take-back buttons and the quick-reply
     * bar. When the hand-off data is missing, the message views, the list and the IM data are not
     * set up, and only a tip dialog is shown.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        view = inflater.inflate(R.layout.activity_notice_chat_log_detail, container, false);
        mOutputData = (ChatLogOutput) DataManager.getInstance(getContext()).getData("ChatLogData");
        // A canChat value stored under CHAT_DETAIL_CANCHAT_FOR_RESUME, when present, overrides the
        // value inside the hand-off data.
        if (mOutputData != null && DataManager.getInstance(getContext()).getData(DataManagerKey.CHAT_DETAIL_CANCHAT_FOR_RESUME) != null) {
            boolean canChat = (boolean) DataManager.getInstance(getContext()).getData(DataManagerKey.CHAT_DETAIL_CANCHAT_FOR_RESUME);
            mOutputData.setCanChat(canChat);
        }
        sampleMessageRecyclerview = view.findViewById(R.id.ll_message_samplelist);

        if (mOutputData != null) {
            setupViewComponent();
            createIMData();
        } else {
            showTipDialog(getActivity().getString(R.string.get_data_error), (dialog, which) -> {

            });
        }

        layoutMenuOption = view.findViewById(R.id.layout_topmenu_option);
        layoutMenuOption.setVisibility(View.GONE);
        itemForward = view.findViewById(R.id.item_forward);
        itemDownload = view.findViewById(R.id.item_download);
        // Forward and download are hidden; only take-back, missing and block receive click
        // handling.
        itemForward.setVisibility(View.GONE);
        itemDownload.setVisibility(View.GONE);
        itemBlock = view.findViewById(R.id.item_block);
        itemBlock.setOnClickListener(moreOptionOnclick);
        itemMissing = view.findViewById(R.id.item_missing);
        itemMissing.setOnClickListener(moreOptionOnclick);
        itemTakeBack = view.findViewById(R.id.item_takeback);
        itemTakeBack.setVisibility(View.VISIBLE);
        itemTakeBack.setOnClickListener(moreOptionOnclick);

        layoutTakeBackButton = view.findViewById(R.id.editmode_layout_button);
        tvRevokeTip = (TextView) view.findViewById(R.id.tv_revoke_tip);
        tvRevokeTip.setVisibility(View.GONE);
        //收回按鈕
        btnTackBack = (Button) view.findViewById(R.id.btn_message_takeback);
        // Nothing is selected yet, so this leaves the take-back button in its disabled style with
        // no listener.
        checkBtnTakeBackStatus();

        btnCancel = (Button) view.findViewById(R.id.btn_message_cancel);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editModeCancel();
            }
        });
        //快捷訊息列
        //儲存各項選擇的快捷短語
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false);
        sampleMessageRecyclerview.setLayoutManager(linearLayoutManager);
        // Four preset replies, each with id 0; a tap copies the preset's content into the message
        // box, except for entries whose id is 1.
        ArrayList<SampleData> samplelist = new ArrayList<>();
        samplelist.add(new SampleData(0, getBaseActivity().getString(R.string.busy), getBaseActivity().getString(R.string.busy_content)));
        samplelist.add(new SampleData(0, getBaseActivity().getString(R.string.invite_recruit), getBaseActivity().getString(R.string.invite_recruit_content)));
        samplelist.add(new SampleData(0, getBaseActivity().getString(R.string.invite_interview), getBaseActivity().getString(R.string.invite_interview_content)));
        samplelist.add(new SampleData(0, getBaseActivity().getString(R.string.reject), getBaseActivity().getString(R.string.reject_content)));
        SampleMessageAdapter sampleMessageAdapter = new SampleMessageAdapter(getContext(), samplelist, new OnItemClickListener() {
            @Override
            public void onClickHandle(int position) {
                if (samplelist.get(position).getId() == 1) {
                    return;
                }
                messageText.setText(samplelist.get(position).getContent());
            }

            @Override
            public void onUpdateNextPage() {
            }
        });
        sampleMessageRecyclerview.setAdapter(sampleMessageAdapter);
        return view;
    }

    /**
     * 建立Talent IMData
     */
    private void createIMData() {
        // Builds the IM room identity from the talent number and job number; mIMData is later used
        // to send messages, to filter incoming ones with checkSameRoomData, and to reconnect.
        if (getContext() == null) {
            return;
        }

        mIMData = Utils.createIMData(getContext());
        mIMData.setUserName(mOutputData.getTalentName());
        mIMData.setUserTalentNo(String.valueOf(mOutputData.getTalentNo()));
        mIMData.setJobNo(String.valueOf(mOutputData.getEmpNo()));
        mIMData.setJobName(mOutputData.getEmpName());
        mIMData.setUserImageUrl(mOutputData.getTalentImageUrl());
    }

    /**
     * Returns the parsed value, or defaultValue when the key is absent or not an integer; for
     * example "12" gives 12, while "abc" or a missing key gives 0 here.
     */
    private int safeInt(Map<String, String> params, String key, int defaultValue) {
        try {
            String value = params.get(key);
            return value != null ? Integer.parseInt(value) : defaultValue;
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    /**
     * A link inside a message is split into query parameters to build the same SearchDetailPost
     * that a header tap builds; a missing number becomes 0, and Row and Snap may be null. The
     * response is handled in onResult under SEARCH_DETAIL_INFO.
     */
    @Override
    public void OnUrlClick(@NonNull String url) {
        Map<String, String> selectedParams = Utils.parseSelectedParams(url);

        searchDetailPost = new SearchDetailPost(SearchDetailPost.RESUMEDETAIL_DEFAULT
                , safeInt(selectedParams, "tNo", 0)
                , safeInt(selectedParams, "rNo", 0)
                , safeInt(selectedParams, "eNo", 0)
                , safeInt(selectedParams, "role", 0)
                , selectedParams.get("Row")
                , selectedParams.get("Snap")
                , "");
        String strGuid = SharedPreferencesManager.getGuid(getContext());

        showProgressView(true);
        ApiManager.getInstance().getSearchDetailInfo(ApiAction.API_TALENT_ACTION_SEARCH_DETAIL_INFO, searchDetailPost, true, strGuid, this);
    }

    /**
     * Used on any failed page: paging is turned off and the adapter's next-page flag is cleared;
     * for page 1, restorePaginationAfterFirstPageFailure switches paging back on.
     */
    public void onChatLogDetailTaskShowMessage(String aiErrorMessage, int code) {
        dismissProgressView();
        setUpdateNextPage(false);
        if (messageListRecycleAdapter != null) {
            messageListRecycleAdapter.setNextFlag(false);
            messageListRecycleAdapter.notifyDataSetChanged();

        }
    }

    /**
     * 更新訊息清單
     */
    private void updateMessageList(ArrayList<ChatLogData> chatLogList) {
        // The unit list is ordered newest first, so each fetched page, which holds older messages,
        // is appended at the end; whoTalk 0 maps to the sender side. A null list only recomputes
        // headers and refreshes the view.
        if (chatLogList != null) {
            for (ChatLogData chatData : chatLogList) {

                MessageUnit unit;
                unit = new MessageUnit(chatData.getNo(), chatData.getMsgLog()
                        , chatData.getMsgType(), "", chatData.getWhoTalk() == 0 ? MessageUnit.USER_TYPE_SENDER : MessageUnit.USER_TYPE_RECEIVER,
                        "", getDateTime(chatData.getDateIn()), chatData.getDuringTime(), chatData.getMsgReaded(), chatData.getRevokeFlag(), chatData.getReName());
                unit.setSenderName(chatData.getuName());
                mMessageUnitList.add(unit);
            }
        }

        updateMessageDate();
        notifyMessageListChanged();
    }

    /**
     * Creates the adapter on first use and attaches it when the RecyclerView holds a different
     * adapter; it does nothing before the views or the hand-off data exist.
     */
    private void notifyMessageListChanged() {
        if (mMessageListRecycleView == null || mOutputData == null) {
            return;
        }

        if (messageListRecycleAdapter == null) {
            messageListRecycleAdapter = new MessageListRecycleAdapter(this, getActivity(), getBaseActivity()
                    , mOutputData.getTalentImageUrl(), mMessageUnitList, this, this);
        }

        if (mMessageListRecycleView.getAdapter() != messageListRecycleAdapter) {
            mMessageListRecycleView.setAdapter(messageListRecycleAdapter);
        }

        messageListRecycleAdapter.notifyDataSetChanged();
    }

    /**
     * 設定業務訊息列表
     */
    private void setupMessageListLayout() {
        // Renders the list that came with the hand-off data, without a network call. When that
        // list is null or empty, nothing is set up here and the adapter is created later by a page
        // response or a new message.
        if (mOutputData.getChatLogList() != null && mOutputData.getChatLogList().size() > 0) {

            mMessageUnitList.clear();
            for (ChatLogData chatData : mOutputData.getChatLogList()) {

                MessageUnit unit;
                unit = new MessageUnit(chatData.getNo(), chatData.getMsgLog()
                        , chatData.getMsgType(), "", chatData.getWhoTalk() == 0 ? MessageUnit.USER_TYPE_SENDER : MessageUnit.USER_TYPE_RECEIVER,
                        "", getDateTime(chatData.getDateIn()), chatData.getDuringTime(), chatData.getMsgReaded(), chatData.getRevokeFlag(), chatData.getReName());
                unit.setSenderName(chatData.getuName());
                mMessageUnitList.add(unit);
            }
            updateMessageDate();
            setupAdapter();
        }
    }

    /**
     * Sorts the list in place, newest first by time, and returns the same list instance.
     */
    private ArrayList<MessageUnit> getAndSortMessageUnitList(ArrayList<MessageUnit> mUnitList) {
        Collections.sort(mUnitList, (obj1, obj2) -> {

            Long time1 = obj1.getTime();
            Long time2 = obj2.getTime();
            return Long.valueOf(time2).compareTo(time1);

        });

        return mUnitList;
    }

    /**
     * Sorts the list in place, oldest first by time, and returns the same list instance.
     */
    private ArrayList<MessageUnit> getSortUpMessageUnitList(ArrayList<MessageUnit> mUnitList) {
        Collections.sort(mUnitList, (obj1, obj2) -> {

            long time1 = obj1.getTime();
            long time2 = obj2.getTime();
            return Long.valueOf(time1).compareTo(time2);
        });

        return mUnitList;
    }

    /**
     * Converts a server timestamp string to epoch milliseconds; when ParseException is thrown,
     * newDate keeps the current time, so the message is dated now.
     */
    @SuppressLint("SimpleDateFormat")
    private long getDateTime(String datetime) {

        Date newDate = new Date();
        try {
            newDate = mDataFormatter.parse(datetime);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return newDate.getTime();
    }

    /**
     * Used after the initial hand-off list is shown: that list counts as page 1, so the next
     * scroll-triggered request asks for page 2.
     */
    private void setupAdapter() {

        if (messageListRecycleAdapter == null) {
            messageListRecycleAdapter = new MessageListRecycleAdapter(this, getActivity(), getBaseActivity()
                    , mOutputData.getTalentImageUrl(), mMessageUnitList, this, this);
        }

        mMessageListRecycleView.setAdapter(messageListRecycleAdapter);
        mMessageListRecycleView.scrollToPosition(0);
        messageListRecycleAdapter.setNextFlag(true);
        currentPage = 2;
        setUpdateNextPage(true);
    }

    protected void setupViewComponent() {
        replyStatus = view.findViewById(R.id.layout_reply_status);
        resumeLayout = (LinearLayout) view.findViewById(R.id.resume_layout);
        replyLayout = (LinearLayout) view.findViewById(R.id.reply_layout);
        softKeyboardRelativeLayout = (SoftKeyboardRelativeLayout) view.findViewById(R.id.main_layout);
        talentName = (TextView) view.findViewById(R.id.talent_name);
        empName = (TextView) view.findViewById(R.id.emp_name);
        textNext = (AppCompatTextView) view.findViewById(R.id.textView_next);
        messageText = (EditText) view.findViewById(R.id.messageText);
        mReplySubmitLayout = (RelativeLayout) view.findViewById(R.id.reply_submit_layout);

        mMessageListRecycleView = view.findViewById(R.id.message_list_recycler_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        // A reversed layout with stack-from-end puts position 0, the newest message, at the
        // bottom; scrollToPosition(0) is what shows the latest message throughout this class.
        layoutManager.setReverseLayout(true);
        layoutManager.setStackFromEnd(true);
        mMessageListRecycleView.setLayoutManager(layoutManager);
        mMessageListRecycleView.scrollToPosition(0);
        mMessageListRecycleView.setLayoutManager(layoutManager);
        mMessageListRecycleView.setItemAnimator(new DefaultItemAnimator());

        resumeLayout.setOnClickListener(v -> onTalentInfoLayoutClick());
        resumeLayout.setVisibility(View.VISIBLE);
        // 設定人才與職缺名稱
        talentName.setText(mOutputData.getTalentName());
        empName.setText(mOutputData.getEmpName());
        textNext.setText(mOutputData.getEnabledNextClick() ? getBaseActivity().getString(R.string.view_resume) : getBaseActivity().getString(R.string.view_information));
        // The reply-status notice is hidden only when permission 3 passes and the talent can be
        // chatted with; editModeLayoutStauts applies the same test to the reply area.
        replyStatus.setVisibility(checkVIPandCanRecruitPerm(3) && mOutputData.getCanChat() ? View.GONE : View.VISIBLE);
        // 設定發送鈕的行為
        mReplySubmitLayout.setOnClickListener(v -> onSendButtonClick(messageText.getText().toString()));
        // 設定留言列表
        setupMessageListLayout();
        // 設定鍵盤監聽
        setKeyboardListener(view, mOnKeyBoardListener);
    }

    public void onTalentInfoLayoutClick() {
        // The same flag chooses the header label above: the resume flow when it is true, and the
        // personal-info lookup otherwise.
        if (mOutputData.getEnabledNextClick()) {
            requestResumeDetailTask();
        } else {
            requestPersonalImformationTask();
        }
    }

    /**
     * The message is not added to the list here. It is added when a status-1 event or a
     * SAVECHATLOG success arrives, and both read messageText again at that point, so the input
     * must keep the text until then. Text that trims to empty, or fails checkMailTextLegal, is not
     * sent.
     */
    public void onSendButtonClick(String message) {
        if (ServiceUtils.isConnect(getContext())) {

            message = message.trim();
            boolean isLegal = checkMailTextLegal(message);
            if (isLegal) {
                if (!message.isEmpty()) {
                    mIMData.setMsgType(0);
                    mIMData.setMsg(message);
                    IMServiceUtils.sendMessage(getBaseActivity(), mIMData);
                }
            }
        } else {
            showTipDialog(getActivity().getString(ServiceUtils.getErrorStringResId(getContext())));
        }

    }

    public void setUpdateNextPage(boolean isUpdateNextPage) {
        this.isUpdateNextPage = isUpdateNextPage;
    }

    public boolean isUpdateNextPage() {
        return isUpdateNextPage;
    }

    /**
     * Called by the adapter when the user reaches the end of the list. The flag is cleared before
     * the request so that repeated calls during loading start nothing, and a successful page sets
     * it again.
     */
    @Override
    public void onUpdateNextPage() {
        if (isUpdateNextPage()) {
            setUpdateNextPage(false);
            requestChatLogDetailTask();
        }
    }

    /**
     * A finished call is shown as an own message; its length is the end minus the start in
     * milliseconds, divided by 1000, so 1000 and 61000 give 60 s. The 500 ms delay postpones the
     * scroll to the newest row.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_IM && resultCode == Activity.RESULT_OK) {
            IMData imData = (IMData) data.getSerializableExtra("_im_data");
            if (imData != null) {
                // 通話時間以秒計
                addMsgToList(imData.getMsg(), imData.getMsgType(), MessageUnit.USER_TYPE_SENDER,
                        imData.getTalkStartTime(),
                        (int) (imData.getTalkEndTime() - imData.getTalkStartTime()) / 1000, 500L);
            }
        }
    }

    /**
     * 新增訊息
     */
    private void addMsgToList(String msg, String userType) {
        // Shortcut for a plain text message stamped with the current time, with no duration and a
        // 100 ms scroll delay.
        addMsgToList(msg, 0, userType, new Date().getTime(), 0, 100);
    }

    /**
     * Inserts at index 0, the newest end, with message number -1 and unread state. A message from
     * the other party marks every own message as read. The "refresh" key in DataManager is set so
     * that other screens can see the change.
     */
    private void addMsgToList(String msg, int msgType, String userType, long time, int duringTime, long delay) {
        MessageUnit model = new MessageUnit(-1, msg, msgType, "", userType, "", time, duringTime, 0, 0, "");
        mMessageUnitList.add(0, model);
        model.setSenderName(SharedPreferencesManager.getContactPersonName(getContext()) + " " + SharedPreferencesManager.getUserID(getContext()));
        if (userType == MessageUnit.USER_TYPE_RECEIVER) {
            for (MessageUnit unit : mMessageUnitList) {
                if (unit.getUserType() == MessageUnit.USER_TYPE_SENDER) {
                    unit.setReaded(1);
                }
            }
        }
        reloadMessageAdapter(delay);
        DataManager.getInstance(getContext()).setData("refresh", true);
    }

    /**
     * Recomputes the date headers, then notifies the adapter or creates it if it is missing, and
     * scrolls to the newest row after the given delay so that the new item is laid out first.
     */
    public void reloadMessageAdapter(long delay) {
        updateMessageDate();
        if (messageListRecycleAdapter != null) {
            messageListRecycleAdapter.notifyDataSetChanged();
        } else {
            if (getBaseActivity() != null) {
                messageListRecycleAdapter = new MessageListRecycleAdapter(this, getActivity(), getBaseActivity()
                        , mOutputData.getTalentImageUrl(), mMessageUnitList, this, this);

                mMessageListRecycleView.setAdapter(messageListRecycleAdapter);
                mMessageListRecycleView.scrollToPosition(0);
            }
        }

        if (mMessageListRecycleView != null) {
            mMessageListRecycleView.postDelayed(() -> mMessageListRecycleView.smoothScrollToPosition(0), delay);
        }
    }

    /**
     * 事件處理 - 鍵盤彈出
     */
    @Override
    public void onSoftKeyboardShow() {
        // Scrolls to the newest row only when the list cannot scroll further down; the header is
        // hidden while the keyboard is open.
        super.onSoftKeyboardShow();
        resumeLayout.setVisibility(View.GONE);

        if (!mMessageListRecycleView.canScrollVertically(1)) {
            mMessageListRecycleView.scrollToPosition(0);
        }
    }

    /**
     * 事件處理 - 鍵盤縮小
     */
    @Override
    public void onSoftKeyboardHide() {
        // Restores the header that onSoftKeyboardShow hid.
        super.onSoftKeyboardHide();
        resumeLayout.setVisibility(View.VISIBLE);
    }

    // 事件處理 - 清單 item 的點擊事件，切換顯示樣態
    @Override
    public void onClickHandle(int position) {
        // In edit mode, a row toggles only if it is unread, not revoked and newer than 24 hours
        // before now; a message from 30 hours ago does not toggle. The take-back button is
        // re-evaluated after each tap.
        MessageUnit model = mMessageUnitList.get(position);
        if (messageListRecycleAdapter.isEditMode() && model.getReaded() == 0 && model.getRevokeMessageFlag() == 0)
        {
            Calendar calendar = Calendar.getInstance();
            calendar.add(Calendar.DAY_OF_MONTH, -1);
            if (model.getTime() > calendar.getTimeInMillis() )
            {
                model.setSelected(!model.isSelected());
                messageListRecycleAdapter.notifyDataSetChanged();
            }
        }

        checkBtnTakeBackStatus();
    }

    /**
     * Runs on the main thread through EventBus. Events for other rooms are ignored; for this room
     * the message is added on the receiver side, the update API is called, and the IM service is
     * told that the message was read.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageReceiver(ServiceEvent.MessageEvent event) {
        IMData imData = event.getData();
        LogInfo.d(TAG, "Got msg data: " + imData);
        if (!mIMData.checkSameRoomData(imData)) {
            return;
        }

        LogInfo.d(TAG, "Got IM msg: " + imData.getMsg());
        String msg = imData.getMsg();
        addMsgToList(msg, MessageUnit.USER_TYPE_RECEIVER);
        requestChatLogUpdateTask();
        IMServiceUtils.readMessage(getBaseActivity(), imData);
    }

    /**
     * Status 1 means the send succeeded, and the text still in the input is added and then
     * cleared. Status -1 means the service disconnected and starts the reconnect path. Status -2
     * shows a failure dialog whose resend button sends the input text again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageStatusEvent(ServiceEvent.MessageStatusEvent event) {
        LogInfo.i(TAG, "Got msg status code: " + event.getStatus() + ", msg: " + event.getMsg());
        switch (event.getStatus()) {
            case 1:
                addMsgToList(messageText.getText().toString(), MessageUnit.USER_TYPE_SENDER);
                messageText.setText("");
                isSendMessageSuccess = true;
                LogInfo.d(TAG, "Msg Status: Success!!");
                break;
            case -1:
                LogInfo.d(TAG, "Msg Status: Service disconnected!!");
                markReconnectRequired();
                break;
            case -2:
                sendEvent(getActivity().getString(R.string.event_chat_messager_send_failed));
                getBaseActivity().showDialog(getBaseActivity().getString(R.string.message_send_failed_title)
                        , getBaseActivity().getString(R.string.message_error_waitandtry)
                        , getBaseActivity().getString(R.string.resend), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialoginterface, int i) {
                                sendEvent(getActivity().getString(R.string.event_chat_messager_resend), "click");
                                onSendButtonClick(messageText.getText().toString());
                            }
                        }
                        , getBaseActivity().getString(R.string.close), null);
                LogInfo.d(TAG, "Msg Status: Error!!");
                break;
            default:
                break;
        }
    }

    /**
     * Status 1 completes a reconnect. On -1, if this page had a reconnect in flight, that attempt
     * counts as failed, with the timeout cancelled and retry logic applied; otherwise a new
     * reconnect starts when the page is resumed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onConnectionStatusEvent(ServiceEvent.ConnectionStatusEvent event) {
        if (event.getStatus() == 1) {
            onReconnectSucceeded();
            return;
        }

        if (event.getStatus() == -1) {
            boolean reconnectingNow = reconnectInProgress;
            reconnectInProgress = false;
            mainHandler.removeCallbacks(reconnectTimeoutRunnable);
            pendingReconnect = true;
            refreshAfterReconnect = true;
            if (reconnectingNow) {
                handleReconnectFailure();
                return;
            }
            if (isChatPageResumed()) {
                requestReconnectIfPossible();
            }
        }
    }

    /**
     * The first call fetches four results: three chat-log outputs and a job list. Job numbers used
     * in any of the chat logs become empNos. Six fixed entries are placed ahead of the job list: a
     * heading with -2, and five with -1 whose first values are 1, 2, 4, 16 and 32. Later calls
     * reuse both caches.
     */
    private void calltoJober() {
        if(empNos!=null && mActivePositionList!=null){
            showcallPhoneSheet();
            return;
        }
        showProgressView(true);
        DetailResumeUtils.INSTANCE.fetchBothApis(getViewLifecycleOwner(),requireContext()
                , mOutputData.getTalentNo(), (result1, result2,result3,result4) -> {
                    dismissProgressView();
                    ChatLogOutput[] chatLogOutputs = new ChatLogOutput[]{(ChatLogOutput) result1.getRtnData(), (ChatLogOutput) result2.getRtnData(), (ChatLogOutput) result3.getRtnData()};
                    EmpListOutput rtnData = (EmpListOutput)result4.getRtnData();
                    empNos = Stream.of(chatLogOutputs)
                            .flatMap(output -> output != null && output.getChatLogList() != null ? output.getChatLogList().stream() : Stream.empty())
                            .map(ChatLogData::getEmpNo).collect(Collectors.toSet());

                    ArrayList<EmpInfo> mEmpList = rtnData.getEmpLists();
                    List<EmpInfo> mockData = new ArrayList<>();
                    mockData.add(new EmpInfo(0, -2, getBaseActivity().getString(R.string.choose_job_type)));
                    mockData.add(new EmpInfo(1, -1, getBaseActivity().getString(R.string.text_full_time)));
                    mockData.add(new EmpInfo(2, -1, getBaseActivity().getString(R.string.text_part_time)));
                    mockData.add(new EmpInfo(4, -1, getBaseActivity().getString(R.string.text_study_work)));
                    mockData.add(new EmpInfo(16, -1, getBaseActivity().getString(R.string.text_center_high)));
                    mockData.add(new EmpInfo(32, -1, getBaseActivity().getString(R.string.text_start_work)));
                    mEmpList.addAll(0,mockData);
                    mActivePositionList = mEmpList;

                     showcallPhoneSheet();

                    return null;
                }, error -> {
                    dismissProgressView();
                    showTipDialog(getBaseActivity().getString(ServiceUtils.getErrorStringResId(getContext())));
                    LogInfo.e("sssss","e:"+error.toString());

                    return null;
                });




    }

    /**
     * The sheet lists the jobs already used in chats with this talent, excluding the current job,
     * and preselects the current job, or an empty EmpInfo if that job is not in the list.
     */
    private void showcallPhoneSheet() {

        List<EmpInfo> preFilteredData = mActivePositionList.stream()
                .filter(empInfo -> empNos.contains(empInfo.getENo()) && empInfo.getENo() != mOutputData.getEmpNo())
                .toList();

        EmpInfo defaultSelection = mActivePositionList.stream()
                .filter(empInfo -> empInfo.getENo() == mOutputData.getEmpNo())
                .findFirst()
                .orElse(new EmpInfo());



        // 創建彈窗實例
        jobSheet = JobSelectionBottomSheet.Companion.newInstance(mOutputData.getTalentName(), defaultSelection);
        jobSheet.setJobList(preFilteredData);

        // 設定確認按鈕的回調
        jobSheet.setOnConfirmCallListener(empNode -> {
            // 當用戶點擊確認按鈕後，這個 Lambda 會被執行
            // empNode 包含了當前選中的職缺資訊
            if (empNode != null && empNode.getENo()>0) {
                DetailResumeUtils.INSTANCE.fetchEmpDetail(getViewLifecycleOwner(),requireContext(),empNode.getENo(),result -> {
                    dismissProgressView();
                    LoadEmpDataOutput loadEmpDataOutput = (LoadEmpDataOutput) result.getRtnData();
                    if(loadEmpDataOutput.getEmpDataOutput().getAllowCallAPP()==0){
                        ModalDialog.newInstance("", "此職缺尚未開啟語音通話功能，\n請先至職缺管理的即時通設定中開啟語音通話功能後再撥打。", "", "", "確認", ModalDialog.ButtonType.SECONDARY, ModalDialog.ButtonType.PRIMARY, true, false).show(getChildFragmentManager(), "Modal");
                    }else{
                        LogInfo.d("JobSelection", "確認通話至職缺: " + empNode.getPosition() + " (" + empNode.geteRole() + ")");
                        String talentImageUrl = mOutputData.getTalentImageUrl();
                        if (talentImageUrl != null && (talentImageUrl.endsWith("?sex=0") || talentImageUrl.endsWith("?sex=1") || talentImageUrl.endsWith("?sex=2"))) {
                            // Image URLs ending in ?sex=0/1/2 are sent as an empty string.
                            talentImageUrl = "";
                        }
                        callOutVoicePhone(mOutputData.getTalentNo(),mOutputData.getTalentName(),talentImageUrl, empNode);
                    }
                    return null;
                }, error -> {
                    return null;
                });

            } else {
                showTipDialog("您目前沒有可聯繫的職缺");
            }
            return null;
        });

        // 設定取消按鈕的回調
        jobSheet.setOnCancelListener(() -> {
            jobSheet.dismiss();
            return null;
        });

        // 設定「選擇其他職缺」的回調
        jobSheet.setOnSelectOtherListener(() -> {
            tempSelectedEnum = CommunicationEnum.INTERNET_PHONE;
            openPositionSelectionDialog();

            return null;
        });
        jobSheet.show(getParentFragmentManager(), "JobSelectionBottomSheet");
    }

    /**
     * A null list triggers a job-list request instead. An empty list shows a tip that closes the
     * sheet if it is visible. Otherwise the list goes into the fragment-scoped ViewModel, which
     * the dialog reads from.
     */
    private void openPositionSelectionDialog() {
        if (mActivePositionList != null) {
            // 檢查清單是否為空，這是最重要的判斷
            if (mActivePositionList.isEmpty())
            {
                showTipDialog("您目前沒有可聯繫的職缺", (dialog, idx) -> {
                    if(jobSheet!=null && jobSheet.isVisible()) {
                        jobSheet.dismiss();
                    }

                });
            } else
            {
                // 1. 將清單資料送入 ViewModel
                jobsViewModel.setJobLists(mActivePositionList);

                // 2. 創建一個乾淨的 DialogFragment
                SelectPositionDialogFragment dialog = new SelectPositionDialogFragment();

                // 3. 顯示 DialogFragment
                dialog.show(getChildFragmentManager(), "selectPosition");
            }
        } else {
            requestJobListTask();
        }
    }

    /**
     * When any row is selected, the button gets the enabled style and a listener; otherwise it
     * gets the disabled style and a null listener. The selected message numbers are collected only
     * when the confirm dialog is accepted, so later selection changes are included.
     */
    private void checkBtnTakeBackStatus()
    {
        for (MessageUnit model : mMessageUnitList) {
            if (model.isSelected()) {
                btnTackBack.setBackground(getBaseActivity().getResources().getDrawable(R.drawable.shape_bottom_btn_ok));
                btnTackBack.setTextColor(getBaseActivity().getResources().getColor(R.color.white));
                btnTackBack.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view)
                    {
                        getBaseActivity().showDialog("", getBaseActivity().getString(R.string.revoke_message_tip)
                                , getBaseActivity().getString(R.string.takeback), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int i)
                                    {
                                        ArrayList<Integer> arr = new ArrayList<>();
                                        for(MessageUnit model : mMessageUnitList)
                                        {
                                            if(model.isSelected())
                                            {
                                                arr.add(model.getMsgNo());
                                            }
                                        }

                                        RevokeChatLogPost revokePost = new RevokeChatLogPost();
                                        revokePost.setANos(arr);
                                        showProgressView(true);
                                        ApiManager.getInstance().revokeChatLog(ApiAction.API_TALENT_ACTION_REVOKECHATLOG, revokePost, SharedPreferencesManager.getGuid(getContext()), ChatLogDetailFragment.this::onResult);
                                    }
                                }, getBaseActivity().getString(R.string.cancel), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int i) {
                                    }
                                });
                    }
                });
                return;
            }
        }

        btnTackBack.setBackground(getBaseActivity().getResources().getDrawable(R.drawable.shape_bottom_btn_ok_disabled));
        btnTackBack.setTextColor(getBaseActivity().getResources().getColor(R.color.disabled_text));
        btnTackBack.setOnClickListener(null);
    }

    /**
     * Edit mode swaps the reply area and quick replies for the take-back buttons and the revoke
     * tip, and disables the drawer. Leaving edit mode shows the reply area only under permission 3
     * and canChat, and rebuilds the menu through setMenu when the user is logged in.
     */
    private void editModeLayoutStauts()
    {
        if(messageListRecycleAdapter.isEditMode())
        {
            sampleMessageRecyclerview.setVisibility(View.GONE);
            replyLayout.setVisibility(View.GONE);
            layoutTakeBackButton.setVisibility(View.VISIBLE);
            resumeLayout.setVisibility(View.GONE);
            tvRevokeTip.setVisibility(View.VISIBLE);
            getBaseActivity().setDrawerOnActionBar(false);
            requireActivity().invalidateMenu();
        }
        else
        {
            replyLayout.setVisibility(checkVIPandCanRecruitPerm(3)&& mOutputData.getCanChat() ? View.VISIBLE : View.GONE);
            sampleMessageRecyclerview.setVisibility(checkVIPandCanRecruitPerm(3)&& mOutputData.getCanChat() ? View.VISIBLE : View.GONE);
            layoutTakeBackButton.setVisibility(View.GONE);
            resumeLayout.setVisibility(View.VISIBLE);
            tvRevokeTip.setVisibility(View.GONE);
            setActionBarBackIcon(false);
            if(Utils.isLogin(getContext()))
            {
                setMenu();
            }
            else{
                requireActivity().invalidateMenu();
            }
        }
    }

    /**
     * menuMoreSwitch tracks whether the option panel is open, and the toolbar icon follows the
     * same state.
     */
    private void changeMenuMoreIconStatus(MenuItem menuItem)
    {
        if(menuMoreSwitch)
        {
            menuMoreSwitch = false;
            menuItem.setIcon(getResources().getDrawable(R.drawable.icon_more_close));
            layoutMenuOption.setVisibility(View.GONE);
        }
        else
        {
            menuMoreSwitch = true;
            menuItem.setIcon(getResources().getDrawable(R.drawable.icon_more_open));
            layoutMenuOption.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Closes the option panel, resets the more icon on the toolbar, and enters edit mode; without
     * an adapter there is nothing to select, so edit mode is not entered.
     */
    private void takeBackFunction()
    {
        menuMoreSwitch = false;

        if(getBaseActivity().getToolbarMenu()!=null &&
                getBaseActivity().getToolbarMenu().findItem(R.id.menu_detail_more)!=null)
        {
            getBaseActivity().getToolbarMenu().findItem(R.id.menu_detail_more).setIcon(getResources().getDrawable(R.drawable.icon_more_close));
        }

        layoutMenuOption.setVisibility(View.GONE);
        if(messageListRecycleAdapter != null)
        {
            messageListRecycleAdapter.setEditMode(true);
            getBaseActivity().setTitleText(getActivity().getString(R.string.takeback_message));
            messageListRecycleAdapter.notifyDataSetChanged();
            editModeLayoutStauts();
        }
    }

    /**
     * Clears every selection so that re-entering edit mode starts empty, then restores the normal
     * title and layout.
     */
    private void editModeCancel()
    {
        if(messageListRecycleAdapter != null)
        {
            messageListRecycleAdapter.setEditMode(false);
            getBaseActivity().setTitleText(getActivity().getString(R.string.action_bar_notice_chat_log));
            for(MessageUnit model : mMessageUnitList){
                model.setSelected(false);
            }
            editModeLayoutStauts();
            messageListRecycleAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 比對時間，並且更新抬頭日期資訊
     */
    private void updateMessageDate() {

        // 由於訊息列表是由新到舊排序，為產生正確標頭日期，所以在此反轉顯示
        Collections.reverse(mMessageUnitList);
        // After the reversal the list runs oldest first. The oldest message always gets a header,
        // and each later one gets a header when Helper.compareDatebyDate returns true for it and
        // the message before it. The list is reversed back afterwards, so callers still see newest
        // first.
        for (int position = 0; position < mMessageUnitList.size(); position++) {
            mMessageUnitList.get(position).setTitleTime("");
            if (position == 0) {
                String showText = new SimpleDateFormat("yyyy/MM/dd", Locale.TAIWAN)
                        .format(new Date(mMessageUnitList.get(position).getTime()));
                mMessageUnitList.get(position).setTitleTime(showText);

            } else if (Helper.compareDatebyDate(mMessageUnitList.get(position - 1).getTime(), mMessageUnitList.get(position).getTime())) {
                String showText = new SimpleDateFormat("yyyy/MM/dd", Locale.TAIWAN)
                        .format(new Date(mMessageUnitList.get(position).getTime()));
                mMessageUnitList.get(position).setTitleTime(showText);
            }
        }

        Collections.reverse(mMessageUnitList);
    }

    /**
     * Entry point for scroll-triggered paging; it does nothing while any page is loading, and
     * otherwise loads currentPage.
     */
    private void requestChatLogDetailTask() {
        if (isLoadingChatLog) {
            return;
        }

        requestChatLogPage(currentPage);
    }

    /**
     * A page-1 request starts a new generation, which makes every older in-flight response stale.
     * The page and generation are captured in the callback. Paging is switched off until the
     * response is handled.
     */
    private void requestChatLogPage(int page) {
        if (mOutputData == null) {
            return;
        }

        if (page == 1) {
            chatLogGeneration += 1;
        }
        final int requestGeneration = chatLogGeneration;

        isLoadingChatLog = true;
        setUpdateNextPage(false);
        LogInfo.e("sssss","requestChatLogPage");
        ChatLogPost chatLogPost = ChatLogPost.Companion.getUser(mOutputData.getTalentNo());
        chatLogPost.setPage(page);
        ApiManager.getInstance().getChatLogList(ApiAction.API_TALENT_ACTION_GET_CHAT_LOG_LIST
                , chatLogPost
                , SharedPreferencesManager.getGuid(getContext())
                , data -> onChatLogListResult(data, page, requestGeneration));
    }

    /**
     * The loading flag is cleared only for the current generation, so a stale response cannot
     * unblock paging while a newer request is still pending.
     */
    private void onChatLogListResult(ResultHttpData data, int page, int requestGeneration) {
        // A response that arrives after the view is destroyed only releases the loading flag of
        // the current request; no other state or view is touched.
        if (!isAdded() || getView() == null) {
            if (requestGeneration == chatLogGeneration) {
                isLoadingChatLog = false;
            }
            return;
        }

        // 丟棄過期的回應
        if (requestGeneration != chatLogGeneration) {
            LogInfo.d(TAG, "drop stale chatlog response, page=" + page);
            return;
        }

        // Runs only for responses that pass the checks above.
        super.onResult(data);
        isLoadingChatLog = false;

        if (ChatLogOutput.class.isInstance(data.getRtnData())) {
            ChatLogOutput tempData = (ChatLogOutput) data.getRtnData();
            tempData.setupFormChatLogData();

            if (data.getRtnCode() == ApiResultCode.IsSuccess) {
                // The old list is cleared only after a successful page 1, so a failed refresh
                // keeps the messages already shown.
                if (page == 1) {
                    mMessageUnitList.clear();
                }
                updateMessageList(tempData.getChatLogList());
                // For example, a successful page 1 sets the next request to page 2.
                currentPage = page + 1;
                setUpdateNextPage(true);
                if (page == 1) {
                    if (messageListRecycleAdapter != null) {
                        messageListRecycleAdapter.setNextFlag(true);
                    }
                    // Posted so that the scroll runs after the adapter update has been laid out.
                    mMessageListRecycleView.post(() -> mMessageListRecycleView.scrollToPosition(0));
                }
                // Completes the take-back started from the option menu once the server rows have
                // replaced the locally added ones.
                if (isSendMessageSuccess && isClickRevokeBtn) {
                    isSendMessageSuccess = false;
                    isClickRevokeBtn = false;
                    takeBackFunction();
                }
            }
            else if (data.getRtnCode() == ApiResultCode.IsFailed) {
                onChatLogDetailTaskShowMessage(tempData.getMsg(), -1);
                restorePaginationAfterFirstPageFailure(page);
            } else {
                onChatLogDetailTaskShowMessage(tempData.getMsg(), data.getRtnCode());
                restorePaginationAfterFirstPageFailure(page);
            }
        } else {
            onChatLogDetailTaskShowMessage("", data.getRtnData() == null ? data.getRtnCode() : ApiResultCode.IsDataError);
            restorePaginationAfterFirstPageFailure(page);
        }
        dismissProgressView();
        hideErrorView();
        hideEmptyView();
    }

    /**
     * Paging stays off after a failed later page, but a failed page 1 switches it back on;
     * currentPage is unchanged, so the next scroll retries the same page.
     */
    private void restorePaginationAfterFirstPageFailure(int page) {
        if (page != 1) {
            return;
        }

        setUpdateNextPage(true);
        if (messageListRecycleAdapter != null) {
            messageListRecycleAdapter.setNextFlag(true);
            messageListRecycleAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Sends the talent number to the chat-log update API on resume, on each received message and
     * after reconnects; the response comes back through onResult.
     */
    private void requestChatLogUpdateTask() {
        if (mOutputData != null) {

            String strGuid = SharedPreferencesManager.getGuid(getContext());
            ChatLogUpdatePost chatLogUpdatePost = new ChatLogUpdatePost(mOutputData.getTalentNo());
            ApiManager.getInstance().getChatLogUpdate(ApiAction.API_TALENT_ACTION_GET_CHAT_LOG_UPDATE, chatLogUpdatePost, strGuid, this);
        }
    }

    /**
     * 取得職缺清單
     */
    private void requestJobListTask() {
        // Requests all jobs; openPositionSelectionDialog falls back to this when no job list is
        // cached.
        showProgressView(true);
        String strGuid = SharedPreferencesManager.getGuid(getContext());
        ApiManager.getInstance().getEmpList(ApiAction.API_TALENT_ACTION_GET_EMP_LIST, new EmpPost(0, -1), strGuid, this);
    }

    /**
     * The response is handled in onResult: a success stores the info under PERSONAL_INFO and opens
     * the personal-info page.
     */
    private void requestPersonalImformationTask() {
        showProgressView(true);
        ApiManager.getInstance().searchPersonalInfo(ApiAction.API_TALENT_ACTION_SEARCH_PERSONALINFO, mOutputData.getTalentNo(), SharedPreferencesManager.getGuid(getContext()), this);
    }

    /**
     * Starts a chain: the detail response leads to onResumeDetailSuccess, then a nine-star
     * request, then navigation to the resume page in onResult.
     */
    private void requestResumeDetailTask() {
        showProgressView(true);
        createSearchDetailPost();
        String strGuid = SharedPreferencesManager.getGuid(getContext());
        ApiManager.getInstance().getSearchDetailInfo(ApiAction.API_TALENT_ACTION_SEARCH_DETAIL_INFO, searchDetailPost, true, strGuid, this);
    }

    /**
     * Built from the hand-off data; the nine-star step and the resume page later read the talent
     * number, job number, job name and role from it.
     */
    private void createSearchDetailPost() {
        searchDetailPost = new SearchDetailPost(SearchDetailPost.RESUMEDETAIL_DEFAULT, mOutputData.getTalentNo(),
                mOutputData.getRecruitNo(), mOutputData.getEmpNo(), mOutputData.getEmpRole(),
                mOutputData.getTalentGuid(), mOutputData.getSnapShotGuid(), mOutputData.getEmpName());
    }

    /**
     * Does nothing unless a reconnect is pending, none is in flight, IM data exists and the page
     * is resumed. When offline, it shows the snackbar and waits for onNetworkRestored. Otherwise
     * it clears old timers, marks the attempt in flight and arms the 10 s timeout.
     */
    private void requestReconnectIfPossible() {
        if (!pendingReconnect || reconnectInProgress || mIMData == null || !isChatPageResumed()) {
            return;
        }

        if (!ServiceUtils.isConnect(getContext())) {
            showNetworkSnackbar();
            return;
        }

        dismissNetworkSnackbar();
        cancelReconnectCallbacks();
        reconnectInProgress = true;
        IMServiceUtils.reconnect(getBaseActivity(), mIMData);
        mainHandler.postDelayed(reconnectTimeoutRunnable, IM_CONNECT_TIMEOUT_MS);
    }

    /**
     * A new outage, meaning nothing was pending before, allows the one-time HTTP fallback reload
     * in handleReconnectFailure again.
     */
    private void markReconnectRequired() {
        if (!pendingReconnect) {
            refreshedAfterReconnectFailure = false;
        }
        pendingReconnect = true;
        refreshAfterReconnect = true;

        if (isChatPageResumed()) {
            requestReconnectIfPossible();
        }
    }

    /**
     * The reconnect stays pending. When online, the first failure of an outage reloads the log
     * over HTTP, and every failure schedules a retry after 5 s. For example: timeout at 10 s,
     * reload and retry at 15 s, timeout at 25 s with no reload, retry at 30 s. When offline, only
     * the snackbar is shown.
     */
    private void handleReconnectFailure() {
        pendingReconnect = true;
        refreshAfterReconnect = true;
        cancelReconnectCallbacks();

        if (!isChatPageResumed()) {
            return;
        }

        if (ServiceUtils.isConnect(getContext())) {
            if (!refreshedAfterReconnectFailure) {
                refreshedAfterReconnectFailure = true;
                refreshChatLogFromFirstPage();
                requestChatLogUpdateTask();
            }
            mainHandler.postDelayed(reconnectRetryRunnable, IM_RECONNECT_RETRY_DELAY_MS);
            return;
        }

        showNetworkSnackbar();
    }

    /**
     * Ignored while the page is not resumed; resumePendingActionsRunnable picks up the pending
     * reconnect on the next resume.
     */
    private void onNetworkRestored() {
        if (!isChatPageResumed()) {
            return;
        }

        dismissNetworkSnackbar();
        if (pendingReconnect) {
            requestReconnectIfPossible();
        }
    }

    /**
     * A success for an attempt this page started also counts as needing a refresh. If the page is
     * not resumed, the refresh flag is kept so that resumePendingActionsRunnable performs it
     * later.
     */
    private void onReconnectSucceeded() {
        boolean refreshAfterRestore = refreshAfterReconnect || reconnectInProgress;
        reconnectInProgress = false;
        pendingReconnect = false;
        refreshedAfterReconnectFailure = false;
        cancelReconnectCallbacks();
        dismissNetworkSnackbar();

        if (refreshAfterRestore && isChatPageResumed()) {
            refreshAfterReconnect = false;
            refreshChatLogFromFirstPage();
            requestChatLogUpdateTask();
            return;
        }

        refreshAfterReconnect = refreshAfterRestore;
    }

    /**
     * Edit mode is left first, because page 1 replaces the list and any selections would be lost.
     */
    private void refreshChatLogFromFirstPage() {
        LogInfo.e("sssss","refreshChatLogFromFirstPage");
        if (!isAdded() || mOutputData == null) {
            return;
        }

        if (messageListRecycleAdapter != null && messageListRecycleAdapter.isEditMode()) {
            editModeCancel();
        }

        requestChatLogPage(1);
    }

    /**
     * Uses the view lifecycle, so it is false before the view exists, after it is destroyed, and
     * while paused.
     */
    private boolean isChatPageResumed() {
        return getView() != null
                && getViewLifecycleOwner().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED);
    }

    /**
     * Removes all three runnables, so no timeout, retry or resume action runs after a state reset.
     */
    private void cancelReconnectCallbacks() {
        mainHandler.removeCallbacks(reconnectTimeoutRunnable);
        mainHandler.removeCallbacks(reconnectRetryRunnable);
        mainHandler.removeCallbacks(resumePendingActionsRunnable);
    }

    /**
     * The first call fetches the call-block status for the talent and for the own account, and
     * stores the talent response used by the call item. canShowCallIcon is true only when neither
     * side is blocked, chatting is allowed and the communication option is on. Later calls only
     * rebuild the menu.
     */
    private void setMenu()
    {
        if (canShowCallIcon != null) {
            requireActivity().invalidateMenu();
            return;
        }
        CallLogUtils.INSTANCE.fetchCallBothStatus(getViewLifecycleOwner(), mOutputData.getTalentNo(), SharedPreferencesManager.getoUserNo(getContext()), (tNorResult, oUserNoResult) -> {

            dismissProgressView();
            tNoresponse = tNorResult;
            canShowCallIcon = !tNorResult.getBlockService() && !oUserNoResult.getBlockService() && mOutputData.getCanChat() && SharedPreferencesManager.getCommunicationOption(getContext());
            requireActivity().invalidateMenu();
            return null;
        }, error -> {
            requireActivity().invalidateMenu();
            return null;
        });
    }

    private void showTipSnackbar() {
    }

    @Override
    public void onResult(ResultHttpData result) {
        super.onResult(result);
        switch (result.getTag()) {
            case ApiAction.API_TALENT_ACTION_SEARCH_DETAIL_INFO:
                if (ResumeDetail.class.isInstance(result.getRtnData())) {
                    resumeDetail = (ResumeDetail) result.getRtnData();
                    if (result.getRtnCode() == ApiResultCode.IsSuccess) {
                        onResumeDetailSuccess(resumeDetail);
                    } else if (result.getRtnCode() == ApiResultCode.IsFailed) {
                        onResumeDetailSuccessZero(resumeDetail.getMsg());
                    } else {
                        onResumeDetailSuccessFailed(resumeDetail.getMsg(), result.getRtnCode(), result.getAction());
                    }
                } else {
                    // 程式錯誤
                    onResumeDetailSuccessFailed("", result.getRtnData() == null ? result.getRtnCode() : ApiResultCode.IsDataError, result.getAction());
                }
                break;
            // A successful save adds the text still in the input as an own message, the same way a
            // status-1 IM event does.
            case ApiAction.API_TALENT_ACTION_SAVECHATLOG:
                if (result.getRtnData() instanceof BaseOutput && result.getRtnCode() == ApiResultCode.IsSuccess) {
                    addMsgToList(messageText.getText().toString(), MessageUnit.USER_TYPE_SENDER);
                    messageText.setText("");
                    isSendMessageSuccess = true;
                }
                break;
            // Runs whether or not the nine-star result succeeded. It logs the resume entry with
            // the fields of searchDetailPost, records the current destination as the source, and
            // opens the resume page.
            case ApiAction.API_TALENT_ACTION_GETNINESTARRESULT://得到詳細資料
                dismissProgressView();
                if (result.getRtnData() instanceof NineStarResultOutput) {
                    NineStarResultOutput responseData = (NineStarResultOutput)result.getRtnData();
                    if(result.getRtnCode() == ApiResultCode.IsSuccess) {
                        DataManager.getInstance(getContext()).setData(DataManagerKey.RESUME_NINE_STAR_RESULT, responseData);
                    }
                }

                ApiHelper apiHelper = new ApiHelper();
                apiHelper.sendResumeEnterLog(getContext(), searchDetailPost.getTNo(), searchDetailPost.getENo(), searchDetailPost.getEName(), ApiHelper.ResumeEnterFrom.LIST_CHAT);
                NavDestination currentDestination = Navigation.findNavController(requireView()).getCurrentDestination();

                int currentId = 0;
                if (currentDestination != null) {
                    currentId = currentDestination.getId();
                }

                mainViewModel.setSourceFragmentId(currentId);
                gotoNextPage(R.id.detailResumeFragment);
                break;
            // Numbers listed in the response are deselected first, so only selected messages the
            // response does not list are marked as revoked under the current user's name. For
            // example, with 11, 12 and 13 selected and a response of [12], messages 11 and 13 are
            // marked.
            case ApiAction.API_TALENT_ACTION_REVOKECHATLOG:
                dismissProgressView();
                if (result.getRtnData() instanceof RevokeChatLogOutput)
                {
                    RevokeChatLogOutput revokeOutput = (RevokeChatLogOutput)result.getRtnData();
                    if (revokeOutput.getANos()!=null && revokeOutput.getANos().size() > 0)
                    {
                        for(Integer aNo : revokeOutput.getANos())
                        {
                            for(MessageUnit model : mMessageUnitList)
                            {
                                if(model.getMsgNo() == aNo.intValue())
                                {
                                    model.setSelected(false);
                                    break;
                                }
                            }
                        }
                    }

                    StringBuilder stringBuilder = new StringBuilder();
                    stringBuilder.append(SharedPreferencesManager.getContactPersonName(getContext()));
                    stringBuilder.append(" ");
                    stringBuilder.append(SharedPreferencesManager.getUserID(getContext()));
                    for(MessageUnit model : mMessageUnitList)
                    {
                        if(model.isSelected()) {
                            model.setRevokeMessageFlag(1);
                            model.setRevokeName(stringBuilder.toString());
                        }
                        model.setSelected(false);
                    }

                    messageListRecycleAdapter.notifyDataSetChanged();

                    if (!revokeOutput.getMsg().isEmpty()) {
                        showTipDialog(revokeOutput.getMsg());
                    }

                }
                else
                {
                    showTipToast("", result.getRtnCode(), result.getAction());
                }

                dismissProgressView();
                checkBtnTakeBackStatus();
                editModeCancel();
                break;

            // A response that is not PersonalInfoOutput shows a code-based tip; an IsFailed result
            // shows the server's message.
            case ApiAction.API_TALENT_ACTION_SEARCH_PERSONALINFO://取得詳細人才資料

                dismissProgressView();

                if (!(result.getRtnData() instanceof PersonalInfoOutput)) {
                    showTipDialog("", result.getRtnCode(), result.getAction());
                } else {

                    PersonalInfoOutput tempData = (PersonalInfoOutput) result.getRtnData();
                    if (result.getRtnCode() == ApiResultCode.IsSuccess) {
                        DataManager.getInstance(getContext()).setData(DataManagerKey.PERSONAL_INFO, tempData);
                        gotoNextPage(R.id.personalInfoFragment);
                    } else if (result.getRtnCode() == ApiResultCode.IsFailed) {
                        showTipDialog(tempData.getMsg());
                    }
                }
                break;
        }
    }

    /**
     * The event name is set before super.onResume. EventBus registration is guarded because
     * onResume repeats, and it is removed in onDestroyView. The resume runnable is posted rather
     * than run inline, because the view lifecycle reaches RESUMED only after this method returns.
     */
    @Override
    public void onResume() {
        mFireBaseEvent = getActivity().getString(R.string.event_notice_messager_detail);
        super.onResume();

        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        requestChatLogUpdateTask();
        if (isAppInBackground) {
            isAppInBackground = false;
            pendingReconnect = true;
            refreshAfterReconnect = true;
        }

        mainHandler.removeCallbacks(resumePendingActionsRunnable);
        mainHandler.post(resumePendingActionsRunnable);
        if(messageListRecycleAdapter!=null && messageListRecycleAdapter.isEditMode()){
            getBaseActivity().setTitleText(getActivity().getString(R.string.takeback_message));
        }else{
            getBaseActivity().setTitleText(getActivity().getString(R.string.action_bar_notice_chat_log));
        }
        requireActivity().invalidateMenu();
        setActionBarBackIcon(false);
        if(Utils.isLogin(getContext()))
        {
            if(messageListRecycleAdapter != null &&
                    messageListRecycleAdapter.isEditMode()){
                requireActivity().invalidateMenu();
                getBaseActivity().setDrawerOnActionBar(false);
            }
            else{
                setMenu();
            }
        }

        // Re-reads the hand-off data and publishes its talent number for isCurrentChatTalent and
        // isRunning.
        mOutputData = (ChatLogOutput) DataManager.getInstance(getContext()).getData("ChatLogData");
        if (mOutputData != null) {
            currentChatTalentNo = String.valueOf(mOutputData.getTalentNo());
            showTipSnackbar();
        }
        else
        {
            currentChatTalentNo = null;
        }
    }

    public void onResumeDetailSuccess(ResumeDetail resumeDetail) {
        dismissProgressView();
        startDetailResumeActivity(resumeDetail);
    }

    /**
     * Stores the resume data, the request and the role for the resume page, then requests the
     * nine-star result; navigation happens in onResult once that response arrives.
     */
    private void startDetailResumeActivity(ResumeDetail resumeDetail) {
        DataManager.getInstance(getContext()).setData("ComeFormChatLog", true);
        if (snackbar != null) {
            snackbar.dismiss();
        }

        DataManager.getInstance(getContext()).setData("SearchDetail", resumeDetail);
        DataManager.getInstance(getContext()).setData("SearchDetailPost", searchDetailPost);
        DataManager.getInstance(getContext()).setData(DataManagerKey.RESUME_ROLE, searchDetailPost.getRole());
        DataManager.getInstance(getContext()).setData(DataManagerKey.DETAIL_SHOW_MODE, 6);

        showProgressView(true);
        ApiManager.getInstance().getResumeNineStarResult(ApiAction.API_TALENT_ACTION_GETNINESTARRESULT, searchDetailPost.getTNo(), SharedPreferencesManager.getGuid(getContext()), this);
    }

    public void onResumeDetailSuccessZero(String message) {
        dismissProgressView();
        showTipDialog(message);
    }

    /**
     * An IsNeedLogout code only hides the progress view and shows no dialog.
     */
    public void onResumeDetailSuccessFailed(String message, int code, int errorAction) {
        dismissProgressView();
        if (code == ApiResultCode.IsNeedLogout) {                      //權限錯誤
            return;
        } else {
            showTipDialog(message, code, errorAction);
        }
    }

    /**
     * An in-flight or pending reconnect becomes pending with a refresh, and its timers are
     * cancelled, so onResume starts it again. The static talent number is cleared only if it still
     * names this page's talent.
     */
    @Override
    public void onPause() {
        if (reconnectInProgress || pendingReconnect) {
            pendingReconnect = true;
            refreshAfterReconnect = true;
            reconnectInProgress = false;
            cancelReconnectCallbacks();
        }
        if (mOutputData != null && String.valueOf(mOutputData.getTalentNo()).equals(currentChatTalentNo)) {
            currentChatTalentNo = null;
        }
        super.onPause();
    }


    /**
     * Lets other code check whether the given talent's chat page is in the foreground; null never
     * matches.
     */
    public static boolean isCurrentChatTalent(String talentNo) {
        return talentNo != null && talentNo.equals(currentChatTalentNo);
    }

    /** True while a chat page is between onResume and onPause. */
    public static boolean isRunning() {
        return currentChatTalentNo != null;
    }

    @Override
    public void onDestroy() {

        if (snackbar != null) {
            snackbar.dismiss();
        }

        super.onDestroy();
    }

    /**
     * Undoes what onViewCreated and onResume registered: the process observer, the network
     * callback, every pending Handler message and the snackbar. An IllegalArgumentException from
     * unregistering a callback that is not registered is ignored.
     */
    @Override
    public void onDestroyView() {
        ProcessLifecycleOwner.get().getLifecycle().removeObserver(appLifecycleObserver);
        if (connectivityManager != null) {
            try {
                connectivityManager.unregisterNetworkCallback(networkCallback);
            } catch (IllegalArgumentException ignored) {
            }
        }
        mainHandler.removeCallbacksAndMessages(null);
        dismissNetworkSnackbar();
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * The ViewModel is scoped to this fragment so that SelectPositionDialogFragment can share it.
     * The null result on first observe is skipped, and onResultHandled clears each delivered
     * result. The menu provider is tied to the RESUMED state of the view lifecycle.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        jobsViewModel = new ViewModelProvider(this).get(SelectPositionDialogViewModel.class);
        jobsViewModel.getSelectedResult().observe(getViewLifecycleOwner(), result -> {
            if (result == null) return; // 初始化時是 null，忽略

            // 根據儲存的「意圖」，分發結果
            mSelectedActiveEmp = result;
            switch (tempSelectedEnum) {
                case INTERNET_PHONE:
                    // 情況 1: 意圖是更新 BottomSheet
                    if (jobSheet != null && jobSheet.isVisible()) {
                        jobSheet.updateSelectedJob(result);
                    }
                    break;
                default:
                    break;
            }
            // 清理 ViewModel 的暫存狀態
            jobsViewModel.onResultHandled();
        });
        getBaseActivity().addToolBarMenuProvider(menuProvider, getViewLifecycleOwner(), Lifecycle.State.RESUMED);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(appLifecycleObserver);
        connectivityManager = (ConnectivityManager) requireContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        connectivityManager.registerDefaultNetworkCallback(networkCallback);
    }

    /**
     * Indefinite until dismissed; a second call while the snackbar is shown does nothing, so
     * repeated offline signals do not stack snackbars.
     */
    private void showNetworkSnackbar() {
        if (getView() == null) {
            return;
        }
        if (networkSnackbar != null && networkSnackbar.isShown()) {
            return;
        }

        networkSnackbar = Snackbar.make(requireView(), "網路連線中斷，恢復後將自動更新訊息", Snackbar.LENGTH_INDEFINITE);
        networkSnackbar.show();
    }

    /**
     * Setting the field to null lets the next showNetworkSnackbar create a fresh bar.
     */
    private void dismissNetworkSnackbar() {
        if (networkSnackbar != null) {
            networkSnackbar.dismiss();
            networkSnackbar = null;
        }
    }
}
