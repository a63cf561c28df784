/*
 * Binds the view_jobcheckbottomsheet layout, rooted at a ConstraintLayout, to typed fields for a
 * title, a description, a LinearLayout, left and right Buttons and an included checkbox layout.
 * inflate hands the new root to bind, which finds each child by id in a fixed order and throws a
 * NullPointerException naming the first id it cannot find. The checkbox child is not kept as a raw
 * view: bind wraps it with ItemCheckboxBinding.bind, so callers reach its inner views through that
 * nested binding.
 */
package tw.com.ralderio.onehr1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.ralderio.onehr1.R;

/**
 * This class holds a reference to the [root] view hierarchy.
 */
public final class ViewJobcheckbottomsheetBinding implements ViewBinding {
    /**
     * The root view of this ViewBinding.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout bottomCheckLayout;

    @NonNull
    public final TextView description;

    @NonNull
    public final TextView jobchecktitle;

    /**
     * Nested binding built from the child under layout_checkbox, not from the root.
     */
    @NonNull
    public final ItemCheckboxBinding layoutCheckbox;

    @NonNull
    public final Button leftBtn;

    @NonNull
    public final Button rightBtn;

    /**
     * Static method to inflate this ViewBinding.
     * @param inflater the layout inflater
     */
    @NonNull
    public static ViewJobcheckbottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent to supply layout params.
        return inflate(inflater, null, false);
    }

    /**
     * Static helper method to inflate this ViewBinding.
     * @param inflater the layout inflater
     * @param parent optional parent view container
     * @param attachToParent whether to attach to the parent
     */
    @NonNull
    public static ViewJobcheckbottomsheetBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent) {
        // Attaching is always left to the next lines; passing parent only lets the inflater pick
        // its layout params, and parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.view_jobcheckbottomsheet, parent, false);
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

    private ViewJobcheckbottomsheetBinding(@NonNull ConstraintLayout rootView,@NonNull LinearLayout bottomCheckLayout,
            @NonNull TextView description, @NonNull TextView jobchecktitle,
            @NonNull ItemCheckboxBinding layoutCheckbox, @NonNull Button leftBtn,
            @NonNull Button rightBtn) {
        this.rootView = rootView;
        this.bottomCheckLayout = bottomCheckLayout;
        this.description = description;
        this.jobchecktitle = jobchecktitle;
        this.layoutCheckbox = layoutCheckbox;
        this.leftBtn = leftBtn;
        this.rightBtn = rightBtn;
    }

    @NonNull
    public static ViewJobcheckbottomsheetBinding bind(@NonNull View rootView) {
        // Reassigned before each lookup so that a break leaves it holding the id that was not
        // found.
        int id;
        missingId: {
            id = R.id.bottom_check_layout;
            LinearLayout baseClickLayoutBottomCheckLayout = ViewBindings.findChildViewById(rootView, id);
            if (baseClickLayoutBottomCheckLayout == null) {
                break missingId;
            }

            id = R.id.description;
            TextView baseClickTextViewDescription = ViewBindings.findChildViewById(rootView, id);
            if (baseClickTextViewDescription == null) {
                break missingId;
            }

            id = R.id.jobchecktitle;
            TextView baseClickTextViewJobchecktitle = ViewBindings.findChildViewById(rootView, id);
            if (baseClickTextViewJobchecktitle == null) {
                break missingId;
            }

            id = R.id.layout_checkbox;
            // Fetched as a plain View because it is only handed to the nested bind below; a null
            // still counts as missing.
            View baseClickViewLayoutCheckbox = ViewBindings.findChildViewById(rootView, id);
            if (baseClickViewLayoutCheckbox == null) {
                break missingId;
            }

            // Runs between lookups, so whatever ItemCheckboxBinding.bind does with this view
            // happens before leftBtn and rightBtn are checked.
            ItemCheckboxBinding layoutcheckbox1 = ItemCheckboxBinding.bind(baseClickViewLayoutCheckbox);

            id = R.id.leftBtn;
            Button baseClickButtonLeftBtn = ViewBindings.findChildViewById(rootView, id);
            if (baseClickButtonLeftBtn == null) {
                break missingId;
            }

            id = R.id.rightBtn;
            Button baseClickButtonRightBtn = ViewBindings.findChildViewById(rootView, id);
            if (baseClickButtonRightBtn == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout only after every lookup succeeded; another root
            // type throws ClassCastException here.
            return new ViewJobcheckbottomsheetBinding((ConstraintLayout) rootView, baseClickLayoutBottomCheckLayout, baseClickTextViewDescription, baseClickTextViewJobchecktitle, layoutcheckbox1, baseClickButtonLeftBtn, baseClickButtonRightBtn);
        }
        // Reached only by a break; getResourceName yields a name like package:id/entry for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
