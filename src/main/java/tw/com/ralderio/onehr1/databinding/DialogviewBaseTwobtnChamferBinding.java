/*
 * Binds the two-button chamfer dialog layout under a LinearLayout root: a title, a content
 * TextView, and cancel and OK Buttons. The root is also exposed as layoutDialogMain. Callers
 * inflate the layout or bind an existing root. bind checks each child in order and returns only
 * when all four are present, otherwise it throws with the missing view's resource name.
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

public final class DialogviewBaseTwobtnChamferBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Paired with dialogOkButton; both are Buttons found by id in bind.
   */
  @NonNull
  public final Button dialogCancelButton;

  @NonNull
  public final TextView dialogContent;

  @NonNull
  public final Button dialogOkButton;

  @NonNull
  public final TextView dialogTitle;

  /**
   * Refers to the root view itself, so this field and getRoot return the same LinearLayout.
   */
  @NonNull
  public final LinearLayout layoutDialogMain;

  private DialogviewBaseTwobtnChamferBinding(@NonNull LinearLayout rootView,
      @NonNull Button dialogCancelButton, @NonNull TextView dialogContent,
      @NonNull Button dialogOkButton, @NonNull TextView dialogTitle,
      @NonNull LinearLayout layoutDialogMain) {
    this.rootView = rootView;
    this.dialogCancelButton = dialogCancelButton;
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
  public static DialogviewBaseTwobtnChamferBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root stays detached and gets no layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogviewBaseTwobtnChamferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false. attachToParent is honoured by the addView call instead.
    View root = inflater.inflate(R.layout.dialogview_base_twobtn_chamfer, parent, false);
    // With a null parent this throws, so attaching needs a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogviewBaseTwobtnChamferBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // Lookup order is cancel button, content, OK button, title. When both buttons are missing, the
    // error names dialog_cancel_button.
    missingId: {
      id = R.id.dialog_cancel_button;
      Button dialogCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (dialogCancelButton == null) {
        break missingId;
      }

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

      // Needs no lookup because the root itself is this view, so it is never the cause of the
      // missing-view error.
      LinearLayout layoutDialogMain = (LinearLayout) rootView;

      return new DialogviewBaseTwobtnChamferBinding((LinearLayout) rootView, dialogCancelButton,
          dialogContent, dialogOkButton, dialogTitle, layoutDialogMain);
    }
    // Reached only after a break, so id is the id of the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
