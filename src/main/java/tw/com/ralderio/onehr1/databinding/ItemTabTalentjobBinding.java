/*
 * Binds the item_tab_talentjob layout, a FrameLayout holding a badge view and a title TextView,
 * into one holder whose fields give callers direct access to both. inflate builds the tree and
 * delegates to bind, which looks up the two ids in order and throws, naming the first one it
 * cannot find.
 */
package tw.com.ralderio.onehr1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.ralderio.onehr1.R;

public final class ItemTabTalentjobBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View dotBadge;

  @NonNull
  public final TextView tvTabTitle;

  private ItemTabTalentjobBinding(@NonNull FrameLayout rootView, @NonNull View dotBadge,
      @NonNull TextView tvTabTitle) {
    this.rootView = rootView;
    this.dotBadge = dotBadge;
    this.tvTabTitle = tvTabTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTabTalentjobBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no container layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTabTalentjobBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_tab_talentjob, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTabTalentjobBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // dot_badge is looked up first, so when both ids are absent the message names dot_badge.
      id = R.id.dot_badge;
      View dotBadge = ViewBindings.findChildViewById(rootView, id);
      if (dotBadge == null) {
        break missingId;
      }

      id = R.id.tv_tab_title;
      TextView tvTabTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTabTitle == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after both children are found.
      return new ItemTabTalentjobBinding((FrameLayout) rootView, dotBadge, tvTabTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
