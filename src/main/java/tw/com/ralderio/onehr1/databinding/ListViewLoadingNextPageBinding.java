/*
 * Declares the data-binding class for the list_view_loading_next_page layout, with six view fields
 * filled in by a subclass constructor such as ListViewLoadingNextPageBindingImpl. The static
 * inflate and bind methods delegate to ViewDataBinding.inflateInternal and ViewDataBinding.bind
 * with this layout's id, and the library builds the concrete instance. The non-deprecated
 * overloads pass DataBindingUtil.getDefaultComponent() where the deprecated ones take an explicit
 * component.
 */
package tw.com.ralderio.onehr1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tw.com.ralderio.onehr1.R;

public abstract class ListViewLoadingNextPageBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout errorLayout;

  @NonNull
  public final FrameLayout mainFrame;

  @NonNull
  public final FrameLayout mainLayout;

  @NonNull
  public final LinearLayout nextLayout;

  @NonNull
  public final ProgressBar proBar;

  @NonNull
  public final TextView txtNextPage;

  /**
   * _localFieldCount is passed straight to ViewDataBinding as the number of observable fields the
   * binding tracks. The subclass shown passes 0.
   */
  protected ListViewLoadingNextPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout errorLayout, FrameLayout mainFrame, FrameLayout mainLayout,
      LinearLayout nextLayout, ProgressBar proBar, TextView txtNextPage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorLayout = errorLayout;
    this.mainFrame = mainFrame;
    this.mainLayout = mainLayout;
    this.nextLayout = nextLayout;
    this.proBar = proBar;
    this.txtNextPage = txtNextPage;
  }

  @NonNull
  public static ListViewLoadingNextPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default binding component. attachToRoot has the LayoutInflater meaning, so a true
    // value requires a non-null root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListViewLoadingNextPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id lets the library pick the binding for this layout. The result is then typed as
    // this class.
    return ViewDataBinding.<ListViewLoadingNextPageBinding>inflateInternal(inflater, R.layout.list_view_loading_next_page, root, attachToRoot, component);
  }

  @NonNull
  public static ListViewLoadingNextPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListViewLoadingNextPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must place the returned root
    // view.
    return ViewDataBinding.<ListViewLoadingNextPageBinding>inflateInternal(inflater, R.layout.list_view_loading_next_page, null, false, component);
  }

  /**
   * view must be the root of a view inflated from list_view_loading_next_page.
   */
  public static ListViewLoadingNextPageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListViewLoadingNextPageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the library returned a binding for this layout, which the layout id
    // argument requests.
    return (ListViewLoadingNextPageBinding)ViewDataBinding.bind(component, view, R.layout.list_view_loading_next_page);
  }
}
