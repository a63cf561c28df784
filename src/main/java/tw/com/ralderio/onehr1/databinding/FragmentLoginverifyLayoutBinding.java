/*
 * Binds the login verify layout, a RelativeLayout root holding one VerifyView, to a typed
 * reference. inflate creates the tree without attaching it and adds it to the parent only when
 * asked, then calls bind. bind builds the instance when the VerifyView is found and otherwise
 * throws a NullPointerException naming its id.
 */
package tw.com.ralderio.onehr1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.ralderio.onehr1.R;
import tw.com.ralderio.onehr1.view.login.VerifyView;

public final class FragmentLoginverifyLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final VerifyView verifyview;

  @NonNull
  public static FragmentLoginverifyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginverifyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the returned view as the layout root for bind; attaching to
    // parent, which must then be non-null, is done separately below.
    View root = inflater.inflate(R.layout.fragment_loginverify_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  private FragmentLoginverifyLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull VerifyView verifyview) {
    this.rootView = rootView;
    this.verifyview = verifyview;
  }

  @NonNull
  public static FragmentLoginverifyLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the missing view, which is then reported.
    int id;
    missingId: {
      id = R.id.verifyview;
      // The lookup covers all descendants of rootView, so the VerifyView need not be a direct
      // child.
      VerifyView verifyview = ViewBindings.findChildViewById(rootView, id);
      if (verifyview == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; another root type throws
      // ClassCastException here.
      return new FragmentLoginverifyLayoutBinding((RelativeLayout) rootView, verifyview);
    }
    // Only one id can be missing, so the message always names verifyview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
