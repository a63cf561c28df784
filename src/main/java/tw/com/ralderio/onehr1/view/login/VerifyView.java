/*
 * A custom LinearLayout that runs account verification across three panels: picking mail or phone,
 * typing a six-character code, and a result panel. setData must run first, because the buttons,
 * listeners and timers read the activity, context and request object it stores. A send button
 * marks one channel on the shared request and calls the send API. A successful reply is kept, the
 * entry panel appears, the six boxes are cleared, and a ten-minute validity timer and a 120-second
 * resend timer start. Confirm joins the boxes and compares them with the kept code, and a match
 * posts a save request whose reply picks the success or failure panel.
 */
package tw.com.ralderio.onehr1.view.login;

import android.content.Context;
import android.os.CountDownTimer;
import android.os.IBinder;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.lorderel.CustomLib.framework.BaseActivity;
import com.lorderel.CustomLib.framework.DataManager;
import com.lorderel.api.ApiManager;
import com.lorderel.api.data.ApiAction;
import com.lorderel.api.data.TalentData.AccountVerifyOutput;
import com.lorderel.api.data.TalentPost.AccountVerifyPost;
import com.lorderel.api.data.TalentPost.BaseOutput;
import com.lorderel.api.data.TalentPost.SaveVerifyPost;
import com.lorderel.function.connect.ConnectListener;
import com.lorderel.function.connect.ResultHttpData;

import tw.com.ralderio.onehr1.R;
import tw.com.ralderio.onehr1.data.DataManagerKey;
import tw.com.ralderio.onehr1.utils.ServiceUtils;

/**
 * Holds the three panels inflated from one layout and switches between them with viewVisibility;
 * the constructor leaves only the account panel showing.
 */
public class VerifyView extends LinearLayout {

    private BaseActivity mActivity;
    private Context mContext;
    private RelativeLayout account_view,import_view,ending_view;
    private RelativeLayout mail_verify_unit,phone_verify_unit;
    private LinearLayout btn_list,nomailphoneview;
    private TextView btncancel,btnconfirm;
    private TextView tv_btn_mail,tv_btn_phone;
    private ImageView iv_verifymethod;
    //輸入驗證碼畫面
    private TextView tv_verifymp_title,tv_import_tip_code;
    private TextView pre_code;
    private EditText import_et1,import_et2,import_et3,import_et4,import_et5,import_et6;
    /**
     * Set true once a send reply reports success and set back to false when the ten-minute timer
     * finishes; while false, confirm goes straight to the failure panel.
     */
    private boolean tenminshaseffective = false;
    private TextView tenminstip,tvsendagain;
    //帳號驗證字串
    private TextView tvVerifyHint;
    //驗證結束
    private ImageView iv_verify_callback;
    private TextView tv_verify_callback;
    private TextView btnikonw;
    //帳號驗證API
    private AccountVerifyPost accountVerifyPost;
    /**
     * Latest send reply of this type, stored even when it reports failure; confirm does nothing
     * while it is null and compares the typed code with its verify number.
     */
    private AccountVerifyOutput accountVerifyOutput;
    //頁面Visibility
    private void viewVisibility(boolean accountview,boolean importview, boolean endingview){
        // Passes issuccess false, so any ending panel shown through this overload is the failure
        // state.
        viewVisibility(accountview,importview,endingview,false);
    }
    //頁面Visibility
    private void viewVisibility(boolean accountview,boolean importview, boolean endingview,boolean issuccess){

        // Each flag sets its own panel independently, so callers pass exactly one true flag to
        // show a single panel.
        account_view.setVisibility(accountview ? View.VISIBLE:View.GONE);
        import_view.setVisibility(importview ? View.VISIBLE:View.GONE);
        // Mail wins when both flags are 1; when neither is 1 the icon and texts keep their
        // previous values. The send listener sets exactly one flag to 1, so after a send the
        // chosen channel decides.
        if (importview && accountVerifyPost != null){
            if (accountVerifyPost.getVerifyMail() == 1){
                iv_verifymethod.setImageResource(R.drawable.verify_mail);
                tv_verifymp_title.setText(mActivity.getString(R.string.verify_import_mail));
                tv_import_tip_code.setText(mActivity.getString(R.string.import_mail_verifycode));
            }else if(accountVerifyPost.getVerifyMobile() == 1){
                iv_verifymethod.setImageResource(R.drawable.verify_phone);
                tv_verifymp_title.setText(mActivity.getString(R.string.verify_import_phone));
                tv_import_tip_code.setText(mActivity.getString(R.string.import_phone_verifycode));
            }
        }
        ending_view.setVisibility(endingview ? View.VISIBLE:View.GONE);
        if (endingview){
            if (issuccess){
                iv_verify_callback.setImageResource(R.drawable.verify_success);
                tv_verify_callback.setText(mActivity.getString(R.string.verifysuccess));
                // The button's listener is replaced every time the ending panel shows, so it acts
                // on the latest result; on success it records VERIFY_SUCCESS as true, leaves the
                // screen and cancels both timers.
                btnikonw.setOnClickListener(v -> {
                    DataManager.getInstance(this.getContext()).setData(DataManagerKey.VERIFY_SUCCESS,true);
                    mActivity.goBackStack();
                    timertenmins.cancel();
                    timeronetwenty.cancel();
                });
            }else{
                iv_verify_callback.setImageResource(R.drawable.verify_nosuccess);
                tv_verify_callback.setText(mActivity.getString(R.string.verifyfailure));
                // On failure the button returns to the entry panel without clearing the boxes or
                // restarting timers, so the ten-minute window keeps running.
                btnikonw.setOnClickListener(v -> {
                    viewVisibility(false,true,false);
                });
            }
        }
        try {
            // The account panel reads its hint through getContext(), because the constructor calls
            // this before setData has set mActivity; the entry panel shows a different hint and
            // the ending panel hides it.
            if (accountview){
                tvVerifyHint.setVisibility(VISIBLE);
                tvVerifyHint.setText(getContext().getString(R.string.verify_qa));
            }else{
                if (importview){
                    tvVerifyHint.setVisibility(VISIBLE);
                    tvVerifyHint.setText(mActivity.getString(R.string.getverifytip));
                }else{
                    tvVerifyHint.setVisibility(GONE);
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Builds and wires the layout, then shows the account panel; setData must follow before any
     * button is used.
     */
    public VerifyView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setupView();
        viewVisibility(true,false,false);
    }

    private void setupView() {
        // Inflating with this view as the root attaches the layout's children here, so the
        // findViewById calls below search them.
        inflate(getContext(), R.layout.dialog_login_verify, this);

        account_view = findViewById(R.id.view_account_verify);
        import_view = findViewById(R.id.view_import_verify);
        ending_view = findViewById(R.id.view_ending_verify);

        btn_list = findViewById(R.id.verify_btnlist);
        mail_verify_unit = findViewById(R.id.verify_btn_mail);
        phone_verify_unit = findViewById(R.id.verify_btn_phone);
        tv_btn_mail = findViewById(R.id.btn_mail_sendcode);
        // Both send buttons share one listener, which tells them apart by view id.
        tv_btn_mail.setOnClickListener(btnsendcodeOnclickListener);
        tv_btn_phone = findViewById(R.id.btn_phone_sendcode);
        tv_btn_phone.setOnClickListener(btnsendcodeOnclickListener);
        nomailphoneview = findViewById(R.id.view_nomailphone_tip);

        iv_verifymethod = findViewById(R.id.image_verifymethod);
        tv_verifymp_title = findViewById(R.id.tv_verify_phonemail_title);
        tv_import_tip_code = findViewById(R.id.tv_import_tip_code);
        pre_code = findViewById(R.id.pre_verify_code);
        import_et1 = findViewById(R.id.et_code1);
        // All six boxes share one watcher, which re-checks every box on any change rather than
        // only the edited one.
        import_et1.addTextChangedListener(textWatcher);
        import_et2 = findViewById(R.id.et_code2);
        import_et2.addTextChangedListener(textWatcher);
        import_et3 = findViewById(R.id.et_code3);
        import_et3.addTextChangedListener(textWatcher);
        import_et4 = findViewById(R.id.et_code4);
        import_et4.addTextChangedListener(textWatcher);
        import_et5 = findViewById(R.id.et_code5);
        import_et5.addTextChangedListener(textWatcher);
        import_et6 = findViewById(R.id.et_code6);
        import_et6.addTextChangedListener(textWatcher);
        tenminstip = findViewById(R.id.tv_tip_tenminsok);
        tvsendagain = findViewById(R.id.tv_sendagain);

        btnconfirm = findViewById(R.id.btn_verify_btn_ok);
        btnconfirm.setOnClickListener(v -> {
            // Confirm is ignored until a send reply is stored. The checks run in order: expired
            // window, then any box not holding exactly one character, then a mismatch, and each
            // one shows the failure panel with the typed boxes left as they are.
            if (accountVerifyOutput != null){
                if (!tenminshaseffective){
                    viewVisibility(false,false,true);
                    return;
                }
                if (!(import_et1.getText().length() == 1 && import_et2.getText().length() == 1
                        && import_et3.getText().length() == 1 && import_et4.getText().length() == 1
                        && import_et5.getText().length() == 1 && import_et6.getText().length() == 1))
                {
                    viewVisibility(false,false,true);
                    return;
                }
                // Boxes holding 1, 2, 3, 4, 5 and 6 give "123456", which must equal getVerifyNo
                // exactly; the prefix shown before the boxes is not part of the joined value.
                String getverify = import_et1.getText().toString() + import_et2.getText().toString()
                        + import_et3.getText().toString() + import_et4.getText().toString()
                        + import_et5.getText().toString() + import_et6.getText().toString();
                if(getverify.equals(accountVerifyOutput.getVerifyNo())){
                    // The save request reuses the device ID and auto number from the request given
                    // to setData.
                    SaveVerifyPost saveVerifyPost = new SaveVerifyPost(accountVerifyPost.getDeviceID(), accountVerifyPost.getAutoNoVerify());
                    ApiManager.getInstance().saveAccountVerify(ApiAction.API_TALENT_ACTION_ACCOUNT_SAVEVERIFY, saveVerifyPost, data -> {
                        // A null reply does nothing. A reply that is not a BaseOutput shows a
                        // toast with the generic error text plus the return code, and the view
                        // stays on the entry panel.
                        if (data != null){
                            if (BaseOutput.class.isInstance(data.getRtnData())){
                                if (((BaseOutput)data.getRtnData()).getIsSuccess() == 1){
                                    viewVisibility(false,false,true,true);
                                }else{
                                    viewVisibility(false,false,true,false);
                                }
                            }else{
                                String errormsg = mActivity.getString(ServiceUtils.getErrorStringResId(mActivity));
                                errormsg = errormsg + mActivity.getString(R.string.show_error_tip,data.getRtnCode());
                                mActivity.showToast(getContext(),errormsg);
                            }
                        }
                    });
                }else{
                    viewVisibility(false,false,true);
                }
            }
        });
        btncancel = findViewById(R.id.verify_btn_cancel);
        // Cancel leaves the screen and stops both timers so their ticks no longer update this
        // view.
        btncancel.setOnClickListener(v -> {
            mActivity.goBackStack();
            timertenmins.cancel();
            timeronetwenty.cancel();
        });


        iv_verify_callback = findViewById(R.id.image_verify_callback);
        tv_verify_callback = findViewById(R.id.tv_verify_callback);
        btnikonw = findViewById(R.id.btn_iknow);
        tvVerifyHint = findViewById(R.id.tv_verify_hint);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        timertenmins.cancel();
        timeronetwenty.cancel();
    }

    /**
     * Example: mail 0 and mobile 0 hides the button list, shows the no-channel tip and returns
     * early. Mail 1 and mobile 0 shows the list with only the mail unit.
     */
    public void setData(BaseActivity activity, Context context, AccountVerifyPost post){
        mActivity = activity;
        mContext = context;
        accountVerifyPost = post;
        if (post.getVerifyMail() == 0 && post.getVerifyMobile() == 0){
            btn_list.setVisibility(GONE);
            nomailphoneview.setVisibility(VISIBLE);
            return;
        }
        btn_list.setVisibility(VISIBLE);
        nomailphoneview.setVisibility(GONE);
        if (post.getVerifyMail() == 1){
            mail_verify_unit.setVisibility(VISIBLE);
        }else{
            mail_verify_unit.setVisibility(GONE);
        }
        if(post.getVerifyMobile() == 1) {
            phone_verify_unit.setVisibility(VISIBLE);
        }else{
            phone_verify_unit.setVisibility(GONE);
        }
    }

    /**
     * Changes the shared request in place, so the resend link and the save request later reuse
     * whichever channel was last picked. An id matching neither case leaves the flags as they were
     * and still sends.
     */
    private OnClickListener btnsendcodeOnclickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()){
                case R.id.btn_mail_sendcode:
                    accountVerifyPost.setVerifyMail(1);
                    accountVerifyPost.setVerifyMobile(0);
                    break;
                case R.id.btn_phone_sendcode:
                    accountVerifyPost.setVerifyMobile(1);
                    accountVerifyPost.setVerifyMail(0);
                    break;
            }
            ApiManager.getInstance().sendAccountVerify(ApiAction.API_TALENT_ACTION_ACCOUNT_SENDVERIFY, accountVerifyPost, connectListener);
        }
    };

    /**
     * Handles only the send-code tag; a null result or any other tag is ignored.
     */
    private ConnectListener connectListener = new ConnectListener() {
        @Override
        public void onResult(ResultHttpData result) {
            if (result!= null) {
                switch (result.getTag()){
                    case ApiAction.API_TALENT_ACTION_ACCOUNT_SENDVERIFY:
                        if(AccountVerifyOutput.class.isInstance(result.getRtnData())){
                            accountVerifyOutput = (AccountVerifyOutput) result.getRtnData();
                            if (accountVerifyOutput.getIsSuccess() == 1){
                                // Both timers are cancelled before restarting, so a resend runs
                                // them from their full length again instead of continuing the old
                                // countdown.
                                timertenmins.cancel();
                                timeronetwenty.cancel();
                                viewVisibility(false,true,false);
                                // The returned prefix is shown followed by a hyphen ahead of the
                                // six boxes.
                                pre_code.setText(accountVerifyOutput.getPreCode() + "-");
                                // Each setText fires the shared watcher; once all six boxes are
                                // empty, none of its length checks passes.
                                import_et1.setText("");
                                import_et2.setText("");
                                import_et3.setText("");
                                import_et4.setText("");
                                import_et5.setText("");
                                import_et6.setText("");
                                timertenmins.start();
                                tenminshaseffective = true;
                                timeronetwenty.start();
                            }else{
                                // The reply's own message is used when it is non-empty, otherwise
                                // the generic error text; the return code is appended in
                                // parentheses. For example, an empty message with code 5 gives the
                                // generic text followed by "(5)".
                                String errortip = mActivity.getString(ServiceUtils.getErrorStringResId(mContext));
                                errortip = (accountVerifyOutput.getMsg() != null && !accountVerifyOutput.getMsg().isEmpty()) ? accountVerifyOutput.getMsg() : errortip;
                                mActivity.showDialog(mActivity.getString(R.string.dialog_title_tip),
                                        errortip + "(" + result.getRtnCode() + ")",
                                        mActivity.getString(R.string.btn_ok), null);
                            }
                        }else{
                            // A reply of another type gets the generic error text with the return
                            // code, and the view stays on its current panel.
                            mActivity.showDialog(mActivity.getString(R.string.dialog_title_tip),
                                    mActivity.getString(ServiceUtils.getErrorStringResId(mContext)) + "("+ result.getRtnCode() + ")",
                                    mActivity.getString(R.string.btn_ok), null);
                        }
                        break;
                }
            }
        }
    };

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // The checks run top to bottom in one pass and the last focus request wins. With boxes
            // 1 to 3 filled and the rest empty, focus ends on box 4. Deleting a character never
            // moves focus back.
            if (import_et1.getText().length() == 1){
                import_et1.clearFocus();
                import_et2.requestFocus();
            }
            if (import_et2.getText().length() == 1){
                import_et2.clearFocus();
                import_et3.requestFocus();
            }
            if (import_et3.getText().length() == 1){
                import_et3.clearFocus();
                import_et4.requestFocus();
            }
            if (import_et4.getText().length() == 1){
                import_et4.clearFocus();
                import_et5.requestFocus();
            }
            if (import_et5.getText().length() == 1){
                import_et5.clearFocus();
                import_et6.requestFocus();
            }
            if (import_et6.getText().length() == 1){
                // Once box 6 holds a character, the soft keyboard is hidden using the window token
                // of the activity's focused view and the input method service from mContext.
                View view = mActivity.getCurrentFocus();
                IBinder iBinder = view.getWindowToken();
                InputMethodManager inputMethodManager = (InputMethodManager) mContext
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.hideSoftInputFromWindow(iBinder,
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    //10分鐘倒數計時器
    private CountDownTimer timertenmins = new CountDownTimer(1000 * 60 * 10,1000) {
        // Counts down 600000 ms in one-second ticks, showing the remaining whole seconds; for
        // example, 599999 ms left shows 599.
        @Override
        public void onTick(long millisUntilFinished) {
            tenminstip.setText(mActivity.getString(R.string.verifytenmins,millisUntilFinished/1000));
        }

        @Override
        public void onFinish() {
            tenminshaseffective = false;
            tenminstip.setText(mActivity.getString(R.string.verifytenminszero));
        }
    };
    //120倒數計時器
    private CountDownTimer timeronetwenty = new CountDownTimer(1000 * 120,1000) {
        // Counts down 120000 ms. Each tick shows the remaining seconds in gray and removes any
        // click listener, so resending is disabled while it runs.
        @Override
        public void onTick(long millisUntilFinished) {
            tvsendagain.setText(mActivity.getString(R.string.sendagain_onetwenty,millisUntilFinished/1000));
            tvsendagain.setTextColor(getResources().getColor(R.color.gray));
            tvsendagain.setOnClickListener(null);
        }

        @Override
        public void onFinish() {
            tvsendagain.setText(mActivity.getString(R.string.sendagain));
            tvsendagain.setTextColor(getResources().getColor(R.color.primary));
            tvsendagain.setOnClickListener(v -> {
                ApiManager.getInstance().sendAccountVerify(ApiAction.API_TALENT_ACTION_ACCOUNT_SENDVERIFY, accountVerifyPost, connectListener);
            });
        }
    };
}
