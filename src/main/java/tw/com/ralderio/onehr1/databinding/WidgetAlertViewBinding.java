/*
 * Finds the four child views of the alert layout once and holds them in final fields, so callers
 * skip repeated findViewById calls. inflate creates the layout and passes its root to bind. bind
 * looks up each ID in turn and then either builds the binding or throws, naming the first view it
 * could not find.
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
 * Binding for widget_alert_view (AlertView): icon, title text, content text and close icon. Written by hand in the shape of the generated bindings (no generated class
 * was kept for this layout).
 */
public final class WidgetAlertViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgCancel;

  @NonNull
  public final AppCompatImageView imgIcon;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final AppCompatTextView tvText;

  private WidgetAlertViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgCancel,
      @NonNull AppCompatImageView imgIcon,
      @NonNull AppCompatTextView tvContent,
      @NonNull AppCompatTextView tvText) {
    this.rootView = rootView;
    this.imgCancel = imgCancel;
    this.imgIcon = imgIcon;
    this.tvContent = tvContent;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetAlertViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetAlertViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than parent, while
    // still taking layout params from parent when one is given. Attaching is done by hand below,
    // and attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.widget_alert_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetAlertViewBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the absent view and skips
    // the later lookups. The search runs only among rootView's descendants: rootView itself never
    // matches, and a rootView that is not a ViewGroup fails the first lookup.
    missingId: {
      id = R.id.imgCancel;
      AppCompatImageView imgCancel = ViewBindings.findChildViewById(rootView, id);
      if (imgCancel == null) {
        break missingId;
      }

      id = R.id.imgIcon;
      AppCompatImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.tvContent;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvText;
      AppCompatTextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new WidgetAlertViewBinding((ConstraintLayout) rootView, imgCancel, imgIcon, tvContent, tvText);
    }
    // For example, if imgCancel is found but imgIcon is absent, the message ends with the
    // package-qualified name ending in id/imgIcon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
