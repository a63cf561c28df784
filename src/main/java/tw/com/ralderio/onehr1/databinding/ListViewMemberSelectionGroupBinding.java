/*
 * Binds the list_view_member_selection_group layout, whose root is a LinearLayout, to its two text
 * views. inflate creates the tree from the layout and calls bind, which finds both children by id
 * or throws a NullPointerException naming whichever was not found. Because the constructor is
 * private, every instance has both views present.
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

/**
 * List_view_member_selection_group
 */
public final class ListViewMemberSelectionGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  
  @NonNull
  public final TextView listViewTextViewCountNumber;
  
  @NonNull
  public final TextView listViewTextViewName;
  
  /**
   * Reached only from bind, once both text views have been found.
   */
  private ListViewMemberSelectionGroupBinding(@NonNull LinearLayout rootView,
      @NonNull TextView listViewTextViewCountNumber, @NonNull TextView listViewTextViewName) {
    this.rootView = rootView;
    this.listViewTextViewCountNumber = listViewTextViewCountNumber;
    this.listViewTextViewName = listViewTextViewName;
  }
  
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
  
  @NonNull
  public static ListViewMemberSelectionGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must add the returned root to a
    // container.
    return inflate(inflater, null, false);
  }
  
  @NonNull
  public static ListViewMemberSelectionGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout root, which bind needs, even when a
    // parent is given.
    View root = inflater.inflate(R.layout.list_view_member_selection_group, parent, false);
    // A true attachToParent with a null parent throws from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
  
  @NonNull
  public static ListViewMemberSelectionGroupBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported below.
    int id;
    // The count lookup runs first. If both are missing, the message names
    // list_view_text_view_count_number.
    missingId: {
      id = R.id.list_view_text_view_count_number;
      TextView listViewTextViewCountNumber = ViewBindings.findChildViewById(rootView, id);
      if (listViewTextViewCountNumber == null) {
        break missingId;
      }

      id = R.id.list_view_text_view_name;
      TextView listViewTextViewName = ViewBindings.findChildViewById(rootView, id);
      if (listViewTextViewName == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root. Another root type throws ClassCastException.
      return new ListViewMemberSelectionGroupBinding((LinearLayout) rootView,
          listViewTextViewCountNumber, listViewTextViewName);
    }
    // id holds the lookup that failed when the block was left, because success returns inside the
    // block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
