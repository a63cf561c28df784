/*
 * Inflates the fragment_notice_select_position layout, or wraps an existing view of it, and
 * exposes its RelativeLayout root, a ListView and a TextView. Both inflate overloads end in bind,
 * which looks the two children up and builds the instance through the private constructor,
 * throwing if either child is absent.
 */
package tw.com.ralderio.onehr1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.ralderio.onehr1.R;

public final class FragmentNoticeSelectPositionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView listView;

  @NonNull
  public final TextView noItemText;

  private FragmentNoticeSelectPositionBinding(@NonNull RelativeLayout rootView,
      @NonNull ListView listView, @NonNull TextView noItemText) {
    this.rootView = rootView;
    this.listView = listView;
    this.noItemText = noItemText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNoticeSelectPositionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNoticeSelectPositionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so parent only provides layout params. It is attached afterwards only on
    // request, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_notice_select_position, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNoticeSelectPositionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The list is checked first. If it is missing, noItemText is never looked up and the error
      // names listView.
      id = R.id.listView;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.noItemText;
      TextView noItemText = ViewBindings.findChildViewById(rootView, id);
      if (noItemText == null) {
        break missingId;
      }

      // Both views were found. The cast throws ClassCastException if the root is not a
      // RelativeLayout.
      return new FragmentNoticeSelectPositionBinding((RelativeLayout) rootView, listView,
          noItemText);
    }
    // id still holds whichever lookup broke out of the block, and it is turned into its resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
