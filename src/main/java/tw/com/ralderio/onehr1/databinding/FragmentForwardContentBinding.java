/*
 * Binds the fragment_forward_content layout to its three required children: a TextView, an
 * EditText and a LinearLayout. inflate creates the root unattached, optionally adds it to the
 * given parent, and passes it to bind. bind looks each child up by ID and throws a
 * NullPointerException naming the first one missing.
 */
package tw.com.ralderio.onehr1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.ralderio.onehr1.R;

public final class FragmentForwardContentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView contentCount;

  @NonNull
  public final EditText etContentSample;

  @NonNull
  public final LinearLayout layoutBottomContent;

  private FragmentForwardContentBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView contentCount, @NonNull EditText etContentSample,
      @NonNull LinearLayout layoutBottomContent) {
    this.rootView = rootView;
    this.contentCount = contentCount;
    this.etContentSample = etContentSample;
    this.layoutBottomContent = layoutBottomContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentForwardContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentForwardContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_forward_content, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentForwardContentBinding bind(@NonNull View rootView) {
    int id;
    // A missing child breaks out with id set to its ID; content_count is checked first, so it is
    // the one reported when several are absent.
    missingId: {
      id = R.id.content_count;
      TextView contentCount = ViewBindings.findChildViewById(rootView, id);
      if (contentCount == null) {
        break missingId;
      }

      id = R.id.et_content_sample;
      EditText etContentSample = ViewBindings.findChildViewById(rootView, id);
      if (etContentSample == null) {
        break missingId;
      }

      id = R.id.layout_bottom_content;
      LinearLayout layoutBottomContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomContent == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the root must be a RelativeLayout for the
      // cast to pass.
      return new FragmentForwardContentBinding((RelativeLayout) rootView, contentCount,
          etContentSample, layoutBottomContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
