/*
 * Binds the match job list layout, a RelativeLayout root, to typed references for its RecyclerView
 * and SwipeRefreshLayout. Both inflate overloads create the tree unattached, optionally add it to
 * the parent, and pass the root to bind. bind looks up the RecyclerView first and then the
 * SwipeRefreshLayout, and builds the instance only when both exist. If either lookup fails it
 * stops at that one and throws a NullPointerException naming its resource id.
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

public final class FragmentMatchJobListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView matchJobListFragmentRecyclerView;

  @NonNull
  public final SwipeRefreshLayout matchJobListFragmentSwipeRefreshLayout;

  @NonNull
  public static FragmentMatchJobListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMatchJobListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout's own root for bind while still taking
    // layout params from parent.
    View root = inflater.inflate(R.layout.fragment_match_job_list, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true; the one-argument overload passes null
      // with false and skips this.
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  private FragmentMatchJobListBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView matchJobListFragmentRecyclerView,
      @NonNull SwipeRefreshLayout matchJobListFragmentSwipeRefreshLayout) {
    this.rootView = rootView;
    this.matchJobListFragmentRecyclerView = matchJobListFragmentRecyclerView;
    this.matchJobListFragmentSwipeRefreshLayout = matchJobListFragmentSwipeRefreshLayout;
  }

  @NonNull
  public static FragmentMatchJobListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, which is then reported.
    int id;
    missingId: {
      id = R.id.matchJobListFragment_recyclerView;
      // The lookup searches every descendant of rootView, so the RecyclerView may be nested, for
      // example inside the SwipeRefreshLayout.
      RecyclerView matchJobListFragmentRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (matchJobListFragmentRecyclerView == null) {
        break missingId;
      }

      id = R.id.matchJobListFragment_swipeRefreshLayout;
      // Reached only if the RecyclerView was found, so at this point id holds the refresh layout's
      // id, and a miss here reports that id.
      SwipeRefreshLayout matchJobListFragmentSwipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (matchJobListFragmentSwipeRefreshLayout == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; another root type fails with
      // ClassCastException, not the missing-view error.
      return new FragmentMatchJobListBinding((RelativeLayout) rootView,
          matchJobListFragmentRecyclerView, matchJobListFragmentSwipeRefreshLayout);
    }
    // getResourceName expands the id into package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
