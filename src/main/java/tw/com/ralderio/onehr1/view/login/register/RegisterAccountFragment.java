/*
 * Collects a new user's registration details on the final step of a sign-up flow, checks them
 * locally and sends them to the register API. On creation, a RegisterPost saved under
 * REGISTER_DATA in DataManager is loaded into registerPost, which then carries data across the
 * whole fragment. The telephone and mobile pickers write their choices into registerPost, and
 * initData copies those choices back into the two labels. Tapping the bottom-bar button runs
 * generateErrorString first; only an empty result lets generateRegisterPost fill registerPost from
 * the inputs and start the request. The reply comes back through onResult, which shows the server
 * message and may return to the login screen.
 */
package tw.com.ralderio.onehr1.view.login.register;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.NumberKeyListener;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorderel.CustomLib.framework.DataManager;
import com.lorderel.CustomLib.framework.TitleBarPos;
import com.lorderel.CustomLib.view.MultiPicker.TabOutPutData;
import com.lorderel.api.ApiManager;
import com.lorderel.api.data.ApiAction;
import com.lorderel.api.data.TalentPost.BaseOutput;
import com.lorderel.api.data.TalentPost.RegisterPost;
import com.lorderel.function.connect.ResultHttpData;

import java.util.ArrayList;
import java.util.HashMap;

import tw.com.ralderio.onehr1.R;
import tw.com.ralderio.onehr1.basepage.AppBaseFragment;
import tw.com.ralderio.onehr1.data.ApiResultCode;
import tw.com.ralderio.onehr1.data.DataManagerKey;

/**
 * The picker fields and registerPost are read again on every submit, so a value chosen in a picker
 * stays until the picker is used again.
 */
public class RegisterAccountFragment extends AppBaseFragment {

    /**
     * These two flags track whether each password field is shown as plain text; they start false,
     * which matches the masked look the fields start with.
     */
    private boolean isPasswordVisibility = false;
    private boolean isPasswordDoubleVisibility = false;

    private View view;
    private ImageView btnPasswordshow;
    private ImageView btnPasswordDoubleshow;
    private EditText etAccount;
    private EditText etPassword;
    private EditText etPasswordDouble;
    private EditText etName;
    private TextView tvTel;
    private TextView tvMobilePhone;
    private EditText etEmail;
    /**
     * Never created here; it is only assigned from DataManager in onCreate, and the pickers and
     * generateRegisterPost write into this same instance.
     */
    private RegisterPost registerPost;
    private RegisterPickerManager registerPickerManager = new RegisterPickerManager();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The DataManager is looked up twice, once for the null check and once for the cast, so
        // registerPost is left untouched when nothing is stored under REGISTER_DATA.
        if (DataManager.getInstance(getContext()).getData(DataManagerKey.REGISTER_DATA) != null) {
            registerPost = (RegisterPost) DataManager.getInstance(getContext()).getData(DataManagerKey.REGISTER_DATA);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The inflated view is kept in a field and reused, so setup runs only on the first call;
        // when the view is created again after a back-stack return, the typed text and picker
        // labels are kept.
        if (this.view == null) {
            this.view = inflater.inflate(R.layout.fragment_register_account, container, false);
            initStepView();
            initView();
        }
        return this.view;
    }

    @Override
    public void onResult(ResultHttpData resultHttpData) {
        super.onResult(resultHttpData);
        dismissProgressView();
        // Only replies tagged as the register action are handled; other tags reach the base class
        // and nothing more.
        if (resultHttpData.getTag() == ApiAction.API_TALENT_ACTION_REGISTER) {
            if (resultHttpData.getRtnCode() == ApiResultCode.IsSuccess) {
                // On success the reply is acted on only when its payload is a BaseOutput; other
                // payloads just close the progress dialog.
                if (BaseOutput.class.isInstance(resultHttpData.getRtnData())) {
                    BaseOutput mapOutput = (BaseOutput) resultHttpData.getRtnData();
                    closeProgressDialog();

                    successGetRegisterInfo(mapOutput);
                }
            } else if (resultHttpData.getRtnCode() == ApiResultCode.IsFailed) {
                // The tip stays an empty string when the payload is missing or is not a
                // BaseOutput, so the dialog can open with no message.
                String tip = "";
                if (resultHttpData.getRtnData() != null && BaseOutput.class.isInstance(resultHttpData.getRtnData())) {
                    tip = ((BaseOutput) resultHttpData.getRtnData()).getMsg();
                }
                closeProgressDialog();
                showTipDialog(tip);
            } else {
                // Any code that is neither success nor failure goes to the three-argument dialog,
                // which also gets the return code and action.
                String tip = "";
                if (resultHttpData.getRtnData() != null && BaseOutput.class.isInstance(resultHttpData.getRtnData())) {
                    tip = ((BaseOutput) resultHttpData.getRtnData()).getMsg();
                }
                closeProgressDialog();
                showTipDialog(tip, resultHttpData.getRtnCode(), resultHttpData.getAction());
            }
        }

    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume, so the title and the bottom-right send button are set up again
        // each time this fragment comes back to the front.
        setActionBarBackIcon(false);
        getBaseActivity().setTitleText(getActivity().getString(R.string.action_bar_register));
        // The bottom-right icon is the only control that starts submission; its click goes through
        // onNextClick to onRegisterClick.
        getBaseActivity().setIcon(TitleBarPos.POS.POS_BOTTOM_RIGHT.ordinal(), null, getActivity().getString(R.string.success_to_send), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onNextClick();
            }
        });
        getBaseActivity().setIconTextColor(TitleBarPos.POS.POS_BOTTOM_RIGHT.ordinal(), getResources().getColor(R.color.white));
        getBaseActivity().setBottomBarColor(getResources().getColor(R.color.primary));
        getBaseActivity().showBottomBar(true);
    }

    private void initView() {
        btnPasswordshow = (ImageView) view.findViewById(R.id.btn_passwordshow);
        btnPasswordDoubleshow = (ImageView) view.findViewById(R.id.btn_passworddoubleshow);
        btnPasswordshow.setOnClickListener(passwordVisibilityListener);
        btnPasswordDoubleshow.setOnClickListener(passwordVisibilityListener);
        // Both eye buttons start hidden; the text watchers below show each one only while its
        // field holds at least one character.
        btnPasswordshow.setVisibility(View.GONE);
        btnPasswordDoubleshow.setVisibility(View.GONE);
        etAccount = (EditText) view.findViewById(R.id.et_account);
        etPassword = (EditText) view.findViewById(R.id.et_password);
        etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Checked on every edit, so clearing the field, for example by deleting the last
                // character, hides the eye button again.
                if (s.length() > 0)
                    btnPasswordshow.setVisibility(View.VISIBLE);
                else
                    btnPasswordshow.setVisibility(View.GONE);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        etPasswordDouble = (EditText) view.findViewById(R.id.et_passworddouble);
        etPasswordDouble.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0)
                    btnPasswordDoubleshow.setVisibility(View.VISIBLE);
                else
                    btnPasswordDoubleshow.setVisibility(View.GONE);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        etName = (EditText) view.findViewById(R.id.et_name);
        tvTel = (TextView) view.findViewById(R.id.tv_tel_phone);
        tvTel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each picker opens with an empty starting list; the chosen values come back later
                // through onDataCallBackListener, not as a return value.
                ArrayList<String> initString = new ArrayList<>();
                initString.clear();
                registerPickerManager.setPickerShow(getBaseActivity(), getContext(), RegisterPickerManager.TELEPHONE, initString, onDataCallBackListener);
            }
        });
        tvMobilePhone = (TextView) view.findViewById(R.id.tv_mobilephone);
        tvMobilePhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<String> initString = new ArrayList<>();
                initString.clear();
                registerPickerManager.setPickerShow(getBaseActivity(), getContext(), RegisterPickerManager.MOBILEPHONE, initString, onDataCallBackListener);
            }
        });
        etEmail = (EditText) view.findViewById(R.id.et_email);
    }

    /**
     * One listener serves both eye buttons and uses the clicked view's id to pick which field and
     * which flag to toggle.
     */
    private View.OnClickListener passwordVisibilityListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btn_passworddoubleshow:
                    if (!isPasswordDoubleVisibility) {
                        isPasswordDoubleVisibility = true;
                        // TYPE_CLASS_TEXT | TYPE_TEXT_VARIATION_PASSWORD is masked; the password
                        // variation alone, without the text class, is the shown state here.
                        etPasswordDouble.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD);
                        btnPasswordDoubleshow.setImageResource(R.drawable.ic_visibility);
                    } else {
                        isPasswordDoubleVisibility = false;
                        etPasswordDouble.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                        btnPasswordDoubleshow.setImageResource(R.drawable.ic_visibility_off);
                    }
                    // A new key listener is set on every toggle. Its input type follows the flag,
                    // so it reports the type just set and setting it does not undo the toggle.
                    etPasswordDouble.setKeyListener(new NumberKeyListener() {
                        @Override
                        @NonNull
                        protected char[] getAcceptedChars() {
                            // Typing is limited to the characters in the login_digits_password
                            // string, read each time the accepted set is asked for.
                            return getActivity().getString(R.string.login_digits_password).toCharArray();
                        }

                        @Override
                        public int getInputType() {
                            return isPasswordDoubleVisibility ? InputType.TYPE_TEXT_VARIATION_PASSWORD : InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD;
                        }
                    });

                    // Puts the cursor back at the end of the text after the input type and key
                    // listener are swapped.
                    etPasswordDouble.setSelection(etPasswordDouble.length());

                    break;
                case R.id.btn_passwordshow:
                    if (!isPasswordVisibility) {
                        isPasswordVisibility = true;
                        etPassword.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD);
                        btnPasswordshow.setImageResource(R.drawable.ic_visibility);
                    } else {
                        isPasswordVisibility = false;
                        etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                        btnPasswordshow.setImageResource(R.drawable.ic_visibility_off);
                    }
                    etPassword.setKeyListener(new NumberKeyListener() {
                        @Override
                        @NonNull
                        protected char[] getAcceptedChars() {
                            return getActivity().getString(R.string.login_digits_password).toCharArray();
                        }

                        @Override
                        public int getInputType() {
                            return isPasswordVisibility ? InputType.TYPE_TEXT_VARIATION_PASSWORD : InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD;
                        }
                    });

                    etPassword.setSelection(etPassword.length());
                    break;
            }
        }
    };


    /**
     * Colours the step indicator. The first two markers get the filled primary circle and the end
     * text colour, the third gets the smaller primary circle and primary text, and both dividers
     * turn primary.
     */
    private void initStepView() {
        View stepView = view.findViewById(R.id.item_member_step);
        ImageView ivWriteDataStep = (ImageView) stepView.findViewById(R.id.iv_member_service_step);
        ivWriteDataStep.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.member_circle_primary));
        TextView tvWriteDataStep = (TextView) stepView.findViewById(R.id.tv_member_step_service);
        tvWriteDataStep.setTextColor(getActivity().getResources().getColor(R.color.member_step_text_end));

        View divider1 = stepView.findViewById(R.id.member_step_divider_1);
        divider1.setBackgroundColor(getActivity().getResources().getColor(R.color.primary));

        ImageView ivEditDataStep = (ImageView) stepView.findViewById(R.id.iv_member_companybasedata_step);
        ivEditDataStep.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.member_circle_primary));
        TextView tvEditDataStep = (TextView) stepView.findViewById(R.id.tv_member_step_companydata);
        tvEditDataStep.setTextColor(getActivity().getResources().getColor(R.color.member_step_text_end));

        ImageView ivReviewDataStep = (ImageView) stepView.findViewById(R.id.iv_member_register_step);
        ivReviewDataStep.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.member_circle_smallprimary));
        TextView tvReviewDataStep = (TextView) stepView.findViewById(R.id.tv_member_step_register);
        tvReviewDataStep.setTextColor(getActivity().getResources().getColor(R.color.primary));

        View divider2 = stepView.findViewById(R.id.member_step_divider_2);
        divider2.setBackgroundColor(getActivity().getResources().getColor(R.color.primary));

    }

    /**
     * 下一頁
     */
    private void onNextClick() {
        onRegisterClick();
    }

    private void onRegisterClick() {
        // An empty string means every check passed; any other value is the first failed check's
        // message, shown alone in a dialog.
        String errors = generateErrorString();
        if (TextUtils.isEmpty(errors)) {
            RegisterPost registerPost = generateRegisterPost();
            showProgressView(true);
            // This fragment is passed as the callback, so the reply comes back through onResult,
            // which dismisses the progress view.
            ApiManager.getInstance().getRegisterData(ApiAction.API_TALENT_ACTION_REGISTER, registerPost, this);
        } else {
            showTipDialog(errors);
        }
    }


    /**
     * Checks run in a fixed order and stop at the first failure: account, password, confirmation,
     * name, telephone, then email. A later field is only checked once all earlier ones pass.
     */
    private String generateErrorString() {

        String errMsg = "";


        String userId = getUserId();
        if (TextUtils.isEmpty(userId)) {
            errMsg = getActivity().getString(R.string.please_enter_account);
        } else if (userId.length() < 3) {
            errMsg = getActivity().getString(R.string.register_user_id_enter_limit);
        } else {
            String password = getSettingPassword();
            if (TextUtils.isEmpty(password)) {
                errMsg = getActivity().getString(R.string.please_enter_user_password);
            } else if (password.length() < 6) {
                errMsg = getActivity().getString(R.string.please_enter_user_password_limit);
            } else {
                String confirmPassword = getConfirmPassword();
                // Both passwords are trimmed before this comparison, so trailing spaces typed in
                // only one field do not cause a mismatch.
                if (!confirmPassword.equals(password)) {
                    errMsg = getActivity().getString(R.string.your_confirm_password_must_matches_password);
                } else {
                    String userName = getUserName();
                    if (TextUtils.isEmpty(userName)) {
                        errMsg = getActivity().getString(R.string.register_user_name_enter_tip);
                    }else{
                        String phoneAreaCode = getUserAreaPhoneNumber();
                        String phone = getUserPhoneNumber();
                        // An error is raised only when both the area code and the number are
                        // empty; an area code of "02" with an empty number passes. The mobile
                        // field is not checked at all.
                        if (TextUtils.isEmpty(phoneAreaCode) && TextUtils.isEmpty(phone))
                            errMsg = getActivity().getString(R.string.please_enter_contact_tel);
                        else {
                            String email = getUserEmailAddress();
                            if (TextUtils.isEmpty(email))
                                errMsg = getActivity().getString(R.string.register_enter_user_email);

                        }
                    }
                }
            }
        }
        // Only one message is ever returned, so the user sees one problem per submit.
        return errMsg;
    }

    private String getUserId() {
        return etAccount.getText().toString().trim();
    }

    private String getConfirmPassword() {
        return etPasswordDouble.getText().toString().trim();
    }

    private String getSettingPassword() {
        return etPassword.getText().toString().trim();
    }

    private String getUserName() {
        return etName.getText().toString().trim();
    }

    /**
     * The telephone parts come from registerPost, which the telephone picker fills, not from any
     * text field.
     */
    private String getUserAreaPhoneNumber() {
        return registerPost.getuTel0();
    }

    private String getUserPhoneNumber() {
        return registerPost.getuTel1();
    }

    private String getUserPhoneExt() {
        return registerPost.getuTel2();
    }

    private String getUserEmailAddress() {
        return etEmail.getText().toString().trim();
    }

    /**
     * Not trimmed, unlike the text inputs; the label's text is whatever initData last set from
     * registerPost.
     */
    private String getUserMobilePhone() {
        return tvMobilePhone.getText().toString();
    }

    /**
     * Fills and returns the fragment's own registerPost, so the data sent is also kept in that
     * field.
     */
    private RegisterPost generateRegisterPost() {
        registerPost.setuUid(getUserId());
        registerPost.setuPwd(getSettingPassword());
        registerPost.setuName(getUserName());
        // The three telephone parts are read from registerPost and written back unchanged; only
        // the fields read from the screen get new values here.
        registerPost.setuTel0(getUserAreaPhoneNumber());
        registerPost.setuTel1(getUserPhoneNumber());
        registerPost.setuTel2(getUserPhoneExt());
        registerPost.setMobile(getUserMobilePhone());
        registerPost.setuEmail(getUserEmailAddress());
        return registerPost;
    }

    /**
     * A null output returns with no dialog, so the user gets no feedback in that case.
     */
    private void successGetRegisterInfo(BaseOutput output) {
        if (output == null) {
            return;
        }
        // The back stack is cleared to the login screen only when the user closes the dialog and
        // isSuccess is 1; any other value keeps this page open so the data can be edited.
        showTipDialog(output.getMsg(), (dialog, which) -> {
            if (output.getIsSuccess() == 1) {
                getBaseActivity().clearBackstack(R.id.loginFragment);
            }
        });
    }


    private void initData() {
        if(registerPost != null){
            // The telephone label is filled only when all three parts are non-null and the area
            // code and number are non-empty; the extension may be empty but not null.
            if(registerPost.getuTel0() != null && registerPost.getuTel1() != null && registerPost.getuTel2() != null
                    && !registerPost.getuTel0().isEmpty() && !registerPost.getuTel1().isEmpty()) {
                // For example, area "02", number "12345678" and extension "99" give "(02)
                // 12345678#99"; an empty extension leaves "(02) 12345678".
                String phone = "("+ registerPost.getuTel0() + ")" +" " + registerPost.getuTel1();
                if (!registerPost.getuTel2().isEmpty())
                    phone += "#" + registerPost.getuTel2();
                tvTel.setText(phone);
            }
            if(registerPost.getMobile() != null)
                tvMobilePhone.setText(registerPost.getMobile());
        }
    }

    /**
     * Gets each list of picker columns and writes the selected value in each column into
     * registerPost, choosing the fields by picker type and column position.
     */
    private RegisterPickerManager.OnDataCallBackListener onDataCallBackListener = new RegisterPickerManager.OnDataCallBackListener() {
        @Override
        public void checkSuccess(int type, ArrayList<HashMap<String, TabOutPutData>> mutiHashMapArr) {
            if (mutiHashMapArr != null && mutiHashMapArr.size() > 0) {
                // 1005: telephone picker (area code, number, extension)
                if (type == RegisterPickerManager.TELEPHONE) {
                    if (mutiHashMapArr.size() > 0) {
                        for (int indexNum = 0; indexNum < mutiHashMapArr.size(); indexNum++) {
                            HashMap<String, TabOutPutData> mutiHashMap = mutiHashMapArr.get(indexNum);
                            // If more than one entry in a column has selected set to 1, the last
                            // one the HashMap gives back is kept, and that order is not fixed.
                            for (String key : mutiHashMap.keySet()) {
                                if (mutiHashMap.get(key).getSelected() == 1) {
                                    // Columns 0, 1 and 2 become area code, number and extension;
                                    // any further columns are ignored.
                                    if (indexNum == 0)
                                        registerPost.setuTel0(mutiHashMap.get(key).getValue());
                                    else if (indexNum == 1)
                                        registerPost.setuTel1(mutiHashMap.get(key).getValue());
                                    else if (indexNum == 2)
                                        registerPost.setuTel2(mutiHashMap.get(key).getValue());
                                }
                            }
                        }
                    }
                // 1006: mobile phone picker
                } else if(type == RegisterPickerManager.MOBILEPHONE) {
                    for (int indexNum = 0; indexNum < mutiHashMapArr.size(); indexNum++) {
                        HashMap<String, TabOutPutData> mutiHashMap = mutiHashMapArr.get(indexNum);
                        for (String key : mutiHashMap.keySet()) {
                            if (mutiHashMap.get(key).getSelected() == 1) {
                                // Only the first column is used for the mobile picker; later
                                // columns are walked but nothing is written.
                                if (indexNum == 0)
                                    registerPost.setMobile(mutiHashMap.get(key).getValue());
                            }
                        }
                    }
                }
            }
            // Runs even when the result list is null or empty, so the labels are redrawn from
            // registerPost's current values either way.
            initData();
        }
    };

}
