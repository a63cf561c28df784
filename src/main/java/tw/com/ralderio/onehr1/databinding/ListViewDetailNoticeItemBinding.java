/*
 * Binds one inflated list_view_detail_notice_item layout to typed fields so callers can reach its
 * child views without repeated id lookups. Control flows from either inflate overload into bind,
 * which looks up each required child id under the root in a fixed order, and only then into the
 * private constructor that stores the views in final fields. If any lookup comes back null, bind
 * stops at that id and throws, naming the missing resource, so no instance ever exists with a
 * missing view. The fields are set once and shared by whoever holds the binding, typically an
 * adapter reusing a row view.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.ralderio.onehr1.R;

/**
 * Instances are created only through bind, directly or via inflate, because the constructor is
 * private; holding one keeps references to the whole row's view tree.
 */
public final class ListViewDetailNoticeItemBinding implements ViewBinding {
  /**
   * The view handed to bind, cast to LinearLayout there; it is the view getRoot returns and the
   * one inflate may add to a parent.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field below is filled in bind from the id of matching name, for example
   * chatCircularUrlImageView from R.id.chat_circularUrlImageView, and is never null once
   * construction succeeds.
   */
  @NonNull
  public final ImageView chatCircularUrlImageView;

  /**
   * customFile, customFileImg and customFileName each come in slots 1 to 3, as do layoutFile,
   * fileImg and fileName; every slot is resolved from its own id, so the same number in different
   * groups refers to different views.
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

  /**
   * The name layoutReceivermessage mirrors the id layout_receivermessage, and renaming that id in
   * the layout changes this field name with it.
   */
  @NonNull
  public final LinearLayout layoutReceivermessage;

  @NonNull
  public final LinearLayout layoutServerMessage;

  @NonNull
  public final TextView messageDate;

  @NonNull
  public final LinearLayout receiverLayout;

  @NonNull
  public final RelativeLayout receiverMessageLayout;

  @NonNull
  public final TextView receiverMessageTextView;

  @NonNull
  public final TextView receiverTimeTextView;

  @NonNull
  public final RelativeLayout senderLayout;

  @NonNull
  public final RelativeLayout senderMessageLayout;

  @NonNull
  public final TextView senderMessageTextView;

  @NonNull
  public final TextView senderTimeTextView;

  @NonNull
  public final TextView serverMessage;

  @NonNull
  public final TextView tvSenderName;

  /**
   * Many parameters share a type, such as the TextViews, so swapping two of them in the call from
   * bind would still compile while silently pointing fields at the wrong views; the argument order
   * there must match this list exactly.
   */
  private ListViewDetailNoticeItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView chatCircularUrlImageView, @NonNull RelativeLayout customFile1,
      @NonNull RelativeLayout customFile2, @NonNull RelativeLayout customFile3,
      @NonNull ImageView customFileImg1, @NonNull ImageView customFileImg2,
      @NonNull ImageView customFileImg3, @NonNull TextView customFileName1,
      @NonNull TextView customFileName2, @NonNull TextView customFileName3,
      @NonNull RelativeLayout dateLayout, @NonNull ImageView fileImg1, @NonNull ImageView fileImg2,
      @NonNull ImageView fileImg3, @NonNull TextView fileName1, @NonNull TextView fileName2,
      @NonNull TextView fileName3, @NonNull RelativeLayout layoutFile1,
      @NonNull RelativeLayout layoutFile2, @NonNull RelativeLayout layoutFile3,
      @NonNull LinearLayout layoutReceivermessage, @NonNull LinearLayout layoutServerMessage,
      @NonNull TextView messageDate, @NonNull LinearLayout receiverLayout,
      @NonNull RelativeLayout receiverMessageLayout, @NonNull TextView receiverMessageTextView,
      @NonNull TextView receiverTimeTextView, @NonNull RelativeLayout senderLayout,
      @NonNull RelativeLayout senderMessageLayout, @NonNull TextView senderMessageTextView,
      @NonNull TextView senderTimeTextView, @NonNull TextView serverMessage,
      @NonNull TextView tvSenderName) {
    // Plain assignment of already-checked references; no lookup or validation happens here, which
    // is why the constructor must stay reachable only from bind.
    this.rootView = rootView;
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
    this.layoutReceivermessage = layoutReceivermessage;
    this.layoutServerMessage = layoutServerMessage;
    this.messageDate = messageDate;
    this.receiverLayout = receiverLayout;
    this.receiverMessageLayout = receiverMessageLayout;
    this.receiverMessageTextView = receiverMessageTextView;
    this.receiverTimeTextView = receiverTimeTextView;
    this.senderLayout = senderLayout;
    this.senderMessageLayout = senderMessageLayout;
    this.senderMessageTextView = senderMessageTextView;
    this.senderTimeTextView = senderTimeTextView;
    this.serverMessage = serverMessage;
    this.tvSenderName = tvSenderName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout parameters are not resolved against any
   * container; use the three-argument form when the row belongs to a ListView or other ViewGroup.
   */
  @NonNull
  public static ListViewDetailNoticeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the root is added with
   * parent.addView after inflation and a null parent throws there.
   */
  @NonNull
  public static ListViewDetailNoticeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to LayoutInflater is needed because inflating with attachment returns the
    // parent rather than the inflated row, and bind must receive the row itself.
    View root = inflater.inflate(R.layout.list_view_detail_notice_item, parent, false);
    if (attachToParent) {
      // Attachment is done by hand after inflation so bind still gets the new root while the
      // parent ends up holding it too.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view, but the root must be a LinearLayout, or the cast when constructing throws
   * ClassCastException after all lookups have passed.
   */
  @NonNull
  public static ListViewDetailNoticeItemBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it still names the first view that
    // could not be found.
    int id;
    // A labelled block stands in for a chain of nested ifs: any break skips the return and falls
    // through to the error path after the block.
    missingId: {
      // ViewBindings.findChildViewById searches below rootView for the id; each result is typed by
      // the variable it is assigned to, so a view of another class at that id would fail on
      // assignment rather than return null.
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

      // Lookups continue in the same order as the constructor's parameters, which keeps the error
      // path deterministic: with several views missing, the earliest in this sequence is the one
      // reported.
      id = R.id.layout_receivermessage;
      LinearLayout layoutReceivermessage = ViewBindings.findChildViewById(rootView, id);
      if (layoutReceivermessage == null) {
        break missingId;
      }

      id = R.id.layout_server_message;
      LinearLayout layoutServerMessage = ViewBindings.findChildViewById(rootView, id);
      if (layoutServerMessage == null) {
        break missingId;
      }

      id = R.id.message_date;
      TextView messageDate = ViewBindings.findChildViewById(rootView, id);
      if (messageDate == null) {
        break missingId;
      }

      id = R.id.receiver_layout;
      LinearLayout receiverLayout = ViewBindings.findChildViewById(rootView, id);
      if (receiverLayout == null) {
        break missingId;
      }

      id = R.id.receiver_message_layout;
      RelativeLayout receiverMessageLayout = ViewBindings.findChildViewById(rootView, id);
      if (receiverMessageLayout == null) {
        break missingId;
      }

      id = R.id.receiver_message_text_view;
      TextView receiverMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (receiverMessageTextView == null) {
        break missingId;
      }

      id = R.id.receiver_time_text_view;
      TextView receiverTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (receiverTimeTextView == null) {
        break missingId;
      }

      id = R.id.sender_layout;
      RelativeLayout senderLayout = ViewBindings.findChildViewById(rootView, id);
      if (senderLayout == null) {
        break missingId;
      }

      id = R.id.sender_message_layout;
      RelativeLayout senderMessageLayout = ViewBindings.findChildViewById(rootView, id);
      if (senderMessageLayout == null) {
        break missingId;
      }

      id = R.id.sender_message_text_view;
      TextView senderMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (senderMessageTextView == null) {
        break missingId;
      }

      id = R.id.sender_time_text_view;
      TextView senderTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (senderTimeTextView == null) {
        break missingId;
      }

      id = R.id.server_message;
      TextView serverMessage = ViewBindings.findChildViewById(rootView, id);
      if (serverMessage == null) {
        break missingId;
      }

      // Last of the 33 lookups; reaching the return below means every one of them produced a
      // non-null view.
      id = R.id.tv_sender_name;
      TextView tvSenderName = ViewBindings.findChildViewById(rootView, id);
      if (tvSenderName == null) {
        break missingId;
      }

      // Only reached when all lookups succeeded, so the constructor receives no nulls and the
      // @NonNull fields hold.
      return new ListViewDetailNoticeItemBinding((LinearLayout) rootView, chatCircularUrlImageView,
          customFile1, customFile2, customFile3, customFileImg1, customFileImg2, customFileImg3,
          customFileName1, customFileName2, customFileName3, dateLayout, fileImg1, fileImg2,
          fileImg3, fileName1, fileName2, fileName3, layoutFile1, layoutFile2, layoutFile3,
          layoutReceivermessage, layoutServerMessage, messageDate, receiverLayout,
          receiverMessageLayout, receiverMessageTextView, receiverTimeTextView, senderLayout,
          senderMessageLayout, senderMessageTextView, senderTimeTextView, serverMessage,
          tvSenderName);
    }
    // getResourceName yields the full package:type/entry form; for a missing tv_sender_name this
    // gives tw.com.ralderio.onehr1:id/tv_sender_name, which tells the reader exactly which layout
    // id to restore.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never need a null check on the binding, at
    // the cost of failing the whole row when one view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
