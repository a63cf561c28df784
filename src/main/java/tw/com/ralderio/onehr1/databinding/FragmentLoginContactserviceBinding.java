/*
 * Binds the login contact-service layout, whose root is a ScrollView, to typed references for its
 * three phone TextViews. Both inflate overloads create the view tree and pass its root to bind.
 * bind looks up each child by id in a fixed order and builds the instance only when all three are
 * found. Otherwise it throws a NullPointerException naming the first id that is absent.
 */
package tw.com.ralderio.onehr1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.ralderio.onehr1.R;

public final class FragmentLoginContactserviceBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView tvCentralPhone;

  @NonNull
  public final TextView tvNorthPhone;

  @NonNull
  public final TextView tvSouthPhone;

  @NonNull
  public static FragmentLoginContactserviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginContactserviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always passed as false here, so inflate returns the layout's own root
    // rather than the parent, which is what bind needs; parent is still used to build the root's
    // layout params.
    View root = inflater.inflate(R.layout.fragment_login_contactservice, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null whenever attachToParent is true; the one-argument
      // overload passes null with false, so it never gets here.
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  private FragmentLoginContactserviceBinding(@NonNull ScrollView rootView,
      @NonNull TextView tvCentralPhone, @NonNull TextView tvNorthPhone,
      @NonNull TextView tvSouthPhone) {
    this.rootView = rootView;
    this.tvCentralPhone = tvCentralPhone;
    this.tvNorthPhone = tvNorthPhone;
    this.tvSouthPhone = tvSouthPhone;
  }

  @NonNull
  public static FragmentLoginContactserviceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, which is then reported.
    int id;
    missingId: {
      id = R.id.tv_central_phone;
      // findChildViewById searches the descendants of rootView, so the TextView may sit at any
      // depth below the root, not only as a direct child.
      TextView tvCentralPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvCentralPhone == null) {
        break missingId;
      }

      id = R.id.tv_north_phone;
      TextView tvNorthPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvNorthPhone == null) {
        break missingId;
      }

      id = R.id.tv_south_phone;
      TextView tvSouthPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvSouthPhone == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ScrollView; any other root type fails here with
      // ClassCastException instead of the missing-view error.
      return new FragmentLoginContactserviceBinding((ScrollView) rootView, tvCentralPhone,
          tvNorthPhone, tvSouthPhone);
    }
    // getResourceName turns the numeric id left by the break into its full package:type/name form,
    // so the message names the view instead of showing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
