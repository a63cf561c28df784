/*
 * Shows the notice screen's chat-log tab: a swipe-refreshable list fed by the activity-scoped
 * ChatlogListViewModel, rows that open a detail view when tapped, and an edit mode for deleting
 * several chats at once. List pages arrive through LiveData observers registered in onViewCreated.
 * Detail, block-list, unblock and delete requests go through ApiManager and come back to onResult,
 * which picks a branch by the response tag. Before the detail view opens, the scroll position is
 * stored in the view model, and setupAdapter tries to restore it after the list reloads on return.
 * onResume uses isNavigatingToDetail and flags on mainViewModel to choose between refreshing the
 * loaded pages, a first load, or scrolling to the top and forcing a refresh.
 */
package tw.com.ralderio.onehr1.view.notice;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.lorderel.api.data.TalentData.BlockedDataOutut;
import com.lorderel.api.data.TalentData.ChatLogData;
import com.lorderel.api.data.TalentData.ChatLogOutput;
import com.lorderel.api.data.TalentPost.BaseOutput;
import com.lorderel.api.data.TalentPost.BlockListPost;
import com.lorderel.api.data.TalentPost.ChatLogPost;
import com.lorderel.api.data.TalentPost.DeleteeChatPost;
import com.lorderel.function.connect.ResultHttpData;

import java.util.ArrayList;

import tw.com.ralderio.onehr1.R;
import tw.com.ralderio.onehr1.basepage.AppBaseFragment;
import tw.com.ralderio.onehr1.custom.adapter.ChatLogRecyclerViewAdapter;
import tw.com.ralderio.onehr1.data.ApiResultCode;
import tw.com.ralderio.onehr1.interaction.OnItemClickListener;
import tw.com.ralderio.onehr1.interaction.OnRetryClickListener;
import tw.com.ralderio.onehr1.utils.ServiceUtils;
import tw.com.ralderio.onehr1.utils.SharedPreferencesManager;
import tw.com.ralderio.onehr1.viewmodel.ChatlogListViewModel;
import tw.com.ralderio.onehr1.viewmodel.NoticeMainViewModel;

/**
 * The parent NoticeMainFragment reaches this fragment through
 * NoticeMainFragment.NoticeFragmentCallback to get the toolbar listener and ask whether edit mode
 * is on.
 */
public class ChatLogFragment extends AppBaseFragment implements OnRetryClickListener, SwipeRefreshLayout.OnRefreshListener, OnItemClickListener, View.OnClickListener, NoticeMainFragment.NoticeFragmentCallback {

    /**
     * onResume compares this tab index with NoticeMainViewModel's current tab to decide whether
     * this tab refreshes after returning from other navigation.
     */
    public static final String ARG_POSITION = "ARG_POSITION";
    /**
     * The first try is attempt 0 and retries run while attempt is below this value, so a restore
     * scrolls at most four times.
     */
    private static final int MAX_SCROLL_RESTORE_ATTEMPTS = 3;
    private ChatLogRecyclerViewAdapter adapter;
    private Button btnDelete;
    /**
     * Set when a row is tapped outside edit mode. It fills the detail output and supplies the
     * talent number for the block check and the unblock request.
     */
    private ChatLogData clickChatLogData;
    /**
     * Cleared at the start of every detail response. The block-list failure branch opens the
     * detail from it when it is set.
     */
    private ChatLogOutput detailChatLog;
    private String guid;
    Menu menu;
    private RecyclerView recyclerView;
    View rootView;
    private SwipeRefreshLayout swipeRefreshLayout;
    private ChatlogListViewModel viewModel;
    /**
     * Set just before navigating to the detail view. onPause then skips the timer reset, and
     * onResume refreshes the loaded pages instead of loading again.
     */
    private boolean isNavigatingToDetail = false;
    /**
     * True when rows existed and the list could not scroll further up at the moment the detail
     * opened. onResume clears it on return.
     */
    private boolean wasAtTopBeforeNavigatingToDetail = false;
    /**
     * Stops a second detail request from starting while one is running. onClickHandle checks it,
     * and each detail outcome clears it.
     */
    private boolean isRequesting = false;
    /**
     * Lets only one next-page load run at a time. onUpdateNextPage sets it false, and
     * setupAdapter, setupEmptyNoData and setupFailed set it true again.
     */
    private boolean isUpdateNextPage = true;
    /**
     * Tag 0 marks detail responses, so onResult can tell them apart from the ApiAction tags.
     */
    final int API_TALENT_ACTION_GET_CHAT_LOG_LIST_Detail = 0;
    /**
     * Holds the message from a failed detail response while the block-list check runs. It is shown
     * if that check also fails.
     */
    private String detailNoMessage = "";

    /**
     * The old saved position is cleared first, so an early return leaves nothing stale to restore.
     * Example: the first visible row sits 30px above a 16px top padding, its top is -14, and the
     * saved offset is -14 - 16 = -30.
     */
    private void saveScrollPositionBeforeRefresh() {
        viewModel.clearDetailReturnScrollPosition();
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        if (layoutManager == null) {
            return;
        }
        int firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();
        if (firstVisiblePosition == RecyclerView.NO_POSITION) {
            return;
        }

        View firstVisibleView = layoutManager.findViewByPosition(firstVisiblePosition);
        // A row that is not laid out yet falls back to offset 0, which aligns it to the top.
        int scrollOffset = firstVisibleView == null ? 0 : firstVisibleView.getTop() - recyclerView.getPaddingTop();
        viewModel.saveDetailReturnScrollPosition(firstVisiblePosition, scrollOffset);
    }

    private void restoreScrollPositionAfterDetail() {
        int position = viewModel.getDetailReturnScrollPosition();
        // -1 is taken as "nothing saved", so ordinary list updates leave the scroll where it is.
        if (position == -1) {
            return;
        }

        restoreScrollPositionAfterDetail(
                position,
                viewModel.getDetailReturnScrollOffset(),
                0
        );
    }

    // Scrolls back to the saved position, retrying on the next frames until it sticks or attempts run out.
    private void restoreScrollPositionAfterDetail(int position, int offset, int attempt) {
        // Waiting for the next animation frame lets the adapter's new rows lay out before
        // scrolling.
        recyclerView.postOnAnimation(() -> {
            // With no rows there is nothing to restore, so the saved position is dropped and no
            // further attempts are made.
            if (adapter == null || adapter.getItemCount() == 0) {
                viewModel.clearDetailReturnScrollPosition();
                return;
            }

            // Clamps to the last row when the list shrank. Example: saved position 25 with 20 rows
            // becomes 19.
            int targetPosition = Math.min(position, adapter.getItemCount() - 1);
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            if (layoutManager == null) {
                return;
            }

            layoutManager.scrollToPositionWithOffset(targetPosition, offset);
            // A second frame is needed to measure where the scroll actually landed.
            recyclerView.postOnAnimation(() -> {
                // Stops if the saved position was cleared or replaced by a newer save in the
                // meantime.
                if (viewModel.getDetailReturnScrollPosition() != position) {
                    return;
                }

                View targetView = layoutManager.findViewByPosition(targetPosition);
                int targetOffset = targetView == null ? 0 : targetView.getTop() - recyclerView.getPaddingTop();
                // Counts as restored only when the target is the first visible row and its offset
                // is within 1px. Example: saved -30 and measured -29 passes, while -27 retries.
                boolean isPositionRestored = targetView != null
                        && layoutManager.findFirstVisibleItemPosition() == targetPosition
                        && Math.abs(targetOffset - offset) <= 1;
                if (isPositionRestored) {
                    viewModel.clearDetailReturnScrollPosition();
                } else if (attempt < MAX_SCROLL_RESTORE_ATTEMPTS) {
                    restoreScrollPositionAfterDetail(position, offset, attempt + 1);
                }
            });
        });
    }

    private int[] images = {R.drawable.announ_echat_1, R.drawable.announ_echat_2};
    private int currentIndex = 0;


    private boolean editmode = false;
    private int selectedcnt = 0;
    /**
     * Adapter positions of the selected rows, in tap order. deleteResume maps them to rows.
     */
    private ArrayList<Integer> selectedlist = new ArrayList<>();
    /**
     * The row objects sent for deletion. onDeleteChatLogSuccess removes exactly these from the
     * adapter list.
     */
    private ArrayList<ChatLogData> deleteChatList = new ArrayList<>();

    /**
     * Asks for the first page of 20 blocked entries, filtered by the tapped talent number as
     * keyword. The reply reaches onResult under API_TALENT_ACTION_GET_BLOCKEDLIST, and nothing is
     * sent without a tapped row.
     */
    private void checkResumeisBlock() {
        if (clickChatLogData != null) {
            String authKey = SharedPreferencesManager.getGuid(getContext());

            BlockListPost post = new BlockListPost();
            post.setPage(1);
            post.setPageSize(20);
            post.setKeyWord(String.valueOf(clickChatLogData.getTalentNo()));

            ApiManager.getInstance().getBlockedList(ApiAction.API_TALENT_ACTION_GET_BLOCKEDLIST, post, authKey, this::onResult);
        }
    }

    @Override
    @RequiresApi(api = 21)
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_notice_chat_log, container, false);
        menu = getBaseActivity().getToolbarMenu();
        // A recreated view starts with no adapter. setupAdapter, setupEmptyNoData and setupFailed
        // branch on this null to build a new adapter or show full-page views.
        adapter = null;

        layoutRecyclerView(rootView);
        layoutSwipeRefreshLayout(rootView);
        setupMenuButton(rootView);

        return rootView;
    }

    private void layoutRecyclerView(View view) {
        recyclerView = view.findViewById(R.id.chatLogFragment_recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    private void layoutSwipeRefreshLayout(View view) {
        swipeRefreshLayout = view.findViewById(R.id.chatLogFragment_swipeRefreshLayout);
        swipeRefreshLayout.setColorSchemeResources(R.color.primary);
        swipeRefreshLayout.setOnRefreshListener(this);
        // Pull-to-refresh stays off until the first list outcome turns it on.
        swipeRefreshLayout.setEnabled(false);
    }

    public static ChatLogFragment newInstance(int position) {
        ChatLogFragment chatLogFragment = new ChatLogFragment();

        Bundle args = new Bundle();
        args.putInt(ARG_POSITION, position);
        chatLogFragment.setArguments(args);

        return chatLogFragment;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // This guid becomes the list request parameter in onResume and is also used for the
        // unblock request.
        this.guid = SharedPreferencesManager.getGuid(getContext());

        // Scoped to the activity, so the loaded list and the saved scroll position survive while
        // this view is destroyed for the detail screen.
        viewModel = new ViewModelProvider(requireActivity()).get(ChatlogListViewModel.class);
        setupObservers();
    }

    private void setupObservers() {
        viewModel.getListData().observe(getViewLifecycleOwner(), data -> {
            // Empty lists are ignored here. An empty result reaches the screen through getListMsg
            // instead.
            if (!data.isEmpty()) {
                onChatLogListTaskSuccess(data);
            }
        });
        viewModel.getListMsg().observe(getViewLifecycleOwner(), msg -> {
            if (msg != null && !msg.isEmpty()) {
                onChatLogListTaskSuccessZero(msg, -1);
            }
        });
        viewModel.isListEnd().observe(getViewLifecycleOwner(), isEnd -> {
            // The next flag tells the adapter whether more pages remain, so it is the opposite of
            // the end flag.
            if (adapter != null) adapter.setNextFlag(!isEnd);
        });
        viewModel.getDetailData().observe(getViewLifecycleOwner(), data -> onChatLogDetailTaskSuccess(data));
        viewModel.getDetailMsg().observe(getViewLifecycleOwner(), msg -> {
            if (msg != null) onChatLogDetailTaskShowMessage(msg, -1);
        });
        viewModel.isListLoading().observe(getViewLifecycleOwner(), isLoading -> {
            if (isLoading) showProgressView(true);
            else dismissProgressView();
        });
        viewModel.isDetailLoading().observe(getViewLifecycleOwner(), isLoading -> {
            if (isLoading) showProgressView(true);
            else dismissProgressView();
        });
    }

    public boolean isUpdateNextPage() {
        return isUpdateNextPage;
    }

    public boolean isRequesting() {
        return isRequesting;
    }

    /**
     * Shows the failure either as a full-page error or as a footer error on the adapter, then
     * turns pull-to-refresh back on and frees the request flag.
     */
    public void onChatLogListTaskFailed(int rtnCode, int action) {
        dismissProgressView();
        hideErrorView();
        setSwipeRefreshLayout(false);
        setSwipeRefreshEnable(true);
        setupFailed(rtnCode, action);
        setRequesting(false);
    }

    /**
     * Stops any refresh spinner, makes the list visible and fills it. setupAdapter then re-arms
     * paging and tries the scroll restore.
     */
    public void onChatLogListTaskSuccess(ArrayList<ChatLogData> chatLogData) {
        dismissProgressView();
        hideErrorView();
        hideEmptyView();
        setSwipeRefreshLayout(false);
        setSwipeRefreshEnable(true);

        setRecyclerViewVisibility(View.VISIBLE);
        setupAdapter(chatLogData);
        setRequesting(false);
    }


    /**
     * The -1 rtnCode from the observer path is passed on to the empty view.
     */
    public void onChatLogListTaskSuccessZero(String msg, int rtnCode) {
        dismissProgressView();
        hideErrorView();
        setSwipeRefreshLayout(false);
        setSwipeRefreshEnable(true);

        setupEmptyNoData(msg, rtnCode);
        setRequesting(false);
    }

    private void setRecyclerViewVisibility(int visibility) {
        if (recyclerView != null) {
            recyclerView.setVisibility(visibility);
        }
    }

    /**
     * An existing adapter has its list replaced in place rather than rebuilt, so the RecyclerView
     * keeps the same adapter instance.
     */
    private void setupAdapter(@NonNull ArrayList<ChatLogData> chatLogData) {
        if (adapter == null) {
            adapter = new ChatLogRecyclerViewAdapter(chatLogData, this, getBaseActivity());
            recyclerView.setAdapter(adapter);
        } else {
            adapter.clearList();
            adapter.addList(chatLogData);
        }
        adapter.notifyDataSetChanged();
        setUpdateNextPage(true);
        restoreScrollPositionAfterDetail();
    }

    /**
     * With rows already shown, an empty page only hides the footer's loading state instead of
     * replacing the list with the empty view.
     */
    private void setupEmptyNoData(String msg, int rtnCode) {
        if (adapter == null) {
            showEmptyView(rootView, msg, rtnCode);
        } else {
            adapter.setNextFlag(false);
            adapter.notifyDataSetChanged();
        }
        setUpdateNextPage(true);
    }

    /**
     * With rows already shown, a failure turns on the footer error rather than the full-page error
     * view, whose retry comes back through onRetryClickListener.
     */
    private void setupFailed(int rtnCode, int action) {
        if (adapter == null) {
            showErrorView(rootView, "", rtnCode, action, this);
        } else {
            adapter.setNextError(true);
            adapter.notifyDataSetChanged();
        }
        setUpdateNextPage(true);
    }

    /**
     * Hides the list and overlays, then reloads from the first page.
     */
    @Override
    public void onRetryClickListener() {
        showProgressView(true);
        hideEmptyView();
        hideErrorView();
        setRecyclerViewVisibility(View.GONE);
        reloadChatLogListTask();
    }

    @Override
    public void refreshList() {
    }

    @Override
    public void onUpdateNextPage() {
        // The flag is turned off before loading, so repeated calls before the result arrives do
        // nothing.
        if (isUpdateNextPage()) {
            setUpdateNextPage(false);
            viewModel.loadNextPage();
        }
    }

    private void requestChatLogDetailTask(int clickZipResumeNo) {
        // Uses tag 0 with this fragment as the callback, so the reply lands in onResult's first
        // case.
        ChatLogPost post = ChatLogPost.Companion.getUser(clickZipResumeNo);

        ApiManager.getInstance().getChatLogList(
                API_TALENT_ACTION_GET_CHAT_LOG_LIST_Detail,
                post,
                SharedPreferencesManager.getGuid(this.getContext()),
                this
        );
    }

    /**
     * Empties the adapter's list in place and turns off both footer states before forcing a
     * refresh, so stale rows disappear until new data arrives.
     */
    public void reloadChatLogListTask() {
        if (adapter != null) {
            if (adapter.getChatInfoArrayList() != null) {
                adapter.getChatInfoArrayList().clear();
            }

            if (adapter != null) {
                adapter.setNextError(false);
                adapter.setNextFlag(false);
                adapter.notifyDataSetChanged();
            }
        }
        viewModel.forceRefresh();
    }

    /**
     * Both the detail observer and onResult's success branch end here. The output is filled from
     * the tapped row, then navigation starts.
     */
    public void onChatLogDetailTaskSuccess(ChatLogOutput chatLogOutput) {
        dismissProgressView();
        setSwipeRefreshEnable(true);

        ChatLogOutput output = createChatLogOutput(chatLogOutput);
        startChatLogDetailActivity(output);
        setRequesting(false);
    }

    /**
     * Copies the tapped row's talent, snapshot, recruit and employee fields onto the server
     * output. It returns null when no row was tapped or the output is null.
     */
    private ChatLogOutput createChatLogOutput(ChatLogOutput input) {
        if (clickChatLogData != null && input != null) {
            input.setTalentNo(clickChatLogData.getTalentNo());
            input.setTalentName(clickChatLogData.getTalentName());
            input.setTalentImageUrl(clickChatLogData.getTalentImageUrl());
            input.setTalentGuid(clickChatLogData.getTalentGiud());
            input.setSnapShotGuid(clickChatLogData.getSnapShotGuid());
            input.setRecruitNo(clickChatLogData.getRecruitNo());
            input.setEmpNo(clickChatLogData.getEmpNo());
            input.setEmpName(clickChatLogData.getEmpName());

            // Continuing from the detail is allowed only when the talent number is nonzero and the
            // talent guid is non-empty.
            if (clickChatLogData.getTalentNo() == 0 || clickChatLogData.getTalentGiud().isEmpty()) {
                input.setEnabledNextClick(false);
            } else {
                input.setEnabledNextClick(true);
            }

            // A canChat value of 1 means true, and any other value means false.
            input.setCanChat(clickChatLogData.getCanChatInt() == 1);

            return input;
        } else {
            return null;
        }
    }

    /**
     * rtnCode -1 comes from the observer path and shows the message, or the default error string
     * when the message is empty. IsNeedLogout shows nothing. Other codes add the code to the text,
     * for example "message(3)".
     */
    public void onChatLogDetailTaskShowMessage(@Nullable String message, int rtnCode) {
        dismissProgressView();
        setSwipeRefreshEnable(true);

        switch (rtnCode) {
            case -1: {
                onShowTipDialog(TextUtils.isEmpty(message) ? getBaseActivity().getString(ServiceUtils.getErrorStringResId(getBaseActivity())) : message);
                break;
            }
            case ApiResultCode.IsNeedLogout: {
                return;
            }
            default: {
                onShowTipDialog((TextUtils.isEmpty(message) ? getBaseActivity().getString(ServiceUtils.getErrorStringResId(getBaseActivity())) : message) + "(" + rtnCode + ")");
                break;
            }
        }

        setRequesting(false);
    }

    private void startChatLogDetailActivity(ChatLogOutput output) {
        // The detail screen gets its data from DataManager under the key "ChatLogData".
        DataManager.getInstance(getContext()).setData("ChatLogData", output);

        NoticeMainFragment noticeMainFragment = (NoticeMainFragment) getParentFragment();
        // The scroll state and isNavigatingToDetail are set before navigate runs, so the onPause
        // and onResume that follow already see them.
        if (noticeMainFragment != null) {
            wasAtTopBeforeNavigatingToDetail = adapter != null
                    && adapter.getItemCount() > 0
                    && !recyclerView.canScrollVertically(-1);
            saveScrollPositionBeforeDetail();
            isNavigatingToDetail = true;
            noticeMainFragment.navigateToDetail(R.id.action_noticeMainFragment_to_chatLogDetailFragment);
        }
    }

    private void saveScrollPositionBeforeDetail() {
        saveScrollPositionBeforeRefresh();
    }

    /**
     * Edit enters edit mode: the title shows a selected count of 0, the tab bar is hidden and the
     * delete button starts gray. Cancel leaves edit mode, clears every row's selection and both
     * counters, and turns the paging footer back on.
     */
    public Toolbar.OnMenuItemClickListener menuItemClickListener = new Toolbar.OnMenuItemClickListener() {
        @Override
        public boolean onMenuItemClick(MenuItem item) {
            ChatLogRecyclerViewAdapter adapter = (ChatLogRecyclerViewAdapter) recyclerView.getAdapter();
            switch (item.getItemId()) {
                case R.id.menu_edititem:
                    if (adapter != null) {
                        editmode = true;
                        adapter.setEditMode(true);
                        sendEvent(getActivity().getString(R.string.event_chat_log_edit));

                        item.setTitle(getActivity().getString(R.string.cancel));

                        getBaseActivity().setTitleText(getActivity().getString(R.string.already_choose) + "(0)");

                        NoticeMainFragment.getInstance().hideTabBar();
                        showEditModeView(rootView);
                        editModeButtonGray(rootView);

                        NoticeMainFragment.getInstance().changeNoticeMenuStatus();
                    }
                    return true;
                case R.id.menu_cancel:
                    if (adapter != null) {
                        editmode = false;
                        adapter.setEditMode(false);
                        hideEditModeView();
                        NoticeMainFragment.getInstance().showTabBar();

                        getBaseActivity().setTitleText(getActivity().getString(R.string.action_bar_notice));
                        item.setTitle(getActivity().getString(R.string.menu_edit));
                        getBaseActivity().setTitleText("");
                        // After deleting every row the list is empty, so leaving edit mode loads
                        // it again.
                        if (adapter.getChatInfoArrayList().size() == 0) {
                            reloadChatLogListTask();
                        }
                        for (int i = 0; i < adapter.getChatInfoArrayList().size(); i++) {
                            adapter.getChatInfoArrayList().get(i).setSelected(false);
                        }
                        selectedlist.clear();
                        selectedcnt = 0;
                        adapter.setNextFlag(true);

                        NoticeMainFragment.getInstance().changeNoticeMenuStatus();
                    }
                    return true;
                default:
                    return false;
            }
        }
    };

    @Override
    public Toolbar.OnMenuItemClickListener getChatMenuListener() {
        return menuItemClickListener;
    }

    @Override
    public Toolbar.OnMenuItemClickListener getNoticeMenuListener() {
        return null;
    }

    public boolean checkeditmode() {
        return editmode;
    }

    public void setUpdateNextPage(boolean updateNextPage) {
        isUpdateNextPage = updateNextPage;
    }

    /**
     * In edit mode a tap toggles selection, capped at 20 rows. Otherwise a tap starts at most one
     * detail request at a time.
     */
    @Override
    public void onClickHandle(int position) {
        if (editmode) {

            // At 20 selections, tapping an unselected row only shows a dialog. Tapping a selected
            // row still deselects it.
            if (selectedcnt == 20 && !adapter.getChatInfoArrayList().get(position).isSelected()) {
                getBaseActivity().showDialog(getActivity().getString(R.string.dialog_title_tip), getActivity().getString(R.string.most_20)
                        , getActivity().getString(R.string.btn_ok), null);

            } else {
                boolean select = adapter.getChatInfoArrayList().get(position).isSelected();
                adapter.getChatInfoArrayList().get(position).setSelected(!select);
                adapter.notifyDataSetChanged();


                if (!select) {
                    selectedlist.add(position);
                    selectedcnt++;
                } else {
                    // position is compared with the unboxed Integer value, and remove(i) removes
                    // by index, not by value.
                    for (int i = 0; i < selectedlist.size(); i++) {
                        if (position == selectedlist.get(i)) {
                            selectedlist.remove(i);
                        }
                    }
                    selectedcnt--;
                }
                // The delete button is gray at 0 selections and normal from 1 to 20.
                if (selectedcnt == 0) {
                    editModeButtonGray(rootView);
                } else if (selectedcnt <= 20) {
                    editModeButtonNormal(rootView);

                } else {
                    editModeButtonGray(rootView);
                }
                getBaseActivity().setTitleText(getActivity().getString(R.string.already_choose) + "(" + selectedcnt + ")");
            }
        } else {
            // Shows progress, blocks further taps and turns off pull-to-refresh until the detail
            // request finishes.
            if (!isRequesting()) {
                showProgressView(true);
                setRequesting(true);
                setSwipeRefreshEnable(false);
                ChatLogData clickData = adapter.getItem(position);
                if (clickData != null) {
                    clickChatLogData = clickData;
                    requestChatLogDetailTask(clickData.getTalentNo());
                    // The unread badge is cleared locally as soon as the row is opened.
                    clickData.setNoReadCnt(0);
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }

    private void setupMenuButton(View view) {
        btnDelete = view.findViewById(R.id.btnDelete);
        btnDelete.setOnClickListener(this);
        // The mark-read button is hidden on this tab.
        view.findViewById(R.id.btnReaded).setVisibility(View.GONE);
    }

    public void setRequesting(boolean requesting) {
        isRequesting = requesting;
    }

    private void setSwipeRefreshLayout(boolean isEnabled) {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(isEnabled);
        }
    }

    private void setSwipeRefreshEnable(boolean isEnable) {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setEnabled(isEnable);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnDelete:
                // Pressing delete with nothing selected does nothing. Otherwise deletion waits for
                // the user's confirmation in a dialog.
                if (selectedlist != null){
                    if (selectedlist.size() == 0) {
                        return;
                    }
                }
                getBaseActivity().showDialog(getActivity().getString(R.string.dialog_title_tip),
                        getActivity().getString(R.string.chick_delete_chat_record),
                        getActivity().getString(R.string.btn_confirm),
                        (d, which) -> {
                            sendEvent(getActivity().getString(R.string.event_chat_edit_delete), "click");
                            showProgressView(true);
                            deleteResume();

                        }, getActivity().getString(R.string.cancel), (d, which) -> {
                        });
                break;
            default:
                break;
        }
    }

    /**
     * Sends the talent numbers of the selected positions and keeps the matching row objects for
     * removal once the server succeeds.
     */
    private void deleteResume() {
        ArrayList<Integer> talentNoList = new ArrayList<>();
        deleteChatList.clear();
        for (int i = 0; i < selectedlist.size(); i++) {
            talentNoList.add(adapter.getChatInfoArrayList().get(selectedlist.get(i)).getTalentNo());
            deleteChatList.add(adapter.getChatInfoArrayList().get(selectedlist.get(i)));
        }
        DeleteeChatPost delete = new DeleteeChatPost(talentNoList);
        String guid = SharedPreferencesManager.getGuid(getContext());
        ApiManager.getInstance().deleteeChatLog(ApiAction.API_TALENT_ACTION_DELETEECHATLOG, delete, guid, this);
    }

    @Override
    public boolean isEditMode() {
        return editmode;
    }

    private void onDeleteChatLogSuccessFailed(String msg, int rtnCode, int action) {
        dismissProgressView();
        showTipToast(msg, rtnCode, action);
    }

    private void onShowTipDialog(String message) {
        if (getBaseActivity() != null) {
            getBaseActivity().showDialog(getBaseActivity().getString(R.string.dialog_title_tip), message, getBaseActivity().getString(R.string.confirm), null);
        }
    }

    /**
     * ArrayList.remove(Object) matches by equals, so each deleted row object is removed from the
     * adapter list. Edit mode stays on, with the count back at 0.
     */
    public void onDeleteChatLogSuccess() {
        dismissProgressView();

        getBaseActivity().setTitleText(getActivity().getString(R.string.already_choose) + "(" + 0 + ")");

        for (int i = 0; i < deleteChatList.size(); i++) {
            adapter.getChatInfoArrayList().remove(deleteChatList.get(i));

        }
        adapter.notifyDataSetChanged();

        selectedlist.clear();
        selectedcnt = 0;
    }

    public void onDeleteChatLogSuccessZero(String msg) {
        dismissProgressView();
        getBaseActivity().showToast(getContext(), msg);
    }

    /**
     * Picks a branch by response tag. Each branch checks the response type before casting, and a
     * wrong type or null payload becomes an error code.
     */
    @Override
    public void onResult(ResultHttpData data) {
        super.onResult(data);
        int rtnCode;
        switch (data.getTag()) {
            case API_TALENT_ACTION_GET_CHAT_LOG_LIST_Detail:
                // Both holders are reset so a block check run for this response does not act on
                // values from an earlier tap.
                detailChatLog = null;
                detailNoMessage = "";
                if (ChatLogOutput.class.isInstance(data.getRtnData())) {
                    ChatLogOutput chatLogOutput = (ChatLogOutput) data.getRtnData();
                    // setupFormChatLogData runs before the result code is checked, so every branch
                    // sees the same prepared output.
                    chatLogOutput.setupFormChatLogData();
                    if (data.getRtnCode() == ApiResultCode.IsSuccess) {
                        onChatLogDetailTaskSuccess(chatLogOutput);
                    } else if (data.getRtnCode() == ApiResultCode.IsFailed) {
                        // No detail returned: check whether the talent is blocked before showing the message
                        detailNoMessage = chatLogOutput.getMsg();
                        checkResumeisBlock();
                        setRequesting(false);
                        setSwipeRefreshEnable(true);
                    } else {
                        onChatLogDetailTaskShowMessage(chatLogOutput.getMsg(), data.getRtnCode());
                    }
                } else {
                    // A null payload keeps the server code. A payload of another type becomes
                    // IsDataError.
                    onChatLogDetailTaskShowMessage("", data.getRtnData() == null ? data.getRtnCode() : ApiResultCode.IsDataError);
                }
                break;
            case ApiAction.API_TALENT_ACTION_GET_BLOCKEDLIST:
                dismissProgressView();
                if (BlockedDataOutut.class.isInstance(data.getRtnData())) {
                    BlockedDataOutut blockedDataOutut = (BlockedDataOutut) data.getRtnData();

                    if (data.getRtnCode() == ApiResultCode.IsSuccess) {
                        // A non-empty list means the talent is blocked, so the user is offered an
                        // unblock. An empty list shows nothing.
                        if (blockedDataOutut.getBlockedDatas() != null
                                && blockedDataOutut.getBlockedDatas().size() > 0) {
                            getBaseActivity().showDialog(getActivity().getString(R.string.dialog_title_tip)
                                    , getActivity().getString(R.string.joberisblocked_removeblock)
                                    , getActivity().getString(R.string.suretoremove)
                                    , new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            showProgressView(true);
                                            // The unblock reply comes back to onResult under
                                            // API_TALENT_ACTION_DELETEBLOCKED.
                                            ApiManager.getInstance().deleteBlocked(ApiAction.API_TALENT_ACTION_DELETEBLOCKED
                                                    , String.valueOf(clickChatLogData.getTalentNo())
                                                    , guid
                                                    , ChatLogFragment.this::onResult);
                                        }
                                    }
                                    , getActivity().getString(R.string.not_for_now), null);

                        }
                    } else if (data.getRtnCode() == ApiResultCode.IsFailed) {

                        // A failed block check falls back to opening the held detail output, or
                        // else to showing the held detail message.
                        if (detailChatLog != null) {
                            startChatLogDetailActivity(detailChatLog);
                        } else if (!detailNoMessage.isEmpty()) {
                            showTipDialog(detailNoMessage);
                        }
                    } else {
                        showTipDialog(blockedDataOutut.getMsg()
                                , data.getRtnCode()
                                , data.getAction());
                    }
                }

                break;
            case ApiAction.API_TALENT_ACTION_DELETEBLOCKED:
                dismissProgressView();
                if (BaseOutput.class.isInstance(data.getRtnData())) {
                    BaseOutput baseOutput = (BaseOutput) data.getRtnData();
                    if (data.getRtnCode() == ApiResultCode.IsSuccess) {
                        showTipDialog(getActivity().getString(R.string.remove_block_success));
                    } else if (data.getRtnCode() == ApiResultCode.IsFailed) {
                        showTipDialog(baseOutput.getMsg());
                    } else {
                        showTipDialog(baseOutput.getMsg(), data.getRtnCode(), data.getAction());

                    }
                }
                break;
            case ApiAction.API_TALENT_ACTION_DELETEECHATLOG:
                // Progress is not dismissed here because each delete outcome helper dismisses it.
                if (BaseOutput.class.isInstance(data.getRtnData())) {
                    BaseOutput baseOutput = (BaseOutput) data.getRtnData();
                    if (data.getRtnCode() == ApiResultCode.IsSuccess) {
                        onDeleteChatLogSuccess();
                    } else if (data.getRtnCode() == ApiResultCode.IsFailed) {
                        onDeleteChatLogSuccessZero(baseOutput.getMsg());
                    } else {
                        rtnCode = data.getRtnData() == null ? data.getRtnCode() : ApiResultCode.IsDataError;
                        onDeleteChatLogSuccessFailed("", rtnCode, data.getAction());
                    }
                } else {
                    rtnCode = data.getRtnData() == null ? data.getRtnCode() : ApiResultCode.IsDataError;
                    onDeleteChatLogSuccessFailed("", rtnCode, data.getAction());
                }
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The list request, first page with 10 rows, is set only once, because the activity-scoped
        // view model keeps it.
        if (!viewModel.isParamsSet()) {
            ChatLogPost listPost = ChatLogPost.Companion.getList(1, 10);
            viewModel.setListParams(guid, listPost);
        }

        if (viewModel.checkGuidParams()) {
            // Back from background: after layout, the current position is saved and the loaded
            // pages are refreshed, and setupAdapter restores the position when the data arrives.
            if (mainViewModel.consumeReturningFromBackground()) {
                recyclerView.post(() -> {
                    saveScrollPositionBeforeRefresh();
                    viewModel.refreshLoadedPages();
                });
            } else {
                // Back from the detail view: the loaded pages are refreshed, and the position
                // saved before navigating is restored when the data arrives.
                if (isNavigatingToDetail) {
                    isNavigatingToDetail = false;
                    mainViewModel.setReturningFromOtherNav(false);
                    wasAtTopBeforeNavigatingToDetail = false;
                    viewModel.refreshLoadedPages();
                } else {
                    if (!mainViewModel.isReturningFromOtherNav()) {
                        // Normal resume: an empty list loads if needed. A filled list scrolls to
                        // the top and forces a refresh only when the view model asks for one.
                        recyclerView.post(() -> {
                            if (adapter == null || adapter.getItemCount() == 0) {
                                viewModel.loadDataIfNeeded();
                            } else {
                                if (viewModel.shouldRefresh()) {
                                    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                                    if (layoutManager != null) {
                                        layoutManager.scrollToPositionWithOffset(0, 0);
                                    }
                                    viewModel.forceRefresh();
                                }
                            }
                        });
                    } else {
                        // Back from other navigation: only the tab matching the current tab
                        // position clears the flag, scrolls to the top and refreshes. Other tabs
                        // leave the flag set.
                        int myPosition = getArguments() != null ? getArguments().getInt(ARG_POSITION, 0) : 0;
                        int currentTabPosition = new ViewModelProvider(requireActivity()).get(NoticeMainViewModel.class).getCurrentTabPosition();
                        if (myPosition == currentTabPosition) {
                            mainViewModel.setReturningFromOtherNav(false);
                            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                            if (layoutManager != null) {
                                layoutManager.scrollToPositionWithOffset(0, 0);
                            }
                            viewModel.forceRefresh();
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        try {
            // The timer is reset only when leaving for a destination other than the notice main
            // screen, and never when opening the detail. Lookup exceptions are printed.
            if (!isNavigatingToDetail) {
                NavController navController = Navigation.findNavController(requireActivity(), R.id.basefragment);
                if (navController.getCurrentDestination() == null || navController.getCurrentDestination().getId() != R.id.noticeMainFragment) {
                    viewModel.resetTimer();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Pull-to-refresh reloads from the first page, just like retry does.
     */
    @Override
    public void onRefresh() {
        reloadChatLogListTask();
    }
}
