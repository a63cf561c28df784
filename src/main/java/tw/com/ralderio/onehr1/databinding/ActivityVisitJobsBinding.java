/*
 * Binds the activity_visit_jobs layout, which has a RelativeLayout root, to typed references for a
 * tab container, a Material TabLayout and a ViewPager2. Callers inflate through the two inflate
 * methods or pass an existing tree to bind. bind finds the three children in order and throws,
 * naming the first absent id. The binding only holds the tabs and pager and does not connect them.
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
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import tw.com.ralderio.onehr1.R;

public final class ActivityVisitJobsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout layoutTab;

  @NonNull
  public final TabLayout visitJobsActivityTabLayout;

  @NonNull
  public final ViewPager2 visitJobsActivityViewPager;

  private ActivityVisitJobsBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout layoutTab, @NonNull TabLayout visitJobsActivityTabLayout,
      @NonNull ViewPager2 visitJobsActivityViewPager) {
    this.rootView = rootView;
    this.layoutTab = layoutTab;
    this.visitJobsActivityTabLayout = visitJobsActivityTabLayout;
    this.visitJobsActivityViewPager = visitJobsActivityViewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVisitJobsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVisitJobsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach false keeps the inflated root as the returned view, and parent only provides layout
    // params. addView below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_visit_jobs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVisitJobsBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id of the view that was not found.
    int id;
    // The checks run layout_tab, then the tab layout, then the pager; with all three absent, only
    // layout_tab is reported.
    missingId: {
      id = R.id.layout_tab;
      RelativeLayout layoutTab = ViewBindings.findChildViewById(rootView, id);
      if (layoutTab == null) {
        break missingId;
      }

      id = R.id.visitJobsActivity_tabLayout;
      TabLayout visitJobsActivityTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (visitJobsActivityTabLayout == null) {
        break missingId;
      }

      id = R.id.visitJobsActivity_viewPager;
      ViewPager2 visitJobsActivityViewPager = ViewBindings.findChildViewById(rootView, id);
      if (visitJobsActivityViewPager == null) {
        break missingId;
      }

      // Only reached after all three views are found; the root cast requires a RelativeLayout top
      // element.
      return new ActivityVisitJobsBinding((RelativeLayout) rootView, layoutTab,
          visitJobsActivityTabLayout, visitJobsActivityViewPager);
    }
    // The int id is turned back into its resource name, for example one ending in
    // id/visitJobsActivity_viewPager, so the exception names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
