package tw.com.ralderio.onehr1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.ralderio.onehr1.R;

/**
 * This class holds a reference to the [root] view hierarchy.
 */
public final class ViewLoadingBinding implements ViewBinding {
    /**
     * The root view of this ViewBinding.
     */
    @NonNull
    private final FrameLayout rootView;
    /**
     * The root view itself.
     */
    @NonNull
    public final FrameLayout viewLoading;
    /**
     * The view viewLoading_progressBar.
     */
    @NonNull
    public final ProgressBar viewLoadingProgressBar;

    /**
     * Static method to inflate this ViewBinding.
     * @param inflater the layout inflater
     */
    @NonNull
    public static ViewLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent for layout params.
        return inflate(inflater, null, false);
    }

    /**
     * Static helper method to inflate this ViewBinding.
     * @param inflater the layout inflater
     * @param parent optional parent view container
     * @param attachToParent whether to attach to the parent
     */
    @NonNull
    public static ViewLoadingBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent) {
        // false keeps the return value as the layout root that bind needs.
        View root = inflater.inflate(R.layout.view_loading, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true.
            parent.addView(root);
        }

        return bind(root);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    private ViewLoadingBinding(@NonNull FrameLayout rootView,@NonNull FrameLayout viewLoading,
            @NonNull ProgressBar viewLoadingProgressBar) {
        this.rootView = rootView;
        this.viewLoading = viewLoading;
        this.viewLoadingProgressBar = viewLoadingProgressBar;
    }

    @NonNull
    public static ViewLoadingBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The cast runs before any lookup, so a root that is not a FrameLayout throws
            // ClassCastException rather than the missing-view error.
            FrameLayout viewLoading = (FrameLayout) rootView;
            id = R.id.viewLoading_progressBar;
            ProgressBar baseClickProgressBarViewLoadingProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (baseClickProgressBarViewLoadingProgressBar == null) {
                break missingId;
            }

            // rootView and viewLoading end up as the same object.
            return new ViewLoadingBinding((FrameLayout) rootView, viewLoading, baseClickProgressBarViewLoadingProgressBar);
        }
        // id can only be viewLoading_progressBar at this point.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
