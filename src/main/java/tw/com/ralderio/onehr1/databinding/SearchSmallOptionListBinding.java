/*
 * Unlike the view-binding holders above, this type extends ViewDataBinding, so it takes part in
 * data binding and its inflation goes through that library. Every inflate and bind overload lands
 * in a ViewDataBinding static with R.layout.search_small_option_list. The overloads without a
 * component fill in DataBindingUtil.getDefaultComponent(). The class is abstract and only stores
 * the six view references passed to its constructor.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import tw.com.ralderio.onehr1.R;

public abstract class SearchSmallOptionListBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final RelativeLayout llConfirmcondition;

  @NonNull
  public final RelativeLayout llSelectedagain;

  @NonNull
  public final RecyclerView optionList;

  @NonNull
  public final TextView tvConfirmcondition;

  @NonNull
  public final TextView tvSelectedagain;

  /**
   * _bindingComponent, _root and _localFieldCount go straight to ViewDataBinding. The six view
   * arguments are stored as passed, and no lookup by ID happens in this constructor.
   */
  @SuppressWarnings("deprecation")
  protected SearchSmallOptionListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bottomLayout, RelativeLayout llConfirmcondition,
      RelativeLayout llSelectedagain, RecyclerView optionList, TextView tvConfirmcondition,
      TextView tvSelectedagain) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLayout = bottomLayout;
    this.llConfirmcondition = llConfirmcondition;
    this.llSelectedagain = llSelectedagain;
    this.optionList = optionList;
    this.tvConfirmcondition = tvConfirmcondition;
    this.tvSelectedagain = tvSelectedagain;
  }

  @NonNull
  public static SearchSmallOptionListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SearchSmallOptionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent and attach flag are forwarded unchanged, with only the default component added.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchSmallOptionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // attachToParent is handed to inflateInternal, which does any attaching, unlike the separate
    // addView step in the holders above.
    return ViewDataBinding.<SearchSmallOptionListBinding>inflateInternal(inflater, R.layout.search_small_option_list, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static SearchSmallOptionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and never attaches, so the caller places getRoot() itself.
    return ViewDataBinding.<SearchSmallOptionListBinding>inflateInternal(inflater, R.layout.search_small_option_list, null, false, component);
  }

  public static SearchSmallOptionListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchSmallOptionListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast throws ClassCastException if the binding produced for this view is not a
    // SearchSmallOptionListBinding.
    return (SearchSmallOptionListBinding)bind(component, view, R.layout.search_small_option_list);
  }
}
