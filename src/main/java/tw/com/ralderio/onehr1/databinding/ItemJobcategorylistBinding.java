/*
 * Wraps one inflated item_jobcategorylist layout and exposes its root RelativeLayout plus seven
 * child views as final fields. Callers go through either inflate overload, which inflates the
 * layout and hands the root to bind, or they call bind directly on a view that is already
 * inflated. bind looks the children up in a fixed order and builds the instance only when every
 * lookup succeeds, so a constructed binding never holds a null view.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.ralderio.onehr1.R;

public final class ItemJobcategorylistBinding implements ViewBinding {
  /**
   * getRoot returns this view, and its declared type fixes the cast that bind applies to the view
   * it receives.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout lltextview;

  @NonNull
  public final RelativeLayout llview;

  @NonNull
  public final TextView tvJobLocation;

  @NonNull
  public final TextView tvJobOpenState;

  @NonNull
  public final TextView tvJobcategoryCountItem;

  @NonNull
  public final TextView tvJobcategoryListItem;

  @NonNull
  public final View viewSelected;

  /**
   * Private, so instances come only from bind, which passes only views it has already checked for
   * null.
   */
  private ItemJobcategorylistBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout lltextview, @NonNull RelativeLayout llview,
      @NonNull TextView tvJobLocation, @NonNull TextView tvJobOpenState,
      @NonNull TextView tvJobcategoryCountItem, @NonNull TextView tvJobcategoryListItem,
      @NonNull View viewSelected) {
    this.rootView = rootView;
    this.lltextview = lltextview;
    this.llview = llview;
    this.tvJobLocation = tvJobLocation;
    this.tvJobOpenState = tvJobOpenState;
    this.tvJobcategoryCountItem = tvJobcategoryCountItem;
    this.tvJobcategoryListItem = tvJobcategoryListItem;
    this.viewSelected = viewSelected;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemJobcategorylistBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflated root gets no layout parameters from a container, and false
    // keeps the attach step in the three-argument overload from running.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemJobcategorylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout parameters are resolved against it, while
    // attaching stays false and is done by hand below; this way bind receives the inflated root
    // rather than the parent that LayoutInflater returns when it attaches.
    View root = inflater.inflate(R.layout.item_jobcategorylist, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemJobcategorylistBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // The labeled block stands in for nested ifs: any failed lookup jumps to the shared error path
    // below, skipping the rest of the block.
    missingId: {
      id = R.id.lltextview;
      LinearLayout lltextview = ViewBindings.findChildViewById(rootView, id);
      if (lltextview == null) {
        break missingId;
      }

      id = R.id.llview;
      RelativeLayout llview = ViewBindings.findChildViewById(rootView, id);
      if (llview == null) {
        break missingId;
      }

      id = R.id.tv_job_location;
      TextView tvJobLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvJobLocation == null) {
        break missingId;
      }

      id = R.id.tv_job_open_state;
      TextView tvJobOpenState = ViewBindings.findChildViewById(rootView, id);
      if (tvJobOpenState == null) {
        break missingId;
      }

      id = R.id.tv_jobcategory_count_item;
      TextView tvJobcategoryCountItem = ViewBindings.findChildViewById(rootView, id);
      if (tvJobcategoryCountItem == null) {
        break missingId;
      }

      id = R.id.tv_jobcategory_list_item;
      TextView tvJobcategoryListItem = ViewBindings.findChildViewById(rootView, id);
      if (tvJobcategoryListItem == null) {
        break missingId;
      }

      id = R.id.view_selected;
      View viewSelected = ViewBindings.findChildViewById(rootView, id);
      if (viewSelected == null) {
        break missingId;
      }

      // The cast requires rootView to be a RelativeLayout; any other view type raises
      // ClassCastException here, after all seven children were found.
      return new ItemJobcategorylistBinding((RelativeLayout) rootView, lltextview, llview,
          tvJobLocation, tvJobOpenState, tvJobcategoryCountItem, tvJobcategoryListItem,
          viewSelected);
    }
    // Example: if lltextview and llview are found but tv_job_location is not, id still holds
    // R.id.tv_job_location, so its full resource name is what the exception message reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
