/*
 * Binds the fragment_edit_jobcontent layout, a RelativeLayout root, to an EditText and a TextView.
 * inflate inflates detached, attaches by hand when asked and calls bind. bind finds both ids or
 * throws, naming the first missing one.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.ralderio.onehr1.R;

public final class FragmentEditJobcontentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as EditText; bind throws ClassCastException if another view class sits under
   * edit_jobcontent_content.
   */
  @NonNull
  public final EditText editJobcontentContent;

  @NonNull
  public final TextView tvJobcontentCount;

  private FragmentEditJobcontentBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText editJobcontentContent, @NonNull TextView tvJobcontentCount) {
    this.rootView = rootView;
    this.editJobcontentContent = editJobcontentContent;
    this.tvJobcontentCount = tvJobcontentCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditJobcontentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditJobcontentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps root as the layout root; a true attachToParent then
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_edit_jobcontent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditJobcontentBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // edit_jobcontent_content is searched first, so if both views are absent the exception names
      // it rather than tv_jobcontent_count.
      id = R.id.edit_jobcontent_content;
      EditText editJobcontentContent = ViewBindings.findChildViewById(rootView, id);
      if (editJobcontentContent == null) {
        break missingId;
      }

      id = R.id.tv_jobcontent_count;
      TextView tvJobcontentCount = ViewBindings.findChildViewById(rootView, id);
      if (tvJobcontentCount == null) {
        break missingId;
      }

      // Both lookups succeeded here; the cast still requires the root passed to bind to be a
      // RelativeLayout.
      return new FragmentEditJobcontentBinding((RelativeLayout) rootView, editJobcontentContent,
          tvJobcontentCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
