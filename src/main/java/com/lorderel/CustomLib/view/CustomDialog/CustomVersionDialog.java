/*
 * Shows a dialog with a title, an optional message, an optional input field with a character
 * counter, and check and dismiss buttons. Each factory stores its arguments in instance fields and
 * makes the dialog non-cancelable. onCreate then inflates the layout, and setupView binds those
 * fields to the views and wires the buttons, so every field it reads must be set before the dialog
 * is first shown. When input is enabled, a text watcher keeps the counter and the check button's
 * enabled state in step with the field. setMaxCount and setSingleConfirmButton work on views
 * directly, so they only work after onCreate.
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

public class CustomVersionDialog extends Dialog {
    public static final String TAG = CustomAlertDialogNew.class.getSimpleName();
    private boolean mNeedCount = true;

    /**
     * maxCount shows the limit given to setMaxCount, and countText shows the field's current
     * length.
     */
    private TextView maxCount, countText;
    private EditText mEditText;
    private CheckBox notRemindAgain;

    private Button dismissBtn;
    private String mDismissText;
    private String mCheckText;
    private Button mCheckButton;

    private CustomDialogCallBack mCallback;
    private CustomDialogCancelCallBack mCancelCallBack;

    /**
     * Holds the caller's context, which is used for colors, strings and the keyboard service. It
     * must be set before setupView runs.
     */
    @SuppressLint("StaticFieldLeak")
    private Context mContext;
    private String mTitle, mValue, editText = "";
    private boolean mNeedEdit = false;

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Any text enables the check button and gives it the button color; an empty field
            // greys it out and makes it unclickable. For example, typing "a" enables it, and
            // deleting that character disables it again.
            if (s.toString().length() > 0) {
                mCheckButton.setClickable(true);
                mCheckButton.setTextColor(mContext.getResources().getColor(R.color.button_color));
            } else {
                mCheckButton.setClickable(false);
                mCheckButton.setTextColor(mContext.getResources().getColor(R.color.gray));
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            countText.setText(String.valueOf(s.length()));
        }
    };
    private View.OnClickListener dialogCallBack = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // An empty field calls the no-argument dataCallBack, and the keyboard is hidden only
            // when text is sent.
            String data = String.valueOf(mEditText.getText());
            if (!data.isEmpty()) {
                hideKeyboardFrom(mContext, mEditText);
                mCallback.dataCallBack(data);
            } else {
                mCallback.dataCallBack();
            }
            dismiss();
        }
    };

    /**
     * This variant has no input: mNeedEdit is false and the initial text is empty, so setupView
     * hides the edit field and the count row.
     */
    public static CustomVersionDialog newInstance(Context context, String title, String value, String checkText, CustomDialogCallBack callback, String dismissText, CustomDialogCancelCallBack cancelCallBack) {
        CustomVersionDialog customAlertDialogNew = new CustomVersionDialog(context);
        customAlertDialogNew.mCallback = callback;
        customAlertDialogNew.mContext = context;
        customAlertDialogNew.mTitle = title;
        customAlertDialogNew.mValue = value;
        customAlertDialogNew.mNeedEdit = false;
        customAlertDialogNew.editText = "";
        customAlertDialogNew.setmCancelCallBack(cancelCallBack);
        customAlertDialogNew.setButtonString(checkText, dismissText);
        customAlertDialogNew.setDialogCancelable(false);
        return customAlertDialogNew;
    }

    /**
     * Passes cancelable and the listener straight to Dialog. Unlike the factories, it sets no
     * title, message, context or callbacks.
     */
    protected CustomVersionDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * needEdit decides whether the field is shown, and text is its starting content. setupView
     * calls length() on text when needEdit is true.
     */
    public static CustomVersionDialog newInstance(Context context, String title, String value, boolean needEdit, String text, String checkText, CustomDialogCallBack callback, String dismissText, CustomDialogCancelCallBack cancelCallBack) {
        CustomVersionDialog customAlertDialogNew = new CustomVersionDialog(context);
        customAlertDialogNew.mCallback = callback;
        customAlertDialogNew.mContext = context;
        customAlertDialogNew.mTitle = title;
        customAlertDialogNew.mValue = value;
        customAlertDialogNew.mNeedEdit = needEdit;
        customAlertDialogNew.editText = text;
        customAlertDialogNew.setmCancelCallBack(cancelCallBack);
        customAlertDialogNew.setButtonString(checkText, dismissText);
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

    public CustomVersionDialog(@NonNull Context context) {
        super(context);
    }

    /**
     * The view's window token identifies the window whose soft keyboard is closed.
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

    private void setupView() {
        Button dismiss = findViewById(R.id.dialog_dismiss);
        LinearLayout singleButtonLayout = findViewById(R.id.singlebutton);
        LinearLayout countlayout = findViewById(R.id.countlyaout);
        mCheckButton = findViewById(R.id.dialog_enter);

        if (mCheckText != null && !mCheckText.isEmpty()) {
            mCheckButton.setText(mCheckText);
        }
        mCheckButton.setOnClickListener(dialogCallBack);

        mEditText = findViewById(R.id.dialog_editText);
        maxCount = findViewById(R.id.max_count);
        countText = findViewById(R.id.count_text);
        notRemindAgain = findViewById(R.id.not_remind_again);
        TextView mTitleText = findViewById(R.id.dialog_title);
        TextView mValueText = findViewById(R.id.dialog_message);

        mTitleText.setText(mTitle);
        // mValue must be non-null here. An empty message hides the message view instead of leaving
        // a blank gap.
        if (mValue.isEmpty()) {
            mValueText.setVisibility(View.GONE);
        } else {
            mValueText.setVisibility(View.VISIBLE);
            mValueText.setText(mValue);
        }

        // Without a callback, the check-button row is hidden and the dismiss button becomes a
        // blue-green confirm button. With a callback, the layout's own label and color stay.
        if (mCallback == null) {
            singleButtonLayout.setVisibility(View.GONE);
            dismiss.setText(mContext.getResources().getText(R.string.confirm));
            dismiss.setTextColor(mContext.getResources().getColor(R.color.blue_green));
        }

        if (mNeedEdit) {
            // setText runs before the watcher is attached. Prefilled "abc" therefore shows a count
            // of 3, but the check button stays grey and unclickable until the user edits the
            // field.
            mEditText.setText(editText);
            countText.setText(String.valueOf(editText.length()));
            mEditText.setVisibility(View.VISIBLE);
            countlayout.setVisibility(View.VISIBLE);

            mEditText.addTextChangedListener(textWatcher);

            mCheckButton.setClickable(false);
            mCheckButton.setTextColor(mContext.getResources().getColor(R.color.gray));
        } else {
            mEditText.setVisibility(View.GONE);
            countlayout.setVisibility(View.GONE);
        }

        // A non-empty dismissText overrides the label chosen above, including the confirm label
        // set when there is no callback.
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

        // mNeedCount is read only here, so setNeedCount must be called before the dialog is shown.
        // false hides the counter and caps input at 3000 characters.
        if (!mNeedCount) {
            countlayout.setVisibility(View.GONE);
            mEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(3000)});
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.custom_version_dialog);
        Objects.requireNonNull(getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setupView();
    }

    public void setDialogCancelable(boolean needCancel) {
        try {
            setCancelable(needCancel);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Needs onCreate to have run. It replaces every filter on the field, so it also overrides the
     * 3000 cap. For example, 50 shows "50" and stops input at 50 characters.
     */
    public void setMaxCount(int count) {
        maxCount.setText(String.valueOf(count));
        mEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(count)});
    }

    public void setNeedCount(boolean needCount) {
        this.mNeedCount = needCount;
    }

    /**
     * true hides the dismiss button and the divider view, leaving only the check button; false
     * shows both. The content view must already be set.
     */
    public void setSingleConfirmButton(boolean needConfirmButton) {
        Button dismiss = findViewById(R.id.dialog_dismiss);
        dismiss.setVisibility(needConfirmButton ? View.GONE : View.VISIBLE);
        findViewById(R.id.line).setVisibility(needConfirmButton ? View.GONE : View.VISIBLE);
    }
}
