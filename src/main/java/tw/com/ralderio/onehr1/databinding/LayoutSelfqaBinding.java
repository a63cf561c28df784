/*
 * Wraps the layout_selfqa layout, whose root is a LinearLayout, and exposes a RelativeLayout, a
 * CustomListView and two text views from it as typed fields. inflate builds the layout detached
 * from any parent, optionally adds it to one, and then runs bind, which resolves each child by id
 * and throws naming the first missing one.
 */
package tw.com.ralderio.onehr1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.ralderio.onehr1.R;
import tw.com.ralderio.onehr1.custom.CustomListView;

/**
 * A view binding for {@link tw.com.ralderio.onehr1.R.layout#layout_selfqa} that provides safe and
 * type-safe access to views defined in its {@link #getRoot() root} view.
 */
public final class LayoutSelfqaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout layoutSelfintro;

  @NonNull
  public final CustomListView qaListview;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView tvselfintro;

  private LayoutSelfqaBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout layoutSelfintro, @NonNull CustomListView qaListview,
      @NonNull TextView titleText, @NonNull TextView tvselfintro) {
    this.rootView = rootView;
    this.layoutSelfintro = layoutSelfintro;
    this.qaListview = qaListview;
    this.titleText = titleText;
    this.tvselfintro = tvselfintro;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSelfqaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSelfqaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets parent supply layout params, while the separate
    // addView below decides attachment; parent must be non-null when attachToParent is true or
    // addView throws.
    View root = inflater.inflate(R.layout.layout_selfqa, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSelfqaBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in field order; each null breaks out with id still set to the view being
    // looked up, which the code after the block turns into a resource name for the exception
    // message.
    missingId: {
      id = R.id.layout_selfintro;
      RelativeLayout layoutSelfintro = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelfintro == null) {
        break missingId;
      }

      id = R.id.qa_listview;
      CustomListView qaListview = ViewBindings.findChildViewById(rootView, id);
      if (qaListview == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tvselfintro;
      TextView tvselfintro = ViewBindings.findChildViewById(rootView, id);
      if (tvselfintro == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type fails here with a
      // ClassCastException after all four lookups succeed.
      return new LayoutSelfqaBinding((LinearLayout) rootView, layoutSelfintro, qaListview,
          titleText, tvselfintro);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
