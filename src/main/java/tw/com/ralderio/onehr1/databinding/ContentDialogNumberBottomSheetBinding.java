/*
 * Binds the content_dialog_number_bottom_sheet layout, whose root is a LinearLayout holding a
 * btn_success text view and a number picker. inflate creates the tree without attaching it, unless
 * asked, and passes the root to bind. bind looks up both children and builds an immutable holder
 * that callers read instead of searching the tree again.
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

public final class ContentDialogNumberBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnSuccess;

  @NonNull
  public final NumberPicker pickerNumber;

  private ContentDialogNumberBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnSuccess, @NonNull NumberPicker pickerNumber) {
    this.rootView = rootView;
    this.btnSuccess = btnSuccess;
    this.pickerNumber = pickerNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentDialogNumberBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentDialogNumberBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_dialog_number_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentDialogNumberBottomSheetBinding bind(@NonNull View rootView) {
    // id holds the resource being looked up, so after a break it names the first view found
    // missing. Lookups stop there, and later views are not searched.
    int id;
    missingId: {
      id = R.id.btn_success;
      TextView btnSuccess = ViewBindings.findChildViewById(rootView, id);
      if (btnSuccess == null) {
        break missingId;
      }

      id = R.id.picker_number;
      NumberPicker pickerNumber = ViewBindings.findChildViewById(rootView, id);
      if (pickerNumber == null) {
        break missingId;
      }

      // The root cast happens only after both children are found. A root of another class that has
      // the right children therefore fails here with ClassCastException, not with the missing-view
      // message.
      return new ContentDialogNumberBottomSheetBinding((LinearLayout) rootView, btnSuccess,
          pickerNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
