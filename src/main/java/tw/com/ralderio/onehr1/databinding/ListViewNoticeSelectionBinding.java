/*
 * Binds the list_view_notice_selection layout. inflate creates the tree, and bind finds seven
 * required children in a fixed order, wrapping the divider view in its own
 * ViewDividerLayoutBinding. The private constructor then stores them as final public fields. The
 * first child that cannot be found stops binding with a NullPointerException naming its id.
 */
package tw.com.ralderio.onehr1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.ralderio.onehr1.R;

public final class ListViewNoticeSelectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView backImageView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView contentTextView;

  /**
   * Holds a nested binding rather than a raw View, so callers reach the divider's children through
   * this field.
   */
  @NonNull
  public final ViewDividerLayoutBinding dividerRelativeLayout;

  @NonNull
  public final AppCompatImageView forwardImageView;

  @NonNull
  public final LinearLayout subjectLayout;

  @NonNull
  public final TextView subjectTextView;

  private ListViewNoticeSelectionBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView backImageView, @NonNull LinearLayout contentLayout,
      @NonNull TextView contentTextView, @NonNull ViewDividerLayoutBinding dividerRelativeLayout,
      @NonNull AppCompatImageView forwardImageView, @NonNull LinearLayout subjectLayout,
      @NonNull TextView subjectTextView) {
    this.rootView = rootView;
    this.backImageView = backImageView;
    this.contentLayout = contentLayout;
    this.contentTextView = contentTextView;
    this.dividerRelativeLayout = dividerRelativeLayout;
    this.forwardImageView = forwardImageView;
    this.subjectLayout = subjectLayout;
    this.subjectTextView = subjectTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListViewNoticeSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListViewNoticeSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the returned view is the layout root, which bind casts to
    // LinearLayout. parent only supplies layout params, and it must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.list_view_notice_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListViewNoticeSelectionBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: any break skips the constructor and falls through to the throw, with id
    // holding the last id tried.
    missingId: {
      id = R.id.back_image_view;
      AppCompatImageView backImageView = ViewBindings.findChildViewById(rootView, id);
      if (backImageView == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.content_text_view;
      TextView contentTextView = ViewBindings.findChildViewById(rootView, id);
      if (contentTextView == null) {
        break missingId;
      }

      id = R.id.divider_relative_layout;
      View dividerRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (dividerRelativeLayout == null) {
        break missingId;
      }
      // The divider is bound only after its view is found non-null. The lookups that follow still
      // run, so a missing forward_image_view is reported even though the nested binding was
      // already built.
      ViewDividerLayoutBinding binding_dividerRelativeLayout = ViewDividerLayoutBinding.bind(dividerRelativeLayout);

      id = R.id.forward_image_view;
      AppCompatImageView forwardImageView = ViewBindings.findChildViewById(rootView, id);
      if (forwardImageView == null) {
        break missingId;
      }

      id = R.id.subject_layout;
      LinearLayout subjectLayout = ViewBindings.findChildViewById(rootView, id);
      if (subjectLayout == null) {
        break missingId;
      }

      id = R.id.subject_text_view;
      TextView subjectTextView = ViewBindings.findChildViewById(rootView, id);
      if (subjectTextView == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout; any other type ends here
      // with a ClassCastException rather than the missing-id message.
      return new ListViewNoticeSelectionBinding((LinearLayout) rootView, backImageView, contentLayout,
          contentTextView, binding_dividerRelativeLayout, forwardImageView, subjectLayout,
          subjectTextView);
    }
    // Turns the numeric id into its resource name for the message. For example, it reports
    // subject_text_view when only that lookup came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
