/*
 * Holds the three child views of the activity sheet layout beside its LinearLayout root, found
 * once by bind so callers use fields instead of repeated lookups. The inflate methods inflate the
 * layout unattached, optionally add it to parent, and hand it to bind. bind looks up each id in
 * turn and throws as soon as one view is missing.
 */
package core.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.presentation.widget.CircleIndicatorView;

import tw.com.ralderio.onehr1.R;

/**
 * Typed references to the views of R.layout.dialog_fragment_activity_sheet, rooted at a LinearLayout.
 */
public final class DialogFragmentActivitySheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleIndicatorView civActivities;

  @NonNull
  public final ConstraintLayout clIndicator;

  @NonNull
  public final RecyclerView rvActivities;

  private DialogFragmentActivitySheetBinding(@NonNull LinearLayout rootView,
      @NonNull CircleIndicatorView civActivities, @NonNull ConstraintLayout clIndicator,
      @NonNull RecyclerView rvActivities) {
    this.rootView = rootView;
    this.civActivities = civActivities;
    this.clIndicator = clIndicator;
    this.rvActivities = rvActivities;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentActivitySheetBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentActivitySheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false and the view is added by hand, so bind always receives the
    // layout root rather than parent. Passing attachToParent as true with a null parent throws a
    // NullPointerException at parent.addView.
    View root = inflater.inflate(R.layout.dialog_fragment_activity_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentActivitySheetBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup so that, on failure, it still holds the id of the view
    // that was not found.
    int id = R.id.civActivities;
    CircleIndicatorView civActivities = ViewBindings.findChildViewById(rootView, id);
    if (civActivities != null) {
      id = R.id.clIndicator;
      ConstraintLayout clIndicator = ViewBindings.findChildViewById(rootView, id);
      if (clIndicator != null) {
        id = R.id.rvActivities;
        RecyclerView rvActivities = ViewBindings.findChildViewById(rootView, id);
        if (rvActivities != null) {
          // The cast needs the layout's root to be a LinearLayout; a root of any other type throws
          // ClassCastException.
          return new DialogFragmentActivitySheetBinding((LinearLayout) rootView, civActivities,
              clIndicator, rvActivities);
        }
      }
    }
    // Reached only when a lookup failed. getResourceName turns the id into its package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
