/*
 * Gives typed access to the item_wizard_tab layout: inflate builds the tree and passes its root to
 * bind, which requires two descendants by id. The root is exposed twice, by getRoot() and by
 * tabLayout, so both refer to the same LinearLayout.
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

public final class ItemWizardTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout tabLayout;

  @NonNull
  public final View tabline;

  @NonNull
  public final TextView tabtext;

  private ItemWizardTabBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout tabLayout,
      @NonNull View tabline, @NonNull TextView tabtext) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.tabline = tabline;
    this.tabtext = tabtext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWizardTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWizardTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_wizard_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWizardTabBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first view that is missing.
    int id;
    missingId: {
      // tabLayout is not looked up, because findChildViewById searches only below the root; it is
      // the root itself, and this cast throws ClassCastException before either lookup if the root
      // is not a LinearLayout.
      LinearLayout tabLayout = (LinearLayout) rootView;

      // If tabline is missing, id stays R.id.tabline and the message names it even when tabtext is
      // missing as well.
      id = R.id.tabline;
      View tabline = ViewBindings.findChildViewById(rootView, id);
      if (tabline == null) {
        break missingId;
      }

      id = R.id.tabtext;
      // Reached only after tabline is found; both views must exist for the return below.
      TextView tabtext = ViewBindings.findChildViewById(rootView, id);
      if (tabtext == null) {
        break missingId;
      }

      return new ItemWizardTabBinding((LinearLayout) rootView, tabLayout, tabline, tabtext);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
