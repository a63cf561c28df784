/*
 * Declares the typed fields and static methods for the fragment_voip_setting data-binding layout.
 * The layout holds a NavigationView, a NestedScrollView with an AlertView, two included rule rows,
 * two text views, and a save button inside a ConstraintLayout. Every inflate and bind overload
 * ends in a ViewDataBinding helper called with this layout's id and either a caller-given
 * component or DataBindingUtil's default one. FragmentVoipSettingBindingImpl supplies the views
 * through the protected constructor.
 */
package tw.com.ralderio.onehr1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import tw.com.ralderio.onehr1.R;
import tw.com.ralderio.onehr1.utils.widget.AlertView;
import tw.com.ralderio.onehr1.utils.widget.NavigationView;

public abstract class FragmentVoipSettingBinding extends ViewDataBinding {
  @NonNull
  public final AlertView avNoDisturbRule;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final ConstraintLayout clSave;

  @NonNull
  public final ConstraintLayout clSecondController;

  /**
   * A nested binding for an included layout rather than a raw view, so its inner views are reached
   * through this object. itemWeekends is a second instance of the same binding type.
   */
  @NonNull
  public final ItemVoipSettingRuleBinding itemWeekdays;

  @NonNull
  public final ItemVoipSettingRuleBinding itemWeekends;

  @NonNull
  public final NavigationView navTopBar;

  @NonNull
  public final NestedScrollView sclSettings;

  @NonNull
  public final TextView tvCallWhenScreenLock;

  @NonNull
  public final TextView tvCallWhenScreenLockStatus;

  /**
   * _localFieldCount goes to the superclass; the subclass shown passes 0.
   */
  protected FragmentVoipSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AlertView avNoDisturbRule, MaterialButton btnSave, ConstraintLayout clSave,
      ConstraintLayout clSecondController, ItemVoipSettingRuleBinding itemWeekdays,
      ItemVoipSettingRuleBinding itemWeekends, NavigationView navTopBar,
      NestedScrollView sclSettings, TextView tvCallWhenScreenLock,
      TextView tvCallWhenScreenLockStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avNoDisturbRule = avNoDisturbRule;
    this.btnSave = btnSave;
    this.clSave = clSave;
    this.clSecondController = clSecondController;
    this.itemWeekdays = itemWeekdays;
    this.itemWeekends = itemWeekends;
    this.navTopBar = navTopBar;
    this.sclSettings = sclSettings;
    this.tvCallWhenScreenLock = tvCallWhenScreenLock;
    this.tvCallWhenScreenLockStatus = tvCallWhenScreenLockStatus;
  }

  /**
   * Uses DataBindingUtil's default component; with attachToRoot true and a non-null root, the
   * inflated tree is added to root.
   */
  @NonNull
  public static FragmentVoipSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent and without attaching, so the caller must place getRoot itself.
   */
  @NonNull
  public static FragmentVoipSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVoipSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout resource and returns its binding, typed by the explicit
    // type argument.
    return ViewDataBinding.<FragmentVoipSettingBinding>inflateInternal(inflater, R.layout.fragment_voip_setting, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentVoipSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentVoipSettingBinding>inflateInternal(inflater, R.layout.fragment_voip_setting, null, false, component);
  }

  /**
   * Binds an existing tree of this layout with the default component.
   */
  public static FragmentVoipSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVoipSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of ViewDataBinding's static bind is cast to this type.
    return (FragmentVoipSettingBinding)bind(component, view, R.layout.fragment_voip_setting);
  }
}
