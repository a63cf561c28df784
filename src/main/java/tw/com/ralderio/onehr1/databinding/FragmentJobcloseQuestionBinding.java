/*
 * Holds typed references to the root and five child views of the layout resource
 * fragment_jobclose_question, so callers can use them without their own ID lookups. Both inflate
 * overloads inflate that layout and pass its root to bind. bind looks up each child by ID in a
 * fixed order and builds the object only when every view is found. Otherwise it stops at the first
 * absent ID and throws a NullPointerException that names that resource.
 */
package tw.com.ralderio.onehr1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.ralderio.onehr1.R;

/**
 * Instances come only from bind, through the private constructor, and every field is final, so
 * each reference is set once and is never null afterwards.
 */
public final class FragmentJobcloseQuestionBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btnCancel;

    @NonNull
    public final Button btnSend;

    @NonNull
    public final CheckBox cbJobcloseCheckmail;

    @NonNull
    public final LinearLayout editmodeLayoutButton;

    @NonNull
    public final RecyclerView recyclerviewOption;

    @NonNull
    public static FragmentJobcloseQuestionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentJobcloseQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToRoot false makes LayoutInflater return the layout's own root
        // rather than the parent, which bind needs. Attaching is then done by hand below.
        View root = inflater.inflate(R.layout.fragment_jobclose_question, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    private FragmentJobcloseQuestionBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnCancel,
            @NonNull Button btnSend, @NonNull CheckBox cbJobcloseCheckmail,
            @NonNull LinearLayout editmodeLayoutButton, @NonNull RecyclerView recyclerviewOption) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnSend = btnSend;
        this.cbJobcloseCheckmail = cbJobcloseCheckmail;
        this.editmodeLayoutButton = editmodeLayoutButton;
        this.recyclerviewOption = recyclerviewOption;
    }

    @NonNull
    public static FragmentJobcloseQuestionBinding bind(@NonNull View rootView) {
        // Holds the ID being looked up, so that after a break it still names the view that was not
        // found.
        int id;
        // A failed lookup breaks out of this labeled block, skipping the return and reaching the
        // throw below.
        missingId: {
            id = R.id.btn_cancel;
            Button btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btn_send;
            Button btnSend = ViewBindings.findChildViewById(rootView, id);
            if (btnSend == null) {
                break missingId;
            }

            id = R.id.cb_jobcloseCheckmail;
            CheckBox cbJobcloseCheckmail = ViewBindings.findChildViewById(rootView, id);
            if (cbJobcloseCheckmail == null) {
                break missingId;
            }

            id = R.id.editmode_layout_button;
            LinearLayout editmodeLayoutButton = ViewBindings.findChildViewById(rootView, id);
            if (editmodeLayoutButton == null) {
                break missingId;
            }

            id = R.id.recyclerview_option;
            RecyclerView recyclerviewOption = ViewBindings.findChildViewById(rootView, id);
            if (recyclerviewOption == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a ConstraintLayout. Any other root type
            // raises ClassCastException here.
            return new FragmentJobcloseQuestionBinding((ConstraintLayout) rootView, btnCancel, btnSend,
                    cbJobcloseCheckmail, editmodeLayoutButton, recyclerviewOption);
        }
        // getResourceName turns the numeric ID into its package:type/name form for the message.
        // For example, a missing send button reports the name of R.id.btn_send.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
