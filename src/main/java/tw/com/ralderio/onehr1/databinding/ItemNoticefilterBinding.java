/*
 * Binds the item_noticefilter layout, a LinearLayout root wrapping one FilterButtonNoCheckView.
 * The inflate overloads inflate the layout and pass its root to bind. bind looks up that one child
 * and either wraps it with the root or throws a NullPointerException naming its ID.
 */
package tw.com.ralderio.onehr1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.ralderio.onehr1.R;
import tw.com.ralderio.onehr1.view.customview.FilterButtonNoCheckView;

public final class ItemNoticefilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the custom filter view, so callers reach its own methods without casting.
   */
  @NonNull
  public final FilterButtonNoCheckView itemNoticeFilterButton;

  private ItemNoticefilterBinding(@NonNull LinearLayout rootView,
      @NonNull FilterButtonNoCheckView itemNoticeFilterButton) {
    this.rootView = rootView;
    this.itemNoticeFilterButton = itemNoticeFilterButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNoticefilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNoticefilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced off here so that bind always gets the inflated root; the parent only
    // contributes layout params.
    View root = inflater.inflate(R.layout.item_noticefilter, parent, false);
    // When true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNoticefilterBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required child that is missing.
    int id;
    missingId: {
      id = R.id.item_notice_filter_button;
      // A view with this ID but a different class causes a ClassCastException on assignment, not a
      // break.
      FilterButtonNoCheckView itemNoticeFilterButton = ViewBindings.findChildViewById(rootView, id);
      if (itemNoticeFilterButton == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new ItemNoticefilterBinding((LinearLayout) rootView, itemNoticeFilterButton);
    }
    // Only reached if the single lookup failed, so the message always names
    // item_notice_filter_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
