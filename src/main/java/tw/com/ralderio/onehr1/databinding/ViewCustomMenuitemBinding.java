/*
 * Wraps the view_custom_menuitem layout, a LinearLayout holding an ImageView and a TextView, in an
 * object with direct fields for those views. Both inflate overloads end in bind, which looks up
 * each child by id once and throws if one is missing, so a returned instance always has all four
 * fields set.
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

public final class ViewCustomMenuitemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivMenuitem;

    @NonNull
    public final LinearLayout layoutMenuitem;

    @NonNull
    public final TextView nameMenuitem;

    @NonNull
    public static ViewCustomMenuitemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewCustomMenuitemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false still lets the parent supply the root's layout
        // params. The root is added by addView only when asked, and in that case parent must be
        // non-null.
        View root = inflater.inflate(R.layout.view_custom_menuitem, parent, false);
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

    private ViewCustomMenuitemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivMenuitem,
            @NonNull LinearLayout layoutMenuitem, @NonNull TextView nameMenuitem) {
        this.rootView = rootView;
        this.ivMenuitem = ivMenuitem;
        this.layoutMenuitem = layoutMenuitem;
        this.nameMenuitem = nameMenuitem;
    }

    @NonNull
    public static ViewCustomMenuitemBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // The ids are checked in order, iv_menuitem then name_menuitem. If the image is found but
        // the text is not, id still holds R.id.name_menuitem when the block is left, so the
        // message names that id.
        missingId: {
            id = R.id.iv_menuitem;
            ImageView ivMenuitem = ViewBindings.findChildViewById(rootView, id);
            if (ivMenuitem == null) {
                break missingId;
            }

            // layoutMenuitem is the root itself, not a child, so it needs no lookup. A root that
            // is not a LinearLayout fails here with ClassCastException.
            LinearLayout layoutMenuitem = (LinearLayout) rootView;

            id = R.id.name_menuitem;
            TextView nameMenuitem = ViewBindings.findChildViewById(rootView, id);
            if (nameMenuitem == null) {
                break missingId;
            }

            return new ViewCustomMenuitemBinding((LinearLayout) rootView, ivMenuitem,
                    layoutMenuitem, nameMenuitem);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
