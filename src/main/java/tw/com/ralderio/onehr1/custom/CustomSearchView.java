/*
 * Inflates the search bar's views into itself, set up as a horizontal, vertically centred
 * LinearLayout. The clear icon and cancel text start hidden, and showing them is left to the
 * caller through setClearSetVisibility and setCancelSetVisibility. Most public methods simply
 * forward to the EditText or to the two views held in the binding. The two focus methods pair a
 * focus change on the EditText with showing or hiding the soft keyboard through
 * InputMethodManager.
 */
package tw.com.ralderio.onehr1.custom;

import android.content.Context;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import tw.com.ralderio.onehr1.databinding.KeywordSearchViewBinding;

/**
 * Keyword search bar: search icon, text field, clear icon and a cancel text. The clear icon
 * empties the field (or runs the caller's clear listener); cancel empties it, drops the focus and
 * hides the keyboard. The keyboard's search / done key reports through KeyBordActionListener.
 */
public class CustomSearchView extends LinearLayout {

    public interface KeyBordActionListener {
        void event(TextView v);
    }

    private final KeywordSearchViewBinding binding;

    public CustomSearchView(Context context) {
        this(context, null);
    }

    public CustomSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // Orientation and gravity are set before inflating, so the inflated children are laid out
        // as a centred row.
        setGravity(Gravity.CENTER_VERTICAL);
        binding = KeywordSearchViewBinding.inflate(LayoutInflater.from(context), this);
        binding.suffixIcon.setVisibility(GONE);
        binding.tvCancel.setVisibility(GONE);
        // This is the default clear action. setClearClickListener replaces it, so a caller's
        // listener no longer empties the field unless it does so itself.
        binding.suffixIcon.setOnClickListener(v -> setEditTextClear());
        // Cancel also hides itself, but the clear icon's visibility is left as it is.
        binding.tvCancel.setOnClickListener(v -> {
            setEditTextClear();
            clearEditTextFocus();
            binding.tvCancel.setVisibility(GONE);
        });
    }

    /** The text typed into the field. */
    public String getEditText() {
        return binding.editText.getText().toString();
    }

    /**
     * setText notifies every TextWatcher added through addTextChangedListener, so setEditText and
     * setEditTextClear trigger those watchers too.
     */
    public void setEditText(String text) {
        binding.editText.setText(text);
    }

    public void setEditTextClear() {
        binding.editText.setText("");
    }

    public void setEditHintText(String hint) {
        binding.editText.setHint(hint);
    }

    /** @param colorRes colour resource of the hint text */
    public void setHintTextColor(int colorRes) {
        binding.editText.setHintTextColor(ContextCompat.getColor(getContext(), colorRes));
    }

    public void setSelection(int index) {
        // Clamps the index into 0..length so an out-of-range index cannot throw. For example,
        // index 10 on the text "abc" puts the cursor at 3, and -2 puts it at 0.
        binding.editText.setSelection(Math.max(0, Math.min(index, binding.editText.length())));
    }

    public void setClearSetVisibility(int visibility) {
        binding.suffixIcon.setVisibility(visibility);
    }

    public void setCancelSetVisibility(int visibility) {
        binding.tvCancel.setVisibility(visibility);
    }

    public void setClearClickListener(View.OnClickListener listener) {
        binding.suffixIcon.setOnClickListener(listener);
    }

    public void addTextChangedListener(TextWatcher watcher) {
        binding.editText.addTextChangedListener(watcher);
    }

    /**
     * The EditText keeps only one focus listener, so a later call replaces the earlier one.
     */
    public void setFocusChangeListener(View.OnFocusChangeListener listener) {
        binding.editText.setOnFocusChangeListener(listener);
    }

    /** Search, done or enter on the keyboard calls the listener with the text field. */
    public void setEditorActionListener(KeyBordActionListener listener) {
        // Setting the search action with single-line input makes the keyboard show a search key
        // instead of inserting a newline.
        binding.editText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        binding.editText.setSingleLine(true);
        binding.editText.setOnEditorActionListener((v, actionId, event) -> {
            // Enter can arrive as a KeyEvent with an unspecified actionId. Only its ACTION_DOWN
            // counts, so the listener runs once per key press and not again on ACTION_UP.
            boolean enter = event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                    && event.getAction() == KeyEvent.ACTION_DOWN;
            if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE || enter) {
                if (listener != null) {
                    listener.event(v);
                }
                // Returning true marks the action as handled even when no listener was given, so
                // the EditText's default action does not run.
                return true;
            }
            // Other actions return false and fall through to the EditText's default handling.
            return false;
        });
    }

    public void setEditTextRequestFocus() {
        binding.editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // getSystemService may return null, in which case the keyboard call is skipped.
        if (imm != null) {
            imm.showSoftInput(binding.editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public void clearEditTextFocus() {
        binding.editText.clearFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Hiding needs the field's window token. Flags of 0 hide the keyboard whether it was
            // shown explicitly or implicitly.
            imm.hideSoftInputFromWindow(binding.editText.getWindowToken(), 0);
        }
    }
}
