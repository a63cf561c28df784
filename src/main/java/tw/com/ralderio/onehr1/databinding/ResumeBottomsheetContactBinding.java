/*
 * Binds the contact bottom sheet layout, rooted in a ConstraintLayout, to typed fields for its
 * four buttons, two dividers and one LinearLayout. Both inflate overloads end in bind, which finds
 * each child by id and passes the results to the private constructor. The fields are final, so one
 * binding object describes one inflated view tree for its whole life.
 */
package tw.com.ralderio.onehr1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.ralderio.onehr1.R;

public final class ResumeBottomsheetContactBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonCancel;

  @NonNull
  public final Button buttonCellphone;

  @NonNull
  public final Button buttonChatnotice;

  @NonNull
  public final Button buttonHousePhone;

  @NonNull
  public final View dividerNotice;

  @NonNull
  public final View dividerPhone;

  @NonNull
  public final LinearLayout linearLayout6;

  private ResumeBottomsheetContactBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonCancel, @NonNull Button buttonCellphone,
      @NonNull Button buttonChatnotice, @NonNull Button buttonHousePhone,
      @NonNull View dividerNotice, @NonNull View dividerPhone, @NonNull LinearLayout linearLayout6) {
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.buttonCellphone = buttonCellphone;
    this.buttonChatnotice = buttonChatnotice;
    this.buttonHousePhone = buttonHousePhone;
    this.dividerNotice = dividerNotice;
    this.dividerPhone = dividerPhone;
    this.linearLayout6 = linearLayout6;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResumeBottomsheetContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResumeBottomsheetContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater derive layout params from parent
    // while still returning the layout root itself, not parent. bind needs that root, so attaching
    // is done by hand just below.
    View root = inflater.inflate(R.layout.resume_bottomsheet_contact, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResumeBottomsheetContactBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so breaking out leaves id naming the first view that
    // was not found, and every later check is skipped. Example: with button_cellphone absent,
    // button_cancel passes, the second check breaks, and id holds R.id.button_cellphone.
    missingId: {
      id = R.id.button_cancel;
      Button buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.button_cellphone;
      Button buttonCellphone = ViewBindings.findChildViewById(rootView, id);
      if (buttonCellphone == null) {
        break missingId;
      }

      id = R.id.button_chatnotice;
      Button buttonChatnotice = ViewBindings.findChildViewById(rootView, id);
      if (buttonChatnotice == null) {
        break missingId;
      }

      id = R.id.button_house_phone;
      Button buttonHousePhone = ViewBindings.findChildViewById(rootView, id);
      if (buttonHousePhone == null) {
        break missingId;
      }

      id = R.id.divider_notice;
      View dividerNotice = ViewBindings.findChildViewById(rootView, id);
      if (dividerNotice == null) {
        break missingId;
      }

      id = R.id.divider_phone;
      View dividerPhone = ViewBindings.findChildViewById(rootView, id);
      if (dividerPhone == null) {
        break missingId;
      }

      id = R.id.linearLayout6;
      LinearLayout linearLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout6 == null) {
        break missingId;
      }

      // Reached only once all seven lookups succeed; the cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new ResumeBottomsheetContactBinding((ConstraintLayout) rootView, buttonCancel,
          buttonCellphone, buttonChatnotice, buttonHousePhone, dividerNotice, dividerPhone,
          linearLayout6);
    }
    // getResourceName turns the int id into a readable package:type/entry name, so the message
    // ends with something like id/button_cellphone rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
