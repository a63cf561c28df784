package tw.com.ralderio.onehr1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.ralderio.onehr1.R;

/**
 * A view binding class for the layout R.layout.item_job_radio.
 * This class implements ViewBinding and holds references to views
 * defined in the XML layout: R.layout.item_job_radio.
 * Usage: ItemJobRadioBinding.bind(inflatedView)
 */
public final class ItemJobRadioBinding implements ViewBinding {
    /**
     * Root of the layout, returned by getRoot. The cast in bind requires it to be a LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RadioButton radioJob;

    @NonNull
    public final TextView tvAttribute;

    @NonNull
    public final TextView tvJobTitle;

    /**
     * Inflates the layout associated with this binding class from a LayoutInflater.
     * The new views are not attached to a parent view.
     *
     * @param inflater The LayoutInflater used to inflate the layout.
     * @return A new instance of ItemJobRadioBinding bound to the inflated layout.
     */
    @NonNull
    public static ItemJobRadioBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent: the root is inflated without parent layout params and left detached.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout associated with this binding class from a LayoutInflater.
     * The new views are optionally attached to the given parent.
     *
     * @param inflater The LayoutInflater used to inflate the layout.
     * @param parent The parent view to attach the new views to. Can be null.
     * @param attachToParent A boolean indicating whether the new views should be attached to the parent.
     * @return A new instance of ItemJobRadioBinding bound to the inflated layout.
     */
    @NonNull
    public static ItemJobRadioBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false and then calling addView means the returned view is always the layout
        // root, which bind needs. The parent only supplies layout params.
        View root = inflater.inflate(R.layout.item_job_radio, parent, false);
        // attachToParent true with a null parent throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    private ItemJobRadioBinding(@NonNull LinearLayout rootView, @NonNull RadioButton radioJob,
            @NonNull TextView tvAttribute, @NonNull TextView tvJobTitle) {
        this.rootView = rootView;
        this.radioJob = radioJob;
        this.tvAttribute = tvAttribute;
        this.tvJobTitle = tvJobTitle;
    }

    /**
     * Binds the given {@link View} to a new instance of {@link ItemJobRadioBinding}.
     * This method verifies that all required views are present in the given root view.
     *
     * @param rootView The root view of the layout.
     * @return A new instance of ItemJobRadioBinding with views bound.
     * @throws NullPointerException if any required view is missing.
     */
    @NonNull
    public static ItemJobRadioBinding bind(@NonNull View rootView) {
        // Leaves the block with the ID of the first missing view.
        int id;
        missingId: {
            id = R.id.radio_job;
            RadioButton radioJob = ViewBindings.findChildViewById(rootView, id);
            if (radioJob == null) {
                break missingId;
            }

            id = R.id.tv_attribute;
            TextView tvAttribute = ViewBindings.findChildViewById(rootView, id);
            if (tvAttribute == null) {
                break missingId;
            }

            id = R.id.tv_job_title;
            TextView tvJobTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvJobTitle == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout root is not a LinearLayout.
            return new ItemJobRadioBinding((LinearLayout) rootView, radioJob, tvAttribute, tvJobTitle);
        }
        // id names the first missing view in the order radio_job, tv_attribute, tv_job_title, e.g.
        // "tw.com.ralderio.onehr1:id/tv_attribute".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
