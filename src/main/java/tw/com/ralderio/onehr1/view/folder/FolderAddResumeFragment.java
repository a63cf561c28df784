/*
 * Fragment screen where the user files a collected resume into one or more tag folders, and can
 * create new folders. onCreateView inflates the layout and reads the CollectPost left in
 * DataManager. onResume registers the toolbar menu and, if online, requests the tag list. onResult
 * then branches on the request tag: a tag-list reply rebuilds the list with pre-selected folders,
 * an add-collect reply sends analytics and goes back, and a create-folder reply remembers names
 * and reloads the list. selectedList holds adapter positions and is shared by the item-click
 * listener, layoutFolderListView and onAddToCollectFolderClick.
 */
package tw.com.ralderio.onehr1.view.folder;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.MenuProvider;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelProvider;

import com.lorderel.CustomLib.framework.DataManager;
import com.lorderel.api.ApiManager;
import com.lorderel.api.data.ApiAction;
import com.lorderel.api.data.TalentPost.BasicMessage;
import com.lorderel.api.data.TalentPost.CollectPost;
import com.lorderel.api.data.TalentPost.TagInfo;
import com.lorderel.api.data.TalentPost.TagListOutput;
import com.lorderel.function.connect.ResultHttpData;

import java.util.ArrayList;
import java.util.List;

import tw.com.ralderio.onehr1.R;
import tw.com.ralderio.onehr1.basepage.AppBaseFragment;
import tw.com.ralderio.onehr1.callback.MultiResumeActionListener;
import tw.com.ralderio.onehr1.custom.adapter.TagFolderListAdapter;
import tw.com.ralderio.onehr1.data.ApiResultCode;
import tw.com.ralderio.onehr1.data.DataManagerKey;
import tw.com.ralderio.onehr1.interaction.OnRetryClickListener;
import tw.com.ralderio.onehr1.utils.HROnePermissionsManager;
import tw.com.ralderio.onehr1.utils.ServiceUtils;
import tw.com.ralderio.onehr1.utils.SharedPreferencesManager;
import tw.com.ralderio.onehr1.utils.Utils;
import tw.com.ralderio.onehr1.viewmodel.ResumeStepViewModel;

public class FolderAddResumeFragment extends AppBaseFragment {

    /**
     * Registered in onResume against the view lifecycle at RESUMED, so the add-folder item exists
     * only while the fragment is resumed.
     */
    private final MenuProvider menuProvider = new MenuProvider() {
        @Override
        public void onCreateMenu(@NonNull Menu menu, @NonNull MenuInflater menuInflater) {
            menuInflater.inflate(R.menu.action_bar_folder, menu);
        }

        @Override
        public boolean onMenuItemSelected(@NonNull MenuItem menuItem) {
            final int itemId = menuItem.getItemId();
            // Only the add-folder item is consumed; returning false leaves any other item for
            // other menu handlers.
            if (itemId == R.id.actionBarFolder_addItem) {
                startAddNewFolder();
                return true;
            }
            return false;
        }

        @Override
        public void onPrepareMenu(@NonNull Menu menu) {
            // The item is cached because layoutAddFolderMenuItem also runs from onResult, outside
            // the menu callbacks; until this runs the field is null and that method returns early.
            addFolderMenuItem = menu.findItem(R.id.actionBarFolder_addItem);
            layoutAddFolderMenuItem();
        }
    };

    private View view;
    private static FolderAddResumeFragment folderFragment;
    private View emptyFolderView;
    private EditText etNewFolderName;
    private LinearLayout viewItemTrack;

    private TagFolderListAdapter adapter;

    private CollectPost collectPost;


    /**
     * Role code read from ResumeStepViewModel in onViewCreated; the values 1, 2, 4 and 16 choose
     * analytics event variants in onResult.
     */
    private int eRole;
    private MultiResumeActionListener sendApiListener;
    private ResumeStepViewModel resumeStepViewModel;
    private MenuItem addFolderMenuItem;

    /**
     * Tag numbers, as strings, from the last tag-list reply's hasTags; matched against TagInfo tag
     * numbers to pre-select the folders the resume is already in.
     */
    private ArrayList<String> tagsList = new ArrayList<>();
    /**
     * Positions into adapter.getFolderList() of the selected folders, in selection order; the
     * first entry supplies the tag name sent with the collect request.
     */
    private ArrayList<Integer> selectedList = new ArrayList<>();

    /**
     * Retry on the error view reruns the whole request sequence: hide views, show progress, fetch
     * tags.
     */
    private OnRetryClickListener onRetryClickListener = this::startRequest;
    private AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View itemView, int position,
                                long id) {

            // Selection only works when a CollectPost was handed in; without one, taps on the list
            // do nothing.
            if (!isAddToTracking()) {
                return;
            }

            // Toggles the row. Example: tapping position 3 while unselected marks it and appends
            // 3; tapping it again unmarks it and removes the entries equal to 3 from selectedList.
            boolean isSelected = adapter.getFolderList().get(position).isSelected();
            adapter.getFolderList().get(position).setSelected(isSelected ? false : true);
            adapter.notifyDataSetChanged();
            if (!isSelected) {
                selectedList.add(position);
            } else {
                for (int i = 0; i < selectedList.size(); i++) {
                    // selectedList.get(i) is unboxed here, so the match is by value, not by
                    // Integer identity.
                    if (position == selectedList.get(i)) {
                        selectedList.remove(i);
                    }
                }
            }
        }
    };

    /**
     * The main layout also routes clicks here, but it matches no id, so those clicks do nothing;
     * only the confirm button submits, and only when a CollectPost exists.
     */
    private View.OnClickListener onClickListener = view -> {
        if (view.getId() == R.id.btntrackok) {
            if (isAddToTracking()) {
                onAddToCollectFolderClick();
            }
        }
    };

    private int getActionBarTextResId() {
        return R.string.action_bar_folder_collect;
    }

    /**
     * Reads the CollectPost stored under "CollectPost"; when it is absent the field stays null,
     * which disables selection and makes requestTagListTask send empty tGids.
     */
    private void getExtras() {
        final DataManager dataManager = DataManager.getInstance(getContext());
        this.collectPost = (CollectPost) dataManager.getData("CollectPost");
    }

    private void hideEmptyFolderView() {
        if (emptyFolderView != null) {
            emptyFolderView.setVisibility(View.GONE);
        }
    }

    /**
     * Must run after onCreateView has inflated view, since every lookup goes through it.
     */
    private void initView() {

        viewItemTrack = view.findViewById(R.id.view_item_track);
        Button btnTrackOk = view.findViewById(R.id.btntrackok);

        RelativeLayout mainLayout = view.findViewById(R.id.folder_main_layout);
        mainLayout.setOnClickListener(onClickListener);
        btnTrackOk.setOnClickListener(onClickListener);
    }

    private boolean isAddToTracking() {
        return collectPost != null;
    }

    private boolean isCanAddOrModifyFolder() {
        return HROnePermissionsManager.getInstance().isCanAddOrModifyFolder();
    }

    @Override
    public int geteRole() {
        return eRole;
    }

    private void layoutAddFolderMenuItem() {
        if (addFolderMenuItem == null) {
            return;
        }
        // The add item is shown only when folder editing is permitted, VIP is neither closed nor
        // expired, and the user is VIP or free VIP.
        final boolean isVisible = isCanAddOrModifyFolder()
                && !Utils.isClosedVip(getContext())
                && !Utils.isExpire(getContext())
                && (Utils.isVip(getContext()) || Utils.isFreeVip(getContext()));
        addFolderMenuItem.setVisible(isVisible);
    }

    /**
     * Pre-selects in two passes on the fresh data, then replaces the adapter. Example: tagsList
     * ["5","9"] with tags 3, 5 and 9 at positions 0, 1 and 2 selects positions 1 and 2.
     * Integer.valueOf throws NumberFormatException on a non-numeric entry.
     */
    private void layoutFolderListView(List<TagInfo> data, List<String> hasTags) {
        // Positions from the previous list do not apply to the new data, so the selection starts
        // empty.
        selectedList.clear();
        if (isAddToTracking()) {

            for (int i = 0; i < tagsList.size(); i++) {
                for (int u = 0; u < data.size(); u++) {
                    if (Integer.valueOf(tagsList.get(i)).equals(data.get(u).getTagNo())) {
                        data.get(u).setSelected(true);
                        selectedList.add(u);
                    }
                }
            }
        }

        // Re-select folders remembered after creating a new one
        if (DataManager.getInstance(getContext()).getData(DataManagerKey.NEW_FILE_NAME) != null) {
            // The names were stored by the create-folder branch of onResult. Names are used rather
            // than positions because the reload can reorder the list. Each name selects only its
            // first matching folder, and this pass runs whether or not a CollectPost exists.
            ArrayList<String> countrylist = (ArrayList) DataManager.getInstance(getContext()).getData(DataManagerKey.NEW_FILE_NAME);
            for (int u = 0; u < countrylist.size(); u++) {
                String str = countrylist.get(u);
                for (int i = 0; i < data.size(); i++) {
                    TagInfo ss = data.get(i);
                    if (ss.getTagName().equals(str)) {
                        ss.setSelected(true);
                        selectedList.add(i);
                        break;
                    }
                }
            }
            // Removing the key makes the re-selection happen once, on the first reload after a
            // folder is created.
            DataManager.getInstance(getContext()).removeData(DataManagerKey.NEW_FILE_NAME);
        }
        adapter = new TagFolderListAdapter(data, hasTags, true, getBaseActivity());
        ListView mListView = view.findViewById(R.id.activity_folder_list_view);
        // Each load installs a new adapter, so the click listener always reads the current folder
        // list.
        mListView.setAdapter(adapter);
        mListView.setOnItemClickListener(onItemClickListener);
    }

    /**
     * Needs at least one selection, or it shows a toast. The tag name comes from the first
     * selection, and the tag numbers are joined by commas. Example: selectedList [2, 0] with tag
     * numbers 7 and 4 gives "7,4". The reply arrives in onResult under ADD_FOLDER_COLLECT.
     */
    private void onAddToCollectFolderClick() {
        if (selectedList.size() == 0) {
            getBaseActivity().showToast(getContext(), getBaseActivity().getString(R.string.please_select_folder));
            return;
        }

        if (adapter.getFolderList() != null && adapter.getFolderList().size() > 0 && selectedList.size() > 0) {
            collectPost.setTagName(adapter.getFolderList().get(selectedList.get(0)).getTagName());
        }

        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < selectedList.size(); i++) {
            if (sb.length() > 0) {
                sb.append(",");
            }
            sb.append(adapter.getFolderList().get(selectedList.get(i)).getTagNo());
            collectPost.setTagNo(sb.toString());
            showProgressView(true);
        }

        requestCollectTagTask();
    }

    private void requestCollectTagTask() {
        final String guid = SharedPreferencesManager.getGuid(getContext());
        // This fragment is the callback, so the reply is handled in onResult.
        ApiManager.getInstance().addFolderCollect(ApiAction.API_TALENT_ACTION_ADD_FOLDER_COLLECT, collectPost, guid, this);
    }

    private void requestTagListTask() {
        // Without a CollectPost, an empty tGids is sent.
        String tGids = collectPost == null ? "" : collectPost.gettGids();
        final String guid = SharedPreferencesManager.getGuid(getContext());
        ApiManager.getInstance().getTagListOutput(ApiAction.API_TALENT_ACTION_GET_TAG_LIST, tGids, guid, this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        view = inflater.inflate(R.layout.activity_folder, container, false);
        // The lists are recreated so a rebuilt view starts with no selection and no known tags.
        selectedList = new ArrayList<>();
        tagsList = new ArrayList<>();
        initView();
        // getExtras runs on every view creation, so a CollectPost put in DataManager later is
        // picked up when the view is rebuilt.
        getExtras();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onFragmentBackPressed() {
        return super.onFragmentBackPressed();
    }

    @Override
    public void onResult(ResultHttpData resultHttpData) {
        super.onResult(resultHttpData);

        // Dispatches on the request's tag; each ApiAction constant used here belongs to one
        // request method in this fragment.
        switch (resultHttpData.getTag()) {
            case ApiAction.API_TALENT_ACTION_GET_TAG_LIST: {
                if (TagListOutput.class.isInstance(resultHttpData.getRtnData())) {
                    TagListOutput output = (TagListOutput) resultHttpData.getRtnData();
                    // On success the menu visibility is recomputed and tagsList is replaced before
                    // the list is built, because layoutFolderListView reads tagsList for
                    // pre-selection.
                    if (resultHttpData.getRtnCode() == ApiResultCode.IsSuccess) {
                        dismissProgressView();
                        layoutAddFolderMenuItem();
                        tagsList.clear();
                        tagsList.addAll(output.getHasTags());
                        layoutFolderListView(output.getTags(), output.getHasTags());
                    } else if (resultHttpData.getRtnCode() == ApiResultCode.IsFailed) {
                        // On a reported failure, an empty list is shown under the empty-folder
                        // view, whose button opens the create dialog.
                        layoutFolderListView(new ArrayList<>(), new ArrayList<>());

                        showEmptyFolderView(output.getMsg());
                        layoutAddFolderMenuItem();
                        dismissProgressView();
                    } else {
                        dismissProgressView();
                        // Any other code shows the full error view with retry. The code passed is
                        // the HTTP result code when no payload arrived, otherwise IsDataError.
                        showErrorView(view, "", resultHttpData.getRtnData() == null ? resultHttpData.getRtnCode() : ApiResultCode.IsDataError, resultHttpData.getAction(), onRetryClickListener);
                    }

                } else {
                    // A payload that is not a TagListOutput shows a dialog whose button leaves the
                    // screen.
                    showTipDialog("",
                            resultHttpData.getRtnData() == null ? resultHttpData.getRtnCode() : ApiResultCode.IsDataError,
                            resultHttpData.getAction(),
                            (dialog, which) -> gotoBack());
                }
            }
            break;

            case ApiAction.API_TALENT_ACTION_ADD_FOLDER_COLLECT: {
                if (BasicMessage.class.isInstance(resultHttpData.getRtnData())) {
                    BasicMessage basicMessage = (BasicMessage) resultHttpData.getRtnData();

                    if (resultHttpData.getRtnCode() == ApiResultCode.IsSuccess) {
                        // Report the analytics event for the source page and role
                        if (DataManager.getInstance(getContext()).getData(DataManagerKey.FROM_FRAGMENT) != null) {
                            int fromDetailType = (int) DataManager.getInstance(getContext()).getData(DataManagerKey.FROM_FRAGMENT);
                            switch (fromDetailType) {
                                case 4:
                                    switch (eRole) {
                                        case 1:
                                            sendEvent(getActivity().getString(R.string.event_resume_track_list), "click");
                                            break;
                                        case 2:
                                            sendEvent(getActivity().getString(R.string.event_resume_track_list_parttime), "click");
                                            break;
                                        case 4:
                                            sendEvent(getActivity().getString(R.string.event_resume_track_list_working), "click");
                                            break;
                                        case 16:
                                            sendEvent(getActivity().getString(R.string.event_resume_track_list_supervisor), "click");
                                            break;
                                    }
                                    break;

                                case 2:
                                    switch (eRole) {
                                        case 1:
                                            sendEvent(getActivity().getString(R.string.event_match_track_list_fulltime), "click");
                                            break;
                                        case 2:
                                            sendEvent(getActivity().getString(R.string.event_match_track_list_parttime), "click");
                                            break;
                                        case 4:
                                            sendEvent(getActivity().getString(R.string.event_match_track_list_working), "click");
                                            break;
                                        case 16:
                                            sendEvent(getActivity().getString(R.string.event_match_track_list_supervisor), "click");
                                            break;
                                    }
                                    break;

                                case 3:
                                    switch (eRole) {
                                        case 1:
                                            sendEvent(getActivity().getString(R.string.event_visit_track_list_fulltime), "click");
                                            break;
                                        case 2:
                                            sendEvent(getActivity().getString(R.string.event_visit_track_list_parttime), "click");
                                            break;
                                        case 4:
                                            sendEvent(getActivity().getString(R.string.event_visit_track_list_working), "click");
                                            break;
                                        case 16:
                                            sendEvent(getActivity().getString(R.string.event_visit_track_list_supervisor), "click");
                                            break;
                                    }
                                    break;

                                case 8:
                                    sendEvent(getActivity().getString(R.string.event_folder_resume_edit_track_success), "click");
                                    break;
                            }
                        }
                        dismissProgressView();
                        // Only after the user confirms the dialog is the shared listener notified
                        // and the screen popped.
                        showTipDialog(basicMessage.getMsg(),
                                (dialog, which) -> {
                                    if (sendApiListener != null) {
                                        sendApiListener.onApiSuccessCallback();
                                    }
                                    gotoBack();
                                });

                    } else {
                        dismissProgressView();
                        // Apart from IsNeedLogout, a failure shows the server's message.
                        if (resultHttpData.getRtnCode() != ApiResultCode.IsNeedLogout) {
                            showTipDialog(basicMessage.getMsg());
                        }
                    }
                } else {
                    // Same rule as the tag-list branch: with no payload the raw result code is
                    // shown, otherwise IsDataError.
                    final int code = resultHttpData.getRtnData() == null ? resultHttpData.getRtnCode() : ApiResultCode.IsDataError;
                    showTipDialog("", code, resultHttpData.getAction());
                }
            }
            break;
            case ApiAction.API_TALENT_ACTION_CREATE_NEW_FOLDER:
                if (BasicMessage.class.isInstance(resultHttpData.getRtnData())) {
                    BasicMessage basicMessage = (BasicMessage) resultHttpData.getRtnData();

                    if (resultHttpData.getRtnCode() == ApiResultCode.IsSuccess) {
                        sendEvent(getActivity().getString(R.string.event_folder_add_success), "click");
                        closeProgressDialog();
                        // Collects the names of the folders selected now plus the new name, so the
                        // reload after the dialog restores the selection and adds the new folder
                        // to it.
                        ArrayList<String> nameList = new ArrayList<>();
                        for (int i = 0; i < adapter.getFolderList().size(); i++) {
                            TagInfo tagInfo = adapter.getFolderList().get(i);
                            if (tagInfo.isSelected()) {
                                nameList.add(tagInfo.getTagName());
                            }
                        }
                        // etNewFolderName still refers to the field of the dialog that sent this
                        // request, so this is the name that was submitted.
                        nameList.add(etNewFolderName.getText().toString());
                        DataManager.getInstance(getContext()).setData(DataManagerKey.NEW_FILE_NAME, nameList);
                        showTipDialog(basicMessage.getMsg(), (dialog, which) -> {
                            hideEmptyFolderView();
                            // The list is reloaded only when the user dismisses the success
                            // dialog.
                            showProgressView(true);
                            requestTagListTask();
                        });
                        return;
                    } else {
                        closeProgressDialog();
                        if (resultHttpData.getRtnCode() == ApiResultCode.IsNeedLogout) {
                            return;
                        } else if (resultHttpData.getRtnCode() == ApiResultCode.IsFailed) {
                            // A reported failure passes ErrorCodeNULL instead of the result code,
                            // so only the server message is shown.
                            showTipDialog(basicMessage.getMsg(), ErrorCodeNULL, resultHttpData.getAction());
                        } else {
                            showTipDialog(basicMessage.getMsg(), resultHttpData.getRtnCode(), resultHttpData.getAction());
                        }
                    }
                } else {
                    final int code = resultHttpData.getRtnData() == null ? resultHttpData.getRtnCode() : ApiResultCode.IsDataError;
                    showTipDialog("", code, resultHttpData.getAction());
                }
                break;
        }
    }

    @Override
    public void onResume() {
        mFireBaseEvent = getActivity().getString(R.string.event_resume_add);
        super.onResume();

        getBaseActivity().setTitleText(getString(getActionBarTextResId()));
        // The provider is tied to the view lifecycle owner, so it is removed when the fragment
        // leaves RESUMED or its view is destroyed.
        getBaseActivity().addToolBarMenuProvider(menuProvider, getViewLifecycleOwner(), Lifecycle.State.RESUMED);
        setActionBarBackIcon(false);
        setBtnView();
        // Runs on every resume, so the tag list is fetched again each time the fragment returns to
        // the foreground.
        setupViewComponent();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The ViewModel is scoped to the activity, so the listener and role are shared with other
        // fragments hosted there.
        resumeStepViewModel = new ViewModelProvider(requireActivity()).get(ResumeStepViewModel.class);
        sendApiListener = resumeStepViewModel.getSendApiListener();

        eRole = resumeStepViewModel.getRole();
    }

    public MultiResumeActionListener getSendApiListener() {
        return this.sendApiListener;
    }

    private void setBtnView() {
        viewItemTrack.setVisibility(View.VISIBLE);
    }

    @Override
    public void seteRole(int role) {
        this.eRole = role;
    }

    public void setSendApiListener(MultiResumeActionListener listener) {
        this.sendApiListener = listener;
    }

    /**
     * When offline, the error view is shown with retry wired to startRequest, so retrying checks
     * nothing and requests directly.
     */
    protected void setupViewComponent() {

        if (ServiceUtils.isConnect(getBaseActivity())) {
            startRequest();
        } else {
            dismissProgressView();
            if (view != null) {
                showErrorView(view, "", ErrorCodeNULL, -1, onRetryClickListener);
            }
        }
    }

    private void showEmptyFolderView(String message) {
        emptyFolderView = view.findViewById(R.id.viewEmptyFolder);
        if (emptyFolderView != null) {
            ImageView imageView = emptyFolderView.findViewById(R.id.viewEmpty_imageView);
            imageView.setImageResource(Utils.getNoDataImageResId());

            TextView textView = emptyFolderView.findViewById(R.id.viewEmpty_descriptionTextView);
            textView.setText(getActivity().getString(R.string.empty_folder_string));

            Button button = emptyFolderView.findViewById(R.id.folder_btn_add);
            // The empty view's add button opens the same create dialog as the toolbar item.
            button.setOnClickListener(view -> startAddNewFolder());

            emptyFolderView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds the create-folder dialog. The clear icon is shown only while the field has text. The
     * confirmation button sends the name as typed, and the reply is routed to onResult under
     * CREATE_NEW_FOLDER.
     */
    private void startAddNewFolder() {
        View dialogView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_folder_new, null);
        etNewFolderName = dialogView.findViewById(R.id.folder_editText);
        ImageView  ivclearImport = dialogView.findViewById(R.id.clearKeywordImageView);

        etNewFolderName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Reads the field rather than the charSequence argument; both hold the current
                // text at this point.
                boolean flag = TextUtils.isEmpty(etNewFolderName.getText().toString());
                ivclearImport.setVisibility( flag ? View.GONE : View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        ivclearImport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                etNewFolderName.setText("");
                boolean flag = TextUtils.isEmpty(etNewFolderName.getText().toString());
                ivclearImport.setVisibility( flag ? View.GONE : View.VISIBLE);
            }
        });
        // Sets the icon state for the freshly inflated, empty field before the dialog is shown.
        final boolean flag =TextUtils.isEmpty(etNewFolderName.getText().toString());
        ivclearImport.setVisibility( flag ? View.GONE : View.VISIBLE);

        getBaseActivity().showDialog("", null, dialogView, getBaseActivity().getString(R.string.success), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                final String guid = SharedPreferencesManager.getGuid(getContext());
                // The onResult method reference is the callback, so the create reply goes through
                // the same dispatch as the other requests.
                ApiManager.getInstance().createNewFolder(ApiAction.API_TALENT_ACTION_CREATE_NEW_FOLDER, etNewFolderName.getText().toString(), guid, FolderAddResumeFragment.this::onResult);
            }
        }, getBaseActivity().getString(R.string.cancel), null);
    }

    /**
     * Clears any empty or error view and shows progress before the request, so only the outcome of
     * this request is shown.
     */
    private void startRequest() {
        hideEmptyFolderView();
        hideErrorView();
        showProgressView(true);
        requestTagListTask();
    }
}
