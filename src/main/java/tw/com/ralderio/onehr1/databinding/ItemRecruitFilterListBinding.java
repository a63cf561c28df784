/*
 * Wraps the item_recruit_filter_list layout in a holder with direct references to its dot view,
 * image, text and root LinearLayout. Both inflate overloads end in bind, which looks up each
 * required child by id in a fixed order and either builds the holder or throws, naming the first
 * absent id. The root is stored twice, as rootView and as mainlayout, so callers reach the same
 * view through either.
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

public final class ItemRecruitFilterListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View itemUnreadDot;

  @NonNull
  public final ImageView listimgview;

  @NonNull
  public final TextView listtextview;

  @NonNull
  public final LinearLayout mainlayout;

  private ItemRecruitFilterListBinding(@NonNull LinearLayout rootView, @NonNull View itemUnreadDot,
      @NonNull ImageView listimgview, @NonNull TextView listtextview,
      @NonNull LinearLayout mainlayout) {
    this.rootView = rootView;
    this.itemUnreadDot = itemUnreadDot;
    this.listimgview = listimgview;
    this.listtextview = listtextview;
    this.mainlayout = mainlayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecruitFilterListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecruitFilterListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, because attach is forced to false; addView
    // below does the attaching, so when attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_recruit_filter_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecruitFilterListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.item_unread_dot;
      View itemUnreadDot = ViewBindings.findChildViewById(rootView, id);
      if (itemUnreadDot == null) {
        break missingId;
      }

      id = R.id.listimgview;
      ImageView listimgview = ViewBindings.findChildViewById(rootView, id);
      if (listimgview == null) {
        break missingId;
      }

      id = R.id.listtextview;
      TextView listtextview = ViewBindings.findChildViewById(rootView, id);
      if (listtextview == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so mainlayout and getRoot() return the same
      // LinearLayout; a root of another type throws ClassCastException here.
      LinearLayout mainlayout = (LinearLayout) rootView;

      return new ItemRecruitFilterListBinding((LinearLayout) rootView, itemUnreadDot, listimgview,
          listtextview, mainlayout);
    }
    // If listimgview were absent, id would still hold R.id.listimgview, so the message names that
    // entry and listtextview is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
