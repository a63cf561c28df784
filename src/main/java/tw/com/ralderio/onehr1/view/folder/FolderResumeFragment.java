/*
 * Shows the resumes saved in one folder as a paged, pull-to-refresh list; the user can select rows
 * to forward, invite, track, download or remove them, or tap a row to open its detail page. The
 * folder comes from the TagInfo held in DataManager. getFolderPageInfo turns it, the current list
 * length and any saved filter into a page request, and each page reply in onResult goes to
 * setupRecyclerViewAndAdapter, which appends it to the adapter's list. The editmode field (0
 * normal, 4 filter drawer, 5 selection) drives the toolbar menu, the title and the action button,
 * so every change to it is followed by checkEditModeLayout or a menu invalidation. The list,
 * delete, detail and nine-star requests all report back through onResult, which switches on the
 * action tag.
 */
package tw.com.ralderio.onehr1.view.folder;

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
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lorderel.CustomLib.framework.DataManager;
import com.lorderel.api.ApiManager;
import com.lorderel.api.data.ApiAction;
import com.lorderel.api.data.TalentData.NoticeMailReceiver;
import com.lorderel.api.data.TalentData.ResumesData;
import com.lorderel.api.data.TalentPost.CollectPost;
import com.lorderel.api.data.TalentPost.DeleteTagResumeOutput;
import com.lorderel.api.data.TalentPost.FolderPageInfo;
import com.lorderel.api.data.TalentPost.NineStarResultOutput;
import com.lorderel.api.data.TalentPost.NoticeMailOutput;
import com.lorderel.api.data.TalentPost.ResumeDetail;
import com.lorderel.api.data.TalentPost.ResumeTagDeletePost;
import com.lorderel.api.data.TalentPost.SearchDetailPost;
import com.lorderel.api.data.TalentPost.TagInfo;
import com.lorderel.api.data.TalentPost.TagResumeOutput;
import com.lorderel.function.connect.ResultHttpData;

import java.util.ArrayList;
import java.util.List;

import tw.com.ralderio.onehr1.R;
import tw.com.ralderio.onehr1.callback.MultiResumeActionListener;
import tw.com.ralderio.onehr1.custom.ItemOptionSheet;
import tw.com.ralderio.onehr1.custom.adapter.ResumeListAdapter;
import tw.com.ralderio.onehr1.data.ApiResultCode;
import tw.com.ralderio.onehr1.data.DataManagerKey;
import tw.com.ralderio.onehr1.data.ForwardResumeData;
import tw.com.ralderio.onehr1.data.NoticeSendPost;
import tw.com.ralderio.onehr1.data.ResumeFilterData;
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
import tw.com.ralderio.onehr1.view.filter.ListFilterFragment;
import tw.com.ralderio.onehr1.view.resume.OnOptionClickListener;
import tw.com.ralderio.onehr1.view.resume.ResumeListBaseFragment;
import tw.com.ralderio.onehr1.viewmodel.ResumeStepViewModel;

/**
 * Folder resume list screen. It is its own refresh, row-click and retry listener, so list taps,
 * paging callbacks, pull-to-refresh and error-view retries all come back into this class.
 */
@TrackPage(name = "screen_saved_folder_resumes")
public class FolderResumeFragment extends ResumeListBaseFragment implements SwipeRefreshLayout.OnRefreshListener, OnItemClickListener, OnRetryClickListener {

    /**
     * Root view, cached across view re-creation. onCreateView inflates and wires it only while
     * this is null, so coming back from the back stack keeps the loaded list instead of fetching
     * page 1 again.
     */
    View view;
    /**
     * Rows per page. getFolderPageInfo uses it to turn the current list length into a page number,
     * and setupRecyclerViewAndAdapter uses it to trim a partial last page before appending.
     */
    private int pageSize = 20;
    //RecyclerViewAdapter
    private ResumeListAdapter adapter;
    //RecyclerView
    private RecyclerView recyclerView;
    //Layout
    private SwipeRefreshLayout swipeRefreshLayout;
    private DrawerLayout drawerLayout;
    private FragmentManager fManager;
    private ListFilterFragment listFilterFragment;
    private ItemOptionSheet itemOptionSheet;
    /**
     * Folder being shown, read from DataManager under "TagInfo" on every onCreateView. It supplies
     * the tag number for paging and removal and the name shown in the header and remove dialog.
     */
    private TagInfo tagInfo;
    /**
     * Paging state for the folder request. It stays null until generateFolderPageInfo finds a
     * non-zero tag number, and its page number is rewritten before every list request.
     */
    private FolderPageInfo folderPageInfo;
    /**
     * Parameters of the detail request for the tapped row. They are kept after the request because
     * the nine-star request and the entry log in onResult read its TNo, ENo and EName.
     */
    private SearchDetailPost searchDetailPost;
    /**
     * Set while a tapped row's detail request is in flight so further taps are ignored; every
     * outcome of the detail reply clears it.
     */
    private boolean isClickResume = false;
    //是否進行編輯
    private int editmode = 0;
    /**
     * Total number of resumes in the folder as reported by the server. It decides whether more
     * pages exist, what the header count shows and whether a removal emptied the folder.
     */
    private int totalsize = 0;
    /**
     * Set by reloadTagResumesTask so the next getFolderPageInfo restarts at page 1; that call
     * resets it.
     */
    private boolean listNeedReload = false;
    /**
     * Set together with listNeedReload so setupRecyclerViewAndAdapter empties the adapter's list
     * before adding the fresh first page instead of appending to stale rows.
     */
    private boolean reloadResumesData = false;
    //記錄刪除履歷清單
    private ArrayList<ResumesData> deleteResumesList = new ArrayList<>();
    /**
     * Row index of the last tap. The detail reply uses it to find the row whose viewed state it
     * updates.
     */
    private int clickPosition = 0;

    /**
     * Rows of the most recently received page only, not the whole list. The adapter holds the
     * accumulated rows, and the notice-mail reply updates just these.
     */
    private ArrayList<ResumesData> resumeList = new ArrayList<>();
    private int totalCount = 0;
    private TextView tvFolderName, tvResumeSize;
    /**
     * Last title text built for selection mode, of the form "already chosen (n)".
     */
    private String title = "";
    //加入履歷按鈕
    private Button btnNextStep;

    private ResumeStepViewModel resumeStepViewModel;

    /**
     * Gate for infinite scrolling. It becomes true only after a page has been merged into the
     * adapter and is cleared when a request starts, so repeated next-page callbacks during one
     * load trigger a single request.
     */
    private boolean pageChangeBoolean;

    /**
     * Toolbar menu for this screen, registered in onViewCreated. Whenever
     * requireActivity().invalidateMenu() runs, onPrepareMenu re-derives each item's visibility
     * from the drawer state, editmode and the selection count.
     */
    private final MenuProvider menuProvider = new MenuProvider() {
        @Override
        public void onCreateMenu(@NonNull Menu menu, @NonNull MenuInflater menuInflater) {
            // Picks the reduced menu resource when the folder has at least one resume and
            // VipPermissions.TrackPerm returns false for the current VIP status; in every other
            // case, including an empty folder, the full menu is used.
            if (totalsize > 0 && !VipPermissions.TrackPerm(VipPermissions.getVipStatus(getContext()), true)) {
                menuInflater.inflate(R.menu.menu_editfilter_only, menu);
            } else {
                menuInflater.inflate(R.menu.menu_edit_recruit, menu);
            }
        }

        @Override
        public boolean onMenuItemSelected(@NonNull MenuItem menuItem) {
            switch (menuItem.getItemId()) {
                // Enters selection mode (5) only when there are rows to select; otherwise the tap
                // is consumed with no change.
                case R.id.menu_select:
                    //選擇履歷
                    if (adapter != null && adapter.getResumeList().size() > 0) {
                        editmode = 5;
                        checkEditModeLayout();
                    }
                    return true;
                // Leaves any edit mode, clears every check mark and redraws so the checkboxes
                // disappear.
                case R.id.menu_cancel:
                    //取消選擇
                    editmode = 0;
                    if (adapter != null) {
                        adapter.cleanCheck();
                    }
                    checkEditModeLayout();
                    adapter.notifyDataSetChanged();
                    return true;
                // Marks every loaded row, including rows from all pages fetched so far, then
                // refreshes the menu and title count so the item switches to the deselect-all one.
                case R.id.menu_allselect:
                    //全選
                    for (ResumesData data : adapter.getResumeList()) {
                        data.setSelected(true);
                    }
                    adapter.notifyDataSetChanged();
                    checkallSelectStatus();
                    return true;
                case R.id.menu_allcancelselect:
                    //全取消
                    adapter.cleanCheck();
                    adapter.notifyDataSetChanged();
                    checkallSelectStatus();
                    return true;
                // Mode 4 marks the filter drawer as open. The drawer is unlocked here because it
                // is kept locked closed at other times, and the filter fragment is reset to its
                // initial template list each time it opens.
                case R.id.menu_filteritem:
                    //開啟篩選視窗
                    editmode = 4;
                    sendEvent(getActivity().getString(R.string.event_folder_resume_edit_select));
                    drawerLayout.openDrawer(GravityCompat.END);
                    //開啟篩選選單,防呆一下,避免滑不出來
                    drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED, GravityCompat.END);
                    //載入初始template選單
                    listFilterFragment.defaultDataSet(0, "");
                    return true;
            }
            return false;
        }

        @Override
        public void onPrepareMenu(@NonNull Menu menu) {
            //當filter開啟時,把右上角按鈕item全部隱藏起來
            if (drawerLayout != null && drawerLayout.isDrawerOpen(Gravity.RIGHT)) {
                for (int i = 0; i < menu.size(); i++) {
                    MenuItem item = menu.getItem(i);
                    item.setVisible(false);
                }
            } else {
                MenuItem item_cancel = menu.findItem(R.id.menu_cancel);
                MenuItem item_allselect = menu.findItem(R.id.menu_allselect);
                MenuItem item_allcancel = menu.findItem(R.id.menu_allcancelselect);
                // Normal mode shows the regular items but hides the three selection-only items. An
                // empty list then hides everything, so a folder with no rows shows no actions.
                if (editmode == 0) {
                    for (int i = 0; i < menu.size(); i++) {
                        MenuItem item = menu.getItem(i);
                        item.setVisible(true);
                    }
                    if(item_cancel != null){
                        item_cancel.setVisible(false);
                    }
                    if(item_allselect != null){
                        item_allselect.setVisible(false);
                    }
                    if(item_allcancel != null){
                        item_allcancel.setVisible(false);
                    }
                    if (adapter != null && adapter.getResumeList().size() == 0) {
                        for (int i = 0; i < menu.size(); i++) {
                            MenuItem item = menu.getItem(i);
                            item.setVisible(false);
                        }
                    }
                } else {
                    for (int i = 0; i < menu.size(); i++) {
                        MenuItem item = menu.getItem(i);
                        item.setVisible(false);
                    }
                    if(item_cancel != null){
                        item_cancel.setVisible(true);
                    }
                    if(item_allselect != null){
                        item_allselect.setVisible(true);
                    }
                    // In selection mode exactly one of select-all and deselect-all is visible.
                    // Example: 20 rows loaded with 20 selected shows deselect-all, while 19 of 20
                    // shows select-all.
                    if (editmode == 5 && adapter != null) {
                        if (adapter.getSelectedSize() == adapter.getResumeList().size()) {
                            if(item_allcancel != null){
                                item_allcancel.setVisible(true);
                            }
                            if(item_allselect != null){
                                item_allselect.setVisible(false);
                            }
                        } else {
                            if(item_allcancel != null){
                                item_allcancel.setVisible(false);
                            }
                            if(item_allselect != null){
                                item_allselect.setVisible(true);
                            }
                        }
                    }
                }
            }
        }
    };

    /**
     * Handler for the action button shown in selection mode. It builds the option ids offered for
     * the selected rows and opens them in a bottom sheet whose clicks go to menuItemFunction.
     */
    private View.OnClickListener nextStepOnclickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // At least one row must be selected; otherwise a toast is shown and no sheet opens.
            if (adapter.getSelectedSize() == 0) {
                getBaseActivity().showToast(getBaseActivity(), getActivity().getString(R.string.must_choose_one));
                return;
            }
            // Option ids are added in display order 1, 2, 4, 8, 6. Removal (8) is always offered,
            // forwarding (1) needs permission level 1, and invite (2), track (4) and download (6)
            // need level 2.
            ArrayList<Integer> itemMenuList = new ArrayList<>();
            if (checkVIPandCanRecruitPerm(1)) {
                //轉寄
                itemMenuList.add(1);
            }
            if (checkVIPandCanRecruitPerm(2)) {
                //邀約
                itemMenuList.add(2);
                //追蹤
                itemMenuList.add(4);
            }
            //從資料夾移除
            itemMenuList.add(8);
            if (checkVIPandCanRecruitPerm(2)) {
                //下載履歷
                itemMenuList.add(6);
            }
            // A new sheet is created on each tap and kept in the field so menuItemFunction can
            // dismiss it once an option is chosen.
            itemOptionSheet = new ItemOptionSheet(getContext(), itemMenuList, new OnItemClickListener() {
                @Override
                public void onClickHandle(int id) {
                    menuItemFunction(id);
                }

                @Override
                public void onUpdateNextPage() {

                }
            });
            itemOptionSheet.show();
        }
    };

    //點選各項道具事件監聽
    private OnOptionClickListener onOptionClickListener = new OnOptionClickListener() {
        // Handles the option buttons on a single row. It wraps that row in a one-item list and
        // reuses the same flows as the multi-select sheet; option 5 stores the row's TNo under
        // BLOCKED_MISS_DATA before navigating.
        @Override
        public void onClickOption(int i, int itemId) {
            ResumesData resume = adapter.getResumeList().get(i);
            ArrayList<ResumesData> resumes = new ArrayList<>();
            resumes.add(resume);
            switch (itemId) {
                case 1: //履歷轉寄
                    ArrayList<ForwardResumeData> forwardList = new ArrayList<>();
                    forwardList.add(new ForwardResumeData(
                            String.valueOf(resume.getRNo()), String.valueOf(resume.getTNo()),
                            String.valueOf(resume.getRole()), resume.getGid(), "", resume.getName()));
                    DataManager.getInstance(getContext()).setData(DataManagerKey.FORWARD_RESUMEDATA, forwardList);
                    gotoNextPage(R.id.newForwardFragment);
                    break;
                case 2: //邀約
                    // The single-row invite passes false as the forward flag, while the
                    // multi-select path in menuItemFunction passes true.
                    ArrayList<NoticeSendPost> data = getMailDataforFolder(resumes);
                    checkSendMailStatus(data, false);
                    break;
                case 4: //加入追蹤
                    CollectPost collectPost = createCollectPost(resumes);
                    DataManager.getInstance(getContext()).setData("CollectPost", collectPost);
                    // The view model carries the role to the add-to-tracking screen, and the
                    // CollectPost is handed over through DataManager under "CollectPost".
                    resumeStepViewModel.setRole(eRole);
                    gotoNextPage(R.id.folderAddResumeFragment);
                    break;
                case 5:
                    DataManager.getInstance(getContext()).setData(DataManagerKey.BLOCKED_MISS_DATA, resume.getTNo());
                    gotoNextPage(R.id.newMissingFragment);
                    break;
            }
        }
    };

    /**
     * True while a detail request for a tapped row is pending.
     */
    public boolean isClickResume(){
        return isClickResume;
    }

    /**
     * Row tap from the adapter. Positions at or beyond the loaded row count are ignored, and taps
     * are dropped while a detail request is already pending.
     */
    @Override
    public void onClickHandle(int position) {
        //履歷
        if (position < adapter.getResumeList().size()) {
            if (isClickResume()) {
                return;
            }
            clickPosition = position;
            // In any edit mode a tap toggles the row's selection and updates the title count
            // instead of opening the resume.
            if (editmode != 0) {
                //編輯狀態下切換選取
                boolean isSelected = adapter.getResumeList().get(position).isSelected();
                adapter.getResumeList().get(position).setSelected(!isSelected);
                adapter.notifyDataSetChanged();
                checkallSelectStatus();
            } else {
                //非編輯狀態下進入詳細頁面
                setClickResume(true);
                //打api取得履歷詳細資料
                ResumesData data = adapter.getResumeList().get(position);
                // Opening a row is a chain: this detail request, then in onResult the nine-star
                // request from startDetailResumeActivity, and only after that reply the navigation
                // to the detail page.
                searchDetailPost =
                        new SearchDetailPost(SearchDetailPost.RESUMEDETAIL_DEFAULT, data.getTNo(), data.getRNo(), data.getENo(), data.getRole(), data.getGid(), data.getSnapShot(), "");
                checkResumeSendedMailStatusToDetail(data);
                showProgressView(true);
                requestResumeDetailTask();
            }
        }
    }

    /**
     * 當履歷被點選之後進入履歷詳情畫面
     */
    private void startDetailResumeActivity(ResumeDetail detail) {
        // Hands the detail and its request to the next screen through DataManager, then asks for
        // the nine-star result. Navigation happens in that request's onResult branch whatever its
        // outcome, so the progress view stays up until then.
        DataManager.getInstance(getContext()).setData("SearchDetail", detail);
        DataManager.getInstance(getContext()).setData("SearchDetailPost", searchDetailPost);
        showProgressView(true);
        ApiManager.getInstance().getResumeNineStarResult(ApiAction.API_TALENT_ACTION_GETNINESTARRESULT, searchDetailPost.getTNo(), SharedPreferencesManager.getGuid(getContext()), this);
    }

    /**
     * getExtras runs on every call so the folder is re-read from DataManager. Inflation, view
     * lookup and the first list request happen only the first time, because the view is cached in
     * the field.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        getExtras();
        if (view == null) {
            view = inflater.inflate(R.layout.activity_folder_resume, container, false);
            initView();
            setupViewComponent();
        }
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The view model is scoped to the activity so the forward and tracking screens reached
        // from here see the same role and success listener.
        resumeStepViewModel = new ViewModelProvider(requireActivity()).get(ResumeStepViewModel.class);
        // Tied to the view lifecycle with RESUMED as the state, so the menu is shown only while
        // this screen is resumed and is removed when its view is destroyed.
        getBaseActivity().addToolBarMenuProvider(menuProvider, getViewLifecycleOwner(), Lifecycle.State.RESUMED);
    }

    /**
     * 設定頁面進入之初始資訊
     */
    protected void setupViewComponent() {
        // Draws the header, sets up the list and refresh layout, then requests the first page.
        // folderPageInfo is still null at this point, so getFolderPageInfo builds page 1.
        layoutCountAndTotal();
        layoutRecyclerView();
        layoutSwipeRefreshLayout();
        showProgressView(true);
        requestTagResumesTask();
    }

    /**
     * 設定有效的menu Action
     */
    private void setMenuAction() {
        // Makes the activity rebuild the toolbar menu, which runs onPrepareMenu against the
        // current editmode and drawer state.
        requireActivity().invalidateMenu();
    }

    /**
     * Applies editmode to the title, menu, action button and adapter checkboxes. Modes 0 and 4
     * both leave selection mode. Any exception is caught and printed, so a call before the views
     * exist does nothing visible.
     */
    private void checkEditModeLayout() {
        try {
            //轉換狀態更新數量統計
            layoutCountAndTotal();
            requireActivity().invalidateMenu();
            switch (editmode) {
                case 0:
                case 4:
                    //隱藏加入履歷按鈕
                    btnNextStep.setVisibility(View.GONE);
                    //離開編輯狀態
                    if (adapter != null) {
                        adapter.setEditMode(false);
                    }
                    break;
                case 5:
                    //顯示加入履歷按鈕
                    btnNextStep.setVisibility(View.VISIBLE);
                    //進入編輯狀態
                    if (adapter != null) {
                        adapter.setEditMode(true);
                    }
                    break;
            }
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Hands the mail rows to the base class check; when it reports success, selection mode is left
     * so the list returns to normal.
     */
    private void checkSendMailStatus(ArrayList<NoticeSendPost> postList, boolean isForward) {
        apiCheckSendMailStatus(postList, isForward, this, new SendMailStatusReceiver() {
            @Override
            public void mailStatusCheckSuccess() {
                restoreResumeSelectStatus();
            }
        });
    }

    /**
     * Refreshes the menu so select-all and deselect-all swap correctly, and shows the selected
     * count in the title.
     */
    private void checkallSelectStatus() {
        requireActivity().invalidateMenu();
        getBaseActivity().setTitleText(getActivity().getString(R.string.already_choose) + "(" + adapter.getSelectedSize() + ")");
    }

    /**
     * Builds page-1 paging state only when a folder with a non-zero tag number is known; otherwise
     * folderPageInfo stays null.
     */
    private void generateFolderPageInfo() {
        if (tagInfo != null) {
            if (tagInfo.getTagNo() != 0) {
                folderPageInfo = new FolderPageInfo(1, pageSize, tagInfo.getTagNo());
            }
        }
    }

    private void getExtras() {
        tagInfo = (TagInfo) DataManager.getInstance(getContext()).getData("TagInfo");
    }

    /**
     * Chooses the page to request. The first call creates page 1, a reload resets to page 1, and
     * otherwise the page follows from the loaded row count. Example with pageSize 20: 45 rows
     * loaded of 100 gives page 3, which starts at row 41, so the partial tail is fetched again and
     * setupRecyclerViewAndAdapter trims it before appending.
     */
    private FolderPageInfo getFolderPageInfo() {
        if (folderPageInfo == null) {
            generateFolderPageInfo();
        } else if (listNeedReload) {
            folderPageInfo.setPage(1);
            listNeedReload = false;
        } else {
            //取第幾頁資料
            if (adapter.getResumeList().size() != totalsize) {
                folderPageInfo.setPage((adapter.getResumeList().size() / pageSize) + 1);
            } else {
                //adapter的size為0表示還未載入任何資料還有就是正好到最後一次載入
                if ((adapter.getResumeList().size() % pageSize) != 0) {
                    //判斷取出是不是0 頁的結尾餘數
                    folderPageInfo.setPage((adapter.getResumeList().size() / pageSize) + 2);
                } else {
                    folderPageInfo.setPage((adapter.getResumeList().size() / pageSize) + 1);
                }
            }
        }
        // When a filter has been saved under RESUME_FILTER, a copy carrying the filter conditions
        // is returned so the stored paging state never holds them. Without a filter, the stored
        // object itself is returned, which can be null when no folder number was known.
        if (folderPageInfo != null) {
            FolderPageInfo retFolderPageInfo = new FolderPageInfo(folderPageInfo.getPage(), folderPageInfo.getPageSize(), folderPageInfo.getTagNo());
            //如果篩選頁面使用過，就帶入篩選條件
            if (DataManager.getInstance(getContext()).getData(DataManagerKey.RESUME_FILTER) != null) {
                if (ResumeFilterData.class.isInstance(DataManager.getInstance(getContext()).getData(DataManagerKey.RESUME_FILTER))) {
                    ResumeFilterData resumeFilterData = (ResumeFilterData) DataManager.getInstance(getContext()).getData(DataManagerKey.RESUME_FILTER);
                    retFolderPageInfo.setFilterCondition(resumeFilterData.getmView(), resumeFilterData.getmSearchTalent(), resumeFilterData.getmGoodMan(),
                                resumeFilterData.getmDateS(), resumeFilterData.getmDateE());
                    return retFolderPageInfo;
                }
            }
        }
        return folderPageInfo;
    }

    /**
     * Looks up the views and the filter fragment embedded in this layout. The right-hand drawer
     * starts locked closed so it cannot be swiped open; only the filter menu item unlocks it.
     */
    private void initView() {
        fManager = getChildFragmentManager();
        drawerLayout = (DrawerLayout) view.findViewById(R.id.drawer_layout);
        tvFolderName = (TextView) view.findViewById(R.id.tv_foldername);
        tvResumeSize = (TextView) view.findViewById(R.id.tv_resumesize);
        listFilterFragment = (ListFilterFragment) fManager.findFragmentById(R.id.activity_filter_fragment);
        listFilterFragment.setDrawerLayout(drawerLayout);
        listFilterFragment.setShowAllView(FilterSwitchView.FILTER_FOLDER);
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, GravityCompat.END);
        drawerLayout.setDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(@NonNull View view, float v) {
            }

            @Override
            public void onDrawerOpened(@NonNull View view) {
                requireActivity().invalidateMenu();
            }

            // Closing the drawer always returns to normal mode and re-locks it. The list is
            // reloaded only when the filter fragment left a pending choice under
            // RESUME_FILTER_SAVE.
            @Override
            public void onDrawerClosed(@NonNull View view) {
                //離開編輯狀態
                editmode = 0;
                setMenuAction();
                drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, GravityCompat.END);
                //判斷是否有使用進階篩選設定
                if (DataManager.getInstance(getContext()).getData(DataManagerKey.RESUME_FILTER_SAVE) != null) {
                    // A pending value that is a ResumeFilterData becomes the active filter used by
                    // getFolderPageInfo. Any other pending value clears the active filter. The
                    // pending key is removed in both cases so the next close does not reload
                    // again.
                    if (ResumeFilterData.class.isInstance(DataManager.getInstance(getContext()).getData(DataManagerKey.RESUME_FILTER_SAVE))) {
                        //取出剛套用進階篩選應用的資料
                        ResumeFilterData resumeFilterData = (ResumeFilterData) DataManager.getInstance(getContext()).getData(DataManagerKey.RESUME_FILTER_SAVE);
                        //丟給RESUME_FILTER保存
                        DataManager.getInstance(getContext()).setData(DataManagerKey.RESUME_FILTER, resumeFilterData);
                    } else {
                        //當套用的是all時，要清除關於進階filter的圖示
                        DataManager.getInstance(getContext()).removeData(DataManagerKey.RESUME_FILTER);
                    }
                    //清除保存邏輯
                    DataManager.getInstance(getContext()).removeData(DataManagerKey.RESUME_FILTER_SAVE);
                    showProgressView(true);
                    //請求資料
                    onRefresh();
                }
            }

            @Override
            public void onDrawerStateChanged(int state) {
            }
        });
        //加入履歷按鈕
        btnNextStep = (Button) view.findViewById(R.id.btn_nextstep);
        btnNextStep.setOnClickListener(nextStepOnclickListener);
    }

    /**
     * 頂端統計圖表(狀態更新)
     */
    private void layoutCountAndTotal() {
        try {
            if (editmode != 0) {
                title = getActivity().getString(R.string.already_choose) + "(" + adapter.getSelectedSize() + ")";
                getBaseActivity().setTitleText(title);
            } else {
                getBaseActivity().setTitleText(getBaseActivity().getString(R.string.action_bar_folder));
            }
            if (totalsize != 0) {
                tvResumeSize.setText(totalsize + getContext().getString(R.string.pen));
            }
        } catch (Exception e) {
            e.getStackTrace();
        }
    }

    private void layoutRecyclerView() {
        recyclerView = (RecyclerView) view.findViewById(R.id.folderResumeActivity_recyclerView);
        //設定排列的樣式
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    private void layoutSwipeRefreshLayout() {
        swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.folderResumeActivity_swipeRefreshLayout);
        //設定SwipeRefreshLayout刷新的顏色樣式
        swipeRefreshLayout.setColorSchemeResources(R.color.primary);
        //設定SwipeRefreshLayout刷新的資料
        swipeRefreshLayout.setOnRefreshListener(this);
    }

    /**
     * Pull-to-refresh entry, also used after a filter change. It stops the load-more footer,
     * blocks paging until the reply is merged, reloads from page 1 and hides any empty or error
     * view.
     */
    @Override
    public void onRefresh() {
        if (adapter != null) {
            adapter.setNextFlag(false);
        }
        pageChangeBoolean = false;
        reloadTagResumesTask();//重新下api取得履歷列表
        hideEmptyView();
        hideErrorView();
    }

    /**
     * item選單項道具點選
     */
    private void menuItemFunction(int id) {
        if (itemOptionSheet != null) {
            itemOptionSheet.dismiss();
        }
        switch (id) {
            case 1:
                // Rows are collected in list order. The listener stored on the shared view model
                // resets selection mode when the forward screen reports success through it.
                ArrayList<ForwardResumeData> forwardList = new ArrayList<>();
                for (int i = 0; i < adapter.getResumeList().size(); i++) {
                    ResumesData data = adapter.getResumeList().get(i);
                    if (data.isSelected()) {
                        forwardList.add(new ForwardResumeData(
                                String.valueOf(data.getRNo()), String.valueOf(data.getTNo()),
                                String.valueOf(data.getRole()), data.getGid(), "", data.getName()));
                    }
                }
                DataManager.getInstance(getContext()).setData(DataManagerKey.FORWARD_RESUMEDATA, forwardList);
                resumeStepViewModel.setSendApiListener(new MultiResumeActionListener() {
                    @Override
                    public void onApiSuccessCallback() {
                        restoreResumeSelectStatus();
                    }
                });
                gotoNextPage(R.id.newForwardFragment);
                break;
            case 2://邀約
                if (isVipMember()) {
                    ArrayList<NoticeSendPost> mailDataforFolder = getMailDataforFolder(adapter.getSelectedList());
                    checkSendMailStatus(mailDataforFolder, true);
                }
                break;
            case 4://加入追蹤/取消追蹤
                if (isVipMember()) {
                    sendEvent(getActivity().getString(R.string.event_folder_resume_edit_track), "click");
                    //新增至履歷追蹤頁面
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
                }
                break;
            case 8://從資料夾移除
                // The confirm dialog names the folder. Confirming shows progress and sends the
                // removal request; cancelling does nothing.
                getBaseActivity().showDialog(getActivity().getString(R.string.dialog_title_tip),
                        getActivity().getString(R.string.chick_remove_resume_from_folder, tagInfo.getTagName()),
                        getActivity().getString(R.string.confirm),
                        (dialog, which) -> {
                            showProgressView(true);
                            removeResume();
                        },
                        getActivity().getString(R.string.cancel),
                        (dialog, which) -> {
                        });
                break;
            case 6://下載履歷
                // At most 10 resumes can be downloaded at once. More opens a notice dialog, none
                // selected does nothing, and the download proceeds only when the write-permission
                // check returns true.
                if (adapter.getSelectedSize() > 10) {
                    getBaseActivity().showDialog(getActivity().getString(R.string.dialog_title_tip),
                            getActivity().getString(R.string.most_10_for_resume_download),
                            getActivity().getString(R.string.button_confirm),
                            null);
                } else if (adapter.getSelectedSize() > 0) {
                    //權限確認
                    if (SDKPermissionsCheck.Companion.checkWritePermissions(getActivity())) {
                        //下載PDF檔
                        String sNo = "";//sNo 需要跟rNo,role一樣需結合
                        String rNo = "";
                        String tNo = "";
                        String role = "";
                        // Each selected row adds one comma-joined entry per list in the same
                        // order: its RNo to sNo, TNo to tNo, Gid to rNo and Role to role. Example:
                        // two selected rows give sNo "a,b" and a matching two-entry tNo, rNo and
                        // role.
                        for (int i = 0; i < adapter.getResumeList().size(); i++) {
                            ResumesData data = adapter.getResumeList().get(i);
                            if (data.isSelected()) {
                                if (!sNo.isEmpty()) {
                                    sNo = sNo + ",";
                                }
                                if (!tNo.isEmpty()) {
                                    tNo = tNo + ",";
                                }
                                if (!rNo.isEmpty()) {
                                    rNo = rNo + ",";
                                }
                                if (!role.isEmpty()) {
                                    role = role + ",";
                                }
                                sNo = sNo + data.getRNo();
                                tNo = tNo + data.getTNo();
                                rNo = rNo + data.getGid();
                                role = role + data.getRole();
                            }
                        }
                        //呼叫PDF下載 tKind = 1
                        String url = "https://recruit.example/includes/ajax/ResumeDownload.ashx?sNo=" + sNo + "&tNo=" + tNo + "&Row=" + rNo + "&tRole=" + role + "&tKind=1&DL=1";
                        // Selection mode is left right after the download call, without waiting
                        // for any result from it.
                        Utils.downResume(this, getContext(), url);
                        restoreResumeSelectStatus();
                    }
                }
                break;
        }
    }

    /**
     * Sends one removal request for all selected rows, with their RNo values comma-joined in list
     * order and the folder's tag number. The selected rows are kept in deleteResumesList so the
     * reply can tell whether the folder became empty. The reply arrives in onResult under the
     * RESUMEDELETETAG action.
     */
    private void removeResume() {
        deleteResumesList.clear();
        StringBuilder deleteResumeNos = new StringBuilder();
        for (int i = 0; i < adapter.getResumeList().size(); i++) {
            ResumesData data = adapter.getResumeList().get(i);
            if (data.isSelected()) {
                if (deleteResumeNos.length() > 0) {
                    deleteResumeNos.append(",");
                }
                deleteResumeNos.append(data.getRNo());
                deleteResumesList.add(data);
            }
        }
        String guid = SharedPreferencesManager.getGuid(getContext());
        ResumeTagDeletePost resumeTagDeletePost = new ResumeTagDeletePost(deleteResumeNos.toString(), tagInfo.getTagNo());
        //從資料夾移除 呼叫API
        ApiManager.getInstance().ResumeDeleteTag(ApiAction.API_TALENT_ACTION_RESUMEDELETETAG, resumeTagDeletePost, guid, this::onResult);
    }

    /**
     * request取得履歷列表API
     */
    private void requestTagResumesTask() {
        // Requests the page chosen by getFolderPageInfo, so the paging fields must be set
        // correctly before calling; the reply is handled in onResult under GET_TAG_RESUME.
        String guid = SharedPreferencesManager.getGuid(getContext());
        ApiManager.getInstance().getTagResumeOutput(ApiAction.API_TALENT_ACTION_GET_TAG_RESUME, getFolderPageInfo(), guid, this);
    }

    /**
     * request取得履歷詳細資料API
     */
    private void requestResumeDetailTask() {
        // Stores the tapped row's role in DataManager before requesting the detail, so it is
        // available to later screens.
        String guid = SharedPreferencesManager.getGuid(getContext());
        DataManager.getInstance(getContext()).setData(DataManagerKey.RESUME_ROLE, searchDetailPost.getRole());
        ApiManager.getInstance().getSearchDetailInfo(ApiAction.API_TALENT_ACTION_SEARCH_DETAIL_INFO, searchDetailPost, true, guid, this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Closing the drawer when leaving the screen also runs the drawer listener's close
        // handling, which resets editmode and applies any pending filter.
        if (drawerLayout.isDrawerOpen(Gravity.RIGHT)) {
            drawerLayout.closeDrawers();
        }
    }

    /**
     * Central reply handler for this screen's requests, chosen by the action tag each request was
     * sent with. The base class handles the reply first.
     */
    @Override
    public void onResult(ResultHttpData data) {
        super.onResult(data);
        switch (data.getTag()) {
            //取得資料夾履歷列表
            case ApiAction.API_TALENT_ACTION_GET_TAG_RESUME:
                if (TagResumeOutput.class.isInstance(data.getRtnData())) {
                    TagResumeOutput tagResumeOutput = (TagResumeOutput) data.getRtnData();
                    if (data.getRtnCode() == ApiResultCode.IsSuccess) {
                        // A non-empty page replaces resumeList with that page and updates
                        // totalsize before setupRecyclerViewAndAdapter merges it into the adapter.
                        if (tagResumeOutput.getResumes() != null && tagResumeOutput.getResumes().size() != 0) {
                            resumeList = tagResumeOutput.getResumes();
                            totalsize = tagResumeOutput.getTotalCnt();
                            setMenuAction();
                            dismissProgressView();
                            setSwipeRefreshLayout(false);
                            setupRecyclerViewAndAdapter();
                            layoutCountAndTotal();
                        } else {
                            dismissProgressView();
                            setSwipeRefreshLayout(false);
                            // An empty reply before any page was shown gives the empty view, with
                            // a null list and an empty list reported by different codes. Once rows
                            // are on screen, an empty reply just stops the load-more footer.
                            if (adapter == null) {
                                if (tagResumeOutput.getResumes() == null) {
                                    showEmptyView(view, tagResumeOutput.getMsg(), ApiResultCode.IsDataNull);
                                } else {
                                    showEmptyView(view, tagResumeOutput.getMsg(), ApiResultCode.IsDataEmpty);
                                }
                            } else {
                                adapter.setNextFlag(false);
                                adapter.notifyDataSetChanged();
                            }
                        }
                    } else if (data.getRtnCode() == ApiResultCode.IsFailed) {
                        dismissProgressView();
                        setSwipeRefreshLayout(false);
                        // On failure, rows already on screen are hidden only when the server
                        // reports a total of zero; the no-match empty view is shown in either
                        // case.
                        if (tagResumeOutput.getTotalCnt() == 0) {
                            if (adapter != null) {
                                visibilityRecyclerView(View.INVISIBLE);
                                adapter.setNextFlag(false);
                                adapter.notifyDataSetChanged();
                            }
                        }
                        showEmptyView(view, getActivity().getString(R.string.nomatch_recruiter));
                    } else {
                        showErrorView(view, "", data.getRtnCode(), data.getAction(), this);
                    }
                } else {
                    dismissProgressView();
                    setSwipeRefreshLayout(false);
                    // A reply of an unexpected type shows the error view with retry. The return
                    // code is used when there is no data at all; otherwise a data-error code is
                    // used.
                    showErrorView(view, "", data.getRtnData() == null ? data.getRtnCode() : ApiResultCode.IsDataError, data.getAction(), this);
                }
                break;
            case ApiAction.API_TALENT_ACTION_DELETE_TAG_RESUME:
                if (data.getRtnCode() == ApiResultCode.IsSuccess) {
                    sendEvent(getActivity().getString(R.string.event_folder_resume_edit_delete), "click");
                    dismissProgressView();
                    if (DeleteTagResumeOutput.class.isInstance(data.getRtnData())) {
                        DeleteTagResumeOutput deleteOutput = (DeleteTagResumeOutput) data.getRtnData();
                        // Removes every row whose RNo appears in the returned number strings. The
                        // loops run over a copy of the adapter list so removing from the real list
                        // does not shift the indexes being iterated.
                        if (deleteOutput != null && deleteOutput.getDeleteNos() != null && deleteOutput.getDeleteNos().size() > 0) {
                            title = getActivity().getString(R.string.already_choose) + "(" + 0 + ")";
                            getBaseActivity().setTitleText(title);
                            ArrayList<ResumesData> currentResumeData = new ArrayList<>();
                            ArrayList<String> checkRNo = new ArrayList<>();
                            checkRNo.addAll(deleteOutput.getDeleteNos());
                            currentResumeData.addAll(adapter.getResumeList());
                            for (int i = 0; i < checkRNo.size(); i++) {
                                for (int j = 0; j < currentResumeData.size(); j++) {
                                    if (currentResumeData.get(j).getRNo() == Integer.valueOf(checkRNo.get(i))) {
                                        adapter.getResumeList().remove(currentResumeData.get(j));
                                    }
                                }
                            }
                            // Selecting every row in the folder means the folder is now empty.
                            // Example: totalsize 3 with 3 rows removed shows a notice and goes
                            // back; fewer removed rows just clears the check marks.
                            if (totalsize == deleteResumesList.size()) {
                                //資料夾已無履歷 通知使用者關閉頁面
                                getBaseActivity().showToast(getBaseActivity(), getActivity().getString(R.string.is_no_resume_in_folder));
                                gotoBack();
                            } else {
                                getBaseActivity().showToast(getBaseActivity(), getActivity().getString(R.string.success_delete));
                                for (int i = 0; i < adapter.getResumeList().size(); i++) {
                                    adapter.getResumeList().get(i).setSelected(false);
                                }
                                adapter.notifyDataSetChanged();
                            }
                            deleteResumesList.clear();
                        } else {
                            dismissProgressView();
                            showTipToast(getActivity().getString(R.string.no_resume_can_delete), ErrorCodeNULL, data.getAction());
                        }
                    } else {
                        dismissProgressView();
                        showTipToast("", ApiResultCode.IsDataError, data.getAction());
                    }
                } else if (data.getRtnCode() == ApiResultCode.IsFailed) {
                    dismissProgressView();
                    showTipToast(getActivity().getString(R.string.no_resume_can_delete), ErrorCodeNULL, data.getAction());
                } else {
                    dismissProgressView();
                    //10003 不顯示提示
                    if (data.getRtnCode() != ApiResultCode.IsNeedLogout) {
                        showTipToast("", data.getRtnCode(), data.getAction());
                    }
                }
                break;
            case ApiAction.API_TALENT_ACTION_SEARCH_DETAIL_INFO:
                if (ResumeDetail.class.isInstance(data.getRtnData())) {
                    ResumeDetail resumeDetail = (ResumeDetail) data.getRtnData();
                    if (data.getRtnCode() == ApiResultCode.IsSuccess) {
                        //判斷是不是未觀看過,設定本次觀看過狀態
                        ResumesData resumesData = adapter.getResumeList().get(clickPosition);
                        boolean isToReadResume = resumesData.getViewed() == 0;
                        if (isToReadResume) {
                            for (int i = 0; i < adapter.getResumeList().size(); i++) {
                                if (adapter.getResumeList().get(i).getTNo() == resumesData.getTNo()) {
                                    if (resumesData.getViewed() == 0 && adapter != null) {
                                        resumesData.getrTaglist().add(0, ResumeListUtils.Companion.addResumeReadStatus(getBaseActivity()));
                                        resumesData.setViewed(1);
                                        adapter.notifyDataSetChanged();
                                    }
                                }
                            }
                        }
                        adapter.notifyDataSetChanged();//防呆
                        dismissProgressView();
                        // The isClickResume guard is cleared here, but the progress view stays up
                        // through the nine-star request that startDetailResumeActivity starts.
                        startDetailResumeActivity(resumeDetail);
                        setClickResume(false);
                    } else {
                        dismissProgressView();
                        setClickResume(false);
                        if (data.getRtnCode() != ApiResultCode.IsNeedLogout) {
                            // A failed detail reply shows its message unless the code means the
                            // session must log out.
                            showTipDialog(resumeDetail.getMsg());
                        }
                    }
                } else {
                    dismissProgressView();
                    showTipDialog("", data.getRtnData() == null ? data.getRtnCode() : ApiResultCode.IsDataError, data.getAction());
                    setClickResume(false);
                }
                break;
            // Reply to removeResume. On success, selection mode is left first, matching rows are
            // removed from the adapter list, and then totalsize drops by the number of returned
            // numbers. Example: 45 minus 2 removed gives 43, and the header is redrawn.
            case ApiAction.API_TALENT_ACTION_RESUMEDELETETAG:
                dismissProgressView();
                if (DeleteTagResumeOutput.class.isInstance(data.getRtnData())) {
                    DeleteTagResumeOutput deleteTagResumeOutput = (DeleteTagResumeOutput) data.getRtnData();
                    if (data.getRtnCode() == ApiResultCode.IsSuccess) {
                        // A success with no returned numbers means nothing was removed; the
                        // server's message is shown instead.
                        if (deleteTagResumeOutput != null && deleteTagResumeOutput.getDeleteNos() != null
                                && deleteTagResumeOutput.getDeleteNos().size() > 0) {
                            //刪除履歷
                            restoreResumeSelectStatus();
                            getBaseActivity().showToast(getContext(), getBaseActivity().getString(R.string.resume_delete_success));
                            title = getActivity().getString(R.string.already_choose) + "(" + 0 + ")";
                            getBaseActivity().setTitleText(title);
                            ArrayList<ResumesData> currentResumeData = new ArrayList<>();
                            ArrayList<String> checkRNo = new ArrayList<>();
                            checkRNo.addAll(deleteTagResumeOutput.getDeleteNos());
                            currentResumeData.addAll(adapter.getResumeList());
                            for (int i = 0; i < checkRNo.size(); i++) {
                                for (int j = 0; j < currentResumeData.size(); j++) {
                                    if (currentResumeData.get(j).getRNo() == Integer.valueOf(checkRNo.get(i))) {
                                        adapter.getResumeList().remove(currentResumeData.get(j));
                                    }
                                }
                            }
                            // Checked before totalsize is reduced, so it compares the folder total
                            // with the number of rows selected for removal.
                            if (totalsize == deleteResumesList.size()) {
                                //當目前頁面清單與刪除清單數量相等時，表示此資料夾已無履歷 通知使用者關閉頁面
                                getBaseActivity().showToast(getBaseActivity(), getActivity().getString(R.string.is_no_resume_in_folder));
                                gotoBack();
                            } else {
                                //更新目前頁面資訊
                                for (int i = 0; i < adapter.getResumeList().size(); i++) {
                                    adapter.getResumeList().get(i).setSelected(false);
                                }
                                adapter.notifyDataSetChanged();
                            }
                            deleteResumesList.clear();
                            totalsize = totalsize - checkRNo.size();
                            layoutCountAndTotal();
                        } else {
                            dismissProgressView();
                            showTipDialog(deleteTagResumeOutput.getMsg(), ErrorCodeNULL, data.getAction());
                        }
                    } else if (data.getRtnCode() == ApiResultCode.IsFailed) {
                        dismissProgressView();
                        showTipDialog(deleteTagResumeOutput.getMsg(), ErrorCodeNULL, data.getAction());
                    } else {
                        dismissProgressView();
                        if (data.getRtnCode() != ApiResultCode.IsNeedLogout) {
                            showTipDialog(deleteTagResumeOutput.getMsg(), data.getRtnCode(), data.getAction());
                        }
                    }
                } else {
                    dismissProgressView();
                    showTipDialog("", ApiResultCode.IsDataError, data.getAction());
                }
                break;
            // Updates the 30-day sent flag on rows of the latest fetched page whose Gid matches a
            // receiver's guid, true only when Day30Send is 1. The list is refreshed whatever the
            // return code.
            case ApiAction.API_TALENT_ACTION_GET_NOTICE_MAIL_CONETEXT:
                if (data.getRtnCode() == ApiResultCode.IsSuccess) {
                    if (NoticeMailOutput.class.isInstance(data.getRtnData())) {
                        NoticeMailOutput output = (NoticeMailOutput) data.getRtnData();
                        ArrayList<NoticeMailReceiver> dataList = output.getNoticeMails();
                        //當前頁面中是否超過30日
                        for (int i = 0; i < dataList.size(); i++) {
                            NoticeMailReceiver receiver = dataList.get(i);
                            for (int j = 0; j < resumeList.size(); j++) {
                                ResumesData resumesData = resumeList.get(j);
                                //如果發送列表guid與結果guid一致,則更新30日狀況
                                if (receiver.getReceiverData().getGuid().equals(resumesData.getGid())) {
                                    resumesData.setSended(receiver.getDay30Send() == 1);
                                }
                            }
                        }
                    }
                }
                // The notice-mail reply can arrive before any adapter exists. In that case the
                // adapter is built from resumeList; otherwise the list is redrawn.
                if (adapter == null) {
                    setupRecyclerViewAndAdapter();
                } else {
                    adapter.notifyDataSetChanged();
                }
                layoutCountAndTotal();
                break;
            case ApiAction.API_TALENT_ACTION_GETNINESTARRESULT:
                // The nine-star result is stored only on success, but the entry log and the
                // navigation to the detail page happen whatever the reply.
                dismissProgressView();
                if (NineStarResultOutput.class.isInstance(data.getRtnData())) {
                    NineStarResultOutput output = (NineStarResultOutput) data.getRtnData();
                    if (data.getRtnCode() == ApiResultCode.IsSuccess) {
                        DataManager.getInstance(getContext()).setData(DataManagerKey.RESUME_NINE_STAR_RESULT, output);
                    }
                }
                ApiHelper apiHelper = new ApiHelper();
                apiHelper.sendResumeEnterLog(getContext(), searchDetailPost.getTNo(), searchDetailPost.getENo(),
                        searchDetailPost.getEName(), ApiHelper.ResumeEnterFrom.LIST_TRACK);
                //紀錄履歷來源為清單點下去
                NavController navController = Navigation.findNavController(requireView());
                NavDestination currentDestination = navController.getCurrentDestination();
                int sourceFragmentId = currentDestination != null ? currentDestination.getId() : 0;
                mainViewModel.setSourceFragmentId(sourceFragmentId);
                gotoNextPage(R.id.detailResumeFragment);
                break;
        }
    }

    @Override
    public void onResume() {
        // The event name is assigned before super.onResume() so it is already set when the base
        // class's resume handling runs.
        mFireBaseEvent = getActivity().getString(R.string.event_folder_resume);
        super.onResume();
        // Each resume records 1 under FORWARD_SOURCE, so forward screens opened from here read
        // this screen as their source.
        DataManager.getInstance(getContext()).setData(DataManagerKey.FORWARD_SOURCE, 1);
        // The back icon closes the filter drawer when it is open and otherwise leaves the screen.
        getBaseActivity().setActionBarIcon(R.drawable.icon_back, view -> {
            if (drawerLayout.isDrawerOpen(Gravity.RIGHT)) {
                drawerLayout.closeDrawers();
            } else {
                gotoBack();
            }
        });
        setMenuAction();
        // When coming back with a list already loaded, the edit-mode layout is re-applied and the
        // row tags are refreshed through the base class, so changes made on other screens show up.
        if (adapter != null) {
            // 狀態更新編輯模式
            checkEditModeLayout();
            //履歷清單填充
            updateResumeDataTag(adapter.getResumeList());
            //通知Adapter做調整
            adapter.notifyDataSetChanged();
        }
        // Reads the folder name from tagInfo on every resume.
        tvFolderName.setText(tagInfo.getTagName());
        layoutCountAndTotal();
    }

    /**
     * Sets both reload flags before the request: page 1 is requested, and the adapter's old rows
     * are cleared when the reply is merged.
     */
    private void reloadTagResumesTask() {
        listNeedReload = true;
        reloadResumesData = true;
        requestTagResumesTask();
    }

    /**
     * 設定SwipeRefreshLayout刷新狀態
     */
    private void setSwipeRefreshLayout(boolean bool) {
        //刷新動畫
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(bool);
        }
    }

    /**
     * 填充加入adapter的列表資料
     **/
    private void setupRecyclerViewAndAdapter() {
        if (adapter == null) {
            adapter = new ResumeListAdapter(getBaseActivity(), resumeList, this, getBaseActivity().getString(R.string.add_date_colon));
            adapter.setItemOptionClickListener(onOptionClickListener);
            recyclerView.setAdapter(adapter);
        } else {
            if (reloadResumesData) {
                reloadResumesData = false;
                adapter.clearResumeList();
            }
            if ((adapter.getResumeList().size() % pageSize) > 0) {
                int size = (adapter.getResumeList().size() % pageSize);
                int multi = (adapter.getResumeList().size() / pageSize);
                List<ResumesData> removeList = adapter.getResumeList().subList((multi * pageSize), ((multi * pageSize) + size));
                removeList.clear();
            }
            adapter.addResumesDataList(resumeList);
            adapter.notifyDataSetChanged();
        }
        visibilityRecyclerView(View.VISIBLE);
        adapter.setNextFlag(true);
        adapter.notifyDataSetChanged();
        pageChangeBoolean = true;
        // The load-more footer stays on only while fewer rows are loaded than the folder total.
        // Example: 40 of 45 keeps it on, and 45 of 45 turns it off.
        if (adapter.getResumeList().size() >= totalsize) {
            adapter.setNextFlag(false);
        } else {
            adapter.setNextFlag(true);
        }
        //狀態更新編輯模式
        checkEditModeLayout();
    }

    /**
     * 設定recyclerView顯示狀態
     */
    private void visibilityRecyclerView(int visiable) {
        view.findViewById(R.id.folderResumeActivity_recyclerView).setVisibility(visiable);
    }

    public void setClickResume(boolean bool) {
        isClickResume = bool;
    }

    @Override
    public void onDestroy() {
        // Clears the tracking hand-off stored in DataManager under "CollectPost" so it does not
        // outlive this screen.
        DataManager.getInstance(getContext()).setData("CollectPost", null);
        super.onDestroy();
    }

    /**
     * Load-more callback from the adapter. It requests the next page only when the previous page
     * has been merged, and clears the gate so repeated callbacks while loading do nothing.
     */
    @Override
    public void onUpdateNextPage() {
        if (pageChangeBoolean) {
            pageChangeBoolean = false;
            //更新分頁資訊
            requestTagResumesTask();
        }
    }

    /**
     * Leaves selection mode and clears all check marks. It is used after forward, invite, track,
     * download and removal finish, and does nothing when not in an edit mode or before the adapter
     * exists.
     */
    private void restoreResumeSelectStatus() {
        if (adapter != null && editmode != 0) {
            editmode = 0;
            adapter.cleanCheck();
            checkEditModeLayout();
        }
    }

    /**
     * Retry from the error view. It shows progress, hides the empty and error views and the list,
     * then reloads from page 1.
     */
    @Override
    public void onRetryClickListener() {
        showProgressView(true); //Progress圖示
        hideEmptyView(); //隱藏空view
        hideErrorView(); //隱藏錯誤view
        visibilityRecyclerView(View.GONE);
        reloadTagResumesTask();
    }
}
