/*
 * Binds the fragment_missing_list layout, exposing its RelativeLayout root and a single
 * RecyclerView. Both inflate overloads inflate the layout and pass it to bind, which is the only
 * way to build an instance.
 */
package tw.com.ralderio.onehr1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.ralderio.onehr1.R;

public final class FragmentMissingListBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RecyclerView listMissing;

    private FragmentMissingListBinding(@NonNull RelativeLayout rootView, @NonNull RecyclerView listMissing) {
        this.rootView = rootView;
        this.listMissing = listMissing;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMissingListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMissingListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build the root's layout params
        // from parent. The view is attached separately below, and that step throws if
        // attachToParent is true while parent is null.
        View root = inflater.inflate(R.layout.fragment_missing_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMissingListBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // With only one required child, reaching the throw below always means list_missing was
        // absent, and id already holds that id for the message. A root that is not a
        // RelativeLayout fails at the cast instead.
        missingId: {
            id = R.id.list_missing;
            RecyclerView listMissing = ViewBindings.findChildViewById(rootView, id);
            if (listMissing == null) {
                break missingId;
            }

            return new FragmentMissingListBinding((RelativeLayout) rootView, listMissing);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
