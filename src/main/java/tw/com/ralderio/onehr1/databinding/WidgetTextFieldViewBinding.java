/*
 * Binds the widget_text_field_view layout: a ConstraintLayout root and twelve children. Among them
 * are three nested ConstraintLayouts, an edit text, five image views, two text views and a plain
 * view. Callers get the holder from inflate, which inflates the layout, optionally attaches it and
 * calls bind, or from bind directly on a hierarchy that already holds these ids. bind resolves the
 * children in a fixed order and stops at the first missing one, so the exception names only that
 * id even when several are absent.
 */
package tw.com.ralderio.onehr1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.ralderio.onehr1.R;

public final class WidgetTextFieldViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bgShadow;

  @NonNull
  public final ConstraintLayout clInput;

  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final ConstraintLayout clNotice;

  @NonNull
  public final AppCompatEditText edInput;

  @NonNull
  public final AppCompatImageView imgClearIcon;

  @NonNull
  public final AppCompatImageView imgEndingIcon;

  @NonNull
  public final AppCompatImageView imgLeadingIcon;

  @NonNull
  public final AppCompatImageView imgNoticeIcon;

  @NonNull
  public final AppCompatImageView imgTrailingIcon;

  @NonNull
  public final TextView tvNoticeText;

  @NonNull
  public final TextView tvTitle;

  private WidgetTextFieldViewBinding(@NonNull ConstraintLayout rootView, @NonNull View bgShadow,
      @NonNull ConstraintLayout clInput, @NonNull ConstraintLayout clMain,
      @NonNull ConstraintLayout clNotice, @NonNull AppCompatEditText edInput,
      @NonNull AppCompatImageView imgClearIcon, @NonNull AppCompatImageView imgEndingIcon,
      @NonNull AppCompatImageView imgLeadingIcon, @NonNull AppCompatImageView imgNoticeIcon,
      @NonNull AppCompatImageView imgTrailingIcon, @NonNull TextView tvNoticeText,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bgShadow = bgShadow;
    this.clInput = clInput;
    this.clMain = clMain;
    this.clNotice = clNotice;
    this.edInput = edInput;
    this.imgClearIcon = imgClearIcon;
    this.imgEndingIcon = imgEndingIcon;
    this.imgLeadingIcon = imgLeadingIcon;
    this.imgNoticeIcon = imgNoticeIcon;
    this.imgTrailingIcon = imgTrailingIcon;
    this.tvNoticeText = tvNoticeText;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetTextFieldViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attach; the root then carries no container
    // layout params until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetTextFieldViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.widget_text_field_view, parent, false);
    if (attachToParent) {
      // Attaching happens here rather than inside inflate, so bind receives the inflated root, not
      // the parent. A true attachToParent requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetTextFieldViewBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      id = R.id.bgShadow;
      // Lookups search the root's descendants in this order. For example, if both clNotice and
      // tvTitle were absent, id would hold clNotice when the block is left, and only that name
      // would be reported.
      View bgShadow = ViewBindings.findChildViewById(rootView, id);
      if (bgShadow == null) {
        break missingId;
      }

      id = R.id.clInput;
      ConstraintLayout clInput = ViewBindings.findChildViewById(rootView, id);
      if (clInput == null) {
        break missingId;
      }

      id = R.id.clMain;
      ConstraintLayout clMain = ViewBindings.findChildViewById(rootView, id);
      if (clMain == null) {
        break missingId;
      }

      id = R.id.clNotice;
      ConstraintLayout clNotice = ViewBindings.findChildViewById(rootView, id);
      if (clNotice == null) {
        break missingId;
      }

      id = R.id.edInput;
      AppCompatEditText edInput = ViewBindings.findChildViewById(rootView, id);
      if (edInput == null) {
        break missingId;
      }

      id = R.id.imgClearIcon;
      AppCompatImageView imgClearIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgClearIcon == null) {
        break missingId;
      }

      id = R.id.imgEndingIcon;
      AppCompatImageView imgEndingIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgEndingIcon == null) {
        break missingId;
      }

      id = R.id.imgLeadingIcon;
      AppCompatImageView imgLeadingIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgLeadingIcon == null) {
        break missingId;
      }

      id = R.id.imgNoticeIcon;
      AppCompatImageView imgNoticeIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgNoticeIcon == null) {
        break missingId;
      }

      id = R.id.imgTrailingIcon;
      AppCompatImageView imgTrailingIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgTrailingIcon == null) {
        break missingId;
      }

      id = R.id.tvNoticeText;
      TextView tvNoticeText = ViewBindings.findChildViewById(rootView, id);
      if (tvNoticeText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed, and the cast needs the layout's top element
      // to be a ConstraintLayout. Several arguments share a type, such as the five image views, so
      // swapping two of them would still compile but bind the wrong view.
      return new WidgetTextFieldViewBinding((ConstraintLayout) rootView, bgShadow, clInput, clMain,
          clNotice, edInput, imgClearIcon, imgEndingIcon, imgLeadingIcon, imgNoticeIcon,
          imgTrailingIcon, tvNoticeText, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
