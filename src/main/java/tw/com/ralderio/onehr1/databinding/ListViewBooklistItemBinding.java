/*
 * Ties the list_view_booklist_item row layout to typed fields: a LinearLayout root with a check
 * box, an arrow image and two text views. inflate builds the row and passes it to bind. bind
 * resolves the children one at a time and throws a NullPointerException naming the first absent
 * ID. The checkSwitch and item_name IDs also appear in the blocklist row binding, but each bind
 * searches only inside the root it is given, so the two rows do not clash.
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
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.ralderio.onehr1.R;

public final class ListViewBooklistItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatCheckBox checkSwitch;

    @NonNull
    public final ImageView itemImageArrow;

    @NonNull
    public final TextView itemMail;

    @NonNull
    public final TextView itemName;

    /**
     * Only bind calls this, and only once all four children are found, so every public field is
     * non-null and final.
     */
    private ListViewBooklistItemBinding(@NonNull LinearLayout rootView, @NonNull AppCompatCheckBox checkSwitch,
                                        @NonNull ImageView itemImageArrow, @NonNull TextView itemMail,
                                        @NonNull TextView itemName) {
        this.rootView = rootView;
        this.checkSwitch = checkSwitch;
        this.itemImageArrow = itemImageArrow;
        this.itemMail = itemMail;
        this.itemName = itemName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListViewBooklistItemBinding inflate(@NonNull LayoutInflater inflater) {
        // This is the same as calling the three-argument form with a null parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListViewBooklistItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                      boolean attachToParent) {
        // The row is never attached during inflation, so root stays the row itself. The parent
        // only supplies layout parameters, and addView below attaches the row when asked, which
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.list_view_booklist_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListViewBooklistItemBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be reported by name.
        int id;
        missingId: {
            // The order is check box, arrow, mail, then name. A layout missing item_mail and
            // item_name is reported for item_mail.
            id = R.id.checkSwitch;
            AppCompatCheckBox checkSwitch = ViewBindings.findChildViewById(rootView, id);
            if (checkSwitch == null) {
                break missingId;
            }

            id = R.id.item_image_arrow;
            ImageView itemImageArrow = ViewBindings.findChildViewById(rootView, id);
            if (itemImageArrow == null) {
                break missingId;
            }

            id = R.id.item_mail;
            TextView itemMail = ViewBindings.findChildViewById(rootView, id);
            if (itemMail == null) {
                break missingId;
            }

            id = R.id.item_name;
            TextView itemName = ViewBindings.findChildViewById(rootView, id);
            if (itemName == null) {
                break missingId;
            }

            // This cast requires a LinearLayout root, and a root of any other class throws
            // ClassCastException instead of the missing-view error.
            return new ListViewBooklistItemBinding((LinearLayout) rootView, checkSwitch, itemImageArrow, itemMail,
                    itemName);
        }
        // The message comes from the resource name of the ID in id. An ID unknown to these
        // resources makes getResourceName throw Resources.NotFoundException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
