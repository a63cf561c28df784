/*
 * Binds search_small_option_experience: an option list, a hint, the selected-option text, the
 * option title, and one text-entry row made of a container and a nested title binding. inflate
 * hands the inflated tree to bind, which checks six IDs in order. It either returns the holder
 * with every field non-null or throws naming the first ID it could not find. The nested title's
 * own children are reached through the included layout's binding, not through fields of this
 * class.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.ralderio.onehr1.R;

public final class SearchSmallOptionExperienceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView childoptionRecyclerView;

  @NonNull
  public final ItemJobmanageTitleBinding itemTitleEdittext1;

  @NonNull
  public final LinearLayout lledittext1;

  @NonNull
  public final TextView optionTitleNow;

  @NonNull
  public final TextView tvOptionSelected;

  @NonNull
  public final TextView tvSelectHint;

  private SearchSmallOptionExperienceBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView childoptionRecyclerView,
      @NonNull ItemJobmanageTitleBinding itemTitleEdittext1, @NonNull LinearLayout lledittext1,
      @NonNull TextView optionTitleNow, @NonNull TextView tvOptionSelected,
      @NonNull TextView tvSelectHint) {
    this.rootView = rootView;
    this.childoptionRecyclerView = childoptionRecyclerView;
    this.itemTitleEdittext1 = itemTitleEdittext1;
    this.lledittext1 = lledittext1;
    this.optionTitleNow = optionTitleNow;
    this.tvOptionSelected = tvOptionSelected;
    this.tvSelectHint = tvSelectHint;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchSmallOptionExperienceBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is involved, so the root comes back unattached and without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchSmallOptionExperienceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. The addView step below does, and it needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.search_small_option_experience, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchSmallOptionExperienceBinding bind(@NonNull View rootView) {
    // Reassigned before every lookup, so on a break it still names the ID that was not found.
    int id;
    missingId: {
      id = R.id.childoption_RecyclerView;
      RecyclerView childoptionRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (childoptionRecyclerView == null) {
        break missingId;
      }

      id = R.id.item_title_edittext1;
      View itemTitleEdittext1 = ViewBindings.findChildViewById(rootView, id);
      if (itemTitleEdittext1 == null) {
        break missingId;
      }
      // The nested bind runs before lledittext1 is checked. If it throws, the remaining lookups
      // here never run and no missing-ID message from this method is produced.
      ItemJobmanageTitleBinding binditemTitleEdittext1 = ItemJobmanageTitleBinding.bind(itemTitleEdittext1);

      id = R.id.lledittext1;
      LinearLayout lledittext1 = ViewBindings.findChildViewById(rootView, id);
      if (lledittext1 == null) {
        break missingId;
      }

      id = R.id.option_title_now;
      TextView optionTitleNow = ViewBindings.findChildViewById(rootView, id);
      if (optionTitleNow == null) {
        break missingId;
      }

      id = R.id.tv_option_selected;
      TextView tvOptionSelected = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionSelected == null) {
        break missingId;
      }

      id = R.id.tv_select_hint;
      TextView tvSelectHint = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectHint == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed. The cast throws ClassCastException if the
      // layout's root is not a RelativeLayout.
      return new SearchSmallOptionExperienceBinding((RelativeLayout) rootView, childoptionRecyclerView,
          binditemTitleEdittext1, lledittext1, optionTitleNow, tvOptionSelected, tvSelectHint);
    }
    // For example, a missing tv_option_selected gives a message ending in the
    // package:id/tv_option_selected form of its name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
