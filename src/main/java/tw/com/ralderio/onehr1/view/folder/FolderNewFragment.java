/*
 * Shows a form for naming a new folder and submits the name to the server. A confirm tap logs an
 * event and rejects a blank name with a tip dialog. It then checks the network: offline, it shows
 * a toast and stops; online, it opens a progress dialog and calls ApiManager.createNewFolder with
 * the name and the stored user id, passing this fragment as the callback. A cancel tap tries to
 * hide the soft keyboard, then goes back. Each onResume sets the title, an empty action bar menu
 * and the back icon.
 */
package tw.com.ralderio.onehr1.view.folder;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.annotation.Nullable;

import com.lorderel.api.ApiManager;
import com.lorderel.api.data.ApiAction;
import com.lorderel.function.connect.ResultHttpData;

import tw.com.ralderio.onehr1.AppBaseFragment;
import tw.com.ralderio.onehr1.R;
import tw.com.ralderio.onehr1.utils.ServiceUtils;
import tw.com.ralderio.onehr1.utils.SharedPreferencesManager;

/**
 * (新增資料夾頁)
 */
public class FolderNewFragment extends AppBaseFragment implements View.OnClickListener {
    View view;
    public static final int FLAG_REQUEST_CODE = 1;

    //###############################################
    //region# fragment life cycle
    //###############################################

    @Override
    public void onResume() {
        mFireBaseEvent = getActivity().getString(R.string.event_folder_add);
        super.onResume();

        // 隱藏選單
        getBaseActivity().setTitleText(getActivity().getString(R.string.action_bar_folder_new));
        getBaseActivity().setActionBarMenu(R.menu.menu_empty, null);
        setActionBarBackIcon(false);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The inflated view is kept across calls. setupViewComponent still runs every time, so the
        // listeners and fileName are bound again to the reused view.
        if (view == null) {
            view = inflater.inflate(R.layout.activity_folder_new, container, false);
        }
        setupViewComponent();
        return view;
    }
    // endregion ====================================

    //###############################################
    //region# parent method
    //###############################################
    @Override
    public void onResult(ResultHttpData result) {
        super.onResult(result);
        result.getTag();
    }
    // endregion ====================================

    //###############################################
    //region# child method
    //###############################################
    protected void setupViewComponent() {
        // Both buttons share this fragment's onClick, which tells them apart by id.
        view.findViewById(R.id.folderNewActivity_confirmButton).setOnClickListener(FolderNewFragment.this);
        view.findViewById(R.id.folderNewActivity_cancelButton).setOnClickListener(FolderNewFragment.this);
        fileName = (EditText) view.findViewById(R.id.folderNewActivity_nameEditText);
    }

    /**
     * fileName is null until setupViewComponent has run, so this can only be called after
     * onCreateView.
     */
    private String getFolderNameString() {
        return fileName.getText().toString();
    }

    /**
     * A name that is empty or made only of spaces is rejected.
     */
    private void onConfirmButtonClick() {
        if (TextUtils.isEmpty(getFolderNameString().trim())) {
            showTipDialog(getActivity().getString(R.string.please_enter_at_least_one_word));
        } else {
            checkNetState();
        }
    }

    private void checkNetState() {
        boolean isConnect = ServiceUtils.isConnect(getBaseActivity());
        // Without a connection the method returns before the progress dialog opens, so no dialog
        // is shown and no request is sent.
        if (!isConnect) {
            getBaseActivity().showToast(getBaseActivity(), R.string.toast_no_network_connection_so_adding_failed);
            return;
        }
        openProgressDialog();
        requestInsertTagTask();
    }
    // endregion ====================================

    //###############################################
    //region# request api
    //###############################################
    private void requestInsertTagTask() {
        // The owner id comes from shared preferences through getGuid.
        String uid = SharedPreferencesManager.getGuid(getContext());
        // Only the blank check trims the name. The raw text is sent, so "  HR  " passes the check
        // and is sent with its spaces.
        ApiManager.getInstance().createNewFolder(ApiAction.API_TALENT_ACTION_CREATE_NEW_FOLDER, getFolderNameString(), uid, this);
    }
    // endregion ====================================

    //###############################################
    //region# listener
    //###############################################
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.folderNewActivity_confirmButton:
                super.sendEvent(getActivity().getString(R.string.event_folder_add_submit), "click");
                onConfirmButtonClick();
                break;
            case R.id.folderNewActivity_cancelButton:

                // Keyboard hiding sits inside try. Any failure there, such as a null activity, is
                // printed, and gotoBack still runs.
                try {
                    InputMethodManager inputMethodManager =
                            (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    // hideSoftInputFromWindow only hides the keyboard; it never opens it.
                    if (inputMethodManager.isActive()) {
                        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                gotoBack();
                break;
            default:
                break;
        }
    }
    // endregion ====================================


    // region UI element宣告
    EditText fileName;
    //endregion
}
