/*
 * Inflates the fragment_noticesample_content layout, or wraps an existing view of it, and exposes
 * its RelativeLayout root with a TextView, an EditText and two LinearLayouts. Both inflate
 * overloads lead into bind, the sole caller of the private constructor. bind looks up the four
 * children in order and throws on the first one missing. Every instance therefore holds four
 * non-null child views.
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

public final class FragmentNoticesampleContentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView contentCount;

  @NonNull
  public final EditText etContentSample;

  @NonNull
  public final LinearLayout layoutBottomContent;

  @NonNull
  public final LinearLayout listHintSample;

  private FragmentNoticesampleContentBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView contentCount, @NonNull EditText etContentSample,
      @NonNull LinearLayout layoutBottomContent, @NonNull LinearLayout listHintSample) {
    this.rootView = rootView;
    this.contentCount = contentCount;
    this.etContentSample = etContentSample;
    this.layoutBottomContent = layoutBottomContent;
    this.listHintSample = listHintSample;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNoticesampleContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNoticesampleContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflater from attaching, so the layout root is returned. The explicit
    // addView then attaches it, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_noticesample_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNoticesampleContentBinding bind(@NonNull View rootView) {
    // Shared by all four lookups so the failing one's id survives the break out of the labeled
    // block.
    int id;
    missingId: {
      // Order matters only for which view is reported. For example, with both et_content_sample
      // and list_hint_sample absent, the check stops at et_content_sample and only that one is
      // named.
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

      id = R.id.list_hint_sample;
      LinearLayout listHintSample = ViewBindings.findChildViewById(rootView, id);
      if (listHintSample == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed. The root must be a RelativeLayout, or the
      // cast throws ClassCastException.
      return new FragmentNoticesampleContentBinding((RelativeLayout) rootView, contentCount,
          etContentSample, layoutBottomContent, listHintSample);
    }
    // Converts the failing id to its full resource name so the NullPointerException message
    // identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
