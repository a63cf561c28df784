/*
 * Wraps the list_view_nodata_noticesample layout in a typed holder. inflate builds the view tree
 * and hands it to bind, which looks up both required TextViews by id and only then constructs the
 * instance. If either child cannot be found, bind throws instead of returning a partly filled
 * holder.
 */
package tw.com.ralderio.onehr1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.ralderio.onehr1.R;

public final class ListViewNodataNoticesampleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView layoutNoData;

  @NonNull
  public final TextView layoutSort;

  private ListViewNodataNoticesampleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView layoutNoData, @NonNull TextView layoutSort) {
    this.rootView = rootView;
    this.layoutNoData = layoutNoData;
    this.layoutSort = layoutSort;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListViewNodataNoticesampleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListViewNodataNoticesampleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root rather than the parent,
    // which is the view bind needs; parent still supplies layout params. Attaching by hand below
    // requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.list_view_nodata_noticesample, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListViewNodataNoticesampleBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still holding that view's id. So if layout_no_data
    // exists but layout_sort does not, the exception names layout_sort.
    missingId: {
      id = R.id.layout_no_data;
      TextView layoutNoData = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoData == null) {
        break missingId;
      }

      id = R.id.layout_sort;
      TextView layoutSort = ViewBindings.findChildViewById(rootView, id);
      if (layoutSort == null) {
        break missingId;
      }

      return new ListViewNodataNoticesampleBinding((LinearLayout) rootView, layoutNoData,
          layoutSort);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
