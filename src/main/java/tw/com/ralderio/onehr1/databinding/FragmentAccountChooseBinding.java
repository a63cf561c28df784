/*
 * Binds fragment_account_choose to an object holding its RelativeLayout root, a button, a
 * CustomSearchView, the layout around the search view and a RecyclerView. inflate creates the view
 * tree and passes its root to bind. bind resolves the four children by ID and fails fast on the
 * first ID it cannot find.
 */
package tw.com.ralderio.onehr1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.ralderio.onehr1.R;
import tw.com.ralderio.onehr1.custom.CustomSearchView;

public final class FragmentAccountChooseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button buttonSuccess;

  @NonNull
  public final CustomSearchView customSearchView;

  @NonNull
  public final RelativeLayout layoutSearchView;

  @NonNull
  public final RecyclerView recyclerviewList;

  /**
   * Fields are final and set once here; the object holds references only and never looks views up
   * again.
   */
  private FragmentAccountChooseBinding(@NonNull RelativeLayout rootView,
      @NonNull Button buttonSuccess, @NonNull CustomSearchView customSearchView,
      @NonNull RelativeLayout layoutSearchView, @NonNull RecyclerView recyclerviewList) {
    this.rootView = rootView;
    this.buttonSuccess = buttonSuccess;
    this.customSearchView = customSearchView;
    this.layoutSearchView = layoutSearchView;
    this.recyclerviewList = recyclerviewList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountChooseBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the new layout root, which bind expects. parent is still
    // used for its layout parameters, and attaching, when asked for, happens separately below.
    View root = inflater.inflate(R.layout.fragment_account_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountChooseBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the order button_success, custom_search_view, layout_search_view,
    // recyclerview_list. The first null breaks out with id still set to that view's ID, so a
    // layout missing both the search view and the list reports only custom_search_view.
    missingId: {
      id = R.id.button_success;
      Button buttonSuccess = ViewBindings.findChildViewById(rootView, id);
      if (buttonSuccess == null) {
        break missingId;
      }

      id = R.id.custom_search_view;
      CustomSearchView customSearchView = ViewBindings.findChildViewById(rootView, id);
      if (customSearchView == null) {
        break missingId;
      }

      id = R.id.layout_search_view;
      RelativeLayout layoutSearchView = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearchView == null) {
        break missingId;
      }

      id = R.id.recyclerview_list;
      RecyclerView recyclerviewList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewList == null) {
        break missingId;
      }

      // All four children were found. The root is cast to RelativeLayout, so a layout with another
      // root type fails here with ClassCastException.
      return new FragmentAccountChooseBinding((RelativeLayout) rootView, buttonSuccess,
          customSearchView, layoutSearchView, recyclerviewList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
