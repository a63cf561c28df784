/*
 * Binds layout list_select_item to typed fields: three TextViews, a check box and an inner
 * LinearLayout found by ID, plus the root itself exposed again as listSelectViewLayout. Both
 * inflate overloads feed bind, which checks each ID in order and throws naming the first missing
 * one, so a returned binding never holds a null view.
 */
package tw.com.ralderio.onehr1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.ralderio.onehr1.R;

public final class ListSelectItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ccReceiver;

  @NonNull
  public final TextView ccReceiverMail;

  @NonNull
  public final AppCompatCheckBox checkSwitch;

  @NonNull
  public final TextView contactName;

  /**
   * Refers to the same object as rootView, so getRoot() and this field are interchangeable.
   */
  @NonNull
  public final LinearLayout listSelectViewLayout;

  @NonNull
  public final LinearLayout listViewLayout;

  private ListSelectItemBinding(@NonNull LinearLayout rootView, @NonNull TextView ccReceiver,
      @NonNull TextView ccReceiverMail, @NonNull AppCompatCheckBox checkSwitch,
      @NonNull TextView contactName, @NonNull LinearLayout listSelectViewLayout,
      @NonNull LinearLayout listViewLayout) {
    this.rootView = rootView;
    this.ccReceiver = ccReceiver;
    this.ccReceiverMail = ccReceiverMail;
    this.checkSwitch = checkSwitch;
    this.contactName = contactName;
    this.listSelectViewLayout = listSelectViewLayout;
    this.listViewLayout = listViewLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListSelectItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListSelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the inflated root; attaching is done by addView,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.list_select_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListSelectItemBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.cc_receiver;
      TextView ccReceiver = ViewBindings.findChildViewById(rootView, id);
      if (ccReceiver == null) {
        break missingId;
      }

      id = R.id.cc_receiver_mail;
      TextView ccReceiverMail = ViewBindings.findChildViewById(rootView, id);
      if (ccReceiverMail == null) {
        break missingId;
      }

      // Shares R.id.checkSwitch with ListResumeViewDetailBinding; the search covers only this
      // rootView's tree.
      id = R.id.checkSwitch;
      AppCompatCheckBox checkSwitch = ViewBindings.findChildViewById(rootView, id);
      if (checkSwitch == null) {
        break missingId;
      }

      id = R.id.contact_name;
      TextView contactName = ViewBindings.findChildViewById(rootView, id);
      if (contactName == null) {
        break missingId;
      }

      // No lookup and no id assignment here, because this field is the root itself; it cannot
      // trigger the missing-ID path, but a root that is not a LinearLayout throws a
      // ClassCastException.
      LinearLayout listSelectViewLayout = (LinearLayout) rootView;

      id = R.id.list_view_layout;
      LinearLayout listViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (listViewLayout == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as listSelectViewLayout.
      return new ListSelectItemBinding((LinearLayout) rootView, ccReceiver, ccReceiverMail,
          checkSwitch, contactName, listSelectViewLayout, listViewLayout);
    }
    // On any break, id still holds the ID of the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
