/*
 * Binds the layout_top_menu_option_resumedetail layout, a LinearLayout root holding one
 * RecyclerView. The root itself is exposed as layoutTopmenuOption, and bind finds the RecyclerView
 * by id, throwing with its resource name if it is absent.
 */
package tw.com.ralderio.onehr1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.ralderio.onehr1.R;

/**
 * A view binding for {@link tw.com.ralderio.onehr1.R.layout#layout_top_menu_option_resumedetail} that
 * provides safe and type-safe access to views defined in its {@link #getRoot() root} view.
 */
public final class LayoutTopMenuOptionResumedetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutTopmenuOption;

  @NonNull
  public final RecyclerView optionMenuRecyclerView;

  private LayoutTopMenuOptionResumedetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutTopmenuOption,
      @NonNull RecyclerView optionMenuRecyclerView) {
    this.rootView = rootView;
    this.layoutTopmenuOption = layoutTopmenuOption;
    this.optionMenuRecyclerView = optionMenuRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTopMenuOptionResumedetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTopMenuOptionResumedetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is built detached and added only when attachToParent is true, in which case parent
    // must be non-null.
    View root = inflater.inflate(R.layout.layout_top_menu_option_resumedetail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTopMenuOptionResumedetailBinding bind(@NonNull View rootView) {
    // This cast runs before any lookup, so a root that is not a LinearLayout fails with
    // ClassCastException rather than the missing-id exception.
    LinearLayout layoutTopmenuOption = (LinearLayout) rootView;

    int id;
    // With a single lookup the labelled block still routes a null result to the shared exception
    // code below, where id can only be option_menu_RecyclerView.
    missingId: {
      id = R.id.option_menu_RecyclerView;
      RecyclerView optionMenuRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (optionMenuRecyclerView == null) {
        break missingId;
      }

      return new LayoutTopMenuOptionResumedetailBinding((LinearLayout) rootView,
          layoutTopmenuOption, optionMenuRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
