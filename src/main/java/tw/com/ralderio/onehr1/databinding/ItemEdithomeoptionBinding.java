/*
 * Binds the item_edithomeoption layout: a RelativeLayout root, two ImageViews and a TextView, with
 * the root also exposed as itemLayout. inflate passes the inflated root to bind. bind finds the
 * children by id in a fixed order and either calls the private constructor or throws naming the
 * first id not found.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.ralderio.onehr1.R;

public final class ItemEdithomeoptionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView iconRemoveAdd;

  @NonNull
  public final ImageView itemImageview;

  @NonNull
  public final RelativeLayout itemLayout;

  @NonNull
  public final TextView itemTextview;

  private ItemEdithomeoptionBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView iconRemoveAdd, @NonNull ImageView itemImageview,
      @NonNull RelativeLayout itemLayout, @NonNull TextView itemTextview) {
    this.rootView = rootView;
    this.iconRemoveAdd = iconRemoveAdd;
    this.itemImageview = itemImageview;
    this.itemLayout = itemLayout;
    this.itemTextview = itemTextview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEdithomeoptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEdithomeoptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides LayoutParams during inflation. When attachToParent is true it must be
    // non-null, because addView is then called on it.
    View root = inflater.inflate(R.layout.item_edithomeoption, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEdithomeoptionBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // id is assigned before each lookup, so after a break it names the failed view. For example, a
    // missing item_imageview is reported even if item_textview is also absent.
    missingId: {
      id = R.id.icon_remove_add;
      ImageView iconRemoveAdd = ViewBindings.findChildViewById(rootView, id);
      if (iconRemoveAdd == null) {
        break missingId;
      }

      id = R.id.item_imageview;
      ImageView itemImageview = ViewBindings.findChildViewById(rootView, id);
      if (itemImageview == null) {
        break missingId;
      }

      // itemLayout is the root itself, so no search or null check is needed and id keeps its
      // previous value. rootView and itemLayout end up as the same object.
      RelativeLayout itemLayout = (RelativeLayout) rootView;

      id = R.id.item_textview;
      TextView itemTextview = ViewBindings.findChildViewById(rootView, id);
      if (itemTextview == null) {
        break missingId;
      }

      return new ItemEdithomeoptionBinding((RelativeLayout) rootView, iconRemoveAdd, itemImageview,
          itemLayout, itemTextview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
