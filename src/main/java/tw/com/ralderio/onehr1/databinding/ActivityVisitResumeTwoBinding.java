/*
 * Binds the activity_visit_resume_two layout, whose root is a DrawerLayout, to typed references
 * for a next-step button, an edit-mode bar, a title bar, two text views, a RecyclerView and its
 * swipe-refresh container. Construction always goes through bind, either directly or after one of
 * the inflate overloads. bind finds the children in a fixed order and throws on the first one that
 * is absent. The root DrawerLayout is held twice, privately for getRoot and publicly as
 * drawerLayout.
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

public final class ActivityVisitResumeTwoBinding implements ViewBinding {
  /**
   * The same object as drawerLayout, obtained by casting the view passed to bind.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final Button btnNextstep;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final LinearLayout layoutEditMode;

  @NonNull
  public final RelativeLayout layoutTopTitle;

  @NonNull
  public final TextView tvJobname;

  @NonNull
  public final TextView tvResumesize;

  @NonNull
  public final RecyclerView visitRV;

  @NonNull
  public final SwipeRefreshLayout visitResumeActivitySwipeRefreshLayout;

  private ActivityVisitResumeTwoBinding(@NonNull DrawerLayout rootView, @NonNull Button btnNextstep,
      @NonNull DrawerLayout drawerLayout, @NonNull LinearLayout layoutEditMode,
      @NonNull RelativeLayout layoutTopTitle, @NonNull TextView tvJobname,
      @NonNull TextView tvResumesize, @NonNull RecyclerView visitRV,
      @NonNull SwipeRefreshLayout visitResumeActivitySwipeRefreshLayout) {
    this.rootView = rootView;
    this.btnNextstep = btnNextstep;
    this.drawerLayout = drawerLayout;
    this.layoutEditMode = layoutEditMode;
    this.layoutTopTitle = layoutTopTitle;
    this.tvJobname = tvJobname;
    this.tvResumesize = tvResumesize;
    this.visitRV = visitRV;
    this.visitResumeActivitySwipeRefreshLayout = visitResumeActivitySwipeRefreshLayout;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVisitResumeTwoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToParent false the parent is never used, so the root carries no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVisitResumeTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, so the call returns the layout root that bind expects,
    // and parent here only shapes layout params.
    View root = inflater.inflate(R.layout.activity_visit_resume_two, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVisitResumeTwoBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id of the view that was not found.
    int id;
    // A single absent view ends the search. If tv_jobname and visitRV are both absent, only
    // tv_jobname is reported because it is checked first.
    missingId: {
      id = R.id.btn_nextstep;
      Button btnNextstep = ViewBindings.findChildViewById(rootView, id);
      if (btnNextstep == null) {
        break missingId;
      }

      // The root is not searched for by id; it is cast directly. id still holds R.id.btn_nextstep
      // at this point, but a failed cast throws ClassCastException and never reaches the
      // missing-view message.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.layout_edit_mode;
      LinearLayout layoutEditMode = ViewBindings.findChildViewById(rootView, id);
      if (layoutEditMode == null) {
        break missingId;
      }

      id = R.id.layout_top_title;
      RelativeLayout layoutTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopTitle == null) {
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

      id = R.id.visitRV;
      RecyclerView visitRV = ViewBindings.findChildViewById(rootView, id);
      if (visitRV == null) {
        break missingId;
      }

      id = R.id.visitResumeActivity_swipeRefreshLayout;
      SwipeRefreshLayout visitResumeActivitySwipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (visitResumeActivitySwipeRefreshLayout == null) {
        break missingId;
      }

      // rootView and drawerLayout are passed as the same instance.
      return new ActivityVisitResumeTwoBinding((DrawerLayout) rootView, btnNextstep, drawerLayout,
          layoutEditMode, layoutTopTitle, tvJobname, tvResumesize, visitRV,
          visitResumeActivitySwipeRefreshLayout);
    }
    // The int id is mapped back to its resource name, such as one ending in id/visitRV, for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
