/*
 * Holds typed references to the views of the resume questionnaire layout: a scroll view containing
 * a question text, a slider with lowest and highest labels, a rating icon, an edit text, a header,
 * a dotted line view, and send and skip controls. Both inflate overloads end in bind. bind looks
 * up each view by id under the root and passes them all to the private constructor, so an instance
 * exists only once every required view has been found. Callers keep the binding and reach widgets
 * through its final fields, and getRoot hands back the scroll view.
 */
package tw.com.ralderio.onehr1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.slider.Slider;

import tw.com.ralderio.onehr1.R;
import tw.com.ralderio.onehr1.view.customview.DottedLineView;

public final class FragmentResumeQuestionnaireBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView btnSkip;

  @NonNull
  public final DottedLineView dottedLineView;

  @NonNull
  public final AppCompatEditText editText;

  @NonNull
  public final TextView header;

  @NonNull
  public final TextView highestRecommended;

  @NonNull
  public final TextView lowestRecommended;

  @NonNull
  public final TextView question;

  @NonNull
  public final ImageView ratingIcon;

  @NonNull
  public final Button sendButton;

  @NonNull
  public final Slider slider;

  /**
   * Private so that instances come only from bind, after all ten child views have been checked as
   * non-null.
   */
  private FragmentResumeQuestionnaireBinding(@NonNull ScrollView rootView, @NonNull TextView btnSkip,
      @NonNull DottedLineView dottedLineView, @NonNull AppCompatEditText editText,
      @NonNull TextView header, @NonNull TextView highestRecommended,
      @NonNull TextView lowestRecommended, @NonNull TextView question,
      @NonNull ImageView ratingIcon, @NonNull Button sendButton, @NonNull Slider slider) {
    this.rootView = rootView;
    this.btnSkip = btnSkip;
    this.dottedLineView = dottedLineView;
    this.editText = editText;
    this.header = header;
    this.highestRecommended = highestRecommended;
    this.lowestRecommended = lowestRecommended;
    this.question = question;
    this.ratingIcon = ratingIcon;
    this.sendButton = sendButton;
    this.slider = slider;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentResumeQuestionnaireBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentResumeQuestionnaireBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the call returns the layout's own
    // root rather than the parent, and the root is then added by hand. When attachToParent is
    // true, parent must be non-null because it is dereferenced.
    View root = inflater.inflate(R.layout.fragment_resume_questionnaire, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentResumeQuestionnaireBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each lookup sets id before searching, so a break leaves id holding the first missing view,
    // and the order of lookups decides which name is reported. For example, if btn_skip,
    // dotted_line_view and edit_text are found but header is absent, id is R.id.header when the
    // block exits.
    missingId: {
      id = R.id.btn_skip;
      TextView btnSkip = ViewBindings.findChildViewById(rootView, id);
      if (btnSkip == null) {
        break missingId;
      }

      id = R.id.dotted_line_view;
      DottedLineView dottedLineView = ViewBindings.findChildViewById(rootView, id);
      if (dottedLineView == null) {
        break missingId;
      }

      id = R.id.edit_text;
      AppCompatEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.highest_recommended;
      TextView highestRecommended = ViewBindings.findChildViewById(rootView, id);
      if (highestRecommended == null) {
        break missingId;
      }

      id = R.id.lowest_recommended;
      TextView lowestRecommended = ViewBindings.findChildViewById(rootView, id);
      if (lowestRecommended == null) {
        break missingId;
      }

      id = R.id.question;
      TextView question = ViewBindings.findChildViewById(rootView, id);
      if (question == null) {
        break missingId;
      }

      id = R.id.rating_icon;
      ImageView ratingIcon = ViewBindings.findChildViewById(rootView, id);
      if (ratingIcon == null) {
        break missingId;
      }

      id = R.id.send_button;
      Button sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      id = R.id.slider;
      Slider slider = ViewBindings.findChildViewById(rootView, id);
      if (slider == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a ScrollView.
      return new FragmentResumeQuestionnaireBinding((ScrollView) rootView, btnSkip,
          dottedLineView, editText, header, highestRecommended, lowestRecommended, question,
          ratingIcon, sendButton, slider);
    }
    // Turns the numeric id into its resource name, in the package:id/entry form, so the exception
    // names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
