/*
 * Binds list_view_receiver, a RelativeLayout row with a single TextView. inflate creates the
 * detached root, and bind requires tv_mail_name beneath it, throwing a NullPointerException naming
 * that id if it is absent.
 */
package tw.com.ralderio.onehr1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.ralderio.onehr1.R;

public final class ListViewReceiverBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvMailName;

  /**
   * Private, so instances are built only by bind after tv_mail_name is found.
   */
  private ListViewReceiverBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvMailName) {
    this.rootView = rootView;
    this.tvMailName = tvMailName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListViewReceiverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListViewReceiverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root. Attaching afterward requires a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.list_view_receiver, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListViewReceiverBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the only id the error can name is tv_mail_name.
    missingId: {
      id = R.id.tv_mail_name;
      TextView tvMailName = ViewBindings.findChildViewById(rootView, id);
      if (tvMailName == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws a ClassCastException.
      return new ListViewReceiverBinding((RelativeLayout) rootView, tvMailName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
