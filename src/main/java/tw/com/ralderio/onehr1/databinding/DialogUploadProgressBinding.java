/*
 * Binds the upload progress dialog layout under a LinearLayout root: a success ImageView, a
 * ProgressBar, and cancel and message TextViews. inflate creates the views and hands them to bind.
 * bind resolves each child by id and returns a fully populated instance or throws, so no field is
 * left null.
 */
package tw.com.ralderio.onehr1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.ralderio.onehr1.R;

public final class DialogUploadProgressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSuccess;

  /**
   * This is the platform ProgressBar, unlike the field of the same name in the progress dialog
   * binding, which is a Material LinearProgressIndicator.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvUploadMessage;

  private DialogUploadProgressBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSuccess,
      @NonNull ProgressBar progressBar, @NonNull TextView tvCancel,
      @NonNull TextView tvUploadMessage) {
    this.rootView = rootView;
    this.ivSuccess = ivSuccess;
    this.progressBar = progressBar;
    this.tvCancel = tvCancel;
    this.tvUploadMessage = tvUploadMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUploadProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form for inflating with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUploadProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the root. Attaching happens below, and only when attachToParent
    // is set.
    View root = inflater.inflate(R.layout.dialog_upload_progress, parent, false);
    // A true attachToParent with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUploadProgressBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // Checks run ivSuccess, progressBar, tvCancel, tvUploadMessage. The first null ends the block
    // with id set to that view's id.
    missingId: {
      id = R.id.ivSuccess;
      ImageView ivSuccess = ViewBindings.findChildViewById(rootView, id);
      if (ivSuccess == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvUploadMessage;
      TextView tvUploadMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadMessage == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new DialogUploadProgressBinding((LinearLayout) rootView, ivSuccess, progressBar,
          tvCancel, tvUploadMessage);
    }
    // Turns the numeric id of the missing view into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
