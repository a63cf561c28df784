/*
 * Declares the binding type for the edit-home layout. It exposes the layout's buttons, a
 * RecyclerView, three manual-page RelativeLayouts and a nested bottom-sheet binding as public
 * fields. Unlike the dialog bindings, it extends ViewDataBinding and is abstract, so inflate and
 * bind return an instance of a concrete subclass supplied by the data binding runtime instead of
 * calling a constructor here. Each inflate or bind overload without a component argument passes
 * DataBindingUtil.getDefaultComponent() to its deprecated Object-typed twin, which does the actual
 * work.
 */
package tw.com.ralderio.onehr1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import tw.com.ralderio.onehr1.R;

/**
 * A data binding class for the layout resource file named
 * edit_home_layout.xml.
 * <p>
 * This class extends {@link ViewDataBinding}, which provides
 * direct access to the {@link android.view.View} objects defined in the
 * associated layout file.
 */
public abstract class EditHomeLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnGoedit;

  @NonNull
  public final ImageView btnGostep1;

  @NonNull
  public final ImageView btnGostep2;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final ImageView btnSkip1;

  @NonNull
  public final ImageView btnSkip2;

  @NonNull
  public final LinearLayout buttonContentLayout;

  @NonNull
  public final RecyclerView homeActivityRecyclerViewShow;

  /**
   * This is a binding of its own for the bottom-sheet part of the layout, not a plain View; its
   * views are reached through this field's members.
   */
  @NonNull
  public final ViewEdithomeBottomsheetBinding homeEditBottomSheet;

  @NonNull
  public final RelativeLayout layoutManualEditpage1;

  @NonNull
  public final RelativeLayout layoutManualEditpage2;

  @NonNull
  public final RelativeLayout layoutManualEditpage3;

  /**
   * Protected, so only subclasses construct it. The first three arguments go straight to
   * ViewDataBinding and the rest fill the fields.
   */
  protected EditHomeLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnGoedit, ImageView btnGostep1, ImageView btnGostep2, Button btnSave,
      ImageView btnSkip1, ImageView btnSkip2, LinearLayout buttonContentLayout,
      RecyclerView homeActivityRecyclerViewShow, ViewEdithomeBottomsheetBinding homeEditBottomSheet,
      RelativeLayout layoutManualEditpage1, RelativeLayout layoutManualEditpage2,
      RelativeLayout layoutManualEditpage3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGoedit = btnGoedit;
    this.btnGostep1 = btnGostep1;
    this.btnGostep2 = btnGostep2;
    this.btnSave = btnSave;
    this.btnSkip1 = btnSkip1;
    this.btnSkip2 = btnSkip2;
    this.buttonContentLayout = buttonContentLayout;
    this.homeActivityRecyclerViewShow = homeActivityRecyclerViewShow;
    this.homeEditBottomSheet = homeEditBottomSheet;
    this.layoutManualEditpage1 = layoutManualEditpage1;
    this.layoutManualEditpage2 = layoutManualEditpage2;
    this.layoutManualEditpage3 = layoutManualEditpage3;
  }

  @NonNull
  public static EditHomeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and hands over to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static EditHomeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates edit_home_layout and returns its binding. root and attachToRoot are
    // passed through as given, unlike the dialog bindings, which attach by hand.
    return ViewDataBinding.<EditHomeLayoutBinding>inflateInternal(inflater, R.layout.edit_home_layout, root, attachToRoot, component);
  }

  @NonNull
  public static EditHomeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same default-component step for the form without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static EditHomeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always inflates with no parent and without attaching.
    return ViewDataBinding.<EditHomeLayoutBinding>inflateInternal(inflater, R.layout.edit_home_layout, null, false, component);
  }

  public static EditHomeLayoutBinding bind(@NonNull View view) {
    // Uses the default component, like the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static EditHomeLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base bind which binding to produce for view, and the result is cast
    // to this type.
    return (EditHomeLayoutBinding)bind(component, view, R.layout.edit_home_layout);
  }
}
