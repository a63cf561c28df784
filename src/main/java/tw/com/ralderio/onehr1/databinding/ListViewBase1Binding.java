/*
 * Ties the list_view_base_1 layout to typed fields: a RelativeLayout root holding two text views
 * and a forward image. Both inflate overloads build the view tree and pass it to bind. bind looks
 * up each child by ID and throws a NullPointerException naming the first ID it cannot find. The
 * constructor is private and only bind calls it, so every instance has all four fields set, and
 * none of them changes afterwards.
 */
package tw.com.ralderio.onehr1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.ralderio.onehr1.R;

public final class ListViewBase1Binding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView contentTextView;

    @NonNull
    public final AppCompatImageView forwardImageView;

    @NonNull
    public final TextView titleTextView;

    private ListViewBase1Binding(@NonNull RelativeLayout rootView, @NonNull TextView contentTextView,
                                 @NonNull AppCompatImageView forwardImageView, @NonNull TextView titleTextView) {
        this.rootView = rootView;
        this.contentTextView = contentTextView;
        this.forwardImageView = forwardImageView;
        this.titleTextView = titleTextView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListViewBase1Binding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's XML layout parameters are not resolved against any container,
        // so the caller must attach getRoot() itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListViewBase1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                               boolean attachToParent) {
        // false is always passed here and the root is added by hand below, so inflate returns the
        // layout's own root and not the parent. When attachToParent is true, parent must be
        // non-null.
        View root = inflater.inflate(R.layout.list_view_base_1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListViewBase1Binding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be reported by name.
        int id;
        missingId: {
            // Lookups run in this order, so if content_text_view and title_text_view are both
            // absent, only content_text_view is named in the error.
            id = R.id.content_text_view;
            TextView contentTextView = ViewBindings.findChildViewById(rootView, id);
            if (contentTextView == null) {
                break missingId;
            }

            id = R.id.forward_image_view;
            AppCompatImageView forwardImageView = ViewBindings.findChildViewById(rootView, id);
            if (forwardImageView == null) {
                break missingId;
            }

            id = R.id.title_text_view;
            TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
            if (titleTextView == null) {
                break missingId;
            }

            // The cast needs the layout root to be a RelativeLayout. It runs only after all three
            // lookups succeed, and any other root type throws ClassCastException here.
            return new ListViewBase1Binding((RelativeLayout) rootView, contentTextView, forwardImageView,
                    titleTextView);
        }
        // This point is reached only by break. getResourceName turns the numeric ID into its
        // package:type/name form for the message, and it throws Resources.NotFoundException if
        // these resources do not know the ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
