/*
 * Binds the widgets of the fragment_image_edit layout to typed fields, so callers reach each view
 * without looking it up again. Callers either use inflate, which inflates the layout without
 * attaching it and then hands the root to bind, or call bind directly on a root they already have.
 * bind looks up all fifteen child views in a fixed order. If every lookup succeeds it builds the
 * binding; otherwise it throws, naming the first id that was not found.
 */
package tw.com.ralderio.onehr1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import tw.com.ralderio.onehr1.R;

/**
 * Holds final references to the views, so they stay fixed for the life of the binding.
 */
public final class FragmentImageEditBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as LinearLayout because bind
   * casts the root to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnSubmit;

  @NonNull
  public final CheckBox cbCopyright;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final EditText etTitle;

  @NonNull
  public final ImageView ivPreview;

  @NonNull
  public final FrameLayout layoutImagePicker;

  @NonNull
  public final LinearLayout layoutImagePlaceholder;

  @NonNull
  public final TextView tvContentCounter;

  @NonNull
  public final TextView tvCopyrightDesc;

  @NonNull
  public final TextView tvCopyrightPromptError;

  @NonNull
  public final TextView tvDelistedHint;

  @NonNull
  public final TextView tvStatusTag;

  @NonNull
  public final TextView tvTitleCounter;

  @NonNull
  public final TextView tvTitlePromptError;

  @NonNull
  public final TextView tvViewTerms;

  /**
   * Private, so bind is the only way to create an instance, and bind passes only views it has
   * already checked for null.
   */
  private FragmentImageEditBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnSubmit,
      @NonNull CheckBox cbCopyright, @NonNull EditText etContent, @NonNull EditText etTitle,
      @NonNull ImageView ivPreview, @NonNull FrameLayout layoutImagePicker,
      @NonNull LinearLayout layoutImagePlaceholder, @NonNull TextView tvContentCounter,
      @NonNull TextView tvCopyrightDesc, @NonNull TextView tvCopyrightPromptError,
      @NonNull TextView tvDelistedHint, @NonNull TextView tvStatusTag,
      @NonNull TextView tvTitleCounter, @NonNull TextView tvTitlePromptError,
      @NonNull TextView tvViewTerms) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.cbCopyright = cbCopyright;
    this.etContent = etContent;
    this.etTitle = etTitle;
    this.ivPreview = ivPreview;
    this.layoutImagePicker = layoutImagePicker;
    this.layoutImagePlaceholder = layoutImagePlaceholder;
    this.tvContentCounter = tvContentCounter;
    this.tvCopyrightDesc = tvCopyrightDesc;
    this.tvCopyrightPromptError = tvCopyrightPromptError;
    this.tvDelistedHint = tvDelistedHint;
    this.tvStatusTag = tvStatusTag;
    this.tvTitleCounter = tvTitleCounter;
    this.tvTitlePromptError = tvTitlePromptError;
    this.tvViewTerms = tvViewTerms;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the returned root is detached and the caller must add it to
   * a container itself.
   */
  @NonNull
  public static FragmentImageEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImageEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the view by hand below. The parent still
    // supplies layout params when it is given. When attachToParent is true, parent must not be
    // null, because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_image_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The binding is built the same way whether or not the root was attached, since bind only
    // searches below the root.
    return bind(root);
  }

  @NonNull
  public static FragmentImageEditBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // Every null check breaks out of this labeled block, so the throw after the block runs only
    // when some lookup failed.
    missingId: {
      id = R.id.btnSubmit;
      MaterialButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.cbCopyright;
      CheckBox cbCopyright = ViewBindings.findChildViewById(rootView, id);
      if (cbCopyright == null) {
        break missingId;
      }

      id = R.id.etContent;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.etTitle;
      EditText etTitle = ViewBindings.findChildViewById(rootView, id);
      if (etTitle == null) {
        break missingId;
      }

      id = R.id.ivPreview;
      ImageView ivPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivPreview == null) {
        break missingId;
      }

      id = R.id.layoutImagePicker;
      FrameLayout layoutImagePicker = ViewBindings.findChildViewById(rootView, id);
      if (layoutImagePicker == null) {
        break missingId;
      }

      id = R.id.layoutImagePlaceholder;
      LinearLayout layoutImagePlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (layoutImagePlaceholder == null) {
        break missingId;
      }

      id = R.id.tvContentCounter;
      TextView tvContentCounter = ViewBindings.findChildViewById(rootView, id);
      if (tvContentCounter == null) {
        break missingId;
      }

      id = R.id.tvCopyrightDesc;
      TextView tvCopyrightDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyrightDesc == null) {
        break missingId;
      }

      id = R.id.tvCopyrightPromptError;
      TextView tvCopyrightPromptError = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyrightPromptError == null) {
        break missingId;
      }

      id = R.id.tvDelistedHint;
      TextView tvDelistedHint = ViewBindings.findChildViewById(rootView, id);
      if (tvDelistedHint == null) {
        break missingId;
      }

      id = R.id.tvStatusTag;
      TextView tvStatusTag = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusTag == null) {
        break missingId;
      }

      id = R.id.tvTitleCounter;
      TextView tvTitleCounter = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleCounter == null) {
        break missingId;
      }

      id = R.id.tvTitlePromptError;
      TextView tvTitlePromptError = ViewBindings.findChildViewById(rootView, id);
      if (tvTitlePromptError == null) {
        break missingId;
      }

      id = R.id.tvViewTerms;
      TextView tvViewTerms = ViewBindings.findChildViewById(rootView, id);
      if (tvViewTerms == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout. A different root type
      // fails here with a ClassCastException rather than with the missing-view message.
      return new FragmentImageEditBinding((LinearLayout) rootView, btnSubmit, cbCopyright, etContent,
          etTitle, ivPreview, layoutImagePicker, layoutImagePlaceholder, tvContentCounter,
          tvCopyrightDesc, tvCopyrightPromptError, tvDelistedHint, tvStatusTag, tvTitleCounter,
          tvTitlePromptError, tvViewTerms);
    }
    // Reached only through a break, so id holds the lookup that failed. For example, if etContent
    // is absent, id is R.id.etContent, the message names that id, and the lookups after it never
    // run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
