/*
 * Holds the three views of search_small_option_child_select_page under a RelativeLayout root: one
 * RecyclerView with its hint, and the option title. inflate always routes through bind, which
 * finds the three IDs in order and throws on the first one absent.
 */
package tw.com.ralderio.onehr1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.ralderio.onehr1.R;

public final class SearchSmallOptionChildSelectPageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView childoptionRecyclerView;

  @NonNull
  public final TextView optionTitleNow;

  @NonNull
  public final TextView tvSelectHint;

  private SearchSmallOptionChildSelectPageBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView childoptionRecyclerView, @NonNull TextView optionTitleNow,
      @NonNull TextView tvSelectHint) {
    this.rootView = rootView;
    this.childoptionRecyclerView = childoptionRecyclerView;
    this.optionTitleNow = optionTitleNow;
    this.tvSelectHint = tvSelectHint;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchSmallOptionChildSelectPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root, so the caller adds getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchSmallOptionChildSelectPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached even when attachToParent is true and added afterwards, so a
    // null parent with true throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.search_small_option_child_select_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchSmallOptionChildSelectPageBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up. For example, if only tv_select_hint is absent, the first two
    // lookups pass and the message names tv_select_hint.
    int id;
    missingId: {
      id = R.id.childoption_RecyclerView;
      RecyclerView childoptionRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (childoptionRecyclerView == null) {
        break missingId;
      }

      id = R.id.option_title_now;
      TextView optionTitleNow = ViewBindings.findChildViewById(rootView, id);
      if (optionTitleNow == null) {
        break missingId;
      }

      id = R.id.tv_select_hint;
      TextView tvSelectHint = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectHint == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout. Otherwise ClassCastException
      // is thrown here rather than the missing-ID error.
      return new SearchSmallOptionChildSelectPageBinding((RelativeLayout) rootView,
          childoptionRecyclerView, optionTitleNow, tvSelectHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
