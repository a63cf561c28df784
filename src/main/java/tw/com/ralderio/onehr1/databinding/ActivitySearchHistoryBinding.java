/*
 * Wraps the activity_search_history layout so its views can be reached as typed fields instead of
 * repeated findViewById calls. Callers either inflate the layout through one of the two inflate
 * methods or hand an already inflated tree to bind. Both paths end in bind, which looks up each
 * required child, fails fast on the first one that is absent, and passes the found views to the
 * private constructor. The resulting object holds only final references, so it reflects the tree
 * as it was at bind time.
 */
package tw.com.ralderio.onehr1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.ralderio.onehr1.R;

public final class ActivitySearchHistoryBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts the given view to LinearLayout, so a layout whose top
   * element is another type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout activitySearchConditionTitleLayout;

  @NonNull
  public final RelativeLayout layoutCodesearch;

  @NonNull
  public final RelativeLayout layoutGeneralsearch;

  @NonNull
  public final TextView searchCodesearchTitle;

  @NonNull
  public final TextView searchGeneralTitle;

  @NonNull
  public final RecyclerView searchHistoryActivityListView;

  private ActivitySearchHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activitySearchConditionTitleLayout,
      @NonNull RelativeLayout layoutCodesearch, @NonNull RelativeLayout layoutGeneralsearch,
      @NonNull TextView searchCodesearchTitle, @NonNull TextView searchGeneralTitle,
      @NonNull RecyclerView searchHistoryActivityListView) {
    this.rootView = rootView;
    this.activitySearchConditionTitleLayout = activitySearchConditionTitleLayout;
    this.layoutCodesearch = layoutCodesearch;
    this.layoutGeneralsearch = layoutGeneralsearch;
    this.searchCodesearchTitle = searchCodesearchTitle;
    this.searchGeneralTitle = searchGeneralTitle;
    this.searchHistoryActivityListView = searchHistoryActivityListView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the layout root gets no layout params from a container, and
    // the caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root rather than the
    // parent, and parent only supplies matching layout params. Attaching is done by hand below,
    // which keeps bind working on the layout root.
    View root = inflater.inflate(R.layout.activity_search_history, parent, false);
    // With attachToParent true, parent must be non-null because addView is called on it directly.
    // The one-argument overload passes false, so its null parent never reaches addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchHistoryBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id of the view that was not found.
    int id;
    // Lookups run top to bottom and stop at the first miss, so only one id is reported even if
    // several views are absent.
    missingId: {
      id = R.id.activity_search_condition_title_layout;
      LinearLayout activitySearchConditionTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (activitySearchConditionTitleLayout == null) {
        break missingId;
      }

      id = R.id.layout_codesearch;
      RelativeLayout layoutCodesearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutCodesearch == null) {
        break missingId;
      }

      id = R.id.layout_generalsearch;
      RelativeLayout layoutGeneralsearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutGeneralsearch == null) {
        break missingId;
      }

      id = R.id.search_codesearch_title;
      TextView searchCodesearchTitle = ViewBindings.findChildViewById(rootView, id);
      if (searchCodesearchTitle == null) {
        break missingId;
      }

      id = R.id.search_general_title;
      TextView searchGeneralTitle = ViewBindings.findChildViewById(rootView, id);
      if (searchGeneralTitle == null) {
        break missingId;
      }

      id = R.id.searchHistoryActivity_listView;
      RecyclerView searchHistoryActivityListView = ViewBindings.findChildViewById(rootView, id);
      if (searchHistoryActivityListView == null) {
        break missingId;
      }

      // Reached only when all six lookups found their views; the root itself is cast rather than
      // searched for.
      return new ActivitySearchHistoryBinding((LinearLayout) rootView,
          activitySearchConditionTitleLayout, layoutCodesearch, layoutGeneralsearch,
          searchCodesearchTitle, searchGeneralTitle, searchHistoryActivityListView);
    }
    // getResourceName turns the numeric id into its full resource name. For example, an absent
    // list yields a message ending in id/searchHistoryActivity_listView.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means bind never returns a binding with a null field, so every @NonNull field
    // holds a view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
