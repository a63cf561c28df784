/*
 * Holds typed references to the four children of the item_single_choice layout under its
 * LinearLayout root: a divider, a label, a FrameLayout row and a selection indicator. The inflate
 * overloads create the tree and pass it to bind, which requires all four ids and checks them in
 * declaration order. A layout that drops or renames any of them fails at bind time.
 */
package tw.com.ralderio.onehr1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.ralderio.onehr1.R;

public final class ItemSingleChoiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View itemDivider;

  @NonNull
  public final TextView optionLabel;

  @NonNull
  public final FrameLayout rowRoot;

  @NonNull
  public final View selectedIndicator;

  private ItemSingleChoiceBinding(@NonNull LinearLayout rootView, @NonNull View itemDivider,
      @NonNull TextView optionLabel, @NonNull FrameLayout rowRoot,
      @NonNull View selectedIndicator) {
    this.rootView = rootView;
    this.itemDivider = itemDivider;
    this.optionLabel = optionLabel;
    this.rowRoot = rowRoot;
    this.selectedIndicator = selectedIndicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSingleChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSingleChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the parent only shapes layout params; when attachToParent is true, the
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_single_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSingleChoiceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.itemDivider;
      View itemDivider = ViewBindings.findChildViewById(rootView, id);
      if (itemDivider == null) {
        break missingId;
      }

      id = R.id.optionLabel;
      TextView optionLabel = ViewBindings.findChildViewById(rootView, id);
      if (optionLabel == null) {
        break missingId;
      }

      id = R.id.rowRoot;
      FrameLayout rowRoot = ViewBindings.findChildViewById(rootView, id);
      if (rowRoot == null) {
        break missingId;
      }

      // selectedIndicator is checked last, so it is named in the error only when the other three
      // were all found.
      id = R.id.selectedIndicator;
      View selectedIndicator = ViewBindings.findChildViewById(rootView, id);
      if (selectedIndicator == null) {
        break missingId;
      }

      // The root cast happens only after every child is found, so a missing child is reported
      // before a wrong root type could raise ClassCastException.
      return new ItemSingleChoiceBinding((LinearLayout) rootView, itemDivider, optionLabel, rowRoot,
          selectedIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
