/*
 * Binds the dialog_bottom_sheet_im_phone_calling layout under a ConstraintLayout root. Its
 * children are a SheetHeaderView, three SheetCallButtonView buttons (btnMobile, btnNetworkPhone,
 * btnTelePhone), an inner ConstraintLayout body and two Space views. inflate produces the tree and
 * passes its root to bind, which resolves all seven children before building the holder. Callers
 * then read every part through final fields, including the Space views, instead of searching the
 * tree.
 */
package tw.com.ralderio.onehr1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.ralderio.onehr1.R;
import tw.com.ralderio.onehr1.utils.widget.SheetCallButtonView;
import tw.com.ralderio.onehr1.utils.widget.SheetHeaderView;

public final class DialogBottomSheetImPhoneCallingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The three call buttons are typed as the project's SheetCallButtonView. The views with these
   * IDs in the layout must be that class or a subclass, or the generic lookup result fails its
   * cast with ClassCastException when assigned in bind.
   */
  @NonNull
  public final SheetCallButtonView btnMobile;

  @NonNull
  public final SheetCallButtonView btnNetworkPhone;

  @NonNull
  public final SheetCallButtonView btnTelePhone;

  @NonNull
  public final ConstraintLayout clBody;

  @NonNull
  public final SheetHeaderView sheetHeader;

  @NonNull
  public final Space spaceMobile;

  @NonNull
  public final Space spaceNetworkPhone;

  private DialogBottomSheetImPhoneCallingBinding(@NonNull ConstraintLayout rootView,
      @NonNull SheetCallButtonView btnMobile, @NonNull SheetCallButtonView btnNetworkPhone,
      @NonNull SheetCallButtonView btnTelePhone, @NonNull ConstraintLayout clBody,
      @NonNull SheetHeaderView sheetHeader, @NonNull Space spaceMobile,
      @NonNull Space spaceNetworkPhone) {
    this.rootView = rootView;
    this.btnMobile = btnMobile;
    this.btnNetworkPhone = btnNetworkPhone;
    this.btnTelePhone = btnTelePhone;
    this.clBody = clBody;
    this.sheetHeader = sheetHeader;
    this.spaceMobile = spaceMobile;
    this.spaceNetworkPhone = spaceNetworkPhone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomSheetImPhoneCallingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomSheetImPhoneCallingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching and added to parent only when attachToParent is
    // true. When a parent is given, the view takes its layout params either way.
    View root = inflater.inflate(R.layout.dialog_bottom_sheet_im_phone_calling, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomSheetImPhoneCallingBinding bind(@NonNull View rootView) {
    // Checks run in the order btnMobile, btnNetworkPhone, btnTelePhone, clBody, sheetHeader,
    // spaceMobile, spaceNetworkPhone. Only the first absent ID is reported; for example, a layout
    // lacking both clBody and sheetHeader names clBody in the exception.
    int id;
    missingId: {
      id = R.id.btnMobile;
      SheetCallButtonView btnMobile = ViewBindings.findChildViewById(rootView, id);
      if (btnMobile == null) {
        break missingId;
      }

      id = R.id.btnNetworkPhone;
      SheetCallButtonView btnNetworkPhone = ViewBindings.findChildViewById(rootView, id);
      if (btnNetworkPhone == null) {
        break missingId;
      }

      id = R.id.btnTelePhone;
      SheetCallButtonView btnTelePhone = ViewBindings.findChildViewById(rootView, id);
      if (btnTelePhone == null) {
        break missingId;
      }

      id = R.id.clBody;
      ConstraintLayout clBody = ViewBindings.findChildViewById(rootView, id);
      if (clBody == null) {
        break missingId;
      }

      id = R.id.sheetHeader;
      SheetHeaderView sheetHeader = ViewBindings.findChildViewById(rootView, id);
      if (sheetHeader == null) {
        break missingId;
      }

      id = R.id.spaceMobile;
      Space spaceMobile = ViewBindings.findChildViewById(rootView, id);
      if (spaceMobile == null) {
        break missingId;
      }

      id = R.id.spaceNetworkPhone;
      Space spaceNetworkPhone = ViewBindings.findChildViewById(rootView, id);
      if (spaceNetworkPhone == null) {
        break missingId;
      }

      // Reached only after all seven checks pass. The root cast here throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new DialogBottomSheetImPhoneCallingBinding((ConstraintLayout) rootView, btnMobile,
          btnNetworkPhone, btnTelePhone, clBody, sheetHeader, spaceMobile, spaceNetworkPhone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
