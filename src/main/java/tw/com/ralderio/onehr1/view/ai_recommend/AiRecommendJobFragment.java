/*
 * Shows a list of AI-matched entries for one role code, loaded page by page, ten at a time,
 * through ApiManager with this fragment as the result callback. onResume either rebuilds the list
 * from the activity-wide MainViewModel cache or requests the current page. onResult feeds every
 * response into the adapter, then caches the whole list and the page number again under keys built
 * from the role code. Scroll position is kept in an AiMatchJobListViewModel that is scoped to the
 * parent fragment and keyed by role, so each role code keeps its own position.
 */
package tw.com.ralderio.onehr1.view.ai_recommend;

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
import com.lorderel.api.data.TalentData.MatchEmpInfo;
import com.lorderel.api.data.TalentData.job.LoadEmpDataOutput;
import com.lorderel.api.data.TalentPost.AiMatchInfoOutput;
import com.lorderel.api.data.TalentPost.AiMatchJobPost;
import com.lorderel.function.connect.ResultHttpData;

import java.util.ArrayList;

import tw.com.ralderio.onehr1.R;
import tw.com.ralderio.onehr1.basepage.AppBaseFragment;
import tw.com.ralderio.onehr1.data.ApiResultCode;
import tw.com.ralderio.onehr1.data.DataManagerKey;
import tw.com.ralderio.onehr1.interaction.OnItemClickListener;
import tw.com.ralderio.onehr1.interaction.OnItemSwipeClickListener;
import tw.com.ralderio.onehr1.interaction.OnRetryClickListener;
import tw.com.ralderio.onehr1.utils.SharedPreferencesManager;
import tw.com.ralderio.onehr1.view.customview.RecyclerViewNoBugLinearLayoutManager;
import tw.com.ralderio.onehr1.viewmodel.AiMatchJobListViewModel;
import tw.com.ralderio.onehr1.viewmodel.MainViewModel;

public class AiRecommendJobFragment extends AppBaseFragment implements SwipeRefreshLayout.OnRefreshListener, OnItemClickListener, OnRetryClickListener {
    /**
     * One-based number of the page most recently requested. A reload resets it to 1, and it is
     * incremented before each next-page request. It is also cached, so a restored list keeps
     * counting from where it stopped.
     */
    private int                             currentPage = 1;
    private final int                      pageSize = 10;

    private MainViewModel sharedViewModel;
    private AiMatchJobListViewModel viewModel;

    private View rootView;
    private RecyclerView recyclerView;
    private SwipeRefreshLayout swipeRefreshLayout;
    private RecyclerViewNoBugLinearLayoutManager layoutManager;
    private AiRecommendResultRecycleAdapter adapter;

    /**
     * Role code read from the "RoleCode" argument or from saved state. It is sent with every list
     * request and is part of both cache keys and the view-model key, so fragments with different
     * codes never share data.
     */
    private int eRole;

    public static AiRecommendJobFragment createFragment(int _eRole) {
        Bundle bundle = new Bundle();
        bundle.putInt("RoleCode", _eRole);
        AiRecommendJobFragment fragment = new AiRecommendJobFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * For example, role 2 gives "aimatch_job_list_2" here and "aimatch_job_list_page_2" below,
     * which keeps each role's cached list separate in the activity-scoped view model.
     */
    private String getCacheKey() {
        return "aimatch_job_list_" + eRole;
    }

    private String getCachePageKey() {
        return "aimatch_job_list_page_" + eRole;
    }

    /**
     * The listener's first argument is passed straight into the load-employee-data request. The
     * answer comes back to onResult under API_TALENT_ACTION_GET_LOAD_EMP.
     */
    private OnItemSwipeClickListener onEditClickListener() {
        return (position, view) -> {
            // 從工作訪問編輯頁面返回后，需要刷新列表
            DataManager.getInstance(getContext()).setData("isReFreshJobList", true);
            showProgressView(true);
            ApiManager.getInstance().getLoadEmpData(ApiAction.API_TALENT_ACTION_GET_LOAD_EMP, position, SharedPreferencesManager.getGuid(getContext()), this);
        };
    }

    /**
     * 重新加載列表
     */
    private void reloadMatchEmpListTask() {
        // The adapter's rows and its next and error flags are cleared before the request, so the
        // page-1 response rebuilds the list from nothing. No progress view is shown here; the
        // swipe-refresh indicator is stopped at the end of onResult instead.
        currentPage = 1;
        if (adapter != null) {
            adapter.setNextError(false);
            adapter.setNextFlag(false);
            adapter.clearEmpList();
            adapter.notifyDataSetChanged();
        }
        AiMatchJobPost matchJobPost = new AiMatchJobPost(currentPage, pageSize, eRole);
        ApiManager.getInstance().getAIRecommendJobList(ApiAction.API_TALENT_ACTION_AIRECOMMENDJOBLIST, matchJobPost, SharedPreferencesManager.getGuid(getContext()), this);
    }

    private void requestMatchEmpListTask() {
        showProgressView(true);
        AiMatchJobPost matchJobPost = new AiMatchJobPost(currentPage, pageSize, eRole);
        ApiManager.getInstance().getAIRecommendJobList(ApiAction.API_TALENT_ACTION_AIRECOMMENDJOBLIST, matchJobPost, SharedPreferencesManager.getGuid(getContext()), this);
    }

    private void restoreScrollPosition() {
        // The scroll is posted to the view's queue so it runs after the adapter set in onResume
        // has been attached.
        recyclerView.post(() -> {
            RecyclerViewNoBugLinearLayoutManager layoutManager = (RecyclerViewNoBugLinearLayoutManager) recyclerView.getLayoutManager();
            layoutManager.scrollToPositionWithOffset(viewModel.getScrollPosition(), viewModel.getScrollOffset());
        });
    }

    /**
     * 保存滚动位置
     */
    private void saveScrollPosition() {
        // Stores the first visible row and its top edge in pixels. For example, row 7 scrolled 40
        // px above the top gives position 7 and offset -40, which restoreScrollPosition replays
        // with scrollToPositionWithOffset. The offset falls back to 0 when that row has no view.
        viewModel.setScrollPosition(layoutManager.findFirstVisibleItemPosition());
        View view = layoutManager.findViewByPosition(viewModel.getScrollPosition());
        viewModel.setScrollOffset(view != null ? view.getTop() : 0);
    }

    @Override
    public void onClickHandle(int _index) {
        if (adapter != null && adapter.getEmpList() != null && adapter.getEmpList().get(_index) != null) {
            MatchEmpInfo empInfo = adapter.getEmpList().get(_index);
            // The chosen entry is handed to the next page through the shared DataManager under
            // "EmpInfo". The scroll position is saved first so the list comes back where it was.
            DataManager.getInstance(getContext()).setData("EmpInfo", empInfo);
            saveScrollPosition();
            gotoNextPage(R.id.aiRecommendResumeListFragment);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // After recreation the role comes from the state written in onSaveInstanceState. Otherwise
        // it comes from the createFragment arguments, and it is 0 if the key is absent.
        Bundle bundle = savedInstanceState == null ? getArguments() : savedInstanceState;
        eRole = bundle.getInt("RoleCode", 0);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("RoleCode", eRole);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        rootView = inflater.inflate(R.layout.fragment_match_job_list, container, false);
        swipeRefreshLayout = rootView.findViewById(R.id.matchJobListFragment_swipeRefreshLayout);
        swipeRefreshLayout.setColorSchemeResources(R.color.primary);
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setEnabled(true);
        recyclerView = rootView.findViewById(R.id.matchJobListFragment_recyclerView);
        layoutManager = new RecyclerViewNoBugLinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // No adapter is set here. One is attached only when the first non-empty page arrives or
        // when onResume restores cached data.
        recyclerView.setHasFixedSize(true);
        return rootView;
    }

    @Override
    public void onRefresh() {
        reloadMatchEmpListTask();
    }

    @Override
    public void onResult(ResultHttpData Data) {
        super.onResult(Data);

        // Empty and error views from an earlier response are hidden first, so only the outcome of
        // this response stays on screen.
        hideEmptyView();
        hideErrorView();
        AiMatchInfoOutput outPut;
        switch (Data.getAction()) {
            case ApiAction.API_TALENT_ACTION_AIRECOMMENDJOBLIST:
                if (Data.getRtnCode() == ApiResultCode.IsSuccess) {

                    if (AiMatchInfoOutput.class.isInstance(Data.getRtnData())) {

                        outPut = (AiMatchInfoOutput) Data.getRtnData();

                        ArrayList<MatchEmpInfo> empList = outPut.getMatchEmps();
                        // A null adapter means this is the first load. A non-empty page creates
                        // and attaches the adapter. An empty page shows the empty view and leaves
                        // adapter null, so the next load is treated as the first again.
                        if (adapter == null) {
                            if (empList != null && empList.size() > 0) {

                                adapter = new AiRecommendResultRecycleAdapter(getBaseActivity(), empList, this,
                                        onEditClickListener());

                                recyclerView.setAdapter(adapter);
                                adapter.setNextFlag(true);
                            } else {
                                showEmptyView(rootView, getActivity().getString(R.string.no_job_list), ApiResultCode.IsDataNull);
                            }
                        } else {
                            // With an existing adapter, page 1 means a reload, so the old rows are
                            // dropped before appending. Later pages are appended to the rows
                            // already shown.
                            if (currentPage == 1) {
                                adapter.getEmpList().clear();
                            }
                            adapter.setNextFlag(true);
                            adapter.addEmpInfoList(empList);
                            adapter.notifyDataSetChanged();
                        }

                        // The list and page number are cached after each successful page so
                        // onResume can rebuild this state after navigation. Nothing is cached
                        // while the adapter is still null.
                        if (adapter != null) {
                            sharedViewModel.cacheData(getCacheKey(), adapter.getEmpList());
                            sharedViewModel.cacheData(getCachePageKey(), currentPage);
                        }
                    } else {
                        showEmptyView(rootView, "", Data.getRtnData() == null ? Data.getRtnCode() : ApiResultCode.IsDataError);
                    }
                } else if (Data.getRtnCode() == ApiResultCode.IsFailed) {
                    // IsFailed with no adapter shows the empty message. With an adapter it only
                    // clears the next flag and keeps the rows already shown.
                    if (adapter == null) {
                        showEmptyView(rootView, getActivity().getString(R.string.no_job_list));
                    } else {
                        adapter.setNextFlag(false);
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    // For any other code, the full error view with retry appears only when nothing
                    // is shown yet; otherwise the adapter's next-error flag is set. During a
                    // pull-to-refresh the full error view appears in either case.
                    if (adapter == null) {
                        showErrorView(rootView, "", Data.getRtnCode(), Data.getAction(), this);
                    } else {
                        adapter.setNextFlag(false);
                        adapter.setNextError(true);
                        adapter.notifyDataSetChanged();
                    }
                    if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                        showErrorView(rootView, "", Data.getRtnCode(), Data.getAction(), this);
                    }
                }

                // The progress view from requestMatchEmpListTask is dismissed for every list
                // response, whether it succeeded or not.
                dismissProgressView();
                break;
            case ApiAction.API_TALENT_ACTION_GET_LOAD_EMP:
                LoadEmpDataOutput output;
                if (LoadEmpDataOutput.class.isInstance(Data.getRtnData())) {
                    output = (LoadEmpDataOutput) Data.getRtnData();

                    // On success the edit state is set to modify and the scroll position is saved.
                    // Then checkUserPermissionsAndGoToEditPage takes over with the loaded data.
                    if (Data.getRtnCode() == ApiResultCode.IsSuccess) {
                        // 建立&編輯工作經歷, 直接跳轉編輯履歷頁面
                        mDatamanager.setData(DataManagerKey.SAVE_EMPDATA_NOWSTATE, DataManagerKey.NOWSTATE_MODIFY);
                        saveScrollPosition();
                        checkUserPermissionsAndGoToEditPage(output);
                    } else if (Data.getRtnCode() == ApiResultCode.IsFailed) {
                        showTipDialog(output.getMsg());
                    } else if (Data.getRtnCode() == ApiResultCode.IsNeedLogout) {
                        // Returns at once, so the swipe-refresh check after the switch is skipped
                        // for this code.
                        return;
                    } else {
                        showTipDialog(output.getMsg(), Data.getRtnCode(), Data.getAction());
                    }
                } else {
                    // A result of the wrong type reports its own return code when the data is
                    // null, and IsDataError otherwise.
                    showTipDialog("", Data.getRtnData() == null ? Data.getRtnCode() : ApiResultCode.IsDataError, Data.getAction());
                }
                break;
            default:
                break;
        }

        // Runs for both actions and for any unmatched action, stopping the pull-to-refresh
        // indicator once a response has arrived.
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // 有快取資料時還原列表與捲動位置，否則重新請求
        if (sharedViewModel.hasCachedData(getCacheKey()) && sharedViewModel.hasCachedData(getCachePageKey())) {
            // Both the list and the page must be cached. The cached list becomes the adapter's
            // data directly, and currentPage falls back to 1 if the cached page is null.
            ArrayList<MatchEmpInfo> empList = (ArrayList<MatchEmpInfo>) sharedViewModel.getCachedData(getCacheKey());
            Integer page = (Integer) sharedViewModel.getCachedData(getCachePageKey());
            currentPage = page != null ? page : 1;
            if (adapter == null) {
                adapter = new AiRecommendResultRecycleAdapter(getBaseActivity(), empList, this, onEditClickListener());
                recyclerView.setAdapter(adapter);
                // The next flag is set only if every requested page came back full. With
                // currentPage 2, 20 cached rows give 20 >= 20 and set it, while 15 rows mean the
                // last page was short and the flag stays unset.
                if (empList.size() >= (pageSize * currentPage)) {
                    adapter.setNextFlag(true);
                }
            } else if (recyclerView.getAdapter() != adapter) {
                // A kept adapter is reattached only when the RecyclerView holds a different one,
                // as after the view is recreated.
                recyclerView.setAdapter(adapter);
            }
            restoreScrollPosition();
        } else {
            // There is no cache yet for this role, so the current page is requested with the
            // progress view shown.
            requestMatchEmpListTask();
        }
    }

    @Override
    public void onRetryClickListener() {
        // Retries the same page number, since currentPage is not changed here.
        requestMatchEmpListTask();
    }

    @Override
    public void onUpdateNextPage() {
        // The page is advanced before the request so that onResult appends the result. No progress
        // view is shown for these loads.
        currentPage++;
        AiMatchJobPost matchJobPost = new AiMatchJobPost(currentPage, pageSize, eRole);
        ApiManager.getInstance().getAIRecommendJobList(ApiAction.API_TALENT_ACTION_AIRECOMMENDJOBLIST, matchJobPost, SharedPreferencesManager.getGuid(getContext()), this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The cache view model is shared by the whole activity, so cached lists outlive this
        // fragment. The scroll view model is scoped to the parent and keyed by role. Both are set
        // here, before onResume reads them.
        sharedViewModel = new ViewModelProvider(requireActivity()).get(MainViewModel.class);
        viewModel = new ViewModelProvider(requireParentFragment()).get("AiMatchJobListViewModel_" + eRole, AiMatchJobListViewModel.class);
    }
}
