/*
 * Holds the views of the item_add_interviewtime layout: a clear-time text view, a nested
 * LinearLayout, a notice text and a title text, all under a LinearLayout root. Callers go through
 * inflate, which hands the tree to bind. bind searches under the root for each ID in turn, and the
 * holder exists only when all four lookups succeed; otherwise a NullPointerException names the
 * first missing ID.
 */
package tw.com.ralderio.onehr1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.ralderio.onehr1.R;

public final class ItemAddInterviewtimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnClearTime;

  /**
   * This LinearLayout is found under the root by its own ID, so it is a different object from
   * rootView even though both are LinearLayouts.
   */
  @NonNull
  public final LinearLayout itemAddInterviewtime;

  @NonNull
  public final TextView noticeSendMessageInviteTimeText;

  @NonNull
  public final TextView tvTitleInviteTime;

  private ItemAddInterviewtimeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnClearTime, @NonNull LinearLayout itemAddInterviewtime,
      @NonNull TextView noticeSendMessageInviteTimeText, @NonNull TextView tvTitleInviteTime) {
    this.rootView = rootView;
    this.btnClearTime = btnClearTime;
    this.itemAddInterviewtime = itemAddInterviewtime;
    this.noticeSendMessageInviteTimeText = noticeSendMessageInviteTimeText;
    this.tvTitleInviteTime = tvTitleInviteTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddInterviewtimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached row with no parent, so no parent-derived layout params are applied to its
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddInterviewtimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_add_interviewtime, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddInterviewtimeBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_clear_time;
      TextView btnClearTime = ViewBindings.findChildViewById(rootView, id);
      if (btnClearTime == null) {
        break missingId;
      }

      // Looked up like any leaf view; if the nested layout is missing, the checks after it never
      // run and this ID is the one reported.
      id = R.id.item_add_interviewtime;
      LinearLayout itemAddInterviewtime = ViewBindings.findChildViewById(rootView, id);
      if (itemAddInterviewtime == null) {
        break missingId;
      }

      id = R.id.notice_send_message_invite_time_text;
      TextView noticeSendMessageInviteTimeText = ViewBindings.findChildViewById(rootView, id);
      if (noticeSendMessageInviteTimeText == null) {
        break missingId;
      }

      id = R.id.tv_title_invite_time;
      TextView tvTitleInviteTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleInviteTime == null) {
        break missingId;
      }

      // The argument order must match the private constructor's parameter order, because the three
      // TextViews could be swapped without any compile error.
      return new ItemAddInterviewtimeBinding((LinearLayout) rootView, btnClearTime,
          itemAddInterviewtime, noticeSendMessageInviteTimeText, tvTitleInviteTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
