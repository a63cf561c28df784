/*
 * Binds the folder resume screen, whose root is a DrawerLayout, to typed fields for its next-step
 * button, list, pull-to-refresh container, top and bottom bars and two labels. inflate builds the
 * tree from the layout resource and passes its root to bind. bind looks up each child by id in a
 * fixed order and throws, naming the first one missing. drawerLayout is the root itself, so it and
 * rootView refer to the same object.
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

public final class ActivityFolderResumeBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final Button btnNextstep;

  /**
   * Set from the cast root in bind and never looked up, so it cannot be reported as missing.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final RecyclerView folderResumeActivityRecyclerView;

  @NonNull
  public final SwipeRefreshLayout folderResumeActivitySwipeRefreshLayout;

  @NonNull
  public final LinearLayout layoutBottomEdiemode;

  @NonNull
  public final RelativeLayout layoutTopTitle;

  @NonNull
  public final TextView tvFoldername;

  @NonNull
  public final TextView tvResumesize;

  /**
   * Private, so every instance comes from bind with all eight view arguments already non-null;
   * rootView and drawerLayout receive the same object.
   */
  private ActivityFolderResumeBinding(@NonNull DrawerLayout rootView, @NonNull Button btnNextstep,
      @NonNull DrawerLayout drawerLayout, @NonNull RecyclerView folderResumeActivityRecyclerView,
      @NonNull SwipeRefreshLayout folderResumeActivitySwipeRefreshLayout,
      @NonNull LinearLayout layoutBottomEdiemode, @NonNull RelativeLayout layoutTopTitle,
      @NonNull TextView tvFoldername, @NonNull TextView tvResumesize) {
    this.rootView = rootView;
    this.btnNextstep = btnNextstep;
    this.drawerLayout = drawerLayout;
    this.folderResumeActivityRecyclerView = folderResumeActivityRecyclerView;
    this.folderResumeActivitySwipeRefreshLayout = folderResumeActivitySwipeRefreshLayout;
    this.layoutBottomEdiemode = layoutBottomEdiemode;
    this.layoutTopTitle = layoutTopTitle;
    this.tvFoldername = tvFoldername;
    this.tvResumesize = tvResumesize;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFolderResumeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without parent-derived layout parameters and is not
    // attached, so the caller must place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFolderResumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so inflation never attaches on its own; the addView below does it
    // when asked, which needs a non-null parent or it throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_folder_resume, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFolderResumeBinding bind(@NonNull View rootView) {
    // Leaves the block on the first missing child view and reports its ID.
    int id;
    missingId: {
      id = R.id.btn_nextstep;
      Button btnNextstep = ViewBindings.findChildViewById(rootView, id);
      if (btnNextstep == null) {
        break missingId;
      }

      // No id is assigned for the root, so a root that is not a DrawerLayout fails here with
      // ClassCastException instead of the missing-view message.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.folderResumeActivity_recyclerView;
      RecyclerView folderResumeActivityRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (folderResumeActivityRecyclerView == null) {
        break missingId;
      }

      id = R.id.folderResumeActivity_swipeRefreshLayout;
      SwipeRefreshLayout folderResumeActivitySwipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (folderResumeActivitySwipeRefreshLayout == null) {
        break missingId;
      }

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

      id = R.id.tv_foldername;
      TextView tvFoldername = ViewBindings.findChildViewById(rootView, id);
      if (tvFoldername == null) {
        break missingId;
      }

      id = R.id.tv_resumesize;
      TextView tvResumesize = ViewBindings.findChildViewById(rootView, id);
      if (tvResumesize == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; the root is cast again for the rootView
      // argument, matching drawerLayout.
      return new ActivityFolderResumeBinding((DrawerLayout) rootView, btnNextstep, drawerLayout,
          folderResumeActivityRecyclerView, folderResumeActivitySwipeRefreshLayout,
          layoutBottomEdiemode, layoutTopTitle, tvFoldername, tvResumesize);
    }
    // For example, if tv_foldername is absent, the first five lookups pass, id holds
    // R.id.tv_foldername, and the message ends with its full resource name; tv_resumesize is then
    // never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
