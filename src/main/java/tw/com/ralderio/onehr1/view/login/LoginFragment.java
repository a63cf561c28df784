/*
 * Runs the sign-in screen. It restores saved credentials into the form, builds a login request
 * from the typed values and device details, sends it through ApiManager and acts on the reply. The
 * fields userNameString, passwordString, needCheckInteger and loginDataPost are shared state: a
 * click sets them, parseLoginPost or generateUniversalLoginPostData builds the request from them,
 * and only then may checkNetState send it. onResult closes the progress dialog and then stores
 * credentials and navigates on success, opens account verification, shows the server message, or
 * asks whether to log in again with needCheck set to 0. When verification succeeds, onResume sees
 * a DataManager flag and sends the last request again.
 */
package tw.com.ralderio.onehr1.view.login;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.NumberKeyListener;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorderel.CustomLib.framework.DataManager;
import com.lorderel.api.ApiManager;
import com.lorderel.api.data.ApiAction;
import com.lorderel.api.data.TalentData.LoginDataOutput;
import com.lorderel.api.data.TalentPost.AccountVerifyPost;
import com.lorderel.api.data.TalentPost.LoginDataPost;
import com.lorderel.function.connect.AesEncryptMethod;
import com.lorderel.function.connect.ResultHttpData;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import tw.com.ralderio.onehr1.R;
import tw.com.ralderio.onehr1.basepage.AppBaseFragment;
import tw.com.ralderio.onehr1.basepage.TalentBaseFragment;
import tw.com.ralderio.onehr1.data.ApiResultCode;
import tw.com.ralderio.onehr1.data.DataManagerKey;
import tw.com.ralderio.onehr1.data.login.uRowPost;
import tw.com.ralderio.onehr1.utils.FirebaseEvent;
import tw.com.ralderio.onehr1.utils.ServiceUtils;
import tw.com.ralderio.onehr1.utils.SharedPreferencesManager;
import tw.com.ralderio.onehr1.view.home.HomeActivity;

public class LoginFragment extends AppBaseFragment {

    private View iconAccountClean;
    private ProgressDialog mProgressDialog;
    private EditText userNameEditText, passwordEditText;
    private ImageView passwordVisibilityButton;
    /**
     * Device values are read once in setupViewComponent; userNameString and passwordString hold
     * the credentials of the last click, which onResult and negativeListener save later.
     */
    private String deviceId, registrationId, platFormVersion, brandAndModel, loginPostEncryptString, userNameString, passwordString;
    private LoginDataPost loginDataPost;
    private View view;
    /**
     * Set to 1 for a normal login and to 0 for a confirmed re-login or the universal path;
     * generateLoginDataPost copies it into the request, and checkNetState copies it again before
     * sending.
     */
    private int needCheckInteger = 1;
    /**
     * Preference keys removed from the "LoginData" store whenever credentials must not be kept.
     */
    private String[] key = new String[]{"UserId", "PassWord"};
    /**
     * Mirrors the remember checkbox so negativeListener can decide whether to clear the saved
     * credentials.
     */
    private boolean checkBox = false;
    private boolean isPasswordVisibility = false;
    /**
     * The password is tested with String.matches, so the whole password must match this value as a
     * regular expression to take the universal path.
     */
    private String KEY = "CodeGUID";

    /**
     * Runs on every onCreateView, including when the cached view is reused, so listeners and
     * restored text are applied again each time.
     */
    protected void setupViewComponent(View view) {
        String userID;
        userNameEditText = view.findViewById(R.id.activityLogin_userNameEditText);
        passwordEditText = view.findViewById(R.id.activityLogin_passwordEditText);
        passwordVisibilityButton = view.findViewById(R.id.activityLogin_passwordVisibilityButton);
        CheckBox checkBoxBotton = view.findViewById(R.id.activity_login_check_box_1);
        TextView loginBotton = view.findViewById(R.id.loginActivity_loginTextView);
        TextView KService = view.findViewById(R.id.loginActivity_contactCustomerServiceTextView);
        TextView forgetPassword = view.findViewById(R.id.loginActivity_forgetPasswordTextView);
        iconAccountClean = view.findViewById(R.id.activityLogin_accountcleanitem);
        passwordVisibilityButton.setOnClickListener(passwordVisibilityButtonListener);
        loginBotton.setOnClickListener(loginClickListener);
        KService.setOnClickListener(contactCustomerServiceClickListener);
        forgetPassword.setOnClickListener(buttonForgetPwOnClickListener);
        checkBoxBotton.setOnCheckedChangeListener(checkBoxOnCheckedChangeListener);
        deviceId = SharedPreferencesManager.getDeviceId(getContext());
        registrationId = SharedPreferencesManager.getRegistrationId(getContext());
        brandAndModel = SharedPreferencesManager.getBrandAndModel(getContext());
        platFormVersion = SharedPreferencesManager.getPlatFormVersion(getContext());
        String checkboxYesAndNo = SharedPreferencesManager.getCheckBox(getContext());
        // Shows the clear icon only while the user name field has text.
        userNameEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String typeInput = s.toString();
                if (typeInput.isEmpty()) {
                    iconAccountClean.setVisibility(View.GONE);
                } else {
                    iconAccountClean.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        iconAccountClean.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userNameEditText.setText("");
            }
        });
        // Credentials are restored only when the stored flag is exactly "yesCheck", the value
        // written by checkBoxOnCheckedChangeListener.
        if (checkboxYesAndNo.matches("yesCheck")) {
            checkBoxBotton.setChecked(true);
            userID = SharedPreferencesManager.getUserID(getContext());
            userNameEditText.setText(userID);
            // Moves the cursor to the end of the restored text.
            userNameEditText.setSelection(userID.length());

            String passWord = SharedPreferencesManager.getPassWord(getContext());
            // A missing stored password becomes empty, so setText and setSelection(length) still
            // work.
            if (passWord == null) {
                passWord = "";
            }

            passwordEditText.setText(passWord);
            passwordEditText.setSelection(passWord.length());
        } else {
            checkBoxBotton.setChecked(false);
        }
        View registerTextView = view.findViewById(R.id.loginActivity_registerTextView);
        registerTextView.setOnClickListener(openTermsOfServicePageClickListener);
    }


    private View.OnClickListener actionBarImageView1OnClickListener = view -> onBackPressed();

    private View.OnClickListener loginClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            userNameString = userNameEditText.getText().toString();
            passwordString = passwordEditText.getText().toString();
            // Normal path when either field is empty or the password does not match KEY. Empty
            // fields are still sent, and the server's reply decides the outcome. Example: user "a"
            // with password "x" builds a request with needCheck 1 and sends it.
            if (TextUtils.isEmpty(userNameString) || TextUtils.isEmpty(passwordString) || !passwordString.matches(KEY)) {
                needCheckInteger = 1;
                parseLoginPost();
                checkNetState();
            } else {
                // The password matched KEY, so the user name is treated as encrypted login data.
                onUniversalPassword();
            }

        }
    };

    private View.OnClickListener passwordVisibilityButtonListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Toggles the flag, the input type and the icon together, so all three stay in step.
            if (!isPasswordVisibility) {
                isPasswordVisibility = true;
                passwordEditText.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD);
                passwordVisibilityButton.setImageResource(R.drawable.ic_visibility);
            } else {
                isPasswordVisibility = false;
                passwordEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                passwordVisibilityButton.setImageResource(R.drawable.ic_visibility_off);
            }
            // The key listener is replaced on every toggle. It limits the accepted characters to
            // R.string.login_digits_password, and its input type follows the same flag as the one
            // just set.
            passwordEditText.setKeyListener(new NumberKeyListener() {
                @Override
                @NonNull
                protected char[] getAcceptedChars() {
                    return getActivity().getString(R.string.login_digits_password).toCharArray();
                }

                @Override
                public int getInputType() {
                    if (isPasswordVisibility) {
                        return InputType.TYPE_TEXT_VARIATION_PASSWORD;
                    } else {
                        return InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD;
                    }

                }
            });// 限制密碼可輸入的字元
            // Keeps the cursor after the last character once the input type changes.
            passwordEditText.setSelection(passwordEditText.length());
        }
    };
    private View.OnClickListener contactCustomerServiceClickListener = view -> gotoNextPage(R.id.loginContactServiceFragment);

    private View.OnClickListener buttonForgetPwOnClickListener = view -> gotoNextPage(R.id.loginFindPasswordFragment);

    // 登入後會判斷是否有儲存的功能
    private CompoundButton.OnCheckedChangeListener checkBoxOnCheckedChangeListener = (button, checkBox) -> {
        // Stores "yesCheck" or "noCheck", which setupViewComponent compares when the screen is
        // next created.
        this.checkBox = checkBox;
        if (checkBox) {
            SharedPreferencesManager.saveCheckBox(getContext(), "yesCheck");
        } else {
            SharedPreferencesManager.saveCheckBox(getContext(), "noCheck");
        }
    };
    private View.OnClickListener openTermsOfServicePageClickListener = view -> gotoNextPage(R.id.termsOfServiceFragment);

    /**
     * Hides the keyboard before leaving. Any exception from gotoBack is printed and swallowed.
     */
    private void onBackPressed() {
        HomeActivity.hideSoftKeyboard(getBaseActivity());
        try {
            gotoBack();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //檢查網路連線
    private void checkNetState() {
        // When offline, only a toast is shown: no dialog opens and nothing is sent. Otherwise it
        // sends loginDataPost, which must already have been built by the caller or by an earlier
        // click.
        if (ServiceUtils.isConnect(getBaseActivity())) {
            openProgressDialog();
            // Applies the current needCheckInteger, so a request built earlier, such as one resent
            // from onResume, carries the latest value.
            loginDataPost.setNeedCheck(needCheckInteger);
            ApiManager.getInstance().Login(ApiAction.API_TALENT_ACTION_LOGIN, loginDataPost, this::onResult);
        } else {
            getBaseActivity().showToast(getBaseActivity(), R.string.toast_no_network_connection_so_login_failed);
        }
    }

    private void onUniversalPassword() {
        generateUniversalLoginPostData();
        checkNetState();
    }

    private void parseLoginPost() {
        loginDataPost = generateLoginDataPost();
    }

    /**
     * needCheck is set to 0 first, so the request is built with it. If decrypting the user name
     * gives non-empty JSON that parses to a uRowPost, the request carries its uRow and drops
     * UserID and PassWord. Otherwise it goes out as a plain login with needCheck 0.
     */
    private void generateUniversalLoginPostData() {
        needCheckInteger = 0;
        loginDataPost = generateLoginDataPost();
        String decryptedString = AesEncryptMethod.decryptString(userNameString);
        if (!TextUtils.isEmpty(decryptedString)) {
            Type type = new TypeToken<uRowPost>() {
            }.getType();
            Gson gson = new Gson();
            uRowPost rowPost = gson.fromJson(decryptedString, type);
            if (rowPost != null) {
                loginDataPost.setuRow(rowPost.getuRow());
                loginDataPost.setUserID(null);
                loginDataPost.setPassWord(null);
            }
        }
    }

    private LoginDataPost generateLoginDataPost() {
        LoginDataPost loginDataPost = new LoginDataPost();
        loginDataPost.setUserID(userNameString);
        loginDataPost.setPassWord(passwordString);
        loginDataPost.setDeviceID(deviceId);
        loginDataPost.setTokenID(registrationId);
        loginDataPost.setModel(brandAndModel);
        // OS is fixed at 2, and DeviceVer is the app's version name, or empty when that cannot be
        // found.
        loginDataPost.setOS(2);
        loginDataPost.setPlatForm(platFormVersion);// 系統版本
        loginDataPost.setNeedCheck(needCheckInteger);
        loginDataPost.setDeviceVer(getCurrentVersionName());
        return loginDataPost;
    }

    /**
     * "Log in immediately" resends the same credentials with needCheck 0.
     */
    private DialogInterface.OnClickListener positiveListener = (di, i) -> {
        needCheckInteger = 0;
        parseLoginPost();
        checkNetState();
    };

    /**
     * Saves the credentials, then removes the UserId and PassWord keys from "LoginData" when
     * remember is off, and finally leaves the screen.
     */
    private DialogInterface.OnClickListener negativeListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface di, int i) {
            SharedPreferencesManager.saveUserID(getContext(), userNameString);
            SharedPreferencesManager.savePassWord(getContext(), passwordString);
            if (!checkBox) {
                if (getContext() != null) {
                    SharedPreferencesManager.removeSPKey(getContext(), "LoginData", key);
                }
            }
            onBackPressed();
        }
    };

    @Override
    public void onResult(ResultHttpData resultHttpData) {
        super.onResult(resultHttpData);
        // The network error is checked before the tag, so it is handled for any action.
        if (resultHttpData.getRtnCode() == ApiResultCode.IsNetError) {
            closeProgressDialog();
            showTipDialog("", resultHttpData.getRtnCode(), resultHttpData.getAction());
            return;
        }

        // Only login replies are handled past this point.
        if (resultHttpData.getTag() == ApiAction.API_TALENT_ACTION_LOGIN) {
            closeProgressDialog();
            if (resultHttpData.getRtnCode() == ApiResultCode.IsSuccess) {
                // Saves the reply together with the request sent, then stores the credentials,
                // marks the view model logged in and opens the job page.
                saveLoginInfoData((LoginDataOutput) resultHttpData.getRtnData(), loginDataPost);
                SharedPreferencesManager.saveUserID(getContext(), userNameString);
                SharedPreferencesManager.savePassWord(getContext(), passwordString);
                FirebaseEvent.getInstance(getContext()).setUserID(userNameString);
                mainViewModel.login();
                updateVoicePhoneToken();
                getBaseActivity().navigate(R.id.jobmanageFragment);
            } else {
                // Any non-success reply without a LoginDataOutput shows the return code when the
                // data is null, and IsDataError otherwise.
                if (!LoginDataOutput.class.isInstance(resultHttpData.getRtnData())) {
                    closeProgressDialog();
                    showTipDialog("", resultHttpData.getRtnData() == null ? resultHttpData.getRtnCode() : ApiResultCode.IsDataError, resultHttpData.getAction());
                    return;
                }

                LoginDataOutput loginDataOutput = (LoginDataOutput) resultHttpData.getRtnData();
                // Stores the verify data under VERIFYPOST for LoginVerifyFragment, whose success
                // later triggers the resend in onResume.
                if (loginDataOutput.getIsSuccess() == -40100) { //帳號須驗證
                    AccountVerifyPost verifyPost = new AccountVerifyPost(loginDataPost.getDeviceID(), loginDataOutput.getVerifyMail(), loginDataOutput.getVerifyMobile(), loginDataOutput.getAutoNoVerify());
                    DataManager.getInstance(getContext()).setData(DataManagerKey.VERIFYPOST, verifyPost);
                    gotoNextPage(R.id.loginVerifyFragment);
                } else if (loginDataOutput.getIsSuccess() != 0) {
                    showTipDialog(loginDataOutput.getMsg() + "(" + loginDataOutput.getIsSuccess() + ")");
                } else {
                    // isSuccess is 0 without a success return code. With an existing login the
                    // user chooses between re-login and leaving; otherwise the message is shown,
                    // the login state becomes "noLogin" and the saved keys are removed.
                    if (loginDataOutput.getHasLogined()) {
                        if (getBaseActivity() != null) {
                            getBaseActivity().showDialog(getBaseActivity().getString(R.string.dialog_title_tip)
                                    , loginDataOutput.getMsg()
                                    , getBaseActivity().getString(R.string.login_immediately)
                                    , positiveListener
                                    , getBaseActivity().getString(R.string.temporarily_logout)
                                    , negativeListener);
                        } else {
                            onBackPressed();
                        }
                    } else {

                        showTipDialog(loginDataOutput.getMsg(), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface di, int i) {

                            }
                        });
                        if (getContext() != null) {
                            SharedPreferencesManager.saveLogin(getContext(), "noLogin");
                            SharedPreferencesManager.removeSPKey(getContext(), "LoginData", key);
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onResume() {
        mFireBaseEvent = getActivity().getString(R.string.event_login);
        // The flag is removed before resending, so each verification success triggers one resend.
        if (DataManager.getInstance(getContext()).getData(DataManagerKey.VERIFY_SUCCESS) != null) {
            DataManager.getInstance(getContext()).removeData(DataManagerKey.VERIFY_SUCCESS);
            checkNetState();
        }

        super.onResume();
        getBaseActivity().setTitleText(getActivity().getString(R.string.action_bar_login));
        setActionBarBackIcon(false);
    }

    @Override
    protected void openProgressDialog() {
        // The dialog is kept so closeProgressDialog can dismiss it later.
        mProgressDialog = TalentBaseFragment.progressDialog(getBaseActivity(), getActivity().getString(R.string.dialog_title_tip), getString(R.string.dialog_login));
    }

    @Override
    protected void closeProgressDialog() {
        // Does nothing when no dialog is showing. The reference is cleared, so repeated calls are
        // harmless.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
        mProgressDialog = null;
    }

    public String getCurrentVersionName() {
        PackageManager packageManager = getContext().getPackageManager();
        String packageName = getContext().getPackageName();
        String versionName = "";
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(packageName, 0);
            versionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
        }
        return versionName;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The layout is inflated once and reused when the fragment's view is created again.
        if (view == null) {
            view = inflater.inflate(R.layout.activity_login, container, false);
        }
        setupViewComponent(view);
        return view;
    }
}
