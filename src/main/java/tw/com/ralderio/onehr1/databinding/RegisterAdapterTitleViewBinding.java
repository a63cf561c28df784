/*
 * Wraps a title row whose root is a LinearLayout holding a back image and a title text. inflate
 * builds the row and hands it to bind. bind looks up both children by id and returns the binding,
 * or throws naming the first id it could not find.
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

public final class RegisterAdapterTitleViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView registerAdapterTitleViewBackImageView;

  @NonNull
  public final TextView registerAdapterTitleViewTitleTextView;

  /**
   * The constructor is private, so bind is its only caller, and both views arrive non-null.
   */
  private RegisterAdapterTitleViewBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView registerAdapterTitleViewBackImageView,
      @NonNull TextView registerAdapterTitleViewTitleTextView) {
    this.rootView = rootView;
    this.registerAdapterTitleViewBackImageView = registerAdapterTitleViewBackImageView;
    this.registerAdapterTitleViewTitleTextView = registerAdapterTitleViewTitleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the outer LinearLayout, narrowed from the View type that ViewBinding declares.
    return rootView;
  }

  @NonNull
  public static RegisterAdapterTitleViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegisterAdapterTitleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets parent supply layout params before any attach.
    View root = inflater.inflate(R.layout.register_adapter_title_view, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegisterAdapterTitleViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The back image is checked before the title. If both were absent, only the back image id
      // would be reported.
      id = R.id.registerAdapterTitleView_backImageView;
      AppCompatImageView registerAdapterTitleViewBackImageView = ViewBindings.findChildViewById(rootView, id);
      if (registerAdapterTitleViewBackImageView == null) {
        break missingId;
      }

      id = R.id.registerAdapterTitleView_titleTextView;
      TextView registerAdapterTitleViewTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (registerAdapterTitleViewTitleTextView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root of the layout is not a LinearLayout.
      return new RegisterAdapterTitleViewBinding((LinearLayout) rootView,
          registerAdapterTitleViewBackImageView, registerAdapterTitleViewTitleTextView);
    }
    // The message uses the full resource name, in the form
    // package:id/registerAdapterTitleView_titleTextView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
