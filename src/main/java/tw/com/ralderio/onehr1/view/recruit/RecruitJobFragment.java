/*
 * Shows a paged, filterable list of job items (ActiveEmp) and the counts attached to them.
 * requestActiveEmpList sends the current role, open-state, new-recruit, keyword and group filters.
 * The server answers with the full ordered list of item numbers. getEmpListByPage then asks for
 * details of one 20-number slice at a time, and layoutListView appends those rows to the adapter.
 * onResult routes every network reply by its tag, and several of those replies chain into the next
 * request. The number list, the loaded rows and the page are cached in the activity-scoped
 * MainViewModel, so a recreated view restores them without a network call. Filters and the tapped
 * item are passed between screens through DataManager keys.
 */
package tw.com.ralderio.onehr1.view.recruit;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lorderel.CustomLib.framework.DataManager;
import com.lorderel.api.ApiManager;
import com.lorderel.api.data.ApiAction;
import com.lorderel.api.data.TalentData.ActiveEmp;
import com.lorderel.api.data.TalentData.QuantityListOutput;
import com.lorderel.api.data.TalentData.job.LoadEmpDataOutput;
import com.lorderel.api.data.TalentPost.ActiveEmpListNoOutput;
import com.lorderel.api.data.TalentPost.ActiveEmpListNoPost;
import com.lorderel.api.data.TalentPost.ActiveEmpOutput;
import com.lorderel.api.data.TalentPost.EmpClickLogPost;
import com.lorderel.api.data.TalentPost.GroupItemListOutput;
import com.lorderel.api.data.TalentPost.NewRecruitCountOutput;
import com.lorderel.api.data.TalentPost.QuantityListPost;
import com.lorderel.api.data.TalentPost.UnReadCounts;
import com.lorderel.function.connect.ConnectListener;
import com.lorderel.function.connect.ResultHttpData;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import tw.com.ralderio.onehr1.R;
import tw.com.ralderio.onehr1.basepage.AppBaseFragment;
import tw.com.ralderio.onehr1.callback.RecruitJobFragmentListener;
import tw.com.ralderio.onehr1.custom.CustomSearchView;
import tw.com.ralderio.onehr1.data.ApiResultCode;
import tw.com.ralderio.onehr1.data.DataManagerKey;
import tw.com.ralderio.onehr1.http.TrackPage;
import tw.com.ralderio.onehr1.interaction.OnItemClickListener;
import tw.com.ralderio.onehr1.interaction.OnItemSwipeClickListener;
import tw.com.ralderio.onehr1.interaction.OnRetryClickListener;
import tw.com.ralderio.onehr1.utils.SharedPreferencesManager;
import tw.com.ralderio.onehr1.utils.Utils;
import tw.com.ralderio.onehr1.view.customview.RecyclerViewNoBugLinearLayoutManager;
import tw.com.ralderio.onehr1.viewmodel.JobGroupViewModel;
import tw.com.ralderio.onehr1.viewmodel.MainViewModel;
import tw.com.ralderio.onehr1.viewmodel.ResumeStepViewModel;

/**
 * Listens for row taps, swipe-to-refresh, network replies, retries from the error view, and
 * next-page and row-refresh calls, all routed to the methods below.
 */
@TrackPage(name = "screen_applied_jobs_list")
public class RecruitJobFragment extends AppBaseFragment implements OnItemClickListener, SwipeRefreshLayout.OnRefreshListener, ConnectListener, OnRetryClickListener, RecruitJobFragmentListener {

    /**
     * Adapter position of the row last tapped in onClickHandle; RefreshData and the returned
     * "EmpInfo" update both write their counts back to this row.
     */
    private int itemPosition;

    private View rootView;
    private RecyclerView recyclerView;
    private RecruitJobListAdapter adapter;
    private SwipeRefreshLayout swipeRefreshLayout;
    private MainViewModel sharedViewModel;
    private ResumeStepViewModel resumeStepViewModel;

    private JobGroupViewModel jobGroupViewModel;

    private TextView titleRole, titleJobStatus, titleJobFilter;
    private CustomSearchView customSearchView;

    private LinearLayout filterButton;
    private TextView filterText, tvFilterCount;
    private ImageView filterIcon;

    /**
     * Keys into the MainViewModel cache: the full number list, the detail rows loaded so far, and
     * the last page loaded. The three are read together in onViewCreated to rebuild the list.
     */
    private final String CACHE_JOBNOS = "RecruitJobNos";
    private final String CACHE_JOBINFOS = "RecruitJobInfos";
    private final String CACHE_JOBINFOPAGE = "RecruitJobInfoPage";

    /**
     * A single request object is reused; requestActiveEmpList overwrites all five filter fields
     * before each send, so nothing from an earlier query carries over.
     */
    private ActiveEmpListNoPost activeEmpListNoPost = new ActiveEmpListNoPost();
    /**
     * 頁數及頁筆數
     */
    private int page = 1;
    /**
     * Page n covers indices (n-1)*20 up to n*20-1 of empNoList, so page 3 asks for numbers 40 to
     * 59.
     */
    private final int pageSize = 20;

    /**
     * A count update brought back from the detail screen while no adapter existed yet;
     * applyPendingUpdate applies it once rows are bound, then clears it.
     */
    private ActiveEmp pendingEmpInfoUpdate = null;
    private int pendingItemPosition = -1;

    public RecruitJobFragment() {
        // Required empty public constructor
    }

    /**
     * Called only when layoutListView builds the adapter for the first time; restoreList does not
     * call it.
     */
    private RecruitJobListFragment.ItemListCreatedListener listCreatedListener;

    public void setListCreatedListener(RecruitJobListFragment.ItemListCreatedListener listCreatedListener) {
        this.listCreatedListener = listCreatedListener;
    }

    /**
     * Only sets the role field, without saving it or requesting again, so the value takes effect
     * on the next request. The stored filter read in onViewCreated can overwrite it.
     */
    public void seteRole(int eRole) {
        this.eRole = eRole;
    }

    /**
     * Writes new and total counts into the row at itemPosition. The adapter must already exist.
     */
    @Override
    public void RefreshData(ActiveEmp item) {
        adapter.changeData(itemPosition, item.getNewCnt(), item.getTotal());
    }

    /**
     * Called at the end of layoutListView and restoreList, so an update that arrived before any
     * rows existed lands once they are bound. Clearing it afterwards keeps it from being applied
     * twice.
     */
    private void applyPendingUpdate() {
        if (pendingEmpInfoUpdate != null && adapter != null) {
            adapter.changeData(pendingItemPosition, pendingEmpInfoUpdate.getNewCnt(), pendingEmpInfoUpdate.getTotal());
            pendingEmpInfoUpdate = null;
            pendingItemPosition = -1;
        }
    }

    /**
     * Defaults: role 0, open state 1, new-recruit 0, empty keyword. The title setters show these
     * defaults in grey and any other value in the primary colour.
     */
    private int eRole = 0;
    private int mJobOpenState = 1;
    private int mJobNewRecruit = 0;
    private String keyWord = "";

    /**
     * Selected group numbers. They are sent as the group filter, and when the list is not empty
     * the filter button switches to its selected style with a count.
     */
    private ArrayList<Integer> filterNoList = new ArrayList<>();

    /**
     * The same list instance is handed to the adapter and passed again through setActiveEmpList,
     * so clearing or appending here changes what the adapter shows.
     */
    private ArrayList<ActiveEmp> recyclerviewList = new ArrayList<>();
    /**
     * Every item number that matches the current filters, in server order. Pages are sliced out of
     * this list, and adapter.setNextFlag compares its size with the rows loaded.
     */
    private ArrayList<Integer> empNoList = new ArrayList<>();

    /**
     * roleList supplies the role title text. roleCountList is what the role bottom sheet shows,
     * with counts written onto its entries.
     */
    private ArrayList<OptionListItem> roleList = new ArrayList<>();
    private ArrayList<OptionListItem> roleCountList = new ArrayList<>();
    private ArrayList<OptionListItem> jobstatuslist = new ArrayList<>();
    private ArrayList<OptionListItem> jobfilterlist = new ArrayList<>();


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // All four option lists come from JSON string resources, parsed once per fragment
        // instance.
        roleList = new Gson().fromJson(getBaseActivity().getString(R.string.gson_role_data), new TypeToken<List<OptionListItem>>() {
        }.getType());

        // The same resource is parsed a second time to get separate objects, so setCount on these
        // entries never touches roleList.
        roleCountList = new Gson().fromJson(getBaseActivity().getString(R.string.gson_role_data), new TypeToken<List<OptionListItem>>() {
        }.getType());

        jobstatuslist = new Gson().fromJson(getBaseActivity().getString(R.string.gson_jobstatus_data), new TypeToken<List<OptionListItem>>() {
        }.getType());

        jobfilterlist = new Gson().fromJson(getBaseActivity().getString(R.string.gson_jobfilter_data), new TypeToken<List<OptionListItem>>() {
        }.getType());
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // The view is inflated again for each new view, but the fields holding the adapter and
        // lists stay on the fragment instance.
        rootView = inflater.inflate(R.layout.fragment_recruit, container, false);

        swipeRefreshLayout = rootView.findViewById(R.id.swipeRefreshLayout);
        swipeRefreshLayout.setColorSchemeResources(R.color.primary);
        swipeRefreshLayout.setOnRefreshListener(this);

        recyclerView = rootView.findViewById(R.id.recruitFragment_listView);

        // The RecyclerView uses a custom linear layout manager, and rows are animated with the
        // default item animator.
        RecyclerViewNoBugLinearLayoutManager layoutManager = new RecyclerViewNoBugLinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        titleRole = rootView.findViewById(R.id.tv_option_role);
        titleJobStatus = rootView.findViewById(R.id.tv_option_jobstatus);
        titleJobFilter = rootView.findViewById(R.id.tv_option_jobfilter);

        // Opens a bottom sheet with the current role preselected. A pick updates the title, saves
        // the filters, and starts a new query from page 1.
        titleRole.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JobFilterBottomSheetFragment bottomSheetFragment = new JobFilterBottomSheetFragment();
                bottomSheetFragment.setTextTitle("職缺屬性");
                bottomSheetFragment.setOptionList(roleCountList);
                bottomSheetFragment.setSelectedOptionId(eRole);
                bottomSheetFragment.setClickListener(new BottomSheetClickCallBackListener() {
                    @Override
                    public void clickReturn(int clickedOptionId) {
                        // 在這裡處理點擊事件
                        eRole = clickedOptionId;
                        setTitleRole();
                        saveLocalFilterData();
                        requestActiveEmpList();
                    }
                });

                // getFragmentManager() is null when the fragment is not attached; in that case the
                // sheet is simply not shown.
                if (getFragmentManager() != null) {
                    bottomSheetFragment.show(getFragmentManager(), "MyBottomSheetDialogFragment");
                }
            }
        });
        // Same flow for the open-state filter, using jobstatuslist.
        titleJobStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JobFilterBottomSheetFragment bottomSheetFragment = new JobFilterBottomSheetFragment();
                bottomSheetFragment.setTextTitle(getBaseActivity().getString(R.string.vacancies_status));
                bottomSheetFragment.setOptionList(jobstatuslist);
                bottomSheetFragment.setSelectedOptionId(mJobOpenState);
                bottomSheetFragment.setClickListener(new BottomSheetClickCallBackListener() {
                    @Override
                    public void clickReturn(int clickedOptionId) {
                        // 在這裡處理點擊事件
                        mJobOpenState = clickedOptionId;
                        setTitleJobOpenState();
                        saveLocalFilterData();
                        requestActiveEmpList();
                    }
                });

                if (getFragmentManager() != null) {
                    bottomSheetFragment.show(getFragmentManager(), "MyBottomSheetDialogFragment");
                }
            }
        });
        // Same flow for the new-recruit filter, using jobfilterlist.
        titleJobFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JobFilterBottomSheetFragment bottomSheetFragment = new JobFilterBottomSheetFragment();
                bottomSheetFragment.setTextTitle(getBaseActivity().getString(R.string.recruit_status));
                bottomSheetFragment.setOptionList(jobfilterlist);
                bottomSheetFragment.setSelectedOptionId(mJobNewRecruit);
                bottomSheetFragment.setClickListener(new BottomSheetClickCallBackListener() {
                    @Override
                    public void clickReturn(int clickedOptionId) {
                        mJobNewRecruit = clickedOptionId;
                        setTitleJobNewRecruit();
                        saveLocalFilterData();
                        requestActiveEmpList();
                    }
                });

                if (getFragmentManager() != null) {
                    bottomSheetFragment.show(getFragmentManager(), "MyBottomSheetDialogFragment");
                }
            }
        });

        customSearchView = rootView.findViewById(R.id.custom_search_view);
        // When the search field's editor action fires, the text becomes the keyword and the list
        // is re-queried. The keyword is not saved with the other filters.
        customSearchView.setEditorActionListener(v -> {
            keyWord = customSearchView.getEditText();
            requestActiveEmpList();
        });

        customSearchView.setClearClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The field is cleared first and then read back, so the keyword matches whatever
                // the field now holds before the new query.
                customSearchView.setEditTextClear();
                keyWord = customSearchView.getEditText();
                requestActiveEmpList();
            }
        });

        filterButton = rootView.findViewById(R.id.filterButton);
        filterText = rootView.findViewById(R.id.filterText);
        filterIcon = rootView.findViewById(R.id.filterIcon);
        tvFilterCount = rootView.findViewById(R.id.tvFilterCount);
        // Stays hidden until filterGroupStatusChange finds selected groups.
        tvFilterCount.setVisibility(View.GONE);


        // If the group list is already cached in DataManager, this goes straight to the group
        // picker with the current selection. Otherwise it fetches the groups, and the
        // GROUPLISTBYORGANNO branch of onResult does the navigation.
        filterButton.setOnClickListener(v -> {
            if (DataManager.getInstance(getContext()).getData(DataManagerKey.ACCOUNT_GROUPLIST) != null) {
                jobGroupViewModel.setSelectList(filterNoList);
                gotoNextPage(R.id.fragemtnJobGroupforFilter);
            } else {
                ApiManager.getInstance().getGroupListByOrganNo(
                        ApiAction.API_TALENT_ACTION_GROUPLISTBYORGANNO
                        , SharedPreferencesManager.getGuid(getContext())
                        , this);
            }
        });

        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // All three ViewModels are scoped to the activity, so their state is shared with other
        // fragments and outlives this fragment's view.
        sharedViewModel = new ViewModelProvider(requireActivity()).get(MainViewModel.class);
        jobGroupViewModel = new ViewModelProvider(requireActivity()).get(JobGroupViewModel.class);
        resumeStepViewModel = new ViewModelProvider(requireActivity()).get(ResumeStepViewModel.class);

        sharedViewModel.getQuantity(SharedPreferencesManager.getGuid(getContext()));

        // Restores saved filters. The flag true matches the one used in saveLocalFilterData. The
        // new-recruit value is kept only if jobfilterlist has that key; any other stored value
        // leaves it at 0.
        if (DataManager.getInstance(getContext()).getData(DataManagerKey.RECRUIT_FILTER_CONDITION, true) != null) {
            String jsonString = (String) DataManager.getInstance(getContext()).getData(DataManagerKey.RECRUIT_FILTER_CONDITION, true);
            RecruitFilterData recruitFilterData = new Gson().fromJson(jsonString, RecruitFilterData.class);
            eRole = recruitFilterData.getERole();
            mJobOpenState = recruitFilterData.getOpened();
            mJobNewRecruit = 0;
            for (OptionListItem item : jobfilterlist) {
                if (item.getItemKey() == recruitFilterData.getNewActive()) {
                    mJobNewRecruit = recruitFilterData.getNewActive();
                    break;
                }
            }
        }
        // The titles are refreshed after the restore. setTitleRole and setTitleJobNewRecruit also
        // send analytics events each time the view is created.
        setTitleRole();
        setTitleJobOpenState();
        setTitleJobNewRecruit();
        filterGroupStatusChange();
        DataManager.getInstance(getContext()).removeData(DataManagerKey.RESUME_FILTER);

        // onClickHandle stores the tapped item under "EmpInfo" before navigating away, so on
        // return this brings back its updated counts. If the adapter still exists they are applied
        // now; otherwise they are held as pending. The key is removed so the update is used once.
        if (DataManager.getInstance(getContext()).getData("EmpInfo") != null) {
            if (ActiveEmp.class.isInstance(DataManager.getInstance(getContext()).getData("EmpInfo"))) {
                pendingEmpInfoUpdate = (ActiveEmp) DataManager.getInstance(getContext()).getData("EmpInfo");
                pendingItemPosition = itemPosition;
                if (adapter != null) {
                    adapter.changeData(pendingItemPosition, pendingEmpInfoUpdate.getNewCnt(), pendingEmpInfoUpdate.getTotal());
                    pendingEmpInfoUpdate = null;
                }
            }
            DataManager.getInstance(getContext()).removeData("EmpInfo");
        }

        // SINGLELIST_SELECTED is present after a return from the group picker. The new selection
        // from SINGLELIST_FILTER restyles the button and triggers a new query, and the flag is
        // removed so that query is not repeated on the next view creation.
        if (
                DataManager.getInstance(getContext()).getData(DataManagerKey.SINGLELIST_SELECTED) != null
        ) {
            if (DataManager.getInstance(getContext()).getData(DataManagerKey.SINGLELIST_FILTER) != null) {
                filterNoList = (ArrayList<Integer>) DataManager.getInstance(getContext()).getData(DataManagerKey.SINGLELIST_FILTER);
            }
            filterGroupStatusChange();
            requestActiveEmpList();
            DataManager.getInstance(getContext()).removeData(DataManagerKey.SINGLELIST_SELECTED);
        }


        // The quantity request runs only when logged in. Its reply, handled in onResult, fills the
        // role counts and then chains the new-recruit count request.
        QuantityListPost quantityListPost = new QuantityListPost();
        quantityListPost.setKind(0);
        quantityListPost.setOneOut(16);
        if (Utils.isLogin(getContext())) {
            ApiManager.getInstance().getQuantityListData(
                    ApiAction.API_TALENT_ACTION_GET_QUANTITY_LIST
                    , quantityListPost
                    , SharedPreferencesManager.getGuid(getContext()), this);
        }

        // When a number list is cached, it is copied into empNoList. If the rows and page are
        // cached too, the list is rebuilt with no network call; otherwise page 1 details are
        // fetched again. Without any cache, a fresh query is made only when logged in.
        if (sharedViewModel.hasCachedData(CACHE_JOBNOS)) {
            List<Integer> cachedNos = new ArrayList<>((List<Integer>) sharedViewModel.getCachedData(CACHE_JOBNOS));
            empNoList.clear();
            empNoList.addAll(cachedNos);

            if (sharedViewModel.hasCachedData(CACHE_JOBINFOS)
                    && sharedViewModel.hasCachedData(CACHE_JOBINFOPAGE)) {
                page = (int) sharedViewModel.getCachedData(CACHE_JOBINFOPAGE);

                ArrayList<ActiveEmp> cachedInfos = (ArrayList<ActiveEmp>) sharedViewModel.getCachedData(CACHE_JOBINFOS);
                restoreList(cachedInfos);
            } else {
                page = 1;
                getEmpListByPage();
            }

        } else {
            if (Utils.isLogin(getContext()))
                requestActiveEmpList();
        }
    }

    @Override
    public void onResume() {
        if (Utils.isLogin(getContext())) {
            // The event name is set before super.onResume() runs, and only for a logged-in user.
            mFireBaseEvent = getActivity().getString(R.string.event_home_login_recruit);
        }

        super.onResume();
        getBaseActivity().cleanMenu();
    }

    /**
     * Builds the current page's slice, skipping indices past the end. For example, with 45
     * numbers, page 3 gives only indices 40 to 44, five numbers. Because that is fewer than 20,
     * the footer flag is turned off 100 ms later. An empty slice sends no request and only turns
     * the flag off.
     */
    private void getEmpListByPage() {
        ArrayList<Integer> EmpNos = new ArrayList<>();
        for (int i = (page - 1) * pageSize; i < page * pageSize; i++) {
            if (i < empNoList.size()) {
                EmpNos.add(empNoList.get(i));
            }
        }

        if (EmpNos.size() > 0) {
            if (EmpNos.size() < pageSize) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (adapter != null) {
                            adapter.setNextFlag(false);
                            adapter.notifyDataSetChanged();
                        }
                    }
                }, 100);
            }
            // The progress view stays up until the ACTIVEEMPLISTDETAIL reply dismisses it.
            showProgressView(true);
            ApiManager.getInstance().getActiveEmpListDetail(
                    ApiAction.API_TALENT_ACTION_ACTIVEEMPLISTDETAIL
                    , EmpNos
                    , SharedPreferencesManager.getGuid(getContext())
                    , this
            );
        } else {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (adapter != null) {
                        adapter.setNextFlag(false);
                        adapter.notifyDataSetChanged();
                    }
                }
            }, 100);
        }
    }

    /**
     * Used when the number query succeeds with no numbers, or reports failure. It resets numbers
     * and rows and shows the no-data view.
     */
    private void getEmpListNoApiIsFailed() {
        empNoList.clear();
        swipeRefreshLayout.setRefreshing(false);
        if (adapter != null) {
            adapter.setNextFlag(false);
            adapter.clearActiveEmpList();
        }
        showEmptyView(rootView, getActivity().getString(R.string.searchnodata));
    }

    private void getEmpListNoApiError(ResultHttpData resultHttpData) {
        swipeRefreshLayout.setRefreshing(false);
        // The error view gets this fragment as its retry listener, so a retry runs
        // requestActiveEmpList.
        showErrorView(rootView, "", resultHttpData.getRtnCode(), resultHttpData.getAction(), this);
    }

    /**
     * On the first call, the adapter is built over recyclerviewList, and the next flag is on when
     * more numbers exist than rows. For example, 45 numbers with 20 rows gives true. Later calls
     * replace the rows on page 1 and append on other pages. The list and page are cached each
     * time.
     */
    private void layoutListView(ArrayList<ActiveEmp> list) {
        if (recyclerView == null) return;

        if (adapter == null) {
            recyclerviewList.addAll(list);
            adapter = new RecruitJobListAdapter(recyclerviewList, getBaseActivity(), this, onEditClickListener());
            adapter.setNextFlag(empNoList.size() != list.size());
            recyclerView.setAdapter(adapter);
            if (listCreatedListener != null) listCreatedListener.OnCreatedSuccess();
        } else {
            // The adapter can outlive a destroyed view, so a new RecyclerView must be given it
            // again.
            if (recyclerView.getAdapter() == null) {
                recyclerView.setAdapter(adapter);
            }

            if (page == 1) {
                adapter.setNextFlag(true);
                recyclerviewList.clear();
            }

            recyclerviewList.addAll(list);
            adapter.setActiveEmpList(recyclerviewList);
            adapter.notifyDataSetChanged();

        }

        sharedViewModel.cacheData(CACHE_JOBINFOS, recyclerviewList);
        sharedViewModel.cacheData(CACHE_JOBINFOPAGE, page);

        visibilityListView(View.VISIBLE);
        hideEmptyView();
        hideErrorView();

        applyPendingUpdate();
    }

    private void visibilityListView(int visibility) {
        if (recyclerView != null) recyclerView.setVisibility(visibility);
    }

    /**
     * The swipe callback passes the position value it receives straight to the load request. The
     * reply is handled by the GET_LOAD_EMP branch of onResult.
     */
    private OnItemSwipeClickListener onEditClickListener() {
        return (position, v) -> {
            showProgressView(true);
            ApiManager.getInstance().getLoadEmpData(
                    ApiAction.API_TALENT_ACTION_GET_LOAD_EMP
                    , position
                    , SharedPreferencesManager.getGuid(getContext())
                    , RecruitJobFragment.this);
        };
    }

    /**
     * 網路傳送事件
     *
     * @param data 傳回來的資料
     */
    @Override
    public void onResult(ResultHttpData data) {
        super.onResult(data);
        // Replies that arrive after the fragment is detached or the activity is finishing are
        // dropped, because every branch touches views or getActivity().
        if (!isAdded() || getActivity() == null || getActivity().isFinishing()) {
            return;
        }

        switch (data.getTag()) {
            // A count above 99 is shown as "99+", so 150 becomes "99+" and 7 stays "7". It is
            // written onto the role entry with key 0. The new-recruit count request is then sent
            // whatever this reply held, as long as a guid exists.
            case ApiAction.API_TALENT_ACTION_GET_QUANTITY_LIST:
                if (QuantityListOutput.class.isInstance(data.getRtnData())) {
                    QuantityListOutput quantityListOutput = (QuantityListOutput) data.getRtnData();
                    if (data.getRtnCode() == ApiResultCode.IsSuccess) {
                        if (rootView != null) {
                            if (quantityListOutput.getInComingCnt() > 0) {
                                String inComingCnt = quantityListOutput.getInComingCnt() > 99 ? "99+" : "" + quantityListOutput.getInComingCnt();
                                for (OptionListItem item : roleCountList) {
                                    if (item.getItemKey() == 0) {
                                        item.setCount(inComingCnt);
                                    }
                                }

                            }
                        }
                    }
                }
                if (!SharedPreferencesManager.getGuid(getContext()).isEmpty()) {
                    ApiManager.getInstance().getNewRecruitCounts(
                            ApiAction.API_TALENT_ACTION_GETNEWRECRUITCOUNT
                            , SharedPreferencesManager.getGuid(getContext())
                            , this
                    );
                }
                break;
            // Each returned role count is copied as text onto the roleCountList entry with a
            // matching key; roles with no entry are ignored.
            case ApiAction.API_TALENT_ACTION_GETNEWRECRUITCOUNT: // 取得職缺數量
                if (NewRecruitCountOutput.class.isInstance(data.getRtnData())) {
                    NewRecruitCountOutput newRecruitCountOutput = (NewRecruitCountOutput) data.getRtnData();
                    if (data.getRtnCode() == ApiResultCode.IsSuccess) {
                        for (UnReadCounts item : newRecruitCountOutput.getNewRecruitCounts()) {
                            for (OptionListItem optionListItem : roleCountList) {
                                if (optionListItem.getItemKey() == item.getRole()) {
                                    optionListItem.setCount(String.valueOf(item.getCount()));
                                }
                            }
                        }
                    }
                }
                break;
            // An isSuccess of 1 with numbers stores and caches them, then loads page 1. A value of
            // 1 with no numbers, or a value of 0, shows the empty state. Any other value, or an
            // unexpected reply type, shows the error view.
            case ApiAction.API_TALENT_ACTION_ACTIVEEMPLISTNO:
                hideEmptyView();
                hideErrorView();
                if (data.getRtnData() instanceof ActiveEmpListNoOutput) {
                    ActiveEmpListNoOutput activeEmpListNoOutput = (ActiveEmpListNoOutput) data.getRtnData();
                    if (activeEmpListNoOutput.getIsSuccess() == 1) {
                        if (activeEmpListNoOutput.getEmpNos() != null && activeEmpListNoOutput.getEmpNos().size() > 0) {
                            empNoList = activeEmpListNoOutput.getEmpNos();
                            sharedViewModel.cacheData(CACHE_JOBNOS, activeEmpListNoOutput.getEmpNos());
                            page = 1;
                            getEmpListByPage();
                        } else {
                            dismissProgressView();
                            getEmpListNoApiIsFailed();
                        }
                    } else if (activeEmpListNoOutput.getIsSuccess() == 0) {
                        dismissProgressView();
                        getEmpListNoApiIsFailed();
                    } else {
                        dismissProgressView();
                        getEmpListNoApiError(data);
                    }
                } else {
                    dismissProgressView();
                    getEmpListNoApiError(data);
                }

                break;
            // A success with rows lays them out. A success with an empty list clears the rows. A
            // null list, or a failure, shows the empty view only on page 1 and stops further
            // paging. Other codes show the error view. Every path ends by hiding progress and the
            // refresh spinner.
            case ApiAction.API_TALENT_ACTION_ACTIVEEMPLISTDETAIL:
                hideEmptyView();
                hideErrorView();
                if (ActiveEmpOutput.class.isInstance(data.getRtnData())) {

                    ActiveEmpOutput activeEmpOutput = (ActiveEmpOutput) data.getRtnData();
                    switch (data.getRtnCode()) {
                        case ApiResultCode.IsSuccess:
                            if (activeEmpOutput != null && activeEmpOutput.getActiveEmpLists() != null) {
                                if (activeEmpOutput.getActiveEmpLists().size() != 0) {
                                    visibilityListView(View.VISIBLE);
                                    layoutListView(activeEmpOutput.getActiveEmpLists());
                                } else {
                                    if (adapter != null) adapter.clearActiveEmpList();
                                    showEmptyView(rootView, getActivity().getString(R.string.no_job_list)
                                            , ApiResultCode.IsDataEmpty);
                                }
                            } else {
                                if (adapter != null) {
                                    if (page == 1) {
                                        adapter.clearActiveEmpList();
                                        showEmptyView(rootView, getActivity().getString(R.string.no_job_list), ApiResultCode.IsDataNull);
                                    }
                                    adapter.setNextFlag(false);
                                }
                            }


                            break;
                        case ApiResultCode.IsFailed:
                            if (adapter != null) {
                                if (page == 1) {
                                    adapter.clearActiveEmpList();
                                    showEmptyView(rootView, getActivity().getString(R.string.no_job_list));
                                }
                                adapter.setNextFlag(false);
                                adapter.notifyDataSetChanged();
                            } else {
                                showEmptyView(rootView, getActivity().getString(R.string.no_job_list));
                            }
                            break;
                        default:
                            showErrorView(rootView, "", data.getRtnCode(), data.getAction(), this);
                    }
                } else {
                    if (adapter != null) adapter.clearActiveEmpList();
                    showEmptyView(rootView, "", data.getRtnData() == null ? data.getRtnCode() : ApiResultCode.IsDataError);
                }
                dismissProgressView();
                swipeRefreshLayout.setRefreshing(false);
                break;

            // Every branch returns here. On success the edit state is marked as modify before the
            // permission check and navigation.
            case ApiAction.API_TALENT_ACTION_GET_LOAD_EMP:
                if (LoadEmpDataOutput.class.isInstance(data.getRtnData())) {
                    LoadEmpDataOutput loadEmpDataOutput = (LoadEmpDataOutput) data.getRtnData();
                    switch (data.getRtnCode()) {
                        case ApiResultCode.IsSuccess:// 完成
                            mDatamanager.setData(DataManagerKey.SAVE_EMPDATA_NOWSTATE, DataManagerKey.NOWSTATE_MODIFY);
                            checkUserPermissionsAndGoToEditPage(loadEmpDataOutput);
                            return;
                        case ApiResultCode.IsFailed:
                            showTipDialog(loadEmpDataOutput.getMsg());
                            return;
                        case ApiResultCode.IsNeedLogout:
                            return;
                        default:
                            showTipDialog(loadEmpDataOutput.getMsg(), data.getRtnCode(), data.getAction());
                            return;
                    }
                } else {
                    showTipDialog("", data.getRtnData() == null ? data.getRtnCode() : ApiResultCode.IsDataError, data.getAction());
                    return;
                }
            // An empty group list returns without navigating. Objects.requireNonNull throws if the
            // list is null. On success the list is cached under ACCOUNT_GROUPLIST, so the next
            // filter tap skips this call.
            case ApiAction.API_TALENT_ACTION_GROUPLISTBYORGANNO:
                if (data.getRtnData() != null && data.getRtnData() instanceof GroupItemListOutput) {
                    GroupItemListOutput groupItemListOutput = (GroupItemListOutput) data.getRtnData();
                    if (data.getRtnCode() == ApiResultCode.IsSuccess) {
                        if (Objects.requireNonNull(groupItemListOutput.getGroupList()).isEmpty()) {
                            return;
                        }

                        DataManager.getInstance(getContext()).setData(DataManagerKey.ACCOUNT_GROUPLIST, groupItemListOutput.getGroupList());

                        jobGroupViewModel.setSelectList(filterNoList);
                        gotoNextPage(R.id.fragemtnJobGroupforFilter);

                    } else if (data.getRtnCode() == ApiResultCode.IsFailed) {
                        showTipDialog(groupItemListOutput.getMsg());

                    } else {
                        showTipDialog(groupItemListOutput.getMsg(), data.getRtnCode(), data.getAction(), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        });
                    }

                    return;
                } else {
                    showTipDialog("", data.getRtnCode(), data.getAction(), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    });
                }

                return;
        }
    }

    @Override
    public void onUpdateNextPage() {
        // Moves to the next page and loads the matching slice of empNoList.
        page++;
        getEmpListByPage();
    }

    @Override
    public void onRefresh() {
        // A pull-to-refresh runs the same full query as a filter change.
        requestActiveEmpList();
    }

    /**
     * Turns the footer flag off while loading and copies every filter into the request. It also
     * clears the rows so the reply starts a fresh list. Any exception is only printed.
     */
    private void requestActiveEmpList() {
        try {
            showProgressView(true);

            if (adapter != null) {
                adapter.setNextFlag(false);
                adapter.notifyDataSetChanged();
            }
            activeEmpListNoPost.setERole(eRole);
            activeEmpListNoPost.setOpened(mJobOpenState);
            activeEmpListNoPost.setNewActive(mJobNewRecruit);
            activeEmpListNoPost.setKeyWord(keyWord);
            activeEmpListNoPost.setGroupFilter(filterNoList);

            if (recyclerviewList != null) recyclerviewList.clear();

            ApiManager.getInstance().getActiveEmpListNo(
                    ApiAction.API_TALENT_ACTION_ACTIVEEMPLISTNO
                    , activeEmpListNoPost
                    , SharedPreferencesManager.getGuid(getContext())
                    , this);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Finds the label whose key equals eRole. If no key matches, the title text, colour and event
     * are all left as they were. A non-zero role shows in the primary colour.
     */
    private void setTitleRole() {
        String title = "";
        for (OptionListItem item : roleList) {
            if (item.getItemKey() == eRole) {
                title = item.getItemValue();
                break;
            }
        }

        if (!title.isEmpty()) {
            int colorItem;
            if (eRole != 0) {
                colorItem = R.color.primary;
            } else {
                colorItem = R.color.Grey_900_Primary;
            }
            titleRole.setTextColor(ContextCompat.getColor(this.requireContext(), colorItem));
            titleRole.setText(title);
            sendRoleEvent();
        }
    }

    /**
     * Open state 1 is the default and shows grey; any other matching key shows in the primary
     * colour.
     */
    private void setTitleJobOpenState() {
        String title = "";
        for (OptionListItem item : jobstatuslist) {
            if (item.getItemKey() == mJobOpenState) {
                title = item.getItemValue();
                break;
            }
        }

        if (!title.isEmpty()) {
            int colorItem;
            if (mJobOpenState != 1) {
                colorItem = R.color.primary;
            } else {
                colorItem = R.color.Grey_900_Primary;
            }
            titleJobStatus.setTextColor(ContextCompat.getColor(this.requireContext(), colorItem));
            titleJobStatus.setText(title);
        }
    }

    /**
     * Same lookup for the new-recruit filter. A match also sends an analytics event named after
     * the label.
     */
    private void setTitleJobNewRecruit() {
        String title = "";
        for (OptionListItem item : jobfilterlist) {
            if (item.getItemKey() == mJobNewRecruit) {
                title = item.getItemValue();
                break;
            }
        }

        if (!title.isEmpty()) {
            int colorItem;
            if (mJobNewRecruit != 0) {
                colorItem = R.color.primary;
            } else {
                colorItem = R.color.Grey_900_Primary;
            }
            titleJobFilter.setTextColor(ContextCompat.getColor(this.requireContext(), colorItem));
            titleJobFilter.setText(title);
            sendJobFilterEvent(title);
        }

    }

    /**
     * With any group selected, the button turns white-on-selected and shows "已選擇：" followed by the
     * count. With no group selected, it returns to the unselected style and hides the count.
     */
    private void filterGroupStatusChange() {
        if (!filterNoList.isEmpty()) {
            filterButton.setBackgroundResource(R.drawable.filter_group_button_selected);
            filterText.setTextColor(Color.WHITE);
            filterIcon.setColorFilter(Color.WHITE);
            tvFilterCount.setVisibility(View.VISIBLE);
            tvFilterCount.setText("已選擇：" + filterNoList.size());

        } else {
            filterButton.setBackgroundResource(R.drawable.filter_group_button_unselected);
            filterText.setTextColor(Color.parseColor("#1F87FC"));
            filterIcon.setColorFilter(Color.parseColor("#1F87FC"));
            tvFilterCount.setVisibility(View.GONE);
        }
    }

    /**
     * Rebuilds the list from cached rows. The cache is copied in only when recyclerviewList is
     * empty, so a fragment that kept its rows does not get them twice. The next flag uses the same
     * numbers-versus-rows rule as layoutListView.
     */
    private void restoreList(ArrayList<ActiveEmp> list) {
        if (recyclerView == null) return;

        if (recyclerviewList.isEmpty())
            recyclerviewList.addAll(list);

        if (adapter == null) {
            adapter = new RecruitJobListAdapter(recyclerviewList, getBaseActivity(), this, onEditClickListener());
            adapter.setNextFlag(empNoList.size() != list.size());
            recyclerView.setAdapter(adapter);
        } else {
            if (recyclerView.getAdapter() == null) {
                recyclerView.setAdapter(adapter);
            }
            adapter.setActiveEmpList(recyclerviewList);
            adapter.notifyDataSetChanged();
        }

        visibilityListView(View.VISIBLE);
        hideEmptyView();
        hideErrorView();

        applyPendingUpdate();
    }


    /**
     * Callback from JobFilterBottomSheetFragment carrying the chosen option's key.
     */
    public interface BottomSheetClickCallBackListener {
        void clickReturn(int clickedOptionId);
    }


    @Override
    public void onRetryClickListener() {
        // Retrying from the error view runs the full number query again.
        requestActiveEmpList();
    }


    @Override
    public void onClickHandle(int postion) {
        // A row with a total of 0 shows a toast and stops here. Exceptions from this check are
        // printed and execution moves on.
        try {
            if (adapter != null && adapter.getRealItemCount() > 0) {
                if (adapter.getItem(postion).getTotal() == 0) {
                    getBaseActivity().showToast(getContext(), getActivity().getString(R.string.no_job_seeker));
                    return;
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // Recorded before navigating, so the count update brought back under "EmpInfo" goes to
        // this row.
        itemPosition = postion;

        if (adapter.getItem(postion) != null) {

            ActiveEmp empInfo = adapter.getItem(postion);
            if (empInfo.getTotal() > 0) {

                // The new flag is cleared on the item object itself, so the adapter row that
                // shares it is affected too.
                if (empInfo.getHasNew() == 1) empInfo.setHasNew(0);

                //加入點擊紀錄
                EmpClickLogPost empClickLogPost = new EmpClickLogPost();
                empClickLogPost.setMode(1);
                empClickLogPost.setEmployeeNo(empInfo.getJobNo());
                // The click log's reply comes back through onResult, where no case matches its
                // tag, so it is ignored.
                ApiManager.getInstance().sendEmpClickLog(
                        ApiAction.API_TALENT_ACTION_EMPCLICKLOG
                        , empClickLogPost
                        , SharedPreferencesManager.getGuid(getContext())
                        , this::onResult);

                // Hands the item and current role to the next screen, which is also how
                // onViewCreated later gets the updated counts back.
                DataManager.getInstance(getContext()).setData("EmpInfo", empInfo);
                resumeStepViewModel.setRole(eRole);
                this.gotoNextPage(R.id.recruitResumeFragment);

            } else {
                getBaseActivity().showToast(getContext(), getActivity().getString(R.string.no_job_seeker));
            }
        }
    }


    /**
     * Saves only role, open state and new-recruit, as JSON. The keyword and the group selection
     * are not saved.
     */
    private void saveLocalFilterData() {
        RecruitFilterData recruitFilterData = new RecruitFilterData();
        recruitFilterData.setERole(eRole);
        recruitFilterData.setOpened(mJobOpenState);
        recruitFilterData.setNewActive(mJobNewRecruit);
        DataManager.getInstance(getContext()).setData(
                DataManagerKey.RECRUIT_FILTER_CONDITION
                , new Gson().toJson(recruitFilterData)
                , true
        );
    }


    /**
     * Roles 0, 2, 4 and 16 each map to their own event string; every other role sends the normal
     * event.
     */
    private void sendRoleEvent() {
        String event = "";
        switch (eRole) {
            case 0:
                event = getActivity().getString(R.string.event_recruit_job_all);
                break;
            case 2:
                event = getActivity().getString(R.string.event_recruit_job_parttime);
                break;
            case 4:
                event = getActivity().getString(R.string.event_recruit_job_working);
                break;
            case 16:
                event = getActivity().getString(R.string.event_recruit_job_supervisor);
                break;
            default:
                event = getActivity().getString(R.string.event_recruit_job_normal);
        }
        if (!event.isEmpty()) {
            sendEvent(event);
        }
    }

    private void sendJobFilterEvent(String jobFilterName) {
        // The event name is the event prefix followed by the chosen filter's label.
        if (!(getActivity().getString(R.string.event_recruit_job) + jobFilterName).isEmpty()) {
            sendEvent(getActivity().getString(R.string.event_recruit_job) + jobFilterName);
        }
    }
}
