/*
 * Binds the activity_voip_setting layout, whose only bound view is its ConstraintLayout root,
 * exposed both through getRoot and through the public main field. inflate delegates to bind, which
 * needs no child lookups.
 */
package tw.com.ralderio.onehr1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import tw.com.ralderio.onehr1.R;

public final class ActivityVoipSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout main;

  private ActivityVoipSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout main) {
    this.rootView = rootView;
    this.main = main;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVoipSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVoipSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_voip_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVoipSettingBinding bind(@NonNull View rootView) {
    // With no child lookups that could fail, the only check is this explicit null test on the
    // argument itself.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // main is the root itself, so main and getRoot() return the same ConstraintLayout; any other
    // root type fails here with ClassCastException.
    ConstraintLayout main = (ConstraintLayout) rootView;

    return new ActivityVoipSettingBinding((ConstraintLayout) rootView, main);
  }
}
