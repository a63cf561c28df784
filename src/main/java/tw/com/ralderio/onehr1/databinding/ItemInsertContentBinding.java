package tw.com.ralderio.onehr1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.ralderio.onehr1.R;

/**
 * A view binding class for the layout R.layout.item_insert_content.
 * This class implements ViewBinding and holds references to views
 * defined in the XML layout: R.layout.item_insert_content.
 * Usage: ItemInsertContentBinding.bind(inflatedView)
 */
public final class ItemInsertContentBinding implements ViewBinding {
    /** The root RelativeLayout view of the item_insert_content layout. */
    @NonNull
    private final RelativeLayout rootView;

    /** The TextView used to display the title or name of the content, identified by ID 'R.id.item_titlename'. */
    @NonNull
    public final TextView itemTitlename;

    /**
     * Inflates the layout associated with this binding class from a LayoutInflater.
     * The new views are not attached to a parent view.
     *
     * @param inflater The LayoutInflater used to inflate the layout.
     * @return A new instance of ItemInsertContentBinding bound to the inflated layout.
     */
    @NonNull
    public static ItemInsertContentBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attach, so the caller must add the root to a view tree
        // itself.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout associated with this binding class from a LayoutInflater.
     * The new views are optionally attached to the given parent.
     *
     * @param inflater The LayoutInflater used to inflate the layout.
     * @param parent The parent view to attach the new views to. Can be null.
     * @param attachToParent A boolean indicating whether the new views should be attached to the parent.
     * @return A new instance of ItemInsertContentBinding bound to the inflated layout.
     */
    @NonNull
    public static ItemInsertContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with the parent but not attaching gives the root its layout params from the
        // parent. It also keeps root the layout root, so bind gets it rather than the parent.
        View root = inflater.inflate(R.layout.item_insert_content, parent, false);
        // A non-null parent is required whenever attachToParent is true; otherwise addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Private, so instances come only from bind, which guarantees both references are non-null.
     */
    private ItemInsertContentBinding(@NonNull RelativeLayout rootView, @NonNull TextView itemTitlename) {
        this.rootView = rootView;
        this.itemTitlename = itemTitlename;
    }

    /**
     * Binds the given {@link View} to a new instance of {@link ItemInsertContentBinding}.
     * This method verifies that all required views are present in the given root view.
     *
     * @param rootView The root view of the layout.
     * @return A new instance of ItemInsertContentBinding with views bound.
     * @throws NullPointerException if any required view is missing.
     */
    @NonNull
    public static ItemInsertContentBinding bind(@NonNull View rootView) {
        // Leaves the block with the ID of the first missing view.
        int id;
        missingId: {
            id = R.id.item_titlename;
            TextView itemTitlename = ViewBindings.findChildViewById(rootView, id);
            if (itemTitlename == null) {
                break missingId;
            }

            // Requires a RelativeLayout layout root; any other root class throws
            // ClassCastException here.
            return new ItemInsertContentBinding((RelativeLayout) rootView, itemTitlename);
        }
        // id can only be R.id.item_titlename here, the one view checked, named e.g.
        // "tw.com.ralderio.onehr1:id/item_titlename".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
