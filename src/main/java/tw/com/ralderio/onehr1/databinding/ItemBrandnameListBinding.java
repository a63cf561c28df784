/*
 * Binds the item_brandname_list layout: an AppCompatCheckBox, an arrow image, a RelativeLayout and
 * a title text under a LinearLayout root. bind resolves the four child views in sequence and
 * throws on the first missing ID. Unlike those lookups, the root itself is also exposed, as
 * listViewRootLayout. inflate calls bind on a freshly inflated tree.
 */
package tw.com.ralderio.onehr1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.ralderio.onehr1.R;

public final class ItemBrandnameListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatCheckBox checkSwitch;

  @NonNull
  public final ImageView imageArrow;

  @NonNull
  public final RelativeLayout listViewDetailLayout;

  /**
   * Holds the same object as rootView; bind assigns it from the root, so it is never a separate
   * nested layout.
   */
  @NonNull
  public final LinearLayout listViewRootLayout;

  @NonNull
  public final TextView titleBrandname;

  private ItemBrandnameListBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatCheckBox checkSwitch, @NonNull ImageView imageArrow,
      @NonNull RelativeLayout listViewDetailLayout, @NonNull LinearLayout listViewRootLayout,
      @NonNull TextView titleBrandname) {
    this.rootView = rootView;
    this.checkSwitch = checkSwitch;
    this.imageArrow = imageArrow;
    this.listViewDetailLayout = listViewDetailLayout;
    this.listViewRootLayout = listViewRootLayout;
    this.titleBrandname = titleBrandname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBrandnameListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBrandnameListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_brandname_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBrandnameListBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.checkSwitch;
      AppCompatCheckBox checkSwitch = ViewBindings.findChildViewById(rootView, id);
      if (checkSwitch == null) {
        break missingId;
      }

      id = R.id.image_arrow;
      ImageView imageArrow = ViewBindings.findChildViewById(rootView, id);
      if (imageArrow == null) {
        break missingId;
      }

      id = R.id.list_view_detail_layout;
      RelativeLayout listViewDetailLayout = ViewBindings.findChildViewById(rootView, id);
      if (listViewDetailLayout == null) {
        break missingId;
      }

      // Taken by casting the root instead of by lookup, because findChildViewById searches only
      // below the root and would not return the root itself. No ID check is needed, so no
      // missingId break follows.
      LinearLayout listViewRootLayout = (LinearLayout) rootView;

      id = R.id.title_brandname;
      TextView titleBrandname = ViewBindings.findChildViewById(rootView, id);
      if (titleBrandname == null) {
        break missingId;
      }

      // A root that is not a LinearLayout already fails at the cast above, before title_brandname
      // is checked, so this cast and that one always agree.
      return new ItemBrandnameListBinding((LinearLayout) rootView, checkSwitch, imageArrow,
          listViewDetailLayout, listViewRootLayout, titleBrandname);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
