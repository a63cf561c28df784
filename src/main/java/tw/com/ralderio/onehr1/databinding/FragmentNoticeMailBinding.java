/*
 * Inflates the fragment_notice_mail layout, or wraps an existing view of it, and exposes the
 * RelativeLayout root, a RecyclerView, a SwipeRefreshLayout and a nested ViewEditModeBinding. The
 * path is inflate, then bind, then the private constructor. bind checks each view in turn and
 * throws on the first one that is absent. An instance therefore never carries a null view or a
 * missing nested binding.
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

public final class FragmentNoticeMailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView noticeMailFragmentRecyclerView;

  @NonNull
  public final SwipeRefreshLayout noticeMailFragmentSwipeRefreshLayout;

  /**
   * A nested binding built by ViewEditModeBinding.bind from the included view, not the raw View.
   */
  @NonNull
  public final ViewEditModeBinding viewEditMode;

  private FragmentNoticeMailBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView noticeMailFragmentRecyclerView,
      @NonNull SwipeRefreshLayout noticeMailFragmentSwipeRefreshLayout,
      @NonNull ViewEditModeBinding viewEditMode) {
    this.rootView = rootView;
    this.noticeMailFragmentRecyclerView = noticeMailFragmentRecyclerView;
    this.noticeMailFragmentSwipeRefreshLayout = noticeMailFragmentSwipeRefreshLayout;
    this.viewEditMode = viewEditMode;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNoticeMailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNoticeMailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the root, so the returned view is the layout root. When
    // attachToParent is true, it is added explicitly, and parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_notice_mail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNoticeMailBinding bind(@NonNull View rootView) {
    // Assigned before each lookup, so on failure it names exactly the view that was not found.
    int id;
    missingId: {
      // Checked in order: the recycler view, then the refresh layout, then the include. If the
      // refresh layout is missing, the include is never looked up.
      id = R.id.noticeMailFragment_recyclerView;
      RecyclerView noticeMailFragmentRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (noticeMailFragmentRecyclerView == null) {
        break missingId;
      }

      id = R.id.noticeMailFragment_swipeRefreshLayout;
      SwipeRefreshLayout noticeMailFragmentSwipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (noticeMailFragmentSwipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.view_edit_mode;
      View viewEditMode = ViewBindings.findChildViewById(rootView, id);
      if (viewEditMode == null) {
        break missingId;
      }
      // Built only after the include view is confirmed present, so ViewEditModeBinding.bind never
      // receives null from this path.
      ViewEditModeBinding binding_viewEditMode = ViewEditModeBinding.bind(viewEditMode);

      // All three lookups passed. Casting the root throws ClassCastException unless it is a
      // RelativeLayout.
      return new FragmentNoticeMailBinding((RelativeLayout) rootView,
          noticeMailFragmentRecyclerView, noticeMailFragmentSwipeRefreshLayout, binding_viewEditMode);
    }
    // The numeric id is turned into its resource name for a readable NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
