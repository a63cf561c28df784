/*
 * Binds the activity_company_media layout, a CoordinatorLayout holding three included sections
 * that share one sub-layout binding type. bind finds each section's root view by id and at once
 * wraps it in its own ItemPhotoSectionBinding. Callers reach section children through
 * sectionProduct, sectionVideo and sectionWorkEnv rather than through this class.
 */
package tw.com.ralderio.onehr1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.ralderio.onehr1.R;

public final class ActivityCompanyMediaBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * A nested binding, not a View. Its root is the included view found under R.id.sectionProduct.
   */
  @NonNull
  public final ItemPhotoSectionBinding sectionProduct;

  @NonNull
  public final ItemPhotoSectionBinding sectionVideo;

  @NonNull
  public final ItemPhotoSectionBinding sectionWorkEnv;

  private ActivityCompanyMediaBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ItemPhotoSectionBinding sectionProduct,
      @NonNull ItemPhotoSectionBinding sectionVideo,
      @NonNull ItemPhotoSectionBinding sectionWorkEnv) {
    this.rootView = rootView;
    this.sectionProduct = sectionProduct;
    this.sectionVideo = sectionVideo;
    this.sectionWorkEnv = sectionWorkEnv;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCompanyMediaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCompanyMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only shapes layout params here. Attaching happens below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_company_media, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCompanyMediaBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.sectionProduct;
      // Looked up as a plain View first, so a missing include is reported through this class's
      // error path before any nested bind runs for it.
      View sectionProduct = ViewBindings.findChildViewById(rootView, id);
      if (sectionProduct == null) {
        break missingId;
      }
      // Each section is wrapped right after its lookup succeeds, so the product section is already
      // bound by the time sectionVideo is searched.
      ItemPhotoSectionBinding binding_sectionProduct = ItemPhotoSectionBinding.bind(sectionProduct);

      id = R.id.sectionVideo;
      View sectionVideo = ViewBindings.findChildViewById(rootView, id);
      if (sectionVideo == null) {
        break missingId;
      }
      ItemPhotoSectionBinding binding_sectionVideo = ItemPhotoSectionBinding.bind(sectionVideo);

      id = R.id.sectionWorkEnv;
      View sectionWorkEnv = ViewBindings.findChildViewById(rootView, id);
      if (sectionWorkEnv == null) {
        break missingId;
      }
      ItemPhotoSectionBinding binding_sectionWorkEnv = ItemPhotoSectionBinding.bind(sectionWorkEnv);

      return new ActivityCompanyMediaBinding((CoordinatorLayout) rootView, binding_sectionProduct,
          binding_sectionVideo, binding_sectionWorkEnv);
    }
    // Example: if the sectionWorkEnv include is missing, the product and video sections are
    // already bound, then id is R.id.sectionWorkEnv and that name appears in the message. The
    // earlier nested bindings are dropped with the thrown exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
