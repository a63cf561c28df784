/*
 * Binds the dialog_announcement_close layout, whose root is a MaterialCardView holding cancel and
 * confirm buttons, a close image, a title and a description. It also binds the three LinearLayouts
 * that group them. inflate creates the tree and defers to bind, which resolves all eight children
 * by ID before building the holder, so a holder exists only when every one of them is present.
 * Both buttons are typed as MaterialButton, so callers reach that class's methods without casting.
 */
package tw.com.ralderio.onehr1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import tw.com.ralderio.onehr1.R;

public final class DialogAnnouncementCloseBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnConfirm;

  /**
   * The containers are bound as well as their contents. Callers can change a whole group at once;
   * for example, setting buttonContainer to GONE removes both buttons from the layout together.
   */
  @NonNull
  public final LinearLayout buttonContainer;

  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final AppCompatImageView imgClose;

  @NonNull
  public final LinearLayout textContainer;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTitle;

  private DialogAnnouncementCloseBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton btnCancel, @NonNull MaterialButton btnConfirm,
      @NonNull LinearLayout buttonContainer, @NonNull LinearLayout contentContainer,
      @NonNull AppCompatImageView imgClose, @NonNull LinearLayout textContainer,
      @NonNull TextView tvDescription, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.buttonContainer = buttonContainer;
    this.contentContainer = contentContainer;
    this.imgClose = imgClose;
    this.textContainer = textContainer;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAnnouncementCloseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAnnouncementCloseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This layout is the only one the class inflates. bind still accepts any MaterialCardView root
    // that has these eight IDs beneath it.
    View root = inflater.inflate(R.layout.dialog_announcement_close, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAnnouncementCloseBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so whichever check fails first decides the
    // name in the exception. For example, a layout missing btnCancel reports btnCancel even if all
    // seven other views are also missing.
    missingId: {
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

      id = R.id.buttonContainer;
      LinearLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.contentContainer;
      LinearLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.imgClose;
      AppCompatImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.textContainer;
      LinearLayout textContainer = ViewBindings.findChildViewById(rootView, id);
      if (textContainer == null) {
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

      // The root cast runs last. A root of another class that has all eight children therefore
      // fails here with ClassCastException rather than with the missing-view message.
      return new DialogAnnouncementCloseBinding((MaterialCardView) rootView, btnCancel, btnConfirm,
          buttonContainer, contentContainer, imgClose, textContainer, tvDescription, tvTitle);
    }
    // Example message: Missing required view with ID: tw.com.ralderio.onehr1:id/btnConfirm.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
