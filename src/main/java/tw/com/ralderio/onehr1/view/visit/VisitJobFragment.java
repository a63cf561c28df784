/*
 * Loads one tab's paged list of VisitEmpInfo rows through getVisitEmp and shows it in a
 * RecyclerView with pull-to-refresh and load-more. Every API response, whether list, edit-load or
 * click-log, comes back through onResult and is routed by its action code. The committed page
 * lives in post; a next-page request is sent as a copy and only advances post when its response
 * succeeds. After each successful load the rows and post are cached in the activity-scoped
 * MainViewModel, so onResume can rebuild the adapter without a request. Scroll position is kept in
 * a view model scoped to the parent fragment.
 */
package tw.com.ralderio.onehr1.view.visit;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lorderel.CustomLib.framework.DataManager;
import com.lorderel.api.ApiManager;
import com.lorderel.api.data.ApiAction;
import com.lorderel.api.data.TalentData.VisitEmpInfo;
import com.lorderel.api.data.TalentData.VisitEmpOutput;
import com.lorderel.api.data.TalentData.job.LoadEmpDataOutput;
import com.lorderel.api.data.TalentPost.EmpClickLogPost;
import com.lorderel.api.data.TalentPost.VisitInfoPost;
import com.lorderel.function.connect.ConnectListener;
import com.lorderel.function.connect.ResultHttpData;

import java.util.ArrayList;

import tw.com.ralderio.onehr1.R;
import tw.com.ralderio.onehr1.basepage.AppBaseFragment;
import tw.com.ralderio.onehr1.callback.VisitJobFragmentListener;
import tw.com.ralderio.onehr1.data.ApiResultCode;
import tw.com.ralderio.onehr1.data.DataManagerKey;
import tw.com.ralderio.onehr1.interaction.OnItemClickListener;
import tw.com.ralderio.onehr1.interaction.OnItemSwipeClickListener;
import tw.com.ralderio.onehr1.interaction.OnRetryClickListener;
import tw.com.ralderio.onehr1.utils.SharedPreferencesManager;
import tw.com.ralderio.onehr1.view.customview.RecyclerViewNoBugLinearLayoutManager;
import tw.com.ralderio.onehr1.viewmodel.MainViewModel;
import tw.com.ralderio.onehr1.viewmodel.VisitJobListViewModel;

public class VisitJobFragment extends AppBaseFragment implements SwipeRefreshLayout.OnRefreshListener, ConnectListener, OnItemClickListener, OnRetryClickListener, VisitJobFragmentListener {
    private int tabPosition;

    private RecyclerView recyclerView;
    private VisitJobResultRecycleAdapter adapter;
    private View rootView;
    private int itemPosition;

    private int eRole = 1;
    private MainViewModel sharedViewModel;
    private VisitJobListViewModel viewModel;
    private SwipeRefreshLayout swipeRefreshLayout;

    private int pageSize = 20;
    /**
     * Holds the last page whose rows were merged into the adapter. It is the request for the first
     * load, refresh and retry, and it is cached alongside the rows.
     */
    private VisitInfoPost post = new VisitInfoPost(); // 用於存儲查詢參數
    /**
     * -1 means no next-page request is pending.
     */
    private int requestedNextPage = -1; // 追蹤正在請求的下一頁頁碼
    private boolean isLoadingNextPage; // 是否正在載入下一頁
    
    private RecyclerViewNoBugLinearLayoutManager layoutManager;

    /**
     * Both keys depend only on eRole, so fragments created with the same eRole read and write the
     * same cache entries.
     */
    private String getCacheKey() {
        return "visit_job_list_" + eRole;
    }

    private String getCachePostKey() {
        return "visit_job_list_post_" + eRole;
    }

    public static VisitJobFragment createFragment(int eRole, int position) {
        Bundle arg = new Bundle();
        arg.putInt("RoleCode", eRole);
        arg.putInt("TabIndex", position);
        VisitJobFragment fragment = new VisitJobFragment();
        fragment.setArguments(arg);
        return fragment;
    }

    /**
     * Copies only role and page size into a new object, so post keeps its committed page until
     * commitRequestedPage runs on a successful response.
     */
    private VisitInfoPost createPageRequest(int nextPage) {
        VisitInfoPost pageRequest = new VisitInfoPost();
        pageRequest.setERole(this.post.getERole());
        pageRequest.setPage(nextPage);
        pageRequest.setPageSize(this.post.getPageSize());
        return pageRequest;
    }

    /**
     * Moves post forward only when a next-page load is pending and its page is past the committed
     * one. For example, committed page 2 with requested page 3 sets post to page 3. A page-1
     * response from refresh or retry has no pending page, so it only clears the state.
     */
    private void commitRequestedPage() {
        if (!isLoadingNextPage || requestedNextPage <= this.post.getPage()) {
            cancelRequestedPage();
            return;
        }

        this.post.setPage(requestedNextPage);
        cancelRequestedPage();
    }

    private void cancelRequestedPage() {
        isLoadingNextPage = false;
        requestedNextPage = -1;
    }

    /**
     * Posted to the view's queue so the scroll runs after the new adapter has been laid out.
     */
    private void restoreScrollPosition() {
        recyclerView.post(() -> {
            RecyclerViewNoBugLinearLayoutManager layoutManager = (RecyclerViewNoBugLinearLayoutManager) recyclerView.getLayoutManager();
            layoutManager.scrollToPositionWithOffset(
                    viewModel.getScrollPosition(),
                    viewModel.getScrollOffset()
            );
        });
    }

    /**
     * The offset is the top of the first visible item's view, or 0 when that view is not attached.
     */
    private void saveScrollPosition() {
        viewModel.setScrollPosition(layoutManager.findFirstVisibleItemPosition());
        View v = layoutManager.findViewByPosition(viewModel.getScrollPosition());
        viewModel.setScrollOffset(v != null ? v.getTop() : 0);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        rootView = inflater.inflate(R.layout.fragment_visit_jobs, container, false);
        return rootView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Role and tab come from the creation arguments. A missing RoleCode gives eRole 0.
        savedInstanceState = getArguments();
        eRole = savedInstanceState.getInt("RoleCode", 0);
        tabPosition = savedInstanceState.getInt("TabIndex");

        // A new fragment always starts at page 1 with 20 rows per page.
        post.setERole(eRole);
        post.setPage(1);
        post.setPageSize(pageSize);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // onCreate reads the role from the arguments, not from this bundle.
        outState.putInt("RoleCode", eRole);
    }


    /**
     * Updates the row at itemPosition, which is the last row opened through onClickHandle.
     */
    @Override
    public void RefreshData(VisitEmpInfo temp) {
        adapter.changeData(itemPosition, temp.getNewCnt(), temp.getTotal());
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        sharedViewModel = new ViewModelProvider(requireActivity()).get(MainViewModel.class);
        // Keyed by tab index inside the parent's scope, so each tab keeps its own scroll position
        // across view recreation.
        viewModel = new ViewModelProvider(requireParentFragment()).get("VisitJobListViewModel_" + tabPosition, VisitJobListViewModel.class);

        swipeRefreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.visitJobsFragment_swipeRefreshLayout); //下拉更新
        swipeRefreshLayout.setColorSchemeResources(R.color.primary);
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setEnabled(true);

        recyclerView = (RecyclerView) rootView.findViewById(R.id.visitJobsFragment_recyclerView);
        layoutManager = new RecyclerViewNoBugLinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    @Override
    public void onResume() {
        super.onResume();

        // Check if we have cached data
        if (sharedViewModel.hasCachedData(getCacheKey()) && sharedViewModel.hasCachedData(getCachePostKey())) {
            ArrayList<VisitEmpInfo> cachedData = (ArrayList<VisitEmpInfo>) sharedViewModel.getCachedData(getCacheKey());
            post = (VisitInfoPost) sharedViewModel.getCachedData(getCachePostKey());

            // Reset loading state to ensure scroll loading works
            isLoadingNextPage = false;
            requestedNextPage = -1;

            adapter = new VisitJobResultRecycleAdapter(getBaseActivity(), cachedData, this, onEditClickListener());
            recyclerView.setAdapter(adapter);
            // Guesses that more pages exist when the count is a nonzero multiple of pageSize: 40
            // rows gives true, 35 gives false, and 0 gives false.
            adapter.setNextFlag(!cachedData.isEmpty() && (cachedData.size() % pageSize == 0)); // Check if we might have more data

            // Restore scroll position using calculated offset
            restoreScrollPosition();
        } else {
            // With no cache, the list is loaded using post as it currently stands, which is page 1
            // on first display.
            requestGetVisitEmpApi();
        }

    }

    /**
     * Sets the flag that makes the parent reload this tab on its next onResume, then requests the
     * row's editable data. The response is handled in the GET_LOAD_EMP branch of onResult.
     */
    private OnItemSwipeClickListener onEditClickListener() {
        return (position, nowClickType) -> {
            DataManager.getInstance(getContext()).setData("isReFreshJobList", true);
            showProgressView(true);
            ApiManager.getInstance().getLoadEmpData(ApiAction.API_TALENT_ACTION_GET_LOAD_EMP, position, SharedPreferencesManager.getGuid(getContext()), VisitJobFragment.this);
        };
    }

    /**
     * Rows with a total of 0 only show a toast. Otherwise the new-mark is cleared locally and a
     * click log with mode 2 and the row's job number is sent. The row is stored under two
     * DataManager keys, and isVisit is set so the parent's onResume calls RefreshData for it.
     */
    @Override
    public void onClickHandle(int position) {
        VisitEmpInfo temp = adapter.getEmpList().get(position);
        itemPosition = position;
        if (temp.getTotal() > 0) {
            VisitJobMainFragment.isVisit = true;
            if (temp.getHasNew() == 1) {
                temp.setHasNew(0);
            }
            EmpClickLogPost mPostData = new EmpClickLogPost();
            mPostData.setMode(2);
            mPostData.setEmployeeNo(temp.getJobNo());
            // The log response also reaches onResult, which has no case for that action and so
            // only dismisses the progress view.
            ApiManager.getInstance().sendEmpClickLog(ApiAction.API_TALENT_ACTION_EMPCLICKLOG, mPostData, SharedPreferencesManager.getGuid(getContext()), this::onResult);

            DataManager.getInstance(getContext()).setData("changevisitempinfo", temp);
            DataManager.getInstance(getContext()).setData("EmpInfo", temp);
            
            // Saved before navigating so onResume can restore the list to the same place.
            saveScrollPosition();
            gotoNextPage(R.id.visitResumeTwoFragment);

        } else {
            getBaseActivity().showToast(getContext(), getActivity().getString(R.string.no_job_seeker));
        }
    }

    /**
     * Clearing the pending state means commitRequestedPage leaves post at page 1 when this
     * response arrives. The rows are cleared before the request is sent.
     */
    private void reloadEmpListTask() {
        post.setPage(1);
        cancelRequestedPage();
        if (adapter != null) {
            adapter.setNextError(false);
            adapter.setNextFlag(false);
            adapter.clearEmpList();
            adapter.notifyDataSetChanged();
        }
        // No progress view is shown here; the swipe indicator serves instead and is stopped in
        // onResult.
        ApiManager.getInstance().getVisitEmp(ApiAction.API_TALENT_ACTION_GET_VISIT_EMP, post, SharedPreferencesManager.getGuid(getContext()), this);
    }

    @Override
    public void onUpdateNextPage() {
        // Ignores repeat triggers while a page is in flight.
        if (isLoadingNextPage) {
            return;
        }
        isLoadingNextPage = true;
        // Example: with post at page 2 this requests page 3, and the load-more footer is hidden
        // until the response arrives.
        requestedNextPage = this.post.getPage() + 1;
        if (adapter != null) {
            adapter.setNextFlag(false);
        }
        ApiManager.getInstance().getVisitEmp(ApiAction.API_TALENT_ACTION_GET_VISIT_EMP, createPageRequest(requestedNextPage), SharedPreferencesManager.getGuid(getContext()), this);
    }

    @Override
    public void onRetryClickListener() {
        // Re-sends post at its current committed page, which is not necessarily page 1.
        requestGetVisitEmpApi();
    }

    @Override
    public void onRefresh() {
        reloadEmpListTask();
    }

    @Override
    public void onResult(ResultHttpData resultData) {
        super.onResult(resultData);
        int reqType = resultData.getAction();
        switch (reqType) {
            case ApiAction.API_TALENT_ACTION_GET_LOAD_EMP:
                // The payload type is checked before the cast. Any other payload shows a tip
                // dialog with the response code when the payload is null, or IsDataError
                // otherwise.
                if (LoadEmpDataOutput.class.isInstance(resultData.getRtnData())) {
                    LoadEmpDataOutput data = (LoadEmpDataOutput) resultData.getRtnData();
                    if (resultData.getRtnCode() == ApiResultCode.IsSuccess) {
                        mDatamanager.setData(DataManagerKey.SAVE_EMPDATA_NOWSTATE, DataManagerKey.NOWSTATE_MODIFY);
                        saveScrollPosition();
                        checkUserPermissionsAndGoToEditPage(data);
                    } else if (resultData.getRtnCode() == ApiResultCode.IsFailed) {
                        showTipDialog(data.getMsg());
                    } else if (resultData.getRtnCode() == ApiResultCode.IsNeedLogout) {
                        // This return leaves onResult, so dismissProgressView at the end is not
                        // reached for this code.
                        return;
                    } else {
                        showTipDialog(data.getMsg(), resultData.getRtnCode(), resultData.getAction());
                    }
                } else {
                    showTipDialog("", resultData.getRtnData() == null ? resultData.getRtnCode() : ApiResultCode.IsDataError, resultData.getAction());
                }
                break;
            case ApiAction.API_TALENT_ACTION_GET_VISIT_EMP:
                if (resultData.getRtnCode() == ApiResultCode.IsSuccess) {
                    if (VisitEmpOutput.class.isInstance(resultData.getRtnData())) {
                        VisitEmpOutput data = (VisitEmpOutput) resultData.getRtnData();
                        if (data != null && data.getVisitEmpList() != null) {
                            // Committed first so that the page-1 test below sees the page just
                            // loaded.
                            commitRequestedPage();
                            // A full page suggests more rows: 20 rows with pageSize 20 gives true,
                            // 7 gives false.
                            boolean isNewNextFlag = data.getVisitEmpList().size() >= pageSize;
                            if (adapter == null) {
                                if (!data.getVisitEmpList().isEmpty()) {
                                    adapter = new VisitJobResultRecycleAdapter(getBaseActivity(), data.getVisitEmpList(), this, onEditClickListener());
                                    recyclerView.setAdapter(adapter);
                                    adapter.setNextFlag(isNewNextFlag);
                                } else {
                                    // An empty first response creates no adapter, so nothing is
                                    // cached and the next onResume requests again.
                                    showEmptyView(rootView, getActivity().getString(R.string.no_job_list), ApiResultCode.IsDataEmpty);
                                }
                            } else {
                                // Page 1 comes from the first load or a refresh, so it replaces
                                // the rows instead of appending to them.
                                if (this.post.getPage() == 1) {
                                    adapter.getEmpList().clear();
                                }
                                adapter.addVisitEmpList(data.getVisitEmpList());
                                adapter.setNextError(false);
                                adapter.setNextFlag(isNewNextFlag);
                            }

                            // Update cached data after successful load
                            if (adapter != null) {
                                // Caches the adapter's list object and post itself for onResume to
                                // restore.
                                sharedViewModel.cacheData(getCacheKey(), adapter.getEmpList());
                                sharedViewModel.cacheData(getCachePostKey(), this.post);
                            }
                        } else {
                            cancelRequestedPage();
                            showEmptyView(rootView, getActivity().getString(R.string.no_job_list), ApiResultCode.IsDataNull);
                        }
                    } else {
                        cancelRequestedPage();
                        showErrorView(rootView, "", resultData.getRtnData() == null ? resultData.getRtnCode() : ApiResultCode.IsDataError, resultData.getAction(), this::onRetryClickListener);
                    }
                } else if (resultData.getRtnCode() == ApiResultCode.IsFailed) {
                    // With rows already shown, a failed page only turns load-more off; with no
                    // adapter, the empty view is shown.
                    cancelRequestedPage();
                    if (adapter == null) {
                        showEmptyView(rootView, getActivity().getString(R.string.no_job_list));
                    } else {
                        adapter.setNextFlag(false);
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    cancelRequestedPage();
                    try {
                        // The full error view appears only when nothing is listed. Otherwise the
                        // footer is marked as an error and load-more stays enabled, so the user
                        // can retry.
                        if (adapter == null || adapter.getEmpList().isEmpty()) {
                            showErrorView(rootView, "", resultData.getRtnData() == null ? resultData.getRtnCode() : ApiResultCode.IsDataError, resultData.getAction(), this);
                        } else {
                            adapter.setNextError(true);
                            adapter.setNextFlag(true);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Stops the pull-to-refresh indicator whatever the list response was.
                if (swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                break;
        }
        dismissProgressView();
    }

    /**
     * Public because the parent calls it on resume when the refresh flag is set. It requests post
     * at its committed page after clearing empty and error views.
     */
    public void requestGetVisitEmpApi() {
        hideEmptyView();
        hideErrorView();
        showProgressView(true);
        ApiManager.getInstance().getVisitEmp(ApiAction.API_TALENT_ACTION_GET_VISIT_EMP, post, SharedPreferencesManager.getGuid(getContext()), this);
    }

}
