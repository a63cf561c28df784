/*
 * Inflates the fragment_edit_job_work_time_options layout and holds typed references to sixteen of
 * its child views under a ScrollView root. Both inflate overloads end in bind, which looks up each
 * id in a fixed order below the root. It then either builds the binding from all sixteen views or
 * throws, naming the first id it could not find. Every field is final and set once in the private
 * constructor, so a binding exists only once every lookup has succeeded.
 */
package tw.com.ralderio.onehr1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.ralderio.onehr1.R;

public final class FragmentEditJobWorkTimeOptionsBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; bind casts the view it is given to ScrollView
   * before storing it here.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ConstraintLayout clRemarksContainer;

  @NonNull
  public final ConstraintLayout clWorkTimeContainer;

  @NonNull
  public final EditText etWorktimeDes;

  @NonNull
  public final LinearLayout llAddWorkTimeButton;

  @NonNull
  public final LinearLayout llImmediateStartDateSelection;

  /**
   * Declared as a ConstraintLayout, so bind's assignment from the generic lookup throws
   * ClassCastException if the layout holds another view class under this id.
   */
  @NonNull
  public final ConstraintLayout llImmediateStartMultiple;

  @NonNull
  public final LinearLayout llWorkTimeItems;

  @NonNull
  public final RadioButton rbImmediateStartMultiple;

  @NonNull
  public final RadioButton rbImmediateStartSingle;

  @NonNull
  public final RadioGroup rgImmediateStartType;

  @NonNull
  public final TextView tvImmediateStartMultipleEndDate;

  @NonNull
  public final TextView tvImmediateStartMultipleStartDate;

  @NonNull
  public final TextView tvImmediateStartSingleDate;

  @NonNull
  public final TextView tvRemarkCounter;

  @NonNull
  public final TextView tvRemarksTitle;

  @NonNull
  public final TextView tvSeparator;

  /**
   * Private, so callers get a binding only through inflate or bind; the constructor itself stores
   * its arguments without checking them.
   */
  private FragmentEditJobWorkTimeOptionsBinding(@NonNull ScrollView rootView,
      @NonNull ConstraintLayout clRemarksContainer, @NonNull ConstraintLayout clWorkTimeContainer,
      @NonNull EditText etWorktimeDes, @NonNull LinearLayout llAddWorkTimeButton,
      @NonNull LinearLayout llImmediateStartDateSelection,
      @NonNull ConstraintLayout llImmediateStartMultiple, @NonNull LinearLayout llWorkTimeItems,
      @NonNull RadioButton rbImmediateStartMultiple, @NonNull RadioButton rbImmediateStartSingle,
      @NonNull RadioGroup rgImmediateStartType, @NonNull TextView tvImmediateStartMultipleEndDate,
      @NonNull TextView tvImmediateStartMultipleStartDate,
      @NonNull TextView tvImmediateStartSingleDate, @NonNull TextView tvRemarkCounter,
      @NonNull TextView tvRemarksTitle, @NonNull TextView tvSeparator) {
    this.rootView = rootView;
    this.clRemarksContainer = clRemarksContainer;
    this.clWorkTimeContainer = clWorkTimeContainer;
    this.etWorktimeDes = etWorktimeDes;
    this.llAddWorkTimeButton = llAddWorkTimeButton;
    this.llImmediateStartDateSelection = llImmediateStartDateSelection;
    this.llImmediateStartMultiple = llImmediateStartMultiple;
    this.llWorkTimeItems = llWorkTimeItems;
    this.rbImmediateStartMultiple = rbImmediateStartMultiple;
    this.rbImmediateStartSingle = rbImmediateStartSingle;
    this.rgImmediateStartType = rgImmediateStartType;
    this.tvImmediateStartMultipleEndDate = tvImmediateStartMultipleEndDate;
    this.tvImmediateStartMultipleStartDate = tvImmediateStartMultipleStartDate;
    this.tvImmediateStartSingleDate = tvImmediateStartSingleDate;
    this.tvRemarkCounter = tvRemarkCounter;
    this.tvRemarksTitle = tvRemarksTitle;
    this.tvSeparator = tvSeparator;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the exact view passed to bind, which for inflate is the root of the freshly inflated
    // layout.
    return rootView;
  }

  /**
   * Passes no parent, so the root is not attached anywhere and gets no layout params from a
   * parent; the caller must add it to a view tree.
   */
  @NonNull
  public static FragmentEditJobWorkTimeOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditJobWorkTimeOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and attaches by hand below. With attachToRoot true,
    // LayoutInflater would return the parent, and bind would then search the wrong view. Passing
    // parent still lets the root take layout params from it.
    View root = inflater.inflate(R.layout.fragment_edit_job_work_time_options, parent, false);
    // A true attachToParent needs a non-null parent; with parent null, parent.addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditJobWorkTimeOptionsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each step sets id before searching, so a break leaves id naming the view that was absent.
    // For example, if every view through tv_remark_counter is found but tv_remarks_title is not,
    // id holds R.id.tv_remarks_title and the remaining lookups never run.
    missingId: {
      id = R.id.cl_remarks_container;
      // findChildViewById searches the root's descendants, not the root itself, so none of these
      // ids can match the ScrollView.
      ConstraintLayout clRemarksContainer = ViewBindings.findChildViewById(rootView, id);
      if (clRemarksContainer == null) {
        break missingId;
      }

      id = R.id.cl_work_time_container;
      ConstraintLayout clWorkTimeContainer = ViewBindings.findChildViewById(rootView, id);
      if (clWorkTimeContainer == null) {
        break missingId;
      }

      id = R.id.et_worktime_des;
      EditText etWorktimeDes = ViewBindings.findChildViewById(rootView, id);
      if (etWorktimeDes == null) {
        break missingId;
      }

      id = R.id.ll_add_work_time_button;
      LinearLayout llAddWorkTimeButton = ViewBindings.findChildViewById(rootView, id);
      if (llAddWorkTimeButton == null) {
        break missingId;
      }

      id = R.id.ll_immediate_start_date_selection;
      LinearLayout llImmediateStartDateSelection = ViewBindings.findChildViewById(rootView, id);
      if (llImmediateStartDateSelection == null) {
        break missingId;
      }

      id = R.id.ll_immediate_start_multiple;
      ConstraintLayout llImmediateStartMultiple = ViewBindings.findChildViewById(rootView, id);
      if (llImmediateStartMultiple == null) {
        break missingId;
      }

      id = R.id.ll_work_time_items;
      LinearLayout llWorkTimeItems = ViewBindings.findChildViewById(rootView, id);
      if (llWorkTimeItems == null) {
        break missingId;
      }

      id = R.id.rb_immediate_start_multiple;
      RadioButton rbImmediateStartMultiple = ViewBindings.findChildViewById(rootView, id);
      if (rbImmediateStartMultiple == null) {
        break missingId;
      }

      id = R.id.rb_immediate_start_single;
      RadioButton rbImmediateStartSingle = ViewBindings.findChildViewById(rootView, id);
      if (rbImmediateStartSingle == null) {
        break missingId;
      }

      id = R.id.rg_immediate_start_type;
      RadioGroup rgImmediateStartType = ViewBindings.findChildViewById(rootView, id);
      if (rgImmediateStartType == null) {
        break missingId;
      }

      id = R.id.tv_immediate_start_multiple_end_date;
      TextView tvImmediateStartMultipleEndDate = ViewBindings.findChildViewById(rootView, id);
      if (tvImmediateStartMultipleEndDate == null) {
        break missingId;
      }

      id = R.id.tv_immediate_start_multiple_start_date;
      TextView tvImmediateStartMultipleStartDate = ViewBindings.findChildViewById(rootView, id);
      if (tvImmediateStartMultipleStartDate == null) {
        break missingId;
      }

      id = R.id.tv_immediate_start_single_date;
      TextView tvImmediateStartSingleDate = ViewBindings.findChildViewById(rootView, id);
      if (tvImmediateStartSingleDate == null) {
        break missingId;
      }

      id = R.id.tv_remark_counter;
      TextView tvRemarkCounter = ViewBindings.findChildViewById(rootView, id);
      if (tvRemarkCounter == null) {
        break missingId;
      }

      id = R.id.tv_remarks_title;
      TextView tvRemarksTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRemarksTitle == null) {
        break missingId;
      }

      id = R.id.tv_separator;
      TextView tvSeparator = ViewBindings.findChildViewById(rootView, id);
      if (tvSeparator == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded. The cast still throws ClassCastException
      // if bind was handed a root view that is not a ScrollView.
      return new FragmentEditJobWorkTimeOptionsBinding((ScrollView) rootView, clRemarksContainer,
          clWorkTimeContainer, etWorktimeDes, llAddWorkTimeButton, llImmediateStartDateSelection,
          llImmediateStartMultiple, llWorkTimeItems, rbImmediateStartMultiple,
          rbImmediateStartSingle, rgImmediateStartType, tvImmediateStartMultipleEndDate,
          tvImmediateStartMultipleStartDate, tvImmediateStartSingleDate, tvRemarkCounter,
          tvRemarksTitle, tvSeparator);
    }
    // Reached only through a break, so id holds the lookup that failed. The message carries its
    // resource name, such as tw.com.ralderio.onehr1:id/tv_separator, rather than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
