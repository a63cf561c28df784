/*
 * Binds the notice history screen's layout: a DrawerLayout root that holds a tab bar container, a
 * TabLayout and a ViewPager2. bind looks up each required child by id inside a labelled block, and
 * any child that is missing breaks out to a NullPointerException naming its id. The binding is
 * built only when all three are found. inflate creates the view unattached and passes it to bind.
 */
package tw.com.ralderio.onehr1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import tw.com.ralderio.onehr1.R;

public final class ActivityNoticeNewBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final RelativeLayout layoutTab;

  @NonNull
  public final TabLayout noticeHistoryActivityTabLayout;

  @NonNull
  public final ViewPager2 noticeHistoryActivityViewPager;

  private ActivityNoticeNewBinding(@NonNull DrawerLayout rootView,
      @NonNull DrawerLayout drawerLayout, @NonNull RelativeLayout layoutTab,
      @NonNull TabLayout noticeHistoryActivityTabLayout,
      @NonNull ViewPager2 noticeHistoryActivityViewPager) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.layoutTab = layoutTab;
    this.noticeHistoryActivityTabLayout = noticeHistoryActivityTabLayout;
    this.noticeHistoryActivityViewPager = noticeHistoryActivityViewPager;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNoticeNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNoticeNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left until after inflation so that bind sees the layout's root. Passing
    // attachToParent as true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_notice_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNoticeNewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before it searches, so after a break id still names the view that was
    // missing.
    missingId: {
      // The root is also the drawerLayout field, so both hold the same object. A root that is not
      // a DrawerLayout throws a ClassCastException here.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.layout_tab;
      RelativeLayout layoutTab = ViewBindings.findChildViewById(rootView, id);
      if (layoutTab == null) {
        break missingId;
      }

      id = R.id.noticeHistoryActivity_tabLayout;
      TabLayout noticeHistoryActivityTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (noticeHistoryActivityTabLayout == null) {
        break missingId;
      }

      id = R.id.noticeHistoryActivity_viewPager;
      ViewPager2 noticeHistoryActivityViewPager = ViewBindings.findChildViewById(rootView, id);
      if (noticeHistoryActivityViewPager == null) {
        break missingId;
      }

      return new ActivityNoticeNewBinding((DrawerLayout) rootView, drawerLayout, layoutTab,
          noticeHistoryActivityTabLayout, noticeHistoryActivityViewPager);
    }
    // getResourceName returns the full resource name. For example, a missing tab layout gives a
    // message ending in the form package:id/noticeHistoryActivity_tabLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
