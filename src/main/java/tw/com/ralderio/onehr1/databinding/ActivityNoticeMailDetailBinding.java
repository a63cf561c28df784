/*
 * Binds the notice mail detail layout, whose root, a SoftKeyboardRelativeLayout, is the only view
 * it exposes. inflate creates the view and bind wraps it, so rootView and rootLayout always refer
 * to the same object.
 */
package tw.com.ralderio.onehr1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import tw.com.ralderio.onehr1.R;
import tw.com.ralderio.onehr1.view.customview.SoftKeyboardRelativeLayout;

public final class ActivityNoticeMailDetailBinding implements ViewBinding {
  @NonNull
  private final SoftKeyboardRelativeLayout rootView;

  @NonNull
  public final SoftKeyboardRelativeLayout rootLayout;

  private ActivityNoticeMailDetailBinding(@NonNull SoftKeyboardRelativeLayout rootView,
      @NonNull SoftKeyboardRelativeLayout rootLayout) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public SoftKeyboardRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNoticeMailDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNoticeMailDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach false so that bind receives the layout's own root.
    // Passing attachToParent as true therefore needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_notice_mail_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNoticeMailDetailBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is cast directly, so a root view that is not a SoftKeyboardRelativeLayout fails
    // here with a ClassCastException.
    SoftKeyboardRelativeLayout rootLayout = (SoftKeyboardRelativeLayout) rootView;

    return new ActivityNoticeMailDetailBinding((SoftKeyboardRelativeLayout) rootView, rootLayout);
  }
}
