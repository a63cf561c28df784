/*
 * Binds the content_dialog_bottom_sheet layout to typed fields. inflate builds the view tree and
 * hands its root to bind. bind finds the btn_success text view and the date picker and returns one
 * holder for them and the root. The root LinearLayout is exposed twice, through getRoot and
 * through bottomSheetLayout, and both name the same object.
 */
package tw.com.ralderio.onehr1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.ralderio.onehr1.R;

public final class ContentDialogBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomSheetLayout;

  @NonNull
  public final TextView btnSuccess;

  @NonNull
  public final DatePicker pickerDate;

  private ContentDialogBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomSheetLayout, @NonNull TextView btnSuccess,
      @NonNull DatePicker pickerDate) {
    this.rootView = rootView;
    this.bottomSheetLayout = bottomSheetLayout;
    this.btnSuccess = btnSuccess;
    this.pickerDate = pickerDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentDialogBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentDialogBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets parent supply layout params without adding the view,
    // and adding happens below only when asked. So parent must be non-null whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.content_dialog_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentDialogBottomSheetBinding bind(@NonNull View rootView) {
    // The root is cast before any child lookup, so a root that is not a LinearLayout fails here
    // with ClassCastException.
    LinearLayout bottomSheetLayout = (LinearLayout) rootView;

    int id;
    missingId: {
      id = R.id.btn_success;
      TextView btnSuccess = ViewBindings.findChildViewById(rootView, id);
      if (btnSuccess == null) {
        break missingId;
      }

      id = R.id.picker_date;
      DatePicker pickerDate = ViewBindings.findChildViewById(rootView, id);
      if (pickerDate == null) {
        break missingId;
      }

      return new ContentDialogBottomSheetBinding((LinearLayout) rootView, bottomSheetLayout,
          btnSuccess, pickerDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
