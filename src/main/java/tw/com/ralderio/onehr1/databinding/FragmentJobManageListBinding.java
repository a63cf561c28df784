/*
 * Binds the fragment_job_manage_list layout to seven typed child fields plus its RelativeLayout
 * root; the children include a SwitchNew and a ListView. Callers either use an inflate overload or
 * wrap an existing view with bind, and both paths end in bind. bind looks up every child by id in
 * a fixed order and builds the binding only if all of them are found. A missing child stops the
 * lookups and raises a NullPointerException carrying that child's resource name.
 */
package tw.com.ralderio.onehr1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.ralderio.onehr1.R;
import tw.com.ralderio.onehr1.view.customview.SwitchNew;

public final class FragmentJobManageListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView itemCheckArea;

  @NonNull
  public final ListView jobeditList;

  @NonNull
  public final LinearLayout layoutJobSwitch;

  @NonNull
  public final SwitchNew switchJobstatus;

  @NonNull
  public final TextView tvJobSwitch;

  @NonNull
  public final TextView tvTip;

  /**
   * Declared as plain View, so a view of any type with this id satisfies the lookup.
   */
  @NonNull
  public final View viewDivider;

  private FragmentJobManageListBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView itemCheckArea, @NonNull ListView jobeditList,
      @NonNull LinearLayout layoutJobSwitch, @NonNull SwitchNew switchJobstatus,
      @NonNull TextView tvJobSwitch, @NonNull TextView tvTip, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.itemCheckArea = itemCheckArea;
    this.jobeditList = jobeditList;
    this.layoutJobSwitch = layoutJobSwitch;
    this.switchJobstatus = switchJobstatus;
    this.tvJobSwitch = tvJobSwitch;
    this.tvTip = tvTip;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * The result is not attached to anything; the caller adds getRoot() to a container.
   */
  @NonNull
  public static FragmentJobManageListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentJobManageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root even when a
    // parent is given. bind and its RelativeLayout cast rely on this.
    View root = inflater.inflate(R.layout.fragment_job_manage_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentJobManageListBinding bind(@NonNull View rootView) {
    int id;
    // For example, if item_check_area and jobeditList are found but layout_job_switch is not, the
    // block is left with id equal to R.id.layout_job_switch, and the later lookups are never made.
    missingId: {
      id = R.id.item_check_area;
      ImageView itemCheckArea = ViewBindings.findChildViewById(rootView, id);
      if (itemCheckArea == null) {
        break missingId;
      }

      id = R.id.jobeditList;
      ListView jobeditList = ViewBindings.findChildViewById(rootView, id);
      if (jobeditList == null) {
        break missingId;
      }

      id = R.id.layout_job_switch;
      LinearLayout layoutJobSwitch = ViewBindings.findChildViewById(rootView, id);
      if (layoutJobSwitch == null) {
        break missingId;
      }

      id = R.id.switch_jobstatus;
      SwitchNew switchJobstatus = ViewBindings.findChildViewById(rootView, id);
      if (switchJobstatus == null) {
        break missingId;
      }

      id = R.id.tv_job_switch;
      TextView tvJobSwitch = ViewBindings.findChildViewById(rootView, id);
      if (tvJobSwitch == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeeded. The cast fails with ClassCastException if
      // the root is not a RelativeLayout.
      return new FragmentJobManageListBinding((RelativeLayout) rootView, itemCheckArea, jobeditList,
          layoutJobSwitch, switchJobstatus, tvJobSwitch, tvTip, viewDivider);
    }
    // id is the one left by the failing lookup, resolved to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
