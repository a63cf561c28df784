/*
 * Binds the item_jobcategorysearchlist layout, whose RelativeLayout root holds one required
 * TextView, tvJobsearchListItem. Both inflate overloads lead into bind, which checks that one
 * child and then either returns the binding or throws.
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

public final class ItemJobcategorysearchlistBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvJobsearchListItem;

  private ItemJobcategorysearchlistBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvJobsearchListItem) {
    this.rootView = rootView;
    this.tvJobsearchListItem = tvJobsearchListItem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemJobcategorysearchlistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemJobcategorysearchlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root the parent's layout parameters;
    // when an attach is requested it is the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_jobcategorysearchlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemJobcategorysearchlistBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // With a single lookup the block has one way out to the error path: if tv_jobsearch_list_item
    // is absent, id names it in the thrown NullPointerException.
    missingId: {
      id = R.id.tv_jobsearch_list_item;
      TextView tvJobsearchListItem = ViewBindings.findChildViewById(rootView, id);
      if (tvJobsearchListItem == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout for this cast to succeed.
      return new ItemJobcategorysearchlistBinding((RelativeLayout) rootView, tvJobsearchListItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
