/*
 * Binds the item_divider layout, which has no child views with ids, so the binding keeps only the
 * root LinearLayout. inflate passes the inflated root straight to bind.
 */
package tw.com.ralderio.onehr1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import tw.com.ralderio.onehr1.R;

public final class ItemDividerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemDividerBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDividerBinding bind(@NonNull View rootView) {
    // With no lookups to fail, this check is the only thing that rejects a null root. Without it,
    // casting null to LinearLayout would succeed and leave rootView null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemDividerBinding((LinearLayout) rootView);
  }
}
