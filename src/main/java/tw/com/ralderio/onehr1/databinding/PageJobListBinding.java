/*
 * Wraps a job-list page that holds confirm and select-other buttons, a RadioGroup of jobs, and a
 * text view for the original job. inflate builds the page and hands it to bind. bind looks up the
 * four children by id in order and returns a binding only if all of them exist. Otherwise it
 * throws, naming the first id it could not find.
 */
package tw.com.ralderio.onehr1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import tw.com.ralderio.onehr1.R;

public final class PageJobListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnConfirm;

  @NonNull
  public final MaterialButton btnSelectOther;

  @NonNull
  public final RadioGroup radioGroupJobs;

  @NonNull
  public final TextView tvOriginalJob;

  /**
   * The constructor is private, so bind is the only path in, and each view it receives has already
   * been found.
   */
  private PageJobListBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnConfirm,
      @NonNull MaterialButton btnSelectOther, @NonNull RadioGroup radioGroupJobs,
      @NonNull TextView tvOriginalJob) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.btnSelectOther = btnSelectOther;
    this.radioGroupJobs = radioGroupJobs;
    this.tvOriginalJob = tvOriginalJob;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageJobListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageJobListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets parent shape the layout params before any
    // attach.
    View root = inflater.inflate(R.layout.page_job_list, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageJobListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is reassigned before each lookup, so a break leaves it on the first missing view. If
      // btn_confirm and tv_original_job were both absent, btn_confirm would be the one reported.
      id = R.id.btn_confirm;
      MaterialButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btn_select_other;
      MaterialButton btnSelectOther = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectOther == null) {
        break missingId;
      }

      id = R.id.radio_group_jobs;
      // This binding holds the group but none of its radio buttons, so those must be reached
      // through the group.
      RadioGroup radioGroupJobs = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupJobs == null) {
        break missingId;
      }

      id = R.id.tv_original_job;
      TextView tvOriginalJob = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginalJob == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root of the layout is not a LinearLayout.
      return new PageJobListBinding((LinearLayout) rootView, btnConfirm, btnSelectOther,
          radioGroupJobs, tvOriginalJob);
    }
    // The message names the missing view by its full resource name, in the form
    // package:id/radio_group_jobs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
