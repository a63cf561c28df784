/*
 * Binds the item_job_question layout: inflate builds the tree from a RelativeLayout root and hands
 * it to bind. bind looks up four required children by ID, in the order btn_radio, et_description,
 * item_title, root_layout, and returns a binding only when all are found. A missing child makes
 * bind throw a NullPointerException naming that ID's full resource name.
 */
package tw.com.ralderio.onehr1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.ralderio.onehr1.R;

public final class ItemJobQuestionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RadioButton btnRadio;

  @NonNull
  public final EditText etDescription;

  @NonNull
  public final TextView itemTitle;

  /**
   * A child ConstraintLayout found by the ID root_layout, distinct from the RelativeLayout
   * returned by getRoot().
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  private ItemJobQuestionBinding(@NonNull RelativeLayout rootView, @NonNull RadioButton btnRadio,
      @NonNull EditText etDescription, @NonNull TextView itemTitle,
      @NonNull ConstraintLayout rootLayout) {
    this.rootView = rootView;
    this.btnRadio = btnRadio;
    this.etDescription = etDescription;
    this.itemTitle = itemTitle;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemJobQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemJobQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root takes layout params from parent but is attached only below, so attachToParent set
    // to true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_job_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemJobQuestionBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_radio;
      RadioButton btnRadio = ViewBindings.findChildViewById(rootView, id);
      if (btnRadio == null) {
        break missingId;
      }

      id = R.id.et_description;
      EditText etDescription = ViewBindings.findChildViewById(rootView, id);
      if (etDescription == null) {
        break missingId;
      }

      id = R.id.item_title;
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      id = R.id.root_layout;
      // The generic lookup casts on assignment, so a view with this ID of another type throws a
      // ClassCastException rather than counting as missing.
      ConstraintLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      // The root is cast only here, after all four lookups succeed, so a wrong root type shows as
      // a ClassCastException only when no child is missing.
      return new ItemJobQuestionBinding((RelativeLayout) rootView, btnRadio, etDescription,
          itemTitle, rootLayout);
    }
    // If btn_radio is present but et_description is not, the search stops there and id is
    // R.id.et_description, even if later views are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
