/*
 * Binds the views of the fragment_contact_number layout, whose root is a RelativeLayout, to final
 * typed fields. The inflate overloads inflate that layout and pass its root to bind. bind looks up
 * each required child by id in order, throws with the resource name of the first one missing, and
 * otherwise builds the instance. Three of the lookups are title blocks: each one found is handed
 * to ItemJobmanageTitleBinding.bind, so those fields hold nested bindings rather than views.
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

public final class FragmentContactNumberBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final EditText edTelarea;

    @NonNull
    public final EditText edTelextension;

    @NonNull
    public final EditText edTelnumber;

    /**
     * This is a nested binding for a title view, not a view itself. Reach that title's children
     * through it, not through this class.
     */
    @NonNull
    public final ItemJobmanageTitleBinding itemTitletelarea;

    @NonNull
    public final ItemJobmanageTitleBinding itemTitletelextension;

    @NonNull
    public final ItemJobmanageTitleBinding itemTitletelnumber;

    @NonNull
    public final LinearLayout llcompanytel;

    @NonNull
    public final LinearLayout llextension;

    @NonNull
    public final LinearLayout lltelarea;

    @NonNull
    public final LinearLayout lltelnumber;

    /**
     * Private, so only bind creates instances, after every lookup and nested bind has succeeded.
     */
    private FragmentContactNumberBinding(@NonNull RelativeLayout rootView,
            @NonNull EditText edTelarea, @NonNull EditText edTelextension,
            @NonNull EditText edTelnumber, @NonNull ItemJobmanageTitleBinding itemTitletelarea,
            @NonNull ItemJobmanageTitleBinding itemTitletelextension,
            @NonNull ItemJobmanageTitleBinding itemTitletelnumber,
            @NonNull LinearLayout llcompanytel, @NonNull LinearLayout llextension,
            @NonNull LinearLayout lltelarea, @NonNull LinearLayout lltelnumber) {
        this.rootView = rootView;
        this.edTelarea = edTelarea;
        this.edTelextension = edTelextension;
        this.edTelnumber = edTelnumber;
        this.itemTitletelarea = itemTitletelarea;
        this.itemTitletelextension = itemTitletelextension;
        this.itemTitletelnumber = itemTitletelnumber;
        this.llcompanytel = llcompanytel;
        this.llextension = llextension;
        this.lltelarea = lltelarea;
        this.lltelnumber = lltelnumber;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentContactNumberBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentContactNumberBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false keeps the return value equal to the layout root.
        // Attaching is done by addView below, which needs a non-null parent whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_contact_number, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentContactNumberBinding bind(@NonNull View rootView) {
        // The first view that is not found breaks out with its id left in "id".
        int id;
        missingId: {
            id = R.id.ed_telarea;
            EditText edTelarea = ViewBindings.findChildViewById(rootView, id);
            if (edTelarea == null) {
                break missingId;
            }

            id = R.id.ed_telextension;
            EditText edTelextension = ViewBindings.findChildViewById(rootView, id);
            if (edTelextension == null) {
                break missingId;
            }

            id = R.id.ed_telnumber;
            EditText edTelnumber = ViewBindings.findChildViewById(rootView, id);
            if (edTelnumber == null) {
                break missingId;
            }

            id = R.id.item_titletelarea;
            // Fetched as a plain View because only its nested binding is stored, so the exact
            // widget class is not needed here.
            View itemTitletelarea = ViewBindings.findChildViewById(rootView, id);
            if (itemTitletelarea == null) {
                break missingId;
            }
            // The view is wrapped only after the null check, so ItemJobmanageTitleBinding.bind
            // always receives a view that was found. The same find, check, wrap order repeats for
            // the next two titles.
            ItemJobmanageTitleBinding binditemTitletelarea = ItemJobmanageTitleBinding.bind(itemTitletelarea);

            id = R.id.item_titletelextension;
            View itemTitletelextension = ViewBindings.findChildViewById(rootView, id);
            if (itemTitletelextension == null) {
                break missingId;
            }
            ItemJobmanageTitleBinding binditemTitletelextension = ItemJobmanageTitleBinding.bind(itemTitletelextension);

            id = R.id.item_titletelnumber;
            View itemTitletelnumber = ViewBindings.findChildViewById(rootView, id);
            if (itemTitletelnumber == null) {
                break missingId;
            }
            ItemJobmanageTitleBinding binditemTitletelnumber = ItemJobmanageTitleBinding.bind(itemTitletelnumber);

            id = R.id.llcompanytel;
            LinearLayout llcompanytel = ViewBindings.findChildViewById(rootView, id);
            if (llcompanytel == null) {
                break missingId;
            }

            id = R.id.llextension;
            LinearLayout llextension = ViewBindings.findChildViewById(rootView, id);
            if (llextension == null) {
                break missingId;
            }

            id = R.id.lltelarea;
            LinearLayout lltelarea = ViewBindings.findChildViewById(rootView, id);
            if (lltelarea == null) {
                break missingId;
            }

            id = R.id.lltelnumber;
            LinearLayout lltelnumber = ViewBindings.findChildViewById(rootView, id);
            if (lltelnumber == null) {
                break missingId;
            }

            // The cast requires the bound root to be a RelativeLayout. The three title arguments
            // are the wrapped bindings, not the raw views found above.
            return new FragmentContactNumberBinding((RelativeLayout) rootView, edTelarea,
                    edTelextension, edTelnumber, binditemTitletelarea, binditemTitletelextension,
                    binditemTitletelnumber, llcompanytel, llextension, lltelarea, lltelnumber);
        }
        // Example: if ed_telarea and ed_telextension are found but ed_telnumber is not, id still
        // holds R.id.ed_telnumber. The exception message then ends with a name of the form
        // package:id/ed_telnumber, and no later lookup runs.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
