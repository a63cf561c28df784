/*
 * Holds typed references to the views of the activity_im_phone layout, and offers static factories
 * that either inflate that layout or attach to a view already inflated from it. Each factory ends
 * in ViewDataBinding.inflateInternal or bind with the layout id, and the overloads with no
 * component pass DataBindingUtil.getDefaultComponent(). Because the class is abstract, every
 * object these factories return is a subclass. That subclass passes the views it finds to the
 * constructor, which stores them once in public final fields, so callers read widgets directly and
 * never look them up again.
 */
package tw.com.ralderio.onehr1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tw.com.ralderio.onehr1.R;

public abstract class ActivityImPhoneBinding extends ViewDataBinding {
  @NonNull
  public final ToggleButton answerImageButton;

  @NonNull
  public final RelativeLayout answerLayout;

  @NonNull
  public final TextView answerText;

  @NonNull
  public final ToggleButton callinCancelImageButton;

  @NonNull
  public final RelativeLayout cameraLayout;

  @NonNull
  public final RelativeLayout layoutButtonCamera;

  @NonNull
  public final RelativeLayout layoutButtonLoud;

  @NonNull
  public final LinearLayout layoutCallinOption;

  @NonNull
  public final LinearLayout layoutPickupOption;

  @NonNull
  public final RelativeLayout localSurfaceViewLayout;

  /**
   * The root view of the layout; the implementation fills it from slot 0 of the mapped views, the
   * slot that holds the root.
   */
  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final RelativeLayout phoneInfoLayout;

  @NonNull
  public final ToggleButton pickupCancelImageButton;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final RelativeLayout remoteSurfaceViewLayout;

  @NonNull
  public final TextView statusTextView;

  @NonNull
  public final TextView subTitleTextView;

  @NonNull
  public final TextView talkTimeTextView;

  @NonNull
  public final LinearLayout toolLayout;

  @NonNull
  public final ToggleButton toolMuteImageButton;

  @NonNull
  public final ToggleButton toolSwitchCameraImageButton;

  @NonNull
  public final ToggleButton toolSwitchLoudImageButton;

  /**
   * Declared as a plain Button, unlike the ToggleButtons around it, so it has no checked state to
   * read or set.
   */
  @NonNull
  public final Button toolSwitchVideoImageButton;

  @NonNull
  public final Button toolZoomImageButton;

  @NonNull
  public final TextView tvCamera;

  @NonNull
  public final TextView tvLoud;

  @NonNull
  public final TextView tvVideo;

  @NonNull
  public final TextView tvWorkDetial;

  @NonNull
  public final TextView userNameTextView;

  @NonNull
  public final ImageView userPhotoImageView;

  @NonNull
  public final ToggleButton videoOpenToggleButton;

  /**
   * Passes the binding component, the root and the count of observed local fields straight to
   * ViewDataBinding, then stores each view argument. The argument order must match the subclass
   * call exactly. Several arguments share a type, such as the eight RelativeLayouts, so swapping
   * two of them would still compile but would bind the wrong widget to a field.
   */
  protected ActivityImPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ToggleButton answerImageButton, RelativeLayout answerLayout, TextView answerText,
      ToggleButton callinCancelImageButton, RelativeLayout cameraLayout,
      RelativeLayout layoutButtonCamera, RelativeLayout layoutButtonLoud,
      LinearLayout layoutCallinOption, LinearLayout layoutPickupOption,
      RelativeLayout localSurfaceViewLayout, RelativeLayout mainLayout,
      RelativeLayout phoneInfoLayout, ToggleButton pickupCancelImageButton, ProgressBar progressbar,
      RelativeLayout remoteSurfaceViewLayout, TextView statusTextView, TextView subTitleTextView,
      TextView talkTimeTextView, LinearLayout toolLayout, ToggleButton toolMuteImageButton,
      ToggleButton toolSwitchCameraImageButton, ToggleButton toolSwitchLoudImageButton,
      Button toolSwitchVideoImageButton, Button toolZoomImageButton, TextView tvCamera,
      TextView tvLoud, TextView tvVideo, TextView tvWorkDetial, TextView userNameTextView,
      ImageView userPhotoImageView, ToggleButton videoOpenToggleButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.answerImageButton = answerImageButton;
    this.answerLayout = answerLayout;
    this.answerText = answerText;
    this.callinCancelImageButton = callinCancelImageButton;
    this.cameraLayout = cameraLayout;
    this.layoutButtonCamera = layoutButtonCamera;
    this.layoutButtonLoud = layoutButtonLoud;
    this.layoutCallinOption = layoutCallinOption;
    this.layoutPickupOption = layoutPickupOption;
    this.localSurfaceViewLayout = localSurfaceViewLayout;
    this.mainLayout = mainLayout;
    this.phoneInfoLayout = phoneInfoLayout;
    this.pickupCancelImageButton = pickupCancelImageButton;
    this.progressbar = progressbar;
    this.remoteSurfaceViewLayout = remoteSurfaceViewLayout;
    this.statusTextView = statusTextView;
    this.subTitleTextView = subTitleTextView;
    this.talkTimeTextView = talkTimeTextView;
    this.toolLayout = toolLayout;
    this.toolMuteImageButton = toolMuteImageButton;
    this.toolSwitchCameraImageButton = toolSwitchCameraImageButton;
    this.toolSwitchLoudImageButton = toolSwitchLoudImageButton;
    this.toolSwitchVideoImageButton = toolSwitchVideoImageButton;
    this.toolZoomImageButton = toolZoomImageButton;
    this.tvCamera = tvCamera;
    this.tvLoud = tvLoud;
    this.tvVideo = tvVideo;
    this.tvWorkDetial = tvWorkDetial;
    this.userNameTextView = userNameTextView;
    this.userPhotoImageView = userPhotoImageView;
    this.videoOpenToggleButton = videoOpenToggleButton;
  }

  /**
   * Delegates to the two-argument overload, which inflates with a null parent and attachToParent
   * false, using the default binding component.
   */
  @NonNull
  public static ActivityImPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToParent true, the inflated hierarchy is added to parent; with false, parent only
   * supplies layout parameters. The default binding component is used.
   */
  @NonNull
  public static ActivityImPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated form that lets the caller choose the binding component. It names
   * R.layout.activity_im_phone as the layout to inflate, so the result always binds that layout.
   */
  @Deprecated
  @NonNull
  public static ActivityImPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ActivityImPhoneBinding>inflateInternal(inflater, R.layout.activity_im_phone, parent, attachToParent, component);
  }

  /**
   * Deprecated; behaves like the four-argument form with a null parent and attachToParent false.
   */
  @Deprecated
  @NonNull
  public static ActivityImPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityImPhoneBinding>inflateInternal(inflater, R.layout.activity_im_phone, null, false, component);
  }

  public static ActivityImPhoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes the layout id so the binding that is created matches activity_im_phone, then casts the
   * result to this type.
   */
  @Deprecated
  public static ActivityImPhoneBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityImPhoneBinding)bind(component, view, R.layout.activity_im_phone);
  }
}
