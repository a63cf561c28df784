/*
 * Binds the views of the layout activity_notice_send_mail_multiple to typed final fields, so
 * callers reach each view without their own lookups. The inflate overloads build the view tree and
 * pass its root to bind. bind resolves each required id below that root in a fixed order and hands
 * all results to the private constructor. bind either returns a complete binding or throws, so no
 * field of a returned binding is null. getRoot returns the LinearLayout at the top of the tree,
 * which is also exposed as NoticeMultipleSendMailActivitySoftKeyboardLayout.
 */
package tw.com.ralderio.onehr1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.ralderio.onehr1.R;
import tw.com.ralderio.onehr1.view.customview.SwitchNew;

/**
 * The constructor is private, so instances come only from bind, directly or through inflate.
 * Implementing ViewBinding lets generic code reach the top view through getRoot without knowing
 * this layout.
 */
public final class ActivityNoticeSendMailMultipleBinding implements ViewBinding {
  /**
   * The view bind received, cast to LinearLayout. The binding keeps a reference to it and does not
   * own or copy it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * bind assigns the cast root to both this field and rootView, so both name one object, and a
   * change made through either is seen through the other.
   */
  @NonNull
  public final LinearLayout NoticeMultipleSendMailActivitySoftKeyboardLayout;

  /**
   * SwitchNew is the app's own view class. bind assigns the lookup result to this type, so a view
   * of another class under this id makes bind fail with ClassCastException rather than return.
   */
  @NonNull
  public final SwitchNew autoAddOperatorSwitch;

  @NonNull
  public final TextView btnEditSample;

  @NonNull
  public final TextView btnNewSaveSample;

  @NonNull
  public final Button buttonPreview;

  @NonNull
  public final Button buttonSuccesstosend;

  /**
   * The binding only holds this RecyclerView; it sets no adapter or layout manager, so the caller
   * must set both before any item can appear.
   */
  @NonNull
  public final RecyclerView ccReceiverNameGroup;

  @NonNull
  public final ImageView checkBtn;

  @NonNull
  public final LinearLayout layoutAddInterviewtime;

  @NonNull
  public final LinearLayout layoutAddfile;

  @NonNull
  public final RelativeLayout layoutAttachfilesTip;

  @NonNull
  public final LinearLayout layoutAutoAddSwitch;

  @NonNull
  public final LinearLayout layoutCcReceiver;

  @NonNull
  public final LinearLayout layoutCheckReceive;

  @NonNull
  public final LinearLayout layoutHopeReplyTime;

  @NonNull
  public final LinearLayout layoutListAttachFiles;

  /**
   * A RecyclerView like the other two lists; the binding leaves its adapter and layout manager to
   * the caller.
   */
  @NonNull
  public final RecyclerView layoutListInterviewtime;

  @NonNull
  public final TextView noticeClearSendedReceiverText;

  @NonNull
  public final RecyclerView noticeReceiverNameGroup;

  @NonNull
  public final LinearLayout noticeSendInterviewkindLayout;

  @NonNull
  public final LinearLayout noticeSendMessageContactnameLayout;

  @NonNull
  public final TextView noticeSendMessageContent;

  @NonNull
  public final LinearLayout noticeSendMessageInviteLocationLayout;

  /**
   * The field keeps the same EditText while the user types, so read getText when the value is
   * needed instead of caching it at bind time.
   */
  @NonNull
  public final EditText noticeSendMessageInviteLocationText;

  @NonNull
  public final LinearLayout noticeSendMessageInviteTelLayout;

  @NonNull
  public final EditText noticeSendMessageInviteTelText;

  @NonNull
  public final LinearLayout noticeSendMessageInviteTimeLayout;

  @NonNull
  public final LinearLayout noticeSendMessageSampleLayout;

  @NonNull
  public final TextView noticeSendMessageSubjectText;

  @NonNull
  public final LinearLayout noticeSendMessageTemplateLayout;

  @NonNull
  public final LinearLayout noticeSendReceiverPositionLayout;

  @NonNull
  public final TextView noticeSendReceiverPositionText;

  /**
   * Found by a child lookup below rootView, so despite its name it is a descendant and not the
   * view that getRoot returns.
   */
  @NonNull
  public final LinearLayout noticeSendRootLayout;

  @NonNull
  public final EditText noticeSendSenderNameEdit;

  /**
   * A descendant found by bind, so the root LinearLayout is outside this scroll view, not inside
   * it.
   */
  @NonNull
  public final NestedScrollView scrollviewNoticeSendMail;

  @NonNull
  public final RelativeLayout sourceFileHint;

  @NonNull
  public final TextView tvAttachfilesTip;

  @NonNull
  public final TextView tvCcreceiverTip;

  @NonNull
  public final TextView tvHopeReplyDay;

  @NonNull
  public final TextView tvNoticeInterviewkind;

  @NonNull
  public final TextView tvNoticeMailSample;

  @NonNull
  public final TextView tvNoticeMailType;

  @NonNull
  public final TextView tvTitleHopeReplyDay;

  @NonNull
  public final TextView tvTitleLocation;

  @NonNull
  public final TextView tvTitleTel;

  /**
   * Takes the views in the same order as the fields. It makes no null checks of its own because
   * its only caller, bind, reaches it only after every lookup returned a view.
   */
  private ActivityNoticeSendMailMultipleBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout NoticeMultipleSendMailActivitySoftKeyboardLayout,
      @NonNull SwitchNew autoAddOperatorSwitch, @NonNull TextView btnEditSample,
      @NonNull TextView btnNewSaveSample, @NonNull Button buttonPreview,
      @NonNull Button buttonSuccesstosend, @NonNull RecyclerView ccReceiverNameGroup,
      @NonNull ImageView checkBtn, @NonNull LinearLayout layoutAddInterviewtime,
      @NonNull LinearLayout layoutAddfile, @NonNull RelativeLayout layoutAttachfilesTip,
      @NonNull LinearLayout layoutAutoAddSwitch, @NonNull LinearLayout layoutCcReceiver,
      @NonNull LinearLayout layoutCheckReceive, @NonNull LinearLayout layoutHopeReplyTime,
      @NonNull LinearLayout layoutListAttachFiles, @NonNull RecyclerView layoutListInterviewtime,
      @NonNull TextView noticeClearSendedReceiverText,
      @NonNull RecyclerView noticeReceiverNameGroup,
      @NonNull LinearLayout noticeSendInterviewkindLayout,
      @NonNull LinearLayout noticeSendMessageContactnameLayout,
      @NonNull TextView noticeSendMessageContent,
      @NonNull LinearLayout noticeSendMessageInviteLocationLayout,
      @NonNull EditText noticeSendMessageInviteLocationText,
      @NonNull LinearLayout noticeSendMessageInviteTelLayout,
      @NonNull EditText noticeSendMessageInviteTelText,
      @NonNull LinearLayout noticeSendMessageInviteTimeLayout,
      @NonNull LinearLayout noticeSendMessageSampleLayout,
      @NonNull TextView noticeSendMessageSubjectText,
      @NonNull LinearLayout noticeSendMessageTemplateLayout,
      @NonNull LinearLayout noticeSendReceiverPositionLayout,
      @NonNull TextView noticeSendReceiverPositionText,
      @NonNull LinearLayout noticeSendRootLayout, @NonNull EditText noticeSendSenderNameEdit,
      @NonNull NestedScrollView scrollviewNoticeSendMail,
      @NonNull RelativeLayout sourceFileHint, @NonNull TextView tvAttachfilesTip,
      @NonNull TextView tvCcreceiverTip, @NonNull TextView tvHopeReplyDay,
      @NonNull TextView tvNoticeInterviewkind, @NonNull TextView tvNoticeMailSample,
      @NonNull TextView tvNoticeMailType, @NonNull TextView tvTitleHopeReplyDay,
      @NonNull TextView tvTitleLocation, @NonNull TextView tvTitleTel) {
    // Plain reference assignments. The views stay part of the inflated tree, and the binding stays
    // valid only as long as the caller keeps that tree.
    this.rootView = rootView;
    this.NoticeMultipleSendMailActivitySoftKeyboardLayout = NoticeMultipleSendMailActivitySoftKeyboardLayout;
    this.autoAddOperatorSwitch = autoAddOperatorSwitch;
    this.btnEditSample = btnEditSample;
    this.btnNewSaveSample = btnNewSaveSample;
    this.buttonPreview = buttonPreview;
    this.buttonSuccesstosend = buttonSuccesstosend;
    this.ccReceiverNameGroup = ccReceiverNameGroup;
    this.checkBtn = checkBtn;
    this.layoutAddInterviewtime = layoutAddInterviewtime;
    this.layoutAddfile = layoutAddfile;
    this.layoutAttachfilesTip = layoutAttachfilesTip;
    this.layoutAutoAddSwitch = layoutAutoAddSwitch;
    this.layoutCcReceiver = layoutCcReceiver;
    this.layoutCheckReceive = layoutCheckReceive;
    this.layoutHopeReplyTime = layoutHopeReplyTime;
    this.layoutListAttachFiles = layoutListAttachFiles;
    this.layoutListInterviewtime = layoutListInterviewtime;
    this.noticeClearSendedReceiverText = noticeClearSendedReceiverText;
    this.noticeReceiverNameGroup = noticeReceiverNameGroup;
    this.noticeSendInterviewkindLayout = noticeSendInterviewkindLayout;
    this.noticeSendMessageContactnameLayout = noticeSendMessageContactnameLayout;
    this.noticeSendMessageContent = noticeSendMessageContent;
    this.noticeSendMessageInviteLocationLayout = noticeSendMessageInviteLocationLayout;
    this.noticeSendMessageInviteLocationText = noticeSendMessageInviteLocationText;
    this.noticeSendMessageInviteTelLayout = noticeSendMessageInviteTelLayout;
    this.noticeSendMessageInviteTelText = noticeSendMessageInviteTelText;
    this.noticeSendMessageInviteTimeLayout = noticeSendMessageInviteTimeLayout;
    this.noticeSendMessageSampleLayout = noticeSendMessageSampleLayout;
    this.noticeSendMessageSubjectText = noticeSendMessageSubjectText;
    this.noticeSendMessageTemplateLayout = noticeSendMessageTemplateLayout;
    this.noticeSendReceiverPositionLayout = noticeSendReceiverPositionLayout;
    this.noticeSendReceiverPositionText = noticeSendReceiverPositionText;
    this.noticeSendRootLayout = noticeSendRootLayout;
    this.noticeSendSenderNameEdit = noticeSendSenderNameEdit;
    this.scrollviewNoticeSendMail = scrollviewNoticeSendMail;
    this.sourceFileHint = sourceFileHint;
    this.tvAttachfilesTip = tvAttachfilesTip;
    this.tvCcreceiverTip = tvCcreceiverTip;
    this.tvHopeReplyDay = tvHopeReplyDay;
    this.tvNoticeInterviewkind = tvNoticeInterviewkind;
    this.tvNoticeMailSample = tvNoticeMailSample;
    this.tvNoticeMailType = tvNoticeMailType;
    this.tvTitleHopeReplyDay = tvTitleHopeReplyDay;
    this.tvTitleLocation = tvTitleLocation;
    this.tvTitleTel = tvTitleTel;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout. It returns the same object whether the
   * binding came from inflate or from bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container; the caller has to
   * place it, for example through setContentView.
   */
  @NonNull
  public static ActivityNoticeSendMailMultipleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout, attaches it only on request, then binds it. Any failure from bind reaches
   * the caller, and by then the root may already be attached.
   */
  @NonNull
  public static ActivityNoticeSendMailMultipleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root that match the parent's
    // type. Passing false keeps the inflater from attaching, so the call returns the inflated root
    // rather than the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.activity_notice_send_mail_multiple, parent, false);
    // Attaching is done here rather than by the inflater so that root stays the value handed to
    // bind. The root becomes the parent's last child.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind works the same on an attached or detached tree, since it only searches below root.
    return bind(root);
  }

  /**
   * Turns an existing view tree into a binding. The tree must have a LinearLayout at its top and
   * every required id below it; otherwise bind throws and returns nothing. It creates no views and
   * sets no listeners or content.
   */
  @NonNull
  public static ActivityNoticeSendMailMultipleBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id is then reported.
    int id;
    // A labeled block rather than a loop: the return at its end is the only normal exit, and a
    // break skips straight to the error report below.
    missingId: {
      // The cast runs before any lookup, so a root of another type fails here with
      // ClassCastException, not with the missing-view error.
      LinearLayout NoticeMultipleSendMailActivitySoftKeyboardLayout = (LinearLayout) rootView;
      // id is set before each lookup, so after a break it still holds the id that failed. For
      // example, if auto_add_operator_switch is found but btn_edit_sample is not, id equals
      // R.id.btn_edit_sample when the block is left.
      id = R.id.auto_add_operator_switch;
      // findChildViewById searches the descendants of rootView; the result is cast to the local
      // variable's type at assignment.
      SwitchNew autoAddOperatorSwitch = ViewBindings.findChildViewById(rootView, id);
      if (autoAddOperatorSwitch == null) {
        break missingId;
      }

      id = R.id.btn_edit_sample;
      TextView btnEditSample = ViewBindings.findChildViewById(rootView, id);
      if (btnEditSample == null) {
        break missingId;
      }

      id = R.id.btn_new_save_sample;
      TextView btnNewSaveSample = ViewBindings.findChildViewById(rootView, id);
      if (btnNewSaveSample == null) {
        break missingId;
      }

      id = R.id.button_preview;
      Button buttonPreview = ViewBindings.findChildViewById(rootView, id);
      if (buttonPreview == null) {
        break missingId;
      }

      id = R.id.button_successtosend;
      Button buttonSuccesstosend = ViewBindings.findChildViewById(rootView, id);
      if (buttonSuccesstosend == null) {
        break missingId;
      }

      id = R.id.cc_receiver_name_group;
      RecyclerView ccReceiverNameGroup = ViewBindings.findChildViewById(rootView, id);
      if (ccReceiverNameGroup == null) {
        break missingId;
      }

      id = R.id.check_btn;
      ImageView checkBtn = ViewBindings.findChildViewById(rootView, id);
      if (checkBtn == null) {
        break missingId;
      }

      // The lookup order does not affect the result when every view exists. It decides only which
      // id is reported when several are missing, because the first missing one stops the search.
      id = R.id.layout_add_interviewtime;
      LinearLayout layoutAddInterviewtime = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddInterviewtime == null) {
        break missingId;
      }

      id = R.id.layout_addfile;
      LinearLayout layoutAddfile = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddfile == null) {
        break missingId;
      }

      id = R.id.layout_attachfiles_tip;
      RelativeLayout layoutAttachfilesTip = ViewBindings.findChildViewById(rootView, id);
      if (layoutAttachfilesTip == null) {
        break missingId;
      }

      id = R.id.layout_auto_add_switch;
      LinearLayout layoutAutoAddSwitch = ViewBindings.findChildViewById(rootView, id);
      if (layoutAutoAddSwitch == null) {
        break missingId;
      }

      id = R.id.layout_ccReceiver;
      LinearLayout layoutCcReceiver = ViewBindings.findChildViewById(rootView, id);
      if (layoutCcReceiver == null) {
        break missingId;
      }

      id = R.id.layout_check_receive;
      LinearLayout layoutCheckReceive = ViewBindings.findChildViewById(rootView, id);
      if (layoutCheckReceive == null) {
        break missingId;
      }

      id = R.id.layout_hope_reply_time;
      LinearLayout layoutHopeReplyTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutHopeReplyTime == null) {
        break missingId;
      }

      id = R.id.layout_list_attachFiles;
      LinearLayout layoutListAttachFiles = ViewBindings.findChildViewById(rootView, id);
      if (layoutListAttachFiles == null) {
        break missingId;
      }

      id = R.id.layout_list_interviewtime;
      // Two ids in this layout bind RecyclerViews here and one further down; each gets its own
      // null check like the other views.
      RecyclerView layoutListInterviewtime = ViewBindings.findChildViewById(rootView, id);
      if (layoutListInterviewtime == null) {
        break missingId;
      }

      id = R.id.notice_clear_sended_receiver_text;
      TextView noticeClearSendedReceiverText = ViewBindings.findChildViewById(rootView, id);
      if (noticeClearSendedReceiverText == null) {
        break missingId;
      }

      id = R.id.notice_receiver_name_group;
      RecyclerView noticeReceiverNameGroup = ViewBindings.findChildViewById(rootView, id);
      if (noticeReceiverNameGroup == null) {
        break missingId;
      }

      id = R.id.notice_send_interviewkind_layout;
      LinearLayout noticeSendInterviewkindLayout = ViewBindings.findChildViewById(rootView, id);
      if (noticeSendInterviewkindLayout == null) {
        break missingId;
      }

      id = R.id.notice_send_message_contactname_layout;
      LinearLayout noticeSendMessageContactnameLayout = ViewBindings.findChildViewById(rootView, id);
      if (noticeSendMessageContactnameLayout == null) {
        break missingId;
      }

      id = R.id.notice_send_message_content;
      TextView noticeSendMessageContent = ViewBindings.findChildViewById(rootView, id);
      if (noticeSendMessageContent == null) {
        break missingId;
      }

      id = R.id.notice_send_message_invite_location_layout;
      LinearLayout noticeSendMessageInviteLocationLayout = ViewBindings.findChildViewById(rootView, id);
      if (noticeSendMessageInviteLocationLayout == null) {
        break missingId;
      }

      id = R.id.notice_send_message_invite_location_text;
      EditText noticeSendMessageInviteLocationText = ViewBindings.findChildViewById(rootView, id);
      if (noticeSendMessageInviteLocationText == null) {
        break missingId;
      }

      id = R.id.notice_send_message_invite_tel_layout;
      LinearLayout noticeSendMessageInviteTelLayout = ViewBindings.findChildViewById(rootView, id);
      if (noticeSendMessageInviteTelLayout == null) {
        break missingId;
      }

      id = R.id.notice_send_message_invite_tel_text;
      EditText noticeSendMessageInviteTelText = ViewBindings.findChildViewById(rootView, id);
      if (noticeSendMessageInviteTelText == null) {
        break missingId;
      }

      id = R.id.notice_send_message_invite_time_layout;
      LinearLayout noticeSendMessageInviteTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (noticeSendMessageInviteTimeLayout == null) {
        break missingId;
      }

      id = R.id.notice_send_message_sample_layout;
      LinearLayout noticeSendMessageSampleLayout = ViewBindings.findChildViewById(rootView, id);
      if (noticeSendMessageSampleLayout == null) {
        break missingId;
      }

      id = R.id.notice_send_message_subject_text;
      TextView noticeSendMessageSubjectText = ViewBindings.findChildViewById(rootView, id);
      if (noticeSendMessageSubjectText == null) {
        break missingId;
      }

      id = R.id.notice_send_message_template_layout;
      LinearLayout noticeSendMessageTemplateLayout = ViewBindings.findChildViewById(rootView, id);
      if (noticeSendMessageTemplateLayout == null) {
        break missingId;
      }

      id = R.id.notice_send_receiver_position_layout;
      LinearLayout noticeSendReceiverPositionLayout = ViewBindings.findChildViewById(rootView, id);
      if (noticeSendReceiverPositionLayout == null) {
        break missingId;
      }

      id = R.id.notice_send_receiver_position_text;
      TextView noticeSendReceiverPositionText = ViewBindings.findChildViewById(rootView, id);
      if (noticeSendReceiverPositionText == null) {
        break missingId;
      }

      // A normal child lookup like the rest; rootView itself is never searched for this id.
      id = R.id.notice_send_root_layout;
      LinearLayout noticeSendRootLayout = ViewBindings.findChildViewById(rootView, id);
      if (noticeSendRootLayout == null) {
        break missingId;
      }

      id = R.id.notice_send_sender_name_edit;
      EditText noticeSendSenderNameEdit = ViewBindings.findChildViewById(rootView, id);
      if (noticeSendSenderNameEdit == null) {
        break missingId;
      }

      // The scroll view is looked up like any other child. Views inside it are still found by the
      // searches above and below, because the search covers all descendants.
      id = R.id.scrollview_notice_send_mail;
      NestedScrollView scrollviewNoticeSendMail = ViewBindings.findChildViewById(rootView, id);
      if (scrollviewNoticeSendMail == null) {
        break missingId;
      }

      id = R.id.source_file_hint;
      RelativeLayout sourceFileHint = ViewBindings.findChildViewById(rootView, id);
      if (sourceFileHint == null) {
        break missingId;
      }

      id = R.id.tv_attachfiles_tip;
      TextView tvAttachfilesTip = ViewBindings.findChildViewById(rootView, id);
      if (tvAttachfilesTip == null) {
        break missingId;
      }

      id = R.id.tv_ccreceiver_tip;
      TextView tvCcreceiverTip = ViewBindings.findChildViewById(rootView, id);
      if (tvCcreceiverTip == null) {
        break missingId;
      }

      id = R.id.tv_hope_reply_day;
      TextView tvHopeReplyDay = ViewBindings.findChildViewById(rootView, id);
      if (tvHopeReplyDay == null) {
        break missingId;
      }

      id = R.id.tv_notice_interviewkind;
      TextView tvNoticeInterviewkind = ViewBindings.findChildViewById(rootView, id);
      if (tvNoticeInterviewkind == null) {
        break missingId;
      }

      id = R.id.tv_notice_mail_sample;
      TextView tvNoticeMailSample = ViewBindings.findChildViewById(rootView, id);
      if (tvNoticeMailSample == null) {
        break missingId;
      }

      id = R.id.tv_notice_mail_type;
      TextView tvNoticeMailType = ViewBindings.findChildViewById(rootView, id);
      if (tvNoticeMailType == null) {
        break missingId;
      }

      id = R.id.tv_title_hope_reply_day;
      TextView tvTitleHopeReplyDay = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleHopeReplyDay == null) {
        break missingId;
      }

      id = R.id.tv_title_location;
      TextView tvTitleLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleLocation == null) {
        break missingId;
      }

      // The last lookup; getting past this check means every lookup in the block found a view.
      id = R.id.tv_title_tel;
      TextView tvTitleTel = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTel == null) {
        break missingId;
      }

      // rootView is cast again here; the first argument and the soft-keyboard layout are the same
      // object, because both come from the cast root.
      return new ActivityNoticeSendMailMultipleBinding((LinearLayout) rootView,
          NoticeMultipleSendMailActivitySoftKeyboardLayout, autoAddOperatorSwitch, btnEditSample,
          btnNewSaveSample, buttonPreview, buttonSuccesstosend, ccReceiverNameGroup, checkBtn,
          layoutAddInterviewtime, layoutAddfile, layoutAttachfilesTip, layoutAutoAddSwitch,
          layoutCcReceiver, layoutCheckReceive, layoutHopeReplyTime, layoutListAttachFiles,
          layoutListInterviewtime, noticeClearSendedReceiverText, noticeReceiverNameGroup,
          noticeSendInterviewkindLayout, noticeSendMessageContactnameLayout,
          noticeSendMessageContent, noticeSendMessageInviteLocationLayout,
          noticeSendMessageInviteLocationText, noticeSendMessageInviteTelLayout,
          noticeSendMessageInviteTelText, noticeSendMessageInviteTimeLayout,
          noticeSendMessageSampleLayout, noticeSendMessageSubjectText,
          noticeSendMessageTemplateLayout, noticeSendReceiverPositionLayout,
          noticeSendReceiverPositionText, noticeSendRootLayout, noticeSendSenderNameEdit,
          scrollviewNoticeSendMail, sourceFileHint, tvAttachfilesTip, tvCcreceiverTip,
          tvHopeReplyDay, tvNoticeInterviewkind, tvNoticeMailSample, tvNoticeMailType,
          tvTitleHopeReplyDay, tvTitleLocation, tvTitleTel);
    }
    // Reached only by a break, with id holding the failed lookup's id. getResourceName turns it
    // into the package:type/entry form for the message, and throws Resources.NotFoundException
    // instead if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as NullPointerException, so code that wants to handle a layout
    // without one of these ids must catch that type around bind or inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
