/*
 * Wraps the view_empty_add layout, a ConstraintLayout holding an ImageView and a description
 * TextView, and exposes both as non-null fields. inflate turns the resource into views and adds
 * the root to parent only when attachToParent is true. It then hands the root to bind, which finds
 * both children by id and throws NullPointerException naming the first one it cannot find.
 */
package tw.com.ralderio.onehr1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.ralderio.onehr1.R;

public final class ViewEmptyAddBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView emptyImageView;

    @NonNull
    public final TextView tvDescriptionTextView;

    @NonNull
    public static ViewEmptyAddBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent and no attach, so the root has no
        // parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewEmptyAddBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_empty_add, parent, false);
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

    private ViewEmptyAddBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView emptyImageView, @NonNull TextView tvDescriptionTextView) {
        this.rootView = rootView;
        this.emptyImageView = emptyImageView;
        this.tvDescriptionTextView = tvDescriptionTextView;
    }

    @NonNull
    public static ViewEmptyAddBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Lookup order decides the error: emptyImageView is checked before tvDescriptionTextView,
        // so a layout missing both reports empty_imageView.
        missingId: {
            id = R.id.empty_imageView;
            ImageView emptyImageView = ViewBindings.findChildViewById(rootView, id);
            if (emptyImageView == null) {
                break missingId;
            }

            id = R.id.tv_descriptionTextView;
            TextView tvDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
            if (tvDescriptionTextView == null) {
                break missingId;
            }

            return new ViewEmptyAddBinding((ConstraintLayout) rootView, emptyImageView,
                    tvDescriptionTextView);
        }
        // getResourceName turns the numeric id into its resource name, so the message reads as a
        // name rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
