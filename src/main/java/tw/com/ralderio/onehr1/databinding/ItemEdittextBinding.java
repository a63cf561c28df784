/*
 * Binds the item_edittext layout: a RelativeLayout root holding one EditText, itemImportEdittext.
 * inflate passes the inflated root to bind, which finds the EditText by id or throws naming that
 * id.
 */
package tw.com.ralderio.onehr1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.ralderio.onehr1.R;

public final class ItemEdittextBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText itemImportEdittext;

  private ItemEdittextBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText itemImportEdittext) {
    this.rootView = rootView;
    this.itemImportEdittext = itemImportEdittext;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEdittextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEdittextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for LayoutParams during inflation. With attachToParent true it must be
    // non-null, since addView is then called on it.
    View root = inflater.inflate(R.layout.item_edittext, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEdittextBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.item_import_edittext;
      // If a view exists under this id but is not an EditText, the generic lookup's assignment
      // throws ClassCastException instead of taking the missing-view path.
      EditText itemImportEdittext = ViewBindings.findChildViewById(rootView, id);
      if (itemImportEdittext == null) {
        break missingId;
      }

      return new ItemEdittextBinding((RelativeLayout) rootView, itemImportEdittext);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
