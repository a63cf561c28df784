/*
 * Binds the fragment_missing_content layout, a RelativeLayout root holding a TextView, an EditText
 * and a LinearLayout that callers reach as final fields. Both inflate overloads end in bind, the
 * only route to the private constructor, so an instance has all three views found or is never
 * created.
 */
package tw.com.ralderio.onehr1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.ralderio.onehr1.R;

public final class FragmentMissingContentBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView contentCount;

    @NonNull
    public final EditText etContentSample;

    @NonNull
    public final LinearLayout layoutBottomContent;

    private FragmentMissingContentBinding(@NonNull RelativeLayout rootView, @NonNull TextView contentCount,
            @NonNull EditText etContentSample, @NonNull LinearLayout layoutBottomContent) {
        this.rootView = rootView;
        this.contentCount = contentCount;
        this.etContentSample = etContentSample;
        this.layoutBottomContent = layoutBottomContent;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMissingContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent is passed to the inflater with false, so it only supplies layout params for the root.
     * The view is then added with parent.addView, which needs a non-null parent whenever
     * attachToParent is true.
     */
    @NonNull
    public static FragmentMissingContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_missing_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMissingContentBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id is set before each lookup, so when one returns null the break leaves id at the
        // missing view. If content_count is found but et_content_sample is not, the error names
        // et_content_sample and layout_bottom_content is never searched.
        missingId: {
            id = R.id.content_count;
            TextView contentCount = ViewBindings.findChildViewById(rootView, id);
            if (contentCount == null) {
                break missingId;
            }

            id = R.id.et_content_sample;
            EditText etContentSample = ViewBindings.findChildViewById(rootView, id);
            if (etContentSample == null) {
                break missingId;
            }

            id = R.id.layout_bottom_content;
            LinearLayout layoutBottomContent = ViewBindings.findChildViewById(rootView, id);
            if (layoutBottomContent == null) {
                break missingId;
            }

            return new FragmentMissingContentBinding((RelativeLayout) rootView, contentCount, etContentSample,
                    layoutBottomContent);
        }
        // getResourceName turns the numeric id into its resource name, so the error names the view
        // in the layout rather than showing a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
