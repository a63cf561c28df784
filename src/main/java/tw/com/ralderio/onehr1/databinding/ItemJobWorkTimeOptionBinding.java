/*
 * Binds the item_job_work_time_option layout, a ConstraintLayout root holding one ImageButton and
 * five TextViews, to final typed fields. inflate creates the tree and passes it to bind. bind
 * checks the six child IDs one after another and constructs the binding only when all exist. On
 * the first miss it leaves the lookup block and throws a NullPointerException naming that ID. The
 * private constructor is reached only from bind, so every field it sets refers to a view that was
 * found.
 */
package tw.com.ralderio.onehr1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.ralderio.onehr1.R;

public final class ItemJobWorkTimeOptionBinding implements ViewBinding {
  /**
   * Returned by getRoot(); bind supplies it by casting the inflated root when it constructs the
   * binding.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton ibRemove;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvSeparator;

  @NonNull
  public final TextView tvShiftName;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvTimeSlotLabel;

  private ItemJobWorkTimeOptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton ibRemove, @NonNull TextView tvEndTime, @NonNull TextView tvSeparator,
      @NonNull TextView tvShiftName, @NonNull TextView tvStartTime,
      @NonNull TextView tvTimeSlotLabel) {
    this.rootView = rootView;
    this.ibRemove = ibRemove;
    this.tvEndTime = tvEndTime;
    this.tvSeparator = tvSeparator;
    this.tvShiftName = tvShiftName;
    this.tvStartTime = tvStartTime;
    this.tvTimeSlotLabel = tvTimeSlotLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemJobWorkTimeOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemJobWorkTimeOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only informs the root's layout params here; attaching is done below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_job_work_time_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemJobWorkTimeOptionBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // The lookups run in the order listed, which is alphabetical by ID, so that order decides
    // which ID is reported when several are absent.
    missingId: {
      id = R.id.ib_remove;
      ImageButton ibRemove = ViewBindings.findChildViewById(rootView, id);
      if (ibRemove == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      // The generic lookup casts on assignment: a view with this ID that is not a TextView throws
      // a ClassCastException rather than counting as missing.
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_separator;
      TextView tvSeparator = ViewBindings.findChildViewById(rootView, id);
      if (tvSeparator == null) {
        break missingId;
      }

      id = R.id.tv_shift_name;
      TextView tvShiftName = ViewBindings.findChildViewById(rootView, id);
      if (tvShiftName == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tv_time_slot_label;
      TextView tvTimeSlotLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeSlotLabel == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens only after all six lookups succeed. So a root of another
      // type is reported as missing views if any child is absent, and as a ClassCastException
      // otherwise.
      return new ItemJobWorkTimeOptionBinding((ConstraintLayout) rootView, ibRemove, tvEndTime,
          tvSeparator, tvShiftName, tvStartTime, tvTimeSlotLabel);
    }
    // The message carries the full resource name, e.g. "tw.com.ralderio.onehr1:id/tv_separator".
    String missingId = rootView.getResources().getResourceName(id);
    // If both tv_shift_name and tv_start_time are missing, only tv_shift_name is reported, since
    // it is checked first and ends the search.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
