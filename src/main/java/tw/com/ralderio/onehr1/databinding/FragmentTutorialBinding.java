/*
 * Declares the views of the tutorial layout as public final fields and offers inflate and bind
 * entry points that use the data binding runtime with its default component. A subclass supplies
 * the views through the constructor in parameter order, and callers then reach the buttons, guide
 * text and picture directly.
 */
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tw.com.ralderio.onehr1.R;

/**
 * The data binding form of fragment_tutorial (TutorialFragment): picture, guide text and the page buttons.
 */
public abstract class FragmentTutorialBinding extends ViewDataBinding {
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


  /**
   * _localFieldCount tells the base class how many observable fields to listen on. The view
   * arguments must arrive in exactly this order, because several share a type (five Buttons) and a
   * swap would still compile.
   */
  protected FragmentTutorialBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bottomControlView, Button btCenterOk, Button btNextPage, Button btPrevPage, Button btRightOk, Button btSkip, TextView guideTextView, ImageView tutorialPicView, FrameLayout tutorialRootView) {
    super(_bindingComponent, _root, _localFieldCount);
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

  @NonNull
  public static FragmentTutorialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // A non-null root lends the inflated view its layout params, and attachToRoot true also adds
    // the view to it. The layout ID tells the runtime which binding to produce.
    return ViewDataBinding.<FragmentTutorialBinding>inflateInternal(inflater, R.layout.fragment_tutorial, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container until it is added to one.
    return inflate(inflater, null, false);
  }

  public static FragmentTutorialBinding bind(@NonNull View view) {
    // The view must be the root of an inflated fragment_tutorial, and the cast relies on the
    // runtime returning this layout's binding.
    return (FragmentTutorialBinding)ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_tutorial);
  }
}
