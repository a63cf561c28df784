/*
 * Wraps the view_filter_group_button layout, a LinearLayout with an icon and a text child, and
 * also exposes the root as the public filterButton field. inflate builds the views and calls bind.
 * bind casts the root and finds filterIcon and filterText by id, throwing if either is absent, so
 * a returned binding has all four fields non-null.
 */
package tw.com.ralderio.onehr1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.ralderio.onehr1.R;

public final class ViewFilterGroupButtonBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout filterButton;

    @NonNull
    public final ImageView filterIcon;

    @NonNull
    public final TextView filterText;

    @NonNull
    public static ViewFilterGroupButtonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewFilterGroupButtonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout params. Attaching is left to addView, so bind
        // always receives the inflated root itself and not the parent.
        View root = inflater.inflate(R.layout.view_filter_group_button, parent, false);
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

    private ViewFilterGroupButtonBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout filterButton, @NonNull ImageView filterIcon,
            @NonNull TextView filterText) {
        this.rootView = rootView;
        this.filterButton = filterButton;
        this.filterIcon = filterIcon;
        this.filterText = filterText;
    }

    @NonNull
    public static ViewFilterGroupButtonBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // filterButton and rootView are the same object. The cast throws ClassCastException if
            // the layout root is not a LinearLayout.
            LinearLayout filterButton = (LinearLayout) rootView;

            // Order matters for the error: a missing icon is reported before the text is looked
            // up.
            id = R.id.filterIcon;
            ImageView filterIcon = ViewBindings.findChildViewById(rootView, id);
            if (filterIcon == null) {
                break missingId;
            }

            id = R.id.filterText;
            TextView filterText = ViewBindings.findChildViewById(rootView, id);
            if (filterText == null) {
                break missingId;
            }

            return new ViewFilterGroupButtonBinding((LinearLayout) rootView, filterButton, filterIcon,
                    filterText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
