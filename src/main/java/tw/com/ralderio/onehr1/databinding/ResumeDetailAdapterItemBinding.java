/*
 * Binds the adapter item layout, a FrameLayout holding one AppCompatImageView and one TextView, to
 * typed fields. The inflate overloads create the view tree and call bind, which looks up both
 * children by id and throws if either is missing, so every binding it returns has both fields set.
 */
package tw.com.ralderio.onehr1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.ralderio.onehr1.R;

public final class ResumeDetailAdapterItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView resumeDetailAdapterItemImageView;

  @NonNull
  public final TextView resumeDetailAdapterItemTextView;

  private ResumeDetailAdapterItemBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView resumeDetailAdapterItemImageView,
      @NonNull TextView resumeDetailAdapterItemTextView) {
    this.rootView = rootView;
    this.resumeDetailAdapterItemImageView = resumeDetailAdapterItemImageView;
    this.resumeDetailAdapterItemTextView = resumeDetailAdapterItemTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResumeDetailAdapterItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached, with no layout params derived from a container; a caller that
    // places it somewhere must attach it itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResumeDetailAdapterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.resume_detail_adapter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResumeDetailAdapterItemBinding bind(@NonNull View rootView) {
    int id;
    // The image view is checked before the text view, so if both are absent the exception names
    // resumeDetailAdapterItem_imageView. id always holds the id of the lookup that failed.
    missingId: {
      id = R.id.resumeDetailAdapterItem_imageView;
      AppCompatImageView resumeDetailAdapterItemImageView = ViewBindings.findChildViewById(rootView, id);
      if (resumeDetailAdapterItemImageView == null) {
        break missingId;
      }

      id = R.id.resumeDetailAdapterItem_textView;
      TextView resumeDetailAdapterItemTextView = ViewBindings.findChildViewById(rootView, id);
      if (resumeDetailAdapterItemTextView == null) {
        break missingId;
      }

      // The FrameLayout cast throws ClassCastException when bind is given a view of another type,
      // even if both children were found.
      return new ResumeDetailAdapterItemBinding((FrameLayout) rootView,
          resumeDetailAdapterItemImageView, resumeDetailAdapterItemTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
