package tw.com.ralderio.onehr1.view;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.view.MenuProvider;
import androidx.core.widget.NestedScrollView;
import com.lorderel.CustomLib.framework.DataManager;
import com.lorderel.api.ApiManager;
import com.lorderel.api.data.TalentData.ResumesData;
import com.lorderel.api.data.TalentPost.CollectPost;
import com.lorderel.api.data.TalentPost.EmpInfo;
import com.lorderel.api.data.TalentPost.ResumeDetail;
import com.lorderel.api.data.TalentPost.SearchDetailPost;
import com.lorderel.api.data.TalentPost.SearchDetailPost2;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.mumble1111.model.GetVoipSettingResponse;
import java.util.ArrayList;
import java.util.Set;

import tw.com.ralderio.onehr1.R;
import tw.com.ralderio.onehr1.basepage.AppBaseFragment;
import tw.com.ralderio.onehr1.custom.adapter.ResumeListAdapter;
import tw.com.ralderio.onehr1.data.CommunicationEnum;
import tw.com.ralderio.onehr1.data.DataManagerKey;
import tw.com.ralderio.onehr1.data.ForwardResumeData;
import tw.com.ralderio.onehr1.data.NoticePost;
import tw.com.ralderio.onehr1.data.NoticeSendPost;
import tw.com.ralderio.onehr1.http.TrackPage;
import tw.com.ralderio.onehr1.interaction.OnItemClickListener;
import tw.com.ralderio.onehr1.utils.SharedPreferencesManager;
import tw.com.ralderio.onehr1.utils.Utils;
import tw.com.ralderio.onehr1.view.notice.JobSelectionBottomSheet;
import tw.com.ralderio.onehr1.view.resume.OnOptionClickListener;
import tw.com.ralderio.onehr1.viewmodel.ResumeStepViewModel;
import tw.com.ralderio.onehr1.viewmodel.SelectPositionDialogViewModel;
import tw.com.ralderio.onehr1.viewmodel.SendMailViewModel;

@TrackPage(name = "screen_resume_detail")
public class DetailResumeFragment extends AppBaseFragment {

    /**
     * Switch cases need compile-time constants, so these ids are copied into static finals for
     * onMenuItemSelected.
     */
    private static final int MENU_MORE = R.id.menu_detail_more;
    private static final int MENU_TRACK = R.id.menu_detail_track;  //追蹤

    private RelativeLayout rootLayout;
    private GetVoipSettingResponse tNoresponse;

    private ArrayList<EmpInfo> mActivePositionList;
    private EmpInfo mSelectedActiveEmp;

    private ResumeStepViewModel resumeStepViewModel;
    private SelectPositionDialogViewModel jobsViewModel;
    private int jobTypeRoleCode;

    private ResumeDetail resumeDetail;
    private SearchDetailPost searchDetailPost;
    private SearchDetailPost2 searchRecordPost;
    private SearchDetailPost similarSearchDetailPost; //搜尋條件
    ResumeListAdapter similarResumeAdapter;
    private SendMailViewModel sendMailViewModel;
    private CommunicationEnum tempSelectedEnum;
    private boolean isRequesting = false;
    private NestedScrollView detailScrollView;
    private boolean isComeFromChatLog = false;

    
    private TabLayout detailTabs;
    View view;
    private LinearLayout layoutBasicData, layoutResumeData, layoutMarriage, layoutTitleGrade,
            layoutTitleAutobiography, layoutTitleBasedata, layoutTitleExperience;
    private PopupWindow popupWindow;

    private boolean menuMoreSwitch = false;
    private View layoutMenuOption;
    private JobSelectionBottomSheet jobSheet;

    private int showFeature=0;
    private int showSimilar = 0;
    String guid = "";
    boolean basedataisShow = true;
    boolean experienceisShow = true;
    boolean personalStudyisShow = true;
    boolean autobiographyisShow = true;
    boolean workexperienceShowAllStatus = false;
    boolean persoanlStudyShowAllStatus = false;
    boolean schoolShowAllStatus = false;
    boolean autobiographyShowAllStatus = false;
    boolean autobiographyENShowAllStatus = false;
    boolean addFileShowAllStatus = false;
    boolean addFileLinkShowAllStatus = false;
    private ResumesData similarResumeData = null;
    private Set<Integer> empNos = null;

    /**
     * Menu option ids run from 1 to 7 and must stay distinct.
     */
    private final int menuSelfIntro = 1;
    private final int menuQA = 2;
    private final int menuForward = 3;
    private final int menuDownload = 4;
    private final int menuReport = 5;
    private final int menuMissed = 6;
    private final int menuBlock = 7;

    private int resumeRole = 0;

    // Fragments need a public no-arg constructor
    public DetailResumeFragment() {
    }

    /**
     * An empty fallback means a null or empty value clears any text the view held before.
     */
    private void setupTextView(TextView view, String text) {
        setupTextView(view, text, "");
    }

    // shows the text, or the fallback when the text is empty
    private void setupTextView(TextView view, String text, String fallback) {
        // Both null and empty text fall back.
        if (text != null && !TextUtils.isEmpty(text)) {
            view.setText(text);
            return;
        }
        view.setText(fallback);
    }

    private final MenuProvider menuProvider = new MenuProvider() {
        @Override
        public void onCreateMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
            // The menu is inflated only for a logged-in user whose resume role is not 1 and who
            // passes checkVIPandCanRecruitPerm(1). Otherwise the page shows no options menu at
            // all.
            if(Utils.isLogin(getContext())){
                if(getResumeRole(DetailResumeFragment.this) == 1) {
                    return;
                }
                if(checkVIPandCanRecruitPerm(1)) {
                    inflater.inflate(R.menu.menu_resumedetail, menu);
                    if(getResumeDetail(DetailResumeFragment.this) != null){
                        // A hasTag of 1 marks the resume as tracked. The item is checked for null
                        // in case the inflated menu lacks it.
                        boolean isTrack = getResumeDetail(DetailResumeFragment.this).getHasTag() == 1? true : false;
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
            switch (menuItem.getItemId()) {
                case MENU_MORE:
                    //顯示隱藏選單
                    if(getMenuMoreSwitch(DetailResumeFragment.this)){
                        setMenuMoreSwitch(DetailResumeFragment.this, false);
                        getLayoutMenuOption(DetailResumeFragment.this).setVisibility(View.GONE);
                    }else{
                        setMenuMoreSwitch(DetailResumeFragment.this, true);
                        getLayoutMenuOption(DetailResumeFragment.this).setVisibility(View.VISIBLE);
                    }
                    return true;

                case MENU_TRACK:
                    // Returning false leaves the event unconsumed when the user is not a VIP or no
                    // detail is loaded.
                    if(!isVipMember()){
                        return false;
                    }
                    if(getSearchDetailPost(DetailResumeFragment.this) == null) {
                        return false;
                    }

                    CollectPost collectPost = buildCollectPost(DetailResumeFragment.this);
                    // save collect data for other pages
                    DataManager.getInstance(getContext()).setData("CollectPost",collectPost);
                    getResumeStepViewModel(DetailResumeFragment.this).setRole(0);
                    // to folder
                    gotoNextPage(R.id.folderAddResumeFragment);
                    return true;
            }
            return false;
        }
    };

    /**
     * The listener removes itself before calling setupViewComponent, so setup runs once after the
     * first layout, when view sizes and positions are known. Without the removal it would run
     * again on every layout pass.
     */
    private ViewTreeObserver.OnGlobalLayoutListener rootGlobalLayoutListener =
            new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // remove this listener
                    getRootLayout(DetailResumeFragment.this).getViewTreeObserver()
                            .removeOnGlobalLayoutListener(getRootGlobalLayoutListener(DetailResumeFragment.this));
                    setupViewComponent();
                }
            };

    private TabLayout.OnTabSelectedListener onTabSelectedListener =
            new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    // Tab tags must be Integer section positions. Unboxing a missing tag throws a
                    // NullPointerException.
                    int position = (int) tab.getTag();
                    relayScrollToSelected(DetailResumeFragment.this, position);
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {

                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {
                    int position = (int) tab.getTag();
                    relayScrollToSelected(DetailResumeFragment.this, position);
                }
            };

    private NestedScrollView.OnScrollChangeListener onScrollChangeListener =
            new NestedScrollView.OnScrollChangeListener()
    {
        @Override
        public void onScrollChange(NestedScrollView scrollView, int x, int y, int oldx, int oldy)
        {
            // run after the pending layout pass
            getLayoutResumeData(DetailResumeFragment.this).post(new Runnable()
            {
                @Override
                public void run()
                {
                    TabLayout tabs = getDetailTabs(DetailResumeFragment.this);
                    LinearLayout basicData = getLayoutBasicData(DetailResumeFragment.this);
                    if(y >= basicData.getY()){
                        tabs.setVisibility(View.VISIBLE);
                        if(y <= basicData.getBottom()) {
                            // Fades the tab bar in as the basic-data block scrolls past. For
                            // example, with a top of 200, a bottom of 600 and y at 400, alpha is
                            // 200 / 400 = 0.5. Past the bottom, alpha stays at 1.
                            tabs.setAlpha((float) (y - basicData.getY()) / (float) (basicData.getBottom() - basicData.getY()));
                        }else{
                            tabs.setAlpha(1.0f);
                        }
                    }else{
                        tabs.setVisibility(View.GONE);
                    }
                    // The tab-selected listener is detached while the tab is picked from the
                    // scroll position and reattached at the end. Otherwise selectTab would call
                    // relayScrollToSelected, and the view would jump to a section while the user
                    // is scrolling.
                    tabs.removeOnTabSelectedListener(getOnTabSelectedListener(DetailResumeFragment.this));
                    // select the tab of the section scrolled to
                    if (y >= (getLayoutTitleAutobiography(DetailResumeFragment.this).getY() - tabs.getBottom())
                            && autobiographyisShow){
                        for (int i = 0; i < tabs.getTabCount(); i++) {
                            TabLayout.Tab tab = tabs.getTabAt(i);
                            int tabPosition = (int) tab.getTag();
                            if (tabPosition == 4) {
                                tabs.selectTab(tab, true);
                                break;
                            }
                        }
                    }
                    else if (y >= (getLayoutTitleBasedata(DetailResumeFragment.this).getY() - tabs.getBottom())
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
                    else if (y >= (getLayoutTitleExperience(DetailResumeFragment.this).getY() - tabs.getBottom())) {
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
                    tabs.addOnTabSelectedListener(getOnTabSelectedListener(DetailResumeFragment.this));
                }
            });
        }
    };

    private View.OnClickListener onSendMailClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // A non-VIP tap does nothing. A missing detail post shows a tip dialog instead of
            // sending.
            if(!isVipMember()){
                return;
            }
            SearchDetailPost detailPost = getSearchDetailPost(DetailResumeFragment.this);
            if(detailPost == null) {
                showTipDialog("");
                return;
            }

            NoticePost noticePost = new NoticePost(Integer.toString(detailPost.getRNo()),
                    detailPost.getGuid(),detailPost.getRole(),detailPost.getENo(),detailPost.getEName(),detailPost.getTNo());
            Gson gson = new Gson();
            ArrayList<NoticeSendPost> noticeSendPostArrayList = new ArrayList<>();

            NoticeSendPost noticeSendPost = new NoticeSendPost(noticePost, getJobTypeRoleCode(DetailResumeFragment.this));
            noticeSendPostArrayList.add(noticeSendPost);
            showProgressView(true);
            // The progress view is dismissed first, so it closes on every outcome of the receiver
            // check.
            new CheckMailReceiver(getBaseActivity(), DetailResumeFragment.this, noticeSendPostArrayList, (output, canNotSendED, msg) -> {
                //消失進度條
                dismissProgressView();
                if(output!=null && output.getIsSuccess() == 1){
                    // When some receivers can't be reached, the user must confirm the listed names
                    // before moving on. Both paths store the same two JSON strings and clear the
                    // send-mail temp before opening the multiple-send page.
                    if (!(output.getNoticeMailUser().isEmpty())) {
                        if(!canNotSendED.isEmpty()){
                            getBaseActivity().showDialog(getBaseActivity().getString(R.string.dialog_title_tip), getBaseActivity().getString(R.string.not_reached) + canNotSendED, getBaseActivity().getString(R.string.button_confirm), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int i) {
                                    // Both values are stored as JSON strings, not objects.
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
            // The click count starts at 1 when absent and otherwise grows by one. The stored value
            // must be an Integer for the cast.
            if (DataManager.getInstance(getContext()).getData(DataManagerKey.SIMILARRESUME_CLICKCOUNT) != null) {
                int clickCount = ((Integer) DataManager.getInstance(getContext()).getData(DataManagerKey.SIMILARRESUME_CLICKCOUNT)) + 1;
                DataManager.getInstance(getContext()).setData(DataManagerKey.SIMILARRESUME_CLICKCOUNT, Integer.valueOf(clickCount));
            } else {
                DataManager.getInstance(getContext()).setData(DataManagerKey.SIMILARRESUME_CLICKCOUNT, Integer.valueOf(1));
            }
            // The clicked resume is kept in a field, and a fresh detail request is built from its
            // TNo, role and Gid, with empty strings for the last two fields.
            setSimilarResumeData(DetailResumeFragment.this, (ResumesData) similarResumeAdapter.getResumeList().get(position));
            ResumesData clickedData = getSimilarResumeData(DetailResumeFragment.this);
            setSimilarSearchDetailPost(DetailResumeFragment.this,
                    new SearchDetailPost(SearchDetailPost.RESUMEDETAIL_DEFAULT, clickedData.getTNo(), 0, 0,
                            clickedData.getRole(), clickedData.getGid(), "", ""));
            // The result is delivered to onResult on this fragment.
            ApiManager.getInstance().getSearchDetailInfo(10021,
                    getSimilarSearchDetailPost(DetailResumeFragment.this),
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
            ResumesData data = (ResumesData) similarResumeAdapter.getResumeList().get(position);
            ArrayList<ResumesData> dataList = new ArrayList<>();
            dataList.add(data);
            // Option 4 and any unknown option fall to the default and do nothing.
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
                    // The single clicked resume is wrapped in a list, because the notice builder
                    // and the job sheet take lists.
                    ArrayList noticeList = buildNoticeResumeList(DetailResumeFragment.this, dataList);
                    showJobSelectionSheet(DetailResumeFragment.this, noticeList, false);
                    break;
                }
                case 3: {
                    CollectPost collectPost = new CollectPost(Integer.toString(data.getRNo()),
                            Integer.toString(data.getTNo()), data.getGid(), data.getRole(), data.getENo());
                    DataManager.getInstance(getContext()).setData("CollectPost", collectPost);
                    getResumeStepViewModel(DetailResumeFragment.this).setRole(eRole);
                    gotoNextPage(R.id.folderAddResumeFragment);
                    break;
                }
                case 5:
                    // The TNo is stored boxed as an Integer under BLOCKED_MISS_DATA for the
                    // missing-report page.
                    DataManager.getInstance(getContext()).setData(DataManagerKey.BLOCKED_MISS_DATA, Integer.valueOf(data.getTNo()));
                    gotoNextPage(R.id.newMissingFragment);
                    break;
                default:
                    break;
            }
        }
    };

    static NestedScrollView getDetailScrollView(DetailResumeFragment fragment) {
        return fragment.detailScrollView;
    }

}
