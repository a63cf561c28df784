/*
 * Holds typed references to the root and nineteen child views of the layout resource
 * fragment_joblist_filter, so callers can use them without repeated ID lookups. Both inflate
 * overloads inflate that layout without attaching it, optionally add it to the given parent, and
 * pass the root to bind. bind looks up every child by ID in a fixed order and builds the object
 * only when all nineteen are found. The first absent ID ends the lookups and raises a
 * NullPointerException naming that resource. Instances are immutable once built: every field is
 * final and set only by the private constructor.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.ralderio.onehr1.R;
import tw.com.ralderio.onehr1.custom.CustomSearchView;
import tw.com.ralderio.onehr1.view.customview.FilterButtonNoCheckView;

/**
 * Ten of the child references share the FilterButtonNoCheckView type. The rest are plain TextView,
 * ImageView and LinearLayout views plus one CustomSearchView, and the root is a RelativeLayout.
 */
public final class FragmentJoblistFilterBinding implements ViewBinding {
    /**
     * Exposed only through getRoot, so callers reach the root through the ViewBinding interface
     * rather than the field.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final FilterButtonNoCheckView btnFilterCancel;

    /**
     * Despite its prefix this reference is typed as a TextView, so only TextView members are
     * available on it without a cast.
     */
    @NonNull
    public final TextView btnFilterClearAll;

    @NonNull
    public final FilterButtonNoCheckView btnFilterOk;

    @NonNull
    public final FilterButtonNoCheckView btnJobAllRecruit;

    @NonNull
    public final FilterButtonNoCheckView btnJobClosed;

    @NonNull
    public final FilterButtonNoCheckView btnJobHaveRecruit;

    @NonNull
    public final FilterButtonNoCheckView btnJobNewRecruit;

    @NonNull
    public final FilterButtonNoCheckView btnJobNoRecruit;

    @NonNull
    public final FilterButtonNoCheckView btnJobNotPublished;

    @NonNull
    public final FilterButtonNoCheckView btnJobOpened;

    @NonNull
    public final FilterButtonNoCheckView btnJobReadedRecruit;

    @NonNull
    public final TextView filterTitle;

    @NonNull
    public final CustomSearchView layoutFilterSearchEdit;

    @NonNull
    public final LinearLayout layoutFunctionBottom;

    @NonNull
    public final LinearLayout layoutResumerecruitstatus;

    @NonNull
    public final LinearLayout layoutResumestatus;

    /**
     * space2 and space3 are typed as ImageView, so they are looked up and must exist like every
     * other child.
     */
    @NonNull
    public final ImageView space2;

    @NonNull
    public final ImageView space3;

    @NonNull
    public final TextView textView8;

    @NonNull
    public static FragmentJoblistFilterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentJoblistFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false so that inflate returns the layout's root; the given parent
        // would be returned otherwise. Attaching is handled separately below.
        View root = inflater.inflate(R.layout.fragment_joblist_filter, parent, false);
        // parent is declared nullable, yet it must be non-null whenever attachToParent is true,
        // since addView is called on it directly.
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

    /**
     * Takes one argument per field, in the same order that bind finds the views. Reordering the
     * parameters requires the same change in the call at the end of bind.
     */
    private FragmentJoblistFilterBinding(@NonNull RelativeLayout rootView,
            @NonNull FilterButtonNoCheckView btnFilterCancel, @NonNull TextView btnFilterClearAll,
            @NonNull FilterButtonNoCheckView btnFilterOk, @NonNull FilterButtonNoCheckView btnJobAllRecruit,
            @NonNull FilterButtonNoCheckView btnJobClosed, @NonNull FilterButtonNoCheckView btnJobHaveRecruit,
            @NonNull FilterButtonNoCheckView btnJobNewRecruit, @NonNull FilterButtonNoCheckView btnJobNoRecruit,
            @NonNull FilterButtonNoCheckView btnJobNotPublished, @NonNull FilterButtonNoCheckView btnJobOpened,
            @NonNull FilterButtonNoCheckView btnJobReadedRecruit, @NonNull TextView filterTitle,
            @NonNull CustomSearchView layoutFilterSearchEdit, @NonNull LinearLayout layoutFunctionBottom,
            @NonNull LinearLayout layoutResumerecruitstatus, @NonNull LinearLayout layoutResumestatus,
            @NonNull ImageView space2, @NonNull ImageView space3, @NonNull TextView textView8) {
        this.rootView = rootView;
        this.btnFilterCancel = btnFilterCancel;
        this.btnFilterClearAll = btnFilterClearAll;
        this.btnFilterOk = btnFilterOk;
        this.btnJobAllRecruit = btnJobAllRecruit;
        this.btnJobClosed = btnJobClosed;
        this.btnJobHaveRecruit = btnJobHaveRecruit;
        this.btnJobNewRecruit = btnJobNewRecruit;
        this.btnJobNoRecruit = btnJobNoRecruit;
        this.btnJobNotPublished = btnJobNotPublished;
        this.btnJobOpened = btnJobOpened;
        this.btnJobReadedRecruit = btnJobReadedRecruit;
        this.filterTitle = filterTitle;
        this.layoutFilterSearchEdit = layoutFilterSearchEdit;
        this.layoutFunctionBottom = layoutFunctionBottom;
        this.layoutResumerecruitstatus = layoutResumerecruitstatus;
        this.layoutResumestatus = layoutResumestatus;
        this.space2 = space2;
        this.space3 = space3;
        this.textView8 = textView8;
    }

    @NonNull
    public static FragmentJoblistFilterBinding bind(@NonNull View rootView) {
        // Records the ID of the lookup in progress, so the error after the labeled block reports
        // the view that failed rather than the last one checked.
        int id;
        // Each failed lookup breaks here, so the return is reached only after all nineteen views
        // are found and are non-null.
        missingId: {
            id = R.id.btn_filter_cancel;
            // findChildViewById is generic, so its result is cast to the declared type. If a view
            // with this ID exists but has another class, the assignment fails with
            // ClassCastException instead of reaching the null check.
            FilterButtonNoCheckView btnFilterCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnFilterCancel == null) {
                break missingId;
            }

            id = R.id.btn_filter_clear_all;
            // Each step has the same shape: set id, look the view up below rootView, and leave the
            // block on null. For example, if btn_filter_clear_all is absent, id still equals
            // R.id.btn_filter_clear_all when the throw runs.
            TextView btnFilterClearAll = ViewBindings.findChildViewById(rootView, id);
            if (btnFilterClearAll == null) {
                break missingId;
            }

            id = R.id.btn_filter_ok;
            FilterButtonNoCheckView btnFilterOk = ViewBindings.findChildViewById(rootView, id);
            if (btnFilterOk == null) {
                break missingId;
            }

            id = R.id.btn_job_all_recruit;
            FilterButtonNoCheckView btnJobAllRecruit = ViewBindings.findChildViewById(rootView, id);
            if (btnJobAllRecruit == null) {
                break missingId;
            }

            id = R.id.btn_job_closed;
            FilterButtonNoCheckView btnJobClosed = ViewBindings.findChildViewById(rootView, id);
            if (btnJobClosed == null) {
                break missingId;
            }

            id = R.id.btn_job_have_recruit;
            FilterButtonNoCheckView btnJobHaveRecruit = ViewBindings.findChildViewById(rootView, id);
            if (btnJobHaveRecruit == null) {
                break missingId;
            }

            id = R.id.btn_job_new_recruit;
            FilterButtonNoCheckView btnJobNewRecruit = ViewBindings.findChildViewById(rootView, id);
            if (btnJobNewRecruit == null) {
                break missingId;
            }

            id = R.id.btn_job_no_recruit;
            FilterButtonNoCheckView btnJobNoRecruit = ViewBindings.findChildViewById(rootView, id);
            if (btnJobNoRecruit == null) {
                break missingId;
            }

            id = R.id.btn_job_not_published;
            FilterButtonNoCheckView btnJobNotPublished = ViewBindings.findChildViewById(rootView, id);
            if (btnJobNotPublished == null) {
                break missingId;
            }

            id = R.id.btn_job_opened;
            FilterButtonNoCheckView btnJobOpened = ViewBindings.findChildViewById(rootView, id);
            if (btnJobOpened == null) {
                break missingId;
            }

            id = R.id.btn_job_readed_recruit;
            FilterButtonNoCheckView btnJobReadedRecruit = ViewBindings.findChildViewById(rootView, id);
            if (btnJobReadedRecruit == null) {
                break missingId;
            }

            id = R.id.filter_title;
            TextView filterTitle = ViewBindings.findChildViewById(rootView, id);
            if (filterTitle == null) {
                break missingId;
            }

            id = R.id.layout_filter_search_edit;
            // The search field is looked up as the CustomSearchView type, so the layout must
            // declare that class under this ID for the lookup to succeed.
            CustomSearchView layoutFilterSearchEdit = ViewBindings.findChildViewById(rootView, id);
            if (layoutFilterSearchEdit == null) {
                break missingId;
            }

            id = R.id.layout_function_bottom;
            LinearLayout layoutFunctionBottom = ViewBindings.findChildViewById(rootView, id);
            if (layoutFunctionBottom == null) {
                break missingId;
            }

            id = R.id.layout_resumerecruitstatus;
            LinearLayout layoutResumerecruitstatus = ViewBindings.findChildViewById(rootView, id);
            if (layoutResumerecruitstatus == null) {
                break missingId;
            }

            id = R.id.layout_resumestatus;
            LinearLayout layoutResumestatus = ViewBindings.findChildViewById(rootView, id);
            if (layoutResumestatus == null) {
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

            id = R.id.textView8;
            // Last lookup. Once it passes, all nineteen children are known to be non-null.
            TextView textView8 = ViewBindings.findChildViewById(rootView, id);
            if (textView8 == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a RelativeLayout, matching getRoot's
            // return type. Another root type raises ClassCastException.
            return new FragmentJoblistFilterBinding((RelativeLayout) rootView, btnFilterCancel, btnFilterClearAll,
                    btnFilterOk, btnJobAllRecruit, btnJobClosed, btnJobHaveRecruit, btnJobNewRecruit, btnJobNoRecruit,
                    btnJobNotPublished, btnJobOpened, btnJobReadedRecruit, filterTitle, layoutFilterSearchEdit,
                    layoutFunctionBottom, layoutResumerecruitstatus, layoutResumestatus, space2, space3, textView8);
        }
        // Reached only through a break. getResourceName gives the package:type/name form of the
        // failing ID for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view is reported as NullPointerException, and no partly filled binding is ever
        // returned.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
