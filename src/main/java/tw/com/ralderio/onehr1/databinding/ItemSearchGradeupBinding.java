/*
 * Binds the item_search_gradeup layout to its one required title TextView; the root RelativeLayout
 * also serves as the itemSearchgradeup field. inflate builds the view tree and hands it to bind,
 * which checks the single child id and either returns the holder or throws.
 */
package tw.com.ralderio.onehr1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.ralderio.onehr1.R;

public final class ItemSearchGradeupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout itemSearchgradeup;

  @NonNull
  public final TextView titleSearchGradeup;

  private ItemSearchGradeupBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout itemSearchgradeup, @NonNull TextView titleSearchGradeup) {
    this.rootView = rootView;
    this.itemSearchgradeup = itemSearchgradeup;
    this.titleSearchGradeup = titleSearchGradeup;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchGradeupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchGradeupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; addView below attaches when asked, and in that case
    // the parent must be non-null.
    View root = inflater.inflate(R.layout.item_search_gradeup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchGradeupBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a RelativeLayout throws
      // ClassCastException before the title is searched for.
      RelativeLayout itemSearchgradeup = (RelativeLayout) rootView;

      id = R.id.title_search_gradeup;
      TextView titleSearchGradeup = ViewBindings.findChildViewById(rootView, id);
      if (titleSearchGradeup == null) {
        break missingId;
      }

      return new ItemSearchGradeupBinding((RelativeLayout) rootView, itemSearchgradeup,
          titleSearchGradeup);
    }
    // Reached only when title_search_gradeup is absent, since it is the one id checked;
    // getResourceName turns the int into a readable package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
