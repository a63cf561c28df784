/*
 * Binds list_view_recruit, whose root is a SwipeRevealLayout holding a job row: an edit button, a
 * flex group, an unread dot, an expand icon, and name, location and role text. inflate creates the
 * detached tree. bind resolves eleven children by id in a fixed order and stops at the first
 * missing one with a NullPointerException naming it. It passes the root to the constructor twice,
 * as rootView and as swipeLayout.
 */
package tw.com.ralderio.onehr1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;

import tw.com.ralderio.onehr1.R;
import tw.com.ralderio.onehr1.utils.swipereveallayout.SwipeRevealLayout;

public final class ListViewRecruitBinding implements ViewBinding {
  @NonNull
  private final SwipeRevealLayout rootView;

  @NonNull
  public final Button buttonJobEdit;

  @NonNull
  public final FlexboxLayout flexboxGroup;

  /**
   * Typed as a plain View, so a view of any class can carry item_unread_dot.
   */
  @NonNull
  public final View itemUnreadDot;

  @NonNull
  public final ImageView ivListexpend;

  @NonNull
  public final LinearLayout jobEditLayout;

  @NonNull
  public final LinearLayout jobInfoLayout;

  @NonNull
  public final LinearLayout layoutExpandListbtn;

  @NonNull
  public final LinearLayout layoutGroup;

  @NonNull
  public final TextView recruitListViewJobNameTextView;

  @NonNull
  public final TextView recruitListViewLocationTextView;

  /**
   * Refers to the same object as rootView; it is never looked up by id.
   */
  @NonNull
  public final SwipeRevealLayout swipeLayout;

  @NonNull
  public final TextView tvJobRole;

  /**
   * Private, so instances come only from bind after all eleven lookups succeed.
   */
  private ListViewRecruitBinding(@NonNull SwipeRevealLayout rootView, @NonNull Button buttonJobEdit,
      @NonNull FlexboxLayout flexboxGroup, @NonNull View itemUnreadDot,
      @NonNull ImageView ivListexpend, @NonNull LinearLayout jobEditLayout,
      @NonNull LinearLayout jobInfoLayout, @NonNull LinearLayout layoutExpandListbtn,
      @NonNull LinearLayout layoutGroup, @NonNull TextView recruitListViewJobNameTextView,
      @NonNull TextView recruitListViewLocationTextView, @NonNull SwipeRevealLayout swipeLayout,
      @NonNull TextView tvJobRole) {
    this.rootView = rootView;
    this.buttonJobEdit = buttonJobEdit;
    this.flexboxGroup = flexboxGroup;
    this.itemUnreadDot = itemUnreadDot;
    this.ivListexpend = ivListexpend;
    this.jobEditLayout = jobEditLayout;
    this.jobInfoLayout = jobInfoLayout;
    this.layoutExpandListbtn = layoutExpandListbtn;
    this.layoutGroup = layoutGroup;
    this.recruitListViewJobNameTextView = recruitListViewJobNameTextView;
    this.recruitListViewLocationTextView = recruitListViewLocationTextView;
    this.swipeLayout = swipeLayout;
    this.tvJobRole = tvJobRole;
  }

  @Override
  @NonNull
  public SwipeRevealLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListViewRecruitBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListViewRecruitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the SwipeRevealLayout root that bind casts.
    // Attaching after inflation needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.list_view_recruit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListViewRecruitBinding bind(@NonNull View rootView) {
    int id;
    // Any break here ends at the throw, with id still holding the id of the lookup that failed.
    missingId: {
      id = R.id.button_job_edit;
      // If the view under button_job_edit is not a Button, this assignment throws a
      // ClassCastException instead of reaching the missing-id path.
      Button buttonJobEdit = ViewBindings.findChildViewById(rootView, id);
      if (buttonJobEdit == null) {
        break missingId;
      }

      id = R.id.flexbox_group;
      FlexboxLayout flexboxGroup = ViewBindings.findChildViewById(rootView, id);
      if (flexboxGroup == null) {
        break missingId;
      }

      id = R.id.item_unread_dot;
      View itemUnreadDot = ViewBindings.findChildViewById(rootView, id);
      if (itemUnreadDot == null) {
        break missingId;
      }

      id = R.id.iv_listexpend;
      ImageView ivListexpend = ViewBindings.findChildViewById(rootView, id);
      if (ivListexpend == null) {
        break missingId;
      }

      id = R.id.job_edit_layout;
      LinearLayout jobEditLayout = ViewBindings.findChildViewById(rootView, id);
      if (jobEditLayout == null) {
        break missingId;
      }

      id = R.id.job_info_layout;
      LinearLayout jobInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (jobInfoLayout == null) {
        break missingId;
      }

      id = R.id.layout_expand_listbtn;
      LinearLayout layoutExpandListbtn = ViewBindings.findChildViewById(rootView, id);
      if (layoutExpandListbtn == null) {
        break missingId;
      }

      id = R.id.layout_group;
      LinearLayout layoutGroup = ViewBindings.findChildViewById(rootView, id);
      if (layoutGroup == null) {
        break missingId;
      }

      // For example, if every view up to layout_group is found but this one is not, the message
      // names recruitListView_jobNameTextView.
      id = R.id.recruitListView_jobNameTextView;
      TextView recruitListViewJobNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (recruitListViewJobNameTextView == null) {
        break missingId;
      }

      id = R.id.recruitListView_locationTextView;
      TextView recruitListViewLocationTextView = ViewBindings.findChildViewById(rootView, id);
      if (recruitListViewLocationTextView == null) {
        break missingId;
      }

      // The root view itself is the swipe layout
      SwipeRevealLayout swipeLayout = (SwipeRevealLayout) rootView;

      // tv_job_role is checked last, after the root cast. A root that is not a SwipeRevealLayout
      // throws a ClassCastException there, before this lookup runs.
      id = R.id.tv_job_role;
      TextView tvJobRole = ViewBindings.findChildViewById(rootView, id);
      if (tvJobRole == null) {
        break missingId;
      }

      // This cast repeats the one made for swipeLayout, so both fields hold the same root.
      return new ListViewRecruitBinding((SwipeRevealLayout) rootView, buttonJobEdit, flexboxGroup,
          itemUnreadDot, ivListexpend, jobEditLayout, jobInfoLayout, layoutExpandListbtn,
          layoutGroup, recruitListViewJobNameTextView, recruitListViewLocationTextView, swipeLayout,
          tvJobRole);
    }
    // getResourceName turns the int id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
