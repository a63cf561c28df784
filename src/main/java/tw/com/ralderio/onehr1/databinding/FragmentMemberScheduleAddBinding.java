/*
 * Binds the views of the fragment_member_schedule_add layout to typed fields, covering its date
 * and time rows, the two mode tabs, the send-mail switch, the text labels and a RecyclerView. Both
 * inflate overloads inflate the layout and end in bind. bind can also be called on its own with a
 * root that is already inflated. bind looks up twenty-two required children in a fixed order and
 * builds ItemJobmanageTitleBinding objects for the three included title sections. It passes the
 * results to the private constructor. Nothing is mutable after construction, and any missing ID
 * stops bind with an exception that names that ID.
 */
package tw.com.ralderio.onehr1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.ralderio.onehr1.R;
import tw.com.ralderio.onehr1.view.customview.SwitchNew;

/**
 * The private constructor means bind is the only way to get an instance, and bind returns only
 * after every lookup has succeeded.
 */
public final class FragmentMemberScheduleAddBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot as a LinearLayout; bind produces it by casting the root
   * it was given.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView dividerEnddate;

  /**
   * The three item title fields hold nested bindings over included sections, not the section views
   * themselves.
   */
  @NonNull
  public final ItemJobmanageTitleBinding itemTitleenddate;

  @NonNull
  public final ItemJobmanageTitleBinding itemTitlestartdate;

  @NonNull
  public final ItemJobmanageTitleBinding itemTitletime;

  @NonNull
  public final LinearLayout layoutEndDate;

  @NonNull
  public final RelativeLayout layoutGeneralmode;

  @NonNull
  public final LinearLayout layoutJobSwitch;

  @NonNull
  public final LinearLayout layoutJobSwitch1;

  @NonNull
  public final LinearLayout layoutStartDate;

  @NonNull
  public final LinearLayout layoutTime;

  @NonNull
  public final LinearLayout layoutWeekRepeact;

  @NonNull
  public final RelativeLayout layoutWeekmode;

  @NonNull
  public final SwitchNew switchSendmail;

  @NonNull
  public final TextView tabGeneralTitle;

  @NonNull
  public final TextView tabWeekTitle;

  @NonNull
  public final TextView tvEndDate;

  @NonNull
  public final TextView tvSelectTime;

  @NonNull
  public final TextView tvStartDate;

  @NonNull
  public final TextView tvTitleSendEmail;

  @NonNull
  public final TextView tvTitleShowPerm;

  @NonNull
  public final TextView tvVipPerm;

  /**
   * Only the reference is held here; bind sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView weekoptionlayout;

  /**
   * Plain assignment of the twenty-two found views plus the root, with no validation of its own.
   */
  private FragmentMemberScheduleAddBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView dividerEnddate, @NonNull ItemJobmanageTitleBinding itemTitleenddate,
      @NonNull ItemJobmanageTitleBinding itemTitlestartdate,
      @NonNull ItemJobmanageTitleBinding itemTitletime, @NonNull LinearLayout layoutEndDate,
      @NonNull RelativeLayout layoutGeneralmode, @NonNull LinearLayout layoutJobSwitch,
      @NonNull LinearLayout layoutJobSwitch1, @NonNull LinearLayout layoutStartDate,
      @NonNull LinearLayout layoutTime, @NonNull LinearLayout layoutWeekRepeact,
      @NonNull RelativeLayout layoutWeekmode, @NonNull SwitchNew switchSendmail,
      @NonNull TextView tabGeneralTitle, @NonNull TextView tabWeekTitle,
      @NonNull TextView tvEndDate, @NonNull TextView tvSelectTime, @NonNull TextView tvStartDate,
      @NonNull TextView tvTitleSendEmail, @NonNull TextView tvTitleShowPerm,
      @NonNull TextView tvVipPerm, @NonNull RecyclerView weekoptionlayout) {
    this.rootView = rootView;
    this.dividerEnddate = dividerEnddate;
    this.itemTitleenddate = itemTitleenddate;
    this.itemTitlestartdate = itemTitlestartdate;
    this.itemTitletime = itemTitletime;
    this.layoutEndDate = layoutEndDate;
    this.layoutGeneralmode = layoutGeneralmode;
    this.layoutJobSwitch = layoutJobSwitch;
    this.layoutJobSwitch1 = layoutJobSwitch1;
    this.layoutStartDate = layoutStartDate;
    this.layoutTime = layoutTime;
    this.layoutWeekRepeact = layoutWeekRepeact;
    this.layoutWeekmode = layoutWeekmode;
    this.switchSendmail = switchSendmail;
    this.tabGeneralTitle = tabGeneralTitle;
    this.tabWeekTitle = tabWeekTitle;
    this.tvEndDate = tvEndDate;
    this.tvSelectTime = tvSelectTime;
    this.tvStartDate = tvStartDate;
    this.tvTitleSendEmail = tvTitleSendEmail;
    this.tvTitleShowPerm = tvTitleShowPerm;
    this.tvVipPerm = tvVipPerm;
    this.weekoptionlayout = weekoptionlayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMemberScheduleAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, leaving the root without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMemberScheduleAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that the optional addView below is the single place
    // where attaching happens, while a non-null parent still lets the inflater build layout params
    // for the root.
    View root = inflater.inflate(R.layout.fragment_member_schedule_add, parent, false);
    // A true flag with a null parent fails at addView, so callers who ask to attach must pass the
    // container.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so the lookups see the same tree either way.
    return bind(root);
  }

  @NonNull
  public static FragmentMemberScheduleAddBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // The break statements below leave this labeled block early, skipping construction and falling
    // through to the error path with id set to the failing lookup.
    missingId: {
      // The order of lookups sets the reported ID: if divider_enddate and tv_vip_perm are both
      // absent, divider_enddate is named because it is checked first.
      id = R.id.divider_enddate;
      ImageView dividerEnddate = ViewBindings.findChildViewById(rootView, id);
      if (dividerEnddate == null) {
        break missingId;
      }

      // Included sections are looked up as plain Views first, so a missing include is reported
      // under its own ID before its nested binding is attempted.
      id = R.id.item_titleenddate;
      View itemTitleenddate = ViewBindings.findChildViewById(rootView, id);
      if (itemTitleenddate == null) {
        break missingId;
      }
      // The nested binding is built right after its section is found, before the later lookups
      // run.
      ItemJobmanageTitleBinding binditemTitleenddate = ItemJobmanageTitleBinding.bind(itemTitleenddate);

      id = R.id.item_titlestartdate;
      View itemTitlestartdate = ViewBindings.findChildViewById(rootView, id);
      if (itemTitlestartdate == null) {
        break missingId;
      }
      ItemJobmanageTitleBinding binditemTitlestartdate = ItemJobmanageTitleBinding.bind(itemTitlestartdate);

      id = R.id.item_titletime;
      View itemTitletime = ViewBindings.findChildViewById(rootView, id);
      if (itemTitletime == null) {
        break missingId;
      }
      ItemJobmanageTitleBinding binditemTitletime = ItemJobmanageTitleBinding.bind(itemTitletime);

      // These lookups assign to variables of a concrete widget type; a view of another class under
      // the ID throws ClassCastException at the assignment instead of taking the missing-view
      // path.
      id = R.id.layout_end_date;
      LinearLayout layoutEndDate = ViewBindings.findChildViewById(rootView, id);
      if (layoutEndDate == null) {
        break missingId;
      }

      id = R.id.layout_generalmode;
      RelativeLayout layoutGeneralmode = ViewBindings.findChildViewById(rootView, id);
      if (layoutGeneralmode == null) {
        break missingId;
      }

      id = R.id.layout_job_switch;
      LinearLayout layoutJobSwitch = ViewBindings.findChildViewById(rootView, id);
      if (layoutJobSwitch == null) {
        break missingId;
      }

      id = R.id.layout_job_switch1;
      LinearLayout layoutJobSwitch1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutJobSwitch1 == null) {
        break missingId;
      }

      id = R.id.layout_start_date;
      LinearLayout layoutStartDate = ViewBindings.findChildViewById(rootView, id);
      if (layoutStartDate == null) {
        break missingId;
      }

      id = R.id.layout_time;
      LinearLayout layoutTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutTime == null) {
        break missingId;
      }

      id = R.id.layout_week_repeact;
      LinearLayout layoutWeekRepeact = ViewBindings.findChildViewById(rootView, id);
      if (layoutWeekRepeact == null) {
        break missingId;
      }

      id = R.id.layout_weekmode;
      RelativeLayout layoutWeekmode = ViewBindings.findChildViewById(rootView, id);
      if (layoutWeekmode == null) {
        break missingId;
      }

      id = R.id.switch_sendmail;
      SwitchNew switchSendmail = ViewBindings.findChildViewById(rootView, id);
      if (switchSendmail == null) {
        break missingId;
      }

      id = R.id.tab_general_title;
      TextView tabGeneralTitle = ViewBindings.findChildViewById(rootView, id);
      if (tabGeneralTitle == null) {
        break missingId;
      }

      id = R.id.tab_week_title;
      TextView tabWeekTitle = ViewBindings.findChildViewById(rootView, id);
      if (tabWeekTitle == null) {
        break missingId;
      }

      id = R.id.tv_end_date;
      TextView tvEndDate = ViewBindings.findChildViewById(rootView, id);
      if (tvEndDate == null) {
        break missingId;
      }

      id = R.id.tv_select_time;
      TextView tvSelectTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectTime == null) {
        break missingId;
      }

      id = R.id.tv_start_date;
      TextView tvStartDate = ViewBindings.findChildViewById(rootView, id);
      if (tvStartDate == null) {
        break missingId;
      }

      id = R.id.tv_title_send_email;
      TextView tvTitleSendEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleSendEmail == null) {
        break missingId;
      }

      id = R.id.tv_title_show_perm;
      TextView tvTitleShowPerm = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleShowPerm == null) {
        break missingId;
      }

      id = R.id.tv_vip_perm;
      TextView tvVipPerm = ViewBindings.findChildViewById(rootView, id);
      if (tvVipPerm == null) {
        break missingId;
      }

      // The last of the twenty-two lookups, so reaching the return below means none of them came
      // back null.
      id = R.id.weekoptionlayout;
      RecyclerView weekoptionlayout = ViewBindings.findChildViewById(rootView, id);
      if (weekoptionlayout == null) {
        break missingId;
      }

      // Casting the root assumes the layout's top element is a LinearLayout, and a different root
      // type throws ClassCastException here.
      return new FragmentMemberScheduleAddBinding((LinearLayout) rootView, dividerEnddate,
          binditemTitleenddate, binditemTitlestartdate, binditemTitletime, layoutEndDate,
          layoutGeneralmode, layoutJobSwitch, layoutJobSwitch1, layoutStartDate, layoutTime,
          layoutWeekRepeact, layoutWeekmode, switchSendmail, tabGeneralTitle, tabWeekTitle,
          tvEndDate, tvSelectTime, tvStartDate, tvTitleSendEmail, tvTitleShowPerm, tvVipPerm,
          weekoptionlayout);
    }
    // The failing ID is turned into its full resource name for the message, so a missing
    // weekoptionlayout is reported by that entry name rather than by its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
