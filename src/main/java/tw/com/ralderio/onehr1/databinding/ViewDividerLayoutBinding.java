/*
 * Wraps the view_divider_layout layout, whose root is a RelativeLayout with no child views held,
 * so the binding carries only that root. inflate builds the view from the resource and hands it to
 * bind, which just checks and casts the root.
 */
package tw.com.ralderio.onehr1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import tw.com.ralderio.onehr1.R;

public final class ViewDividerLayoutBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public static ViewDividerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewDividerLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_divider_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    private ViewDividerLayoutBinding(@NonNull RelativeLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public static ViewDividerLayoutBinding bind(@NonNull View rootView) {
      // A null view fails fast with the message "rootView". A non-null view that is not a
      // RelativeLayout fails at the cast with ClassCastException.
      if (rootView == null) {
      throw new NullPointerException("rootView");
    }

        return new ViewDividerLayoutBinding((RelativeLayout) rootView);
    }
}
