/*
 * Binds the fragment_new_booklist layout: a RelativeLayout root, two EditTexts, two LinearLayouts,
 * and two included sections, each wrapped in its own ItemJobmanageTitleBinding. bind finds each
 * child by id in a fixed order and builds the nested bindings as it goes, so the two title fields
 * hold binding objects rather than raw views. Both inflate overloads reach the private constructor
 * only through bind.
 */
package tw.com.ralderio.onehr1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.ralderio.onehr1.R;

public final class FragmentNewBooklistBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final EditText editContactemail;

    @NonNull
    public final EditText editContactname;

    /**
     * Holds a nested binding built from the view with id item_titlecontactemail, not that view
     * itself; no field here keeps the raw view.
     */
    @NonNull
    public final ItemJobmanageTitleBinding itemTitlecontactemail;

    @NonNull
    public final ItemJobmanageTitleBinding itemTitlecontactname;

    @NonNull
    public final LinearLayout llcontactemail;

    @NonNull
    public final LinearLayout llcontactname;

    private FragmentNewBooklistBinding(@NonNull RelativeLayout rootView, @NonNull EditText editContactemail,
            @NonNull EditText editContactname, @NonNull ItemJobmanageTitleBinding itemTitlecontactemail,
            @NonNull ItemJobmanageTitleBinding itemTitlecontactname, @NonNull LinearLayout llcontactemail,
            @NonNull LinearLayout llcontactname) {
        this.rootView = rootView;
        this.editContactemail = editContactemail;
        this.editContactname = editContactname;
        this.itemTitlecontactemail = itemTitlecontactemail;
        this.itemTitlecontactname = itemTitlecontactname;
        this.llcontactemail = llcontactemail;
        this.llcontactname = llcontactname;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentNewBooklistBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A true attachToParent with a null parent fails at parent.addView. Passing parent to the
     * inflater with false only supplies the root's layout params.
     */
    @NonNull
    public static FragmentNewBooklistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_new_booklist, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentNewBooklistBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            id = R.id.edit_contactemail;
            EditText editContactemail = ViewBindings.findChildViewById(rootView, id);
            if (editContactemail == null) {
                break missingId;
            }

            id = R.id.edit_contactname;
            EditText editContactname = ViewBindings.findChildViewById(rootView, id);
            if (editContactname == null) {
                break missingId;
            }

            id = R.id.item_titlecontactemail;
            // Found as a plain View because it is wrapped right after. A null still breaks out
            // with id set, before any nested binding is tried.
            View itemTitlecontactemail = ViewBindings.findChildViewById(rootView, id);
            if (itemTitlecontactemail == null) {
                break missingId;
            }
            // If the nested bind throws, that exception leaves this method directly and the
            // missingId handling below does not run.
            ItemJobmanageTitleBinding binditemTitlecontactemail = ItemJobmanageTitleBinding.bind(itemTitlecontactemail);

            id = R.id.item_titlecontactname;
            View itemTitlecontactname = ViewBindings.findChildViewById(rootView, id);
            if (itemTitlecontactname == null) {
                break missingId;
            }
            // The contact-name section is wrapped the same way; the two nested bindings are
            // separate objects built over separate views.
            ItemJobmanageTitleBinding binditemTitlecontactname = ItemJobmanageTitleBinding.bind(itemTitlecontactname);

            id = R.id.llcontactemail;
            LinearLayout llcontactemail = ViewBindings.findChildViewById(rootView, id);
            if (llcontactemail == null) {
                break missingId;
            }

            id = R.id.llcontactname;
            LinearLayout llcontactname = ViewBindings.findChildViewById(rootView, id);
            if (llcontactname == null) {
                break missingId;
            }

            // Passes the nested bindings, not the found views, to the constructor. The cast needs
            // the layout root to be a RelativeLayout.
            return new FragmentNewBooklistBinding((RelativeLayout) rootView, editContactemail, editContactname,
                    binditemTitlecontactemail, binditemTitlecontactname, llcontactemail, llcontactname);
        }
        // The message names only the first id that failed, in lookup order; later ids are never
        // checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
