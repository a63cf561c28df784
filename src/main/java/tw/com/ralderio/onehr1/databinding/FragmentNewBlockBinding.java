/*
 * Binds the fragment_new_block layout, a LinearLayout root with ten named children: two EditTexts,
 * five TextViews, an ImageView, a RelativeLayout and a LinearLayout. Each child is a public final
 * field, set once in the private constructor, and only bind calls that constructor; both inflate
 * overloads call bind after inflating. Callers therefore get either a binding in which all ten
 * views were found, or an exception naming the first view that was not.
 */
package tw.com.ralderio.onehr1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.ralderio.onehr1.R;

public final class FragmentNewBlockBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText activitySearchcodeEditText;

    @NonNull
    public final RelativeLayout activitySearchcodeEditTextContentLayout;

    /**
     * Declared and looked up as a TextView, so callers handle it through the TextView and View
     * API, not as a Button.
     */
    @NonNull
    public final TextView btnSearchOk;

    @NonNull
    public final EditText etOtherreason;

    @NonNull
    public final ImageView iconCodesearch;

    @NonNull
    public final LinearLayout layoutChooseBlockreason;

    @NonNull
    public final TextView optionBlockReason;

    @NonNull
    public final TextView tvBlockObject;

    @NonNull
    public final TextView tvBlockdes;

    @NonNull
    public final TextView tvBlocklimit;

    /**
     * Takes the root and the ten children in the order bind finds them. The arguments are stored
     * as given and not checked here, so bind is what makes sure none is null.
     */
    private FragmentNewBlockBinding(@NonNull LinearLayout rootView,
            @NonNull EditText activitySearchcodeEditText,
            @NonNull RelativeLayout activitySearchcodeEditTextContentLayout, @NonNull TextView btnSearchOk,
            @NonNull EditText etOtherreason, @NonNull ImageView iconCodesearch,
            @NonNull LinearLayout layoutChooseBlockreason, @NonNull TextView optionBlockReason,
            @NonNull TextView tvBlockObject, @NonNull TextView tvBlockdes, @NonNull TextView tvBlocklimit) {
        this.rootView = rootView;
        this.activitySearchcodeEditText = activitySearchcodeEditText;
        this.activitySearchcodeEditTextContentLayout = activitySearchcodeEditTextContentLayout;
        this.btnSearchOk = btnSearchOk;
        this.etOtherreason = etOtherreason;
        this.iconCodesearch = iconCodesearch;
        this.layoutChooseBlockreason = layoutChooseBlockreason;
        this.optionBlockReason = optionBlockReason;
        this.tvBlockObject = tvBlockObject;
        this.tvBlockdes = tvBlockdes;
        this.tvBlocklimit = tvBlocklimit;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentNewBlockBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, since the root is then added through
     * parent.addView. The inflater is always told not to attach, so the view is never added twice.
     */
    @NonNull
    public static FragmentNewBlockBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_new_block, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentNewBlockBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // The ten lookups run in a fixed order, each setting id first, and the first null breaks
        // out with id still naming that view. A layout missing both et_otherreason and
        // tv_blocklimit reports only et_otherreason, the earlier of the two.
        missingId: {
            id = R.id.activity_searchcode_editText;
            EditText activitySearchcodeEditText = ViewBindings.findChildViewById(rootView, id);
            if (activitySearchcodeEditText == null) {
                break missingId;
            }

            // This id differs from the one above only by its suffix; each names a separate view,
            // and both must exist.
            id = R.id.activity_searchcode_editText_content_layout;
            RelativeLayout activitySearchcodeEditTextContentLayout = ViewBindings.findChildViewById(rootView, id);
            if (activitySearchcodeEditTextContentLayout == null) {
                break missingId;
            }

            id = R.id.btn_search_ok;
            TextView btnSearchOk = ViewBindings.findChildViewById(rootView, id);
            if (btnSearchOk == null) {
                break missingId;
            }

            id = R.id.et_otherreason;
            EditText etOtherreason = ViewBindings.findChildViewById(rootView, id);
            if (etOtherreason == null) {
                break missingId;
            }

            id = R.id.icon_codesearch;
            ImageView iconCodesearch = ViewBindings.findChildViewById(rootView, id);
            if (iconCodesearch == null) {
                break missingId;
            }

            id = R.id.layout_choose_blockreason;
            LinearLayout layoutChooseBlockreason = ViewBindings.findChildViewById(rootView, id);
            if (layoutChooseBlockreason == null) {
                break missingId;
            }

            id = R.id.option_block_reason;
            TextView optionBlockReason = ViewBindings.findChildViewById(rootView, id);
            if (optionBlockReason == null) {
                break missingId;
            }

            id = R.id.tv_block_object;
            TextView tvBlockObject = ViewBindings.findChildViewById(rootView, id);
            if (tvBlockObject == null) {
                break missingId;
            }

            id = R.id.tv_blockdes;
            TextView tvBlockdes = ViewBindings.findChildViewById(rootView, id);
            if (tvBlockdes == null) {
                break missingId;
            }

            id = R.id.tv_blocklimit;
            TextView tvBlocklimit = ViewBindings.findChildViewById(rootView, id);
            if (tvBlocklimit == null) {
                break missingId;
            }

            // Reached only after all ten views are found; the cast then needs the layout root to
            // be a LinearLayout, or a ClassCastException is thrown instead.
            return new FragmentNewBlockBinding((LinearLayout) rootView, activitySearchcodeEditText,
                    activitySearchcodeEditTextContentLayout, btnSearchOk, etOtherreason, iconCodesearch,
                    layoutChooseBlockreason, optionBlockReason, tvBlockObject, tvBlockdes, tvBlocklimit);
        }
        // Resolving the id to its resource name makes the error name the missing view in the
        // layout rather than showing a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
