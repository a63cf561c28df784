/*
 * Binds the call-button sheet layout: a nested ConstraintLayout, clRoot, with the icon, title,
 * message and an app TagView, all under an outer ConstraintLayout root. inflate creates the layout
 * and hands its root to bind. bind checks the five IDs in order and builds the binding only when
 * all of them are found; otherwise it throws, naming the first absent one.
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
import tw.com.ralderio.onehr1.utils.widget.TagView;

/**
 * Binding for widget_sheet_call_button_view (SheetCallButtonView): icon, title, tag and message inside clRoot. Written by hand in the shape of the generated bindings (no generated class
 * was kept for this layout).
 */
public final class WidgetSheetCallButtonViewBinding implements ViewBinding {
  /**
   * This is the outer layout that getRoot returns; clRoot is a separate view inside it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final AppCompatImageView imgIcon;

  @NonNull
  public final TagView tagView;

  @NonNull
  public final AppCompatTextView tvMessage;

  @NonNull
  public final AppCompatTextView tvTitle;

  private WidgetSheetCallButtonViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot,
      @NonNull AppCompatImageView imgIcon,
      @NonNull TagView tagView,
      @NonNull AppCompatTextView tvMessage,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.imgIcon = imgIcon;
    this.tagView = tagView;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetSheetCallButtonViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetSheetCallButtonViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the outer root. attachToParent true needs a non-null
    // parent for the addView below.
    View root = inflater.inflate(R.layout.widget_sheet_call_button_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetSheetCallButtonViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.clRoot;
      // clRoot must be a descendant, because the search starts at rootView's children. Giving the
      // root itself this ID would not satisfy the lookup.
      ConstraintLayout clRoot = ViewBindings.findChildViewById(rootView, id);
      if (clRoot == null) {
        break missingId;
      }

      id = R.id.imgIcon;
      AppCompatImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.tagView;
      // The result is cast to the declared type, so a view with this ID that is not a TagView
      // throws ClassCastException here.
      TagView tagView = ViewBindings.findChildViewById(rootView, id);
      if (tagView == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      AppCompatTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The outer root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new WidgetSheetCallButtonViewBinding((ConstraintLayout) rootView, clRoot, imgIcon, tagView, tvMessage, tvTitle);
    }
    // For example, when only tvMessage is absent, the message ends with the package-qualified name
    // ending in id/tvMessage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
