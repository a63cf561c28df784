package tw.com.ralderio.onehr1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.ralderio.onehr1.R;
import tw.com.ralderio.onehr1.custom.CustomSearchView;

/**
 * A view binding for the layout resource identified by {@code R.layout.fragment_recruit}.
 * This class implements {@link androidx.viewbinding.ViewBinding} and provides type-safe
 * access to the views defined in the fragment_recruit.xml layout file.
 */
public final class FragmentRecruitBinding implements ViewBinding {
  /**
   * The root is not looked up by id. bind stores the view it was handed, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomSearchView customSearchView;

  @NonNull
  public final RecyclerView recruitFragmentListView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvFilterCount;

  @NonNull
  public final TextView tvOptionJobfilter;

  @NonNull
  public final TextView tvOptionJobstatus;

  @NonNull
  public final TextView tvOptionRole;

  /**
   * Private so that every instance comes from bind, after all seven child views have been found.
   * The public fields can then be used without null checks.
   */
  private FragmentRecruitBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomSearchView customSearchView, @NonNull RecyclerView recruitFragmentListView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView tvFilterCount,
      @NonNull TextView tvOptionJobfilter, @NonNull TextView tvOptionJobstatus,
      @NonNull TextView tvOptionRole) {
    this.rootView = rootView;
    this.customSearchView = customSearchView;
    this.recruitFragmentListView = recruitFragmentListView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvFilterCount = tvFilterCount;
    this.tvOptionJobfilter = tvOptionJobfilter;
    this.tvOptionJobstatus = tvOptionJobstatus;
    this.tvOptionRole = tvOptionRole;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates a new instance of {@link FragmentRecruitBinding} using the provided layout inflater.
   *
   * @param inflater The LayoutInflater used to inflate the view.
   * @return A new instance of {@link FragmentRecruitBinding}.
   */
  @NonNull
  public static FragmentRecruitBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached, and the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a new instance of {@link FragmentRecruitBinding} using the provided layout inflater.
   *
   * @param inflater The LayoutInflater used to inflate the view.
   * @param parent   The parent view to attach the view hierarchy to.
   * @param attachToParent  Whether to attach the inflated hierarchy to the parent.
   * @return A new instance of {@link FragmentRecruitBinding}.
   */
  @NonNull
  public static FragmentRecruitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attaching. LayoutInflater would otherwise
    // return the parent, and bind needs the layout's own root. Passing parent still lets the
    // root's layout params be generated from it.
    View root = inflater.inflate(R.layout.fragment_recruit, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the provided view to a new instance of {@link FragmentRecruitBinding}.
   *
   * @param rootView The root view of the fragment.
   * @return A new instance of {@link FragmentRecruitBinding}.
   * @throws NullPointerException if any required view is missing.
   */
  @NonNull
  public static FragmentRecruitBinding bind(@NonNull View rootView) {
    // Breaks out to the error below as soon as a required view is missing.
    int id;
    // Each step assigns id before its lookup. After a break, id therefore holds the first missing
    // view's id, and the views after it are not checked.
    missingId: {
      id = R.id.custom_search_view;
      CustomSearchView customSearchView = ViewBindings.findChildViewById(rootView, id);
      if (customSearchView == null) {
        break missingId;
      }

      id = R.id.recruitFragment_listView;
      RecyclerView recruitFragmentListView = ViewBindings.findChildViewById(rootView, id);
      if (recruitFragmentListView == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tvFilterCount;
      TextView tvFilterCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterCount == null) {
        break missingId;
      }

      id = R.id.tv_option_jobfilter;
      TextView tvOptionJobfilter = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionJobfilter == null) {
        break missingId;
      }

      id = R.id.tv_option_jobstatus;
      TextView tvOptionJobstatus = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionJobstatus == null) {
        break missingId;
      }

      id = R.id.tv_option_role;
      TextView tvOptionRole = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionRole == null) {
        break missingId;
      }

      // rootView must be the layout's RelativeLayout root. Any other type makes this cast throw
      // ClassCastException, which can only happen once all seven lookups have succeeded.
      return new FragmentRecruitBinding((RelativeLayout) rootView, customSearchView,
          recruitFragmentListView, swipeRefreshLayout, tvFilterCount, tvOptionJobfilter,
          tvOptionJobstatus, tvOptionRole);
    }
    // The label and this local share the name missingId, which Java allows because labels have
    // their own namespace. The message carries the full resource name, in the form
    // "<package>:id/tv_option_role".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
