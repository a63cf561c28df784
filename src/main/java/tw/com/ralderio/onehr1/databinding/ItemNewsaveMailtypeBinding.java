/*
 * Holds typed references to the item_newsave_mailtype layout: a RelativeLayout root containing a
 * CustomButton and a nested RelativeLayout. The inflate overloads inflate that layout and hand the
 * root to bind. bind finds both children by ID and throws on the first missing one. Because
 * itemLayout is found by a child lookup, it is a separate view from the root returned by getRoot.
 */
package tw.com.ralderio.onehr1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.ralderio.onehr1.R;
import tw.com.ralderio.onehr1.custom.CustomButton;

public final class ItemNewsaveMailtypeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomButton itemButton;

  /**
   * A nested layout inside the root, not the root itself; use getRoot for the outer
   * RelativeLayout.
   */
  @NonNull
  public final RelativeLayout itemLayout;

  private ItemNewsaveMailtypeBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomButton itemButton, @NonNull RelativeLayout itemLayout) {
    this.rootView = rootView;
    this.itemButton = itemButton;
    this.itemLayout = itemLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewsaveMailtypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsaveMailtypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching is done by the addView call below.
    View root = inflater.inflate(R.layout.item_newsave_mailtype, parent, false);
    // A true flag with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewsaveMailtypeBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required child that is missing.
    int id;
    missingId: {
      id = R.id.item_button;
      // The lookup is typed to CustomButton. If the view found under this ID is of another type,
      // the assignment fails with ClassCastException rather than breaking out.
      CustomButton itemButton = ViewBindings.findChildViewById(rootView, id);
      if (itemButton == null) {
        break missingId;
      }

      id = R.id.item_layout;
      RelativeLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      // The cast requires the root element to be a RelativeLayout.
      return new ItemNewsaveMailtypeBinding((RelativeLayout) rootView, itemButton, itemLayout);
    }
    // Reports item_button if that lookup failed, otherwise item_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
