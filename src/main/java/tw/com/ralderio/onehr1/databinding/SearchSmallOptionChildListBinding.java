/*
 * Wraps the search_small_option_child_list layout so callers reach its two text rows, their
 * containers, two nested title bindings and the option title as typed fields instead of repeated
 * view lookups. Both inflate overloads end in bind, which looks up every required child in a fixed
 * order and either builds the holder or throws naming the first missing ID. The fields are final,
 * so one instance stays tied to one inflated view tree.
 */
package tw.com.ralderio.onehr1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.ralderio.onehr1.R;

public final class SearchSmallOptionChildListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView edEdittext1;

  @NonNull
  public final TextView edEdittext2;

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

  private SearchSmallOptionChildListBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView edEdittext1, @NonNull TextView edEdittext2,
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
  public static SearchSmallOptionChildListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left detached, so the
    // caller must add getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchSmallOptionChildListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout params here.
    // Attaching happens once, below, through addView.
    View root = inflater.inflate(R.layout.search_small_option_child_list, parent, false);
    // Passing attachToParent as true with a null parent reaches parent.addView and fails with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchSmallOptionChildListBinding bind(@NonNull View rootView) {
    // id always holds the last ID tried, so after a break it names the view that was not found.
    int id;
    // Example: if ed_edittext1 is found but ed_edittext2 is not, id is R.id.ed_edittext2 when the
    // block is left. The message then ends with that entry's full resource name, in the
    // package:id/ed_edittext2 form.
    missingId: {
      id = R.id.ed_edittext1;
      TextView edEdittext1 = ViewBindings.findChildViewById(rootView, id);
      if (edEdittext1 == null) {
        break missingId;
      }

      id = R.id.ed_edittext2;
      TextView edEdittext2 = ViewBindings.findChildViewById(rootView, id);
      if (edEdittext2 == null) {
        break missingId;
      }

      id = R.id.item_title_edittext1;
      View itemTitleEdittext1 = ViewBindings.findChildViewById(rootView, id);
      if (itemTitleEdittext1 == null) {
        break missingId;
      }
      // The include root itself is not stored. It is handed to ItemJobmanageTitleBinding.bind, and
      // that nested holder becomes the field, so its children are reached through
      // itemTitleEdittext1.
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

      // This is reached only when all seven lookups succeed. The cast throws ClassCastException if
      // rootView is not a RelativeLayout.
      return new SearchSmallOptionChildListBinding((RelativeLayout) rootView, edEdittext1,
          edEdittext2, binditemTitleEdittext1, binditemTitleEdittext2, lledittext1, lledittext2,
          optionTitleNow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
