/*
 * Declares the typed view fields for the fragment_vipcloseqa data-binding layout and the static
 * methods that produce instances. Every inflate and bind overload ends in a ViewDataBinding helper
 * called with this layout's id. Each helper gets either the component the caller passes or
 * DataBindingUtil's default component. The class is abstract, and FragmentVipcloseqaBindingImpl
 * fills these fields by calling the protected constructor with views taken from the inflated tree.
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
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import tw.com.ralderio.onehr1.R;

public abstract class FragmentVipcloseqaBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnLeftText;

  @NonNull
  public final TextView btnRightText;

  @NonNull
  public final RelativeLayout layoutBottomBtnLeft;

  @NonNull
  public final RelativeLayout layoutBottomBtnRight;

  @NonNull
  public final LinearLayout layoutBottombar;

  @NonNull
  public final View layoutSplit1;

  @NonNull
  public final RecyclerView recyclerviewOption;

  @NonNull
  public final NestedScrollView scrollview;

  @NonNull
  public final TextView titleVipClose;

  /**
   * Stores each view as given and passes _localFieldCount to the superclass. The subclass shown
   * passes 0, which matches its onFieldChange handling nothing.
   */
  protected FragmentVipcloseqaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnLeftText, TextView btnRightText, RelativeLayout layoutBottomBtnLeft,
      RelativeLayout layoutBottomBtnRight, LinearLayout layoutBottombar, View layoutSplit1,
      RecyclerView recyclerviewOption, NestedScrollView scrollview, TextView titleVipClose) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLeftText = btnLeftText;
    this.btnRightText = btnRightText;
    this.layoutBottomBtnLeft = layoutBottomBtnLeft;
    this.layoutBottomBtnRight = layoutBottomBtnRight;
    this.layoutBottombar = layoutBottombar;
    this.layoutSplit1 = layoutSplit1;
    this.recyclerviewOption = recyclerviewOption;
    this.scrollview = scrollview;
    this.titleVipClose = titleVipClose;
  }

  /**
   * Delegates with DataBindingUtil's default component; when attachToRoot is true and root is
   * non-null, the inflated tree is added to root.
   */
  @NonNull
  public static FragmentVipcloseqaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add getRoot to a container
   * itself.
   */
  @NonNull
  public static FragmentVipcloseqaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVipcloseqaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout resource and binds it through DataBindingUtil, passing
    // the component on to the binding.
    return ViewDataBinding.<FragmentVipcloseqaBinding>inflateInternal(inflater, R.layout.fragment_vipcloseqa, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentVipcloseqaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentVipcloseqaBinding>inflateInternal(inflater, R.layout.fragment_vipcloseqa, null, false, component);
  }

  /**
   * Binds a tree of this layout that is already inflated, using the default component.
   */
  public static FragmentVipcloseqaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVipcloseqaBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding's static bind returns a general binding, so the result is cast to this type.
    return (FragmentVipcloseqaBinding)bind(component, view, R.layout.fragment_vipcloseqa);
  }
}
