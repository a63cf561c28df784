/*
 * Wraps the view_edithome_bottomsheet layout, a ConstraintLayout with a RecyclerView and a title
 * TextView, as final fields a caller can use without further lookups. Both inflate overloads go
 * through bind after inflating. bind can also be used on a view inflated elsewhere, provided that
 * view has both child ids.
 */
package tw.com.ralderio.onehr1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.ralderio.onehr1.R;

public final class ViewEdithomeBottomsheetBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView recyclerviewHide;

    @NonNull
    public final TextView tvHideoptionTitle;

    @NonNull
    public static ViewEdithomeBottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a parent and is not attached, so the
        // caller must place it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewEdithomeBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_edithome_bottomsheet, parent, false);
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

    private ViewEdithomeBottomsheetBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView recyclerviewHide, @NonNull TextView tvHideoptionTitle) {
        this.rootView = rootView;
        this.recyclerviewHide = recyclerviewHide;
        this.tvHideoptionTitle = tvHideoptionTitle;
    }

    @NonNull
    public static ViewEdithomeBottomsheetBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Each lookup sets id before searching, so on failure the block is left with id naming the
        // missing view: recyclerview_hide if the list is absent, otherwise tv_hideoption_title.
        missingId: {
            id = R.id.recyclerview_hide;
            RecyclerView recyclerviewHide = ViewBindings.findChildViewById(rootView, id);
            if (recyclerviewHide == null) {
                break missingId;
            }

            id = R.id.tv_hideoption_title;
            TextView tvHideoptionTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvHideoptionTitle == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout. Any other type throws ClassCastException here,
            // after both children have been found.
            return new ViewEdithomeBottomsheetBinding((ConstraintLayout) rootView, recyclerviewHide,
                    tvHideoptionTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
