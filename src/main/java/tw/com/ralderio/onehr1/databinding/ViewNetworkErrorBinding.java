/*
 * Binds the view_network_error layout, whose root is a FrameLayout, to typed fields for its error
 * message text, image and retry text. inflate builds the tree and hands the root to bind, which
 * casts the root first and then finds three children by id. A missing child ends in a
 * NullPointerException that names the first one not found. Only a complete set of views reaches
 * the private constructor, and networkErrorView holds the root itself, the same object getRoot()
 * returns.
 */
package tw.com.ralderio.onehr1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.ralderio.onehr1.R;

/**
 * This class holds a reference to the [root] view hierarchy.
 */
public final class ViewNetworkErrorBinding implements ViewBinding {
    /**
     * The root view of this ViewBinding.
     */
    @NonNull
    private final FrameLayout rootView;
    /**
     * The root view itself.
     */
    @NonNull
    public final FrameLayout networkErrorView;
    /**
     * The view networkErrorView_errorMessageTextView.
     */
    @NonNull
    public final TextView networkErrorViewErrorMessageTextView;
    /**
     * The view networkErrorView_imageView.
     */
    @NonNull
    public final ImageView networkErrorViewImageView;
    /**
     * The view networkErrorView_retryTextView.
     */
    @NonNull
    public final TextView networkErrorViewRetryTextView;

    /**
     * Static method to inflate this ViewBinding.
     * @param inflater the layout inflater
     */
    @NonNull
    public static ViewNetworkErrorBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and leaves the result detached.
        return inflate(inflater, null, false);
    }

    /**
     * Static helper method to inflate this ViewBinding.
     * @param inflater the layout inflater
     * @param parent optional parent view container
     * @param attachToParent whether to attach to the parent
     */
    @NonNull
    public static ViewNetworkErrorBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent) {
        // false is always given to the inflater and attaching happens below; parent only informs
        // the layout params and must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.view_network_error, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    private ViewNetworkErrorBinding(@NonNull FrameLayout rootView,@NonNull FrameLayout networkErrorView,
            @NonNull TextView networkErrorViewErrorMessageTextView,
            @NonNull ImageView networkErrorViewImageView,
            @NonNull TextView networkErrorViewRetryTextView) {
        this.rootView = rootView;
        // Set from the same object as rootView, so both fields point at the root FrameLayout.
        this.networkErrorView = networkErrorView;
        this.networkErrorViewErrorMessageTextView = networkErrorViewErrorMessageTextView;
        this.networkErrorViewImageView = networkErrorViewImageView;
        this.networkErrorViewRetryTextView = networkErrorViewRetryTextView;
    }

    @NonNull
    public static ViewNetworkErrorBinding bind(@NonNull View rootView) {
        // Each lookup sets this before searching, so a break leaves the missing id in it.
        int id;
        missingId: {
            // The cast comes before any id is set, but it cannot break out: a wrong root type
            // throws ClassCastException, so id is always assigned when the error path runs.
            FrameLayout networkErrorView = (FrameLayout) rootView;
            id = R.id.networkErrorView_errorMessageTextView;
            // Null here means no view under the root carries this id, which jumps to the error
            // path.
            TextView networkErrorViewTextViewNetworkErrorViewErrorMessageTextView = ViewBindings.findChildViewById(rootView, id);
            if (networkErrorViewTextViewNetworkErrorViewErrorMessageTextView == null) {
                break missingId;
            }

            id = R.id.networkErrorView_imageView;
            ImageView networkErrorViewImageViewNetworkErrorViewImageView = ViewBindings.findChildViewById(rootView, id);
            if (networkErrorViewImageViewNetworkErrorViewImageView == null) {
                break missingId;
            }

            id = R.id.networkErrorView_retryTextView;
            TextView networkErrorViewTextViewNetworkErrorViewRetryTextView = ViewBindings.findChildViewById(rootView, id);
            if (networkErrorViewTextViewNetworkErrorViewRetryTextView == null) {
                break missingId;
            }

            // Reached only after all three lookups found a view.
            return new ViewNetworkErrorBinding((FrameLayout) rootView, networkErrorView, networkErrorViewTextViewNetworkErrorViewErrorMessageTextView, networkErrorViewImageViewNetworkErrorViewImageView, networkErrorViewTextViewNetworkErrorViewRetryTextView);
        }
        // getResourceName turns the numeric id into a name like package:id/entry so the message
        // says which view is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
