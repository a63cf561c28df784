/*
 * Binds the detail menu option layout, a RelativeLayout root holding an ImageView, a nested
 * RelativeLayout and a TextView, to typed fields. bind casts the root and then looks up the three
 * children by id. layoutDetailMenuoption and the private rootView end up as the same object, so
 * getRoot and that field return one view.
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

public final class ResumeDetailMenuOptionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout layoutDetailMenuoption;

  @NonNull
  public final ImageView optionImage;

  @NonNull
  public final RelativeLayout optionItem;

  @NonNull
  public final TextView optionTv;

  private ResumeDetailMenuOptionBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout layoutDetailMenuoption, @NonNull ImageView optionImage,
      @NonNull RelativeLayout optionItem, @NonNull TextView optionTv) {
    this.rootView = rootView;
    this.layoutDetailMenuoption = layoutDetailMenuoption;
    this.optionImage = optionImage;
    this.optionItem = optionItem;
    this.optionTv = optionTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResumeDetailMenuOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResumeDetailMenuOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With parent given but attach false, the returned view is the layout root, which the cast in
    // bind depends on; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.resume_detail_menu_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResumeDetailMenuOptionBinding bind(@NonNull View rootView) {
    int id;
    // The root cast comes before the first lookup, so a root that is not a RelativeLayout throws
    // ClassCastException rather than the missing-view exception. The three lookups then run in
    // order, and id keeps the one that failed, e.g. R.id.option_item when the image is found but
    // the item is not.
    missingId: {
      // The root view itself is the menu option layout
      RelativeLayout layoutDetailMenuoption = (RelativeLayout) rootView;

      id = R.id.option_image;
      ImageView optionImage = ViewBindings.findChildViewById(rootView, id);
      if (optionImage == null) {
        break missingId;
      }

      id = R.id.option_item;
      RelativeLayout optionItem = ViewBindings.findChildViewById(rootView, id);
      if (optionItem == null) {
        break missingId;
      }

      id = R.id.option_tv;
      TextView optionTv = ViewBindings.findChildViewById(rootView, id);
      if (optionTv == null) {
        break missingId;
      }

      return new ResumeDetailMenuOptionBinding((RelativeLayout) rootView,
          layoutDetailMenuoption, optionImage, optionItem, optionTv);
    }
    // Reached only through a break; the message carries the resource name of the first missing
    // child, not a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
