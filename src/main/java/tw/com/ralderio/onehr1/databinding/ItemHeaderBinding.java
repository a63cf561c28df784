package tw.com.ralderio.onehr1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.ralderio.onehr1.R;

/**
 * A view binding class for the layout R.layout.item_header.
 * This class implements ViewBinding and holds references to views
 * defined in the XML layout: R.layout.item_header.
 * Usage: ItemHeaderBinding.bind(inflatedView)
 */
public final class ItemHeaderBinding implements ViewBinding {
    /** The root LinearLayout view of the item_header layout. */
    @NonNull
    private final LinearLayout rootView;

    /** The TextView serving as a header, identified by ID 'R.id.tvHeader'. */
    @NonNull
    public final TextView tvHeader;

    /**
     * Inflates the layout associated with this binding class from a LayoutInflater.
     * The new views are not attached to a parent view.
     *
     * @param inflater The LayoutInflater used to inflate the layout.
     * @return A new instance of ItemHeaderBinding bound to the inflated layout.
     */
    @NonNull
    public static ItemHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is inflated without parent layout params and is never attached.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout associated with this binding class from a LayoutInflater.
     * The new views are optionally attached to the given parent.
     *
     * @param inflater The LayoutInflater used to inflate the layout.
     * @param parent The parent view to attach the new views to. Can be null.
     * @param attachToParent A boolean indicating whether the new views should be attached to the parent.
     * @return A new instance of ItemHeaderBinding bound to the inflated layout.
     */
    @NonNull
    public static ItemHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false here and calling addView below keeps the returned view the layout root
        // even when attaching. The parent still supplies its layout params.
        View root = inflater.inflate(R.layout.item_header, parent, false);
        // attachToParent true with a null parent throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    private ItemHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView tvHeader) {
        this.rootView = rootView;
        this.tvHeader = tvHeader;
    }

    /**
     * Binds the given {@link View} to a new instance of {@link ItemHeaderBinding}.
     * This method verifies that all required views are present in the given root view.
     *
     * @param rootView The root view of the layout.
     * @return A new instance of ItemHeaderBinding with views bound.
     * @throws NullPointerException if any required view is missing.
     */
    @NonNull
    public static ItemHeaderBinding bind(@NonNull View rootView) {
        // Leaves the block with the ID of the first missing view.
        int id;
        missingId: {
            id = R.id.tvHeader;
            TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
            if (tvHeader == null) {
                break missingId;
            }

            // The cast requires the layout root to be a LinearLayout, else it throws
            // ClassCastException. tvHeader is a descendant, not the root.
            return new ItemHeaderBinding((LinearLayout) rootView, tvHeader);
        }
        // Reached only when tvHeader was not found. id then holds R.id.tvHeader, reported as e.g.
        // "tw.com.ralderio.onehr1:id/tvHeader".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
