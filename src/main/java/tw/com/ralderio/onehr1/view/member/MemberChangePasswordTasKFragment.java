/*
 * Drives a password-change screen that works in two modes. A regular user changes their own
 * password and must type the old one, which is checked against the locally saved password. An
 * admin picks a group and then an account through MemberSelectionListFragment; the picks come back
 * through the shared DataManager keys "group_data" and "account_data", which onResume reads and
 * applies. On opening, an admin's screen loads the group list, takes the group numbered 0, loads
 * its accounts and selects one automatically when exactly one exists. The bottom-bar submit button
 * validates the input and sends the change request, and onResult routes every API reply by its
 * action.
 */
package tw.com.ralderio.onehr1.view.member;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.lorderel.CustomLib.framework.DataManager;
import com.lorderel.CustomLib.framework.TitleBarPos;
import com.lorderel.api.ApiManager;
import com.lorderel.api.data.ApiAction;
import com.lorderel.api.data.TalentData.AccountData;
import com.lorderel.api.data.TalentData.GroupData;
import com.lorderel.api.data.TalentPost.AccountListOutput;
import com.lorderel.api.data.TalentPost.BaseOutput;
import com.lorderel.api.data.TalentPost.ChangePasswordPost;
import com.lorderel.api.data.TalentPost.GroupListOutput;
import com.lorderel.api.data.TalentPost.LoginDataPost;
import com.lorderel.function.connect.ResultHttpData;

import java.util.ArrayList;

import tw.com.ralderio.onehr1.basepage.AppBaseFragment;
import tw.com.ralderio.onehr1.R;
import tw.com.ralderio.onehr1.data.ApiResultCode;
import tw.com.ralderio.onehr1.utils.HROnePermissionsManager;
import tw.com.ralderio.onehr1.utils.ServiceUtils;
import tw.com.ralderio.onehr1.utils.SharedPreferencesManager;
import tw.com.ralderio.onehr1.utils.Utils;
import tw.com.ralderio.onehr1.view.home.HomeFragment;
import tw.com.ralderio.onehr1.view.login.LoginFragment;

/**
 * Handles taps on the group and account rows itself. The submit button uses a lambda set up in
 * onResume.
 */
public class MemberChangePasswordTasKFragment extends AppBaseFragment implements View.OnClickListener {

    View view;
    private RelativeLayout mSelectGroupLayout, mSelectAccountLayout, mDividerLayout;
    private TextView mGroupTitleText, mGroupContentText, mAccountTitleText, mAccountContentText;
    private ImageView mAccountForwardImage;
    private EditText mOldPasswordEdit, mNewPasswordEdit, mNewCheckPasswordEdit;
    private String mGroupName, mAccountId, mInUseAccountId, mAccountName, mOldPassword, mNewPassword, mNewCheckPassword;
    /**
     * -1 means nothing is selected yet. For admins, checkPasswordIsRight refuses to submit while
     * either value is still -1.
     */
    private int mGroupNo = -1, mAccountNo = -1;
    /**
     * True when the password being changed belongs to the logged-in account. It decides whether
     * the old-password field is shown and checked, and whether the admin request sends -1 instead
     * of the selected account number.
     */
    private boolean mustInputOldPassword = true;
    /**
     * Passed as the action argument of changeNewPassword and read back as result.getTag() in
     * onResult, which uses it to choose the success handling.
     */
    static final int CHANGE_NEW_PASSWORD = 101, CHANGE_NEW_PASSWORD_MYSELF = 102;
    /**
     * Session guid read once in onCreateView. When it is empty, the group-list and account-list
     * requests are skipped.
     */
    String guid = "";

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        this.view = inflater.inflate(R.layout.activity_member_change_password, container, false);
        guid = SharedPreferencesManager.getGuid(getContext());
        // Must run before setupViewComponent, because createAccountName copies mInUseAccountId
        // into mAccountId.
        revertUserId();

        setupViewComponent();

        return view;
    }

    @Override
    public void onDestroy() {
        // Clears the selections from the process-wide DataManager so that a later instance of this
        // screen does not start with this one's group and account.
        DataManager.getInstance(getContext()).setData("group_data", null);
        DataManager.getInstance(getContext()).setData("account_data", null);
        super.onDestroy();
    }

    /**
     * Sets the id of the logged-in account from the saved login data. With no saved login data,
     * mInUseAccountId keeps its previous value, null on a fresh instance.
     */
    private void revertUserId() {
        LoginDataPost loginDataPost = SharedPreferencesManager.getLoginDataPost(getContext());
        if (loginDataPost == null)
            return;

        mInUseAccountId = loginDataPost.getUserID();
    }

    protected void setupViewComponent() {
        mSelectGroupLayout = view.findViewById(R.id.activity_change_password_select_group_layout);
        mGroupTitleText = mSelectGroupLayout.findViewById(R.id.title_text_view);
        mGroupTitleText.setText(getActivity().getString(R.string.action_bar_member_selection_group));
        mGroupContentText = mSelectGroupLayout.findViewById(R.id.content_text_view);
        mGroupContentText.setText(getActivity().getString(R.string.please_select));
        mSelectAccountLayout = view.findViewById(R.id.activity_change_password_select_account_layout);
        mAccountTitleText = mSelectAccountLayout.findViewById(R.id.title_text_view);
        mAccountTitleText.setText(getActivity().getString(R.string.action_bar_member_selection_account));
        mAccountContentText = mSelectAccountLayout.findViewById(R.id.content_text_view);
        mAccountContentText.setText(getActivity().getString(R.string.please_select));
        mAccountForwardImage = mSelectAccountLayout.findViewById(R.id.forward_image_view);

        mOldPasswordEdit = view.findViewById(R.id.activity_change_password_old_editText);
        mNewPasswordEdit = view.findViewById(R.id.activity_change_password_new_editText);
        mNewCheckPasswordEdit = view.findViewById(R.id.activity_change_password_new_check_editText);
        mNewCheckPasswordEdit.setImeOptions(EditorInfo.IME_ACTION_DONE);
        mDividerLayout = view.findViewById(R.id.activity_change_password_select_divider);
        mDividerLayout.setVisibility(View.GONE);

        // Runs before the branch below because the non-admin path shows mAccountName straight
        // away. On the admin path, later selections overwrite these values.
        createAccountName();
        // Non-admin: the account row is fixed to the user's own account and cannot be tapped, so
        // only the old and new password fields matter.
        if (!Utils.isAdmin(getContext())) {
            mSelectGroupLayout.setVisibility(View.GONE);
            mSelectAccountLayout.setClickable(false);
            mAccountForwardImage.setVisibility(View.INVISIBLE);
            mAccountContentText.setText(mAccountName);
            mOldPasswordEdit.setVisibility(View.VISIBLE);
            mustInputOldPassword = true;
        } else {
            mSelectGroupLayout.setVisibility(View.VISIBLE);
            mSelectGroupLayout.setOnClickListener(this);
            mSelectAccountLayout.setVisibility(View.GONE);
            mOldPasswordEdit.setVisibility(View.GONE);
            mustInputOldPassword = false;
            // Admin: the reply arrives in onResult as API_TALENT_ACTION_GET_GROUP_LIST, and a
            // success leads to onGetGroupListSuccess.
            if (!guid.isEmpty()) {
                showProgressView(true);
                ApiManager.getInstance().getGroupList(ApiAction.API_TALENT_ACTION_GET_GROUP_LIST, guid, this);
            }
        }
    }

    /**
     * Builds the label for the logged-in account. For example, id "A01" with contact name "Sales"
     * gives "A01 (Sales)", and an empty contact name gives just "A01".
     */
    private void createAccountName() {
        mAccountId = mInUseAccountId;
        String contactPersonName = SharedPreferencesManager.getContactPersonName(getContext());
        if (!TextUtils.isEmpty(contactPersonName)) {
            mAccountName = mAccountId + " (" + contactPersonName + ")";
        } else {
            mAccountName = mAccountId;
        }
    }

    @Override
    public void onClick(View v) {
        // The permission check comes before the switch, so a user without modify rights cannot
        // open either selection list.
        if (HROnePermissionsManager.getInstance().isCanNotModify()) {
            showTipDialog(getBaseActivity().getString(R.string.dont_have_perm_call_customservice));
            return;
        }
        switch (v.getId()) {
            case R.id.activity_change_password_select_group_layout:
                // list_type 1 asks for groups and 2 for accounts. Whatever ends up in "group_data"
                // or "account_data" is applied by onResume when this fragment shows again.
                DataManager.getInstance(getContext()).setData("list_type", 1);
                gotoNextPage(new MemberSelectionListFragment(), true, true);
                break;
            case R.id.activity_change_password_select_account_layout:
                DataManager.getInstance(getContext()).setData("list_type", 2);
                // The account row only gets this listener after a group has been applied, so
                // mGroupNo already holds a real group number here.
                DataManager.getInstance(getContext()).setData("group_no", mGroupNo);
                gotoNextPage(new MemberSelectionListFragment(), true, true);
                break;
        }
    }

    /**
     * Sends the request only when a connection exists. Otherwise it shows a toast and starts no
     * progress view. The progress view shown here is dismissed in onResult.
     */
    private void checkNetworkState(int ac) {
        if (ServiceUtils.isConnect(getBaseActivity())) {
            String guid = SharedPreferencesManager.getGuid(getContext());
            showProgressView(true);
            switch (ac) {
                case CHANGE_NEW_PASSWORD:
                    // When an admin is editing the logged-in account, mustInputOldPassword is true
                    // and -1 is sent along with the old password. Otherwise the selected account
                    // number is sent.
                    int accountNo = mustInputOldPassword ? -1 : mAccountNo;
                    ApiManager.getInstance().changeNewPassword(ac,
                            new ChangePasswordPost(accountNo, mOldPassword, mNewPassword), guid, this);
                    break;
                case CHANGE_NEW_PASSWORD_MYSELF:
                    ApiManager.getInstance().changeNewPassword(ac,
                            ChangePasswordPost.changeMyselfPost(mOldPassword, mNewPassword), guid, this);
                    break;
            }
        } else {
            getBaseActivity().showToast(getBaseActivity(), R.string.toast_no_network_connection_so_loading_failed);
        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure, which shows a tip dialog and
     * returns false. The order is: admin selections, old password present, old password matches
     * the saved one, both new fields filled, new fields equal. For example, new "abc1" with
     * confirmation "abc2" passes the first four checks and fails on new_password_not_same.
     */
    private boolean checkPasswordIsRight() {
        //檢查組別帳號並代成編號進post
        if (Utils.isAdmin(getContext())) {
            if (mGroupNo == -1) {
                getBaseActivity().showDialog(getActivity().getString(R.string.dialog_title_tip),
                        getActivity().getString(R.string.choose_group_no),
                        getActivity().getString(R.string.confirm), null);
                return false;
            }
            if (mAccountNo == -1) {
                getBaseActivity().showDialog(getActivity().getString(R.string.dialog_title_tip),
                        getActivity().getString(R.string.choose_account),
                        getActivity().getString(R.string.confirm), null);
                return false;
            }
        }

        // Values are trimmed, so input made only of spaces counts as empty and trips the
        // password_space dialog.
        mOldPassword = mOldPasswordEdit.getText().toString().trim();
        mNewPassword = mNewPasswordEdit.getText().toString().trim();
        mNewCheckPassword = mNewCheckPasswordEdit.getText().toString().trim();
        String passWord = SharedPreferencesManager.getPassWord(getContext());

        if(mustInputOldPassword && mOldPassword.length() == 0){
            getBaseActivity().showDialog(getActivity().getString(R.string.dialog_title_tip),
                    getActivity().getString(R.string.password_space),
                    getActivity().getString(R.string.confirm), null);
            return false;
        }

        // The length check repeats the earlier guard. Reaching this line with mustInputOldPassword
        // true already implies a non-empty old password.
        if (mustInputOldPassword && mOldPassword.length() > 0 && !passWord.equals(mOldPassword)) {
            getBaseActivity().showDialog(getActivity().getString(R.string.dialog_title_tip),
                    getActivity().getString(R.string.oldpassword_error),
                    getActivity().getString(R.string.confirm), null);
            return false;
        }

        if (mNewPassword.length() == 0 || mNewCheckPassword.length() == 0) {
            getBaseActivity().showDialog(getActivity().getString(R.string.dialog_title_tip),
                    getActivity().getString(R.string.password_space),
                    getActivity().getString(R.string.confirm), null);
            return false;
        }

        if (!mNewPassword.equals(mNewCheckPassword)) {
            getBaseActivity().showDialog(getActivity().getString(R.string.dialog_title_tip),
                    getActivity().getString(R.string.new_password_not_same),
                    getActivity().getString(R.string.confirm), null);
            return false;
        }

        return true;
    }

    @Override
    public void onResume() {
        mFireBaseEvent = getActivity().getString(R.string.event_member_changepassword);
        super.onResume();
        setActionBarBackIcon(false);
        getBaseActivity().setTitleText(getActivity().getString(R.string.member_change_password));
        getBaseActivity().setActionBarMenu(R.menu.menu_empty, null);
        // The submit button repeats the permission check, then sends CHANGE_NEW_PASSWORD for
        // admins and CHANGE_NEW_PASSWORD_MYSELF for everyone else, but only after validation
        // passes.
        getBaseActivity().setIcon(TitleBarPos.POS.POS_BOTTOM_RIGHT.ordinal(), null, getActivity().getString(R.string.activity_change_password_summit), v -> {
            if (HROnePermissionsManager.getInstance().isCanNotModify()) {
                showTipDialog(getBaseActivity().getString(R.string.dont_have_perm_call_customservice));
                return;
            }
            if (checkPasswordIsRight()) {
                sendEvent(getActivity().getString(R.string.event_member_changepassword_submit), "click");
                if (Utils.isAdmin(getContext())) {
                    checkNetworkState(CHANGE_NEW_PASSWORD);
                } else {
                    checkNetworkState(CHANGE_NEW_PASSWORD_MYSELF);
                }
            }
        });
        getBaseActivity().setIconTextColor(TitleBarPos.POS.POS_BOTTOM_RIGHT.ordinal(), getResources().getColor(R.color.btn_text_color_FF));
        getBaseActivity().setBottomBarColor(getResources().getColor(R.color.primary));
        getBaseActivity().showBottomBar(true);
        // onResume runs on first display and again after returning from the selection list.
        // Reading both keys here is what applies a pick made on that page.
        GroupData group = (GroupData)DataManager.getInstance(getContext()).getData("group_data");
        AccountData account = (AccountData)DataManager.getInstance(getContext()).getData("account_data");
        setGroupNameAccountName(group, account);
    }

    /**
     * A group value resets the account selection and hides the old-password field. An account
     * value then sets the account again and decides whether the old password is needed. The group
     * is handled first so an account passed in the same call is not wiped out.
     */
    private void setGroupNameAccountName(GroupData group, AccountData account) {
        if(group != null){
            mGroupNo = group.getNo();
            mGroupName = group.getName();
            mAccountNo = -1;
            mAccountId = null;
            mAccountName = null;
            mGroupContentText.setText(mGroupName);
            mustInputOldPassword = false;
            mOldPasswordEdit.setVisibility(View.GONE);
            mNewPasswordEdit.requestFocus();
            mAccountContentText.setText(getActivity().getString(R.string.please_select));

            // A group with no accounts hides the account row and removes its listener, then shows
            // a dialog. The admin must choose another group before submit can pass the mAccountNo
            // check.
            if(group.getCountOfAccount() != 0){
                mSelectAccountLayout.setVisibility(View.VISIBLE);
                mSelectAccountLayout.setOnClickListener(this);
                mDividerLayout.setVisibility(View.VISIBLE);
            } else {
                mSelectAccountLayout.setVisibility(View.GONE);
                mSelectAccountLayout.setOnClickListener(null);
                mDividerLayout.setVisibility(View.GONE);
                getBaseActivity().showDialog(getActivity().getString(R.string.dialog_title_tip),
                        group.getName() + getActivity().getString(R.string.group_no_account),
                        getActivity().getString(R.string.confirm), null);
            }
        }

        if(account != null){
            mAccountNo = account.getNo();
            mAccountId = account.getId();
            mAccountName = mAccountId + " (" + account.getName() + ")";
            mAccountContentText.setText(mAccountName);

            // Choosing the admin's own account requires the old password, just as self-service
            // does. Any other account needs only the new password.
            if (mAccountId.equals(mInUseAccountId)) {
                mustInputOldPassword = true;
                mOldPasswordEdit.setVisibility(View.VISIBLE);
                mOldPasswordEdit.requestFocus();
            } else {
                mustInputOldPassword = false;
                mOldPasswordEdit.setVisibility(View.GONE);
                mNewPasswordEdit.requestFocus();
            }
        }
    }

    @Override
    public void onResult(ResultHttpData result) {
        super.onResult(result);
        // The progress view is dismissed for every reply, before any branch, including the silent
        // logout returns.
        dismissProgressView();

        switch (result.getAction()) {

            // Each action follows the same pattern. Check the payload type, then handle success,
            // failure with the server message, and need-logout by returning silently. Any other
            // code shows a tip that navigates back. A payload of the wrong type reports the return
            // code when it is null and IsDataError otherwise.
            case ApiAction.API_TALENT_ACTION_GET_GROUP_LIST:
                if (GroupListOutput.class.isInstance(result.getRtnData())) {
                    GroupListOutput callback = (GroupListOutput) result.getRtnData();
                    if (result.getRtnCode() == ApiResultCode.IsSuccess) {
                        onGetGroupListSuccess(callback);
                    } else if (result.getRtnCode() == ApiResultCode.IsFailed) {
                        onGetGroupListFailed(callback.getMsg());
                    } else if (result.getRtnCode() == ApiResultCode.IsNeedLogout) {
                        return;
                    } else {
                        showTipDialog("", result.getRtnCode(), result.getAction(),
                                (dialog, which) -> {
                                    gotoBack();
                                });
                    }
                } else {
                    showTipDialog("",
                            result.getRtnData() == null ? result.getRtnCode() : ApiResultCode.IsDataError,
                            result.getAction(),
                            (dialog, which) -> {
                                gotoBack();
                            });
                }
                break;
            case ApiAction.API_TALENT_ACTION_ACCOUNT_LIST:
                if (AccountListOutput.class.isInstance(result.getRtnData())) {
                    AccountListOutput callback = (AccountListOutput) result.getRtnData();
                    if (result.getRtnCode() == ApiResultCode.IsSuccess) {
                        onGetAccountListSuccess(callback);
                    } else if (result.getRtnCode() == ApiResultCode.IsFailed) {
                        onGetAccountListFailed(callback.getMsg());
                    } else if (result.getRtnCode() == ApiResultCode.IsNeedLogout) {
                        return;
                    } else {
                        showTipDialog(callback.getMsg(), result.getRtnCode(), result.getAction(),
                                (dialog, which) -> {
                                    gotoBack();
                                });
                    }
                } else {
                    showTipDialog("",
                            result.getRtnData() == null ? result.getRtnCode() : ApiResultCode.IsDataError,
                            result.getAction(),
                            (dialog, which) -> {
                                gotoBack();
                            });
                }
                break;

            case ApiAction.API_TALENT_ACTION_CHANGE_NEW_PASSWORD:
                if (BaseOutput.class.isInstance(result.getRtnData())) {
                    BaseOutput callback = (BaseOutput) result.getRtnData();
                    if (result.getRtnCode() == ApiResultCode.IsSuccess) {
                        // The tag is the ac value that checkNetworkState passed to
                        // changeNewPassword.
                        switch (result.getTag()) {
                            case CHANGE_NEW_PASSWORD_MYSELF:
                                sendEvent(getActivity().getString(R.string.event_member_changepassword_success), "click");
                                gotoLoginPage(callback.getMsg());
                                break;
                            case CHANGE_NEW_PASSWORD:
                                // When the admin changed their own account's password, the flow
                                // goes to login the same way self-service does. For any other
                                // account, the server message is shown with the account label and
                                // the inputs are cleared so the admin can continue.
                                if (mAccountId.equals(mInUseAccountId)) {
                                    sendEvent(getActivity().getString(R.string.event_member_changepassword_success), "click");
                                    gotoLoginPage(callback.getMsg());
                                } else {
                                    getBaseActivity().showDialog(getActivity().getString(R.string.dialog_title_tip),
                                            getActivity().getString(R.string.account) + "：" + mAccountName + "\n" + "\n" + callback.getMsg(),
                                            getString(R.string.confirm), clearAllInputPasswordListener);
                                }
                                break;
                        }
                    } else if (result.getRtnCode() == ApiResultCode.IsFailed) {
                        // Password-change errors only show a dialog and stay on the screen, unlike
                        // the list errors, which navigate back.
                        showTipDialog(callback.getMsg());
                    } else if (result.getRtnCode() == ApiResultCode.IsNeedLogout) {
                        return;
                    } else {
                        showTipDialog(callback.getMsg(), result.getRtnCode(), result.getAction());
                    }
                } else {
                    showTipDialog("",
                            result.getRtnData() == null ? result.getRtnCode() : ApiResultCode.IsDataError,
                            result.getAction()
                    );
                }
                break;
        }
    }

    /**
     * Logs out, clears the saved password, returns to HomeFragment and then opens the login
     * destination. The back step comes first so that login opens from the home page.
     */
    private DialogInterface.OnClickListener gotoLoginPageListener = (dialog, which) -> {
        logoutHandle();
        SharedPreferencesManager.savePassWord(getContext(), "");
        gotoBackPage(new HomeFragment());
        gotoNextPage(R.id.loginFragment);
    };

    /**
     * Empties all three password fields and focuses the first field that is visible in the current
     * mode.
     */
    private DialogInterface.OnClickListener clearAllInputPasswordListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            mOldPasswordEdit.getText().clear();
            mNewPasswordEdit.getText().clear();
            mNewCheckPasswordEdit.getText().clear();
            if (mustInputOldPassword)
                mOldPasswordEdit.requestFocus();
            else
                mNewPasswordEdit.requestFocus();
        }
    };

    /**
     * The dialog's button runs gotoLoginPageListener, so leaving the screen depends on the user
     * confirming.
     */
    private void gotoLoginPage(String msg) {
        getBaseActivity().showDialog(getActivity().getString(R.string.dialog_title_tip),
                msg,
                getActivity().getString(R.string.enter_login_activity),
                gotoLoginPageListener);
    }

    public void onGetGroupListFailed(String msg) {
        showTipDialog(msg, (dialog, which) -> gotoBack());
    }

    /**
     * Picks the first group whose number is 0. If none matches or guid is empty, nothing more
     * happens and the admin selects a group by hand. The group is stored in DataManager so that
     * onGetAccountListSuccess and later onResume calls can read it.
     */
    public void onGetGroupListSuccess(GroupListOutput output) {
        ArrayList<GroupData> groups = output.getGroupDataList();
        GroupData group = null;
        for (int i = 0; i < groups.size(); i++) {
            if(groups.get(i).getNo() == 0){
                group = groups.get(i);
                break;
            }
        }
        if(group != null && !guid.isEmpty()){
            showProgressView(true);
            DataManager.getInstance(getContext()).setData("group_data", group);
            ApiManager.getInstance().getAccountList(ApiAction.API_TALENT_ACTION_ACCOUNT_LIST,
                    group.getNo(), guid, this);
        }
    }

    public void onGetAccountListFailed(String msg) {
        showTipDialog(msg, (dialog, which) -> gotoBack());
    }

    /**
     * Selects automatically only when the group has exactly one account; with any other count the
     * admin picks through the list. This calls setGroupNameAccountName directly because onResume
     * has already run by the time the reply arrives.
     */
    public void onGetAccountListSuccess(AccountListOutput output) {
        ArrayList<AccountData> accounts = output.getAccountDataList();
        if(accounts.size() == 1){
            AccountData account = accounts.get(0);
            DataManager.getInstance(getContext()).setData("account_data", account);
            GroupData group = (GroupData)DataManager.getInstance(getContext()).getData("group_data");
            if(group != null) {
                setGroupNameAccountName(group, account);
            }
        }
    }
}
