package tw.com.ralderio.onehr1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.ralderio.onehr1.R;

/**
 * A view binding class for the layout R.layout.item_filterbutton.
 * This class implements ViewBinding and holds references to views
 * defined in the XML layout: R.layout.item_filterbutton.
 * Usage: ItemFilterbuttonBinding.bind(inflatedView)
 */
public final class ItemFilterbuttonBinding implements ViewBinding {
    /** The root RelativeLayout view of the item_filterbutton layout. */
    @NonNull
    private final RelativeLayout rootView;

    /** The root RelativeLayout view (same as rootView). */
    @NonNull
    public final RelativeLayout itemFilterButton;

    /** The ImageView displaying a check or indicator for the filter button, identified by ID 'R.id.item_filter_check'. */
    @NonNull
    public final ImageView itemFilterCheck;

    /** The TextView displaying the text for the filter button, identified by ID 'R.id.item_filter_text'. */
    @NonNull
    public final TextView itemFilterText;

    /**
     * Inflates the layout associated with this binding class from a LayoutInflater.
     * The new views are not attached to a parent view.
     *
     * @param inflater The LayoutInflater used to inflate the layout.
     * @return A new instance of ItemFilterbuttonBinding bound to the inflated layout.
     */
    @NonNull
    public static ItemFilterbuttonBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root gets no layout params from a parent and is never attached;
        // false keeps the other overload from calling addView on null.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout associated with this binding class from a LayoutInflater.
     * The new views are optionally attached to the given parent.
     *
     * @param inflater The LayoutInflater used to inflate the layout.
     * @param parent The parent view to attach the new views to. Can be null.
     * @param attachToParent A boolean indicating whether the new views should be attached to the parent.
     * @return A new instance of ItemFilterbuttonBinding bound to the inflated layout.
     */
    @NonNull
    public static ItemFilterbuttonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent without attaching lets the inflater take the root's layout
        // params from the parent. Attaching is done below, so bind always gets the layout root
        // rather than the parent.
        View root = inflater.inflate(R.layout.item_filterbutton, parent, false);
        // When attachToParent is true the parent must be non-null, or addView throws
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

    private ItemFilterbuttonBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout itemFilterButton,
            @NonNull ImageView itemFilterCheck, @NonNull TextView itemFilterText) {
        this.rootView = rootView;
        this.itemFilterButton = itemFilterButton;
        this.itemFilterCheck = itemFilterCheck;
        this.itemFilterText = itemFilterText;
    }

    /**
     * Binds the given {@link View} to a new instance of {@link ItemFilterbuttonBinding}.
     * This method verifies that all required views are present in the given root view.
     *
     * @param rootView The root view of the layout.
     * @return A new instance of ItemFilterbuttonBinding with views bound.
     * @throws NullPointerException if any required view is missing.
     */
    @NonNull
    public static ItemFilterbuttonBinding bind(@NonNull View rootView) {
        // Leaves the block with the ID of the first missing view.
        int id;
        missingId: {
            // The root itself is this field, so it needs no lookup. The cast throws
            // ClassCastException if the layout root is not a RelativeLayout.
            RelativeLayout itemFilterButton = (RelativeLayout) rootView;

            id = R.id.item_filter_check;
            ImageView itemFilterCheck = ViewBindings.findChildViewById(rootView, id);
            if (itemFilterCheck == null) {
                break missingId;
            }

            id = R.id.item_filter_text;
            TextView itemFilterText = ViewBindings.findChildViewById(rootView, id);
            if (itemFilterText == null) {
                break missingId;
            }

            return new ItemFilterbuttonBinding((RelativeLayout) rootView, itemFilterButton, itemFilterCheck,
                    itemFilterText);
        }
        // id still holds the last ID tried, which is the missing one. The name has the form
        // "package:id/entry", e.g. "tw.com.ralderio.onehr1:id/item_filter_text".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
