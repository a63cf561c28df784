/*
 * Wraps one inflated item_104_job layout and keeps direct references to its check box and three
 * text views, so callers can read and set them without repeated ID lookups. Both inflate overloads
 * build the view tree and pass it to bind. bind looks up each child by ID in a fixed order and
 * builds the holder only if all four are found; otherwise it throws, naming the first missing ID.
 * getRoot returns the LinearLayout that the row's views sit under.
 */
package tw.com.ralderio.onehr1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.ralderio.onehr1.R;

public final class Item104JobBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TextView tvJobLocation;

  @NonNull
  public final TextView tvJobName;

  @NonNull
  public final TextView tvJobStatus;

  private Item104JobBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkBox,
      @NonNull TextView tvJobLocation, @NonNull TextView tvJobName, @NonNull TextView tvJobStatus) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.tvJobLocation = tvJobLocation;
    this.tvJobName = tvJobName;
    this.tvJobStatus = tvJobStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Item104JobBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Item104JobBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from the parent
    // without adding the view. The add happens below only when asked for, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_104_job, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Item104JobBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.check_box;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.tv_job_location;
      TextView tvJobLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvJobLocation == null) {
        break missingId;
      }

      id = R.id.tv_job_name;
      TextView tvJobName = ViewBindings.findChildViewById(rootView, id);
      if (tvJobName == null) {
        break missingId;
      }

      id = R.id.tv_job_status;
      TextView tvJobStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvJobStatus == null) {
        break missingId;
      }

      // The root is cast, not searched for, so a layout whose top element is not a LinearLayout
      // fails here with a ClassCastException.
      return new Item104JobBinding((LinearLayout) rootView, checkBox, tvJobLocation, tvJobName,
          tvJobStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
