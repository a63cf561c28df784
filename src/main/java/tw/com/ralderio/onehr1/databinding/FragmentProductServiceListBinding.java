/*
 * Wraps a LinearLayout-rooted layout and exposes four looked-up descendants: two views named for
 * an upload hint, a NestedScrollView and a RecyclerView. inflate delegates to bind. bind resolves
 * each view by id once and either returns a binding with every field set or throws, naming the
 * first id it could not find.
 */
package tw.com.ralderio.onehr1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.ralderio.onehr1.R;

public final class FragmentProductServiceListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutUploadHint;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView rvItems;

  @NonNull
  public final TextView tvUploadHint;

  private FragmentProductServiceListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutUploadHint, @NonNull NestedScrollView nestedScrollView,
      @NonNull RecyclerView rvItems, @NonNull TextView tvUploadHint) {
    this.rootView = rootView;
    this.layoutUploadHint = layoutUploadHint;
    this.nestedScrollView = nestedScrollView;
    this.rvItems = rvItems;
    this.tvUploadHint = tvUploadHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductServiceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductServiceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the new layout rather than the parent. The
    // parent only supplies layout parameters, and the attach happens just below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_product_service_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductServiceListBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out with id holding the missing view's id; for instance, if rvItems is
    // absent the search stops there and tvUploadHint is never looked up.
    missingId: {
      id = R.id.layoutUploadHint;
      LinearLayout layoutUploadHint = ViewBindings.findChildViewById(rootView, id);
      if (layoutUploadHint == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.rvItems;
      RecyclerView rvItems = ViewBindings.findChildViewById(rootView, id);
      if (rvItems == null) {
        break missingId;
      }

      id = R.id.tvUploadHint;
      TextView tvUploadHint = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadHint == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout and throws
      // ClassCastException otherwise.
      return new FragmentProductServiceListBinding((LinearLayout) rootView, layoutUploadHint,
          nestedScrollView, rvItems, tvUploadHint);
    }
    // The resource name makes the message readable instead of showing a raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
