/*
 * Gives typed access to the item_addjobbenefits row: an EditText, three ImageViews, a
 * RelativeLayout and a TextView under a ConstraintLayout root. inflate produces the tree, and bind
 * checks all six IDs in a fixed order. bind returns the holder only when every view is present and
 * throws for the first one that is absent. The binding keeps no state beyond these final
 * references, so one instance matches one inflated row.
 */
package tw.com.ralderio.onehr1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.ralderio.onehr1.R;

public final class ItemAddjobbenefitsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView dividerJobbenefits;

  @NonNull
  public final EditText etJobbenefits1;

  @NonNull
  public final ImageView imageviewDelete;

  @NonNull
  public final ImageView line;

  @NonNull
  public final RelativeLayout linearJobbenefits1;

  @NonNull
  public final TextView tvAddjobbenefits;

  private ItemAddjobbenefitsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView dividerJobbenefits, @NonNull EditText etJobbenefits1,
      @NonNull ImageView imageviewDelete, @NonNull ImageView line,
      @NonNull RelativeLayout linearJobbenefits1, @NonNull TextView tvAddjobbenefits) {
    this.rootView = rootView;
    this.dividerJobbenefits = dividerJobbenefits;
    this.etJobbenefits1 = etJobbenefits1;
    this.imageviewDelete = imageviewDelete;
    this.line = line;
    this.linearJobbenefits1 = linearJobbenefits1;
    this.tvAddjobbenefits = tvAddjobbenefits;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddjobbenefitsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddjobbenefitsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_addjobbenefits, parent, false);
    // Calling with attachToParent true and a null parent fails at this call. The inflater was told
    // not to attach, so the view is added exactly once.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddjobbenefitsBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.divider_jobbenefits;
      ImageView dividerJobbenefits = ViewBindings.findChildViewById(rootView, id);
      if (dividerJobbenefits == null) {
        break missingId;
      }

      id = R.id.et_jobbenefits1;
      // The generic result of findChildViewById is checked against EditText only at this
      // assignment; if the view with this ID has another type, a ClassCastException is thrown here
      // rather than a missing-view error.
      EditText etJobbenefits1 = ViewBindings.findChildViewById(rootView, id);
      if (etJobbenefits1 == null) {
        break missingId;
      }

      id = R.id.imageview_delete;
      ImageView imageviewDelete = ViewBindings.findChildViewById(rootView, id);
      if (imageviewDelete == null) {
        break missingId;
      }

      // The ID named line is checked like the others; when several IDs are missing, only the first
      // in this sequence appears in the exception.
      id = R.id.line;
      ImageView line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.linear_jobbenefits1;
      RelativeLayout linearJobbenefits1 = ViewBindings.findChildViewById(rootView, id);
      if (linearJobbenefits1 == null) {
        break missingId;
      }

      id = R.id.tv_addjobbenefits;
      TextView tvAddjobbenefits = ViewBindings.findChildViewById(rootView, id);
      if (tvAddjobbenefits == null) {
        break missingId;
      }

      return new ItemAddjobbenefitsBinding((ConstraintLayout) rootView, dividerJobbenefits,
          etJobbenefits1, imageviewDelete, line, linearJobbenefits1, tvAddjobbenefits);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
