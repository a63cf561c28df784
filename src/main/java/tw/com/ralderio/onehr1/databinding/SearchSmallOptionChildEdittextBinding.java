/*
 * Binds a search option row with two text inputs, rooted in a RelativeLayout, to typed fields.
 * bind finds two of the children by id as plain Views and wraps each one with
 * ItemJobmanageTitleBinding.bind, so those fields hold nested binding objects rather than views.
 * Lookups stop at the first missing id, and the constructor only stores what bind resolved.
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

public final class SearchSmallOptionChildEdittextBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText edEdittext1;

  @NonNull
  public final EditText edEdittext2;

  /**
   * A nested binding built from the view with id item_title_edittext1, not a View itself.
   */
  @NonNull
  public final ItemJobmanageTitleBinding itemTitleEdittext1;

  @NonNull
  public final ItemJobmanageTitleBinding itemTitleEdittext2;

  @NonNull
  public final LinearLayout lledittext1;

  @NonNull
  public final LinearLayout lledittext2;

  @NonNull
  public final TextView optionTitleNow;

  private SearchSmallOptionChildEdittextBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText edEdittext1, @NonNull EditText edEdittext2,
      @NonNull ItemJobmanageTitleBinding itemTitleEdittext1,
      @NonNull ItemJobmanageTitleBinding itemTitleEdittext2, @NonNull LinearLayout lledittext1,
      @NonNull LinearLayout lledittext2, @NonNull TextView optionTitleNow) {
    this.rootView = rootView;
    this.edEdittext1 = edEdittext1;
    this.edEdittext2 = edEdittext2;
    this.itemTitleEdittext1 = itemTitleEdittext1;
    this.itemTitleEdittext2 = itemTitleEdittext2;
    this.lledittext1 = lledittext1;
    this.lledittext2 = lledittext2;
    this.optionTitleNow = optionTitleNow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchSmallOptionChildEdittextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchSmallOptionChildEdittextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false yields the RelativeLayout root that bind needs; a true
    // attachToParent needs a non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.search_small_option_child_edittext, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchSmallOptionChildEdittextBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup so that a break reports the right name. Seven ids are
    // checked in order; if both edittexts exist but item_title_edittext1 is missing, the message
    // names item_title_edittext1.
    missingId: {
      id = R.id.ed_edittext1;
      EditText edEdittext1 = ViewBindings.findChildViewById(rootView, id);
      if (edEdittext1 == null) {
        break missingId;
      }

      id = R.id.ed_edittext2;
      EditText edEdittext2 = ViewBindings.findChildViewById(rootView, id);
      if (edEdittext2 == null) {
        break missingId;
      }

      id = R.id.item_title_edittext1;
      // Typed as View because the found view is only passed on; its concrete type is left to
      // ItemJobmanageTitleBinding.bind.
      View itemTitleEdittext1 = ViewBindings.findChildViewById(rootView, id);
      if (itemTitleEdittext1 == null) {
        break missingId;
      }
      // Runs before the later lookups, so any exception thrown by ItemJobmanageTitleBinding.bind
      // passes straight out of this method, and the remaining ids, from item_title_edittext2 on,
      // are never checked.
      ItemJobmanageTitleBinding binditemTitleEdittext1 = ItemJobmanageTitleBinding.bind(itemTitleEdittext1);

      id = R.id.item_title_edittext2;
      View itemTitleEdittext2 = ViewBindings.findChildViewById(rootView, id);
      if (itemTitleEdittext2 == null) {
        break missingId;
      }
      ItemJobmanageTitleBinding binditemTitleEdittext2 = ItemJobmanageTitleBinding.bind(itemTitleEdittext2);

      id = R.id.lledittext1;
      LinearLayout lledittext1 = ViewBindings.findChildViewById(rootView, id);
      if (lledittext1 == null) {
        break missingId;
      }

      id = R.id.lledittext2;
      LinearLayout lledittext2 = ViewBindings.findChildViewById(rootView, id);
      if (lledittext2 == null) {
        break missingId;
      }

      id = R.id.option_title_now;
      TextView optionTitleNow = ViewBindings.findChildViewById(rootView, id);
      if (optionTitleNow == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root given to bind is not a RelativeLayout.
      return new SearchSmallOptionChildEdittextBinding((RelativeLayout) rootView, edEdittext1,
          edEdittext2, binditemTitleEdittext1, binditemTitleEdittext2, lledittext1, lledittext2,
          optionTitleNow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
