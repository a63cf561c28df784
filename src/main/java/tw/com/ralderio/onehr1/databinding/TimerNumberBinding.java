/*
 * Gives typed access to the timer_number layout: a root LinearLayout holding two NumberPickers,
 * one under numpicker_hour and one under numpicker_min. inflate builds the tree detached,
 * optionally attaches it, and passes it to bind. bind finds both pickers before constructing the
 * binding. If either is missing, it throws a NullPointerException naming that resource.
 */
package tw.com.ralderio.onehr1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.ralderio.onehr1.R;

public final class TimerNumberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NumberPicker numpickerHour;

  @NonNull
  public final NumberPicker numpickerMin;

  @NonNull
  public static TimerNumberBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflate with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimerNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView below rather than by the inflater, so root is always
    // the LinearLayout that bind expects.
    View root = inflater.inflate(R.layout.timer_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  private TimerNumberBinding(@NonNull LinearLayout rootView, @NonNull NumberPicker numpickerHour,
      @NonNull NumberPicker numpickerMin) {
    this.rootView = rootView;
    this.numpickerHour = numpickerHour;
    this.numpickerMin = numpickerMin;
  }

  @NonNull
  public static TimerNumberBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup, so a null result leaves id naming the view that was missing.
      // For example, if numpicker_hour exists but numpicker_min does not, the message names
      // numpicker_min.
      id = R.id.numpicker_hour;
      NumberPicker numpickerHour = ViewBindings.findChildViewById(rootView, id);
      if (numpickerHour == null) {
        break missingId;
      }

      id = R.id.numpicker_min;
      NumberPicker numpickerMin = ViewBindings.findChildViewById(rootView, id);
      if (numpickerMin == null) {
        break missingId;
      }

      // Reached only when both pickers were found; the cast requires a LinearLayout root.
      return new TimerNumberBinding((LinearLayout) rootView, numpickerHour, numpickerMin);
    }
    // getResourceName turns the int id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
