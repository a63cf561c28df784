/*
 * Shows one notice-mail thread with a job candidate and lets the user reply, dial the candidate,
 * open the candidate's resume, or go on to the send/cancel-interview mail page. Loading is a chain
 * of asynchronous requests whose results all come back through onResult, keyed by the result tag:
 * mail info leads to a resume-detail search, and that leads to a check-notice-mail call. The
 * results are kept in mMailInfo, mSearchPost, resumeDetail and checkMailOutput, and later steps
 * and click handlers read them, so those steps assume the earlier responses have already arrived.
 * updateMenu looks through the mail's calendar entries for an upcoming confirmed interview, and
 * that result decides whether the toolbar calendar item is shown. A process-lifecycle observer
 * reloads the thread each time the app returns to the foreground.
 */
package tw.com.ralderio.onehr1.view.notice;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.MenuProvider;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import com.lorderel.CustomLib.framework.BaseFragment;
import com.lorderel.CustomLib.framework.DataManager;
import com.lorderel.CustomLib.view.CustomDialog.CustomAlertDialogNew;
import com.lorderel.api.ApiManager;
import com.lorderel.api.data.ApiAction;
import com.lorderel.api.data.TalentData.MailCalendar;
import com.lorderel.api.data.TalentData.MailDetailInfoObj;
import com.lorderel.api.data.TalentData.TypeCategory;
import com.lorderel.api.data.TalentData.TypeOutput;
import com.lorderel.api.data.TalentData.mail.ToUser;
import com.lorderel.api.data.TalentPost.BaseOutput;
import com.lorderel.api.data.TalentPost.CheckMailOutput;
import com.lorderel.api.data.TalentPost.CheckMailPost;
import com.lorderel.api.data.TalentPost.MailDetailInfo;
import com.lorderel.api.data.TalentPost.NineStarResultOutput;
import com.lorderel.api.data.TalentPost.ResumeDetail;
import com.lorderel.api.data.TalentPost.SearchDetailPost;
import com.lorderel.api.data.TalentPost.SendMailPost;
import com.lorderel.function.connect.ResultHttpData;
import com.google.gson.Gson;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import tw.com.ralderio.onehr1.R;
import tw.com.ralderio.onehr1.basepage.AppBaseFragment;
import tw.com.ralderio.onehr1.data.ApiResultCode;
import tw.com.ralderio.onehr1.data.DataManagerKey;
import tw.com.ralderio.onehr1.data.NoticePost;
import tw.com.ralderio.onehr1.data.NoticeSendPost;
import tw.com.ralderio.onehr1.data.Value;
import tw.com.ralderio.onehr1.http.ApiHelper;
import tw.com.ralderio.onehr1.http.TrackPage;
import tw.com.ralderio.onehr1.utils.ApiUtils;
import tw.com.ralderio.onehr1.utils.Helper;
import tw.com.ralderio.onehr1.utils.ServiceUtils;
import tw.com.ralderio.onehr1.utils.SharedPreferencesManager;
import tw.com.ralderio.onehr1.utils.Utils;
import tw.com.ralderio.onehr1.view.CheckMailReceiver;
import tw.com.ralderio.onehr1.view.customview.RecyclerViewNoBugLinearLayoutManager;
import tw.com.ralderio.onehr1.view.customview.SoftKeyboardRelativeLayout;
import tw.com.ralderio.onehr1.view.filter.NoticeFilterBtnData;
import tw.com.ralderio.onehr1.viewmodel.SendMailViewModel;

/**
 * Fragment for the mail thread; it is its own click listener for every button in the layout and
 * its own soft-keyboard listener, which hides the header and bottom bar while the user types.
 */
@TrackPage(name = "screen_email_detail")
public class NoticeMailDetailFragment extends AppBaseFragment implements View.OnClickListener,
        SoftKeyboardRelativeLayout.OnSoftKeyboardListener {

    /**
     * Request kinds taken by checkNetState; each one picks which API call is made and whether the
     * progress view is shown first.
     */
    private static final int POST_TYPE_GET_MAIL_INFO          = 1;
    private static final int POST_TYPE_SEND_MESSAGE           = 2;
    private static final int POST_TYPE_SEARCH_RESUME_DETAIL   = 3;

    private SoftKeyboardRelativeLayout mRootLayout;
    private LinearLayout mCandidateInfoLayout;
    private TextView mCandidateNameText, mCandidatePositionText, mCandidateInviteDate;
    private LinearLayout mSelectionLayout;
    private RecyclerView mMessageListRecycleView;
    private NoticeMessageRecycleAdapter mMessageListAdapter;
    private TextView btnReplyMail, btnCallPhone, btnCanCelInterview;
    private LinearLayout mReplyLayout;
    private EditText mReplyEdit;
    private RelativeLayout mReplySubmitLayout;
    private RelativeLayout mProgressBarLayout;
    /**
     * Root view inflated in onCreateView; initView and joberCanReply look up child views through
     * it, so it must be set before either of them runs.
     */
    View view;
    /**
     * Null until mail info comes from DataManager or from the API; most methods read it without a
     * null check. Index 0 of getMailInfos() gives the MailNo for reloading after a send, and the
     * last index gives the title, the position text and the reply target.
     */
    private MailDetailInfo mMailInfo;
    /**
     * Response of the check-notice-mail call; a reply can only be built when it holds at least one
     * notice-mail user.
     */
    private CheckMailOutput checkMailOutput;
    private LinearLayout mBottomButton;
    private boolean menuMoreSwitch = false;
    /**
     * Built again by checkAndSetReplyData on every submit and sent by the POST_TYPE_SEND_MESSAGE
     * branch of checkNetState.
     */
    private SendMailPost sendMsgPost;
    /**
     * Backing list handed to the message adapter; showMailInfo clears it and refills it from
     * mMailInfo each time.
     */
    private ArrayList<MailDetailInfoObj> mMessageUnitList = new ArrayList<>();
    /**
     * Mail number from the fragment arguments; used for the first fetch, for foreground refreshes
     * and in the check-mail post.
     */
    private int mMailNo = 0;
    private String mOrgan;
    private String jobName = "";
    /**
     * Built only in the resume-detail branch of checkNetState; the reply and cancel-interview
     * buttons and the resume navigation read it, so they depend on that request having been made.
     */
    private SearchDetailPost mSearchPost;
    /**
     * Re-entry guard for taps on the candidate header; see onDetailResumeClick.
     */
    private boolean isRequestDetailResume = false;
    /**
     * Resume from the detail search; it stays null if that response is not a ResumeDetail. The
     * call button and the resume navigation depend on it.
     */
    private ResumeDetail resumeDetail = null;
    private SendMailViewModel viewModel;
    /**
     * Set by updateMenu when an upcoming confirmed interview is found; onCreateMenu inflates the
     * calendar menu only while it is true.
     */
    private boolean isSuccesDate = false;
    /**
     * ProcessLifecycleOwner sends the current state to an observer as soon as it is added, so the
     * first onStart arrives at once while the fragment is already loading. This flag drops that
     * call so only real returns to the foreground trigger a reload.
     */
    private boolean skipFirstAppStart = true;
    /**
     * True from the start of a foreground refresh until a mail-info result arrives, so refreshes
     * cannot overlap.
     */
    private boolean isRefreshing = false;
    /**
     * Observes the whole app process rather than the fragment, so onStart fires whenever the app
     * comes back to the foreground. It is added in onViewCreated and removed in onDestroyView.
     */
    private final DefaultLifecycleObserver appLifecycleObserver = new DefaultLifecycleObserver() {
        @Override
        public void onStart(@NonNull LifecycleOwner owner) {
            if (skipFirstAppStart) {
                skipFirstAppStart = false;
                return;
            }
            // refreshFromFirstPage does its own checks for attachment, network and an in-flight
            // refresh.
            refreshFromFirstPage();
        }
    };

    /**
     * Registered for the view lifecycle at the RESUMED state; updateMenu calls
     * invalidateOptionsMenu, which rebuilds the menu through onCreateMenu so that it follows
     * isSuccesDate.
     */
    private final MenuProvider menuProvider = new MenuProvider() {
        @Override
        public void onCreateMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
            // Nothing is inflated without a confirmed upcoming interview, so the calendar item
            // appears only while isSuccesDate is true.
            if (isSuccesDate) {
                inflater.inflate(R.menu.menu_notice_detail, menu);
                MenuItem menItem = menu.findItem(R.id.menu_newsavecalendar);
                // A click on a menu item's custom action view does not reach onMenuItemSelected,
                // so the action view gets its own listener that goes to the same setCalendar call.
                if (menItem != null && menItem.getActionView() != null) {
                    menItem.getActionView().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                setCalendar();
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }
            }
        }

        @Override
        public boolean onMenuItemSelected(@NonNull MenuItem item) {
            // A ParseException from a bad or empty confirmDate is only printed, and the item still
            // counts as handled.
            if (item.getItemId() == R.id.menu_newsavecalendar) {
                try {
                    setCalendar();
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                return true;
            }
            return false;
        }
    };

    /**
     * Interview-kind pairs from the CATEGORY_INTERVIEWKIND data; getInterviewKindString uses them
     * to turn the numeric code on a mail back into its text.
     */
    private ArrayList<Value> mInterviewKindList = new ArrayList<>();
    private String confirmDate = "";//已確認的面試日期
    private String confirmInterViewKind = "";//已確認的面試方式
    private String confirmAddress = "";//面試地址


    /**
     * Reads the arguments, then loads mail info in one of two ways. If DataManager holds
     * "MailInfo", that object is used and the resume-detail chain starts at once. Otherwise the
     * progress view is shown and mail info is fetched by mMailNo, and the rest of the chain runs
     * from onResult. Interview kinds are also taken from the cache or requested.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        view = inflater.inflate(R.layout.activity_notice_mail_detail, container, false);
        BaseFragment.isHome = false;

        // getInt gives 0 when "MailNo" is missing. getString gives null when "JobName" is missing,
        // which replaces the "" default, and jobName is later passed to the resume-enter log.
        mMailNo = getArguments().getInt("MailNo");
        jobName = getArguments().getString("JobName");
        initView();

        if (DataManager.getInstance(getContext()).getData("MailInfo") != null) {
            mMailInfo = (MailDetailInfo) DataManager.getInstance(getContext()).getData("MailInfo");
            // The cached entry is removed after it is used, so the next time this fragment is
            // created it fetches from the API unless someone stores "MailInfo" again.
            checkNetState(POST_TYPE_SEARCH_RESUME_DETAIL);
            DataManager.getInstance(getContext()).removeData("MailInfo");
        } else {
            showProgressBar(true);
            String guid = SharedPreferencesManager.getGuid(getContext());
            ApiManager.getInstance().getNoticeMailInfo2023(ApiAction.API_TALENT_ACTION_GET_MAIL_INFO_2023, mMailNo, guid, this);
        }

        if (DataManager.getInstance(getContext()).getData(DataManagerKey.CATEGORY_INTERVIEWKIND) != null) {
            setInterViewKindList();
        } else {
            // The API result comes back with the GET_INTERVIEWKIND tag, and onResult then builds
            // the list from DataManager.
            ApiUtils.getInterviewKind(this);
        }

        mOrgan = SharedPreferencesManager.getOrgan(getContext());

        // A generic title is set first; checkDataSetTitle replaces it with the mail subject once
        // mail info is present, here for the cached path and in updateMenu for the fetched path.
        getBaseActivity().setTitleText(getActivity().getString(R.string.action_bar_notice_three));
        if (mMailInfo != null) {
            showMailInfo();
            checkDataSetTitle();
        }

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The ViewModel is scoped to the activity, so any fragment in the same activity that asks
        // for SendMailViewModel gets the instance that gotoSendMailPage writes the mail-type mode
        // into.
        viewModel = new ViewModelProvider(requireActivity()).get(SendMailViewModel.class);
        getBaseActivity().addToolBarMenuProvider(menuProvider, getViewLifecycleOwner(), Lifecycle.State.RESUMED);
        // Reset on every view creation because the observer is removed and added again with each
        // view, and each new registration again receives the catch-up onStart.
        skipFirstAppStart = true;
        ProcessLifecycleOwner.get().getLifecycle().addObserver(appLifecycleObserver);
    }

    @Override
    public void onResume() {
        mFireBaseEvent = getActivity().getString(R.string.event_notice_mail_mail);
        super.onResume();

        setActionBarBackIcon(false);
        // Recomputes the interview banner and calendar menu when the fragment becomes visible
        // again.
        updateMenu();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        dismissProgressView();
    }

    @Override
    public void onDestroyView() {
        // The observer is removed first so a foreground event cannot start a refresh that would
        // show the progress view and update views after the view is gone.
        ProcessLifecycleOwner.get().getLifecycle().removeObserver(appLifecycleObserver);
        super.onDestroyView();
    }

    private void initView() {
        mRootLayout = view.findViewById(R.id.root_layout);
        mCandidateInfoLayout = view.findViewById(R.id.candidate_info_layout);
        mCandidateNameText = view.findViewById(R.id.candidate_name_text_view);
        mCandidatePositionText = view.findViewById(R.id.candidate_position_text_view);
        mCandidateInviteDate = view.findViewById(R.id.candidate_invitedate);
        mSelectionLayout = view.findViewById(R.id.candidate_info_divider_view);
        // Interview banner stays hidden until updateMenu finds a confirmed upcoming interview.
        mSelectionLayout.setVisibility(View.GONE);
        btnCanCelInterview = view.findViewById(R.id.btn_cancelInterview);
        btnCanCelInterview.setOnClickListener(this);
        mMessageListRecycleView = view.findViewById(R.id.message_list_recycler_view);
        mMessageListRecycleView.setLayoutManager(new RecyclerViewNoBugLinearLayoutManager(getBaseActivity()));
        mMessageListRecycleView.setItemAnimator(new DefaultItemAnimator());
        mBottomButton = view.findViewById(R.id.layout_bottom_button);
        btnReplyMail = view.findViewById(R.id.btn_replymail);
        btnCallPhone = view.findViewById(R.id.btn_callphone);
        mReplyLayout = view.findViewById(R.id.reply_layout);
        mReplyEdit = view.findViewById(R.id.reply_edit_text);
        mReplySubmitLayout = view.findViewById(R.id.reply_submit_layout);

        mProgressBarLayout = view.findViewById(R.id.progress_bar_layout);
        ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.progress_bar);
        progressBar.getIndeterminateDrawable().setColorFilter(0xFFF0E0E0, PorterDuff.Mode.MULTIPLY);

        // Keyboard show and hide events go to onSoftKeyboardShow and onSoftKeyboardHide.
        mRootLayout.addSoftKeyboardListener(this);
        mCandidateInfoLayout.setOnClickListener(this);
        mReplySubmitLayout.setOnClickListener(this);
        btnReplyMail.setOnClickListener(this);
        btnCallPhone.setOnClickListener(this);
    }

    private void showProgressBar(Boolean show) {
        if (show){
            showProgressView(true);
        } else {
            dismissProgressView();
        }
    }

    /**
     * Sends the request picked by postType when the device is online; when offline it only shows a
     * toast, and no request or progress view starts.
     */
    private void checkNetState(int postType) {
        if (ServiceUtils.isConnect(getBaseActivity())) {

            String guid = SharedPreferencesManager.getGuid(getContext());

            switch (postType) {
                case POST_TYPE_GET_MAIL_INFO:
                    // After a reply is sent, the thread is reloaded by the MailNo of the first
                    // entry in the current list rather than by mMailNo, and 0 is used if the list
                    // is empty. The response goes through onGetMainInfoSuccess, which runs the
                    // resume and check-mail chain again.
                    int lastMailNo = 0;
                    if (mMailInfo.getMailInfos().size() > 0) {
                        lastMailNo = mMailInfo.getMailInfos().get(0).getMailNo();
                    }

                    ApiManager.getInstance().getNoticeMailInfo2023(ApiAction.API_TALENT_ACTION_GET_MAIL_INFO_2023, lastMailNo, guid, this);

                    break;
                case POST_TYPE_SEND_MESSAGE:
                    // The progress view stays up after a successful send, because
                    // onSendReplyMsgTaskSuccess goes straight to the reload and the reload hides
                    // it.
                    showProgressBar(true);
                    ApiManager.getInstance().sendNoticeMail2023(ApiAction.API_TALENT_ACTION_SEND_NOTICE_MAIL_2023, sendMsgPost, guid, this);

                    break;
                case POST_TYPE_SEARCH_RESUME_DETAIL:
                    showProgressBar(true);
                    String talentGUID = "";
                    if (!mMailInfo.getSnapShotGuid().isEmpty() && !mMailInfo.getSnapShotGuid().equals("00000000-0000-0000-0000-000000000000")) {
                        talentGUID = mMailInfo.getSnapShotGuid();
                    }
                    // Stored in a field because the reply and cancel-interview buttons and the
                    // resume navigation later read its numbers, role and GUID. talentGUID falls
                    // back to "" when the snapshot check above fails.
                    mSearchPost = new SearchDetailPost(SearchDetailPost.RESUMEDETAIL_DEFAULT, mMailInfo.getTalentNo(), mMailInfo.getRNo(), mMailInfo.getEmpNo(), mMailInfo.getTRole(), mMailInfo.getTGid(), talentGUID, "");
                    DataManager.getInstance(getContext()).setData(DataManagerKey.FORWARD_SOURCE, 2); //前往履歷來源是信件

                    ApiManager.getInstance().getSearchDetailInfo(ApiAction.API_TALENT_ACTION_SEARCH_DETAIL_INFO, mSearchPost, true, guid, this);

                    break;
            }
        } else {
            getBaseActivity().showToast(getBaseActivity(),R.string.toast_no_network_connection_so_loading_failed);
        }
    }

    /**
     * Uses the subject of the last entry in getMailInfos(); an empty list gives an empty title.
     */
    private void checkDataSetTitle() {
        StringBuilder title = new StringBuilder();

        if (mMailInfo.getMailInfos().size() > 0) {
            MailDetailInfoObj mailInfoObj = mMailInfo.getMailInfos().get(mMailInfo.getMailInfos().size() - 1);
            title.append(mailInfoObj.getMsgTitle());
        }

        getBaseActivity().setTitleText(title.toString());
    }

    /**
     * Needs at least one entry in getMailInfos(), because the position text is read from the last
     * one.
     */
    private void showMailInfo() {//顯示信件內容
        mCandidateNameText.setText(mMailInfo.getTName());
        mCandidatePositionText.setText(mMailInfo.getMailInfos().get(mMailInfo.getMailInfos().size() - 1).getEmpName());

        if (!mMessageUnitList.isEmpty())
            mMessageUnitList.clear();

        mMessageUnitList.addAll(mMailInfo.getMailInfos());

        //判斷每封信件是否需要顯示日期標題
        for (int i = 0; i < mMessageUnitList.size(); i++) {
            //i=0顯示
            if (i == 0) {
                // The first message always gets a date header; for each later message, whether it
                // gets one depends on Helper.compareDatebyDate applied to its send time and the
                // previous message's send time.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd", Locale.TAIWAN);
                String date = sdf.format(new Date(mMessageUnitList.get(i).getDateSend()));
                mMessageUnitList.get(i).setTitleTime(date);
            } else {
                //比對前一個時間
                Date preTime = new Date(mMessageUnitList.get(i - 1).getDateSend());
                Date nowTime = new Date(mMessageUnitList.get(i).getDateSend());
                //比對是否同時間
                if (Helper.compareDatebyDate(preTime.getTime(), nowTime.getTime())) {
                    //格式化日期
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd", Locale.TAIWAN);
                    String date = sdf.format(new Date(mMessageUnitList.get(i).getDateSend()));
                    mMessageUnitList.get(i).setTitleTime(date);
                }
            }
        }

        // A new adapter is created on every call. The resume-detail response later fills in its
        // receiver photo if getmReceiverPhoto() is still empty.
        mMessageListAdapter = new NoticeMessageRecycleAdapter(this, getActivity(), getBaseActivity(), "", mMessageUnitList);
        mMessageListRecycleView.setAdapter(mMessageListAdapter);

        // Scrolls to the last message so the end of the thread is in view after loading.
        mMessageListRecycleView.scrollToPosition(mMessageUnitList.size() - 1);
    }

    /**
     * Dispatches by view id. A reply is sent only when checkAndSetReplyData accepts it, and the
     * keyboard is hidden before the request starts. The reply-mail and cancel-interview buttons
     * share one flow: check the receiver, then open the send page.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.candidate_info_layout:
                onDetailResumeClick();
                break;
            case R.id.reply_submit_layout:
                if (checkAndSetReplyData()) {
                    Helper.hideKeyboard(getBaseActivity(), mReplyEdit);
                    checkNetState(POST_TYPE_SEND_MESSAGE);
                }
                break;
            case R.id.btn_replymail:
            case R.id.btn_cancelInterview:
                // Needs mSearchPost, which only exists once the resume-detail request has been
                // made.
                NoticePost request = new NoticePost(Integer.toString(mSearchPost.getRNo()), mSearchPost.getGuid(),
                        mSearchPost.getRole(), mSearchPost.getENo(), mSearchPost.getEName(), mSearchPost.getTNo());
                ArrayList<NoticeSendPost> list = new ArrayList<>();
                list.add(new NoticeSendPost(request, 0));

                // Shown before the receiver check starts; the callback dismisses it first,
                // whatever the outcome.
                showProgressView(true);

                new CheckMailReceiver(getBaseActivity(), this, list, 1, mMailNo, (data, emailList, holisticMessage) -> {
                    dismissProgressView();

                    if (data != null && data.getIsSuccess() == 1) {
                        if (data.getNoticeMailUser().size() > 0) {

                            //儲存取得的發送回覆信息的mailno
                            DataManager.getInstance(getContext()).setData(DataManagerKey.NOTICE_MAIL_NO, mMailNo);

                            // Unreached addresses are listed in a dialog first, and the send page
                            // opens only after the user confirms. If there are none, it opens
                            // straight away.
                            if (!emailList.isEmpty()) {
                                getBaseActivity().showDialog(getBaseActivity().getString(R.string.dialog_title_tip),
                                        getBaseActivity().getString(R.string.not_reached) + emailList,
                                        getBaseActivity().getString(R.string.button_confirm), (dialog, which) -> {
                                                    gotoSendMailPage(v, list, data);
                                                });
                            } else {
                                gotoSendMailPage(v, list, data);
                            }

                        } else {
                            // A successful check with no receivers leaves the user on this page
                            // and shows a dialog with the unreached list.
                            getBaseActivity().showDialog(getBaseActivity().getString(R.string.dialog_title_tip),
                                    getBaseActivity().getString(R.string.not_reached) + getBaseActivity().getString(R.string.non_receiver) + emailList,
                                    getBaseActivity().getString(R.string.confirm), null);
                        }
                    } else {
                        getBaseActivity().showDialog(getBaseActivity().getString(R.string.dialog_title_tip),
                                holisticMessage, getBaseActivity().getString(R.string.confirm), null);
                    }
                });

                break;
            case R.id.btn_callphone:
                // Dials only when a resume with a non-empty mobile number has loaded. Parentheses
                // are removed only when both are present, so "(02)1234" becomes "021234".
                if (resumeDetail != null && !resumeDetail.getMobile().isEmpty()) {

                    String phoneNo = resumeDetail.getMobile();

                    if (phoneNo.contains("(") && phoneNo.contains(")")){
                        phoneNo = phoneNo.replace("(","");
                        phoneNo = phoneNo.replace(")","");
                    }
                    openCallPhonePage(phoneNo);
                }
                break;
        }
    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in but does not place the call. A device
     * with no dialer gets its own dialog, and any other failure gets a generic error dialog.
     */
    private void openCallPhonePage(String phoneNo){
        try{
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNo));

            startActivity(intent);

        } catch (ActivityNotFoundException e){
            e.printStackTrace();
            getBaseActivity().showDialog(getBaseActivity().getString(R.string.dialog_title_tip), getBaseActivity().getString(R.string.device_no_phone_call),
                    getBaseActivity().getString(R.string.confirm), null);
        } catch (Exception e){
            e.printStackTrace();
            getBaseActivity().showDialog(getBaseActivity().getString(R.string.dialog_title_tip), getBaseActivity().getString(R.string.abnormal_err),
                    getBaseActivity().getString(R.string.confirm), null);
        }
    }

    /**
     * Passes the receiver list and the check result to the next page as JSON in DataManager and
     * clears any saved send-mail draft. Mode 1 is used for the reply button and 2 for the other
     * button (cancel interview), and it is set on the shared ViewModel before navigating.
     */
    private void gotoSendMailPage(View mailTypeView, ArrayList<NoticeSendPost> list, CheckMailOutput data) {
        Gson gson = new Gson();
        DataManager.getInstance(getContext()).setData("NoticeSendPost", gson.toJson(list));
        DataManager.getInstance(getContext()).setData("NoticeMailOutput", gson.toJson(data));
        Utils.cleanSendMailTemp(getContext());

        int mailtypeMode= 2;//預設2發送郵件，1回覆郵件 Email回覆按鈕
        if (mailTypeView.getId() == R.id.btn_replymail) {
            mailtypeMode = 1;
        }
        viewModel.setMailtypeMode(mailtypeMode);
        gotoNextPage(R.id.noticeMultipleSendMailFragment);
    }

    /**
     * Fills a new sendMsgPost from the last mail entry and the check-mail result. It returns false
     * and sends nothing when there is no notice-mail user, when the text is blank, or when
     * checkMailTextLegal rejects it; only the blank case shows a dialog here. sendMsgPost is
     * replaced even when the result is false.
     */
    private boolean checkAndSetReplyData() {//設定回信資料
        sendMsgPost = new SendMailPost();
        //暫存最後一筆信件內容
        MailDetailInfoObj mailObj = mMailInfo.getMailInfos().get(mMailInfo.getMailInfos().size() - 1);

        //信件類別
        sendMsgPost.setSendType(1);
        //信件號碼
        sendMsgPost.setMailNo(mailObj.getMailNo());
        //發信人
        sendMsgPost.setEmpNo(mailObj.getEmpNo());
        // The subject taken from the last entry is later overwritten by the subject in the
        // check-mail result.
        sendMsgPost.setEmpName(mailObj.getEmpName());
        //信件主旨
        sendMsgPost.setSubJect(mailObj.getMsgTitle());
        //收件人
        ArrayList<ToUser> userArr = new ArrayList<>();
        // Only the first notice-mail user becomes the recipient. Without a 10159 result that
        // has at least one user, the reply is not sent.
        if (checkMailOutput == null || checkMailOutput.getNoticeMailUser() == null || checkMailOutput.getNoticeMailUser().isEmpty()) {
            return false;
        }
        userArr.add(checkMailOutput.getNoticeMailUser().get(0).getToUser());
        sendMsgPost.setToUsers(userArr);
        //信件類型
        sendMsgPost.setMailType(0);
        //寄件人認證
        sendMsgPost.setFromUser(checkMailOutput.getMailInfo().getFromUser());
        //回信主旨
        sendMsgPost.setSubJect(checkMailOutput.getMailInfo().getSubject());
        //信件內容

        String txtContent = mReplyEdit.getText().toString().trim();

        // The text was trimmed, so a reply made only of whitespace counts as empty.
        if (txtContent.isEmpty()){
            showTipDialog(getActivity().getString(R.string.write_reply_message));
            return false;
        }

        if (checkMailTextLegal(txtContent)){
            sendMsgPost.setContent(txtContent);
        } else {
            return false;
        }

        return true;
    }


    /**
     * If the list is already at its bottom, it scrolls on so the newest message stays visible
     * above the keyboard. The header and bottom buttons are hidden to give the edit box room.
     */
    @Override
    public void onSoftKeyboardShow() {
        if (!mMessageListRecycleView.canScrollVertically(1)) {
            mMessageListRecycleView.smoothScrollToPosition(mMessageUnitList.size());
        }
        mCandidateInfoLayout.setVisibility(View.GONE);
        mBottomButton.setVisibility(View.GONE);
    }

    /**
     * The header always comes back, but the bottom buttons come back only for VIP or free-VIP
     * users, so for anyone else they stay hidden after the first time the keyboard is shown.
     */
    @Override
    public void onSoftKeyboardHide() {
        mCandidateInfoLayout.setVisibility(View.VISIBLE);
        if (Utils.isVip(getContext()) || Utils.isFreeVip(getContext())) {
            mBottomButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Handles every API response this fragment starts. Results that arrive after the fragment is
     * detached are dropped, so no view or context is touched once it is gone.
     */
    @Override
    public void onResult(ResultHttpData result) {
        super.onResult(result);

        if (!isAdded() || getContext() == null) {
            return;
        }

        switch (result.getTag()) {
            case ApiAction.API_TALENT_ACTION_GET_MAIL_INFO_2023: {
                // Cleared whatever the outcome, so a failed refresh does not block the next one.
                isRefreshing = false;
                if (MailDetailInfo.class.isInstance(result.getRtnData())) {
                    MailDetailInfo info = (MailDetailInfo) result.getRtnData();
                    if (result.getRtnCode() == ApiResultCode.IsSuccess) {
                        // On success the progress view is hidden inside onGetMainInfoSuccess,
                        // which also starts the resume-detail request.
                        onGetMainInfoSuccess(info);
                    } else {
                        if (result.getRtnCode() == ApiResultCode.IsFailed) {
                            showProgressBar(false);
                            showTipDialog(info.getMsg());
                        } else {
                            showProgressBar(false);
                            // A logout result shows no dialog here; every other non-success code
                            // shows the server message together with the code.
                            if (result.getRtnCode() != ApiResultCode.IsNeedLogout) {
                                showTipDialog(info.getMsg(), result.getRtnCode(), result.getAction());
                            }
                        }
                    }
                } else {
                    showProgressBar(false);
                    // Reports the raw code when the data is null and IsDataError when the data is
                    // some other type.
                    showTipDialog("", result.getRtnData() == null ? result.getRtnCode() : ApiResultCode.IsDataError, result.getAction());
                }
                break;
            }
            case ApiAction.API_TALENT_ACTION_SEND_NOTICE_MAIL_2023:

                if (BaseOutput.class.isInstance(result.getRtnData())) {
                    BaseOutput info = (BaseOutput) result.getRtnData();
                    if (result.getRtnCode() == ApiResultCode.IsSuccess) {
                        // The progress view stays up on success because the reload that follows
                        // hides it.
                        onSendReplyMsgTaskSuccess();
                    } else if (result.getRtnCode() == ApiResultCode.IsFailed) {
                        showProgressBar(false);
                        showTipDialog(info.getMsg());
                    } else {
                        showProgressBar(false);
                        if (result.getRtnCode() != ApiResultCode.IsNeedLogout) {
                            showTipDialog(info.getMsg(), result.getRtnCode(), result.getAction());
                        }
                    }
                } else {
                    showProgressBar(false);
                    showTipDialog("", result.getRtnData() == null ? result.getRtnCode() : ApiResultCode.IsDataError, result.getAction());
                }
                break;
            // resumeDetail is stored only when the response is a ResumeDetail, but the check-mail
            // request below is sent either way, so the reply state is always worked out even when
            // the resume lookup fails.
            case ApiAction.API_TALENT_ACTION_SEARCH_DETAIL_INFO: {
                if (ResumeDetail.class.isInstance(result.getRtnData())) {
                    resumeDetail = (ResumeDetail) result.getRtnData();
                    if (mMessageListAdapter.getmReceiverPhoto().isEmpty()) {
                        mMessageListAdapter.setmReceiverPhoto(resumeDetail.getUploadImg());
                        mMessageListAdapter.notifyDataSetChanged();
                    }
                }

                // Progress stays up through the check-mail call, and the CHECK_NOTICE_MAIL case
                // hides it.
                showProgressBar(true);
                CheckMailPost checkMailPost = new CheckMailPost();
                checkMailPost.setSendType(1);
                checkMailPost.setENo(mMailInfo.getEmpNo());
                checkMailPost.setRNos(String.valueOf(mMailInfo.getRNo()));
                checkMailPost.setTRole(mMailInfo.getTRole());
                ArrayList<Integer> talentNos = new ArrayList<>();
                talentNos.add(mMailInfo.getTalentNo());
                checkMailPost.setTNos(talentNos);
                checkMailPost.setTGids(mMailInfo.getTGid());
                checkMailPost.setMailNo(mMailNo);

                ApiManager.getInstance().checkNoticeMail2023(ApiAction.API_TALENT_ACTION_CHECK_NOTICE_MAIL_2023, checkMailPost, SharedPreferencesManager.getGuid(getContext()), this);
                break;
            }
            // The candidate can reply only when the call succeeds and the first notice-mail user
            // has isSend() equal to 1. In that case the server message is passed on as the reason;
            // every other path passes an empty reason.
            case ApiAction.API_TALENT_ACTION_CHECK_NOTICE_MAIL_2023: {
                showProgressBar(false);
                if (CheckMailOutput.class.isInstance(result.getRtnData())) {
                    checkMailOutput = (CheckMailOutput) result.getRtnData();
                    if (result.getRtnCode() == ApiResultCode.IsSuccess) {
                        if (checkMailOutput.getNoticeMailUser().size() > 0) {
                            if (checkMailOutput.getNoticeMailUser().get(0).isSend() == 1) {
                                joberCanReply(true, "");
                            } else {
                                //求職者無法回覆先鎖掉
                                joberCanReply(false, checkMailOutput.getNoticeMailUser().get(0).getMsg());
                            }
                        } else {
                            joberCanReply(false, "");
                        }
                    } else {
                        joberCanReply(false, "");
                    }
                } else {
                    joberCanReply(false, "");
                }
                break;
            }
            // The nine-star result is stored only on success, but the log, the source-destination
            // record and the move to the resume page happen whatever the outcome.
            case ApiAction.API_TALENT_ACTION_GETNINESTARRESULT:
                dismissProgressView();

                if (NineStarResultOutput.class.isInstance(result.getRtnData())){
                    NineStarResultOutput info = (NineStarResultOutput) result.getRtnData();

                    if (result.getRtnCode() == ApiResultCode.IsSuccess) {
                        DataManager.getInstance(getContext()).setData(DataManagerKey.RESUME_NINE_STAR_RESULT, info);
                    }
                }

                ApiHelper apiHelper = new ApiHelper();
                apiHelper.sendResumeEnterLog(getContext(), mMailInfo.getTalentNo(), mMailInfo.getEmpNo(),
                        jobName, ApiHelper.ResumeEnterFrom.LIST_NOTICE);

                NavController navController = Navigation.findNavController(requireView());
                NavDestination destination = navController.getCurrentDestination();
                // Records which destination opened the resume page, with 0 when there is no
                // current destination.
                int currentDestId = destination != null ? destination.getId() : 0;
                mainViewModel.setSourceFragmentId(currentDestId);
                gotoNextPage(R.id.detailResumeFragment);
                break;
            case ApiAction.API_TALENT_ACTION_GET_INTERVIEWKIND:
                // Builds the list from the copy stored in DataManager, not from the result object.
                setInterViewKindList();
                break;
        }


    }

    /**
     * Decides what is shown under the thread. A tier-3 VIP who can reply gets no status text and a
     * call button only when the resume has a mobile number. Otherwise a status line explains why:
     * a VIP-only notice for non-VIP users, or else the server's reason, falling back to a generic
     * "cannot recruit" text. The call button is left as it was in the status branch.
     */
    private void joberCanReply(boolean bool, String replyDisableMsg) {
        TextView replyStatus = view.findViewById(R.id.layout_reply_status);
        replyStatus.setVisibility(View.GONE);
        boolean isEhr3Vip = checkVIPandCanRecruitPerm(3);
        // Without notice-mail users a reply cannot be built (see checkAndSetReplyData), so the
        // status is shown even if the caller passed true.
        if (checkMailOutput == null || checkMailOutput.getNoticeMailUser() == null || checkMailOutput.getNoticeMailUser().size() == 0) {
            bool = false;
        }
        if (isEhr3Vip && bool) {
            if (resumeDetail!=null&& resumeDetail.getMobile() != null && !resumeDetail.getMobile().isEmpty()){
                btnCallPhone.setVisibility(View.VISIBLE);
            } else {
                btnCallPhone.setVisibility(View.GONE);
            }
        } else {
            replyStatus.setVisibility(View.VISIBLE);
            if (!isEhr3Vip) {
                replyStatus.setText(getBaseActivity().getString(R.string.notice_reply_status_forvip));
            } else {
                if (bool || replyDisableMsg.isEmpty()) {
                    replyStatus.setText(getBaseActivity().getString(R.string.jober_no_recruit_tip));
                } else {
                    replyStatus.setText(replyDisableMsg);
                }
            }
        }
    }

    /**
     * Replaces the mail data, redraws the list, hides progress, recomputes the interview banner
     * and menu, and then starts the resume-detail and check-mail chain again.
     */
    public void onGetMainInfoSuccess(MailDetailInfo info) {
            mMailInfo = info;
            showMailInfo();
            showProgressBar(false);
            updateMenu();
            checkNetState(POST_TYPE_SEARCH_RESUME_DETAIL);
    }

    /**
     * Clears the edit box only after the server accepts the reply, so a failed send keeps the
     * typed text.
     */
    public void onSendReplyMsgTaskSuccess() {
        mReplyEdit.setText("");
        checkNetState(POST_TYPE_GET_MAIL_INFO);
    }

    /**
     * Recomputes the banner and the calendar-menu flag from scratch. Only entries with SendKind 0
     * and a calendar list are checked. A calendar confirmed as 1 with MailType 1 or 8 ends the
     * scan of that entry's calendars, and it counts only if its time is still in the future. Any
     * other non-zero confirm state hides the banner. Later entries can overwrite what earlier ones
     * set.
     */
    private void updateMenu() {
        isSuccesDate = false;
        if (mMailInfo != null) {
            checkDataSetTitle();

            for (MailDetailInfoObj detailInfo : mMailInfo.getMailInfos()) {
                if (detailInfo.getSendKind() == 0) { // sendType == 0 顯示出日曆選單功能
                    if ((detailInfo.getMailCalendarList() != null) && (detailInfo.getMailCalendarList().size() > 0)) {
                        for (MailCalendar mailCalendar : detailInfo.getMailCalendarList()) {
                            if (mailCalendar.isConfirm() != 0) {
                                //此日曆已確認,下面評估是否顯示
                                if (mailCalendar.isConfirm() == 1
                                        && ((mailCalendar.getMailType() == 1) || (mailCalendar.getMailType() == 8))) {
                                    // If parsing fails, mCalendarDate keeps this value, created
                                    // just before mNowDate, so the future check below is false and
                                    // an unreadable date never counts as upcoming.
                                    Date mCalendarDate = new Date();
                                    Date mNowDate = new Date();
                                    try {
                                        SimpleDateFormat mFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm");
                                        mCalendarDate = mFormat.parse(mailCalendar.getSetDate());
                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                    }
                                    //輸入日曆日期>當前日期
                                    if (mCalendarDate != null && mNowDate.getTime() < mCalendarDate.getTime()) {
                                        //日曆顯示upcoming
                                        isSuccesDate = true;
                                        confirmDate = mailCalendar.getSetDate();
                                        // The numeric code is looked up in mInterviewKindList; if
                                        // the lookup gives nothing, for example because the kinds
                                        // have not loaded yet, the mail's own display text is
                                        // used.
                                        if (!detailInfo.getInterViewKind().isEmpty()) {
                                            //確認面試方式
                                            confirmInterViewKind = getInterviewKindString(Integer.parseInt(detailInfo.getInterViewKind()));
                                        }
                                        if (confirmInterViewKind.isEmpty()) {
                                            confirmInterViewKind = detailInfo.getShowInterViewKindText();
                                        }

                                        confirmAddress = detailInfo.getInterViewAddress();//面試地址
                                        mSelectionLayout.setVisibility(View.VISIBLE);

                                        // The colour int and the value go into the string
                                        // resources, and the two lines are joined with <br> and
                                        // rendered as HTML.
                                        int grey_900_Primary = getContext().getResources().getColor(R.color.Grey_900_Primary);
                                        String interviewDateText = getBaseActivity().getString(R.string.interviewdate_colon, grey_900_Primary, confirmDate);
                                        String interviewKindtext = getBaseActivity().getString(R.string.interviewkind_colon, grey_900_Primary, confirmInterViewKind);
                                        mCandidateInviteDate.setText(Html.fromHtml(interviewDateText
                                                + "<br>" + interviewKindtext));
                                    }
                                    break;
                                }
                                mSelectionLayout.setVisibility(View.GONE);
                            }
                        }
                    }
                }
            }
        }
        // Rebuilds the toolbar menu so onCreateMenu picks up the new isSuccesDate.
        requireActivity().invalidateOptionsMenu();
    }

    /**
     * Opens the calendar app's event editor with the confirmed interview time. The end time is the
     * start plus three hours, so a 14:00 start becomes a 14:00–17:00 event. An empty or unreadable
     * confirmDate throws ParseException back to the menu handlers, and a missing calendar app
     * shows a dialog instead.
     */
    private void setCalendar() throws ParseException {
        Intent intent = new Intent(Intent.ACTION_EDIT);
        intent.setType("vnd.android.cursor.item/event");

        SimpleDateFormat sdfConfirmDate = new SimpleDateFormat("yyyy/MM/dd HH:mm");
        Date startTime = sdfConfirmDate.parse(confirmDate);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(startTime);
        calendar.add(Calendar.HOUR, 3);

        intent.putExtra("title", getBaseActivity().getString(R.string.calendar_title_start) + mMailInfo.getTName() + getBaseActivity().getString(R.string.calendar_title_end));
        if (startTime != null) {
            intent.putExtra("beginTime", startTime.getTime());
            intent.putExtra("endTime", calendar.getTimeInMillis());
        }

        try {
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            String message = getBaseActivity().getString(R.string.calendar_add_error_hint);
            String confirm = getBaseActivity().getString(R.string.confirm);

            CustomAlertDialogNew customAlertDialog = CustomAlertDialogNew.newInstance(getContext(), null, message, false
                , null, confirm, null, null, null);
            customAlertDialog.show();
        }
    }

    /**
     * Appends one entry per category, keeping the category's key as text and its value as the
     * numeric code; the list is never cleared, so each call adds more entries.
     */
    private void setInterViewKindList() {//設定面試方式清單
        TypeOutput interViewKindTypeOutput = (TypeOutput) DataManager.getInstance(getContext()).getData(DataManagerKey.CATEGORY_INTERVIEWKIND);
        for (TypeCategory category : interViewKindTypeOutput.getTypeCategoryList()) {
            Value value = new NoticeFilterBtnData();
            value.setKey(category.getKey());
            value.setValue(category.getValue());
            mInterviewKindList.add(value);
        }
    }

    /**
     * Returns the key text of the first entry whose value equals keyInput, or "" when none does,
     * which makes updateMenu fall back to the mail's own text.
     */
    private String getInterviewKindString(int keyInput) {
        String result = "";
        for (Value value : mInterviewKindList) {
            if (value.getValue() == keyInput) {
                result = value.getKey();
                break;
            }
        }
        return result;
    }

    /**
     * 求職者點選進入到細節執行的動作
     */
    private void onDetailResumeClick() {
        //避免過度點選
        if (isRequestDetailResume()) {
            // A tap while a previous tap is still being handled is ignored.
            return;
        }
        // Both branches below reset this flag before they return, so it only guards this
        // synchronous path and not the nine-star request that follows.
        setRequestDetailResume(true);

        // No new request is made here; the choice uses the resume already loaded by the detail
        // search. A null resume shows a dialog with an empty message.
        if (resumeDetail != null && resumeDetail.getIsSuccess() == 1) {
            onResumeDetailSuccess();
        } else {
            String message = "";
            if (resumeDetail != null && resumeDetail.getMsg() != null && !resumeDetail.getMsg().isEmpty()) {
                message = resumeDetail.getMsg();
            }
            onResumeDetailSuccessZero(message);
        }
    }

    /**
     * 進入下一步
     */
    public void onResumeDetailSuccess() {
        // Saves the resume, the search post, the role and show mode 2 to DataManager before
        // requesting the nine-star result, and onResult moves to the resume page once that result
        // arrives.
        setRequestDetailResume(false);
        showProgressBar(false);
        DataManager.getInstance(getContext()).setData("SearchDetail", resumeDetail);
        DataManager.getInstance(getContext()).setData("SearchDetailPost", mSearchPost);
        DataManager.getInstance(getContext()).setData(DataManagerKey.RESUME_ROLE, mSearchPost.getRole());
        DataManager.getInstance(getContext()).setData(DataManagerKey.DETAIL_SHOW_MODE, 2);

        showProgressView(true);
        ApiManager.getInstance().getResumeNineStarResult(ApiAction.API_TALENT_ACTION_GETNINESTARRESULT, mSearchPost.getTNo(),
                SharedPreferencesManager.getGuid(getContext()), this);
    }

    /**
     * 無法進入履歷的處理方式
     */
    public void onResumeDetailSuccessZero(String msg) {

        setRequestDetailResume(false); //重設旗標，讓之後可以再次點選
        showProgressBar(false);
        showTipDialog(msg);
    }

    public boolean isRequestDetailResume() {
        return isRequestDetailResume;
    }

    public void setRequestDetailResume(boolean requestDetailResume) {
        isRequestDetailResume = requestDetailResume;
    }

    /**
     * onCreateView overwrites mMailNo from the arguments, so a value set before the view is
     * created does not last. After that, this value drives foreground refreshes and the check-mail
     * post.
     */
    public void setmMailNo(int mMailNo) {//設定郵件號碼
        this.mMailNo = mMailNo;
    }

    /**
     * Reloads the thread by the original mMailNo when attached, online and not already refreshing.
     * The response goes through the same mail-info handler, which clears isRefreshing and runs the
     * whole chain again.
     */
    private void refreshFromFirstPage() {
        if (!isAdded() || getContext() == null || isRefreshing) {
            return;
        }
        if (!ServiceUtils.isConnect(getBaseActivity())) {
            getBaseActivity().showToast(getBaseActivity(), R.string.toast_no_network_connection_so_loading_failed);
            return;
        }
        isRefreshing = true;
        showProgressBar(true);
        String guid = SharedPreferencesManager.getGuid(getContext());
        ApiManager.getInstance().getNoticeMailInfo2023(ApiAction.API_TALENT_ACTION_GET_MAIL_INFO_2023, mMailNo, guid, this);
    }
}
