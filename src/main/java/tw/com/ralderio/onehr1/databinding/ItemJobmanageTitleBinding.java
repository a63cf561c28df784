/*
 * Binds the item_jobmanage_title layout, whose RelativeLayout root holds two required TextViews,
 * tvJobtitle and tvNeedwrite. The inflate overloads inflate the layout and pass its root to bind.
 * bind resolves tvJobtitle first and then tvNeedwrite, and throws on the first one it cannot find.
 */
package tw.com.ralderio.onehr1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.ralderio.onehr1.R;

public final class ItemJobmanageTitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvJobtitle;

  @NonNull
  public final TextView tvNeedwrite;

  private ItemJobmanageTitleBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvJobtitle,
      @NonNull TextView tvNeedwrite) {
    this.rootView = rootView;
    this.tvJobtitle = tvJobtitle;
    this.tvNeedwrite = tvNeedwrite;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemJobmanageTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemJobmanageTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the root that container's layout parameters, and attaching is kept
    // separate so bind receives the inflated root; addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.item_jobmanage_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemJobmanageTitleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // tv_jobtitle is checked before tv_needwrite, so if both are missing the message names only
    // tv_jobtitle.
    missingId: {
      id = R.id.tv_jobtitle;
      TextView tvJobtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvJobtitle == null) {
        break missingId;
      }

      id = R.id.tv_needwrite;
      TextView tvNeedwrite = ViewBindings.findChildViewById(rootView, id);
      if (tvNeedwrite == null) {
        break missingId;
      }

      // A root other than RelativeLayout fails this cast.
      return new ItemJobmanageTitleBinding((RelativeLayout) rootView, tvJobtitle, tvNeedwrite);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
