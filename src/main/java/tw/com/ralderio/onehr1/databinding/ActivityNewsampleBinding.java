/*
 * Binds the new sample layout, whose LinearLayout root holds a sample name field, mail kind and
 * sample selection rows, a mail content area and four text views. inflate builds
 * R.layout.activity_newsample and calls bind on it. bind then looks up eight child views in a
 * fixed order. A binding is returned only when every lookup succeeds; the first absent ID ends the
 * search and is reported by name in a NullPointerException. All view references are final, so a
 * binding keeps pointing at the views it was built from.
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

public final class ActivityNewsampleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only editable field in this binding; the rest are layouts and plain text views.
   */
  @NonNull
  public final EditText editSampleName;

  @NonNull
  public final LinearLayout itemMailcontent;

  /**
   * itemMailkind and itemSelectsample are both RelativeLayout, while itemMailcontent is a
   * LinearLayout. Each ID's view in the layout must match its declared class, or bind throws a
   * ClassCastException.
   */
  @NonNull
  public final RelativeLayout itemMailkind;

  @NonNull
  public final RelativeLayout itemSelectsample;

  @NonNull
  public final TextView textMailcontent;

  @NonNull
  public final TextView textMailkind;

  @NonNull
  public final TextView textMailsubject;

  @NonNull
  public final TextView textSampleselect;

  /**
   * Arguments are matched by position, and five of them are TextView or RelativeLayout pairs of
   * the same type, so the order used in bind must stay aligned with this list.
   */
  private ActivityNewsampleBinding(@NonNull LinearLayout rootView,
      @NonNull EditText editSampleName, @NonNull LinearLayout itemMailcontent,
      @NonNull RelativeLayout itemMailkind, @NonNull RelativeLayout itemSelectsample,
      @NonNull TextView textMailcontent, @NonNull TextView textMailkind,
      @NonNull TextView textMailsubject, @NonNull TextView textSampleselect) {
    this.rootView = rootView;
    this.editSampleName = editSampleName;
    this.itemMailcontent = itemMailcontent;
    this.itemMailkind = itemMailkind;
    this.itemSelectsample = itemSelectsample;
    this.textMailcontent = textMailcontent;
    this.textMailkind = textMailkind;
    this.textMailsubject = textMailsubject;
    this.textSampleselect = textSampleselect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewsampleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewsampleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching; when attachToParent is true the root is added once
    // through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_newsample, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewsampleBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its ID before the lookup, so a break leaves id pointing at the failed
    // view. For example, if text_mailkind is absent after the first five succeed, the message
    // names text_mailkind and the later views are never searched.
    missingId: {
      id = R.id.edit_sample_name;
      EditText editSampleName = ViewBindings.findChildViewById(rootView, id);
      if (editSampleName == null) {
        break missingId;
      }

      id = R.id.item_mailcontent;
      LinearLayout itemMailcontent = ViewBindings.findChildViewById(rootView, id);
      if (itemMailcontent == null) {
        break missingId;
      }

      id = R.id.item_mailkind;
      RelativeLayout itemMailkind = ViewBindings.findChildViewById(rootView, id);
      if (itemMailkind == null) {
        break missingId;
      }

      id = R.id.item_selectsample;
      RelativeLayout itemSelectsample = ViewBindings.findChildViewById(rootView, id);
      if (itemSelectsample == null) {
        break missingId;
      }

      id = R.id.text_mailcontent;
      TextView textMailcontent = ViewBindings.findChildViewById(rootView, id);
      if (textMailcontent == null) {
        break missingId;
      }

      id = R.id.text_mailkind;
      TextView textMailkind = ViewBindings.findChildViewById(rootView, id);
      if (textMailkind == null) {
        break missingId;
      }

      id = R.id.text_mailsubject;
      TextView textMailsubject = ViewBindings.findChildViewById(rootView, id);
      if (textMailsubject == null) {
        break missingId;
      }

      id = R.id.text_sampleselect;
      TextView textSampleselect = ViewBindings.findChildViewById(rootView, id);
      if (textSampleselect == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; a layout with a different root type fails here after all
      // eight lookups have succeeded.
      return new ActivityNewsampleBinding((LinearLayout) rootView, editSampleName, itemMailcontent,
          itemMailkind, itemSelectsample, textMailcontent, textMailkind, textMailsubject,
          textSampleselect);
    }
    // Builds the readable name from the ID held at the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
