/*
 * Wraps the fragment_video_edit layout, giving typed, non-null access to its submit button, two
 * text inputs, an error container and three text views. Both inflate methods build the view tree
 * and then call bind, and bind also accepts a tree the caller already has. bind looks up each view
 * by id and creates one instance whose fields never change. A missing view stops construction with
 * a NullPointerException naming the first id not found, so every public field is set on any
 * binding that exists.
 */
package tw.com.ralderio.onehr1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import tw.com.ralderio.onehr1.R;

/**
 * View Binding wrapper for fragment_video_edit.xml.
 */
public final class FragmentVideoEditBinding implements ViewBinding {

    /**
     * Root of the tree; bind casts the view it is given to LinearLayout, so the layout's top
     * element must be one.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MaterialButton btnSubmit;

    @NonNull
    public final EditText etTitle;

    @NonNull
    public final EditText etYoutubeUrl;

    @NonNull
    public final LinearLayout layoutUrlError;

    @NonNull
    public final TextView tvStatusTag;

    @NonNull
    public final TextView tvTitleCounter;

    @NonNull
    public final TextView tvUrlHint;

    /**
     * Inflates with no parent, so the root gets no layout params from a container and is not
     * attached anywhere.
     */
    @NonNull
    public static FragmentVideoEditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because it is used directly to add the
     * root.
     */
    @NonNull
    public static FragmentVideoEditBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent,
                                                   boolean attachToParent) {
        // Passing parent with attach false lets the inflater build the root's layout params from
        // parent. Attaching is left to the addView below because inflate with true would return
        // the parent, and bind needs the layout's own root.
        View root = inflater.inflate(R.layout.fragment_video_edit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks views up in a fixed order and stops at the first one absent. For example, if etTitle
     * is found but etYoutubeUrl is not, the exception names the etYoutubeUrl id and the later
     * views are never searched.
     */
    @NonNull
    public static FragmentVideoEditBinding bind(@NonNull View rootView) {
        int id;

        id = R.id.btnSubmit;
        MaterialButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
        if (btnSubmit == null) {
            return throwMissingId(rootView, id);
        }

        id = R.id.etTitle;
        EditText etTitle = ViewBindings.findChildViewById(rootView, id);
        if (etTitle == null) {
            return throwMissingId(rootView, id);
        }

        id = R.id.etYoutubeUrl;
        EditText etYoutubeUrl = ViewBindings.findChildViewById(rootView, id);
        if (etYoutubeUrl == null) {
            return throwMissingId(rootView, id);
        }

        id = R.id.layoutUrlError;
        LinearLayout layoutUrlError = ViewBindings.findChildViewById(rootView, id);
        if (layoutUrlError == null) {
            return throwMissingId(rootView, id);
        }

        id = R.id.tvStatusTag;
        TextView tvStatusTag = ViewBindings.findChildViewById(rootView, id);
        if (tvStatusTag == null) {
            return throwMissingId(rootView, id);
        }

        id = R.id.tvTitleCounter;
        TextView tvTitleCounter = ViewBindings.findChildViewById(rootView, id);
        if (tvTitleCounter == null) {
            return throwMissingId(rootView, id);
        }

        id = R.id.tvUrlHint;
        TextView tvUrlHint = ViewBindings.findChildViewById(rootView, id);
        if (tvUrlHint == null) {
            return throwMissingId(rootView, id);
        }

        // Reached only after all seven lookups succeed, so no argument is null.
        return new FragmentVideoEditBinding(
                (LinearLayout) rootView,
                btnSubmit,
                etTitle,
                etYoutubeUrl,
                layoutUrlError,
                tvStatusTag,
                tvTitleCounter,
                tvUrlHint
        );
    }

    private FragmentVideoEditBinding(@NonNull LinearLayout rootView,
                                     @NonNull MaterialButton btnSubmit,
                                     @NonNull EditText etTitle,
                                     @NonNull EditText etYoutubeUrl,
                                     @NonNull LinearLayout layoutUrlError,
                                     @NonNull TextView tvStatusTag,
                                     @NonNull TextView tvTitleCounter,
                                     @NonNull TextView tvUrlHint) {
        this.rootView = rootView;
        this.btnSubmit = btnSubmit;
        this.etTitle = etTitle;
        this.etYoutubeUrl = etYoutubeUrl;
        this.layoutUrlError = layoutUrlError;
        this.tvStatusTag = tvStatusTag;
        this.tvTitleCounter = tvTitleCounter;
        this.tvUrlHint = tvUrlHint;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Declared to return the binding type so each caller in bind can return its result, but it
     * always throws and never returns normally.
     */
    @NonNull
    private static FragmentVideoEditBinding throwMissingId(@NonNull View rootView, int id) {
        // Turns the integer id into its package-qualified resource name for the message.
        String name = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
