/*
 * Holds typed references to the views of a visit list row whose root is a SwipeRevealLayout.
 * inflate builds the row from its layout and passes the root to bind. bind checks eleven child ids
 * in a fixed order, stops at the first one missing and throws with its name. Only when every
 * lookup succeeds does it construct the holder. The root is stored twice, as rootView for getRoot
 * and as swipeLayout, so either field reaches the same object. All fields are final and set once,
 * so a binding describes one inflated row for its whole life.
 */
package tw.com.ralderio.onehr1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;

import tw.com.ralderio.onehr1.R;
import tw.com.ralderio.onehr1.utils.swipereveallayout.SwipeRevealLayout;

public final class ListViewVisitBinding implements ViewBinding {
  @NonNull
  private final SwipeRevealLayout rootView;

  @NonNull
  public final Button buttonJobEdit;

  @NonNull
  public final FlexboxLayout flexboxGroup;

  /**
   * Typed only as View, so a view of any class carrying this id satisfies the lookup.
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
  public final TextView listViewMatchTextView1;

  @NonNull
  public final TextView listViewMatchTextView2;

  /**
   * Same instance as rootView; it is the root cast to its class, not a child found by lookup.
   */
  @NonNull
  public final SwipeRevealLayout swipeLayout;

  @NonNull
  public final RelativeLayout visitListViewReadOrNotLayout;

  private ListViewVisitBinding(@NonNull SwipeRevealLayout rootView, @NonNull Button buttonJobEdit,
      @NonNull FlexboxLayout flexboxGroup, @NonNull View itemUnreadDot,
      @NonNull ImageView ivListexpend, @NonNull LinearLayout jobEditLayout,
      @NonNull LinearLayout jobInfoLayout, @NonNull LinearLayout layoutExpandListbtn,
      @NonNull LinearLayout layoutGroup, @NonNull TextView listViewMatchTextView1,
      @NonNull TextView listViewMatchTextView2, @NonNull SwipeRevealLayout swipeLayout,
      @NonNull RelativeLayout visitListViewReadOrNotLayout) {
    this.rootView = rootView;
    this.buttonJobEdit = buttonJobEdit;
    this.flexboxGroup = flexboxGroup;
    this.itemUnreadDot = itemUnreadDot;
    this.ivListexpend = ivListexpend;
    this.jobEditLayout = jobEditLayout;
    this.jobInfoLayout = jobInfoLayout;
    this.layoutExpandListbtn = layoutExpandListbtn;
    this.layoutGroup = layoutGroup;
    this.listViewMatchTextView1 = listViewMatchTextView1;
    this.listViewMatchTextView2 = listViewMatchTextView2;
    this.swipeLayout = swipeLayout;
    this.visitListViewReadOrNotLayout = visitListViewReadOrNotLayout;
  }

  @Override
  @NonNull
  public SwipeRevealLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListViewVisitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListViewVisitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying the parent with attach false gives the row the parent's layout params while the
    // inflater still returns the row itself. The manual addView then attaches it. attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.list_view_visit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListViewVisitBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so when a lookup returns null the break leaves id
    // naming that view. The order of these checks decides which id is reported when several views
    // are missing.
    missingId: {
      id = R.id.button_job_edit;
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

      id = R.id.list_view_match_text_view_1;
      TextView listViewMatchTextView1 = ViewBindings.findChildViewById(rootView, id);
      if (listViewMatchTextView1 == null) {
        break missingId;
      }

      id = R.id.list_view_match_text_view_2;
      TextView listViewMatchTextView2 = ViewBindings.findChildViewById(rootView, id);
      if (listViewMatchTextView2 == null) {
        break missingId;
      }

      // This cast does no search, so it cannot fail for a missing view. A root of another class
      // throws ClassCastException here instead of the missing-view error.
      SwipeRevealLayout swipeLayout = (SwipeRevealLayout) rootView;

      id = R.id.visitListView_readOrNotLayout;
      // Example: if only this layout is absent, the ten earlier lookups succeed and the cast runs.
      // The break then leaves id = R.id.visitListView_readOrNotLayout, and that name is reported.
      RelativeLayout visitListViewReadOrNotLayout = ViewBindings.findChildViewById(rootView, id);
      if (visitListViewReadOrNotLayout == null) {
        break missingId;
      }

      return new ListViewVisitBinding((SwipeRevealLayout) rootView, buttonJobEdit, flexboxGroup,
          itemUnreadDot, ivListexpend, jobEditLayout, jobInfoLayout, layoutExpandListbtn,
          layoutGroup, listViewMatchTextView1, listViewMatchTextView2, swipeLayout,
          visitListViewReadOrNotLayout);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
