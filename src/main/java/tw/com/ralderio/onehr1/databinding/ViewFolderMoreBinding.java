/*
 * Binds the view_folder_more layout, whose root is a NestedScrollView, to typed fields for its two
 * RelativeLayout buttons, two ImageViews and two TextViews. Both inflate overloads build the view
 * tree and pass its root to bind. bind resolves each child by id and calls the private constructor
 * only once all are found; the first missing id ends in a NullPointerException that names it. A
 * returned binding therefore never has a null field, and layoutFolderMore is the same object
 * getRoot() returns.
 */
package tw.com.ralderio.onehr1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
public final class ViewFolderMoreBinding implements ViewBinding {
    /**
     * The root view of this ViewBinding.
     */
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final RelativeLayout btnFolderDelete;

    @NonNull
    public final RelativeLayout btnFolderRename;

    @NonNull
    public final ImageView imageView2;

    @NonNull
    public final ImageView imageView3;

    /**
     * Not a child lookup: bind stores the root view itself here.
     */
    @NonNull
    public final NestedScrollView layoutFolderMore;

    @NonNull
    public final TextView textView2;

    @NonNull
    public final TextView textView6;

    /**
     * Static method to inflate this ViewBinding.
     * @param inflater the layout inflater
     */
    @NonNull
    public static ViewFolderMoreBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root gets no layout params from a container and stays
        // detached.
        return inflate(inflater, null, false);
    }

    /**
     * Static helper method to inflate this ViewBinding.
     * @param inflater the layout inflater
     * @param parent optional parent view container
     * @param attachToParent whether to attach to the parent
     */
    @NonNull
    public static ViewFolderMoreBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent) {
        // false is always passed to the inflater; parent only lets it build fitting layout params,
        // and attaching is done by hand below. With attachToParent true, parent must be non-null
        // or addView throws.
        View root = inflater.inflate(R.layout.view_folder_more, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    private ViewFolderMoreBinding(@NonNull NestedScrollView rootView,@NonNull RelativeLayout btnFolderDelete,
            @NonNull RelativeLayout btnFolderRename, @NonNull ImageView imageView2,
            @NonNull ImageView imageView3, @NonNull NestedScrollView layoutFolderMore,
            @NonNull TextView textView2, @NonNull TextView textView6) {
        this.rootView = rootView;
        this.btnFolderDelete = btnFolderDelete;
        this.btnFolderRename = btnFolderRename;
        this.imageView2 = imageView2;
        this.imageView3 = imageView3;
        this.layoutFolderMore = layoutFolderMore;
        this.textView2 = textView2;
        this.textView6 = textView6;
    }

    @NonNull
    public static ViewFolderMoreBinding bind(@NonNull View rootView) {
        // Set before each lookup so that after a break it still holds the id that was missing,
        // which the message below reports.
        int id;
        missingId: {
            id = R.id.btn_folder_delete;
            // Returns null when no view under rootView has this id, which sends control past the
            // return to the error path.
            RelativeLayout baseClickViewBtnFolderDelete = ViewBindings.findChildViewById(rootView, id);
            if (baseClickViewBtnFolderDelete == null) {
                break missingId;
            }

            id = R.id.btn_folder_rename;
            RelativeLayout baseClickViewBtnFolderRename = ViewBindings.findChildViewById(rootView, id);
            if (baseClickViewBtnFolderRename == null) {
                break missingId;
            }

            id = R.id.imageView2;
            ImageView genericViewImageView2 = ViewBindings.findChildViewById(rootView, id);
            if (genericViewImageView2 == null) {
                break missingId;
            }

            id = R.id.imageView3;
            ImageView genericViewImageView3 = ViewBindings.findChildViewById(rootView, id);
            if (genericViewImageView3 == null) {
                break missingId;
            }

            // Cast, not looked up, because this view is the root; a root of another type throws
            // ClassCastException rather than the missing-view error.
            NestedScrollView layoutFolderMore = (NestedScrollView) rootView;

            id = R.id.textView2;
            TextView genericViewTextView2 = ViewBindings.findChildViewById(rootView, id);
            if (genericViewTextView2 == null) {
                break missingId;
            }

            id = R.id.textView6;
            TextView genericViewTextView6 = ViewBindings.findChildViewById(rootView, id);
            if (genericViewTextView6 == null) {
                break missingId;
            }

            return new ViewFolderMoreBinding((NestedScrollView) rootView, baseClickViewBtnFolderDelete, baseClickViewBtnFolderRename, genericViewImageView2, genericViewImageView3, layoutFolderMore, genericViewTextView2, genericViewTextView6);
        }
        // Reached only by a break; getResourceName turns the numeric id into a name of the form
        // package:id/entry for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
