/*
 * Lets a user ask for a password reset by entering an account plus either an email address or a
 * mobile number, gated by a four-digit code that the screen generates and displays itself.
 * onCreateView binds the views, wires the email/phone toggle and installs a bottom-bar submit icon
 * that starts a progress view and calls submit. submit validates the fields, then the code, logs
 * an analytics event, serializes the data to JSON and hands it to runHttpRequest, which posts it
 * through ApiManager with onResult as the callback. onResult dismisses the progress view and shows
 * the server's message in a dialog whose button returns to the previous screen. The isCheckedEmail
 * flag decides both the setType sent and which field is validated.
 */
package tw.com.ralderio.onehr1.view.login;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.lorderel.CustomLib.framework.TitleBarPos;
import com.lorderel.api.ApiManager;
import com.lorderel.api.data.ApiAction;
import com.lorderel.api.data.TalentData.ResetAccPost;
import com.lorderel.api.data.TalentPost.BaseOutput;
import com.lorderel.function.connect.ResultHttpData;
import com.google.gson.Gson;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.Locale;

import tw.com.ralderio.onehr1.R;
import tw.com.ralderio.onehr1.basepage.AppBaseFragment;
import tw.com.ralderio.onehr1.data.ApiResultCode;
import tw.com.ralderio.onehr1.utils.ServiceUtils;
import tw.com.ralderio.onehr1.utils.SharedPreferencesManager;

public class LoginFindPasswordFragment extends AppBaseFragment {

    //宣告
    private boolean isCheckedEmail = true;
    /**
     * Kept as the opposite of isCheckedEmail by the two layout click listeners; email starts
     * selected, so this starts false.
     */
    private boolean isCheckedPhone = false;

    private RelativeLayout subTitleLayout1;
    private RelativeLayout subTitleLayout2;
    private TextView subTitleTextView1;
    private TextView subTitleTextView2;

    private RelativeLayout checkedEmailLayout;
    private RelativeLayout checkedPhoneLayout;
    private CheckBox emailCheckBox;
    private CheckBox phoneCheckBox;

    private TextView codesTextView;
    private ImageButton codesReloadButton;
    private TextView emailOrPhoneTextView;
    private EditText accountEditText;
    private EditText emailEditText;
    private EditText phoneEditText;
    private EditText codesEditText;
    private Button submitButton;

    /**
     * Written by submit immediately before it calls runHttpRequest, which reads it, so each
     * request carries the body from the latest submission that passed validation.
     */
    private String resetAccPostEncryptString;

    private ProgressDialog progressDialog;

    //驗證輸入的驗證碼
    private boolean checkInputCodes () {
        // The expected code is read back from the displayed text rather than stored separately, so
        // whatever setCodesTextContent last wrote is what must be typed.
        String codesText = codesTextView.getText().toString();
        String codesEditText = this.codesEditText.getText().toString().trim();
        // The empty case is tested first so it gets its own "please input" message instead of the
        // "wrong code" one.
        if ( codesEditText.length() < 1 ) {
            String tip = getActivity().getString(R.string.dialog_message_please_input_codes);
            showTipDialog(tip);

            this.codesEditText.requestFocus();
            return false;
        }

        // Exact string comparison: with "0042" displayed, typing "42" fails, so the padding zeros
        // must be entered too.
        if (!codesEditText.equals(codesText)) {
            String tip = getActivity().getString(R.string.dialog_message_codes_wrong);
            showTipDialog(tip);

            this.codesEditText.requestFocus();
            return false;
        }

        return true;
    }

    //驗證輸入的身份資料
    private boolean checkInputData (String account, String email, String phone, int setType) {
        // Fields are checked in screen order, and the first failure shows a tip and moves focus to
        // that field, so only one problem is reported per tap.
        if ( account.length() < 1 ) {
            String tip = getActivity().getString(R.string.dialog_message_please_input_account);
            showTipDialog(tip);

            this.accountEditText.requestFocus();
            return false;
        }
        // setType 0 means email; for it the email only has to be non-empty, and the phone field is
        // ignored.
        if ( setType == 0) {
            if ( email.length() < 1 ) {
                String tip = getActivity().getString(R.string.dialog_message_please_input_email);
                showTipDialog(tip);

                emailEditText.requestFocus();
                return false;
            }
        } else {
            if ( phone.length() < 1){
                String tip = getActivity().getString(R.string.dialog_message_please_input_mobile);
                showTipDialog(tip);

                this.phoneEditText.requestFocus();
                return false;
            }

            // Length counts characters after trimming, so "091234567" (9 characters) is rejected
            // while any 10-character entry passes.
            if ( phone.length() < 10 ){
                String tip = getActivity().getString(R.string.dialog_message_mobile_number_wrong);
                showTipDialog(tip);

                this.phoneEditText.requestFocus();
                return false;
            }
        }

        return true;
    }

    //將重設密碼的會員資料轉為JSON
    private String parseResetAccPost (String uID, String uEmail, String uMobile, int setType) {
        // Both email and mobile are copied in whatever the choice; setType tells the server which
        // one to use.
        ResetAccPost resetAccPost = new ResetAccPost();
        resetAccPost.setuID(uID);
        resetAccPost.setuEmail(uEmail);
        resetAccPost.setuMobile(uMobile);
        resetAccPost.setSetType(setType);

        Gson gson = new Gson();
        String json = gson.toJson(resetAccPost);

        return json;
    }

    //執行http請求
    private void runHttpRequest () {
        // When offline no request is made and onResult will not run, so the progress view started
        // by the submit icon is dismissed here.
        if(ServiceUtils.isConnect(getContext())) {
            ApiManager.getInstance().getResetAccOutput(ApiAction.API_TALENT_ACTION_RESET_ACC, resetAccPostEncryptString, SharedPreferencesManager.getGuid(getContext()), this::onResult);
        } else {
            dismissProgressView();
            String tip = getActivity().getString(R.string.dialog_message_network_connection_is_failed);
            showTipDialog(tip);
        }
    }

    //設定驗證碼文字內容
    private void setCodesTextContent () {
        // Math.random() is in [0, 1), so the cast truncates to 0..9998; %04d pads it, e.g. 42
        // becomes "0042", giving a four-character code.
        int codesValue = (int)(Math.random() * 9999.0d);
        codesTextView.setText(String.format(Locale.getDefault(), "%04d", codesValue));
    }

    //提交
    private void submit () {
        //檢查輸入資料
        //帳號、E-mail、電話號碼、驗證碼
        String uID = accountEditText.getText().toString().trim();
        String uEmail = emailEditText.getText().toString().trim();
        String uMobile = phoneEditText.getText().toString().trim();
        // 0 for email, 1 for phone; checkInputData and parseResetAccPost both rely on this
        // mapping.
        int setType = isCheckedEmail ? 0 : 1;

        // The submit icon shows the progress view before calling submit, so every early return
        // here must dismiss it.
        if(!checkInputData(uID, uEmail, uMobile, setType)) {
            dismissProgressView();
            return;
        } else {
            if (!checkInputCodes()) {
                dismissProgressView();
                return;
            }
        }

        // The click event is logged only after all input checks pass.
        if(isCheckedEmail) {
            sendEvent(getActivity().getString(R.string.event_forget_psw_email), "click");
        } else {
            sendEvent(getActivity().getString(R.string.event_forget_psw_phone), "click");
        }

        //轉為JSON
        resetAccPostEncryptString = parseResetAccPost(uID, uEmail, uMobile, setType);

        //呼叫http請求
        runHttpRequest ();
    }


    /************************************************/

    @Override
    public void onResult(ResultHttpData result) {
        super.onResult(result);
        // Dismissed before any branch so the spinner closes on every response.
        dismissProgressView();
        //若為成功，此打開dialog告訴使用者檢查郵箱/簡訊，再跳出此畫面。
        //如果為失敗，直接打開dialog顯示錯誤資訊。
        if (result.getRtnCode() == ApiResultCode.IsSuccess) {
            // A successful code whose data is not a BaseOutput shows no dialog, leaving the user
            // on this screen.
            if (BaseOutput.class.isInstance(result.getRtnData())) {
                BaseOutput baseOutput = (BaseOutput) result.getRtnData();

                String tip = baseOutput.getMsg();
                try {
                    // The success message arrives URL-encoded; if decoding throws, tip keeps the
                    // raw text.
                    tip = URLDecoder.decode(tip, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }

                if(isCheckedEmail) {
                    sendEvent(getActivity().getString(R.string.event_forget_psw_email_success), "click");
                } else {
                    sendEvent(getActivity().getString(R.string.event_forget_psw_phone_success), "click");
                }

                getBaseActivity().showDialog(getActivity().getString(R.string.dialog_title_tip), tip, getActivity().getString(R.string.dialog_button_return_login_page), (dialogInterface, i) -> {
                    gotoBack();
                });
            }
        } else {
            // The failure message is shown undecoded, or empty when the data is not a BaseOutput;
            // its dialog button also calls gotoBack, so the user leaves the screen on failure too.
            String tip = "";
            if (BaseOutput.class.isInstance(result.getRtnData())) {
                BaseOutput baseOutput = (BaseOutput) result.getRtnData();
                tip = baseOutput.getMsg();
            }

            getBaseActivity().showDialog(getActivity().getString(R.string.dialog_title_tip), tip, getActivity().getString(R.string.dialog_button_return_login_page), (dialogInterface, i) -> {
                gotoBack();
            });
        }
    }

    /************************************************/

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View mainView = inflater.inflate(R.layout.activity_login_find_password, container, false);
        // Init View.
        //設置工具列
        getBaseActivity().setTitleText(getActivity().getString(R.string.action_bar_login_find_password));

        getBaseActivity().setBottomBarColor(getResources().getColor(R.color.primary));
        getBaseActivity().setIconTextColor(TitleBarPos.POS.POS_BOTTOM_RIGHT.ordinal(), getResources().getColor(R.color.white));
        // The bottom-right icon is the only submit trigger; showProgressView runs before submit,
        // and submit, runHttpRequest or onResult dismisses it.
        getBaseActivity().setIcon(TitleBarPos.POS.POS_BOTTOM_RIGHT.ordinal(), null, getActivity().getString(R.string.login_find_pw_button_summit), v -> {
            showProgressView(true);
            submit();
        });

        subTitleLayout1 = (RelativeLayout)mainView.findViewById(R.id.activity_login_find_pw_subtitle1_layout);
        subTitleTextView1 = (TextView)subTitleLayout1.findViewById(R.id.title);

        subTitleLayout2 = (RelativeLayout)mainView.findViewById(R.id.activity_login_find_pw_subtitle2_layout);
        subTitleTextView2 = (TextView)subTitleLayout2.findViewById(R.id.title);

        subTitleTextView1.setText(R.string.login_find_pw_subtitle_text1);
        subTitleTextView2.setText(R.string.login_find_pw_subtitle_text2);

        checkedEmailLayout = (RelativeLayout) mainView.findViewById(R.id.activity_login_find_pw_email_layout);
        checkedPhoneLayout = (RelativeLayout) mainView.findViewById(R.id.activity_login_find_pw_phone_layout);
        emailCheckBox = (CheckBox)mainView.findViewById(R.id.activity_login_find_pw_email_checkBox);
        phoneCheckBox = (CheckBox)mainView.findViewById(R.id.activity_login_find_pw_phone_checkBox);

        // The listener uses emailOrPhoneTextView, emailEditText and phoneEditText, which are
        // assigned further down this method; a click can only arrive after the method has
        // returned, so they are set by then.
        checkedEmailLayout.setOnClickListener(v -> {
            // Tapping the option that is already selected does nothing, so one of the two choices
            // is always active.
            if (!isCheckedEmail) {
                isCheckedEmail = true;
                emailCheckBox.setChecked(true);

                isCheckedPhone = false;
                phoneCheckBox.setChecked(false);

                emailOrPhoneTextView.setText(R.string.login_find_pw_text_email);

                // INVISIBLE rather than GONE keeps the layout from shifting; the hidden field
                // keeps its text, but submit validates only the selected one.
                emailEditText.setVisibility(View.VISIBLE);
                phoneEditText.setVisibility(View.INVISIBLE);

            }
        });

        checkedPhoneLayout.setOnClickListener(v -> {
            if (!isCheckedPhone) {
                isCheckedPhone = true;
                phoneCheckBox.setChecked(true);

                isCheckedEmail = false;
                emailCheckBox.setChecked(false);

                emailOrPhoneTextView.setText(R.string.login_find_pw_text_phone);

                emailEditText.setVisibility(View.INVISIBLE);
                phoneEditText.setVisibility(View.VISIBLE);

            }
        });

        // With the checkboxes not clickable, taps reach the surrounding layouts, and their
        // listeners are the only place the checked state changes.
        emailCheckBox.setClickable(false);
        phoneCheckBox.setClickable(false);

        emailOrPhoneTextView = (TextView) mainView.findViewById(R.id.activity_login_find_pw_email_phone_textView);
        codesTextView = (TextView) mainView.findViewById(R.id.activity_feedback_mail_codes_textView);

        accountEditText = (EditText)mainView.findViewById(R.id.activity_login_find_pw_account_editText);

        emailEditText = (EditText) mainView.findViewById(R.id.activity_login_find_pw_email_editText);
        phoneEditText = (EditText) mainView.findViewById(R.id.activity_login_find_pw_phone_editText);

        codesEditText = (EditText) mainView.findViewById(R.id.activity_feedback_mai_codes_editText);
        codesReloadButton = (ImageButton) mainView.findViewById(R.id.activity_feedback_mai_reload_codes_button);

        // A new code replaces the displayed one without clearing codesEditText, so text already
        // typed is then compared against the new code.
        codesReloadButton.setOnClickListener(v -> setCodesTextContent());

        // Sets the first code so the screen never opens with an empty code label.
        setCodesTextContent();

        return mainView;
    }

    @Override
    public void onResume() {
        // The event name is set before super.onResume(), so whatever the base fragment's onResume
        // does with mFireBaseEvent sees this screen's value.
        this.mFireBaseEvent = getActivity().getString(R.string.event_forget_password);
        super.onResume();
        setActionBarBackIcon(false);
        // The bottom bar holds the submit icon, so it must be shown for the screen to be usable.
        getBaseActivity().showBottomBar(true);
    }
}
