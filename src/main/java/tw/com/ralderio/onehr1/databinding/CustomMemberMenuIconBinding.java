/*
 * Wraps the custom_member_menu_icon layout, whose root is a single ImageView with no child
 * lookups. bind casts that root and exposes it both through getRoot and as iconSetting, which are
 * the same object.
 */
package tw.com.ralderio.onehr1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import tw.com.ralderio.onehr1.R;

public final class CustomMemberMenuIconBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView iconSetting;

  private CustomMemberMenuIconBinding(@NonNull ImageView rootView,
      @NonNull ImageView iconSetting) {
    this.rootView = rootView;
    this.iconSetting = iconSetting;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomMemberMenuIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomMemberMenuIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_member_menu_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomMemberMenuIconBinding bind(@NonNull View rootView) {
    // No child search happens here. A null root fails with a NullPointerException whose message is
    // rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not an ImageView throws ClassCastException at this cast.
    ImageView iconSetting = (ImageView) rootView;

    return new CustomMemberMenuIconBinding((ImageView) rootView, iconSetting);
  }
}
