/*
 * Binds the view_hint_bottomsheet layout, rooted at a RelativeLayout, to typed fields for its
 * agree button, cancel image, title text, scroll container and a WebView. inflate builds the tree
 * and passes the root to bind, which looks up eight child ids in a fixed order. The first id not
 * found stops the check and is reported by name in a NullPointerException. bind calls the private
 * constructor only when every lookup succeeds, so no field of a returned binding is null.
 */
package tw.com.ralderio.onehr1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.ralderio.onehr1.R;

/**
 * This class holds a reference to the [root] view hierarchy.
 */
public final class ViewHintBottomsheetBinding implements ViewBinding {
    /**
     * The root view of this ViewBinding.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button btnAgree;

    @NonNull
    public final ImageView btnCancel;

    /**
     * Held as a plain View, so callers get only View methods on it.
     */
    @NonNull
    public final View layoutBottomTopLine;

    @NonNull
    public final RelativeLayout layoutMainTermsservice;

    @NonNull
    public final RelativeLayout layoutTitle;

    /**
     * A child found by id, not the root; getRoot() returns the enclosing RelativeLayout.
     */
    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final TextView tvBottomsheetTitle;

    /**
     * Typed as a WebView whatever its tv prefix suggests, so its content is set through WebView
     * methods.
     */
    @NonNull
    public final WebView tvHintTermsService;

    /**
     * Static method to inflate this ViewBinding.
     * @param inflater the layout inflater
     */
    @NonNull
    public static ViewHintBottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for inflating with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    /**
     * Static helper method to inflate this ViewBinding.
     * @param inflater the layout inflater
     * @param parent optional parent view container
     * @param attachToParent whether to attach to the parent
     */
    @NonNull
    public static ViewHintBottomsheetBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent) {
        // The inflater never attaches here; parent only shapes the layout params. A true
        // attachToParent with a null parent makes addView throw.
        View root = inflater.inflate(R.layout.view_hint_bottomsheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        // Because bind checks every id, a layout missing a required child fails at this point
        // rather than on later use.
        return bind(root);
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    private ViewHintBottomsheetBinding(@NonNull RelativeLayout rootView,@NonNull Button btnAgree,
            @NonNull ImageView btnCancel, @NonNull View layoutBottomTopLine,
            @NonNull RelativeLayout layoutMainTermsservice, @NonNull RelativeLayout layoutTitle,
            @NonNull NestedScrollView scrollView, @NonNull TextView tvBottomsheetTitle,
            @NonNull WebView tvHintTermsService) {
        this.rootView = rootView;
        this.btnAgree = btnAgree;
        this.btnCancel = btnCancel;
        this.layoutBottomTopLine = layoutBottomTopLine;
        this.layoutMainTermsservice = layoutMainTermsservice;
        this.layoutTitle = layoutTitle;
        this.scrollView = scrollView;
        this.tvBottomsheetTitle = tvBottomsheetTitle;
        this.tvHintTermsService = tvHintTermsService;
    }

    @NonNull
    public static ViewHintBottomsheetBinding bind(@NonNull View rootView) {
        // Holds the id of the current lookup; after a break it is the id that was missing.
        int id;
        missingId: {
            id = R.id.btn_agree;
            Button baseClickButtonBtnAgree = ViewBindings.findChildViewById(rootView, id);
            if (baseClickButtonBtnAgree == null) {
                break missingId;
            }

            id = R.id.btn_cancel;
            ImageView baseClickImageViewBtnCancel = ViewBindings.findChildViewById(rootView, id);
            if (baseClickImageViewBtnCancel == null) {
                break missingId;
            }

            id = R.id.layout_bottom_top_line;
            View baseClickViewLayoutBottomTopLine = ViewBindings.findChildViewById(rootView, id);
            if (baseClickViewLayoutBottomTopLine == null) {
                break missingId;
            }

            id = R.id.layout_main_termsservice;
            RelativeLayout baseClickViewLayoutMainTermsservice = ViewBindings.findChildViewById(rootView, id);
            if (baseClickViewLayoutMainTermsservice == null) {
                break missingId;
            }

            id = R.id.layout_title;
            RelativeLayout baseClickViewLayoutTitle = ViewBindings.findChildViewById(rootView, id);
            if (baseClickViewLayoutTitle == null) {
                break missingId;
            }

            id = R.id.scroll_view;
            NestedScrollView baseClickViewScrollView = ViewBindings.findChildViewById(rootView, id);
            if (baseClickViewScrollView == null) {
                break missingId;
            }

            id = R.id.tv_bottomsheet_title;
            TextView baseClickTextViewTvBottomsheetTitle = ViewBindings.findChildViewById(rootView, id);
            if (baseClickTextViewTvBottomsheetTitle == null) {
                break missingId;
            }

            id = R.id.tv_hint_terms_service;
            // findChildViewById is generic, so the assignment fixes the type; a view of another
            // class under this id throws ClassCastException here, not the missing-view error.
            WebView baseClickWebviewTvHintTermsService = ViewBindings.findChildViewById(rootView, id);
            if (baseClickWebviewTvHintTermsService == null) {
                break missingId;
            }

            // rootView is cast to RelativeLayout only here, after all eight children were found.
            return new ViewHintBottomsheetBinding((RelativeLayout) rootView, baseClickButtonBtnAgree, baseClickImageViewBtnCancel, baseClickViewLayoutBottomTopLine, baseClickViewLayoutMainTermsservice, baseClickViewLayoutTitle, baseClickViewScrollView, baseClickTextViewTvBottomsheetTitle, baseClickWebviewTvHintTermsService);
        }
        // Reached only by a break; the resource name, of the form package:id/entry, makes the
        // message name the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
