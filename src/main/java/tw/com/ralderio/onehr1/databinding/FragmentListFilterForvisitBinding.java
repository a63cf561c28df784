/*
 * Binds the visit filter layout fragment_list_filter_forvisit to typed fields, so callers reach
 * its views without doing their own lookups. Callers can use either inflate overload, which both
 * end in bind, or pass an already inflated root straight to bind. bind resolves every required
 * child ID in a fixed order and only then calls the private constructor, so a built instance never
 * holds a null view. All fields are final and set once, so the binding reflects the view tree as
 * it was at bind time and holds no other state.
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
 * Implements ViewBinding so that generic code can reach the top view through getRoot. The root's
 * static type is RelativeLayout because bind casts the view it is given to that type.
 */
public final class FragmentListFilterForvisitBinding implements ViewBinding {
  /**
   * Top view of the inflated layout. It is kept private and exposed only through getRoot, which
   * narrows the ViewBinding return type to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public field below is non-null once the constructor has run, because bind throws before
   * construction if any lookup returns null.
   */
  @NonNull
  public final FilterButtonNoCheckView btnDayNomatter;

  @NonNull
  public final FilterButtonNoCheckView btnFilterCancel;

  /**
   * Unlike the cancel and OK buttons, the clear-all control is bound as a plain TextView, so only
   * TextView and View methods are available on it.
   */
  @NonNull
  public final TextView btnFilterClearAll;

  @NonNull
  public final FilterButtonNoCheckView btnFilterOk;

  @NonNull
  public final FilterButtonNoCheckView btnFourteen;

  @NonNull
  public final FilterButtonNoCheckView btnResumeNew;

  @NonNull
  public final FilterButtonNoCheckView btnResumeReaded;

  @NonNull
  public final FilterButtonNoCheckView btnResumestatusAll;

  @NonNull
  public final FilterButtonNoCheckView btnThreeday;

  @NonNull
  public final TextView filterTitle;

  /**
   * This is the only child typed as the project's CustomSearchView; its behaviour lives in that
   * class, not in this binding.
   */
  @NonNull
  public final CustomSearchView layoutFilterSearchEdit;

  @NonNull
  public final LinearLayout layoutFunctionBottom;

  @NonNull
  public final LinearLayout layoutResumestatus;

  @NonNull
  public final LinearLayout layoutVisitday;

  /**
   * space1 to space3 are matched by IDs of the same names and, like every other field, must exist
   * in the layout or bind fails.
   */
  @NonNull
  public final ImageView space1;

  @NonNull
  public final ImageView space2;

  @NonNull
  public final ImageView space3;

  @NonNull
  public final TextView textView7;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null. Parameters and bind's call use the same order, and many share a type, so swapping two of
   * them would still compile but would bind the wrong views.
   */
  private FragmentListFilterForvisitBinding(@NonNull RelativeLayout rootView,
      @NonNull FilterButtonNoCheckView btnDayNomatter, @NonNull FilterButtonNoCheckView btnFilterCancel,
      @NonNull TextView btnFilterClearAll, @NonNull FilterButtonNoCheckView btnFilterOk,
      @NonNull FilterButtonNoCheckView btnFourteen, @NonNull FilterButtonNoCheckView btnResumeNew,
      @NonNull FilterButtonNoCheckView btnResumeReaded,
      @NonNull FilterButtonNoCheckView btnResumestatusAll,
      @NonNull FilterButtonNoCheckView btnThreeday, @NonNull TextView filterTitle,
      @NonNull CustomSearchView layoutFilterSearchEdit, @NonNull LinearLayout layoutFunctionBottom,
      @NonNull LinearLayout layoutResumestatus, @NonNull LinearLayout layoutVisitday,
      @NonNull ImageView space1, @NonNull ImageView space2, @NonNull ImageView space3,
      @NonNull TextView textView7) {
    this.rootView = rootView;
    this.btnDayNomatter = btnDayNomatter;
    this.btnFilterCancel = btnFilterCancel;
    this.btnFilterClearAll = btnFilterClearAll;
    this.btnFilterOk = btnFilterOk;
    this.btnFourteen = btnFourteen;
    this.btnResumeNew = btnResumeNew;
    this.btnResumeReaded = btnResumeReaded;
    this.btnResumestatusAll = btnResumestatusAll;
    this.btnThreeday = btnThreeday;
    this.filterTitle = filterTitle;
    this.layoutFilterSearchEdit = layoutFilterSearchEdit;
    this.layoutFunctionBottom = layoutFunctionBottom;
    this.layoutResumestatus = layoutResumestatus;
    this.layoutVisitday = layoutVisitday;
    this.space1 = space1;
    this.space2 = space2;
    this.space3 = space3;
    this.textView7 = textView7;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListFilterForvisitBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a parent and stays detached, so
    // the caller must place it in a view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListFilterForvisitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when the caller asks to attach. parent is passed
    // only so that the root gets layout params from it, and attaching happens below so that this
    // call returns the layout root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_list_filter_forvisit, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    // Binding after attaching changes nothing, because bind only reads the subtree under root.
    return bind(root);
  }

  @NonNull
  public static FragmentListFilterForvisitBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one leaves the block with its ID.
    int id;
    // The labelled block sends every failed lookup to the single error path after it. A full pass
    // never falls out of the block, because it returns from inside.
    missingId: {
      // id is overwritten before each lookup, so when several children are missing only the first
      // in this order is reported. For example, if btn_day_nomatter is found and btn_filter_cancel
      // is not, id still holds R.id.btn_filter_cancel at the break, and that name goes into the
      // message.
      id = R.id.btn_day_nomatter;
      FilterButtonNoCheckView btnDayNomatter = ViewBindings.findChildViewById(rootView, id);
      if (btnDayNomatter == null) {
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

      id = R.id.btn_fourteen;
      FilterButtonNoCheckView btnFourteen = ViewBindings.findChildViewById(rootView, id);
      if (btnFourteen == null) {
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

      id = R.id.btn_threeday;
      FilterButtonNoCheckView btnThreeday = ViewBindings.findChildViewById(rootView, id);
      if (btnThreeday == null) {
        break missingId;
      }

      id = R.id.filter_title;
      TextView filterTitle = ViewBindings.findChildViewById(rootView, id);
      if (filterTitle == null) {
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

      id = R.id.layout_resumestatus;
      LinearLayout layoutResumestatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutResumestatus == null) {
        break missingId;
      }

      id = R.id.layout_visitday;
      LinearLayout layoutVisitday = ViewBindings.findChildViewById(rootView, id);
      if (layoutVisitday == null) {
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

      id = R.id.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      // Reached only after all eighteen child lookups succeed. The RelativeLayout cast comes after
      // them, so a root of another type fails here with ClassCastException, and only if every
      // child exists.
      return new FragmentListFilterForvisitBinding((RelativeLayout) rootView, btnDayNomatter,
          btnFilterCancel, btnFilterClearAll, btnFilterOk, btnFourteen, btnResumeNew,
          btnResumeReaded, btnResumestatusAll, btnThreeday, filterTitle, layoutFilterSearchEdit,
          layoutFunctionBottom, layoutResumestatus, layoutVisitday, space1, space2, space3,
          textView7);
    }
    // Reached only through a break, with id holding the failed lookup. getResourceName turns the
    // numeric ID into its full package:type/entry name so that the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing child surfaces as a NullPointerException carrying that resource name, not as a
    // null field later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
