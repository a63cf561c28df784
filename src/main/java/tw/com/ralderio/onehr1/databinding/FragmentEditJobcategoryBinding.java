/*
 * Binds the fragment_edit_jobcategory layout, a RelativeLayout root, to three typed child fields:
 * a RecyclerView, an EditText and a TextView. inflate inflates the layout detached and passes it
 * to bind. bind looks up the three ids in order and calls the private constructor only when all
 * are found. Otherwise it throws, naming the first missing id.
 */
package tw.com.ralderio.onehr1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.ralderio.onehr1.R;

public final class FragmentEditJobcategoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView recyclerJobcategoryList;

  /**
   * Typed as EditText, so a view of another class under tv_jobcategory_searchbar makes bind throw
   * ClassCastException at the assignment.
   */
  @NonNull
  public final EditText tvJobcategorySearchbar;

  @NonNull
  public final TextView tvJobcategorylistTip;

  private FragmentEditJobcategoryBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView recyclerJobcategoryList, @NonNull EditText tvJobcategorySearchbar,
      @NonNull TextView tvJobcategorylistTip) {
    this.rootView = rootView;
    this.recyclerJobcategoryList = recyclerJobcategoryList;
    this.tvJobcategorySearchbar = tvJobcategorySearchbar;
    this.tvJobcategorylistTip = tvJobcategorylistTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditJobcategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditJobcategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached even when attaching, so bind receives the layout root rather than the
    // parent.
    View root = inflater.inflate(R.layout.fragment_edit_jobcategory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditJobcategoryBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.recycler_jobcategory_list;
      RecyclerView recyclerJobcategoryList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerJobcategoryList == null) {
        break missingId;
      }

      id = R.id.tv_jobcategory_searchbar;
      EditText tvJobcategorySearchbar = ViewBindings.findChildViewById(rootView, id);
      if (tvJobcategorySearchbar == null) {
        break missingId;
      }

      id = R.id.tv_jobcategorylist_tip;
      TextView tvJobcategorylistTip = ViewBindings.findChildViewById(rootView, id);
      if (tvJobcategorylistTip == null) {
        break missingId;
      }

      // The RelativeLayout cast fails with ClassCastException if bind is given a root of another
      // class, even after all three lookups succeed.
      return new FragmentEditJobcategoryBinding((RelativeLayout) rootView, recyclerJobcategoryList,
          tvJobcategorySearchbar, tvJobcategorylistTip);
    }
    // Control gets here only through a break, so id still holds the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
