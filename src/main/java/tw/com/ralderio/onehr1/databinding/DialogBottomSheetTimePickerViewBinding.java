/*
 * bind looks up the four child views by id and keeps them in final fields beside the LinearLayout
 * root, so a binding is either created with every view or not created at all. The inflate methods
 * inflate the layout unattached, optionally add it to parent, and pass the result to bind. getRoot
 * returns that root for the caller to place.
 */
package tw.com.ralderio.onehr1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import tw.com.ralderio.onehr1.R;
import tw.com.ralderio.onehr1.utils.widget.SheetHeaderView;
import tw.com.ralderio.onehr1.utils.widget.timPicker.DatePickerView;
import tw.com.ralderio.onehr1.utils.widget.timPicker.TimePickerView;

/**
 * Binds dialog_bottom_sheet_time_picker_view: the sheet header, the date and time pickers and the
 * confirm button, under a LinearLayout root.
 */
public final class DialogBottomSheetTimePickerViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnConfirm;

  @NonNull
  public final DatePickerView datePicker;

  @NonNull
  public final SheetHeaderView sheetHeader;

  @NonNull
  public final TimePickerView timePicker;

  private DialogBottomSheetTimePickerViewBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnConfirm, @NonNull DatePickerView datePicker,
      @NonNull SheetHeaderView sheetHeader, @NonNull TimePickerView timePicker) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.datePicker = datePicker;
    this.sheetHeader = sheetHeader;
    this.timePicker = timePicker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomSheetTimePickerViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomSheetTimePickerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false and the view is added by hand, so bind receives the layout root
    // rather than parent. Passing attachToParent as true with a null parent fails with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_bottom_sheet_time_picker_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomSheetTimePickerViewBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets each failed lookup break out with id still naming the missing view,
    // instead of nesting four levels of if.
    missingId: {
      id = R.id.btn_confirm;
      MaterialButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.date_picker;
      DatePickerView datePicker = ViewBindings.findChildViewById(rootView, id);
      if (datePicker == null) {
        break missingId;
      }

      id = R.id.sheet_header;
      SheetHeaderView sheetHeader = ViewBindings.findChildViewById(rootView, id);
      if (sheetHeader == null) {
        break missingId;
      }

      id = R.id.time_picker;
      TimePickerView timePicker = ViewBindings.findChildViewById(rootView, id);
      if (timePicker == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded. The cast needs the layout's root to be a
      // LinearLayout, otherwise it throws ClassCastException.
      return new DialogBottomSheetTimePickerViewBinding((LinearLayout) rootView, btnConfirm,
          datePicker, sheetHeader, timePicker);
    }
    // Runs only after a break. getResourceName gives the package:type/entry name of the missing id
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
