/*
 * Looks up the confirm button and the close icon by id under a LinearLayout root and keeps them in
 * final fields, so callers can reach them without searching the view tree. Only the three-argument
 * inflate and bind exist. inflate inflates the layout unattached, optionally adds it to parent,
 * and calls bind, which throws naming the first view it could not find.
 */
package tw.com.ralderio.onehr1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.ralderio.onehr1.R;

/**
 * Binding for fragment_copyright_terms_bottom_sheet (CopyrightTermsBottomSheetFragment): close icon and confirm button.
 * Written by hand in the shape of the generated bindings (no generated class was kept for this layout).
 */
public final class FragmentCopyrightTermsBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnConfirmTerms;

  @NonNull
  public final ImageView ivClose;

  private FragmentCopyrightTermsBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnConfirmTerms, @NonNull ImageView ivClose) {
    this.rootView = rootView;
    this.btnConfirmTerms = btnConfirmTerms;
    this.ivClose = ivClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCopyrightTermsBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view afterwards means bind always sees the layout root. Passing
    // attachToParent as true with a null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_copyright_terms_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCopyrightTermsBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set to the view it was looking
    // for, so the error below can name it.
    missingId: {
      id = R.id.btnConfirmTerms;
      Button btnConfirmTerms = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmTerms == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout, otherwise it throws
      // ClassCastException.
      return new FragmentCopyrightTermsBottomSheetBinding((LinearLayout) rootView, btnConfirmTerms, ivClose);
    }
    // getResourceName can itself throw Resources.NotFoundException if the id is not present in
    // these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
