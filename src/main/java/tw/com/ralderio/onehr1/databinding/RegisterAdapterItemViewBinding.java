/*
 * Wraps a list row whose root is a RelativeLayout holding an arrow image and a description text.
 * inflate builds the row and passes it to bind. bind resolves both children by id and either
 * returns the binding or throws, naming the first one missing.
 */
package tw.com.ralderio.onehr1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.ralderio.onehr1.R;

public final class RegisterAdapterItemViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView registerAdapterItemViewArrowImageView;

  @NonNull
  public final TextView registerAdapterItemViewDescriptionTextView;

  /**
   * The constructor is private, so instances come only from bind, with both views already checked.
   */
  private RegisterAdapterItemViewBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView registerAdapterItemViewArrowImageView,
      @NonNull TextView registerAdapterItemViewDescriptionTextView) {
    this.rootView = rootView;
    this.registerAdapterItemViewArrowImageView = registerAdapterItemViewArrowImageView;
    this.registerAdapterItemViewDescriptionTextView = registerAdapterItemViewDescriptionTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // The return type is narrowed to RelativeLayout, so callers get the concrete root without a
    // cast.
    return rootView;
  }

  @NonNull
  public static RegisterAdapterItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegisterAdapterItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still uses parent for layout params, and leaves attaching
    // to the next step.
    View root = inflater.inflate(R.layout.register_adapter_item_view, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegisterAdapterItemViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The arrow is checked first. If both views were absent, the exception would name the arrow
      // id, because id is set before each lookup.
      id = R.id.registerAdapterItemView_arrowImageView;
      AppCompatImageView registerAdapterItemViewArrowImageView = ViewBindings.findChildViewById(rootView, id);
      if (registerAdapterItemViewArrowImageView == null) {
        break missingId;
      }

      id = R.id.registerAdapterItemView_descriptionTextView;
      TextView registerAdapterItemViewDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (registerAdapterItemViewDescriptionTextView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new RegisterAdapterItemViewBinding((RelativeLayout) rootView,
          registerAdapterItemViewArrowImageView, registerAdapterItemViewDescriptionTextView);
    }
    // The saved int id becomes a readable name, such as
    // package:id/registerAdapterItemView_descriptionTextView, for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
