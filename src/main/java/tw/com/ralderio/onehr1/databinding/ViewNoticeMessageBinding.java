/*
 * Gives typed access to the views of the view_notice_message layout, so callers do not need their
 * own findViewById calls. Both inflate overloads build the tree from R.layout.view_notice_message
 * and pass it to bind. bind looks up each required id and throws NullPointerException naming the
 * first one that is absent. When every lookup succeeds, bind passes the views to the private
 * constructor, which only stores them. getRoot returns the bound LinearLayout, which is also the
 * value of contentLayout.
 */
package tw.com.ralderio.onehr1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.ralderio.onehr1.R;

public final class ViewNoticeMessageBinding implements ViewBinding {
  /**
   * Root of the bound tree. bind casts it to LinearLayout, so a layout with another top-level type
   * fails with ClassCastException rather than with the missing-view message.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCallphone;

  @NonNull
  public final TextView btnCancelInterview;

  @NonNull
  public final TextView btnReplymail;

  @NonNull
  public final LinearLayout candidateInfoDividerView;

  @NonNull
  public final LinearLayout candidateInfoLayout;

  @NonNull
  public final TextView candidateInvitedate;

  @NonNull
  public final TextView candidateNameTextView;

  @NonNull
  public final TextView candidatePositionTextView;

  /**
   * Holds the root view itself rather than a looked-up child, so contentLayout == getRoot() holds
   * for every instance.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout layoutBottomButton;

  @NonNull
  public final TextView layoutReplyStatus;

  @NonNull
  public final RelativeLayout messageListLayout;

  @NonNull
  public final RecyclerView messageListRecyclerView;

  @NonNull
  public final EditText replyEditText;

  @NonNull
  public final LinearLayout replyLayout;

  @NonNull
  public final RelativeLayout replySubmitLayout;

  /**
   * Only bind calls this, and only after every lookup returned non-null, so no field is ever null.
   * The fields hold the tree's own views, not copies.
   */
  private ViewNoticeMessageBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCallphone,
      @NonNull TextView btnCancelInterview, @NonNull TextView btnReplymail,
      @NonNull LinearLayout candidateInfoDividerView, @NonNull LinearLayout candidateInfoLayout,
      @NonNull TextView candidateInvitedate, @NonNull TextView candidateNameTextView,
      @NonNull TextView candidatePositionTextView, @NonNull LinearLayout contentLayout,
      @NonNull LinearLayout layoutBottomButton, @NonNull TextView layoutReplyStatus,
      @NonNull RelativeLayout messageListLayout, @NonNull RecyclerView messageListRecyclerView,
      @NonNull EditText replyEditText, @NonNull LinearLayout replyLayout,
      @NonNull RelativeLayout replySubmitLayout) {
    this.rootView = rootView;
    this.btnCallphone = btnCallphone;
    this.btnCancelInterview = btnCancelInterview;
    this.btnReplymail = btnReplymail;
    this.candidateInfoDividerView = candidateInfoDividerView;
    this.candidateInfoLayout = candidateInfoLayout;
    this.candidateInvitedate = candidateInvitedate;
    this.candidateNameTextView = candidateNameTextView;
    this.candidatePositionTextView = candidatePositionTextView;
    this.contentLayout = contentLayout;
    this.layoutBottomButton = layoutBottomButton;
    this.layoutReplyStatus = layoutReplyStatus;
    this.messageListLayout = messageListLayout;
    this.messageListRecyclerView = messageListRecyclerView;
    this.replyEditText = replyEditText;
    this.replyLayout = replyLayout;
    this.replySubmitLayout = replySubmitLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays detached
   * until the caller adds it.
   */
  @NonNull
  public static ViewNoticeMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent goes to the inflater only to build layout params, and attach is always false there.
   * addView attaches the view afterwards when attachToParent is true, so parent must be non-null
   * in that case.
   */
  @NonNull
  public static ViewNoticeMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_notice_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any inflated tree whose root is a LinearLayout containing all fifteen looked-up ids.
   * Both inflate overloads also end here.
   */
  @NonNull
  public static ViewNoticeMessageBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view breaks out with its id.
    int id;
    // Any break skips the return at the end of the block and reaches the error path, with id still
    // naming the failed lookup.
    missingId: {
      id = R.id.btn_callphone;
      // findChildViewById searches beneath rootView, and its generic result is cast to the
      // declared type here. An id found on a view of another class therefore throws
      // ClassCastException instead of breaking out.
      TextView btnCallphone = ViewBindings.findChildViewById(rootView, id);
      if (btnCallphone == null) {
        break missingId;
      }

      id = R.id.btn_cancelInterview;
      TextView btnCancelInterview = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelInterview == null) {
        break missingId;
      }

      id = R.id.btn_replymail;
      TextView btnReplymail = ViewBindings.findChildViewById(rootView, id);
      if (btnReplymail == null) {
        break missingId;
      }

      id = R.id.candidate_info_divider_view;
      LinearLayout candidateInfoDividerView = ViewBindings.findChildViewById(rootView, id);
      if (candidateInfoDividerView == null) {
        break missingId;
      }

      id = R.id.candidate_info_layout;
      LinearLayout candidateInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (candidateInfoLayout == null) {
        break missingId;
      }

      id = R.id.candidate_invitedate;
      TextView candidateInvitedate = ViewBindings.findChildViewById(rootView, id);
      if (candidateInvitedate == null) {
        break missingId;
      }

      id = R.id.candidate_name_text_view;
      TextView candidateNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (candidateNameTextView == null) {
        break missingId;
      }

      id = R.id.candidate_position_text_view;
      TextView candidatePositionTextView = ViewBindings.findChildViewById(rootView, id);
      if (candidatePositionTextView == null) {
        break missingId;
      }

      // content_layout is not looked up, because the root is taken as that view, so there is no
      // null check. A root that is not a LinearLayout throws ClassCastException here, after the
      // first eight lookups.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.layout_bottom_button;
      LinearLayout layoutBottomButton = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomButton == null) {
        break missingId;
      }

      id = R.id.layout_reply_status;
      TextView layoutReplyStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutReplyStatus == null) {
        break missingId;
      }

      id = R.id.message_list_layout;
      RelativeLayout messageListLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageListLayout == null) {
        break missingId;
      }

      id = R.id.message_list_recycler_view;
      RecyclerView messageListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (messageListRecyclerView == null) {
        break missingId;
      }

      id = R.id.reply_edit_text;
      EditText replyEditText = ViewBindings.findChildViewById(rootView, id);
      if (replyEditText == null) {
        break missingId;
      }

      id = R.id.reply_layout;
      LinearLayout replyLayout = ViewBindings.findChildViewById(rootView, id);
      if (replyLayout == null) {
        break missingId;
      }

      id = R.id.reply_submit_layout;
      RelativeLayout replySubmitLayout = ViewBindings.findChildViewById(rootView, id);
      if (replySubmitLayout == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded. The root is cast again for the rootView
      // field and is the same object as contentLayout.
      return new ViewNoticeMessageBinding((LinearLayout) rootView, btnCallphone, btnCancelInterview,
          btnReplymail, candidateInfoDividerView, candidateInfoLayout, candidateInvitedate,
          candidateNameTextView, candidatePositionTextView, contentLayout, layoutBottomButton,
          layoutReplyStatus, messageListLayout, messageListRecyclerView, replyEditText, replyLayout,
          replySubmitLayout);
    }
    // Example: in a tree without btn_replymail, the first two lookups pass and id keeps
    // R.id.btn_replymail. getResourceName then gives its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
