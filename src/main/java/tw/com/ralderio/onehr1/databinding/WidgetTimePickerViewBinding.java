/*
 * Binds the widget_time_picker_view layout, whose ConstraintLayout root holds three parallel
 * columns named left, center and right. Each column contributes five children of the same kinds: a
 * MaterialDivider, a ConstraintLayout Group, a RecyclerView, a TextView and a plain View, fifteen
 * in all. The inflate overloads create the layout, attach it when asked and delegate to bind. bind
 * resolves every child by id and either returns the holder or throws a NullPointerException naming
 * the first id it did not find.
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

import com.google.android.material.divider.MaterialDivider;

import tw.com.ralderio.onehr1.R;

public final class WidgetTimePickerViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialDivider dividerCenterScroller;

  @NonNull
  public final MaterialDivider dividerLeftScroller;

  @NonNull
  public final MaterialDivider dividerRightScroller;

  /**
   * A Group references other views by id and changes their visibility together. This class reads
   * no membership and only stores the reference.
   */
  @NonNull
  public final Group groupCenterScroller;

  @NonNull
  public final Group groupLeftScroller;

  @NonNull
  public final Group groupRightScroller;

  /**
   * This class sets no adapter or layout manager on the three scrollers; it only passes on the
   * RecyclerViews the layout inflated.
   */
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
   * Declared as plain View, so the lookups for the three picked views accept a view of any class.
   */
  @NonNull
  public final View viewCenterScrollerPicked;

  @NonNull
  public final View viewLeftScrollerPicked;

  @NonNull
  public final View viewRightScrollerPicked;

  private WidgetTimePickerViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialDivider dividerCenterScroller,
      @NonNull MaterialDivider dividerLeftScroller,
      @NonNull MaterialDivider dividerRightScroller, @NonNull Group groupCenterScroller,
      @NonNull Group groupLeftScroller, @NonNull Group groupRightScroller,
      @NonNull RecyclerView rvCenterScroller, @NonNull RecyclerView rvLeftScroller,
      @NonNull RecyclerView rvRightScroller, @NonNull TextView tvCenterScrollerText,
      @NonNull TextView tvLeftScrollerText, @NonNull TextView tvRightScrollerText,
      @NonNull View viewCenterScrollerPicked, @NonNull View viewLeftScrollerPicked,
      @NonNull View viewRightScrollerPicked) {
    this.rootView = rootView;
    this.dividerCenterScroller = dividerCenterScroller;
    this.dividerLeftScroller = dividerLeftScroller;
    this.dividerRightScroller = dividerRightScroller;
    this.groupCenterScroller = groupCenterScroller;
    this.groupLeftScroller = groupLeftScroller;
    this.groupRightScroller = groupRightScroller;
    this.rvCenterScroller = rvCenterScroller;
    this.rvLeftScroller = rvLeftScroller;
    this.rvRightScroller = rvRightScroller;
    this.tvCenterScrollerText = tvCenterScrollerText;
    this.tvLeftScrollerText = tvLeftScrollerText;
    this.tvRightScrollerText = tvRightScrollerText;
    this.viewCenterScrollerPicked = viewCenterScrollerPicked;
    this.viewLeftScrollerPicked = viewLeftScrollerPicked;
    this.viewRightScrollerPicked = viewRightScrollerPicked;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetTimePickerViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root comes back detached and without layout
    // params from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetTimePickerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root. A given parent only shapes the
    // root's layout params until addView below attaches it, and a true attachToParent needs that
    // parent to be non-null.
    View root = inflater.inflate(R.layout.widget_time_picker_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetTimePickerViewBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      // Lookups are ordered by kind, not by column: all dividers, then groups, scrollers, texts
      // and picked views, each as center, left, right. A layout lacking both groupRightScroller
      // and rvLeftScroller therefore reports groupRightScroller, since id is reassigned before
      // every lookup.
      id = R.id.dividerCenterScroller;
      MaterialDivider dividerCenterScroller = ViewBindings.findChildViewById(rootView, id);
      if (dividerCenterScroller == null) {
        break missingId;
      }

      id = R.id.dividerLeftScroller;
      MaterialDivider dividerLeftScroller = ViewBindings.findChildViewById(rootView, id);
      if (dividerLeftScroller == null) {
        break missingId;
      }

      id = R.id.dividerRightScroller;
      MaterialDivider dividerRightScroller = ViewBindings.findChildViewById(rootView, id);
      if (dividerRightScroller == null) {
        break missingId;
      }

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

      id = R.id.viewCenterScrollerPicked;
      View viewCenterScrollerPicked = ViewBindings.findChildViewById(rootView, id);
      if (viewCenterScrollerPicked == null) {
        break missingId;
      }

      id = R.id.viewLeftScrollerPicked;
      View viewLeftScrollerPicked = ViewBindings.findChildViewById(rootView, id);
      if (viewLeftScrollerPicked == null) {
        break missingId;
      }

      id = R.id.viewRightScrollerPicked;
      View viewRightScrollerPicked = ViewBindings.findChildViewById(rootView, id);
      if (viewRightScrollerPicked == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeed, and the cast requires the root to be a
      // ConstraintLayout. Arguments must stay in the constructor's parameter order: three
      // arguments share each view type, so swapping two would still compile and bind the wrong
      // column.
      return new WidgetTimePickerViewBinding((ConstraintLayout) rootView, dividerCenterScroller,
          dividerLeftScroller, dividerRightScroller, groupCenterScroller, groupLeftScroller,
          groupRightScroller, rvCenterScroller, rvLeftScroller, rvRightScroller,
          tvCenterScrollerText, tvLeftScrollerText, tvRightScrollerText, viewCenterScrollerPicked,
          viewLeftScrollerPicked, viewRightScrollerPicked);
    }
    // The message gives the full resource name of the first missing id, in the form
    // <package>:id/<entry>, for example <package>:id/rvLeftScroller.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
