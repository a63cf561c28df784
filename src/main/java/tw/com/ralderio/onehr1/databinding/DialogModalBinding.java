/*
 * Exposes seven child views of R.layout.dialog_modal, whose root is a MaterialCardView, as final
 * fields. inflate builds the tree and passes its root to bind, which looks the ids up in a fixed
 * order and calls the private constructor only when all are found; the first missing id ends bind
 * with a NullPointerException naming it. Besides TextViews the fields include MaterialButtons, a
 * ConstraintLayout Barrier and the app's CheckboxView, so the layout must declare those types or
 * subclasses under these ids.
 */
package tw.com.ralderio.onehr1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import tw.com.ralderio.onehr1.R;
import tw.com.ralderio.onehr1.utils.widget.CheckboxView;

public final class DialogModalBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * A Barrier is a ConstraintLayout helper that positions other views, yet it is looked up and
   * held like any child, so removing it from the layout makes bind fail.
   */
  @NonNull
  public final Barrier barrierButton;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnConfirm;

  @NonNull
  public final CheckboxView cbvCheck;

  @NonNull
  public final AppCompatImageView imgClose;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTitle;

  private DialogModalBinding(@NonNull MaterialCardView rootView, @NonNull Barrier barrierButton,
      @NonNull MaterialButton btnCancel, @NonNull MaterialButton btnConfirm,
      @NonNull CheckboxView cbvCheck, @NonNull AppCompatImageView imgClose,
      @NonNull TextView tvDescription, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.barrierButton = barrierButton;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.cbvCheck = cbvCheck;
    this.imgClose = imgClose;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogModalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogModalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the layout's root rather than parent because attaching is done
    // separately below; a null parent with attachToParent true throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.dialog_modal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogModalBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out with its id, which the error below names.
    int id;
    missingId: {
      id = R.id.barrierButton;
      Barrier barrierButton = ViewBindings.findChildViewById(rootView, id);
      if (barrierButton == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      MaterialButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.cbvCheck;
      CheckboxView cbvCheck = ViewBindings.findChildViewById(rootView, id);
      if (cbvCheck == null) {
        break missingId;
      }

      id = R.id.imgClose;
      AppCompatImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast to MaterialCardView runs last, so a different root type fails with
      // ClassCastException only after all seven ids are found.
      return new DialogModalBinding((MaterialCardView) rootView, barrierButton, btnCancel,
          btnConfirm, cbvCheck, imgClose, tvDescription, tvTitle);
    }
    // Names only the first missing id of these seven, e.g. tw.com.ralderio.onehr1:id/btnCancel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
