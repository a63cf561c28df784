/*
 * Binds the one-button chamfer dialog layout under a LinearLayout root: a title, a content
 * TextView and an OK Button. The root also carries an id, so it is exposed twice, through getRoot
 * and through layoutDialogMain. inflate leads to bind, which checks the three children and throws
 * on the first one that is absent.
 */
package tw.com.ralderio.onehr1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.ralderio.onehr1.R;

public final class DialogviewBaseOnebtnChamferBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogContent;

  @NonNull
  public final Button dialogOkButton;

  @NonNull
  public final TextView dialogTitle;

  /**
   * The same object as rootView, not a separate child, so a change made through either one affects
   * the same view.
   */
  @NonNull
  public final LinearLayout layoutDialogMain;

  private DialogviewBaseOnebtnChamferBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dialogContent, @NonNull Button dialogOkButton,
      @NonNull TextView dialogTitle, @NonNull LinearLayout layoutDialogMain) {
    this.rootView = rootView;
    this.dialogContent = dialogContent;
    this.dialogOkButton = dialogOkButton;
    this.dialogTitle = dialogTitle;
    this.layoutDialogMain = layoutDialogMain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogviewBaseOnebtnChamferBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogviewBaseOnebtnChamferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so the attach step below stays under this method's control.
    View root = inflater.inflate(R.layout.dialogview_base_onebtn_chamfer, parent, false);
    // parent has to be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogviewBaseOnebtnChamferBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // Only the three children are looked up. layoutDialogMain needs no lookup because it is the
    // root.
    missingId: {
      id = R.id.dialog_content;
      TextView dialogContent = ViewBindings.findChildViewById(rootView, id);
      if (dialogContent == null) {
        break missingId;
      }

      id = R.id.dialog_ok_button;
      Button dialogOkButton = ViewBindings.findChildViewById(rootView, id);
      if (dialogOkButton == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      // Taken from the root rather than found by id, so it can never be the missing view. The cast
      // throws ClassCastException if the root is not a LinearLayout.
      LinearLayout layoutDialogMain = (LinearLayout) rootView;

      return new DialogviewBaseOnebtnChamferBinding((LinearLayout) rootView, dialogContent,
          dialogOkButton, dialogTitle, layoutDialogMain);
    }
    // id is the first of dialog_content, dialog_ok_button and dialog_title that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
