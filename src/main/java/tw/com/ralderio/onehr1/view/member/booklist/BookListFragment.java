/*
 * Shows the user's address book as a paged, searchable list and lets them pick entries to delete
 * in bulk. onViewCreated reads the guid, gets the activity-scoped NewBookViewModel, requests page
 * 1 and registers the toolbar menu. Each list, search, paging and delete reply is handled in
 * onResult, which branches on the request tag. Loaded rows live in arrayList, which the adapter
 * receives when it is built. Toggling editmode swaps the toolbar menu for a bottom-bar delete
 * action and back. Starting a search snapshots the unfiltered rows and page so that clearing the
 * box restores them without a new request.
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.MenuProvider;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorderel.CustomLib.framework.TitleBarPos;
import com.lorderel.api.ApiManager;
import com.lorderel.api.data.ApiAction;
import com.lorderel.api.data.TalentData.ContactListData;
import com.lorderel.api.data.TalentPost.AddressBookListOutput;
import com.lorderel.api.data.TalentPost.AddressBookListPost;
import com.lorderel.api.data.TalentPost.BaseOutput;
import com.lorderel.api.data.TalentPost.BookDataEditPost;
import com.lorderel.function.connect.ResultHttpData;

import java.util.ArrayList;

import tw.com.ralderio.onehr1.R;
import tw.com.ralderio.onehr1.basepage.AppBaseFragment;
import tw.com.ralderio.onehr1.custom.CustomSearchView;
import tw.com.ralderio.onehr1.data.ApiResultCode;
import tw.com.ralderio.onehr1.interaction.OnItemClickListener;
import tw.com.ralderio.onehr1.interaction.OnRetryClickListener;
import tw.com.ralderio.onehr1.utils.HROnePermissionsManager;
import tw.com.ralderio.onehr1.utils.SharedPreferencesManager;
import tw.com.ralderio.onehr1.utils.Utils;
import tw.com.ralderio.onehr1.utils.VipPermissions;
import tw.com.ralderio.onehr1.view.home.HomeActivity;
import tw.com.ralderio.onehr1.viewmodel.NewBookViewModel;

public class BookListFragment extends AppBaseFragment {
    private View rootView;
    private RecyclerView recyclerView;
    private BookListRecyclerAdapter adapter;
    private View viewEdit;
    private View emptyBookListView;
    /**
     * True while rows are being picked for deletion. The menu provider reads it to choose which
     * menu to inflate, and the item click handler reads it to toggle selection instead of opening
     * the editor.
     */
    public boolean editmode=false;
    /**
     * Session identifier read from shared preferences in onViewCreated and sent with every address
     * book request.
     */
    private String guid;
    private CustomSearchView customSearchView;
    private NewBookViewModel newBookViewModel;

    /**
     * One request object reused for the first load, search, refresh and paging, so its page and
     * keyword carry the current query between calls. initData creates it, and search and refresh
     * assume it already exists.
     */
    AddressBookListPost bookListPost;
    /**
     * Rows shown by the adapter, which receives this list when it is constructed. A page-1 result
     * clears it and later pages append to it.
     */
    private ArrayList<ContactListData> arrayList=new ArrayList<>();
    /**
     * Copy of the rows taken when the search box goes from empty to non-empty, and put back when
     * the box is cleared. Deleted rows are also removed from it so a restore does not bring them
     * back.
     */
    private ArrayList<ContactListData> originalArrayList=new ArrayList<>();
    /**
     * Holds a request page number, not a list size. For example, if three pages were loaded before
     * typing, it saves 3, so paging resumes at page 4 after the box is cleared.
     */
    private int originalSize=0;
    /**
     * Message from a first load that failed before any adapter existed. It is reused as the
     * empty-view text when the search is cleared or every row is deleted.
     */
    private String errorMessage="";
    /**
     * Read in onPrepareMenu and set by checkMenuItemUsePerm and changeMenuStatus, so the menu must
     * be invalidated after they change.
     */
    private boolean isNewVisible = true;
    private boolean isDeleteVisible = true;

    /**
     * Inflates the cancel menu in edit mode and the normal list menu otherwise, so every mode
     * switch has to invalidate the menu for the swap to show.
     */
    private final MenuProvider menuProvider=new MenuProvider() {
        @Override
        public void onCreateMenu(@NonNull Menu menu, @NonNull MenuInflater menuInflater) {
            if(editmode) {
                menuInflater.inflate(R.menu.menu_cancel, menu);
            }
            else {
                menuInflater.inflate(R.menu.menu_booklist, menu);
            }
        }

        @Override
        public boolean onMenuItemSelected(@NonNull MenuItem menuItem) {
            int id = menuItem.getItemId();
            // Both items toggle the mode: delete enters edit mode and cancel leaves it.
            if (id == R.id.menu_cancel || id == R.id.menu_deletebook) {
                changeMode();
                return true;
            } else if (id == R.id.menu_newbook) {
                // A null edit post tells the shared view model that the next page creates a new
                // entry rather than editing one.
                newBookViewModel.setBookDataEditPost(null);
                gotoNextPage(R.id.newBookFragment);
                return true;
            }
            return false;
        }

        @Override
        public void onPrepareMenu(@NonNull Menu menu) {
            // The flags apply only to the normal menu. findItem returns null for items the
            // inflated menu does not contain, hence the null checks.
            if (!editmode) {
                MenuItem newItem = menu.findItem(R.id.menu_newbook);
                if (newItem != null) {
                    newItem.setVisible(isNewVisible);
                }
                MenuItem deleteItem = menu.findItem(R.id.menu_deletebook);
                if (deleteItem != null) {
                    deleteItem.setVisible(isDeleteVisible);
                }
            }
        }
    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        rootView= inflater.inflate(R.layout.activity_booklistmain, container, false);
        initView();
        return rootView;
    }

    /**
     * Only the delete item depends on bUse, which callers pass as whether rows are present; it
     * still needs VIP book permission and the delete role. The new item keeps its value from
     * checkMenuItemUsePerm. The menu is refreshed only outside edit mode, because the edit menu
     * has no delete item.
     */
    private void changeMenuStatus(boolean bUse){
        isDeleteVisible = bUse && VipPermissions.BookPerm(VipPermissions.getVipStatus(getContext()))
                && HROnePermissionsManager.getInstance().isCanDeleteBook();
        if (!editmode) {
            requireActivity().invalidateMenu();
        }
    }

    /**
     * Does nothing until the adapter exists, so edit mode cannot be entered before the first
     * successful load.
     */
    private void changeMode(){
        if (adapter!=null){
            editmode=!editmode;
            if (editmode){
                sendEvent(getActivity().getString(R.string.event_member_address_book_management_delete));
                getBaseActivity().setTitleText(getActivity().getString(R.string.member_booklist));
                viewEdit.setVisibility(View.GONE);
                requireActivity().invalidateMenu();
                // The bottom-right slot becomes the delete button. Its handler collects the
                // selected rows afresh on each tap.
                getBaseActivity().setIcon(TitleBarPos.POS.POS_BOTTOM_RIGHT.ordinal(),
                        null, getString(R.string.delete),
                        v -> {
                            String sno="";
                            String name="";
                            int selectsize=0;
                            ContactListData item;
                            // Builds a comma-joined sNo list for the API and a newline-joined
                            // "name(mail)" list for the dialog. For example, picked rows with sNo
                            // 5 and 9 give "5,9".
                            for (int i=0;i<adapter.getItemDataArrayList().size();i++){
                                item=adapter.getItemDataArrayList().get(i);
                                if (item.isSelected()){
                                    if (!sno.isEmpty()){
                                        sno=sno+",";
                                        name=name+"\n";
                                    }
                                    sno=sno+item.getsNo();
                                    name=name+item.getName()+"("+item.getMail()+")";
                                    selectsize++;
                                }
                            }
                            if (selectsize>0){
                                String finalSno = sno;
                                getBaseActivity().showDialog(getActivity().getString(R.string.title_tip), getActivity().getString(R.string.deletebooklist)+name
                                        , getActivity().getString(R.string.button_confirm), (dialogInterface, i) -> {
                                    // The delete request is sent only after the user confirms, and
                                    // its reply is handled in the delete branch of onResult.
                                    ApiManager.getInstance().deleteAddressBook(ApiAction.API_TALENT_ACTION_DELETEADDRESSBOOK, finalSno, guid, this::onResult);
                                }, getActivity().getString(R.string.cancel), null);
                            }
                            else{
                                getBaseActivity().showToast(getContext(), getActivity().getString(R.string.must_choose_one));
                            }
                        });
                // Clears the bottom-left slot so the delete action is the only one shown.
                getBaseActivity().setIcon(TitleBarPos.POS.POS_BOTTOM_LEFT.ordinal(),null, null, null);
                getBaseActivity().setIconTextColor(TitleBarPos.POS.POS_BOTTOM_RIGHT.ordinal(),
                        getResources().getColor(R.color.white));
                getBaseActivity().setBottomBarColor(getResources().getColor(R.color.primary));
                getBaseActivity().showBottomBar(true);
            }
            else {
                // Leaving edit mode clears every selection so stale picks cannot carry into a
                // later delete.
                ContactListData item;
                for (int i=0;i<adapter.getItemDataArrayList().size();i++){
                    item=adapter.getItemDataArrayList().get(i);
                    item.setSelected(false);
                }
                getBaseActivity().setTitleText(getActivity().getString(R.string.member_booklist));
                viewEdit.setVisibility(View.VISIBLE);
                // Permissions are rechecked before the normal menu comes back.
                checkMenuItemUsePerm();
                requireActivity().invalidateMenu();
                getBaseActivity().showBottomBar(false);
            }
            // The adapter is told the new mode and then redrawn in full, since every row changes
            // its look.
            adapter.setEditMode(editmode);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Without VIP book permission, both items are hidden. With it, the new item also needs the
     * add/update role and a VIP that is not closed, while the delete item needs only the delete
     * role.
     */
    private void checkMenuItemUsePerm() {
        if (VipPermissions.BookPerm(VipPermissions.getVipStatus(getContext()))) {
            isNewVisible = HROnePermissionsManager.getInstance().isCanAddOrUpdateBook() && !Utils.isClosedVip(getContext());
            isDeleteVisible = HROnePermissionsManager.getInstance().isCanDeleteBook();
        } else {
            isNewVisible = false;
            isDeleteVisible = false;
        }
        requireActivity().invalidateMenu();
    }

    /**
     * A page-1 result replaces the rows and later pages append. The adapter is created once, on
     * the first success, with the add/update permission as it stood then. setNextFlag(true) lets
     * the adapter ask for further pages.
     */
    private void getBookListSuccess(AddressBookListOutput addressBookListOutput){
        hideEmptyView();
        hideEmptyBookListView();
        hideErrorView();
        if (bookListPost.getPage()==1){
            arrayList.clear();
        }
        if (adapter==null) {
            adapter = new BookListRecyclerAdapter(getBaseActivity(), HROnePermissionsManager.getInstance().isCanAddOrUpdateBook(), arrayList, onItemClickListener);
        }
        recyclerView.setAdapter(adapter);
        arrayList.addAll(addressBookListOutput.getContactList());
        adapter.notifyDataSetChanged();
        adapter.setNextFlag(true);
    }

    /**
     * Shows the search bar again. The empty-folder view is only looked up in
     * showEmptyBookListView, so it may still be null here.
     */
    private void hideEmptyBookListView(){
        viewEdit.setVisibility(View.VISIBLE);
        if(emptyBookListView!=null){
            emptyBookListView.setVisibility(View.GONE);
        }
    }

    /**
     * First load: page 1 with an empty keyword, passing the fragment itself as the callback.
     */
    private void initData(){
        showProgressView(true);
        bookListPost=new AddressBookListPost();
        bookListPost.setKeyWord("");
        bookListPost.setPage(1);
        ApiManager.getInstance().getAddressBookList(ApiAction.API_TALENT_ACTION_GETADDRESSBOOKLIST, bookListPost, guid, this);
    }

    private void initView(){
        recyclerView = (RecyclerView) rootView.findViewById(R.id.list_mainbooklist);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        viewEdit = rootView.findViewById(R.id.activity_searchcode_editText_content_layout);
        viewEdit.setVisibility(View.VISIBLE);
        //定義客制化搜尋輸入框
        customSearchView = rootView.findViewById(R.id.custom_search_view);
        // A search clears the current rows before the request so old results do not stay under the
        // progress view. It then restarts at page 1 with the typed keyword.
        customSearchView.setEditorActionListener(v -> {
            //点击了键盘上的搜索按钮的回调
            if (adapter!=null){
                adapter.getItemDataArrayList().clear();
                adapter.notifyDataSetChanged();
            }
            bookListPost.setPage(1);
            bookListPost.setKeyWord(customSearchView.getEditText());
            showProgressView(true);
            ApiManager.getInstance().getAddressBookList(ApiAction.API_TALENT_ACTION_GETADDRESSBOOKLIST, bookListPost, guid, this::onResult);
        });
        customSearchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Only when the box was empty before this edit, meaning a search is starting, are
                // the full list and its page saved. Later edits within the same search do not
                // overwrite the snapshot.
                if (s.length() == 0) {
                    originalArrayList.clear();
                    originalArrayList.addAll(arrayList);
                    originalSize=bookListPost.getPage();
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // When the box becomes empty, the snapshot is restored locally without a request.
                // The keyword is reset so that paging continues the unfiltered list.
                if (s.length() == 0) {
                    hideEmptyView();
                    arrayList.clear();
                    arrayList.addAll(originalArrayList);
                    bookListPost.setPage(originalSize);
                    bookListPost.setKeyWord("");
                    if (adapter!=null){
                        adapter.notifyDataSetChanged();
                        adapter.setNextFlag(true);
                        changeMenuStatus(true);
                    }
                    else{
                        showEmptyView(rootView, errorMessage);
                        changeMenuStatus(false);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Retry from an error view reloads page 1 with whatever keyword is in the search box.
     */
    private OnRetryClickListener onRetryClickListener=() -> refresh();

    private OnItemClickListener onItemClickListener=new OnItemClickListener() {
        @Override
        public void onClickHandle(int position) {
            // In edit mode a tap toggles the row's selection. Otherwise, if the user may edit, the
            // row's sNo, name and mail go to the shared view model and the editor page opens.
            ContactListData contactListData=adapter.getItemDataArrayList().get(position);
            if (editmode){
                contactListData.setSelected(!contactListData.isSelected());
                adapter.notifyDataSetChanged();
            }
            else {
                //permission
                if (VipPermissions.BookPerm(VipPermissions.getVipStatus(getContext())) && HROnePermissionsManager.getInstance().isCanAddOrUpdateBook() ) {
                    BookDataEditPost bookDataEditPost = new BookDataEditPost();
                    bookDataEditPost.setsNo(contactListData.getsNo());
                    bookDataEditPost.setName(contactListData.getName());
                    bookDataEditPost.setMail(contactListData.getMail());
                    newBookViewModel.setBookDataEditPost(bookDataEditPost);
                    gotoNextPage(R.id.newBookFragment);
                } else {
                    showTipDialog(getActivity().getString(R.string.your_dont_have_permission));
                }
            }
        }

        @Override
        public void onUpdateNextPage() {
            // Asks for the next page only when some rows are shown. The page number is raised
            // before sending, so after page 2 the request asks for page 3.
            if (adapter.getItemDataArrayList().size()>0){
                bookListPost.setPage(bookListPost.getPage() + 1);
                ApiManager.getInstance().getAddressBookList(ApiAction.API_TALENT_ACTION_GETADDRESSBOOKLIST, bookListPost, guid, BookListFragment.this::onResult);
            }
        }
    };

    /**
     * Clears every overlay and reloads page 1 with the current search text, then hides the
     * keyboard.
     */
    private void refresh() {
        hideEmptyView();
        hideEmptyBookListView();
        hideErrorView();
        bookListPost.setPage(1);
        bookListPost.setKeyWord(customSearchView.getEditText());
        showProgressView(true);
        ApiManager.getInstance().getAddressBookList(ApiAction.API_TALENT_ACTION_GETADDRESSBOOKLIST, bookListPost, guid, this::onResult);
        HomeActivity.hideSoftKeyboard(getBaseActivity());
    }

    @Override
    public void onResume() {
        // The event name is assigned before the base class's onResume runs.
        mFireBaseEvent = getActivity().getString(R.string.event_member_address_book_management);
        super.onResume();
        setActionBarBackIcon(false);
        getBaseActivity().setTitleText(getActivity().getString(R.string.member_booklist));
    }

    /**
     * Hides the search bar and fills the empty-folder view with the message and an add button. The
     * button appears only with VIP book permission, the add/update role and a VIP that is not
     * closed.
     */
    private void showEmptyBookListView(String msg) {
        viewEdit.setVisibility(View.GONE);
        emptyBookListView = rootView.findViewById(R.id.viewEmptyFolder);
        if (emptyBookListView != null) {
            ImageView imageView = (ImageView) emptyBookListView.findViewById(R.id.viewEmpty_imageView);
            imageView.setImageResource(Utils.getNoDataImageResId());
            TextView descriptionTextView = (TextView) emptyBookListView.findViewById(R.id.viewEmpty_descriptionTextView);
            descriptionTextView.setText(msg);
            Button btnAdd = (Button) emptyBookListView.findViewById(R.id.folder_btn_add);
            btnAdd.setText(getActivity().getString(R.string.add_booklist));
            btnAdd.setOnClickListener(v -> {
                newBookViewModel.setBookDataEditPost(null);
                gotoNextPage(R.id.newBookFragment);
            });
            //permission
            if (VipPermissions.BookPerm(VipPermissions.getVipStatus(getContext()))
                    && HROnePermissionsManager.getInstance().isCanAddOrUpdateBook() && !Utils.isClosedVip(getContext())){
                btnAdd.setVisibility(View.VISIBLE);
            }
            else{
                btnAdd.setVisibility(View.GONE);
            }
            emptyBookListView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResult(ResultHttpData httpData) {
        super.onResult(httpData);
        // The progress view is dismissed for every reply, whatever its tag.
        dismissProgressView();
        int tag = httpData.getTag();
        String msg;
        switch (tag) {
            case ApiAction.API_TALENT_ACTION_GETADDRESSBOOKLIST:
                // A reply whose data is not a list output is shown as an error. A null payload
                // keeps the server's code, and any other type is reported as IsDataError.
                if (AddressBookListOutput.class.isInstance(httpData.getRtnData())){
                    AddressBookListOutput addressBookListOutput=(AddressBookListOutput) httpData.getRtnData();
                    if(httpData.getRtnCode()==ApiResultCode.IsSuccess){
                        getBookListSuccess(addressBookListOutput);
                    }
                    else if(httpData.getRtnCode()==ApiResultCode.IsFailed){
                        // A failure with an adapter stops paging. If no rows remain, as after a
                        // search with no matches, the general empty view is shown and delete is
                        // hidden. If it was a later page that failed, the rows and delete stay.
                        if (adapter!=null){
                            adapter.setNextFlag(false);
                            adapter.notifyDataSetChanged();
                            if (adapter.getItemDataArrayList().size()==0){
                                showEmptyView(rootView, addressBookListOutput.getMsg());
                                changeMenuStatus(false);
                            }
                            else {
                                changeMenuStatus(true);
                            }
                        }
                        else{
                            // With no adapter, the first load failed. Its message is kept for
                            // later empty views and the empty-folder view offers to add an entry.
                            errorMessage=addressBookListOutput.getMsg();
                            showEmptyBookListView(addressBookListOutput.getMsg());
                            changeMenuStatus(false);
                        }
                    }
                    else{
                        msg = addressBookListOutput.getMsg();
                        // Any other code shows the error view with retry, which calls refresh.
                        showErrorView(rootView, msg, httpData.getRtnCode(), httpData.getAction(), onRetryClickListener);
                        changeMenuStatus(false);
                    }
                }
                else{
                    showErrorView(rootView, "", httpData.getRtnData() == null ? httpData.getRtnCode() : ApiResultCode.IsDataError, httpData.getAction(), onRetryClickListener);
                    changeMenuStatus(false);
                }
                break;
            case ApiAction.API_TALENT_ACTION_DELETEADDRESSBOOK:
                if (BaseOutput.class.isInstance(httpData.getRtnData())){
                    BaseOutput baseOutput=(BaseOutput) httpData.getRtnData();
                    if (httpData.getRtnCode() == ApiResultCode.IsSuccess) {
                        sendEvent(getActivity().getString(R.string.event_member_address_book_management_delete_send), "click");
                        // Rows are removed only when the user dismisses the success dialog.
                        showTipDialog(getActivity().getString(R.string.contact_delete_from_booklist_deleteok), (dialog, which) -> {
                            // Removes every selected row, stepping i back after each removal so
                            // the element that shifted into slot i is checked too. For example,
                            // with A at 0 and B at 1 both selected, removing A moves B to 0, and
                            // i-- makes the loop check 0 again.
                            for (int i=0;i<adapter.getItemDataArrayList().size();i++){
                                if (adapter.getItemDataArrayList().get(i).isSelected()){
                                    ContactListData gone = adapter.getItemDataArrayList().remove(i);
                                    originalArrayList.removeIf(o -> o.getsNo() == gone.getsNo());
                                    i--;
                                }
                            }
                            // Deletion happens only in edit mode, so this call leaves edit mode
                            // and clears any remaining selections.
                            changeMode();
                            if (adapter.getItemDataArrayList().size()==0) {
                                // If nothing is left, the stored first-load message is shown, or
                                // the default not-created text when none was stored.
                                showEmptyBookListView(errorMessage.isEmpty() ? getActivity().getString(R.string.not_create_booklist) : errorMessage);
                                changeMenuStatus(false);
                            }
                            adapter.notifyDataSetChanged();
                        });
                    }
                    else if(httpData.getRtnCode()==ApiResultCode.IsFailed){
                        showTipDialog(baseOutput.getMsg());
                    }
                    else{
                        msg = baseOutput.getMsg();
                        showErrorView(rootView, msg, httpData.getRtnCode(), httpData.getAction(), onRetryClickListener);
                        changeMenuStatus(false);
                    }
                }
                else{
                    showErrorView(rootView, "", httpData.getRtnData() == null ? httpData.getRtnCode() : ApiResultCode.IsDataError, httpData.getAction(), onRetryClickListener);
                    changeMenuStatus(false);
                }

                break;
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        guid = SharedPreferencesManager.getGuid(getActivity());
        // The view model is scoped to the activity so the editor page reads the same edit post
        // that this fragment sets.
        newBookViewModel = new ViewModelProvider(requireActivity()).get(NewBookViewModel.class);
        // initData has to run after guid is read and before search or refresh touch bookListPost.
        initData();
        checkMenuItemUsePerm();
        // Tying the provider to the view lifecycle at RESUMED shows the menu only while the
        // fragment is resumed and drops it when the view is destroyed.
        getBaseActivity().addToolBarMenuProvider(menuProvider, getViewLifecycleOwner(), Lifecycle.State.RESUMED);
    }
}
