/*
 * Shows the custom_alert_dialog layout as a plain Dialog, adding a confirm button that stays
 * disabled until input is edited, a cancel callback, an optional not_remind_again checkbox, a
 * max-length label and colour overrides. Each newInstance factory writes the title, message,
 * callback, context, edit flag and initial text into static fields, and setters store per-instance
 * options; onCreate then builds the view from both through setupView. Options read in setupView
 * must be set before the dialog is first shown, while setmEditTextHint, setMaxCount and
 * setSingleConfirmButton act only once the views exist. The confirm handler sends input to
 * CustomDialogCallBack, the dismiss handler calls CustomDialogCancelCallBack, and both dismiss.
 */
package com.lorderel.CustomLib.view.CustomDialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorderel.CustomLib.R;

import java.util.Objects;

public class CustomAlertDialogNew extends Dialog {

    public static final String TAG = CustomAlertDialogNew.class.getSimpleName();
    /**
     * Static, so shared by all instances: the first factory clears it, the second sets it, and the
     * five-argument one leaves whatever the previous call stored.
     */
    private static String editText = "";

    /**
     * The stored context is the one passed to the latest factory call, and getDialogContext
     * returns it for resources and the keyboard.
     */
    @SuppressLint("StaticFieldLeak")
    private static Context mContext;
    private static String mTitle;
    private static String mValue;
    private static CustomDialogCallBack mCallback;
    private CustomDialogCancelCallBack mCancelCallBack;
    /**
     * Read only in setupView, so it must be set before the first show.
     */
    private Boolean reMindBtnShow = false;

    /**
     * Static, and set by every factory.
     */
    private static boolean mNeedEdit;
    private boolean mNeedCount = true;
    private EditText   mEditText;
    private TextView countText, maxCount;
    private Button dismissBtn;
    private Button mCheckButton;
    private CheckBox notRemindAgain;
    /**
     * Colour resource ids, not colour values; null keeps the layout's colours.
     */
    private Integer titleTextcolor = null;
    private Integer rightbtnTextColor = null;

    /**
     * Message dialog with custom button texts and a cancel callback; it also clears the shared
     * initial input.
     */
    public static CustomAlertDialogNew newInstance(Context pContext, String pTitler, String data, String checkText, CustomDialogCallBack callback, String dismissText, CustomDialogCancelCallBack cancelCallBack) {
        CustomAlertDialogNew fragment = new CustomAlertDialogNew(pContext);
        mCallback = callback;
        mContext = pContext;
        mTitle = pTitler;
        mValue = data;
        mNeedEdit = false;
        editText = "";
        fragment.setmCancelCallBack(cancelCallBack);
        fragment.setButtonString(checkText, dismissText);
        fragment.setDialogCancelable(false);
        return fragment;
    }

    public CustomAlertDialogNew(@NonNull Context context) {
        super(context);
    }

    protected CustomAlertDialogNew(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * With needEdit true, setEdit is preloaded into the input and its length into the count;
     * setupView calls length() on it, so a null setEdit throws there.
     */
    public static CustomAlertDialogNew newInstance(Context pContext, String pTitler, String data, boolean needEdit, String setEdit, String checkText, CustomDialogCallBack callback, String dismissText, CustomDialogCancelCallBack cancelCallBack) {
        CustomAlertDialogNew fragment = new CustomAlertDialogNew(pContext);
        mCallback = callback;
        mContext = pContext;
        mTitle = pTitler;
        mValue = data;
        mNeedEdit = needEdit;
        editText = setEdit;
        fragment.setmCancelCallBack(cancelCallBack);
        fragment.setButtonString(checkText, dismissText);
        fragment.setDialogCancelable(false);
        return fragment;
    }

    /**
     * Leaves button texts and the cancel callback null, so the dismiss button only dismisses, and
     * keeps the initial input the previous factory call stored.
     */
    public static CustomAlertDialogNew newInstance(Context pContext, String pTitler, String data, boolean needEdit, CustomDialogCallBack callback) {
        CustomAlertDialogNew fragment = new CustomAlertDialogNew(pContext);
        mCallback = callback;
        mContext = pContext;
        mTitle = pTitler;
        mValue = data;
        mNeedEdit = needEdit;
        fragment.setDialogCancelable(false);
        return fragment;
    }

    /**
     * While the input has text, the confirm button is clickable and uses R.color.button_color;
     * when it becomes empty, e.g. by deleting the last character, it turns non-clickable and gray.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (s.toString().length() > 0){
                mCheckButton.setClickable(true);
                mCheckButton.setTextColor(getDialogContext().getResources().getColor(R.color.button_color));

            } else {
                mCheckButton.setClickable(false);
                mCheckButton.setTextColor(getDialogContext().getResources().getColor(R.color.gray));
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            countText.setText(String.valueOf(s.length()));
        }
    };

    /**
     * The no-title feature must be requested before setContentView, and setupView needs the
     * content view in place for findViewById; requireNonNull throws if the dialog has no window.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.custom_alert_dialog);
        Objects.requireNonNull(getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setupView();

    }

    private void setupView() {

        dismissBtn = findViewById(R.id.dialog_dismiss);
        LinearLayout mSingleButton = findViewById(R.id.singlebutton);
        LinearLayout mCountLayout = findViewById(R.id.countlyaout);

        mCheckButton = findViewById(R.id.dialog_enter);
        if (mCheckText != null && !mCheckText.isEmpty()) {
            mCheckButton.setText(mCheckText);
        }

        // setOnClickListener makes the button clickable, so it must come before the
        // setClickable(false) in the input branch below.
        mCheckButton.setOnClickListener(dialogCallBack);
        mEditText = findViewById(R.id.dialog_editText);
        maxCount = findViewById(R.id.max_count);
        countText = findViewById(R.id.count_text);
        notRemindAgain = findViewById(R.id.not_remind_again);
        if (reMindBtnShow){
            notRemindAgain.setVisibility(View.VISIBLE);
        } else {
            notRemindAgain.setVisibility(View.GONE);
        }
        TextView mTitleText = findViewById(R.id.dialog_title);
        TextView mValueText = findViewById(R.id.dialog_message);

        mTitleText.setText(mTitle);
        // The stored value is a resource id, resolved here through the stored context.
        if (titleTextcolor != null) {
            mTitleText.setTextColor(mContext.getResources().getColor(titleTextcolor));
        }

        // An empty message hides the message view; a null mValue throws here.
        if (mValue.isEmpty()){
            mValueText.setVisibility(View.GONE);
        } else {
            mValueText.setVisibility(View.VISIBLE);
            mValueText.setText(mValue);
        }

        // Without a callback the singlebutton row is hidden and the dismiss button reads
        // R.string.confirm in R.color.blue_green, or in the rightbtnTextColor resource when set,
        // which wins because it is applied second.
        if (mCallback == null) {
            mSingleButton.setVisibility(View.GONE);
            dismissBtn.setText(mContext.getResources().getText(R.string.confirm));
            dismissBtn.setTextColor(getDialogContext().getResources().getColor(R.color.blue_green));
            if (rightbtnTextColor != null) {
                dismissBtn.setTextColor(mContext.getResources().getColor(rightbtnTextColor));
            }
        }

        // The watcher is attached after setText, so preloaded text does not fire it and the
        // confirm button stays non-clickable and gray until the user edits the input.
        if (mNeedEdit){
            mEditText.setText(editText);
            countText.setText(String.valueOf(editText.length()));
            mEditText.setVisibility(View.VISIBLE);
            mCountLayout.setVisibility(View.VISIBLE);
            mEditText.addTextChangedListener(textWatcher);
            mCheckButton.setClickable(false);
            mCheckButton.setTextColor(mContext.getResources().getColor(R.color.gray));
        } else {
            mEditText.setVisibility(View.GONE);
            mCountLayout.setVisibility(View.GONE);
        }

        // Applied after the no-callback default, so a custom dismiss text replaces
        // R.string.confirm.
        if (mDismissText != null && !mDismissText.isEmpty()) {
            dismissBtn.setText(mDismissText);
        }

        dismissBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The cancel callback runs before dismiss, and only when one was given.
                if (mCancelCallBack != null){
                    mCancelCallBack.cancelCallBack();
                }
                dismiss();
            }
        });

        // Overrides the count row visibility set above; the 3000 limit replaces any filters, and a
        // later setMaxCount call replaces it in turn.
        if (!mNeedCount){
            mCountLayout.setVisibility(View.GONE);
            mEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(3000)});
        }

    }

    /**
     * Non-empty input hides the keyboard through the stored context and goes to
     * dataCallBack(String); empty input calls dataCallBack(); the dialog is dismissed after either
     * call returns.
     */
    private View.OnClickListener dialogCallBack = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            String editValue = String.valueOf(mEditText.getText());
            if (!editValue.isEmpty()) {
                hideKeyboard(getDialogContext(), mEditText);
                mCallback.dataCallBack(editValue);
            } else {
                mCallback.dataCallBack();
            }

            dismiss();
        }
    };


    /**
     * The view accessors return null until setupView has run; getCancelCallBack returns null when
     * the factory was given no cancel callback.
     */
    static TextView getCountText(CustomAlertDialogNew customAlertDialogNew) {
        return customAlertDialogNew.countText;
    }

    static CustomDialogCancelCallBack getCancelCallBack(CustomAlertDialogNew customAlertDialogNew) {
        return customAlertDialogNew.mCancelCallBack;
    }

    static Button getCheckButton(CustomAlertDialogNew customAlertDialogNew) {
        return customAlertDialogNew.mCheckButton;
    }

    static EditText getEditText(CustomAlertDialogNew customAlertDialogNew) {
        return customAlertDialogNew.mEditText;
    }

    /**
     * Returns the static callback from the latest factory call, not one tied to a given instance.
     */
    static CustomDialogCallBack getCallback() {        return mCallback;    }

    static Context getDialogContext() {
        return mContext;
    }

    static void hideKeyboard(Context pContext, View view) {
        hideKeyboardFrom(pContext, view);
    }

    /**
     * Asks the input method service to hide the keyboard for the window holding pView, with no
     * flags.
     */
    private static void hideKeyboardFrom(Context pContext, View pView) {
        InputMethodManager imm = (InputMethodManager) pContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(pView.getWindowToken(), 0);
    }

    private String mCheckText;
    private String mDismissText;

    private void setButtonString(String checkText, String dismissText) {
        mCheckText = checkText;
        mDismissText = dismissText;
    }

    private void setmCancelCallBack(CustomDialogCancelCallBack mCancelCallBack) {
        this.mCancelCallBack = mCancelCallBack;
    }

    /**
     * Forwards to Dialog.setCancelable; any exception is printed and ignored.
     */
    public void setDialogCancelable(boolean pCancelable){
        try {
            this.setCancelable(pCancelable);
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Does nothing until setupView has created the input, which happens only when onCreate runs.
     */
    public void setmEditTextHint(String value){
        if (mEditText != null){
            mEditText.setHint(value);
        }

    }

    public void setReMindBtnShow(Boolean reMindBtnShow) {
        this.reMindBtnShow = reMindBtnShow;
    }

    public Boolean getReMindBtnShow() {
        return reMindBtnShow;
    }

    /**
     * Null until setupView runs; callers read its checked state after the dialog has been shown.
     */
    public CheckBox getNotRemindAgain() {
        return notRemindAgain;
    }

    /**
     * Sets the max_count label and a length filter of value characters, e.g. 200 caps input at 200
     * and replaces the 3000 filter; before the views exist it does nothing.
     */
    public void setMaxCount(int value){
        if (mEditText != null){
            maxCount.setText(String.valueOf(value));
            mEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(value)});
        }
    }

    /**
     * Takes a colour resource id; read only in setupView.
     */
    public void setTitleTextcolor(Integer id){
        this.titleTextcolor = id;
    }

    /**
     * Colour resource id for the dismiss button, applied only when there is no callback.
     */
    public void setRightbtnTextColor(Integer rightbtnTextColor) {
        this.rightbtnTextColor = rightbtnTextColor;
    }

    /**
     * Hides or shows the dismiss button and the view with id line together; it has an effect only
     * after the views exist.
     */
    public void setSingleConfirmButton(boolean singleConfirm) {
        if (dismissBtn != null) {
            dismissBtn.setVisibility(singleConfirm ? View.GONE : View.VISIBLE);
            findViewById(R.id.line).setVisibility(singleConfirm ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Read only in setupView, so it must be called before the first show; false hides the count
     * row and caps input at 3000.
     */
    public void setNeedCount(boolean needCount) {
        mNeedCount = needCount;
    }
}
