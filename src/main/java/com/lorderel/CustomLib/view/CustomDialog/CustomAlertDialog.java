/*
 * Shows a modal message dialog as a DialogFragment, optionally with a text input and a live
 * character count, and passes the confirmed text to a CustomDialogCallBack. Each newInstance
 * factory writes the title, message, callback, context and edit flags into static fields, and
 * onCreateView reads them when the view is built, so the latest factory call's values apply to
 * whichever instance is shown next. The confirm button hands the input to the callback and
 * dismisses, while the dismiss button only dismisses. show(FragmentManager) posts the real show
 * through a Handler and adds it to the back stack.
 */
package com.lorderel.CustomLib.view.CustomDialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.lorderel.CustomLib.R;

public class CustomAlertDialog extends DialogFragment {

    public static final String TAG = CustomAlertDialog.class.getSimpleName();
    /**
     * Initial input text, read only in onCreateView; the empty default shows a count of 0.
     */
    private String editText = "";

    /**
     * Static, so shared by every instance: each factory overwrites these, and onCreateView reads
     * whatever the last call left.
     */
    private static Context mContext;
    private static String mTitle;
    private static String mValue;
    private static CustomDialogCallBack mCallback;
    private static boolean mNeedEdit;
    /**
     * Starts true and only the six-argument factory changes it, so a false value carries over into
     * dialogs built later by the other factories.
     */
    private static boolean mNeedCount = true;
    private EditText   mEditText;
    private LinearLayout mCountLayout;
    private TextView countText, mTitleText, mValueText;
    private Button dismissBtn;
    private Button mCheckButton;

    /**
     * Message-only dialog: no input box, and not cancelable by back press or outside touch.
     */
    public static CustomAlertDialog newInstance(Context pContext, String pTitle, String data, CustomDialogCallBack callback) {
        CustomAlertDialog fragment = new CustomAlertDialog();
        mCallback = callback;
        mContext = pContext;
        mTitle = pTitle;
        mValue = data;
        mNeedEdit = false;
        fragment.setDialogCancelable(false);
        return fragment;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            FragmentTransaction ft = manager.beginTransaction();
            ft.addToBackStack(null);
            show(ft, tag);
        }catch (IllegalStateException ex){
        }
    }

    /**
     * Defers the show to a later pass of the calling thread's message queue through a Handler
     * bound to that thread's Looper, then goes through the back-stack show above with TAG.
     */
    public void show(final FragmentManager manager){
        Handler handler = new Handler();
        try{
            handler.post(new Runnable() {
                @Override
                public void run() {
                    show(manager,TAG);
                }
            });
        }catch(Exception ex){
            ex.getStackTrace();
        }
    }

    //設置兩個按鈕的文字
    public static CustomAlertDialog newInstance(Context pContext, String pTitle, String data, String checkText, String dismissText, CustomDialogCallBack callback) {
        CustomAlertDialog fragment = new CustomAlertDialog();
        mCallback = callback;
        mContext = pContext;
        mTitle = pTitle;
        mValue = data;
        fragment.setButtonString(checkText, dismissText);
        mNeedEdit = false;
        fragment.setDialogCancelable(false);
        return fragment;
    }

    /**
     * needEdit shows the input box and count row and attaches the count watcher in onCreateView.
     */
    public static CustomAlertDialog newInstance(Context pContext, String pTitler, String data, boolean needEdit, CustomDialogCallBack callback) {
        CustomAlertDialog fragment = new CustomAlertDialog();
        mCallback = callback;
        mContext = pContext;
        mTitle = pTitler;
        mValue = data;
        mNeedEdit = needEdit;
        fragment.setDialogCancelable(false);
        return fragment;
    }
    //加上是否需要字數 預設為需要true
    public static CustomAlertDialog newInstance(Context pContext, String pTitler, String data, boolean needEdit, boolean needCount, CustomDialogCallBack callback) {
        CustomAlertDialog fragment = new CustomAlertDialog();
        mCallback = callback;
        mContext = pContext;
        mTitle = pTitler;
        mValue = data;
        mNeedEdit = needEdit;
        mNeedCount = needCount;
        fragment.setDialogCancelable(false);
        return fragment;
    }

    /**
     * Keeps the count label equal to the input length, e.g. typing "abc" shows 3; it is attached
     * only when mNeedEdit is true.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            countText.setText(String.valueOf(s.length()));
        }
    };

    @Override
    public void onCreate(@Nullable Bundle pSavedInstanceState) {
        super.onCreate(pSavedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater pInflater, @Nullable ViewGroup pContainer, @Nullable Bundle pSavedInstanceState) {
        super.onCreateView(pInflater, pContainer, pSavedInstanceState);

        View layout = pInflater.inflate(R.layout.custom_alert_dialog, pContainer, false);
        // Makes the dialog window's background transparent so only the layout's own background
        // shows; any exception here, including a null dialog, is caught and the view is still
        // returned.
        try {
            Dialog dialog = getDialog();
            if(dialog.getWindow() != null){
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }

        } catch (Exception erorr) {
            erorr.getStackTrace();
        }

        dismissBtn = layout.findViewById(R.id.dialog_dismiss);
        LinearLayout mSingleButton = layout.findViewById(R.id.singlebutton);
        mCountLayout = layout.findViewById(R.id.countlyaout);

        mCheckButton = layout.findViewById(R.id.dialog_enter);

        // A null or empty custom text leaves the layout's button text.
        if (mCheckText != null && !mCheckText.isEmpty()) {
            mCheckButton.setText(mCheckText);
        }

        mCheckButton.setOnClickListener(dialogCallBack);
        mEditText = layout.findViewById(R.id.dialog_editText);
        countText = layout.findViewById(R.id.count_text);
        mTitleText = layout.findViewById(R.id.dialog_title);
        mValueText = layout.findViewById(R.id.dialog_message);


        mTitleText.setText(mTitle);
        mValueText.setText(mValue);

        // Without a callback the singlebutton row is hidden and the dismiss button reads
        // R.string.confirm; with one it reads R.string.cancel. The text comes from the stored
        // static context, not the fragment's.
        mSingleButton.setVisibility(mCallback != null ? View.VISIBLE : View.GONE);

        dismissBtn.setText(mContext.getResources().getText(mCallback != null ? R.string.cancel : R.string.confirm));
        // Preloads text set through setmEditText and shows its length, so the count starts in sync
        // before the watcher takes over.
        mEditText.setText(editText);
        countText.setText(String.valueOf(editText.length()));
        mEditText.setVisibility(mNeedEdit ? View.VISIBLE : View.GONE);
        mCountLayout.setVisibility(mNeedEdit ? View.VISIBLE : View.GONE);

        // Runs after the callback-based default, so a custom dismiss text replaces either R.string
        // value.
        if (mDismissText != null && !mDismissText.isEmpty()) {
            dismissBtn.setText(mDismissText);
        }

        dismissBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        if (mNeedEdit) {
            mEditText.addTextChangedListener(textWatcher);
        }
        // Runs after the visibility lines above so it overrides them; the 3000 limit replaces any
        // filters on the input.
        if (!mNeedCount){
            mCountLayout.setVisibility(View.GONE);
            mEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(3000)});
        }
        return layout;
    }

    /**
     * Non-empty input hides the soft keyboard and goes to dataCallBack(String); empty input calls
     * the no-argument dataCallBack. The dialog is dismissed in both cases after the callback
     * returns.
     */
    private View.OnClickListener dialogCallBack = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            String editValue = String.valueOf(mEditText.getText());
            if (!editValue.isEmpty()) {
                hideKeyboard(mContext, mEditText);
                mCallback.dataCallBack(editValue);
            } else {
                mCallback.dataCallBack();
            }

            dismiss();
        }
    };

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

    /**
     * Set only by the six-argument factory; null means the default button texts stay.
     */
    private String mCheckText;
    private String mDismissText;

    private void setButtonString(String checkText, String dismissText) {
        mCheckText = checkText;
        mDismissText = dismissText;
    }

    /**
     * Forwards to DialogFragment.setCancelable; any exception is printed and ignored.
     */
    public void setDialogCancelable(boolean pCancelable){
        try {
            this.setCancelable(pCancelable);
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Takes effect only if called before onCreateView, since the text is read only there.
     */
    public void setmEditText(String editText){
        this.editText = editText;
    }

}
