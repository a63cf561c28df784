/*
 * Holds typed references to the item_message_sample layout: a RelativeLayout root with an
 * ImageView and a TextView inside it. The inflate overloads inflate that layout and pass its root
 * to bind. bind finds the two children by ID and either builds the binding or throws naming the
 * missing one.
 */
package tw.com.ralderio.onehr1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.ralderio.onehr1.R;

public final class ItemMessageSampleBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout, so getRoot can return it without a cast by callers.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivMoreSample;

  @NonNull
  public final TextView tvSampleContent;

  private ItemMessageSampleBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivMoreSample, @NonNull TextView tvSampleContent) {
    this.rootView = rootView;
    this.ivMoreSample = ivMoreSample;
    this.tvSampleContent = tvSampleContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageSampleBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach; the caller adds the root to a container later if
    // needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageSampleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left false so that both paths reach bind with the same root; the parent only
    // shapes the layout params.
    View root = inflater.inflate(R.layout.item_message_sample, parent, false);
    // Requires a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageSampleBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required child that is missing.
    int id;
    missingId: {
      id = R.id.iv_more_sample;
      // Looked up first, so if both children are missing, the message names iv_more_sample.
      ImageView ivMoreSample = ViewBindings.findChildViewById(rootView, id);
      if (ivMoreSample == null) {
        break missingId;
      }

      id = R.id.tv_sample_content;
      TextView tvSampleContent = ViewBindings.findChildViewById(rootView, id);
      if (tvSampleContent == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout.
      return new ItemMessageSampleBinding((RelativeLayout) rootView, ivMoreSample, tvSampleContent);
    }
    // id names whichever lookup broke out; getResourceName expands it into the package:type/name
    // string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
