/*
 * Binds the content_dialog_time_bottom_sheet layout: a LinearLayout root holding a btn_success
 * text view and a time picker. inflate produces the tree and delegates to bind, which resolves
 * each child by ID before building the holder. A binding object therefore exists only when both
 * children were found, and its public fields stay fixed for its lifetime.
 */
package tw.com.ralderio.onehr1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.ralderio.onehr1.R;

public final class ContentDialogTimeBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnSuccess;

  @NonNull
  public final TimePicker pickerTime;

  private ContentDialogTimeBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnSuccess, @NonNull TimePicker pickerTime) {
    this.rootView = rootView;
    this.btnSuccess = btnSuccess;
    this.pickerTime = pickerTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentDialogTimeBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form passes a null parent and false. The view gets no parent layout params
    // and stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentDialogTimeBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_dialog_time_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentDialogTimeBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_success;
      TextView btnSuccess = ViewBindings.findChildViewById(rootView, id);
      if (btnSuccess == null) {
        break missingId;
      }

      // Reached only when btn_success was found. id is overwritten here so that a failure below is
      // reported against picker_time rather than btn_success.
      id = R.id.picker_time;
      TimePicker pickerTime = ViewBindings.findChildViewById(rootView, id);
      if (pickerTime == null) {
        break missingId;
      }

      return new ContentDialogTimeBottomSheetBinding((LinearLayout) rootView, btnSuccess,
          pickerTime);
    }
    // A missing view throws NullPointerException naming it in full, e.g.
    // tw.com.ralderio.onehr1:id/picker_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
