/*
 * Binds the item_landing_page layout, a ConstraintLayout root that holds one required ImageView,
 * landingImage. The inflate overloads inflate the layout and pass the root to bind, which checks
 * that child and either returns the binding or throws.
 */
package tw.com.ralderio.onehr1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.ralderio.onehr1.R;

public final class ItemLandingPageBinding implements ViewBinding {
  /**
   * getRoot returns this view as a ConstraintLayout, and bind casts the view it receives to that
   * type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView landingImage;

  private ItemLandingPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView landingImage) {
    this.rootView = rootView;
    this.landingImage = landingImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLandingPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLandingPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view; the optional addView below requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.item_landing_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLandingPageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // If landing_image is absent, id still names it and the exception reports its resource name.
    missingId: {
      id = R.id.landing_image;
      ImageView landingImage = ViewBindings.findChildViewById(rootView, id);
      if (landingImage == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a ConstraintLayout.
      return new ItemLandingPageBinding((ConstraintLayout) rootView, landingImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
