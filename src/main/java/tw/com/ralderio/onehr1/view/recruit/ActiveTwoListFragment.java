/*
 * Shows the paged list of resumes that applied to one job, grouped by date, and lets the user open
 * a resume, act on one row, or select many rows for forward, mail, folder, mark-read, download or
 * delete. On view creation initData reads the job entry stored under "EmpInfo" in the shared
 * DataManager, fills the header, copies any saved filter into an ActiveResumePost, logs the click
 * and asks for the first page. Every API reply comes back through onResult, which dispatches on
 * the reply tag to list building, detail navigation, delete and read handling. The editmode field
 * drives the toolbar menu, the bottom button and the adapter check boxes. Data for the next
 * screens is handed over through DataManager keys and the activity-scoped ResumeStepViewModel.
 */
package tw.com.ralderio.onehr1.view.recruit;

import android.os.Bundle;
import android.view.Gravity;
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
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorderel.CustomLib.framework.DataManager;
import com.lorderel.CustomLib.utils.ImageUtils;
import com.lorderel.api.ApiManager;
import com.lorderel.api.data.ApiAction;
import com.lorderel.api.data.TalentData.ActiveEmp;
import com.lorderel.api.data.TalentData.DateGroup;
import com.lorderel.api.data.TalentData.ResumesData;
import com.lorderel.api.data.TalentPost.ActiveResumeOutput;
import com.lorderel.api.data.TalentPost.ActiveResumePost;
import com.lorderel.api.data.TalentPost.BaseOutput;
import com.lorderel.api.data.TalentPost.CollectPost;
import com.lorderel.api.data.TalentPost.EmpClickLogPost;
import com.lorderel.api.data.TalentPost.NineStarResultOutput;
import com.lorderel.api.data.TalentPost.ResumeDetail;
import com.lorderel.api.data.TalentPost.SearchDetailPost;
import com.lorderel.function.connect.ResultHttpData;

import java.util.ArrayList;
import java.util.Objects;

import tw.com.ralderio.onehr1.R;
import tw.com.ralderio.onehr1.callback.MultiResumeActionListener;
import tw.com.ralderio.onehr1.custom.ItemOptionSheet;
import tw.com.ralderio.onehr1.custom.adapter.GroupResumeListAdapter;
import tw.com.ralderio.onehr1.data.ApiResultCode;
import tw.com.ralderio.onehr1.data.DataManagerKey;
import tw.com.ralderio.onehr1.data.ForwardResumeData;
import tw.com.ralderio.onehr1.data.NoticeSendPost;
import tw.com.ralderio.onehr1.data.ResumeFilterData;
import tw.com.ralderio.onehr1.http.ApiHelper;
import tw.com.ralderio.onehr1.http.TrackPage;
import tw.com.ralderio.onehr1.interaction.OnItemClickListener;
import tw.com.ralderio.onehr1.interaction.OnRetryClickListener;
import tw.com.ralderio.onehr1.utils.HROnePermissionsManager;
import tw.com.ralderio.onehr1.utils.ResumeListUtils;
import tw.com.ralderio.onehr1.utils.SDKPermissionsCheck;
import tw.com.ralderio.onehr1.utils.ServiceUtils;
import tw.com.ralderio.onehr1.utils.SharedPreferencesManager;
import tw.com.ralderio.onehr1.utils.Utils;
import tw.com.ralderio.onehr1.view.customview.RecyclerViewNoBugLinearLayoutManager;
import tw.com.ralderio.onehr1.view.filter.FilterSwitchView;
import tw.com.ralderio.onehr1.view.filter.ListFilterFragmentForRecruit;
import tw.com.ralderio.onehr1.view.folder.FolderAddResumeFragment;
import tw.com.ralderio.onehr1.view.resume.OnOptionClickListener;
import tw.com.ralderio.onehr1.view.resume.ResumeListBaseFragment;
import tw.com.ralderio.onehr1.viewmodel.ResumeStepViewModel;

/**
 * Serves as the list row click and next-page listener for its own adapter, and as the retry
 * listener for the error view it shows through the base class.
 */
@TrackPage(name = "screen_applied_resumes_list")
public class ActiveTwoListFragment extends ResumeListBaseFragment implements OnItemClickListener, OnRetryClickListener {

    /**
     * Child fragment manager that hosts the filter fragment inside the right-hand drawer.
     */
    private FragmentManager fManager;
    private DrawerLayout drawerLayout;
    private RecyclerView searchListView;
    /**
     * Replaced on every successful page reply, so after the first page it holds only the newest
     * page; rows are accumulated in the adapter's list.
     */
    private ArrayList<ResumesData> resumesDataList = new ArrayList<>();
    /**
     * Date groups of the newest page reply; they are merged into the adapter by updateGroupDates.
     */
    private ArrayList<DateGroup> dateGroups = new ArrayList<>();
    private GroupResumeListAdapter adapter;
    private View rootView;
    private TextView tvJobName, tvResumeSize;
    private Button btnNextStep;
    /**
     * Request reused for the next-page fetch and for the reload after a delete; both send their
     * replies to onResult.
     */
    private ActiveResumePost resumePost;
    /**
     * Job entry read from DataManager in initData; setTitleText dereferences it, so it has to be
     * loaded before any list reply is handled.
     */
    private ActiveEmp empInfo;
    private ListFilterFragmentForRecruit listFilterFragmentForRecruit;
    /**
     * Built when a row is opened and read again by the detail and nine-star replies for the
     * resume's numbers and name.
     */
    private SearchDetailPost searchDetailPost;
    private ResumeStepViewModel resumeStepViewModel;

    /**
     * page starts at 1; totalsize is the server-side total for the job, used for the header count
     * and to decide whether more pages exist.
     */
    private int page = 1, pageSize = 20, totalsize = 0;
    /**
     * Index of the last row opened; the detail reply uses it to mark that row as read.
     */
    private int clickPosition;
    /**
     * Starts true so onUpdateNextPage ignores the adapter until the first page reply clears it; it
     * is set again while a next-page request is in flight.
     */
    private boolean pageChanging = true;
    /**
     * Set by a retry so the next successful reply reattaches the adapter and hides the network
     * error view.
     */
    private boolean isRetry = false;
    /**
     * Mode values used here: 0 is the plain list, 4 is set when the filter drawer is opened, 5 is
     * multi-select with check boxes and the next-step button.
     */
    public int editmode = 0;
    /**
     * Kept so menuItemFunction can dismiss the sheet once an option is picked.
     */
    private ItemOptionSheet itemOptionSheet;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView has to be inflated before initButton and initView, which both look up their
        // views in it.
        rootView = inflater.inflate(R.layout.fragment_recruit_result, container, false);
        initButton();
        initView();
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The menu provider is tied to the view lifecycle and only active while RESUMED, so it is
        // removed with the view.
        getBaseActivity().addToolBarMenuProvider(menuProvider, getViewLifecycleOwner(), Lifecycle.State.RESUMED);
        //拿取共用的ViewModel
        ViewModelProvider provider = new ViewModelProvider(requireActivity());
        // The role comes from the activity-scoped view model first; initData replaces it with the
        // role of the stored job entry when there is one.
        resumeStepViewModel = provider.get(ResumeStepViewModel.class);
        eRole = resumeStepViewModel.getRole();
        initData();
        // When the fragment instance kept its adapter from an earlier view, the kept rows get
        // their layout mode and tags refreshed in place.
        if(adapter != null){
            checkEditModeLayout();
            updateResumeDataTag(adapter.getResumeList());
            adapter.notifyDataSetChanged();
        }
        setMenuAction();
        // Runs in both cases, so the menu and title match editmode even when no adapter exists
        // yet.
        checkEditModeLayout();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Written on every resume so the forward source value is set again after returning from
        // another screen.
        DataManager.getInstance(getContext()).setData(DataManagerKey.FORWARD_SOURCE, 2);
    }

    @Override
    public void onDestroyView(){
        super.onDestroyView();
        // Check marks are dropped when the view goes away in a non-zero mode; editmode itself
        // keeps its value.
        if(editmode != 0)
            adapter.cleanCheck();
    }
    @Override
    public boolean onFragmentBackPressed() {
        super.onFragmentBackPressed();
        return true;
    }

    //region ---------------- internal function ----------------
    private void initButton(){
        // The next-step button is hidden until editmode 5; its click opens the multi-select option
        // sheet.
        btnNextStep = rootView.findViewById(R.id.btn_nextstep);
        btnNextStep.setOnClickListener(nextStepOnclickListener);
    }

    private void initView(){
        // The back icon first closes an open filter drawer and only navigates back when the drawer
        // is closed.
        getBaseActivity().setActionBarIcon(R.drawable.icon_back, v -> {
            if (drawerLayout.isDrawerOpen (Gravity.RIGHT)) {
                drawerLayout.closeDrawers();
            } else {
                gotoBack();
            }
        });
        getBaseActivity().showTitleBar(false);
        tvJobName = rootView.findViewById(R.id.tv_jobname);
        tvResumeSize = rootView.findViewById(R.id.tv_resumesize);

        searchListView = rootView.findViewById(R.id.recruitRV);
        searchListView.setLayoutManager(new RecyclerViewNoBugLinearLayoutManager(getContext()));
        searchListView.setItemAnimator(new DefaultItemAnimator());
        searchListView.setDrawingCacheEnabled(true);
        // Pauses image loading while the list is dragged or settling and resumes it at rest, so
        // images are not fetched for rows that fly past.
        searchListView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                RecyclerView.LayoutManager lay = recyclerView.getLayoutManager();
                if (lay instanceof LinearLayoutManager) {
                    LinearLayoutManager laym = (LinearLayoutManager) lay;
                    int firstItem = laym.findFirstVisibleItemPosition();
                    int lastItem = laym.findLastVisibleItemPosition();
                    boolean firstPageFilled = firstItem + 1 <= lastItem;
                    if (newState == RecyclerView.SCROLL_STATE_DRAGGING || newState == RecyclerView.SCROLL_STATE_SETTLING) {
                        ImageUtils.getInstance(getContext()).pauseLoadImage();
                    } else if (newState == RecyclerView.SCROLL_STATE_IDLE && adapter != null) {
                        ImageUtils.getInstance(getContext()).resumeLoadImage();
                        // A full redraw at rest lets rows that were bound during the scroll load
                        // their images now.
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        });

        fManager = getChildFragmentManager();
        drawerLayout = rootView.findViewById(R.id.drawer_layout);
        listFilterFragmentForRecruit = new ListFilterFragmentForRecruit();
        // The filter fragment gets the drawer so it can close it itself.
        listFilterFragmentForRecruit.setDrawerLayout(drawerLayout);

        // Posted to run after the commit below and the next layout pass; the isAdded check skips
        // it when the fragment is gone by then.
        rootView.post(() -> {
            if (listFilterFragmentForRecruit != null && listFilterFragmentForRecruit.isAdded()) {
                listFilterFragmentForRecruit.setShowAllView(FilterSwitchView.FILTER_RECRUIT);
            }
        });

        // commitNow attaches the filter fragment at once, so the posted call and defaultDataSet
        // find it added.
        fManager.beginTransaction().replace(R.id.activity_filter_fragment, listFilterFragmentForRecruit).commitNow();
        // Locked closed so the drawer can only be opened through the filter menu item, which
        // unlocks it.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, Gravity.END);
        drawerLayout.setDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(@NonNull View view, float v) {

            }

            @Override
            public void onDrawerOpened(@NonNull View view) {
                // Rebuilds the menu, which onCreateMenu leaves empty while the drawer is open.
                requireActivity().invalidateOptionsMenu();
            }

            @Override
            public void onDrawerClosed(@NonNull View view) {
                // Closing the drawer always leaves filter mode and locks the drawer again.
                editmode = 0;
                drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, Gravity.END);
                setMenuAction();
                // A reload only happens when the filter fragment left a RESUME_FILTER_SAVE value:
                // a ResumeFilterData becomes the active RESUME_FILTER, any other object removes
                // the active filter, and the saved value is then removed so a later close without
                // changes does not reload.
                if (DataManager.getInstance(getContext()).getData(DataManagerKey.RESUME_FILTER_SAVE) != null) {
                    if (ResumeFilterData.class.isInstance(DataManager.getInstance(getContext()).getData(DataManagerKey.RESUME_FILTER_SAVE))) {
                        ResumeFilterData filterData = (ResumeFilterData) DataManager.getInstance(getContext()).getData(DataManagerKey.RESUME_FILTER_SAVE);
                        DataManager.getInstance(getContext()).setData(DataManagerKey.RESUME_FILTER, filterData);
                    }else{
                        DataManager.getInstance(getContext()).removeData(DataManagerKey.RESUME_FILTER);
                    }
                    DataManager.getInstance(getContext()).removeData(DataManagerKey.RESUME_FILTER_SAVE);
                    showProgressView(true);
                    // Paging restarts at 1 and the adapter list is emptied first, so the reply is
                    // appended to an empty list as the new first page.
                    page = 1;
                    ActiveResumePost activeResumePost = new ActiveResumePost(page, pageSize, jobNo);
                    //清空
                    adapter.clearResumeList();
                    addFilterCondition(activeResumePost);
                    ApiManager.getInstance().getActionResume(ApiAction.API_TALENT_ACTION_GET_ACTION_RESUME, activeResumePost, SharedPreferencesManager.getGuid(getContext()), ActiveTwoListFragment.this::onResult);
                }

            }

            @Override
            public void onDrawerStateChanged(int i) {

            }
        });
    }

    private void initData() {
        // A resume detail still held in DataManager sends the user on to the detail screen; the
        // code below still runs.
        if (DataManager.getInstance(getContext()).getData("SearchDetail") != null)
            getBaseActivity().navigate(R.id.detailResumeFragment);

        if(DataManager.getInstance(getContext()).getData("EmpInfo") != null){
            if(ActiveEmp.class.isInstance(DataManager.getInstance(getContext()).getData("EmpInfo"))) {
                empInfo = (ActiveEmp) DataManager.getInstance(getContext()).getData("EmpInfo");
                jobNo = empInfo.getJobNo();
                totalsize = empInfo.getTotal();
                jobName = empInfo.getJobName();
                tvJobName.setText(jobName);
                tvResumeSize.setText(totalsize + getContext().getString(R.string.pen));
                eRole = empInfo.getRole();
                // With a kept adapter that already has rows, the adapter is only reattached and no
                // request is sent.
                if(adapter != null && !resumesDataList.isEmpty()){
                    searchListView.setAdapter(adapter);
                    return;
                }
                ActiveResumePost postData = new ActiveResumePost(page, pageSize, jobNo);
                // A failure of the first progress call is printed and ignored; the progress view
                // is shown again before the list request.
                try {
                    showProgressView(true);
                }catch (Exception ignored){
                    ignored.printStackTrace();
                }
                // When foreign applicants are to be hidden, the national filter is forced into the
                // stored RESUME_FILTER, creating an empty filter if none is stored, before
                // addFilterCondition copies it into the request.
                if (HROnePermissionsManager.getInstance().isNoShowForeign()) {
                    //getData會有機率null, 但不影響使用
                    DataManager manager = DataManager.getInstance(getContext());
                    Object savedDataObject = manager.getData(DataManagerKey.RESUME_FILTER);
                    ResumeFilterData savedLocalRecruitData;
                    if (savedDataObject instanceof ResumeFilterData)
                        savedLocalRecruitData = (ResumeFilterData) savedDataObject;
                    else
                        savedLocalRecruitData = new ResumeFilterData();
                    //1-不看外國人
                    savedLocalRecruitData.setmNational(1);
                    manager.setData(DataManagerKey.RESUME_FILTER, savedLocalRecruitData);
                }
                addFilterCondition(postData);
                // Logs the opening of this job with mode 1 and the job number; onResult has no
                // case for this reply, so it ends in the default branch.
                EmpClickLogPost clickLogPost = new EmpClickLogPost();
                clickLogPost.setMode(1);
                clickLogPost.setEmployeeNo(jobNo);
                ApiManager.getInstance().sendEmpClickLog(ApiAction.API_TALENT_ACTION_EMPCLICKLOG, clickLogPost, SharedPreferencesManager.getGuid(getContext()), this::onResult);

                showProgressView(true);
                // First page request; the reply is handled by the GET_ACTION_RESUME case of
                // onResult.
                ApiManager.getInstance().getActionResume(ApiAction.API_TALENT_ACTION_GET_ACTION_RESUME, postData, SharedPreferencesManager.getGuid(getContext()), this::onResult);
            }
        }
    }

    /**
     * Copies all filter fields from the stored ResumeFilterData into the request in one call; when
     * nothing, or another type, is stored the request stays unfiltered.
     */
    private void addFilterCondition(ActiveResumePost postData) {
        if(DataManager.getInstance(getContext()).getData(DataManagerKey.RESUME_FILTER) != null) {
            if (ResumeFilterData.class.isInstance(DataManager.getInstance(getContext()).getData(DataManagerKey.RESUME_FILTER))) {
                ResumeFilterData filterData = (ResumeFilterData) DataManager.getInstance(getContext()).getData(DataManagerKey.RESUME_FILTER);
                postData.setFilterCondition(filterData.getmView(), filterData.getmSearchTalent(), filterData.getmGoodMan(), filterData.getmPic(),
                        filterData.getmMmemoir(), filterData.getmStar(), filterData.getmDateS(), filterData.getmDateE(), filterData.getmCorpStaff(),
                        filterData.getmCertify(), filterData.getmLang(), filterData.getmNational());
            }

        }
    }

    //刷新編輯模式佈局
    private void checkEditModeLayout(){
        // Skipped entirely while a jump to resume detail is pending; onCreateMenu shows no items
        // in that state either.
        if(DataManager.getInstance(getContext()).getData(DataManagerKey.JUMPTO_RESUMEDETAIL) == null) {
            requireActivity().invalidateOptionsMenu();
            try {
                // Modes 0 and 4 get the plain title and no check boxes, mode 5 shows the button,
                // check boxes and selected count; other values only redraw the list.
                switch (editmode) {
                    case 0:
                    case 4:
                        setTitleText();
                        getBaseActivity().setTitleText(getBaseActivity().getString(R.string.action_bar_recruit));
                        btnNextStep.setVisibility(View.GONE);
                        if(adapter != null)
                            adapter.setEditMode(false);
                        break;
                    case 5:
                        btnNextStep.setVisibility(View.VISIBLE);
                        if(adapter != null)
                            adapter.setEditMode(true);
                        checkallSelectStatus();
                        break;

                }
                if(adapter != null)
                    adapter.notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    //檢查mail狀態
    private void checkSendMailStatus(ArrayList<NoticeSendPost> selectlist, boolean isMultiSelect) {
        // The mail status check is done by the base class; when it succeeds the selection and edit
        // mode are cleared.
        apiCheckSendMailStatus(selectlist,  isMultiSelect,  this, new SendMailStatusReceiver() {
            @Override
            public void mailStatusCheckSuccess() {
                restoreResumeSelectStatus();
            }
        });
    }

    //刷新已選取數量
    private void checkallSelectStatus(){
        requireActivity().invalidateOptionsMenu();
        // The title shows the selected-count label followed by the count in parentheses, for
        // example 3 checked rows give the label with (3).
        getBaseActivity().setTitleText(getActivity().getString(R.string.already_choose)+"("+adapter.getSelectedSize()+")");
    }

    //取得所有active履歷
    private void getActiveResumeSuccess(){
        // Called after a successful page reply has replaced resumesDataList, dateGroups and
        // totalsize; the first reply builds the adapter, later ones extend it.
        setTitleText();
        if(resumesDataList != null && resumesDataList.size() > 0){
            if (adapter == null) {
                // The adapter receives this fragment as its click and next-page listener and the
                // date label text for its group headers.
                adapter = new GroupResumeListAdapter(getBaseActivity(), resumesDataList, dateGroups, this, getBaseActivity().getString(R.string.recruit_date_colon), true);
                adapter.setItemOptionClickListener(onOptionClickListener);
                // Paging stops once the loaded rows reach the server total: 20 rows of 20 clears
                // the next flag, 20 rows of 45 keeps it.
                if (adapter.getResumeList().size() >= totalsize) {
                    adapter.setNextFlag(false);
                } else {
                    adapter.setNextFlag(true);
                }
                searchListView.setAdapter(adapter);
                if(adapter != null){
                    setMenuAction();
                    checkEditModeLayout();
                } else {
                    requireActivity().invalidateOptionsMenu();
                }
            } else {
                // A partial trailing page is removed before appending, because onUpdateNextPage
                // asks again for the page the list ends in: with 45 rows and pageSize 20, cmod is
                // 5 and sizeall is 2, so rows 40 to 44 are cleared and the reply for page 3
                // replaces them.
                if (adapter.getResumeList().size() % pageSize > 0) {
                    int cmod = adapter.getResumeList().size() % pageSize;
                    int sizeall = adapter.getResumeList().size() / pageSize;
                    adapter.getResumeList().subList(sizeall * pageSize, sizeall * pageSize + cmod).clear();
                }

                // New rows and date groups are appended, then refreshResumeGroupData regroups the
                // whole list.
                adapter.addResumesDataList(resumesDataList);
                adapter.updateGroupDates(dateGroups);
                if (adapter.getResumeList().size() >= totalsize) {
                    adapter.setNextFlag(false);
                } else {
                    adapter.setNextFlag(true);
                }
                adapter.refreshResumeGroupData();
                adapter.notifyDataSetChanged();
                setMenuAction();
                checkEditModeLayout();
                // After a retry the adapter is set on the list again and the network error view is
                // hidden once.
                if(isRetry) {
                    searchListView.setAdapter(adapter);
                    rootView.findViewById(R.id.networkErrorView).setVisibility(View.GONE);
                    isRetry = false;
                }
            }
        } else {
            // A null list and an empty list show the empty view with different result codes.
            if (resumesDataList == null) {
                showEmptyView(rootView, "", ApiResultCode.IsDataNull);
            } else {
                showEmptyView(rootView, "", ApiResultCode.IsDataEmpty);
            }
            requireActivity().invalidateOptionsMenu();
        }
    }

    /**移動下個頁面*/
    private View.OnClickListener nextStepOnclickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if(adapter.getSelectedSize() == 0){
                getBaseActivity().showToast(getBaseActivity(), getActivity().getString(R.string.must_choose_one));
                return;
            }
            ArrayList<Integer> choiceList = new ArrayList<>();
            if(checkVIPandCanRecruitPerm(1)) {
                choiceList.add(1);
            }
            if(checkVIPandCanRecruitPerm(2)) {
                choiceList.add(2);
                choiceList.add(3);
            }
            choiceList.add(5);
            choiceList.add(6);
            choiceList.add(7);
            itemOptionSheet = new ItemOptionSheet(getContext(), choiceList, new OnItemClickListener() {

                @Override
                public void onClickHandle(int position) {
                    menuItemFunction(position);
                }

                @Override
                public void onUpdateNextPage() {

                }
            });
            itemOptionSheet.show();
        }
    };

    /**
     * Rebuilds the toolbar menu from scratch on each invalidation, so every setMenuAction or
     * invalidateOptionsMenu call brings it in line with editmode and the selection.
     */
    private final MenuProvider menuProvider = new MenuProvider() {
        @Override
        public void onCreateMenu(@NonNull Menu menu, @NonNull MenuInflater menuInflater) {
            // The menu is cleared first and stays empty while the filter drawer is open or a jump
            // to detail is pending.
            menu.clear();
            if((drawerLayout == null || !drawerLayout.isDrawerOpen (GravityCompat.END))
                    && DataManager.getInstance(getContext()).getData(DataManagerKey.JUMPTO_RESUMEDETAIL) == null) {
                // The base class decides the menu: 0 inflates the full edit menu, 1 the
                // filter-only menu, any other value leaves the menu empty.
                int menuPerm = checkMenuShowPerm(4, totalsize);
                if(menuPerm == 0)
                    menuInflater.inflate(R.menu.menu_edit_recruit, menu);
                else if(menuPerm == 1)
                    menuInflater.inflate(R.menu.menu_editfilter_only, menu);
                // These items may be missing from the filter-only menu, hence the null checks
                // below.
                MenuItem itemOne = menu.findItem(R.id.menu_cancel);
                MenuItem itemTwo = menu.findItem(R.id.menu_allselect);
                MenuItem itemThree = menu.findItem(R.id.menu_allcancelselect);
                // Mode 0 shows every item except cancel, select-all and deselect-all; any other
                // mode hides everything except cancel and one of the two selection items.
                if(editmode == 0){
                    for(int i=0;i<menu.size();++i){
                        menu.getItem(i).setVisible(true);
                    }
                    if(itemOne != null) {
                        itemOne.setVisible(false);
                    }
                    if(itemTwo != null) {
                        itemTwo.setVisible(false);
                    }
                    if(itemThree != null) {
                        itemThree.setVisible(false);
                    }
                } else {
                    for(int i=0;i<menu.size();++i){
                        menu.getItem(i).setVisible(false);
                    }
                    if(itemOne != null) {
                        itemOne.setVisible(true);
                    }
                    // Deselect-all is offered only when every loaded row is checked, for example
                    // 20 of 20; with 19 of 20 select-all is shown instead.
                    boolean isAllSelect = (adapter != null && adapter.getResumeList().size() > 0 && adapter.getSelectedSize() == adapter.getResumeList().size()) ? true : false;
                    if(itemThree != null) {
                        itemThree.setVisible(isAllSelect);
                    }
                    if(itemTwo != null) {
                        itemTwo.setVisible(!isAllSelect);
                    }
                }
            }
        }

        @Override
        public boolean onMenuItemSelected(@NonNull MenuItem menuItem) {
            switch (menuItem.getItemId()) {
                case R.id.menu_allselect:
                    // Select-all checks only the rows loaded so far, not rows on pages not yet
                    // fetched.
                    for(ResumesData data : adapter.getResumeList()){
                        data.setSelected(true);
                    }
                    adapter.notifyDataSetChanged();
                    checkallSelectStatus();
                    return true;
                // Multi-select mode is entered only when there are rows to select.
                case R.id.menu_select:
                    if(adapter != null && adapter.getResumeList().size() > 0){
                        editmode = 5;
                        checkEditModeLayout();
                    }
                    return true;
                case R.id.menu_allcancelselect:
                    adapter.cleanCheck();
                    adapter.notifyDataSetChanged();
                    checkallSelectStatus();
                    return true;
                // Sends a usage event for roles 1, 2, 4 and 16 only, then opens and unlocks the
                // drawer and resets the filter fragment for the current role.
                case R.id.menu_filteritem:
                    editmode = 4;
                    switch (eRole) {
                        case 1:
                            sendEvent(getActivity().getString(R.string.event_resume_filter));
                            break;
                        case 2:
                            sendEvent(getActivity().getString(R.string.event_resume_filter_parttime));
                            break;
                        case 4:
                            sendEvent(getActivity().getString(R.string.event_resume_filter_working));
                            break;
                        case 16:
                            sendEvent(getActivity().getString(R.string.event_resume_filter_supervisor));
                            break;
                    }
                    drawerLayout.openDrawer(GravityCompat.END);
                    drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED, Gravity.END);
                    listFilterFragmentForRecruit.defaultDataSet(eRole, "RECRUIT");
                    return true;
                // Cancel leaves edit mode and clears every check mark.
                case R.id.menu_cancel:
                    editmode = 0;
                    if(adapter != null)
                        adapter.cleanCheck();
                    checkEditModeLayout();
                    adapter.notifyDataSetChanged();
                    return true;
            }
            return false;
        }
    };

    //多選項目處理
    private void menuItemFunction(int position) {
        if (itemOptionSheet != null) {
            itemOptionSheet.dismiss();
        }
        switch (position) {
            case 1:
                // Only rows still flagged as selected are forwarded; the list is handed to the
                // forward screen through FORWARD_RESUMEDATA.
                ArrayList<ForwardResumeData> forwardList = new ArrayList<>();
                for (int i = 0; i < adapter.getSelectedList().size(); i++) {
                    ResumesData data = adapter.getSelectedList().get(i);
                    if (data.isSelected()) {
                        forwardList.add(new ForwardResumeData(String.valueOf(data.getRNo()), String.valueOf(data.getTNo()), String.valueOf(data.getRole()), data.getGid(),
                                String.valueOf(jobNo), data.getName()));
                    }
                }
                DataManager.getInstance(getContext()).setData(DataManagerKey.FORWARD_RESUMEDATA, forwardList);
                // The view model listener clears the selection when the forward screen reports its
                // API call as successful.
                resumeStepViewModel.setSendApiListener(new MultiResumeActionListener() {
                    @Override
                    public void onApiSuccessCallback() {
                        restoreResumeSelectStatus();
                    }
                });
                gotoNextPage(R.id.newForwardFragment);
                break;
            case 2:
                ArrayList<NoticeSendPost> mailData = getMailData(adapter.getSelectedList());
                // Mail is sent in multi mode only when more than one row is checked.
                checkSendMailStatus(mailData, mailData.size() > 1);
                break;
            case 3:
                // The usage event is sent only when the screen was reached from source 4 and the
                // role is one of 1, 2, 4 or 16.
                if (DataManager.getInstance(getContext()).getData(DataManagerKey.FROM_FRAGMENT) != null
                        && (Integer) DataManager.getInstance(getContext()).getData(DataManagerKey.FROM_FRAGMENT) == 4) {
                    switch (eRole) {
                        case 1:
                            sendEvent(getActivity().getString(R.string.event_resume_track), "click");
                            break;
                        case 2:
                            sendEvent(getActivity().getString(R.string.event_resume_track_parttime), "click");
                            break;
                        case 4:
                            sendEvent(getActivity().getString(R.string.event_resume_track_working), "click");
                            break;
                        case 16:
                            sendEvent(getActivity().getString(R.string.event_resume_track_supervisor), "click");
                            break;
                    }
                }
                // The folder screen reads the collect request from "CollectPost" and the role from
                // the view model; its success callback clears the selection here.
                CollectPost post = createCollectPost(adapter.getSelectedList());
                DataManager.getInstance(getContext()).setData("CollectPost", post);
                resumeStepViewModel.setRole(eRole);
                resumeStepViewModel.setSendApiListener(new MultiResumeActionListener() {
                    @Override
                    public void onApiSuccessCallback() {
                        restoreResumeSelectStatus();
                    }
                });
                gotoNextPage(R.id.folderAddResumeFragment);
                break;
            case 5:
                // The rows to mark are collected when the dialog is confirmed, so the list
                // reflects the selection at that moment; the reply is handled by the
                // ACTIVERESUMEREADED case.
                ArrayList<Integer> readList = new ArrayList<>();
                getBaseActivity().showDialog(getActivity().getString(R.string.dialog_tip),
                        getActivity().getString(R.string.chick_readed_resume),
                        getActivity().getString(R.string.confirm),
                        (dialog, which) -> {
                            for (int i = 0; i < adapter.getResumeList().size(); i++) {
                                ResumesData data = adapter.getResumeList().get(i);
                                if (data.isSelected()) {
                                    readList.add(data.getRNo());
                                }
                            }
                            showProgressView(true);
                            ApiManager.getInstance().setActiveResumereaded(ApiAction.API_TALENT_ACTION_ACTIVERESUMEREADED, readList, SharedPreferencesManager.getGuid(getContext()), this::onResult);
                        },
                        getActivity().getString(R.string.cancel), null);
                break;
            case 6:
                //一次最多下載10份履歷
                if (adapter.getSelectedSize() > 10) {
                    getBaseActivity().showDialog(getActivity().getString(R.string.dialog_title_tip),
                            getActivity().getString(R.string.most_10_for_resume_download),
                            getActivity().getString(R.string.button_confirm), null);
                    break;
                }
                // Needs at least one checked row and write permission; otherwise nothing happens.
                if (adapter.getSelectedSize() > 0 && SDKPermissionsCheck.Companion.checkWritePermissions(getActivity())) {
                    ArrayList<ResumesData> selectedList = adapter.getSelectedList();
                    String rNos = "";
                    String tNos = "";
                    String gids = "";
                    String roles = "";
                    // Builds four comma-joined lists in the same row order, adding the comma only
                    // after the first value: rNo 11 then 12 gives "11" and then "11,12".
                    for (int i = 0; i < selectedList.size(); i++) {
                        ResumesData data = selectedList.get(i);
                        if (!rNos.isEmpty()) {
                            rNos = rNos + ",";
                        }
                        if (!tNos.isEmpty()) {
                            tNos = tNos + ",";
                        }
                        if (!gids.isEmpty()) {
                            gids = gids + ",";
                        }
                        if (!roles.isEmpty()) {
                            roles = roles + ",";
                        }
                        rNos = rNos + data.getRNo();
                        tNos = tNos + data.getTNo();
                        gids = gids + data.getGid();
                        roles = roles + data.getRole();
                    }
                    // The four lists go into the download request's query together with fixed kind
                    // parameters.
                    String downloadUrl = "https://recruit.example/includes/ajax/ResumeDownload.ashx?sNo=" + rNos
                            + "&tNo=" + tNos + "&Row=" + gids + "&tRole=" + roles + "&tKind=1&DL=1";
                    Utils.downResume(this, getContext(), downloadUrl);
                    // The selection is cleared right after the download is started, without
                    // waiting for it to finish.
                    restoreResumeSelectStatus();
                }
                break;
            case 7:
                getBaseActivity().showDialog(getActivity().getString(R.string.dialog_tip),
                        getActivity().getString(R.string.recruit_delete_resume_tip),
                        getActivity().getString(R.string.confirm),
                        (dialog, which) -> {
                            // Same source and role rule for the delete event as for the folder
                            // event above.
                            if (DataManager.getInstance(getContext()).getData(DataManagerKey.FROM_FRAGMENT) != null
                                    && (Integer) DataManager.getInstance(getContext()).getData(DataManagerKey.FROM_FRAGMENT) == 4) {
                                switch (eRole) {
                                    case 1:
                                        sendEvent(getActivity().getString(R.string.event_resume_delete), "click");
                                        break;
                                    case 2:
                                        sendEvent(getActivity().getString(R.string.event_resume_delete_parttime), "click");
                                        break;
                                    case 4:
                                        sendEvent(getActivity().getString(R.string.event_resume_delete_working), "click");
                                        break;
                                    case 16:
                                        sendEvent(getActivity().getString(R.string.event_resume_delete_supervisor), "click");
                                        break;
                                }
                            }
                            ArrayList<Integer> deleteList = new ArrayList<>();
                            for (int i = 0; i < adapter.getResumeList().size(); i++) {
                                ResumesData data = adapter.getResumeList().get(i);
                                if (data.isSelected()) {
                                    deleteList.add(data.getRNo());
                                }
                            }
                            showProgressView(true);
                            // This fragment is the callback, so the reply reaches the
                            // DELETE_ACTION_RESUME case of onResult.
                            ApiManager.getInstance().deleteActiveResume(ApiAction.API_TALENT_ACTION_DELETE_ACTION_RESUME, deleteList, SharedPreferencesManager.getGuid(getContext()), this);
                        },
                        getActivity().getString(R.string.cancel), null);
                break;
        }
    }

    /**
     * Only acts when an adapter exists and a non-zero mode is set; it returns to mode 0, clears
     * the checks and refreshes the layout and menu.
     */
    private void restoreResumeSelectStatus(){
        if(adapter != null && editmode != 0) {
            editmode = 0;
            adapter.cleanCheck();
            checkEditModeLayout();
        }
    }

    /**
     * Only invalidates the menu; the menu provider rebuilds it from the current state.
     */
    private void setMenuAction(){
        requireActivity().invalidateOptionsMenu();
    }

    /**
     * Shows the job name and the total with the count unit, for example a total of 35 gives 35
     * followed by the unit text.
     */
    private void setTitleText(){
        tvJobName.setText(empInfo.getJobName());
        tvResumeSize.setText(totalsize + getBaseActivity().getString(R.string.pen));
    }

    //更新資料
    private void updateList(int deleteNum) {
        if (deleteNum == 0) {
            getBaseActivity().showToast(getContext(), getActivity().getString(R.string.no_resume));
            gotoBack();
        }else {
            getBaseActivity().showToast(getContext(), getActivity().getString(R.string.success_delete));
        }
    }
    /**
     * Handles the option menu of a single row, wrapping that row in a one-item list so the same
     * helpers as multi-select can be used.
     */
    private OnOptionClickListener onOptionClickListener = new OnOptionClickListener() {
        @Override
        public void onClickOption(int position, int option) {
            ResumesData data = adapter.getResumeList().get(position);
            ArrayList<ResumesData> dataArrayList = new ArrayList<>();
            dataArrayList.add(data);
            switch (option){
                case 3:
                    CollectPost post = createCollectPost(dataArrayList);
                    DataManager.getInstance(getContext()).setData("CollectPost", post);
                    FolderAddResumeFragment fragment = new FolderAddResumeFragment();
                    fragment.seteRole(eRole);
                    // The folder screen reads the role from the view model, so it is set before
                    // navigating.
                    resumeStepViewModel.setRole(eRole);
                    gotoNextPage(R.id.folderAddResumeFragment);
                    break;
                case 2:
                    ArrayList<NoticeSendPost> mailData = getMailData(dataArrayList);
                    checkSendMailStatus(mailData, false);
                    break;
                case 1:
                    ArrayList<ForwardResumeData> resumeData = new ArrayList<>();
                    resumeData.add(new ForwardResumeData(String.valueOf(data.getRNo()), String.valueOf(data.getTNo()), String.valueOf(data.getRole()), data.getGid(),
                            String.valueOf(jobNo),data.getName()));
                    DataManager.getInstance(getContext()).setData(DataManagerKey.FORWARD_RESUMEDATA, resumeData);
                    gotoNextPage(R.id.newForwardFragment);
                    break;
                case 5:
                    // The resume's TNo is handed to the next screen through BLOCKED_MISS_DATA.
                    DataManager.getInstance(getContext()).setData(DataManagerKey.BLOCKED_MISS_DATA, data.getTNo());
                    gotoNextPage(R.id.newMissingFragment);
                    break;
            }
        }
    };

    //刷新列表
    public void afterDeleteRefreshAdapter() {
        try {
            for (int i = 0; i < adapter.getResumeList().size(); i++) {
                boolean selected = adapter.getResumeList().get(i).isSelected();
                if (selected) {
                    adapter.getResumeList().remove(adapter.getResumeList().get(i));
                    // Stepping back one index makes the loop check the row that moved into the
                    // removed row's place.
                    --i;
                }
            }
            if (totalsize == 0) {
                showEmptyView(rootView, "", ErrorCodeNULL);
            } else if (adapter.getResumeList().size() >= totalsize) {
                adapter.setNextFlag(false);
            } else {
                // Example: 40 loaded rows minus 3 deleted leave 37, so 37 / 20 is 1 and page 2 is
                // requested; on reply getActiveResumeSuccess trims the 17 rows of the partial page
                // before appending the new page 2.
                int npage = adapter.getRealItemCount() / pageSize;
                page = npage + 1;
                resumePost = new ActiveResumePost(page, pageSize, jobNo);
                addFilterCondition(resumePost);
                ApiManager.getInstance().getActionResume(ApiAction.API_TALENT_ACTION_GET_ACTION_RESUME, resumePost, SharedPreferencesManager.getGuid(getContext()), this);
            }
            adapter.refreshResumeGroupData();
            adapter.notifyDataSetChanged();
        } catch (Exception ex) {
            // Failures while refreshing are swallowed.
            ex.getStackTrace();
        }
    }

    /**
     * 更新已讀狀態
     */
    public void afterReadRefreshAdapter(ResumesData tempData) {
        try {
            for (ResumesData data : adapter.getResumeList()) {
                if (tempData.getTNo() == data.getTNo() && Objects.equals(tempData.getGid(), data.getGid())) {
                    if (data.getViewed() == 0) {
                        if (adapter != null ) {
                            data.getrTaglist().add(0,  ResumeListUtils.Companion.addResumeReadStatus(getBaseActivity()));
                            data.setViewed(1);
                        }
                    }
                    if (data.getReadActive() == 1) {
                        data.setReadActive(0);
                        // The new count never drops below 0 and is stored back under "EmpInfo",
                        // where initData reads it next time.
                        if (empInfo.getNewCnt() > 0) {
                            empInfo.setNewCnt(empInfo.getNewCnt() - 1);
                            DataManager.getInstance(getContext()).setData("EmpInfo", empInfo);
                        }
                    }
                }
            }
            if (adapter != null) {
                adapter.refreshResumeGroupData();
                adapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.getStackTrace();
        }
    }

    /**
     * Only type 2, the resume detail request, is handled; offline it hides the progress shown by
     * the row click and shows a toast.
     */
    public void checkNetState(int type){
        if(ServiceUtils.isConnect(getBaseActivity())){
            switch (type){
                case 2://詳細履歷
                    ApiManager.getInstance().getSearchDetailInfo(ApiAction.API_TALENT_ACTION_SEARCH_DETAIL_INFO, searchDetailPost, Utils.isLogin(getContext()), SharedPreferencesManager.getGuid(getContext()), this);
                    break;
            }
        }else{
            dismissProgressView();
            getBaseActivity().showToast(getContext(),R.string.toast_no_network_connection_so_loading_failed);
        }
    }
    /**
     * Reloads the current page with the stored filter; isRetry makes the next successful reply
     * reattach the adapter.
     */
    @Override
    public void onRetryClickListener() {
        hideErrorView();
        isRetry = true;
        showProgressView(true);
        ActiveResumePost activeResumePost = new ActiveResumePost(page, pageSize, jobNo);
        addFilterCondition(activeResumePost);
        ApiManager.getInstance().getActionResume(ApiAction.API_TALENT_ACTION_GET_ACTION_RESUME, activeResumePost, SharedPreferencesManager.getGuid(getContext()), this::onResult);
    }
    //endregion
    @Override
    public void onUpdateNextPage() {
        // Ignores calls without an adapter or while a page request is in flight; the flag is
        // cleared by a successful reply and by a non-failed error reply.
        if (adapter == null || pageChanging) return;
        pageChanging = true;
        resumePost = new ActiveResumePost(page, pageSize, jobNo);
        addFilterCondition(resumePost);
        // The page number comes from the loaded count, not from the page field. With 40 items and
        // pageSize 20 it asks for page 3. A size that is not a multiple of pageSize asks again for
        // the page the list ends in.
        if (adapter.getResumeList() != null && adapter.getResumeList().size() % pageSize != 0) {
            resumePost.setPage(((adapter.getResumeList().size()) / pageSize) + 1);
        } else {
            resumePost.setPage(((adapter.getResumeList().size()) / pageSize) + 1);
        }
        // This fragment is the callback, so the reply goes through the GET_ACTION_RESUME case of
        // onResult.
        ApiManager.getInstance().getActionResume(ApiAction.API_TALENT_ACTION_GET_ACTION_RESUME, resumePost, SharedPreferencesManager.getGuid(getContext()), this);
    }

    //點選詳細履歷
    @Override
    public void onClickHandle(int position) {
            // Kept for the detail reply, which marks this row as read.
            clickPosition = position;
            // Positions at or past the server total are ignored.
            if (position < totalsize) {
                if (adapter != null && adapter.getResumeList() != null) {
                    switch (editmode) {
                        case 0:
                        case 4:
                            // In modes 0 and 4 a row click opens the resume: the progress view
                            // stays up through the detail and nine-star replies and is dismissed
                            // after navigation.
                            showProgressView(true);

                            // Get Post Item
                            ResumesData data = adapter.getResumeList().get(position);

                            // Setup Search Detail Post
                            searchDetailPost = new SearchDetailPost(SearchDetailPost.RESUMEDETAIL_RECRUIT, data.getTNo(), data.getRNo(), data.getENo(), data.getRole(), data.getGid(), data.getSnapShot(), jobName);

                            // Setup Resume Role
                            DataManager.getInstance(getContext()).setData(DataManagerKey.RESUME_ROLE, data.getRole());

                            //履歷發送狀態判斷使用
                            checkResumeSendedMailStatusToDetail(data);

                            // Sends the detail request only when connected; the reply is handled
                            // by SEARCH_DETAIL_INFO.
                            checkNetState(2);
                            break;

                        default:
                            // In multi-select mode a click toggles the row's check and updates the
                            // selected count in the title.
                            if (!adapter.getResumeList().isEmpty()) {
                                boolean selectemp = adapter.getResumeList().get(position).isSelected();
                                adapter.getResumeList().get(position).setSelected(!selectemp);
                                adapter.notifyDataSetChanged();
                                checkallSelectStatus();
                            }
                            break;
                    }
                }
            }
    }

    //region ---------------- Listener ----------------

    @Override
    public void onResult(ResultHttpData data) {
        // The base class sees every reply first, then the tag decides which request it answers.
        super.onResult(data);
        switch (data.getTag()) {
            case ApiAction.API_TALENT_ACTION_GET_ACTION_RESUME:
                hideEmptyView();
                dismissProgressView();
                // A success with the expected type replaces the page fields and clears
                // pageChanging before the list is built, so further pages can be requested.
                if (data.getRtnCode() == ApiResultCode.IsSuccess) {
                    if (ActiveResumeOutput.class.isInstance(data.getRtnData())) {
                        ActiveResumeOutput retData = (ActiveResumeOutput) data.getRtnData();
                        resumesDataList = retData.getActiveResumes();
                        dateGroups = retData.getDateGroups();
                        totalsize = retData.getTotal();
                        pageChanging = false;
                        getActiveResumeSuccess();
                    } else {
                        showErrorView(rootView, "", ApiResultCode.IsDataError, data.getAction(), this);
                    }
                } else if (data.getRtnCode() == ApiResultCode.IsFailed) {
                    // A failed result means no matching resumes: the total becomes 0 and the empty
                    // message is shown.
                    totalsize = 0;
                    setTitleText();
                    showEmptyView(rootView, getActivity().getString(R.string.nomatch_recruiter));
                    setMenuAction();
                    checkEditModeLayout();
                } else {
                    // Other errors keep the loaded rows and show an error at the list end when an
                    // adapter exists, otherwise a full error view with retry.
                    if (adapter != null) {
                        pageChanging = false;
                        adapter.setNextError(true);
                        adapter.notifyDataSetChanged();
                    } else {
                        showErrorView(rootView, "", data.getRtnCode(), data.getAction(), this);
                    }
                }
                break;
            case ApiAction.API_TALENT_ACTION_SEARCH_DETAIL_INFO:
                if (data.getRtnCode() == ApiResultCode.IsSuccess) {
                    // The clicked row is marked read before the type check; the detail and its
                    // request are stored for the detail screen while the nine-star result is
                    // requested.
                    if(adapter != null){
                        afterReadRefreshAdapter(adapter.getResumeList().get(clickPosition));
                        if (ResumeDetail.class.isInstance(data.getRtnData())) {
                            showProgressView(true);
                            ApiManager.getInstance().getResumeNineStarResult( ApiAction.API_TALENT_ACTION_GETNINESTARRESULT, searchDetailPost.getTNo() , SharedPreferencesManager.getGuid(getContext()), this);
                            ResumeDetail searchDetailData = (ResumeDetail) data.getRtnData();
                            DataManager.getInstance(getContext()).setData("SearchDetail", searchDetailData);
                            DataManager.getInstance(getContext()).setData("SearchDetailPost", searchDetailPost);
                        } else {
                            showTipDialog("", ApiResultCode.IsDataError, data.getAction());
                            dismissProgressView();
                        }
                    }
                } else if (data.getRtnCode() == ApiResultCode.IsFailed) {
                    // On failure the reply is read as a ResumeDetail for its message.
                    showTipDialog(((ResumeDetail)data.getRtnData()).getMsg());
                    dismissProgressView();
                } else {
                    dismissProgressView();
                    // For a logout result the progress is hidden and no dialog is shown.
                    if(data.getRtnCode() == ApiResultCode.IsNeedLogout) return;
                    showTipDialog("", data.getRtnCode(), data.getAction());
                }
                break;

            case ApiAction.API_TALENT_ACTION_DELETE_ACTION_RESUME:
                dismissProgressView();
                if (BaseOutput.class.isInstance(data.getRtnData())) {
                    BaseOutput output = (BaseOutput) data.getRtnData();
                    if (data.getRtnCode() == ApiResultCode.IsSuccess) {
                        // Order matters here: the total is reduced by the selected count before
                        // the checks are cleared, for example 35 with 3 selected becomes 32, and
                        // afterDeleteRefreshAdapter still finds the deleted rows flagged before
                        // restoreResumeSelectStatus clears them.
                        if (output.getIsSuccess() == 1) {
                            getBaseActivity().setTitleText(getActivity().getString(R.string.already_choose)+"(0)");
                            totalsize = totalsize - adapter.getSelectedSize();
                            updateList(totalsize);
                            setTitleText();
                            afterDeleteRefreshAdapter();
                            restoreResumeSelectStatus();
                        } else {
                            getBaseActivity().showToast(getBaseActivity(), getActivity().getString(R.string.no_resume_can_delete));
                        }
                    } else {
                        // Strings are only read while the fragment is added; a non-empty server
                        // message replaces the default text.
                        if (isAdded()) {
                            String alertText = getActivity().getString(R.string.no_resume_can_delete);
                            if (output != null && !output.getMsg().isEmpty()) {
                                alertText = output.getMsg();
                            }
                            if (data.getRtnCode() == ApiResultCode.IsFailed) {
                                getBaseActivity().showToast(getContext(), alertText);
                            } else {
                                showTipToast(alertText, data.getRtnCode(), data.getAction());
                            }
                        }
                    }

                } else {
                    showTipToast("", data.getRtnCode(), data.getAction());
                }
                break;
            case ApiAction.API_TALENT_ACTION_ACTIVERESUMEREADED:
                dismissProgressView();
                if (BaseOutput.class.isInstance(data.getRtnData())) {
                    BaseOutput output = (BaseOutput) data.getRtnData();
                    if (data.getRtnCode() == ApiResultCode.IsSuccess) {
                        if(adapter != null) {
                            // Each selected row that was unviewed gets the read tag at the front,
                            // and each selected active-unread flag is cleared, before the
                            // selection is dropped.
                            for (int i = 0; i < adapter.getResumeList().size(); i++) {
                                ResumesData dataResume = adapter.getResumeList().get(i);
                                if (dataResume.isSelected() && dataResume.getViewed() == 0) {
                                    dataResume.getrTaglist().add(0, ResumeListUtils.Companion.addResumeReadStatus(getBaseActivity()));
                                }
                                if (dataResume.isSelected() && dataResume.getReadActive() == 1) {
                                    dataResume.setReadActive(0);
                                }
                            }
                            adapter.refreshResumeGroupData();
                            adapter.notifyDataSetChanged();
                        }
                        showTipToast(getBaseActivity().getString(R.string.resume_readed_success), ErrorCodeNULL, 10133);
                        restoreResumeSelectStatus();

                    }else if (data.getRtnCode() == ApiResultCode.IsFailed) {
                        showTipDialog(output.getMsg());
                    } else {
                        showTipDialog(output.getMsg(), data.getRtnCode(), data.getAction());
                    }
                } else {
                    showTipDialog("", data.getRtnCode(), data.getAction());
                }
                break;
            case ApiAction.API_TALENT_ACTION_GETNINESTARRESULT:
                // The nine-star result is stored only on success; the navigation below happens
                // either way.
                if (data.getRtnCode() == ApiResultCode.IsSuccess) {
                    if (NineStarResultOutput.class.isInstance(data.getRtnData())) {
                        NineStarResultOutput nineStarResultOutput = (NineStarResultOutput) data.getRtnData();
                        DataManager.getInstance(getContext()).setData(DataManagerKey.RESUME_NINE_STAR_RESULT, nineStarResultOutput);
                    }
                }

                new ApiHelper().sendResumeEnterLog(getContext(), searchDetailPost.getTNo(), searchDetailPost.getENo(),
                        searchDetailPost.getEName(), ApiHelper.ResumeEnterFrom.LIST_RECRUIT);

                // The current destination id, or 0 when there is none, is recorded as the source
                // before moving to the detail screen.
                NavDestination currentFragment = Navigation.findNavController(requireView()).getCurrentDestination();
                int sourceFragmentId = currentFragment != null ? currentFragment.getId() : 0;
                mainViewModel.setSourceFragmentId(sourceFragmentId);
                getBaseActivity().navigate(R.id.detailResumeFragment);
                dismissProgressView();
                break;
            default:
                break;
        }
    }
    //endregion
}
