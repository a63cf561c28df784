package tw.com.ralderio.onehr1.view.match;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.GravityCompat;
import androidx.core.view.MenuProvider;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavDestination;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lorderel.CustomLib.framework.DataManager;
import com.lorderel.api.ApiManager;
import com.lorderel.api.data.ApiAction;
import com.lorderel.api.data.TalentData.MatchEmpInfo;
import com.lorderel.api.data.TalentData.ResumesData;
import com.lorderel.api.data.TalentData.search.CategoryOutput;
import com.lorderel.api.data.TalentPost.CollectPost;
import com.lorderel.api.data.TalentPost.MatchLayoutOutput;
import com.lorderel.api.data.TalentPost.MatchListPost;
import com.lorderel.api.data.TalentPost.MatchOptPost;
import com.lorderel.api.data.TalentPost.MatchResultOutput;
import com.lorderel.api.data.TalentPost.MatchoptOutput;
import com.lorderel.api.data.TalentPost.NineStarResultOutput;
import com.lorderel.api.data.TalentPost.ResumeDetail;
import com.lorderel.api.data.TalentPost.SearchDetailPost;
import com.lorderel.function.connect.ResultHttpData;
import com.lorderel.function.utils.LogInfo;

import java.util.ArrayList;

import tw.com.ralderio.onehr1.R;
import tw.com.ralderio.onehr1.callback.MultiResumeActionListener;
import tw.com.ralderio.onehr1.custom.ItemOptionSheet;
import tw.com.ralderio.onehr1.custom.adapter.ResumeListAdapter;
import tw.com.ralderio.onehr1.data.ApiResultCode;
import tw.com.ralderio.onehr1.data.DataManagerKey;
import tw.com.ralderio.onehr1.data.ForwardResumeData;
import tw.com.ralderio.onehr1.data.NoticeSendPost;
import tw.com.ralderio.onehr1.data.ResumeFilterData;
import tw.com.ralderio.onehr1.data.hrone_permissions.perm_enum.ShowFieldPermissionEnum;
import tw.com.ralderio.onehr1.http.ApiHelper;
import tw.com.ralderio.onehr1.http.TrackPage;
import tw.com.ralderio.onehr1.interaction.OnItemClickListener;
import tw.com.ralderio.onehr1.interaction.OnRetryClickListener;
import tw.com.ralderio.onehr1.utils.ResumeListUtils;
import tw.com.ralderio.onehr1.utils.SDKPermissionsCheck;
import tw.com.ralderio.onehr1.utils.SharedPreferencesManager;
import tw.com.ralderio.onehr1.utils.Utils;
import tw.com.ralderio.onehr1.utils.VipPermissions;
import tw.com.ralderio.onehr1.view.filter.FilterSwitchView;
import tw.com.ralderio.onehr1.view.filter.ListFilterFragmentForMatch;
import tw.com.ralderio.onehr1.view.resume.OnOptionClickListener;
import tw.com.ralderio.onehr1.view.resume.ResumeListBaseFragment;
import tw.com.ralderio.onehr1.viewmodel.MatchResumeViewModel;
import tw.com.ralderio.onehr1.viewmodel.ResumeStepViewModel;

@TrackPage(name = "screen_matched_resumes_list")
public class MatchResumeListFragment extends ResumeListBaseFragment implements OnItemClickListener, SwipeRefreshLayout.OnRefreshListener, OnRetryClickListener {

    private FragmentManager fManager;
    private ArrayList<ResumesData> resumeList;
    private ArrayList<ResumesData> totalResumeList;
    private ResumeListAdapter adapter;
    private RecyclerView recyclerView;
    /**
     * pageChanging starts true so no page request can start before the first list response
     * arrives.
     */
    private boolean showTablayout = false, pageChanging = true, isRefreshing = false, tabSwitch = false;
    private View rootView, layoutSetOption, layoutTabTitle, itemFilter, itemResetCondition;
    private Button btnNextStep;
    //tablayout
    private TextView btnReadStatus, btnUnReadStatus;
    private RelativeLayout layoutReadStatus, layoutUnReadStatus;
    /**
     * This is static, so every instance of this fragment shares the last role loaded from
     * MatchEmpInfo.
     */
    public static int eRole;
    private int currentPage = 1, editmode = 0;
    private int totalsize, firstResultSize;
    /**
     * pageSize is set by addFilterCondition before each request.
     */
    private final int pageSizeDefault = 20, pageSizeFilter = 50;
    private int pageSize = 0;
    private ResumesData result;
    private SearchDetailPost searchDetailPost;
    private SwipeRefreshLayout swipeRefreshLayout;
    private MatchResumeViewModel viewModel;
    private ResumeStepViewModel resumeStepViewModel;
    private MatchEmpInfo matchEmpInfo;

    private DrawerLayout drawerLayout;
    private ItemOptionSheet itemOptionSheet;
    private long showfieldlong;

    private TextView tvJobName, tvResumeSize;
    /**
     * Each value is used as the request tag for one code-table call and as a case in onResult.
     * They must stay distinct from 10028, 10165, 10166, 10021 and 10155.
     */
    private static final int TCODE_TABLE_DATA_COMPUTER = 100001, TCODE_TABLE_DATA_CERTIFY = 100002,
            TCODE_TABLE_DATA_NATION = 100003, TCODE_TABLE_DATA_SCHOOL = 100004;
    /**
     * This is cleared on the first 10028 success so firstResultSize is captured only once.
     */
    private boolean firstGetList = true;
    private ListFilterFragmentForMatch listFilterFragment;

    private void visibilityRecyclerView(int status) {
        rootView.findViewById(R.id.matchResumeActivity_recyclerView).setVisibility(status);
    }

    public MatchResumeListFragment() {
        totalsize = 0;
        resumeList = new ArrayList<>();
        totalResumeList = new ArrayList<>();
        pageSize = 0;
    }

    private final MenuProvider menuProvider = new MenuProvider() {
        @Override
        public void onCreateMenu(@NonNull Menu menu, @NonNull MenuInflater menuInflater) {
            try {
                // The filter menu is inflated only with search permission and when
                // checkMenuShowPerm(2, firstResultSize) is not 1. Any exception is caught, so a
                // failure just leaves the toolbar without this menu.
                if (VipPermissions.SearchPerm(VipPermissions.getVipStatus(getContext()))) {
                    int status = checkMenuShowPerm(2, firstResultSize);
                    if (status != 1) {
                        menuInflater.inflate(R.menu.menu_editfilter_match, menu);
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        @Override
        public boolean onMenuItemSelected(@NonNull MenuItem item) {
            switch (item.getItemId()) {
                case R.id.menu_cancel: {
                    editmode = 0;
                    if (adapter != null)
                        adapter.cleanCheck();
                    checkEditModeLayout();
                    break;
                }
                case R.id.menu_filteritem:
                    drawerLayout.openDrawer(GravityCompat.END);
                    drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED, GravityCompat.END);
                    listFilterFragment.defaultDataSet(eRole, "MATCH");
                    switch (eRole) {
                        case 1:
                            sendEvent(getActivity().getString(R.string.event_match_filter));
                            break;
                        case 2:
                            sendEvent(getActivity().getString(R.string.event_match_filter_parttime));
                            break;
                        case 4:
                            sendEvent(getActivity().getString(R.string.event_match_filter_working));
                            break;
                        case 16:
                            sendEvent(getActivity().getString(R.string.event_match_filter_supervisor));
                            break;
                    }
                    return true;
                case R.id.menu_allselect:
                    if (adapter != null) {
                        for (ResumesData data : adapter.getResumeList()) {
                            data.setSelected(true);
                        }
                        adapter.notifyDataSetChanged();
                        checkallSelectStatus();
                    }
                    break;
                case R.id.menu_allcancelselect:
                    if (adapter != null) {
                        adapter.cleanCheck();
                        adapter.notifyDataSetChanged();
                        checkallSelectStatus();
                    }
                    break;
                case R.id.menu_select:
                    // Selection mode 5 starts only when an adapter exists and it has at least one
                    // row.
                    if (adapter != null && adapter.getResumeList().size() > 0) {
                        editmode = 5;
                        checkEditModeLayout();
                    }
                    break;
            }
            // Every item except the filter entry returns false after it is handled.
            return false;
        }

        @Override
        public void onPrepareMenu(@NonNull Menu menu) {
            // While the filter drawer is open, every toolbar item is hidden.
            if (drawerLayout != null && drawerLayout.isDrawerOpen(Gravity.RIGHT)) {
                for (int i = 0; i < menu.size(); i++) {
                    MenuItem item = menu.getItem(i);
                    item.setVisible(false);
                }
            } else {
                MenuItem miCancel = menu.findItem(R.id.menu_cancel);
                MenuItem miAllselect = menu.findItem(R.id.menu_allselect);
                MenuItem miAllcancelselect = menu.findItem(R.id.menu_allcancelselect);
                // In browse mode (0) everything shows except the three selection items. In any
                // other mode only cancel shows, plus, in mode 5, either select-all or
                // deselect-all, depending on whether every row is selected.
                if (editmode == 0) {
                    for (int i = 0; i < menu.size(); i++) {
                        MenuItem item = menu.getItem(i);
                        item.setVisible(true);
                    }
                    if (miCancel != null)
                        miCancel.setVisible(false);
                    if (miAllselect != null)
                        miAllselect.setVisible(false);
                    if (miAllcancelselect != null)
                        miAllcancelselect.setVisible(false);
                } else {
                    for (int i = 0; i < menu.size(); i++) {
                        MenuItem item = menu.getItem(i);
                        item.setVisible(false);
                    }
                    if (miCancel != null)
                        miCancel.setVisible(true);
                    if (editmode == 5 && adapter != null) {
                        if (adapter.getSelectedSize() == adapter.getResumeList().size()) {
                            if (miAllcancelselect != null)
                                miAllcancelselect.setVisible(true);
                            if (miAllselect != null)
                                miAllselect.setVisible(false);
                        } else {
                            if (miAllcancelselect != null)
                                miAllcancelselect.setVisible(false);
                            if (miAllselect != null)
                                miAllselect.setVisible(true);
                        }
                    }
                }
            }
        }
    };

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        rootView = inflater.inflate(R.layout.activity_match_resume, container, false);
        initView();
        return rootView;
    }

    private void initView() {
        tvJobName = rootView.findViewById(R.id.tv_jobname);
        tvResumeSize = rootView.findViewById(R.id.tv_resumesize);
        layoutTabTitle = rootView.findViewById(R.id.layout_tab_title);
        layoutTabTitle.setVisibility(View.GONE);
        recyclerView = rootView.findViewById(R.id.matchResumeActivity_recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        swipeRefreshLayout = rootView.findViewById(R.id.matchResumeActivity_swipeRefreshLayout);
        swipeRefreshLayout.setColorSchemeResources(R.color.primary);
        swipeRefreshLayout.setEnabled(false);
        swipeRefreshLayout.setOnRefreshListener(this::onRefresh);
        layoutSetOption = rootView.findViewById(R.id.layout_top_menu_option);
        btnNextStep = rootView.findViewById(R.id.btn_nextstep);
        btnNextStep.setOnClickListener(nextStepOnclickListener);
        layoutReadStatus = rootView.findViewById(R.id.layout_readstatus);
        layoutReadStatus.setOnClickListener(tabOnclickListener);
        layoutUnReadStatus = rootView.findViewById(R.id.layout_unreadstatus);
        layoutUnReadStatus.setOnClickListener(tabOnclickListener);

        rootView.findViewById(R.id.btn_update).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This manual "load more" path is the only way to page while the tabs are shown,
                // because getResumeListSuccess turns the adapter's next flag off in that mode. It
                // does not check pageChanging, so a second tap can send another page request
                // before the first one returns.
                if (adapter != null && totalResumeList.size() < totalsize) {
                    showProgressView(true);
                    currentPage += 1;
                    MatchListPost matchPost = new MatchListPost(currentPage, pageSize, eRole, jobNo);
                    addFilterCondition(matchPost);
                    ApiManager.getInstance().getMatchList(ApiAction.API_TALENT_ACTION_GET_MATCH_LIST, matchPost, SharedPreferencesManager.getGuid(getContext()), MatchResumeListFragment.this);
                } else
                    showTipDialog(getBaseActivity().getString(R.string.this_job_no_more_resume));
            }
        });
        setTabSearchBarClicked();
        itemFilter = rootView.findViewById(R.id.layout_item_filter);
        itemFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawerLayout.openDrawer(GravityCompat.END);
                drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED, GravityCompat.END);
                listFilterFragment.defaultDataSet(eRole, "MATCH");
                switch (eRole) {
                    case 1:
                        sendEvent(getActivity().getString(R.string.event_match_filter));
                        break;
                    case 2:
                        sendEvent(getActivity().getString(R.string.event_match_filter_parttime));
                        break;
                    case 4:
                        sendEvent(getActivity().getString(R.string.event_match_filter_working));
                        break;
                    case 16:
                        sendEvent(getActivity().getString(R.string.event_match_filter_supervisor));
                        break;
                }
            }
        });
        itemResetCondition = rootView.findViewById(R.id.layout_item_reset_condition);
        itemResetCondition.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MatchOptPost post = new MatchOptPost();
                post.setENo(jobNo);
                post.setERole(eRole);
                showProgressView(true);
                ApiManager.getInstance().getMatchOptLayout(ApiAction.API_TALENT_ACTION_GET_MATCHOPTLAYOUT, post, SharedPreferencesManager.getGuid(getContext()),
                        MatchResumeListFragment.this::onResult);
            }
        });
        //tablayout
        btnReadStatus = rootView.findViewById(R.id.btn_status_read);
        btnUnReadStatus = rootView.findViewById(R.id.btn_status_unread);
        fManager = getChildFragmentManager();
        drawerLayout = rootView.findViewById(R.id.drawer_layout);
        listFilterFragment = (ListFilterFragmentForMatch) fManager.findFragmentById(R.id.activity_filter_fragment);
        listFilterFragment.setDrawerLayout(drawerLayout);
        listFilterFragment.setShowAllView(FilterSwitchView.FILTER_MATCH);
        // The drawer stays locked closed so it cannot be swiped open. The filter entries unlock it
        // just before opening it.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, GravityCompat.END);
        drawerLayout.setDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {
            }

            @Override
            public void onDrawerOpened(@NonNull View drawerView) {
                requireActivity().invalidateMenu();
            }

            @Override
            public void onDrawerClosed(@NonNull View drawerView) {
                // Closing the drawer always leaves edit mode and locks the drawer again. The list
                // reloads only when RESUME_FILTER_SAVE exists. That key is removed afterwards, so
                // the next close does not reload again.
                editmode = 0;
                drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, GravityCompat.END);
                requireActivity().invalidateMenu();
                if (DataManager.getInstance(getContext()).getData(DataManagerKey.RESUME_FILTER_SAVE) != null) {
                    if (ResumeFilterData.class.isInstance(DataManager.getInstance(getContext()).getData(DataManagerKey.RESUME_FILTER_SAVE))) {
                        ResumeFilterData saveFilterData = (ResumeFilterData) DataManager.getInstance(getContext()).getData(DataManagerKey.RESUME_FILTER_SAVE);
                        //存回上次儲存的條件
                        DataManager.getInstance(getContext()).setData(DataManagerKey.RESUME_FILTER, saveFilterData);
                    } else {
                        //如果沒有篩選條件是沒有先儲存的，應該要是空的才對
                        DataManager.getInstance(getContext()).removeData(DataManagerKey.RESUME_FILTER);
                    }
                    DataManager.getInstance(getContext()).removeData(DataManagerKey.RESUME_FILTER_SAVE);
                    showProgressView(true);
                    onRefresh();
                }
            }

            @Override
            public void onDrawerStateChanged(int newState) {
            }
        });
    }

    /**
     * The read and unread counts come from every loaded row, not only the rows in the current tab.
     * Rows whose viewed value is neither 0 nor 1 are counted in neither.
     */
    private void setTitleText() {
        titleCountSet();
        tvJobName.setText(jobName);
        tvResumeSize.setText(totalsize + getContext().getString(R.string.pen));
        int readedNum = 0, unreadedNum = 0;
        for (ResumesData data : totalResumeList) {
            if (data.getViewed() == 1) {
                readedNum++;
            } else {
                if (data.getViewed() == 0) {
                    unreadedNum++;
                }
            }
        }
        btnReadStatus.setText(getBaseActivity().getString(R.string.match_resume_readed) + "(" + readedNum + ")");
        btnUnReadStatus.setText(getBaseActivity().getString(R.string.match_resume_unreaded) + "(" + unreadedNum + ")");
    }

    /**
     * tabSwitch true means the read tab and false means the unread tab. Switching tabs only
     * re-filters the rows already loaded and sends no new request.
     */
    private final View.OnClickListener tabOnclickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.layout_readstatus:
                    tabSwitch = true;
                    break;
                case R.id.layout_unreadstatus:
                    tabSwitch = false;
                    break;
            }
            setTabSearchBarClicked();
            getResumeListSuccess();
        }
    };

    private void setTabSearchBarClicked() {
        if (tabSwitch) {
            layoutReadStatus.setBackground(getActivity().getResources().getDrawable(R.drawable.shape_searchbar_title_background));
            layoutUnReadStatus.setBackgroundColor(getActivity().getResources().getColor(R.color.transparent));
        } else {
            layoutReadStatus.setBackgroundColor(getActivity().getResources().getColor(R.color.transparent));
            layoutUnReadStatus.setBackground(getActivity().getResources().getDrawable(R.drawable.shape_searchbar_title_background));
        }
    }

    private final View.OnClickListener nextStepOnclickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Multi-select actions need at least one selected row.
            if (adapter.getSelectedSize() == 0) {
                getBaseActivity().showToast(getBaseActivity(), getActivity().getString(R.string.must_choose_one));
                return;
            }
            ArrayList<Integer> itemIds = new ArrayList<>();
            showfieldlong = SharedPreferencesManager.getShowFieldPermissionLong(getContext());
            // 1: forward, 2: mail, 3: collect, 6: download
            if (!Utils.checkNumberforLongHasValue(showfieldlong, ShowFieldPermissionEnum.TRACK_MULTIPLE_SEND.getValue())) {
                itemIds.add(1);
                itemIds.add(2);
            }
            itemIds.add(3);
            itemIds.add(6);
            itemOptionSheet = new ItemOptionSheet(getContext(), itemIds, new OnItemClickListener() {
                @Override
                public void onClickHandle(int which) {
                    menuItemFunction(which);
                }

                @Override
                public void onUpdateNextPage() {
                }
            });
            itemOptionSheet.show();
        }
    };

    private void menuItemFunction(int which) {
        if (itemOptionSheet != null)
            itemOptionSheet.dismiss();
        switch (which) {
            case 6:
                // Downloads are limited to 10 selected resumes and also need write permission. If
                // permission is missing, nothing happens and the selection is kept.
                if (adapter.getSelectedSize() > 10) {
                    getBaseActivity().showDialog(getActivity().getString(R.string.dialog_title_tip),
                            getActivity().getString(R.string.most_10_for_resume_download),
                            getActivity().getString(R.string.button_confirm), null);
                    return;
                }
                if (adapter.getSelectedSize() > 0 && SDKPermissionsCheck.Companion.checkWritePermissions(getActivity())) {
                    String sNo = "", tNo = "", Row = "", tRole = "";
                    // This builds four comma-separated lists in adapter order, one entry per
                    // selected row in each. A separator goes before every value but the first, so
                    // two selected rows give "a,b" and the entries line up by position across the
                    // four lists.
                    for (int i = 0; i < adapter.getResumeList().size(); i++) {
                        ResumesData data = adapter.getResumeList().get(i);
                        if (data.isSelected()) {
                            if (!sNo.isEmpty())
                                sNo += ",";
                            if (!tNo.isEmpty())
                                tNo += ",";
                            if (!Row.isEmpty())
                                Row += ",";
                            if (!tRole.isEmpty())
                                tRole += ",";
                            sNo += data.getRNo();
                            tNo += data.getTNo();
                            Row += data.getGid();
                            tRole += data.getRole();
                        }
                    }
                    String url = "https://recruit.example/includes/ajax/ResumeDownload.ashx?sNo=" + sNo + "&tNo=" + tNo + "&Row=" + Row + "&tRole=" + tRole + "&tKind=1&DL=1";
                    Utils.downResume(this, getContext(), url);
                    // The selection is cleared as soon as the download starts.
                    restoreResumeSelectStatus();
                }
                break;
            case 1:
                ArrayList<ForwardResumeData> forwardResumeData = new ArrayList<>();
                for (int i = 0; i < adapter.getResumeList().size(); i++) {
                    ResumesData data = adapter.getResumeList().get(i);
                    if (data.isSelected())
                        forwardResumeData.add(new ForwardResumeData(String.valueOf(data.getRNo()), String.valueOf(data.getTNo())
                                , String.valueOf(data.getRole()), data.getGid(), String.valueOf(jobNo), data.getName()));
                }
                // The forward page reads the selected resumes from this DataManager key, so it
                // must be set before navigating. The selection is cleared right away and again
                // when the send succeeds.
                DataManager.getInstance(getContext()).setData(DataManagerKey.FORWARD_RESUMEDATA, forwardResumeData);
                resumeStepViewModel.setSendApiListener(new MultiResumeActionListener() {
                    @Override
                    public void onApiSuccessCallback() {
                        restoreResumeSelectStatus();
                    }
                });
                gotoNextPage(R.id.newForwardFragment);
                restoreResumeSelectStatus();
                break;
            case 2:
                checkSendMailStatus(getMailData(adapter.getSelectedList()), true);
                break;
            case 3:
                // Before the folder page opens, the title is reset to the match label with the
                // total count.
                getBaseActivity().setTitleText(getActivity().getString(R.string.action_bar_match) + "(" + totalsize + ")");
                CollectPost collectPost = createCollectPost(adapter.getSelectedList());
                DataManager.getInstance(getContext()).setData("CollectPost", collectPost);
                resumeStepViewModel.setRole(eRole);
                resumeStepViewModel.setSendApiListener(new MultiResumeActionListener() {
                    @Override
                    public void onApiSuccessCallback() {
                        restoreResumeSelectStatus();
                    }
                });
                gotoNextPage(R.id.folderAddResumeFragment);
                break;
        }
    }

    private void checkSendMailStatus(ArrayList<NoticeSendPost> data, boolean isShowToast) {
        apiCheckSendMailStatus(data, isShowToast, this, new SendMailStatusReceiver() {
            @Override
            public void mailStatusCheckSuccess() {
                restoreResumeSelectStatus();
            }
        });
    }

    /**
     * Does nothing outside edit mode, so it is safe to call after any action.
     */
    private void restoreResumeSelectStatus() {
        if (adapter != null && editmode != 0) {
            editmode = 0;
            adapter.cleanCheck();
            checkEditModeLayout();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (drawerLayout.isDrawerOpen(Gravity.RIGHT)) {
            drawerLayout.closeDrawers();
        }
    }

    @Override
    public void onRefresh() {
        currentPage = 1;
        totalsize = 0;
        totalResumeList.clear();
        MatchListPost matchPost = new MatchListPost(currentPage, pageSize, eRole, jobNo);
        addFilterCondition(matchPost);
        ApiManager.getInstance().getMatchList(ApiAction.API_TALENT_ACTION_GET_MATCH_LIST, matchPost, SharedPreferencesManager.getGuid(getContext()), this);
        isRefreshing = true;
    }

    @Override
    public void onResult(ResultHttpData resultData) {
        super.onResult(resultData);
        ResultHttpData data = resultData;
        switch (data.getTag()) {
            case ApiAction.API_TALENT_ACTION_GET_MATCH_LIST: {
                hideEmptyView();
                dismissProgressView();
                if (isRefreshing) {
                    isRefreshing = false;
                    swipeRefreshLayout.setRefreshing(false);
                }
                // Each successful page is appended to totalResumeList. Callers that start over
                // (onRefresh, onRetryClickListener) must clear the list first, or rows will appear
                // twice.
                if (MatchResultOutput.class.isInstance(data.getRtnData())) {
                    if (data.getRtnCode() == ApiResultCode.IsSuccess) {
                        MatchResultOutput result = (MatchResultOutput) data.getRtnData();
                        // firstResultSize keeps the total from the first response only. The menu
                        // permission check keeps using that value even after filters change
                        // totalsize.
                        if (firstGetList) {
                            firstGetList = false;
                            firstResultSize = result.getTotalCnt();
                        }
                        totalsize = result.getTotalCnt();
                        // With a total of 0, the list is not rebuilt and pageChanging stays true,
                        // so no further page is requested.
                        if (totalsize == 0) {
                            getBaseActivity().cleanMenu();
                            if (adapter != null) adapter.clearResumeList();
                            showEmptyView(rootView, getActivity().getString(R.string.nomatch_recruiter), ApiResultCode.IsDataEmpty);
                            setTitleText();
                        } else {
                            swipeRefreshLayout.setEnabled(true);
                            totalResumeList.addAll(result.getResumes());
                            getResumeListSuccess();
                            pageChanging = false;
                        }
                        getBaseActivity().invalidateMenu();
                        checkEditModeLayout();
                    } else if (data.getRtnCode() == ApiResultCode.IsFailed) {
                        if (adapter == null)
                            getBaseActivity().cleanMenu();
                        else {
                            adapter.clearResumeList();
                            visibilityRecyclerView(View.INVISIBLE);
                        }
                        showEmptyView(rootView, getActivity().getString(R.string.nomatch_recruiter));
                        setTitleText();
                        return;
                    } else {
                        // If the first load fails, the whole screen shows the error view. If a
                        // later page fails, only the adapter's error footer is flagged, so the
                        // loaded rows stay visible.
                        if (adapter == null) {
                            getBaseActivity().cleanMenu();
                            if (isAdded())
                                showErrorView(rootView, "", data.getRtnCode(), data.getAction(), this);
                            else {
                                LogInfo.d(TAG, "noadded");
                            }
                        } else {
                            if (currentPage > 1) currentPage--;
                            pageChanging = false;
                            adapter.setNextError(true);
                            adapter.notifyDataSetChanged();
                        }
                    }
                } else {
                    // A payload that is not a MatchResultOutput is reported with its own return
                    // code when it is null, and with 10008 otherwise.
                    if (data.getRtnData() == null) {
                        showErrorView(rootView, "", data.getRtnCode(), data.getAction(), this);
                    } else
                        showErrorView(rootView, "", ApiResultCode.IsDataError, data.getAction(), this);
                }
                break;
            }
            // The option layout is stored even when the return code is not 10001. Only on 10001
            // does the chain go on to request 10166.
            case ApiAction.API_TALENT_ACTION_GET_MATCHOPTLAYOUT: {
                dismissProgressView();
                if (MatchLayoutOutput.class.isInstance(data.getRtnData())) {
                    MatchLayoutOutput result = (MatchLayoutOutput) data.getRtnData();
                    DataManager.getInstance(getContext()).setData(DataManagerKey.MATCH_OPT_LAYOUT, result);
                    if (data.getRtnCode() == ApiResultCode.IsSuccess) {
                        MatchOptPost matchPost = new MatchOptPost();
                        matchPost.setENo(jobNo);
                        matchPost.setERole(eRole);
                        showProgressView(true);
                        ApiManager.getInstance().loadMatchOpt(ApiAction.API_TALENT_ACTION_LOAD_MATCHOPT, matchPost, SharedPreferencesManager.getGuid(getContext()), this);
                    }
                }
                break;
            }
            case ApiAction.API_TALENT_ACTION_LOAD_MATCHOPT: {
                dismissProgressView();
                if (MatchoptOutput.class.isInstance(data.getRtnData())) {
                    MatchoptOutput result = (MatchoptOutput) data.getRtnData();
                    DataManager.getInstance(getContext()).setData(DataManagerKey.MATCH_OPT_DATA, result.getMatchOptData());
                    checkMatchSetDataLoadStatus();
                }
                break;
            }
            case ApiAction.API_TALENT_ACTION_SEARCH_DETAIL_INFO: {
                dismissProgressView();
                if (ResumeDetail.class.isInstance(data.getRtnData())) {
                    if (data.getRtnCode() == ApiResultCode.IsSuccess) {
                        ResumeDetail rData = (ResumeDetail) data.getRtnData();
                        if (Utils.isClosedVip(getContext())) {
                            DataManager.getInstance(getContext()).setData("SearchDetail", rData);
                            DataManager.getInstance(getContext()).setData("SearchDetailPost", searchDetailPost);
                            DataManager.getInstance(getContext()).setData(DataManagerKey.DETAIL_SHOW_MODE, 1);
                        } else {
                            DataManager.getInstance(getContext()).setData("SearchDetail", rData);
                            DataManager.getInstance(getContext()).setData("SearchDetailPost", searchDetailPost);
                        }
                        // This result is the ResumesData field set in onClickHandle, not the
                        // ResumeDetail declared in the branch below. Marking it viewed here adds a
                        // read tag at index 0 and rebuilds the list, so in tab mode the row moves
                        // from the unread tab to the read tab.
                        if (result.getViewed() == 0) {
                            if (adapter != null) {
                                result.getrTaglist().add(0, ResumeListUtils.Companion.addResumeReadStatus(getBaseActivity()));
                                result.setViewed(1);
                                getResumeListSuccess();
                                adapter.notifyDataSetChanged();
                            }
                        }
                        //查詢九宮格
                        showProgressView(true);
                        // This depends on searchDetailPost being set in onClickHandle before
                        // request 10021 was sent. The 10155 handler uses the same post when it
                        // opens the detail page.
                        ApiManager.getInstance().getResumeNineStarResult(ApiAction.API_TALENT_ACTION_GETNINESTARRESULT, searchDetailPost.getTNo(), SharedPreferencesManager.getGuid(getContext()), this);
                    } else if (data.getRtnCode() == ApiResultCode.IsFailed) {
                        ResumeDetail result = (ResumeDetail) data.getRtnData();
                        showTipDialog(result.getMsg());
                    } else if (data.getRtnCode() != ApiResultCode.IsNeedLogout) {
                        if (isAdded())
                            showTipDialog("", data.getRtnCode(), data.getAction());
                    }
                } else {
                    showTipDialog("", (data.getRtnData() == null) ? data.getRtnCode() : ApiResultCode.IsDataError, data.getAction());
                }
                break;
            }
            // The detail page opens whatever this call returns. The nine-grid result is stored
            // only on return code 10001, so after a failure the detail page finds no new value for
            // that key.
            case ApiAction.API_TALENT_ACTION_GETNINESTARRESULT: {
                dismissProgressView();
                if (NineStarResultOutput.class.isInstance(data.getRtnData())) {
                    NineStarResultOutput nineStarResultOutput = (NineStarResultOutput) data.getRtnData();
                    if (data.getRtnCode() == ApiResultCode.IsSuccess) {
                        DataManager.getInstance(getContext()).setData(DataManagerKey.RESUME_NINE_STAR_RESULT, nineStarResultOutput);
                    }
                }
                new ApiHelper().sendResumeEnterLog(getContext(), searchDetailPost.getTNo(), searchDetailPost.getENo(), searchDetailPost.getEName(), ApiHelper.ResumeEnterFrom.LIST_MATCH);
                NavDestination navDestination = Navigation.findNavController(requireView()).getCurrentDestination();
                // Falls back to 0 when the nav controller has no current destination.
                int sourceFragmentId = navDestination != null ? navDestination.getId() : 0;
                mainViewModel.setSourceFragmentId(sourceFragmentId);
                gotoNextPage(R.id.detailResumeFragment);
                break;
            }
            case TCODE_TABLE_DATA_COMPUTER:
                dismissProgressView();
                if (CategoryOutput.class.isInstance(data.getRtnData())) {
                    CategoryOutput result = (CategoryOutput) data.getRtnData();
                    if (data.getRtnCode() == ApiResultCode.IsSuccess) {
                        DataManager.getInstance(getContext()).setData(DataManagerKey.TCODE_COMPUTER, result);
                        checkMatchSetDataLoadStatus();
                    }
                }
                break;
            case TCODE_TABLE_DATA_CERTIFY:
                dismissProgressView();
                if (CategoryOutput.class.isInstance(data.getRtnData())) {
                    CategoryOutput result = (CategoryOutput) data.getRtnData();
                    if (data.getRtnCode() == ApiResultCode.IsSuccess) {
                        DataManager.getInstance(getContext()).setData(DataManagerKey.TCODE_CERTIFY, result);
                        checkMatchSetDataLoadStatus();
                    }
                }
                break;
            case TCODE_TABLE_DATA_NATION:
                dismissProgressView();
                if (CategoryOutput.class.isInstance(data.getRtnData())) {
                    CategoryOutput result = (CategoryOutput) data.getRtnData();
                    if (data.getRtnCode() == ApiResultCode.IsSuccess) {
                        DataManager.getInstance(getContext()).setData(DataManagerKey.CATEGORY_NATION, result);
                        checkMatchSetDataLoadStatus();
                    }
                }
                break;
        }
    }

    /**
     * The code tables load one at a time in a fixed order: computer, certify, then nation. Each
     * response handler calls this method again, so tables already cached are skipped.
     * matchResetFragment opens only when all three are present. If any table answers with a code
     * other than 10001, the chain stops and no screen opens.
     */
    private void checkMatchSetDataLoadStatus() {
        if (DataManager.getInstance(getContext()).getData(DataManagerKey.TCODE_COMPUTER) == null) {
            showProgressView(true);
            ApiManager.getInstance().getTCodeTableData(TCODE_TABLE_DATA_COMPUTER, "tCodeCompSkill", 1, SharedPreferencesManager.getGuid(getContext()), this);
        } else if (DataManager.getInstance(getContext()).getData(DataManagerKey.TCODE_CERTIFY) == null) {
            showProgressView(true);
            ApiManager.getInstance().getTCodeTableData(TCODE_TABLE_DATA_CERTIFY, "tCodeCertify", 1, SharedPreferencesManager.getGuid(getContext()), this);
        } else if (DataManager.getInstance(getContext()).getData(DataManagerKey.CATEGORY_NATION) == null) {
            showProgressView(true);
            ApiManager.getInstance().getTCodeTableData(TCODE_TABLE_DATA_NATION, "tCodeNation", 1, SharedPreferencesManager.getGuid(getContext()), this);
        } else
            gotoNextPage(R.id.matchResetFragment);
    }

    private void getResumeListSuccess() {
        resumeList.clear();
        // Only tab mode splits the accumulated list by getViewed(). tabSwitch true keeps rows with
        // viewed 1, false keeps rows with viewed 0. Rows with any other value appear in neither
        // tab.
        if (showTablayout) {
            if (totalResumeList.size() > 0) {
                rootView.findViewById(R.id.btn_update).setVisibility(View.VISIBLE);
                for (ResumesData data : totalResumeList) {
                    if (tabSwitch && data.getViewed() == 1)
                        resumeList.add(data);
                    else if (!tabSwitch && data.getViewed() == 0)
                        resumeList.add(data);
                }
            } else
                rootView.findViewById(R.id.btn_update).setVisibility(View.GONE);
        } else {
            rootView.findViewById(R.id.btn_update).setVisibility(View.GONE);
            resumeList.addAll(totalResumeList);
        }

        if (adapter == null) {
            adapter = new ResumeListAdapter(getBaseActivity(), resumeList, this, getBaseActivity().getString(R.string.online_date_colon));
            adapter.setItemOptionClickListener(onOptionClickListener);
            recyclerView.setAdapter(adapter);
        }
        visibilityRecyclerView(View.VISIBLE);
        if (adapter != null) {
            // Once every resume is loaded, the footer no longer asks for more. While more remain,
            // tab mode turns off both auto paging and swipe refresh, so extra pages come only from
            // btn_update.
            if (totalResumeList.size() >= totalsize) {
                adapter.setNextFlag(false);
            } else {
                if (showTablayout) {
                    adapter.setNextFlag(false);
                    swipeRefreshLayout.setEnabled(false);
                } else {
                    adapter.setNextFlag(true);
                    swipeRefreshLayout.setEnabled(true);
                }
            }
        }
        if (getActivity() != null) {
            setTitleText();
        }
        hideEmptyView();
        if (resumeList.size() == 0)
            showEmptyView(rootView, getActivity().getString(R.string.nomatch_recruiter));
        adapter.notifyDataSetChanged();
    }

    /**
     * Single-row actions from a row's option button. Unlike the multi-select path, they do not
     * clear any selection.
     */
    private OnOptionClickListener onOptionClickListener = new OnOptionClickListener() {
        @Override
        public void onClickOption(int position, int option) {
            ResumesData data = adapter.getResumeList().get(position);
            ArrayList<ResumesData> forwardData = new ArrayList<>();
            forwardData.add(data);
            switch (option) {
                case 1:
                    ArrayList<ForwardResumeData> forwardResumeDatas = new ArrayList<>();
                    forwardResumeDatas.add(new ForwardResumeData(String.valueOf(data.getRNo()), String.valueOf(data.getTNo())
                            , String.valueOf(data.getRole()), data.getGid(), String.valueOf(jobNo), data.getName()));
                    DataManager.getInstance(getContext()).setData(DataManagerKey.FORWARD_RESUMEDATA, forwardResumeDatas);
                    // The forward page reads the one-row list from FORWARD_RESUMEDATA, so the key
                    // is set before navigating.
                    gotoNextPage(R.id.newForwardFragment);

                    break;
                case 2:
                    ArrayList<NoticeSendPost> noticeSendPost = getMailData(forwardData);
                    checkSendMailStatus(noticeSendPost, false);
                    break;
                case 3: {
                    CollectPost collectPost = createCollectPost(forwardData);
                    DataManager.getInstance(getContext()).setData("CollectPost", collectPost);
                    resumeStepViewModel.setRole(eRole);
                    gotoNextPage(R.id.folderAddResumeFragment);
                    break;
                }
                case 5:
                    // The missing-resume page reads the target id from BLOCKED_MISS_DATA.
                    DataManager.getInstance(getContext()).setData(DataManagerKey.BLOCKED_MISS_DATA, data.getTNo());
                    gotoNextPage(R.id.newMissingFragment);
                    break;
            }
        }
    };

    /**
     * An index past the current list is ignored. In edit mode a tap toggles the row's selection
     * instead of opening the resume.
     */
    @Override
    public void onClickHandle(int index) {
        if (index >= adapter.getResumeList().size())
            return;
        if (editmode != 0) {
            if (adapter.getResumeList().get(index).isSelected()) {
                adapter.getResumeList().get(index).setSelected(false);
            } else {
                adapter.getResumeList().get(index).setSelected(true);
            }
            adapter.notifyDataSetChanged();
            checkallSelectStatus();
            return;
        }
        showProgressView(true);
        // result and searchDetailPost are kept in fields because the 10021 and 10155 handlers read
        // them after the requests return.
        result = adapter.getResumeList().get(index);
        checkResumeSendedMailStatusToDetail(result);
        searchDetailPost = new SearchDetailPost(SearchDetailPost.RESUMEDETAIL_MATCH, result.getTNo(), result.getRNo(), result.getENo(), result.getRole(), result.getGid(), result.getSnapShot(), jobName);
        DataManager.getInstance(getContext()).setData(DataManagerKey.RESUME_ROLE, result.getRole());
        ApiManager.getInstance().getSearchDetailInfo(ApiAction.API_TALENT_ACTION_SEARCH_DETAIL_INFO, searchDetailPost, true, SharedPreferencesManager.getGuid(getContext()), this);
    }

    /**
     * Modes 0 and 4 act alike. Mode 5 shows the next-step button and a selected-count title. The
     * title line reads the adapter without a null check, and menu_select enters mode 5 only when
     * an adapter exists.
     */
    private void checkEditModeLayout() {
        requireActivity().invalidateMenu();
        if (editmode == 0) {
            layoutSetOption.setVisibility(View.VISIBLE);
            layoutTabTitle.setVisibility(View.VISIBLE);
        } else {
            layoutSetOption.setVisibility(View.GONE);
            layoutTabTitle.setVisibility(View.GONE);
        }

        switch (editmode) {
            case 0:
            case 4:
                titleCountSet();
                btnNextStep.setVisibility(View.GONE);
                if (adapter != null)
                    adapter.setEditMode(false);
                break;
            case 5:
                btnNextStep.setVisibility(View.VISIBLE);
                if (adapter != null)
                    adapter.setEditMode(true);
                getBaseActivity().setTitleText(getActivity().getString(R.string.already_choose) + "(" + adapter.getSelectedSize() + ")");
                break;
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    private void checkallSelectStatus() {
        // The toolbar is invalidated so select-all and deselect-all swap as soon as the selection
        // count reaches or leaves the row count.
        requireActivity().invalidateMenu();
        getBaseActivity().setTitleText(getActivity().getString(R.string.already_choose) + "(" + adapter.getSelectedSize() + ")");
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getBaseActivity().addToolBarMenuProvider(menuProvider, getViewLifecycleOwner(), Lifecycle.State.RESUMED);
        resumeStepViewModel = new ViewModelProvider(requireActivity()).get(ResumeStepViewModel.class);
        // The tab flag is read from a view model scoped to the parent fragment, so it keeps its
        // value when this view is rebuilt.
        viewModel = new ViewModelProvider(requireParentFragment()).get(MatchResumeViewModel.class);
        showTablayout = viewModel.getShowTabLayout();
        DataManager.getInstance(getContext()).setData(DataManagerKey.FORWARD_SOURCE, 3);
        getBaseActivity().setActionBarIcon(R.drawable.icon_back, view1 -> {
            if (drawerLayout.isDrawerOpen(Gravity.RIGHT)) {
                drawerLayout.closeDrawers();
            } else {
                gotoBack();
            }
        });
        if (DataManager.getInstance(getContext()).getData("EmpInfo") != null) {
            if (MatchEmpInfo.class.isInstance(DataManager.getInstance(getContext()).getData("EmpInfo"))) {
                matchEmpInfo = (MatchEmpInfo) DataManager.getInstance(getContext()).getData("EmpInfo");
            }
        }
        // Without a MatchEmpInfo under "EmpInfo" there is no job to match against, so the screen
        // shows a dialog and goes back.
        if (matchEmpInfo == null) {
            showTipDialog("", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int id) {
                    gotoBack();
                }
            });
        } else {
            jobNo = matchEmpInfo.getJobNo();
            eRole = matchEmpInfo.getRole();
            jobName = matchEmpInfo.getJobName();
            if (adapter != null && !totalResumeList.isEmpty()) {
                recyclerView.setAdapter(adapter);
                getResumeListSuccess();
            } else {
                MatchListPost matchPost = new MatchListPost(currentPage, pageSize, eRole, jobNo);
                addFilterCondition(matchPost);
                showProgressView(false);
                ApiManager.getInstance().getMatchList(ApiAction.API_TALENT_ACTION_GET_MATCH_LIST, matchPost, SharedPreferencesManager.getGuid(getContext()), this);
            }
        }
        // MATCH_SETTING_SUCCESS is a one-shot flag. It forces a reload and is removed so the
        // reload happens once.
        if (DataManager.getInstance(getContext()).getData(DataManagerKey.MATCH_SETTING_SUCCESS) != null) {
            if (matchEmpInfo == null || (adapter != null && !totalResumeList.isEmpty())) {
                showProgressView(true);
                onRefresh();
            }
            DataManager.getInstance(getContext()).removeData(DataManagerKey.MATCH_SETTING_SUCCESS);
        }
        if (adapter != null) {
            requireActivity().invalidateMenu();
            updateResumeDataTag(adapter.getResumeList());
            adapter.notifyDataSetChanged();
        } else {
            requireActivity().invalidateMenu();
        }
        if (editmode != 0) {
            checkEditModeLayout();
        } else {
            titleCountSet();
        }
        if (recyclerView.getAdapter() != null)
            recyclerView.getAdapter().notifyDataSetChanged();
    }

    /**
     * A stored filter with mView 1 turns the tabs on. Any other value, or no filter at all, turns
     * them off. The result goes to the view model and sets the page size and tab bar visibility,
     * so this must run before every list request is sent.
     */
    private void addFilterCondition(MatchListPost matchPost) {
        if (DataManager.getInstance(getContext()).getData(DataManagerKey.RESUME_FILTER) != null) {
            if (ResumeFilterData.class.isInstance(DataManager.getInstance(getContext()).getData(DataManagerKey.RESUME_FILTER))) {
                ResumeFilterData recivedResumeFilterData = (ResumeFilterData) DataManager.getInstance(getContext()).getData(DataManagerKey.RESUME_FILTER);
                if (recivedResumeFilterData.getmView() == 1) {
                    showTablayout = true;
                } else {
                    showTablayout = false;
                }
                matchPost.setFilterCondition(recivedResumeFilterData.getmSearchTalent(), recivedResumeFilterData.getmGoodMan(), recivedResumeFilterData.getmPic(), recivedResumeFilterData.getmMmemoir(), recivedResumeFilterData.getmStar());
            }
        } else {
            //從未篩選過，tab要關閉
            showTablayout = false;
        }
        viewModel.setShowTabLayout(showTablayout);
        // The page size follows the stored filter on every request: 50 while the read/unread tabs
        // are shown, otherwise 20. Since this runs before each list request, changing the filter
        // also changes how many rows each later page asks for.
        pageSize = (showTablayout) ? pageSizeFilter : pageSizeDefault;
        matchPost.setPageSize(pageSize);
        rootView.findViewById(R.id.layout_tab_readedstatus).setVisibility((showTablayout) ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onRetryClickListener() {
        showProgressView(true);
        hideEmptyView();
        hideErrorView();
        visibilityRecyclerView(View.GONE);
        currentPage = 1;
        totalsize = 0;
        totalResumeList.clear();
        MatchListPost matchPost = new MatchListPost(currentPage, pageSize, eRole, jobNo);
        addFilterCondition(matchPost);
        ApiManager.getInstance().getMatchList(ApiAction.API_TALENT_ACTION_GET_MATCH_LIST, matchPost, SharedPreferencesManager.getGuid(getContext()), this);
    }

    @Override
    public void onUpdateNextPage() {
        //目前取得搜尋人才數 totalResumeList.size() < 所有人才
        if (adapter != null && totalResumeList.size() < totalsize && !pageChanging) {
            pageChanging = true;
            currentPage += 1;
            MatchListPost matchPost = new MatchListPost(currentPage, pageSize, eRole, jobNo);
            addFilterCondition(matchPost);
            ApiManager.getInstance().getMatchList(ApiAction.API_TALENT_ACTION_GET_MATCH_LIST, matchPost, SharedPreferencesManager.getGuid(getContext()), this);
        }
    }

    private void titleCountSet() {
        if (adapter != null) {
            // Shows how many resumes are loaded out of the total, capped at the total. With
            // pageSize 20 and totalsize 33, page 1 shows "20/33" and page 2 shows "33/33" because
            // 40 is more than 33.
            int count = (currentPage * pageSize < totalsize) ? currentPage * pageSize : totalsize;
            getBaseActivity().setTitleText(count + "/" + totalsize + getActivity().getString(R.string.pen));
        } else {
            getBaseActivity().setTitleText(getActivity().getString(R.string.action_bar_match));
        }

    }
}
