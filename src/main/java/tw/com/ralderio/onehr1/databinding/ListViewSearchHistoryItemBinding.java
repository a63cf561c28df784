/*
 * Wraps one inflated search-history row in a holder with typed references to its views. inflate
 * builds the row from its layout and hands the root to bind. bind looks up the three required
 * children by id and builds the holder only when all three are found. Otherwise it throws rather
 * than return a partial binding. getRoot and listViewSearchHistoryItemRootView both hold the same
 * LinearLayout root.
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

public final class ListViewSearchHistoryItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnShowAllCondition;

  @NonNull
  public final ImageView itemTrash;

  @NonNull
  public final TextView listViewSearchHistoryItemJobTypeTextView;

  /**
   * Same object as rootView: bind casts the root once and passes it for both fields.
   */
  @NonNull
  public final LinearLayout listViewSearchHistoryItemRootView;

  private ListViewSearchHistoryItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnShowAllCondition, @NonNull ImageView itemTrash,
      @NonNull TextView listViewSearchHistoryItemJobTypeTextView,
      @NonNull LinearLayout listViewSearchHistoryItemRootView) {
    this.rootView = rootView;
    this.btnShowAllCondition = btnShowAllCondition;
    this.itemTrash = itemTrash;
    this.listViewSearchHistoryItemJobTypeTextView = listViewSearchHistoryItemJobTypeTextView;
    this.listViewSearchHistoryItemRootView = listViewSearchHistoryItemRootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListViewSearchHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListViewSearchHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so it can supply layout params, but with attach false the inflater
    // returns the row itself rather than the parent. The row is then attached by hand, and bind
    // always receives the row's own root. parent must be non-null when attachToParent is true, or
    // addView throws.
    View root = inflater.inflate(R.layout.list_view_search_history_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListViewSearchHistoryItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before its lookup and breaks out on null, so the code after the block
    // sees the id of the first child not found.
    missingId: {
      id = R.id.btn_show_all_condition;
      TextView btnShowAllCondition = ViewBindings.findChildViewById(rootView, id);
      if (btnShowAllCondition == null) {
        break missingId;
      }

      id = R.id.item_trash;
      ImageView itemTrash = ViewBindings.findChildViewById(rootView, id);
      if (itemTrash == null) {
        break missingId;
      }

      id = R.id.listViewSearchHistoryItem_jobTypeTextView;
      TextView listViewSearchHistoryItemJobTypeTextView = ViewBindings.findChildViewById(rootView, id);
      if (listViewSearchHistoryItemJobTypeTextView == null) {
        break missingId;
      }

      LinearLayout listViewSearchHistoryItemRootView = (LinearLayout) rootView;

      return new ListViewSearchHistoryItemBinding((LinearLayout) rootView, btnShowAllCondition,
          itemTrash, listViewSearchHistoryItemJobTypeTextView, listViewSearchHistoryItemRootView);
    }
    // Reached only through a break, e.g. if item_trash is absent, id is still R.id.item_trash and
    // the message ends with that resource's full name from getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
