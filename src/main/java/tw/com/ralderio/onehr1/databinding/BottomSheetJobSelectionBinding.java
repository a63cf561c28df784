/*
 * Binds the bottom_sheet_job_selection layout: a LinearLayout root with a FrameLayout page
 * container and a SheetHeaderView header. Inflating hands the new tree to bind. bind can also wrap
 * a root built elsewhere if it is a LinearLayout with both children.
 */
package tw.com.ralderio.onehr1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.ralderio.onehr1.R;
import tw.com.ralderio.onehr1.utils.widget.SheetHeaderView;

public final class BottomSheetJobSelectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout pageContainer;

  /**
   * The found view is cast to SheetHeaderView on assignment, so a different view type under
   * sheetHeader throws ClassCastException rather than breaking out.
   */
  @NonNull
  public final SheetHeaderView sheetHeader;

  private BottomSheetJobSelectionBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout pageContainer, @NonNull SheetHeaderView sheetHeader) {
    this.rootView = rootView;
    this.pageContainer = pageContainer;
    this.sheetHeader = sheetHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetJobSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false, letting parent supply layout params, then adds the root only
   * if attachToParent is true. That path needs a non-null parent.
   */
  @NonNull
  public static BottomSheetJobSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_sheet_job_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetJobSelectionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // page_container is checked before sheetHeader. The first null leaves its id in id for the
    // exception message below.
    missingId: {
      id = R.id.page_container;
      FrameLayout pageContainer = ViewBindings.findChildViewById(rootView, id);
      if (pageContainer == null) {
        break missingId;
      }

      id = R.id.sheetHeader;
      SheetHeaderView sheetHeader = ViewBindings.findChildViewById(rootView, id);
      if (sheetHeader == null) {
        break missingId;
      }

      return new BottomSheetJobSelectionBinding((LinearLayout) rootView, pageContainer, sheetHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
