/*
 * Shows the user's mail templates in a list grouped by template type, and lets them pick several
 * for deletion. onCreate reads the type catalogue from preferences into two parallel lists that
 * fix group order and group titles. onCreateView starts a paged fetch, and onResult feeds each
 * page to getMailSampleListSuccess, which requests the next page while pages come back full; once
 * a short page arrives it filters, sorts and pads the list with header placeholders. The menu
 * provider and changeMode switch the screen between browse and edit modes, sharing editmode with
 * the click listener, which in edit mode collects selections into deleteResumesList for the delete
 * request.
 */
package tw.com.ralderio.onehr1.view.member.noticesample;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.MenuProvider;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import com.lorderel.CustomLib.framework.DataManager;
import com.lorderel.CustomLib.framework.TitleBarPos;
import com.lorderel.api.ApiManager;
import com.lorderel.api.data.ApiAction;
import com.lorderel.api.data.TalentData.MailSampleData;
import com.lorderel.api.data.TalentPost.BaseOutput;
import com.lorderel.api.data.TalentPost.MailSampleOutput;
import com.lorderel.api.data.TalentPost.MailSamplePost;
import com.lorderel.function.connect.ResultHttpData;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import tw.com.ralderio.onehr1.R;
import tw.com.ralderio.onehr1.basepage.AppBaseFragment;
import tw.com.ralderio.onehr1.data.ApiResultCode;
import tw.com.ralderio.onehr1.data.DataManagerKey;
import tw.com.ralderio.onehr1.data.TypeDataOutput;
import tw.com.ralderio.onehr1.data.Value;
import tw.com.ralderio.onehr1.interaction.OnItemClickListener;
import tw.com.ralderio.onehr1.interaction.OnRetryClickListener;
import tw.com.ralderio.onehr1.utils.HROnePermissionsManager;
import tw.com.ralderio.onehr1.utils.SharedPreferencesManager;
import tw.com.ralderio.onehr1.view.customview.RecyclerViewNoBugLinearLayoutManager;
import tw.com.ralderio.onehr1.view.home.HomeActivity;

public class NoticeSampleFragment extends AppBaseFragment {

    /**
     * Inflated once and kept, so a recreated fragment view reuses the same layout tree; initView
     * still runs on every onCreateView and so starts a new fetch.
     */
    private View view;
    private RecyclerView recyclerView;
    private SampleListAdapter adapter;
    /**
     * Adapter positions of selected rows, kept alongside deleteResumesList so a deselect can find
     * which entry to drop.
     */
    private ArrayList<Integer> selectedlist = new ArrayList<>();
    /**
     * Backing list handed to the adapter when it is first built; holds every fetched page, then
     * header placeholders with sNo -1 after grouping.
     */
    private ArrayList<MailSampleData> mailSampleArrayList = new ArrayList<>();
    /**
     * Rows chosen in edit mode; their sNo values form the comma-joined delete request.
     */
    private ArrayList<MailSampleData> deleteResumesList = new ArrayList<>();
    /**
     * Count of selected rows, shown in the title and deciding the bottom bar colour; reset to 0 on
     * every mode change.
     */
    private int selectedcnt;
    private Button btnDelete;
    /**
     * Read by the menu provider, the item click listener and onResume to choose between browse and
     * edit behaviour.
     */
    public boolean editmode = false;
    /**
     * Only takes effect when the delete permission is granted; set to false after a failed list
     * load that left no rows.
     */
    private boolean isMenuVisible = true;
    public String guid = "";
    private View viewEdit;
    /**
     * Carries the page number between requests; page 1 means the list is rebuilt from scratch.
     */
    MailSamplePost mailSamplePost = new MailSamplePost();
    /**
     * Type codes in catalogue order, parallel to mTemplateTypeList: index i in both refers to the
     * same type, which placeholder creation relies on.
     */
    private List<Integer> mailTypeSort = new ArrayList<>();
    private ArrayList<Value> mTemplateTypeList = new ArrayList<>();
    private final MenuProvider menuProvider = new MenuProvider() {
        @Override
        public void onCreateMenu(@NonNull Menu menu, @NonNull MenuInflater menuInflater) {
            // Browse mode gets new and delete actions; edit mode gets only a cancel action. The
            // invalidateMenu calls elsewhere rebuild the menu after editmode or isMenuVisible
            // changes.
            if (editmode == false){
                menuInflater.inflate(R.menu.menu_noticesample, menu);
                MenuItem actNewSample = menu.findItem(R.id.menu_newsample);
                if (actNewSample != null) {
                    actNewSample.setVisible(HROnePermissionsManager.getInstance().isCanAddOrModifySample());
                }
                MenuItem actDeleteSample = menu.findItem(R.id.menu_deletesample);
                if (actDeleteSample != null){
                    actDeleteSample.setVisible(HROnePermissionsManager.getInstance().isCanDeleteSample());
                    // Permission makes the item eligible and isMenuVisible then decides, so with
                    // permission the item shows only while the list had content. Without
                    // permission it stays hidden.
                    if(HROnePermissionsManager.getInstance().isCanDeleteSample()){
                        actDeleteSample.setVisible(isMenuVisible);
                    }
                }
            }else{
                menuInflater.inflate(R.menu.menu_cancel, menu);
            }
        }

        @Override
        public boolean onMenuItemSelected(@NonNull MenuItem menuItem) {
            int menuItemId = menuItem.getItemId();
            if (menuItemId == R.id.menu_newsample){
                // Leaves edit mode and restores the title and menu before navigating to the
                // editor.
                if (editmode == true){
                    editmode = false;
                    hideEditModeView();
                    getBaseActivity().setTitleText(getActivity().getString(R.string.member_noticesample));
                    requireActivity().invalidateMenu();
                }
                gotoNextPage(R.id.newSampleFragment);
                return true;
            } else if (menuItemId == R.id.menu_cancel ||
                    menuItemId == R.id.menu_deletesample){
                changeMode();
                return true;
            }

            return false;
        }
    };

    /**
     * Stores the flag and rebuilds the menu so onCreateMenu picks it up.
     */
    private void changeMenuStatus(boolean state){
        isMenuVisible = state;
        requireActivity().invalidateMenu();
    }

    /**
     * Toggles between browse and edit mode. Without an adapter, meaning no list has loaded yet,
     * nothing changes except the count reset.
     */
    private void changeMode() {
        selectedcnt = 0;
        if (null == adapter) {
            return;
        }

        editmode = !editmode;
        if (editmode) {
            sendEvent(getActivity().getString(R.string.event_mailsample_delete_sample));
            showEditModeView(view);
            requireActivity().invalidateMenu();

            getBaseActivity().setTitleText(getActivity().getString(R.string.already_choose_0));
            getBaseActivity().setIcon(TitleBarPos.POS.POS_BOTTOM_RIGHT.ordinal(), null,
                    getActivity().getString(R.string.delete), v -> {
                        // An empty selection ignores the tap; otherwise a confirm dialog precedes
                        // the request, and its negative button does nothing.
                        if (deleteResumesList.size() > 0) {
                            showTipDialog(getActivity().getString(R.string.suredeleteselectsample), (dialog, which) -> {
                                sendEvent(getActivity().getString(R.string.event_mailsample_delete_sample_submit), "click");
                                // Builds the id list, e.g. selected sNo values 12 and 40 give
                                // "12,40"; a comma is added only before entries after the first.
                                String sNoList = "";
                                for (int i = 0; i < deleteResumesList.size(); i++) {
                                    if (!sNoList.isEmpty()) {
                                        sNoList = sNoList + ",";
                                    }
                                    sNoList = sNoList + String.valueOf(deleteResumesList.get(i).getsNo());
                                }
                                ApiManager.getInstance().deleteMailSample(
                                        ApiAction.API_TALENT_ACTION_DELETEMAILSAMPLE,
                                        sNoList,
                                        guid,
                                        NoticeSampleFragment.this::onResult);
                            }, (dialog, which) -> {
                            });
                        }
                    });
            getBaseActivity().setIcon(TitleBarPos.POS.POS_BOTTOM_LEFT.ordinal(), null, null, null);
            getBaseActivity().setIconTextColor(
                    TitleBarPos.POS.POS_BOTTOM_RIGHT.ordinal(),
                    getResources().getColor(R.color.white));
            // selectedcnt was set to 0 at the top, so entering edit mode shows the grey bar here;
            // the click listener switches it to the primary colour once something is picked.
            if (selectedcnt == 0) {
                getBaseActivity().setBottomBarColor(getResources().getColor(R.color.bottombar_gray));
            } else {
                getBaseActivity().setBottomBarColor(getResources().getColor(R.color.primary));
            }
            getBaseActivity().showBottomBar(true);
        } else {
            // Leaving edit mode clears the selected flag on every row and empties both selection
            // lists, so the next edit session starts empty.
            hideEditModeView();
            getBaseActivity().setTitleText(getActivity().getString(R.string.member_noticesample));
            requireActivity().invalidateMenu();
            for (int i = 0; i < adapter.getArrayList().size(); i++) {
                MailSampleData data = adapter.getArrayList().get(i);
                data.setSelected(false);
            }
            deleteResumesList.clear();
            selectedlist.clear();
            getBaseActivity().showBottomBar(false);
        }
        adapter.setEditMode(editmode);
        adapter.notifyDataSetChanged();
    }

    private OnItemClickListener onItemClickListener = new OnItemClickListener() {
        @Override
        public void onClickHandle(int position) {
            // In edit mode a tap toggles selection; in browse mode it opens the template in the
            // editor page.
            if (editmode) {
                if (adapter == null || adapter.getArrayList() == null || adapter.getArrayList().size() == 0) {
                    return;
                }
                boolean status = adapter.getArrayList().get(position).isSelected();
                adapter.getArrayList().get(position).setSelected(!status);
                adapter.notifyDataSetChanged();
                // status is the state before the toggle: false means the row was just selected, so
                // it is added to both lists and the count rises.
                if (status == false) {
                    deleteResumesList.add(adapter.getArrayList().get(position));
                    selectedlist.add(position);
                    selectedcnt = selectedcnt + 1;
                } else {
                    // Finds the stored position matching the tapped row and drops it, together
                    // with the row object from deleteResumesList.
                    for (int i = 0; i < selectedlist.size(); i++) {
                        if (position == selectedlist.get(i)) {
                            deleteResumesList.remove(adapter.getArrayList().get(position));
                            selectedlist.remove(i);
                        }
                    }
                    selectedcnt = selectedcnt - 1;
                }
                if (selectedcnt == 0) {
                    getBaseActivity().setBottomBarColor(getResources().getColor(R.color.bottombar_gray));
                } else {
                    getBaseActivity().setBottomBarColor(getResources().getColor(R.color.primary));
                }
                // Example: after selecting three rows the title reads the already_choose text
                // followed by "(3)".
                getBaseActivity().setTitleText(getActivity().getString(R.string.already_choose) + "(" + selectedcnt + ")");
                return;
            } else {
                // Passes the tapped template's sNo to the next page through DataManager; this
                // fragment's onResume removes the key again.
                DataManager.getInstance(getContext()).setData(DataManagerKey.MAILSAMPLE_NO, mailSampleArrayList.get(position).getsNo());
                gotoNextPage(R.id.newSampleFragment);
            }
        }

        @Override
        public void onUpdateNextPage() {

        }
    };

    /**
     * Retry restarts from page 1 and hides the empty and error views before requesting again.
     */
    private OnRetryClickListener onRetryClickListener = () -> {
        hideEmptyView();
        hideErrorView();
        mailSamplePost.setPage(1);
        showProgressView(true);
        ApiManager.getInstance().getMailSampleList(ApiAction.API_TALENT_ACTION_MAILSAMPLELIST, mailSamplePost, guid, NoticeSampleFragment.this::onResult);
        HomeActivity.hideSoftKeyboard(getBaseActivity());
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The type catalogue comes from a cached JSON string; when it is absent, both type lists
        // stay empty and no group placeholders are produced.
        String sTypeJsonStr = SharedPreferencesManager.getCategorysMailTypeJson(getContext());
        if (sTypeJsonStr != null) {
            Gson gsonCategory = new Gson();
            TypeDataOutput typeDataOutput = gsonCategory.fromJson(sTypeJsonStr,TypeDataOutput.class);
            mTemplateTypeList = typeDataOutput.getCategory();
        }
        // mailTypeSort follows catalogue order, which becomes the group order of the displayed
        // list.
        for (Value item:mTemplateTypeList){
            mailTypeSort.add(Integer.valueOf(item.getValue()));
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        if (view == null) {
            view = inflater.inflate(R.layout.activity_noticesample, container, false);
        }

        // guid is read on each view creation and sent with every list and delete request.
        guid = SharedPreferencesManager.getGuid(getContext());
        initView();
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The menu provider is tied to the view lifecycle and active only while the view is
        // resumed.
        getBaseActivity().addToolBarMenuProvider(menuProvider, getViewLifecycleOwner(), Lifecycle.State.RESUMED);
    }

    private void initView() {
        recyclerView = (RecyclerView) view.findViewById(R.id.sample_list);
        RecyclerViewNoBugLinearLayoutManager linearLayoutManager = new RecyclerViewNoBugLinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        initData();
    }

    private void initData() {
        showProgressView(true);
        mailSamplePost.setPage(1);
        // Starts the chain: each full page received triggers loadMoreData until a short page ends
        // it.
        ApiManager.getInstance().getMailSampleList(ApiAction.API_TALENT_ACTION_MAILSAMPLELIST, mailSamplePost, guid, this);
    }

    //載入更多資料
    private void loadMoreData() {
        // Advances the page and requests it; the response re-enters onResult and
        // getMailSampleListSuccess.
        mailSamplePost.setPage(mailSamplePost.getPage() + 1);
        ApiManager.getInstance().getMailSampleList(ApiAction.API_TALENT_ACTION_MAILSAMPLELIST, mailSamplePost, guid, this::onResult);
    }

    @Override
    public void onResult(ResultHttpData obj) {
        super.onResult(obj);
        dismissProgressView();
        switch (obj.getTag()) {
            case ApiAction.API_TALENT_ACTION_MAILSAMPLELIST: //取得範本列表
                hideEmptyView();
                hideErrorView();
                if (MailSampleOutput.class.isInstance(obj.getRtnData())) {
                    MailSampleOutput rtnData = (MailSampleOutput) obj.getRtnData();
                    // Both success and IsFailed end in getMailSampleListSuccess, so headers and
                    // placeholders are built even when the server reports a failure.
                    if (obj.getRtnCode() == ApiResultCode.IsSuccess) {
                        getMailSampleListSuccess(rtnData); //信件範本列表
                    } else if (obj.getRtnCode() == ApiResultCode.IsFailed) {
                        // IsFailed stops further paging on the adapter and shows the delete action
                        // only if rows remained before the rebuild; with an empty or not yet
                        // created adapter the delete action is hidden.
                        if (adapter != null) {
                            adapter.setNextFlag(false);
                            adapter.notifyDataSetChanged();
                            changeMenuStatus(true);
                            if (adapter.getArrayList().size() != 0) {
                                getMailSampleListSuccess(rtnData);
                            } else {
                                getMailSampleListSuccess(rtnData);
                                changeMenuStatus(false);
                            }
                        } else {
                            getMailSampleListSuccess(rtnData);
                            changeMenuStatus(false);
                        }
                    } else {
                        // Any other code replaces the list with an error view whose retry button
                        // runs onRetryClickListener.
                        showErrorView(view, rtnData.getMsg(), obj.getRtnCode(), obj.getAction(), onRetryClickListener);
                    }
                } else {
                    // For a payload that is not a MailSampleOutput, a null payload reports the
                    // server code and any other payload reports a data error.
                    showTipDialog("", obj.getRtnData() == null ? obj.getRtnCode() : ApiResultCode.IsDataError, obj.getAction());
                }
                break;
            case ApiAction.API_TALENT_ACTION_DELETEMAILSAMPLE: //刪除範本
                if (!BaseOutput.class.isInstance(obj.getRtnData())) {
                    showTipDialog("", obj.getRtnData() == null ? obj.getRtnCode() : ApiResultCode.IsDataError, obj.getAction());
                    break;
                }
                BaseOutput rtnData = (BaseOutput) obj.getRtnData();
                // On success, the list is refreshed only after the user dismisses the message
                // dialog.
                if (obj.getRtnCode() == ApiResultCode.IsSuccess) { //刪除成功
                    showTipDialog(rtnData.getMsg(), (dialog, which) -> {
                        // Removes every selected row from the adapter's list, stepping i back
                        // after each removal so the row shifted into slot i is still checked.
                        for (int i = 0; i < adapter.getArrayList().size(); i++) {
                            MailSampleData data = adapter.getArrayList().get(i);
                            if (data.isSelected()) {
                                adapter.getArrayList().remove(data);
                                i--;
                            }
                        }
                        adapter.notifyDataSetChanged();
                        // The shown list is grouped and padded with placeholders, so it no longer
                        // follows the server order. Loading restarts from the first page.
                        int totalPage = 1;
                        mailSamplePost.setPage(totalPage);
                        // editmode is still true here, so changeMode switches back to browse mode
                        // and clears the selections.
                        changeMode();
                        deleteResumesList.clear();
                        showProgressView(true);
                        ApiManager.getInstance().getMailSampleList(ApiAction.API_TALENT_ACTION_MAILSAMPLELIST, mailSamplePost, guid, this::onResult);
                    });
                } else if (obj.getRtnCode() == ApiResultCode.IsFailed) {
                    // IsFailed shows only the server message and leaves the list and edit mode as
                    // they are.
                    showTipDialog(rtnData.getMsg());
                } else if (obj.getRtnCode() == ApiResultCode.IsNeedLogout) {
                    // no message is shown for this code
                } else {
                    showTipDialog(rtnData.getMsg(), obj.getRtnCode(), obj.getAction());
                }
                break;
        }
    }

    /**
     * Called once per received page. While pages are full it stores the rows and requests the next
     * page, returning early; only after a short page, or none, does it filter, sort and insert
     * type headers and placeholders, then refresh the adapter.
     */
    private void getMailSampleListSuccess(MailSampleOutput output) {
        // Page 1 starts a fresh list; later pages append to it.
        if (mailSamplePost.getPage() == 1) {
            mailSampleArrayList.clear();
        }

        // The first load creates the adapter on mailSampleArrayList; later loads reuse it.
        if (adapter == null) {
            adapter = new SampleListAdapter(getContext(), mailSampleArrayList, onItemClickListener);
            recyclerView.setAdapter(adapter);
        } else {
            // Removes a trailing partial page from the adapter's list. Example: with a page size
            // of 10 and 23 rows, tmpSize is 3 and påge is 2, so rows 20 to 22 are cleared, leaving
            // 20.
            if (adapter.getArrayList().size() % mailSamplePost.getPageSize() > 0) {
                int tmpSize = adapter.getArrayList().size() % mailSamplePost.getPageSize();
                int påge = adapter.getArrayList().size() / mailSamplePost.getPageSize();
                adapter.getArrayList().subList(påge * mailSamplePost.getPageSize(), påge * mailSamplePost.getPageSize() + tmpSize).clear();
            }
        }

        if (output.getMailSampleDatas() != null) {
            mailSampleArrayList.addAll(output.getMailSampleDatas());
            // A full page means more may follow, so the next one is fetched and grouping is
            // postponed. If the last page is exactly full, the following request returns the short
            // or empty page that ends the chain.
            if (output.getMailSampleDatas().size() == mailSamplePost.getPageSize()) {
                loadMoreData();
                return;
            }
        }
        // Drops templates of type 7, stepping i back so the row shifted into slot i is not
        // skipped.
        for (int i = 0; i < mailSampleArrayList.size(); i++) {
            MailSampleData data = mailSampleArrayList.get(i);
            if (data.getMailType() == 7){//排除類別代碼為7的範本
                mailSampleArrayList.remove(data);
                i--;
            }
        }
        // Orders rows by the position of their type in mailTypeSort, and within one type by sNo,
        // highest first. Types missing from mailTypeSort get index -1 and sort before all others.
        Collections.sort(mailSampleArrayList, new Comparator<MailSampleData>() {
            @Override
            public int compare(MailSampleData o1, MailSampleData o2) {
                int o1Index = mailTypeSort.indexOf(o1.getMailType());
                int o2Index = mailTypeSort.indexOf(o2.getMailType());
                if (o1Index == o2Index) {
                    return o2.getsNo() - o1.getsNo();
                }
                return o1Index - o2Index;
            }
        });
        // Removes, for each type, one element equal to a placeholder of that type with sNo -1, as
        // judged by MailSampleData's equals.
        for (int type : mailTypeSort) {
            MailSampleData data = new MailSampleData();
            data.setMailType(type);
            data.setsNo(-1);
            mailSampleArrayList.remove(data);
        }
        // lastShowTitleIndex is the mailTypeSort index of the last group that has a header;
        // showTitleNoData marks that a placeholder was just inserted in front of the current row.
        int lastShowTitleIndex = -1;
        boolean showTitleNoData = false;
        // When the first row's type is not the first catalogue type, placeholders for every
        // earlier type go to the front. Example: types [3,5,8] and a first row of type 5 give one
        // type 3 placeholder at index 0, and lastShowTitleIndex becomes 0.
        if (mailSampleArrayList.size() > 0 && !mailTypeSort.isEmpty() && mailSampleArrayList.get(0).getMailType() != mailTypeSort.get(0)) {
            int first_index = mailTypeSort.indexOf(mailSampleArrayList.get(0).getMailType());
            int size = first_index;
            for (int i = 0; i < size; i++) {
                mailSampleArrayList.add(i, noDataMailSample(mailTypeSort.get(i), mTemplateTypeList.get(i).getKey()));
                lastShowTitleIndex = i;
            }
        }
        // Walks the real rows, giving a header to the first row of each type and inserting one
        // placeholder per step for a skipped type. Example: types [3,5,8] and rows of types 3 and
        // 8: at the type 8 row 2 - 0 > 1, so a type 5 placeholder takes that slot, and the type 8
        // row, now one slot later, is visited again with showTitleNoData set.
        for (int i = lastShowTitleIndex + 1; i < mailSampleArrayList.size(); i++) {
            MailSampleData data = mailSampleArrayList.get(i);
            int index = mailTypeSort.indexOf(data.getMailType());
            // A row pushed down by a placeholder keeps its header even though lastShowTitleIndex
            // has moved one type along.
            if (showTitleNoData) {
                data.setShowTitle(true);
                showTitleNoData = false;
            } else {
                data.setShowTitle(index != lastShowTitleIndex);
            }
            if (i > 0) {
                if (index - lastShowTitleIndex > 1) {
                    mailSampleArrayList.add(i, noDataMailSample(mailTypeSort.get(lastShowTitleIndex + 1), mTemplateTypeList.get(lastShowTitleIndex + 1).getKey()));
                    showTitleNoData = true;
                }
            }

            // Advances by at most one type per iteration, matching the single placeholder
            // inserted; a wider gap is filled one type per revisit of the same row.
            if (index != lastShowTitleIndex)
                lastShowTitleIndex++;
        }
        int startIndex = 0;
        // Without page data or rows, trailing placeholders start after lastShowTitleIndex, which
        // is index 0 for an empty list; otherwise they start after the type of the last row.
        if (output.getMailSampleDatas() == null || mailSampleArrayList.isEmpty()) {
            startIndex = lastShowTitleIndex + 1;
        } else {
            startIndex = mailTypeSort.indexOf(mailSampleArrayList.get(mailSampleArrayList.size() - 1).getMailType()) + 1;
        }
        for (int i = startIndex; i < mailTypeSort.size(); i++) {
            mailSampleArrayList.add(noDataMailSample(mailTypeSort.get(i), mTemplateTypeList.get(i).getKey()));
        }

        adapter.notifyDataSetChanged();
    }

    /**
     * Builds a header row for a type with no templates; sNo -1 marks it as not a real template.
     */
    private MailSampleData noDataMailSample(int type, String title) {
        MailSampleData data = new MailSampleData();
        data.setMailType(type);
        data.setMailTypeName(title);
        data.setShowTitle(true);
        data.setsNo(-1);
        return data;
    }

    @Override
    public void onResume() {
        // The event name is set before super.onResume runs.
        mFireBaseEvent = getActivity().getString(R.string.event_mailsample);
        super.onResume();
        getBaseActivity().setTitleText(getActivity().getString(R.string.member_noticesample));
        getBaseActivity().setActionBarIcon(R.drawable.icon_back, __ -> {
            gotoBack();
        });
        // Returning in edit mode leaves it, so the screen resumes in browse mode.
        if (editmode) {
            changeMode();
        }
        requireActivity().invalidateMenu();
        changeMenuStatus(true);
        // When NEW_MAILSAMPLE_SUCCESS holds a value, the list reloads from page 1 and the key is
        // removed so the reload happens once.
        if (DataManager.getInstance(getContext()).getData(DataManagerKey.NEW_MAILSAMPLE_SUCCESS) != null) {
            initData();
            DataManager.getInstance(getContext()).removeData(DataManagerKey.NEW_MAILSAMPLE_SUCCESS);
        }
        // Clears the keys used to pass template data to the editor, so the next open starts
        // without stale values.
        DataManager.getInstance(getContext()).removeData(DataManagerKey.MAILSAMPLE_CONTENT);
        DataManager.getInstance(getContext()).removeData(DataManagerKey.MAILSAMPLE_NO);
    }
}
