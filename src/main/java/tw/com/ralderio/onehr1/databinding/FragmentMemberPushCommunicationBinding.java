/*
 * Binds the views of the fragment_member_push_communication layout to typed fields, so callers can
 * reach them without repeated ID lookups. Callers either inflate the layout through one of the
 * inflate overloads or pass an already inflated root to bind, and both paths end in bind. It finds
 * each required child by ID, wraps the five included title sections in their own
 * ItemJobmanageTitleBinding, and hands everything to the private constructor. The object holds no
 * state beyond these final references, set once. A layout missing any required ID makes bind throw
 * instead of returning a partly filled binding.
 */
package tw.com.ralderio.onehr1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.ralderio.onehr1.R;
import tw.com.ralderio.onehr1.custom.CustomSpinner;
import tw.com.ralderio.onehr1.view.customview.SwitchNew;

/**
 * Instances come only from bind, since the constructor is private, so every field is non-null once
 * an instance exists.
 */
public final class FragmentMemberPushCommunicationBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which meets the ViewBinding contract with the
   * narrower ScrollView type.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Each of the five item title fields is a nested binding over an included section rather than a
   * raw view, so that section's children are reached through the nested object's own fields.
   */
  @NonNull
  public final ItemJobmanageTitleBinding itemTitleinterviewpush;

  @NonNull
  public final ItemJobmanageTitleBinding itemTitleinterviewtimeset;

  @NonNull
  public final ItemJobmanageTitleBinding itemTitlenoticepush;

  @NonNull
  public final ItemJobmanageTitleBinding itemTitlenotification;

  @NonNull
  public final ItemJobmanageTitleBinding itemTitlerecruitpush;

  @NonNull
  public final LinearLayout llpushInterview;

  @NonNull
  public final LinearLayout llpushInterviewTimeset;

  @NonNull
  public final LinearLayout llpushNotice;

  @NonNull
  public final LinearLayout llpushNotification;

  @NonNull
  public final LinearLayout llpushRecruit;

  @NonNull
  public final SwitchNew memberInterviewSwitch;

  @NonNull
  public final SwitchNew memberNoticeSwitch;

  @NonNull
  public final SwitchNew memberRecruitSwitch;

  @NonNull
  public final TextView pushNotificationStatus;

  @NonNull
  public final CustomSpinner spinnerHour;

  /**
   * Only stores the references, with no lookups or checks of its own, and relies on bind having
   * found every argument.
   */
  private FragmentMemberPushCommunicationBinding(@NonNull ScrollView rootView,
      @NonNull ItemJobmanageTitleBinding itemTitleinterviewpush,
      @NonNull ItemJobmanageTitleBinding itemTitleinterviewtimeset,
      @NonNull ItemJobmanageTitleBinding itemTitlenoticepush,
      @NonNull ItemJobmanageTitleBinding itemTitlenotification,
      @NonNull ItemJobmanageTitleBinding itemTitlerecruitpush, @NonNull LinearLayout llpushInterview,
      @NonNull LinearLayout llpushInterviewTimeset, @NonNull LinearLayout llpushNotice,
      @NonNull LinearLayout llpushNotification, @NonNull LinearLayout llpushRecruit,
      @NonNull SwitchNew memberInterviewSwitch, @NonNull SwitchNew memberNoticeSwitch,
      @NonNull SwitchNew memberRecruitSwitch, @NonNull TextView pushNotificationStatus,
      @NonNull CustomSpinner spinnerHour) {
    this.rootView = rootView;
    this.itemTitleinterviewpush = itemTitleinterviewpush;
    this.itemTitleinterviewtimeset = itemTitleinterviewtimeset;
    this.itemTitlenoticepush = itemTitlenoticepush;
    this.itemTitlenotification = itemTitlenotification;
    this.itemTitlerecruitpush = itemTitlerecruitpush;
    this.llpushInterview = llpushInterview;
    this.llpushInterviewTimeset = llpushInterviewTimeset;
    this.llpushNotice = llpushNotice;
    this.llpushNotification = llpushNotification;
    this.llpushRecruit = llpushRecruit;
    this.memberInterviewSwitch = memberInterviewSwitch;
    this.memberNoticeSwitch = memberNoticeSwitch;
    this.memberRecruitSwitch = memberRecruitSwitch;
    this.pushNotificationStatus = pushNotificationStatus;
    this.spinnerHour = spinnerHour;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMemberPushCommunicationBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the inflated root gets no layout params from any
    // container and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMemberPushCommunicationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the parent serves only to supply layout params
    // for the root; attaching is done by the explicit addView below.
    View root = inflater.inflate(R.layout.fragment_member_push_communication, parent, false);
    // With attachToParent true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // The binding is built from the same root whether or not it was attached.
    return bind(root);
  }

  @NonNull
  public static FragmentMemberPushCommunicationBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A failed lookup uses break to jump out of this labeled block, past the constructor call, and
    // id still holds the ID that failed because each step assigns id before searching.
    missingId: {
      // Lookups search beneath rootView in this fixed order, which decides which ID is reported
      // when several are missing: with both item_titlenoticepush and spinner_hour absent, the
      // error names item_titlenoticepush because it is checked earlier.
      id = R.id.item_titleinterviewpush;
      View itemTitleinterviewpush = ViewBindings.findChildViewById(rootView, id);
      if (itemTitleinterviewpush == null) {
        break missingId;
      }
      // The included section is found as a plain View and then handed to
      // ItemJobmanageTitleBinding.bind, which resolves that section's own children.
      ItemJobmanageTitleBinding binditemTitleinterviewpush = ItemJobmanageTitleBinding.bind(itemTitleinterviewpush);

      id = R.id.item_titleinterviewtimeset;
      View itemTitleinterviewtimeset = ViewBindings.findChildViewById(rootView, id);
      if (itemTitleinterviewtimeset == null) {
        break missingId;
      }
      ItemJobmanageTitleBinding binditemTitleinterviewtimeset = ItemJobmanageTitleBinding.bind(itemTitleinterviewtimeset);

      id = R.id.item_titlenoticepush;
      View itemTitlenoticepush = ViewBindings.findChildViewById(rootView, id);
      if (itemTitlenoticepush == null) {
        break missingId;
      }
      ItemJobmanageTitleBinding binditemTitlenoticepush = ItemJobmanageTitleBinding.bind(itemTitlenoticepush);

      id = R.id.item_titlenotification;
      View itemTitlenotification = ViewBindings.findChildViewById(rootView, id);
      if (itemTitlenotification == null) {
        break missingId;
      }
      ItemJobmanageTitleBinding binditemTitlenotification = ItemJobmanageTitleBinding.bind(itemTitlenotification);

      id = R.id.item_titlerecruitpush;
      View itemTitlerecruitpush = ViewBindings.findChildViewById(rootView, id);
      if (itemTitlerecruitpush == null) {
        break missingId;
      }
      ItemJobmanageTitleBinding binditemTitlerecruitpush = ItemJobmanageTitleBinding.bind(itemTitlerecruitpush);

      // From here on the found views are used directly, typed by their variables; a view of
      // another class under one of these IDs fails with ClassCastException at the assignment
      // rather than being reported as missing.
      id = R.id.llpush_interview;
      LinearLayout llpushInterview = ViewBindings.findChildViewById(rootView, id);
      if (llpushInterview == null) {
        break missingId;
      }

      id = R.id.llpush_interview_timeset;
      LinearLayout llpushInterviewTimeset = ViewBindings.findChildViewById(rootView, id);
      if (llpushInterviewTimeset == null) {
        break missingId;
      }

      id = R.id.llpush_notice;
      LinearLayout llpushNotice = ViewBindings.findChildViewById(rootView, id);
      if (llpushNotice == null) {
        break missingId;
      }

      id = R.id.llpush_notification;
      LinearLayout llpushNotification = ViewBindings.findChildViewById(rootView, id);
      if (llpushNotification == null) {
        break missingId;
      }

      id = R.id.llpush_recruit;
      LinearLayout llpushRecruit = ViewBindings.findChildViewById(rootView, id);
      if (llpushRecruit == null) {
        break missingId;
      }

      id = R.id.member_interview_switch;
      SwitchNew memberInterviewSwitch = ViewBindings.findChildViewById(rootView, id);
      if (memberInterviewSwitch == null) {
        break missingId;
      }

      id = R.id.member_notice_switch;
      SwitchNew memberNoticeSwitch = ViewBindings.findChildViewById(rootView, id);
      if (memberNoticeSwitch == null) {
        break missingId;
      }

      id = R.id.member_recruit_switch;
      SwitchNew memberRecruitSwitch = ViewBindings.findChildViewById(rootView, id);
      if (memberRecruitSwitch == null) {
        break missingId;
      }

      id = R.id.push_notification_status;
      TextView pushNotificationStatus = ViewBindings.findChildViewById(rootView, id);
      if (pushNotificationStatus == null) {
        break missingId;
      }

      id = R.id.spinner_hour;
      CustomSpinner spinnerHour = ViewBindings.findChildViewById(rootView, id);
      if (spinnerHour == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeed; the cast assumes the layout's top view is a
      // ScrollView and throws ClassCastException otherwise.
      return new FragmentMemberPushCommunicationBinding((ScrollView) rootView,
          binditemTitleinterviewpush, binditemTitleinterviewtimeset, binditemTitlenoticepush,
          binditemTitlenotification, binditemTitlerecruitpush, llpushInterview,
          llpushInterviewTimeset, llpushNotice, llpushNotification, llpushRecruit,
          memberInterviewSwitch, memberNoticeSwitch, memberRecruitSwitch, pushNotificationStatus,
          spinnerHour);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name, so the message
    // for a missing spinner_hour ends with that entry name instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
