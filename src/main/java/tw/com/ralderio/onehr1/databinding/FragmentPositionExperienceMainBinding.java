/*
 * Declares the data-binding type for the position-experience layout: six view fields, one of them
 * the binding of an included empty-state layout, all set once by the constructor. The inflate and
 * bind overloads without a component pass DataBindingUtil.getDefaultComponent() into the
 * deprecated overloads that take one. Those hand this layout's id to ViewDataBinding for inflating
 * or binding. Because the class is abstract, every path yields an instance of a concrete subclass.
 */
package tw.com.ralderio.onehr1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import tw.com.ralderio.onehr1.R;

public abstract class FragmentPositionExperienceMainBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatCheckBox cbPositionManage;

  @NonNull
  public final ViewEmptyNewaddBinding layoutEmptyNewadd;

  @NonNull
  public final RecyclerView layoutMatchExperience;

  @NonNull
  public final LinearLayout llCbPositionManage;

  @NonNull
  public final RelativeLayout llExperienceList;

  @NonNull
  public final TextView tvCbName;

  /**
   * _localFieldCount tells the base class how many observable fields to track; it goes straight to
   * super before the view fields are assigned.
   */
  protected FragmentPositionExperienceMainBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatCheckBox cbPositionManage,
      ViewEmptyNewaddBinding layoutEmptyNewadd, RecyclerView layoutMatchExperience,
      LinearLayout llCbPositionManage, RelativeLayout llExperienceList, TextView tvCbName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbPositionManage = cbPositionManage;
    this.layoutEmptyNewadd = layoutEmptyNewadd;
    this.layoutMatchExperience = layoutMatchExperience;
    this.llCbPositionManage = llCbPositionManage;
    this.llExperienceList = llExperienceList;
    this.tvCbName = tvCbName;
  }

  @NonNull
  public static FragmentPositionExperienceMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentPositionExperienceMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPositionExperienceMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot are passed through unchanged; attaching is handled inside
    // inflateInternal rather than here.
    return ViewDataBinding.<FragmentPositionExperienceMainBinding>inflateInternal(inflater, R.layout.fragment_position_experience_main, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentPositionExperienceMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<FragmentPositionExperienceMainBinding>inflateInternal(inflater, R.layout.fragment_position_experience_main, null, false, component);
  }

  public static FragmentPositionExperienceMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPositionExperienceMainBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast throws ClassCastException if the base bind returns something other than a
    // FragmentPositionExperienceMainBinding.
    return (FragmentPositionExperienceMainBinding)bind(component, view, R.layout.fragment_position_experience_main);
  }
}
