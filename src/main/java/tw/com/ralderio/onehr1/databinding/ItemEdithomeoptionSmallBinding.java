/*
 * Binds the item_edithomeoption_small layout with the same fields and lookup ids as
 * ItemEdithomeoptionBinding: a RelativeLayout root, two ImageViews and a TextView, with the root
 * also exposed as itemLayout. inflate inflates the layout and passes the root to bind. bind finds
 * the children in a fixed order and either builds the binding or throws a NullPointerException
 * naming the first id it could not find.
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

public final class ItemEdithomeoptionSmallBinding implements ViewBinding {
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

  private ItemEdithomeoptionSmallBinding(@NonNull RelativeLayout rootView,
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
  public static ItemEdithomeoptionSmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEdithomeoptionSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only the inflated layout differs from ItemEdithomeoptionBinding. parent supplies
    // LayoutParams, and attachToParent true with a null parent makes addView throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_edithomeoption_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEdithomeoptionSmallBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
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

      // The root serves as itemLayout, so it is taken directly without a lookup and id is not
      // changed. Both rootView and itemLayout refer to this one view.
      RelativeLayout itemLayout = (RelativeLayout) rootView;

      id = R.id.item_textview;
      TextView itemTextview = ViewBindings.findChildViewById(rootView, id);
      if (itemTextview == null) {
        break missingId;
      }

      return new ItemEdithomeoptionSmallBinding((RelativeLayout) rootView, iconRemoveAdd,
          itemImageview, itemLayout, itemTextview);
    }
    // id holds the id of the lookup that failed. An absent icon_remove_add, for example, yields a
    // message ending in ":id/icon_remove_add".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
