/*
 * Binds the views of the fragment_list_filter layout, whose root must be a RelativeLayout, to
 * typed final fields so callers reach them without their own lookups. Instances come only through
 * the static methods. Either inflate overload builds the view tree and hands its root to bind.
 * bind checks every required ID before the private constructor runs, so a returned binding never
 * holds a null field. After that the object only hands out the views it captured; it keeps no
 * other state and repeats no lookups.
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
 * Holds the root plus 27 child views, each typed exactly as bind looks it up. btnFilterClearAll,
 * for one, is a plain TextView while the buttons around it are FilterButtonNoCheckView, so
 * changing a view's class in the layout means changing its field type here too, or the assignment
 * in bind throws ClassCastException.
 */
public final class FragmentListFilterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FilterButtonNoCheckView btnDateend;

  @NonNull
  public final FilterButtonNoCheckView btnDatestart;

  @NonNull
  public final FilterButtonNoCheckView btnFilterCancel;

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

  /**
   * Both grids are the androidx GridLayout, not android.widget.GridLayout, so the layout must
   * declare the androidx class or the lookup's implicit cast fails.
   */
  @NonNull
  public final GridLayout gridLayout;

  @NonNull
  public final GridLayout gridLayoutResumeState;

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

  @NonNull
  public final ImageView space1;

  @NonNull
  public final ImageView space2;

  @NonNull
  public final ImageView space3;

  @NonNull
  public final ImageView space4;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView tvFilterStateSingle;

  @NonNull
  public final TextView tvSort;

  /**
   * Private, so bind is the only path that builds a binding. Many parameters share the type
   * FilterButtonNoCheckView, so swapping two of them in the call from bind would still compile but
   * wire the wrong view to a field; keep the parameter order, the field order and the call in
   * step.
   */
  private FragmentListFilterBinding(@NonNull RelativeLayout rootView,
      @NonNull FilterButtonNoCheckView btnDateend, @NonNull FilterButtonNoCheckView btnDatestart,
      @NonNull FilterButtonNoCheckView btnFilterCancel, @NonNull TextView btnFilterClearAll,
      @NonNull FilterButtonNoCheckView btnFilterOk, @NonNull FilterButtonNoCheckView btnNoticeNew,
      @NonNull FilterButtonNoCheckView btnNoticed, @NonNull FilterButtonNoCheckView btnResumeNew,
      @NonNull FilterButtonNoCheckView btnResumeReaded,
      @NonNull FilterButtonNoCheckView btnResumestatusAll, @NonNull TextView filterTitle,
      @NonNull GridLayout gridLayout, @NonNull GridLayout gridLayoutResumeState,
      @NonNull LinearLayout layoutDaterange, @NonNull CustomSearchView layoutFilterSearchEdit,
      @NonNull LinearLayout layoutFunctionBottom, @NonNull LinearLayout layoutResumefilter,
      @NonNull LinearLayout layoutResumestatus, @NonNull ImageView space1,
      @NonNull ImageView space2, @NonNull ImageView space3, @NonNull ImageView space4,
      @NonNull TextView textView4, @NonNull TextView textView7, @NonNull TextView textView8,
      @NonNull TextView tvFilterStateSingle, @NonNull TextView tvSort) {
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
    this.gridLayoutResumeState = gridLayoutResumeState;
    this.layoutDaterange = layoutDaterange;
    this.layoutFilterSearchEdit = layoutFilterSearchEdit;
    this.layoutFunctionBottom = layoutFunctionBottom;
    this.layoutResumefilter = layoutResumefilter;
    this.layoutResumestatus = layoutResumestatus;
    this.space1 = space1;
    this.space2 = space2;
    this.space3 = space3;
    this.space4 = space4;
    this.textView4 = textView4;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.tvFilterStateSingle = tvFilterStateSingle;
    this.tvSort = tvSort;
  }

  /**
   * Returns the very view bind received, already narrowed to RelativeLayout, so callers need no
   * cast to use it.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has nothing to build LayoutParams from, so layout_ attributes on
   * the root element are not applied and the root stays detached.
   */
  @NonNull
  public static FragmentListFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater derive LayoutParams from it while leaving
    // attachment to the next step, so the addView below is the only place the root joins the
    // parent.
    View root = inflater.inflate(R.layout.fragment_list_filter, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any attachment, so if a required view is missing the root is already inside the
    // parent when bind throws.
    return bind(root);
  }

  /**
   * Looks up 27 IDs in a fixed order and stops at the first one that is absent; a binding is
   * returned only when all are found.
   */
  @NonNull
  public static FragmentListFilterBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be named in the exception.
    int id;
    // A break leaves this block, skipping the return, and falls through to the exception code with
    // id still holding the lookup that failed.
    missingId: {
      id = R.id.btn_dateend;
      // ViewBindings.findChildViewById searches below rootView, not rootView itself, and gives
      // null for a root that is not a ViewGroup, in which case this first lookup already fails.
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

      id = R.id.grid_layout_resume_state;
      GridLayout gridLayoutResumeState = ViewBindings.findChildViewById(rootView, id);
      if (gridLayoutResumeState == null) {
        break missingId;
      }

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

      id = R.id.space4;
      ImageView space4 = ViewBindings.findChildViewById(rootView, id);
      if (space4 == null) {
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

      id = R.id.tv_filter_state_single;
      TextView tvFilterStateSingle = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterStateSingle == null) {
        break missingId;
      }

      id = R.id.tv_sort;
      TextView tvSort = ViewBindings.findChildViewById(rootView, id);
      if (tvSort == null) {
        break missingId;
      }

      // The cast runs only after every lookup has succeeded, so a root of another class passes all
      // the checks and then throws ClassCastException rather than the missing-view error.
      return new FragmentListFilterBinding((RelativeLayout) rootView, btnDateend, btnDatestart,
          btnFilterCancel, btnFilterClearAll, btnFilterOk, btnNoticeNew, btnNoticed, btnResumeNew,
          btnResumeReaded, btnResumestatusAll, filterTitle, gridLayout, gridLayoutResumeState,
          layoutDaterange, layoutFilterSearchEdit, layoutFunctionBottom, layoutResumefilter,
          layoutResumestatus, space1, space2, space3, space4, textView4, textView7, textView8,
          tvFilterStateSingle, tvSort);
    }
    // getResourceName gives a "package:type/entry" name. If tv_sort alone is missing, the message
    // ends in ":id/tv_sort". If btn_datestart and tv_sort are both missing, only btn_datestart is
    // named, because its lookup comes earlier and stops the sequence.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
