/*
 * Binds the fragment_job_manage layout to final fields: a RelativeLayout root holding a
 * RecyclerView and a SwipeRefreshLayout. Both inflate overloads build the layout and delegate to
 * bind. bind finds both children by id and throws a NullPointerException naming the first one that
 * is missing.
 */
package tw.com.ralderio.onehr1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.ralderio.onehr1.R;

public final class FragmentJobManageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView jobManageFragmentRecyclerView;

  @NonNull
  public final SwipeRefreshLayout jobManageFragmentSwipeRefreshLayout;

  /**
   * Reached only from bind, and only once both children have been found.
   */
  private FragmentJobManageBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView jobManageFragmentRecyclerView,
      @NonNull SwipeRefreshLayout jobManageFragmentSwipeRefreshLayout) {
    this.rootView = rootView;
    this.jobManageFragmentRecyclerView = jobManageFragmentRecyclerView;
    this.jobManageFragmentSwipeRefreshLayout = jobManageFragmentSwipeRefreshLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentJobManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentJobManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. Attachment happens next, and in that case parent must
    // not be null.
    View root = inflater.inflate(R.layout.fragment_job_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentJobManageBinding bind(@NonNull View rootView) {
    int id;
    // The recycler view is looked up first, then the swipe refresh layout. A missing view breaks
    // out of the block with id still set to its own id, so the throw below names it.
    missingId: {
      id = R.id.jobManageFragment_recyclerView;
      RecyclerView jobManageFragmentRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (jobManageFragmentRecyclerView == null) {
        break missingId;
      }

      id = R.id.jobManageFragment_swipeRefreshLayout;
      SwipeRefreshLayout jobManageFragmentSwipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (jobManageFragmentSwipeRefreshLayout == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; any other root type throws
      // ClassCastException.
      return new FragmentJobManageBinding((RelativeLayout) rootView, jobManageFragmentRecyclerView,
          jobManageFragmentSwipeRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
