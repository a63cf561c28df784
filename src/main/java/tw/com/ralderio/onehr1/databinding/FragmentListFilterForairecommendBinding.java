/*
 * Binds the views of the fragment_list_filter_forairecommend layout, whose root must be a
 * RelativeLayout, to typed final fields. It follows the same inflate-then-bind sequence as
 * FragmentListFilterBinding, with 17 child views instead of 27. The date-range, notice and
 * second-grid views are absent, as are space4, textView8, tvFilterStateSingle and tvSort. A
 * binding is created only after bind finds every one of its IDs, and it holds no state beyond
 * those references.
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
 * Fields that share names with FragmentListFilterBinding are looked up by the same IDs there. Code
 * that handles both bindings can treat those fields alike, but must not touch the ten fields that
 * exist only in the other class.
 */
public final class FragmentListFilterForairecommendBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FilterButtonNoCheckView btnFilterCancel;

  @NonNull
  public final TextView btnFilterClearAll;

  @NonNull
  public final FilterButtonNoCheckView btnFilterOk;

  @NonNull
  public final FilterButtonNoCheckView btnResumeNew;

  @NonNull
  public final FilterButtonNoCheckView btnResumeReaded;

  @NonNull
  public final FilterButtonNoCheckView btnResumestatusAll;

  @NonNull
  public final TextView filterTitle;

  /**
   * The androidx GridLayout class; the layout must declare that class for the lookup's implicit
   * cast to succeed.
   */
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
   * Reachable only from bind. Several parameters share one type, so the argument order in bind
   * must match this list exactly or views land in the wrong fields without a compile error.
   */
  private FragmentListFilterForairecommendBinding(@NonNull RelativeLayout rootView,
      @NonNull FilterButtonNoCheckView btnFilterCancel, @NonNull TextView btnFilterClearAll,
      @NonNull FilterButtonNoCheckView btnFilterOk, @NonNull FilterButtonNoCheckView btnResumeNew,
      @NonNull FilterButtonNoCheckView btnResumeReaded,
      @NonNull FilterButtonNoCheckView btnResumestatusAll, @NonNull TextView filterTitle,
      @NonNull GridLayout gridLayout, @NonNull CustomSearchView layoutFilterSearchEdit,
      @NonNull LinearLayout layoutFunctionBottom, @NonNull LinearLayout layoutResumefilter,
      @NonNull LinearLayout layoutResumestatus, @NonNull ImageView space1,
      @NonNull ImageView space2, @NonNull ImageView space3, @NonNull TextView textView4,
      @NonNull TextView textView7) {
    this.rootView = rootView;
    this.btnFilterCancel = btnFilterCancel;
    this.btnFilterClearAll = btnFilterClearAll;
    this.btnFilterOk = btnFilterOk;
    this.btnResumeNew = btnResumeNew;
    this.btnResumeReaded = btnResumeReaded;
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

  /**
   * Returns the view passed to bind, narrowed to RelativeLayout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root element's layout_ attributes produce no LayoutParams and
   * the root is left unattached.
   */
  @NonNull
  public static FragmentListFilterForairecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListFilterForairecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can create matching LayoutParams; attachment is
    // deferred so the single addView below decides it.
    View root = inflater.inflate(R.layout.fragment_list_filter_forairecommend, parent, false);
    // Needs a non-null parent whenever attachToParent is true, because addView is called on it
    // unguarded.
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws, a root added above stays in the parent.
    return bind(root);
  }

  /**
   * Checks 17 IDs in fixed order, starting with btn_filter_cancel and ending with textView7, and
   * stops at the first lookup that returns null.
   */
  @NonNull
  public static FragmentListFilterForairecommendBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.btn_filter_cancel;
      // The search covers rootView's descendants only, so an ID placed on the root element itself
      // is not found.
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

      // The RelativeLayout cast happens after all lookups, so a root of another class throws
      // ClassCastException even when every child is present.
      return new FragmentListFilterForairecommendBinding((RelativeLayout) rootView, btnFilterCancel,
          btnFilterClearAll, btnFilterOk, btnResumeNew, btnResumeReaded, btnResumestatusAll,
          filterTitle, gridLayout, layoutFilterSearchEdit, layoutFunctionBottom, layoutResumefilter,
          layoutResumestatus, space1, space2, space3, textView4, textView7);
    }
    // Names the failed ID in "package:type/entry" form. With both btn_filter_ok and textView7
    // missing, only btn_filter_ok appears, since its lookup comes earlier and ends the sequence.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
