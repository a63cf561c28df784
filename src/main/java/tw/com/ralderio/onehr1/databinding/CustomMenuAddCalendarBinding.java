/*
 * Wraps the custom_menu_add_calendar layout, whose root is one TextView. The binding holds only
 * that view and hands it out through getRoot, with no child fields to look up.
 */
package tw.com.ralderio.onehr1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import tw.com.ralderio.onehr1.R;

public final class CustomMenuAddCalendarBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private CustomMenuAddCalendarBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomMenuAddCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomMenuAddCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_menu_add_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomMenuAddCalendarBinding bind(@NonNull View rootView) {
    // bind has only two failure cases. A null root raises NullPointerException with message
    // rootView, and a root that is not a TextView raises ClassCastException on the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new CustomMenuAddCalendarBinding((TextView) rootView);
  }
}
