/*
 * Binds the fragment_edit_jobcategorylist layout, a RelativeLayout root, to five child views.
 * These are a CustomSearchView, its enclosing LinearLayout, a RecyclerView and two TextViews.
 * inflate inflates the layout without attaching it, adds it to the parent by hand when asked, and
 * hands the root to bind. bind resolves the five ids in declaration order and throws with the
 * resource name of the first one missing. The private constructor runs only after every lookup
 * succeeds.
 */
package tw.com.ralderio.onehr1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.ralderio.onehr1.R;
import tw.com.ralderio.onehr1.custom.CustomSearchView;

public final class FragmentEditJobcategorylistBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as the app's CustomSearchView, so the layout must hold that class under
   * custom_search_view, or bind throws ClassCastException.
   */
  @NonNull
  public final CustomSearchView customSearchView;

  @NonNull
  public final LinearLayout layoutSearchbar;

  @NonNull
  public final RecyclerView recyclerJobmanageList;

  @NonNull
  public final TextView searchNoData;

  @NonNull
  public final TextView tvJobcategorylistTip;

  private FragmentEditJobcategorylistBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomSearchView customSearchView, @NonNull LinearLayout layoutSearchbar,
      @NonNull RecyclerView recyclerJobmanageList, @NonNull TextView searchNoData,
      @NonNull TextView tvJobcategorylistTip) {
    this.rootView = rootView;
    this.customSearchView = customSearchView;
    this.layoutSearchbar = layoutSearchbar;
    this.recyclerJobmanageList = recyclerJobmanageList;
    this.searchNoData = searchNoData;
    this.tvJobcategorylistTip = tvJobcategorylistTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditJobcategorylistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditJobcategorylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so root is the layout's own root; attaching happens in
    // the next step, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_edit_jobcategorylist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditJobcategorylistBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Lookups run in declaration order. If custom_search_view is found but layout_searchbar is
    // not, the exception names layout_searchbar and the later three ids are never searched.
    missingId: {
      id = R.id.custom_search_view;
      CustomSearchView customSearchView = ViewBindings.findChildViewById(rootView, id);
      if (customSearchView == null) {
        break missingId;
      }

      id = R.id.layout_searchbar;
      LinearLayout layoutSearchbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearchbar == null) {
        break missingId;
      }

      id = R.id.recycler_jobmanage_list;
      RecyclerView recyclerJobmanageList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerJobmanageList == null) {
        break missingId;
      }

      id = R.id.search_no_data;
      TextView searchNoData = ViewBindings.findChildViewById(rootView, id);
      if (searchNoData == null) {
        break missingId;
      }

      // The same id appears in fragment_edit_jobcategory. The search is limited to this rootView,
      // so only the view inside this layout can match.
      id = R.id.tv_jobcategorylist_tip;
      TextView tvJobcategorylistTip = ViewBindings.findChildViewById(rootView, id);
      if (tvJobcategorylistTip == null) {
        break missingId;
      }

      // Casting to RelativeLayout throws ClassCastException when bind is called on a root of
      // another view class.
      return new FragmentEditJobcategorylistBinding((RelativeLayout) rootView, customSearchView,
          layoutSearchbar, recyclerJobmanageList, searchNoData, tvJobcategorylistTip);
    }
    // Because id is updated before each lookup, it names the view that was missing when the block
    // was left by a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
