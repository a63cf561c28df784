package tw.com.ralderio.onehr1.view;
import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.view.MenuProvider;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.lorderel.CustomLib.framework.BaseFragment;
import com.lorderel.CustomLib.framework.DataManager;
import com.lorderel.CustomLib.utils.ImageUtils;
import com.lorderel.api.ApiManager;
import com.lorderel.api.data.ApiAction;
import com.lorderel.api.data.TalentData.ChatLogData;
import com.lorderel.api.data.TalentData.ChatLogOutput;
import com.lorderel.api.data.TalentData.ResumesData;
import com.lorderel.api.data.TalentData.UserAuthorityOutput;
import com.lorderel.api.data.TalentData.job.LoadEmpDataOutput;
import com.lorderel.api.data.TalentPost.AddFileInfo;
import com.lorderel.api.data.TalentPost.BaseOutput;
import com.lorderel.api.data.TalentPost.ChatLogPost;
import com.lorderel.api.data.TalentPost.CheckMailOutput;
import com.lorderel.api.data.TalentPost.CollectPost;
import com.lorderel.api.data.TalentPost.CorpInfo;
import com.lorderel.api.data.TalentPost.EmpInfo;
import com.lorderel.api.data.TalentPost.EmpListOutput;
import com.lorderel.api.data.TalentPost.EmpPost;
import com.lorderel.api.data.TalentPost.GradeInfo;
import com.lorderel.api.data.TalentPost.NineStarResultOutput;
import com.lorderel.api.data.TalentPost.NoticeMailUserObj;
import com.lorderel.api.data.TalentPost.ProposeInfo;
import com.lorderel.api.data.TalentPost.RemarkPost;
import com.lorderel.api.data.TalentPost.ResumeDetail;
import com.lorderel.api.data.TalentPost.SearchDetailPost2;
import com.lorderel.api.data.TalentPost.SearchDetailPost;
import com.lorderel.api.data.TalentPost.SearchResultOutput;
import com.lorderel.api.data.TalentPost.SimilarResumePost;
import com.lorderel.api.data.TalentPost.TrainingItem;
import com.lorderel.function.connect.ResultHttpData;
import com.lorderel.function.utils.LogInfo;
import com.mumble1111.model.GetVoipSettingResponse;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import kotlin.Unit;
import tw.com.ralderio.onehr1.R;
import tw.com.ralderio.onehr1.basepage.AppBaseFragment;
import tw.com.ralderio.onehr1.custom.adapter.CustomListDetailAddFile;
import tw.com.ralderio.onehr1.custom.adapter.CustomListDetailCorpAdapter;
import tw.com.ralderio.onehr1.custom.adapter.CustomListDetailGrade;
import tw.com.ralderio.onehr1.custom.adapter.CustomListDetailPersonalStudyAdapter;
import tw.com.ralderio.onehr1.custom.adapter.CustomListDetailPropose;
import tw.com.ralderio.onehr1.custom.adapter.ResumeListAdapter;
import tw.com.ralderio.onehr1.custom.dialog.SelectPositionDialogFragment;
import tw.com.ralderio.onehr1.data.ApiResultCode;
import tw.com.ralderio.onehr1.data.CommunicationEnum;
import tw.com.ralderio.onehr1.data.DataManagerKey;
import tw.com.ralderio.onehr1.data.ForwardResumeData;
import tw.com.ralderio.onehr1.data.NoticePost;
import tw.com.ralderio.onehr1.data.NoticeSendPost;
import tw.com.ralderio.onehr1.http.ApiHelper;
import tw.com.ralderio.onehr1.http.CallLogUtils;
import tw.com.ralderio.onehr1.http.DetailResumeUtils;
import tw.com.ralderio.onehr1.http.TrackPage;
import tw.com.ralderio.onehr1.interaction.OnItemClickListener;
import tw.com.ralderio.onehr1.utils.HROnePermissionsManager;
import tw.com.ralderio.onehr1.utils.ResumeListUtils;
import tw.com.ralderio.onehr1.utils.SDKPermissionsCheck;
import tw.com.ralderio.onehr1.utils.ServiceUtils;
import tw.com.ralderio.onehr1.utils.SharedPreferencesManager;
import tw.com.ralderio.onehr1.utils.TextUtil;
import tw.com.ralderio.onehr1.utils.Utils;
import tw.com.ralderio.onehr1.view.home.CustomGridLayoutManager;
import tw.com.ralderio.onehr1.view.notice.JobSelectionBottomSheet;
import tw.com.ralderio.onehr1.view.resume.CustomListDetailNormal;
import tw.com.ralderio.onehr1.view.resume.DetailResumeMenuOptionAdapter;
import tw.com.ralderio.onehr1.view.resume.ItemDetailView;
import tw.com.ralderio.onehr1.view.resume.OnOptionClickListener;
import tw.com.ralderio.onehr1.view.resume.ResumeInformationData;
import tw.com.ralderio.onehr1.view.resume.ResumeListBaseFragment;
import tw.com.ralderio.onehr1.view.voicePhone.IMPhoneCallingBottomSheetDialog;
import tw.com.ralderio.onehr1.view.voicePhone.ModalDialog;
import tw.com.ralderio.onehr1.viewmodel.ResumeStepViewModel;
import tw.com.ralderio.onehr1.viewmodel.SelectPositionDialogViewModel;
import tw.com.ralderio.onehr1.viewmodel.SendMailViewModel;

/**
 * Resume detail screen. Opening a similar resume from here chains requests 10021, then 10155, then
 * navigates to a new instance of this same screen. SIMILARRESUME_CLICKCOUNT in DataManager tracks
 * how deep that chain is.
 * <p>
 * Shows the sections of one resume: attachments, links, autobiographies, community experience and
 * the bottom contact bar. Each section hides itself when it has no data.
 */
@TrackPage(name = "screen_resume_detail")
public class DetailResumeFragment extends AppBaseFragment {

    /**
     * MENU_MORE and MENU_TRACK are the toolbar item ids that onMenuItemSelected switches on. Both
     * come from menu_resumedetail, which only onCreateMenu inflates, so neither item exists when
     * that method returns before inflating.
     */
    private static final int MENU_MORE = R.id.menu_detail_more;
    private static final int MENU_TRACK = R.id.menu_detail_track;  //追蹤

    private RelativeLayout rootLayout;
    /**
     * Voice-call settings of the talent, stored by fetchVoipStatus when both status replies
     * arrive. onNetworkPhoneClicked allows a voice call only when this is non-null, has a VoIP
     * setting and that setting is not blocked, so a tap before the reply arrives shows the notice
     * that the other side has not enabled voice.
     */
    private GetVoipSettingResponse tNoresponse;

    /**
     * Cached company job list. When non-empty, six grouping entries are placed in front of it. It
     * is filled by onGetJobListTaskSuccess or handleVoicePhoneData. Null means it was never
     * fetched, which makes openPositionSelectionDialog and voicePhoneClicked request it; an empty
     * list means it was fetched and had no jobs, and later opens show the no-job tip without
     * refetching.
     */
    private ArrayList<EmpInfo> mActivePositionList;
    /**
     * The job the recruiter contacts the talent about. onCreateView seeds it from the search
     * post's role, job number and job name, and onActiveEmpSelected replaces it with the job
     * picked in the dialog. onMessageClick and createChatLogOutput read it without a null check,
     * so it must be set before either runs.
     */
    private EmpInfo mSelectedActiveEmp;

    private ResumeStepViewModel resumeStepViewModel;
    private SelectPositionDialogViewModel jobsViewModel;
    /**
     * Read from the "RoleCode" DataManager key on every onCreateView, and 0 when that key is
     * absent. It goes into the NoticeSendPost built by onSendMailClickListener. This class never
     * removes the key, so its value carries over to later detail pages.
     */
    private int jobTypeRoleCode;

    /**
     * The resume on screen, taken from the "SearchDetail" key in getExtras. Most layout methods
     * return early when it is null, leaving their section as it was inflated.
     */
    private ResumeDetail resumeDetail;
    private SearchDetailPost searchDetailPost;//搜尋結果的人才資料
    /**
     * Built from searchDetailPost by SearchDetailPost2.createRecordPost, both in getExtras and
     * again in onCreateView. It is the body of the view-record request, which is sent either
     * directly from onCreateView or after the similar-resume reply.
     */
    private SearchDetailPost2 searchRecordPost;
    private SearchDetailPost similarSearchDetailPost; //搜尋條件；相似人才搜尋結果的人才資料
    /**
     * Created by layoutSimilarListView only when the similar-resume request succeeds. The item
     * handler, the option handler and afterReadRefreshAdapter all index into its resume list.
     */
    ResumeListAdapter similarResumeAdapter;
    private SendMailViewModel sendMailViewModel;
    /**
     * Records which contact action opened the job picker: MESSAGE from onMessageClick, or
     * INTERNET_PHONE when the job sheet's select-other option is chosen. onActiveEmpSelected
     * switches on it to decide what the picked job is used for.
     */
    private CommunicationEnum tempSelectedEnum;
    private boolean isRequesting = false;
    private NestedScrollView detailScrollView;
    /**
     * True when the "ComeFormChatLog" key held true at the last getExtras; canShowContact then
     * hides the message button. getExtras resets it to false whenever the key is absent.
     */
    private boolean isComeFromChatLog = false;

    
    /**
     * Section tabs whose Integer tags 1 to 4 stand for section titles. layoutContentView rebuilds
     * them. The scroll listener fades them in and selects the tab of the section in view.
     */
    private TabLayout detailTabs;
    View view;
    /**
     * Section containers looked up in onCreateView. Their Y positions are the scroll targets in
     * scrolltoSelected and the thresholds in the scroll listener, so they must be assigned before
     * any scroll or tab event arrives.
     */
    private LinearLayout layoutBasicData, layoutResumeData, layoutMarriage, layoutTitleGrade,
            layoutTitleAutobiography, layoutTitleBasedata, layoutTitleExperience;
    private PopupWindow popupWindow;

    private boolean menuMoreSwitch = false;//三點是否按下
    /**
     * Option grid panel opened by the "more" toolbar item. Its visibility follows menuMoreSwitch,
     * and onResume uses that flag to restore the panel on return.
     */
    private View layoutMenuOption;
    /**
     * Job picker for voice calls, created in showcallPhoneSheet. onActiveEmpSelected pushes a
     * newly picked job into it while it is visible, and the no-job tip in
     * openPositionSelectionDialog dismisses it.
     */
    private JobSelectionBottomSheet jobSheet;

    // 權限值，用來判斷是否可以聯絡求職者等功能
    private int showFeature=0;//看好人才
    /**
     * Becomes 1 when the show mode carries value 2. onCreateView requests similar resumes only
     * while this is 0; otherwise it sends only the view-record request.
     */
    private int showSimilar = 0;//相似人才
    /**
     * Session guid read in onCreateView. It is sent with the similar-resume request and the
     * view-record request.
     */
    String guid = "";
    /**
     * Decides whether tab 3 is added and whether the scroll listener may select it. Nothing in
     * this class sets it to false, so it stays true and tab 3 is always added.
     */
    boolean basedataisShow = true;      //預設為true
    /**
     * layoutWorkExperienceListView sets it to true when either the total-experience text or the
     * company list is non-empty. It is read only there, to show or hide the section title.
     */
    boolean experienceisShow = true;//控制工作經歷區塊是否顯示
    boolean personalStudyisShow = true; //預設為true
    boolean autobiographyisShow = true; //預設為true
    /**
     * Each ShowAllStatus flag records whether its list or text is expanded. The toggle handlers
     * flip the flag and choose the short or the full content from it. The flags are fields, so
     * they keep their value when a section is rebuilt, while the rebuilt section always starts
     * with the short content.
     */
    boolean workexperienceShowAllStatus = false;
    // 個人學習課程 看更多
    boolean persoanlStudyShowAllStatus = false;
    // 學歷 看更多
    boolean schoolShowAllStatus = false;
    boolean autobiographyShowAllStatus = false;
    boolean autobiographyENShowAllStatus = false;
    boolean addFileShowAllStatus = false;
    boolean addFileLinkShowAllStatus = false;
    /**
     * The similar resume tapped last. When its detail reply arrives, onResult passes it to
     * afterReadRefreshAdapter so the list marks it as read.
     */
    private ResumesData similarResumeData = null;
    /**
     * Job numbers collected from the three chat-log replies in handleVoicePhoneData.
     * isOtherContactableEmp keeps only jobs in this set. It is null until the first voice-call
     * lookup, and voicePhoneClicked fetches while it is null.
     */
    private Set<Integer> empNos = null;

    private final int menuSelfIntro = 1;
    private final int menuQA = 2;
    private final int menuForward = 3;
    private final int menuDownload = 4;
    private final int menuReport = 5;
    private final int menuMissed = 6;
    private final int menuBlock = 7;

    /**
     * Taken from the RESUME_ROLE key in onCreateView, which then removes the key. Value 1 stops
     * onCreateMenu from inflating any toolbar items, and the value is sent as the talent role in
     * the similar-resume request.
     */
    private int resumeRole = 0;//接待歷史的role

    // Fragments need a public no-arg constructor
    public DetailResumeFragment() {
    }

    /** The resume and its search post are handed on the way getExtras reads them. */
    public static DetailResumeFragment newInstance(Context context, ResumeDetail resumeDetail, SearchDetailPost detailPost) {
        // The keys are global rather than per-fragment, so the resume goes to whichever detail
        // page next runs getExtras, normally the instance returned here once its view is created.
        // The context is used only to reach the singleton.
        DataManager.getInstance(context).setData("SearchDetail", resumeDetail);
        DataManager.getInstance(context).setData("SearchDetailPost", detailPost);
        return new DetailResumeFragment();
    }

    /**
     * Passes an empty fallback, so a null or empty text clears the view instead of leaving the
     * layout's default text.
     */
    private void setupTextView(TextView view, String text) {
        setupTextView(view, text, "");
    }

    // shows the text, or the fallback when the text is empty
    private void setupTextView(TextView view, String text, String fallback) {
        // Example: "abc" shows abc, while null or "" shows the fallback, such as the
        // no-autobiography message that layoutAutobiography passes.
        if (text != null && !TextUtils.isEmpty(text)) {
            view.setText(text);
            return;
        }
        view.setText(fallback);
    }

    /**
     * Registered in onViewCreated for the RESUMED state. Inflation happens only for logged-in
     * users whose resumeRole is not 1 and who pass checkVIPandCanRecruitPerm(1). onResume calls
     * invalidateOptionsMenu to run this again when the menu should show.
     */
    private final MenuProvider menuProvider = new MenuProvider() {
        @Override
        public void onCreateMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
            if(Utils.isLogin(getContext())){
                if(resumeRole == 1) {
                    return;
                }
                if(checkVIPandCanRecruitPerm(1)) {
                    inflater.inflate(R.menu.menu_resumedetail, menu);
                    if(resumeDetail != null){
                        // A resume with hasTag 1 gets the filled track icon at inflation.
                        // layoutTopBaseInformation applies the same icon to a toolbar menu that
                        // already exists.
                        boolean isTrack = resumeDetail.getHasTag() == 1? true : false;
                        MenuItem menuItem = menu.findItem(R.id.menu_detail_track);
                        if(isTrack && menuItem != null){
                            menuItem.setIcon(getResources().getDrawable(R.drawable.icon_track_on));
                        }
                    }
                }
            }
        }

        @Override
        public boolean onMenuItemSelected(@NonNull MenuItem menuItem) {
            // MENU_MORE toggles the option grid and keeps menuMoreSwitch in step, so onResume can
            // restore the panel's state later.
            switch (menuItem.getItemId()) {
                case MENU_MORE:
                    //顯示隱藏選單
                    if(menuMoreSwitch){
                        menuMoreSwitch = false;
                        layoutMenuOption.setVisibility(View.GONE);
                    }else{
                        menuMoreSwitch = true;
                        layoutMenuOption.setVisibility(View.VISIBLE);
                    }
                    return true;

                case MENU_TRACK:
                    // Tracking needs a VIP account and a search post; without either, false is
                    // returned and nothing happens. The CollectPost is shared with the folder page
                    // through DataManager, and role 0 is set on the activity-scoped
                    // ResumeStepViewModel before navigating.
                    if(!isVipMember()){
                        return false;
                    }
                    if(searchDetailPost == null) {
                        return false;
                    }

                    CollectPost collectPost = createCollectPost();
                    // save collect data for other pages
                    DataManager.getInstance(getContext()).setData("CollectPost",collectPost);
                    resumeStepViewModel.setRole(0);
                    // to folder
                    gotoNextPage(R.id.folderAddResumeFragment);
                    return true;
            }
            return false;
        }
    };

    /**
     * Runs after the first layout pass that follows its registration, in onCreateView or in the
     * user-authority reply. It unregisters itself, so the full section build in setupViewComponent
     * runs once per registration instead of after every later layout.
     */
    private ViewTreeObserver.OnGlobalLayoutListener rootGlobalLayoutListener =
            new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // remove this listener
                    rootLayout.getViewTreeObserver()
                            .removeOnGlobalLayoutListener(rootGlobalLayoutListener);
                    setupViewComponent();
                }
            };

    /**
     * Selecting or reselecting a tab scrolls to the section named by its Integer tag. The scroll
     * listener detaches this listener while it selects tabs itself.
     */
    private TabLayout.OnTabSelectedListener onTabSelectedListener =
            new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    int position = (int) tab.getTag();
                    scrolltoSelected(position);
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {

                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {
                    int position = (int) tab.getTag();
                    scrolltoSelected(position);
                }
            };

    /**
     * Runs on each scroll change. It fades the tab bar in while the basic-data block passes, and
     * selects the tab of the lowest section title already reached.
     */
    private NestedScrollView.OnScrollChangeListener onScrollChangeListener =
            new NestedScrollView.OnScrollChangeListener()
    {
        @Override
        public void onScrollChange(NestedScrollView scrollView, int x, int y, int oldx, int oldy)
        {
            // run after the pending layout pass
            layoutResumeData.post(new Runnable()
            {
                @Override
                public void run()
                {
                    // Example: basic data at Y 200 with bottom 600 and a scroll of 300 gives alpha
                    // (300 - 200) / (600 - 200) = 0.25. A scroll of 700 gives full opacity, and a
                    // scroll below 200 hides the tabs.
                    TabLayout tabs = detailTabs;
                    LinearLayout basicData = layoutBasicData;
                    if(y >= basicData.getY()){
                        tabs.setVisibility(View.VISIBLE);
                        if(y <= basicData.getBottom()) {
                            tabs.setAlpha((y - basicData.getY()) / (basicData.getBottom() - basicData.getY()));
                        }else{
                            tabs.setAlpha(1.0f);
                        }
                    }else{
                        tabs.setVisibility(View.GONE);
                    }
                    // The tab listener is detached before selectTab. Otherwise onTabSelected would
                    // call scrolltoSelected and pull the view to a title while the user is
                    // scrolling. It is reattached at the end of this run.
                    tabs.removeOnTabSelectedListener(onTabSelectedListener);
                    // select the tab of the section scrolled to
                    if (y >= (layoutTitleAutobiography.getY() - tabs.getBottom())
                            && autobiographyisShow){
                        // Titles are tested from the bottom up (autobiography, basic data, then
                        // experience), so the deepest title already reached wins. Each threshold
                        // is the title's Y minus the tab bar's bottom. Tabs are found by tag
                        // rather than index because tabs 3 and 4 may be missing.
                        for (int i = 0; i < tabs.getTabCount(); i++) {
                            TabLayout.Tab tab = tabs.getTabAt(i);
                            int tabPosition = (int) tab.getTag();
                            if (tabPosition == 4) {
                                tabs.selectTab(tab, true);
                                break;
                            }
                        }
                    }
                    else if (y >= (layoutTitleBasedata.getY() - tabs.getBottom())
                    && basedataisShow) {
                        for (int i = 0; i < tabs.getTabCount(); i++) {
                            TabLayout.Tab tab = tabs.getTabAt(i);
                            int tabPosition = (int) tab.getTag();
                            if (tabPosition == 3) {
                                tabs.selectTab(tab, true);
                                break;
                            }
                        }
                    }
                    else if (y >= (layoutTitleExperience.getY() - tabs.getBottom())) {
                        for (int i = 0; i < tabs.getTabCount(); i++) {
                            TabLayout.Tab tab = tabs.getTabAt(i);
                            int tabPosition = (int) tab.getTag();
                            if (tabPosition == 2) {
                                tabs.selectTab(tab, true);
                                break;
                            }
                        }
                    }
                    else if(y >= 0) {
                        for (int i = 0; i < tabs.getTabCount(); i++) {
                            TabLayout.Tab tab = tabs.getTabAt(i);
                            int tabPosition = (int) tab.getTag();
                            if (tabPosition == 1) {
                                tabs.selectTab(tab, true);
                                break;
                            }
                        }
                    }
                    tabs.addOnTabSelectedListener(onTabSelectedListener);
                }
            });
        }
    };

    /**
     * Handles the bottom-bar mail button and, when enabled, the email row. It needs a VIP account
     * and a search post, and shows an empty tip without a post. It builds one NoticeSendPost from
     * the current post with jobTypeRoleCode and asks CheckMailReceiver which recipients can get
     * mail. On success it hands the serialized posts and the check result to the multiple-send
     * page.
     */
    private View.OnClickListener onSendMailClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if(!isVipMember()){
                return;
            }
            SearchDetailPost detailPost = searchDetailPost;
            if(detailPost == null) {
                showTipDialog("");
                return;
            }

            NoticePost noticePost = new NoticePost(Integer.toString(detailPost.getRNo()),
                    detailPost.getGuid(),detailPost.getRole(),detailPost.getENo(),detailPost.getEName(),detailPost.getTNo());
            Gson gson = new Gson();
            ArrayList<NoticeSendPost> noticeSendPostArrayList = new ArrayList<>();

            NoticeSendPost noticeSendPost = new NoticeSendPost(noticePost, jobTypeRoleCode);
            noticeSendPostArrayList.add(noticeSendPost);
            // The progress view shown here is dismissed at the start of the callback, whatever the
            // outcome.
            showProgressView(true);
            new CheckMailReceiver(getBaseActivity(), DetailResumeFragment.this, noticeSendPostArrayList, (output, canNotSendED, msg) -> {
                //消失進度條
                dismissProgressView();
                if(output!=null && output.getIsSuccess() == 1){
                    // With recipients, any unreachable names are shown first and the send page
                    // opens only after confirmation; with none unreachable it opens at once. Both
                    // branches store the same two JSON strings under "NoticeSendPost" and
                    // "NoticeMailOutput" and call cleanSendMailTemp before navigating.
                    if (!(output.getNoticeMailUser().isEmpty())) {
                        if(!canNotSendED.isEmpty()){
                            getBaseActivity().showDialog(getBaseActivity().getString(R.string.dialog_title_tip), getBaseActivity().getString(R.string.not_reached) + canNotSendED, getBaseActivity().getString(R.string.button_confirm), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int i) {
                                    DataManager.getInstance(getContext()).setData("NoticeSendPost", gson.toJson(noticeSendPostArrayList));
                                    DataManager.getInstance(getContext()).setData("NoticeMailOutput", gson.toJson(output));
                                    Utils.cleanSendMailTemp(getContext());
                                    gotoNextPage(R.id.noticeMultipleSendMailFragment);
                                }
                            });

                        }else{
                            DataManager.getInstance(getContext()).setData("NoticeSendPost", gson.toJson(noticeSendPostArrayList));
                            DataManager.getInstance(getContext()).setData("NoticeMailOutput", gson.toJson(output));
                            Utils.cleanSendMailTemp(getContext());
                            gotoNextPage(R.id.noticeMultipleSendMailFragment);
                        }
                    }else{
                        /**
                         * 過濾後沒有單位和使用者可發送訊息，彈出錯誤訊息提示框
                         */
                        getBaseActivity().showDialog(getBaseActivity().getString(R.string.dialog_title_tip),
                                getBaseActivity().getString(R.string.not_reached) +
                                        getBaseActivity().getString(R.string.non_receiver) + canNotSendED,
                                getBaseActivity().getString(R.string.confirm), null);
                    }
                }else{
                    /**
                     * 返回非成功，彈出錯誤訊息提示框
                     */
                    getBaseActivity().showDialog(getBaseActivity().getString(R.string.dialog_title_tip),msg,getBaseActivity().getString(R.string.confirm),null);
                }
            });
        }
    };

    // opens the detail of a clicked similar resume
    private final OnItemClickListener onItemClickListener = new OnItemClickListener() {
        @Override
        public void onClickHandle(int position) {
            showProgressView(true);
            // Each tap deepens the similar-resume chain by one: an absent count becomes 1 and 1
            // becomes 2. A detail page created with a count of 3 or more skips its own
            // similar-resume request, and both back handlers lower the count again.
            if (DataManager.getInstance(getContext()).getData(DataManagerKey.SIMILARRESUME_CLICKCOUNT) != null) {
                int clickCount = ((Integer) DataManager.getInstance(getContext()).getData(DataManagerKey.SIMILARRESUME_CLICKCOUNT)) + 1;
                DataManager.getInstance(getContext()).setData(DataManagerKey.SIMILARRESUME_CLICKCOUNT, Integer.valueOf(clickCount));
            } else {
                DataManager.getInstance(getContext()).setData(DataManagerKey.SIMILARRESUME_CLICKCOUNT, Integer.valueOf(1));
            }
            // The post takes the tapped item's talent number, role and gid, with zeros and empty
            // strings for its other fields. After the detail reply it becomes the next page's
            // search post, so these values drive that page's record, mail and menu actions.
            similarResumeData = similarResumeAdapter.getResumeList().get(position);
            ResumesData clickedData = similarResumeData;
            similarSearchDetailPost = new SearchDetailPost(SearchDetailPost.RESUMEDETAIL_DEFAULT, clickedData.getTNo(), 0, 0,
                    clickedData.getRole(), clickedData.getGid(), "", "");
            // The reply arrives in onResult under API_TALENT_ACTION_SEARCH_DETAIL_INFO, which
            // continues the chain.
            ApiManager.getInstance().getSearchDetailInfo(ApiAction.API_TALENT_ACTION_SEARCH_DETAIL_INFO,
                    similarSearchDetailPost,
                    Utils.isLogin(getContext()),
                    SharedPreferencesManager.getGuid(getContext()),
                    DetailResumeFragment.this::onResult);
        }

        @Override
        public void onUpdateNextPage() {

        }
    };

    // options of a similar resume: 1 forward, 2 send notice, 3 add to folder, 5 mark as missing
    private OnOptionClickListener onOptionClickListener = new OnOptionClickListener() {
        @Override
        public void onClickOption(int position, int option) {
            // Every option works on the single tapped resume, wrapped in a one-item list for the
            // mail path. Option numbers not listed, including 4, do nothing.
            ResumesData data = similarResumeAdapter.getResumeList().get(position);
            ArrayList<ResumesData> dataList = new ArrayList<>();
            dataList.add(data);
            switch (option) {
                case 1: {
                    ArrayList<ForwardResumeData> forwardList = new ArrayList<>();
                    forwardList.add(new ForwardResumeData(String.valueOf(data.getRNo()), String.valueOf(data.getTNo()),
                            String.valueOf(data.getRole()), data.getGid(), "", data.getName()));
                    DataManager.getInstance(getContext()).setData(DataManagerKey.FORWARD_RESUMEDATA, forwardList);
                    gotoNextPage(R.id.newForwardFragment);
                    break;
                }
                case 2: {
                    // Runs the shared mail check with enterNumber false. If CheckMailReceiver
                    // reports any per-recipient results, the flow stops at an information dialog
                    // instead of opening the send page.
                    ArrayList noticeList = getMailData(dataList);
                    checkSendMailStatus(noticeList, false);
                    break;
                }
                case 3: {
                    CollectPost collectPost = new CollectPost(Integer.toString(data.getRNo()),
                            Integer.toString(data.getTNo()), data.getGid(), data.getRole(), data.getENo());
                    DataManager.getInstance(getContext()).setData("CollectPost", collectPost);
                    // Unlike the toolbar track action, which sets role 0, this passes the
                    // inherited eRole to the shared ResumeStepViewModel before the folder page
                    // opens.
                    resumeStepViewModel.setRole(eRole);
                    gotoNextPage(R.id.folderAddResumeFragment);
                    break;
                }
                case 5:
                    // The missing page receives the tapped resume's talent number under
                    // BLOCKED_MISS_DATA, the same key menuOptionSet uses for the current resume.
                    DataManager.getInstance(getContext()).setData(DataManagerKey.BLOCKED_MISS_DATA, Integer.valueOf(data.getTNo()));
                    gotoNextPage(R.id.newMissingFragment);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Keeps the resumes that have no tag whose name is 2 and stores them under
     * SENDMAILTAG_RESUMEDATA. Example: of three resumes, if only the second has such a tag, the
     * first and third are stored. If every resume has one, nothing is stored and any earlier value
     * under that key stays.
     */
    private void checkResumeSendedMailStatus(ArrayList<ResumesData> temResumeData) {
        ArrayList<ResumesData> filterResumeData = new ArrayList<>();
        int flag;
        for (ResumesData data : temResumeData) {
            flag = 0;
            for (ResumesData.TagData tagsData : data.getrTaglist()) {
                if (tagsData.getName() == 2) {
                    flag = 1;
                }
            }
            if (flag == 0) {
                filterResumeData.add(data);
            }
        }
        if (!filterResumeData.isEmpty()) {
            DataManager.getInstance(getContext()).setData(DataManagerKey.SENDMAILTAG_RESUMEDATA, filterResumeData);
        }
    }

    /**
     * Only attaches the handlers. setupBottomFunction and fetchVoipStatus decide which of these
     * buttons are visible.
     */
    private void initBottomButtons(View menuChat, View menuCall, View menuSendResume) {
        menuChat.setOnClickListener(v -> onContactClick());
        menuSendResume.setOnClickListener(onSendMailClickListener);
        menuCall.setOnClickListener(v -> showPhoneCallingSheet());
    }

    /**
     * Fills a chat log with this talent and the selected job before the chat page opens; a null
     * reply is replaced by a new output with an empty list. It reads searchDetailPost,
     * resumeDetail and mSelectedActiveEmp without null checks, so all three must be set.
     */
    private ChatLogOutput createChatLogOutput(ChatLogOutput output) {
        if (output == null) {
            output = new ChatLogOutput();
            output.setChatLogList(new ArrayList<>());
        }

        output.setTalentNo(searchDetailPost.getTNo());
        output.setTalentName(resumeDetail.getName());
        output.setTalentImageUrl(resumeDetail.getUploadImg());
        output.setTalentGuid(searchDetailPost.getGuid());
        output.setSnapShotGuid(searchDetailPost.getSnapShotGuid());
        output.setRecruitNo(searchDetailPost.getRNo());
        output.setEmpNo(mSelectedActiveEmp.getENo());
        output.setEmpName(mSelectedActiveEmp.getPosition());
        output.setEmpRole(mSelectedActiveEmp.geteRoleVal());
        output.setCanChat(resumeDetail.canChat());
        output.setEnabledNextClick(true);

        return output;
    }

    /**
     * Decides whether the avatar may be shown. Without a snapshot guid, the account must be logged
     * in and pass checkVIPandCanRecruitPerm(0). With a snapshot guid, logged-in general accounts
     * are refused, normal or expired accounts need contact permission, and other logged-in
     * accounts pass. No post or no login gives false.
     */
    private boolean checkAccountPermission() {
        if (searchDetailPost != null) {
            if (searchDetailPost.getSnapShotGuid().isEmpty()) {
                if (Utils.isLogin(getContext())) {
                    return checkVIPandCanRecruitPerm(0);
                }
            } else {
                if (Utils.isLogin(getContext())) {
                    if (Utils.isGeneral(getContext())) {
                        return false;
                    } else {
                        if (Utils.isNormalORExpire(getContext())) {
                            return HROnePermissionsManager.getInstance().isHasContactJober();
                        } else {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * The message button shows only when the page was not opened from a chat log, the resume
     * allows chat, and showFeature is not 2.
     */
    private boolean canShowContact() {
        if (getContext() == null) {
            return false;
        }

        LogInfo.e("sssss", "resumecanchat:" + resumeDetail.canChat());
        return !isComeFromChatLog && resumeDetail.canChat() && showFeature != 2;
    }

    /**
     * Hides the whole attachment block only when both the file list and the link list are empty.
     * Both attachment builders call it and it reads both lists, so the result is the same
     * whichever builder runs last.
     */
    private void checkfileandLinkHasData() {
        LinearLayout attachmentLayout = view.findViewById(R.id.layout_attachment);
        if (resumeDetail.getAddFileList().isEmpty() && resumeDetail.getLsAddFileLink().isEmpty()) {
            attachmentLayout.setVisibility(View.GONE);
        } else {
            attachmentLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Turns a past timestamp into a relative label: up to one hour gives minutes, up to one day
     * gives hours, up to 2592000000 ms (30 × 86400000, thirty days) gives the date as yyyy/MM/dd,
     * and anything older gives a fixed over-30-days text. Example: 45 minutes ago is 2700000 ms,
     * and 2700000 / 60000 = 45, followed by the minutes-ago text.
     */
    private String compareDateforToday(Date activityDate) {
        StringBuilder mStringBuilder = new StringBuilder();
        DateFormat mDateFormat = new SimpleDateFormat("yyyy/MM/dd", Locale.TAIWAN);
        try {
            Date nowDate = Calendar.getInstance().getTime();
            Calendar c = Calendar.getInstance();
            c.setTime(activityDate); //your given date
            // Each test uses <=, so exactly one hour gives 60 minutes rather than 1 hour. A future
            // date gives a negative difference, which passes the first test and produces a
            // negative minute count.
            long diff = nowDate.getTime() - activityDate.getTime();

            //for get diff min 一個小時內。顯示距離時間
            if (diff <= AlarmManager.INTERVAL_HOUR) {
                mStringBuilder.append(diff / 60000L);
                mStringBuilder.append(getBaseActivity().getString(R.string.min_ago));
                return mStringBuilder.toString();
            } else if (diff <= AlarmManager.INTERVAL_DAY) {//for get diff hour  一天內小時。顯示距離時間
                mStringBuilder.append(diff / AlarmManager.INTERVAL_HOUR);
                mStringBuilder.append(getBaseActivity().getString(R.string.hour_ago));
                return mStringBuilder.toString();
            } else if (diff <= 2592000000L) { //三十天內。顯示日期
                mStringBuilder.append(mDateFormat.format(activityDate));
                return mStringBuilder.toString();
            } else {
                mStringBuilder.append(getBaseActivity().getString(R.string.over_30days_nomotion));//超過三十天。固定顯示
                return mStringBuilder.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return mStringBuilder.toString();
        }
    }

    private boolean hasCellPhone(String cellPhone) {
        return !TextUtils.isEmpty(cellPhone);
    }

    private boolean hasTelPhone(String phone) {
        return !TextUtils.isEmpty(phone);
    }

    /**
     * Runs the shared mail check with this fragment as host and with enterNumber as given. The
     * receiver's success callback is empty, but it is still registered on the activity-scoped
     * SendMailViewModel when the send page opens.
     */
    private void checkSendMailStatus(
            ArrayList<NoticeSendPost> userList,
            boolean enterNumber
    ) {
        apiCheckSendMailStatus(userList, enterNumber, this,
                new ResumeListBaseFragment.SendMailStatusReceiver() {
                    @Override
                    public void mailStatusCheckSuccess() {

                    }
                });
    }

    /**
     * Uses the same post values as the remark post and the forward data, converted to strings
     * where CollectPost takes them. It needs searchDetailPost, which the track action checks
     * first.
     */
    private CollectPost createCollectPost() {
        return new CollectPost(Integer.toString(searchDetailPost.getRNo()), Integer.toString(searchDetailPost.getTNo()),
                searchDetailPost.getGuid(), searchDetailPost.getRole(), searchDetailPost.getENo());
    }

    /**
     * Every list is sized to its full content with setListViewHeightBasedOnChildren, so the outer
     * scroll view shows all rows. Dividers are removed to match the other section lists.
     */
    private void itemEnterList(ArrayList<ResumeInformationData> list, ListView listView) {
        CustomListDetailNormal adapter = new CustomListDetailNormal(getBaseActivity(), getBaseActivity(), list);
        listView.setAdapter(adapter);
        Utils.setListViewHeightBasedOnChildren(listView);
        listView.setDividerHeight(0);
    }

    /**
     * Reads the hand-off keys left by the previous page and removes each one, so a later detail
     * page cannot pick up stale data. Fields whose key is absent keep their earlier values, which
     * matters when this fragment's view is rebuilt on return. replaceCorp runs on the resume
     * before anything else reads it.
     */
    private void getExtras() {
        if (DataManager.getInstance(getContext()).getData("SearchDetail") != null) {
            resumeDetail = (ResumeDetail) DataManager.getInstance(getContext()).getData("SearchDetail");
            resumeDetail.replaceCorp();
            LogInfo.d("OMG", "resumeDetail : " + new Gson().toJson(resumeDetail));
        }
        if (DataManager.getInstance(getContext()).getData("SearchDetailPost") != null) {
            searchDetailPost = (SearchDetailPost) DataManager.getInstance(getContext()).getData("SearchDetailPost");
            searchRecordPost = SearchDetailPost2.createRecordPost(searchDetailPost);
        }
        if (DataManager.getInstance(getContext()).getData(DataManagerKey.DETAIL_SHOW_MODE) != null) {
            int returnvalue = (int) DataManager.getInstance(getContext()).getData(DataManagerKey.DETAIL_SHOW_MODE);
            // Mapping, as reported by Utils.checkNumberHasValue: value 1 sets showFeature to 1,
            // value 4 overrides it to 2, and value 2 sets showSimilar to 1. Without the key, both
            // keep their last values.
            showFeature = Utils.checkNumberHasValue(returnvalue, 1) ? 1 : 0;
            if (Utils.checkNumberHasValue(returnvalue, 4)) {
                showFeature = 2;
            }
            showSimilar = Utils.checkNumberHasValue(returnvalue, 2) ? 1 : 0;
            DataManager.getInstance(getContext()).removeData(DataManagerKey.DETAIL_SHOW_MODE);
        }
        // The keys are cleared even when absent, so they serve only the detail page that reads
        // them first.
        DataManager.getInstance(getContext()).removeData("SearchDetail");
        DataManager.getInstance(getContext()).removeData("SearchDetailPost");
        DataManager.getInstance(getContext()).removeData(DataManagerKey.DETAIL_SHOW_MODE);

        if (DataManager.getInstance(getContext()).getData("ComeFormChatLog") != null) {
            isComeFromChatLog = (Boolean) DataManager.getInstance(getContext()).getData("ComeFormChatLog");
            DataManager.getInstance(getContext()).removeData("ComeFormChatLog");
        } else {
            isComeFromChatLog = false;
        }
    }

    /**
     * Tapping the remark row opens the remark page through onRemarkClick, and updateRemarkUI sets
     * its tint. layoutContentView later writes the contact count into the same row's text.
     */
    private void initRemarkSection() {
        if (getContext() == null) {
            return;
        }
        LinearLayout remarkLayout = view.findViewById(R.id.layout_resume_remark);
        ImageView remarkStatus = view.findViewById(R.id.image_resume_remark);
        TextView remarkText = view.findViewById(R.id.tv_resume_remark);

        remarkLayout.setOnClickListener(v -> onRemarkClick());
        updateRemarkUI(remarkStatus, remarkText);
    }

    /**
     * Builds one NoticeSendPost per resume from the resume's own numbers, but with the current
     * page's job name and the inherited eRole. As a side effect it refreshes
     * SENDMAILTAG_RESUMEDATA through checkResumeSendedMailStatus.
     */
    private ArrayList<NoticeSendPost> getMailData(ArrayList<ResumesData> resumesData) {
        ArrayList<NoticeSendPost> noticeSendPosts = new ArrayList<>();
        for (int j = 0; j < resumesData.size(); j++) {
            ResumesData mResumesData = resumesData.get(j);
            NoticePost post = new NoticePost(Integer.toString(mResumesData.getRNo()), mResumesData.getGid(), mResumesData.getRole(),
                    mResumesData.getENo(), searchDetailPost.getEName(), mResumesData.getTNo());
            noticeSendPosts.add(new NoticeSendPost(post, eRole));
        }
        checkResumeSendedMailStatus(resumesData);
        return noticeSendPosts;
    }

    private void apiCheckSendMailStatus(ArrayList<NoticeSendPost> userList, Boolean enterNumber, AppBaseFragment view, ResumeListBaseFragment.SendMailStatusReceiver callback) {
        showProgressView(true);
        new CheckMailReceiver(getBaseActivity(), view,
                userList, (checkMailOutput, systemMsg, apiException) -> {
            dismissProgressView();
            // On success with recipients, an absent or empty per-recipient list leads straight to
            // the send page; otherwise the dialog decides, and its confirmation continues only
            // when enterNumber is true. Success with no recipients shows the dialog with nothing
            // to continue. Any other result shows the error text.
            if (checkMailOutput != null && checkMailOutput.getIsSuccess() == 1) {
                if (!checkMailOutput.getNoticeMailUser().isEmpty()) {
                    if (systemMsg == null || systemMsg.isEmpty()) {
                        saveDataAndGotoSendMailPage(userList, checkMailOutput, callback);
                    } else {
                        showCannotSenderDialog(enterNumber, systemMsg, new ResumeListBaseFragment.OnButtonClickListener() {
                            @Override
                            public void onbuttonClick() {
                                saveDataAndGotoSendMailPage(userList, checkMailOutput, callback);
                            }
                        });
                    }
                } else {
                    showCannotSenderDialog(enterNumber, systemMsg, null);
                }
            } else {
                getBaseActivity().showDialog(getActivity().getString(R.string.dialog_title_tip),
                        apiException,
                        getActivity().getString(R.string.button_confirm), null);
            }
        });
    }

    // Hides the voice call button when either side blocks the service or the account may not call
    private void fetchVoipStatus(View voipView) {
        // Besides setting the button's visibility, the reply fills tNoresponse, which the
        // network-phone option checks later. On failure the error lambda does nothing, so the
        // button keeps the visibility it had.
        Context context = getContext();
        if (context == null) {
            return;
        }
        CallLogUtils.INSTANCE.fetchCallBothStatus(getViewLifecycleOwner(), resumeDetail.getTalentNo(),
                SharedPreferencesManager.getoUserNo(context),
                (talentResponse, userResponse) -> {
                    dismissProgressView();
                    tNoresponse = talentResponse;
                    boolean blocked = talentResponse.getBlockService() || userResponse.getBlockService();
                    boolean canChat = resumeDetail.canChat();
                    SharedPreferencesManager.getCommunicationOption(context);
                    boolean hasPermission = checkVIPandCanRecruitPerm(0);
                    voipView.setVisibility(blocked || !canChat || !hasPermission ? View.GONE : View.VISIBLE);
                    return null;
                },
                e -> null);
    }

    /**
     * Observes the job picker's result. For MESSAGE it retries onMessageClick with the picked job,
     * which now carries a job number. For INTERNET_PHONE it only updates a visible job sheet.
     * After any non-null result it reports the result as handled to the view model.
     */
    private void onActiveEmpSelected(EmpInfo selectedEmp) {
        if (selectedEmp == null) {
            return;
        }
        mSelectedActiveEmp = selectedEmp;
        switch (tempSelectedEnum) {
            case MESSAGE:
                onMessageClick();
                break;
            case INTERNET_PHONE:
                if (jobSheet != null && jobSheet.isVisible()) {
                    jobSheet.updateSelectedJob(selectedEmp);
                }
                break;
            default:
                break;
        }
        jobsViewModel.onResultHandled();
    }

    /**
     * Matches the current search post's job number; showcallPhoneSheet uses it to preselect that
     * job in the sheet.
     */
    private boolean isSameEmp(EmpInfo item) {
        return item.getENo() == searchDetailPost.getENo();
    }

    /**
     * Receives the picked job's details. When allowCallAPP is 0 it shows the same notice as
     * showVoiceCallUnavailableDialog; otherwise it starts the call with the talent's number, name
     * and photo, tied to the picked job.
     */
    private Unit handleLoadEmpResult(EmpInfo anonymous, ResultHttpData response) {
        dismissProgressView();

        if (((LoadEmpDataOutput) response.getRtnData()).getEmpDataOutput().getAllowCallAPP() == 0) {
            ModalDialog dialog = ModalDialog.newInstance("",
                    "此職缺尚未開啟語音通話功能，\n請先至職缺管理的即時通設定中開啟語音通話功能後再撥打。",
                    "",
                    "",
                    "確認",
                    ModalDialog.ButtonType.SECONDARY,
                    ModalDialog.ButtonType.PRIMARY,
                    true,
                    false
            );
            dialog.show(getChildFragmentManager(), "Modal");
        } else {
            LogInfo.d("JobSelection", "確認通話至職缺: " + anonymous.getPosition() + " (" + anonymous.geteRole() + ")");
            String headUrl = resumeDetail.getUploadImg();
            // Photo URLs ending in ?sex=0, ?sex=1 or ?sex=2 are replaced with an empty string, so
            // only other URLs reach the call screen.
            if (headUrl != null && (headUrl.endsWith("?sex=0") || headUrl.endsWith("?sex=1") || headUrl.endsWith("?sex=2"))) {
                headUrl = "";
            }
            callOutVoicePhone(resumeDetail.getTalentNo(),
                    resumeDetail.getName(),
                    headUrl,
                    anonymous
            );
        }
        return null;
    }

    /**
     * Error path of fetchEmpDetail: any failure shows the same notice as a job whose allowCallAPP
     * is 0.
     */
    private Unit showVoiceCallUnavailableDialog(Exception exception) {
        dismissProgressView();
        ModalDialog.newInstance("",
                "此職缺尚未開啟語音通話功能，\n請先至職缺管理的即時通設定中開啟語音通話功能後再撥打。",
                "",
                "",
                "確認",
                ModalDialog.ButtonType.SECONDARY,
                ModalDialog.ButtonType.PRIMARY,
                true,
                false
        ).show(getChildFragmentManager(), "Modal");
        return null;
    }

    /**
     * Confirm callback of the job sheet. A null job, or a job number of 0 or less, shows the
     * no-job tip instead of fetching details. These callbacks return Kotlin's Unit, and null is
     * returned because there is no value to pass back.
     */
    private Unit onEmpInfoSelected(EmpInfo empInfo) {
        if (empInfo != null && empInfo.getENo() > 0) {
            showProgressView(true);
            DetailResumeUtils.INSTANCE.fetchEmpDetail(
                    getViewLifecycleOwner(),
                    requireContext(),
                    empInfo.getENo(),
                    (result) -> handleLoadEmpResult(empInfo, result),
                    this::showVoiceCallUnavailableDialog
            );
        } else {
            showTipDialog("您目前沒有可聯繫的職缺");
        }
        return null;
    }

    /**
     * Cancel in the job sheet reopens the phone-choice sheet, which showcallPhoneSheet dismissed.
     */
    private Unit showPhoneCallingSheetAction() {
        showPhoneCallingSheet();
        return null;
    }

    /**
     * INTERNET_PHONE is set before the picker opens, so onActiveEmpSelected sends the picked job
     * into the job sheet rather than into the message flow.
     */
    private Unit chooseInternetPhoneAndOpenPositions() {
        tempSelectedEnum = CommunicationEnum.INTERNET_PHONE;
        openPositionSelectionDialog();
        return null;
    }

    /**
     * Keeps jobs that appear in the chat-history set and differ from the current post's job. The
     * grouping entries, with job numbers -2 and -1, pass only if those numbers are in empNos.
     * empNos must not be null here.
     */
    private boolean isOtherContactableEmp(EmpInfo empInfo) {
        return empNos.contains(empInfo.getENo()) && empInfo.getENo() != searchDetailPost.getENo();
    }

    /**
     * Receives, in order, the three chat-log replies and the job list from
     * DetailResumeUtils.fetchBothApis. It caches the chat-history job numbers and the job list,
     * then opens the job sheet.
     */
    private Unit handleVoicePhoneData(IMPhoneCallingBottomSheetDialog sheetDialog, ResultHttpData hisTalkResultHttpData,
                                      ResultHttpData cameraResultHttpData, ResultHttpData guestArchiveResultHttpData,
                                      ResultHttpData empListOutputResultHttpData) {
        dismissProgressView();
        ChatLogOutput hisTalk = (ChatLogOutput) hisTalkResultHttpData.getRtnData();
        ChatLogOutput camera = (ChatLogOutput) cameraResultHttpData.getRtnData();
        ChatLogOutput guestArchive = (ChatLogOutput) guestArchiveResultHttpData.getRtnData();
        EmpListOutput empList = (EmpListOutput) empListOutputResultHttpData.getRtnData();

        // Example: replies listing jobs 5 and 7, job 7, and a null reply give {5, 7}. Null replies
        // and null lists add nothing.
        empNos = Stream.of(hisTalk, camera, guestArchive)
                .flatMap(chatLogData -> chatLogData != null && chatLogData.getChatLogList() != null ? chatLogData.getChatLogList().stream() : Stream.empty())
                .map(ChatLogData::getEmpNo)
                .collect(Collectors.toSet());

        // The grouping entries are built as (role, job number, name): one header with job number
        // -2, then five entries with job number -1 and role values 1, 2, 4, 16 and 32, the same
        // set as onGetJobListTaskSuccess. They go into the returned list itself. An empty list
        // gets no entries but is still cached.
        ArrayList<EmpInfo> mPositionInfoList = empList.getEmpLists();
        if (!mPositionInfoList.isEmpty()) {
            List<EmpInfo> privateList = new ArrayList<>();
            privateList.add(new EmpInfo(0, -2, getBaseActivity().getString(R.string.choose_job_type)));
            privateList.add(new EmpInfo(1, -1, getBaseActivity().getString(R.string.text_full_time)));
            privateList.add(new EmpInfo(2, -1, getBaseActivity().getString(R.string.text_part_time)));
            privateList.add(new EmpInfo(4, -1, getBaseActivity().getString(R.string.text_study_work)));
            privateList.add(new EmpInfo(16, -1, getBaseActivity().getString(R.string.text_center_high)));
            privateList.add(new EmpInfo(32, -1, getBaseActivity().getString(R.string.text_start_work)));
            mPositionInfoList.addAll(0, privateList);
        }

        mActivePositionList = mPositionInfoList;
        showcallPhoneSheet(sheetDialog);
        return null;
    }

    /**
     * Shows up to five links, with a toggle when there are more. Example: 8 links show the first 5
     * and the button; one tap shows all 8 and flips the text and arrow; a second tap restores the
     * first 5. The toggle refills lsAddFileLink, the list given to the adapter, then re-measures
     * the list and notifies the adapter.
     */
    private void layoutAttachmentLinkListView() {
        if (resumeDetail == null) return;
        TextView title = view.findViewById(R.id.title_attachmentlink);
        RelativeLayout layout = view.findViewById(R.id.layout_attachmentlink);
        ArrayList<AddFileInfo> lsAddFileLink = new ArrayList<>();

        View btn = view.findViewById(R.id.layout_attachmentlink_listbtn);
        final TextView tv_addFileLinkListViewadSshowMoreTextView = view.findViewById(R.id.tv_attachmentlink_listexpend_btn);
        final ImageView iv_addFileLinkListViewadSshowMoreTextView = view.findViewById(R.id.iv_attachmentlink_listexpend);
        btn.setVisibility(View.GONE);

        if (resumeDetail.getLsAddFileLink() != null) {
            if (resumeDetail.getLsAddFileLink().size() <= 5) {
                lsAddFileLink.addAll(resumeDetail.getLsAddFileLink());
                btn.setVisibility(View.GONE);
            } else {
                for (int i = 0; i < 5; i++) {
                    lsAddFileLink.add(resumeDetail.getLsAddFileLink().get(i));
                }
                btn.setVisibility(View.VISIBLE);
            }
        }
        if (lsAddFileLink.isEmpty()) {
            title.setVisibility(View.GONE);
            layout.setVisibility(View.GONE);
        } else {
            title.setVisibility(View.VISIBLE);
            layout.setVisibility(View.VISIBLE);
        }
        CustomListDetailAddFile adapter = new CustomListDetailAddFile(getBaseActivity(), getBaseActivity(), lsAddFileLink);
        // Type 1 is set only on the link adapter; the file adapter in layoutAttachmentListView
        // keeps its default type.
        adapter.setType(1);
        ListView AddFilelv = view.findViewById(R.id.activityDetail_attachmentlinkListView);
        AddFilelv.setAdapter(adapter);
        Utils.setListViewHeightBasedOnChildren(AddFilelv);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (adapter != null) {
                    if (addFileLinkShowAllStatus) {
                        addFileLinkShowAllStatus = false;
                        tv_addFileLinkListViewadSshowMoreTextView.setText(getBaseActivity().getString(R.string.show_on_more));
                        iv_addFileLinkListViewadSshowMoreTextView.setImageResource(R.drawable.arrow_down);

                        lsAddFileLink.clear();
                        for (int i = 0; i < 5; i++) {
                            lsAddFileLink.add(resumeDetail.getLsAddFileLink().get(i));
                        }
                    } else {
                        addFileLinkShowAllStatus = true;
                        tv_addFileLinkListViewadSshowMoreTextView.setText(getBaseActivity().getString(R.string.show_off));
                        iv_addFileLinkListViewadSshowMoreTextView.setImageResource(R.drawable.arrow_up);

                        lsAddFileLink.clear();
                        lsAddFileLink.addAll(resumeDetail.getLsAddFileLink());
                    }
                    Utils.setListViewHeightBasedOnChildren(AddFilelv);
                    adapter.notifyDataSetChanged();
                }
            }
        });
        checkfileandLinkHasData();
    }

    /**
     * Same five-item rule and toggle as the link list, for file attachments. The toggle button is
     * hidden only in the five-or-fewer branch, so with a null file list it keeps its inflated
     * visibility.
     */
    private void layoutAttachmentListView() {
        if (resumeDetail == null) return;
        TextView title = view.findViewById(R.id.title_attachment);
        RelativeLayout layout = view.findViewById(R.id.layout_attachmentfile);
        ArrayList<AddFileInfo> lsAddFile = new ArrayList<>();
        View btn = view.findViewById(R.id.layout_attachmentfile_listbtn);
        final TextView tv_addFileListViewadShowMoreTextView = view.findViewById(R.id.tv_attachmentfile_listexpend_btn);
        final ImageView iv_addFileListViewadShowMoreTextView = view.findViewById(R.id.iv_attachmentfile_listexpend);
        if (resumeDetail.getAddFileList() != null) {
            if (resumeDetail.getAddFileList().size() <= 5) {
                lsAddFile.addAll(resumeDetail.getAddFileList());
                btn.setVisibility(View.GONE);
            } else {
                for (int i = 0; i < 5; i++) {
                    lsAddFile.add(resumeDetail.getAddFileList().get(i));
                }
                btn.setVisibility(View.VISIBLE);
            }
        }
        if (lsAddFile.isEmpty()) {
            title.setVisibility(View.GONE);
            layout.setVisibility(View.GONE);
        } else {
            title.setVisibility(View.VISIBLE);
            layout.setVisibility(View.VISIBLE);
        }

        CustomListDetailAddFile adapter = new CustomListDetailAddFile(getBaseActivity(), getBaseActivity(), lsAddFile);
        ListView AddFilelv = view.findViewById(R.id.activityDetail_attachmentListView);
        AddFilelv.setAdapter(adapter);
        Utils.setListViewHeightBasedOnChildren(AddFilelv);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (adapter != null) {
                    if (addFileShowAllStatus) {
                        addFileShowAllStatus = false;
                        tv_addFileListViewadShowMoreTextView.setText(getBaseActivity().getString(R.string.show_on_more));
                        iv_addFileListViewadShowMoreTextView.setImageResource(R.drawable.arrow_down);

                        lsAddFile.clear();
                        for (int i = 0; i < 5; i++) {
                            lsAddFile.add(resumeDetail.getAddFileList().get(i));
                        }
                    } else {
                        addFileShowAllStatus = true;
                        tv_addFileListViewadShowMoreTextView.setText(getBaseActivity().getString(R.string.show_off));
                        iv_addFileListViewadShowMoreTextView.setImageResource(R.drawable.arrow_up);

                        lsAddFile.clear();
                        lsAddFile.addAll(resumeDetail.getAddFileList());
                    }
                    Utils.setListViewHeightBasedOnChildren(AddFilelv);
                    adapter.notifyDataSetChanged();
                }
            }
        });
        checkfileandLinkHasData();
    }

    /**
     * Shows the main and the foreign-language autobiography, each cut to 10 lines with a toggle
     * when longer. It sets autobiographyisShow, which decides the section title, tab 4 and the
     * scroll listener's tab 4 branch, so it must run before layoutContentView rebuilds the tabs.
     */
    private void layoutAutobiography() {
        if (resumeDetail == null) return;
        View btn = view.findViewById(R.id.layout_chineseautobiography_listbtn);
        final TextView tv_autobiographyShowMoreTextView = view.findViewById(R.id.tv_chineseautobiography_listexpend_btn);
        final ImageView iv_autobiographyShowMoreTextView = view.findViewById(R.id.iv_chineseautobiography_listexpend);
        View btnEN = view.findViewById(R.id.layout_languageautobiography_listbtn);
        final TextView tv_autobiographyENShowMoreTextView = view.findViewById(R.id.tv_languageautobiography_listexpend_btn);
        final ImageView iv_autobiographyENShowMoreTextView = view.findViewById(R.id.iv_languageautobiography_listexpend);

        //自我介紹標題
        RelativeLayout title_autobiography = view.findViewById(R.id.title_autobiography);
        RelativeLayout layout_autobiography = view.findViewById(R.id.layout_autobiography_content);
        final TextView tsMemoirTextView = view.findViewById(R.id.activityDetail_autobiographyTextView);
        TextView chineseAutobiography = view.findViewById(R.id.chinese_autobiography);
        RelativeLayout layout_autobiographyEN = view.findViewById(R.id.layout_languageautobiography);
        final TextView tsMemoirENGTextView = view.findViewById(R.id.activityDetail_autobiographyLanguageTextView);
        TextView languageAutobiography = view.findViewById(R.id.language_autobiography);

        //自傳
        autobiographyisShow = false;
        // An empty memoir still gets the no-autobiography text, but its block is hidden just
        // below.
        setupTextView(tsMemoirTextView, resumeDetail.getMemoir(), "\n " + getBaseActivity().getString(R.string.no_resume2) + "\n");
        if (resumeDetail.getMemoir() != null && !resumeDetail.getMemoir().isEmpty()) {
            autobiographyisShow = true;
            layout_autobiography.setVisibility(View.VISIBLE);
            chineseAutobiography.setVisibility(View.VISIBLE);

            tsMemoirTextView.post(new Runnable() {
                public void run() {
                    //必須要寫在post裡才能取得lines數
                    btn.setVisibility(View.GONE);
                    // Example: a 14-line text is cut to 10 lines and the toggle appears; a text of
                    // exactly 10 lines keeps the toggle hidden.
                    if (tsMemoirTextView.getLineCount() <= 10) {
                        return;
                    } else {
                        tsMemoirTextView.setMaxLines(10);
                        btn.setVisibility(View.VISIBLE);
                    }
                }
            });
        } else {
            layout_autobiography.setVisibility(View.GONE);
            chineseAutobiography.setVisibility(View.GONE);
        }

        //外文自傳
        setupTextView(tsMemoirENGTextView, resumeDetail.getMemoirEn());
        btnEN.setVisibility(View.GONE);
        if (resumeDetail.getMemoirEn() != null && !resumeDetail.getMemoirEn().isEmpty()) {
            autobiographyisShow = true;
            layout_autobiographyEN.setVisibility(View.VISIBLE);
            languageAutobiography.setVisibility(View.VISIBLE);

            tsMemoirENGTextView.post(new Runnable() {
                public void run() {
                    //必須要寫在post裡才能取得lines數
                    if (tsMemoirENGTextView.getLineCount() <= 10) {
                        btnEN.setVisibility(View.GONE);
                        return;
                    } else {
                        tsMemoirENGTextView.setMaxLines(10);
                        btnEN.setVisibility(View.VISIBLE);
                    }
                }
            });
        } else {
            layout_autobiographyEN.setVisibility(View.GONE);
            languageAutobiography.setVisibility(View.GONE);
        }

        if (autobiographyisShow) {
            layoutTitleAutobiography.setVisibility(View.VISIBLE);
            title_autobiography.setVisibility(View.VISIBLE);
        } else {
            layoutTitleAutobiography.setVisibility(View.GONE);
            title_autobiography.setVisibility(View.GONE);
        }

        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Expanding uses setMaxLines(10000) as a practical no-limit and makes the text
                // selectable; collapsing returns to 10 lines and turns selection off.
                if (autobiographyShowAllStatus) {
                    autobiographyShowAllStatus = false;
                    tv_autobiographyShowMoreTextView.setText(getBaseActivity().getString(R.string.show_on_more));
                    iv_autobiographyShowMoreTextView.setImageResource(R.drawable.arrow_down);
                    tsMemoirTextView.setMaxLines(10);
                    tsMemoirTextView.setTextIsSelectable(false);
                } else {
                    autobiographyShowAllStatus = true;
                    tv_autobiographyShowMoreTextView.setText(getBaseActivity().getString(R.string.show_off));
                    iv_autobiographyShowMoreTextView.setImageResource(R.drawable.arrow_up);
                    tsMemoirTextView.setMaxLines(10000);
                    tsMemoirTextView.setTextIsSelectable(true);
                }
            }
        });

        btnEN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (autobiographyENShowAllStatus) {
                    autobiographyENShowAllStatus = false;
                    tv_autobiographyENShowMoreTextView.setText(getBaseActivity().getString(R.string.show_on_more));
                    iv_autobiographyENShowMoreTextView.setImageResource(R.drawable.arrow_down);
                    tsMemoirENGTextView.setMaxLines(10);
                    tsMemoirENGTextView.setTextIsSelectable(false);
                } else {
                    autobiographyENShowAllStatus = true;
                    tv_autobiographyENShowMoreTextView.setText(getBaseActivity().getString(R.string.show_off));
                    iv_autobiographyENShowMoreTextView.setImageResource(R.drawable.arrow_up);
                    tsMemoirENGTextView.setMaxLines(10000);
                    tsMemoirENGTextView.setTextIsSelectable(true);
                }
            }
        });
    }

    /**
     * Order: initRemarkSection first, then the button handlers, then setupBottomFunction, which
     * sets visibility and starts the asynchronous voice-status check.
     */
    private void layoutBottomFunctionBar() {
        if (getContext() == null) return;
        initRemarkSection();
        LinearLayout bottomFunctionLayout = view.findViewById(R.id.activityDetail_bottomFunctionLayout);
        View contactLayout = view.findViewById(R.id.layout_contact);
        View callLayout = view.findViewById(R.id.layout_call);
        View mailLayout = view.findViewById(R.id.layout_mail);
        initBottomButtons(contactLayout, callLayout, mailLayout);
        setupBottomFunction(bottomFunctionLayout, contactLayout, callLayout);
    }

    /**
     * Shows extra experience as one row per CRLF-separated line, and hides the title, divider and
     * list when there is none.
     */
    private void layoutCommunity() {
        if (resumeDetail != null) {
            ListView communityTextView = view.findViewById(R.id.activityDetail_communityTextView);
            TextView title = view.findViewById(R.id.title_community);
            View divider_community = view.findViewById(R.id.divider_community);
            RelativeLayout layout = view.findViewById(R.id.activityDetail_communityLayout);

            if (resumeDetail.getExtraExp() == null || resumeDetail.getExtraExp().isEmpty()) {
                title.setVisibility(View.GONE);
                layout.setVisibility(View.GONE);
                divider_community.setVisibility(View.GONE);
            } else {
                title.setVisibility(View.VISIBLE);
                layout.setVisibility(View.VISIBLE);
                divider_community.setVisibility(View.VISIBLE);
            }

            if (resumeDetail.getExtraExp() != null && !resumeDetail.getExtraExp().isEmpty()) {
                // Example: "A / B：C" becomes "A-B：C" after the first replace and "A-BC" after the
                // full-width colon is removed.
                String community = resumeDetail.getExtraExp().replace(" / ", "-").replace("：", "");

                listShowTransformation(community, communityTextView);
            }
        }
    }

    /**
     * 聯絡資訊區塊Layout
     */
    @SuppressLint("SetTextI18n")
    private void layoutContactInformation() {
        // Fills the contact rows. Whether phone numbers look plain and whether the email is
        // clickable depend on needAlartDeliver and on whether a value contains the verify-message
        // text.
        if (resumeDetail == null) {
            return;
        }
        TextView resumeNumberTextView = (TextView) view.findViewById(R.id.activityDetail_resumeNumberTextView);
        TextView cellphoneTextView = (TextView) view.findViewById(R.id.activityDetail_cellphoneTextView);

        TextView telHomeTextView = (TextView) view.findViewById(R.id.activityDetail_telhomeTextView);
        TextView contactNumber = (TextView) view.findViewById(R.id.phone_divider);

        TextView contactTimeTextView = (TextView) view.findViewById(R.id.activityDetail_contactTimeTextView);
        TextView emailTextView = (TextView) view.findViewById(R.id.activityDetail_emailTextView);
        TextView contactAddressTextView = (TextView) view.findViewById(R.id.activityDetail_contactAddressTextView);
        TextView otherTextView = (TextView) view.findViewById(R.id.activityDetail_otherContactTextView);
        try {
            // needAlartDeliver is 0 when showFeature is 1 or the account fails
            // checkVIPandCanRecruitPerm(2), and 1 otherwise. With 0, both phone numbers are shown
            // in plain grey and the email gets no click handler.
            int needAlartDeliver;
            // 2: 招募中
            needAlartDeliver = (showFeature == 1 || !checkVIPandCanRecruitPerm(2)) ? 0 : 1;
            // A talent number of 0 shows the please-login text instead of a number.
            setupTextView(resumeNumberTextView, resumeDetail.getTalentNo() != 0 ? resumeDetail.getTalentNo() + "" : getBaseActivity().getString(R.string.dialog_please_login));

            setupTextView(
                    cellphoneTextView, resumeDetail.getMobile()
            );

            //聯絡方式行動電話如果為空值不顯示
            if (resumeDetail.getMobile().isEmpty()) {
                cellphoneTextView.setVisibility(View.GONE);
                contactNumber.setVisibility(View.GONE);
            } else {
                cellphoneTextView.setVisibility(View.VISIBLE);
                // A number containing the verify-message text is also kept grey; only when
                // needAlartDeliver is 1 and that text is absent does TextUtil.stripUnderlines run
                // on it.
                if (needAlartDeliver == 0 || resumeDetail.getMobile().contains(getString(R.string.job_need_verify_msg))) {
                    cellphoneTextView.setTextColor(ContextCompat.getColor(getBaseActivity(), R.color.Grey_900_Primary));
                } else {
                    TextUtil.instance(getContext()).stripUnderlines(cellphoneTextView);
                }

            }

            setupTextView(
                    telHomeTextView, resumeDetail.getTelHome()
            );
            //行動電話與市話都有時才顯示分隔線
            if (resumeDetail.getTelHome().isEmpty()) {
                telHomeTextView.setVisibility(View.GONE);
                contactNumber.setVisibility(View.GONE);
            } else {
                // The separator between the numbers shows only when both exist: the mobile step
                // hides it when the mobile is empty, and this branch shows it only when the mobile
                // is non-empty.
                if (!resumeDetail.getMobile().isEmpty()) {
                    contactNumber.setVisibility(View.VISIBLE);
                }
                telHomeTextView.setVisibility(View.VISIBLE);
                if (needAlartDeliver == 0 || resumeDetail.getTelHome().contains(getString(R.string.job_need_verify_msg))) {
                    telHomeTextView.setTextColor(ContextCompat.getColor(getBaseActivity(), R.color.Grey_900_Primary));
                } else {
                    TextUtil.instance(getContext()).stripUnderlines(telHomeTextView);
                }

            }

            setupTextView(
                    contactTimeTextView, resumeDetail.getTimeCall()
            );

            setupTextView(
                    emailTextView, resumeDetail.getEmail()
            );

            // The email row gets the same handler as the bottom mail button, and the primary
            // color, under the same condition that leaves the phone numbers out of plain grey.
            if (needAlartDeliver != 0 && !resumeDetail.getEmail().contains(getString(R.string.job_need_verify_msg))) {
                emailTextView.setOnClickListener(onSendMailClickListener);
                emailTextView.setTextColor(getResources().getColor(R.color.primary));
            }

            setupTextView(
                    contactAddressTextView, resumeDetail.getAddress()
            );

            LinearLayout contactOtherInformation = (LinearLayout) view.findViewById(R.id.layout_othercontact);
            if (resumeDetail.getOtherContactInfo().isEmpty()) {
                contactOtherInformation.setVisibility(View.GONE);
            } else {
                contactOtherInformation.setVisibility(View.VISIBLE);
                setupTextView(
                        otherTextView, resumeDetail.getOtherContactInfo()
                );
            }
        } catch (Exception e) {
            // An exception ends the filling of this section, so rows after the failing one keep
            // their previous content.
            e.getStackTrace();
        }

    }

    /**
     * 整體畫面 Layout
     */
    private void layoutContentView() {
        // Runs from setupViewComponent after a layout pass. The section builders come first
        // because the tab rebuild below reads autobiographyisShow, set by layoutAutobiography. The
        // remark count is written into the row that initRemarkSection prepared; for example, a
        // count of 3 shows the member-remark text followed by (3).
        titleTextSet();
        layoutEducationListView();
        layoutWorkExperienceListView();
        layoutAttachmentListView();
        layoutAttachmentLinkListView();
        layoutRecommendedPersonListView();
        layoutTopBaseInformation();
        layoutContactInformation();
        layoutJobConditions();
        layoutCommunity();
        layoutLanguageSkill();
        layoutSkill();
        layoutPersonalStudyListView();
        layoutAutobiography();
        layoutBottomFunctionBar();

        //有聯絡紀錄時，備註標題顯示筆數
        if (resumeDetail != null && resumeDetail.getContactCount() != null
                && resumeDetail.getContactCount() > 0) {
            ((TextView) view.findViewById(R.id.tv_resume_remark)).setText(
                    getBaseActivity().getString(R.string.member_remark) + "(" + resumeDetail.getContactCount() + ")");
        }

        //重建分頁，tag 為分頁代號
        detailTabs.removeAllTabs();
        // Tabs 1 and 2 are always present, while 3 and 4 depend on their flags. Clearing first
        // matters because this method runs again when the user-authority reply registers the
        // layout listener a second time.
        detailTabs.addTab(detailTabs.newTab()
                .setText(getBaseActivity().getString(R.string.detail_text_view_8))
                .setTag(1));
        detailTabs.addTab(detailTabs.newTab()
                .setText(getBaseActivity().getString(R.string.detail_text_view_6))
                .setTag(2));
        if (basedataisShow) {
            detailTabs.addTab(detailTabs.newTab()
                    .setText(getBaseActivity().getString(R.string.detail_text_view_3))
                    .setTag(3));
        }
        if (autobiographyisShow) {
            detailTabs.addTab(detailTabs.newTab()
                    .setText(getBaseActivity().getString(R.string.tabs_autobiography))
                    .setTag(4));
        }
        detailTabs.addOnTabSelectedListener(onTabSelectedListener);
    }

    /**
     * 求職條件區塊 Layout
     */
    private void layoutJobConditions() {
        if (resumeDetail == null) {
            return;
        }
        // Optional rows (dispatch, training, rdss and job description) are shown only when their
        // text is non-empty, but the text is set either way. The other rows show their text or
        // blank.
        TextView authorIdealTitle = (TextView) view.findViewById(R.id.activityDetail_idealTitleTextView);
        LinearLayout authorDispatchLayout = (LinearLayout) view.findViewById(R.id.layout_dispatch);
        TextView authorDispatchTitle = (TextView) view.findViewById(R.id.activityDetail_dispatchTitleTextView);
        LinearLayout authorTrainingLayout = (LinearLayout) view.findViewById(R.id.layout_training);
        TextView authorTrainingTitle = (TextView) view.findViewById(R.id.activityDetail_trainingTitleTextView);

        LinearLayout authorRdssLayout = (LinearLayout) view.findViewById(R.id.layout_rdss);
        TextView authorRdssTitle = (TextView) view.findViewById(R.id.activityDetail_rdssTitleTextView);

        //理想產業
        TextView authorIdealIndustry = (TextView) view.findViewById(R.id.activityDetail_idealIndustryTextView);
        //應徵類別
        TextView authorApplicantCategory = (TextView) view.findViewById(R.id.activityDetail_applicantCategoryTextView);
        TextView authorExpectedSalary = (TextView) view.findViewById(R.id.activityDetail_expectedSalaryTextView);
        //工作內容條
        LinearLayout authorJobDesLayout = (LinearLayout) view.findViewById(R.id.layout_jobDes);
        TextView authorJobDescription = (TextView) view.findViewById(R.id.activityDetail_jobDescriptionTextView);
        TextView authorPlaceOfWork = (TextView) view.findViewById(R.id.activityDetail_placeOfWorkTextView);
        TextView authorDateOfAvailability = (TextView) view.findViewById(R.id.activityDetail_dateOfAvailabilityTextView);
        TextView authorInterviewType = (TextView) view.findViewById(R.id.activityDetail_interviewtype);
        TextView authorWorkingHours = (TextView) view.findViewById(R.id.activityDetail_workingHoursTextView);
        TextView authorHolidaySystem = (TextView) view.findViewById(R.id.activityDetail_holidaySystemTextView);
        LinearLayout authorVacation = (LinearLayout) view.findViewById(R.id.layout_vacation);

        //理想職稱判斷空值性
        setupTextView(authorIdealTitle, resumeDetail.getPosition0() != null && !resumeDetail.getPosition0().isEmpty() ? resumeDetail.getPosition0() : "");

        //有資料才顯示該列
        if ((resumeDetail.getTsDispatch() != null) && !resumeDetail.getTsDispatch().isEmpty()) {
            authorDispatchLayout.setVisibility(View.VISIBLE);
        } else {
            authorDispatchLayout.setVisibility(View.GONE);
        }
        setupTextView(authorDispatchTitle, resumeDetail.getTsDispatch());

        if ((resumeDetail.getTsTraining() != null) && !resumeDetail.getTsTraining().isEmpty()) {
            authorTrainingLayout.setVisibility(View.VISIBLE);
        } else {
            authorTrainingLayout.setVisibility(View.GONE);
        }
        setupTextView(authorTrainingTitle, resumeDetail.getTsTraining());

        if ((resumeDetail.getRdss() != null) && !resumeDetail.getRdss().isEmpty()) {
            authorRdssLayout.setVisibility(View.VISIBLE);
        } else {
            authorRdssLayout.setVisibility(View.GONE);
        }
        setupTextView(authorRdssTitle, resumeDetail.getRdss());

        //理想產業
        setupTextView(authorIdealIndustry, resumeDetail.getTradeStr());

        //應徵類別
        setupTextView(authorApplicantCategory, resumeDetail.getDutyStr());
        //期望待遇
        setupTextView(authorExpectedSalary, resumeDetail.getSalary());

        if (resumeDetail.getPositionDes() != null && !resumeDetail.getPositionDes().isEmpty()) {
            authorJobDesLayout.setVisibility(View.VISIBLE);
        } else {
            authorJobDesLayout.setVisibility(View.GONE);
        }
        setupTextView(authorJobDescription, resumeDetail.getPositionDes());

        // The job description is made selectable so its text can be copied.
        authorJobDescription.setTextIsSelectable(true);
        setupTextView(authorPlaceOfWork, resumeDetail.getCityStr());
        setupTextView(authorDateOfAvailability, resumeDetail.getExpire());
        setupTextView(authorInterviewType, resumeDetail.getTsRemoteInterView());
        setupTextView(authorWorkingHours, resumeDetail.getWorkTime());
        // The vacation row is hidden when its text is empty. Otherwise only the text is set, and
        // the row keeps its current visibility.
        setupTextViewWithLayout(authorHolidaySystem, authorVacation, resumeDetail.getVacation());

    }

    /**
     * 語言/方言/語能力條
     */
    private void layoutLanguageSkill() {
        // Shows languages and dialects as rows. The whole section is visible when either string is
        // non-empty, and the dialect sub-block only when dialects exist.
        if (resumeDetail == null) {
            return;
        }
//      取得個人基本資料-語言能力
        LinearLayout layout_language_title_list = (LinearLayout) view.findViewById(R.id.layout_language_title_list);
        TextView title_language = (TextView) view.findViewById(R.id.title_language);
        LinearLayout layout_language = (LinearLayout) view.findViewById(R.id.layout_language);
        ListView languageSkillsTextView = (ListView) view.findViewById(R.id.activityDetail_languageSkillsTextView);
        View layout_dialectskill = view.findViewById(R.id.layout_dialectskill);
        ListView dialectSkillsTextView = (ListView) view.findViewById(R.id.activityDetail_dialectSkillsTextView);
        ArrayList<ResumeInformationData> resumeLanguageList = new ArrayList<>();
        ArrayList<ResumeInformationData> resumeDialectList = new ArrayList<>();

        boolean isFill = false;
        //有資料才需要顯示
        if ((resumeDetail.getLang0Str() != null) && !resumeDetail.getLang0Str().isEmpty()) {
            isFill = true;
            // Example: "English (Listening｜Speaking);Japanese (Reading)" becomes the rows
            // "English：\nListening、Speaking" and "Japanese：\nReading", one row per ";"-separated
            // part.
            String languageSkill = resumeDetail.getLang0Str().replace(" (", "：\n").replace("｜", "、").replace(")", "");
            String[] strings_lang = languageSkill.split(";");
            if ((strings_lang.length > 0) && (!strings_lang[0].isEmpty())) {
                for (int loop = 0; loop < strings_lang.length; loop++) {
                    ResumeInformationData resumeInformation0 = new ResumeInformationData();
                    resumeInformation0.setTitle(strings_lang[loop]);
                    resumeLanguageList.add(resumeInformation0);
                }
            }
        }
        // The adapter is set even for an empty list, so rows from an earlier build are replaced.
        itemEnterList(resumeLanguageList, languageSkillsTextView);

        if ((resumeDetail.getLang1Str() != null) && !resumeDetail.getLang1Str().isEmpty()) {
            isFill = true;
            layout_dialectskill.setVisibility(View.VISIBLE);
            // Same transformation as languages but without the line break, so "X (Y)" becomes the
            // single line "X：Y".
            String dialectSkill = resumeDetail.getLang1Str()
                    .replace(" (", "：")
                    .replace("｜", "、")
                    .replace(")", "");
            String[] strings_lang = dialectSkill.split(";");
            if ((strings_lang.length > 0) && (!strings_lang[0].isEmpty())) {
                for (int loop = 0; loop < strings_lang.length; loop++) {
                    ResumeInformationData resumeInformation1 = new ResumeInformationData();
                    resumeInformation1.setTitle(strings_lang[loop]);
                    resumeDialectList.add(resumeInformation1);
                }
            }
        } else {
            layout_dialectskill.setVisibility(View.GONE);
        }
        itemEnterList(resumeDialectList, dialectSkillsTextView);

        if (isFill) {
            layout_language_title_list.setVisibility(View.VISIBLE);
            title_language.setVisibility(View.VISIBLE);
            layout_language.setVisibility(View.VISIBLE);
        } else {
            layout_language_title_list.setVisibility(View.GONE);
            title_language.setVisibility(View.GONE);
            layout_language.setVisibility(View.GONE);
        }

    }

    /**
     * 個人學習課程展開列表
     */
    private void layoutPersonalStudyListView() {
        // Shows personal study courses, the first two at once, with a toggle for the rest. The
        // section is hidden when the training list is null or empty.
        if (resumeDetail == null) {
            return;
        }
        View personalstudy = (ConstraintLayout) view.findViewById(R.id.layout_personalstudy);
        View personalstudy_list = view.findViewById(R.id.layout_personalstudy_listbtn);
        TextView personalstudy_btn = (TextView) view.findViewById(R.id.tv_personalstudy_listexpend_btn);
        ImageView personalstudy_btn_iv = (ImageView) view.findViewById(R.id.iv_personalstudy_listexpend);
        ArrayList<TrainingItem> personalStudyList = new ArrayList<>();

        if (resumeDetail.getTraining() != null) {
            //如果課程筆數小於等於2 更多按鈕不顯示
            if (resumeDetail.getTraining().size() <= 2) {
                personalStudyList.addAll(resumeDetail.getTraining());
                personalstudy_list.setVisibility(View.GONE);
            } else { //資料大於2筆才顯示看更多 預設只秀兩筆
                for (int i = 0; i < 2; i++) {
                    personalStudyList.add(resumeDetail.getTraining().get(i));
                }
                personalstudy_list.setVisibility(View.VISIBLE);
            }
        }

        ListView personalStudyListView = (ListView) view.findViewById(R.id.activityDetail_personalstudyListView);

        // The adapter gets a callback that re-measures the ListView. Because the list is sized to
        // its content, a row change made by the adapter needs that re-measure to stay fully
        // visible.
        CustomListDetailPersonalStudyAdapter customListDetailPersonalStudyAdapter = new CustomListDetailPersonalStudyAdapter(getBaseActivity(), this, getBaseActivity(), personalStudyList, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 設定 ListView高度
                Utils.setListViewHeightBasedOnChildren(personalStudyListView);
            }
        });
        personalstudy.setVisibility(View.GONE);
        personalStudyisShow = false;

        if (resumeDetail.getTraining() != null &&
                !resumeDetail.getTraining().isEmpty()) {
            personalStudyisShow = true;
            personalstudy.setVisibility(View.VISIBLE);
        } else {
            personalstudy.setVisibility(View.GONE);
        }
        if (personalStudyList.isEmpty()) {
            personalStudyListView.setVisibility(View.GONE);
        } else {
            personalStudyisShow = true;
            personalStudyListView.setAdapter(customListDetailPersonalStudyAdapter);
            Utils.setListViewHeightBasedOnChildren(personalStudyListView);
            personalStudyListView.setDividerHeight(0);
        }
        //個人學習課程透過setOnClickListener關聯， 更新ui

        personalstudy_list.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (customListDetailPersonalStudyAdapter != null) {
                    if (persoanlStudyShowAllStatus) {
                        // 目前狀態為已顯示全部
                        persoanlStudyShowAllStatus = false;
                        personalstudy_btn.setText(getBaseActivity().getString(R.string.show_on_more));
                        personalstudy_btn_iv.setImageResource(R.drawable.arrow_down);
                        // 清除資料
                        personalStudyList.clear();
                        // 將項目塞入至 adapter 資料集
                        for (int i = 0; i < 2; i++) {
                            personalStudyList.add(resumeDetail.getTraining().get(i));
                        }
                    } else {
                        // 目前狀態為尚未顯示全部
                        persoanlStudyShowAllStatus = true;
                        personalstudy_btn.setText(getBaseActivity().getString(R.string.show_off));
                        personalstudy_btn_iv.setImageResource(R.drawable.arrow_up);
                        // 清除資料
                        personalStudyList.clear();
                        // 將項目塞入至 adapter 資料集
                        personalStudyList.addAll(resumeDetail.getTraining());
                    }
                    // 設定 ListView高度
                    Utils.setListViewHeightBasedOnChildren(personalStudyListView);
                    // 重畫 ListView內容
                    customListDetailPersonalStudyAdapter.notifyDataSetChanged();
                }
            }

        });
        // At this point personalStudyisShow is true exactly when the training list is non-empty,
        // since personalStudyList is filled only from that list.
        if (personalStudyisShow) {
            personalstudy.setVisibility(View.VISIBLE);
        } else {
            personalstudy.setVisibility(View.GONE);
        }

    }

    /**
     * 學歷展開列表
     */
    private void layoutEducationListView() {
        // Shows education, merging double-major entries into the entry before them and showing two
        // rows with a toggle for the rest.
        if (resumeDetail == null) {
            return;
        }
        try {
            View school = view.findViewById(R.id.layout_education_listbtn);
            TextView school_btn = (TextView) view.findViewById(R.id.tv_education_listexpend_btn);
            ImageView school_btn_iv = (ImageView) view.findViewById(R.id.iv_education_listexpend);
            ArrayList<GradeInfo> gradeList = new ArrayList<>();
            ArrayList<GradeInfo> presetGradeList = new ArrayList<>();

            if (resumeDetail.getGradeList() != null) {
                // Example: entries A, B and C, where B's update text contains the double-major
                // text, become A (with B's major added after a line break) and C. That is two
                // entries, so no toggle is shown. A double-major entry with nothing before it is
                // dropped.
                for (int index = 0; index < resumeDetail.getGradeList().size(); index++) {
                    GradeInfo thisInfo = resumeDetail.getGradeList().get(index);
                    String thisUpDate = thisInfo.getUpDate();
                    //如是雙主修 將其資料與前一項目整合
                    if (thisUpDate.contains(getBaseActivity().getString(R.string.double_major))) {
                        if (!presetGradeList.isEmpty()) {
                            GradeInfo infoDTO = presetGradeList.get(presetGradeList.size() - 1);
                            String thisMajorDes = infoDTO.getMajorDes();
                            String thisDobleMajorDes = thisInfo.getMajorDes();
                            infoDTO.setMajorDes(thisMajorDes + "\n" + thisDobleMajorDes);
                        }
                    } else {
                        presetGradeList.add(thisInfo);
                    }
                }
            }
            // An empty result gets one placeholder from GradeInfo.getEmptyInfo, so the list always
            // has at least one row.
            if (presetGradeList.isEmpty()) {
                presetGradeList.add(GradeInfo.getEmptyInfo(getBaseActivity()));
            }
            //如果學歷筆數小於等於2 更多按鈕不顯示
            if (presetGradeList.size() <= 2) {
                gradeList.addAll(presetGradeList);
                school.setVisibility(View.GONE);
            } else { //資料大於2筆才顯示看更多 預設只秀兩筆
                // With three or more entries, only the first two show until the toggle is tapped;
                // the toggle switches between those two and all of presetGradeList.
                for (int i = 0; i < 2; i++) {
                    gradeList.add(presetGradeList.get(i));
                }
                school.setVisibility(View.VISIBLE);
            }
            //鑲嵌資料並更新
            CustomListDetailGrade arrayAdapter = new CustomListDetailGrade(getBaseActivity(), getBaseActivity(), gradeList);
            ListView educationListView = (ListView) view.findViewById(R.id.activityDetail_educationListView);
            educationListView.setAdapter(arrayAdapter);
            educationListView.setDividerHeight(0);
            Utils.setListViewHeightBasedOnChildren(educationListView);
            //學歷透過setOnClickListener關聯， 更新ui
            school.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (arrayAdapter != null) {
                        if (schoolShowAllStatus) {
                            //目前狀態為已顯示全部
                            schoolShowAllStatus = false;
                            school_btn.setText(getBaseActivity().getString(R.string.show_on_more));
                            school_btn_iv.setImageResource(R.drawable.arrow_down);
                            //清除資料
                            gradeList.clear();
                            //將項目塞入至 adapter 資料集
                            for (int i = 0; i < 2; i++) {
                                gradeList.add(presetGradeList.get(i));
                            }
                        } else {
                            //目前狀態為尚未顯示全部
                            schoolShowAllStatus = true;
                            school_btn.setText(getBaseActivity().getString(R.string.show_off));
                            school_btn_iv.setImageResource(R.drawable.arrow_up);
                            //清除資料
                            gradeList.clear();
                            //將項目塞入至 adapter 資料集
                            gradeList.addAll(presetGradeList);
                        }
                        // 設定 ListView高度
                        Utils.setListViewHeightBasedOnChildren(educationListView);
                        // 重畫 ListView內容
                        arrayAdapter.notifyDataSetChanged();
                    }
                }
            });
        } catch (Exception e) {
            e.getStackTrace();
        }
    }
    /**
     * A null propose list is treated as empty, which hides the section. The adapter is still set,
     * so any earlier rows are replaced.
     */
    private void layoutRecommendedPersonListView() {
        if (resumeDetail == null) {
            return;
        }
        View recommendResumeLayout = view.findViewById(R.id.layout_recommend);
        View recommendTitle = view.findViewById(R.id.title_recommend);
        RelativeLayout recommendResumelistLayout = view.findViewById(R.id.layout_recommend_list);
        ArrayList<ProposeInfo> recommendResumeList;

        if (resumeDetail.getProposeList() == null) {
            recommendResumeList = new ArrayList<>();
        } else {
            recommendResumeList = resumeDetail.getProposeList();
        }
        if (recommendResumeList.isEmpty()) {
            recommendResumeLayout.setVisibility(View.GONE);
            recommendTitle.setVisibility(View.GONE);
            recommendResumelistLayout.setVisibility(View.GONE);
        } else {
            recommendResumeLayout.setVisibility(View.VISIBLE);
            recommendTitle.setVisibility(View.VISIBLE);
            recommendResumelistLayout.setVisibility(View.VISIBLE);
        }
        CustomListDetailPropose adapter = new CustomListDetailPropose(getBaseActivity(), getBaseActivity(), recommendResumeList);
        ListView recommendedPersonListView = view.findViewById(R.id.activityDetail_recommendedPersonListView);
        recommendedPersonListView.setAdapter(adapter);
        Utils.setListViewHeightBasedOnChildren(recommendedPersonListView);

    }

    /**
     * Builds the similar-resume list only when the page is attached and the reply exists with
     * isSuccess 1; otherwise the list and its block are hidden. The adapter's item and option
     * handlers drive the similar-resume chain and the quick actions.
     */
    private void layoutSimilarListView(SearchResultOutput tempOut) {
        LinearLayout layout_similar = view.findViewById(R.id.layout_similarresume);
        RecyclerView recyclerView_Similar = view.findViewById(R.id.recyclerview_similar);
        if (getContext() == null || getBaseActivity() == null || tempOut == null || tempOut.getIsSuccess() != 1) {
            recyclerView_Similar.setVisibility(View.GONE);
            layout_similar.setVisibility(View.GONE);
        } else {
            layout_similar.setVisibility(View.VISIBLE);
            recyclerView_Similar.setVisibility(View.VISIBLE);
            similarResumeAdapter = new ResumeListAdapter(getContext(), tempOut.getResumes(), onItemClickListener, "");
            similarResumeAdapter.setItemOptionClickListener(onOptionClickListener);
            recyclerView_Similar.setAdapter(similarResumeAdapter);
            recyclerView_Similar.setLayoutManager(new LinearLayoutManager(getContext()));
            // Nested scrolling is turned off so the list moves with the outer scroll view instead
            // of handling scrolls itself.
            recyclerView_Similar.setNestedScrollingEnabled(false);
        }
    }

    /**
     * Shows each skill row only when its text is non-empty. The section title and container show
     * when at least one row has text; for example, only an English typing speed shows that one row
     * under the title.
     */
    private void layoutSkill() {
        if (resumeDetail == null) {
            return;
        }
        boolean hasSelectSkill = false;
        LinearLayout LinearLayout_Skill_title = view.findViewById(R.id.layout_skill_title_list);
        ListView activityDetail_computerSkillsTextView = view.findViewById(R.id.activityDetail_computerSkillsTextView);
        TextView skill_title = view.findViewById(R.id.title_skill);
        LinearLayout layout_skill = view.findViewById(R.id.layout_skill);
        LinearLayout layout_computer_skill = view.findViewById(R.id.layout_computer_skill);
        LinearLayout layout_chineseinput = view.findViewById(R.id.layout_chineseinput);
        TextView activityDetail_chineseInputTextView = view.findViewById(R.id.activityDetail_chineseInputTextView);
        LinearLayout layout_englishinput = view.findViewById(R.id.layout_englishinput);
        TextView activityDetail_englishInputTextView = view.findViewById(R.id.activityDetail_englishInputTextView);
        LinearLayout layout_professional_license = view.findViewById(R.id.layout_professional_license);
        ListView activityDetail_professionalLicenseTextView = view.findViewById(R.id.activityDetail_professionalLicenseTextView);
        LinearLayout layout_jobskill = view.findViewById(R.id.layout_jobskill);
        ListView activityDetail_jobskillTextView = view.findViewById(R.id.activityDetail_jobskillTextView);

        if (resumeDetail.getCompSkill() == null || resumeDetail.getCompSkill().isEmpty()) {
            layout_computer_skill.setVisibility(View.GONE);
        } else {
            hasSelectSkill = true;
            layout_computer_skill.setVisibility(View.VISIBLE);
        }
        listShowTransformation(resumeDetail.getCompSkill(), activityDetail_computerSkillsTextView);

        if (resumeDetail.getKeyInC() == null || resumeDetail.getKeyInC().isEmpty()) {
            layout_chineseinput.setVisibility(View.GONE);
        } else {
            hasSelectSkill = true;
            layout_chineseinput.setVisibility(View.VISIBLE);
        }
        setupTextView(activityDetail_chineseInputTextView, resumeDetail.getKeyInC());

        if (resumeDetail.getKeyInE() == null || resumeDetail.getKeyInE().isEmpty()) {
            layout_englishinput.setVisibility(View.GONE);
        } else {
            hasSelectSkill = true;
            layout_englishinput.setVisibility(View.VISIBLE);
        }
        setupTextView(activityDetail_englishInputTextView, resumeDetail.getKeyInE());

        if (resumeDetail.getCertifySkill() == null || resumeDetail.getCertifySkill().isEmpty()) {
            layout_professional_license.setVisibility(View.GONE);
        } else {
            hasSelectSkill = true;
            layout_professional_license.setVisibility(View.VISIBLE);
        }
        listShowTransformation(resumeDetail.getCertifySkill(), activityDetail_professionalLicenseTextView);

        if (resumeDetail.getWorkAbility() == null || resumeDetail.getWorkAbility().isEmpty()) {
            layout_jobskill.setVisibility(View.GONE);
        } else {
            hasSelectSkill = true;
            layout_jobskill.setVisibility(View.VISIBLE);
        }
        listShowTransformation(resumeDetail.getWorkAbility(), activityDetail_jobskillTextView);

        if (hasSelectSkill) {
            LinearLayout_Skill_title.setVisibility(View.VISIBLE);
            skill_title.setVisibility(View.VISIBLE);
            layout_skill.setVisibility(View.VISIBLE);
        } else {
            LinearLayout_Skill_title.setVisibility(View.GONE);
            skill_title.setVisibility(View.GONE);
            layout_skill.setVisibility(View.GONE);
        }

    }

    /**
     * Fills the header: avatar, name, sex and birth line, school, ideal title, experience, status,
     * body, birth year and constellation, identity, military, licences, update date and last
     * login. It runs both from onCreateView and from layoutContentView. An exception from an
     * unexpected null or format stops the remaining rows, which keep their earlier content.
     */
    private void layoutTopBaseInformation() {
        try {
            if (resumeDetail == null)
                return;

            ImageView img = view.findViewById(R.id.activityDetail_urlNetworkImageView);
            ImageUtils imageUtils = new ImageUtils(getBaseActivity());
            // The real photo is shown with corner radius 10 only when checkAccountPermission
            // passes; otherwise a placeholder is shown.
            if (checkAccountPermission()) {
                imageUtils.radiusDisplay(img, resumeDetail.getUploadImg(), 10);
            } else {
                img.setImageResource(R.drawable.ic_no_login_pic);
            }

            // Applies the filled track icon to a toolbar menu that already exists; onCreateMenu
            // does the same when the menu is created later.
            if (resumeDetail.getHasTag() == 1 && getBaseActivity().getToolbarMenu() != null) {
                Menu toolbarMenu = getBaseActivity().getToolbarMenu();
                if (toolbarMenu.findItem(R.id.menu_detail_track) != null) {
                    toolbarMenu.findItem(R.id.menu_detail_track).setIcon(ContextCompat.getDrawable(getBaseActivity(), R.drawable.icon_track_on));
                }
            }

            TextView tv_name = view.findViewById(R.id.activityDetail_nameTextView);
            TextView tv_personal_info_place = view.findViewById(R.id.activityDetail_birthTextView);
            LinearLayout myhw_layout = view.findViewById(R.id.layout_myhw);
            TextView myhw_text = view.findViewById(R.id.activityDetail_heightAndWeightTextView);

            LinearLayout layout_year_constellation = view.findViewById(R.id.layout_year_constellation);
            TextView tv_year_constellation = view.findViewById(R.id.activityDetail_yearAndConstellationTextView);

            LinearLayout identify_layout = view.findViewById(R.id.detailResumeActivity_identifyLayout);
            TextView activityDetail_identityTextView = view.findViewById(R.id.activityDetail_identityTextView);
            LinearLayout disabilitycard_layout = view.findViewById(R.id.layout_disabilitycard);
            TextView activityDetail_disabilityCardTextView = view.findViewById(R.id.activityDetail_disabilityCardTextView);
            LinearLayout disabilitytool_layout = view.findViewById(R.id.layout_disabilitytool);
            TextView activityDetail_disabilityToolTextView = view.findViewById(R.id.activityDetail_disabilityToolTextView);

            LinearLayout military_layout = view.findViewById(R.id.layout_military);
            TextView activityDetail_militaryTextView = view.findViewById(R.id.activityDetail_militaryTextView);
            LinearLayout carlicense_layout = view.findViewById(R.id.layout_carlicense);
            TextView activityDetail_carLicenseTextView = view.findViewById(R.id.activityDetail_carLicenseTextView);
            LinearLayout car_layout = view.findViewById(R.id.layout_car);
            TextView activityDetail_carTextView = view.findViewById(R.id.activityDetail_carTextView);
            TextView tv_school = view.findViewById(R.id.activityDetail_schoolTextView);
            TextView tv_workproperty = view.findViewById(R.id.activityDetail_workproperty);
            TextView tv_experience = view.findViewById(R.id.activityDetail_experienceYearTV);
            TextView tv_idealTitle = view.findViewById(R.id.activityDetail_idealTitleTV);
            TextView tv_employmentstatus = view.findViewById(R.id.activityDetail_employmentStatusTextview);
            LinearLayout constellation_layout = view.findViewById(R.id.layout_constellation);
            TextView tv_constellation = view.findViewById(R.id.activityDetail_constellationTextView);
            TextView tv_marriage = view.findViewById(R.id.activityDetail_marriageTextView);
            TextView tv_modifydate = view.findViewById(R.id.activityDetail_modifyDateTextView);
            LinearLayout updateresume_layout = view.findViewById(R.id.layout_updateresume);
            setupTextView(tv_name, resumeDetail.getName());

            //BirthData
            StringBuilder personal_infoTemp = new StringBuilder();
            // Example: "X/Y(Z)(W)" loses its ")" characters to give "X/Y(Z(W", each "(" becomes
            // "/" to give "X/Y/Z/W", and the split gives X, Y, Z and W. X goes next to the sex.
            // renewBirthList keeps the parts without the birthday-year text, and is filled only
            // when a second part exists.
            String birth = resumeDetail.getBirth();
            birth = birth.replace(")", "").replace("(", "/");
            String[] splitBirth = birth.split("/");
            List<String> renewBirthList = new ArrayList<>();
            if (splitBirth.length > 1 && !splitBirth[1].isEmpty()) {
                for (int i = 0; i < splitBirth.length; i++) {
                    if (!splitBirth[i].contains(getBaseActivity().getString(R.string.birthday_year))) {
                        renewBirthList.add(splitBirth[i]);
                    }
                }
            }

            // When the sex field contains either known sex text, only that text is shown;
            // otherwise the raw field is used. Then "｜" and the first birth part follow, for
            // example sex｜X.
            if (resumeDetail.getSex().contains(getBaseActivity().getString(R.string.search_sex_2))) {
                personal_infoTemp.append(getBaseActivity().getString(R.string.search_sex_2));
            } else if (resumeDetail.getSex().contains(getBaseActivity().getString(R.string.search_sex_3))) {
                personal_infoTemp.append(getBaseActivity().getString(R.string.search_sex_3));
            } else {
                personal_infoTemp.append(resumeDetail.getSex());
            }

            if (personal_infoTemp.length() > 0)
                personal_infoTemp.append("｜");
            personal_infoTemp.append(splitBirth[0]);

            if (personal_infoTemp.length() > 0)
                setupTextView(tv_personal_info_place, personal_infoTemp.toString());

            if (resumeDetail.getGradeList() != null && !resumeDetail.getGradeList().isEmpty()) {
                GradeInfo gradeInfo = resumeDetail.getGradeList().get(0);
                setupTextView(tv_school, gradeInfo.getSchool());
            }
            setupTextView(tv_idealTitle, !resumeDetail.getPosition0().isEmpty() ? resumeDetail.getPosition0() : "");

            // The experience text is shown without the employed and unemployed status words, which
            // feed the separate status row below.
            setupTextView(tv_experience, "" + resumeDetail.getExperience().replace(getBaseActivity().getString(R.string.unemploying_status), "")
                    .replace(getBaseActivity().getString(R.string.employing_status), ""));

            setupTextView(tv_workproperty, resumeDetail.getTsRole() != null && !resumeDetail.getTsRole().isEmpty() ? resumeDetail.getTsRole() : "");
            setupTextView(tv_marriage, resumeDetail.getMarriage());

            if (!resumeDetail.getExperience().isEmpty() && resumeDetail.getExperience().contains(getBaseActivity().getString(R.string.unemployed))) {
                setupTextView(tv_employmentstatus, getBaseActivity().getString(R.string.unemploying));
            } else {
                setupTextView(tv_employmentstatus, getBaseActivity().getString(R.string.inservice));
            }

            if (resumeDetail.getMyHW().isEmpty()) {
                myhw_layout.setVisibility(View.GONE);
            } else {
                myhw_layout.setVisibility(View.VISIBLE);
            }
            setupTextView(myhw_text, resumeDetail.getMyHW());

            StringBuilder yearbuilder = new StringBuilder();
            // With X, Y, Z, W from the example, the year row shows Y (index 1), the zodiac shows W
            // (the last part), and the constellation shows Z (second to last) when the zodiac
            // permission is on, or W when it is off. Each part appears only with its permission.
            if (HROnePermissionsManager.getInstance().isHasBirthYear() && renewBirthList.size() > 0) {
                yearbuilder.append(renewBirthList.get(1));
            }

            if (HROnePermissionsManager.getInstance().isHasBirthChineseZodiac() && renewBirthList.size() > 0) {
                if (yearbuilder.length() > 0)
                    yearbuilder.append("｜");
                yearbuilder.append(renewBirthList.get(renewBirthList.size() - 1));
            }

            StringBuilder cnstlbuilder = new StringBuilder();
            if (renewBirthList.size() > 0 && HROnePermissionsManager.getInstance().isHasBirthConstellation()) {
                if (HROnePermissionsManager.getInstance().isHasBirthChineseZodiac()) {
                    cnstlbuilder.append(renewBirthList.get(renewBirthList.size() - 2));
                } else {
                    cnstlbuilder.append(renewBirthList.get(renewBirthList.size() - 1));
                }
            }

            setupTextViewWithLayout(tv_year_constellation, layout_year_constellation, yearbuilder.toString());
            setupTextViewWithLayout(tv_constellation, constellation_layout, cnstlbuilder.toString());

            // Identity details appear only when ChMnd is non-empty. The assistive-device row then
            // shows only when its text exists.
            if (TextUtils.isEmpty(resumeDetail.getChMnd())) {
                identify_layout.setVisibility(View.GONE);
                disabilitycard_layout.setVisibility(View.GONE);
                disabilitytool_layout.setVisibility(View.GONE);
            } else {
                identify_layout.setVisibility(View.VISIBLE);
                disabilitycard_layout.setVisibility(View.VISIBLE);
                if (resumeDetail.getDisabledAids().isEmpty()) {
                    disabilitytool_layout.setVisibility(View.GONE);
                } else {
                    disabilitytool_layout.setVisibility(View.VISIBLE);
                }

                StringBuilder stringBuilder = new StringBuilder();
                // Example: "A,B", where B contains the obstacle text and the type string is T,
                // gives "A｜B(T)". The card row's visibility is then decided by the type string,
                // which overrides the VISIBLE set above.
                String[] disabilityDetail = resumeDetail.getChMnd().split(",");
                if (disabilityDetail.length > 0) {
                    for (String s : disabilityDetail) {
                        if (!stringBuilder.toString().isEmpty()) {
                            stringBuilder.append("｜");
                        }
                        stringBuilder.append(s);
                        if (s.contains(getBaseActivity().getString(R.string.obstacle))) {
                            if (!resumeDetail.getDisabledTypeStr().isEmpty()) {
                                stringBuilder.append("(");
                                stringBuilder.append(resumeDetail.getDisabledTypeStr());
                                stringBuilder.append(")");
                            }
                        }
                    }
                } else {
                    stringBuilder.append(resumeDetail.getChMnd());
                }

                if (!resumeDetail.getDisabledTypeStr().isEmpty()) {
                    disabilitycard_layout.setVisibility(View.VISIBLE);
                } else {
                    disabilitycard_layout.setVisibility(View.GONE);
                }
                setupTextView(activityDetail_identityTextView, stringBuilder.toString());
                setupTextView(activityDetail_disabilityCardTextView, resumeDetail.getAids());
                setupTextView(activityDetail_disabilityToolTextView, resumeDetail.getDisabledAids());
            }

            // The military row shows only when the sex field contains the search_sex_2 text and
            // the military text does not contain the not-available text.
            if (resumeDetail.getSex().contains(getBaseActivity().getString(R.string.search_sex_2)) && !resumeDetail.getMilitary().contains(getBaseActivity().getString(R.string.not_available))) {
                military_layout.setVisibility(View.VISIBLE);
            } else {
                military_layout.setVisibility(View.GONE);
            }
            setupTextView(activityDetail_militaryTextView, resumeDetail.getMilitary());

            if (resumeDetail.getCarLisence().isEmpty()) {
                carlicense_layout.setVisibility(View.GONE);
            } else {
                carlicense_layout.setVisibility(View.VISIBLE);
            }
            setupTextView(activityDetail_carLicenseTextView, resumeDetail.getCarLisence());

            if (resumeDetail.getCar().isEmpty()) {
                car_layout.setVisibility(View.GONE);
            } else {
                car_layout.setVisibility(View.VISIBLE);
            }
            setupTextView(activityDetail_carTextView, resumeDetail.getCar());

            if (resumeDetail.getDateChange().isEmpty()) {
                updateresume_layout.setVisibility(View.GONE);
            } else {
                updateresume_layout.setVisibility(View.VISIBLE);
            }
            setupTextView(tv_modifydate, resumeDetail.getDateChange());

            TextView servicetime = view.findViewById(R.id.activityDetail_laststateTextview);
            StringBuilder servicetimebuilder = new StringBuilder();
            // The last login string must match yyyy/MM/dd HH:mm:ss. A parse failure jumps to the
            // catch and leaves the label's earlier text.
            if (!resumeDetail.getDateLogLast().isEmpty()) {
                view.findViewById(R.id.layout_last_status).setVisibility(View.VISIBLE);
                Date diff = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.TAIWAN).parse(resumeDetail.getDateLogLast());
                servicetimebuilder.append(compareDateforToday(diff));
            } else {
                view.findViewById(R.id.layout_last_status).setVisibility(View.GONE);
            }
            servicetime.setText(servicetimebuilder.toString());

        } catch (Exception e) {
            e.getStackTrace();
        }
    }

    /**
     * Shows total experience, the job field and a company list of two rows with a toggle for the
     * rest. The section title shows when either the experience text or the company list has
     * content.
     */
    private void layoutWorkExperienceListView() {
        if (resumeDetail == null) {
            return;
        }
        final RelativeLayout worktitmeLayout = view.findViewById(R.id.title_workexperience);
        final LinearLayout worktimeLayout = view.findViewById(R.id.activityDetail_workExperienceLayout);
        final LinearLayout experienceyear = view.findViewById(R.id.layout_experienceyear);
        final LinearLayout experiencejob = view.findViewById(R.id.layout_experiencejob);
        final TextView experienceTextView = view.findViewById(R.id.activityDetail_experienceYearTextView);
        final TextView jobTextView = view.findViewById(R.id.activityDetail_experienceJobTextView);
        final View showallbtn = view.findViewById(R.id.layout_workexperience_listbtn);
        final TextView showalltxt = view.findViewById(R.id.tv_workexperience_listexpend_btn);
        final ImageView showallimg = view.findViewById(R.id.iv_workexperience_listexpend);
        final ArrayList<CorpInfo> corpList = new ArrayList();

        //判斷資料是否小於於分類顯示工作經驗資料
        if (resumeDetail.getCorpList() != null) {
            if (resumeDetail.getCorpList().size() <= 2) {
                corpList.addAll(resumeDetail.getCorpList());
                showallbtn.setVisibility(View.GONE);
            } else {
                for (int index = 0; index < 2; index++) {
                    corpList.add(resumeDetail.getCorpList().get(index));
                }
                showallbtn.setVisibility(View.VISIBLE);
            }
        }

        final CustomListDetailCorpAdapter adapter = new CustomListDetailCorpAdapter(getBaseActivity(), getBaseActivity(), corpList);
        ListView mListView = view.findViewById(R.id.activityDetail_workExperienceListView);

        worktimeLayout.setVisibility(View.GONE);
        experienceisShow = false;
        // An empty or null experience text hides the years row and leaves the outer experience
        // layout hidden. The job-field row is shown only together with the years.
        if (resumeDetail.getExperience() != null && !resumeDetail.getExperience().isEmpty()) {
            experienceisShow = true;
            worktimeLayout.setVisibility(View.VISIBLE);
            experienceyear.setVisibility(View.VISIBLE);
            setupTextView(experienceTextView, resumeDetail.getExperience());

            experiencejob.setVisibility(View.VISIBLE);
            setupTextView(jobTextView, resumeDetail.getExpDuty());
        } else {
            experienceyear.setVisibility(View.GONE);
        }

        if (corpList.isEmpty()) {
            mListView.setVisibility(View.GONE);
        } else {
            experienceisShow = true;
            mListView.setAdapter(adapter);
//            通过数据的数量来设置ListView的高度
            Utils.setListViewHeightBasedOnChildren(mListView);
//            消除listView的间距
            mListView.setDividerHeight(0);
        }

        //綁定查看更多button事件
        showallbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(adapter != null){
                    //更多 -> 收合
                    if(workexperienceShowAllStatus){
                        workexperienceShowAllStatus = false;
                        showalltxt.setText(getBaseActivity().getString(R.string.show_on_more));
                        showallimg.setImageResource(R.drawable.arrow_down);
                        corpList.clear();
                        for (int index = 0; index < 2; index++) {
                            corpList.add(resumeDetail.getCorpList().get(index));
                        }
                        //收合 -> 更多
                    }else{
                        workexperienceShowAllStatus = true;
                        showalltxt.setText(getBaseActivity().getString(R.string.show_off));
                        showallimg.setImageResource(R.drawable.arrow_up);
                        corpList.clear();
                        corpList.addAll(resumeDetail.getCorpList());
                    }
//            通过数据的数量来设置ListView的高度
                    Utils.setListViewHeightBasedOnChildren(mListView);
                    adapter.notifyDataSetChanged();
                }
            }
        });

        if (experienceisShow) {
            worktitmeLayout.setVisibility(View.VISIBLE);
        } else {
            worktitmeLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 該頁面相關資訊區塊處理
     */
    private void listShowTransformation(String content, ListView mListView){
        // Splits on CRLF and makes one row per part. Example: "Excel\r\nWord" gives two rows. Text
        // without CRLF gives one row, and an empty string gives one empty row, because split
        // returns a one-element array.
        ArrayList<ResumeInformationData> infoData = new ArrayList<>();

        String[] itemCont = content.split("\\r\\n");
        if(itemCont.length > 0){
            for (String item : itemCont){
                ResumeInformationData infoItem = new ResumeInformationData();
                infoItem.setTitle(item);
                infoData.add(infoItem);
            }
        }

        itemEnterList(infoData, mListView);
    }

    /**
     * Shows the nine-star result that the previous detail page stored under
     * RESUME_NINE_STAR_RESULT, and removes the key so later pages do not show it again. The star
     * groups are joined with "、", and the info row opens the study URL in the web view when that
     * URL is non-empty.
     */
    private void nineStarViewSet() {
        final View nineStarLine = view.findViewById(R.id.divider_ninestar);
        final TextView nineStarTitle = view.findViewById(R.id.title_ninestar);
        final LinearLayout nineStarLayout = view.findViewById(R.id.layout_detail_nine_result);
        final LinearLayout starGroupLayout = view.findViewById(R.id.layout_star_group);

        String nineResultStr = "";
        String studyUrl = "";
        ArrayList<String> starGroupArray = new ArrayList<>();
        starGroupArray.clear();

        if (DataManager.getInstance(getContext()).getData(DataManagerKey.RESUME_NINE_STAR_RESULT) != null) {
            NineStarResultOutput nineStarResult = (NineStarResultOutput) DataManager.getInstance(getContext()).getData(DataManagerKey.RESUME_NINE_STAR_RESULT);
            starGroupArray.addAll(nineStarResult.getNineStar().getDimes());
            studyUrl = nineStarResult.getStarUrl();
            // Planet and mode are joined with a space, so a stored result always gives a non-empty
            // string and shows the section below, even when both parts are empty.
            nineResultStr = nineStarResult.getNineStar().getPlanet() + " " + nineStarResult.getNineStar().getMode();
            DataManager.getInstance(getContext()).removeData(DataManagerKey.RESUME_NINE_STAR_RESULT);
        }

        TextView tvStarGroup = view.findViewById(R.id.tv_star_group);
        StringBuilder starGroup = new StringBuilder();
        for (String star : starGroupArray) {
            if(starGroup.length() > 0) {
                starGroup.append("、");
            }
            starGroup.append(star);
        }
        tvStarGroup.setText(starGroup.toString());

        final View ninestarInfo = view.findViewById(R.id.ninestar_info);
        if(!studyUrl.isEmpty()) {
            final String finalUrl = studyUrl;
            ninestarInfo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final Bundle bundle = new Bundle();
                    bundle.putString("Url", finalUrl);
                    bundle.putString("Title", getActivity().getString(R.string.ninejobstar));
                    gotoNextPage(R.id.webViewFragment, bundle);
                }
            });
        }
        TextView tvNineStarData = view.findViewById(R.id.detail_nine_result);
        tvNineStarData.setText(nineResultStr);

        if(starGroupArray.isEmpty()) {
            starGroupLayout.setVisibility(View.GONE);
        } else {
            starGroupLayout.setVisibility(View.VISIBLE);
        }

        if(nineResultStr.length() == 0){
            nineStarLine.setVisibility(View.GONE);
            nineStarTitle.setVisibility(View.GONE);
            nineStarLayout.setVisibility(View.GONE);
            ninestarInfo.setVisibility(View.GONE);
        }else{
            nineStarLine.setVisibility(View.VISIBLE);
            nineStarTitle.setVisibility(View.VISIBLE);
            nineStarLayout.setVisibility(View.VISIBLE);
            ninestarInfo.setVisibility(View.VISIBLE);
        }
    }

    /*===========================
         itemView 功能設定區
         ===========================*/
    private void menuOptionSet(){
        // Builds the grid behind the "more" toolbar item. Item 1 shows when self-intro text exists
        // and item 2 when QA data exists. Items 3, 4 and 6 are always present, and item 7 needs
        // checkVIPandCanRecruitPerm(0) plus block permission. Items are placed four per row.
        final RecyclerView optionMenuRecyclerView = view.findViewById(R.id.option_menu_RecyclerView);

        final ArrayList<ItemDetailView> arrayList = new ArrayList<>();
        if(resumeDetail != null){
            if(resumeDetail.getTsSelfIntro() != null && !resumeDetail.getTsSelfIntro().isEmpty()) {
                //自傳
                arrayList.add(new ItemDetailView(1, R.string.detail_text_view_1, R.drawable.icon_resume_recommend));
            }
            if(resumeDetail.getQAData() != null && !resumeDetail.getQAData().isEmpty()){
                //自訂議題
                arrayList.add(new ItemDetailView(2, R.string.detail_text_view_2, R.drawable.icon_resume_qa));
            }
        }

        arrayList.add(new ItemDetailView(3, R.string.member_forward, R.drawable.icon_forward));
        arrayList.add(new ItemDetailView(4, R.string.download, R.drawable.icon_resumedownload));
        arrayList.add(new ItemDetailView(6, R.string.member_miss, R.drawable.icon_missing));

        if(checkVIPandCanRecruitPerm(0) && HROnePermissionsManager.getInstance().isCanBlockJobSeeker()){
            arrayList.add(new ItemDetailView(7, R.string.member_block, R.drawable.icon_block));
        }

        final DetailResumeMenuOptionAdapter adapter = new DetailResumeMenuOptionAdapter(getContext(), arrayList);
        optionMenuRecyclerView.setLayoutManager(new CustomGridLayoutManager(getContext(), 4, false));
        optionMenuRecyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        optionMenuRecyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            @Override
            public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {}

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {}

            @Override
            public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                // Taps are caught in onInterceptTouchEvent. Returning true on the first event
                // under an item makes RecyclerView route the rest of that gesture to this
                // listener, so the action runs as the finger goes down and the item views
                // themselves never get the touch.
                final View child = rv.findChildViewUnder(e.getX(), e.getY());
                if(child != null){
                    final int position = rv.getChildAdapterPosition(child);
                    if(position >= 0){
                        switch (arrayList.get(position).getItemId()){
                            case 1:
                                // Items 1 and 2 hand the whole resume to the same page; only the
                                // action bar title stored with it differs.
                                DataManager.getInstance(getContext()).setData(DataManagerKey.RESUME_SELFINTRO_QA, resumeDetail);
                                DataManager.getInstance(getContext()).setData(DataManagerKey.ACTIONBAR_TITLE, getBaseActivity().getString(R.string.detail_text_view_1));
                                gotoNextPage(R.id.resumeSelfQAFragment);
                                break;

                            case 2:
                                DataManager.getInstance(getContext()).setData(DataManagerKey.RESUME_SELFINTRO_QA, resumeDetail);
                                DataManager.getInstance(getContext()).setData(DataManagerKey.ACTIONBAR_TITLE, getBaseActivity().getString(R.string.detail_text_view_2));
                                gotoNextPage(R.id.resumeSelfQAFragment);
                                break;

                            case 3:
                                ArrayList<ForwardResumeData> datalist1 = new ArrayList<>();
                                // Forwards the current page's post values and the resume's name.
                                // Unlike the similar-resume forward, this one includes the job
                                // number.
                                datalist1.add(new ForwardResumeData(String.valueOf(searchDetailPost.getRNo()), String.valueOf(searchDetailPost.getTNo()), String.valueOf(searchDetailPost.getRole()), searchDetailPost.getGuid(), String.valueOf(searchDetailPost.getENo()), resumeDetail.getName()));
                                DataManager.getInstance(getContext()).setData(DataManagerKey.FORWARD_RESUMEDATA, datalist1);
                                gotoNextPage(R.id.newForwardFragment);
                                break;

                            case 4:
                                // Without write permission nothing is downloaded. The download URL
                                // is built from the post's recruit number, talent number, guid and
                                // role.
                                if (SDKPermissionsCheck.Companion.checkWritePermissions(DetailResumeFragment.this.getActivity())){
                                    String url = "https://resume.example/includes/ajax/ResumeDownload.ashx?" +
                                            "sNo=" + searchDetailPost.getRNo() +
                                            "&tNo=" + searchDetailPost.getTNo() +
                                            "&Row=" + searchDetailPost.getGuid() +
                                            "&tRole=" + searchDetailPost.getRole() +
                                            "&tKind=" + "1" +
                                            "&DL=1";
                                    Utils.downResume(DetailResumeFragment.this, getContext(), url);
                                }
                                break;
                            case 6:
                                // Missing (item 6) and block (item 7) both pass the current talent
                                // number under BLOCKED_MISS_DATA and differ only in the target
                                // page.
                                DataManager.getInstance(getContext()).setData(DataManagerKey.BLOCKED_MISS_DATA, resumeDetail.getTalentNo());
                                gotoNextPage(R.id.newMissingFragment);
                                break;
                            case 7:
                                DataManager.getInstance(getContext()).setData(DataManagerKey.BLOCKED_MISS_DATA, resumeDetail.getTalentNo());
                                gotoNextPage(R.id.newBlockFragment);
                                break;
                            default:
                                break;
                        }
                    }
                    return true;
                }
                return false;
            }
        });
    }

    /**
     *
     * 寄送訊息\聯絡人相關資料取得
     */
    private void onContactClick() {
        // Starts the message flow, then sends the analytics event when its name resource is
        // non-empty.
        onMessageClick();

        String emailEventStr = getBaseActivity().getString(R.string.event_resume_im);
        if (!emailEventStr.isEmpty()) {
            sendEvent(emailEventStr, "screen_view");
        }
    }

    private void onHomePhoneClick() {
        // Parentheses are removed only when both are present. For example, "(12)345" becomes
        // "12345", while "(12345" stays as it is.
        String phoneNumber = resumeDetail.getTelHome();
        if (phoneNumber.contains("(") && phoneNumber.contains(")")) {
            phoneNumber = phoneNumber.replace("(", "").replace(")", "");
        }
        openCallPhonePage(phoneNumber);
    }

    private void onRemarkClick() {
        Context context = getContext();
        // Needs a context, a search post and a logged-in user. The remark page receives the post's
        // talent number, role, guid, recruit number and job number.
        if (context == null || searchDetailPost == null) {
            return;
        }

        if (!Utils.isLogin(context)) {
            return;
        }

        RemarkPost remarkPost = new RemarkPost(searchDetailPost.getTNo(), searchDetailPost.getRole(),
                searchDetailPost.getGuid(), searchDetailPost.getRNo(), searchDetailPost.getENo());
        DataManager.getInstance(context).setData(DataManagerKey.REMARKPOSTDATA, remarkPost);

        gotoNextPage(R.id.resumeRemarkFragment);
    }

    /**
     * A selected job with a non-zero number but no title takes its title from the cached job list.
     * If it still has no title, or its number is 0, the job picker opens, and its result comes
     * back here through onActiveEmpSelected. Otherwise the chat log for this talent is requested
     * and the chat page opens from onResult.
     */
    private void onMessageClick(){
        tempSelectedEnum = CommunicationEnum.MESSAGE;
        if(mSelectedActiveEmp.getENo() != 0){
            if(TextUtils.isEmpty(mSelectedActiveEmp.getPosition())){
                if(mActivePositionList != null){
                    for (EmpInfo detail : mActivePositionList){
                        if(detail.getENo() == mSelectedActiveEmp.getENo()){
                            mSelectedActiveEmp.setPosition(detail.getPosition());
                        }
                    }
                }
            }

            if(TextUtils.isEmpty(mSelectedActiveEmp.getPosition())){
                openPositionSelectionDialog();
            }else{
                showProgressView(true);
                requestChatLogDetailTask(searchDetailPost.getTNo());
            }

        } else {
            openPositionSelectionDialog();
        }
    }

    /**
     * 撥號
     */
    private void openCallPhonePage(final String phoneNumber) {
        // ACTION_DIAL only opens the dialer with the number filled in, so no call permission is
        // needed. A device with no dialer gets the no-phone dialog, and any other failure gets a
        // general error dialog.
        try {
            startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber)));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            getBaseActivity().showDialog(
                    getBaseActivity().getString(R.string.dialog_title_tip),
                    getBaseActivity().getString(R.string.device_no_phone_call),
                    getBaseActivity().getString(R.string.confirm),
                    null
            );
        } catch (Exception e) {
            e.printStackTrace();
            getBaseActivity().showDialog(
                    getBaseActivity().getString(R.string.dialog_title_tip),
                    getBaseActivity().getString(R.string.abnormal_err),
                    getBaseActivity().getString(R.string.confirm),
                    null
            );
        }
    }

    /**
     * 顯示選擇職缺的彈窗。
     * 如果職缺列表已存在，則直接顯示彈窗。
     * 如果職缺列表不存在，則觸發獲取職缺列表的 API 請求。
     */
    private void openPositionSelectionDialog() {
        // The picker's choice does not come back through this call: SelectPositionDialogFragment
        // reports it through SelectPositionDialogViewModel, observed in onViewCreated. After a
        // fetch, onGetJobListTaskSuccess calls this method again with the list cached.
        if (mActivePositionList != null) {
            // 如果職缺列表已存在，則直接顯示彈窗
            if (mActivePositionList.isEmpty()) {
                showTipDialog("您目前沒有可聯繫的職缺", (dialog, which) -> {
                    if (jobSheet != null && jobSheet.isVisible()) {
                        jobSheet.dismiss();
                    }
                });
            } else {
                // 有職缺資料，顯示選擇彈窗
                jobsViewModel.setJobLists(mActivePositionList);
                // 顯示 Dialog 的 Fragment
                SelectPositionDialogFragment selectPositionDialogFragment = new SelectPositionDialogFragment();
                selectPositionDialogFragment.show(getChildFragmentManager(), "selectPosition");
            }
        } else {
            // 如果職缺列表不存在，觸發獲取職缺列表的 API 請求
            requestJobListTask();
        }
    }

    /**
     * Called with the talent number; the reply arrives in onResult under
     * API_TALENT_ACTION_GET_CHAT_LOG_LIST.
     */
    private void requestChatLogDetailTask(int eNo) {
        ChatLogPost chatLogPost = ChatLogPost.Companion.getUser(eNo);
        String guid = SharedPreferencesManager.getGuid(getContext());
        ApiManager.getInstance().getChatLogList(ApiAction.API_TALENT_ACTION_GET_CHAT_LOG_LIST, chatLogPost, guid, this);
    }

    /**
     * 呼叫 API 取得職缺列表
     */
    private void requestJobListTask() {
        // The reply arrives in onResult under API_TALENT_ACTION_GET_EMP_LIST, which clears the
        // progress view and hands the list on to onGetJobListTaskSuccess or one of the failure
        // handlers.
        showProgressView(true);
        String gid = SharedPreferencesManager.getGuid(getContext());
        EmpPost post = new EmpPost(0, -1);
        //取得當前公司的職缺列表
        ApiManager.getInstance().getEmpList(ApiAction.API_TALENT_ACTION_GET_EMP_LIST,  post, gid, this);
    }

    /**
     * Stores the posts and the check result as JSON strings for the send page, clears earlier
     * send-mail temp data, and registers the receiver on the activity-scoped SendMailViewModel so
     * the send page can reach it.
     */
    private void saveDataAndGotoSendMailPage(ArrayList<NoticeSendPost> noticeSendPosts, CheckMailOutput checkMailOutput, ResumeListBaseFragment.SendMailStatusReceiver sendMailStatusReceiver) {
        Gson gson = new Gson();
        DataManager.getInstance(getContext()).setData("NoticeSendPost", gson.toJson(noticeSendPosts));
        DataManager.getInstance(getContext()).setData("NoticeMailOutput", gson.toJson(checkMailOutput));
        Utils.cleanSendMailTemp(getContext());
        sendMailViewModel.setSendMailStatusReceiver(sendMailStatusReceiver);
        gotoNextPage(R.id.noticeMultipleSendMailFragment);
    }

    /**
     * The scroll is posted, so it runs after the sections just built are laid out.
     */
    private void scrollViewToTopPosition() {
        layoutResumeData.post(new Runnable() {
            public void run() {
                detailScrollView.smoothScrollTo(0, 0);
            }
        });
    }

    /**
     * Positions 1 to 4 map to experience, experience 2, experience 3 and autobiography. Any other
     * position keeps offset 0 and scrolls to the top.
     * Experience 2 and 3 are the grade and basic-data section titles.
     */
    private void scrolltoSelected(int position){
        // Example: a title at Y 1200 with the tab bar's bottom at 150 scrolls to 1050, which puts
        // the title just under the tab bar.
        layoutResumeData.post(new Runnable() {
            public void run() {
                float offset = 0;
                if(position == 1){
                    offset = layoutTitleExperience.getY() - detailTabs.getBottom();
                }else if(position == 2){
                    offset = layoutTitleGrade.getY() - detailTabs.getBottom();
                }else if(position == 3){
                    offset = layoutTitleBasedata.getY() - detailTabs.getBottom();
                }else if(position == 4){
                    offset = layoutTitleAutobiography.getY() - detailTabs.getBottom();
                }
                detailScrollView.smoothScrollTo(0, (int) offset);
            }
        });
    }

    //設定最下方功能列
    private void setupBottomFunction(View viewBottom, View btnContact, View btnCallPhone) {
        // The whole bar is hidden when showFeature is 1 or the account fails
        // checkVIPandCanRecruitPerm(2). Otherwise the message button follows canShowContact, and
        // the call button waits for fetchVoipStatus. With no resume or context, both buttons are
        // hidden.
        if (showFeature == 1 || !checkVIPandCanRecruitPerm(2)) {
            viewBottom.setVisibility(View.GONE);
        } else {
            viewBottom.setVisibility(View.VISIBLE);
            if (resumeDetail != null) {
                if (getContext() != null) {
                    btnContact.setVisibility(canShowContact() ? View.VISIBLE : View.GONE);

                    fetchVoipStatus(btnCallPhone);
                    return;
                }
            }
            btnContact.setVisibility(View.GONE);
            btnCallPhone.setVisibility(View.GONE);
        }
    }

    /**
     * Only hides the row when the text is empty and never sets it VISIBLE, so a row hidden once
     * stays hidden until the view is inflated again.
     */
    private void setupTextViewWithLayout(TextView textView, LinearLayout layout, String resumeText) {
        if (TextUtils.isEmpty(resumeText)) {
            layout.setVisibility(View.GONE);
        } else {
            setupTextView(textView,resumeText);
        }
    }

    /**
     * With showNotReachMsg true, the names of recipients whose isSend is 0 are listed with commas,
     * and confirming runs the listener; for example, results for P and Q with only Q unsent list
     * Q. With false, the first result's message, or a default tip, is shown without the listener,
     * and an empty list shows nothing.
     */
    private void showCannotSenderDialog(boolean showNotReachMsg, ArrayList<NoticeMailUserObj> mails, ResumeListBaseFragment.OnButtonClickListener onButtonClickListener) {
        StringBuilder name = new StringBuilder();
        if (showNotReachMsg) {
            for (NoticeMailUserObj data : mails) {
                if (data.isSend() == 0) {
                    if (name.length() > 0) {
                        name.append(",");
                    }
                    name.append(data.getToUser().getToName());
                }
            }

            getBaseActivity().showDialog(getActivity().getString(R.string.dialog_title_tip), getActivity().getString(R.string.not_reached) + name.toString(), getActivity().getString(R.string.button_confirm),
                    (dialog, which) -> {
                        if (onButtonClickListener != null) {
                            onButtonClickListener.onbuttonClick();
                        }
                    });
        } else {
            if (!mails.isEmpty()) {
                if (!mails.get(0).getMsg().isEmpty()) {
                    name.append(mails.get(0).getMsg());
                } else {
                    name.append(getBaseActivity().getString(R.string.jober_no_recruit_tip));
                }
                getBaseActivity().showDialog(getActivity().getString(R.string.dialog_title_tip), name.toString(), getActivity().getString(R.string.button_confirm),
                        null);
            }
        }
    }

    private void showOrHideRootView(int visibility){
        rootLayout.setVisibility(visibility);
    }

    /**
     * The sheet offers mobile, home phone and network voice. A network call needs the talent's
     * VoIP setting to be present and unblocked, a network connection and the microphone
     * permission, and then continues in voicePhoneClicked.
     */
    private void showPhoneCallingSheet(){
        final IMPhoneCallingBottomSheetDialog bottomSheetDialog = IMPhoneCallingBottomSheetDialog.newInstance(true,
                resumeDetail.getMobile(), resumeDetail.getTelHome());
        bottomSheetDialog.setCallback(new IMPhoneCallingBottomSheetDialog.Callback() {
                                          @Override
                                          public void onMobileClicked(@NonNull String phoneNumber) {
                                              openCallPhonePage(resumeDetail.getMobile());
                                              String eventCallNetworkCellPhone = getBaseActivity().getString(R.string.event_resume_cellphone);
                                              if (!eventCallNetworkCellPhone.isEmpty()) {
                                                  sendEvent(eventCallNetworkCellPhone, "screen_view");
                                              }
                                          }

                                          @Override
                                          public void onNetworkPhoneClicked() {
                                              if (tNoresponse != null && tNoresponse.getVoipSetting() != null && !tNoresponse.getVoipSetting().getVoipBlock()) {
                                                  if (ServiceUtils.isConnect(getContext())) {
                                                      requestMicrophonePermission(() -> voicePhoneClicked(bottomSheetDialog));
                                                  } else {
                                                      ModalDialog.newInstance("連線失敗",
                                                                      "您的網路連線不穩，請稍後再試。",
                                                                      "",
                                                                      "",
                                                                      "確認",
                                                                      ModalDialog.ButtonType.SECONDARY,
                                                                      ModalDialog.ButtonType.PRIMARY,
                                                                      true,
                                                                      false)
                                                              .show(getChildFragmentManager(), "Modal");
                                                  }
                                              } else {
                                                  ModalDialog.newInstance("對方尚未開啟語音功能",
                                                                  "對方尚未開啟語音功能，請使用訊息或是以其他方式與求職者聯絡。",
                                                                  "",
                                                                  "",
                                                                  "確認",
                                                                  ModalDialog.ButtonType.SECONDARY,
                                                                  ModalDialog.ButtonType.PRIMARY,
                                                                  true,
                                                                  false)
                                                          .show(getChildFragmentManager(), "Modal");

                                              }
                                          }

                                          @Override
                                          public void onTelephoneClicked(@NonNull String phoneNumber) {
                                              onHomePhoneClick();
                                              String callNetworkTelephone = getBaseActivity().getString(R.string.event_resume_telephone);
                                              if (!callNetworkTelephone.isEmpty()) {
                                                  sendEvent(callNetworkTelephone, "screen_view");
                                              }
                                          }
                                      }
        );
        bottomSheetDialog.show(getChildFragmentManager(), "PhoneCallBottomSheet");
    }

    /**
     * Shows the job sheet for voice calls. It offers only jobs that already have chat history with
     * this talent, preselects the current post's job, or an empty EmpInfo when there is none, and
     * replaces the phone-choice sheet. It reads mActivePositionList and empNos, so
     * handleVoicePhoneData must have filled them first.
     */
    private void showcallPhoneSheet(IMPhoneCallingBottomSheetDialog bottomSheetDialog) {

        // 1. 篩選出要顯示的職缺列表
        List<EmpInfo> jobList = mActivePositionList.stream()
                .filter(this::isOtherContactableEmp)
                .toList();

        // 2. 找到已選擇的職缺，用於預設選取狀態
        EmpInfo initialSelectedJob = mActivePositionList.stream()
                .filter(this::isSameEmp)
                .findFirst()
                .orElse(new EmpInfo()); // 如果沒有已選擇的職缺，提供一個空的 EmpInfo

        // --- 顯示 BottomSheetDialogFragment ---
        // 3. 建立 JobSelectionBottomSheet 實例
        jobSheet = JobSelectionBottomSheet.Companion.newInstance(
                resumeDetail.getName(),
                initialSelectedJob
        );

        // 4. 設定職缺列表
        jobSheet.setJobList(jobList);

        // 5. 設定回呼函式
        jobSheet.setOnConfirmCallListener(this::onEmpInfoSelected);
        // Cancel reopens the phone-choice sheet, and select-other opens the general job picker in
        // INTERNET_PHONE mode. The job sheet is shown on the parent fragment manager, while the
        // other dialogs use the child manager.
        jobSheet.setOnCancelListener(this::showPhoneCallingSheetAction);
        jobSheet.setOnSelectOtherListener(this::chooseInternetPhoneAndOpenPositions);

        bottomSheetDialog.dismiss();

        // 6. 顯示 BottomSheet
        jobSheet.show(getParentFragmentManager(), "JobSelectionBottomSheet");
    }

    /**
     * Stores the resume's chat permission separately, then the filled chat log, and opens the chat
     * detail page.
     */
    private void startChatLogDetailActivity(ChatLogOutput chatLogOutput) {
        DataManager.getInstance(getContext()).setData(DataManagerKey.CHAT_DETAIL_CANCHAT_FOR_RESUME, resumeDetail.canChat());
        ChatLogOutput item = createChatLogOutput(chatLogOutput);
        DataManager.getInstance(getContext()).setData("ChatLogData", item);
        gotoNextPage(R.id.chatLogDetailFragment);
    }

    /**
     * A resume with status 1 and every main section empty gets the simple-resume title; any other
     * case, including a null resume, gets the detail title. Both onResume and layoutContentView
     * call this.
     */
    private void titleTextSet() {
        if (resumeDetail != null) {
            // 狀態為 1 且沒有其他履歷內容時，顯示簡易履歷標題
            if (resumeDetail.getResumeStatus() == 1 && resumeDetail.getCorpList().size() == 0
                    && resumeDetail.getLang0Str().isEmpty() && resumeDetail.getLang1Str().isEmpty()
                    && resumeDetail.getCompSkill().isEmpty() && resumeDetail.getCertifySkill().isEmpty()
                    && resumeDetail.getMemoir().isEmpty() && resumeDetail.getMemoirEn().isEmpty()) {
                getBaseActivity().setTitleText(getBaseActivity().getString(R.string.simple_resume_content));
            } else {
                getBaseActivity().setTitleText(getBaseActivity().getString(R.string.action_bar_detail_resume));
            }
        } else {
            getBaseActivity().setTitleText(getBaseActivity().getString(R.string.action_bar_detail_resume));
        }
    }

    /**
     * Logged-in users see the remark row in the secondary grey; guests see it in the disabled
     * color, matching onRemarkClick, which ignores guests.
     */
    private void updateRemarkUI(ImageView remarkedIcon, TextView noRemarkText) {
        Context context = getContext();
        if (context == null) {
            return;
        }
        int textColor = ContextCompat.getColor(context,
                Utils.isLogin(context) ? R.color.Grey_600_Secondary : R.color.disabled_text);
        remarkedIcon.setImageTintList(ColorStateList.valueOf(textColor));
        noRemarkText.setTextColor(textColor);
    }

    private void visibilityBottomFunctionBar() {
        boolean isShowBottomBar = showFeature != 1;
        isShowBottomBar = (isShowBottomBar && checkVIPandCanRecruitPerm(2));
        view.findViewById(R.id.activityDetail_bottomFunctionLayout).setVisibility(isShowBottomBar ? View.VISIBLE : View.GONE);
        if (isShowBottomBar) {
            isShowBottomBar = (showFeature != 2);
            view.findViewById(R.id.layout_contact).setVisibility(isShowBottomBar ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * When the chat-history set or the job list is missing, both are fetched and then
     * handleVoicePhoneData opens the job sheet. A failure clears the progress view and shows a
     * toast with the default error text. With both cached, the sheet opens at once.
     */
    private void voicePhoneClicked(IMPhoneCallingBottomSheetDialog bottomSheetDialog) {
        if (empNos == null || mActivePositionList == null) {
            // 如果 empNos 或職缺列表不存在，先執行查詢
            showProgressView(true);
            DetailResumeUtils.INSTANCE.fetchBothApis(
                    getViewLifecycleOwner(),
                    requireContext(),
                    resumeDetail.getTalentNo(),
                    (enableVoip, totalCount, activeJobs, totalApplyHistory) ->
                            handleVoicePhoneData(bottomSheetDialog,enableVoip, totalCount, activeJobs, totalApplyHistory),
                    exception -> {
                        LogInfo.e("sssss", "e:" + exception.toString());
                        onGetJobListTaskFailed(null);
                        return null;
                    });
        } else {
            // 如果資料已存在，直接顯示職缺選擇
            showcallPhoneSheet(bottomSheetDialog);

        }
    }

    /**
     * Marks the resume with the same talent number and gid as read, adding the read tag at the
     * front of its tags. Only unread entries change, so opening the same resume again adds no
     * second tag. Exceptions are caught and ignored.
     */
    public void afterReadRefreshAdapter(ResumesData resumesData) {
        try {
            for (ResumesData data : similarResumeAdapter.getResumeList()) {
                if (resumesData.getTNo() == data.getTNo() && Objects.equals(resumesData.getGid(), data.getGid())
                        && data.getViewed() == 0) {

                    if (similarResumeAdapter != null) {
                        data.getrTaglist().add(0, ResumeListUtils.Companion.addResumeReadStatus(getBaseActivity()));
                        //將已閱狀態更新
                        data.setViewed(1);
                    }
                }
            }
            if (similarResumeAdapter != null) {
                similarResumeAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.getStackTrace();
        }
    }

    /**
     * The first call inflates the layout; later calls reuse the kept view and rerun the rest of
     * this method. getExtras must run before the header, the nine-star section and the request
     * decisions, because they all read what it loads.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        if (view == null) {
            view = inflater.inflate(R.layout.fragment_detail, container, false);

        }
        getExtras();
        layoutMenuOption = view.findViewById(R.id.layout_topmenu_option);
        layoutMenuOption.setVisibility(View.GONE);
        menuOptionSet();

        layoutTopBaseInformation();
        layoutBasicData = view.findViewById(R.id.layout_basicdata);
        layoutResumeData = view.findViewById(R.id.layout_resume_data);
        layoutTitleBasedata = view.findViewById(R.id.layout_basicpersonaldata);
        layoutTitleGrade = view.findViewById(R.id.layout_grade_title);
        layoutTitleExperience = view.findViewById(R.id.layout_workexperience_title);
        layoutTitleAutobiography = view.findViewById(R.id.layout_autobiography);

        detailTabs = view.findViewById(R.id.detail_tabs);
        detailScrollView = view.findViewById(R.id.activityDetail_scrollView);
        detailTabs.setVisibility(View.GONE);
        detailScrollView.setOnScrollChangeListener(onScrollChangeListener);
        nineStarViewSet();
        guid = SharedPreferencesManager.getGuid(getContext());

        rootLayout = view.findViewById(R.id.detail_root);

        // The selected job starts as the post's job. The loop fills a missing job title only when
        // the job list was already cached, which can happen when the view is rebuilt after a
        // job-list request.
        if (resumeDetail != null && searchDetailPost != null) {
            if (searchDetailPost.getEName().isEmpty() && mActivePositionList != null) {
                //職稱為空時，依職缺編號從職缺列表補上職稱
                for (EmpInfo info : mActivePositionList) {
                    if (searchDetailPost.getENo() == info.getENo()) {
                        searchDetailPost.seteName(info.getPosition());
                    }
                }
            }
            mSelectedActiveEmp = new EmpInfo(searchDetailPost.getRole(), searchDetailPost.getENo(), searchDetailPost.getEName());
            searchRecordPost = SearchDetailPost2.createRecordPost(searchDetailPost);

        }

        // resumeRole is read once and its key removed. "RoleCode" is read on every call and kept.
        if (DataManager.getInstance(getContext()).getData(DataManagerKey.RESUME_ROLE) != null) {
            resumeRole = (int) DataManager.getInstance(getContext()).getData(DataManagerKey.RESUME_ROLE);
            DataManager.getInstance(getContext()).removeData(DataManagerKey.RESUME_ROLE);
        }
        if (DataManager.getInstance(getContext()).getData("RoleCode") != null) {
            jobTypeRoleCode = (int) DataManager.getInstance(getContext()).getData("RoleCode");
        } else {
            jobTypeRoleCode = 0;
        }
        // Only logged-in users send requests here. With showSimilar 0, a resume, and no
        // job-verification requirement, the similar-resume request goes out, and its reply sends
        // the view record; at a chain depth of 3 or more, neither is sent. In every other case the
        // view record goes out at once.
        if (Utils.isLogin(getContext())) {
            if (showSimilar == 0 && resumeDetail != null && !HROnePermissionsManager.getInstance().isJobNeedVerify()) {
                SimilarResumePost similarResumePost = new SimilarResumePost();
                similarResumePost.settNo(resumeDetail.getTalentNo());
                similarResumePost.settRole(resumeRole);
                similarResumePost.settGid(searchDetailPost.getGuid());
                similarResumePost.setPageSize(4);
                int similarresume = 0;
                if (DataManager.getInstance(getContext()).getData(DataManagerKey.SIMILARRESUME_CLICKCOUNT) != null) {
                    similarresume = (int) DataManager.getInstance(getContext()).getData(DataManagerKey.SIMILARRESUME_CLICKCOUNT);
                }

                if (similarresume < 3) {
                    ApiManager.getInstance().getSimilarResume(ApiAction.API_TALENT_ACTION_GETSIMILARRESUME, similarResumePost, guid, this);
                }
            } else {
                ApiManager.getInstance().recordDetail(ApiAction.API_TALENT_ACTION_RECORD_DETAIL, searchRecordPost, guid, this);
            }
        }

        showOrHideRootView(View.VISIBLE);
        // The sections are built only after the first layout pass, through
        // rootGlobalLayoutListener; this method itself fills only the header, the option grid and
        // the nine-star section.
        rootLayout.getViewTreeObserver().addOnGlobalLayoutListener(rootGlobalLayoutListener);

        sendEvent(getActivity().getString(R.string.event_detail));
        return view;
    }

    @Override
    public void onDestroyView() {

        super.onDestroyView();
    }

    /**
     * The similar-resume count is lowered before the popup check, so a back press that only closes
     * a popup still lowers it. Example: count 2 becomes 1, then 0, then the key is removed.
     * Otherwise result 1 is set on the activity and true is returned.
     */
    @Override
    public boolean onFragmentBackPressed() {
        super.onFragmentBackPressed();
        if (DataManager.getInstance(getContext()).getData(DataManagerKey.SIMILARRESUME_CLICKCOUNT) != null) {
            int similarresume = (int) DataManager.getInstance(getContext()).getData(DataManagerKey.SIMILARRESUME_CLICKCOUNT);
            if (similarresume <= 0) {
                DataManager.getInstance(getContext()).removeData(DataManagerKey.SIMILARRESUME_CLICKCOUNT);
            } else {
                similarresume += -1;
                DataManager.getInstance(getContext()).setData(DataManagerKey.SIMILARRESUME_CLICKCOUNT, similarresume);
            }
        }
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            return false;
        }
        getBaseActivity().setResult(1);
        return true;
    }

    /**
     * Shows the server's message for an empty job list in a dialog; the cached list stays as it
     * was.
     */
    public void onGetJobListTaskEmpty(@Nullable String message) {
        dismissProgressView();
        getBaseActivity().showDialog(getBaseActivity().getString(R.string.dialog_title_tip),
                message,
                getBaseActivity().getString(R.string.confirm),
                null);
    }

    /**
     * A null or empty message is replaced by the default error text for the current connection
     * state.
     */
    public void onGetJobListTaskFailed(@Nullable String message) {
        dismissProgressView();

        String defaultMessage = getBaseActivity().getString(ServiceUtils.getErrorStringResId(getBaseActivity()));
        String showMessage = TextUtils.isEmpty(message) ? defaultMessage : message;
        getBaseActivity().showToast(getBaseActivity(), showMessage);
    }

    /**
     * A non-empty list gets the same six grouping entries as handleVoicePhoneData in front. Either
     * way the list is cached, and the picker opens, or shows the no-job tip when the list is
     * empty.
     */
    public void onGetJobListTaskSuccess(@NonNull ArrayList<EmpInfo> jobList) {
        if (!jobList.isEmpty()) {
            ArrayList<EmpInfo> addEmpList = new ArrayList<>();
            addEmpList.add(new EmpInfo(0, -2, getBaseActivity().getString(R.string.choose_job_type)));
            addEmpList.add(new EmpInfo(1, -1, getBaseActivity().getString(R.string.text_full_time)));
            addEmpList.add(new EmpInfo(2, -1, getBaseActivity().getString(R.string.text_part_time)));
            addEmpList.add(new EmpInfo(4, -1, getBaseActivity().getString(R.string.text_study_work)));
            addEmpList.add(new EmpInfo(16, -1, getBaseActivity().getString(R.string.text_center_high)));
            addEmpList.add(new EmpInfo(32, -1, getBaseActivity().getString(R.string.text_start_work)));
            jobList.addAll(0, addEmpList);
        }
        mActivePositionList = jobList;
        dismissProgressView();
        openPositionSelectionDialog();
    }

    /**
     * Handles the two permission request codes. Code 1 needs its first result granted and shows
     * the download-success or the failure toast. Code 2 needs its first two results granted and
     * otherwise shows the failure toast.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case 1:
                //依剛剛設定的REQUEST_CODE(範例定義1)判斷
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    getBaseActivity().showToast(getBaseActivity(), getBaseActivity().getString(R.string.success_click_download));//顯示允許後的結果
                } else { //使用者選擇拒絕，顯示被拒絕的結果
                    getBaseActivity().showToast(getBaseActivity(), getBaseActivity().getString(R.string.open_permission_failed));//顯示拒絕後的結果
                    super.onRequestPermissionsResult(requestCode, permissions, grantResults);

                }
                break;
            case 2:
                //依剛剛設定的REQUEST_CODE(範例定義2)判斷
                if (grantResults.length > 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED)
                    return;
                else { //使用者選擇拒絕，顯示被拒絕的結果
                    getBaseActivity().showToast(getBaseActivity(), getBaseActivity().getString(R.string.open_permission_failed));//顯示拒絕後的結果

                }
                break;
        }
    }

    /**
     * Every reply of this page comes here, keyed by the API action. The similar-resume chain also
     * ends here: the detail reply leads to the nine-star request, and the nine-star reply opens
     * the next detail page.
     */
    @Override
    public void onResult(@NonNull ResultHttpData resultHttpData) {
        super.onResult(resultHttpData);
        switch (resultHttpData.getTag()) {
            case ApiAction.API_TALENT_ACTION_GET_USER_AUTHORITY: {
                // Stores the new permissions and re-checks them, then registers the layout
                // listener again, so every section and the tabs are rebuilt with the new
                // permissions.
                if (resultHttpData.getRtnCode() == ApiResultCode.IsSuccess) {
                    UserAuthorityOutput output = (UserAuthorityOutput) resultHttpData.getRtnData();
                    DataManager.getInstance(getContext()).setData(DataManagerKey.USER_PERMIT, output.getUserPermList());
                    SharedPreferencesManager.saveCustomerServicePermissionInt(getContext(), output.getmConfirmed());
                    SharedPreferencesManager.saveShowFieldPermissionLong(getContext(), output.getShowField());
                    HROnePermissionsManager.getInstance().checkAllPermissions(getContext());
                }
                showOrHideRootView(View.VISIBLE);
                dismissProgressView();
                rootLayout.getViewTreeObserver().addOnGlobalLayoutListener(rootGlobalLayoutListener);
            }
            break;
            case ApiAction.API_TALENT_ACTION_GET_EMP_LIST: {
                dismissProgressView();
                if (resultHttpData.getRtnData() instanceof EmpListOutput) {
                    EmpListOutput output = (EmpListOutput) resultHttpData.getRtnData();
                    // A success with no output shows the default error toast, an empty list shows
                    // the server message, and a non-empty list goes on to the picker. IsFailed
                    // shows the output's message, and other codes except IsNeedLogout show a coded
                    // tip. Data of another type counts as a data error unless it is null.
                    if (resultHttpData.getRtnCode() == ApiResultCode.IsSuccess) {

                        if (output == null) {
                            onGetJobListTaskFailed("");
                        } else {
                            ArrayList<EmpInfo> jobList = output.getEmpLists();
                            if (jobList == null || jobList.isEmpty()) {
                                onGetJobListTaskEmpty(output.getMsg());
                            } else {
                                onGetJobListTaskSuccess(jobList);
                            }
                        }
                    } else if (resultHttpData.getRtnCode() == ApiResultCode.IsFailed) {
                        showTipDialog(output.getMsg());
                        return;
                    } else if (resultHttpData.getRtnCode() != ApiResultCode.IsNeedLogout) {
                        showTipDialog(output.getMsg(), resultHttpData.getRtnCode(), resultHttpData.getAction());
                        return;
                    }
                } else {
                    int code = resultHttpData.getRtnData() == null ? resultHttpData.getRtnCode() : ApiResultCode.IsDataError;
                    showTipDialog("", code, resultHttpData.getAction());
                    return;
                }
            }
            break;
            case ApiAction.API_TALENT_ACTION_GETSIMILARRESUME: {
                if (resultHttpData.getRtnData() instanceof SearchResultOutput) {
                    SearchResultOutput output = (SearchResultOutput) resultHttpData.getRtnData();
                    //相似人才
                    layoutSimilarListView(output);
                } else {
                    layoutSimilarListView(null);
                }
                // The view record is sent after the similar-resume reply whatever that reply was,
                // so the two requests never overlap.
                ApiManager.getInstance().recordDetail(ApiAction.API_TALENT_ACTION_RECORD_DETAIL, searchRecordPost, guid, this);

            }
            break;
            case ApiAction.API_TALENT_ACTION_RECORD_DETAIL: {
                if (resultHttpData.getRtnCode() == ApiResultCode.IsSuccess) {
                    dismissProgressView();
                    LogInfo.d(DetailResumeFragment.class, "Detail Record Success!!");
                } else {

                    dismissProgressView();
                    try {
                        BaseOutput output = (BaseOutput) resultHttpData.getRtnData();
                        LogInfo.d(DetailResumeFragment.class, output.getMsg());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            break;
            case ApiAction.API_TALENT_ACTION_GETNINESTARRESULT: {
                dismissProgressView();
                // The next detail page opens whether or not the nine-star request succeeded; only
                // a successful reply leaves a result for that page's nineStarViewSet. An entry log
                // marked as coming from the similar list is sent first, and the source fragment id
                // is reset to 0.
                if (resultHttpData.getRtnData() instanceof NineStarResultOutput) {
                    NineStarResultOutput output = (NineStarResultOutput) resultHttpData.getRtnData();
                    if (resultHttpData.getRtnCode() == ApiResultCode.IsSuccess) {
                        DataManager.getInstance(getContext()).setData(DataManagerKey.RESUME_NINE_STAR_RESULT, output);
                    }
                }
                new ApiHelper().sendResumeEnterLog(getContext(), similarSearchDetailPost.getTNo(), similarSearchDetailPost.getENo(), similarSearchDetailPost.getEName(), ApiHelper.ResumeEnterFrom.LIST_SIMILAR);
                mainViewModel.setSourceFragmentId(0);
                gotoNextPage(R.id.detailResumeFragment);
            }
            break;
            case ApiAction.API_TALENT_ACTION_SEARCH_DETAIL_INFO: {
                //如果接著打ResumeDetail
                dismissProgressView();
                // A ResumeDetail reply is stored under the same keys getExtras reads. Only for
                // logged-in users is the tapped item marked read and the nine-star request sent.
                // IsFailed reads its message from the returned ResumeDetail, and IsNeedLogout
                // shows nothing here.
                if (resultHttpData.getRtnCode() == ApiResultCode.IsSuccess) {

                    if (resultHttpData.getRtnData() instanceof ResumeDetail) {
                        ResumeDetail detail = (ResumeDetail) resultHttpData.getRtnData();
                        DataManager.getInstance(getContext()).setData("SearchDetail", detail);
                        DataManager.getInstance(getContext()).setData("SearchDetailPost", similarSearchDetailPost);
                        if (Utils.isLogin(getContext())) {
                            if (similarResumeData != null) {
                                afterReadRefreshAdapter(similarResumeData);
                            }
                            showProgressView(true);
                            ApiManager.getInstance().getResumeNineStarResult(ApiAction.API_TALENT_ACTION_GETNINESTARRESULT, similarSearchDetailPost.getTNo(), SharedPreferencesManager.getGuid(getContext()), this);
                        }
                    } else {
                        showTipDialog("", ApiResultCode.IsDataError, resultHttpData.getAction());
                    }
                    dismissProgressView();
                } else if (resultHttpData.getRtnCode() == ApiResultCode.IsFailed) {

                    ResumeDetail detail = (ResumeDetail) resultHttpData.getRtnData();
                    showTipDialog(detail.getMsg());
                    return;
                } else if (resultHttpData.getRtnCode() != ApiResultCode.IsNeedLogout) {
                    showTipDialog("", resultHttpData.getRtnCode(), resultHttpData.getAction());
                    return;
                }
            }
            break;
            case ApiAction.API_TALENT_ACTION_GET_CHAT_LOG_LIST: {
                if (resultHttpData.getRtnData() instanceof ChatLogOutput) {
                    ChatLogOutput output = (ChatLogOutput) resultHttpData.getRtnData();
                    // On success the chat page opens with the returned log. Failures show the
                    // output's message or a coded tip, and IsNeedLogout shows nothing here.
                    if (resultHttpData.getRtnCode() == ApiResultCode.IsSuccess) {
                        dismissProgressView();
                        startChatLogDetailActivity(output);
                    } else if (resultHttpData.getRtnCode() == ApiResultCode.IsFailed) {

                        dismissProgressView();
                        showTipDialog(output.getMsg());
                        return;
                    } else {
                        dismissProgressView();
                        if (resultHttpData.getRtnCode() != ApiResultCode.IsNeedLogout) {
                            showTipDialog(output.getMsg(), resultHttpData.getRtnCode(), resultHttpData.getAction());
                            return;
                        }
                    }
                } else {
                    dismissProgressView();
                    int code = resultHttpData.getRtnData() == null ? resultHttpData.getRtnCode() : ApiResultCode.IsDataError;
                    showTipDialog("", code, resultHttpData.getAction());
                    return;
                }
            }
            break;
        }

    }

    @Override
    public void onResume() {
        BaseFragment.isHome = false;

        // FROM_FRAGMENT 1 switches the screen event name before super.onResume runs. This class
        // does not remove the key, so the switch applies on every resume while the key stays.
        if (DataManager.getInstance(getContext()).getData(DataManagerKey.FROM_FRAGMENT) != null) {
            int sourceId = (int) DataManager.getInstance(getContext()).getData(DataManagerKey.FROM_FRAGMENT);
            if (sourceId == 1) {
                mFireBaseEvent = getBaseActivity().getString(R.string.event_notice_mail_detail);
            }
        }
        super.onResume();
        titleTextSet();
        getBaseActivity().showBottomBar(false);
        if (Utils.isLogin(getContext())) {

            // Logged-in users see the toolbar menu only when showFeature is not 1 and
            // checkVIPandCanRecruitPerm(1) passes. invalidateOptionsMenu makes menuProvider
            // inflate it again, and cleanMenu clears it otherwise.
            boolean isShowMenu = (showFeature != 1 && checkVIPandCanRecruitPerm(1));
            if (isShowMenu) {
                requireActivity().invalidateOptionsMenu();
            } else {
                getBaseActivity().cleanMenu();
            }
        }
        // The toolbar back arrow lowers the similar-resume count the same way as a system back
        // press, removing the key at 0, and then goes back.
        getBaseActivity().setActionBarIcon(R.drawable.icon_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //檢查是否有點到相似人才
                if (DataManager.getInstance(getContext()).getData(DataManagerKey.SIMILARRESUME_CLICKCOUNT) != null) {
                    int similarresume = (int) DataManager.getInstance(getContext()).getData(DataManagerKey.SIMILARRESUME_CLICKCOUNT);
                    if (similarresume == 0) {
                        DataManager.getInstance(getContext()).removeData(DataManagerKey.SIMILARRESUME_CLICKCOUNT);
                    } else {
                        similarresume += -1;
                        DataManager.getInstance(getContext()).setData(DataManagerKey.SIMILARRESUME_CLICKCOUNT, similarresume);
                    }
                }
                gotoBack();
            }
        });

        // Restores the option panel from menuMoreSwitch when the menu is allowed, and otherwise
        // hides the panel and clears the menu again.
        if (Utils.isLogin(getContext())) {
            boolean isShowMenu = (showFeature != 1 && checkVIPandCanRecruitPerm(1));
            if (isShowMenu) {
                if (menuMoreSwitch) {
                    layoutMenuOption.setVisibility(View.VISIBLE);
                } else {
                    layoutMenuOption.setVisibility(View.GONE);
                }
            } else {
                layoutMenuOption.setVisibility(View.GONE);
                getBaseActivity().cleanMenu();
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The job picker's view model is scoped to this fragment. The mail and resume-step view
        // models are scoped to the activity, so pages this one opens can share them. The picker
        // observer and the menu provider are tied to the view lifecycle; the menu provider is
        // active only while the fragment is RESUMED.
        jobsViewModel = new ViewModelProvider(this).get(SelectPositionDialogViewModel.class);
        sendMailViewModel = new ViewModelProvider(requireActivity()).get(SendMailViewModel.class);
        resumeStepViewModel = new ViewModelProvider(requireActivity()).get(ResumeStepViewModel.class);
        jobsViewModel.getSelectedResult().observe(getViewLifecycleOwner(),this::onActiveEmpSelected);
        getBaseActivity().addToolBarMenuProvider(menuProvider,getViewLifecycleOwner(), Lifecycle.State.RESUMED);
    }

    /**
     * Entry point of the layout listener: builds every section and the tabs, then scrolls back to
     * the top.
     */
    protected void setupViewComponent() {
        layoutContentView();
        scrollViewToTopPosition();
    }
}
