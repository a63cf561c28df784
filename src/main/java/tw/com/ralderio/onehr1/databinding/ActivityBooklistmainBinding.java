/*
 * Binds the activity_booklistmain layout: the root LinearLayout plus a search container, a
 * CustomSearchView and the list_mainbooklist RecyclerView. It follows the same inflate-then-bind
 * path as the block list binding. bind fails fast on the first child it cannot find.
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

public final class ActivityBooklistmainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout activitySearchcodeEditTextContentLayout;

  @NonNull
  public final CustomSearchView customSearchView;

  @NonNull
  public final RecyclerView listMainbooklist;

  private ActivityBooklistmainBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout activitySearchcodeEditTextContentLayout,
      @NonNull CustomSearchView customSearchView, @NonNull RecyclerView listMainbooklist) {
    this.rootView = rootView;
    this.activitySearchcodeEditTextContentLayout = activitySearchcodeEditTextContentLayout;
    this.customSearchView = customSearchView;
    this.listMainbooklist = listMainbooklist;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBooklistmainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root keeps no container layout params until it is added elsewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBooklistmainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding afterwards returns the layout's own root rather
    // than the parent, and bind needs that root as its argument.
    View root = inflater.inflate(R.layout.activity_booklistmain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBooklistmainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labeled block lets every failed lookup jump straight to the single error path after it,
    // with id already set to the view that failed.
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

      id = R.id.list_mainbooklist;
      RecyclerView listMainbooklist = ViewBindings.findChildViewById(rootView, id);
      if (listMainbooklist == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed, so every @NonNull field receives a real view.
      return new ActivityBooklistmainBinding((LinearLayout) rootView,
          activitySearchcodeEditTextContentLayout, customSearchView, listMainbooklist);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if custom_search_view is missing, the first lookup succeeds, id becomes
    // R.id.custom_search_view, the break fires, and this message carries that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
