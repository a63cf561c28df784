/*
 * Wraps the inflated fragment_104_job_manage_list layout in an object that exposes its
 * ConstraintLayout root and five child views as final fields. Both inflate overloads funnel into
 * bind, which looks up each view by ID in a fixed order. It then either builds the binding or
 * throws an exception naming the first view it could not find. Callers use the fields directly
 * once bind returns, so no lookup happens later.
 */
package tw.com.ralderio.onehr1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.ralderio.onehr1.R;

public final class Fragment104JobManageListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final ListView jobEditList;

  @NonNull
  public final RelativeLayout llConfirmcondition;

  @NonNull
  public final TextView tvConfirmcondition;

  @NonNull
  public final TextView tvTip;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private Fragment104JobManageListBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomLayout, @NonNull ListView jobEditList,
      @NonNull RelativeLayout llConfirmcondition, @NonNull TextView tvConfirmcondition,
      @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.jobEditList = jobEditList;
    this.llConfirmcondition = llConfirmcondition;
    this.tvConfirmcondition = tvConfirmcondition;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Fragment104JobManageListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout parameters are not generated for any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Fragment104JobManageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root itself rather than
    // the parent, and attaching is done by hand. Passing true for attachToParent with a null
    // parent therefore fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_104_job_manage_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Fragment104JobManageListBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID in id before the lookup, so a break leaves id naming the view that
    // was not found. If bottomLayout exists but job_edit_list does not, the exception reports
    // job_edit_list and the three later views are never searched.
    missingId: {
      id = R.id.bottomLayout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.job_edit_list;
      ListView jobEditList = ViewBindings.findChildViewById(rootView, id);
      if (jobEditList == null) {
        break missingId;
      }

      id = R.id.ll_confirmcondition;
      RelativeLayout llConfirmcondition = ViewBindings.findChildViewById(rootView, id);
      if (llConfirmcondition == null) {
        break missingId;
      }

      id = R.id.tv_confirmcondition;
      TextView tvConfirmcondition = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmcondition == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new Fragment104JobManageListBinding((ConstraintLayout) rootView, bottomLayout,
          jobEditList, llConfirmcondition, tvConfirmcondition, tvTip);
    }
    // Reached only by a break; getResourceName turns the numeric ID into its package:type/name
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
