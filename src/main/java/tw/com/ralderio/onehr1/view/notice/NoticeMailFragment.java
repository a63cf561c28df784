/*
 * Shows a paged list of notice mails, backed by the activity-scoped NoticeMailViewModel, whose
 * LiveData observers drive the adapter, progress, empty and error views. A tap either toggles a
 * row's selection in edit mode or asks the view model for that mail's detail and then navigates
 * through the parent NoticeMainFragment. Edit mode, filtering, select-all and account switching
 * come from the toolbar listener that the parent gets through getNoticeMenuListener. The delete
 * and mark-read buttons act on the positions in selectedlist. The scroll position is saved in the
 * view model before leaving for detail or refreshing, and restored after each list delivery;
 * onResume picks a refresh path from flags in mainViewModel and isNavigatingToDetail.
 */
package tw.com.ralderio.onehr1.view.notice;

import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lorderel.CustomLib.framework.DataManager;
import com.lorderel.api.ApiManager;
import com.lorderel.api.data.ApiAction;
import com.lorderel.api.data.TalentData.AccountData;
import com.lorderel.api.data.TalentData.MailListObj;
import com.lorderel.api.data.TalentPost.AccountListOutput;
import com.lorderel.api.data.TalentPost.BaseOutput;
import com.lorderel.api.data.TalentPost.MailDetailInfo;
import com.lorderel.api.data.TalentPost.NoticeMailFrom;
import com.lorderel.function.connect.ResultHttpData;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import tw.com.ralderio.onehr1.R;
import tw.com.ralderio.onehr1.basepage.AppBaseFragment;
import tw.com.ralderio.onehr1.callback.ChangeMenuListener;
import tw.com.ralderio.onehr1.custom.adapter.NoticeMailRecyclerViewAdapter;
import tw.com.ralderio.onehr1.data.ApiResultCode;
import tw.com.ralderio.onehr1.data.DataManagerKey;
import tw.com.ralderio.onehr1.interaction.OnItemClickListener;
import tw.com.ralderio.onehr1.interaction.OnRetryClickListener;
import tw.com.ralderio.onehr1.utils.ApiUtils;
import tw.com.ralderio.onehr1.utils.HROnePermissionsManager;
import tw.com.ralderio.onehr1.utils.Helper;
import tw.com.ralderio.onehr1.utils.SharedPreferencesManager;
import tw.com.ralderio.onehr1.viewmodel.MemberAccountViewModel;
import tw.com.ralderio.onehr1.viewmodel.NoticeMailViewModel;
import tw.com.ralderio.onehr1.viewmodel.NoticeMainViewModel;

public class NoticeMailFragment extends AppBaseFragment implements OnItemClickListener, OnRetryClickListener, SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, NoticeMainFragment.NoticeFragmentCallback {
    /**
     * Retry limit for scroll restoring: attempt starts at 0 and another pass is queued while
     * attempt < 3, so at most four scroll passes run (attempts 0, 1, 2 and 3).
     */
    private static final int MAX_SCROLL_RESTORE_ATTEMPTS = 3;
    private NoticeMailViewModel viewModel;
    private MemberAccountViewModel accountViewModel;

    private SwipeRefreshLayout swipeRefreshLayout;
    private RecyclerView recyclerView;
    private NoticeMailRecyclerViewAdapter adapter;
    View view;
    /**
     * Guards the detail request against repeated taps: set true in onClickHandle and set false
     * again by the detail and list result handlers.
     */
    private boolean isRequesting = false;
    private Button btnDelete;
    private Button btnReaded;
    /**
     * Paging gate for onUpdateNextPage. It is cleared when a page request or refresh starts, and
     * set again when a list arrives, when a failure occurs with rows already shown, or when edit
     * mode ends.
     */
    private boolean pageChangeBoolean = true;
    private boolean editmode = false;
    /**
     * Count of selected rows. The edit-mode handlers keep it in step with selectedlist.
     */
    private int selectedcnt = 0;
    /**
     * Mail number of the last tapped row; startNoticeThreeActivity passes it to the detail screen
     * under "MailNo".
     */
    private int mMailNo = 0;
    private String guid;
    /**
     * Account filter put into the request. It stays -1 unless the user may manage only their own
     * jobs or picks an account; reloadMailListTask copies any nonzero value, -1 included, into a
     * saved filter.
     */
    private int uNo = -1;
    private NoticeMailFrom noticeMailListPost;
    private String jobName = "";
    /**
     * Adapter positions of the selected rows, in the order they were picked. They index
     * adapter.getMailInfoArrayList(), so they are only meaningful until that list is replaced.
     */
    private ArrayList<Integer> selectedlist = new ArrayList<>();
    /**
     * Row objects taken by the last delete or mark-read, kept so the mark-read result can update
     * those same objects.
     */
    private ArrayList<MailListObj> selectedNoticeList = new ArrayList<>();
    /**
     * Filled from the account-list response; onViewCreated searches it for the account number
     * handed back under MEMBER_UNO.
     */
    private ArrayList<AccountData> accountArrayList = new ArrayList<>();

    //Flag to track if user really navigated to detail (to avoid false navigation detection)
    private boolean isNavigatingToDetail = false;
    // Track whether the user was at the top before they navigate into detail.
    private boolean wasAtTopBeforeNavigatingToDetail = false;

    public static final String ARG_POSITION = "ARG_POSITION";
    private ChangeMenuListener changeMenuListener;

    /**
     * The tab position stored here is compared in onResume with NoticeMainViewModel's current tab,
     * so only the visible tab reacts to a return from other navigation.
     */
    public static NoticeMailFragment newInstance(int position) {
        NoticeMailFragment f = new NoticeMailFragment();
        Bundle b = new Bundle();
        b.putInt(ARG_POSITION, position);
        f.setArguments(b);
        return f;
    }


    public boolean isRequesting() {
        return isRequesting;
    }

    public void setRequesting(boolean isRequesting) {
        this.isRequesting = isRequesting;
    }

    public boolean checkeditmode() {
        return editmode;
    }

    /**
     * A saved position of NO_POSITION means nothing is waiting to be restored, so no frame
     * callback is queued.
     */
    private void restoreScrollPositionAfterDetail() {
        int targetPosition = viewModel.getDetailReturnScrollPosition();
        if (targetPosition == RecyclerView.NO_POSITION) {
            return;
        }
        restoreScrollPositionAfterDetail(targetPosition, viewModel.getDetailReturnScrollOffset(), 0);
    }

    /**
     * Runs on the next animation frame so the layout reflects the new data. It clamps the target
     * to the last row (a saved 30 with 25 rows becomes 24) and scrolls there with the saved
     * offset. On the following frame it checks that the target row is first visible, with its top
     * within 1px of the offset. On success the saved position is cleared; otherwise another
     * attempt is queued.
     */
    private void restoreScrollPositionAfterDetail(int targetPosition, int initialOffset, int attempt) {
        recyclerView.postOnAnimation(() -> {
            // Nothing to scroll to in an empty list, so the saved position is dropped.
            if (adapter == null || adapter.getItemCount() == 0) {
                viewModel.clearDetailReturnScrollPosition();
                return;
            }

            int safePosition = Math.min(targetPosition, adapter.getItemCount() - 1);
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            if (layoutManager == null) {
                return;
            }

            layoutManager.scrollToPositionWithOffset(safePosition, initialOffset);
            recyclerView.postOnAnimation(() -> {
                // A newer save or a clear happened between frames; that state now owns the
                // restore, so this chain stops.
                if (viewModel.getDetailReturnScrollPosition() != targetPosition) {
                    return;
                }

                View targetView = layoutManager.findViewByPosition(safePosition);
                // Measured the same way as in saveScrollPositionBeforeRefresh (row top minus top
                // padding), so the two values compare directly.
                int actualOffset = targetView != null
                        ? targetView.getTop() - recyclerView.getPaddingTop()
                        : 0;

                if (targetView != null
                        && layoutManager.findFirstVisibleItemPosition() == safePosition
                        && Math.abs(actualOffset - initialOffset) <= 1) {
                    viewModel.clearDetailReturnScrollPosition();
                    return;
                }

                if (attempt < MAX_SCROLL_RESTORE_ATTEMPTS) {
                    restoreScrollPositionAfterDetail(targetPosition, initialOffset, attempt + 1);
                }
            });
        });
    }

    /**
     * Toggles editmode rather than setting it false, so callers must already be in edit mode for
     * this to leave it. It then restores the tab bar, menu and title, clears every row's selection
     * and the counters, and reopens paging and pull-to-refresh.
     */
    private void restoreEditMode() {
        NoticeMailRecyclerViewAdapter adapter = (NoticeMailRecyclerViewAdapter) recyclerView.getAdapter();
        if (adapter != null) {
            // 切換列表的編輯模式
            editmode = !editmode;
            adapter.setEditMode(editmode);

            hideEditModeView();
            NoticeMainFragment.getInstance().showTabBar();
            NoticeMainFragment.getInstance().changeNoticeMenuStatus();
            getBaseActivity().setTitleText(getActivity().getString(R.string.action_bar_notice));

            // For example, after every loaded row was deleted, the empty list is fetched again
            // instead of showing a blank page.
            if (this.adapter.getMailInfoArrayList().size() == 0) {
                reloadMailListTask();
            }

            for (int i = 0; i < this.adapter.getMailInfoArrayList().size(); i++) {
                this.adapter.getMailInfoArrayList().get(i).setSelected(false);
            }

            selectedlist.clear();
            selectedcnt = 0;
            pageChangeBoolean = true;
            this.adapter.setNextFlag(true);
            setSwipeRefreshEnable(true);
            this.adapter.notifyDataSetChanged();
        }
    }

    /**
     * Any older saved position is cleared first, so a stale value can't be restored later. It
     * records the first visible row and its top relative to the padding. For example, row 12
     * scrolled 40px under the padding saves (12, -40), and scrollToPositionWithOffset(12, -40)
     * puts it back. If no row is visible, nothing is saved.
     */
    private void saveScrollPositionBeforeRefresh() {
        viewModel.clearDetailReturnScrollPosition();

        int scrollPosition = RecyclerView.NO_POSITION;
        int scrollOffset = 0;

        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        if (layoutManager != null) {
            scrollPosition = layoutManager.findFirstVisibleItemPosition();
            if (scrollPosition != RecyclerView.NO_POSITION) {
                View firstVisibleView = layoutManager.findViewByPosition(scrollPosition);
                scrollOffset = firstVisibleView != null
                        ? firstVisibleView.getTop() - recyclerView.getPaddingTop()
                        : 0;
            }
        }

        if (scrollPosition == RecyclerView.NO_POSITION) {
            return;
        }

        viewModel.saveDetailReturnScrollPosition(scrollPosition, scrollOffset);
    }

    /**
     * Leaving for detail uses the same capture, so the return path restores it through
     * setupAdapter.
     */
    private void saveScrollPositionBeforeDetail() {
        saveScrollPositionBeforeRefresh();
    }

    /**
     * Turns the pull gesture on or off; setSwipeRefreshLayout below only shows or hides the
     * spinner.
     */
    private void setSwipeRefreshEnable(boolean enable) {
        if (this.swipeRefreshLayout != null) {
            this.swipeRefreshLayout.setEnabled(enable);
        }
    }

    private void setSwipeRefreshLayout(boolean isShow) {
        if (this.swipeRefreshLayout != null) {
            this.swipeRefreshLayout.setRefreshing(isShow);
        }
    }

    private void setRecyclerViewVisibility(int visibility) {
        if (this.recyclerView != null) {
            this.recyclerView.setVisibility(visibility);
        }
    }

    /**
     * Marks the first row for each date group returned by Helper.compareDateforToday (results 0, 1
     * and 2) with setLayout_first(true), so at most three rows get a header. The reply date is
     * used when present, else the notice date, parsed as "yyyy/MM/dd HH:mm". It only sets the flag
     * to true and never clears it on other rows.
     */
    private void refreshListViewTitle() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.TAIWAN);
        boolean hasxDate = false;
        boolean hasyDate = false;
        boolean hasDate = false;
        for (int x = 0; x < adapter.getMailInfoArrayList().size(); x++) {
            try {
                MailListObj applyingInfo = adapter.getMailInfoArrayList().get(x);
                Date d = null;
                String date = "";
                if (applyingInfo.getReplyDate() == null || applyingInfo.getReplyDate().isEmpty()) {
                    date = applyingInfo.getNoticeDate();
                } else
                    date = applyingInfo.getReplyDate();

                if (date != null && !date.isEmpty()) {
                    d = sdf.parse(date);
                    int cl = Helper.compareDateforToday(d);

                    if (cl == 0 && !hasDate) {
                        hasDate = true;
                        applyingInfo.setLayout_first(true);
                    } else if (cl == 1 && !hasxDate) {
                        hasxDate = true;
                        applyingInfo.setLayout_first(true);
                    } else if (cl == 2 && !hasyDate) {
                        hasyDate = true;
                        applyingInfo.setLayout_first(true);
                    }
                }
            } catch (Exception e) {
                // A parse or lookup failure is caught per row, so one bad date skips only that
                // row.
                e.printStackTrace();
            }
        }
    }

    /**
     * A filter saved under NOTICE_FILTER_SAVE is applied once. If it is a NoticeMailFrom, uNo is
     * applied, the filter is stored as NOTICE_FILTER and sent to the view model, then the save key
     * is removed. If the key holds another type, the current noticeMailListPost, possibly null, is
     * sent instead. With no saved filter the view model refreshes with its existing parameters.
     */
    private void reloadMailListTask() {
        Object data = DataManager.getInstance(getContext()).getData(DataManagerKey.NOTICE_FILTER_SAVE);
        if (data != null) {
            if (data instanceof NoticeMailFrom) {
                noticeMailListPost = (NoticeMailFrom) data;
                if (uNo != 0) {
                    noticeMailListPost.setUNo(uNo);
                }
                DataManager.getInstance(getContext()).setData(DataManagerKey.NOTICE_FILTER, noticeMailListPost);
            } else {
                if (adapter == null) {
                    DataManager.getInstance(getContext()).removeData(DataManagerKey.NOTICE_FILTER);
                }
            }
            viewModel.updatePostAndRefresh(noticeMailListPost);
            DataManager.getInstance(getContext()).removeData(DataManagerKey.NOTICE_FILTER_SAVE);
        } else {
            viewModel.forceRefresh();
        }
    }

    /**
     * Rows arrive through the getMailList observer, which reopens paging in
     * onNoticeMailListTaskSuccess.
     */
    private void requestMailListTask() {
        viewModel.loadNextPage();
    }

    /**
     * The result comes back through the getDetailData and getDetailMsg observers, which clear
     * isRequesting.
     */
    private void requestNoticeMailInfoTask(int MailNo) {
        viewModel.getDetail(MailNo);
    }

    private void setupMenuButton(View view) {
        btnDelete = view.findViewById(R.id.btnDelete);
        btnReaded = view.findViewById(R.id.btnReaded);
        btnDelete.setOnClickListener(this);
        btnReaded.setOnClickListener(this);
    }

    /**
     * Shared ending for a successful delete or mark-read: toast, leave edit mode, then recompute
     * the date headers.
     */
    private void setMailDefaultStep(String message, Integer action) {
        showTipToast(message, -1, action);
        restoreEditMode();
        refreshListViewTitle();
    }

    private void layoutRecyclerView(View view) {
        recyclerView = (RecyclerView) view.findViewById(R.id.noticeMailFragment_recyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
    }

    /**
     * Pull-to-refresh starts disabled; handleCommonUI enables it once the first list result
     * arrives.
     */
    private void layoutSwipeRefreshLayout(View view) {
        swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.noticeMailFragment_swipeRefreshLayout);
        swipeRefreshLayout.setColorSchemeResources(R.color.primary);
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setEnabled(false);
    }

    /**
     * Turns the selected positions into mail numbers in selection order and keeps the row objects.
     * The outcome arrives through the getDeleteResult and getDeleteMsg observers.
     */
    private void deleteResume() {
        //get check listObj
        ArrayList<Integer> deleteMails = new ArrayList<>();
        selectedNoticeList.clear();
        for (int x = 0; x < selectedlist.size(); x++) {
            deleteMails.add(adapter.getMailInfoArrayList().get(selectedlist.get(x)).getMailNo());
            selectedNoticeList.add(adapter.getMailInfoArrayList().get(selectedlist.get(x)));
        }
        viewModel.deleteItems(deleteMails);

    }

    /**
     * The detail object goes through DataManager under "MailInfo", and the mail number and job
     * name go in the bundle. Navigation happens only when a parent fragment exists. Before it, the
     * code records whether the list is at the top (nothing above when canScrollVertically(-1) is
     * false) and saves the scroll position. It also sets isNavigatingToDetail, which onPause uses
     * to skip the timer reset and onResume uses to take the detail-return path.
     */
    private void startNoticeThreeActivity(MailDetailInfo mailInfo) {
        DataManager.getInstance(getContext()).setData("MailInfo", mailInfo);
        Bundle bundle = new Bundle();
        bundle.putInt("MailNo", mMailNo);
        bundle.putString("JobName", jobName);

        // Get reference to parent fragment for NavController
        NoticeMainFragment parentFragment = (NoticeMainFragment) getParentFragment();
        if (parentFragment != null) {
            // Check if user is at the top of list before navigating
            wasAtTopBeforeNavigatingToDetail = adapter != null && adapter.getItemCount() > 0
                    && !recyclerView.canScrollVertically(-1);
            saveScrollPositionBeforeDetail();
            isNavigatingToDetail = true; // Set flag before navigation
            parentFragment.navigateToDetail(R.id.action_noticeMainFragment_to_noticeMailDetailFragment, bundle);
        }
    }

    /**
     * The first delivery creates the adapter around the given list; later deliveries replace its
     * contents in place, so the adapter keeps the same list object. Headers, the redraw, paging
     * and the scroll restore then follow in that order, so the restore measures the new rows.
     */
    private void setupAdapter(ArrayList<MailListObj> mailInfoArrayList) {
        if (adapter == null) {
            adapter = new NoticeMailRecyclerViewAdapter(mailInfoArrayList, this, getBaseActivity());
            recyclerView.setAdapter(adapter);
        } else {
            adapter.getMailInfoArrayList().clear();
            adapter.getMailInfoArrayList().addAll(mailInfoArrayList);
        }
        refreshListViewTitle();
        adapter.notifyDataSetChanged();
        pageChangeBoolean = true;
        restoreScrollPositionAfterDetail();
    }

    /**
     * Lets NoticeMainFragment query edit mode through NoticeFragmentCallback.
     */
    @Override
    public boolean isEditMode() {
        return checkeditmode();
    }

    public NoticeMailRecyclerViewAdapter getAdapter() {
        return this.adapter;
    }

    Menu menu;
    public void setChangeMenuListener(ChangeMenuListener changeMenuListener) {
        this.changeMenuListener = changeMenuListener;
    }

    /**
     * Handles the notice toolbar items. Returning false for an unknown id tells the toolbar the
     * click was not consumed.
     */
    public Toolbar.OnMenuItemClickListener menuItemClickListener = new Toolbar.OnMenuItemClickListener() {
        @Override
        public boolean onMenuItemClick(MenuItem item) {
            int which = item.getItemId();
            switch (which) {
                // 篩選
                case R.id.menu_filteritem:
                    // Edit mode is left first, with selection cleared and paging reopened. The
                    // filter panel then opens directly if interview kinds are already cached in
                    // DataManager; otherwise they are fetched, and onResult opens the panel when
                    // API_TALENT_ACTION_GET_INTERVIEWKIND returns.
                    NoticeMailRecyclerViewAdapter adapter1 = (NoticeMailRecyclerViewAdapter) recyclerView.getAdapter();
                    if (adapter1 != null) {
                        if (editmode) {
                            editmode = false;
                            adapter1.setEditMode(editmode);
                            hideEditModeView();
                            NoticeMainFragment.getInstance().showTabBar();
                            getBaseActivity().setTitleText(getActivity().getString(R.string.action_bar_notice));
                            getBaseActivity().setTitleText("");
                            if (adapter.getMailInfoArrayList().size() == 0) {
                                reloadMailListTask();
                            }
                            for (int i = 0; i < adapter.getMailInfoArrayList().size(); i++) {
                                adapter.getMailInfoArrayList().get(i).setSelected(false);
                            }
                            selectedlist.clear();
                            selectedcnt = 0;
                            pageChangeBoolean = true;
                        }
                        Object cno = DataManager.getInstance(getContext()).getData(DataManagerKey.CATEGORY_INTERVIEWKIND);
                        if(cno != null) {
                            showFilterLayout();
                        }
                        else{
                            showProgressView(true);
                            ApiUtils.getInterviewKind(NoticeMailFragment.this::onResult);
                        }
                    }
                    break;

                // 結束編輯
                case R.id.menu_cancel:
                    restoreEditMode();
                    break;

                // 進入編輯
                case R.id.menu_edititem: {
                    // On entering edit mode the title shows a count of 0, the tab bar is hidden,
                    // the buttons are greyed and pull-to-refresh is disabled, so a refresh can't
                    // replace the rows behind the selected positions.
                    NoticeMailRecyclerViewAdapter adapter = (NoticeMailRecyclerViewAdapter) recyclerView.getAdapter();
                    if (adapter != null) {

                        editmode = !editmode;
                        adapter.setEditMode(editmode);

                        if (editmode) {
                            sendEvent(getActivity().getString(R.string.event_notice_mail_edit));
                            getBaseActivity().setTitleText(getActivity().getString(R.string.already_choose) + "(" + 0 + ")");
                            NoticeMainFragment.getInstance().hideTabBar();
                            showEditModeView(view);
                            NoticeMainFragment.getInstance().changeNoticeMenuStatus();
                            editModeButtonGray(view);
                            setSwipeRefreshEnable(false);
                            break;
                        }
                    }
                    break;
                }
                // Selects positions 0 to n-1 in order, and the second loop counts every row. With
                // 25 rows, selectedcnt becomes 25 and the title shows "(25)"; the buttons stay
                // grey only for an empty list.
                case R.id.menu_allselect:
                    selectedcnt = 0;
                    selectedlist.clear();
                    for (int i = 0; i < adapter.getMailInfoArrayList().size(); i++) {
                        adapter.getMailInfoArrayList().get(i).setSelected(true);
                        selectedlist.add(i);
                    }

                    for (MailListObj obj : adapter.getMailInfoArrayList()) {
                        obj.setSelected(true);
                        selectedcnt++;
                    }
                    getBaseActivity().setTitleText(getActivity().getString(R.string.already_choose) + "(" + selectedcnt + ")");
                    if (selectedcnt == 0) {
                        editModeButtonGray(view);
                    } else {
                        editModeButtonNormal(view);
                    }
                    adapter.notifyDataSetChanged();
                    break;
                // The account list comes back through the getAccountListData observer, which opens
                // the account picker.
                case R.id.menu_changeaccount:
                    showProgressView(true);
                    viewModel.getAccountUserList(); // 取得帳號列表
                    break;
                default:
                    return false;
            }
            return true;
        }

    };

    /**
     * Supplies no chat menu.
     */
    @Override
    public Toolbar.OnMenuItemClickListener getChatMenuListener() {
        return null;
    }

    @Override
    public Toolbar.OnMenuItemClickListener getNoticeMenuListener() {
        return this.menuItemClickListener;
    }

    /**
     * Observers are tied to the view lifecycle, so they are removed with the view and added again
     * in the next onViewCreated. The view model is activity-scoped, so on re-attach LiveData
     * delivers each stream's latest value to the new observers.
     */
    private void setupObservers() {
        viewModel.getMailList().observe(getViewLifecycleOwner(), mailInfoArrayList -> {
            // A copy is passed, so the adapter never holds the view model's own list.
            onNoticeMailListTaskSuccess(new ArrayList<>(mailInfoArrayList));
        });

        viewModel.getListMsg().observe(getViewLifecycleOwner(), msg -> {
            if (msg != null && !msg.isEmpty()) {
                onNoticeMailListTaskSuccessButZero(msg);
            }
        });

        // An ended list turns off the adapter's next-page flag.
        viewModel.isListEnd().observe(getViewLifecycleOwner(), isEnd -> {
            if (adapter != null) {
                adapter.setNextFlag(!isEnd);
            }
        });

        viewModel.getDetailData().observe(getViewLifecycleOwner(), data -> {
            onNoticeMailInfoTaskSuccess(data);
        });

        viewModel.getDetailMsg().observe(getViewLifecycleOwner(), msg -> {
            if (msg != null && !msg.isEmpty()) {
                onNoticeMailInfoTaskShowMessage(msg);
            }
        });

        // Prepends an "all accounts" entry with number -1 unless the user may manage only their
        // own jobs. The list goes to MemberAccountViewModel, the current uNo is stored under
        // MEMBER_UNO, and the account picker opens. onViewCreated reads MEMBER_UNO back when this
        // view is rebuilt.
        viewModel.getAccountListData().observe(getViewLifecycleOwner(), result -> {
            if (result != null && result.getRtnData() != null) {
                accountArrayList = ((AccountListOutput) result.getRtnData()).getAccountDataList();
                sendEvent(getActivity().getString(R.string.event_notice_mail_switch_account));
                boolean isOnlyManageSelfJob = HROnePermissionsManager.getInstance().isOnlyManageSelfJob();
                String allAccountName = getString(R.string.all_account);
                if (!isOnlyManageSelfJob) {
                    AccountData allAccountData = new AccountData();
                    allAccountData.setId("-1");
                    allAccountData.setNo(-1);
                    allAccountData.setName(allAccountName);
                    accountArrayList.add(0, allAccountData);
                }
                accountViewModel.setAccountList(accountArrayList);
                DataManager.getInstance(getContext()).setData(DataManagerKey.MEMBER_UNO, uNo);
                gotoNextPage(R.id.memberAccountListFragment);
                viewModel.clearAccountListData();
            }
        });

        viewModel.getAccountListMsg().observe(getViewLifecycleOwner(), msg -> {
            if (msg != null && !msg.isEmpty()) {
                showTipDialog(msg);
            }
        });

        // A successful delete leaves edit mode through setMailDefaultStep, which reloads the list
        // if nothing is left.
        viewModel.getDeleteResult().observe(getViewLifecycleOwner(), success -> {
            if (success) {
                setMailDefaultStep(getBaseActivity().getString(R.string.success_delete), ApiAction.API_TALENT_ACTION_DELETE_NOTICE_MAIL_2023);
                adapter.notifyDataSetChanged();
            }
        });

        // Any non-null message is toasted, an empty one included.
        viewModel.getDeleteMsg().observe(getViewLifecycleOwner(), msg -> {
            if (msg != null) {
                onNoticeMailStepZero(msg);
            }
        });

        // The list, detail and account-list loading flags all drive the same progress view.
        viewModel.isListLoading().observe(getViewLifecycleOwner(), isLoading -> {
            if (isLoading) {
                showProgressView(true);
            } else {
                dismissProgressView();
            }
        });

        viewModel.isDetailLoading().observe(getViewLifecycleOwner(), isLoading -> {
            if (isLoading) {
                showProgressView(true);
            } else {
                dismissProgressView();
            }
        });

        viewModel.isAccountListLoading().observe(getViewLifecycleOwner(), isLoading -> {
            if (isLoading) {
                showProgressView(true);
            } else {
                dismissProgressView();
            }
        });

        // Disabling the delete button while a delete runs prevents a second submission.
        viewModel.isDeleteLoading().observe(getViewLifecycleOwner(), isLoading -> {
            btnDelete.setEnabled(!isLoading);
        });
    }

    /**
     * Reads the guid, and the user's own number when restricted to their own jobs, before the view
     * models are fetched from the activity scope so their state outlives this view. If MEMBER_UNO
     * is set, an account was chosen in the picker: the code looks up its name (an empty
     * AccountData if not found) and asks for confirmation. On confirmation it clears the rows and
     * footers, then reloads page 1 for that account.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.guid = SharedPreferencesManager.getGuid(getContext());
        if (HROnePermissionsManager.getInstance().isOnlyManageSelfJob()) {
            this.uNo = SharedPreferencesManager.getoUserNo(getContext());
        }

        this.viewModel = new ViewModelProvider(requireActivity()).get(NoticeMailViewModel.class);

        this.accountViewModel = new ViewModelProvider(requireActivity()).get(MemberAccountViewModel.class);
        setupObservers();
        if (DataManager.getInstance(getContext()).getData(DataManagerKey.MEMBER_UNO) != null) {
            this.uNo = (int) DataManager.getInstance(getContext()).getData(DataManagerKey.MEMBER_UNO);
            final AccountData data =
                    accountArrayList
                            .stream()
                            .filter(
                                    d -> d.getNo() == uNo
                            ).findFirst()
                            .orElse(new AccountData());
            showTipDialog(
                    getActivity().getString(R.string.areyousurechangeaccount, data.getName()),
                    (dialog, which) -> {
                        showProgressView(true);
                        if (adapter != null) {
                            if (adapter.getMailInfoArrayList() != null) {
                                adapter.getMailInfoArrayList().clear();
                            }
                            if (this.adapter != null) {
                                this.adapter.setNextError(false);
                                this.adapter.setNextFlag(false);
                                this.adapter.notifyDataSetChanged();
                            }
                        }

                        this.uNo = data.getNo();
                        if (noticeMailListPost == null) {
                            noticeMailListPost = new NoticeMailFrom();
                        }
                        noticeMailListPost.setUNo(uNo);
                        noticeMailListPost.setPage(1);

                        // 更新 ViewModel 並刷新資料
                        viewModel.updatePostAndRefresh(noticeMailListPost);

                    },
                    null
            );
            // The key is removed right away, whether or not the user confirms, so the prompt
            // appears only once per choice.
            DataManager.getInstance(getContext()).removeData(DataManagerKey.MEMBER_UNO);
        }
    }

    /**
     * The adapter is reset because the inflated RecyclerView is new; setupAdapter builds a fresh
     * adapter on the next list delivery.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_notice_mail, container, false);
        menu = getBaseActivity().getToolbarMenu();
        adapter = null;
        layoutRecyclerView(view);
        layoutSwipeRefreshLayout(view);
        setupMenuButton(view);
        return view;
    }

    /**
     * Sets initial parameters (mail type -1 and uNo) only if the view model has none. The branches
     * then run in priority order: return from background, return from detail, return from other
     * navigation, and finally a normal resume. Each branch returns, so only one refresh path runs.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!viewModel.isParamsSet()) {
            noticeMailListPost = new NoticeMailFrom();
            noticeMailListPost.setMailType(-1);
            noticeMailListPost.setUNo(uNo);
            // 設定初始查詢參數
            viewModel.setListParams(guid, noticeMailListPost);
        }

        // 檢查 ViewModel 是否已有必要參數（例如 guid）
        if (viewModel.checkGuidParams()) {
            // 檢查主 ViewModel 是否有返回標記
            if (mainViewModel.consumeReturningFromBackground()) {
                // Posted so the layout manager has laid out rows before the first visible row is
                // measured; the saved position is restored when the refreshed pages arrive.
                recyclerView.post(() -> {
                    saveScrollPositionBeforeRefresh();
                    // 強制刷新已載入的分頁
                    viewModel.refreshLoadedPages();
                });
                return;
            }

            // Back from detail: the scroll position was saved in startNoticeThreeActivity, and
            // setupAdapter restores it after the loaded pages refresh.
            if (isNavigatingToDetail) {
                isNavigatingToDetail = false;
                mainViewModel.setReturningFromOtherNav(false);
                wasAtTopBeforeNavigatingToDetail = false;
                // 強制刷新已載入的分頁
                viewModel.refreshLoadedPages();
                return;
            }

            // 檢查是否從其他 Fragment 返回
            if (mainViewModel.isReturningFromOtherNav()) {
                Bundle args = getArguments();
                int myPosition = (args != null) ? args.getInt(ARG_POSITION) : 0;
                NoticeMainViewModel noticeViewModel = new ViewModelProvider(requireActivity()).get(NoticeMainViewModel.class);
                int currentTabPosition = noticeViewModel.getCurrentTabPosition();

                // A tab that is not current returns without clearing the flag, leaving it for the
                // fragment of the visible tab.
                if (myPosition == currentTabPosition) {
                    mainViewModel.setReturningFromOtherNav(false);
                    // 確保 RecyclerView 滾動到頂部
                    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    if (layoutManager != null) {
                        layoutManager.scrollToPositionWithOffset(0, 0);
                    }
                    viewModel.forceRefresh();
                }
                return;
            }
            // With rows shown, a refresh happens only when the view model says it is due, and it
            // starts from the top; with no rows, the view model loads only if it needs to.
            recyclerView.post(() -> {
                if (adapter != null && adapter.getItemCount() != 0) {
                    if (viewModel.shouldRefresh()) {
                        // 確保 RecyclerView 滾動到頂部
                        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                        if (layoutManager != null) {
                            layoutManager.scrollToPositionWithOffset(0, 0);
                        }
                        viewModel.forceRefresh();
                    }
                } else {
                    viewModel.loadDataIfNeeded();
                }
            });
        }
    }

    /**
     * Logs the filter event, then opens the filter panel on NoticeMainFragment.
     */
    private void showFilterLayout() {
        sendEvent(getActivity().getString(R.string.event_notice_mail_select));
        NoticeMainFragment.getInstance().openlayout();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses the progress view so it does not outlive the fragment.
        dismissProgressView();
    }

    /**
     * In edit mode a tap toggles the row and keeps selectedlist and selectedcnt in step; a count
     * of 0 greys the buttons, and the title shows the count. Otherwise a tap is ignored while a
     * detail request is pending. An accepted tap marks an unread row (OReaded 2) as read (1) on
     * screen, stores the mail number and position text for the detail bundle, and requests the
     * detail.
     */
    @Override
    public void onClickHandle(int position) {
        if (editmode) {
            boolean isRead = adapter.getMailInfoArrayList().get(position).isSelected();
            adapter.getMailInfoArrayList().get(position).setSelected(!isRead);
            adapter.notifyDataSetChanged();
            if (!isRead) {
                selectedlist.add(position);
                selectedcnt++;
            } else {
                for (int x = 0; x < selectedlist.size(); x++) {
                    // The Integer is unboxed, so values are compared; remove(x) with an int
                    // removes by index, not by value.
                    if (position == selectedlist.get(x)) {
                        selectedlist.remove(x);
                    }
                }
                selectedcnt--;
                if (selectedcnt <= 20) {
                    editModeButtonNormal(view);
                }
            }
            if (selectedcnt == 0) {
                editModeButtonGray(view);
            } else {
                editModeButtonNormal(view);
            }
            getBaseActivity().setTitleText(getActivity().getString(R.string.already_choose) + "(" + selectedcnt + ")");
        } else {
            if (!isRequesting()) {
                showProgressView(true);
                setRequesting(true);
                setSwipeRefreshEnable(false);
                MailListObj mailInfo = adapter.getMailInfoArrayList(position);
                if (mailInfo != null) {
                    mMailNo = mailInfo.getMailNo();
                    if (mailInfo.getOReaded() == 2) {
                        mailInfo.setOReaded(1);
                        adapter.notifyDataSetChanged();
                    }
                    jobName = mailInfo.getPosition();
                    requestNoticeMailInfoTask(mailInfo.getMailNo());
                }
            }
        }
    }

    /**
     * Only one page request runs at a time: the flag is cleared here and set again by the list
     * result handlers.
     */
    @Override
    public void onUpdateNextPage() {
        // 設置旗標來追蹤是否正在加載
        if (pageChangeBoolean) {
            pageChangeBoolean = false;
            requestMailListTask();
        }
    }

    /**
     * Hides the error, empty view and list until the reload answers through the observers.
     */
    @Override
    public void onRetryClickListener() {
        showProgressView(true);
        hideEmptyView();
        hideErrorView();
        setRecyclerViewVisibility(View.GONE);
        reloadMailListTask();
    }

    /**
     * The footer is hidden and paging blocked while the reload runs; handleCommonUI stops the
     * spinner when a result arrives.
     */
    @Override
    public void onRefresh() {
        if (this.adapter != null) {
            this.adapter.setNextFlag(false);
        }
        this.pageChangeBoolean = false;
        reloadMailListTask();
    }

    /**
     * Shows progress and reloads, picking up any filter saved under NOTICE_FILTER_SAVE.
     */
    @Override
    public void refreshList() {
        showProgressView(true);
        reloadMailListTask();
    }

    /**
     * Delete asks for confirmation, then sends every selected mail. Mark-read keeps only selected
     * unread rows (OReaded 2). For example, of selected positions 1, 4 and 7, only 4 is sent if it
     * alone is unread. If none are unread, a hint is shown instead of a request.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnDelete:
                if (selectedlist.size() != 0) {//選擇多個刪除履歷
                    getBaseActivity().showDialog(getActivity().getString(R.string.dialog_title_tip), getActivity().getString(R.string.chick_delete_resume),
                            getActivity().getString(R.string.btn_ok), (dialog, which) -> {
                                sendEvent(getActivity().getString(R.string.event_notice_mail_edit_delete), "click");
                                showProgressView(true);
                                deleteResume();
                            }, getActivity().getString(R.string.cancel), (dialog, which) -> {

                            });
                }
                break;

            case R.id.btnReaded:
                if (selectedlist.size() != 0) {//選擇多個
                    selectedNoticeList.clear();
                    ArrayList<Integer> resumesSelectedList = new ArrayList<>();
                    for (int x = 0; x < selectedlist.size(); x++) {
                        if (adapter.getMailInfoArrayList().get(selectedlist.get(x)).getOReaded() == 2) { //獲取選取的未讀信件
                            resumesSelectedList.add(adapter.getMailInfoArrayList().get(selectedlist.get(x)).getMailNo());
                            selectedNoticeList.add(adapter.getMailInfoArrayList().get(selectedlist.get(x)));
                        }
                    }
                    if (selectedNoticeList.size() > 0) {
                        showTipDialog(getBaseActivity().getString(R.string.sure_readed_message), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                showProgressView(true);
                                ApiManager.getInstance().setUpdateReadMails(ApiAction.API_TALENT_ACTION_SETUPDATEREADMAILS, resumesSelectedList,
                                        SharedPreferencesManager.getGuid(getContext()), NoticeMailFragment.this::onResult);
                            }
                        }, null);
                    } else {
                        showHintTipDialog(getBaseActivity().getString(R.string.selected_allmessage_readed), null);
                    }
                }
                break;
        }
    }

    /**
     * Handles the calls made directly through ApiManager or ApiUtils rather than the view model:
     * mark-read and interview kinds. For mark-read, data that is not a BaseOutput fails with the
     * raw code when the data is null and IsDataError otherwise. On success the kept row objects
     * become read and unselected, and edit mode ends. Every mark-read branch asks the parent to
     * recheck the unread count.
     */
    @Override
    public void onResult(ResultHttpData rtn) {
        super.onResult(rtn);
        switch (rtn.getTag()) {
            case ApiAction.API_TALENT_ACTION_SETUPDATEREADMAILS: {
                BaseOutput data = null;
                if (BaseOutput.class.isInstance(rtn.getRtnData()))
                    data = (BaseOutput) rtn.getRtnData();
                else {
                    onNoticeMailStepFailed("",(rtn.getRtnData() == null)?rtn.getRtnCode():ApiResultCode.IsDataError, rtn.getAction());
                    NoticeMainFragment.getInstance().checkUnreadCnt();
                    return;
                }
                switch (rtn.getRtnCode()) {
                    case ApiResultCode.IsSuccess:
                        for (MailListObj obj : selectedNoticeList) {
                            obj.setOReaded(1);
                            obj.setSelected(false);
                        }
                        adapter.notifyDataSetChanged();
                        dismissProgressView();
                        setMailDefaultStep(getBaseActivity().getString(R.string.readed_success), rtn.getAction());
                        break;
                    case ApiResultCode.IsFailed:
                        onNoticeMailStepZero(((BaseOutput) data).getMsg());
                        break;
                    default:
                        onNoticeMailStepFailed("",(rtn.getRtnData() == null)?rtn.getRtnCode():ApiResultCode.IsDataError, rtn.getAction());
                        break;
                }
                NoticeMainFragment.getInstance().checkUnreadCnt();
            }
            break;
            case ApiAction.API_TALENT_ACTION_GET_INTERVIEWKIND:
                dismissProgressView();
                showFilterLayout();
                break;
        }
    }

    /**
     * Clears the shared UI state, shows the list and fills the adapter, then reopens both the
     * detail guard and paging.
     */
    public void onNoticeMailListTaskSuccess(ArrayList<MailListObj> data) {
        handleCommonUI();
        setRecyclerViewVisibility(View.VISIBLE);
        setupAdapter(data);
        setRequesting(false);
        pageChangeBoolean = true;
    }

    /**
     * Called when the list request returns a message instead of rows. The empty view appears only
     * when nothing is loaded; otherwise the loaded rows stay and the footer is turned off.
     */
    public void onNoticeMailListTaskSuccessButZero(String message) {
        handleCommonUI();
        if (this.adapter != null) {
            if (this.adapter.getMailInfoArrayList().isEmpty()) {
                showEmptyView(view, message);
            }
            setRecyclerViewVisibility(View.VISIBLE);
            this.adapter.setNextFlag(false);
            this.adapter.notifyDataSetChanged();
        } else {
            showEmptyView(view, message);
        }

        setRequesting(false);
    }

    /**
     * With no adapter yet, the full error view offers retry; with rows shown, only the footer
     * shows an error, and paging is reopened so the next scroll retries.
     */
    public void onNoticeMailListFailed(String message, int returnCode, int action) {
        handleCommonUI();
        if (this.adapter == null) {
            showErrorView(view, message, returnCode, action, this);
        } else {
            // 如果已經有資料，只顯示 "增加的底部 footer"
            this.adapter.setNextError(true);
            this.adapter.notifyDataSetChanged();
            pageChangeBoolean = true;
        }

        setRequesting(false);
    }

    /**
     * Common reset after any list result, including enabling pull-to-refresh, which starts
     * disabled.
     */
    private void handleCommonUI() {
        if (changeMenuListener != null) {
            changeMenuListener.onChange();
        }
        dismissProgressView();
        hideErrorView();
        hideEmptyView();
        setSwipeRefreshLayout(false);
        setSwipeRefreshEnable(true);
    }


    public void onNoticeMailInfoTaskShowMessage(String message) {
        dismissProgressView();
        setSwipeRefreshEnable(true);
        showTipDialog(message);
        setRequesting(false);
    }

    /**
     * Progress is dismissed and pull-to-refresh re-enabled before navigating; isRequesting is
     * cleared afterwards.
     */
    public void onNoticeMailInfoTaskSuccess(MailDetailInfo mailInfo) {
        dismissProgressView();
        setSwipeRefreshEnable(true);
        startNoticeThreeActivity(mailInfo);
        setRequesting(false);
    }

    /**
     * IsNeedLogout shows nothing here; any other code shows a tip dialog with the code and action.
     */
    public void onNoticeMailInfoTaskFailed(String message, int returnCode, int action) {
        dismissProgressView();
        setSwipeRefreshEnable(true);
        switch (returnCode) {
            case ApiResultCode.IsNeedLogout:
                break;

            default:
                showTipDialog(message, returnCode, action);
                break;
        }

        setRequesting(false);
    }

    /**
     * Shows the message as a plain toast after dismissing progress.
     */
    public void onNoticeMailStepZero(String message) {
        dismissProgressView();
        getBaseActivity().showToast(getContext(), message);
    }

    /**
     * Shows the message as a tip toast with its code and action after dismissing progress.
     */
    public void onNoticeMailStepFailed(String message, int returnCode, int action) {
        dismissProgressView();
        showTipToast(message, returnCode, action);
    }

    /**
     * When not leaving for detail, the current NavController destination is checked; if it is no
     * longer noticeMainFragment, the view model's timer is reset. isNavigatingToDetail stays set
     * so onResume can take the detail-return path.
     */
    @Override
    public void onPause() {
        super.onPause();
        //由NoticeMailDetailFragment返回則否
        try {
            // Check whether we're navigating away from the main list by checking the NavController destination
            int currentDestinationId = 0;
            if (!isNavigatingToDetail) {
                NavController navController = Navigation.findNavController(requireActivity(), R.id.basefragment);
                if (navController.getCurrentDestination() != null) {
                    currentDestinationId = navController.getCurrentDestination().getId();
                }
                if (currentDestinationId != R.id.noticeMainFragment) {
                    viewModel.resetTimer();
                }
            }
            // Do NOT reset isNavigatingToDetail here - it will be reset in onResume when returning
        } catch (Exception e) {
            // Failures, such as no NavController being found, are caught so the pause continues.
            e.printStackTrace();
        }
    }
}
