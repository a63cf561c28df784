/*
 * Binds the item_call_detail_record layout: the root LinearLayout plus six child views, found once
 * by id and kept in final fields. Both inflate overloads inflate the layout and pass its root to
 * bind. bind looks up every child in a fixed order, then either builds the binding through the
 * private constructor or throws, naming the first id it could not find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.ralderio.onehr1.R;

public final class ItemCallDetailRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView callTypeIcon;

  @NonNull
  public final TextView callTypeText;

  @NonNull
  public final TextView contactInfoText;

  @NonNull
  public final TextView dateTimeText;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView statusText;

  private ItemCallDetailRecordBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView callTypeIcon, @NonNull TextView callTypeText,
      @NonNull TextView contactInfoText, @NonNull TextView dateTimeText, @NonNull View divider,
      @NonNull TextView statusText) {
    this.rootView = rootView;
    this.callTypeIcon = callTypeIcon;
    this.callTypeText = callTypeText;
    this.contactInfoText = contactInfoText;
    this.dateTimeText = dateTimeText;
    this.divider = divider;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCallDetailRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is passed to inflate only so the root gets LayoutParams from it, and attaching is done
   * separately with addView. With attachToParent true and parent null, addView throws
   * NullPointerException.
   */
  @NonNull
  public static ItemCallDetailRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_call_detail_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCallDetailRecordBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Each lookup assigns id before searching, so when a break leaves the block, id still names
    // the view that was not found. If several views are absent, the earliest in this order is the
    // one reported.
    missingId: {
      id = R.id.callTypeIcon;
      ImageView callTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (callTypeIcon == null) {
        break missingId;
      }

      id = R.id.callTypeText;
      TextView callTypeText = ViewBindings.findChildViewById(rootView, id);
      if (callTypeText == null) {
        break missingId;
      }

      id = R.id.contactInfoText;
      TextView contactInfoText = ViewBindings.findChildViewById(rootView, id);
      if (contactInfoText == null) {
        break missingId;
      }

      id = R.id.dateTimeText;
      TextView dateTimeText = ViewBindings.findChildViewById(rootView, id);
      if (dateTimeText == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.statusText;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      // The root is cast only after every child has been found, and a root that is not a
      // LinearLayout throws ClassCastException here.
      return new ItemCallDetailRecordBinding((LinearLayout) rootView, callTypeIcon, callTypeText,
          contactInfoText, dateTimeText, divider, statusText);
    }
    // Example: if dateTimeText is absent, id is R.id.dateTimeText and the message reads "Missing
    // required view with ID: <package>:id/dateTimeText".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
