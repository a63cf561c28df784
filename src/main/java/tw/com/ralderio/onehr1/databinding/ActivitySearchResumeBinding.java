/*
 * Binds the activity_search_resume layout, whose top element is a DrawerLayout, to typed
 * references for its filter frame, button, option rows, condition text, list and swipe-refresh
 * container. Both inflate overloads create the tree and delegate to bind. bind resolves each
 * required child in a fixed order and throws on the first one that is absent. The drawer appears
 * twice, as the private root returned by getRoot and as the public drawerLayout field, and both
 * are the same object.
 */
package tw.com.ralderio.onehr1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.ralderio.onehr1.R;

public final class ActivitySearchResumeBinding implements ViewBinding {
  /**
   * Same object as drawerLayout. bind casts the given view, so the layout's top element must be a
   * DrawerLayout.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final FrameLayout activityFilterFragment;

  @NonNull
  public final Button btnNextstep;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final LinearLayout layoutBottomEdiemode;

  @NonNull
  public final LinearLayout layoutItemFilter;

  @NonNull
  public final LinearLayout layoutItemResetCondition;

  @NonNull
  public final LinearLayout layoutTopMenuOption;

  @NonNull
  public final TextView searchRecordCondition;

  @NonNull
  public final RecyclerView searchResumeActivityRecyclerView;

  @NonNull
  public final LinearLayout searchResumeActivityRootLayout;

  @NonNull
  public final SwipeRefreshLayout searchResumeActivitySwipeRefreshLayout;

  private ActivitySearchResumeBinding(@NonNull DrawerLayout rootView,
      @NonNull FrameLayout activityFilterFragment, @NonNull Button btnNextstep,
      @NonNull DrawerLayout drawerLayout, @NonNull LinearLayout layoutBottomEdiemode,
      @NonNull LinearLayout layoutItemFilter, @NonNull LinearLayout layoutItemResetCondition,
      @NonNull LinearLayout layoutTopMenuOption, @NonNull TextView searchRecordCondition,
      @NonNull RecyclerView searchResumeActivityRecyclerView,
      @NonNull LinearLayout searchResumeActivityRootLayout,
      @NonNull SwipeRefreshLayout searchResumeActivitySwipeRefreshLayout) {
    this.rootView = rootView;
    this.activityFilterFragment = activityFilterFragment;
    this.btnNextstep = btnNextstep;
    this.drawerLayout = drawerLayout;
    this.layoutBottomEdiemode = layoutBottomEdiemode;
    this.layoutItemFilter = layoutItemFilter;
    this.layoutItemResetCondition = layoutItemResetCondition;
    this.layoutTopMenuOption = layoutTopMenuOption;
    this.searchRecordCondition = searchRecordCondition;
    this.searchResumeActivityRecyclerView = searchResumeActivityRecyclerView;
    this.searchResumeActivityRootLayout = searchResumeActivityRootLayout;
    this.searchResumeActivitySwipeRefreshLayout = searchResumeActivitySwipeRefreshLayout;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchResumeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attachToParent false, so the parent is never dereferenced and the
    // root carries no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchResumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced false here so the call returns the inflated root, not the parent,
    // and parent only supplies layout params. Adding happens manually below, after which bind
    // still receives the layout root.
    View root = inflater.inflate(R.layout.activity_search_resume, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchResumeBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id of the view that was not found.
    int id;
    // Lookups stop at the first miss. If both btn_nextstep and search_record_condition are absent,
    // only btn_nextstep is reported.
    missingId: {
      id = R.id.activity_filter_fragment;
      FrameLayout activityFilterFragment = ViewBindings.findChildViewById(rootView, id);
      if (activityFilterFragment == null) {
        break missingId;
      }

      id = R.id.btn_nextstep;
      Button btnNextstep = ViewBindings.findChildViewById(rootView, id);
      if (btnNextstep == null) {
        break missingId;
      }

      // The drawer is the root view itself, so it is taken by cast instead of a child lookup and
      // id is left unchanged. A cast failure throws ClassCastException here, not the missing-view
      // error.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.layout_bottom_ediemode;
      LinearLayout layoutBottomEdiemode = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomEdiemode == null) {
        break missingId;
      }

      id = R.id.layout_item_filter;
      LinearLayout layoutItemFilter = ViewBindings.findChildViewById(rootView, id);
      if (layoutItemFilter == null) {
        break missingId;
      }

      id = R.id.layout_item_reset_condition;
      LinearLayout layoutItemResetCondition = ViewBindings.findChildViewById(rootView, id);
      if (layoutItemResetCondition == null) {
        break missingId;
      }

      id = R.id.layout_top_menu_option;
      LinearLayout layoutTopMenuOption = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopMenuOption == null) {
        break missingId;
      }

      id = R.id.search_record_condition;
      TextView searchRecordCondition = ViewBindings.findChildViewById(rootView, id);
      if (searchRecordCondition == null) {
        break missingId;
      }

      id = R.id.searchResumeActivity_recyclerView;
      RecyclerView searchResumeActivityRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (searchResumeActivityRecyclerView == null) {
        break missingId;
      }

      // Despite its name, this view is a descendant found by id, not the object getRoot returns.
      id = R.id.searchResumeActivity_rootLayout;
      LinearLayout searchResumeActivityRootLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchResumeActivityRootLayout == null) {
        break missingId;
      }

      id = R.id.searchResumeActivity_swipeRefreshLayout;
      SwipeRefreshLayout searchResumeActivitySwipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchResumeActivitySwipeRefreshLayout == null) {
        break missingId;
      }

      // The rootView and drawerLayout arguments refer to the same view; rootView is cast again
      // because bind receives a plain View.
      return new ActivitySearchResumeBinding((DrawerLayout) rootView, activityFilterFragment,
          btnNextstep, drawerLayout, layoutBottomEdiemode, layoutItemFilter,
          layoutItemResetCondition, layoutTopMenuOption, searchRecordCondition,
          searchResumeActivityRecyclerView, searchResumeActivityRootLayout,
          searchResumeActivitySwipeRefreshLayout);
    }
    // getResourceName maps the int id back to its resource name so the message names the view. For
    // example, the message ends in id/layout_item_filter when that row is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps every @NonNull field non-null in any binding that bind returns.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
