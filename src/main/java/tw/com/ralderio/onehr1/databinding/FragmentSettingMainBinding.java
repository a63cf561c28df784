/*
 * Declares the data-binding view holder for the settings main layout. It exposes image views, and
 * linear layouts for account status, password change, dark mode, license, logout, call time,
 * account deletion and push. It also exposes a dark-mode switch of type SwitchNew, and texts for
 * account, permission, version and user name. The class is abstract: the static methods go through
 * ViewDataBinding.inflateInternal or DataBindingUtil, which supply the concrete class tied to
 * R.layout.fragment_setting_main. Overloads without a component pass DataBindingUtil's default
 * component, while the deprecated ones accept an explicit one.
 */
package tw.com.ralderio.onehr1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tw.com.ralderio.onehr1.R;
import tw.com.ralderio.onehr1.view.customview.SwitchNew;

public abstract class FragmentSettingMainBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backgroundCircle;

  @NonNull
  public final ImageView ivMemberChangePassword;

  @NonNull
  public final ImageView ivVipstatus;

  @NonNull
  public final LinearLayout layoutAccountStatus;

  @NonNull
  public final LinearLayout layoutChangePassword;

  @NonNull
  public final LinearLayout layoutDarkMode;

  @NonNull
  public final LinearLayout layoutLicense;

  @NonNull
  public final LinearLayout layoutLogout;

  @NonNull
  public final LinearLayout llCallTimeSetting;

  @NonNull
  public final LinearLayout llmemberDeleteaccount;

  @NonNull
  public final LinearLayout llmemberPush;

  @NonNull
  public final SwitchNew memberDarkmodeSwitch;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvAccountPermission;

  @NonNull
  public final TextView tvMemberChangePassword;

  @NonNull
  public final TextView tvMemberDarkmode;

  @NonNull
  public final TextView tvPush;

  @NonNull
  public final TextView tvVersionNow;

  @NonNull
  public final TextView userNameTextView;

  /**
   * Receives views already found by the concrete subclass. _localFieldCount is passed through to
   * ViewDataBinding, which sizes its observed-field slots from it.
   */
  protected FragmentSettingMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backgroundCircle, ImageView ivMemberChangePassword, ImageView ivVipstatus,
      LinearLayout layoutAccountStatus, LinearLayout layoutChangePassword,
      LinearLayout layoutDarkMode, LinearLayout layoutLicense, LinearLayout layoutLogout,
      LinearLayout llCallTimeSetting, LinearLayout llmemberDeleteaccount, LinearLayout llmemberPush,
      SwitchNew memberDarkmodeSwitch, TextView tvAccount, TextView tvAccountPermission,
      TextView tvMemberChangePassword, TextView tvMemberDarkmode, TextView tvPush,
      TextView tvVersionNow, TextView userNameTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundCircle = backgroundCircle;
    this.ivMemberChangePassword = ivMemberChangePassword;
    this.ivVipstatus = ivVipstatus;
    this.layoutAccountStatus = layoutAccountStatus;
    this.layoutChangePassword = layoutChangePassword;
    this.layoutDarkMode = layoutDarkMode;
    this.layoutLicense = layoutLicense;
    this.layoutLogout = layoutLogout;
    this.llCallTimeSetting = llCallTimeSetting;
    this.llmemberDeleteaccount = llmemberDeleteaccount;
    this.llmemberPush = llmemberPush;
    this.memberDarkmodeSwitch = memberDarkmodeSwitch;
    this.tvAccount = tvAccount;
    this.tvAccountPermission = tvAccountPermission;
    this.tvMemberChangePassword = tvMemberChangePassword;
    this.tvMemberDarkmode = tvMemberDarkmode;
    this.tvPush = tvPush;
    this.tvVersionNow = tvVersionNow;
    this.userNameTextView = userNameTextView;
  }

  @NonNull
  public static FragmentSettingMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component, so it behaves like calling the deprecated overload with
    // DataBindingUtil.getDefaultComponent().
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentSettingMainBinding bind(@NonNull View view) {
    // Unlike the inflate methods, this is not marked @NonNull, and it returns whatever the
    // component overload yields.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSettingMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and no attach, so the root has no container layout params.
    return ViewDataBinding.<FragmentSettingMainBinding>inflateInternal(inflater, R.layout.fragment_setting_main, null, false, component);
  }

  @NonNull
  public static FragmentSettingMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSettingMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Passes parent and attachToParent straight to inflateInternal, which handles the attach,
    // unlike the ViewBinding classes that add the view themselves.
    return ViewDataBinding.<FragmentSettingMainBinding>inflateInternal(inflater, R.layout.fragment_setting_main, parent, attachToParent, component);
  }

  @Deprecated
  public static FragmentSettingMainBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of the layout-keyed lookup. The cast holds as long as the view was inflated
    // from fragment_setting_main.
    return (FragmentSettingMainBinding)bind(component, view, R.layout.fragment_setting_main);
  }
}
