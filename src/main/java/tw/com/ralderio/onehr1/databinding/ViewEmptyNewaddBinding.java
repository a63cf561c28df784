/*
 * Declares the data-binding type for the view_empty_newadd layout, holding an add button, a
 * description TextView, a FrameLayout and an image. Its static factories route every inflate and
 * bind call through ViewDataBinding with that layout id. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). The view fields are set once, through the protected
 * constructor.
 */
package tw.com.ralderio.onehr1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tw.com.ralderio.onehr1.R;

public abstract class ViewEmptyNewaddBinding extends ViewDataBinding {
  @NonNull
  public final Button folderBtnAdd;

  @NonNull
  public final TextView viewEmptyDescriptionTextView;

  @NonNull
  public final FrameLayout viewEmptyFolder;

  @NonNull
  public final ImageView viewEmptyImageView;

  /**
   * Subclasses call this with the views already found. ViewEmptyNewaddBindingImpl passes 0 for
   * _localFieldCount and the views taken from its mapped slots.
   */
  protected ViewEmptyNewaddBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button folderBtnAdd, TextView viewEmptyDescriptionTextView, FrameLayout viewEmptyFolder,
      ImageView viewEmptyImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.folderBtnAdd = folderBtnAdd;
    this.viewEmptyDescriptionTextView = viewEmptyDescriptionTextView;
    this.viewEmptyFolder = viewEmptyFolder;
    this.viewEmptyImageView = viewEmptyImageView;
  }

  /**
   * Uses the default component. The view must come from view_empty_newadd, since that layout id is
   * what bind is given.
   */
  public static ViewEmptyNewaddBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewEmptyNewaddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewEmptyNewaddBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewEmptyNewaddBinding)bind(component, view, R.layout.view_empty_newadd);
  }

  @Deprecated
  @NonNull
  public static ViewEmptyNewaddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ViewEmptyNewaddBinding)ViewDataBinding.<ViewEmptyNewaddBinding>inflateInternal(inflater, R.layout.view_empty_newadd, root, attachToRoot, component);
  }

  @NonNull
  public static ViewEmptyNewaddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewEmptyNewaddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument inflate with no root and no attach, so the returned root is left
    // unattached.
    return (ViewEmptyNewaddBinding)ViewDataBinding.<ViewEmptyNewaddBinding>inflateInternal(inflater, R.layout.view_empty_newadd, null, false, component);
  }
}
