/*
 * Declares the data-binding view holder for the select add and list layout. The layout has a list
 * area with a tip and a recycler view, and a bottom bar with a mail notice button, an exclamation
 * image, and remark format and size texts. It also has an included empty-add layout, exposed as
 * its own binding. The class is abstract: the static inflate and bind methods go through
 * ViewDataBinding and DataBindingUtil, which supply the concrete subclass for
 * R.layout.fragment_select_add_and_list. Overloads without a component argument pass the default
 * component from DataBindingUtil.
 */
package tw.com.ralderio.onehr1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import tw.com.ralderio.onehr1.R;

public abstract class FragmentSelectAddAndListBinding extends ViewDataBinding {
  @NonNull
  public final Button btnNoticeMailOk;

  @NonNull
  public final ImageView imageExclamation;

  @NonNull
  public final ConstraintLayout layoutBottombar;

  /**
   * A nested binding for the included empty-add layout rather than a plain view, so its children
   * are reached through it.
   */
  @NonNull
  public final ViewEmptyAddBinding layoutEmptyAdd;

  @NonNull
  public final LinearLayout layoutList;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView tvRemarkFormat;

  @NonNull
  public final TextView tvRemarkSize;

  @NonNull
  public final TextView tvTip;

  /**
   * Protected because only a concrete subclass calls it, passing views it has already located.
   */
  protected FragmentSelectAddAndListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnNoticeMailOk, ImageView imageExclamation,
      ConstraintLayout layoutBottombar, ViewEmptyAddBinding layoutEmptyAdd, LinearLayout layoutList,
      RecyclerView recyclerview, TextView tvRemarkFormat, TextView tvRemarkSize, TextView tvTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNoticeMailOk = btnNoticeMailOk;
    this.imageExclamation = imageExclamation;
    this.layoutBottombar = layoutBottombar;
    this.layoutEmptyAdd = layoutEmptyAdd;
    this.layoutList = layoutList;
    this.recyclerview = recyclerview;
    this.tvRemarkFormat = tvRemarkFormat;
    this.tvRemarkSize = tvRemarkSize;
    this.tvTip = tvTip;
  }

  @NonNull
  public static FragmentSelectAddAndListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentSelectAddAndListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSelectAddAndListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always inflates unattached with no parent, so the layout root carries no parent layout
    // params.
    return ViewDataBinding.<FragmentSelectAddAndListBinding>inflateInternal(inflater, R.layout.fragment_select_add_and_list, null, false, component);
  }

  @NonNull
  public static FragmentSelectAddAndListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSelectAddAndListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentSelectAddAndListBinding>inflateInternal(inflater, R.layout.fragment_select_add_and_list, parent, attachToParent, component);
  }

  @Deprecated
  public static FragmentSelectAddAndListBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view tree of this layout. The cast holds because the lookup is keyed on
    // this layout id.
    return (FragmentSelectAddAndListBinding)bind(component, view, R.layout.fragment_select_add_and_list);
  }
}
