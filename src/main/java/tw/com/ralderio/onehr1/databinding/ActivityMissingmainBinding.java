/*
 * Binds the missing main layout, whose LinearLayout root holds a search area, a tab area and a
 * pager. inflate builds R.layout.activity_missingmain and hands the result to bind. bind checks
 * five child IDs in order and builds the binding only when all are present, throwing with the
 * first missing ID otherwise. The tab layout and pager are only exposed here; any linking between
 * them is left to the caller.
 */
package tw.com.ralderio.onehr1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;

import tw.com.ralderio.onehr1.R;
import tw.com.ralderio.onehr1.custom.CustomSearchView;
import tw.com.ralderio.onehr1.view.customview.ViewPagerFixed;

public final class ActivityMissingmainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout activitySearchcodeEditTextContentLayout;

  /**
   * Typed as the project's CustomSearchView, so the view with this ID must be of that class, or
   * the assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final CustomSearchView customSearchView;

  @NonNull
  public final RelativeLayout layoutTab;

  /**
   * Comes from the Material Components library, so that dependency must be on the classpath for
   * the layout and this binding to load.
   */
  @NonNull
  public final TabLayout missingTablayout;

  /**
   * Declared as the project's ViewPagerFixed rather than a library pager, so callers reach it with
   * that class's members without a cast.
   */
  @NonNull
  public final ViewPagerFixed missingViewpager;

  private ActivityMissingmainBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout activitySearchcodeEditTextContentLayout,
      @NonNull CustomSearchView customSearchView, @NonNull RelativeLayout layoutTab,
      @NonNull TabLayout missingTablayout, @NonNull ViewPagerFixed missingViewpager) {
    this.rootView = rootView;
    this.activitySearchcodeEditTextContentLayout = activitySearchcodeEditTextContentLayout;
    this.customSearchView = customSearchView;
    this.layoutTab = layoutTab;
    this.missingTablayout = missingTablayout;
    this.missingViewpager = missingViewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMissingmainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMissingmainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached during inflation; parent only shapes its layout parameters, and
    // addView below attaches it when asked.
    View root = inflater.inflate(R.layout.activity_missingmain, parent, false);
    // A true attachToParent with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMissingmainBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order sets which ID is reported when several are absent; reordering these steps
    // changes the message but not which layouts succeed.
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

      id = R.id.layout_tab;
      RelativeLayout layoutTab = ViewBindings.findChildViewById(rootView, id);
      if (layoutTab == null) {
        break missingId;
      }

      id = R.id.missing_tablayout;
      TabLayout missingTablayout = ViewBindings.findChildViewById(rootView, id);
      if (missingTablayout == null) {
        break missingId;
      }

      id = R.id.missing_viewpager;
      ViewPagerFixed missingViewpager = ViewBindings.findChildViewById(rootView, id);
      if (missingViewpager == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ActivityMissingmainBinding((LinearLayout) rootView,
          activitySearchcodeEditTextContentLayout, customSearchView, layoutTab, missingTablayout,
          missingViewpager);
    }
    // Reached only by a break, so id names the first view that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
