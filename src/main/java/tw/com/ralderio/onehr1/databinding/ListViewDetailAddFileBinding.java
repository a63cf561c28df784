/*
 * Ties the list_view_detail_add_file layout to typed fields: a LinearLayout root with a text view
 * named as a button, a RelativeLayout and another text view. The root is also exposed as
 * activityDetailAddFileLayout1. inflate builds the tree and passes it to bind. bind takes the root
 * first, then looks up the three children by ID and throws a NullPointerException naming the first
 * one not found. Instances come only from bind, so every field is set and final.
 */
package tw.com.ralderio.onehr1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.ralderio.onehr1.R;

public final class ListViewDetailAddFileBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout activityDetailAddFileLayout1;

    @NonNull
    public final TextView listViewDetailAddFileButton1;

    @NonNull
    public final RelativeLayout listViewDetailAddFileLayout11;

    @NonNull
    public final TextView listViewDetailAddFileTextView1;

    /**
     * activityDetailAddFileLayout1 receives the same object as rootView, so a binding holds four
     * distinct views, not five.
     */
    private ListViewDetailAddFileBinding(@NonNull LinearLayout rootView,
                                         @NonNull LinearLayout activityDetailAddFileLayout1,
                                         @NonNull TextView listViewDetailAddFileButton1,
                                         @NonNull RelativeLayout listViewDetailAddFileLayout11,
                                         @NonNull TextView listViewDetailAddFileTextView1) {
        this.rootView = rootView;
        this.activityDetailAddFileLayout1 = activityDetailAddFileLayout1;
        this.listViewDetailAddFileButton1 = listViewDetailAddFileButton1;
        this.listViewDetailAddFileLayout11 = listViewDetailAddFileLayout11;
        this.listViewDetailAddFileTextView1 = listViewDetailAddFileTextView1;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // This returns the root, which is also activityDetailAddFileLayout1.
        return rootView;
    }

    @NonNull
    public static ListViewDetailAddFileBinding inflate(@NonNull LayoutInflater inflater) {
        // This needs no parent: the tree is not attached, and its root layout parameters are not
        // set from any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListViewDetailAddFileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                       boolean attachToParent) {
        // The tree is inflated unattached so that bind gets the layout's root. When attachToParent
        // is true, addView below attaches it, which needs a non-null parent.
        View root = inflater.inflate(R.layout.list_view_detail_add_file, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListViewDetailAddFileBinding bind(@NonNull View rootView) {
        // This cast comes before any lookup, so a root that is not a LinearLayout throws
        // ClassCastException at once, and not the missing-view error.
        LinearLayout activityDetailAddFileLayout1 = (LinearLayout) rootView;

        // id holds the view being looked up, so a missing one can be reported by name.
        int id;
        missingId: {
            // The lookups run button, then the inner RelativeLayout, then the text view. If the
            // button and the text view are both absent, the error names
            // list_view_detail_add_file_button_1.
            id = R.id.list_view_detail_add_file_button_1;
            TextView listViewDetailAddFileButton1 = ViewBindings.findChildViewById(rootView, id);
            if (listViewDetailAddFileButton1 == null) {
                break missingId;
            }

            id = R.id.list_view_detail_add_file_layout_1_1;
            // findChildViewById is generic, so the result is typed as the declared RelativeLayout;
            // a view of another class under this ID fails here with ClassCastException.
            RelativeLayout listViewDetailAddFileLayout11 = ViewBindings.findChildViewById(rootView, id);
            if (listViewDetailAddFileLayout11 == null) {
                break missingId;
            }

            id = R.id.list_view_detail_add_file_text_view_1;
            TextView listViewDetailAddFileTextView1 = ViewBindings.findChildViewById(rootView, id);
            if (listViewDetailAddFileTextView1 == null) {
                break missingId;
            }

            // rootView is cast a second time here, which gives the same object already held in
            // activityDetailAddFileLayout1.
            return new ListViewDetailAddFileBinding((LinearLayout) rootView, activityDetailAddFileLayout1,
                    listViewDetailAddFileButton1, listViewDetailAddFileLayout11, listViewDetailAddFileTextView1);
        }
        // id holds the ID of the lookup that failed, and its resource name becomes part of the
        // message. getResourceName throws Resources.NotFoundException for an ID these resources do
        // not contain.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
