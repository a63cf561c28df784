/*
 * Binds the item_homeoption layout, whose RelativeLayout root holds two ImageViews, two TextViews,
 * a plain View and a ConstraintLayout. inflate creates the tree and defers to bind, which checks
 * six child IDs in a fixed order. bind builds the binding only when every one is found; otherwise
 * it throws a NullPointerException carrying the resource name of the first missing ID. Fields are
 * final and set once by the private constructor.
 */
package tw.com.ralderio.onehr1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.ralderio.onehr1.R;

public final class ItemHomeoptionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView itemImageview;

  /**
   * Not a child lookup: bind fills this with the root view itself, so it is the same object as
   * getRoot().
   */
  @NonNull
  public final RelativeLayout itemLayout;

  @NonNull
  public final ImageView itemNewFeatures;

  @NonNull
  public final TextView itemTextview;

  @NonNull
  public final TextView itemUnreadCircle;

  /**
   * Typed as a plain View, so any View subclass under this ID satisfies the lookup.
   */
  @NonNull
  public final View itemUnreadDot;

  @NonNull
  public final ConstraintLayout layoutHomeIcon;

  private ItemHomeoptionBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView itemImageview, @NonNull RelativeLayout itemLayout,
      @NonNull ImageView itemNewFeatures, @NonNull TextView itemTextview,
      @NonNull TextView itemUnreadCircle, @NonNull View itemUnreadDot,
      @NonNull ConstraintLayout layoutHomeIcon) {
    this.rootView = rootView;
    this.itemImageview = itemImageview;
    this.itemLayout = itemLayout;
    this.itemNewFeatures = itemNewFeatures;
    this.itemTextview = itemTextview;
    this.itemUnreadCircle = itemUnreadCircle;
    this.itemUnreadDot = itemUnreadDot;
    this.layoutHomeIcon = layoutHomeIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeoptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeoptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent for its layout params but not attached; attaching
    // happens below. So parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_homeoption, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeoptionBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.item_imageview;
      ImageView itemImageview = ViewBindings.findChildViewById(rootView, id);
      if (itemImageview == null) {
        break missingId;
      }

      // The cast runs after the item_imageview check. So a root of the wrong type that also lacks
      // item_imageview reports the missing ID rather than a ClassCastException.
      RelativeLayout itemLayout = (RelativeLayout) rootView;

      id = R.id.item_new_features;
      ImageView itemNewFeatures = ViewBindings.findChildViewById(rootView, id);
      if (itemNewFeatures == null) {
        break missingId;
      }

      id = R.id.item_textview;
      TextView itemTextview = ViewBindings.findChildViewById(rootView, id);
      if (itemTextview == null) {
        break missingId;
      }

      id = R.id.item_unread_circle;
      TextView itemUnreadCircle = ViewBindings.findChildViewById(rootView, id);
      if (itemUnreadCircle == null) {
        break missingId;
      }

      id = R.id.item_unread_dot;
      View itemUnreadDot = ViewBindings.findChildViewById(rootView, id);
      if (itemUnreadDot == null) {
        break missingId;
      }

      id = R.id.layout_home_icon;
      // findChildViewById is generic, so this assignment casts the found view. A view with this ID
      // that is not a ConstraintLayout throws a ClassCastException instead of being reported as
      // missing.
      ConstraintLayout layoutHomeIcon = ViewBindings.findChildViewById(rootView, id);
      if (layoutHomeIcon == null) {
        break missingId;
      }

      return new ItemHomeoptionBinding((RelativeLayout) rootView, itemImageview, itemLayout,
          itemNewFeatures, itemTextview, itemUnreadCircle, itemUnreadDot, layoutHomeIcon);
    }
    // For example, with every view present except item_unread_dot, id holds R.id.item_unread_dot
    // and the message ends in "id/item_unread_dot".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
