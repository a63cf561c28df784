/*
 * Binds the item_current_account layout: a root LinearLayout and three TextViews found by id.
 * inflate inflates the layout without attaching and hands the root to bind. bind checks the three
 * ids in order and builds the binding through the private constructor, or throws a
 * NullPointerException naming the first id not found.
 */
package tw.com.ralderio.onehr1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.ralderio.onehr1.R;

public final class ItemCurrentAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAccountName;

  @NonNull
  public final TextView tvCurrentLabel;

  @NonNull
  public final TextView tvName;

  private ItemCurrentAccountBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvAccountName, @NonNull TextView tvCurrentLabel,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.tvAccountName = tvAccountName;
    this.tvCurrentLabel = tvCurrentLabel;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCurrentAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCurrentAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for LayoutParams only, and attaching is a separate addView step. If
    // attachToParent is true and parent is null, that call throws NullPointerException.
    View root = inflater.inflate(R.layout.item_current_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCurrentAccountBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Because id is set before each search, a failed lookup leaves it naming that view. If both
    // tvCurrentLabel and tvName are absent, only tvCurrentLabel is reported, since the block is
    // left at the first failure.
    missingId: {
      id = R.id.tvAccountName;
      TextView tvAccountName = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountName == null) {
        break missingId;
      }

      id = R.id.tvCurrentLabel;
      TextView tvCurrentLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentLabel == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemCurrentAccountBinding((LinearLayout) rootView, tvAccountName, tvCurrentLabel,
          tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
