/*
 * Binds the item_view_benefitlist layout, a RelativeLayout holding a check box, a name TextView
 * and a LinearLayout, into one holder of typed references. Both inflate overloads end in bind,
 * which looks up each child id in turn and either builds the holder or throws, naming the first
 * absent id.
 */
package tw.com.ralderio.onehr1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.ralderio.onehr1.R;

public final class ItemViewBenefitlistBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatCheckBox checkSwitch;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final LinearLayout llbenefit;

  private ItemViewBenefitlistBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatCheckBox checkSwitch, @NonNull TextView itemName,
      @NonNull LinearLayout llbenefit) {
    this.rootView = rootView;
    this.checkSwitch = checkSwitch;
    this.itemName = itemName;
    this.llbenefit = llbenefit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewBenefitlistBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no container layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewBenefitlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so the parent only supplies layout params; addView below then
    // attaches, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_view_benefitlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewBenefitlistBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.checkSwitch;
      // The lookup result is cast on assignment, so a view of another type under this id fails
      // with ClassCastException rather than returning null.
      AppCompatCheckBox checkSwitch = ViewBindings.findChildViewById(rootView, id);
      if (checkSwitch == null) {
        break missingId;
      }

      id = R.id.item_name;
      TextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.llbenefit;
      LinearLayout llbenefit = ViewBindings.findChildViewById(rootView, id);
      if (llbenefit == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after all three children are found.
      return new ItemViewBenefitlistBinding((RelativeLayout) rootView, checkSwitch, itemName,
          llbenefit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
