/*
 * Binds the list_view_member_vip_schedule layout, a LinearLayout row, to eight typed child views:
 * a check box, a nested LinearLayout, a delete image button and five TextViews. Callers either
 * inflate through one of the inflate overloads or pass an existing root to bind, and both paths
 * end in bind. bind finds the children in a fixed order and either constructs the binding or
 * throws a NullPointerException naming the first missing id. The fields are public and final, so
 * callers read the views directly from the binding.
 */
package tw.com.ralderio.onehr1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.ralderio.onehr1.R;

public final class ListViewMemberVipScheduleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatCheckBox checkSwitch;

  @NonNull
  public final LinearLayout itemVipscheduleinfo;

  @NonNull
  public final TextView listViewMemberVipScheduleDateTextView;

  @NonNull
  public final AppCompatImageButton listViewMemberVipScheduleDeleteButton;

  @NonNull
  public final TextView listViewMemberVipScheduleEnabledStatusTextView;

  @NonNull
  public final TextView listViewMemberVipScheduleSendMailStatusTextView;

  @NonNull
  public final TextView listViewMemberVipScheduleSettingDateTextView;

  @NonNull
  public final TextView listViewMemberVipScheduleTitleTextView;

  /**
   * Only bind calls this constructor, and only after every lookup has returned a view, so none of
   * the fields is null.
   */
  private ListViewMemberVipScheduleBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatCheckBox checkSwitch, @NonNull LinearLayout itemVipscheduleinfo,
      @NonNull TextView listViewMemberVipScheduleDateTextView,
      @NonNull AppCompatImageButton listViewMemberVipScheduleDeleteButton,
      @NonNull TextView listViewMemberVipScheduleEnabledStatusTextView,
      @NonNull TextView listViewMemberVipScheduleSendMailStatusTextView,
      @NonNull TextView listViewMemberVipScheduleSettingDateTextView,
      @NonNull TextView listViewMemberVipScheduleTitleTextView) {
    this.rootView = rootView;
    this.checkSwitch = checkSwitch;
    this.itemVipscheduleinfo = itemVipscheduleinfo;
    this.listViewMemberVipScheduleDateTextView = listViewMemberVipScheduleDateTextView;
    this.listViewMemberVipScheduleDeleteButton = listViewMemberVipScheduleDeleteButton;
    this.listViewMemberVipScheduleEnabledStatusTextView = listViewMemberVipScheduleEnabledStatusTextView;
    this.listViewMemberVipScheduleSendMailStatusTextView = listViewMemberVipScheduleSendMailStatusTextView;
    this.listViewMemberVipScheduleSettingDateTextView = listViewMemberVipScheduleSettingDateTextView;
    this.listViewMemberVipScheduleTitleTextView = listViewMemberVipScheduleTitleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListViewMemberVipScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the returned root is detached and its layout params are not resolved against
    // any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListViewMemberVipScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView call below, while passing parent still lets the inflater
    // create layout params that match it. If attachToParent is true, parent must be non-null or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.list_view_member_vip_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListViewMemberVipScheduleBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id still in "id" for the error message.
    int id;
    missingId: {
      // Lookups run in this order, so when several views are missing only the first in this
      // sequence is reported.
      id = R.id.checkSwitch;
      AppCompatCheckBox checkSwitch = ViewBindings.findChildViewById(rootView, id);
      if (checkSwitch == null) {
        break missingId;
      }

      id = R.id.item_vipscheduleinfo;
      LinearLayout itemVipscheduleinfo = ViewBindings.findChildViewById(rootView, id);
      if (itemVipscheduleinfo == null) {
        break missingId;
      }

      id = R.id.list_view_member_vip_schedule_date_textView;
      TextView listViewMemberVipScheduleDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (listViewMemberVipScheduleDateTextView == null) {
        break missingId;
      }

      // Example: if the layout had no delete button, the three lookups above succeed and this one
      // returns null. The break then leaves id set to
      // R.id.list_view_member_vip_schedule_delete_button, and the message ends with that id's full
      // resource name in package:id/entry form.
      id = R.id.list_view_member_vip_schedule_delete_button;
      AppCompatImageButton listViewMemberVipScheduleDeleteButton = ViewBindings.findChildViewById(rootView, id);
      if (listViewMemberVipScheduleDeleteButton == null) {
        break missingId;
      }

      id = R.id.list_view_member_vip_schedule_enabled_status_textView;
      TextView listViewMemberVipScheduleEnabledStatusTextView = ViewBindings.findChildViewById(rootView, id);
      if (listViewMemberVipScheduleEnabledStatusTextView == null) {
        break missingId;
      }

      id = R.id.list_view_member_vip_schedule_send_mail_status_textView;
      TextView listViewMemberVipScheduleSendMailStatusTextView = ViewBindings.findChildViewById(rootView, id);
      if (listViewMemberVipScheduleSendMailStatusTextView == null) {
        break missingId;
      }

      id = R.id.list_view_member_vip_schedule_setting_date_textView;
      TextView listViewMemberVipScheduleSettingDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (listViewMemberVipScheduleSettingDateTextView == null) {
        break missingId;
      }

      id = R.id.list_view_member_vip_schedule_title_textView;
      TextView listViewMemberVipScheduleTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (listViewMemberVipScheduleTitleTextView == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a LinearLayout; another root type fails with
      // ClassCastException instead of the missing-view error.
      return new ListViewMemberVipScheduleBinding((LinearLayout) rootView, checkSwitch,
          itemVipscheduleinfo, listViewMemberVipScheduleDateTextView,
          listViewMemberVipScheduleDeleteButton, listViewMemberVipScheduleEnabledStatusTextView,
          listViewMemberVipScheduleSendMailStatusTextView,
          listViewMemberVipScheduleSettingDateTextView, listViewMemberVipScheduleTitleTextView);
    }
    // getResourceName turns the numeric id into its resource name, so the exception identifies the
    // view by name rather than by a bare int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
