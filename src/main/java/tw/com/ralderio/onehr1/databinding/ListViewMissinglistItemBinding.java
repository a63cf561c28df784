/*
 * Holds the views of the list_view_missinglist_item layout. inflate builds the tree from that
 * resource and hands it to bind, which finds the six child views by id in order and constructs the
 * binding only if all six are present. If any view is absent, bind throws with that id's resource
 * name, so a returned binding never carries a null view.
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

/**
 * Only bind creates instances, and the root must be a LinearLayout to match getRoot's return type.
 */
public final class ListViewMissinglistItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatCheckBox checkSwitch;

  @NonNull
  public final ImageView itemImageArrow;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final TextView messageJober;

  @NonNull
  public final TextView messageProcess;

  @NonNull
  public final TextView messageSenddate;

  /**
   * Four parameters are TextViews, so swapping itemName, messageJober, messageProcess or
   * messageSenddate in bind's call would compile but wire the wrong views.
   */
  private ListViewMissinglistItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatCheckBox checkSwitch, @NonNull ImageView itemImageArrow,
      @NonNull TextView itemName, @NonNull TextView messageJober, @NonNull TextView messageProcess,
      @NonNull TextView messageSenddate) {
    this.rootView = rootView;
    this.checkSwitch = checkSwitch;
    this.itemImageArrow = itemImageArrow;
    this.itemName = itemName;
    this.messageJober = messageJober;
    this.messageProcess = messageProcess;
    this.messageSenddate = messageSenddate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListViewMissinglistItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListViewMissinglistItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the view separately, so bind always receives the layout's own
    // root. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.list_view_missinglist_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListViewMissinglistItemBinding bind(@NonNull View rootView) {
    // Looks up each required child view; on the first missing one, reports its resource name.
    int id;
    // id holds the lookup in progress, so after a break it names the missing view. For example, if
    // item_name is absent, the message reports item_name and the last three views are never looked
    // up.
    missingId: {
      id = R.id.checkSwitch;
      AppCompatCheckBox checkSwitch = ViewBindings.findChildViewById(rootView, id);
      if (checkSwitch == null) {
        break missingId;
      }

      id = R.id.item_image_arrow;
      ImageView itemImageArrow = ViewBindings.findChildViewById(rootView, id);
      if (itemImageArrow == null) {
        break missingId;
      }

      id = R.id.item_name;
      TextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.message_jober;
      TextView messageJober = ViewBindings.findChildViewById(rootView, id);
      if (messageJober == null) {
        break missingId;
      }

      id = R.id.message_process;
      TextView messageProcess = ViewBindings.findChildViewById(rootView, id);
      if (messageProcess == null) {
        break missingId;
      }

      id = R.id.message_senddate;
      TextView messageSenddate = ViewBindings.findChildViewById(rootView, id);
      if (messageSenddate == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root given to bind is not a LinearLayout.
      return new ListViewMissinglistItemBinding((LinearLayout) rootView, checkSwitch,
          itemImageArrow, itemName, messageJober, messageProcess, messageSenddate);
    }
    // The message ends with the package:id/entry name of the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
