/*
 * Binds the item_category_fordelete layout, whose root is a RelativeLayout. It exposes two images,
 * an inner LinearLayout, a text view, and the root again as layoutMainItem. inflate passes the
 * inflated root to bind, which finds the children by id in order and throws naming the first one
 * absent. The root itself is never searched for.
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

public final class ItemCategoryFordeleteBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivFrame;

  @NonNull
  public final LinearLayout layoutItem;

  @NonNull
  public final RelativeLayout layoutMainItem;

  @NonNull
  public final TextView tvJobname;

  private ItemCategoryFordeleteBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivDelete, @NonNull ImageView ivFrame, @NonNull LinearLayout layoutItem,
      @NonNull RelativeLayout layoutMainItem, @NonNull TextView tvJobname) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.ivFrame = ivFrame;
    this.layoutItem = layoutItem;
    this.layoutMainItem = layoutMainItem;
    this.tvJobname = tvJobname;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryFordeleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoryFordeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_category_fordelete, parent, false);
    // Inflation itself never attaches; attaching happens here. With attachToParent true, parent
    // must be non-null, otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryFordeleteBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_frame;
      ImageView ivFrame = ViewBindings.findChildViewById(rootView, id);
      if (ivFrame == null) {
        break missingId;
      }

      id = R.id.layout_item;
      LinearLayout layoutItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutItem == null) {
        break missingId;
      }

      // layoutMainItem is the root itself, so it needs no lookup or null check and id is left
      // unchanged. The binding ends up holding the same view in both rootView and layoutMainItem.
      RelativeLayout layoutMainItem = (RelativeLayout) rootView;

      id = R.id.tv_jobname;
      TextView tvJobname = ViewBindings.findChildViewById(rootView, id);
      if (tvJobname == null) {
        break missingId;
      }

      return new ItemCategoryFordeleteBinding((RelativeLayout) rootView, ivDelete, ivFrame,
          layoutItem, layoutMainItem, tvJobname);
    }
    // id still holds the last id assigned, the one whose lookup failed. For example, an absent
    // tv_jobname gives "Missing required view with ID: <package>:id/tv_jobname".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
