/*
 * Binds the member switch layout, whose RelativeLayout root holds one ListView. inflate builds
 * R.layout.activity_member_switch and passes it to bind. bind returns a binding only if the list
 * view is found and otherwise throws with the name of the missing ID.
 */
package tw.com.ralderio.onehr1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.ralderio.onehr1.R;

public final class ActivityMemberSwitchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView activityMemberSwitchListView;

  private ActivityMemberSwitchBinding(@NonNull RelativeLayout rootView,
      @NonNull ListView activityMemberSwitchListView) {
    this.rootView = rootView;
    this.activityMemberSwitchListView = activityMemberSwitchListView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMemberSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMemberSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; parent only supplies layout parameters, and attachment
    // happens through addView below.
    View root = inflater.inflate(R.layout.activity_member_switch, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMemberSwitchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.activity_member_switch_list_view;
      ListView activityMemberSwitchListView = ViewBindings.findChildViewById(rootView, id);
      if (activityMemberSwitchListView == null) {
        break missingId;
      }

      // Throws a ClassCastException if the layout's root is not a RelativeLayout.
      return new ActivityMemberSwitchBinding((RelativeLayout) rootView,
          activityMemberSwitchListView);
    }
    // Reached only after the break, when id still holds R.id.activity_member_switch_list_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
