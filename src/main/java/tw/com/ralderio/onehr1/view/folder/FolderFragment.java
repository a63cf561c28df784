/*
 * Shows the signed-in user's saved folders, loaded from the server, and lets them open, create,
 * rename and delete folders. Control runs from onResume through setupViewComponent and
 * startRequest to an ApiManager request, and each reply comes back through onResult, which picks a
 * branch by the request's action tag. After a create, rename or delete succeeds, the list is
 * requested again, so the screen always redraws from fresh server data. When a CollectPost was
 * left in DataManager under "CollectPost", the fragment runs in add-to-tracking mode and
 * pre-selects the folders the server reports in hasTags. onCreateView must run first, because it
 * sets view and collectPost, which later steps read without checks.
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

import com.lorderel.CustomLib.framework.DataManager;
import com.lorderel.api.ApiManager;
import com.lorderel.api.data.ApiAction;
import com.lorderel.api.data.TalentPost.BaseOutput;
import com.lorderel.api.data.TalentPost.BasicMessage;
import com.lorderel.api.data.TalentPost.CollectPost;
import com.lorderel.api.data.TalentPost.ReNameFolderInfo;
import com.lorderel.api.data.TalentPost.TagInfo;
import com.lorderel.api.data.TalentPost.TagListOutput;
import com.lorderel.function.connect.ResultHttpData;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;
import java.util.List;

import tw.com.ralderio.onehr1.R;
import tw.com.ralderio.onehr1.basepage.AppBaseFragment;
import tw.com.ralderio.onehr1.custom.adapter.TagFolderListAdapter;
import tw.com.ralderio.onehr1.data.ApiResultCode;
import tw.com.ralderio.onehr1.data.DataManagerKey;
import tw.com.ralderio.onehr1.http.TrackPage;
import tw.com.ralderio.onehr1.interaction.OnRetryClickListener;
import tw.com.ralderio.onehr1.utils.HROnePermissionsManager;
import tw.com.ralderio.onehr1.utils.ServiceUtils;
import tw.com.ralderio.onehr1.utils.SharedPreferencesManager;
import tw.com.ralderio.onehr1.utils.Utils;

@TrackPage(name = "screen_saved_folder")
public class FolderFragment extends AppBaseFragment implements AdapterView.OnItemClickListener, OnRetryClickListener {

    // menu item
    private MenuItem addFolderMenuItem;

    /**
     * Container looked up in initView; setBtnView changes its visibility on each resume.
     */
    private LinearLayout viewItemTrack;
    /**
     * Non-null only when a caller stored a CollectPost before this screen opened. isAddToTracking
     * depends on it.
     */
    private CollectPost collectPost;

    /**
     * Builds the toolbar menu. It is handed to the base activity on every resume, together with
     * the view lifecycle owner.
     */
    private final MenuProvider menuProvider = new MenuProvider() {
        @Override
        public void onCreateMenu(@NonNull Menu menu, @NonNull MenuInflater menuInflater) {
            menuInflater.inflate(R.menu.action_bar_folder, menu);
        }

        @Override
        public boolean onMenuItemSelected(@NonNull MenuItem menuItem) {
            if (menuItem.getItemId() == R.id.actionBarFolder_addItem) {
                // Launch into add new folder flow.
                startAddNewFolder();
                return true;
            }
            return false;
        }

        @Override
        public void onPrepareMenu(@NonNull Menu menu) {
            // Keeps a reference to the item so that later server replies can show or hide it
            // through layoutAddFolderMenuItem, outside the menu callbacks.
            addFolderMenuItem = menu.findItem(R.id.actionBarFolder_addItem);

            // Update "Add folder" menu item.
            layoutAddFolderMenuItem();
        }
    };

    private View emptyFolderView;
    private TagFolderListAdapter adapter;
    View view;
    private EditText etNewFolderName;
    /**
     * Positions in the current folder list, not tag numbers. It is refilled by
     * layoutFolderListView after each successful load.
     */
    private ArrayList<Integer> selectedList = new ArrayList<>();
    /**
     * Tag numbers, stored as strings, of folders reported as already holding the post. It is
     * compared by numeric value against TagInfo tag numbers.
     */
    private ArrayList<String> tagsList = new ArrayList<>();

    private int getActionBarTextResId() {
        return R.string.action_bar_folder;
    }

    /**
     * Reloads the whole list; it re-checks connectivity first, then requests the tag list again.
     */
    public void folderUpdate() {
        setupViewComponent();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        view = inflater.inflate(R.layout.activity_folder, container, false);
        // initView has to run after the inflate because it looks up a child of view. getExtras
        // decides the mode that later list layout and button setup read.
        initView();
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
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Takes the item from the adapter the ListView is bound to, so it always matches the list
        // currently displayed.
        onOpenFolderClick(((TagFolderListAdapter) parent.getAdapter()).getItem(position));
    }

    @Override
    public void onResume() {
        // Set before super.onResume(), so the event name is already in place when the base
        // implementation runs.
        mFireBaseEvent = getActivity().getString(R.string.event_folder_main);
        super.onResume();
        // Update title.
        getBaseActivity().setTitleText(getActivity().getString(getActionBarTextResId()));

        // Update action bar menu items.
        getBaseActivity().addToolBarMenuProvider(menuProvider, getViewLifecycleOwner(), Lifecycle.State.STARTED);

        // Update buttons.
        setBtnView();
        //初始化畫面
        setupViewComponent();

        setActionBarBackIcon(false);

        // Drops any stored resume filter each time this screen comes back.
        DataManager.getInstance(getContext()).removeData(DataManagerKey.RESUME_FILTER);
    }

    @Override
    public void onRetryClickListener() {
        // Retries without a connectivity check; a failed request comes back through the error
        // branches of onResult.
        startRequest();
    }

    protected void setupViewComponent() {
        // When offline, no request is made. The progress view is removed and a network-error view
        // is shown, with this fragment as its retry listener.
        if (ServiceUtils.isConnect(getBaseActivity())) {
            startRequest();
        } else {
            dismissProgressView();

            // view is null until onCreateView runs; the guard skips the error view in that case.
            if (view != null) {
                showErrorView(view, "", ApiResultCode.IsNetError, -1, this);
            }
        }
    }

    @Override
    public void onResult(ResultHttpData resultHttpData) {
        super.onResult(resultHttpData);
        int tag = resultHttpData.getTag();
        switch (tag) {
            case ApiAction.API_TALENT_ACTION_GET_TAG_LIST:
                //Tag
                if (TagListOutput.class.isInstance(resultHttpData.getRtnData())) {
                    TagListOutput tagListOutput = (TagListOutput) resultHttpData.getRtnData();
                    if (resultHttpData.getRtnCode() == ApiResultCode.IsSuccess) {
                        dismissProgressView();
                        hideEmptyFolderView();
                        layoutAddFolderMenuItem();
                        // Both lists are cleared before being refilled, so repeated loads don't
                        // pile up old tag numbers or stale selection positions.
                        tagsList.clear();
                        selectedList.clear();
                        tagsList.addAll(tagListOutput.getHasTags());
                        layoutFolderListView(tagListOutput.getTags(), tagListOutput.getHasTags());
                    } else if (resultHttpData.getRtnCode() == ApiResultCode.IsFailed) {
                        // A failed load counts as "no folders": the list gets an empty adapter and
                        // the empty-folder view is shown with its add button.
                        layoutFolderListView(new ArrayList<>(), new ArrayList<>());
                        showEmptyFolderView();
                        layoutAddFolderMenuItem();
                        dismissProgressView();
                    }else{
                        dismissProgressView();
                        // Any other code shows the generic error view, with this fragment as the
                        // retry handler.
                        showErrorView(view, "", resultHttpData.getRtnCode(), resultHttpData.getAction(), this);
                    }
                } else {
                    dismissProgressView();
                    showTipDialog("", null == resultHttpData.getRtnData() ? resultHttpData.getRtnCode() : ApiResultCode.IsDataError, resultHttpData.getAction());
                }
                break;

            case ApiAction.API_TALENT_ACTION_CREATE_NEW_FOLDER:
                //newTag
                if (BasicMessage.class.isInstance(resultHttpData.getRtnData())) {
                    BasicMessage basicMessage = (BasicMessage) resultHttpData.getRtnData();
                    if (ApiResultCode.IsSuccess == resultHttpData.getRtnCode()) {
                        sendEvent(getActivity().getString(R.string.event_folder_add_success), "click");
                        closeProgressDialog();
                        // The list is reloaded only after the user dismisses the success dialog,
                        // so the new folder appears after confirmation.
                        showTipDialog(basicMessage.getMsg(), (DialogInterface.OnClickListener) (dialog, which) -> {
                            showProgressView(true);
                            requestTagListTask();
                        });
                    } else {
                        closeProgressDialog();
                        // A logout code closes the progress dialog and shows nothing else.
                        if(ApiResultCode.IsNeedLogout ==  resultHttpData.getRtnCode()){
                            // No dialog for this code.
                        } else if(ApiResultCode.IsFailed == resultHttpData.getRtnCode()){
                            // A plain failure shows the server message with ErrorCodeNULL in place
                            // of the reply's code.
                            showTipDialog(basicMessage.getMsg(), ErrorCodeNULL, resultHttpData.getAction());
                        } else {
                            showTipDialog(basicMessage.getMsg(), resultHttpData.getRtnCode(), resultHttpData.getAction());
                        }
                    }
                }else{
                    showTipDialog("", null == resultHttpData.getRtnData() ? resultHttpData.getRtnCode() : ApiResultCode.IsDataError, resultHttpData.getAction());
                }
                break;
            case ApiAction.API_TALENT_ACTION_ADD_FOLDER_COLLECT:
                //Folder
                if (BasicMessage.class.isInstance(resultHttpData.getRtnData())) {
                    BasicMessage basicMessage = (BasicMessage) resultHttpData.getRtnData();
                    if (resultHttpData.getRtnCode() == ApiResultCode.IsSuccess) {
                        dismissProgressView();
                        // On success the screen leaves only when the user dismisses the dialog,
                        // going back through onFragmentBackPressed.
                        showTipDialog(basicMessage.getMsg(), (DialogInterface.OnClickListener) (dialog, which) -> onFragmentBackPressed());
                    } else {
                        dismissProgressView();
                        if (ApiResultCode.IsNeedLogout == resultHttpData.getRtnCode()) {
                            // This break leaves the whole switch, so a logout reply shows no
                            // message.
                            break;
                        } else {
                            showTipDialog(basicMessage.getMsg());
                        }
                    }
                }else{
                    showTipDialog("", null == resultHttpData.getRtnData() ? resultHttpData.getRtnCode() : ApiResultCode.IsDataError, resultHttpData.getAction());
                }
                break;
            case ApiAction.API_TALENT_ACTION_DELETE_FOLDER:
                if (resultHttpData.getRtnData() instanceof BaseOutput) {
                    BaseOutput output = (BaseOutput) resultHttpData.getRtnData();
                    // Any non-empty server message is shown as a toast, whether or not the delete
                    // succeeded.
                    if (!output.getMsg().isEmpty()) {
                        getBaseActivity().showToast(getBaseActivity(), output.getMsg());
                    }
                    // Only an isSuccess value of exactly 1 triggers a reload; any other value
                    // leaves the list as it is.
                    if (output.getIsSuccess() == 1) {
                        folderUpdate();
                    }
                }
                break;
            case ApiAction.API_TALENT_ACTION_RE_NAME_FOLDER:
                // A BaseOutput with getIsSuccess 1 or 2 counts as a successful rename; otherwise its
                // message is shown. Any other response shows the raw response string.
                if (resultHttpData.getRtnData() instanceof BaseOutput) {
                    BaseOutput output = (BaseOutput) resultHttpData.getRtnData();
                    if (output.getIsSuccess() > 0) {
                        // A successful rename records an event, shows a fixed success toast and
                        // reloads, so the list shows the new name.
                        sendEvent(getString(R.string.event_folder_rename_success), "click");
                        getBaseActivity().showToast(getBaseActivity(), getString(R.string.toast_rename_success));
                        folderUpdate();
                    } else {
                        getBaseActivity().showToast(getBaseActivity(), output.getMsg());
                    }
                } else {
                    // When the reply isn't a BaseOutput, the raw response string is shown as the
                    // toast text.
                    getBaseActivity().showToast(getBaseActivity(), resultHttpData.getRtnDataString());
                }
                break;
            default:
                break;
        }
    }

    private void initView() {
        viewItemTrack = (LinearLayout) view.findViewById(R.id.view_item_track);
    }

    private void getExtras(){
        // The cast means anything stored under this key must be a CollectPost. Null means no post
        // was handed over, and the screen stays in browse mode.
        collectPost = (CollectPost) DataManager.getInstance(getContext()).getData("CollectPost");
    }

    private boolean isCanAddOrModifyFolder() {
        return HROnePermissionsManager.getInstance().isCanAddOrModifyFolder();
    }
    /**
     * Layout and display that add folder menu item (action bar).
     */
    private void layoutAddFolderMenuItem() {
        // The menu item exists only after onPrepareMenu has run; replies that arrive earlier skip
        // this update.
        if(addFolderMenuItem == null) return;

        // The item is visible only when all of these hold: the user has folder add/modify
        // permission, VIP is not closed, VIP has not expired, and the user is VIP or free VIP.
        boolean noExist = isCanAddOrModifyFolder() && !Utils.isClosedVip(getContext()) && !Utils.isExpire(getContext()) && (Utils.isVip(getContext()) || Utils.isFreeVip(getContext()));
        addFolderMenuItem.setVisible(noExist);
    }

    /**
     * Layout and display folder list.
     *
     * @param folderList Folder list data.
     */
    private void layoutFolderListView(List<TagInfo> folderList, List<String> hasTagList) {
        //checkBox
        if (isAddToTracking()) {
            // Marks each folder whose tag number matches an entry in tagsList and records its list
            // position. For example, tagsList ["5","9"] and folder tag numbers [3,5,9] select
            // positions 1 and 2. Each tagsList entry must parse as an integer.
            for (int i = 0; i < tagsList.size(); i++) {
                for (int j = 0; j < folderList.size(); j++) {
                    if (Integer.valueOf(tagsList.get(i)).equals(folderList.get(j).getTagNo())) {
                        folderList.get(j).setSelected(true);
                        selectedList.add(j);
                    }
                }
            }
        }
        // Setup adapter.
        adapter = new TagFolderListAdapter(folderList, hasTagList, false, getBaseActivity());
        // Each row's "more" action opens the rename/delete sheet for that row's folder.
        adapter.setOnFolderMoreClickListener((tagInfo, position) -> {
            showFolderMoreDialog(tagInfo);
        });
        // Get listView.
        ListView listView = (ListView) view.findViewById(R.id.activity_folder_list_view);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
    }

    private void onOpenFolderClick(TagInfo target) {
        // A folder with a count of zero or less only shows a tip dialog; navigation happens only
        // for folders that hold resumes.
        if (target.getCnt() <= 0) {
            getBaseActivity().showDialog(getActivity().getString(R.string.dialog_title_tip), getActivity().getString(R.string.this_folder_did_not_have_resumes), getActivity().getString(R.string.button_confirm), null);
            return;
        }
        startFolderResumeActivity(target);
    }
    private void showFolderMoreDialog(TagInfo tagInfo) {
        String tagName = tagInfo.getTagName();
        // Name and number are captured here, so the delete and rename callbacks use the values
        // from when the sheet opened, not later edits.
        int    tagNo   = tagInfo.getTagNo();

        // The rename dialog's view is inflated before the sheet opens, with the edit field
        // prefilled with the current folder name.
        View dialogView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_folder_edit, null);
        EditText editText = (EditText) dialogView.findViewById(R.id.edit_folder_text);
        editText.setText(tagName);

        // init folder dialog
        final BottomSheetDialog mBottomSheetDialog = new BottomSheetDialog(getContext());

        // init view
        View sheetView = LayoutInflater.from(getContext()).inflate(R.layout.view_folder_more, null);
        RelativeLayout rename = sheetView.findViewById(R.id.btn_folder_rename);
        RelativeLayout delete = sheetView.findViewById(R.id.btn_folder_delete);

        // 設定功能權限
        rename.setVisibility(HROnePermissionsManager.getInstance().isCanAddOrModifyFolder() ? View.VISIBLE : View.GONE);
        delete.setVisibility(HROnePermissionsManager.getInstance().isCanDeleteTrack() ? View.VISIBLE : View.GONE);
        // delete
        delete.setOnClickListener(v -> {
            // The sheet is closed before the confirmation dialog opens, so the two aren't shown at
            // once.
            mBottomSheetDialog.dismiss();
            getBaseActivity().showDialog(getString(R.string.dialog_title_tip),
                    getString(R.string.dialog_chick_delete) + "\"" + tagName + "\"" + getString(R.string.dialog_is_fold),
                    getString(R.string.confirm), (dialog, which) -> {
                        sendEvent(getString(R.string.event_folder_delete), "click");
                        // The delete API takes a list of tag numbers; here it always holds exactly
                        // this one folder.
                        ArrayList<Integer> tagNos = new ArrayList<>();
                        tagNos.add(tagNo);
                        String guid = SharedPreferencesManager.getGuid(getContext());
                        // The reply arrives in onResult under API_TALENT_ACTION_DELETE_FOLDER.
                        ApiManager.getInstance().deleteFolder(ApiAction.API_TALENT_ACTION_DELETE_FOLDER, tagNos, guid, this);
                    }, getString(R.string.cancel), (dialog, which) -> {
                    });
        });

        // rename
        rename.setOnClickListener(v -> {
            mBottomSheetDialog.dismiss();
            sendEvent(getString(R.string.event_folder_rename));
            getBaseActivity().showDialog(null, null, dialogView, getString(R.string.confirm), (dialogInterface, i) -> {
                String folderName = editText.getText().toString();
                // An empty name stops the submit with a toast, and no request is sent.
                if (TextUtils.isEmpty(folderName)) {
                    getBaseActivity().showToast(getBaseActivity(), getString(R.string.toast_no_input));
                    return;
                }

                // A name equal to the current one also stops the submit before any request.
                if (folderName.equals(tagName)) {
                    getBaseActivity().showToast(getBaseActivity(), "");
                    return;
                }

                sendEvent(getString(R.string.event_folder_rename_submit), "click");
                String guid = SharedPreferencesManager.getGuid(getContext());
                // Sends the folder number, the new name and the old name. The reply is handled in
                // onResult's rename branch.
                ApiManager.getInstance().reNameFolder(ApiAction.API_TALENT_ACTION_RE_NAME_FOLDER, new ReNameFolderInfo(tagNo, folderName, tagName), guid, this);
            }, getString(R.string.cancel), (dialogInterface, i) -> {
            });
        });

        // The sheet's content is set just before show, after both row listeners are attached.
        mBottomSheetDialog.setContentView(sheetView);
        mBottomSheetDialog.show();
    }


    private void setBtnView(){
        if (isAddToTracking()) {
            viewItemTrack.setVisibility(View.GONE);
        } else {
            viewItemTrack.setVisibility(View.GONE);
        }
    }

    private boolean isAddToTracking(){
        // Add-to-tracking mode depends only on whether getExtras found a CollectPost.
        return collectPost != null;
    }

    private void onAddToCollectFolderClick() {
        if (selectedList.size() == 0) {
            getBaseActivity().showDialog(getActivity().getString(R.string.dialog_title_tip), getActivity().getString(R.string.must_choose_one), getActivity().getString(R.string.button_confirm), null);
        } else {
            //Single
            collectPost.setTagName(adapter.getFolderList().get(selectedList.get(0)).getTagName());
            //Multiply
            if (adapter.getFolderList() != null && adapter.getFolderList().size() > 0) {
                if (selectedList.size() > 0) {
                    collectPost.setTagName(adapter.getFolderList().get(selectedList.get(0)).getTagName());
                }
            }
            //Multiply
            StringBuilder tagNo = new StringBuilder();
            for (int i = 0; i < selectedList.size(); i++) {
                if (tagNo.length() > 0) {
                    tagNo.append(",");
                }
                tagNo.append(adapter.getFolderList().get(selectedList.get(i)).getTagNo());

                collectPost.setTagNo(tagNo.toString());

                showProgressView(true);
            }
            requestCollectTagTask();
        }

    }

    private void startRequest() {
        // The empty-folder and error views are hidden and the progress view is shown before the
        // request. onResult removes the progress view on each branch of the tag-list reply.
        hideEmptyFolderView();
        hideErrorView();
        showProgressView(true);
        requestTagListTask();
    }

    private void requestTagListTask() {
        String guid = SharedPreferencesManager.getGuid(getContext());
        // The reply arrives in onResult under API_TALENT_ACTION_GET_TAG_LIST.
        ApiManager.getInstance().getTagListOutput(ApiAction.API_TALENT_ACTION_GET_TAG_LIST, "", guid, this);
    }

    private void requestCollectTagTask() {
        String guid = SharedPreferencesManager.getGuid(getContext());
        // Sends the stored CollectPost, with whatever tag name and tag numbers it carries. The
        // reply goes to the add-folder-collect branch of onResult.
        ApiManager.getInstance().addFolderCollect(ApiAction.API_TALENT_ACTION_ADD_FOLDER_COLLECT, collectPost, guid, this);
    }

    /**
     * Show empty folder view.
     */
    private void showEmptyFolderView() {
        // This lookup is the only place the field is assigned, so hideEmptyFolderView does nothing
        // until an empty result has been shown once.
        emptyFolderView = view.findViewById(R.id.viewEmptyFolder);

        if (emptyFolderView != null) {
            ImageView noDataImageView = (ImageView) emptyFolderView.findViewById(R.id.viewEmpty_imageView);
            noDataImageView.setImageResource(Utils.getNoDataImageResId());

            TextView noDataTextView = (TextView) emptyFolderView.findViewById(R.id.viewEmpty_descriptionTextView);
            noDataTextView.setText(getActivity().getString(R.string.empty_folder_string));

            Button addButton = (Button) emptyFolderView.findViewById(R.id.folder_btn_add);
            // The empty view's add button starts the same create-folder flow as the toolbar item.
            addButton.setOnClickListener(v -> startAddNewFolder());

            emptyFolderView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Hide empty folder view.
     */
    private void hideEmptyFolderView() {
        if (emptyFolderView != null) {
            emptyFolderView.setVisibility(View.GONE);
        }
    }

    /**
     * Show the dialog for adding a new folder.
     */
    private void startAddNewFolder() {
        View dialogView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_folder_new, null);
        // The field is replaced on each call, so the listeners below always refer to the field
        // text of the dialog most recently opened.
        etNewFolderName = (EditText) dialogView.findViewById(R.id.folder_editText);
        ImageView ivclearImport = (ImageView) dialogView.findViewById(R.id.clearKeywordImageView);
        etNewFolderName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear icon is shown only while the field holds text.
                boolean isShowClearImport = !TextUtils.isEmpty(etNewFolderName.getText().toString());
                ivclearImport.setVisibility(isShowClearImport ? View.VISIBLE : View.GONE);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        ivclearImport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing the text also hides the icon straight away.
                etNewFolderName.setText("");
                boolean isShowClearImport = !TextUtils.isEmpty(etNewFolderName.getText().toString());
                ivclearImport.setVisibility(isShowClearImport ? View.VISIBLE : View.GONE);
            }
        });
        // Sets the starting state of the icon; a freshly inflated field is normally empty, so the
        // icon starts hidden.
        ivclearImport.setVisibility(TextUtils.isEmpty(etNewFolderName.getText().toString()) ? View.GONE : View.VISIBLE);
        getBaseActivity().showDialog(null, null, dialogView, getBaseActivity().getString(R.string.success), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                String guid = SharedPreferencesManager.getGuid(getContext());
                // Sends the field text as the new folder name. The callback is a reference to this
                // fragment's onResult, so the reply lands in the create-folder branch.
                ApiManager.getInstance().createNewFolder(ApiAction.API_TALENT_ACTION_CREATE_NEW_FOLDER, etNewFolderName.getText().toString(), guid, FolderFragment.this::onResult);
            }
        }, getBaseActivity().getString(R.string.cancel), null);

    }

    private void startFolderResumeActivity(TagInfo target) {
        // The chosen folder is left in DataManager under "TagInfo" before navigating, for the next
        // screen to pick up.
        DataManager.getInstance(getContext()).setData("TagInfo", target);
        gotoNextPage(R.id.folderResumeFragment);
    }
}
