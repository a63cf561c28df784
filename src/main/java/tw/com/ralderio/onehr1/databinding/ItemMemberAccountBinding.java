/*
 * Holds typed references to the views of the item_member_account layout: a checkbox and two
 * TextViews found by ID, plus the LinearLayout root. bind resolves the three children in order and
 * fails on the first missing one. listAccountView is not looked up. It is the root cast to
 * LinearLayout, so it and getRoot return the same object.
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

public final class ItemMemberAccountBinding implements ViewBinding {
  /**
   * Returned by getRoot; the same reference is also stored in listAccountView.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatCheckBox checkBtn;

  @NonNull
  public final TextView contactMail;

  @NonNull
  public final TextView contactName;

  /**
   * Always the same object as rootView, because bind assigns it from the root instead of searching
   * for it.
   */
  @NonNull
  public final LinearLayout listAccountView;

  private ItemMemberAccountBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatCheckBox checkBtn, @NonNull TextView contactMail,
      @NonNull TextView contactName, @NonNull LinearLayout listAccountView) {
    this.rootView = rootView;
    this.checkBtn = checkBtn;
    this.contactMail = contactMail;
    this.contactName = contactName;
    this.listAccountView = listAccountView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMemberAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMemberAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params only; attaching is done separately below when requested.
    View root = inflater.inflate(R.layout.item_member_account, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMemberAccountBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required child that is missing.
    int id;
    // If check_btn is missing, the break happens with id equal to R.id.check_btn, and that ID is
    // the one reported in the message.
    missingId: {
      id = R.id.check_btn;
      AppCompatCheckBox checkBtn = ViewBindings.findChildViewById(rootView, id);
      if (checkBtn == null) {
        break missingId;
      }

      id = R.id.contact_mail;
      TextView contactMail = ViewBindings.findChildViewById(rootView, id);
      if (contactMail == null) {
        break missingId;
      }

      id = R.id.contact_name;
      TextView contactName = ViewBindings.findChildViewById(rootView, id);
      if (contactName == null) {
        break missingId;
      }

      // This view is the root itself, which a child-ID lookup would not match, so it is taken by
      // casting rather than searched for.
      LinearLayout listAccountView = (LinearLayout) rootView;

      return new ItemMemberAccountBinding((LinearLayout) rootView, checkBtn, contactMail,
          contactName, listAccountView);
    }
    // Runs only after a break, so id is the first of check_btn, contact_mail and contact_name that
    // was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
