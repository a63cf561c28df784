/*
 * Binds the layout activity_noticesample, whose RelativeLayout root holds one required
 * RecyclerView. inflate builds the tree and calls bind, which looks up that list below the root
 * and throws with the id's name if it is absent.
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

public final class ActivityNoticesampleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView sampleList;

  /**
   * Only bind calls this, after the lookup found the list, so both arguments are non-null.
   */
  private ActivityNoticesampleBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView sampleList) {
    this.rootView = rootView;
    this.sampleList = sampleList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNoticesampleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNoticesampleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent yields matching layout params, while false keeps the root as the return
    // value; attachment follows only on request.
    View root = inflater.inflate(R.layout.activity_noticesample, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNoticesampleBinding bind(@NonNull View rootView) {
    // Leaves the block when the view is missing; its id is then reported.
    int id;
    missingId: {
      id = R.id.sample_list;
      // Searches below rootView only, so the root itself can never satisfy this id.
      RecyclerView sampleList = ViewBindings.findChildViewById(rootView, id);
      if (sampleList == null) {
        break missingId;
      }

      // The root is cast only here, after the lookup, so a wrong root type fails with
      // ClassCastException at this point.
      return new ActivityNoticesampleBinding((RelativeLayout) rootView, sampleList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
