/*
 * Wraps a confirm-call page: a cancel button, a confirm MaterialButton, and three text views for
 * change-job, job info and a message. inflate builds the page and passes it to bind. bind resolves
 * each child by id in turn and returns a binding only when all five are found. Otherwise it
 * throws, naming the first one that is missing.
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

import com.google.android.material.button.MaterialButton;

import tw.com.ralderio.onehr1.R;

public final class PageConfirmCallBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final MaterialButton btnConfirmCall;

  @NonNull
  public final TextView tvChangeJob;

  @NonNull
  public final TextView tvJobInfo;

  @NonNull
  public final TextView tvMessage;

  /**
   * The constructor is private, so every instance comes from bind with all of its views non-null.
   */
  private PageConfirmCallBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull MaterialButton btnConfirmCall, @NonNull TextView tvChangeJob,
      @NonNull TextView tvJobInfo, @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirmCall = btnConfirmCall;
    this.tvChangeJob = tvChangeJob;
    this.tvJobInfo = tvJobInfo;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageConfirmCallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageConfirmCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still uses parent for layout params, and leaves attaching
    // to the branch below.
    View root = inflater.inflate(R.layout.page_confirm_call, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, because it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageConfirmCallBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // btn_cancel is checked first. If both buttons were missing, the exception would name
      // btn_cancel, because id is reassigned only after each lookup succeeds.
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm_call;
      // The local type here is MaterialButton, while btnCancel is a plain Button. A view with this
      // id but of another type fails with ClassCastException, not with the missing-id exception.
      MaterialButton btnConfirmCall = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmCall == null) {
        break missingId;
      }

      id = R.id.tv_change_job;
      TextView tvChangeJob = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeJob == null) {
        break missingId;
      }

      id = R.id.tv_job_info;
      TextView tvJobInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvJobInfo == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      return new PageConfirmCallBinding((LinearLayout) rootView, btnCancel, btnConfirmCall,
          tvChangeJob, tvJobInfo, tvMessage);
    }
    // The saved int id is turned into a full resource name, such as package:id/tv_message, for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
