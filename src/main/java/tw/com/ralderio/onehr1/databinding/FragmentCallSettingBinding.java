/*
 * Declares the abstract data-binding type for fragment_call_setting: eight public view references
 * and static bind and inflate entry points. These delegate to ViewDataBinding's bind and
 * inflateInternal, which build the concrete instance for R.layout.fragment_call_setting, and the
 * result is cast to this type. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent(), while the deprecated overloads take the component
 * explicitly.
 */
package tw.com.ralderio.onehr1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tw.com.ralderio.onehr1.R;
import tw.com.ralderio.onehr1.view.customview.SwitchNew;

public abstract class FragmentCallSettingBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llallowcallapp;

  @NonNull
  public final LinearLayout llcallreceiver;

  @NonNull
  public final LinearLayout llreceivertime;

  @NonNull
  public final TextView receiverErrorTip;

  @NonNull
  public final SwitchNew switchAllowCall;

  @NonNull
  public final SwitchNew switchAllowChat;

  @NonNull
  public final TextView tvCallreceiver;

  @NonNull
  public final TextView tvReceivertime;

  /**
   * Receives view references already resolved by a subclass; _localFieldCount, the number of
   * observable fields the subclass tracks, is passed on to ViewDataBinding unchanged.
   */
  protected FragmentCallSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llallowcallapp, LinearLayout llcallreceiver, LinearLayout llreceivertime,
      TextView receiverErrorTip, SwitchNew switchAllowCall, SwitchNew switchAllowChat,
      TextView tvCallreceiver, TextView tvReceivertime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llallowcallapp = llallowcallapp;
    this.llcallreceiver = llcallreceiver;
    this.llreceivertime = llreceivertime;
    this.receiverErrorTip = receiverErrorTip;
    this.switchAllowCall = switchAllowCall;
    this.switchAllowChat = switchAllowChat;
    this.tvCallreceiver = tvCallreceiver;
    this.tvReceivertime = tvReceivertime;
  }

  /**
   * Unlike the inflate methods, this returns the deprecated overload's cast result without a
   * NonNull annotation.
   */
  public static FragmentCallSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCallSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCallSettingBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The layout id tells the data-binding machinery which binding class to build. The cast holds
    // only when the view was inflated from fragment_call_setting.
    return (FragmentCallSettingBinding)bind(bindingComponent, view, R.layout.fragment_call_setting);
  }

  @Deprecated
  @NonNull
  public static FragmentCallSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // root and attachToRoot are handed to inflateInternal unchanged; this class does no attaching
    // of its own.
    return (FragmentCallSettingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_call_setting, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentCallSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCallSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Passes a null parent and false, so the root is inflated unattached and without parent
    // LayoutParams.
    return (FragmentCallSettingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_call_setting, null, false, bindingComponent);
  }
}
