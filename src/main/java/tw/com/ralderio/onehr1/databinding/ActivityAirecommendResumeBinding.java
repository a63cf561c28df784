/*
 * Binds the activity_airecommend_resume layout to typed view fields. inflate builds the view tree
 * and passes its root to bind, which finds seven child views by id and stores them, with the root,
 * in one immutable object. The root must be a DrawerLayout, and that one view fills both rootView
 * and drawerLayout. If any required child is absent, bind throws a NullPointerException naming the
 * first missing id instead of returning a partly filled binding.
 */
package tw.com.ralderio.onehr1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.ralderio.onehr1.R;

public final class ActivityAirecommendResumeBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final Button btnNextstep;

  /**
   * Same object as rootView, because bind casts the root itself rather than searching for it.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final LinearLayout layoutBottomEdiemode;

  @NonNull
  public final RelativeLayout layoutTopTitle;

  @NonNull
  public final RecyclerView matchResumeActivityRecyclerView;

  @NonNull
  public final SwipeRefreshLayout matchResumeActivitySwipeRefreshLayout;

  @NonNull
  public final TextView tvJobname;

  @NonNull
  public final TextView tvResumesize;

  private ActivityAirecommendResumeBinding(@NonNull DrawerLayout rootView,
      @NonNull Button btnNextstep, @NonNull DrawerLayout drawerLayout,
      @NonNull LinearLayout layoutBottomEdiemode, @NonNull RelativeLayout layoutTopTitle,
      @NonNull RecyclerView matchResumeActivityRecyclerView,
      @NonNull SwipeRefreshLayout matchResumeActivitySwipeRefreshLayout,
      @NonNull TextView tvJobname, @NonNull TextView tvResumesize) {
    this.rootView = rootView;
    this.btnNextstep = btnNextstep;
    this.drawerLayout = drawerLayout;
    this.layoutBottomEdiemode = layoutBottomEdiemode;
    this.layoutTopTitle = layoutTopTitle;
    this.matchResumeActivityRecyclerView = matchResumeActivityRecyclerView;
    this.matchResumeActivitySwipeRefreshLayout = matchResumeActivitySwipeRefreshLayout;
    this.tvJobname = tvJobname;
    this.tvResumesize = tvResumesize;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAirecommendResumeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the returned root has no layout params from a container until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAirecommendResumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and then attaches by hand below, so parent only supplies layout
    // params here. parent must be non-null when attachToParent is true, or addView cannot run.
    View root = inflater.inflate(R.layout.activity_airecommend_resume, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAirecommendResumeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores the id before its lookup, so a break out of this block leaves id holding
    // the view that was not found. Lookups run in the order written, and the first miss is the one
    // reported.
    missingId: {
      id = R.id.btn_nextstep;
      Button btnNextstep = ViewBindings.findChildViewById(rootView, id);
      if (btnNextstep == null) {
        break missingId;
      }

      // findChildViewById searches beneath the root, not the root itself, so the root is cast here
      // instead. A root of another type throws ClassCastException rather than the missing-view
      // error.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.layout_bottom_ediemode;
      LinearLayout layoutBottomEdiemode = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomEdiemode == null) {
        break missingId;
      }

      id = R.id.layout_top_title;
      RelativeLayout layoutTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopTitle == null) {
        break missingId;
      }

      id = R.id.matchResumeActivity_recyclerView;
      RecyclerView matchResumeActivityRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (matchResumeActivityRecyclerView == null) {
        break missingId;
      }

      id = R.id.matchResumeActivity_swipeRefreshLayout;
      SwipeRefreshLayout matchResumeActivitySwipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (matchResumeActivitySwipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_jobname;
      TextView tvJobname = ViewBindings.findChildViewById(rootView, id);
      if (tvJobname == null) {
        break missingId;
      }

      id = R.id.tv_resumesize;
      TextView tvResumesize = ViewBindings.findChildViewById(rootView, id);
      if (tvResumesize == null) {
        break missingId;
      }

      return new ActivityAirecommendResumeBinding((DrawerLayout) rootView, btnNextstep,
          drawerLayout, layoutBottomEdiemode, layoutTopTitle, matchResumeActivityRecyclerView,
          matchResumeActivitySwipeRefreshLayout, tvJobname, tvResumesize);
    }
    // Example: if tv_jobname is absent but every earlier view exists, id equals R.id.tv_jobname
    // here and the message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
