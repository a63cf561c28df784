/*
 * Inflates or binds the widget_sheet_header_view layout and holds direct references to its
 * ConstraintLayout root and five children: three image views and two text views. Both inflate
 * overloads end in bind. bind looks up each child by id under the root and either builds the
 * holder or throws, naming the first id it could not find. The fields never change once set, so
 * the holder stays valid for as long as its root view is kept.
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
import tw.com.ralderio.onehr1.utils.widget.TightMultilineTextView;

public final class WidgetSheetHeaderViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgGrabber;

  @NonNull
  public final AppCompatImageView imgLeadingIcon;

  @NonNull
  public final AppCompatImageView imgTrailingIcon;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final TightMultilineTextView tvTrailingText;

  private WidgetSheetHeaderViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgGrabber, @NonNull AppCompatImageView imgLeadingIcon,
      @NonNull AppCompatImageView imgTrailingIcon, @NonNull AppCompatTextView tvTitle,
      @NonNull TightMultilineTextView tvTrailingText) {
    this.rootView = rootView;
    this.imgGrabber = imgGrabber;
    this.imgLeadingIcon = imgLeadingIcon;
    this.imgTrailingIcon = imgTrailingIcon;
    this.tvTitle = tvTitle;
    this.tvTrailingText = tvTrailingText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetSheetHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without layout params from a container and is left
    // detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetSheetHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params for that container. Attaching stays
    // false here and is done by addView instead, so inflate returns the layout root rather than
    // the parent. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.widget_sheet_header_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetSheetHeaderViewBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      id = R.id.imgGrabber;
      AppCompatImageView imgGrabber = ViewBindings.findChildViewById(rootView, id);
      if (imgGrabber == null) {
        break missingId;
      }

      id = R.id.imgLeadingIcon;
      AppCompatImageView imgLeadingIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgLeadingIcon == null) {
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
      TightMultilineTextView tvTrailingText = ViewBindings.findChildViewById(rootView, id);
      if (tvTrailingText == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout. Each lookup above
      // likewise requires its view to be of the declared class, or the assignment fails with a
      // ClassCastException.
      return new WidgetSheetHeaderViewBinding((ConstraintLayout) rootView, imgGrabber,
          imgLeadingIcon, imgTrailingIcon, tvTitle, tvTrailingText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
