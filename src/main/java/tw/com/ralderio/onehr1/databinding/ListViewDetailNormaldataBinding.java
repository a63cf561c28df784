/*
 * Binds the normal data detail layout in the same shape as ListViewDetailFileBinding: inflate
 * loads R.layout.list_view_detail_normaldata and passes the view to bind. bind requires
 * layout_title and title and throws a NullPointerException naming whichever is found missing
 * first.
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

public final class ListViewDetailNormaldataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Set from the cast root, so it equals what getRoot returns.
   */
  @NonNull
  public final LinearLayout activityDetailGradeLayout;

  @NonNull
  public final LinearLayout layoutTitle;

  @NonNull
  public final TextView title;

  private ListViewDetailNormaldataBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityDetailGradeLayout, @NonNull LinearLayout layoutTitle,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.activityDetailGradeLayout = activityDetailGradeLayout;
    this.layoutTitle = layoutTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListViewDetailNormaldataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListViewDetailNormaldataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated layout, not parent, is returned; addView below
    // attaches it and needs a non-null parent.
    View root = inflater.inflate(R.layout.list_view_detail_normaldata, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListViewDetailNormaldataBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A root that is not a LinearLayout fails here with ClassCastException before either lookup.
      LinearLayout root = (LinearLayout) rootView;
      // layout_title is checked first, so when both children are absent only layout_title is
      // reported.
      id = R.id.layout_title;
      LinearLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is passed twice, filling both rootView and activityDetailGradeLayout.
      return new ListViewDetailNormaldataBinding((LinearLayout) rootView, root, layoutTitle, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
