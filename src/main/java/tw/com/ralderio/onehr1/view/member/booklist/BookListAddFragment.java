/*
 * Loads the address book page by page from the talent API, lets the user filter it by keyword and
 * toggle contacts, and on confirm stores the chosen contacts in DataManager under FORWARD_BOOKLIST
 * before going back. onCreateView runs initView, which wires the search box and calls initData to
 * request page 1. Every response, including search, paging and retry requests, arrives in
 * onResult, which passes success to getBookListSuccess and turns failures into empty or error
 * views. bookListPost carries the keyword and page for every request. arrayList is the list handed
 * to the adapter when it is first created.
 */
package tw.com.ralderio.onehr1.view.member.booklist;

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

import com.lorderel.CustomLib.framework.DataManager;
import com.lorderel.api.ApiManager;
import com.lorderel.api.data.ApiAction;
import com.lorderel.api.data.TalentData.ContactListData;
import com.lorderel.api.data.TalentPost.AddressBookListOutput;
import com.lorderel.api.data.TalentPost.AddressBookListPost;
import com.lorderel.function.connect.ResultHttpData;

import java.util.ArrayList;

import tw.com.ralderio.onehr1.R;
import tw.com.ralderio.onehr1.basepage.AppBaseFragment;
import tw.com.ralderio.onehr1.custom.CustomSearchView;
import tw.com.ralderio.onehr1.data.ApiResultCode;
import tw.com.ralderio.onehr1.data.DataManagerKey;
import tw.com.ralderio.onehr1.interaction.OnItemClickListener;
import tw.com.ralderio.onehr1.interaction.OnRetryClickListener;
import tw.com.ralderio.onehr1.utils.SharedPreferencesManager;
import tw.com.ralderio.onehr1.view.home.HomeActivity;

public class BookListAddFragment extends AppBaseFragment {
    private RecyclerView recyclerView;
    private BookListRecyclerAdapter adapter;
    private CustomSearchView etSearchCode;
    private String guid;
    private View viewEdit;
    /**
     * When true, contacts can be toggled, the confirm menu is inflated and the edit layout is
     * hidden. changeMenuStatus only acts when it is false.
     */
    public boolean editmode = true;
    AddressBookListPost bookListPost;
    private ArrayList<ContactListData> arrayList = new ArrayList<>();
    /**
     * Snapshot of the unfiltered list, taken when the user starts typing into an empty search box
     * and restored when the box is emptied again.
     */
    private ArrayList<ContactListData> originalArrayList = new ArrayList<>();
    /**
     * Holds a page number, not a list size: the page the unfiltered list had reached when the
     * snapshot was taken.
     */
    private int originalSize = 0;
    /**
     * Server message from a failed first load when no adapter exists; shown if the search box is
     * later cleared while there is still no adapter.
     */
    private String errorMessage = "";
    private View rootView;

    /**
     * Always starts with an empty keyword on page 1. Passing this as the callback routes the
     * response to onResult.
     */
    private void initData() {
        showProgressView(true);
        bookListPost = new AddressBookListPost();
        bookListPost.setKeyWord("");
        bookListPost.setPage(1);
        ApiManager.getInstance().getAddressBookList(ApiAction.API_TALENT_ACTION_GETADDRESSBOOKLIST, bookListPost, guid, this);
    }

    /**
     * Only ever hides the edit layout; nothing here makes it visible again.
     */
    private void changeMode(){
        if (editmode){
            viewEdit.setVisibility(View.GONE);
        }
    }

    private void initView() {
        recyclerView = rootView.findViewById(R.id.list_mainbooklist);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        viewEdit = rootView.findViewById(R.id.activity_searchcode_editText_content_layout);
        etSearchCode = rootView.findViewById(R.id.custom_search_view);
        // A search replaces the list rather than extending it. The page resets to 1 with the typed
        // keyword, and getBookListSuccess also clears arrayList for page 1.
        etSearchCode.setEditorActionListener(view -> {
            if (adapter != null) {
                adapter.getItemDataArrayList().clear();
                adapter.notifyDataSetChanged();
            }
            bookListPost.setPage(1);
            bookListPost.setKeyWord(etSearchCode.getEditText());
            hideEmptyView();
            showProgressView(true);
            ApiManager.getInstance().getAddressBookList(ApiAction.API_TALENT_ACTION_GETADDRESSBOOKLIST,
                    bookListPost,
                    guid,
                    this::onResult);
        });
        etSearchCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // An empty box before a change means typing is about to start. For example, with
                // two pages loaded, typing "a" saves those contacts and page 2.
                if (s.length() == 0) {
                    originalArrayList.clear();
                    originalArrayList.addAll(arrayList);
                    originalSize = bookListPost.getPage();
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clearing the box restores the saved contacts and page without a request, so the
                // next scroll asks for page 3 again. The keyword is reset so that request is
                // unfiltered.
                if (s.length() == 0) {
                    hideEmptyView();
                    arrayList.clear();
                    arrayList.addAll(originalArrayList);
                    bookListPost.setPage(originalSize);
                    bookListPost.setKeyWord("");
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                        adapter.setNextFlag(true);
                        changeMenuStatus(true);
                    } else {
                        showEmptyView(rootView, errorMessage);
                        changeMenuStatus(false);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // guid is read before initData, which sends it. The listeners above read it only when they
        // fire, so setting it after them is enough.
        guid = SharedPreferencesManager.getGuid(getActivity());
        initData();
        changeMode();
    }

    @Override
    public void onResult(ResultHttpData resultHttpData) {
        super.onResult(resultHttpData);
        dismissProgressView();
        // Only address book responses are handled here; anything else is left to the base class.
        if (resultHttpData.getTag() == ApiAction.API_TALENT_ACTION_GETADDRESSBOOKLIST) {
            if (!AddressBookListOutput.class.isInstance(resultHttpData.getRtnData())) {
                // A null payload reports the response's own return code; a payload of the wrong
                // type reports IsDataError instead.
                showErrorView(rootView, "", (resultHttpData.getRtnData() == null) ? resultHttpData.getRtnCode() : ApiResultCode.IsDataError, resultHttpData.getAction(), onRetryClickListener);
                changeMenuStatus(false);
            } else {
                AddressBookListOutput data = (AddressBookListOutput) resultHttpData.getRtnData();
                if (resultHttpData.getRtnCode() == ApiResultCode.IsSuccess) {
                    getBookListSuccess(data);
                } else if (resultHttpData.getRtnCode() == ApiResultCode.IsFailed) {
                    // With no adapter, the first load failed, so this is treated as an empty
                    // address book. With an adapter, it is treated as the end of paging: the next
                    // flag is turned off, and the server message appears only if nothing is
                    // listed.
                    if (adapter == null) {
                        errorMessage = data.getMsg();
                        showEmptyView(rootView, getActivity().getString(R.string.please_add_booklist));
                        changeMenuStatus(false);
                    } else {
                        adapter.setNextFlag(false);
                        adapter.notifyDataSetChanged();
                        changeMenuStatus(true);
                        if (adapter.getItemDataArrayList().size() == 0) {
                            showEmptyView(rootView, data.getMsg());
                            changeMenuStatus(false);
                        }
                    }
                } else {
                    String errorMsg = data.getMsg();
                    showErrorView(rootView, errorMsg, resultHttpData.getRtnCode(), resultHttpData.getAction(), onRetryClickListener);
                    changeMenuStatus(false);
                }
            }
        }
    }

    private void getBookListSuccess(AddressBookListOutput data) {
        // Page 1 comes from the first load, a search or a retry, so earlier results are dropped;
        // later pages append.
        if (bookListPost.getPage() == 1) {
            arrayList.clear();
        }
        // The adapter is created once and reused; later pages only add to arrayList and notify it.
        if (adapter == null) {
            adapter = new BookListRecyclerAdapter(getBaseActivity(), false, arrayList, onItemClickListener);
            recyclerView.setAdapter(adapter);
        }
        arrayList.addAll(data.getContactList());
        adapter.setEditMode(editmode);
        // Contacts chosen on an earlier confirm are marked selected again whenever they appear in
        // a loaded page. A match needs an equal name and an equal mail.
        if (DataManager.getInstance(getActivity()).getData(DataManagerKey.FORWARD_BOOKLIST) != null) {
            ArrayList<ContactListData> original = (ArrayList<ContactListData>) DataManager.getInstance(getActivity()).getData(DataManagerKey.FORWARD_BOOKLIST);
            for (int i = 0; i < original.size(); i++) {
                ContactListData d = original.get(i);
                for (int j = 0; j < adapter.getItemDataArrayList().size(); j++) {
                    ContactListData item = adapter.getItemDataArrayList().get(j);
                    if (d.getName().equals(item.getName()) && d.getMail().equals(item.getMail())) {
                        item.setSelected(true);
                    }
                }
            }
        }
        adapter.notifyDataSetChanged();
        // Turned back on after every success so that scrolling can trigger onUpdateNextPage again.
        adapter.setNextFlag(true);
        changeMode();
    }

    private final MenuProvider menuProvider = new MenuProvider() {
        @Override
        public void onCreateMenu(@NonNull Menu menu, @NonNull MenuInflater menuInflater) {
            // The confirm button exists only in edit mode, so onMenuItemSelected cannot be reached
            // through it otherwise.
            if (editmode){
                menuInflater.inflate(R.menu.menu_confirm, menu);
            }
        }

        @Override
        public boolean onMenuItemSelected(@NonNull MenuItem menuItem) {
            if (menuItem.getItemId() == R.id.actionBarButtonConfirm) {
                int size = 0;
                ArrayList<ContactListData> select = new ArrayList<>();
                if (adapter != null) {
                    for (int i = 0; i < adapter.getItemDataArrayList().size(); i++) {
                        ContactListData item = adapter.getItemDataArrayList().get(i);
                        if (item.isSelected()) {
                            select.add(item);
                            size++;
                        }
                    }
                }
                // If one or more contacts are selected, they are stored and the screen closes. If
                // the list loaded but nothing is selected, a toast asks for a choice. If nothing
                // ever loaded, the screen closes without storing anything.
                if (size > 0) {
                    DataManager.getInstance(getActivity()).setData(DataManagerKey.FORWARD_BOOKLIST, select);
                    gotoBack();
                } else if (adapter != null) {
                    getBaseActivity().showToast(getContext(), getActivity().getString(R.string.must_choose_one));
                } else {
                    gotoBack();
                }
                return true;
            }
            return false;
        }
    };

    private OnItemClickListener onItemClickListener = new OnItemClickListener() {
        @Override
        public void onClickHandle(int position) {
            // Each tap flips one contact and recounts every selection for the title. For example,
            // three selected contacts show the "already_choose" text followed by "(3)", and zero
            // restores the "forward" title.
            if (editmode) {
                ContactListData item = adapter.getItemDataArrayList().get(position);
                item.setSelected(!item.isSelected());
                adapter.notifyDataSetChanged();
                int size = 0;
                for (int i = 0; i < adapter.getItemDataArrayList().size(); i++) {
                    ContactListData contactListData = adapter.getItemDataArrayList().get(i);
                    if (contactListData.isSelected()) {
                        size++;
                    }
                }
                if (size == 0) {
                    getBaseActivity().setTitleText(getActivity().getString(R.string.forward));
                } else {
                    getBaseActivity().setTitleText(getActivity().getString(R.string.already_choose) + "(" + size + ")");
                }
            }
        }

        @Override
        public void onUpdateNextPage() {
            // Paging is skipped while the list is empty. It reuses the current keyword and, unlike
            // a search, shows no progress view.
            if (adapter.getItemDataArrayList().size() > 0) {
                bookListPost.setPage(bookListPost.getPage() + 1);
                ApiManager.getInstance().getAddressBookList(ApiAction.API_TALENT_ACTION_GETADDRESSBOOKLIST, bookListPost, guid, BookListAddFragment.this::onResult);
            }
        }
    };

    private OnRetryClickListener onRetryClickListener = new OnRetryClickListener() {
        @Override
        public void onRetryClickListener() {
            hideEmptyView();
            hideErrorView();
            // Retry restarts at page 1 but keeps whatever keyword was last set.
            bookListPost.setPage(1);
            showProgressView(true);
            ApiManager.getInstance().getAddressBookList(ApiAction.API_TALENT_ACTION_GETADDRESSBOOKLIST, bookListPost, guid, BookListAddFragment.this::onResult);
            HomeActivity.hideSoftKeyboard(getBaseActivity());
        }
    };

    private void changeMenuStatus(boolean status){
        if (!editmode) {
            // Acts only outside edit mode and only when the toolbar menu holds exactly two items,
            // in which case the delete item is shown or hidden.
            if (getBaseActivity().getToolbarMenu().size() == 0) return;
            if (getBaseActivity().getToolbarMenu().size() == 2) {
                getBaseActivity().getToolbarMenu().findItem(R.id.menu_deletebook).setVisible(status);
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, Bundle savedInstanceState) {
        super.onCreateView(layoutInflater, viewGroup, savedInstanceState);
        // The root view is inflated once and kept. initView still runs on every view creation, so
        // listeners are re-registered and page 1 is requested again.
        if (rootView == null){
            rootView = layoutInflater.inflate(R.layout.activity_booklistmain,viewGroup,false);
        }
        initView();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        setActionBarBackIcon(false);
        // The title goes back to "forward" on every resume, even if contacts are already selected.
        getBaseActivity().setTitleText(getActivity().getString(R.string.forward));
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The provider is tied to the view's lifecycle, so the confirm item shows only while the
        // view is resumed and is removed with it.
        getBaseActivity().addToolBarMenuProvider(menuProvider,
                getViewLifecycleOwner(),
                Lifecycle.State.RESUMED);
    }
}
