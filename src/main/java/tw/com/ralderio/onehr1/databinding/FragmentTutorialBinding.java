package tw.com.ralderio.onehr1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.ralderio.onehr1.R;

/**
 * Binding for fragment_tutorial (TutorialFragment): picture, guide text and the page buttons. Written by hand in the
 * shape of the generated bindings (no generated class was kept for this layout).
 */
public final class FragmentTutorialBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout bottomControlView;

  @NonNull
  public final Button btCenterOk;

  @NonNull
  public final Button btNextPage;

  @NonNull
  public final Button btPrevPage;

  @NonNull
  public final Button btRightOk;

  @NonNull
  public final Button btSkip;

  @NonNull
  public final TextView guideTextView;

  @NonNull
  public final ImageView tutorialPicView;

  @NonNull
  public final FrameLayout tutorialRootView;

  private FragmentTutorialBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout bottomControlView, @NonNull Button btCenterOk,
      @NonNull Button btNextPage, @NonNull Button btPrevPage, @NonNull Button btRightOk,
      @NonNull Button btSkip, @NonNull TextView guideTextView, @NonNull ImageView tutorialPicView,
      @NonNull FrameLayout tutorialRootView) {
    this.rootView = rootView;
    this.bottomControlView = bottomControlView;
    this.btCenterOk = btCenterOk;
    this.btNextPage = btNextPage;
    this.btPrevPage = btPrevPage;
    this.btRightOk = btRightOk;
    this.btSkip = btSkip;
    this.guideTextView = guideTextView;
    this.tutorialPicView = tutorialPicView;
    this.tutorialRootView = tutorialRootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_tutorial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTutorialBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bottomControlView;
      LinearLayout bottomControlView = ViewBindings.findChildViewById(rootView, id);
      if (bottomControlView == null) {
        break missingId;
      }

      id = R.id.btCenterOk;
      Button btCenterOk = ViewBindings.findChildViewById(rootView, id);
      if (btCenterOk == null) {
        break missingId;
      }

      id = R.id.btNextPage;
      Button btNextPage = ViewBindings.findChildViewById(rootView, id);
      if (btNextPage == null) {
        break missingId;
      }

      id = R.id.btPrevPage;
      Button btPrevPage = ViewBindings.findChildViewById(rootView, id);
      if (btPrevPage == null) {
        break missingId;
      }

      id = R.id.btRightOk;
      Button btRightOk = ViewBindings.findChildViewById(rootView, id);
      if (btRightOk == null) {
        break missingId;
      }

      id = R.id.btSkip;
      Button btSkip = ViewBindings.findChildViewById(rootView, id);
      if (btSkip == null) {
        break missingId;
      }

      id = R.id.guideTextView;
      TextView guideTextView = ViewBindings.findChildViewById(rootView, id);
      if (guideTextView == null) {
        break missingId;
      }

      id = R.id.tutorialPicView;
      ImageView tutorialPicView = ViewBindings.findChildViewById(rootView, id);
      if (tutorialPicView == null) {
        break missingId;
      }

      FrameLayout tutorialRootView = (FrameLayout) rootView;

      return new FragmentTutorialBinding((FrameLayout) rootView, bottomControlView, btCenterOk,
          btNextPage, btPrevPage, btRightOk, btSkip, guideTextView, tutorialPicView,
          tutorialRootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
