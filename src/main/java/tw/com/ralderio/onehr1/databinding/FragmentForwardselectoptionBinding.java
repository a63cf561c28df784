/*
 * Binds the fragment_forwardselectoption layout, whose only required child is a RecyclerView.
 * inflate creates the root detached, adds it to the parent when asked, and hands it to bind. bind
 * finds the list by ID and throws a NullPointerException with the full resource name if it is
 * absent.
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

public final class FragmentForwardselectoptionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView listOptionlist;

  private FragmentForwardselectoptionBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView listOptionlist) {
    this.rootView = rootView;
    this.listOptionlist = listOptionlist;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentForwardselectoptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentForwardselectoptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_forwardselectoption, parent, false);
    // Adding by hand requires parent to be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentForwardselectoptionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If this lookup fails, the block is left with id still set, so the error names
      // list_optionlist.
      id = R.id.list_optionlist;
      RecyclerView listOptionlist = ViewBindings.findChildViewById(rootView, id);
      if (listOptionlist == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or this cast fails.
      return new FragmentForwardselectoptionBinding((RelativeLayout) rootView, listOptionlist);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
