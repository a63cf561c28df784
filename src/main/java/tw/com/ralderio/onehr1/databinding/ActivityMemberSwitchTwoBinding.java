/*
 * Binds the second member switch layout: a RelativeLayout root with a ListView and a separate
 * RelativeLayout for the state with no items. inflate builds R.layout.activity_member_switch_two
 * and hands it to bind. bind looks up the list view first, then the no-item layout, and creates
 * the binding only when both exist.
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

public final class ActivityMemberSwitchTwoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView activityMemberSwitchTwoListView;

  /**
   * Exposed alongside the list. This class does not switch between the two views; deciding which
   * one is shown is up to the code that holds the binding.
   */
  @NonNull
  public final RelativeLayout activityMemberSwitchTwoNoItemLayout;

  private ActivityMemberSwitchTwoBinding(@NonNull RelativeLayout rootView,
      @NonNull ListView activityMemberSwitchTwoListView,
      @NonNull RelativeLayout activityMemberSwitchTwoNoItemLayout) {
    this.rootView = rootView;
    this.activityMemberSwitchTwoListView = activityMemberSwitchTwoListView;
    this.activityMemberSwitchTwoNoItemLayout = activityMemberSwitchTwoNoItemLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMemberSwitchTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMemberSwitchTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout parameters only; attachment, if asked for, is done by
    // addView so the root is added exactly once.
    View root = inflater.inflate(R.layout.activity_member_switch_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMemberSwitchTwoBinding bind(@NonNull View rootView) {
    int id;
    // The list view is checked first, so if both views are absent the exception names the list
    // view's ID.
    missingId: {
      id = R.id.activity_member_switch_two_list_view;
      ListView activityMemberSwitchTwoListView = ViewBindings.findChildViewById(rootView, id);
      if (activityMemberSwitchTwoListView == null) {
        break missingId;
      }

      id = R.id.activity_member_switch_two_no_item_layout;
      RelativeLayout activityMemberSwitchTwoNoItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (activityMemberSwitchTwoNoItemLayout == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, which is the same class as the no-item view. That view
      // was looked up below the root, so it cannot be the root itself.
      return new ActivityMemberSwitchTwoBinding((RelativeLayout) rootView,
          activityMemberSwitchTwoListView, activityMemberSwitchTwoNoItemLayout);
    }
    // Converts the stored ID to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
