/*
 * Shows one job-management tab as a paged list of job postings, loaded from the emp-list API 50
 * rows at a time, with pull-to-refresh, keyword search, multi-select edit mode and a copy-job
 * dialog. A full reload goes through requestEmpListData: it builds a fresh EmpPost from the tab's
 * JobTabData, clears the tab's cached list and bumps a request version, so replies to older
 * requests are dropped in requestEmpList. onResult then replaces or extends the shared row list,
 * caches a copy in MainViewModel under keys made from the tab position, and reports totals to the
 * listener. JobManageMainViewModel holds per-tab pending-refresh flags; the account-info observer,
 * onResume and status changes consume them so that a marked tab reloads once. setJobTabData must
 * be called before the view is created, because the cache keys and requests read its tab position.
 */
package tw.com.ralderio.onehr1.view.job_manage;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lorderel.CustomLib.framework.DataManager;
import com.lorderel.api.ApiManager;
import com.lorderel.api.data.ApiAction;
import com.lorderel.api.data.TalentData.job.LoadEmpDataOutput;
import com.lorderel.api.data.TalentPost.EmpInfo;
import com.lorderel.api.data.TalentPost.EmpListOutput;
import com.lorderel.api.data.TalentPost.EmpPost;
import com.lorderel.function.connect.ResultHttpData;
import com.google.gson.Gson;

import java.util.ArrayList;

import org.json.JSONObject;

import tw.com.ralderio.onehr1.R;
import tw.com.ralderio.onehr1.data.ApiResultCode;
import tw.com.ralderio.onehr1.data.DataManagerKey;
import tw.com.ralderio.onehr1.interaction.OnRetryClickListener;
import tw.com.ralderio.onehr1.utils.HROnePermissionsManager;
import tw.com.ralderio.onehr1.utils.SharedPreferencesManager;
import tw.com.ralderio.onehr1.view.job_manage.jobdata.JobTabData;
import tw.com.ralderio.onehr1.viewmodel.JobManageMainViewModel;
import tw.com.ralderio.onehr1.viewmodel.MainViewModel;

/**
 * The same instance is given to the adapter as its click, count-change and next-page callback, and
 * to the error view as its retry callback, so every list interaction comes back through the
 * methods below.
 */
public class JobManageStateFragment extends BaseJobManageFragment implements SwipeRefreshLayout.OnRefreshListener, JobManageRecyclerAdapter.OnJobManageClickListener, JobManageRecyclerAdapter.OnJobCountChangedListener, OnRetryClickListener {
    /**
     * NEW and KEYWORDSEARCH are the search-mode values passed to requestEmpListData. Only
     * KEYWORDSEARCH puts the current keyword into the request.
     */
    public static final int NEW = 0;
    public static final int KEYWORDSEARCH = 1;
    /**
     * Deep-copies EmpInfo and EmpPost by round-tripping them through JSON, so cached copies share
     * no objects with the live list.
     */
    private static final Gson gson = new Gson();
    private SwipeRefreshLayout swipeRefreshLayout;
    private View rootView;
    private RecyclerView recyclerView;
    /**
     * Body of the current list request; onUpdateNextPage changes only its page field. It stays
     * null until the first request or a cache restore.
     */
    private EmpPost empPost;
    private boolean needRefresh = false; //是否需重新整理
    /**
     * Rows per page, also used by onUpdateNextPage to work out the next page number.
     */
    private int pageSize = 50; // 每頁筆數
    /**
     * Starts true so no next-page load can run before the first reply. It is set again for every
     * request and cleared when a reply or error is handled.
     */
    private boolean pageChanging = true;//換頁進行中
    /**
     * Incremented by each full reload and by onDestroyView; a list reply whose captured version no
     * longer matches is ignored.
     */
    private int empListRequestVersion = 0;
    /**
     * Set when onViewCreated filled the list from cache, so the first account-info signal skips
     * its request once instead of reloading.
     */
    private boolean restoredFromCache = false;
    private boolean hasRequestedData = false;
    private boolean isViewActive = false;
    /**
     * Records that a list request opened the progress view, so only that request's reply or
     * onDestroyView dismisses it.
     */
    private boolean isEmpListProgressVisible = false;
    /**
     * Set after a status change has already updated tab counts in the view model, so the next list
     * reply does not report a total over it.
     */
    private boolean skipNextJobCountRefresh = false;
    /**
     * Server total for the current query. It is compared with the number of loaded rows to decide
     * whether the next-page footer is shown.
     */
    private int totalsize = 0; //總資料筆數

    /**
     * Chosen by the last job click: 1 opens the preview after loading, 2 goes through the copy
     * dialog, and other values open the edit page.
     */
    private int mJobJumpPageType;

    private JobTabData jobTabData;

    private MainViewModel sharedViewModel;
    private JobManageMainViewModel jobManageMainViewModel;

    private OnJobManageFragmentListener fragmentListener;
    private OnCancelEditModeListener cancelEditModeListener;
    /**
     * Backing list owned by this fragment and handed to the adapter; edit mode may give the
     * adapter a filtered list instead while this one keeps every loaded row.
     */
    private ArrayList<EmpInfo> empInfoArrayList = new ArrayList<>();
    JobManageRecyclerAdapter adapter;

    public void setFragmentListener(OnJobManageFragmentListener fragmentListener) {
        this.fragmentListener = fragmentListener;
    }

    public void setCancelEditModeListener(OnCancelEditModeListener cancelEditModeListener) {
        this.cancelEditModeListener = cancelEditModeListener;
    }

    /**
     * 設置傳遞下來的參數
     */
    public void setJobTabData(JobTabData jobTabData) {
        this.jobTabData = jobTabData;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_job_manage, container, false);

        // 宣告下拉更新
        swipeRefreshLayout = rootView.findViewById(R.id.jobManageFragment_swipeRefreshLayout);
        swipeRefreshLayout.setColorSchemeResources(R.color.primary);
        swipeRefreshLayout.setOnRefreshListener(this);
        // Pull-to-refresh stays off until the account-info observer reports true.
        swipeRefreshLayout.setEnabled(false);

        recyclerView = rootView.findViewById(R.id.jobManageFragment_recyclerView);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        return rootView;
    }

    @Override
    public void onDestroyView() {
        isViewActive = false;
        // Bumping the version turns any list reply still in flight into a stale one, so it cannot
        // touch the views released below.
        empListRequestVersion++;
        if (isEmpListProgressVisible) {
            isEmpListProgressVisible = false;
            dismissProgressView();
        }
        if (recyclerView != null) {
            recyclerView.setAdapter(null);
        }
        adapter = null;
        swipeRefreshLayout = null;
        recyclerView = null;
        rootView = null;
        // Emptied so a recreated view starts from the cached copy or from a new request, not from
        // rows left over in memory.
        empInfoArrayList.clear();
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isViewActive = true;
        sharedViewModel = new ViewModelProvider(requireActivity()).get(MainViewModel.class);
        jobManageMainViewModel = new ViewModelProvider(requireActivity()).get(JobManageMainViewModel.class);
        // The adapter must exist before restoreCachedListState, which writes the restored rows
        // into it.
        initAdapter();
        // A tab marked for refresh does not restore its cache; it waits for refreshIfPending to
        // load fresh data instead.
        restoredFromCache = !jobManageMainViewModel.isTabPendingRefresh(jobTabData.getTabPosition())
                && restoreCachedListState();
        // Counts a restore as a completed request, so the observer's first signal does not fetch
        // the same data again.
        hasRequestedData = restoredFromCache;
        setObserver();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A page the pager took away mid-slide comes back unchanged in size and is not laid out again, so a list
        // reply that came meanwhile stayed undrawn (the 未刊登 tab showed no row); the page is laid out once it settles.
        recyclerView.requestLayout();
        // Runs a reload that another tab marked while this page was off screen.
        refreshIfPending();
    }

    @Override
    public void onJobCountChanged(int changeType, int tabIndex, boolean refreshData) {
        // Redraws the adapter first, so a row it just removed is reflected before the empty-view
        // check.
        adapter.notifyDataSetChanged();
        if (adapter.getEmpInfoList().size() == 0) {
            visibilityRecyclerView(View.GONE);
            showEmptyView(rootView, getString(R.string.no_job_data), -1);
        } else {
            hideEmptyView();
        }
        // A tabIndex other than -1 is a status change. Change types 0 and 2 mark tab 1 for
        // refresh; type 1 marks tabIndex itself, e.g. type 1 with tabIndex 3 marks tab 3.
        if (tabIndex != -1) {
            switch (changeType) {
                case 0: {
                    sendEvent(getString(R.string.event_jobmanage_open_close), "click");
                    markTabPendingRefresh(1);
                    break;
                }
                case 1: {
                    sendEvent(getString(R.string.event_jobmanage_close_open), "click");
                    markTabPendingRefresh(tabIndex);
                    break;
                }
                case 2: {
                    sendEvent(getString(R.string.event_jobmanage_open_close), "click");
                    markTabPendingRefresh(1);
                    break;
                }
            }
            jobManageMainViewModel.updateJobCountForStatusChange(changeType, tabIndex);
            // The counts were just updated in the view model, so the list reload that follows must
            // not overwrite them with its own total.
            skipNextJobCountRefresh = true;
        } else {
            // With tabIndex -1, changeType is passed on as the tab-position argument of
            // onRequestDataSuccess.
            setJobTotalCount(changeType, true);
        }
        // Reloads this tab's list from page 1 without the progress view, whatever the branch above
        // did.
        afterDeleteRefresh();
    }

    /**
     * Clears that tab's shared cache so it cannot restore rows from before the change. If the
     * marked tab is this one, it reloads at once.
     */
    private void markTabPendingRefresh(int tabPosition) {
        sharedViewModel.clearJobManageTabCache(tabPosition);
        jobManageMainViewModel.markTabPendingRefresh(tabPosition);
        if (tabPosition == jobTabData.getTabPosition()) {
            refreshIfPending();
        }
    }

    private void setJobTotalCount(int tabPosition, boolean refreshData) {
        if (fragmentListener != null) {
            fragmentListener.onRequestDataSuccess(tabPosition, refreshData);
        }
    }

    /**
     * Reports this tab's total to the listener unless a status change already did so, in which
     * case the skip flag is consumed and cleared.
     */
    private void refreshJobTotalCountIfNeeded() {
        // 略過一次總數更新（狀態變更時已自行更新）
        if (skipNextJobCountRefresh) {
            skipNextJobCountRefresh = false;
            return;
        }
        setJobTotalCount(jobTabData.getTabPosition(), true);
    }

    /**
     * Type 2 opens the copy dialog, which loads the job itself after a name is entered. Every
     * other type loads the job's full data now, and onResult picks preview or edit from
     * mJobJumpPageType.
     */
    @Override
    public void onJobClick(EmpInfo empInfo, int jobJumpPageType) {
        this.mJobJumpPageType = jobJumpPageType;

        if (mJobJumpPageType == 2) {
            startCopyJob(empInfo);
            return;
        }
        //需要再重跑同一個職缺的API
        showProgressView(true);
        ApiManager.getInstance().getLoadEmpData(ApiAction.API_TALENT_ACTION_GET_LOAD_EMP,
                empInfo.getENo(),
                SharedPreferencesManager.getGuid(getContext()),
                this::onResult);
    }

    /**
     * The argument is used as the search mode: 1 (KEYWORDSEARCH) adds the keyword, and any other
     * value does not.
     */
    public void forNewJobRefresh(int jobJumpPageType) {
        requestEmpListData(jobJumpPageType, true);
    }

    public EmpPost getEmpPost() {
        return empPost;
    }

    /**
     * Waits for account info before enabling pull-to-refresh and loading. A pending tab reloads
     * only while it is the current tab; otherwise the tab loads once unless its first signal
     * follows a cache restore, which is consumed.
     */
    private void setObserver() {
        sharedViewModel.getAccountInfoDataStatus().observe(this.getViewLifecycleOwner(), aBoolean -> {
            if (aBoolean) {
                swipeRefreshLayout.setEnabled(true);
                if (jobManageMainViewModel.isTabPendingRefresh(jobTabData.getTabPosition())) {
                    // 只有目前顯示中的 tab 才執行待刷新
                    if (jobManageMainViewModel.getCurrentTabPosition() == jobTabData.getTabPosition()) {
                        refreshIfPending();
                    }
                } else if (!restoredFromCache) {
                    if (!hasRequestedData) {
                        callApi();
                    }
                } else {
                    // 已由快取還原，略過這一次的請求
                    restoredFromCache = false;
                }
            }
        });
    }

    /**
     * Does nothing while the empty view is shown, unless a pull-to-refresh set needRefresh. The
     * progress view appears only for a first load into an empty list, never for pull-to-refresh.
     */
    public void callApi() {
        if (checkEmptyViewisShow() && !needRefresh)
            return;
        boolean showProgress = !needRefresh && !hasRequestedData && empInfoArrayList.isEmpty();
        needRefresh = false;
        if (TextUtils.isEmpty(sharedViewModel.getSearchKeyword())) {
            requestEmpListData(NEW, showProgress);
        } else {
            requestEmpListData(KEYWORDSEARCH, showProgress);
        }
    }

    /**
     * Returns before the view is ready or when no refresh is pending. Consuming the flag clears
     * it, so each mark causes one reload.
     */
    public void refreshIfPending() {
        if (!isViewActive || jobManageMainViewModel == null || jobTabData == null
                || !jobManageMainViewModel.consumeTabPendingRefresh(jobTabData.getTabPosition())) {
            return;
        }
        // Shows progress if the mark asked for it or nothing has been loaded yet. The progress
        // flag is consumed only when the refresh flag was.
        boolean showProgress = jobManageMainViewModel.consumeTabPendingProgress(jobTabData.getTabPosition())
                || (!hasRequestedData && empInfoArrayList.isEmpty());
        if (TextUtils.isEmpty(sharedViewModel.getSearchKeyword())) {
            requestEmpListData(NEW, showProgress);
        } else {
            requestEmpListData(KEYWORDSEARCH, showProgress);
        }
    }

    /**
     * Quiet reload from page 1 in the current search mode, used after deletions and status
     * changes.
     */
    public void afterDeleteRefresh() {
        if (TextUtils.isEmpty(sharedViewModel.getSearchKeyword())) {
            requestEmpListData(NEW, false);
        } else {
            requestEmpListData(KEYWORDSEARCH, false);
        }
    }

    public void getApiData(int searchKeyword) {
        requestEmpListData(searchKeyword, true);
    }

    /**
     * Starts a full reload from page 1. It hides the footer, the empty view and the error view
     * while the request is in flight.
     */
    private void requestEmpListData(int searchKeyword, boolean showProgress) {
        hasRequestedData = true;
        if (showProgress) {
            isEmpListProgressVisible = true;
            showProgressView(true);
        }
        hideEmptyView();
        hideErrorView();
        // Blocks next-page loads until this reload is answered.
        pageChanging = true;
        if (adapter != null) {
            adapter.setNextFlag(false);
            adapter.setNextError(false);
            adapter.notifyDataSetChanged();
        }

        empPost = generateEmpPost();

        empPost.setPage(1);
        empPost.setPageSize(pageSize);
        if (searchKeyword == KEYWORDSEARCH)
            empPost.setKeyword(mainViewModel.getSearchKeyword());
        empPost.setGroupFilter(mainViewModel.getFilterGroup());

        // The cache is cleared before the request, so a view recreated before the reply fetches
        // again instead of restoring rows for the old query.
        clearCachedListState();
        // true bumps the version, so any next-page reply still in flight for the previous query is
        // discarded.
        requestEmpList(true);
    }

    /**
     * 取得依由職缺類型refresh 的 post
     */
    private EmpPost generateEmpPost() {
        // The first EmpPost argument is 0 when the permissions manager reports isAllJobSet and 1
        // otherwise; the tab supplies the opened and status filters.
        if (HROnePermissionsManager.getInstance().isAllJobSet()) {
            return new EmpPost(0, jobTabData.getJobOpened(), jobTabData.getJobStatus());
        }
        return new EmpPost(1, jobTabData.getJobOpened(), jobTabData.getJobStatus());
    }

    /**
     * Next-page requests keep the current version, so their replies are still accepted unless a
     * full reload or onDestroyView bumps it meanwhile.
     */
    private void requestEmpList(boolean resetListState) {
        if (resetListState) {
            empListRequestVersion++;
        }
        // Captured per request, so the callback compares against the value current when this
        // request was sent.
        int requestVersion = empListRequestVersion;
        ApiManager.getInstance().getEmpList(ApiAction.API_TALENT_ACTION_GET_EMP_LIST,
                empPost,
                SharedPreferencesManager.getGuid(getContext()),
                result -> {
                    // 忽略已過期的請求結果
                    if (!isViewActive || requestVersion != empListRequestVersion) {
                        return;
                    }
                    onResult(result);
                });
    }

    /**
     * Handles both the single-job load and the list replies, and ignores both once the view is
     * gone.
     */
    @Override
    public void onResult(ResultHttpData resultHttpData) {
        if (!isViewActive) {
            return;
        }
        super.onResult(resultHttpData);
        switch (resultHttpData.getTag()) {
            case ApiAction.API_TALENT_ACTION_GET_LOAD_EMP:
                dismissProgressView();
                hideEmptyView();
                hideErrorView();
                dismissProgressView();
                // A reply without a LoadEmpDataOutput reports its return code when the data is
                // null, or IsDataError when it has some other type.
                if (!LoadEmpDataOutput.class.isInstance(resultHttpData.getRtnData())) {
                    showTipDialog("",
                            resultHttpData.getRtnData() == null ? resultHttpData.getRtnCode() : ApiResultCode.IsDataError,
                            resultHttpData.getAction());
                    return;
                }
                LoadEmpDataOutput loadEmpDataOutput = (LoadEmpDataOutput) resultHttpData.getRtnData();
                // On success, type 1 stores the job data in DataManager and opens the preview; any
                // other type, including a copy, goes through the permission check to the edit
                // page.
                if (resultHttpData.getRtnCode() == ApiResultCode.IsSuccess) {
                    if (loadEmpDataOutput != null && mJobJumpPageType == 1) {
                        DataManager.getInstance(getContext()).setData(DataManagerKey.EMP_DATA_OUTPUT, loadEmpDataOutput.getEmpDataOutput());

                        gotoNextPage(R.id.jobPreviewFragment);
                    } else if (loadEmpDataOutput != null) {
                        checkUserPermissionsAndGoToEditPage(loadEmpDataOutput);
                    }
                } else if (resultHttpData.getRtnCode() == ApiResultCode.IsFailed) {
                    showTipDialog(loadEmpDataOutput.getMsg());
                } else if (resultHttpData.getRtnCode() != ApiResultCode.IsNeedLogout) {
                    showTipDialog(loadEmpDataOutput.getMsg(), resultHttpData.getRtnCode(), resultHttpData.getAction());
                }
                break;
            case ApiAction.API_TALENT_ACTION_GET_EMP_LIST:
                if (isEmpListProgressVisible) {
                    isEmpListProgressVisible = false;
                    dismissProgressView();
                }
                hideEmptyView();
                hideErrorView();
                swipeRefreshLayout.setEnabled(true);
                setSwipeRefreshLayout(false);
                // The page echoed in the reply decides whether rows replace or extend the list; if
                // it is missing, the requested page is used.
                int responsePage = getResponsePage(resultHttpData);
                // Any reply without EmpListOutput data is treated as an error for its page, after
                // the total is reported.
                if (!(resultHttpData.getRtnData() instanceof EmpListOutput)) {
                    refreshJobTotalCountIfNeeded();
                    handleEmpListError(resultHttpData, "", responsePage);
                    break;
                }
                pageChanging = false;
                EmpListOutput empListOutput = (EmpListOutput) resultHttpData.getRtnData();
                if (resultHttpData.getRtnCode() == ApiResultCode.IsSuccess) {
                    ArrayList<EmpInfo> empListsOutput = empListOutput.getEmpLists();
                    if (empListsOutput == null) {
                        empListsOutput = new ArrayList<>();
                    }
                    totalsize = empListOutput.getTotalCnt();
                    if (!empListsOutput.isEmpty()) {
                        swipeRefreshLayout.setEnabled(true);
                        setSwipeRefreshLayout(false);
                        visibilityRecyclerView(View.VISIBLE);
                        // Builds a new adapter over the backing list when none is attached,
                        // emptying the list first.
                        if (adapter == null) {
                            empInfoArrayList.clear();
                            adapter = new JobManageRecyclerAdapter(empInfoArrayList, getBaseActivity(), JobManageStateFragment.this, JobManageStateFragment.this, JobManageStateFragment.this);
                            recyclerView.setAdapter(adapter);
                        }
                        //第一頁覆蓋;下一頁在後面加資料
                        if (responsePage == 1) {
                            empInfoArrayList.clear();
                        }
                        empInfoArrayList.addAll(empListsOutput);
                        if (responsePage == 1) {
                            adapter.setEmpInfoList(empInfoArrayList);
                            recyclerView.scrollToPosition(0);
                        }
                        adapter.setNextError(false);
                        setShouldSetNextFlag();
                        // The cache is rewritten after every page, so a restore brings back all
                        // pages loaded so far together with the matching request body.
                        cacheCurrentListState();
                        refreshJobTotalCountIfNeeded();
                        adapter.notifyDataSetChanged();
                    } else {
                        refreshJobTotalCountIfNeeded();
                        pageChanging = false;
                        try {
                            if (adapter != null) {
                                adapter.setNextError(false);
                                adapter.setNextFlag(false);
                                if (adapter.getItemCount() >= 0 && responsePage == 1) {
                                    empInfoArrayList.clear();
                                    adapter.setEmpInfoList(empInfoArrayList);
                                    adapter.notifyDataSetChanged();
                                    visibilityRecyclerView(View.GONE);
                                    showEmptyView(rootView, getString(R.string.no_job_data));
                                } else {
                                    adapter.notifyDataSetChanged();
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        cacheCurrentListState();
                    }
                } else if (resultHttpData.getRtnCode() == ApiResultCode.IsFailed) {
                    // IsFailed shows the server's message in the error view; other codes show an
                    // empty message.
                    handleEmpListError(resultHttpData, empListOutput.getMsg(), responsePage);
                } else {
                    refreshJobTotalCountIfNeeded();
                    handleEmpListError(resultHttpData, "", responsePage);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Starts from the requested page, or 1 before any request, and lets a "Page" field in the
     * reply JSON override it.
     */
    private int getResponsePage(ResultHttpData resultHttpData) {
        int responsePage = empPost == null ? 1 : empPost.getPage();
        try {
            JSONObject jsonObject = new JSONObject(resultHttpData.getJsonString());
            responsePage = jsonObject.optInt("Page", responsePage);
        } catch (Exception exception) {
            //使用請求頁碼，避免解析失敗污染目前頁狀態
        }
        return responsePage;
    }

    /**
     * A failed later page keeps the loaded rows and leaves the footer in its error state. A failed
     * first page hides the list and shows the error view, whose retry calls onRetryClickListener.
     */
    private void handleEmpListError(ResultHttpData resultHttpData, String message, int responsePage) {
        pageChanging = false;
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setEnabled(true);
        }
        setSwipeRefreshLayout(false);

        if (responsePage > 1 && adapter != null && adapter.getRealItemCount() > 0) {
            visibilityRecyclerView(View.VISIBLE);
            adapter.setNextFlag(true);
            adapter.setNextError(true);
            adapter.notifyDataSetChanged();
            return;
        }

        if (adapter != null) {
            adapter.setNextFlag(false);
            adapter.setNextError(false);
            adapter.notifyDataSetChanged();
        }
        visibilityRecyclerView(View.GONE);
        // The code is IsDataError only when data is present but not an EmpListOutput; otherwise
        // the reply's own code is used.
        int errorCode = resultHttpData.getRtnData() == null ? resultHttpData.getRtnCode() :
                (resultHttpData.getRtnData() instanceof EmpListOutput ?
                        resultHttpData.getRtnCode() : ApiResultCode.IsDataError);
        showErrorView(rootView, message, errorCode, resultHttpData.getAction(), this);
    }

    /**
     * Example: 50 rows loaded of 120 turns the footer on; 120 of 120 turns it off.
     */
    private void setShouldSetNextFlag() {
        if (adapter == null) {
            return;
        }

        boolean mEmpLisFlag = adapter.getEmpInfoList().size() < totalsize ? true : false;
        adapter.setNextFlag(mEmpLisFlag);
        pageChanging = false;
    }

    /**
     * Each row is copied through JSON and unselected, so the cache carries no checkmarks and later
     * selections do not change cached rows.
     */
    private ArrayList<EmpInfo> copyEmpInfoList(ArrayList<EmpInfo> source) {
        ArrayList<EmpInfo> clone = new ArrayList<>();
        for (EmpInfo empInfo : source) {
            EmpInfo copy = gson.fromJson(gson.toJson(empInfo), EmpInfo.class);
            copy.setSelected(false);
            clone.add(copy);
        }
        return clone;
    }

    /**
     * Returns false and changes nothing unless the list, total and post are all cached for this
     * tab. On success it restores the request body too, so next-page loads continue where the
     * cached pages ended.
     */
    private boolean restoreCachedListState() {
        if (!sharedViewModel.hasCachedData(getCacheKey()) || !sharedViewModel.hasCachedData(getCacheTotalSizeKey())) {
            return false;
        }
        ArrayList<EmpInfo> cachedList = (ArrayList<EmpInfo>) sharedViewModel.getCachedData(getCacheKey());
        Integer cachedTotal = (Integer) sharedViewModel.getCachedData(getCacheTotalSizeKey());
        EmpPost cachedPost = (EmpPost) sharedViewModel.getCachedData(getCachePostKey());
        if (cachedList == null || cachedTotal == null || cachedPost == null) {
            return false;
        }
        empInfoArrayList.clear();
        // Copies rows out of the cache, so selecting or editing them leaves the cached list
        // unchanged.
        empInfoArrayList.addAll(copyEmpInfoList(cachedList));
        totalsize = cachedTotal;
        empPost = cachedPost;
        adapter.setEmpInfoList(empInfoArrayList);
        adapter.setNextError(false);
        // Example: 100 cached rows of 130 show the footer; an empty list never does.
        adapter.setNextFlag(!empInfoArrayList.isEmpty() && empInfoArrayList.size() < totalsize);
        pageChanging = false;
        if (empInfoArrayList.isEmpty()) {
            visibilityRecyclerView(View.GONE);
            showEmptyView(rootView, getString(R.string.no_job_data));
        } else {
            hideEmptyView();
            hideErrorView();
            visibilityRecyclerView(View.VISIBLE);
        }
        adapter.notifyDataSetChanged();
        return true;
    }

    /**
     * Stores copies of the rows and the request body. The tab data is stored as the same object.
     */
    private void cacheCurrentListState() {
        sharedViewModel.cacheData(getCacheKey(), copyEmpInfoList(empInfoArrayList));
        sharedViewModel.cacheData(getCacheJobTabDataKey(), jobTabData);
        if (empPost != null) {
            sharedViewModel.cacheData(getCachePostKey(),
                    gson.fromJson(gson.toJson(empPost), EmpPost.class));
        }
        sharedViewModel.cacheData(getCacheTotalSizeKey(), totalsize);
    }

    private void clearCachedListState() {
        sharedViewModel.clearCache(getCacheKey());
        sharedViewModel.clearCache(getCacheJobTabDataKey());
        sharedViewModel.clearCache(getCachePostKey());
        sharedViewModel.clearCache(getCacheTotalSizeKey());
    }

    /**
     * Keys include the tab position, so each tab keeps its own list, post, tab data and total.
     */
    private String getCacheKey() {
        return "job_list_" + jobTabData.getTabPosition();
    }

    private String getCacheJobTabDataKey() {
        return "job_list_tab_data_" + jobTabData.getTabPosition();
    }

    private String getCachePostKey() {
        return "job_list_post_" + jobTabData.getTabPosition();
    }

    private String getCacheTotalSizeKey() {
        return "job_list_total_size_" + jobTabData.getTabPosition();
    }

    /**
     * 設置swipe refresh layout 執行狀態
     *
     * @param refresh true 為執行中，false 為停止
     */
    private void setSwipeRefreshLayout(boolean refresh) {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(refresh);
        }
    }

    private void visibilityRecyclerView(int visibility) {
        if (recyclerView != null) {
            recyclerView.setVisibility(visibility);
        }
    }

    @Override
    public void onRefresh() {
        // needRefresh lets callApi run even while the empty view is shown, and keeps the progress
        // view hidden.
        needRefresh = true;
        if (adapter != null)
            adapter.setNextFlag(false);//下拉更新時,先隱藏footer的loading
        callApi();
    }

    @Override
    public void onRetryClickListener() {
        // Full reload from page 1 in the current search mode, with the progress view shown.
        requestEmpListData(TextUtils.isEmpty(sharedViewModel.getSearchKeyword()) ? NEW : KEYWORDSEARCH, true);
    }

    private void initAdapter() {
        // The adapter shares empInfoArrayList, so changes to that list show after notify calls.
        adapter = new JobManageRecyclerAdapter(empInfoArrayList, getBaseActivity(), this, this, this);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Skips while another request is in flight and then marks one as started. Example with 50 rows
     * per page: 100 rows gives page 100/50+1 = 3, and 120 rows gives 120/50+2 = 4.
     */
    @Override
    public void onUpdateNextPage() {
        if (adapter != null && !pageChanging) {
            pageChanging = true;
            int page;
            if (adapter.getEmpInfoList() != null && adapter.getEmpInfoList().size() % pageSize != 0) {
                page = (adapter.getEmpInfoList().size() / pageSize) + 2;
            } else {
                page = (adapter.getEmpInfoList().size() / pageSize) + 1;
            }
            empPost.setPage(page);
            // false keeps the request version, so the reply is appended and not treated as stale.
            requestEmpList(false);
        }
    }

    /**
     * Reads the adapter's current list, which is the filtered list while edit mode is on.
     */
    ArrayList<EmpInfo> getSelectedEmpInfoList() {
        ArrayList<EmpInfo> selectEmpInfoList = new ArrayList<>();
        if (adapter != null && adapter.getEmpInfoList() != null) {
            for (EmpInfo empInfo : adapter.getEmpInfoList()) {
                if (empInfo.isSelected())
                    selectEmpInfoList.add(empInfo);
            }
        }
        return selectEmpInfoList;
    }

    /**
     * Shows only rows whose getCanUpdate() is 1. The backing list keeps every loaded row.
     */
    void afterUpdateDayNotifyData() {
        ArrayList<EmpInfo> empInfoListItension = new ArrayList<>();
        for (EmpInfo ei : empInfoArrayList) {
            if (ei.getCanUpdate() == 1) {
                empInfoListItension.add(ei);
            }
        }
        adapter.setEmpInfoList(empInfoListItension);
        adapter.notifyDataSetChanged();
    }

    /**
     * 設置所有資料為選取
     */
    void setAllSelectedList() {
        if (adapter != null && adapter.getEmpInfoList() != null) {
            for (EmpInfo empInfo : adapter.getEmpInfoList()) {
                empInfo.setSelected(true);
            }
            adapter.notifySelectionChanged();
        }
    }

    /**
     * 清除所有選取
     */
    void cleanCheck() {
        if (adapter != null && adapter.getEmpInfoList() != null) {
            for (EmpInfo empInfo : adapter.getEmpInfoList()) {
                empInfo.setSelected(false);
            }
            adapter.notifySelectionChanged();
        }
    }

    /**
     * 切換多選編輯模式
     */
    void setListEditMode(boolean isEdit) {
        if (adapter != null) {
            adapter.setMultipleSelectMode(isEdit);
            if (isEdit) {
                swipeRefreshLayout.setEnabled(false);
                ArrayList<EmpInfo> empInfoListItension = new ArrayList<>();
                for (EmpInfo ei : empInfoArrayList) {
                    if (ei.getCanUpdate() == 1) {
                        empInfoListItension.add(ei);
                    }
                }
                adapter.setNextFlag(false);
                adapter.setEmpInfoList(empInfoListItension);
                if (empInfoListItension.size() == 0) {
                    showTipDialog(getBaseActivity().getString(R.string.no_canupdate_job),
                            (dialog, which) -> {
                                if (cancelEditModeListener != null)
                                    cancelEditModeListener.onCancelEditMode();

                            });
                }
            } else {
                adapter.setNextFlag(!empInfoArrayList.isEmpty()
                        && empInfoArrayList.size() < totalsize ? true : false);
                swipeRefreshLayout.setEnabled(true);
                adapter.setEmpInfoList(empInfoArrayList);
            }
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Gives an empty list when no adapter or adapter list exists, never null.
     */
    public ArrayList<EmpInfo> getEmpInfoList() {
        if (adapter != null && adapter.getEmpInfoList() != null) {
            return adapter.getEmpInfoList();
        } else {
            return new ArrayList<>();
        }
    }

    /**
     * Asks for the copied job's name before loading the job. A name of 2 or more characters is
     * stored in DataManager under NEW_OR_COPY_JOB_NAME and the job is loaded; onResult then sees
     * type 2 and opens the edit page.
     */
    private void startCopyJob(EmpInfo empInfo) {
        View viewDialog = null;
        LayoutInflater factory = LayoutInflater.from(getContext());
        viewDialog = factory.inflate(R.layout.dialog_new_jobname, null);
        final EditText etName = (EditText) viewDialog.findViewById(R.id.jobname_editText);
        TextView title = (TextView) viewDialog.findViewById(R.id.dialog_title);
        TextView small_title = (TextView) viewDialog.findViewById(R.id.dialog_small_title);
        final TextView tv_textsize_now = (TextView) viewDialog.findViewById(R.id.tv_textsize_now);
        final TextView tv_textsize_limit_hint = (TextView) viewDialog.findViewById(R.id.tv_textsize_limit_hint);
        title.setText("複製職缺");
        small_title.setText("請修改職缺名稱");
        etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the current length of the name as it is typed.
                tv_textsize_now.setText(String.valueOf(etName.getText().toString().length()));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Prefills the field with the job's position name.
        if (!empInfo.getPosition().isEmpty()) {
            etName.setText(empInfo.getPosition());
        }
        AlertDialog mAlertDlg = new AlertDialog.Builder(getContext()).create();
        mAlertDlg.setCancelable(false);
        ViewGroup parent = (ViewGroup) viewDialog.getParent();
        if (parent != null) {
            parent.removeView(viewDialog);
        }
        mAlertDlg.setView(viewDialog);
        // Placeholder handler; the show listener below replaces the click handler, so a name that
        // is too short keeps the dialog open.
        mAlertDlg.setButton(AlertDialog.BUTTON_POSITIVE, getBaseActivity().getString(R.string.button_confirm), (dialog, which) -> {
        });
        mAlertDlg.setOnShowListener(dialog -> {
            Button positiveButton = mAlertDlg.getButton(AlertDialog.BUTTON_POSITIVE);
            positiveButton.setTextColor(getResources().getColor(R.color.primary));
            // Shows the length hint instead of closing when the name has fewer than 2 characters.
            positiveButton.setOnClickListener(v -> {
                if (etName.getText().toString().length() >= 2) {
                    //儲存名稱
                    DataManager.getInstance(getContext()).setData(DataManagerKey.NEW_OR_COPY_JOB_NAME, etName.getText().toString());
                    mAlertDlg.dismiss();
                    showProgressView(true);
                    //取得職缺資料
                    ApiManager.getInstance().getLoadEmpData(ApiAction.API_TALENT_ACTION_GET_LOAD_EMP,
                            empInfo.getENo(),
                            SharedPreferencesManager.getGuid(getContext()),
                            this::onResult);
                } else {
                    tv_textsize_limit_hint.setVisibility(View.VISIBLE);
                }
            });
            Button negativeButton = mAlertDlg.getButton(AlertDialog.BUTTON_NEGATIVE);
            negativeButton.setTextColor(getResources().getColor(R.color.primary));
        });
        // Added before show(), so getButton in the show listener finds the negative button.
        mAlertDlg.setButton(AlertDialog.BUTTON_NEGATIVE, getBaseActivity().getString(R.string.cancel), (dialog, which) -> {

        });
        mAlertDlg.show();
    }

    public interface OnCancelEditModeListener {
        void onCancelEditMode();
    }

    /**
     * onRequestDataSuccess receives a tab position and a reload flag through setJobTotalCount.
     */
    public interface OnJobManageFragmentListener {
        void onRequestDataSuccess(int tabPosition, boolean isNeedReload);

        void onRequestDataFailed(String reason);
    }
}
