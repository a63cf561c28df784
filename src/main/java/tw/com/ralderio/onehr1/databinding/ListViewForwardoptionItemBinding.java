/*
 * Binds the list_view_forwardoption_item layout to typed references for its check box, its two
 * text views and its RelativeLayout root. inflate creates the tree and hands its root to bind.
 * bind finds the three children by id, or throws a NullPointerException naming the first one that
 * is missing. The root doubles as layoutMainItem, so that field and getRoot() return the same
 * object.
 */
package tw.com.ralderio.onehr1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.ralderio.onehr1.R;

/**
 * 轉送目标List的Item
 */
public final class ListViewForwardoptionItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;
  
  @NonNull
  public final AppCompatCheckBox itemCheck;
  
  @NonNull
  public final TextView itemDes;
  
  @NonNull
  public final TextView itemName;
  
  /**
   * 整体item
   */
  @NonNull
  public final RelativeLayout layoutMainItem;
  
  /**
   * Private, so instances exist only after bind has found all three child views.
   */
  private ListViewForwardoptionItemBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatCheckBox itemCheck, @NonNull TextView itemDes, @NonNull TextView itemName,
      @NonNull RelativeLayout layoutMainItem) {
    this.rootView = rootView;
    this.itemCheck = itemCheck;
    this.itemDes = itemDes;
    this.itemName = itemName;
    this.layoutMainItem = layoutMainItem;
  }
  
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
  
  @NonNull
  public static ListViewForwardoptionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
  
  @NonNull
  public static ListViewForwardoptionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the call returns the layout root itself rather than parent.
    // Any attachment is done explicitly afterwards.
    View root = inflater.inflate(R.layout.list_view_forwardoption_item, parent, false);
    // A true attachToParent requires a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
  
  @NonNull
  public static ListViewForwardoptionItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported below.
    int id;
    // A failed lookup breaks to the code after this block. A complete lookup returns inside it.
    missingId: {
      id = R.id.item_check;
      AppCompatCheckBox itemCheck = ViewBindings.findChildViewById(rootView, id);
      if (itemCheck == null) {
        break missingId;
      }

      id = R.id.item_des;
      TextView itemDes = ViewBindings.findChildViewById(rootView, id);
      if (itemDes == null) {
        break missingId;
      }

      id = R.id.item_name;
      TextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      // No lookup is needed for layoutMainItem, because it is the root view itself. It can never
      // be missing, but the cast fails if the root is not a RelativeLayout.
      RelativeLayout layoutMainItem = (RelativeLayout) rootView;

      return new ListViewForwardoptionItemBinding((RelativeLayout) rootView, itemCheck, itemDes,
          itemName, layoutMainItem);
    }
    // id holds the id of the lookup that failed. For example, a missing item_des leaves id equal
    // to R.id.item_des, and that resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
