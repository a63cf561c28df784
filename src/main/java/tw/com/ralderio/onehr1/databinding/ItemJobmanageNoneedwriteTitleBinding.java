/*
 * Binds the item_jobmanage_noneedwrite_title layout, a RelativeLayout root with a single required
 * TextView, tvJobtitle. Each inflate overload inflates the layout and then calls bind, and only
 * bind checks the child and builds the instance.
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

public final class ItemJobmanageNoneedwriteTitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvJobtitle;

  private ItemJobmanageNoneedwriteTitleBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvJobtitle) {
    this.rootView = rootView;
    this.tvJobtitle = tvJobtitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemJobmanageNoneedwriteTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the returned root has no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemJobmanageNoneedwriteTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_jobmanage_noneedwrite_title, parent, false);
    // addView runs only on request and needs parent to be non-null at that point.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemJobmanageNoneedwriteTitleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // A missing tv_jobtitle leaves id set to R.id.tv_jobtitle, and the error path turns that id
    // into its resource name for the exception message.
    missingId: {
      id = R.id.tv_jobtitle;
      TextView tvJobtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvJobtitle == null) {
        break missingId;
      }

      // Requires the root to be a RelativeLayout, or a ClassCastException is raised.
      return new ItemJobmanageNoneedwriteTitleBinding((RelativeLayout) rootView, tvJobtitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
