/*
 * Binds the item_filterbutton_nocheck layout to typed fields: inflate builds the view tree and
 * passes it to bind. bind looks up each required child by ID and returns a binding holding all of
 * them, or throws naming the first one that is absent.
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

public final class ItemFilterbuttonNocheckBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the same object as rootView, because bind casts the root itself rather than looking
   * it up by ID.
   */
  @NonNull
  public final RelativeLayout itemFilterButton;

  @NonNull
  public final ImageView itemFilterCheck;

  @NonNull
  public final TextView itemFilterText;

  private ItemFilterbuttonNocheckBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout itemFilterButton, @NonNull ImageView itemFilterCheck,
      @NonNull TextView itemFilterText) {
    this.rootView = rootView;
    this.itemFilterButton = itemFilterButton;
    this.itemFilterCheck = itemFilterCheck;
    this.itemFilterText = itemFilterText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilterbuttonNocheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilterbuttonNocheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater take the root's layout params from the parent, while false
    // leaves attaching to the next step. So parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_filterbutton_nocheck, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilterbuttonNocheckBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      // A root that is not a RelativeLayout fails here with a ClassCastException before any child
      // is checked.
      RelativeLayout itemFilterButton = (RelativeLayout) rootView;

      id = R.id.item_filter_check;
      ImageView itemFilterCheck = ViewBindings.findChildViewById(rootView, id);
      if (itemFilterCheck == null) {
        break missingId;
      }

      id = R.id.item_filter_text;
      TextView itemFilterText = ViewBindings.findChildViewById(rootView, id);
      if (itemFilterText == null) {
        break missingId;
      }

      return new ItemFilterbuttonNocheckBinding((RelativeLayout) rootView, itemFilterButton,
          itemFilterCheck, itemFilterText);
    }
    // If both children are absent, id still holds R.id.item_filter_check, because the search stops
    // at the first miss.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
