/*
 * Binds the item_tag_view layout to its one required TextView; the LinearLayout root is also
 * exposed as llSimpleResumeTag. inflate creates the tree and passes it to bind, which casts the
 * root, checks the single text id and either returns the holder or throws.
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

public final class ItemTagViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llSimpleResumeTag;

  @NonNull
  public final TextView tvTagText;

  private ItemTagViewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llSimpleResumeTag,
      @NonNull TextView tvTagText) {
    this.rootView = rootView;
    this.llSimpleResumeTag = llSimpleResumeTag;
    this.tvTagText = tvTagText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTagViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTagViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params without attaching; addView below attaches only when asked,
    // and then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_tag_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTagViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The root is cast rather than searched for, so llSimpleResumeTag and getRoot() are the same
      // object; a root that is not a LinearLayout throws ClassCastException here.
      LinearLayout llSimpleResumeTag = (LinearLayout) rootView;

      id = R.id.tv_tag_text;
      TextView tvTagText = ViewBindings.findChildViewById(rootView, id);
      if (tvTagText == null) {
        break missingId;
      }

      return new ItemTagViewBinding((LinearLayout) rootView, llSimpleResumeTag, tvTagText);
    }
    // Reached only when tv_tag_text is absent, since it is the one id checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
