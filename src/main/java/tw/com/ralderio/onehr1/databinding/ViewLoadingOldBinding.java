package tw.com.ralderio.onehr1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.ralderio.onehr1.R;

/**
 * This class holds a reference to the [root] view hierarchy.
 */
public final class ViewLoadingOldBinding implements ViewBinding {
    /**
     * The root view of this ViewBinding.
     */
    @NonNull
    private final RelativeLayout rootView;
    /**
     * The view progress_bar.
     */
    @NonNull
    public final ProgressBar progressBar;
    /**
     * The root view itself.
     */
    @NonNull
    public final RelativeLayout progressBarLayout;

    /**
     * Static method to inflate this ViewBinding.
     * @param inflater the layout inflater
     */
    @NonNull
    public static ViewLoadingOldBinding inflate(@NonNull LayoutInflater inflater) {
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
    public static ViewLoadingOldBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent) {
        // false keeps the return value as the layout root that bind needs.
        View root = inflater.inflate(R.layout.view_loading_old, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true.
            parent.addView(root);
        }

        return bind(root);
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    private ViewLoadingOldBinding(@NonNull RelativeLayout rootView,@NonNull ProgressBar progressBar,
            @NonNull RelativeLayout progressBarLayout) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.progressBarLayout = progressBarLayout;
    }

    @NonNull
    public static ViewLoadingOldBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.progress_bar;
            ProgressBar baseClickProgressBarProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (baseClickProgressBarProgressBar == null) {
                break missingId;
            }

            // progressBarLayout is the same object as rootView. Both casts require the root to be
            // a RelativeLayout, and they run only after progress_bar was found.
            return new ViewLoadingOldBinding((RelativeLayout) rootView, baseClickProgressBarProgressBar, (RelativeLayout) rootView);
        }
        // id can only be progress_bar at this point.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
