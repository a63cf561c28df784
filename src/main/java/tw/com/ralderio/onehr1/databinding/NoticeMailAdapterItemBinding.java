/*
 * Wraps one row of a mail list: a checkbox, two nested LinearLayouts, an image, and text views for
 * name, job, time, mail type, and read, reply, wish and new-message status. inflate builds the row
 * from its layout and hands it to bind. bind looks up every child by id in a fixed order. It
 * either returns a binding holding all of them or throws, naming the first id it could not find.
 * The root view is kept twice, as rootView and as mailListItem.
 */
package tw.com.ralderio.onehr1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.ralderio.onehr1.R;

public final class NoticeMailAdapterItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatCheckBox checkSwitch;

  @NonNull
  public final LinearLayout layoutMailstatus;

  @NonNull
  public final TextView layoutSort;

  /**
   * This is the same object as rootView; bind takes it from the root itself rather than by an id
   * lookup.
   */
  @NonNull
  public final LinearLayout mailListItem;

  @NonNull
  public final ImageView noticeMailAdapterItemCircularUrlImageView;

  @NonNull
  public final TextView noticeMailAdapterItemJobNameTextView;

  @NonNull
  public final TextView noticeMailAdapterItemMailTypeTextView;

  @NonNull
  public final TextView noticeMailAdapterItemNameTextView;

  @NonNull
  public final TextView noticeMailAdapterItemTimeTextView;

  @NonNull
  public final TextView titleJoberStatus;

  @NonNull
  public final TextView titleMailtype;

  @NonNull
  public final TextView tvNewMsg;

  @NonNull
  public final TextView tvReadStatus;

  @NonNull
  public final TextView tvReplyStatus;

  @NonNull
  public final TextView tvWishStatus;

  /**
   * The constructor is private, so bind is its only caller, and every view passed in has already
   * been checked non-null.
   */
  private NoticeMailAdapterItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatCheckBox checkSwitch, @NonNull LinearLayout layoutMailstatus,
      @NonNull TextView layoutSort, @NonNull LinearLayout mailListItem,
      @NonNull ImageView noticeMailAdapterItemCircularUrlImageView,
      @NonNull TextView noticeMailAdapterItemJobNameTextView,
      @NonNull TextView noticeMailAdapterItemMailTypeTextView,
      @NonNull TextView noticeMailAdapterItemNameTextView,
      @NonNull TextView noticeMailAdapterItemTimeTextView, @NonNull TextView titleJoberStatus,
      @NonNull TextView titleMailtype, @NonNull TextView tvNewMsg, @NonNull TextView tvReadStatus,
      @NonNull TextView tvReplyStatus, @NonNull TextView tvWishStatus) {
    this.rootView = rootView;
    this.checkSwitch = checkSwitch;
    this.layoutMailstatus = layoutMailstatus;
    this.layoutSort = layoutSort;
    this.mailListItem = mailListItem;
    this.noticeMailAdapterItemCircularUrlImageView = noticeMailAdapterItemCircularUrlImageView;
    this.noticeMailAdapterItemJobNameTextView = noticeMailAdapterItemJobNameTextView;
    this.noticeMailAdapterItemMailTypeTextView = noticeMailAdapterItemMailTypeTextView;
    this.noticeMailAdapterItemNameTextView = noticeMailAdapterItemNameTextView;
    this.noticeMailAdapterItemTimeTextView = noticeMailAdapterItemTimeTextView;
    this.titleJoberStatus = titleJoberStatus;
    this.titleMailtype = titleMailtype;
    this.tvNewMsg = tvNewMsg;
    this.tvReadStatus = tvReadStatus;
    this.tvReplyStatus = tvReplyStatus;
    this.tvWishStatus = tvWishStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the outer LinearLayout, which is the same object as mailListItem.
    return rootView;
  }

  @NonNull
  public static NoticeMailAdapterItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the row gets no layout params from a container when it is inflated.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoticeMailAdapterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets parent supply layout params, while keeping the
    // decision to attach separate.
    View root = inflater.inflate(R.layout.notice_mail_adapter_item, parent, false);
    if (attachToParent) {
      // The row is added by hand here, so parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoticeMailAdapterItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in this fixed order, and id is updated before each one, so a break leaves id on
    // the first missing view. For example, if both tv_newMsg and tvWishStatus were absent, only
    // tv_newMsg would be reported.
    missingId: {
      id = R.id.checkSwitch;
      // findChildViewById searches below rootView, so a view with this id must be a descendant;
      // the root itself does not count.
      AppCompatCheckBox checkSwitch = ViewBindings.findChildViewById(rootView, id);
      if (checkSwitch == null) {
        break missingId;
      }

      id = R.id.layout_mailstatus;
      LinearLayout layoutMailstatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutMailstatus == null) {
        break missingId;
      }

      id = R.id.layout_sort;
      TextView layoutSort = ViewBindings.findChildViewById(rootView, id);
      if (layoutSort == null) {
        break missingId;
      }

      // The root itself is the mail list item, so this step does no lookup and can never take the
      // missing-id path. The cast fails with ClassCastException if the root is some other view
      // type.
      LinearLayout mailListItem = (LinearLayout) rootView;

      id = R.id.noticeMailAdapterItem_circularUrlImageView;
      ImageView noticeMailAdapterItemCircularUrlImageView = ViewBindings.findChildViewById(rootView, id);
      if (noticeMailAdapterItemCircularUrlImageView == null) {
        break missingId;
      }

      id = R.id.noticeMailAdapterItem_jobNameTextView;
      TextView noticeMailAdapterItemJobNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (noticeMailAdapterItemJobNameTextView == null) {
        break missingId;
      }

      id = R.id.noticeMailAdapterItem_mailTypeTextView;
      TextView noticeMailAdapterItemMailTypeTextView = ViewBindings.findChildViewById(rootView, id);
      if (noticeMailAdapterItemMailTypeTextView == null) {
        break missingId;
      }

      id = R.id.noticeMailAdapterItem_nameTextView;
      TextView noticeMailAdapterItemNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (noticeMailAdapterItemNameTextView == null) {
        break missingId;
      }

      id = R.id.noticeMailAdapterItem_timeTextView;
      TextView noticeMailAdapterItemTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (noticeMailAdapterItemTimeTextView == null) {
        break missingId;
      }

      id = R.id.title_joberStatus;
      TextView titleJoberStatus = ViewBindings.findChildViewById(rootView, id);
      if (titleJoberStatus == null) {
        break missingId;
      }

      id = R.id.title_mailtype;
      TextView titleMailtype = ViewBindings.findChildViewById(rootView, id);
      if (titleMailtype == null) {
        break missingId;
      }

      id = R.id.tv_newMsg;
      TextView tvNewMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvNewMsg == null) {
        break missingId;
      }

      id = R.id.tvReadStatus;
      TextView tvReadStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvReadStatus == null) {
        break missingId;
      }

      id = R.id.tvReplyStatus;
      TextView tvReplyStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyStatus == null) {
        break missingId;
      }

      id = R.id.tvWishStatus;
      TextView tvWishStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvWishStatus == null) {
        break missingId;
      }

      // The same root object is passed twice: first as rootView, and fifth as mailListItem.
      return new NoticeMailAdapterItemBinding((LinearLayout) rootView, checkSwitch, layoutMailstatus,
          layoutSort, mailListItem, noticeMailAdapterItemCircularUrlImageView,
          noticeMailAdapterItemJobNameTextView, noticeMailAdapterItemMailTypeTextView,
          noticeMailAdapterItemNameTextView, noticeMailAdapterItemTimeTextView, titleJoberStatus,
          titleMailtype, tvNewMsg, tvReadStatus, tvReplyStatus, tvWishStatus);
    }
    // getResourceName turns the int id saved above into a readable name, such as
    // package:id/tvReadStatus, so the exception says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
