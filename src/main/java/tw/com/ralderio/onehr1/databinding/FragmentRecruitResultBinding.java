package tw.com.ralderio.onehr1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.ralderio.onehr1.R;

/**
 * A view binding for the layout resource identified by {@code R.layout.fragment_recruit_result}.
 * This class implements {@link androidx.viewbinding.ViewBinding} and provides type-safe
 * access to the views defined in the fragment_recruit_result.xml layout file.
 */
public final class FragmentRecruitResultBinding implements ViewBinding {
  /**
   * The same DrawerLayout object is also exposed as drawerLayout.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final FrameLayout activityFilterFragment;

  @NonNull
  public final Button btnNextstep;

  /**
   * This is the same object getRoot() returns, exposed again under its own name.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final LinearLayout layoutBottomEdiemode;

  @NonNull
  public final RelativeLayout layoutTopTitle;

  @NonNull
  public final RecyclerView recruitRV;

  @NonNull
  public final TextView tvJobname;

  @NonNull
  public final TextView tvResumesize;

  /**
   * Private so that every instance comes from bind, after every child view has been found and the
   * root has been cast.
   */
  private FragmentRecruitResultBinding(@NonNull DrawerLayout rootView,
      @NonNull FrameLayout activityFilterFragment, @NonNull Button btnNextstep,
      @NonNull DrawerLayout drawerLayout, @NonNull LinearLayout layoutBottomEdiemode,
      @NonNull RelativeLayout layoutTopTitle, @NonNull RecyclerView recruitRV,
      @NonNull TextView tvJobname, @NonNull TextView tvResumesize) {
    this.rootView = rootView;
    this.activityFilterFragment = activityFilterFragment;
    this.btnNextstep = btnNextstep;
    this.drawerLayout = drawerLayout;
    this.layoutBottomEdiemode = layoutBottomEdiemode;
    this.layoutTopTitle = layoutTopTitle;
    this.recruitRV = recruitRV;
    this.tvJobname = tvJobname;
    this.tvResumesize = tvResumesize;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates a new instance of {@link FragmentRecruitResultBinding} using the provided layout inflater.
   *
   * @param inflater The LayoutInflater used to inflate the view.
   * @return A new instance of {@link FragmentRecruitResultBinding}.
   */
  @NonNull
  public static FragmentRecruitResultBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached, and the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a new instance of {@link FragmentRecruitResultBinding} using the provided layout inflater.
   *
   * @param inflater The LayoutInflater used to inflate the view.
   * @param parent   The parent view to attach the view hierarchy to.
   * @param attachToParent  Whether to attach the inflated hierarchy to the parent.
   * @return A new instance of {@link FragmentRecruitResultBinding}.
   */
  @NonNull
  public static FragmentRecruitResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching. Inflating with true would return the parent,
    // and bind needs the DrawerLayout root itself.
    View root = inflater.inflate(R.layout.fragment_recruit_result, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the provided view to a new instance of {@link FragmentRecruitResultBinding}.
   *
   * @param rootView The root view of the fragment.
   * @return A new instance of {@link FragmentRecruitResultBinding}.
   * @throws NullPointerException if any required view is missing.
   */
  @NonNull
  public static FragmentRecruitResultBinding bind(@NonNull View rootView) {
    // Breaks out to the error below as soon as a required view is missing.
    int id;
    // id is updated before every lookup, so a break always reports the first view that was not
    // found.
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

      // The drawer is the root itself, so it is cast rather than searched for and gets no
      // missing-view check. Because of this order, a missing activity_filter_fragment or
      // btn_nextstep is reported before the root's type is checked.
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

      id = R.id.recruitRV;
      RecyclerView recruitRV = ViewBindings.findChildViewById(rootView, id);
      if (recruitRV == null) {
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

      // If the root were not a DrawerLayout, the earlier cast would already have thrown. This
      // second cast only fills the root field.
      return new FragmentRecruitResultBinding((DrawerLayout) rootView, activityFilterFragment,
          btnNextstep, drawerLayout, layoutBottomEdiemode, layoutTopTitle, recruitRV, tvJobname,
          tvResumesize);
    }
    // The message carries the full resource name of the first missing view, in the form
    // "<package>:id/tv_resumesize".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
