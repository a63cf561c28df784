/*
 * Shows the resumes of people linked to one job as a paged list grouped by date. The job comes
 * from the `VisitEmpInfo` stored under "EmpInfo" in `DataManager`. Each request passes this
 * fragment as the `ConnectListener`, so every response lands in `onResult`, which branches on the
 * action tag. The list response feeds `getResumeListSuccess`, which creates or extends the
 * adapter. `getVisitResumeInfo` reuses `resumePost` and works out the next page from how many rows
 * the adapter already holds. `editmode` switches between normal browsing (0), multi-select (5) and
 * the open filter drawer (4), and the options menu and the next-step button follow it. Selected
 * rows can be forwarded, mailed, collected, marked read, downloaded or deleted, and these hand
 * data to other screens through `DataManager` keys and the shared `ResumeStepViewModel`. Tapping a
 * row chains a detail request and a score request before it navigates to the detail screen.
 */
package tw.com.ralderio.onehr1.view.visit;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.lorderel.api.data.TalentData.DateGroup;
import com.lorderel.api.data.TalentData.NoticeMailReceiver;
import com.lorderel.api.data.TalentData.ResumesData;
import com.lorderel.api.data.TalentData.VisitEmpInfo;
import com.lorderel.api.data.TalentData.VisitResultOutput;
import com.lorderel.api.data.TalentPost.BaseOutput;
import com.lorderel.api.data.TalentPost.CollectPost;
import com.lorderel.api.data.TalentPost.DeleteVisitResumePost;
import com.lorderel.api.data.TalentPost.NineStarResultOutput;
import com.lorderel.api.data.TalentPost.NoticeMailOutput;
import com.lorderel.api.data.TalentPost.ReadedVisitPost;
import com.lorderel.api.data.TalentPost.ResumeDetail;
import com.lorderel.api.data.TalentPost.SearchDetailPost;
import com.lorderel.api.data.TalentPost.VisitListPost;
import com.lorderel.function.connect.ConnectListener;
import com.lorderel.function.connect.ResultHttpData;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;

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
import tw.com.ralderio.onehr1.utils.ResumeListUtils;
import tw.com.ralderio.onehr1.utils.SDKPermissionsCheck;
import tw.com.ralderio.onehr1.utils.ServiceUtils;
import tw.com.ralderio.onehr1.utils.SharedPreferencesManager;
import tw.com.ralderio.onehr1.utils.Utils;
import tw.com.ralderio.onehr1.view.filter.FilterSwitchView;
import tw.com.ralderio.onehr1.view.filter.ListFilterFragmentForVisit;
import tw.com.ralderio.onehr1.view.resume.OnOptionClickListener;
import tw.com.ralderio.onehr1.view.resume.ResumeListBaseFragment;
import tw.com.ralderio.onehr1.viewmodel.ResumeStepViewModel;

/**
 * Implements `ConnectListener` so that every `ApiManager` call given `this` reports back to
 * `onResult`. Implements `OnItemClickListener` so the list adapter can report row taps through
 * `onClickHandle` and ask for more rows through `onUpdateNextPage`.
 */
@TrackPage(name ="screen_viewed_resumes_list")
public class VisitResumeTwoFragment extends ResumeListBaseFragment implements ConnectListener,
        SwipeRefreshLayout.OnRefreshListener, OnRetryClickListener, OnItemClickListener {

    private View view;
    private Button btnNextStep;
    private TextView tvJobName, tvResumeSize;
    private SwipeRefreshLayout swipeRefreshLayout;
    private RecyclerView recyclerView;

    /**
     * The row the user last opened. When the detail response arrives it is marked read here, so it
     * must be set before `checkNetState(2)` sends that request.
     */
    private ResumesData result;
    /**
     * Built in `onClickHandle`. It is reused by the detail request, the score request and the
     * resume-enter log sent once the score response arrives.
     */
    private SearchDetailPost searchDetailPost;
    /**
     * Job context read from `DataManager`. Its role and job number go into every list request and
     * the delete request, and its new-item count is lowered when rows become read.
     */
    private VisitEmpInfo empInfo;
    /**
     * One post object is reused across page loads. Setting it to null makes `getVisitResumeInfo`
     * build a fresh page-1 post.
     */
    private VisitListPost resumePost;
    /**
     * Created on the first successful list response. Because it is a field, it outlives view
     * recreation and is reattached in `onViewCreated`.
     */
    private GroupResumeListAdapter adapter;

    /**
     * `pageChangeBoolean` gates `onUpdateNextPage`. It becomes true after each successful list
     * response and false as soon as a next page is requested, so only one next-page request is in
     * flight at a time.
     */
    private boolean isDetailRead, pageChangeBoolean = false;
    /**
     * `totalsize` is the server's total row count. It is shown in the header and compared with the
     * adapter's count to decide whether more pages exist. `pageSize` drives the page arithmetic in
     * `getVisitResumeInfo`.
     */
    private int totalsize = 0, page = 0, pageSize = 20;
    /**
     * These hold only the rows and date groups of the latest response. The adapter accumulates the
     * full list through `addResumesDataList`.
     */
    private ArrayList<ResumesData> resumeList = new ArrayList<>();
    private ArrayList<DateGroup> dateGroups = new ArrayList<>();

    // 編輯模式
    private int editmode = 0;

    /**
     * Static so that `showSnackBar` and `hideSnackBar` can be called without an instance. It is
     * rebuilt in each `onViewCreated` and nulled in `onDestroyView`.
     */
    public static Snackbar onlyKeepForSevenDaysSnackBar;
    /**
     * Turns false on the first list touch, row option, row tap or menu action. Once false, a
     * recreated view hides the tip instead of showing it.
     */
    private boolean showVisitTip = true;

    private FragmentManager fManager;
    private DrawerLayout drawerLayout;
    private ListFilterFragmentForVisit listFilterFragment;
    private ItemOptionSheet itemOptionSheet;
    private ResumeStepViewModel resumeStepViewModel;
    /**
     * Created once in `onCreate` and registered again for each view lifecycle in `onViewCreated`.
     */
    private MenuProvider menuProvider;

    /**
     * Inflates the layout, wires the list, filter drawer and refresh widget, and returns this
     * fragment's own view. The view returned by the super call is discarded.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        view = inflater.inflate(R.layout.activity_visit_resume_two, container, false);

        tvJobName = view.findViewById(R.id.tv_jobname);
        tvResumeSize = view.findViewById(R.id.tv_resumesize);

        btnNextStep = view.findViewById(R.id.btn_nextstep);
        btnNextStep.setOnClickListener(nextStepOnclickListener);

        //region 清單模式listener
        recyclerView = view.findViewById(R.id.visitRV);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Returning false leaves scrolling and clicks to the RecyclerView. The first down or move
        // event hides the tip for the rest of this fragment's life.
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN || motionEvent.getAction() == MotionEvent.ACTION_MOVE){
                    showVisitTip = false;
                    hideSnackBar();
                }
                return false;
            }
        });
        //endregion

        fManager = getChildFragmentManager();
        drawerLayout = view.findViewById(R.id.drawer_layout);
        // The layout must embed a `ListFilterFragmentForVisit` under this id. Otherwise the cast
        // fails, or `findFragmentById` returns null and the next line throws.
        listFilterFragment = (ListFilterFragmentForVisit) fManager.findFragmentById(R.id.activity_filter_fragment);
        listFilterFragment.setDrawerLayout(drawerLayout);
        listFilterFragment.setShowAllView(FilterSwitchView.FILTER_VISIT.getValue());
        // Locked closed so the drawer can't be swiped open. Only the filter menu item unlocks it.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, Gravity.END);
        drawerLayout.setDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(@NonNull View drawerView) {
                // Rebuilds the options menu. `onCreateMenu` leaves it empty while the drawer is
                // open.
                requireActivity().invalidateOptionsMenu();
            }

            @Override
            public void onDrawerClosed(@NonNull View drawerView) {
                // Closing the drawer leaves filter mode and locks the drawer again.
                editmode = 0;
                drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, Gravity.END);
                checkMenuStatus();
                // The filter panel leaves its pending choice under `RESUME_FILTER_SAVE`. A
                // `ResumeFilterData` there becomes the active `RESUME_FILTER`, and any other value
                // clears the active filter. The saved key is then removed, so a later close
                // without a new choice does not reload the list.
                if (DataManager.getInstance(getContext()).getData(DataManagerKey.RESUME_FILTER_SAVE) != null) {
                    if (ResumeFilterData.class.isInstance(DataManager.getInstance(getContext()).getData(DataManagerKey.RESUME_FILTER_SAVE))) {
                        ResumeFilterData filterData = (ResumeFilterData) DataManager.getInstance(getContext()).getData(DataManagerKey.RESUME_FILTER_SAVE);
                        DataManager.getInstance(getContext()).setData(DataManagerKey.RESUME_FILTER, filterData);
                    } else {
                        DataManager.getInstance(getContext()).removeData(DataManagerKey.RESUME_FILTER);
                    }
                    DataManager.getInstance(getContext()).removeData(DataManagerKey.RESUME_FILTER_SAVE);
                    showProgressView(true);
                    // Restarts paging. Setting page 1 and clearing the adapter makes
                    // `getResumeListSuccess` replace the rows, and nulling `resumePost` makes
                    // `getVisitResumeInfo` build a page-1 post with the new filter.
                    page = 1;
                    if (adapter != null && adapter.getResumeList() != null) {
                        adapter.clearResumeList();
                        adapter.setNextFlag(false);
                    }
                    resumePost = null;
                    ApiManager.getInstance().getVisitList(ApiAction.API_TALENT_ACTION_GET_VISIT_LIST, getVisitResumeInfo(), SharedPreferencesManager.getGuid(getContext()), VisitResumeTwoFragment.this);
                }
            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });

        swipeRefreshLayout = view.findViewById(R.id.visitResumeActivity_swipeRefreshLayout);
        swipeRefreshLayout.setColorSchemeResources(R.color.primary);
        // The pull gesture is disabled, so `onRefresh` runs only when something calls it directly.
        swipeRefreshLayout.setEnabled(false);
        swipeRefreshLayout.setOnRefreshListener(this::onRefresh);

        return view;
    }

    @Override
    public boolean onFragmentBackPressed() {
        return super.onFragmentBackPressed();
    }

    /**
     * 載入下一頁
     */
    private void requestTagResumesTask() {
        // The page number comes from `getVisitResumeInfo`, which derives it from the rows the
        // adapter already holds.
        ApiManager.getInstance().getVisitList(ApiAction.API_TALENT_ACTION_GET_VISIT_LIST, getVisitResumeInfo(), SharedPreferencesManager.getGuid(getContext()), this);
    }

    /**
     * Handles the button shown only in multi-select mode. It opens a sheet of the actions allowed
     * for the current selection.
     */
    private View.OnClickListener nextStepOnclickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // With nothing selected, it shows a toast and opens no sheet.
            if (adapter.getSelectedSize() == 0) {
                getBaseActivity().showToast(getBaseActivity(), getActivity().getString(R.string.must_choose_one));
            } else {
                // Codes match the cases of `menuItemFunction`: 1 forward, 2 mail, 3 collect, 5
                // mark read, 6 download, 7 delete. Codes 5 and 7 are added without a permission
                // check. For example, if permission 1 fails and permission 2 passes, the list is
                // [2, 3, 5, 6, 7].
                ArrayList<Integer> menuList = new ArrayList<>();
                if (checkVIPandCanRecruitPerm(1)) {
                    menuList.add(1);
                }

                if (checkVIPandCanRecruitPerm(2)) {
                    menuList.add(2);
                    menuList.add(3);
                }

                menuList.add(5);
                if (checkVIPandCanRecruitPerm(2)) {
                    menuList.add(6);
                }

                menuList.add(7);
                // Each code tapped in the sheet goes to `menuItemFunction`, which also dismisses
                // the sheet.
                itemOptionSheet = new ItemOptionSheet(getContext(), menuList, new OnItemClickListener() {
                    @Override
                    public void onClickHandle(int type) {
                        menuItemFunction(type);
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
     * Handles the per-row option menu. The role codes match the multi-select codes but act on just
     * the tapped row, wrapped in a one-item list. Codes other than 1, 2, 3 and 5 do nothing.
     */
    private OnOptionClickListener onOptionClickListener = new OnOptionClickListener() {
        @Override
        public void onClickOption(int position, int role) {
            try {
                showVisitTip = false;
                hideSnackBar();
            } catch (Exception e){
                e.getStackTrace();
            }

            ArrayList<ResumesData> selectList = new ArrayList<>();
            // `position` indexes the adapter's full accumulated list, not the latest page in
            // `resumeList`.
            ResumesData selectData = adapter.getResumeList().get(position);
            selectList.add(selectData);
            switch (role) {
                // The forward screen reads its rows from `FORWARD_RESUMEDATA`, so the list is
                // stored before navigating. Numeric ids are passed as strings, and `jobNo` comes
                // from the base class.
                case 1: //forward
                    ArrayList<ForwardResumeData> resumeTempList = new ArrayList<>();
                    resumeTempList.add(new ForwardResumeData(String.valueOf(selectData.getRNo()),
                            String.valueOf(selectData.getTNo()), String.valueOf(selectData.getRole()),
                            selectData.getGid(), String.valueOf(jobNo), selectData.getName()));

                    DataManager.getInstance(getContext()).setData(DataManagerKey.FORWARD_RESUMEDATA, resumeTempList);
                    gotoNextPage(R.id.newForwardFragment);
                    break;
                case 2: //send
                    // `false` tells the mail-status check that this came from a single row option
                    // and not from the multi-select sheet.
                    ArrayList<NoticeSendPost> sendPosts = getMailData(selectList);
                    checkSendMailStatus(sendPosts, false);
                    break;
                case 3:
                    CollectPost collectPost = createCollectPost(selectList);
                    // The collect screen reads the post under "CollectPost" and the role from the
                    // shared view model, so both are set before navigating.
                    DataManager.getInstance(getContext()).setData("CollectPost", collectPost);
                    resumeStepViewModel.setRole(eRole);
                    gotoNextPage(R.id.folderAddResumeFragment);
                    break;
                case 5://missing
                    // The missing-report screen receives just the tapped row's `TNo`.
                    DataManager.getInstance(getContext()).setData(DataManagerKey.BLOCKED_MISS_DATA, selectList.get(0).getTNo());
                    gotoNextPage(R.id.newMissingFragment);
                    break;
            }
        }
    };

    /**
     * Codes 0 and 1 do nothing. Any other code first checks connectivity and shows a toast when
     * offline. Only code 2 sends a request: the detail request for `searchDetailPost`, whose
     * response is handled in `onResult`.
     */
    private void checkNetState(int apiType) {
        switch (apiType) {
            case 0:
            case 1:
                break;
            default:
                if (ServiceUtils.isConnect(getBaseActivity())) {
                    if (apiType == 2) {
                        ApiManager.getInstance().getSearchDetailInfo(ApiAction.API_TALENT_ACTION_SEARCH_DETAIL_INFO, searchDetailPost, Utils.isLogin(getContext()), SharedPreferencesManager.getGuid(getContext()),
                                VisitResumeTwoFragment.this);
                    }
                } else {
                    getBaseActivity().showToast(getBaseActivity(), R.string.toast_no_network_connection_so_loading_failed);
                }
                break;
        }
    }

    // 檢查履歷寄信狀態
    private void checkSendMailStatus(ArrayList<NoticeSendPost> list, boolean isFromList) {
        // The base class checks the mail status. On success the selection is cleared and the
        // fragment leaves multi-select mode.
        apiCheckSendMailStatus(list, isFromList, this, new SendMailStatusReceiver() {
            @Override
            public void mailStatusCheckSuccess() {
                restoreResumeSelectStatus();
            }
        });
    }

    // region 解析結果
    // 取得名單 的Response
    private void getResumeListSuccess() {
        // The first response creates the adapter, with this fragment as the click listener and a
        // date-label string for the group headers. Later responses append their page to it.
        if (adapter == null) {
            adapter = new GroupResumeListAdapter(getBaseActivity(), resumeList, dateGroups, this, getBaseActivity().getString(R.string.visit_date_colon),true);
            adapter.setItemOptionClickListener(onOptionClickListener);
            recyclerView.setAdapter(adapter);
        } else {
            // Page 1 means a fresh load after a filter change or a retry, so the old rows are
            // dropped before appending.
            if (page == 1) {
                adapter.clearResumeList();
            }
            adapter.addResumesDataList(resumeList);
            adapter.updateGroupDates(dateGroups);
            // Regroups the appended rows under their date headers before redrawing.
            adapter.refreshResumeGroupData();
            adapter.notifyDataSetChanged();
        }
        visibilityRecyclerView(View.VISIBLE);
        if (adapter != null) {
            // More pages exist while the adapter holds fewer rows than the server total. For
            // example, with a total of 45, 40 loaded rows keep the flag true and 45 rows turn it
            // false.
            if (adapter.getRealItemCount() >= totalsize) {
                adapter.setNextFlag(false);
            } else {
                adapter.setNextFlag(true);
            }
        }

        if (getActivity() != null) {
            setTitleText();
        }
    }

    /**
     * 初始化snackBar
     */
    private void initSnackBarAndClickEvent(){
        // Indefinite length, so the tip stays until `hideSnackBar` dismisses it. It is anchored to
        // the drawer layout and rebuilt on each view creation.
        onlyKeepForSevenDaysSnackBar = getBaseActivity().getSnackbar(getContext(), view.findViewById(R.id.drawer_layout),
                R.string.only_keep_for_seven_days, Snackbar.LENGTH_INDEFINITE, false);
        onlyKeepForSevenDaysSnackBar.getView().setBackgroundColor(getContext().getResources().getColor(R.color.primary));
    }
    /**
     * 顯示snackBar
     */
    public static void showSnackBar(){
        // Does nothing before `initSnackBarAndClickEvent` runs or after `onDestroyView` clears the
        // field.
        if (onlyKeepForSevenDaysSnackBar != null) {
            onlyKeepForSevenDaysSnackBar.show();
        }
    }
    /**
     * 隱藏snackBar
     */
    public static void hideSnackBar(){
        // Only dismisses a tip that is currently shown.
        if (onlyKeepForSevenDaysSnackBar != null && onlyKeepForSevenDaysSnackBar.isShown()){
            onlyKeepForSevenDaysSnackBar.dismiss();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        hideSnackBar();
        onlyKeepForSevenDaysSnackBar = null;
    }

    /**
     * Applies the layout for the current `editmode`. Mode 0 restores the job header and action bar
     * title and hides the next-step button. Mode 5 shows the button and puts the selected count in
     * the title. Other modes, such as 4, only rebuild the menu and redraw the rows.
     */
    private void checkEditModeLayout() {
        requireActivity().invalidateOptionsMenu();
        switch (editmode) {
            case 0:
                setTitleText();
                getBaseActivity().setTitleText(getContext().getString(R.string.action_bar_visit));
                btnNextStep.setVisibility(View.GONE);
                if (adapter != null) {
                    adapter.setEditMode(false);
                }
                break;
            case 5:
                btnNextStep.setVisibility(View.VISIBLE);
                if (adapter != null) {
                    adapter.setEditMode(true);
                }
                showVisitTip = false;
                checkallSelectStatus();
                break;
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }

    }

    private void checkMenuStatus() {
        requireActivity().invalidateOptionsMenu();
    }

    // endregion

    /**
     * Menu的Item切換
     */
    private void menuItemFunction(int itemSelected){
        if(itemOptionSheet != null){
            itemOptionSheet.dismiss();
        }

        ArrayList<ForwardResumeData> resumeTempList = null;
        ArrayList<NoticeSendPost> sendPosts = null;
        CollectPost collectPost = null;

        switch (itemSelected) {
            case 6:
                // Downloads allow at most 10 rows; more shows a dialog. With no selection, or
                // without write permission, nothing happens here.
                if (adapter.getSelectedSize() > 10) {
                    getBaseActivity().showDialog(getActivity().getString(R.string.dialog_title_tip), getActivity().getString(R.string.most_10_for_resume_download), getActivity().getString(R.string.button_confirm), null);
                } else {
                    if (adapter.getSelectedSize() > 0) {
                        if (SDKPermissionsCheck.Companion.checkWritePermissions(getActivity())){
                            // Builds four comma lists in selection order, with a comma before
                            // every value except the first. For example, two rows with `RNo` 11
                            // and 12 give "11,12". `row` carries each `Gid` and `userNo` carries
                            // each role.
                            String rno = "", tno = "", userNo = "", row = "";
                            for (int i = 0; i < adapter.getSelectedSize(); i++) {
                                ResumesData data = adapter.getSelectedList().get(i);
                                if (!rno.isEmpty()) {
                                    rno += ",";
                                }

                                if (!tno.isEmpty()) {
                                    tno += ",";
                                }

                                if (!row.isEmpty()) {
                                    row += ",";
                                }

                                if (!userNo.isEmpty()) {
                                    userNo += ",";
                                }

                                rno += data.getRNo();
                                tno += data.getTNo();
                                row += data.getGid();
                                userNo += data.getRole();
                            }

                            String sUrl = "https://recruit.example/includes/ajax/ResumeDownload.ashx?sNo=" + rno + "&tNo=" + tno + "&Row=" + row + "&tRole=" + userNo + "&tKind=1&DL=1";
                            Utils.downResume(this, getContext(), sUrl);
                            // The selection is cleared as soon as the download has been handed to
                            // `Utils.downResume`.
                            restoreResumeSelectStatus();
                        }
                    }
                }
                break;
            case 5: // 已讀
                // These lists are filled only when the user confirms the dialog. The loop there
                // scans the whole list for selected rows instead of using `getSelectedList`.
                ArrayList<Integer> readedResumes = new ArrayList<>();
                ArrayList<String> readedResumesGuid = new ArrayList<>();

                getBaseActivity().showDialog(getActivity().getString(R.string.dialog_tip), getActivity().getString(R.string.chick_readed_resume), getActivity().getString(R.string.confirm), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        for (int i = 0; i < adapter.getResumeList().size(); i++) {
                            ResumesData data = adapter.getResumeList().get(i);
                            if (data.isSelected()) {
                                readedResumes.add(data.getTNo());
                                readedResumesGuid.add(data.getGid());
                            }
                        }

                        ReadedVisitPost post = new ReadedVisitPost(readedResumes, readedResumesGuid);
                        showProgressView(true);
                        // The reply is handled in the `API_TALENT_ACTION_VISITRESUMEREADED` branch
                        // of `onResult`, which tags the rows and lowers the new count.
                        ApiManager.getInstance().readedVisitResume(ApiAction.API_TALENT_ACTION_VISITRESUMEREADED, post, SharedPreferencesManager.getGuid(getContext()), VisitResumeTwoFragment.this);
                    }
                }, getActivity().getString(R.string.cancel), null);

                break;
            case 1: // 轉推
                resumeTempList = new ArrayList<>();
                // Forwards every selected row. The listener set below lets the forward screen
                // clear this selection once its request succeeds.
                for (int i = 0; i < adapter.getSelectedList().size(); i++) {
                    ResumesData data = adapter.getSelectedList().get(i);
                    if (data.isSelected()) {
                        resumeTempList.add(new ForwardResumeData(String.valueOf(data.getRNo()),
                                String.valueOf(data.getTNo()), String.valueOf(data.getRole()),
                                data.getGid(), String.valueOf(jobNo), data.getName()));
                    }
                }
                DataManager.getInstance(getContext()).setData(DataManagerKey.FORWARD_RESUMEDATA, resumeTempList);
                resumeStepViewModel.setSendApiListener(new MultiResumeActionListener() {
                    @Override
                    public void onApiSuccessCallback() {
                        restoreResumeSelectStatus();
                    }
                });
                gotoNextPage(R.id.newForwardFragment);
                break;
            case 2: // 寄信
                sendPosts = getMailData(adapter.getSelectedList());
                checkSendMailStatus(sendPosts, true);
                break;
            // Collect uses the same "CollectPost" hand-off as the single-row option, plus a
            // listener that clears the selection after the folder screen's request succeeds.
            case 3: // 收藏
                collectPost = createCollectPost(adapter.getSelectedList());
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
            // Runs only after the user confirms. An analytics event is sent for roles 1, 2, 4 and
            // 16, and no event for any other role.
            case 7:
                getBaseActivity().showDialog(getActivity().getString(R.string.dialog_tip), getActivity().getString(R.string.chick_delete_resume), getActivity().getString(R.string.confirm), (dialog, which) -> {
                    switch (eRole) {
                        case 1: sendEvent(getActivity().getString(R.string.event_visit_delete_full_time), "click"); break;
                        case 2: sendEvent(getActivity().getString(R.string.event_visit_delete_part_time), "click"); break;
                        case 4: sendEvent(getActivity().getString(R.string.event_visit_delete_study_time), "click"); break;
                        case 16: sendEvent(getActivity().getString(R.string.event_visit_delete_center_high), "click"); break;
                    }
                    // The selected `TNo` values are joined by `getCodeList` and sent with the job
                    // number from `empInfo`.
                    ArrayList<Integer> selectedList = new ArrayList<>();
                    for (int i = 0; i < adapter.getSelectedSize(); i++) {
                        selectedList.add(adapter.getSelectedList().get(i).getTNo());
                    }
                    DeleteVisitResumePost data = new DeleteVisitResumePost();
                    data.setTNos(getCodeList(selectedList));
                    data.setEmpNo(empInfo.getJobNo());

                    showProgressView(true);
                    ApiManager.getInstance().deleteVisitResume(ApiAction.API_TALENT_ACTION_DELETE_ACTION_RESUME, data, SharedPreferencesManager.getGuid(getContext()), VisitResumeTwoFragment.this);
                }, getActivity().getString(R.string.cancel), null);
                break;
        }
    }

    // 還原名單狀態
    private void restoreResumeSelectStatus() {
        // Does nothing outside edit mode, so success callbacks that arrive after the user has
        // already left multi-select change nothing.
        if (adapter != null && editmode != 0) {
            editmode = 0;
            adapter.cleanCheck();
            checkEditModeLayout();
        }
    }

    /**
     * Rebuilds the menu so `applyMenuVisibility` can switch between select-all and deselect-all,
     * and shows the selected count in the title, e.g. the chosen-label followed by "(3)".
     */
    private void checkallSelectStatus() {
        requireActivity().invalidateOptionsMenu();
        getBaseActivity().setTitleText(getActivity().getString(R.string.already_choose) + "(" + adapter.getSelectedSize() + ")");
    }

    // 取得查詢條件
    private VisitListPost getVisitResumeInfo() {
        if (resumePost == null) {
            resumePost = new VisitListPost(1, pageSize, empInfo.getRole(), empInfo.getJobNo(), 0);
        } else {
            if (adapter != null) {
                if (adapter.getRealItemCount() != totalsize) {
                    resumePost.setPage(adapter.getResumeList().size() / pageSize + 1);
                } else {
                    if (adapter.getResumeList().size() % pageSize != 0) {
                        resumePost.setPage(adapter.getResumeList().size() / pageSize + 2);
                    } else {
                        resumePost.setPage(adapter.getResumeList().size() / pageSize + 1);
                    }
                }
                page = resumePost.getPage();
            }
        }

        addFilterCondition(resumePost);

        return resumePost;
    }

    /**
     * Copies the active filter's view, talent, start-date and end-date fields onto the post. When
     * `RESUME_FILTER` is absent or of another type, the post is left as it is.
     */
    private void addFilterCondition(VisitListPost resumePost) {
        if (DataManager.getInstance(getContext()).getData(DataManagerKey.RESUME_FILTER) != null) {
            if (ResumeFilterData.class.isInstance(DataManager.getInstance(getContext()).getData(DataManagerKey.RESUME_FILTER))) {
                ResumeFilterData filterData = (ResumeFilterData) DataManager.getInstance(getContext()).getData(DataManagerKey.RESUME_FILTER);
                resumePost.setFilterCondition(filterData.getmView(), filterData.getmSearchTalent(), filterData.getmDateS(), filterData.getmDateE());
            }
        }
    }

    /**
     * Joins the numbers with commas, e.g. [3, 7, 9] gives "3,7,9". An empty list gives an empty
     * string.
     */
    private String getCodeList(ArrayList<Integer> dataList) {
        StringBuilder stringBuilder = new StringBuilder();
        for (int data : dataList) {
            if (stringBuilder.length() > 0) {
                stringBuilder.append(",");
            }
            stringBuilder.append(data);
        }
        return stringBuilder.toString();
    }

    @Override
    public void onRefresh() {
        showProgressView(true);
        ApiManager.getInstance().getVisitList(ApiAction.API_TALENT_ACTION_GET_VISIT_LIST, getVisitResumeInfo(), SharedPreferencesManager.getGuid(getContext()), VisitResumeTwoFragment.this);
    }

    @Override
    public void onResult(ResultHttpData resultHttpData) {
        super.onResult(resultHttpData);
        final int action = resultHttpData.getTag();
        switch (action) {
            // Any earlier empty view is hidden before the new result decides what to show.
            case ApiAction.API_TALENT_ACTION_GET_VISIT_LIST:
                hideEmptyView();
                if (VisitResultOutput.class.isInstance(resultHttpData.getRtnData())) {
                    VisitResultOutput output = (VisitResultOutput) resultHttpData.getRtnData();
                    if (resultHttpData.getRtnCode() == ApiResultCode.IsSuccess) {
                        // These fields now hold only this page. `getResumeListSuccess` appends
                        // them to the adapter.
                        resumeList = output.getResumes();
                        dateGroups = output.getDateGroups();
                        totalsize = output.getTotalCount();
                        // When there is no adapter and no empty view and the total is zero, it
                        // clears the menu and shows the empty-list view. `getResumeListSuccess`
                        // still runs afterwards and creates the adapter.
                        if (adapter != null || checkEmptyViewisShow()) {
                            adapter.notifyDataSetChanged();
                        } else {
                            if (totalsize == 0) {
                                getBaseActivity().cleanMenu();
                                showEmptyView(view, getActivity().getString(R.string.visit_resmoe_empty), ApiResultCode.IsDataEmpty);
                                setTitleText();
                            }
                        }
                        // Allows the next `onUpdateNextPage` call to request another page.
                        pageChangeBoolean = true;
                        getResumeListSuccess();
                    } else if (resultHttpData.getRtnCode() == ApiResultCode.IsFailed) {
                        totalsize = 0;
                        setTitleText();
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                        showEmptyView(view, getBaseActivity().getString(R.string.visit_resmoe_empty));
                    } else {
                        // Any other code shows the error view, whose retry button calls
                        // `onRetryClickListener`.
                        showErrorView(view, "", resultHttpData.getRtnCode(), resultHttpData.getAction(), VisitResumeTwoFragment.this);
                    }
                    checkMenuStatus();
                }
                break;
            // On success it marks `result` read by inserting the read tag (a tag whose name is 1)
            // at the front if it is missing. It lowers the job's new count by one when that count
            // is above zero and republishes `empInfo` under "changevisitempinfo". It stores the
            // detail and its post for the detail screen and chains the score request. Navigation
            // waits for that second response.
            case ApiAction.API_TALENT_ACTION_SEARCH_DETAIL_INFO:
                if (ResumeDetail.class.isInstance(resultHttpData.getRtnData())) {
                    ResumeDetail output = (ResumeDetail) resultHttpData.getRtnData();
                    if (resultHttpData.getRtnCode() == ApiResultCode.IsSuccess) {
                        if (adapter != null) {
                            boolean isAddedReaded = false;
                            for (ResumesData.TagData data : result.getrTaglist()) {
                                if (data.getName() == 1) {
                                    isAddedReaded = true;
                                    break;
                                }
                            }

                            if (!isAddedReaded) {
                                result.getrTaglist().add(0, ResumeListUtils.Companion.addResumeReadStatus(getBaseActivity()));
                            }

                            if (empInfo.getNewCnt() > 0) {
                                empInfo.setNewCnt(empInfo.getNewCnt() - 1);
                                DataManager.getInstance(getContext()).setData("changevisitempinfo", empInfo);
                            }

                            if (adapter != null) {
                                adapter.refreshResumeGroupData();
                                adapter.notifyDataSetChanged();
                            }
                        }
                        DataManager.getInstance(getContext()).setData("SearchDetail", output);
                        DataManager.getInstance(getContext()).setData("SearchDetailPost", searchDetailPost);

                        showProgressView(true);
                        ApiManager.getInstance().getResumeNineStarResult(ApiAction.API_TALENT_ACTION_GETNINESTARRESULT, searchDetailPost.getTNo(), SharedPreferencesManager.getGuid(getContext()), VisitResumeTwoFragment.this);

                    } else if (resultHttpData.getRtnCode() == ApiResultCode.IsFailed) {
                        showTipDialog(output.getMsg());
                    } else if(resultHttpData.getRtnCode() == ApiResultCode.IsNeedLogout){
                        // The logout case returns early, so the progress view is not dismissed
                        // here.
                        return;
                    }
                    else {
                        showTipDialog(output.getMsg(), resultHttpData.getRtnCode(), resultHttpData.getAction());
                    }
                } else {
                    // If the data is missing, the error view shows the response code; if the data
                    // is of an unexpected type, it shows a data-error code.
                    showErrorView(view, "", resultHttpData.getRtnData() == null ? resultHttpData.getRtnCode() : ApiResultCode.IsDataError, resultHttpData.getAction(), VisitResumeTwoFragment.this);
                }
                break;
            // On success the total drops by the number of selected rows (25 minus 3 gives 22), and
            // those rows are removed from the adapter and regrouped. The selection is read before
            // `restoreResumeSelectStatus` calls `cleanCheck`. A total of zero then shows the empty
            // view.
            case ApiAction.API_TALENT_ACTION_DELETE_ACTION_RESUME:
                if (resultHttpData.getRtnCode() == ApiResultCode.IsSuccess) {
                    if (BaseOutput.class.isInstance(resultHttpData.getRtnData())) {
                        getBaseActivity().showToast(getContext(), getBaseActivity().getString(R.string.resume_delete_success));
                        totalsize = totalsize - adapter.getSelectedList().size();
                        adapter.getResumeList().removeAll(adapter.getSelectedList());
                        adapter.refreshResumeGroupData();
                        adapter.notifyDataSetChanged();
                        getBaseActivity().setTitleText(getActivity().getString(R.string.already_choose_0));
                        setTitleText();
                        restoreResumeSelectStatus();

                        if (totalsize == 0) {
                            showEmptyView(view, getBaseActivity().getString(R.string.visit_resmoe_empty));
                        }
                    } else {
                        getBaseActivity().showToast(getBaseActivity(), getActivity().getString(R.string.no_resume_can_delete));
                    }

                } else if (resultHttpData.getRtnCode() == ApiResultCode.IsFailed) {
                    // Shows the server's message when it has one, and the local fallback text
                    // otherwise.
                    if (BaseOutput.class.isInstance(resultHttpData.getRtnData())) {
                        BaseOutput output = (BaseOutput) resultHttpData.getRtnData();
                        String msg = getActivity().getString(R.string.no_resume_can_delete);
                        if (output.getMsg() != null && !output.getMsg().isEmpty()) {
                            msg = output.getMsg();
                        }
                        showTipToast(msg, ErrorCodeNULL, resultHttpData.getAction());
                    }
                } else {
                    try{
                        // `isAdded` is checked because the response can arrive after the fragment
                        // has left its activity, when `getActivity` would be null.
                        if (VisitResumeTwoFragment.this.isAdded() && BaseOutput.class.isInstance(resultHttpData.getRtnData())) {
                            BaseOutput output = (BaseOutput) resultHttpData.getRtnData();
                            String msg = getActivity().getString(R.string.no_resume_can_delete);
                            if (output.getMsg() != null && !output.getMsg().isEmpty()) {
                                msg = output.getMsg();
                            }
                            showTipToast(msg, resultHttpData.getRtnCode(), resultHttpData.getAction());
                        }
                    } catch (Exception e){
                        e.printStackTrace();
                    }
                }
                break;
            // On success every selected row without the read tag gets one, and `newlyReaded`
            // counts these. The job's new count drops by that number, floored at 0. For example, a
            // count of 5 with 3 selected rows, one of them already tagged, gives 5 - 2 = 3.
            case ApiAction.API_TALENT_ACTION_VISITRESUMEREADED:
                if (BaseOutput.class.isInstance(resultHttpData.getRtnData())) {
                    BaseOutput output = (BaseOutput) resultHttpData.getRtnData();
                    if (resultHttpData.getRtnCode() == ApiResultCode.IsSuccess) {

                        int newlyReaded = 0;
                        for (int i = 0; i < adapter.getResumeList().size(); i++) {
                            ResumesData data = adapter.getResumeList().get(i);
                            if (data.isSelected()) {
                                boolean isAddedReaded = false;

                                if (adapter != null) {
                                    for (ResumesData.TagData tagData : data.getrTaglist()) {
                                        if (tagData.getName() == 1) {
                                            isAddedReaded = true;
                                            break;
                                        }
                                    }

                                    if (!isAddedReaded) {
                                        data.getrTaglist().add(0, ResumeListUtils.Companion.addResumeReadStatus(getBaseActivity()));
                                        newlyReaded++;
                                    }
                                }
                            }
                        }

                        if (empInfo.getNewCnt() > 0 && newlyReaded > 0) {
                            empInfo.setNewCnt(Math.max(0, empInfo.getNewCnt() - newlyReaded));
                            DataManager.getInstance(getContext()).setData("changevisitempinfo", empInfo);
                        }


                        adapter.refreshResumeGroupData();
                        adapter.notifyDataSetChanged();
                        getBaseActivity().setTitleText(getActivity().getString(R.string.already_choose_0));

                        String msg = getBaseActivity().getString(R.string.resume_readed_success);
                        showTipToast(msg, ErrorCodeNULL, 10129);

                        restoreResumeSelectStatus();
                    } else if (resultHttpData.getRtnCode() == ApiResultCode.IsFailed) {
                        showTipDialog(output.getMsg());
                    } else {
                        showTipDialog(output.getMsg(), resultHttpData.getRtnCode(), resultHttpData.getAction());
                    }
                } else {
                    showTipDialog("", resultHttpData.getRtnCode(), resultHttpData.getAction());
                }
                break;
            // Each returned receiver is matched by Guid against the `Gid` of the rows in
            // `resumeList`, the latest page. A matching row is flagged as sent when its
            // `Day30Send` value is 1.
            case ApiAction.API_TALENT_ACTION_GET_NOTICE_MAIL_CONETEXT:
                if (resultHttpData.getRtnCode() == ApiResultCode.IsSuccess) {
                    if (NoticeMailOutput.class.isInstance(resultHttpData.getRtnData())) {
                        NoticeMailOutput mailOutput = (NoticeMailOutput) resultHttpData.getRtnData();
                        ArrayList<NoticeMailReceiver> noticeMailList = mailOutput.getNoticeMails();
                        for (int i = 0; i < noticeMailList.size(); i++) {
                            NoticeMailReceiver noticeMail = noticeMailList.get(i);
                            for (int j = 0; j < resumeList.size(); j++) {
                                ResumesData resume = resumeList.get(j);
                                if (noticeMail.getReceiverData().getGuid().equals(resume.getGid())) {
                                    resume.setSended(noticeMail.getDay30Send() == 1);
                                }
                            }
                        }
                    }
                }
                adapter.notifyDataSetChanged();
                break;
            // The score is stored only on success. The enter log, the recording of the source
            // screen and the navigation to the detail screen happen whatever the result code.
            case ApiAction.API_TALENT_ACTION_GETNINESTARRESULT:
                if (NineStarResultOutput.class.isInstance(resultHttpData.getRtnData())) {
                    NineStarResultOutput output = (NineStarResultOutput) resultHttpData.getRtnData();
                    // 履歷評分使用的邏輯判斷
                    if (resultHttpData.getRtnCode() == ApiResultCode.IsSuccess) {
                        DataManager.getInstance(getContext()).setData(DataManagerKey.RESUME_NINE_STAR_RESULT, output);
                    }
                }
                new ApiHelper().sendResumeEnterLog(getContext(),
                        searchDetailPost.getTNo(),
                        searchDetailPost.getENo(),
                        searchDetailPost.getEName(), ApiHelper.ResumeEnterFrom.LIST_VISIT);
                // The current destination id is passed to the shared main view model so the detail
                // screen knows which screen it came from. Without a destination it passes 0.
                NavDestination currentDestination =  Navigation.findNavController(requireView()).getCurrentDestination();
                int fragmentId = currentDestination != null ? currentDestination.getId() : 0;
                mainViewModel.setSourceFragmentId(fragmentId);
                gotoNextPage(R.id.detailResumeFragment);
                dismissProgressView();
                break;
        }
        dismissProgressView();
    }

    private void visibilityRecyclerView(int visibility) {
        view.findViewById(R.id.visitRV).setVisibility(visibility);
    }

    /**
     * Shows the job name, or blank when `empInfo` is missing or its name is empty, and the total
     * followed by a unit string, e.g. "22" plus `R.string.pen`.
     */
    private void setTitleText() {
        String jobNmaeText = "";
        if (empInfo != null) {
            if (!empInfo.getJobName().isEmpty()) {
                jobNmaeText = empInfo.getJobName();
            }
        }
        tvJobName.setText(jobNmaeText);
        tvResumeSize.setText(totalsize + getContext().getString(R.string.pen));
    }

    @Override
    public void onRetryClickListener() {
        hideErrorView();
        showProgressView(true);
        resumePost = new VisitListPost(page, pageSize, empInfo.getRole(), empInfo.getJobNo(), 0);
        addFilterCondition(resumePost);
        ApiManager.getInstance().getVisitList(ApiAction.API_TALENT_ACTION_GET_VISIT_LIST, resumePost, SharedPreferencesManager.getGuid(getContext()), this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The back icon closes the filter drawer if it is open, and leaves the screen otherwise.
        getBaseActivity().setActionBarIcon(R.drawable.icon_back, view -> {
            if (drawerLayout.isDrawerOpen(Gravity.RIGHT)) {
                drawerLayout.closeDrawers();
            } else {
                gotoBack();
            }
        });
    }

    @Override
    public void onClickHandle(int resumeNo) {
        try {
            showVisitTip = false;
            hideSnackBar();
        } catch (Exception e){
            e.getStackTrace();
        }

        if (resumeNo < totalsize) {
            // 點擊進入查看詳情
            if (adapter == null || adapter.getResumeList() == null ||adapter.getResumeList().size() == 0) {
                return;
            }
            if (editmode != 0) {
                boolean isSelect = adapter.getResumeList().get(resumeNo).isSelected();
                adapter.getResumeList().get(resumeNo).setSelected(!isSelect);
                adapter.notifyDataSetChanged();
                checkallSelectStatus();
                getBaseActivity().setTitleText(getActivity().getString(R.string.already_choose) + "(" + adapter.getSelectedSize() + ")");
                return;
            }
            showProgressView(true);
            result = adapter.getResumeList().get(resumeNo);
            checkResumeSendedMailStatusToDetail(result);
            searchDetailPost = new SearchDetailPost(SearchDetailPost.RESUMEDETAIL_VISIT, result.getTNo(), result.getRNo(), result.getENo(), result.getRole(), result.getGid(), result.getSnapShot(), empInfo.getJobName());
            DataManager.getInstance(getContext()).setData(DataManagerKey.RESUME_ROLE, result.getRole());
            checkNetState(2);
        }
    }

    @Override
    public void onUpdateNextPage() {
        if (pageChangeBoolean) {
            pageChangeBoolean = false;
            requestTagResumesTask();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        resumeStepViewModel = new ViewModelProvider(requireActivity()).get(ResumeStepViewModel.class);

        if (isDetailRead) {
            isDetailRead = false;
        }

        if (DataManager.getInstance(getContext()).getData("EmpInfo") != null) {
            if (VisitEmpInfo.class.isInstance(DataManager.getInstance(getContext()).getData("EmpInfo"))) {
                empInfo = (VisitEmpInfo) DataManager.getInstance(getContext()).getData("EmpInfo");
            }
        }

        if (empInfo != null) {
            totalsize = empInfo.getTotal();
            jobName = empInfo.getJobName();
            jobNo = empInfo.getJobNo();
            eRole = empInfo.getRole();

            // A kept adapter is reused after view recreation, so returning from the detail screen
            // does not reload the list.
            if (adapter == null || resumeList.isEmpty()) {
                showProgressView(true);
                ApiManager.getInstance().getVisitList(ApiAction.API_TALENT_ACTION_GET_VISIT_LIST, getVisitResumeInfo(), SharedPreferencesManager.getGuid(getContext()), this);
            } else {
                recyclerView.setAdapter(adapter);
            }
        } else {
            // Without a job context no request is sent, and the total stays 0.
            totalsize = 0;
        }

        checkMenuStatus();
        checkEditModeLayout();
        if (adapter != null) {
            // Refreshes the tags of the kept rows through the base class, e.g. after a row was
            // opened on the detail screen.
            updateResumeDataTag(adapter.getResumeList());
            adapter.notifyDataSetChanged();
        }

        // Resets the forward-source marker to 0 for screens opened from this list.
        DataManager.getInstance(getContext()).setData(DataManagerKey.FORWARD_SOURCE, 0);

        // Tied to the view's lifecycle, so the menu is added while the view is resumed and removed
        // when the view goes away.
        getBaseActivity().addToolBarMenuProvider(menuProvider, getViewLifecycleOwner(), Lifecycle.State.RESUMED);

        initSnackBarAndClickEvent();
        if (showVisitTip) {
            showSnackBar();
        } else {
            hideSnackBar();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        menuProvider = new MenuProvider() {
            @Override
            public void onCreateMenu(@NonNull Menu menu, @NonNull MenuInflater menuInflater) {
                menu.clear();
                if(drawerLayout != null && drawerLayout.isDrawerOpen(Gravity.END)){
                    return;
                }

                int permissionType = checkMenuShowPerm(3, totalsize);

                if (permissionType == 0) {
                    menuInflater.inflate(R.menu.menu_edit_recruit, menu);
                } else if (permissionType == 1) { // 僅留下篩選
                    menuInflater.inflate(R.menu.menu_editfilter_only, menu);
                }

                applyMenuVisibility(menu);
            }

            @Override
            public boolean onMenuItemSelected(@NonNull MenuItem menuItem) {
                return handleMenuItemClick(menuItem);
            }
        };
    }

    /**
     * 根據編輯模式調整選單項目的顯示
     */
    private void applyMenuVisibility(Menu menu) {
        MenuItem selectItem = menu.findItem(R.id.menu_select);
        MenuItem cancelItem = menu.findItem(R.id.menu_cancel);
        MenuItem allSelectItem = menu.findItem(R.id.menu_allselect);
        MenuItem allCancelSelectItem = menu.findItem(R.id.menu_allcancelselect);
        MenuItem filterItem = menu.findItem(R.id.menu_filteritem);

        if (editmode == 0) {
            if (selectItem != null) selectItem.setVisible(true);
            if (cancelItem != null) cancelItem.setVisible(false);
            if (allSelectItem != null) allSelectItem.setVisible(false);
            if (allCancelSelectItem != null) allCancelSelectItem.setVisible(false);
            if (filterItem != null) filterItem.setVisible(true);

        } else if (editmode == 5) {
            if (selectItem != null) selectItem.setVisible(false);
            if (cancelItem != null) cancelItem.setVisible(true);
            if (filterItem != null) filterItem.setVisible(false);

            if (adapter != null && allSelectItem != null && allCancelSelectItem != null) {
                if (adapter.getSelectedSize() == adapter.getResumeList().size()) {
                    allCancelSelectItem.setVisible(true);
                    allSelectItem.setVisible(false);
                } else {
                    allCancelSelectItem.setVisible(false);
                    allSelectItem.setVisible(true);
                }
            }
        }
    }

    /**
     * 處理選單項目點擊
     */

    private boolean handleMenuItemClick(@NonNull MenuItem menuItem) {
        showVisitTip = false;
        hideSnackBar();

        int id = menuItem.getItemId();

        if (id == R.id.menu_select) {
            if (adapter != null) {
                if (adapter.getResumeList().size() > 0) {
                    editmode = 5;
                    checkEditModeLayout();
                }
            }
            return true;
        } else if (id == R.id.menu_cancel) {
            editmode = 0;
            if (adapter != null) {
                adapter.cleanCheck();
            }
            checkEditModeLayout();
            adapter.notifyDataSetChanged();
            return true;
        } else if (id == R.id.menu_allselect) {
            for (ResumesData data : adapter.getResumeList()) {
                data.setSelected(true);
            }
            adapter.notifyDataSetChanged();
            checkallSelectStatus();
            return true;
        } else if (id == R.id.menu_allcancelselect) {
            adapter.cleanCheck();
            adapter.notifyDataSetChanged();
            checkallSelectStatus();
            return true;
        } else if (id == R.id.menu_filteritem) {
            editmode = 4;
            drawerLayout.openDrawer(Gravity.END);
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED, Gravity.END);
            listFilterFragment.defaultDataSet(eRole, "RECRUIT");
            return true;
        }

        // Unknown ids return false so other menu providers can handle them.
        return false;
    }
}
