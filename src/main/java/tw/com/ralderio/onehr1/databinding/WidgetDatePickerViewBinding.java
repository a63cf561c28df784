/*
 * Holds the nine child views of the date picker layout: a RecyclerView list, a TextView label and
 * a ConstraintLayout Group for each of the left, center and right columns. inflate builds the
 * layout and hands its root to bind. bind resolves every ID in a fixed order and then either
 * returns the binding or throws with the name of the first absent view. All fields are final and
 * set once, so the binding never reads the tree again.
 */
package tw.com.ralderio.onehr1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.ralderio.onehr1.R;

/**
 * Binding for widget_date_picker_view (DatePickerView): three wheel columns (year, month, day), each a list, its unit label and a group. Written by hand in the shape of the generated bindings (no generated class
 * was kept for this layout).
 */
public final class WidgetDatePickerViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group applies its visibility to the views it references, so toggling one
   * group shows or hides those views together.
   */
  @NonNull
  public final Group groupCenterScroller;

  @NonNull
  public final Group groupLeftScroller;

  @NonNull
  public final Group groupRightScroller;

  @NonNull
  public final RecyclerView rvCenterScroller;

  @NonNull
  public final RecyclerView rvLeftScroller;

  @NonNull
  public final RecyclerView rvRightScroller;

  @NonNull
  public final TextView tvCenterScrollerText;

  @NonNull
  public final TextView tvLeftScrollerText;

  @NonNull
  public final TextView tvRightScrollerText;

  /**
   * Parameters follow the field order, and bind passes them the same way. There are three Groups,
   * three RecyclerViews and three TextViews, so swapping two of one type would compile and wire
   * the wrong column.
   */
  private WidgetDatePickerViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group groupCenterScroller,
      @NonNull Group groupLeftScroller,
      @NonNull Group groupRightScroller,
      @NonNull RecyclerView rvCenterScroller,
      @NonNull RecyclerView rvLeftScroller,
      @NonNull RecyclerView rvRightScroller,
      @NonNull TextView tvCenterScrollerText,
      @NonNull TextView tvLeftScrollerText,
      @NonNull TextView tvRightScrollerText) {
    this.rootView = rootView;
    this.groupCenterScroller = groupCenterScroller;
    this.groupLeftScroller = groupLeftScroller;
    this.groupRightScroller = groupRightScroller;
    this.rvCenterScroller = rvCenterScroller;
    this.rvLeftScroller = rvLeftScroller;
    this.rvRightScroller = rvRightScroller;
    this.tvCenterScrollerText = tvCenterScrollerText;
    this.tvLeftScrollerText = tvLeftScrollerText;
    this.tvRightScrollerText = tvRightScrollerText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetDatePickerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetDatePickerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout's own root, with layout params from parent
    // when one is given.
    View root = inflater.inflate(R.layout.widget_date_picker_view, parent, false);
    if (attachToParent) {
      // Adding happens after inflation, so bind receives the layout root rather than parent. A
      // null parent here throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetDatePickerViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in this order: the three groups, then the three lists, then the three labels.
    // When several views are absent, only the first is reported; for example, a missing
    // groupLeftScroller is named even if tvRightScrollerText is also gone.
    missingId: {
      id = R.id.groupCenterScroller;
      Group groupCenterScroller = ViewBindings.findChildViewById(rootView, id);
      if (groupCenterScroller == null) {
        break missingId;
      }

      id = R.id.groupLeftScroller;
      Group groupLeftScroller = ViewBindings.findChildViewById(rootView, id);
      if (groupLeftScroller == null) {
        break missingId;
      }

      id = R.id.groupRightScroller;
      Group groupRightScroller = ViewBindings.findChildViewById(rootView, id);
      if (groupRightScroller == null) {
        break missingId;
      }

      id = R.id.rvCenterScroller;
      RecyclerView rvCenterScroller = ViewBindings.findChildViewById(rootView, id);
      if (rvCenterScroller == null) {
        break missingId;
      }

      id = R.id.rvLeftScroller;
      RecyclerView rvLeftScroller = ViewBindings.findChildViewById(rootView, id);
      if (rvLeftScroller == null) {
        break missingId;
      }

      id = R.id.rvRightScroller;
      RecyclerView rvRightScroller = ViewBindings.findChildViewById(rootView, id);
      if (rvRightScroller == null) {
        break missingId;
      }

      id = R.id.tvCenterScrollerText;
      TextView tvCenterScrollerText = ViewBindings.findChildViewById(rootView, id);
      if (tvCenterScrollerText == null) {
        break missingId;
      }

      id = R.id.tvLeftScrollerText;
      TextView tvLeftScrollerText = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftScrollerText == null) {
        break missingId;
      }

      id = R.id.tvRightScrollerText;
      TextView tvRightScrollerText = ViewBindings.findChildViewById(rootView, id);
      if (tvRightScrollerText == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new WidgetDatePickerViewBinding((ConstraintLayout) rootView, groupCenterScroller, groupLeftScroller, groupRightScroller, rvCenterScroller, rvLeftScroller, rvRightScroller, tvCenterScrollerText, tvLeftScrollerText, tvRightScrollerText);
    }
    // getResourceName turns the int ID back into its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
