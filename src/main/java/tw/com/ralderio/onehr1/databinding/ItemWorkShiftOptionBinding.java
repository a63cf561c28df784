/*
 * Gives typed access to the item_work_shift_option layout, whose FrameLayout root must contain one
 * TextView with id tv_shift_option; inflate builds the tree, and bind checks for that view and
 * wraps it together with the root.
 */
package tw.com.ralderio.onehr1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.ralderio.onehr1.R;

public final class ItemWorkShiftOptionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvShiftOption;

  private ItemWorkShiftOptionBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvShiftOption) {
    this.rootView = rootView;
    this.tvShiftOption = tvShiftOption;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWorkShiftOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWorkShiftOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_work_shift_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWorkShiftOptionBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first view that is missing.
    int id;
    missingId: {
      // The layout id is tv_shift_option and the field tvShiftOption; renaming the id in the
      // layout removes R.id.tv_shift_option, so this line must change with it.
      id = R.id.tv_shift_option;
      TextView tvShiftOption = ViewBindings.findChildViewById(rootView, id);
      if (tvShiftOption == null) {
        break missingId;
      }

      return new ItemWorkShiftOptionBinding((FrameLayout) rootView, tvShiftOption);
    }
    // Only one lookup can break out, so reaching here always means tv_shift_option was absent;
    // getResourceName puts its full name, in the form package:id/tv_shift_option, in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
