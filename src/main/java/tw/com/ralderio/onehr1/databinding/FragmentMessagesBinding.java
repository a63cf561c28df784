/*
 * Binds the fragment_messages layout, whose root LinearLayout is the only view it exposes. Both
 * inflate overloads inflate the layout and hand the result to bind, which builds the instance
 * through the private constructor.
 */
package tw.com.ralderio.onehr1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import tw.com.ralderio.onehr1.R;

public final class FragmentMessagesBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private FragmentMessagesBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMessagesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMessagesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_messages, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMessagesBinding bind(@NonNull View rootView) {
        // With no child lookups, nothing else here would touch a null root, and the cast would
        // accept null so getRoot would later return null. This check rejects null up front with a
        // message naming rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new FragmentMessagesBinding((LinearLayout) rootView);
    }
}
