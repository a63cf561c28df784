/*
 * Shows the member's block list in a paged RecyclerView, lets the user search it, and lets them
 * select entries and delete them in an edit mode. initData requests page 1, and each list response
 * arrives in onResult. On success, getblockListSuccess appends rows to arrayList, which is shared
 * with the adapter; on failure, onResult shows an empty or error view and toggles the toolbar
 * delete item. The adapter's next-page callback raises the page number and fetches again, and the
 * search box reloads page 1 with a keyword. Clearing the search text restores a saved snapshot,
 * and edit mode sends a delete request and then refetches the rows after the deleted ones.
 */
package tw.com.ralderio.onehr1.view.member.memberreport.block;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.MenuProvider;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorderel.CustomLib.framework.TitleBarPos;
import com.lorderel.api.ApiManager;
import com.lorderel.api.data.ApiAction;
import com.lorderel.api.data.TalentData.BlockedData;
import com.lorderel.api.data.TalentData.BlockedDataOutut;
import com.lorderel.api.data.TalentPost.BaseOutput;
import com.lorderel.api.data.TalentPost.BlockListPost;
import com.lorderel.function.connect.ResultHttpData;

import java.util.ArrayList;

import tw.com.ralderio.onehr1.R;
import tw.com.ralderio.onehr1.basepage.AppBaseFragment;
import tw.com.ralderio.onehr1.custom.CustomSearchView;
import tw.com.ralderio.onehr1.data.ApiResultCode;
import tw.com.ralderio.onehr1.interaction.OnItemClickListener;
import tw.com.ralderio.onehr1.interaction.OnRetryClickListener;
import tw.com.ralderio.onehr1.utils.SharedPreferencesManager;
import tw.com.ralderio.onehr1.view.home.HomeActivity;

public class BlockListFragment extends AppBaseFragment{

    /**
     * Inflated only once, so a later onCreateView reuses the same view tree, and initView runs
     * again on it.
     */
    private View rootView;
    private RecyclerView recyclerView;
    /**
     * Passed to the adapter when the adapter is created. Each page result is appended here, and
     * the list is cleared when page 1 is loaded.
     */
    private ArrayList<BlockedData> arrayList = new ArrayList();
    /**
     * Snapshot of arrayList taken when the search text leaves the empty state. It is restored when
     * the text becomes empty again.
     */
    private ArrayList<BlockedData> originalArrayList = new ArrayList();
    private BlockListPost blockListPost;
    private BlockListRecyclerAdapter adapter;
    private CustomSearchView customSearchView;
    private View viewEdit;
    /**
     * Holds a page number, not a size. It is saved with the snapshot so that paging resumes on the
     * same page once the search is cleared.
     */
    private int originalSize = 0;
    // 會員ID
    private String guid = "";
    //編輯狀態
    public boolean editmode = false;
    //錯誤訊息
    private String errorMessage = "";

    /**
     * Read by onPrepareMenu and written only through changeMenuStatus. It hides the delete item
     * when there are no rows to act on.
     */
    private boolean isDeleteVisible = true;

    /**
     * initView can run again on the reused rootView, and this guard stops a second TextWatcher
     * from being stacked on the same search view.
     */
    private boolean isTextWatcherAdded = false;

    /**
     * editmode decides which menu is inflated. Any change to it must be followed by invalidateMenu
     * so the toolbar is rebuilt.
     */
    private final MenuProvider menuProvider = new MenuProvider() {

        @Override
        public void onCreateMenu(@NonNull Menu menu, @NonNull MenuInflater menuInflater) {
            if(editmode){
                menuInflater.inflate(R.menu.menu_cancel, menu);
            } else {
                menuInflater.inflate(R.menu.menu_blockmain,menu);
            }
        }

        @Override
        public void onPrepareMenu(@NonNull Menu menu) {
            // In edit mode the cancel menu is used, which has no delete item, so only the normal
            // menu has its visibility toggled.
            if (!editmode) {
                MenuItem menuItem = menu.findItem(R.id.menu_deleteblock);

                if (menuItem != null) {
                    menuItem.setVisible(isDeleteVisible);
                }
            }
        }

        @Override
        public boolean onMenuItemSelected(@NonNull MenuItem menuItem) {
            boolean isSelected = false;
            int itemId = menuItem.getItemId();
            // Both items call changeMode, which flips the mode, so delete enters edit mode and
            // cancel leaves it.
            if (itemId == R.id.menu_deleteblock || itemId == R.id.menu_cancel) {
                changeMode();
                isSelected = true;
            } else if (itemId == R.id.menu_newblock) {
                gotoNextPage(R.id.newBlockFragment);
                isSelected = true;
            }
            return isSelected;
        }
    };

    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable final ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Re-read on each view creation. It is sent with every list and delete request.
        guid = SharedPreferencesManager.getGuid(getContext());
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.activity_blockmain, container, false);
        }
        // Runs on every view creation, so it also starts a fresh page-1 request with a new
        // BlockListPost.
        initView();

        return rootView;
    }

    @Override
    public boolean onFragmentBackPressed() {
        return super.onFragmentBackPressed();
    }

    public void onResult(ResultHttpData rtnData) {
        super.onResult(rtnData);
        // The progress, empty and error views are cleared first, so each response starts from a
        // blank state before one of them is shown again.
        dismissProgressView();
        hideEmptyView();
        hideErrorView();
        switch (rtnData.getTag()) {
            case ApiAction.API_TALENT_ACTION_GET_BLOCKEDLIST:
                if(!BlockedDataOutut.class.isInstance(rtnData.getRtnData())){
                    // A missing payload keeps the code reported for the call. A payload of the
                    // wrong type is reported as IsDataError instead.
                    int rtnCode = (rtnData.getRtnData() == null)? rtnData.getRtnCode() : ApiResultCode.IsDataError;
                    showErrorView(rootView,"", rtnCode, rtnData.getAction(), onRetryClickListener);
                    changeMenuStatus(false);
                    return;
                }
                BlockedDataOutut blockedDataOutut = (BlockedDataOutut)rtnData.getRtnData();
                if (rtnData.getRtnCode() == ApiResultCode.IsSuccess) {
                    getblockListSuccess(blockedDataOutut);
                    changeMenuStatus(true);
                } else if (rtnData.getRtnCode() == ApiResultCode.IsFailed) {
                    // A failure with no adapter means no page has ever loaded. The message is kept
                    // in errorMessage so that clearing the search can show it again.
                    if(adapter == null){
                        errorMessage = blockedDataOutut.getMsg();
                        showEmptyView(rootView, blockedDataOutut.getMsg());
                        changeMenuStatus(false);
                    }else{
                        // With rows already shown, the failure clears the adapter's next flag,
                        // which getblockListSuccess sets after each page it loads.
                        adapter.setNextFlag(false);
                        adapter.notifyDataSetChanged();
                        changeMenuStatus(true);
                        // If a search or reload left the list empty, the empty view replaces the
                        // list and the delete item is hidden.
                        if(adapter.getItemDataArrayList().size() == 0) {
                            showEmptyView(rootView, blockedDataOutut.getMsg());
                            changeMenuStatus(false);
                        }
                    }
                } else {
                    String msg = blockedDataOutut.getMsg();
                    showErrorView(rootView, msg, rtnData.getRtnCode(), rtnData.getAction(), onRetryClickListener);
                    changeMenuStatus(false);
                }
                break;
            case ApiAction.API_TALENT_ACTION_DELETEBLOCKED:
                if(!BaseOutput.class.isInstance(rtnData.getRtnData())){
                    int rtnCode = (rtnData.getRtnData() == null)? rtnData.getRtnCode() : ApiResultCode.IsDataError;
                    showTipDialog("", rtnCode, rtnData.getAction());
                    return;
                }
                BaseOutput baseOutput = (BaseOutput)rtnData.getRtnData();
                if (rtnData.getRtnCode() == ApiResultCode.IsSuccess) {
                    sendEvent(getActivity().getString(R.string.event_cancel_block_success),"click");
                    // Rows are removed only after the success dialog is confirmed, and then the
                    // list is refetched from the server.
                    showTipDialog(baseOutput.getMsg(), (dialog, which) -> {
                        //把選取的陣列移除
                        for(int i = 0; i <adapter.getItemDataArrayList().size();  i++){
                            BlockedData data = adapter.getItemDataArrayList().get(i);
                            if(data.isSelected()) {
                                adapter.getItemDataArrayList().remove(data);
                                // Deleted entries are also removed from the search snapshot by
                                // tNo, so clearing a search cannot bring them back.
                                originalArrayList.removeIf(o -> o.gettNo().equals(data.gettNo()));
                                // Removing an element shifts the later ones down by one, and
                                // stepping i back keeps the next element from being skipped.
                                i--;
                            }
                        }
                        adapter.notifyDataSetChanged();
                        //依剩餘筆數重新計算頁數後重拉資料
                        int rePage = (adapter.getItemDataArrayList().size() / blockListPost.getPageSize()) + 1;
                        blockListPost.setPage(rePage);
                        // Edit mode is on while a delete is running, so this flip returns the
                        // screen to normal mode and clears the selections.
                        changeMode();
                        ApiManager.getInstance().getBlockedList(ApiAction.API_TALENT_ACTION_GET_BLOCKEDLIST, blockListPost, guid, this::onResult);
                    });
                } else if (rtnData.getRtnCode() == ApiResultCode.IsFailed) {
                    showTipDialog(baseOutput.getMsg());
                } else if (rtnData.getRtnCode() == ApiResultCode.IsNeedLogout) {
                } else {
                    showTipDialog(baseOutput.getMsg(), rtnData.getRtnCode(), rtnData.getAction());
                }
                break;
        }
    }

    @Override
    public void onResume() {
        // Set before super.onResume, so it is already in place when the base class's onResume
        // runs.
        mFireBaseEvent = getActivity().getString(R.string.event_block_main);
        super.onResume();
        getBaseActivity().setTitleText(getActivity().getString(R.string.blocklist));
        getBaseActivity().setActionBarIcon(R.drawable.icon_back, v -> gotoBack());
        // Coming back while still in edit mode switches to normal mode, which clears the
        // selections and hides the bottom bar.
        if(editmode) changeMode();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Tied to the view lifecycle at RESUMED, so the menu is shown only while the fragment is
        // resumed.
        getBaseActivity().addToolBarMenuProvider(menuProvider, getViewLifecycleOwner(), Lifecycle.State.RESUMED);
    }

    /**
     * 黑名單列表取得成功
     */
    private void getblockListSuccess(BlockedDataOutut blockedDataOutput){
        // Page 1 means a fresh load, search or retry, so any existing rows are dropped before
        // appending.
        if (blockListPost.getPage() == 1){
            arrayList.clear();
        }
        // The adapter is created on the first successful load, and changeMode and the click
        // handlers depend on it existing.
        if (adapter == null){
            adapter = new BlockListRecyclerAdapter(getBaseActivity(), arrayList, onItemClickListener);
            recyclerView.setAdapter(adapter);
        }else {
            //清除未滿一頁的殘留資料
            if (adapter.getItemDataArrayList().size() % blockListPost.getPageSize() > 0) {
                int left = adapter.getItemDataArrayList().size() % blockListPost.getPageSize();
                int pos = adapter.getItemDataArrayList().size() /blockListPost.getPageSize();
                adapter.getItemDataArrayList().subList(pos * blockListPost.getPageSize(), (pos * blockListPost.getPageSize()) + left).clear();
            }
        }
        arrayList.addAll(blockedDataOutput.getBlockedDatas());
        adapter.notifyDataSetChanged();
        adapter.setNextFlag(true);
    }

    private void initView(){
        recyclerView = (RecyclerView) rootView.findViewById(R.id.list_mainblock);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        customSearchView =  rootView.findViewById(R.id.custom_search_view);
        // On submit, the shown rows are cleared and page 1 is requested with the typed keyword.
        customSearchView.setEditorActionListener(v -> {
            //確認動作後注意要先清空資料重拉第一頁。
            if(adapter != null){
                adapter.getItemDataArrayList().clear();
                adapter.notifyDataSetChanged();
            }
            blockListPost.setPage(1);
            blockListPost.setKeyWord(customSearchView.getEditText());
            showProgressView(true);
            ApiManager.getInstance().getBlockedList(ApiAction.API_TALENT_ACTION_GET_BLOCKEDLIST, blockListPost, guid, this::onResult);
        });

        if (!isTextWatcherAdded) {
        isTextWatcherAdded = true;
        customSearchView.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // beforeTextChanged still sees the old text, so an empty value here means a search
                // is starting. The full list and current page are saved at that point.
                if(s.length() == 0){
                    originalArrayList.clear();
                    originalArrayList.addAll(arrayList);
                    originalSize = blockListPost.getPage();
                }
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // When the text is cleared, the snapshot, page and empty keyword are restored
                // locally and no request is made.
                if(s.length() == 0){
                    hideEmptyView();
                    arrayList.clear();
                    arrayList.addAll(originalArrayList);
                    blockListPost.setPage(originalSize);
                    blockListPost.setKeyWord("");
                    if(adapter == null){
                        // A null adapter means the first load failed, so its saved message is
                        // shown again.
                        showEmptyView(rootView, errorMessage);
                        changeMenuStatus(false);
                    }else{
                        adapter.notifyDataSetChanged();
                        adapter.setNextFlag(true);
                        changeMenuStatus(true);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        }

        viewEdit = rootView.findViewById(R.id.activity_searchcode_editText_content_layout);
        initData();
    }

    /*
     * 初始化資料
     * */
    private void initData(){
        showProgressView(true);
        // A new request object resets the page to 1 and drops any earlier keyword.
        blockListPost = new BlockListPost();
        blockListPost.setPage(1);
        ApiManager.getInstance().getBlockedList(ApiAction.API_TALENT_ACTION_GET_BLOCKEDLIST, blockListPost, guid, this);
    }

    private void changeMenuStatus(boolean isVisible) {
        this.isDeleteVisible = isVisible;

        // The cancel menu has no delete item, so the menu is not redrawn in edit mode. The stored
        // flag takes effect when changeMode rebuilds the normal menu.
        if(!editmode) {
            requireActivity().invalidateMenu();
        }
    }

    private void changeMode(){
        // Does nothing until a first load has created the adapter, so menu taps before that are
        // ignored.
        if(adapter == null){
            return;
        }
        editmode = !editmode;
        if(editmode){
            //進入編輯狀態
            sendEvent(getActivity().getString(R.string.event_cancel_block));
            getBaseActivity().setTitleText(getActivity().getString(R.string.deleteblock));
            viewEdit.setVisibility(View.GONE);
            requireActivity().invalidateMenu();
            // The confirm button collects every selected row and asks for confirmation before the
            // delete request is sent.
            getBaseActivity().setIcon(TitleBarPos.POS.POS_BOTTOM_RIGHT.ordinal(), null, getActivity().getString(R.string.button_confirm), v -> {
                //刪除動作
                String deleteList = "";
                String deleteListStr = "";
                int deletecount = 0;
                for(int i = 0; i < adapter.getItemDataArrayList().size();  i++){
                    BlockedData data = adapter.getItemDataArrayList().get(i);
                    if(data.isSelected()){
                        // A separator goes only before the second and later entries. Example: with
                        // A1 and B2 selected, the API string is "A1,B2" and the dialog shows
                        // "nameA(A1)" and "nameB(B2)" on two lines.
                        if(! deleteList.isEmpty()) {
                            deleteList += ",";
                            deleteListStr += "\n";
                        }
                        deleteList += data.gettNo();
                        deleteListStr += data.gettName() + "(" + data.gettNo()  + ")";
                        deletecount++;
                    }
                }
                if(deletecount > 0){
                    String msg = getActivity().getString(R.string.deleteblocklist) + deleteListStr;
                    // deleteList is reassigned in the loop, so it cannot be captured by the
                    // lambda. This effectively final copy is captured instead.
                    String deleteListAPI = deleteList;
                    getBaseActivity().showDialog(getActivity().getString(R.string.title_tip), msg, getActivity().getString(R.string.btn_ok), (dialog, which) -> {
                        sendEvent(getActivity().getString(R.string.event_cancel_block_submit),"click");
                        ApiManager.getInstance().deleteBlocked(ApiAction.API_TALENT_ACTION_DELETEBLOCKED, deleteListAPI, guid, this::onResult);
                    },  getActivity().getString(R.string.cancel), (dialog, which) -> {

                    });
                }else{
                    getBaseActivity().showToast(getContext(), getActivity().getString(R.string.must_choose_one));
                }
            });
            // Clears the bottom-left slot so only the confirm button shows in edit mode.
            getBaseActivity().setIcon(TitleBarPos.POS.POS_BOTTOM_LEFT.ordinal(), null, null, null);
            getBaseActivity().setIconTextColor(TitleBarPos.POS.POS_BOTTOM_RIGHT.ordinal(), getResources().getColor(R.color.white));
            getBaseActivity().setBottomBarColor(getResources().getColor(R.color.primary));
            getBaseActivity().showBottomBar(true);
        }else{
            // Leaving edit mode clears every selection, so the next edit starts with nothing
            // selected.
            for(int i = 0; i < adapter.getItemDataArrayList().size();  i++){
                adapter.getItemDataArrayList().get(i).setSelected(false);
            }
            getBaseActivity().setTitleText(getActivity().getString(R.string.blocklist));
            viewEdit.setVisibility(View.VISIBLE);
            requireActivity().invalidateMenu();
            getBaseActivity().showBottomBar(false);
        }
        // Runs after both branches, so the adapter always matches the fragment's mode.
        adapter.setEditMode(editmode);
        adapter.notifyDataSetChanged();
    }

    private OnItemClickListener onItemClickListener = new OnItemClickListener() {
        @Override
        public void onClickHandle(int position) {
            if (editmode){
                //切換選取狀態
                BlockedData data = adapter.getItemDataArrayList().get(position);
                data.setSelected(!data.isSelected());
                adapter.notifyDataSetChanged();
            }
        }

        @Override
        public void onUpdateNextPage() {
            // A next page is requested only when some rows exist, so paging never starts from an
            // empty or cleared list.
            if (adapter.getItemDataArrayList().size() > 0) {
                blockListPost.setPage(blockListPost.getPage() + 1);
                ApiManager.getInstance().getBlockedList(ApiAction.API_TALENT_ACTION_GET_BLOCKEDLIST, blockListPost, guid, BlockListFragment.this::onResult);
            }
        }
    };

    private OnRetryClickListener onRetryClickListener = new OnRetryClickListener() {
        @Override
        public void onRetryClickListener() {
            hideEmptyView();
            hideErrorView();
            // The existing request object is reused, so a retry reloads page 1 with the current
            // keyword.
            blockListPost.setPage(1);
            showProgressView(true);
            ApiManager.getInstance().getBlockedList(ApiAction.API_TALENT_ACTION_GET_BLOCKEDLIST, blockListPost, guid, BlockListFragment.this::onResult);
            HomeActivity.hideSoftKeyboard(getBaseActivity());
        }
    };
}
