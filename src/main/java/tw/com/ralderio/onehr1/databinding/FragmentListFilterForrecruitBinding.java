/*
 * Binds the views of the fragment_list_filter_forrecruit layout to typed fields so callers can use
 * them without their own lookups. It matches the other filter binding's structure but adds start
 * and end date buttons, a date range row, two notice buttons, a read-resume button and one more
 * text view, for twenty-three child views. inflate inflates the layout and hands its root to bind,
 * and bind can also be called alone on a view that is already inflated. bind checks each ID in a
 * fixed order and builds the object only if all are present. Otherwise it throws with the name of
 * the first ID it could not find.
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
 * Exposes the root and twenty-three final child-view references; instances come only from bind,
 * because the constructor is private.
 */
public final class FragmentListFilterForrecruitBinding implements ViewBinding {
    /**
     * bind casts the root to RelativeLayout, so a layout with another root type fails with
     * ClassCastException rather than the missing-view message.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * The date buttons share the FilterButtonNoCheckView type with the filter action buttons; the
     * layout must declare that class or a subclass for these IDs, or the assignment in bind fails.
     */
    @NonNull
    public final FilterButtonNoCheckView btnDateend;

    @NonNull
    public final FilterButtonNoCheckView btnDatestart;

    @NonNull
    public final FilterButtonNoCheckView btnFilterCancel;

    /**
     * A TextView rather than a FilterButtonNoCheckView; changing this type requires the layout's
     * view class to match, because the lookup result is cast to the field's type on assignment.
     */
    @NonNull
    public final TextView btnFilterClearAll;

    @NonNull
    public final FilterButtonNoCheckView btnFilterOk;

    @NonNull
    public final FilterButtonNoCheckView btnNoticeNew;

    @NonNull
    public final FilterButtonNoCheckView btnNoticed;

    @NonNull
    public final FilterButtonNoCheckView btnResumeNew;

    @NonNull
    public final FilterButtonNoCheckView btnResumeReaded;

    @NonNull
    public final FilterButtonNoCheckView btnResumestatusAll;

    @NonNull
    public final TextView filterTitle;

    @NonNull
    public final GridLayout gridLayout;

    /**
     * Holds the container for the date range row, looked up separately from the two date buttons,
     * so all three IDs must exist.
     */
    @NonNull
    public final LinearLayout layoutDaterange;

    @NonNull
    public final CustomSearchView layoutFilterSearchEdit;

    @NonNull
    public final LinearLayout layoutFunctionBottom;

    @NonNull
    public final LinearLayout layoutResumefilter;

    @NonNull
    public final LinearLayout layoutResumestatus;

    /**
     * Each of space1 to space3 is an ImageView, so the layout must supply ImageView or a subclass
     * for each of these IDs.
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
     * textView8 is the last ID bind checks, so an absence here is reported only if every earlier
     * lookup succeeded.
     */
    @NonNull
    public final TextView textView8;

    /**
     * Stores each reference unchanged and runs no checks; the annotated non-null contract depends
     * on bind having tested every lookup first.
     */
    private FragmentListFilterForrecruitBinding(@NonNull RelativeLayout rootView,
            @NonNull FilterButtonNoCheckView btnDateend, @NonNull FilterButtonNoCheckView btnDatestart,
            @NonNull FilterButtonNoCheckView btnFilterCancel, @NonNull TextView btnFilterClearAll,
            @NonNull FilterButtonNoCheckView btnFilterOk, @NonNull FilterButtonNoCheckView btnNoticeNew,
            @NonNull FilterButtonNoCheckView btnNoticed, @NonNull FilterButtonNoCheckView btnResumeNew,
            @NonNull FilterButtonNoCheckView btnResumeReaded, @NonNull FilterButtonNoCheckView btnResumestatusAll,
            @NonNull TextView filterTitle, @NonNull GridLayout gridLayout, @NonNull LinearLayout layoutDaterange,
            @NonNull CustomSearchView layoutFilterSearchEdit, @NonNull LinearLayout layoutFunctionBottom,
            @NonNull LinearLayout layoutResumefilter, @NonNull LinearLayout layoutResumestatus,
            @NonNull ImageView space1, @NonNull ImageView space2, @NonNull ImageView space3, @NonNull TextView textView4,
            @NonNull TextView textView7, @NonNull TextView textView8) {
        this.rootView = rootView;
        this.btnDateend = btnDateend;
        this.btnDatestart = btnDatestart;
        this.btnFilterCancel = btnFilterCancel;
        this.btnFilterClearAll = btnFilterClearAll;
        this.btnFilterOk = btnFilterOk;
        this.btnNoticeNew = btnNoticeNew;
        this.btnNoticed = btnNoticed;
        this.btnResumeNew = btnResumeNew;
        this.btnResumeReaded = btnResumeReaded;
        this.btnResumestatusAll = btnResumestatusAll;
        this.filterTitle = filterTitle;
        this.gridLayout = gridLayout;
        this.layoutDaterange = layoutDaterange;
        this.layoutFilterSearchEdit = layoutFilterSearchEdit;
        this.layoutFunctionBottom = layoutFunctionBottom;
        this.layoutResumefilter = layoutResumefilter;
        this.layoutResumestatus = layoutResumestatus;
        this.space1 = space1;
        this.space2 = space2;
        this.space3 = space3;
        this.textView4 = textView4;
        this.textView7 = textView7;
        this.textView8 = textView8;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the exact view passed to bind, already typed as RelativeLayout.
        return rootView;
    }

    /**
     * With no parent, layout parameters on the XML root are not resolved against a container, and
     * the view stays detached.
     */
    @NonNull
    public static FragmentListFilterForrecruitBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentListFilterForrecruitBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so inflate returns the layout root rather than parent. Passing
        // parent still lets it create matching layout params for the root.
        View root = inflater.inflate(R.layout.fragment_list_filter_forrecruit, parent, false);
        // Attaching is done here with addView, so parent must be non-null whenever attachToParent
        // is true; otherwise this line throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the attach, so a failed lookup throws with the root already a child of
        // parent.
        return bind(root);
    }

    /**
     * Works on any view built from this layout, as long as its root is a RelativeLayout holding
     * all twenty-three IDs below it.
     */
    @NonNull
    public static FragmentListFilterForrecruitBinding bind(@NonNull View rootView) {
        // Leaves the block with the ID of the first required view that is missing.
        int id;
        // Every lookup first records its ID in id and breaks out on null, so after the block id
        // names the first failure. For example, if btn_dateend, btn_datestart and
        // btn_filter_cancel are found but btn_filter_clear_all is not, id holds
        // R.id.btn_filter_clear_all.
        missingId: {
            id = R.id.btn_dateend;
            // findChildViewById looks only among the views beneath rootView, never at rootView
            // itself, so the root cannot carry any of these IDs.
            FilterButtonNoCheckView btnDateend = ViewBindings.findChildViewById(rootView, id);
            if (btnDateend == null) {
                break missingId;
            }

            id = R.id.btn_datestart;
            FilterButtonNoCheckView btnDatestart = ViewBindings.findChildViewById(rootView, id);
            if (btnDatestart == null) {
                break missingId;
            }

            id = R.id.btn_filter_cancel;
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

            id = R.id.btn_notice_new;
            FilterButtonNoCheckView btnNoticeNew = ViewBindings.findChildViewById(rootView, id);
            if (btnNoticeNew == null) {
                break missingId;
            }

            id = R.id.btn_noticed;
            FilterButtonNoCheckView btnNoticed = ViewBindings.findChildViewById(rootView, id);
            if (btnNoticed == null) {
                break missingId;
            }

            id = R.id.btn_resume_new;
            FilterButtonNoCheckView btnResumeNew = ViewBindings.findChildViewById(rootView, id);
            if (btnResumeNew == null) {
                break missingId;
            }

            id = R.id.btn_resume_readed;
            FilterButtonNoCheckView btnResumeReaded = ViewBindings.findChildViewById(rootView, id);
            if (btnResumeReaded == null) {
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

            // The row is checked after grid_layout and before layout_filter_search_edit, following
            // the same order as the fields and constructor parameters.
            id = R.id.layout_daterange;
            LinearLayout layoutDaterange = ViewBindings.findChildViewById(rootView, id);
            if (layoutDaterange == null) {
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

            id = R.id.textView8;
            TextView textView8 = ViewBindings.findChildViewById(rootView, id);
            if (textView8 == null) {
                break missingId;
            }

            // Runs only when all twenty-three lookups were non-null; the cast of rootView happens
            // here, after the lookups, so a wrong root type only shows once every child was found.
            return new FragmentListFilterForrecruitBinding((RelativeLayout) rootView, btnDateend, btnDatestart,
                    btnFilterCancel, btnFilterClearAll, btnFilterOk, btnNoticeNew, btnNoticed, btnResumeNew,
                    btnResumeReaded, btnResumestatusAll, filterTitle, gridLayout, layoutDaterange,
                    layoutFilterSearchEdit, layoutFunctionBottom, layoutResumefilter, layoutResumestatus, space1,
                    space2, space3, textView4, textView7, textView8);
        }
        // Converts the numeric ID into a resource name such as package:id/btn_filter_clear_all, so
        // the error message names the view.
        String missingId = rootView.getResources().getResourceName(id);
        // Reports one ID only, the first absent one in check order, however many others are absent
        // too.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
