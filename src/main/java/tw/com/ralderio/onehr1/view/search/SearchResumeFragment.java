/*
 * Shows the paged resume results of one talent search, which is either a condition search, a code
 * search, or a trial search when no user is logged in. onViewCreated copies the search records and
 * a cached first page from the activity-scoped SearchResumeViewModel into static fields, builds
 * the views and draws that page. requestSearchResumeTask picks one of three ApiManager calls, and
 * onResult appends each returned page to the ResumeListAdapter and sets shouldLoadNextPage, which
 * the adapter's onUpdateNextPage callback consumes to ask for the next page. Tapping an item loads
 * its detail, and after login also a nine-star result, before navigating. editmode switches
 * between browsing and multi-select, which drives the toolbar menu and the batch actions, while
 * the filter drawer passes its choices back through DataManager keys.
 */
package tw.com.ralderio.onehr1.view.search;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
import com.lorderel.api.data.TalentData.ResumesData;
import com.lorderel.api.data.TalentData.search.SearchNoRecord;
import com.lorderel.api.data.TalentPost.CollectPost;
import com.lorderel.api.data.TalentPost.NineStarResultOutput;
import com.lorderel.api.data.TalentPost.NoticeMailPost;
import com.lorderel.api.data.TalentPost.ResumeDetail;
import com.lorderel.api.data.TalentPost.SearchAdvResumePost;
import com.lorderel.api.data.TalentPost.SearchDetailPost;
import com.lorderel.api.data.TalentPost.SearchInfoTrial;
import com.lorderel.api.data.TalentPost.SearchNoInfo;
import com.lorderel.api.data.TalentPost.SearchResultOutput;
import com.lorderel.function.connect.ResultHttpData;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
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
import tw.com.ralderio.onehr1.utils.LogInfo;
import tw.com.ralderio.onehr1.utils.ResumeListUtils;
import tw.com.ralderio.onehr1.utils.SDKPermissionsCheck;
import tw.com.ralderio.onehr1.utils.SharedPreferencesManager;
import tw.com.ralderio.onehr1.utils.Utils;
import tw.com.ralderio.onehr1.utils.Utilskt;
import tw.com.ralderio.onehr1.utils.VipPermissions;
import tw.com.ralderio.onehr1.view.filter.FilterSwitchView;
import tw.com.ralderio.onehr1.view.filter.ListFilterFragment;
import tw.com.ralderio.onehr1.view.resume.OnOptionClickListener;
import tw.com.ralderio.onehr1.view.resume.ResumeListBaseFragment;
import tw.com.ralderio.onehr1.view.search.advanced_condition.AllCategoryOutput;
import tw.com.ralderio.onehr1.viewmodel.ResumeStepViewModel;
import tw.com.ralderio.onehr1.viewmodel.SearchResumeViewModel;

@TrackPage(name = "screen_talent_search_results")
public class SearchResumeFragment extends ResumeListBaseFragment implements SwipeRefreshLayout.OnRefreshListener, OnRetryClickListener {

    /**
     * Obtained from the activity, so it holds the search set up by the previous screen and
     * outlives this fragment's view.
     */
    private SearchResumeViewModel viewModel;


    /**
     * 分頁第幾頁
     */
    private int currentPage = 1;

    /**
     * Static, so the value is shared by every instance of this class; it is refreshed from the
     * view model in onViewCreated and only read afterwards.
     */
    private static SearchResultOutput firstPageResult;


    /**
     * Code-search record; it is used only while showType is true, and its post supplies the tNos
     * and role for every paged request.
     */
    private static SearchNoRecord newSearchCodeRecord;


    /**
     * Condition-search post; it is deep-copied for each logged-in request, mapped for trial
     * requests, and gets its order-by from the filter drawer.
     */
    private static SearchAdvResumePost newSearchRecord;


    /**
     * True selects code search and false selects condition search; the request branch, the
     * condition text, the option bar and the analytics event name all depend on it.
     */
    private static boolean showType = false;

    /**
     * 是否第一次到達此頁
     */
    private boolean firstGetList = true;

    /**
     * 第一次回傳的筆數,當作vip權限判定的關鍵
     */
    private int firstResultSize = 0;

    /**
     * 返回搜尋頁面用的Layout
     */
    private View layoutSetOption, itemResetCondition;

    /**
     * Total count reported by the server; setupRecyclerViewAndAdapter compares the adapter's row
     * count against it to decide whether another page exists.
     */
    private int totalSize = 0;

    /**
     * One of Mode_normal, Mode_select or Mode_filter; checkEditModeLayout, the menu provider and
     * the item click handler all branch on it.
     */
    private int editmode = Mode_normal;

    /**
     * layout swipeRefreshLayout
     */
    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * 包覆整頁的View
     */
    private View view;
    /**
     * layout recyclerView
     */
    private RecyclerView recyclerView;
    /**
     * layout adapter
     */
    private ResumeListAdapter adapter;
    /**
     * 顯示搜尋條件的TextView
     */
    private TextView searchRecordCondition;

    /**
     * Kept so that menuItemFunction can dismiss the sheet before it runs the chosen action.
     */
    private ItemOptionSheet itemOptionSheet;
    /**
     * Visible only in select mode, where it opens the batch-action sheet for the selected resumes.
     */
    private Button btnNextStep;
    /**
     * Its end-side drawer holds the filter fragment and stays locked closed, except while the
     * filter item has opened it.
     */
    private DrawerLayout drawerLayout;
    private ListFilterFragment listFilterFragment;

    private FragmentManager fManager;

    private DataManager dataManager;
    private ResumeStepViewModel resumeStepViewModel;

    /**
     * The resume last tapped; the detail response marks this object as read. onResult's parameter
     * has the same name, which is why that method writes this.result.
     */
    private ResumesData result;

    /**
     * Holds only the most recent page, because each search response replaces it; the adapter keeps
     * the growing list.
     */
    private ArrayList<ResumesData> resumeList = new ArrayList<>();

    /**
     * 是否有下一頁
     */
    private boolean shouldLoadNextPage;

    /**
     * Set when the drawer's filter has mView equal to 1; it then removes already-viewed resumes
     * from each page on the client side.
     */
    private boolean filterUnread = false;

    private View itemFilter;

    /**
     * Permission bit set read from preferences each time the batch-action sheet is opened.
     */
    private long showfieldlong = 0;


    /**
     * Created in onCreate but added to the toolbar in onViewCreated only when a guid is stored.
     */
    private MenuProvider menuProvider;


    /**
     * Built when an item is tapped; it is reused for the nine-star request and the entry log, and
     * stored in DataManager for the detail screen.
     */
    private SearchDetailPost searchDetailPost;


    /**
     * Used for JSON round trips that copy or convert search records between types with matching
     * field names.
     */
    private final Gson gson = new Gson();


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // The base class is called for its side effects only; its return value is ignored.
        super.onCreateView(inflater, container, savedInstanceState);

        // The root view is inflated once and kept in a field, so returning to this fragment reuses
        // the same views and adapter instead of rebuilding the list.
        if (view == null) {
            view = inflater.inflate(R.layout.activity_search_resume, container, false);
            swipeRefreshLayout = view.findViewById(R.id.searchResumeActivity_swipeRefreshLayout);
            recyclerView = view.findViewById(R.id.searchResumeActivity_recyclerView);
        }
        return view;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The DataManager instance is shared across screens and carries search posts, filters and
        // detail data between them.
        dataManager = DataManager.getInstance(requireContext());
        // The menu provider must exist before onViewCreated hands it to the activity toolbar.
        setUpMenuProvide();
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both view models are scoped to the activity, so the values they hold are shared with the
        // screens this fragment navigates to and from.
        viewModel = new ViewModelProvider(requireActivity()).get(SearchResumeViewModel.class);
        resumeStepViewModel = new ViewModelProvider(requireActivity()).get(ResumeStepViewModel.class);
        // The static search state is loaded before initView and setupViewComponent, which read it
        // to pick the condition text and the cached first page.
        showType = viewModel.getShowType();
        newSearchCodeRecord = viewModel.getNewSearchCodeRecord();
        newSearchRecord = viewModel.getNewSearchRecord();
        firstPageResult = viewModel.getResultOutput();
        // initView must run before setupViewComponent and checkLoginStatus, because those use
        // searchRecordCondition and layoutSetOption, which it looks up.
        initView();
        if (!SharedPreferencesManager.getGuid(getContext()).isEmpty()) {
            // Tied to RESUMED, so the toolbar menu appears only while this fragment is resumed,
            // and only for a logged-in user.
            getBaseActivity().addToolBarMenuProvider(menuProvider, getViewLifecycleOwner(), Lifecycle.State.RESUMED);
        }
        setupViewComponent();
        checkLoginStatus();
        // Runs last because it can start a refresh and uses the drawer and adapter set up above.
        initData();
    }


    /**
     * Configures the refresh and list widgets, then draws the cached first page and the condition
     * text.
     */
    protected void setupViewComponent() {
        layoutSwipeRefreshLayout();
        layoutRecyclerView();
        initFirstPageOutput();
        showRecordCondition();
        // An isSuccess of -2 on the cached result still draws the page, but the server message is
        // also shown in a tip dialog.
        if(firstPageResult!=null&&(firstPageResult.getIsSuccess()==-2))
            showTipDialog(firstPageResult.getMsg());
    }

    /**
     * Chooses the analytics event name before calling super.onResume(): one name for guests, and
     * for logged-in users either the normal-search or the code-search name, depending on showType.
     */
    @Override
    public void onResume() {
        // 設定 Firebase 上報事件名稱
        if (!Utils.isLogin(getContext())){
            mFireBaseEvent = getActivity().getString(R.string.event_home_search_resume_list);
        }else {
            if(!showType) {
                mFireBaseEvent = getActivity().getString(R.string.event_search_normal_list);
            }
            else {
                mFireBaseEvent = getActivity().getString(R.string.event_search_code_list);
            }
        }
        super.onResume();
    }


    @Override
    public void onPause() {
        super.onPause();
        // Closes the filter drawer so it is not left open when the user comes back.
        if (drawerLayout.isDrawerOpen(GravityCompat.END)) {
            drawerLayout.closeDrawers();
        }
    }

    /**
     * 設定畫面上控制項
     */
    private void layoutSwipeRefreshLayout() {
        // Registers this fragment as the pull-to-refresh handler, which ends in onRefresh.
        swipeRefreshLayout.setColorSchemeResources(R.color.primary);
        swipeRefreshLayout.setOnRefreshListener(this);
    }

    /**
     * 設定RecyclerView顯示
     */
    private void layoutRecyclerView() {
        // Vertical list layout; paging is driven by the adapter's onUpdateNextPage callback, not
        // by a scroll listener here.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }


    @Override
    public void onRefresh() {
        if (adapter != null) {
            adapter.setNextFlag(false);
        }
        shouldLoadNextPage = false;
        reloadSearchResumeTask();
    }

    /**
     * 搜尋清單結果
     */
    @Override
    public void onResult(ResultHttpData result) {
        // Dispatches on the request tag; each of the three search actions share one branch, while
        // detail and nine-star responses have their own.
        super.onResult(result);
        hideEmptyView();
        ApiHelper helper = new ApiHelper();
        switch (result.getTag()) {
            case ApiAction.API_TALENT_ACTION_SEARCHADVRESUME: // 一般搜尋
            case ApiAction.API_TALENT_ACTION_GET_SEARCHNO_PAGE_INFO: // 代碼搜尋
            case ApiAction.API_TALENT_ACTION_GET_SEARCH_PAGE_INFO_TRIAL:
                // A payload that is not a SearchResultOutput is handled like a failure, in the
                // else branch near the end of this case.
                if(SearchResultOutput.class.isInstance(result.getRtnData())){
                    SearchResultOutput searchResultOutput = (SearchResultOutput) result.getRtnData();
                    if (result.getRtnCode() == ApiResultCode.IsSuccess) {
                        // Only the first successful response records its total count, which the
                        // menu provider later passes to checkMenuShowPerm.
                        if(firstGetList){
                            firstGetList = false;
                            firstResultSize = searchResultOutput.getTotalCnt();
                        }
                        dismissProgressView();
                        setSwipeRefreshLayout(false);
                        // resumeList now holds only this page; setupRecyclerViewAndAdapter appends
                        // it to the adapter.
                        resumeList = searchResultOutput.getResumes();
                        //未開封人才打開Unread標籤
                        if(filterUnread){
                            if(resumeList != null) {
                                // The page is copied before removeIf so the response's own list is
                                // not changed. Example: a page of 20 with 5 viewed resumes appends
                                // 15 rows, while totalSize keeps the server count.
                                ArrayList<ResumesData> filterResumeList = new ArrayList<>(this.resumeList);
                                filterResumeList.removeIf(resume -> resume.getViewed() == 1);
                                resumeList = filterResumeList;
                            }
                        }
                        totalSize = searchResultOutput.getTotalCnt();
                        // false means append: the first response creates the adapter, and later
                        // ones add to it.
                        setupRecyclerViewAndAdapter(false);
                        try {
                            // The search log is sent once per new search, because the
                            // SEARCHADV_POST key is removed right after logging, so later pages
                            // and refreshes skip it.
                            if (dataManager.getData(DataManagerKey.SEARCHADV_POST) != null && (dataManager.getData(DataManagerKey.SEARCHADV_POST) instanceof SearchAdvResumePost)) {
                                helper.sendSearchTalnetLog(getContext(), newSearchRecord, searchResultOutput.getTotalCnt());
                                dataManager.removeData(DataManagerKey.SEARCHADV_POST);
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }

                    } else if (result.getRtnCode() == ApiResultCode.IsFailed) {
                        dismissProgressView();
                        setSwipeRefreshLayout(false);
                        // IsFailed is treated as the end of the results; the empty view is shown
                        // only when resumeList holds nothing.
                        if (resumeList == null || resumeList.isEmpty()) {
                            showEmptyView(view, getActivity().getString(R.string.nomatch_recruiter));
                        }
                        if (adapter != null) {
                            adapter.setNextFlag(false);
                            adapter.notifyDataSetChanged();
                        }
                        // Stops further paging, then updates the count and total in the title.
                        shouldLoadNextPage = false;
                        layoutCountAndTotal();
                        try {
                            if (dataManager.getData(DataManagerKey.SEARCHADV_POST) != null && (dataManager.getData(DataManagerKey.SEARCHADV_POST) instanceof SearchAdvResumePost)) {
                                helper.sendSearchTalnetLog(getContext(), newSearchRecord, searchResultOutput.getTotalCnt());
                                dataManager.removeData(DataManagerKey.SEARCHADV_POST);
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    } else {
                        dismissProgressView();
                        if (adapter != null) {
                            //設定可以重新讀取
                            shouldLoadNextPage = true;
                            // Example: if page 3 fails, currentPage becomes 2, and
                            // onRetryClickListener then asks for page 2 + 1 = 3 again. Page 1 is
                            // never decremented.
                            if (currentPage > 1) currentPage--;
                            adapter.setNextError(true);
                            adapter.notifyDataSetChanged();
                            setSwipeRefreshLayout(false);
                        }
                    }
                }else{
                    dismissProgressView();
                    if (adapter != null) {
                        //設定可以重新讀取
                        shouldLoadNextPage = true;
                        if (currentPage > 1) currentPage--;
                        adapter.setNextError(true);
                        adapter.notifyDataSetChanged();
                        setSwipeRefreshLayout(false);
                    }
                }
                break;
            case ApiAction.API_TALENT_ACTION_SEARCH_DETAIL_INFO: // 取得人才資訊
                // Clears the tap guard first, so another item can be opened whatever the outcome.
                setClickResume(false);
                dismissProgressView();
                if (ResumeDetail.class.isInstance(result.getRtnData())) {
                    ResumeDetail detail = (ResumeDetail) result.getRtnData();
                    if (result.getRtnCode() == ApiResultCode.IsSuccess) {
                        // For a logged-in user viewing an unread resume, the item is marked read
                        // locally: a read tag is put at index 0 of its tag list and viewed is set
                        // to 1.
                        if(Utils.isLogin(getContext()) && this.result.getViewed() == 0 && adapter != null) {
                            // 標記為已讀
                            this.result.getrTaglist().add(0, ResumeListUtils.Companion.addResumeReadStatus(getBaseActivity()));
                            this.result.setViewed(1);
                            adapter.notifyDataSetChanged();
                        }
                        // The detail and its request are stored under string keys for the detail
                        // screen to read.
                        dataManager.setData("SearchDetail", detail);
                        dataManager.setData("SearchDetailPost", searchDetailPost);
                        //取得九星排盤結果
                        if(Utils.isLogin(getContext())){
                            showProgressView(true);
                            ApiManager.getInstance().getResumeNineStarResult(ApiAction.API_TALENT_ACTION_GETNINESTARRESULT, searchDetailPost.getTNo(), SharedPreferencesManager.getGuid(getContext()), this);
                        }else {
                            helper.sendResumeEnterLog(getContext(), searchDetailPost.getTNo(), searchDetailPost.getENo(), searchDetailPost.getEName(), ApiHelper.ResumeEnterFrom.LIST_SEARCH);
                            int sourceId = 0;
                            // The current destination id is recorded as the source screen; it
                            // stays 0 when there is no current destination.
                            NavDestination destination = Navigation.findNavController(requireView()).getCurrentDestination();
                            if (destination != null) {
                                sourceId = destination.getId();
                            }
                            mainViewModel.setSourceFragmentId(sourceId);

                            gotoNextPage(R.id.detailResumeFragment);
                        }
                    } else if (result.getRtnCode() == ApiResultCode.IsFailed) {
                        showTipDialog(detail.getMsg());
                    } else if (result.getRtnCode() != ApiResultCode.IsNeedLogout) {
                        showTipDialog(detail.getMsg(), result.getRtnCode(), result.getAction());
                    }
                } else {
                    // Wrong payload type: a null payload reports the raw return code, while any
                    // other type reports IsDataError.
                    showTipDialog("", (result.getRtnData() == null) ? result.getRtnCode() : ApiResultCode.IsDataError, result.getAction());
                }
                break;
                case ApiAction.API_TALENT_ACTION_GETNINESTARRESULT: //取得九星排盤結果
                    // Navigation to the detail screen happens whether or not this call succeeds;
                    // only a successful result is stored for that screen.
                    dismissProgressView();
                    if (NineStarResultOutput.class.isInstance(result.getRtnData())) {
                        NineStarResultOutput nineStarResultOutput = (NineStarResultOutput) result.getRtnData();
                        if (result.getRtnCode() == ApiResultCode.IsSuccess) {
                            dataManager.setData(DataManagerKey.RESUME_NINE_STAR_RESULT, nineStarResultOutput);
                        }
                    }
                    helper.sendResumeEnterLog(getContext(), searchDetailPost.getTNo(), searchDetailPost.getENo(), searchDetailPost.getEName(), ApiHelper.ResumeEnterFrom.LIST_SEARCH);
                    int sourceId = 0;
                    NavDestination destination = Navigation.findNavController(requireView()).getCurrentDestination();
                    if (destination != null) {
                        sourceId = destination.getId();
                    }
                    mainViewModel.setSourceFragmentId(sourceId);
                    gotoNextPage(R.id.detailResumeFragment);
                    break;
        }
    }

    @Override
    public void onRetryClickListener() {
        hideErrorView();
        requestSearchResumeTask(currentPage + 1);
    }


    /**
     * Draws the page cached in the view model. isFirstLoad true means a retained adapter is not
     * appended to again; only its next-page flag and the title are recomputed.
     */
    private void initFirstPageOutput() {
        if (firstPageResult != null && firstPageResult.getResumes() != null) {
            resumeList = firstPageResult.getResumes();
            totalSize = firstPageResult.getTotalCnt();
            firstResultSize = firstPageResult.getTotalCnt();
            setupRecyclerViewAndAdapter(true);
        }
    }

    /**
     * 切換選取人才中title與工具列
     */
    private void checkEditModeLayout() {
        if (editmode == Mode_normal) {
            checkLoginStatus();
        } else {
            layoutSetOption.setVisibility(View.GONE);
        }
        switch (editmode) {
            case Mode_normal:
            case Mode_filter:
                btnNextStep.setVisibility(View.GONE);
                // Title format is rows shown, slash, server total, then the unit string; for
                // example 20/57 followed by that unit.
                getBaseActivity().setTitleText(adapter.getResumeList().size() + "/" + totalSize + " " + getActivity().getString(R.string.pen));
                if (adapter != null) {
                    adapter.setEditMode(false);
                    if (adapter.getResumeList().size() == 0) {
                        // With no rows loaded, the toolbar menu is cleared so the select actions
                        // cannot be used on an empty list.
                        getBaseActivity().cleanMenu();
                    }
                }
                break;
            case Mode_select:
                btnNextStep.setVisibility(View.VISIBLE);
                if (adapter != null) {
                    adapter.setEditMode(true);
                }
                checkallSelectStatus();
                break;
        }
        // Rebuilds the options menu, so the menu provider redraws it for the new mode.
        requireActivity().invalidateOptionsMenu();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    private void initData() {
        // Resets the forward source to 0 for any forward started from this screen.
        dataManager.setData(DataManagerKey.FORWARD_SOURCE, 0);
        // A SEARCHADV_POST entry means a new search was handed to this screen. Its type decides
        // which static record it replaces, then page 1 is reloaded with a progress view.
        if (dataManager.getData(DataManagerKey.SEARCHADV_POST) != null) {
            //解析DataManager資料
            Object searchData = dataManager.getData(DataManagerKey.SEARCHADV_POST);
            if (searchData instanceof SearchAdvResumePost) {
                newSearchRecord = (SearchAdvResumePost) searchData;
            } else if (searchData instanceof SearchNoRecord) {
                newSearchCodeRecord = (SearchNoRecord) searchData;
            }
            showRecordCondition();
            showProgressView(true);
            onRefresh();
        }
        // The back icon closes the filter drawer first when it is open, and leaves the screen only
        // when the drawer is already closed.
        getBaseActivity().setActionBarIcon(R.drawable.icon_back, v -> {
            if (drawerLayout.isDrawerOpen(GravityCompat.END)) {
                drawerLayout.closeDrawers();
            } else {
                gotoBack();
            }
        });
        if (!SharedPreferencesManager.getGuid(getContext()).isEmpty()) {
            LogInfo.d(TAG, "Guid: set");
        } else {
            LogInfo.d(TAG, "nologin");
            getBaseActivity().cleanMenu();
        }
        // Refreshes the tags of the retained list, which may have changed while another screen was
        // shown.
        if (adapter != null) {
            updateResumeDataTag(adapter.getResumeList());
            adapter.notifyDataSetChanged();
        }
        if (editmode != Mode_normal) {
            checkEditModeLayout();
        } else {
            // The count and total title is used only after results exist; otherwise the generic
            // search title is shown.
            if (adapter != null && totalSize != 0) {
                layoutCountAndTotal();
            } else {
                getBaseActivity().setTitleText(getActivity().getString(R.string.action_bar_search_two));
            }
        }
    }

    /**
     * 重新刷新搜尋資料
     */
    private void reloadSearchResumeTask() {
        // Resets paging and empties the adapter before the request, so the response is appended to
        // an empty list.
        currentPage = 1;
        if (adapter != null) {
            if (adapter.getResumeList() != null)
                adapter.clearResumeList();
        }
        requestSearchResumeTask(currentPage);
    }

    /**
     * 設定RecyclerView和層資料
     *
     * @param isFirstLoad 是否是第一次呼叫(是->新建一個adapter不是->追加新資料)
     */
    private void setupRecyclerViewAndAdapter(boolean isFirstLoad) {
        try {
            if (adapter == null) {
                adapter = new ResumeListAdapter(getBaseActivity(), resumeList, mOnitemClickListener, getBaseActivity().getString(R.string.update_date_colon));
                adapter.setItemOptionClickListener(onOptionClickListener);
                recyclerView.setAdapter(adapter);
            } else if (!isFirstLoad) {
                int startPos = adapter.getRealItemCount();
                // newTotal - startPos equals the page size. Example: 20 rows shown plus a page of
                // 20 inserts positions 20 to 39, a range of 20.
                int newTotal = startPos + resumeList.size();
                adapter.addResumesDataList(resumeList);
                adapter.notifyItemRangeInserted(startPos, newTotal - startPos);
            }
            // More pages exist while the rows shown are fewer than the server total. Example: 40 <
            // 57 keeps paging, while 57 < 57 stops it.
            shouldLoadNextPage = adapter.getRealItemCount() < totalSize;
            adapter.setNextFlag(shouldLoadNextPage);
            visibilityRecyclerView(View.VISIBLE);
            checkEditModeLayout();
            layoutCountAndTotal();
        } catch (Exception e) {
            e.getStackTrace();
        }
    }

    /**
     * 顯示RecyclerView
     */
    private void visibilityRecyclerView(int visibility) {
        // The whole content root is toggled, not just the RecyclerView.
        view.findViewById(R.id.searchResumeActivity_rootLayout).setVisibility(visibility);
    }

    private void layoutCountAndTotal() {
        //幾筆 / 共幾筆
        if (editmode == Mode_normal && adapter != null && adapter.getResumeList() != null) {
            getBaseActivity().setTitleText(adapter.getResumeList().size() + "/" + totalSize + " " + getActivity().getString(R.string.pen));
        }
    }


    private void setSwipeRefreshLayout(boolean isRefresh) {
        // Guarded because responses can arrive before or after the view exists.
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(isRefresh);
        }
    }

    public void setClickResume(boolean clickResume) {
        // Acts as a tap guard: while a detail request is in flight, further item taps are ignored,
        // until the detail response clears it.
        isClickResume = clickResume;
    }

    private boolean isClickResume = false;

    // item 點擊事件
    private OnItemClickListener mOnitemClickListener = new OnItemClickListener() {
        @Override
        public void onClickHandle(int position) {
            // Ignores positions outside the adapter's list, such as a footer row.
            if (adapter != null && adapter.getResumeList() != null && position < adapter.getResumeList().size()) {
                if (!isResumeClicked()) {
                    // 編輯模式
                    if (editmode != Mode_normal) {
                        boolean resumeSelect = adapter.getResumeList().get(position).isSelected();
                        // In select mode a tap only toggles the item's selection and shows the new
                        // selected count in the title.
                        adapter.getResumeList().get(position).setSelected(!resumeSelect);
                        adapter.notifyDataSetChanged();
                        getBaseActivity().setTitleText(getActivity().getString(R.string.already_choose) + "(" + adapter.getSelectedSize() + ")");
                    }
                    //沒有編輯模式,單獨看履歷
                    else {
                        // The guard is set and the resume remembered before the request, so the
                        // response can mark exactly this object as read.
                        setClickResume(true);
                        setCurrentResume(adapter.getResumeList().get(position));
                        // The detail request uses the default detail kind and the tapped resume's
                        // numbers, role, gid and snapshot, with an empty final argument.
                        setSearchDetailPost(new SearchDetailPost(SearchDetailPost.RESUMEDETAIL_DEFAULT,
                                getCurrentResume().getTNo(),
                                getCurrentResume().getRNo(),
                                getCurrentResume().getENo(),
                                getCurrentResume().getRole(),
                                getCurrentResume().getGid(),
                                getCurrentResume().getSnapShot(),""));
                        showProgressView(true);
                        checkResumeSendedMailStatusToDetail(getCurrentResume());

                        // The tapped resume's role is stored for later screens that need it.
                        getDataManager().setData(DataManagerKey.RESUME_ROLE,getCurrentResume().getRole());

                        ApiManager.getInstance().getSearchDetailInfo(ApiAction.API_TALENT_ACTION_SEARCH_DETAIL_INFO, getSearchDetailPost(), Utils.isLogin(getContext()), SharedPreferencesManager.getGuid(getContext()), SearchResumeFragment.this);

                    }
                }
            }
        }

        @Override
        public void onUpdateNextPage() {
            if (shouldLoadNextPage) {
                shouldLoadNextPage = false;
                currentPage++;
                requestSearchResumeTask(currentPage);
            }
        }
    };

    private OnOptionClickListener onOptionClickListener = new OnOptionClickListener() {
        // Runs the per-item action sheet: 1 forwards, 2 sends notice mail, 3 adds to a folder, 5
        // opens the missing-data screen. Guests are shown the login prompt instead.
        @Override
        public void onClickOption(int position, int option) {
            ResumesData mResume = adapter.getResumeList().get(position);
            // The single resume is wrapped in a list so it can use the same helpers as a
            // multi-selection.
            ArrayList<ResumesData> resume = new ArrayList<>();
            resume.add(mResume);
            if (Utils.isLogin(getContext())) {
                switch (option) {
                    case 1:
                        //人才轉寄
                        ArrayList<ForwardResumeData> forwardResume = new ArrayList<>();
                        forwardResume.add(new ForwardResumeData(String.valueOf(mResume.getRNo()), String.valueOf(mResume.getTNo()), String.valueOf(mResume.getRole()), mResume.getGid(), "", mResume.getName()));
                        dataManager.setData(DataManagerKey.FORWARD_RESUMEDATA, forwardResume);
                        gotoNextPage(R.id.newForwardFragment);
                        break;
                    case 2:
                        //人才通Mail
                        ArrayList<NoticeSendPost> mailData = getMailData(resume);
                        checkSendMailStatus(mailData, false);
                        break;
                    case 3:
                        //加入項目
                        CollectPost post = createCollectPost(resume);
                        dataManager.setData("CollectPost", post);
                        // eRole comes from the base class and tells the folder screen which role
                        // to use.
                        resumeStepViewModel.setRole(eRole);
                        gotoNextPage(R.id.folderAddResumeFragment);
                        break;
                    case 5:
                        dataManager.setData(DataManagerKey.BLOCKED_MISS_DATA, mResume.getTNo());
                        gotoNextPage(R.id.newMissingFragment);
                        break;
                }
            } else {
                Utilskt.INSTANCE.showNeedLogin(getBaseActivity(), getChildFragmentManager());
            }
        }
    };


    /**
     * 顯示人才條件資訊
     */
    private void showRecordCondition() {
        if (this.getContext() != null) {
            AllCategoryOutput allCategoryOutput = new AllCategoryOutput();
            allCategoryOutput.setTradeEntityAll(SharedPreferencesManager.getCodeTradeEntity(getContext()));
            allCategoryOutput.setCityEntityAll(SharedPreferencesManager.getTCodeCityEntityAll(getContext()));
            allCategoryOutput.setMajorEntityAll(SharedPreferencesManager.getCodeMajorEntity(getContext()));
            allCategoryOutput.setDutyEntityAll(SharedPreferencesManager.getCodeDutyNMEntity(getContext()));
            if(!showType) {
                SearchAdvRecord searchAdvRecord = null;
                // Gson maps fields by name, so the JSON round trip turns the post into the record
                // type the formatter expects.
                String json = gson.toJson(newSearchRecord);
                try {
                    if (!TextUtils.isEmpty(json)) {
                        Type type = new TypeToken<SearchAdvRecord>() {
                        }.getType();
                        searchAdvRecord = gson.fromJson(json, type);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // If conversion fails or yields null, the text keeps its previous value.
                if (searchAdvRecord != null) {
                    searchAdvRecord.setStRecord(HistoryStringHandler.getRecordData(getBaseActivity(), getContext(), searchAdvRecord, allCategoryOutput));
                    searchRecordCondition.setText(
                            SearchRecordConditionFormatter.format(
                                    newSearchRecord != null ? newSearchRecord.getKeyWords() : null,
                                    searchAdvRecord.getStRecord()
                            )
                    );
                }

            }else {
                // Code searches need both the record and its post; otherwise the text is left
                // unchanged.
                if(newSearchCodeRecord != null && newSearchCodeRecord.getPost() != null){
                    searchRecordCondition.setText(
                            SearchRecordConditionFormatter.formatCodeSearch(
                                    HistoryStringHandler.getNoTypeName(getContext(), newSearchCodeRecord.getPost()),
                                    newSearchCodeRecord.getPost().gettNos()
                            )
                    );
                }
            }
        }
    }

    // 設定右邊 Menu
    private void setUpMenuProvide() {
        // onCreateMenu runs on every invalidateOptionsMenu, so the menu is cleared and rebuilt
        // from editmode each time.
        menuProvider = new MenuProvider() {
            @Override
            public void onCreateMenu(@NonNull Menu menu, @NonNull MenuInflater menuInflater) {
                menu.clear();
                // The menu appears only when the VIP status has search permission and
                // checkMenuShowPerm(5, firstResultSize) does not return 1.
                if(VipPermissions.SearchPerm(VipPermissions.getVipStatus(SearchResumeFragment.this.getContext()))){
                    if(checkMenuShowPerm(5,firstResultSize) != 1){
                        menuInflater.inflate(R.menu.menu_editfilter, menu);
                        MenuItem cancel = menu.findItem(R.id.menu_cancel);
                        MenuItem allselect = menu.findItem(R.id.menu_allselect);
                        MenuItem allcancelselect = menu.findItem(R.id.menu_allcancelselect);
                        // Normal mode hides cancel and select-all. Clear-all is visible only when
                        // an adapter exists and every row is selected.
                        if (editmode == Mode_normal) {
                            if(cancel != null)
                                cancel.setVisible(false);
                            if(allselect != null)
                                allselect.setVisible(false);
                            if(allcancelselect != null)
                                allcancelselect.setVisible((adapter == null)||adapter.getSelectedSize() != adapter.getResumeList().size() ? false : true );
                        }
                        else {
                            // Select mode hides every item, then shows only cancel and select-all.
                            for(int i = 0; i < menu.size();i++){
                                menu.getItem(i).setVisible(false);
                            }
                            if(cancel != null)
                                cancel.setVisible(true);
                            if(allselect != null)
                                allselect.setVisible(true);

                        }
                    }
                }
            }

            @Override
            public boolean onMenuItemSelected(@NonNull MenuItem menuItem) {
                // Returning false for unhandled ids lets other menu handlers receive the click.
                return handleMenuItemClick(menuItem);
            }
        };
    }

    private boolean handleMenuItemClick(MenuItem item) {
        // menu_select enters select mode only when rows exist. menu_cancel clears checks and
        // returns to normal mode. The two select-all items set or clear every row.
        switch (item.getItemId()) {
            case R.id.menu_select:
                if (adapter != null && adapter.getResumeList().size() > 0) {
                    editmode = Mode_select;
                    checkEditModeLayout();
                }
                return true;
            case R.id.menu_cancel:
                editmode = Mode_normal;
                if (adapter != null)
                    adapter.cleanCheck();
                layoutCountAndTotal();
                checkEditModeLayout();
                adapter.notifyDataSetChanged();
                return true;
            case R.id.menu_allselect:
                for (ResumesData result : adapter.getResumeList()) {
                    result.setSelected(true);
                }
                adapter.notifyDataSetChanged();
                checkallSelectStatus();
                return true;
            case R.id.menu_allcancelselect:
                adapter.cleanCheck();
                adapter.notifyDataSetChanged();
                checkallSelectStatus();
                return true;
        }
        return false;
    }

    /**
     * 全選時調整文字(已選取)並確定toolBar item選單
     */
    private void checkallSelectStatus() {
        getBaseActivity().setTitleText(getActivity().getString(R.string.already_choose) + "(" + adapter.getSelectedSize() + ")");
        requireActivity().invalidateOptionsMenu();
    }


    /**
     * The top option bar is shown only for logged-in users on a condition search; code searches
     * and guests never see it.
     */
    private void checkLoginStatus() {
        if (Utils.isLogin(getContext())) {
            if (showType) {
                layoutSetOption.setVisibility(View.GONE);
            } else {
                layoutSetOption.setVisibility(View.VISIBLE);
            }
        } else {
            layoutSetOption.setVisibility(View.GONE);
        }
    }

    /**
     * Joins the gids of the current page with commas; for example gids a, b and c give "a,b,c". It
     * then requests notice-mail content.
     */
    private void getResumeDay30Send() {
        StringBuilder sendTNos = new StringBuilder();
        for (int i = 0; i < resumeList.size(); i++) {
            if (sendTNos.length() > 0) {
                sendTNos.append(",");
            }
            sendTNos.append(resumeList.get(i).getGid());
        }
        NoticeMailPost post = new NoticeMailPost(1, "", 0, sendTNos.toString());
        showProgressView(true);
        ApiManager.getInstance().getNoticeMailContext(ApiAction.API_TALENT_ACTION_GET_NOTICE_MAIL_CONETEXT, post, SharedPreferencesManager.getGuid(getContext()), this);
    }

    /**
     * The base class checks mail status; on success the selection is reset, so a batch send leaves
     * select mode.
     */
    private void checkSendMailStatus(ArrayList<NoticeSendPost> data, boolean isMultiple ){
        apiCheckSendMailStatus(data, isMultiple, this, new SendMailStatusReceiver() {
            @Override
            public void mailStatusCheckSuccess() {
                restoreResumeSelectStatus();
            }
        });
    }

    private void restoreResumeSelectStatus(){
        // Does nothing in normal mode. Otherwise it returns to normal mode, clears the checks and
        // redraws the title and menu.
        if(adapter != null && editmode != Mode_normal) {
            editmode = Mode_normal;
            adapter.cleanCheck();
            checkEditModeLayout();
        }
    }

    private SearchInfoTrial getSearchNoLoginInfo(int page) {
        // Guests search through the trial request built from the condition record and page.
        return SearchTrialRequestMapper.from(newSearchRecord,page);
    }

    private SearchAdvResumePost getSearchInfo(int page) {
        // The JSON round trip deep-copies the stored post, so setting the page and filter here
        // never changes newSearchRecord.
        String json = gson.toJson(newSearchRecord);
        SearchAdvResumePost tempSearchAdvResumePost = gson.fromJson(json, SearchAdvResumePost.class);
        tempSearchAdvResumePost.setPage(page);
        addFilterCondition(tempSearchAdvResumePost, null);
        return tempSearchAdvResumePost;
    }


    private SearchNoInfo getSearchCodeInfo(int page) {

        // A new SearchNoInfo is built from the stored post's fields, so the page and filter set
        // here do not touch the stored post.
        SearchNoInfo tempInfo = newSearchCodeRecord.getPost();
        SearchNoInfo info = new SearchNoInfo(tempInfo.getPage(), tempInfo.gettNos(), tempInfo.getRole());
        info.setPage(page);
        addFilterCondition(null, info);

        return info;
    }

    /**
     * 重新要求API取得資料
     *
     * @param currentPage 頁碼
     */
    private void requestSearchResumeTask(int currentPage) {
        // Code search is chosen first, whatever the login state. Otherwise, logged-in users use
        // the condition search and guests use the trial search.
        if(showType){
            ApiManager.getInstance().getSearchNoPageInfo(ApiAction.API_TALENT_ACTION_GET_SEARCHNO_PAGE_INFO, getSearchCodeInfo(currentPage), SharedPreferencesManager.getGuid(getContext()),this);
        }else if (Utils.isLogin(getContext())) {
            ApiManager.getInstance().searchAdvResume(ApiAction.API_TALENT_ACTION_SEARCHADVRESUME, getSearchInfo(currentPage), SharedPreferencesManager.getGuid(getContext()), this);
        } else {
            ApiManager.getInstance().searchResumeTrial(ApiAction.API_TALENT_ACTION_GET_SEARCH_PAGE_INFO_TRIAL, getSearchNoLoginInfo(currentPage), this);
        }
    }

    /**
     * 執行更多選單選取的選項
     */
    private void menuItemFunction(int menuItem) {
        if(itemOptionSheet != null) {
            itemOptionSheet.dismiss();
        }
        switch (menuItem) {
            case 1:
                ArrayList<ForwardResumeData> forwardData = new ArrayList<>();
                for(int i = 0; i < adapter.getResumeList().size(); i++){
                    ResumesData resume = adapter.getResumeList().get(i);
                    if(resume.isSelected()){
                        // Each selected row becomes a forward entry with its numbers as strings,
                        // its gid, an empty field and its name.
                        forwardData.add(new ForwardResumeData(String.valueOf(resume.getRNo()), String.valueOf(resume.getTNo()), String.valueOf(resume.getRole()), resume.getGid(), "", resume.getName()));
                    }
                }
                dataManager.setData(DataManagerKey.FORWARD_RESUMEDATA, forwardData);
                // The listener is left in the shared view model, so the next screen can reset this
                // list's selection after its request succeeds.
                resumeStepViewModel.setSendApiListener(new MultiResumeActionListener() {
                    @Override
                    public void onApiSuccessCallback() {
                        restoreResumeSelectStatus();
                    }
                });
                gotoNextPage(R.id.newForwardFragment);
                break;
            case 2: // vip才能用
                if (isVipMember()) {
                    ArrayList<NoticeSendPost> mailData = getMailData(adapter.getSelectedList());
                    checkSendMailStatus(mailData,true);
                }
                break;
            case 3:
                if (isVipMember()) {
                    CollectPost post = createCollectPost(adapter.getSelectedList());
                    dataManager.setData("CollectPost", post);
                    resumeStepViewModel.setRole(eRole);
                    resumeStepViewModel.setSendApiListener(new MultiResumeActionListener() {
                        @Override
                        public void onApiSuccessCallback() {
                            restoreResumeSelectStatus();
                        }
                    });
                    gotoNextPage(R.id.folderAddResumeFragment);
                }
                break;
            case 6:
                // Downloads are limited to 10 selections; more shows a tip dialog, and zero does
                // nothing.
                if(adapter.getSelectedSize() > 10 ) {
                    getBaseActivity().showDialog(getActivity().getString(R.string.dialog_title_tip),
                            getActivity().getString(R.string.most_10_for_resume_download),
                            getActivity().getString(R.string.button_confirm),
                            null
                    );
                }else{
                    if(adapter.getSelectedSize() > 0) {
                        // Nothing is downloaded unless write permission is already granted.
                        if (SDKPermissionsCheck.Companion.checkWritePermissions(getActivity())) {
                            String xrNos = "";
                            String xtNos = "";
                            String xrows = "";
                            String xtRoles = "";
                            // Builds four comma lists in the same row order, so the nth entry of
                            // each belongs to the same resume. Example: rNo 11 and 12 give
                            // "11,12".
                            for (int i = 0; i < adapter.getResumeList().size(); i++) {
                                ResumesData resume = adapter.getResumeList().get(i);
                                if (resume.isSelected()) {
                                    if (!xrNos.isEmpty()) {
                                        xrNos += ",";
                                    }
                                    if (!xtNos.isEmpty()) {
                                        xtNos += ",";
                                    }
                                    if (!xrows.isEmpty()) {
                                        xrows += ",";
                                    }
                                    if (!xtRoles.isEmpty()) {
                                        xtRoles += ",";
                                    }
                                    xrNos += resume.getRNo();
                                    xtNos += resume.getTNo();
                                    xrows += resume.getGid();
                                    xtRoles += resume.getRole();
                                }
                            }
                            String url = "https://resume.example/includes/ajax/ResumeDownload.ashx?sNo=" + xrNos + "&tNo=" + xtNos + "&Row=" + xrows + "&tRole=" + xtRoles + "&tKind=1&DL=1";
                            Utils.downResume(this, getContext(), url);
                            // After the download starts, the selection is cleared and normal mode
                            // is restored.
                            restoreResumeSelectStatus();
                        }
                    }
                }
                break;
        }
    }

    private View.OnClickListener nextStepOnclickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // At least one resume must be selected; otherwise a toast asks for one.
            if (adapter.getSelectedSize() == 0) {
                //未選取任何人才
                getBaseActivity().showToast(getBaseActivity(), getActivity().getString(R.string.must_choose_one));
            } else {
                ArrayList<Integer> menuItemList = new ArrayList<>();
                showfieldlong = SharedPreferencesManager.getShowFieldPermissionLong(getContext());
                // Forward and mail (1, 2) are offered only when the TRACK_MULTIPLE_SEND bit is
                // absent from the permission value; folder and download (3, 6) are always offered.
                if(!(Utils.checkNumberforLongHasValue(showfieldlong, ShowFieldPermissionEnum.TRACK_MULTIPLE_SEND.getValue()))){
                    menuItemList.add(1);
                    menuItemList.add(2);
                }
                menuItemList.add(3);
                menuItemList.add(6);
                itemOptionSheet = new ItemOptionSheet(getContext(), menuItemList, new OnItemClickListener() {
                    @Override
                    public void onClickHandle(int i) {
                        menuItemFunction(i);
                    }

                    @Override
                    public void onUpdateNextPage() {
                    }
                });
                itemOptionSheet.show();
            }
        }
    };

    /**
     * Static accessors for the shared search state, used by the reset-condition click handler.
     */
    private static boolean isShowType() {
        return showType;
    }

    private static SearchAdvResumePost getNewSearchRecord() {
        return newSearchRecord;
    }


    private static SearchNoRecord getNewSearchCodeRecord() {
        return newSearchCodeRecord;
    }

    private void initView() {
        // Looks up the remaining views, adds the filter fragment to the drawer, and wires the
        // drawer, filter and reset-condition listeners.
        btnNextStep = view.findViewById(R.id.btn_nextstep);
        btnNextStep.setOnClickListener(nextStepOnclickListener);
        fManager = getChildFragmentManager();
        listFilterFragment = new ListFilterFragment();
        drawerLayout = (DrawerLayout) view.findViewById(R.id.drawer_layout);

        listFilterFragment.setDrawerLayout(drawerLayout);


        // commitNow adds the filter fragment synchronously, so it is attached when the posted call
        // below checks isAdded.
        fManager.beginTransaction().replace(R.id.activity_filter_fragment, listFilterFragment).commitNow();

        // Posted to run after the current layout pass; the isAdded check skips it if the filter
        // fragment was removed in the meantime.
        view.post(() -> {
            if(listFilterFragment != null && listFilterFragment.isAdded()) {
                listFilterFragment.setShowAllView(FilterSwitchView.FILTER_SEARCH);
            }
        });


        // Locked closed so swiping cannot open the filter; only the filter item unlocks it, and
        // closing locks it again.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, GravityCompat.END);
        drawerLayout.setDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(@NonNull View drawerView) {
                // 右側滑開後隱藏上方的Menu
                getBaseActivity().cleanMenu();
            }

            @Override
            public void onDrawerClosed(@NonNull View drawerView) {
                // Closing the drawer always returns to normal mode.
                editmode = Mode_normal;
                drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, GravityCompat.END);
                // RESUME_FILTER_SAVE marks a pending filter change. Without it, closing the drawer
                // reloads nothing.
                Object data = dataManager.getData(DataManagerKey.RESUME_FILTER_SAVE);
                if (data != null) {
                    if(resumeList != null) {
                        resumeList.clear();
                        totalSize = 0;
                    }
                    if (data instanceof ResumeFilterData) {
                        dataManager.setData(DataManagerKey.RESUME_FILTER, data);
                        ResumeFilterData filterData = (ResumeFilterData) data;
                        // mView equal to 1 turns on the unread-only filter, and the chosen order
                        // is copied into the condition record.
                        filterUnread = (filterData.getmView() == 1) ? true : false;
                        newSearchRecord.setOrderBy(filterData.getOrderBy());
                    } else {
                        // Any other non-null saved value removes the active filter, so the reload
                        // runs unfiltered.
                        dataManager.removeData(DataManagerKey.RESUME_FILTER);
                    }
                    // The marker is removed before reloading, so the next close does not apply it
                    // again.
                    dataManager.removeData(DataManagerKey.RESUME_FILTER_SAVE);
                    showProgressView(true);
                    onRefresh();
                }

            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });
        searchRecordCondition = view.findViewById(R.id.search_record_condition);
        itemFilter = view.findViewById(R.id.layout_item_filter);
        itemFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens and unlocks the drawer, then loads the filter's defaults for the search
                // list.
                drawerLayout.openDrawer(GravityCompat.END);
                drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED, GravityCompat.END);
                listFilterFragment.defaultDataSet(0, "SEARCH");
            }
        });

        itemResetCondition = view.findViewById(R.id.layout_item_reset_condition);
        itemResetCondition.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hands the current record back through SEARCHADV_POST and clears the saved layout
                // status, so the reset screen starts from this search.
                if (isShowType()) {
                    dataManager.setData(DataManagerKey.SEARCHADV_POST, getNewSearchCodeRecord());
                } else {
                    dataManager.setData(DataManagerKey.SEARCHADV_POST, getNewSearchRecord());
                }
                dataManager.removeData(DataManagerKey.SEARCHADV_LAYOUT_STATUS);
                gotoNextPage(R.id.resetSearchFragment);
            }
        });

        layoutSetOption = view.findViewById(R.id.layout_top_menu_option);

    }


    /**
     * 傳送前的整理
     */
    private void addFilterCondition(SearchAdvResumePost editPost, SearchNoInfo noPost) {
        if ((dataManager.getData(DataManagerKey.RESUME_FILTER) != null) && ResumeFilterData.class.isInstance(dataManager.getData(DataManagerKey.RESUME_FILTER))) {
            ResumeFilterData filterData = (ResumeFilterData) dataManager.getData(DataManagerKey.RESUME_FILTER);
            if (editPost != null) {
                editPost.setFilterCondition(filterData.getmSearchTalent(), filterData.getmGoodMan(), filterData.getmPic(), filterData.getmMmemoir(), filterData.getmStar(), filterData.getOrderBy());
            }
            if (noPost != null) {
                noPost.setFilterCondition(filterData.getmSearchTalent(), filterData.getmGoodMan(), filterData.getmPic(), filterData.getmMmemoir(), filterData.getmStar());
            }
        }
    }


    private DataManager getDataManager() {
        return dataManager;
    }

    /**
     * Returns the resume most recently tapped in normal mode, or null before any tap.
     */
    private ResumesData getCurrentResume() {
        return result;
    }

    private void setCurrentResume(ResumesData result) {
        this.result = result;
    }

    /**
     * True from an item tap until its detail response arrives.
     */
    private boolean isResumeClicked() {
        return isClickResume;
    }

    private SearchDetailPost getSearchDetailPost() {
        return searchDetailPost;
    }

    private void setSearchDetailPost(SearchDetailPost searchDetailPost) {
        this.searchDetailPost = searchDetailPost;
    }

}
