/*
 * Holds typed references to the views of the new-jobname dialog layout: two title TextViews, an
 * EditText and three text-size TextViews. Callers either inflate the layout through one of the two
 * inflate methods, both of which end in bind, or pass an already inflated root straight to bind.
 * bind checks each required child and either builds the object or throws, so every public field is
 * non-null once an instance exists.
 */
package tw.com.ralderio.onehr1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.ralderio.onehr1.R;

public final class DialogNewJobnameBinding implements ViewBinding {
  /**
   * The inflated layout root that getRoot returns; bind casts it to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogSmallTitle;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final EditText jobnameEditText;

  @NonNull
  public final TextView tvTextsizeLimitHint;

  @NonNull
  public final TextView tvTextsizeMax;

  @NonNull
  public final TextView tvTextsizeNow;

  private DialogNewJobnameBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dialogSmallTitle, @NonNull TextView dialogTitle,
      @NonNull EditText jobnameEditText, @NonNull TextView tvTextsizeLimitHint,
      @NonNull TextView tvTextsizeMax, @NonNull TextView tvTextsizeNow) {
    this.rootView = rootView;
    this.dialogSmallTitle = dialogSmallTitle;
    this.dialogTitle = dialogTitle;
    this.jobnameEditText = jobnameEditText;
    this.tvTextsizeLimitHint = tvTextsizeLimitHint;
    this.tvTextsizeMax = tvTextsizeMax;
    this.tvTextsizeNow = tvTextsizeNow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNewJobnameBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root gets no layout params from a parent and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNewJobnameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. parent only supplies layout params here, and
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.dialog_new_jobname, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNewJobnameBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // Lookups run in the order listed. If two views are missing, the message names the one looked
    // up first, for example dialog_small_title before dialog_title.
    missingId: {
      id = R.id.dialog_small_title;
      TextView dialogSmallTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogSmallTitle == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.jobname_editText;
      EditText jobnameEditText = ViewBindings.findChildViewById(rootView, id);
      if (jobnameEditText == null) {
        break missingId;
      }

      id = R.id.tv_textsize_limit_hint;
      TextView tvTextsizeLimitHint = ViewBindings.findChildViewById(rootView, id);
      if (tvTextsizeLimitHint == null) {
        break missingId;
      }

      id = R.id.tv_textsize_max;
      TextView tvTextsizeMax = ViewBindings.findChildViewById(rootView, id);
      if (tvTextsizeMax == null) {
        break missingId;
      }

      id = R.id.tv_textsize_now;
      TextView tvTextsizeNow = ViewBindings.findChildViewById(rootView, id);
      if (tvTextsizeNow == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout. A root of another type throws
      // ClassCastException here instead of the missing-view error.
      return new DialogNewJobnameBinding((LinearLayout) rootView, dialogSmallTitle, dialogTitle,
          jobnameEditText, tvTextsizeLimitHint, tvTextsizeMax, tvTextsizeNow);
    }
    // Reached only through a break, so id holds the resource id of the view that was not found,
    // and it is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
