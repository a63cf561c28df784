/*
 * Wraps the activity_blockmain layout, whose root is a LinearLayout, and exposes a search
 * container, a CustomSearchView and a RecyclerView as final fields. inflate creates the tree and
 * passes it to bind, the only place where children are found by id. bind either returns a complete
 * binding or throws, so callers never see a null field.
 */
package tw.com.ralderio.onehr1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.ralderio.onehr1.R;
import tw.com.ralderio.onehr1.custom.CustomSearchView;

public final class ActivityBlockmainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout activitySearchcodeEditTextContentLayout;

  @NonNull
  public final CustomSearchView customSearchView;

  @NonNull
  public final RecyclerView listMainblock;

  private ActivityBlockmainBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout activitySearchcodeEditTextContentLayout,
      @NonNull CustomSearchView customSearchView, @NonNull RecyclerView listMainblock) {
    this.rootView = rootView;
    this.activitySearchcodeEditTextContentLayout = activitySearchcodeEditTextContentLayout;
    this.customSearchView = customSearchView;
    this.listMainblock = listMainblock;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBlockmainBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, which leaves the caller to decide
    // where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBlockmainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater. Attaching is done here with addView instead,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_blockmain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBlockmainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The lookup order decides which id is reported: if both are absent,
    // activity_searchcode_editText_content_layout is named, not list_mainblock.
    missingId: {
      id = R.id.activity_searchcode_editText_content_layout;
      RelativeLayout activitySearchcodeEditTextContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (activitySearchcodeEditTextContentLayout == null) {
        break missingId;
      }

      id = R.id.custom_search_view;
      CustomSearchView customSearchView = ViewBindings.findChildViewById(rootView, id);
      if (customSearchView == null) {
        break missingId;
      }

      id = R.id.list_mainblock;
      RecyclerView listMainblock = ViewBindings.findChildViewById(rootView, id);
      if (listMainblock == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root. Any other root type fails here with
      // ClassCastException, even after all three children were found.
      return new ActivityBlockmainBinding((LinearLayout) rootView,
          activitySearchcodeEditTextContentLayout, customSearchView, listMainblock);
    }
    // The numeric id is resolved to its resource name only on failure, so the success path never
    // does that lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
