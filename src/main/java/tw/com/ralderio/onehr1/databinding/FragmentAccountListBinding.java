/*
 * Holds the fragment_account_list view tree: a RelativeLayout root and one RecyclerView found by
 * ID. inflate builds the tree, and bind checks that the list exists, throwing a
 * NullPointerException with the ID's resource name when it does not.
 */
package tw.com.ralderio.onehr1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.ralderio.onehr1.R;

public final class FragmentAccountListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView recyclerviewList;

  private FragmentAccountListBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView recyclerviewList) {
    this.rootView = rootView;
    this.recyclerviewList = recyclerviewList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater, so bind receives the layout root. When attachToParent is true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_account_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountListBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, a break can only mean recyclerview_list was not found, and id still
    // holds that ID for the message below.
    missingId: {
      id = R.id.recyclerview_list;
      RecyclerView recyclerviewList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewList == null) {
        break missingId;
      }

      return new FragmentAccountListBinding((RelativeLayout) rootView, recyclerviewList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
