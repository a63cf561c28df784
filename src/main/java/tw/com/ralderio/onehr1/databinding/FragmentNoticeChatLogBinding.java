/*
 * Inflates the fragment_notice_chat_log layout, or wraps an existing view of it, and exposes the
 * RelativeLayout root, a RecyclerView, a SwipeRefreshLayout and a nested binding for the included
 * view_edit_mode view. Both inflate overloads funnel into bind, the only caller of the private
 * constructor, so each instance has every field resolved. The nested binding is built only after
 * the included view has been found.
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

public final class FragmentNoticeChatLogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView chatLogFragmentRecyclerView;

  @NonNull
  public final SwipeRefreshLayout chatLogFragmentSwipeRefreshLayout;

  /**
   * Holds a binding object rather than a View; its own root is the included view_edit_mode view.
   */
  @NonNull
  public final ViewEditModeBinding viewEditMode;

  private FragmentNoticeChatLogBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView chatLogFragmentRecyclerView,
      @NonNull SwipeRefreshLayout chatLogFragmentSwipeRefreshLayout,
      @NonNull ViewEditModeBinding viewEditMode) {
    this.rootView = rootView;
    this.chatLogFragmentRecyclerView = chatLogFragmentRecyclerView;
    this.chatLogFragmentSwipeRefreshLayout = chatLogFragmentSwipeRefreshLayout;
    this.viewEditMode = viewEditMode;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNoticeChatLogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNoticeChatLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed so that parent only supplies layout params. The root is attached by addView
    // below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_notice_chat_log, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNoticeChatLogBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so a break leaves the id of the missing view for the
    // error message.
    int id;
    missingId: {
      id = R.id.chatLogFragment_recyclerView;
      RecyclerView chatLogFragmentRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (chatLogFragmentRecyclerView == null) {
        break missingId;
      }

      id = R.id.chatLogFragment_swipeRefreshLayout;
      SwipeRefreshLayout chatLogFragmentSwipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (chatLogFragmentSwipeRefreshLayout == null) {
        break missingId;
      }

      // The include is found by its id, then handed to ViewEditModeBinding.bind to build the
      // nested binding. If the include is absent, the error names view_edit_mode rather than any
      // view inside it.
      id = R.id.view_edit_mode;
      View viewEditMode = ViewBindings.findChildViewById(rootView, id);
      if (viewEditMode == null) {
        break missingId;
      }
      ViewEditModeBinding binding_viewEditMode = ViewEditModeBinding.bind(viewEditMode);

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new FragmentNoticeChatLogBinding((RelativeLayout) rootView,
          chatLogFragmentRecyclerView, chatLogFragmentSwipeRefreshLayout, binding_viewEditMode);
    }
    // Reached only through a break from one of the three checks above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
