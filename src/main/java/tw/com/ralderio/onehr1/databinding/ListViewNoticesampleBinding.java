/*
 * Binds the list_view_noticesample layout: a row with a check box, a sort label, mail subject and
 * content text, and a title with an image. inflate produces the detached root, and bind resolves
 * the six children in order. The binding is constructed only when all six are present; otherwise
 * bind throws, naming the first missing id.
 */
package tw.com.ralderio.onehr1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.ralderio.onehr1.R;

public final class ListViewNoticesampleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by the id checkSwitch, the same id the remark item binding uses; each lookup searches
   * only under the root passed to bind.
   */
  @NonNull
  public final AppCompatCheckBox checkSwitch;

  @NonNull
  public final TextView layoutSort;

  @NonNull
  public final TextView mailContent;

  @NonNull
  public final TextView mailSubject;

  @NonNull
  public final TextView sampleTitle;

  @NonNull
  public final ImageView sampleTitleImage;

  private ListViewNoticesampleBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatCheckBox checkSwitch, @NonNull TextView layoutSort,
      @NonNull TextView mailContent, @NonNull TextView mailSubject, @NonNull TextView sampleTitle,
      @NonNull ImageView sampleTitleImage) {
    this.rootView = rootView;
    this.checkSwitch = checkSwitch;
    this.layoutSort = layoutSort;
    this.mailContent = mailContent;
    this.mailSubject = mailSubject;
    this.sampleTitle = sampleTitle;
    this.sampleTitleImage = sampleTitleImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListViewNoticesampleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListViewNoticesampleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the layout root itself. Attaching happens afterward and then
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.list_view_noticesample, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListViewNoticesampleBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order matters only for the error. With checkSwitch present but layout_sort absent, id
    // is R.id.layout_sort at the break, and the message names it.
    missingId: {
      id = R.id.checkSwitch;
      AppCompatCheckBox checkSwitch = ViewBindings.findChildViewById(rootView, id);
      if (checkSwitch == null) {
        break missingId;
      }

      id = R.id.layout_sort;
      TextView layoutSort = ViewBindings.findChildViewById(rootView, id);
      if (layoutSort == null) {
        break missingId;
      }

      id = R.id.mail_content;
      TextView mailContent = ViewBindings.findChildViewById(rootView, id);
      if (mailContent == null) {
        break missingId;
      }

      id = R.id.mail_subject;
      TextView mailSubject = ViewBindings.findChildViewById(rootView, id);
      if (mailSubject == null) {
        break missingId;
      }

      id = R.id.sample_title;
      TextView sampleTitle = ViewBindings.findChildViewById(rootView, id);
      if (sampleTitle == null) {
        break missingId;
      }

      id = R.id.sample_title_image;
      ImageView sampleTitleImage = ViewBindings.findChildViewById(rootView, id);
      if (sampleTitleImage == null) {
        break missingId;
      }

      // Casting rootView to LinearLayout throws a ClassCastException if bind is given a view of
      // another type.
      return new ListViewNoticesampleBinding((LinearLayout) rootView, checkSwitch, layoutSort,
          mailContent, mailSubject, sampleTitle, sampleTitleImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
