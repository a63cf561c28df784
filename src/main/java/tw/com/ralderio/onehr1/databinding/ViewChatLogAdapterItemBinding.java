/*
 * Binds view_chat_log_adapter_item, a LinearLayout root with ten required child views: a checkbox,
 * two image views, six text views and a RelativeLayout. inflate creates the tree without attaching
 * it, attaches it by addView when requested, then hands it to bind. bind checks each id in field
 * order and returns a binding only when all ten are found. The first gap ends the search and is
 * reported by resource name in a NullPointerException. All fields are final and set once, so a
 * binding always refers to views under one inflated root.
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

public final class ViewChatLogAdapterItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as AppCompatCheckBox, so the view under chatCheckSwitch must be that class or a
   * subclass for bind to succeed.
   */
  @NonNull
  public final AppCompatCheckBox chatCheckSwitch;

  @NonNull
  public final ImageView chatLogAdapterItemCircularUrlImageView;

  @NonNull
  public final TextView chatLogAdapterItemJobNameTextView;

  /**
   * Typed as AppCompatImageView, while the other image field is a plain ImageView; the layout's
   * view under this id must match this narrower type.
   */
  @NonNull
  public final AppCompatImageView chatLogAdapterItemLastContentImageView;

  @NonNull
  public final TextView chatLogAdapterItemLastContentTextView;

  @NonNull
  public final TextView chatLogAdapterItemNameTextView;

  @NonNull
  public final TextView chatLogAdapterItemTimeTextView;

  @NonNull
  public final TextView chatLogAdapterItemUnreadNumberTextView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RelativeLayout titleView;

  @NonNull
  public static ViewChatLogAdapterItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate with no parent view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewChatLogAdapterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with false; when attachToParent is true the root is added afterwards, so
    // bind still receives the LinearLayout rather than the parent.
    View root = inflater.inflate(R.layout.view_chat_log_adapter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Seven parameters share the TextView type, so swapping two of them in a call would still
   * compile but bind the wrong views. The call in bind must keep this exact order.
   */
  private ViewChatLogAdapterItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatCheckBox chatCheckSwitch,
      @NonNull ImageView chatLogAdapterItemCircularUrlImageView,
      @NonNull TextView chatLogAdapterItemJobNameTextView,
      @NonNull AppCompatImageView chatLogAdapterItemLastContentImageView,
      @NonNull TextView chatLogAdapterItemLastContentTextView,
      @NonNull TextView chatLogAdapterItemNameTextView,
      @NonNull TextView chatLogAdapterItemTimeTextView,
      @NonNull TextView chatLogAdapterItemUnreadNumberTextView, @NonNull TextView titleText,
      @NonNull RelativeLayout titleView) {
    this.rootView = rootView;
    this.chatCheckSwitch = chatCheckSwitch;
    this.chatLogAdapterItemCircularUrlImageView = chatLogAdapterItemCircularUrlImageView;
    this.chatLogAdapterItemJobNameTextView = chatLogAdapterItemJobNameTextView;
    this.chatLogAdapterItemLastContentImageView = chatLogAdapterItemLastContentImageView;
    this.chatLogAdapterItemLastContentTextView = chatLogAdapterItemLastContentTextView;
    this.chatLogAdapterItemNameTextView = chatLogAdapterItemNameTextView;
    this.chatLogAdapterItemTimeTextView = chatLogAdapterItemTimeTextView;
    this.chatLogAdapterItemUnreadNumberTextView = chatLogAdapterItemUnreadNumberTextView;
    this.titleText = titleText;
    this.titleView = titleView;
  }

  @NonNull
  public static ViewChatLogAdapterItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is updated before every lookup so that each break leaves it at the failing view.
      id = R.id.chatCheckSwitch;
      AppCompatCheckBox chatCheckSwitch = ViewBindings.findChildViewById(rootView, id);
      if (chatCheckSwitch == null) {
        break missingId;
      }

      id = R.id.chatLogAdapterItem_circularUrlImageView;
      // A view found under this id that is not an ImageView fails with ClassCastException here,
      // before the null check.
      ImageView chatLogAdapterItemCircularUrlImageView = ViewBindings.findChildViewById(rootView, id);
      if (chatLogAdapterItemCircularUrlImageView == null) {
        break missingId;
      }

      id = R.id.chatLogAdapterItem_jobNameTextView;
      TextView chatLogAdapterItemJobNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (chatLogAdapterItemJobNameTextView == null) {
        break missingId;
      }

      id = R.id.chatLogAdapterItem_lastContentImageView;
      AppCompatImageView chatLogAdapterItemLastContentImageView = ViewBindings.findChildViewById(rootView, id);
      if (chatLogAdapterItemLastContentImageView == null) {
        break missingId;
      }

      id = R.id.chatLogAdapterItem_lastContentTextView;
      TextView chatLogAdapterItemLastContentTextView = ViewBindings.findChildViewById(rootView, id);
      if (chatLogAdapterItemLastContentTextView == null) {
        break missingId;
      }

      id = R.id.chatLogAdapterItem_nameTextView;
      TextView chatLogAdapterItemNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (chatLogAdapterItemNameTextView == null) {
        break missingId;
      }

      id = R.id.chatLogAdapterItem_timeTextView;
      TextView chatLogAdapterItemTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (chatLogAdapterItemTimeTextView == null) {
        break missingId;
      }

      id = R.id.chatLogAdapterItem_unreadNumberTextView;
      TextView chatLogAdapterItemUnreadNumberTextView = ViewBindings.findChildViewById(rootView, id);
      if (chatLogAdapterItemUnreadNumberTextView == null) {
        break missingId;
      }

      // Lookups run in a fixed order. If the first eight succeed and title_text is absent, the
      // message names title_text and title_view is never looked up.
      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Last required view; if only this is missing, the break leaves id at title_view.
      id = R.id.title_view;
      RelativeLayout titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the cast requires a LinearLayout root.
      return new ViewChatLogAdapterItemBinding((LinearLayout) rootView, chatCheckSwitch,
          chatLogAdapterItemCircularUrlImageView, chatLogAdapterItemJobNameTextView,
          chatLogAdapterItemLastContentImageView, chatLogAdapterItemLastContentTextView,
          chatLogAdapterItemNameTextView, chatLogAdapterItemTimeTextView,
          chatLogAdapterItemUnreadNumberTextView, titleText, titleView);
    }
    // Reached only through a break, so id always holds the first id that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
