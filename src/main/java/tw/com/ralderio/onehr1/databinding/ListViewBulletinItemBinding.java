/*
 * Ties the list_view_bulletin_item row layout to typed fields: a LinearLayout root with two images
 * and three text views. The root is also exposed a second time as itemBulletin. inflate builds the
 * row and passes it to bind. bind finds the five child views by ID, one after another, and stops
 * at the first that is absent, throwing a NullPointerException with that ID's resource name. The
 * private constructor receives only views that were found, so every field of a returned binding is
 * non-null.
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

public final class ListViewBulletinItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView bulletinArrow;

    @NonNull
    public final ImageView circleBulletin;

    @NonNull
    public final TextView contentBulletin;

    @NonNull
    public final LinearLayout itemBulletin;

    @NonNull
    public final TextView titleBulletin;

    @NonNull
    public final TextView uploaddateBulletin;

    /**
     * There are seven parameters because the root is passed twice: once as rootView and once as
     * itemBulletin.
     */
    private ListViewBulletinItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView bulletinArrow,
                                        @NonNull ImageView circleBulletin, @NonNull TextView contentBulletin,
                                        @NonNull LinearLayout itemBulletin, @NonNull TextView titleBulletin,
                                        @NonNull TextView uploaddateBulletin) {
        this.rootView = rootView;
        this.bulletinArrow = bulletinArrow;
        this.circleBulletin = circleBulletin;
        this.contentBulletin = contentBulletin;
        this.itemBulletin = itemBulletin;
        this.titleBulletin = titleBulletin;
        this.uploaddateBulletin = uploaddateBulletin;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // getRoot and itemBulletin return the same LinearLayout object.
        return rootView;
    }

    @NonNull
    public static ListViewBulletinItemBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the caller must place the row itself and its root layout
        // parameters stay unresolved.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListViewBulletinItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                      boolean attachToParent) {
        // attachToParent is always false here, so the returned view is the row and not the parent.
        // Attaching happens by addView below and needs parent to be non-null when attachToParent
        // is true.
        View root = inflater.inflate(R.layout.list_view_bulletin_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListViewBulletinItemBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be reported by name.
        int id;
        missingId: {
            // The checks run bulletin_arrow, circle_bulletin, content_bulletin, title_bulletin,
            // then uploaddate_bulletin. If only uploaddate_bulletin is absent, the first four pass
            // and the error names uploaddate_bulletin.
            id = R.id.bulletin_arrow;
            ImageView bulletinArrow = ViewBindings.findChildViewById(rootView, id);
            if (bulletinArrow == null) {
                break missingId;
            }

            id = R.id.circle_bulletin;
            ImageView circleBulletin = ViewBindings.findChildViewById(rootView, id);
            if (circleBulletin == null) {
                break missingId;
            }

            id = R.id.content_bulletin;
            TextView contentBulletin = ViewBindings.findChildViewById(rootView, id);
            if (contentBulletin == null) {
                break missingId;
            }

            // itemBulletin is not looked up but cast from the root, so it can never be the missing
            // view. If the root is not a LinearLayout, this throws ClassCastException, and only
            // once the three earlier lookups have passed.
            LinearLayout itemBulletin = (LinearLayout) rootView;

            id = R.id.title_bulletin;
            TextView titleBulletin = ViewBindings.findChildViewById(rootView, id);
            if (titleBulletin == null) {
                break missingId;
            }

            id = R.id.uploaddate_bulletin;
            TextView uploaddateBulletin = ViewBindings.findChildViewById(rootView, id);
            if (uploaddateBulletin == null) {
                break missingId;
            }

            // rootView is cast again here for the root field, so itemBulletin and rootView hold
            // the same reference.
            return new ListViewBulletinItemBinding((LinearLayout) rootView, bulletinArrow, circleBulletin,
                    contentBulletin, itemBulletin, titleBulletin, uploaddateBulletin);
        }
        // id holds whichever of the five IDs failed, because each step writes id just before its
        // search.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
