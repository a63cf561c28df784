/*
 * Shows a dialog with a title, a message and an edit field, and returns the field's text through a
 * callback. The factory stores the title, message, edit flag, initial text and callback, most of
 * them in static fields. onCreate then inflates the layout, and setupView binds those values to
 * the views and wires both buttons. The check button passes the field's text, or nothing when it
 * is empty, to the instance callback and then dismisses. The dismiss button runs the cancel
 * callback if there is one and then dismisses. The view accessors only work after onCreate has
 * run, which happens when the dialog is first shown.
 */
package com.lorderel.CustomLib.view.CustomDialog;

import android.app.Dialog;
import android.content.Context;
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
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorderel.CustomLib.R;

import java.util.Objects;

public class CustomAlertDialogNoCount extends Dialog {
    public static final String TAG = CustomAlertDialogNew.class.getSimpleName();
    private boolean mNeedCount = true;

    private TextView mTitleText, mValueText, countText;
    private LinearLayout mCountLayout;
    private EditText mEditText;

    private String mDismissText;
    private String mCheckText;
    private Button mCheckButton;

    /**
     * This field is static, so it holds the callback of the most recently created dialog.
     * setupView checks it to choose the button layout, while the click listener uses the
     * per-instance copy below.
     */
    private static CustomDialogCallBack mCallback;
    private CustomDialogCallBack mInstanceCallback;
    private CustomDialogCancelCallBack mCancelCallBack;

    private static Context mContext;
    /**
     * These static values are shared by every instance, so setupView shows whatever the latest
     * newInstance call stored.
     */
    private static String mTitle, mValue, editText = "";
    private static boolean mNeedEdit = false;

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // This runs only when mNeedEdit attached the watcher. Typing "hello" sets the count to
            // 5 even though setupView hides the count row.
            countText.setText(String.valueOf(s.length()));
        }
    };
    private View.OnClickListener dialogCallBack = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // String.valueOf turns the Editable into plain text. An empty field calls the
            // no-argument dataCallBack instead, and the keyboard is hidden only when text is sent.
            String data = String.valueOf(mEditText.getText());
            if (!data.isEmpty()) {
                hideKeyboardFrom(getContext(), mEditText);
                mInstanceCallback.dataCallBack(data);
            } else {
                mInstanceCallback.dataCallBack();
            }

            dismiss();
        }
    };

    /**
     * Keeps the application context rather than the caller's and sets no cancel callback. It sets
     * the dismiss text to null, so the confirm or cancel label from setupView stays. It also makes
     * the dialog non-cancelable.
     */
    public static CustomAlertDialogNoCount newInstance(Context context, String title, String value, boolean needEdit, String text, String checkText, CustomDialogCallBack callback) {
        CustomAlertDialogNoCount customAlertDialogNew = new CustomAlertDialogNoCount(context);
        mCallback = callback;
        customAlertDialogNew.mInstanceCallback = callback;
        mContext = context.getApplicationContext();
        mTitle = title;
        mValue = value;
        mNeedEdit = needEdit;
        editText = text;

        customAlertDialogNew.setmCancelCallBack(null);
        customAlertDialogNew.setButtonString(checkText, null);
        customAlertDialogNew.setDialogCancelable(false);
        return customAlertDialogNew;
    }

    /**
     * Builds a CustomAlertDialogNew through its own factory, which takes title, value, needEdit and
     * callback.
     */
    public static CustomAlertDialogNew newInstance(Context context, String title, String value, boolean needEdit, CustomDialogCallBack callback) {
        CustomAlertDialogNew customAlertDialogNew = CustomAlertDialogNew.newInstance(context, title, value, needEdit, callback);
        // Whatever that factory chose, the returned dialog is made non-cancelable again.
        customAlertDialogNew.setDialogCancelable(false);
        return customAlertDialogNew;
    }

    public CustomAlertDialogNoCount(@NonNull Context context) {
        super(context);
    }

    /**
     * The view's window token identifies the window whose soft keyboard is closed, so the view
     * must already be attached.
     */
    private static void hideKeyboardFrom(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    private void setButtonString(String checkText, String dismissText) {
        mCheckText = checkText;
        mDismissText = dismissText;
    }

    private void setmCancelCallBack(CustomDialogCancelCallBack cancelCallBack) {
        mCancelCallBack = cancelCallBack;
    }

    /**
     * Every findViewById here depends on setContentView having run first in onCreate.
     */
    private void setupView() {
        Button dismiss = findViewById(R.id.dialog_dismiss);
        LinearLayout singleButtonLayout = findViewById(R.id.singlebutton);
        mCountLayout = findViewById(R.id.countlyaout);
        mCheckButton = findViewById(R.id.dialog_enter);
        if (mCheckText != null && !mCheckText.isEmpty()) {
            mCheckButton.setText(mCheckText);
        }
        mCheckButton.setOnClickListener(dialogCallBack);

        mEditText = findViewById(R.id.dialog_editText);
        countText = findViewById(R.id.count_text);
        mTitleText = findViewById(R.id.dialog_title);
        mValueText = findViewById(R.id.dialog_message);

        mTitleText.setText(mTitle);
        mValueText.setText(mValue);

        // Without a callback, the check-button row is hidden and the remaining button reads
        // confirm. With a callback, it reads cancel.
        singleButtonLayout.setVisibility(mCallback == null ? View.GONE : View.VISIBLE);
        dismiss.setText(getContext().getResources().getText(mCallback == null ? R.string.confirm : R.string.cancel));

        mEditText.setText(editText);
        // For example, an initial text of "abc" sets the count to 3 before any typing.
        countText.setText(String.valueOf(editText.length()));

        // The count row is hidden here no matter how the dialog was built.
        mCountLayout.setVisibility(View.GONE);
        if (mDismissText != null && !mDismissText.isEmpty()) {
            dismiss.setText(mDismissText);
        }
        dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mCancelCallBack != null) {
                    mCancelCallBack.cancelCallBack();
                }
                dismiss();
            }
        });

        // A null watcher would be called on every text change, so only a real one is added
        if (mNeedEdit) {
            mEditText.addTextChangedListener(textWatcher);
        }
        if (!mNeedCount) {
            mCountLayout.setVisibility(View.GONE);
            mEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(3000)});
        }
    }

    /**
     * Returns null until onCreate has bound the views.
     */
    public View getEdit() {
        return mEditText;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.custom_alert_dialog_no_count);
        Objects.requireNonNull(getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setupView();
    }

    /**
     * Wraps setCancelable so that a thrown exception is printed rather than passed to the caller.
     */
    public void setDialogCancelable(boolean needCancel) {
        try {
            setCancelable(needCancel);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Call this only after the dialog has been shown, because mEditText is still null before
     * onCreate.
     */
    public void setmEditTextHint(String hint) {
        mEditText.setHint(hint);
    }
}
