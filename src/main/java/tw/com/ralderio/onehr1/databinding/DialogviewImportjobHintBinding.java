package tw.com.ralderio.onehr1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.ralderio.onehr1.R;

/**
 * A view binding class for the layout resource file named
 * dialogview_importjob_hint.xml.
 * <p>
 * This class implements the {@link ViewBinding} interface, which provides
 * direct access to the {@link android.view.View} objects defined in the
 * associated layout file.
 */
public final class DialogviewImportjobHintBinding implements ViewBinding {
  /**
   * The root is also exposed as layoutDialogMain, so the two fields always refer to the same
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button dialogOkButton;

  @NonNull
  public final LinearLayout layoutDialogMain;

  private DialogviewImportjobHintBinding(@NonNull LinearLayout rootView,
      @NonNull Button dialogOkButton, @NonNull LinearLayout layoutDialogMain) {
    this.rootView = rootView;
    this.dialogOkButton = dialogOkButton;
    this.layoutDialogMain = layoutDialogMain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogviewImportjobHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogviewImportjobHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets bind receive the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.dialogview_importjob_hint, parent, false);
    // This requires a non-null parent when attachToParent is true, otherwise it throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogviewImportjobHintBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.dialog_ok_button;
      Button dialogOkButton = ViewBindings.findChildViewById(rootView, id);
      if (dialogOkButton == null) {
        break missingId;
      }

      // layoutDialogMain needs no lookup, because it is the root cast to LinearLayout.
      LinearLayout layoutDialogMain = (LinearLayout) rootView;

      // If the root is not a LinearLayout, this throws ClassCastException even though the only
      // child, the OK button, was found.
      return new DialogviewImportjobHintBinding((LinearLayout) rootView, dialogOkButton,
          layoutDialogMain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
