/*
 * Declares the typed view fields for the item_opstion_view data-binding layout: a delete button, a
 * checkbox, a divider, a delete-area layout, a SwipeRevealLayout and two TextViews. The class is
 * abstract, so instances come only through ViewDataBinding's own inflate and bind routines, which
 * these static methods call with this layout's ID. The non-deprecated overloads fill in
 * DataBindingUtil's default component and then call the deprecated ones, which carry the real
 * work.
 */
package tw.com.ralderio.onehr1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.divider.MaterialDivider;

import tw.com.ralderio.onehr1.R;
import tw.com.ralderio.onehr1.utils.swipereveallayout.SwipeRevealLayout;

public abstract class ItemOpstionViewBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonFileDelete;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final MaterialDivider divider;

  @NonNull
  public final LinearLayout fileDeleteLayout;

  @NonNull
  public final SwipeRevealLayout swipeLayout;

  @NonNull
  public final TextView tvFileSuffix;

  @NonNull
  public final TextView tvFilename;

  /**
   * The binding component, root and local field count go straight to ViewDataBinding. The seven
   * views are stored as given, with no lookup or null check here.
   */
  protected ItemOpstionViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button buttonFileDelete, CheckBox checkBox, MaterialDivider divider,
      LinearLayout fileDeleteLayout, SwipeRevealLayout swipeLayout, TextView tvFileSuffix,
      TextView tvFilename) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonFileDelete = buttonFileDelete;
    this.checkBox = checkBox;
    this.divider = divider;
    this.fileDeleteLayout = fileDeleteLayout;
    this.swipeLayout = swipeLayout;
    this.tvFileSuffix = tvFileSuffix;
    this.tvFilename = tvFilename;
  }

  @NonNull
  public static ItemOpstionViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses DataBindingUtil's default component; it may be null if none was set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemOpstionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as below with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemOpstionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Unlike a hand-written addView path, attachToRoot is passed through, so ViewDataBinding
    // handles attaching.
    return ViewDataBinding.<ItemOpstionViewBinding>inflateInternal(inflater, R.layout.item_opstion_view, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemOpstionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false attach, so the inflated view is returned unattached.
    return ViewDataBinding.<ItemOpstionViewBinding>inflateInternal(inflater, R.layout.item_opstion_view, null, false, component);
  }

  public static ItemOpstionViewBinding bind(@NonNull View view) {
    // Supplies the default component and defers to the two-argument bind.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOpstionViewBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind picks the binding by this layout ID. The cast assumes the view was
    // inflated from item_opstion_view.
    return (ItemOpstionViewBinding)bind(component, view, R.layout.item_opstion_view);
  }
}
