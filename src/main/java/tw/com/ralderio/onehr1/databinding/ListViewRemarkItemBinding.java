/*
 * Binds list_view_remark_item, a LinearLayout row with a check box and title, name, date and
 * content TextViews. inflate creates the detached root, and bind resolves the five children in
 * order. It returns a binding only when none is missing; otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package tw.com.ralderio.onehr1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.ralderio.onehr1.R;

public final class ListViewRemarkItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by the id checkSwitch, the same id the notice sample binding uses; each lookup searches
   * only under the root passed to bind.
   */
  @NonNull
  public final AppCompatCheckBox checkSwitch;

  @NonNull
  public final TextView tvRemarkContent;

  @NonNull
  public final TextView tvRemarkDate;

  @NonNull
  public final TextView tvRemarkName;

  @NonNull
  public final TextView tvRemarkTitle;

  /**
   * Private, so only bind creates instances, after every lookup is non-null.
   */
  private ListViewRemarkItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatCheckBox checkSwitch, @NonNull TextView tvRemarkContent,
      @NonNull TextView tvRemarkDate, @NonNull TextView tvRemarkName,
      @NonNull TextView tvRemarkTitle) {
    this.rootView = rootView;
    this.checkSwitch = checkSwitch;
    this.tvRemarkContent = tvRemarkContent;
    this.tvRemarkDate = tvRemarkDate;
    this.tvRemarkName = tvRemarkName;
    this.tvRemarkTitle = tvRemarkTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListViewRemarkItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListViewRemarkItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the returned view is the LinearLayout root bind expects. parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.list_view_remark_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListViewRemarkItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order checkSwitch, content, date, name, title. If only tv_remark_date is
    // absent, the break leaves id at R.id.tv_remark_date, and the message names it.
    missingId: {
      id = R.id.checkSwitch;
      AppCompatCheckBox checkSwitch = ViewBindings.findChildViewById(rootView, id);
      if (checkSwitch == null) {
        break missingId;
      }

      id = R.id.tv_remark_content;
      TextView tvRemarkContent = ViewBindings.findChildViewById(rootView, id);
      if (tvRemarkContent == null) {
        break missingId;
      }

      id = R.id.tv_remark_date;
      TextView tvRemarkDate = ViewBindings.findChildViewById(rootView, id);
      if (tvRemarkDate == null) {
        break missingId;
      }

      id = R.id.tv_remark_name;
      TextView tvRemarkName = ViewBindings.findChildViewById(rootView, id);
      if (tvRemarkName == null) {
        break missingId;
      }

      id = R.id.tv_remark_title;
      TextView tvRemarkTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRemarkTitle == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws a ClassCastException.
      return new ListViewRemarkItemBinding((LinearLayout) rootView, checkSwitch, tvRemarkContent,
          tvRemarkDate, tvRemarkName, tvRemarkTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
