/*
 * Holds direct references to the views of the list_view_message_item layout, so callers reach each
 * one through a field instead of a repeated id lookup. Either inflate overload builds the view
 * tree from that layout resource and passes it to bind; bind can also take a tree that was
 * inflated elsewhere. bind looks up every child view by id in a fixed order and calls the private
 * constructor only when all of them are found. The constructor stores them in final fields. A
 * single missing view makes bind throw instead of returning, so a binding never holds a null view.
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
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.ralderio.onehr1.R;
import tw.com.ralderio.onehr1.utils.markdown.MarkdownView;

/**
 * Instances come only from bind, because the constructor is private. The root passed to bind must
 * be a LinearLayout, which matches the narrowed return type of getRoot.
 */
public final class ListViewMessageItemBinding implements ViewBinding {
  /**
   * The root is reached only through getRoot, while the child views below are public final fields
   * that callers read directly.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as AppCompatCheckBox, so the layout element with id chatCheckSwitch must be that
   * class or a subclass. It is the first view bind looks up, so it is the one reported when
   * several views are missing at once.
   */
  @NonNull
  public final AppCompatCheckBox chatCheckSwitch;

  @NonNull
  public final ImageView chatCircularUrlImageView;

  /**
   * customFile1 to customFile3 share their number with customFileImg and customFileName of the
   * same index. Each view is looked up separately, so this grouping by number holds only as far as
   * the layout's ids keep it.
   */
  @NonNull
  public final RelativeLayout customFile1;

  @NonNull
  public final RelativeLayout customFile2;

  @NonNull
  public final RelativeLayout customFile3;

  @NonNull
  public final ImageView customFileImg1;

  @NonNull
  public final ImageView customFileImg2;

  @NonNull
  public final ImageView customFileImg3;

  @NonNull
  public final TextView customFileName1;

  @NonNull
  public final TextView customFileName2;

  @NonNull
  public final TextView customFileName3;

  @NonNull
  public final RelativeLayout dateLayout;

  /**
   * fileImg1 to fileImg3 and fileName1 to fileName3 follow the same numbering as layoutFile1 to
   * layoutFile3, which is a second set of three slots beside the custom_file set.
   */
  @NonNull
  public final ImageView fileImg1;

  @NonNull
  public final ImageView fileImg2;

  @NonNull
  public final ImageView fileImg3;

  @NonNull
  public final TextView fileName1;

  @NonNull
  public final TextView fileName2;

  @NonNull
  public final TextView fileName3;

  @NonNull
  public final RelativeLayout layoutFile1;

  @NonNull
  public final RelativeLayout layoutFile2;

  @NonNull
  public final RelativeLayout layoutFile3;

  @NonNull
  public final RelativeLayout layoutItemMessage;

  @NonNull
  public final LinearLayout layoutReceiverRecruitMessage;

  /**
   * layoutReceivermessage keeps the lowercase m of its id, unlike layoutSenderMessage, so callers
   * must use this exact spelling.
   */
  @NonNull
  public final LinearLayout layoutReceivermessage;

  @NonNull
  public final LinearLayout layoutSenderMessage;

  @NonNull
  public final RelativeLayout layoutSenderRevoke;

  @NonNull
  public final TextView messageDate;

  @NonNull
  public final TextView receiverDurationSecondsVoice;

  /**
   * receiverLayout is a LinearLayout while senderLayout is a RelativeLayout. Changing either
   * element's class in the layout means changing this field type, the constructor parameter and
   * the local variable in bind together.
   */
  @NonNull
  public final LinearLayout receiverLayout;

  @NonNull
  public final AppCompatImageView receiverMessageImageView;

  @NonNull
  public final RelativeLayout receiverMessageLayout;

  /**
   * The three MarkdownView fields use the project's own view type. The layout element for each id
   * must be that class or a subclass, or the typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final MarkdownView receiverMessageTextView;

  @NonNull
  public final MarkdownView receiverRecruitMessageTextView;

  @NonNull
  public final TextView receiverRecruitTimeTextView;

  @NonNull
  public final TextView receiverStatusVoiceTextView;

  @NonNull
  public final TextView receiverTimeTextView;

  @NonNull
  public final TextView senderDurationSecondsVoice;

  @NonNull
  public final RelativeLayout senderLayout;

  @NonNull
  public final AppCompatImageView senderMessageImageView;

  @NonNull
  public final MarkdownView senderMessageTextView;

  @NonNull
  public final TextView senderRevokeMessageTextView;

  @NonNull
  public final TextView senderStatusVoiceTextView;

  @NonNull
  public final TextView senderTimeTextView;

  @NonNull
  public final TextView tvSenderName;

  /**
   * Stores each found view unchanged. Many parameters share a type, such as the TextViews and the
   * RelativeLayouts, so a swapped argument in bind's single call would still compile but wire the
   * wrong view to a field.
   */
  private ListViewMessageItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatCheckBox chatCheckSwitch, @NonNull ImageView chatCircularUrlImageView,
      @NonNull RelativeLayout customFile1, @NonNull RelativeLayout customFile2,
      @NonNull RelativeLayout customFile3, @NonNull ImageView customFileImg1,
      @NonNull ImageView customFileImg2, @NonNull ImageView customFileImg3,
      @NonNull TextView customFileName1, @NonNull TextView customFileName2,
      @NonNull TextView customFileName3, @NonNull RelativeLayout dateLayout,
      @NonNull ImageView fileImg1, @NonNull ImageView fileImg2, @NonNull ImageView fileImg3,
      @NonNull TextView fileName1, @NonNull TextView fileName2, @NonNull TextView fileName3,
      @NonNull RelativeLayout layoutFile1, @NonNull RelativeLayout layoutFile2,
      @NonNull RelativeLayout layoutFile3, @NonNull RelativeLayout layoutItemMessage,
      @NonNull LinearLayout layoutReceiverRecruitMessage,
      @NonNull LinearLayout layoutReceivermessage, @NonNull LinearLayout layoutSenderMessage,
      @NonNull RelativeLayout layoutSenderRevoke, @NonNull TextView messageDate,
      @NonNull TextView receiverDurationSecondsVoice, @NonNull LinearLayout receiverLayout,
      @NonNull AppCompatImageView receiverMessageImageView,
      @NonNull RelativeLayout receiverMessageLayout, @NonNull MarkdownView receiverMessageTextView,
      @NonNull MarkdownView receiverRecruitMessageTextView,
      @NonNull TextView receiverRecruitTimeTextView,
      @NonNull TextView receiverStatusVoiceTextView, @NonNull TextView receiverTimeTextView,
      @NonNull TextView senderDurationSecondsVoice, @NonNull RelativeLayout senderLayout,
      @NonNull AppCompatImageView senderMessageImageView,
      @NonNull MarkdownView senderMessageTextView, @NonNull TextView senderRevokeMessageTextView,
      @NonNull TextView senderStatusVoiceTextView, @NonNull TextView senderTimeTextView,
      @NonNull TextView tvSenderName) {
    this.rootView = rootView;
    this.chatCheckSwitch = chatCheckSwitch;
    this.chatCircularUrlImageView = chatCircularUrlImageView;
    this.customFile1 = customFile1;
    this.customFile2 = customFile2;
    this.customFile3 = customFile3;
    this.customFileImg1 = customFileImg1;
    this.customFileImg2 = customFileImg2;
    this.customFileImg3 = customFileImg3;
    this.customFileName1 = customFileName1;
    this.customFileName2 = customFileName2;
    this.customFileName3 = customFileName3;
    this.dateLayout = dateLayout;
    this.fileImg1 = fileImg1;
    this.fileImg2 = fileImg2;
    this.fileImg3 = fileImg3;
    this.fileName1 = fileName1;
    this.fileName2 = fileName2;
    this.fileName3 = fileName3;
    this.layoutFile1 = layoutFile1;
    this.layoutFile2 = layoutFile2;
    this.layoutFile3 = layoutFile3;
    this.layoutItemMessage = layoutItemMessage;
    this.layoutReceiverRecruitMessage = layoutReceiverRecruitMessage;
    this.layoutReceivermessage = layoutReceivermessage;
    this.layoutSenderMessage = layoutSenderMessage;
    this.layoutSenderRevoke = layoutSenderRevoke;
    this.messageDate = messageDate;
    this.receiverDurationSecondsVoice = receiverDurationSecondsVoice;
    this.receiverLayout = receiverLayout;
    this.receiverMessageImageView = receiverMessageImageView;
    this.receiverMessageLayout = receiverMessageLayout;
    this.receiverMessageTextView = receiverMessageTextView;
    this.receiverRecruitMessageTextView = receiverRecruitMessageTextView;
    this.receiverRecruitTimeTextView = receiverRecruitTimeTextView;
    this.receiverStatusVoiceTextView = receiverStatusVoiceTextView;
    this.receiverTimeTextView = receiverTimeTextView;
    this.senderDurationSecondsVoice = senderDurationSecondsVoice;
    this.senderLayout = senderLayout;
    this.senderMessageImageView = senderMessageImageView;
    this.senderMessageTextView = senderMessageTextView;
    this.senderRevokeMessageTextView = senderRevokeMessageTextView;
    this.senderStatusVoiceTextView = senderStatusVoiceTextView;
    this.senderTimeTextView = senderTimeTextView;
    this.tvSenderName = tvSenderName;
  }

  /**
   * Satisfies ViewBinding, whose getRoot returns View; the covariant LinearLayout return is why
   * bind casts the root before construction.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's XML layout parameters are not resolved against any
   * container, and the view is returned unattached.
   */
  @NonNull
  public static ListViewMessageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListViewMessageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, and attachment is done by addView below. With true,
    // LayoutInflater would return the parent rather than the layout's own root, and bind would
    // search the wrong tree.
    View root = inflater.inflate(R.layout.list_view_message_item, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // The view is inflated, and added to the parent when requested, before bind checks its
    // children. A missing child therefore throws after those steps have already taken effect.
    return bind(root);
  }

  /**
   * Example: if every view up to date_layout is present but file_img1 is absent, the block exits
   * with id still set to R.id.file_img1, and that name is reported. The views after it in the
   * order are never looked up.
   */
  @NonNull
  public static ListViewMessageItemBinding bind(@NonNull View rootView) {
    // Looks up each required child view; on the first missing one, reports its resource name.
    int id;
    // The labeled block takes the place of deeply nested ifs. Each step writes its id before the
    // lookup, so a break leaves id naming the view that failed, and the code after the block turns
    // that id into the exception message.
    missingId: {
      id = R.id.chatCheckSwitch;
      // findChildViewById is generic, so assigning its result to a typed local adds a cast. A view
      // that has this id but another class throws ClassCastException here, not the missing-view
      // exception.
      AppCompatCheckBox chatCheckSwitch = ViewBindings.findChildViewById(rootView, id);
      if (chatCheckSwitch == null) {
        break missingId;
      }

      id = R.id.chat_circularUrlImageView;
      ImageView chatCircularUrlImageView = ViewBindings.findChildViewById(rootView, id);
      if (chatCircularUrlImageView == null) {
        break missingId;
      }

      id = R.id.custom_file1;
      RelativeLayout customFile1 = ViewBindings.findChildViewById(rootView, id);
      if (customFile1 == null) {
        break missingId;
      }

      id = R.id.custom_file2;
      RelativeLayout customFile2 = ViewBindings.findChildViewById(rootView, id);
      if (customFile2 == null) {
        break missingId;
      }

      id = R.id.custom_file3;
      RelativeLayout customFile3 = ViewBindings.findChildViewById(rootView, id);
      if (customFile3 == null) {
        break missingId;
      }

      id = R.id.custom_file_img1;
      ImageView customFileImg1 = ViewBindings.findChildViewById(rootView, id);
      if (customFileImg1 == null) {
        break missingId;
      }

      id = R.id.custom_file_img2;
      ImageView customFileImg2 = ViewBindings.findChildViewById(rootView, id);
      if (customFileImg2 == null) {
        break missingId;
      }

      id = R.id.custom_file_img3;
      ImageView customFileImg3 = ViewBindings.findChildViewById(rootView, id);
      if (customFileImg3 == null) {
        break missingId;
      }

      id = R.id.custom_file_name1;
      TextView customFileName1 = ViewBindings.findChildViewById(rootView, id);
      if (customFileName1 == null) {
        break missingId;
      }

      id = R.id.custom_file_name2;
      TextView customFileName2 = ViewBindings.findChildViewById(rootView, id);
      if (customFileName2 == null) {
        break missingId;
      }

      id = R.id.custom_file_name3;
      TextView customFileName3 = ViewBindings.findChildViewById(rootView, id);
      if (customFileName3 == null) {
        break missingId;
      }

      id = R.id.date_layout;
      RelativeLayout dateLayout = ViewBindings.findChildViewById(rootView, id);
      if (dateLayout == null) {
        break missingId;
      }

      id = R.id.file_img1;
      ImageView fileImg1 = ViewBindings.findChildViewById(rootView, id);
      if (fileImg1 == null) {
        break missingId;
      }

      id = R.id.file_img2;
      ImageView fileImg2 = ViewBindings.findChildViewById(rootView, id);
      if (fileImg2 == null) {
        break missingId;
      }

      id = R.id.file_img3;
      ImageView fileImg3 = ViewBindings.findChildViewById(rootView, id);
      if (fileImg3 == null) {
        break missingId;
      }

      id = R.id.file_name1;
      TextView fileName1 = ViewBindings.findChildViewById(rootView, id);
      if (fileName1 == null) {
        break missingId;
      }

      id = R.id.file_name2;
      TextView fileName2 = ViewBindings.findChildViewById(rootView, id);
      if (fileName2 == null) {
        break missingId;
      }

      id = R.id.file_name3;
      TextView fileName3 = ViewBindings.findChildViewById(rootView, id);
      if (fileName3 == null) {
        break missingId;
      }

      id = R.id.layout_file1;
      RelativeLayout layoutFile1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutFile1 == null) {
        break missingId;
      }

      id = R.id.layout_file2;
      RelativeLayout layoutFile2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutFile2 == null) {
        break missingId;
      }

      id = R.id.layout_file3;
      RelativeLayout layoutFile3 = ViewBindings.findChildViewById(rootView, id);
      if (layoutFile3 == null) {
        break missingId;
      }

      id = R.id.layout_item_message;
      RelativeLayout layoutItemMessage = ViewBindings.findChildViewById(rootView, id);
      if (layoutItemMessage == null) {
        break missingId;
      }

      id = R.id.layout_receiver_recruit_message;
      LinearLayout layoutReceiverRecruitMessage = ViewBindings.findChildViewById(rootView, id);
      if (layoutReceiverRecruitMessage == null) {
        break missingId;
      }

      id = R.id.layout_receivermessage;
      LinearLayout layoutReceivermessage = ViewBindings.findChildViewById(rootView, id);
      if (layoutReceivermessage == null) {
        break missingId;
      }

      id = R.id.layout_sender_message;
      LinearLayout layoutSenderMessage = ViewBindings.findChildViewById(rootView, id);
      if (layoutSenderMessage == null) {
        break missingId;
      }

      id = R.id.layout_sender_revoke;
      RelativeLayout layoutSenderRevoke = ViewBindings.findChildViewById(rootView, id);
      if (layoutSenderRevoke == null) {
        break missingId;
      }

      id = R.id.message_date;
      TextView messageDate = ViewBindings.findChildViewById(rootView, id);
      if (messageDate == null) {
        break missingId;
      }

      id = R.id.receiver_durationSeconds_voice;
      TextView receiverDurationSecondsVoice = ViewBindings.findChildViewById(rootView, id);
      if (receiverDurationSecondsVoice == null) {
        break missingId;
      }

      id = R.id.receiver_layout;
      LinearLayout receiverLayout = ViewBindings.findChildViewById(rootView, id);
      if (receiverLayout == null) {
        break missingId;
      }

      id = R.id.receiver_message_image_view;
      AppCompatImageView receiverMessageImageView = ViewBindings.findChildViewById(rootView, id);
      if (receiverMessageImageView == null) {
        break missingId;
      }

      id = R.id.receiver_message_layout;
      RelativeLayout receiverMessageLayout = ViewBindings.findChildViewById(rootView, id);
      if (receiverMessageLayout == null) {
        break missingId;
      }

      id = R.id.receiver_message_text_view;
      MarkdownView receiverMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (receiverMessageTextView == null) {
        break missingId;
      }

      id = R.id.receiver_recruit_message_text_view;
      MarkdownView receiverRecruitMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (receiverRecruitMessageTextView == null) {
        break missingId;
      }

      id = R.id.receiver_recruit_time_text_view;
      TextView receiverRecruitTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (receiverRecruitTimeTextView == null) {
        break missingId;
      }

      id = R.id.receiver_status_voice_text_view;
      TextView receiverStatusVoiceTextView = ViewBindings.findChildViewById(rootView, id);
      if (receiverStatusVoiceTextView == null) {
        break missingId;
      }

      id = R.id.receiver_time_text_view;
      TextView receiverTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (receiverTimeTextView == null) {
        break missingId;
      }

      id = R.id.sender_durationSeconds_voice;
      TextView senderDurationSecondsVoice = ViewBindings.findChildViewById(rootView, id);
      if (senderDurationSecondsVoice == null) {
        break missingId;
      }

      id = R.id.sender_layout;
      RelativeLayout senderLayout = ViewBindings.findChildViewById(rootView, id);
      if (senderLayout == null) {
        break missingId;
      }

      id = R.id.sender_message_image_view;
      AppCompatImageView senderMessageImageView = ViewBindings.findChildViewById(rootView, id);
      if (senderMessageImageView == null) {
        break missingId;
      }

      id = R.id.sender_message_text_view;
      MarkdownView senderMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (senderMessageTextView == null) {
        break missingId;
      }

      id = R.id.sender_revoke_message_text_view;
      TextView senderRevokeMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (senderRevokeMessageTextView == null) {
        break missingId;
      }

      id = R.id.sender_status_voice_text_view;
      TextView senderStatusVoiceTextView = ViewBindings.findChildViewById(rootView, id);
      if (senderStatusVoiceTextView == null) {
        break missingId;
      }

      id = R.id.sender_time_text_view;
      TextView senderTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (senderTimeTextView == null) {
        break missingId;
      }

      id = R.id.tv_sender_name;
      TextView tvSenderName = ViewBindings.findChildViewById(rootView, id);
      if (tvSenderName == null) {
        break missingId;
      }

      // Reached only when no lookup broke out of the block. The cast throws ClassCastException for
      // any root passed to bind that is not a LinearLayout.
      return new ListViewMessageItemBinding((LinearLayout) rootView, chatCheckSwitch,
          chatCircularUrlImageView, customFile1, customFile2, customFile3, customFileImg1,
          customFileImg2, customFileImg3, customFileName1, customFileName2, customFileName3,
          dateLayout, fileImg1, fileImg2, fileImg3, fileName1, fileName2, fileName3, layoutFile1,
          layoutFile2, layoutFile3, layoutItemMessage, layoutReceiverRecruitMessage,
          layoutReceivermessage, layoutSenderMessage, layoutSenderRevoke, messageDate,
          receiverDurationSecondsVoice, receiverLayout, receiverMessageImageView,
          receiverMessageLayout, receiverMessageTextView, receiverRecruitMessageTextView,
          receiverRecruitTimeTextView, receiverStatusVoiceTextView, receiverTimeTextView,
          senderDurationSecondsVoice, senderLayout, senderMessageImageView, senderMessageTextView,
          senderRevokeMessageTextView, senderStatusVoiceTextView, senderTimeTextView,
          tvSenderName);
    }
    // Runs only after a break. getResourceName returns the package:type/entry form, so a missing
    // message_date ends the message with id/message_date.
    String missingId = rootView.getResources().getResourceName(id);
    // The thrown type is NullPointerException even though nothing was dereferenced. Code that
    // catches that type also catches this layout mismatch, and the message text is its only clue
    // to which view was absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
