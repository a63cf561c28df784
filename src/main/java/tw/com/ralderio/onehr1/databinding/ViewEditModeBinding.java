/*
 * Wraps the view_edit_mode layout, a RelativeLayout with two Button children, btnDelete and
 * btnReaded, exposed as final fields. inflate creates the views from the resource, optionally adds
 * the root to a parent, and passes it to bind. bind resolves both buttons by id before building
 * the instance, so callers never see a half-filled binding.
 */
package tw.com.ralderio.onehr1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.ralderio.onehr1.R;

public final class ViewEditModeBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button btnDelete;

    @NonNull
    public final Button btnReaded;

    @NonNull
    public static ViewEditModeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewEditModeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // When a parent is given, it is used only for the root's layout params. Attaching is done
        // separately by addView, which requires a non-null parent.
        View root = inflater.inflate(R.layout.view_edit_mode, parent, false);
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

    private ViewEditModeBinding(@NonNull RelativeLayout rootView, @NonNull Button btnDelete,
            @NonNull Button btnReaded) {
        this.rootView = rootView;
        this.btnDelete = btnDelete;
        this.btnReaded = btnReaded;
    }

    @NonNull
    public static ViewEditModeBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // btnDelete is looked up first, so if both buttons are missing the exception names
        // btnDelete. The message uses the resource name of whichever id was set last.
        missingId: {
            id = R.id.btnDelete;
            Button btnDelete = ViewBindings.findChildViewById(rootView, id);
            if (btnDelete == null) {
                break missingId;
            }

            id = R.id.btnReaded;
            Button btnReaded = ViewBindings.findChildViewById(rootView, id);
            if (btnReaded == null) {
                break missingId;
            }

            return new ViewEditModeBinding((RelativeLayout) rootView, btnDelete, btnReaded);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
