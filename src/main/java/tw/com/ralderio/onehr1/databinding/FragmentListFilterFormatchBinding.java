/*
 * Binds the views of the fragment_list_filter_formatch layout to typed fields so callers can use
 * them without their own lookups. A caller gets an instance from inflate, which inflates the
 * layout and passes its root to bind, or from bind directly on a view that is already inflated.
 * bind looks up sixteen IDs beneath the root in a fixed order and builds the object only when
 * every one is found. Otherwise it throws, naming the first ID that failed. Every field is final,
 * so a binding always refers to the view tree it was built from.
 */
package tw.com.ralderio.onehr1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.gridlayout.widget.GridLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.ralderio.onehr1.R;
import tw.com.ralderio.onehr1.custom.CustomSearchView;
import tw.com.ralderio.onehr1.view.customview.FilterButtonNoCheckView;

/**
 * Holds the root plus one final reference per child view found by bind; the constructor is
 * private, so bind is the only way to build an instance.
 */
public final class FragmentListFilterFormatchBinding implements ViewBinding {
    /**
     * bind casts the root to RelativeLayout, so a layout whose root has another type fails with
     * ClassCastException instead of the missing-view message.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final FilterButtonNoCheckView btnFilterCancel;

    /**
     * Declared as TextView, unlike the other filter buttons; each field type must match the view
     * class in the layout, because the generic lookup result is cast to the declared type when
     * bind assigns it.
     */
    @NonNull
    public final TextView btnFilterClearAll;

    @NonNull
    public final FilterButtonNoCheckView btnFilterOk;

    @NonNull
    public final FilterButtonNoCheckView btnResumeNew;

    @NonNull
    public final FilterButtonNoCheckView btnResumestatusAll;

    @NonNull
    public final TextView filterTitle;

    @NonNull
    public final GridLayout gridLayout;

    @NonNull
    public final CustomSearchView layoutFilterSearchEdit;

    @NonNull
    public final LinearLayout layoutFunctionBottom;

    @NonNull
    public final LinearLayout layoutResumefilter;

    @NonNull
    public final LinearLayout layoutResumestatus;

    /**
     * Each of space1 to space3 is declared as ImageView, so the layout must use ImageView or a
     * subclass for those IDs for the assignment in bind to succeed.
     */
    @NonNull
    public final ImageView space1;

    @NonNull
    public final ImageView space2;

    @NonNull
    public final ImageView space3;

    @NonNull
    public final TextView textView4;

    @NonNull
    public final TextView textView7;

    /**
     * Only stores the references and checks nothing itself; the non-null guarantee behind the
     * annotations rests on bind testing each lookup before calling here.
     */
    private FragmentListFilterFormatchBinding(@NonNull RelativeLayout rootView,
            @NonNull FilterButtonNoCheckView btnFilterCancel, @NonNull TextView btnFilterClearAll,
            @NonNull FilterButtonNoCheckView btnFilterOk, @NonNull FilterButtonNoCheckView btnResumeNew,
            @NonNull FilterButtonNoCheckView btnResumestatusAll, @NonNull TextView filterTitle,
            @NonNull GridLayout gridLayout, @NonNull CustomSearchView layoutFilterSearchEdit,
            @NonNull LinearLayout layoutFunctionBottom, @NonNull LinearLayout layoutResumefilter,
            @NonNull LinearLayout layoutResumestatus, @NonNull ImageView space1, @NonNull ImageView space2,
            @NonNull ImageView space3, @NonNull TextView textView4, @NonNull TextView textView7) {
        this.rootView = rootView;
        this.btnFilterCancel = btnFilterCancel;
        this.btnFilterClearAll = btnFilterClearAll;
        this.btnFilterOk = btnFilterOk;
        this.btnResumeNew = btnResumeNew;
        this.btnResumestatusAll = btnResumestatusAll;
        this.filterTitle = filterTitle;
        this.gridLayout = gridLayout;
        this.layoutFilterSearchEdit = layoutFilterSearchEdit;
        this.layoutFunctionBottom = layoutFunctionBottom;
        this.layoutResumefilter = layoutResumefilter;
        this.layoutResumestatus = layoutResumestatus;
        this.space1 = space1;
        this.space2 = space2;
        this.space3 = space3;
        this.textView4 = textView4;
        this.textView7 = textView7;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the same view object that was handed to bind, typed as RelativeLayout so callers
        // need no cast.
        return rootView;
    }

    /**
     * Passes no parent, so layout parameters declared on the root in XML are not resolved against
     * any container, and the root is left unattached.
     */
    @NonNull
    public static FragmentListFilterFormatchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentListFilterFormatchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false even when attaching, so the result is the layout root
        // itself rather than parent. The parent is still passed so the root gets layout params
        // created by that parent.
        View root = inflater.inflate(R.layout.fragment_list_filter_formatch, parent, false);
        // Adds the root by hand when asked, which needs a non-null parent; with parent null and
        // attachToParent true, this call throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding happens after the optional attach, so if a lookup fails the exception is thrown
        // with the root already added to parent.
        return bind(root);
    }

    /**
     * Also usable on a view inflated elsewhere, as long as it has this layout's IDs and a
     * RelativeLayout root.
     */
    @NonNull
    public static FragmentListFilterFormatchBinding bind(@NonNull View rootView) {
        // Leaves the block with the ID of the first required view that is missing.
        int id;
        // Each step writes the ID into id before looking it up, which is how the code after the
        // block knows which lookup failed. For example, if btn_filter_cancel and
        // btn_filter_clear_all are found but btn_filter_ok is not, id holds R.id.btn_filter_ok at
        // the break.
        missingId: {
            id = R.id.btn_filter_cancel;
            // findChildViewById searches the views below rootView, not rootView itself, so none of
            // these IDs can belong to the root.
            FilterButtonNoCheckView btnFilterCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnFilterCancel == null) {
                break missingId;
            }

            id = R.id.btn_filter_clear_all;
            TextView btnFilterClearAll = ViewBindings.findChildViewById(rootView, id);
            if (btnFilterClearAll == null) {
                break missingId;
            }

            id = R.id.btn_filter_ok;
            FilterButtonNoCheckView btnFilterOk = ViewBindings.findChildViewById(rootView, id);
            if (btnFilterOk == null) {
                break missingId;
            }

            id = R.id.btn_resume_new;
            FilterButtonNoCheckView btnResumeNew = ViewBindings.findChildViewById(rootView, id);
            if (btnResumeNew == null) {
                break missingId;
            }

            id = R.id.btn_resumestatus_all;
            FilterButtonNoCheckView btnResumestatusAll = ViewBindings.findChildViewById(rootView, id);
            if (btnResumestatusAll == null) {
                break missingId;
            }

            id = R.id.filter_title;
            TextView filterTitle = ViewBindings.findChildViewById(rootView, id);
            if (filterTitle == null) {
                break missingId;
            }

            id = R.id.grid_layout;
            GridLayout gridLayout = ViewBindings.findChildViewById(rootView, id);
            if (gridLayout == null) {
                break missingId;
            }

            id = R.id.layout_filter_search_edit;
            CustomSearchView layoutFilterSearchEdit = ViewBindings.findChildViewById(rootView, id);
            if (layoutFilterSearchEdit == null) {
                break missingId;
            }

            id = R.id.layout_function_bottom;
            LinearLayout layoutFunctionBottom = ViewBindings.findChildViewById(rootView, id);
            if (layoutFunctionBottom == null) {
                break missingId;
            }

            id = R.id.layout_resumefilter;
            LinearLayout layoutResumefilter = ViewBindings.findChildViewById(rootView, id);
            if (layoutResumefilter == null) {
                break missingId;
            }

            id = R.id.layout_resumestatus;
            LinearLayout layoutResumestatus = ViewBindings.findChildViewById(rootView, id);
            if (layoutResumestatus == null) {
                break missingId;
            }

            id = R.id.space1;
            ImageView space1 = ViewBindings.findChildViewById(rootView, id);
            if (space1 == null) {
                break missingId;
            }

            id = R.id.space2;
            ImageView space2 = ViewBindings.findChildViewById(rootView, id);
            if (space2 == null) {
                break missingId;
            }

            id = R.id.space3;
            ImageView space3 = ViewBindings.findChildViewById(rootView, id);
            if (space3 == null) {
                break missingId;
            }

            id = R.id.textView4;
            TextView textView4 = ViewBindings.findChildViewById(rootView, id);
            if (textView4 == null) {
                break missingId;
            }

            id = R.id.textView7;
            TextView textView7 = ViewBindings.findChildViewById(rootView, id);
            if (textView7 == null) {
                break missingId;
            }

            // Reached only after all sixteen lookups returned non-null values, in the same order
            // as the constructor's parameters.
            return new FragmentListFilterFormatchBinding((RelativeLayout) rootView, btnFilterCancel, btnFilterClearAll,
                    btnFilterOk, btnResumeNew, btnResumestatusAll, filterTitle, gridLayout, layoutFilterSearchEdit,
                    layoutFunctionBottom, layoutResumefilter, layoutResumestatus, space1, space2, space3, textView4,
                    textView7);
        }
        // Turns the numeric ID into its resource name, of the form package:id/btn_filter_ok, so
        // the message names the view instead of printing a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        // Only the first absent ID in check order is reported, even when several are absent.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
