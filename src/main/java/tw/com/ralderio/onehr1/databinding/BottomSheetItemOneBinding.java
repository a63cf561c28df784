/*
 * Binds the bottom_sheet_item_one layout: a RelativeLayout root holding a CheckBox, a TextView, an
 * ImageView and a plain View. The root is exposed twice, through getRoot and through itemLayout,
 * which hold the same object. Both inflate overloads funnel into bind. bind resolves each child by
 * id in a fixed order and stops at the first one that is absent.
 */
package tw.com.ralderio.onehr1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.ralderio.onehr1.R;

public final class BottomSheetItemOneBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox itemDone;

  /**
   * Same instance as rootView; bind assigns it by casting the root, not by searching for it.
   */
  @NonNull
  public final RelativeLayout itemLayout;

  @NonNull
  public final TextView itemText;

  @NonNull
  public final View listitemview;

  @NonNull
  public final ImageView singleChecked;

  private BottomSheetItemOneBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox itemDone,
      @NonNull RelativeLayout itemLayout, @NonNull TextView itemText, @NonNull View listitemview,
      @NonNull ImageView singleChecked) {
    this.rootView = rootView;
    this.itemDone = itemDone;
    this.itemLayout = itemLayout;
    this.itemText = itemText;
    this.listitemview = listitemview;
    this.singleChecked = singleChecked;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetItemOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached and adds the root to parent only when attachToParent is true, which then
   * needs parent to be non-null.
   */
  @NonNull
  public static BottomSheetItemOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_sheet_item_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetItemOneBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out with id left at that view's id, so the message below names
    // exactly the first missing child.
    missingId: {
      id = R.id.item_done;
      CheckBox itemDone = ViewBindings.findChildViewById(rootView, id);
      if (itemDone == null) {
        break missingId;
      }

      // findChildViewById searches only the root's descendants, so the root itself is taken here
      // by cast. A root that is not a RelativeLayout throws ClassCastException.
      RelativeLayout itemLayout = (RelativeLayout) rootView;

      id = R.id.item_text;
      TextView itemText = ViewBindings.findChildViewById(rootView, id);
      if (itemText == null) {
        break missingId;
      }

      // listitemview is held as a plain View, so any view type under this id satisfies the lookup.
      id = R.id.listitemview;
      View listitemview = ViewBindings.findChildViewById(rootView, id);
      if (listitemview == null) {
        break missingId;
      }

      id = R.id.single_checked;
      ImageView singleChecked = ViewBindings.findChildViewById(rootView, id);
      if (singleChecked == null) {
        break missingId;
      }

      return new BottomSheetItemOneBinding((RelativeLayout) rootView, itemDone, itemLayout,
          itemText, listitemview, singleChecked);
    }
    // Example message: "Missing required view with ID: tw.com.ralderio.onehr1:id/single_checked".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
