/*
 * Shows the user's saved searches in two tabs and lets the user rerun, inspect or delete them. One
 * tab holds combination-condition searches fetched from the server; the other holds code searches
 * kept locally as JSON in shared preferences. tabSwitch says which tab is active, and it is stored
 * in DataManager under SEARCHRECORDMODE so onCreateView can restore it. setupViewComponent is the
 * central refresh; clicks reach ListItemClickListener, which calls ApiManager with this fragment
 * as callback. onResult dispatches on the action tag, either refreshing the list or filling the
 * activity-scoped SearchResumeViewModel and navigating to the result page, while isSearching
 * blocks new clicks until a search reply arrives.
 */
package tw.com.ralderio.onehr1.view.search;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorderel.CustomLib.framework.DataManager;
import com.lorderel.CustomLib.framework.TitleBarPos;
import com.lorderel.api.ApiManager;
import com.lorderel.api.data.ApiAction;
import com.lorderel.api.data.TalentData.TypeCategory;
import com.lorderel.api.data.TalentData.search.SearchNoRecord;
import com.lorderel.api.data.TalentPost.SearchAdvOptOutput;
import com.lorderel.api.data.TalentPost.SearchAdvResumePost;
import com.lorderel.api.data.TalentPost.SearchNoInfo;
import com.lorderel.api.data.TalentPost.SearchOpt;
import com.lorderel.api.data.TalentPost.SearchOptOutput;
import com.lorderel.api.data.TalentPost.SearchResultOutput;
import com.lorderel.function.connect.ResultHttpData;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

import tw.com.ralderio.onehr1.R;
import tw.com.ralderio.onehr1.basepage.AppBaseFragment;
import tw.com.ralderio.onehr1.custom.adapter.HistoryListAdapter;
import tw.com.ralderio.onehr1.data.ApiResultCode;
import tw.com.ralderio.onehr1.data.DataManagerKey;
import tw.com.ralderio.onehr1.utils.SearchDataManager;
import tw.com.ralderio.onehr1.utils.SharedPreferencesManager;
import tw.com.ralderio.onehr1.utils.Utils;
import tw.com.ralderio.onehr1.view.search.advanced_condition.AllCategoryOutput;
import tw.com.ralderio.onehr1.viewmodel.SearchResumeViewModel;

/**
 * Fragment that lists search history records and turns taps on them into API requests whose
 * replies come back through onResult.
 */
public class SearchHistoryFragment extends AppBaseFragment {
    /**
     * Combination-condition records built from the GET_SEARCHOPTLIST reply; when this list is
     * empty, revertSearchRecord asks the server for it again.
     */
    private ArrayList<SearchAdvRecord> searchRecordList = new ArrayList<>();
    /**
     * Code-search records, cleared and re-read from preferences on every refresh while the code
     * tab is active, and written back by saveSearchRecord.
     */
    private ArrayList<SearchNoRecord> searchNoRecordList = new ArrayList<>();
    private View view, mLayoutTitleGeneral, mLayoutTitleCode;
    private RecyclerView mListView;
    /**
     * isSearching is true between sending a search request and getting its reply; tabSwitch false
     * means the combination tab, true the code tab; optType decides whether a SEARCHADVOPT reply
     * runs the search (true) or opens the detail sheet (false).
     */
    private boolean isSearching = false, tabSwitch = false, optType = false;
    private MenuItem deleteAllItem;
    /**
     * Last code record tapped or chosen for deletion; the GET_SEARCHNO_PAGE_INFO handler passes it
     * to the view model.
     */
    private SearchNoRecord norecord;
    /**
     * Search post for the combination search, set from the SEARCHADVOPT reply and handed to the
     * view model when results arrive.
     */
    private SearchAdvResumePost record;
    /**
     * Taken from the activity scope in onViewCreated so the result page reads the same instance.
     */
    private SearchResumeViewModel searchResumeViewModel;

    /**
     * Given to each HistoryListAdapter; every callback branches on tabSwitch and ignores objects
     * that belong to the other tab's row type.
     */
    private ListItemClickListener listItemClickListener = new ListItemClickListener() {
        @Override
        public void itemOnclick(Object object) {
            if (tabSwitch) {
                //點擊代碼搜尋列表的單項
                if (SearchNoRecord.class.isInstance(object)) {
                    //取出 點擊的那條mdel
                    SearchNoRecord clicked = (SearchNoRecord) object;
                    // Taps are dropped while an earlier search is still waiting for its reply.
                    if (clicked == null || isSearching) {
                        return;
                    }
                    // Stored in the field so the reply handler can pass the record that produced
                    // the results.
                    norecord = clicked;
                    // Sets isSearching before the request; the GET_SEARCHNO_PAGE_INFO case in
                    // onResult clears it.
                    setLoadingAndListView(true);
                    // setPage(1) is applied to the object returned by the record's getPost, so the
                    // search always starts from the first page.
                    SearchNoInfo searchNoInfo = getSearchNoInfo(norecord);
                    ApiManager.getInstance().getSearchNoPageInfo(ApiAction.API_TALENT_ACTION_GET_SEARCHNO_PAGE_INFO, searchNoInfo, SharedPreferencesManager.getGuid(getContext()), SearchHistoryFragment.this);
                }
            } else {
                //點擊組合條件搜尋列表的單項
                if (SearchAdvRecord.class.isInstance(object)) {
                    SearchAdvRecord searchAdvRecord = (SearchAdvRecord) object;
                    if (searchAdvRecord == null || isSearching) {
                        return;
                    }
                    setLoadingAndListView(true);
                    // With optType true, the SEARCHADVOPT reply goes on to call searchAdvResume
                    // instead of showing the bottom sheet.
                    optType = true;
                    // Only the record's serial number is sent; the full search conditions come
                    // back in the reply.
                    ApiManager.getInstance().getSearchAdvOpt(ApiAction.API_TALENT_ACTION_SEARCHADVOPT, searchAdvRecord.getSNo(), SharedPreferencesManager.getGuid(getContext()), SearchHistoryFragment.this);

                }
            }
        }

        @Override
        public void trashOnclick(Object object) {
            // Deletion is refused while a search is in flight.
            if (isSearching) {
                return;
            }
            if (tabSwitch) {
                //點選代碼搜尋列表的單項的刪除按鈕
                if (SearchNoRecord.class.isInstance(object)) {
                    // Kept in the shared field, which the confirm lambda reads when the user
                    // presses OK.
                    norecord = (SearchNoRecord) object;
                    getBaseActivity().showDialog(getActivity().getString(R.string.dialog_title_tip), getActivity().getString(R.string.is_delete_this_search_history, norecord.getRecord()), getActivity().getString(R.string.btn_ok), (dialog, which) -> {
                        try {
                            // 代碼搜尋點擊刪除
                            searchNoRecordList.remove(norecord);
                            saveSearchRecord(); // 儲存歷史字串
                            setupViewComponent();
                        } catch (Exception e) {
                            e.getStackTrace();
                        }
                    }, getActivity().getString(R.string.cancel), null);
                }
            } else {
                //點選組合條件搜尋列表的單項的刪除按鈕
                if (object instanceof SearchAdvRecord) {
                    SearchAdvRecord searchAdvRecord = (SearchAdvRecord) object;
                    getBaseActivity().showDialog(getActivity().getString(R.string.dialog_title_tip), getActivity().getString(R.string.is_delete_this_search_history_), getActivity().getString(R.string.btn_ok), (dialog, which) -> {
                        try {
                            showProgressView(true);
                            // The Gson round trip copies the record into a SearchAdvResumePost by
                            // matching JSON field names.
                            String jsonString = new Gson().toJson(searchAdvRecord);
                            record = new Gson().fromJson(jsonString, SearchAdvResumePost.class);
                            // Deletion happens on the server; the DELETESEARCHOPT reply clears the
                            // list and triggers a refetch.
                            ApiManager.getInstance().deleteSearchOpt(ApiAction.API_TALENT_ACTION_DELETESEARCHOPT, searchAdvRecord.getSNo(), SharedPreferencesManager.getGuid(getContext()), SearchHistoryFragment.this);
                        } catch (Exception e) {
                            e.getStackTrace();
                        }
                    }, getActivity().getString(R.string.cancel), null);
                }
            }

        }

        @Override
        public void showAllOption(SearchAdvRecord searchAdvRecord) {
            // Like itemOnclick this returns while a search is in flight, but only shows the
            // progress view. optType false makes the 10150 reply open the bottom sheet instead of
            // searching.
            if (isSearching) {
                return;
            }
            showProgressView(true);
            optType = false;
            ApiManager.getInstance().getSearchAdvOpt(ApiAction.API_TALENT_ACTION_SEARCHADVOPT, searchAdvRecord.getSNo(), SharedPreferencesManager.getGuid(getContext()), SearchHistoryFragment.this);
        }
    };
    /**
     * Switches tabs, stores the new mode, sends an analytics event and redraws the list for that
     * tab.
     */
    private View.OnClickListener titleTabOnclickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.layout_generalsearch:
                    tabSwitch = false;
                    // Persisting the mode lets the next onCreateView reopen the same tab.
                    DataManager.getInstance(getContext()).setData(DataManagerKey.SEARCHRECORDMODE, tabSwitch);
                    sendEvent(getActivity().getString(R.string.event_search_normal));
                    setTabSearchBarClicked(0);
                    setupViewComponent();
                    break;
                case R.id.layout_codesearch:
                    tabSwitch = true;
                    DataManager.getInstance(getContext()).setData(DataManagerKey.SEARCHRECORDMODE, tabSwitch);
                    sendEvent(getActivity().getString(R.string.event_search_code));
                    // The code tab also resets the search property data before refreshing.
                    clickCodeSearchTab();
                    break;
            }
        }
    };

    /**
     * Highlights the code tab and saves a one-element list holding the first general type category
     * as the search property. It then refreshes the list; get(0) needs the stored category list to
     * have at least one entry.
     */
    private void clickCodeSearchTab() {
        setTabSearchBarClicked(1);
        ArrayList<TypeCategory> list = new ArrayList<>();
        list.add(SharedPreferencesManager.getGeneralTypeCategoryTypeOutput(getContext()).getTypeCategoryList().get(0));
        SearchDataManager.saveSearchPropertyData(list);
        setupViewComponent();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        view = inflater.inflate(R.layout.activity_search_history, container, false);
        mListView = view.findViewById(R.id.searchHistoryActivity_listView); // 設定ListView元件
        mListView.setLayoutManager(new LinearLayoutManager(getBaseActivity())); // 設定ListView畫面配置調整(Linear方向)
        mListView.setItemAnimator(new DefaultItemAnimator());
        // Caches up to 100 off-screen rows so scrolling back does not rebind them.
        mListView.setItemViewCacheSize(100);

        mLayoutTitleGeneral = view.findViewById(R.id.layout_generalsearch);
        mLayoutTitleCode = view.findViewById(R.id.layout_codesearch);
        mLayoutTitleGeneral.setOnClickListener(titleTabOnclickListener);
        mLayoutTitleCode.setOnClickListener(titleTabOnclickListener);

        // With no stored mode, tabSwitch stays false and neither tab background is set here.
        if (DataManager.getInstance(getContext()).getData(DataManagerKey.SEARCHRECORDMODE) != null) {
            tabSwitch = (boolean) DataManager.getInstance(getContext()).getData(DataManagerKey.SEARCHRECORDMODE);
            if (tabSwitch) {
                clickCodeSearchTab();
            } else {
                setTabSearchBarClicked(0);
            }
        }


        return view;
    }

    /**
     * hideEmptyView runs first so repeated calls replace the empty view rather than stack it. An
     * empty list hides both the list and the bottom bar that carries the clear-record action;
     * otherwise a new adapter is built.
     */
    private void checkViewShow(boolean isEmpty) {
        hideEmptyView();
        if (isEmpty) {
            showEmptyView(view, getActivity().getString(R.string.no_search_history), -1);
            mListView.setVisibility(View.GONE);
            getBaseActivity().showBottomBar(false);
        } else {
            mListView.setVisibility(View.VISIBLE);
            getBaseActivity().showBottomBar(true);
            layoutListView();
        }
    }

    // 組合條件搜尋從第一頁開始
    private SearchAdvResumePost getSearchInfo(SearchAdvResumePost searchData) {
        searchData.setPage(1);
        return searchData;
    }

    // 代碼搜尋從第一頁開始
    private SearchNoInfo getSearchNoInfo(SearchNoRecord norecord) {
        // The page number is changed on the record's own post object before it is sent.
        SearchNoInfo searchData = norecord.getPost();
        searchData.setPage(1);
        return searchData;
    }

    private boolean isSearchNoRecordListEmpty() {
        // A null list counts as empty, so callers need no separate null check.
        return searchNoRecordList == null || searchNoRecordList.isEmpty();
    }

    private boolean isSearchRecordListEmpty() {
        return searchRecordList == null || searchRecordList.isEmpty();
    }

    /**
     * Chooses which list decides the empty state, based on the active tab.
     */
    private void layoutContentView() {
        if (tabSwitch) {
            checkViewShow(isSearchNoRecordListEmpty());
        } else {
            checkViewShow(isSearchRecordListEmpty());
        }
    }

    //清除歷史紀錄選項
    private void layoutDeleteAllMenuItem() {
        try {
            // The menu item may be absent from the toolbar menu, in which case nothing changes;
            // any exception here is caught and ignored.
            deleteAllItem = getBaseActivity().getToolbarMenu().findItem(R.id.menuSearchHistory_deleteItem);
            if (deleteAllItem == null) {
                return;
            }
            // The clear-all item shows only when the active tab has at least one record.
            boolean visible = tabSwitch ? !isSearchNoRecordListEmpty() : !isSearchRecordListEmpty();
            deleteAllItem.setVisible(visible);
        } catch (Exception e) {
            e.getStackTrace();
        }
    }

    //包裝列表資訊
    private void layoutListView() {
        // Copies the active list into an Object list because the adapter takes either row type; a
        // new adapter replaces the old one on every call.
        ArrayList<Object> tempList = new ArrayList<>();
        if (tabSwitch) {
            tempList.addAll(searchNoRecordList);
        } else {
            tempList.addAll(searchRecordList);
        }
        // tabSwitch tells the adapter which row type it is drawing.
        HistoryListAdapter adapter = new HistoryListAdapter(this, getBaseActivity(), tabSwitch, tempList, getBaseActivity(), listItemClickListener);
        mListView.setAdapter(adapter);
    }

    // 還原歷史紀錄
    private void revertSearchRecord() {
        // Code records come from preferences on every call; combination records are fetched only
        // when the list is empty.
        if (tabSwitch) {    // 代碼搜尋還原步驟
            try {
                // Clearing first keeps a reload from appending duplicates of records already
                // shown.
                searchNoRecordList.clear(); //先清空陣列
                String record = SharedPreferencesManager.getSearchCodeRecordJsonArray(getContext());
                // A null or empty stored string leaves the list empty; a parse failure is caught
                // and also leaves it empty.
                if (!TextUtils.isEmpty(record)) {
                    Type type = new TypeToken<ArrayList<SearchNoRecord>>() {
                    }.getType();
                    ArrayList<SearchNoRecord> result = new Gson().fromJson(record, type);
                    searchNoRecordList.addAll(result);
                }
            } catch (Exception e) {
                e.getStackTrace();
            }
        } else {    // 組合搜尋還原步驟
            // A non-empty list is reused as is, so deletions clear the list to force a fresh fetch
            // from the server.
            if (searchRecordList == null || searchRecordList.isEmpty()) {  //啟動履歷列表api
                // The GET_SEARCHOPTLIST case in onResult dismisses this progress view.
                showProgressView(true);
                ApiManager.getInstance().getSearchOptList(ApiAction.API_TALENT_ACTION_GET_SEARCHOPTLIST, "", SharedPreferencesManager.getGuid(getContext()), this);
            }
        }
    }

    //儲存歷史紀錄字串，組合搜尋不需要儲存在本地
    private void saveSearchRecord() {
        // Only code records are stored locally; combination records live on the server.
        if (tabSwitch) {   //代碼搜尋儲存點
            if (searchNoRecordList != null) {
                // Serializes the whole list and overwrites the saved string, so an emptied list is
                // stored as an empty JSON array.
                String finalRecord = new Gson().toJson(searchNoRecordList);
                SharedPreferencesManager.saveSearchCodeRecordJsonArray(getContext(), finalRecord);
            }
        }
    }

    /**
     * Keeps the progress view and the isSearching flag in step so the click guards match what the
     * user sees.
     */
    private void setLoadingAndListView(boolean isLoading) {
        if (isLoading) {
            showProgressView(true);
            isSearching = true;
        } else {
            dismissProgressView();
            isSearching = false;
        }
    }

    // tab 標題變色以及選取顯示哪個tab
    private void setTabSearchBarClicked(int tabSwitch) {
        // The int parameter hides the boolean field: 0 highlights the general tab, and any other
        // value highlights the code tab.
        if (tabSwitch == 0) {//一般搜尋
            mLayoutTitleGeneral.setBackground(getActivity().getResources().
                    getDrawable(R.drawable.shape_searchbar_title_background));
            mLayoutTitleCode.setBackgroundColor(getActivity().getResources().
                    getColor(R.color.transparent));
        } else {//代碼搜尋
            mLayoutTitleGeneral.setBackgroundColor(getActivity().getResources().
                    getColor(R.color.transparent));
            mLayoutTitleCode.setBackground(getActivity().getResources().
                    getDrawable(R.drawable.shape_searchbar_title_background));
        }
    }

    private void setupHistoryCodeString() {
        // Skips the work when the list is empty or the fragment has no context.
        if (isSearchNoRecordListEmpty() || getContext() == null) {
            return;
        }
        for (SearchNoRecord item : searchNoRecordList) {
            SearchNoInfo info = item.getPost();
            // 代碼搜尋歷史字串
            if (TextUtils.isEmpty(item.getType())) {
                item.setType(HistoryStringHandler.getNoTypeName(getContext(), info));
            }
        }
    }

    //觸發各種設定畫面的方法
    private void setupViewComponent() {

        // The order matters: records are restored before labels are built, labels before the
        // adapter, and the menu item last, since it reads list state. On the combination tab the
        // list may still be empty while the fetch is pending, so the empty view shows until the
        // reply redraws it.
        revertSearchRecord(); //還原使用者搜尋紀錄，組成元件陣列
        setupHistoryCodeString(); //組成履歷列表字串
        layoutContentView(); //包裝履歷列表相關資訊(在第幾個tab、listView)
        layoutDeleteAllMenuItem();  //隱藏或顯示清除歷史紀錄選項
    }

    /**
     * Asks for confirmation before clearing every record in the active tab; does nothing while a
     * search is running.
     */
    private void showIsDeleteAllDialog() {
        if (isSearching) {
            return;
        }
        getBaseActivity().showDialog(getActivity().getString(R.string.dialog_title_tip), getActivity().getString(R.string.is_delete_all_search_history), getActivity().getString(R.string.btn_ok),
                (dialog, which) -> {
                    try {
                        // Home台灣人才庫快搜下方清除選項;
                        if (!Utils.isLogin(getContext())) {
                            sendEvent(getActivity().getString(R.string.event_home_search_clean_history), "click");
                        } else {
                            sendEvent(getActivity().getString(R.string.event_search_record_clean), "click");
                        }

                        // Code records are cleared and saved locally at once; combination records
                        // are cleared by the server, and the list refreshes on the
                        // DELETEALLSEARCHOPT reply.
                        if (tabSwitch) {
                            searchNoRecordList.clear();
                            saveSearchRecord(); // 儲存歷史字串
                            setupViewComponent();
                        } else {
                            ApiManager.getInstance().deleteAllSearchOpt(ApiAction.API_TALENT_ACTION_DELETEALLSEARCHOPT,
                                    SharedPreferencesManager.getGuid(getContext()), this);
                        }
                    } catch (Exception e) {
                        e.getStackTrace();
                    }
                }, getActivity().getString(R.string.cancel), null);
    }

    /**
     * Handles every reply this fragment asked for, matching it by the action tag it was sent with.
     */
    @Override
    public void onResult(ResultHttpData result) {
        super.onResult(result);
        switch (result.getTag()) {
            // Rebuilds the list from each returned SearchOpt, copying its role, title and serial
            // number.
            case ApiAction.API_TALENT_ACTION_GET_SEARCHOPTLIST:
                dismissProgressView();
                if (result.getRtnCode() == ApiResultCode.IsSuccess) {
                    SearchOptOutput output = (SearchOptOutput) result.getRtnData();
                    searchRecordList.clear();
                    for (SearchOpt searchOpt : output.getOpts()) {
                        SearchAdvRecord searchAdvRecord = new SearchAdvRecord();
                        searchAdvRecord.setTRole(searchOpt.gettRole());
                        searchAdvRecord.setStRecord(searchOpt.getTitle());
                        searchAdvRecord.setSNo(searchOpt.getsNo());
                        searchRecordList.add(searchAdvRecord);
                    }
                } else if (result.getRtnCode() == ApiResultCode.IsFailed) {
                    SearchOptOutput output = (SearchOptOutput) result.getRtnData();
                    if (output.getOpts() != null && output.getOpts().size() == 0) {
                        searchRecordList.clear();
                    } else {
                        searchRecordList.clear();
                    }
                }
                // Uses layoutContentView rather than setupViewComponent, because the full refresh
                // would send another fetch whenever the returned list is empty.
                layoutContentView();
                break;
            case ApiAction.API_TALENT_ACTION_DELETEALLSEARCHOPT:
                // On success the list is cleared, so setupViewComponent refetches from the server;
                // otherwise the old list is kept and only redrawn.
                if (result.getRtnCode() == ApiResultCode.IsSuccess) {
                    searchRecordList.clear();
                }
                setupViewComponent();
                break;
            case ApiAction.API_TALENT_ACTION_DELETESEARCHOPT:
                dismissProgressView();
                if (result.getRtnCode() == ApiResultCode.IsSuccess) {
                    // Clearing the whole list forces a refetch, so the server's copy replaces the
                    // local rows instead of one row being removed locally.
                    searchRecordList.clear();
                    setupViewComponent();
                }
                break;

            case ApiAction.API_TALENT_ACTION_SEARCHADVOPT: //组合搜索功能事件
                // Clears the loading state first; when optType is true it is set again at once for
                // the chained search request.
                setLoadingAndListView(false);
                if (result.getRtnCode() == ApiResultCode.IsSuccess) {
                    SearchAdvOptOutput searchAdvOptOutput = (SearchAdvOptOutput) result.getRtnData();

                    if (optType) {//optType 为ture 跳转后面页
                        setLoadingAndListView(true);
                        // Converts the returned search data to a SearchAdvResumePost through JSON,
                        // matching fields by name.
                        String jsonString = new Gson().toJson(searchAdvOptOutput.getSearchData());
                        record = new Gson().fromJson(jsonString, SearchAdvResumePost.class);

                        ApiManager.getInstance().searchAdvResume(ApiAction.API_TALENT_ACTION_SEARCHADVRESUME, record, SharedPreferencesManager.getGuid(getContext()), SearchHistoryFragment.this);

                    } else {

                        // This local builder hides the record field; it stays empty when there is
                        // no context, and the sheet then gets an empty string.
                        StringBuilder record = new StringBuilder();//字串拚接

                        if (getContext() != null) {
                            // Collects trade, city, major and duty code tables from preferences so
                            // HistoryStringHandler can turn the codes into readable text.
                            AllCategoryOutput output = new AllCategoryOutput();
                            output.setTradeEntityAll(SharedPreferencesManager.getCodeTradeEntity(getContext()));
                            output.setCityEntityAll(SharedPreferencesManager.getTCodeCityEntityAll(getContext()));
                            output.setMajorEntityAll(SharedPreferencesManager.getCodeMajorEntity(getContext()));
                            output.setDutyEntityAll(SharedPreferencesManager.getCodeDutyNMEntity(getContext()));
                            String post = new Gson().toJson(searchAdvOptOutput.getSearchData());
                            String subRecord = HistoryStringHandler.getRecordDataByAdvOpt(getBaseActivity(), getContext(), post, output);
                            record.append(subRecord);
                        }
                        RecordBottomSheetFragment bottomSheetDialogFragment = new RecordBottomSheetFragment();
                        bottomSheetDialogFragment.setRecord(record.toString());

                        // The sheet is shown only if a fragment manager is still available.
                        if (getFragmentManager() != null) {
                            bottomSheetDialogFragment.show(getFragmentManager(), "MyBottomSheetDialogFragment");
                        }
                    }
                } else if (result.getRtnCode() == ApiResultCode.IsFailed) {
                    showTipDialog(((SearchAdvOptOutput) result.getRtnData()).getMsg());
                } else if (result.getRtnCode() != ApiResultCode.IsNeedLogout) {
                    showTipDialog("", result.getRtnCode(), result.getAction());
                }
                break;
            case ApiAction.API_TALENT_ACTION_SEARCHADVRESUME: //组合搜索查詢結果
                setLoadingAndListView(false);
                if (result.getRtnCode() == ApiResultCode.IsSuccess) {
                    SearchResultOutput resultOutput = (SearchResultOutput) result.getRtnData();
                    // Results open only when the reply's own success flag is 1; otherwise nothing
                    // is shown.
                    if (resultOutput.getIsSuccess() == 1) {
                        searchResumeViewModel.setShowType(false);
                        // Passes the post built from the SEARCHADVOPT reply so the result page can
                        // show and page through the same search.
                        searchResumeViewModel.setNewSearchRecord(record);
                        searchResumeViewModel.setResultOutput(resultOutput);
                        gotoNextPage(R.id.searchResumeFragment);
                    }
                } else if (result.getRtnCode() == ApiResultCode.IsFailed) {
                    SearchResultOutput resultOutput = (SearchResultOutput) result.getRtnData();
                    getBaseActivity().showToast(getBaseActivity(), resultOutput.getMsg());
                } else {
                    showTipToast("", result.getRtnCode(), result.getAction());
                }
                break;

            case ApiAction.API_TALENT_ACTION_GET_SEARCHNO_PAGE_INFO: //代碼搜索查詢结果
                setLoadingAndListView(false);
                if (result.getRtnCode() == ApiResultCode.IsSuccess) {
                    SearchResultOutput resultOutput = (SearchResultOutput) result.getRtnData();
                    if (resultOutput.getIsSuccess() == 1) {
                        // true tells the result page that the results come from a code search.
                        searchResumeViewModel.setShowType(true);
                        searchResumeViewModel.setNewSearchCodeRecord(norecord);
                        searchResumeViewModel.setResultOutput(resultOutput);
                        gotoNextPage(R.id.searchResumeFragment);
                    }
                } else if (result.getRtnCode() == ApiResultCode.IsFailed) {
                    dismissProgressView();
                    SearchResultOutput resultOutput = (SearchResultOutput) result.getRtnData();
                    getBaseActivity().showToast(getBaseActivity(), resultOutput.getMsg());
                } else {
                    dismissProgressView();
                    showTipToast("", result.getRtnCode(), result.getAction());
                }
                break;
        }
    }

    @Override
    public void onResume() {
        // Home 進入台灣人才庫井字選單
        if (!Utils.isLogin(getContext())) {
            // The analytics event is chosen by login state and assigned before super.onResume is
            // called.
            mFireBaseEvent = getActivity().getString(R.string.event_home_search_history);
        } else {
            mFireBaseEvent = getActivity().getString(R.string.event_search_record);
        }

        super.onResume();
        getBaseActivity().setTitleText(getActivity().getString(R.string.search_history));
        setActionBarBackIcon(true);
        // Clears the menu, then adds a bottom-right clear-record action that opens the clear-all
        // confirmation.
        getBaseActivity().cleanMenu();
        getBaseActivity().setIconTextColor(TitleBarPos.POS.POS_BOTTOM_RIGHT.ordinal(), getResources().getColor(R.color.white));

        getBaseActivity().setIcon(TitleBarPos.POS.POS_BOTTOM_RIGHT.ordinal(),
                null,
                getActivity().getString(R.string.clear_record),
                v -> {
                    showIsDeleteAllDialog();
                });
        getBaseActivity().setBottomBarColor(getResources().getColor(R.color.primary));
        getBaseActivity().showBottomBar(true);

        // Runs on every resume, so returning from the result page reloads the records.
        setupViewComponent(); //赋值資料
        // Removes any stored RESUME_FILTER data each time this page is shown.
        DataManager.getInstance(getContext()).removeData(DataManagerKey.RESUME_FILTER);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Activity scope is what lets the result fragment read the values set in onResult.
        searchResumeViewModel = new ViewModelProvider(requireActivity()).get(SearchResumeViewModel.class);

    }

    /**
     * Row callbacks from HistoryListAdapter; itemOnclick and trashOnclick take either record type,
     * while showAllOption is only for combination records.
     */
    public interface ListItemClickListener {
        void itemOnclick(Object o);

        void trashOnclick(Object o);

        void showAllOption(SearchAdvRecord searchAdvRecord);
    }

}
