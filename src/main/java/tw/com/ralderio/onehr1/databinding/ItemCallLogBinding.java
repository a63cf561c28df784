/*
 * Binds the item_call_log layout: the root LinearLayout and eight child views, among them a nested
 * LinearLayout and an ImageButton, found once by id and kept in final fields. inflate produces the
 * root and hands it to bind. bind resolves the children in a fixed order and either calls the
 * private constructor or throws with the resource name of the first view it cannot find. getRoot
 * returns the root that was given to bind.
 */
package tw.com.ralderio.onehr1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.ralderio.onehr1.R;

public final class ItemCallLogBinding implements ViewBinding {
  /**
   * Not public, so callers reach it through getRoot, which returns it already typed as
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final LinearLayout callInfoLayout;

  @NonNull
  public final TextView callInfoText;

  @NonNull
  public final ImageView callTypeIcon;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final ImageButton detailButton;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView positionText;

  private ItemCallLogBinding(@NonNull LinearLayout rootView, @NonNull ImageView avatarImage,
      @NonNull LinearLayout callInfoLayout, @NonNull TextView callInfoText,
      @NonNull ImageView callTypeIcon, @NonNull TextView dateText,
      @NonNull ImageButton detailButton, @NonNull TextView nameText,
      @NonNull TextView positionText) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.callInfoLayout = callInfoLayout;
    this.callInfoText = callInfoText;
    this.callTypeIcon = callTypeIcon;
    this.dateText = dateText;
    this.detailButton = detailButton;
    this.nameText = nameText;
    this.positionText = positionText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent and no attaching, so the inflated root gets no LayoutParams
   * from a parent.
   */
  @NonNull
  public static ItemCallLogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When parent is given it only supplies LayoutParams during inflation, and attaching happens
   * afterwards. attachToParent true requires a non-null parent, or addView throws
   * NullPointerException.
   */
  @NonNull
  public static ItemCallLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_call_log, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCallLogBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // id is reassigned before each search, so after a break it holds the id that failed. With
    // several views absent, the first in this order (avatarImage through positionText) is the one
    // reported.
    missingId: {
      id = R.id.avatarImage;
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.callInfoLayout;
      // findChildViewById is generic, so if the view under this id is not a LinearLayout, the
      // assignment throws ClassCastException rather than taking the missing-view path.
      LinearLayout callInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (callInfoLayout == null) {
        break missingId;
      }

      id = R.id.callInfoText;
      TextView callInfoText = ViewBindings.findChildViewById(rootView, id);
      if (callInfoText == null) {
        break missingId;
      }

      id = R.id.callTypeIcon;
      ImageView callTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (callTypeIcon == null) {
        break missingId;
      }

      id = R.id.dateText;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.detailButton;
      ImageButton detailButton = ViewBindings.findChildViewById(rootView, id);
      if (detailButton == null) {
        break missingId;
      }

      id = R.id.nameText;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.positionText;
      TextView positionText = ViewBindings.findChildViewById(rootView, id);
      if (positionText == null) {
        break missingId;
      }

      return new ItemCallLogBinding((LinearLayout) rootView, avatarImage, callInfoLayout,
          callInfoText, callTypeIcon, dateText, detailButton, nameText, positionText);
    }
    // Example: if detailButton is absent, the exception message ends in ":id/detailButton", and
    // the views after it are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
