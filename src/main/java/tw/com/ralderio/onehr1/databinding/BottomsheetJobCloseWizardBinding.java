/*
 * Binds the bottomsheet_job_close_wizard layout: a ConstraintLayout root with btnCheck and
 * btnClose ImageButtons, a RecyclerView, a DatePicker, a LinearLayout tab container and a title
 * TextView. Inflating hands the tree to bind, which resolves the six children in field order. bind
 * either returns a complete binding or throws, naming the first missing id. The class sets no
 * adapter, listener or date; it only holds references.
 */
package tw.com.ralderio.onehr1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.ralderio.onehr1.R;

public final class BottomsheetJobCloseWizardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnCheck;

  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final RecyclerView choiceList;

  @NonNull
  public final DatePicker datePicker;

  @NonNull
  public final LinearLayout tabContainer;

  @NonNull
  public final TextView toolbarTitle;

  private BottomsheetJobCloseWizardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnCheck, @NonNull ImageButton btnClose,
      @NonNull RecyclerView choiceList, @NonNull DatePicker datePicker,
      @NonNull LinearLayout tabContainer, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.btnCheck = btnCheck;
    this.btnClose = btnClose;
    this.choiceList = choiceList;
    this.datePicker = datePicker;
    this.tabContainer = tabContainer;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetJobCloseWizardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates unattached so parent only shapes layout params, then adds the root when
   * attachToParent is true. A null parent with true fails there. The one-argument form never
   * attaches.
   */
  @NonNull
  public static BottomsheetJobCloseWizardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottomsheet_job_close_wizard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetJobCloseWizardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Ids here are camelCase (btnCheck, btnClose, choiceList and so on) and must match the layout.
    // Each null lookup breaks out with that id kept for the message.
    missingId: {
      id = R.id.btnCheck;
      ImageButton btnCheck = ViewBindings.findChildViewById(rootView, id);
      if (btnCheck == null) {
        break missingId;
      }

      id = R.id.btnClose;
      ImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.choiceList;
      // The found view is cast on assignment, so a view under choiceList that is not a
      // RecyclerView throws ClassCastException instead of reaching the null check.
      RecyclerView choiceList = ViewBindings.findChildViewById(rootView, id);
      if (choiceList == null) {
        break missingId;
      }

      id = R.id.datePicker;
      DatePicker datePicker = ViewBindings.findChildViewById(rootView, id);
      if (datePicker == null) {
        break missingId;
      }

      id = R.id.tabContainer;
      LinearLayout tabContainer = ViewBindings.findChildViewById(rootView, id);
      if (tabContainer == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // Reached only when all six lookups returned views; the root must be a ConstraintLayout for
      // this cast.
      return new BottomsheetJobCloseWizardBinding((ConstraintLayout) rootView, btnCheck, btnClose,
          choiceList, datePicker, tabContainer, toolbarTitle);
    }
    // Resolves the failing ID to a readable name, e.g. "tw.com.ralderio.onehr1:id/choiceList".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
