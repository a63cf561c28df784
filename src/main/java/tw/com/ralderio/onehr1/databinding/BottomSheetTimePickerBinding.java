/*
 * Binds the bottom_sheet_time_picker layout: a LinearLayout root with a btnSuccess TextView and
 * two NumberPickers named for hour and minute. Both inflate overloads inflate the layout and pass
 * it to bind, which checks btn_success, numpicker_hour and numpicker_min in that order. This class
 * sets no picker range or value; it only holds the references.
 */
package tw.com.ralderio.onehr1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.ralderio.onehr1.R;

public final class BottomSheetTimePickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnSuccess;

  @NonNull
  public final NumberPicker numpickerHour;

  @NonNull
  public final NumberPicker numpickerMin;

  private BottomSheetTimePickerBinding(@NonNull LinearLayout rootView, @NonNull TextView btnSuccess,
      @NonNull NumberPicker numpickerHour, @NonNull NumberPicker numpickerMin) {
    this.rootView = rootView;
    this.btnSuccess = btnSuccess;
    this.numpickerHour = numpickerHour;
    this.numpickerMin = numpickerMin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetTimePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes false to inflate so the root starts unattached while still getting layout params from
   * parent. It is added to parent only when attachToParent is true, which then requires a non-null
   * parent.
   */
  @NonNull
  public static BottomSheetTimePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_sheet_time_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetTimePickerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null from any lookup exits this block early. The constructor below is reached only when
    // all three views were found.
    missingId: {
      id = R.id.btn_success;
      TextView btnSuccess = ViewBindings.findChildViewById(rootView, id);
      if (btnSuccess == null) {
        break missingId;
      }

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

      // The cast requires the root to be a LinearLayout.
      return new BottomSheetTimePickerBinding((LinearLayout) rootView, btnSuccess, numpickerHour,
          numpickerMin);
    }
    // Example: "Missing required view with ID: tw.com.ralderio.onehr1:id/numpicker_min".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
