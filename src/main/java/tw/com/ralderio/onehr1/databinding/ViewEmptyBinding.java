/*
 * Wraps the view_empty layout, a FrameLayout with a description TextView and an ImageView. The
 * root is exposed twice, as the private rootView behind getRoot and as the public viewEmpty field.
 * bind checks the two children by id in order and builds the instance only when both are present.
 * inflate is a thin path from the resource to bind.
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

public final class ViewEmptyBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout viewEmpty;

    @NonNull
    public final TextView viewEmptyDescriptionTextView;

    @NonNull
    public final ImageView viewEmptyImageView;

    @NonNull
    public static ViewEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewEmptyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching gives the root the parent's layout params.
        // addView then attaches it when asked, and needs parent to be non-null.
        View root = inflater.inflate(R.layout.view_empty, parent, false);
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

    private ViewEmptyBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout viewEmpty,
            @NonNull TextView viewEmptyDescriptionTextView,
            @NonNull ImageView viewEmptyImageView) {
        this.rootView = rootView;
        this.viewEmpty = viewEmpty;
        this.viewEmptyDescriptionTextView = viewEmptyDescriptionTextView;
        this.viewEmptyImageView = viewEmptyImageView;
    }

    @NonNull
    public static ViewEmptyBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // viewEmpty is the root cast, not a child lookup, so it can never be missing. A root
            // that is not a FrameLayout throws ClassCastException before any id is checked.
            FrameLayout viewEmpty = (FrameLayout) rootView;

            // If the description text is missing, the exception names
            // viewEmpty_descriptionTextView and the image lookup never runs.
            id = R.id.viewEmpty_descriptionTextView;
            TextView viewEmptyDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
            if (viewEmptyDescriptionTextView == null) {
                break missingId;
            }

            id = R.id.viewEmpty_imageView;
            ImageView viewEmptyImageView = ViewBindings.findChildViewById(rootView, id);
            if (viewEmptyImageView == null) {
                break missingId;
            }

            return new ViewEmptyBinding((FrameLayout) rootView, viewEmpty,
                    viewEmptyDescriptionTextView, viewEmptyImageView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
