/*
 * Lists VIP schedule log entries for one action status and lets the user delete them, one at a
 * time or as a selected batch. Status 1 is the executed list and any other value is the waiting
 * list. onViewCreated reads the status from the arguments, builds the RecyclerView and requests
 * the first page. Every request passes this fragment as the callback, so replies arrive in
 * onResult keyed by the API action tag. List replies go through checkListInfo, which appends
 * matching rows and rebuilds the adapter; delete replies go to onDeleteVipScheduleSuccess, where
 * mRemoveItemPosition decides between single and batch removal. editmode switches between normal
 * and select mode, and applyMenuState shapes the menu, title and next-step button to match.
 */
package tw.com.ralderio.onehr1.view.member;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.MenuProvider;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorderel.api.ApiManager;
import com.lorderel.api.data.ApiAction;
import com.lorderel.api.data.TalentData.ScheduleLog;
import com.lorderel.api.data.TalentData.VipScheduleLogOutput;
import com.lorderel.api.data.TalentPost.BaseOutput;
import com.lorderel.api.data.TalentPost.VipScheduleLogPost;
import com.lorderel.api.data.TalentPost.VipSchedulePost;
import com.lorderel.function.connect.ResultHttpData;

import java.util.ArrayList;

import tw.com.ralderio.onehr1.R;
import tw.com.ralderio.onehr1.basepage.AppBaseFragment;
import tw.com.ralderio.onehr1.custom.ItemOptionSheet;
import tw.com.ralderio.onehr1.custom.adapter.VipScheduleListRecycleAdapter;
import tw.com.ralderio.onehr1.data.ApiResultCode;
import tw.com.ralderio.onehr1.interaction.OnItemClickListener;
import tw.com.ralderio.onehr1.utils.HROnePermissionsManager;
import tw.com.ralderio.onehr1.utils.LogInfo;
import tw.com.ralderio.onehr1.utils.ServiceUtils;
import tw.com.ralderio.onehr1.utils.SharedPreferencesManager;
import tw.com.ralderio.onehr1.view.customview.RecyclerViewNoBugLinearLayoutManager;

public class MemberVipScheduleListFragment extends AppBaseFragment implements OnItemClickListener, VipScheduleListRecycleAdapter.IItemRemoveClickListener {
    /**
     * Arguments key for the action status; onViewCreated reads it with getInt, so a missing key
     * gives 0 and the waiting-list title and filter.
     */
    public final static String BUNDLE_ATIONTYPE = "bundle_actiontype";
    private final static String KEY_RUN_STATUS = "runStatus";
    /**
     * editmode holds one of these two values; select mode shows checkboxes, the next-step button
     * and the selection menu items.
     */
    protected final static int Mode_normal = 0;
    protected final static int Mode_select = 5;
    /**
     * Sent with mCurPage in every list request.
     */
    private final int MAX_ITEM_NUMBER = 1000;
    /**
     * Request kinds understood by checkNetState.
     */
    private final int POST_TYPE_GET_LIST = 0;
    private final int POST_TYPE_DEL_ITEM = 1;
    private RecyclerView mRecyclerView;
    private VipScheduleListRecycleAdapter mAdapter;
    /**
     * Accumulates the matching rows across pages; checkListInfo appends to it and hands it to each
     * new adapter.
     */
    private ArrayList<ScheduleLog> mScheduleLogList = new ArrayList<>();
    private int mActionStatus = 1;
    private int mCurPage = 1;
    /**
     * Guards onUpdateNextPage so only one page request runs at a time; it is set back to true
     * after a successful page, an offline attempt or an IsNeedLogout reply.
     */
    private boolean isUpdateNextPage = true;
    private Button btnNextStep;
    private RelativeLayout mNoItemLayout;
    private int editmode = Mode_normal;
    /**
     * Row index of a pending single delete, or -1 when the pending delete is a batch from select
     * mode; onDeleteVipScheduleSuccess branches on it.
     */
    private int mRemoveItemPosition = -1;
    private ItemOptionSheet itemOptionSheet;

    private final MenuProvider menuProvider = new MenuProvider() {
        @Override
        public void onCreateMenu(@NonNull Menu menu, @NonNull MenuInflater menuInflater) {
            // The executed list and read-only users get no menu at all, so select mode and the
            // batch delete cannot be entered there.
            if (mActionStatus == 1 || HROnePermissionsManager.getInstance().isCanNotModify()) {
                return;
            }
            menuInflater.inflate(R.menu.menu_selectmode, menu);
        }

        @Override
        public boolean onMenuItemSelected(@NonNull MenuItem menuItem) {
            switch (menuItem.getItemId()) {
                // Marks every row, then rebuilds the menu so applyMenuState swaps this item for
                // the clear-all item and refreshes the selected count in the title.
                case R.id.menu_allselect:
                    for (ScheduleLog item : mAdapter.getmScheduleLogList()) {
                        item.setSelected(true);
                    }
                    mAdapter.notifyDataSetChanged();
                    checkallSelectStatus();
                    break;
                case R.id.menu_allcancelselect:
                    mAdapter.cleanCheck();
                    mAdapter.notifyDataSetChanged();
                    checkallSelectStatus();
                    break;
                // Select mode is entered only when the adapter exists and has at least one row.
                case R.id.menu_select: {
                    if (mAdapter != null) {
                        if (mAdapter.getmScheduleLogList().size() > 0) {
                            editmode = Mode_select;
                            checkEditModeLayout();
                        }
                    }
                }
                break;
                // Leaving select mode clears every check; checkEditModeLayout then rebuilds the
                // menu, and applyMenuState's normal branch hides the button and turns off the
                // adapter's edit mode.
                case R.id.menu_cancel:
                    editmode = Mode_normal;
                    if (mAdapter != null) {
                        mAdapter.cleanCheck();

                    }
                    checkEditModeLayout();
                    mAdapter.notifyDataSetChanged();
                    break;
            }
            // Returns false even for handled items, so the click is reported as not consumed.
            return false;
        }

        @Override
        public void onPrepareMenu(@NonNull Menu menu) {
            applyMenuState(menu);
        }
    };

    /**
     * calcelItem holds menu_cancel, allcanceselectItem holds menu_allselect and allselectItem
     * holds menu_allcancelselect; the visibility rules below follow those ids.
     */
    private void applyMenuState(Menu menu) {
        MenuItem calcelItem = menu.findItem(R.id.menu_cancel);
        MenuItem allcanceselectItem = menu.findItem(R.id.menu_allselect);
        MenuItem allselectItem = menu.findItem(R.id.menu_allcancelselect);
        // Normal mode shows every item except the three select-mode items, restores the list title
        // and hides the next-step button.
        if (editmode == Mode_normal) {
            for (int i = 0; i < menu.size(); i++) {
                menu.getItem(i).setVisible(true);
            }
            if (calcelItem != null) {
                calcelItem.setVisible(false);
            }
            if (allcanceselectItem != null) {
                allcanceselectItem.setVisible(false);
            }
            if (allselectItem != null) {
                allselectItem.setVisible(false);
            }
            setNormalModeTitle();
            btnNextStep.setVisibility(View.GONE);
            if (mAdapter != null) {
                mAdapter.setEditMode(false);
            }
        } else if (editmode == Mode_select) {
            for (int i = 0; i < menu.size(); i++) {
                menu.getItem(i).setVisible(false);
            }
            if (calcelItem != null) {
                calcelItem.setVisible(true);
            }
            if (allcanceselectItem != null) {
                allcanceselectItem.setVisible(true);
            }
            if (mAdapter != null) {
                // With 4 rows and 4 selected, isall is true, so clear-all is shown and select-all
                // is hidden; with 3 of 4 selected it is the reverse.
                boolean isall = mAdapter.getSelectedSize() == mAdapter.getmScheduleLogList().size();
                if (allselectItem != null) {
                    allselectItem.setVisible(isall);
                }
                if (allcanceselectItem != null) {
                    allcanceselectItem.setVisible(!isall);
                }
                // With 3 rows checked the title becomes the already_choose text followed by "(3)".
                getBaseActivity().setTitleText(getActivity().getString(R.string.already_choose) + "(" + mAdapter.getSelectedSize() + ")");
            }
        }

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Resets paging on each new view, so a recreated view reloads from page 1 instead of
        // appending to the previous rows.
        mCurPage = 1;
        mScheduleLogList.clear();
        // No view is inflated when there is no container, and the rest of the setup then depends
        // on getView being null.
        return container != null ? inflater.inflate(R.layout.fragment_member_vip_schedule_list, container, false) : null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The provider is bound to the view lifecycle at RESUMED, so it stops taking part in the
        // menu when the view goes away.
        getBaseActivity().addToolBarMenuProvider(menuProvider, getViewLifecycleOwner(), Lifecycle.State.RESUMED);
        // getArguments must be set before the fragment is shown; this overwrites any value given
        // through setmActionStatus.
        mActionStatus = getArguments().getInt(BUNDLE_ATIONTYPE);
        getBaseActivity().cleanMenu();
        String eventStr = "";
        if (mActionStatus == 1) {
            eventStr = getActivity().getString(R.string.event_member_permissionschedule_already);
        } else {
            eventStr = getActivity().getString(R.string.event_member_permissionschedule_wait);
        }

        setNormalModeTitle();

        if (!eventStr.isEmpty()) {
            sendEvent(eventStr);
        }
        setupViewComponent();
        // First page load; later pages come through onUpdateNextPage.
        checkNetState(POST_TYPE_GET_LIST);
    }

    /**
     * Shows the progress view and sends the request when connected; offline, it shows a tip and
     * for list loads lets the adapter show a retry state.
     */
    private void checkNetState(final int postType) {
        String tipStr = "";
        if (ServiceUtils.isConnect(getBaseActivity())) {
            setProgressBarAppear(true);
            String guid = SharedPreferencesManager.getGuid(getContext());
            switch (postType) {
                case POST_TYPE_GET_LIST: {
                    ApiManager.getInstance().getVipScheduleLogList(ApiAction.API_TALENT_ACTION_GET_VIP_SCHEDULE_LOG, new VipScheduleLogPost(MAX_ITEM_NUMBER, mCurPage), guid, this);
                }
                break;
                case POST_TYPE_DEL_ITEM: {
                    //送出資料到WebApi
                    this.sendEvent(getActivity().getString(R.string.event_member_permissionschedule_delete_submit), "click");
                    // mRemoveItemPosition must be a valid index into mScheduleLogList here;
                    // onItemRemoveClick sets it just before the confirm dialog that leads here.
                    int deleteIid = mScheduleLogList.get(mRemoveItemPosition).getNo();
                    ApiManager.getInstance().setVipSchedule(ApiAction.API_TALENT_ACTION_SET_VIP_SCHEDULE, VipSchedulePost.getDeletePostData(deleteIid), guid, this);
                }
                break;

            }
        } else {
            switch (postType) {
                case POST_TYPE_GET_LIST: {
                    tipStr = getActivity().getString(R.string.toast_no_network_connection_so_loading_failed);
                    if (mAdapter != null) {
                        // Re-allows paging so the user can retry the same page once the network is
                        // back.
                        isUpdateNextPage = true;
                        mAdapter.setNextError(true);
                        mAdapter.notifyDataSetChanged();
                    }
                }
                break;
                case POST_TYPE_DEL_ITEM: {
                    tipStr = getActivity().getString(R.string.toast_no_network_connection_so_delete_failed);
                }
                break;
            }
            showTipDialog(tipStr);
        }
    }

    @Override
    public void onResult(ResultHttpData resultHttpData) {
        super.onResult(resultHttpData);
        switch (resultHttpData.getTag()) {
            case ApiAction.API_TALENT_ACTION_GET_VIP_SCHEDULE_LOG: {
                // A null payload or one of another type counts as no data.
                boolean hasResultData = VipScheduleLogOutput.class.isInstance(resultHttpData.getRtnData());
                if (!hasResultData) {
                    // A null payload shows the reply's own code; a payload of the wrong type shows
                    // IsDataError. Either dialog leaves the screen when dismissed.
                    int apiCode = resultHttpData.getRtnData() == null ? resultHttpData.getRtnCode() : ApiResultCode.IsDataError;
                    showTipDialog("", apiCode, resultHttpData.getAction(), (dialog, which) -> gotoBack());
                } else {
                    VipScheduleLogOutput getVipScheduleLogOutput = (VipScheduleLogOutput) resultHttpData.getRtnData();
                    if (resultHttpData.getRtnCode() == ApiResultCode.IsSuccess) {
                        setProgressBarAppear(false);
                        checkListInfo(getVipScheduleLogOutput);
                    } else if (resultHttpData.getRtnCode() == ApiResultCode.IsFailed) {
                        setProgressBarAppear(false);
                        if (mAdapter != null) {
                            mAdapter.setNextFlag(false);
                            mAdapter.notifyDataSetChanged();
                        } else {
                            getBaseActivity().cleanMenu();
                            mNoItemLayout.setVisibility(View.VISIBLE);
                        }
                    } else if (resultHttpData.getRtnCode() == ApiResultCode.IsNeedLogout) {
                        // return code 10003 shows no tip
                        setProgressBarAppear(false);
                        isUpdateNextPage = true;
                    } else {
                        // Any other code shows the server message and leaves the screen when the
                        // dialog is dismissed.
                        showTipDialog(getVipScheduleLogOutput.getMsg(), resultHttpData.getRtnCode(), resultHttpData.getAction(), (dialog, which) -> gotoBack());
                    }
                }
            }
            break;
            case ApiAction.API_TALENT_ACTION_SET_VIP_SCHEDULE: {
                // Handles both the single delete from checkNetState and the batch delete from
                // menuItemFunction, since both use this action tag.
                boolean hasResultData = BaseOutput.class.isInstance(resultHttpData.getRtnData());
                if (!hasResultData) {
                    setProgressBarAppear(false);
                    int apiCode = resultHttpData.getRtnData() == null ? resultHttpData.getRtnCode() : ApiResultCode.IsDataError;
                    showTipDialog("", apiCode, resultHttpData.getAction());
                } else {
                    BaseOutput getResultData = (BaseOutput) resultHttpData.getRtnData();
                    if (resultHttpData.getRtnCode() == ApiResultCode.IsSuccess) {
                        sendEvent(getActivity().getString(R.string.event_member_permissionschedule_delete_success), "click");
                        onDeleteVipScheduleSuccess(getResultData);
                    } else if (resultHttpData.getRtnCode() == ApiResultCode.IsFailed) {
                        // IsFailed still carries a BaseOutput, so its message is shown and the
                        // list is left as it was.
                        onDeleteVipScheduleSuccessZero(getResultData.getMsg());
                    } else {
                        setProgressBarAppear(false);
                        if (resultHttpData.getRtnCode() == ApiResultCode.IsNeedLogout) {
                            // return code 10003 shows no tip
                        } else {
                            showTipDialog(getResultData.getMsg(), resultHttpData.getRtnCode(), resultHttpData.getAction());
                        }
                    }
                }
            }
            break;


        }
    }

    /**
     * Keeps only rows whose action status equals mActionStatus. For example, a page of 5 rows with
     * 3 matches appends 3 rows and moves mCurPage from 1 to 2.
     */
    private void checkListInfo(VipScheduleLogOutput data) {
        int cnt = 0;
        ArrayList<ScheduleLog> no = new ArrayList<>();
        for (ScheduleLog getItem : data.getScheduleLogList()) {
            if (getItem.getActionStatus() == mActionStatus) {
                cnt += 1;
                LogInfo.d(MemberVipScheduleListFragment.class, "" + cnt + ". No: " + getItem.getNo());
                no.add(getItem);
            }
        }
        mScheduleLogList.addAll(no);
        mCurPage += 1;
        if (getContext() != null) {
            // Builds a fresh adapter for every page instead of updating the old one. The next flag
            // is set to true, so the list keeps offering another page until a reply returns
            // IsFailed.
            mAdapter = new VipScheduleListRecycleAdapter(getContext(), mScheduleLogList, this, this);
            mAdapter.setNextFlag(true);
            mRecyclerView.setAdapter(mAdapter);
            mAdapter.notifyDataSetChanged();
            isUpdateNextPage = true;
        }
        // The menu is rebuilt only when there are rows and the user may modify them; otherwise it
        // is cleared.
        if ((!mScheduleLogList.isEmpty() && !HROnePermissionsManager.getInstance().isCanNotModify())) {
            getBaseActivity().invalidateMenu();
        } else {
            getBaseActivity().cleanMenu();
        }
        mNoItemLayout.setVisibility(mScheduleLogList.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * Only the select-mode side is applied here; the menu rebuild at the end drives the rest of
     * the mode change through applyMenuState.
     */
    private void checkEditModeLayout() {
        if (editmode == Mode_select) {
            btnNextStep.setVisibility(View.VISIBLE);
            if (mAdapter != null) {
                mAdapter.setEditMode(true);
                mAdapter.notifyDataSetChanged();
            }
        }
        getBaseActivity().invalidateOptionsMenu();
    }

    /**
     * Rebuilding the menu recomputes isall and the selected count shown in the title.
     */
    private void checkallSelectStatus() {
        getBaseActivity().invalidateOptionsMenu();
    }

    /**
     * A single delete removes one row through the adapter. A batch delete removes every selected
     * row from the adapter's list and returns to normal mode. Both show the server message and the
     * empty layout once no rows remain.
     */
    public void onDeleteVipScheduleSuccess(BaseOutput data) {
        setProgressBarAppear(false);
        //從cell的刪除icon 
        if (mRemoveItemPosition != -1) {
            mAdapter.removeAt(mRemoveItemPosition);
        } else {
            // Batch path: drops every selected row, leaves select mode and rebuilds the menu.
            mAdapter.getmScheduleLogList().removeAll(mAdapter.getSelectedList());
            editmode = Mode_normal;
            mAdapter.setEditMode(false);
            mAdapter.notifyDataSetChanged();
            getBaseActivity().invalidateMenu();
        }
        if (mAdapter.getItemCount() == 0) {
            mNoItemLayout.setVisibility(View.VISIBLE);
        }
        showTipDialog(data.getMsg());
    }

    public void onDeleteVipScheduleSuccessZero(String stateMsg) {
        setProgressBarAppear(false);
        showTipDialog(stateMsg);
    }

    /**
     * The list is also disabled while the progress view is up, so it cannot be used during a
     * request.
     */
    private void setProgressBarAppear(boolean appear) {
        if (appear)
            showProgressView(true);
        else
            dismissProgressView();
        mRecyclerView.setEnabled(!appear);
    }

    @Override
    public void onClickHandle(int tag) {
    }

    @Override
    public void onUpdateNextPage() {
        // Clearing the flag before the request stops repeated scroll callbacks from firing
        // duplicate page loads.
        if (isUpdateNextPage) {
            isUpdateNextPage = false;
            checkNetState(POST_TYPE_GET_LIST);
        }
    }

    @Override
    public void onItemRemoveClick(int position) {
        // In normal mode a read-only user only gets a no-permission tip.
        if (HROnePermissionsManager.getInstance().isCanNotModify() && (MemberVipScheduleListFragment.this.editmode == MemberVipScheduleListFragment.Mode_normal)) {
            showTipDialog(getBaseActivity().getString(R.string.dont_have_perm_call_customservice));
            return;
        }
        // Remove clicks are ignored in select mode, where deletion goes through the next-step
        // button instead.
        if (MemberVipScheduleListFragment.this.editmode == MemberVipScheduleListFragment.Mode_normal) {
            mRemoveItemPosition = position;
            onShowTipDialog(getBaseActivity().getString(R.string.dialog_check_delete), (dialog, which) -> checkNetState(POST_TYPE_DEL_ITEM));
        }
    }

    /**
     * Shows a delete/cancel dialog; cancel has no listener, so it only closes the dialog.
     */
    public void onShowTipDialog(String messgae, DialogInterface.OnClickListener deleteListener) {
        getBaseActivity().showDialog(getActivity().getString(R.string.dialog_title_tip), messgae, getActivity().getString(R.string.delete), deleteListener, getActivity().getString(R.string.cancel), null);
    }

    private void setNormalModeTitle() {
        // Status 1 gives the executed title; any other status gives the waiting title.
        int textId = mActionStatus == 1 ? R.string.has_been_executed : R.string.wait_executed;
        getBaseActivity().setTitleText(getBaseActivity().getString(textId));
    }

    private void setupViewComponent() {
        // Needs the inflated view; when onCreateView returned null, nothing is bound and the
        // fields stay null.
        if (getView() == null) {
            return;
        }
        mRecyclerView = getView().findViewById(R.id.recycler_view);
        mRecyclerView.setLayoutManager(new RecyclerViewNoBugLinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        mNoItemLayout = getView().findViewById(R.id.no_item_layout);
        btnNextStep = getView().findViewById(R.id.btn_nextstep);
        btnNextStep.setOnClickListener(nextStepOnclickListener);
    }

    public void setmActionStatus(int actionStatus) {
        mActionStatus = actionStatus;
    }

    /**
     * Needs at least one checked row. It then opens an option sheet with option 7 only, whose pick
     * is passed to menuItemFunction.
     */
    private View.OnClickListener nextStepOnclickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (mAdapter.getSelectedSize() == 0) {
                getBaseActivity().showToast(getBaseActivity(), MemberVipScheduleListFragment.this.getActivity().getString(R.string.must_choose_one));
            } else {
                ArrayList<Integer> itemIDList = new ArrayList();
                itemIDList.add(7);
                MemberVipScheduleListFragment.this.itemOptionSheet = new ItemOptionSheet(MemberVipScheduleListFragment.this.getContext(), itemIDList, new OnItemClickListener() {
                    @Override
                    public void onClickHandle(int i) {
                        MemberVipScheduleListFragment.this.menuItemFunction(i);
                    }

                    @Override
                    public void onUpdateNextPage() {
                    }
                });
                MemberVipScheduleListFragment.this.itemOptionSheet.show();
            }
        }
    };

    /**
     * Option 7 asks for confirmation, then sends one delete request with the Nos of all selected
     * rows joined by commas. For example, rows 12, 15 and 20 are sent as "12,15,20".
     */
    private void menuItemFunction(int key) {
        if (this.itemOptionSheet != null) {
            this.itemOptionSheet.dismiss();
        }
        switch(key) {
            case 7:
                getBaseActivity().showDialog(getBaseActivity().getString(R.string.dialog_tip), getBaseActivity().getString(R.string.dialog_check_delete), getBaseActivity().getString(R.string.confirm), (dialog, which) -> {
                    // batch delete of the selected items, not a single cell
                    mRemoveItemPosition = -1;
                    ArrayList<Integer> selectNoList = new ArrayList();
                    for (int j = 0; j < this.mAdapter.getSelectedSize(); ++j) {
                        selectNoList.add(this.mAdapter.getSelectedList().get(j).getNo());
                    }
                    StringBuilder builder = new StringBuilder();
                    for (int i = 0; i < selectNoList.size(); ++i) {
                        if (builder.length() > 0) {
                            builder.append(",");
                        }
                        builder.append(selectNoList.get(i));
                    }
                    showProgressView(true);
                    // Inside the lambda, this is still the fragment, so the reply reaches onResult
                    // under the set-schedule tag.
                    ApiManager.getInstance().setVipSchedule(ApiAction.API_TALENT_ACTION_SET_VIP_SCHEDULE, VipSchedulePost.getDeletePostData(builder.toString()), SharedPreferencesManager.getGuid(getContext()), this);
                }, getActivity().getString(R.string.cancel), null);
        }
    }

    /**
     * Same handling as the MenuProvider's onMenuItemSelected, for a Toolbar that takes this
     * listener; it also reports clicks as not consumed.
     */
    public Toolbar.OnMenuItemClickListener menuItemClickListener = new Toolbar.OnMenuItemClickListener() {
        @Override
        public boolean onMenuItemClick(MenuItem menuItem) {
            switch (menuItem.getItemId()) {
                case R.id.menu_allselect:
                    for (ScheduleLog item : MemberVipScheduleListFragment.this.mAdapter.getmScheduleLogList()) {
                        item.setSelected(true);
                    }
                    mAdapter.notifyDataSetChanged();
                    checkallSelectStatus();
                    break;
                case R.id.menu_allcancelselect:
                    mAdapter.cleanCheck();
                    mAdapter.notifyDataSetChanged();
                    checkallSelectStatus();
                    break;
                case R.id.menu_select: {
                    if (mAdapter != null) {
                        if (mAdapter.getmScheduleLogList().size() > 0) {
                            editmode = Mode_select;
                            checkEditModeLayout();
                        }
                    }
                }
                break;
                case R.id.menu_cancel:
                    editmode = Mode_normal;
                    if (mAdapter != null) {
                        mAdapter.cleanCheck();

                    }
                    checkEditModeLayout();
                    mAdapter.notifyDataSetChanged();
                    break;
            }
            return false;
        }
    };
}
