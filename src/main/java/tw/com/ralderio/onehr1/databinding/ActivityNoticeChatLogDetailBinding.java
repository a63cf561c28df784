/*
 * Declares typed, non-null references to the views of the notice chat log detail layout, plus the
 * binding of its included top menu, and offers static ways to get an instance. Every inflate
 * overload ends in ViewDataBinding.inflateInternal with the activity_notice_chat_log_detail
 * layout, and both bind overloads go through ViewDataBinding.bind with that same layout id, so the
 * concrete subclass chosen for that layout builds the object. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent(), so a caller can choose a component only through the
 * deprecated overloads. The fields are final and are set once, in the constructor.
 */
package tw.com.ralderio.onehr1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import tw.com.ralderio.onehr1.R;
import tw.com.ralderio.onehr1.view.customview.SoftKeyboardRelativeLayout;

public abstract class ActivityNoticeChatLogDetailBinding extends ViewDataBinding {
  @NonNull
  public final Button btnMessageCancel;

  @NonNull
  public final Button btnMessageTakeback;

  @NonNull
  public final LinearLayout editmodeLayoutButton;

  @NonNull
  public final TextView empName;

  @NonNull
  public final LinearLayout layoutImport;

  @NonNull
  public final TextView layoutReplyStatus;

  /**
   * Holds the binding object of the included top menu layout, not a single view.
   */
  @NonNull
  public final LayoutTopMenuOptionBinding layoutTopmenuOption;

  @NonNull
  public final RecyclerView llMessageSamplelist;

  @NonNull
  public final SoftKeyboardRelativeLayout mainLayout;

  @NonNull
  public final RecyclerView messageListRecyclerView;

  @NonNull
  public final EditText messageText;

  @NonNull
  public final LinearLayout replyLayout;

  @NonNull
  public final RelativeLayout replySubmitLayout;

  @NonNull
  public final LinearLayout resumeLayout;

  @NonNull
  public final TextView talentName;

  @NonNull
  public final AppCompatTextView textViewNext;

  @NonNull
  public final TextView tvRevokeTip;

  /**
   * Protected on an abstract class, so it runs only from a subclass constructor that has already
   * looked up the views. _localFieldCount tells the base class how many observable fields it
   * tracks, and each view argument is stored in the field of the same name.
   */
  protected ActivityNoticeChatLogDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnMessageCancel, Button btnMessageTakeback,
      LinearLayout editmodeLayoutButton, TextView empName, LinearLayout layoutImport,
      TextView layoutReplyStatus, LayoutTopMenuOptionBinding layoutTopmenuOption,
      RecyclerView llMessageSamplelist, SoftKeyboardRelativeLayout mainLayout,
      RecyclerView messageListRecyclerView, EditText messageText, LinearLayout replyLayout,
      RelativeLayout replySubmitLayout, LinearLayout resumeLayout, TextView talentName,
      AppCompatTextView textViewNext, TextView tvRevokeTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnMessageCancel = btnMessageCancel;
    this.btnMessageTakeback = btnMessageTakeback;
    this.editmodeLayoutButton = editmodeLayoutButton;
    this.empName = empName;
    this.layoutImport = layoutImport;
    this.layoutReplyStatus = layoutReplyStatus;
    this.layoutTopmenuOption = layoutTopmenuOption;
    this.llMessageSamplelist = llMessageSamplelist;
    this.mainLayout = mainLayout;
    this.messageListRecyclerView = messageListRecyclerView;
    this.messageText = messageText;
    this.replyLayout = replyLayout;
    this.replySubmitLayout = replySubmitLayout;
    this.resumeLayout = resumeLayout;
    this.talentName = talentName;
    this.textViewNext = textViewNext;
    this.tvRevokeTip = tvRevokeTip;
  }

  @NonNull
  public static ActivityNoticeChatLogDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the overload that takes only a component, which inflates with a null parent and
    // attachToRoot false, so the root comes back detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityNoticeChatLogDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a null root, LayoutInflater ignores attachToRoot and returns the layout unattached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNoticeChatLogDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding for this layout id, which is
    // then typed as this class.
    return ViewDataBinding.<ActivityNoticeChatLogDetailBinding>inflateInternal(inflater, R.layout.activity_notice_chat_log_detail, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityNoticeChatLogDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityNoticeChatLogDetailBinding>inflateInternal(inflater, R.layout.activity_notice_chat_log_detail, null, false, component);
  }

  public static ActivityNoticeChatLogDetailBinding bind(@NonNull View view) {
    // Expects a view that was already inflated from activity_notice_chat_log_detail, and uses the
    // default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNoticeChatLogDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id lets the base class find the binding class for this layout, and the cast to
    // this type relies on that lookup.
    return (ActivityNoticeChatLogDetailBinding)bind(component, view, R.layout.activity_notice_chat_log_detail);
  }
}
