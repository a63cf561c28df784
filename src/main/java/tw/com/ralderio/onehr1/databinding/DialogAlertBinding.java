/*
 * Binds the dialog_alert layout. inflate builds the tree under a ConstraintLayout root, and bind
 * resolves the confirm button, the close icon, the message and the title into final fields of one
 * holder. bind checks every field for null before the constructor runs, so no binding is built
 * around a missing view.
 */
package tw.com.ralderio.onehr1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.ralderio.onehr1.R;

public final class DialogAlertBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView buttonConfirm;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView title;

  private DialogAlertBinding(@NonNull ConstraintLayout rootView, @NonNull TextView buttonConfirm,
      @NonNull ImageView ivClose, @NonNull TextView message, @NonNull TextView title) {
    this.rootView = rootView;
    this.buttonConfirm = buttonConfirm;
    this.ivClose = ivClose;
    this.message = message;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the view layout params suited to parent. The
    // caller still decides whether it is added, through attachToParent.
    View root = inflater.inflate(R.layout.dialog_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAlertBinding bind(@NonNull View rootView) {
    // Lookups run in the order button_confirm, iv_close, message, title. If both message and title
    // are absent, only message is reported, because the break skips the title lookup.
    int id;
    missingId: {
      id = R.id.button_confirm;
      TextView buttonConfirm = ViewBindings.findChildViewById(rootView, id);
      if (buttonConfirm == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new DialogAlertBinding((ConstraintLayout) rootView, buttonConfirm, ivClose, message,
          title);
    }
    // The exception names the view in full, e.g. tw.com.ralderio.onehr1:id/iv_close, and no binding
    // is returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
