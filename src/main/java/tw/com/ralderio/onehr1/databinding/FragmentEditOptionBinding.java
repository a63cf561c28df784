/*
 * Declares the fragment_edit_option binding as an abstract ViewDataBinding holding thirteen typed
 * child views. Its static inflate and bind methods route to ViewDataBinding with the layout id and
 * a binding component. Overloads without a component pass DataBindingUtil.getDefaultComponent().
 * The object they return is a concrete subclass that the data binding library builds for that
 * layout, and it fills these fields through the protected constructor.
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
import androidx.recyclerview.widget.RecyclerView;

import tw.com.ralderio.onehr1.R;
import tw.com.ralderio.onehr1.custom.CustomSearchView;

public abstract class FragmentEditOptionBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout btnShowRecommendcategory;

  @NonNull
  public final LinearLayout btnShowSelectedcategory;

  @NonNull
  public final CustomSearchView customSearchView;

  @NonNull
  public final ImageView iconRecommendArrowShow;

  @NonNull
  public final ImageView iconSelectedArrowShow;

  @NonNull
  public final LinearLayout layoutRecommendDuty;

  @NonNull
  public final RecyclerView recommendList;

  @NonNull
  public final RecyclerView recyclerJobcategoryList;

  @NonNull
  public final RecyclerView selectedList;

  @NonNull
  public final TextView tvListShowStatus;

  @NonNull
  public final TextView tvRecommendLayoutShow;

  @NonNull
  public final TextView tvSelectsizeNow;

  @NonNull
  public final View viewDivider;

  /**
   * Protected, so only a subclass can build one. The first three arguments go straight to
   * ViewDataBinding; the rest are stored as passed, with no lookup or check in this class.
   */
  protected FragmentEditOptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout btnShowRecommendcategory, LinearLayout btnShowSelectedcategory,
      CustomSearchView customSearchView, ImageView iconRecommendArrowShow,
      ImageView iconSelectedArrowShow, LinearLayout layoutRecommendDuty,
      RecyclerView recommendList, RecyclerView recyclerJobcategoryList, RecyclerView selectedList,
      TextView tvListShowStatus, TextView tvRecommendLayoutShow, TextView tvSelectsizeNow,
      View viewDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnShowRecommendcategory = btnShowRecommendcategory;
    this.btnShowSelectedcategory = btnShowSelectedcategory;
    this.customSearchView = customSearchView;
    this.iconRecommendArrowShow = iconRecommendArrowShow;
    this.iconSelectedArrowShow = iconSelectedArrowShow;
    this.layoutRecommendDuty = layoutRecommendDuty;
    this.recommendList = recommendList;
    this.recyclerJobcategoryList = recyclerJobcategoryList;
    this.selectedList = selectedList;
    this.tvListShowStatus = tvListShowStatus;
    this.tvRecommendLayoutShow = tvRecommendLayoutShow;
    this.tvSelectsizeNow = tvSelectsizeNow;
    this.viewDivider = viewDivider;
  }

  @NonNull
  public static FragmentEditOptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the component overload with the default component, inflating with no parent and
    // without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Unlike the inflate methods, carries no NonNull annotation; it delegates with the default
   * component and this layout's id.
   */
  public static FragmentEditOptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentEditOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEditOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null root and attachToRoot false, so the result is detached and has no
    // parent-derived layout params.
    return ViewDataBinding.<FragmentEditOptionBinding>inflateInternal(inflater, R.layout.fragment_edit_option, null, false, component);
  }

  @Deprecated
  public static FragmentEditOptionBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes R.layout.fragment_edit_option to ViewDataBinding.bind, so the view is expected to
    // come from that layout; the result is cast to this type.
    return (FragmentEditOptionBinding)bind(component, view, R.layout.fragment_edit_option);
  }

  @NonNull
  @Deprecated
  public static FragmentEditOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Unlike the ViewBinding classes, which attach by hand, this overload passes root and
    // attachToRoot unchanged to inflateInternal.
    return ViewDataBinding.<FragmentEditOptionBinding>inflateInternal(inflater, R.layout.fragment_edit_option, root, attachToRoot, component);
  }
}
