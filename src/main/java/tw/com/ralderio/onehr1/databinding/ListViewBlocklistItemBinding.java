/*
 * Ties the list_view_blocklist_item row layout to typed fields: a LinearLayout root holding a
 * check box and three text views. inflate builds the row and bind resolves each child by ID. The
 * first absent ID stops the lookups and is reported by name in a NullPointerException. The result
 * holds direct references for an adapter or screen to fill in, so it saves repeated searches of
 * the view tree.
 */
package tw.com.ralderio.onehr1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.ralderio.onehr1.R;

public final class ListViewBlocklistItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatCheckBox checkSwitch;

    @NonNull
    public final TextView itemName;

    @NonNull
    public final TextView messageJober;

    @NonNull
    public final TextView messageSenddate;

    /**
     * Private: instances come only from bind, after every child has been found, so no field is
     * ever null.
     */
    private ListViewBlocklistItemBinding(@NonNull LinearLayout rootView,
                                         @NonNull AppCompatCheckBox checkSwitch, @NonNull TextView itemName,
                                         @NonNull TextView messageJober, @NonNull TextView messageSenddate) {
        this.rootView = rootView;
        this.checkSwitch = checkSwitch;
        this.itemName = itemName;
        this.messageJober = messageJober;
        this.messageSenddate = messageSenddate;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // This is the same view that bind received, typed as the layout's LinearLayout root.
        return rootView;
    }

    @NonNull
    public static ListViewBlocklistItemBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is used, so the row is not attached and its root layout parameters are not
        // resolved against a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListViewBlocklistItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                       boolean attachToParent) {
        // Inflating with attachToParent always false lets bind work on the row's own root.
        // Attaching is then done by addView, which needs a non-null parent when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.list_view_blocklist_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListViewBlocklistItemBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be reported by name.
        int id;
        missingId: {
            // The four lookups run in the order of the fields. For example, if message_jober and
            // message_senddate are both absent, the error names message_jober, because the break
            // happens there.
            id = R.id.checkSwitch;
            AppCompatCheckBox checkSwitch = ViewBindings.findChildViewById(rootView, id);
            if (checkSwitch == null) {
                break missingId;
            }

            id = R.id.item_name;
            TextView itemName = ViewBindings.findChildViewById(rootView, id);
            if (itemName == null) {
                break missingId;
            }

            id = R.id.message_jober;
            TextView messageJober = ViewBindings.findChildViewById(rootView, id);
            if (messageJober == null) {
                break missingId;
            }

            id = R.id.message_senddate;
            TextView messageSenddate = ViewBindings.findChildViewById(rootView, id);
            if (messageSenddate == null) {
                break missingId;
            }

            // The root must be a LinearLayout. Another root type passes the lookups and then
            // throws ClassCastException at this cast.
            return new ListViewBlocklistItemBinding((LinearLayout) rootView, checkSwitch, itemName, messageJober,
                    messageSenddate);
        }
        // id still holds the ID of the lookup that failed, because each step assigns id before it
        // searches.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
