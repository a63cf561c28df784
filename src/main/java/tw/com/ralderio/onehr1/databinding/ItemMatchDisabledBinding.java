/*
 * Binds the item_match_disabled layout: a LinearLayout root plus an ImageView, two nested
 * LinearLayouts and two TextViews, all exposed as final fields. The inflate overloads inflate the
 * layout and hand the root to bind. bind resolves the five children in a fixed order and
 * constructs the binding only when all of them are present. The first child it cannot find ends
 * the lookup and is named in a NullPointerException.
 */
package tw.com.ralderio.onehr1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.ralderio.onehr1.R;

public final class ItemMatchDisabledBinding implements ViewBinding {
  /**
   * This is the inflated root that getRoot returns, and it is separate from
   * jobManageRecyclerAdapterRootView, which is a child that bind finds by id beneath this root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemDelete;

  @NonNull
  public final LinearLayout jobManageRecyclerAdapterRootView;

  @NonNull
  public final LinearLayout layoutLevel;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; only bind constructs instances, after its null checks.
   */
  private ItemMatchDisabledBinding(@NonNull LinearLayout rootView, @NonNull ImageView itemDelete,
      @NonNull LinearLayout jobManageRecyclerAdapterRootView, @NonNull LinearLayout layoutLevel,
      @NonNull TextView tvLevel, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.itemDelete = itemDelete;
    this.jobManageRecyclerAdapterRootView = jobManageRecyclerAdapterRootView;
    this.layoutLevel = layoutLevel;
    this.tvLevel = tvLevel;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMatchDisabledBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMatchDisabledBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for its layout parameters, with attachment left to the addView
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_match_disabled, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMatchDisabledBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // The order is item_delete, jobManageRecyclerAdapter_rootView, layout_level, tv_level,
    // tv_title; for example, if the first two are found but layout_level is missing, id is
    // R.id.layout_level and the last two lookups never run.
    missingId: {
      id = R.id.item_delete;
      ImageView itemDelete = ViewBindings.findChildViewById(rootView, id);
      if (itemDelete == null) {
        break missingId;
      }

      id = R.id.jobManageRecyclerAdapter_rootView;
      LinearLayout jobManageRecyclerAdapterRootView = ViewBindings.findChildViewById(rootView, id);
      if (jobManageRecyclerAdapterRootView == null) {
        break missingId;
      }

      id = R.id.layout_level;
      LinearLayout layoutLevel = ViewBindings.findChildViewById(rootView, id);
      if (layoutLevel == null) {
        break missingId;
      }

      id = R.id.tv_level;
      TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ItemMatchDisabledBinding((LinearLayout) rootView, itemDelete,
          jobManageRecyclerAdapterRootView, layoutLevel, tvLevel, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
