/*
 * Gives typed access to the five children of the navigation row layout: leading, title and
 * trailing image views, plus title and trailing text views. inflate builds the layout and passes
 * its root to bind. bind looks up each ID in order and either returns a binding whose fields are
 * all non-null or throws, naming the first absent view.
 */
package tw.com.ralderio.onehr1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.ralderio.onehr1.R;

/**
 * Binding for widget_navigation_view (NavigationView): leading icon, title with its icon, trailing text and icon. Written by hand in the shape of the generated bindings (no generated class
 * was kept for this layout).
 */
public final class WidgetNavigationViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgLeadingIcon;

  @NonNull
  public final AppCompatImageView imgTitleIcon;

  @NonNull
  public final AppCompatImageView imgTrailingIcon;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvTrailingText;

  /**
   * The three AppCompatImageView parameters come in a row, and the compiler cannot tell them
   * apart. bind must pass them in leading, title, trailing order.
   */
  private WidgetNavigationViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgLeadingIcon,
      @NonNull AppCompatImageView imgTitleIcon,
      @NonNull AppCompatImageView imgTrailingIcon,
      @NonNull AppCompatTextView tvTitle,
      @NonNull AppCompatTextView tvTrailingText) {
    this.rootView = rootView;
    this.imgLeadingIcon = imgLeadingIcon;
    this.imgTitleIcon = imgTitleIcon;
    this.imgTrailingIcon = imgTrailingIcon;
    this.tvTitle = tvTitle;
    this.tvTrailingText = tvTrailingText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view that bind received.
    return rootView;
  }

  @NonNull
  public static WidgetNavigationViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetNavigationViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout's own root. attachToParent true requires a
    // non-null parent, or the addView call below throws.
    View root = inflater.inflate(R.layout.widget_navigation_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetNavigationViewBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it names the absent view. Only descendants of
    // rootView are searched.
    missingId: {
      id = R.id.imgLeadingIcon;
      AppCompatImageView imgLeadingIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgLeadingIcon == null) {
        break missingId;
      }

      id = R.id.imgTitleIcon;
      AppCompatImageView imgTitleIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgTitleIcon == null) {
        break missingId;
      }

      id = R.id.imgTrailingIcon;
      AppCompatImageView imgTrailingIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgTrailingIcon == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTrailingText;
      AppCompatTextView tvTrailingText = ViewBindings.findChildViewById(rootView, id);
      if (tvTrailingText == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new WidgetNavigationViewBinding((ConstraintLayout) rootView, imgLeadingIcon, imgTitleIcon, imgTrailingIcon, tvTitle, tvTrailingText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here means a binding is never built with an absent view, which keeps the @NonNull
    // fields true to their contract.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
