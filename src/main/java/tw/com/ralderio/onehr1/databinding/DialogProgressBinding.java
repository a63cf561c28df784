/*
 * Binds the progress dialog layout to non-null public fields: a LinearProgressIndicator plus
 * message, percent and size TextViews. Both inflate overloads lead into bind, which fails fast
 * with a NullPointerException naming the first required view it cannot find.
 */
package tw.com.ralderio.onehr1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.LinearProgressIndicator;

import tw.com.ralderio.onehr1.R;

public final class DialogProgressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the Material indicator type, not the platform ProgressBar, so callers use the
   * LinearProgressIndicator API on it.
   */
  @NonNull
  public final LinearProgressIndicator progressBar;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvPercent;

  @NonNull
  public final TextView tvSize;

  private DialogProgressBinding(@NonNull LinearLayout rootView,
      @NonNull LinearProgressIndicator progressBar, @NonNull TextView tvMessage,
      @NonNull TextView tvPercent, @NonNull TextView tvSize) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.tvMessage = tvMessage;
    this.tvPercent = tvPercent;
    this.tvSize = tvSize;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form that behaves the same as inflate(inflater, null, false).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. A non-null parent only lends its layout params, and the
    // addView below attaches the root when asked.
    View root = inflater.inflate(R.layout.dialog_progress, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProgressBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // The lookup order progressBar, tvMessage, tvPercent, tvSize decides which id is reported when
    // several views are absent.
    missingId: {
      id = R.id.progressBar;
      LinearProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvPercent;
      TextView tvPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvPercent == null) {
        break missingId;
      }

      id = R.id.tvSize;
      TextView tvSize = ViewBindings.findChildViewById(rootView, id);
      if (tvSize == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed. The root must be a LinearLayout or the cast
      // fails.
      return new DialogProgressBinding((LinearLayout) rootView, progressBar, tvMessage, tvPercent,
          tvSize);
    }
    // At this point id still holds the id of the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
