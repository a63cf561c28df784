/*
 * Binds the list_view_member_switch layout, whose root is a LinearLayout, to its image view and
 * text view. The inflate overloads create the view tree from the layout and pass the root to bind.
 * bind resolves both children by id and builds the instance only when both are found. Otherwise it
 * throws a NullPointerException naming the first missing view.
 */
package tw.com.ralderio.onehr1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.ralderio.onehr1.R;

/**
 * ListView_member_switch
 */
public final class ListViewMemberSwitchBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as LinearLayout, so callers do not need to cast.
   */
  @NonNull
  private final LinearLayout rootView;
  
  @NonNull
  public final AppCompatImageView listViewMemberSwitchImageView;
  
  @NonNull
  public final TextView listViewMemberSwitchTextView;
  
  /**
   * Private, so instances come only from bind after both lookups have succeeded.
   */
  private ListViewMemberSwitchBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView listViewMemberSwitchImageView,
      @NonNull TextView listViewMemberSwitchTextView) {
    this.rootView = rootView;
    this.listViewMemberSwitchImageView = listViewMemberSwitchImageView;
    this.listViewMemberSwitchTextView = listViewMemberSwitchTextView;
  }
  
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
  
  @NonNull
  public static ListViewMemberSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }
  
  @NonNull
  public static ListViewMemberSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned view is the layout root, not parent. Attaching
    // happens below if requested.
    View root = inflater.inflate(R.layout.list_view_member_switch, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
  
  @NonNull
  public static ListViewMemberSwitchBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported below.
    int id;
    // The image view is looked up first, so if both views are absent the exception names
    // list_view_member_switch_image_view.
    missingId: {
      id = R.id.list_view_member_switch_image_view;
      AppCompatImageView listViewMemberSwitchImageView = ViewBindings.findChildViewById(rootView, id);
      if (listViewMemberSwitchImageView == null) {
        break missingId;
      }

      id = R.id.list_view_member_switch_text_view;
      TextView listViewMemberSwitchTextView = ViewBindings.findChildViewById(rootView, id);
      if (listViewMemberSwitchTextView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound view's root is not a LinearLayout.
      return new ListViewMemberSwitchBinding((LinearLayout) rootView, listViewMemberSwitchImageView,
          listViewMemberSwitchTextView);
    }
    // Reached only by a break, with id still set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
