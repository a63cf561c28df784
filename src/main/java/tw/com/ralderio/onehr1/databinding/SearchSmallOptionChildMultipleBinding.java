/*
 * Binds the search_small_option_child_multiple layout: four RecyclerViews, four hint TextViews
 * paired by number, and an option title are found once and kept as final fields on a
 * RelativeLayout-rooted holder. Callers get an instance through either inflate, which inflates and
 * then calls bind, or through bind on a view tree they already have. bind checks the nine IDs in
 * order and throws on the first one absent.
 */
package tw.com.ralderio.onehr1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.ralderio.onehr1.R;

/**
 * Holds references only. It keeps no other state and does not configure the RecyclerViews, so
 * adapters and layout managers must be set by whoever uses the fields.
 */
public final class SearchSmallOptionChildMultipleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView childoption1RecyclerView;

  @NonNull
  public final RecyclerView childoption2RecyclerView;

  @NonNull
  public final RecyclerView childoption3RecyclerView;

  @NonNull
  public final RecyclerView childoption4RecyclerView;

  @NonNull
  public final TextView optionTitleNow;

  @NonNull
  public final TextView tvSelectHint1;

  @NonNull
  public final TextView tvSelectHint2;

  @NonNull
  public final TextView tvSelectHint3;

  @NonNull
  public final TextView tvSelectHint4;

  private SearchSmallOptionChildMultipleBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView childoption1RecyclerView,
      @NonNull RecyclerView childoption2RecyclerView,
      @NonNull RecyclerView childoption3RecyclerView,
      @NonNull RecyclerView childoption4RecyclerView, @NonNull TextView optionTitleNow,
      @NonNull TextView tvSelectHint1, @NonNull TextView tvSelectHint2,
      @NonNull TextView tvSelectHint3, @NonNull TextView tvSelectHint4) {
    this.rootView = rootView;
    this.childoption1RecyclerView = childoption1RecyclerView;
    this.childoption2RecyclerView = childoption2RecyclerView;
    this.childoption3RecyclerView = childoption3RecyclerView;
    this.childoption4RecyclerView = childoption4RecyclerView;
    this.optionTitleNow = optionTitleNow;
    this.tvSelectHint1 = tvSelectHint1;
    this.tvSelectHint2 = tvSelectHint2;
    this.tvSelectHint3 = tvSelectHint3;
    this.tvSelectHint4 = tvSelectHint4;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchSmallOptionChildMultipleBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the root is returned detached and without parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchSmallOptionChildMultipleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater. A true value is honoured by the addView below,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.search_small_option_child_multiple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchSmallOptionChildMultipleBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, when the labelled block is left early, it still holds the ID
    // that failed.
    int id;
    // Each break jumps past the return to the throw below. The lookups run in field order, so with
    // several IDs absent only the first is reported; for example, childoption1_RecyclerView is
    // reported before tv_select_hint4.
    missingId: {
      id = R.id.childoption1_RecyclerView;
      // findChildViewById searches the views beneath rootView, not rootView itself, so a match on
      // the root's own ID would not count.
      RecyclerView childoption1RecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (childoption1RecyclerView == null) {
        break missingId;
      }

      id = R.id.childoption2_RecyclerView;
      RecyclerView childoption2RecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (childoption2RecyclerView == null) {
        break missingId;
      }

      id = R.id.childoption3_RecyclerView;
      RecyclerView childoption3RecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (childoption3RecyclerView == null) {
        break missingId;
      }

      id = R.id.childoption4_RecyclerView;
      RecyclerView childoption4RecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (childoption4RecyclerView == null) {
        break missingId;
      }

      id = R.id.option_title_now;
      TextView optionTitleNow = ViewBindings.findChildViewById(rootView, id);
      if (optionTitleNow == null) {
        break missingId;
      }

      id = R.id.tv_select_hint1;
      TextView tvSelectHint1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectHint1 == null) {
        break missingId;
      }

      id = R.id.tv_select_hint2;
      TextView tvSelectHint2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectHint2 == null) {
        break missingId;
      }

      id = R.id.tv_select_hint3;
      TextView tvSelectHint3 = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectHint3 == null) {
        break missingId;
      }

      id = R.id.tv_select_hint4;
      TextView tvSelectHint4 = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectHint4 == null) {
        break missingId;
      }

      // The list and hint fields are passed in the same 1-to-4 order. Swapping two arguments of
      // the same type would still compile but would cross the fields.
      return new SearchSmallOptionChildMultipleBinding((RelativeLayout) rootView,
          childoption1RecyclerView, childoption2RecyclerView, childoption3RecyclerView,
          childoption4RecyclerView, optionTitleNow, tvSelectHint1, tvSelectHint2, tvSelectHint3,
          tvSelectHint4);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message. If
    // the ID is unknown to those resources, it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
