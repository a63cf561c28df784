/*
 * Gives typed access to the fragment_visit_jobs layout: a RelativeLayout root, a RecyclerView and
 * a SwipeRefreshLayout. The inflate methods build the tree and then call bind. bind finds both
 * child views by id and constructs the binding, or throws a NullPointerException naming the first
 * view it could not find.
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

public final class FragmentVisitJobsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView visitJobsFragmentRecyclerView;

  @NonNull
  public final SwipeRefreshLayout visitJobsFragmentSwipeRefreshLayout;

  private FragmentVisitJobsBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView visitJobsFragmentRecyclerView,
      @NonNull SwipeRefreshLayout visitJobsFragmentSwipeRefreshLayout) {
    this.rootView = rootView;
    this.visitJobsFragmentRecyclerView = visitJobsFragmentRecyclerView;
    this.visitJobsFragmentSwipeRefreshLayout = visitJobsFragmentSwipeRefreshLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVisitJobsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVisitJobsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout's own root, which bind casts to
    // RelativeLayout. Attaching happens afterward and requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_visit_jobs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVisitJobsBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block to the shared throw below, and id still
    // holds the failed id. For example, if the RecyclerView is found but the SwipeRefreshLayout is
    // not, the message names the SwipeRefreshLayout's id.
    missingId: {
      id = R.id.visitJobsFragment_recyclerView;
      RecyclerView visitJobsFragmentRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (visitJobsFragmentRecyclerView == null) {
        break missingId;
      }

      id = R.id.visitJobsFragment_swipeRefreshLayout;
      SwipeRefreshLayout visitJobsFragmentSwipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (visitJobsFragmentSwipeRefreshLayout == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded.
      return new FragmentVisitJobsBinding((RelativeLayout) rootView,
          visitJobsFragmentRecyclerView, visitJobsFragmentSwipeRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
