/*
 * Holds typed references to the views of the item_match_experience layout: a LinearLayout root, a
 * delete ImageView, a CardView, an inner LinearLayout and three TextViews. Both inflate overloads
 * inflate the layout and pass its root to bind. bind looks up each child by ID in a fixed order
 * and builds the instance only when all six are found. The fields are final, so a binding stays
 * tied to the one view tree it was built from.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.ralderio.onehr1.R;

public final class ItemMatchExperienceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemDelete;

  @NonNull
  public final LinearLayout jobManageRecyclerAdapterRootView;

  @NonNull
  public final CardView layoutJobinfoCard;

  @NonNull
  public final TextView tvPosition;

  @NonNull
  public final TextView tvPositionLimit;

  @NonNull
  public final TextView tvPositionYear;

  private ItemMatchExperienceBinding(@NonNull LinearLayout rootView, @NonNull ImageView itemDelete,
      @NonNull LinearLayout jobManageRecyclerAdapterRootView, @NonNull CardView layoutJobinfoCard,
      @NonNull TextView tvPosition, @NonNull TextView tvPositionLimit,
      @NonNull TextView tvPositionYear) {
    this.rootView = rootView;
    this.itemDelete = itemDelete;
    this.jobManageRecyclerAdapterRootView = jobManageRecyclerAdapterRootView;
    this.layoutJobinfoCard = layoutJobinfoCard;
    this.tvPosition = tvPosition;
    this.tvPositionLimit = tvPositionLimit;
    this.tvPositionYear = tvPositionYear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMatchExperienceBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no parent-derived layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMatchExperienceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // left false here and done by addView below, so bind receives the same root view either way.
    View root = inflater.inflate(R.layout.item_match_experience, parent, false);
    // With attachToParent true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMatchExperienceBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required child that is missing.
    int id;
    missingId: {
      id = R.id.item_delete;
      ImageView itemDelete = ViewBindings.findChildViewById(rootView, id);
      if (itemDelete == null) {
        break missingId;
      }

      id = R.id.jobManageRecyclerAdapter_rootView;
      LinearLayout jobManageRecyclerAdapterRootView = ViewBindings.findChildViewById(rootView, id);
      if (jobManageRecyclerAdapterRootView == null) {
        break missingId;
      }

      id = R.id.layout_jobinfo_card;
      CardView layoutJobinfoCard = ViewBindings.findChildViewById(rootView, id);
      if (layoutJobinfoCard == null) {
        break missingId;
      }

      id = R.id.tv_position;
      TextView tvPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvPosition == null) {
        break missingId;
      }

      id = R.id.tv_position_limit;
      TextView tvPositionLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvPositionLimit == null) {
        break missingId;
      }

      id = R.id.tv_position_year;
      TextView tvPositionYear = ViewBindings.findChildViewById(rootView, id);
      if (tvPositionYear == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ItemMatchExperienceBinding((LinearLayout) rootView, itemDelete,
          jobManageRecyclerAdapterRootView, layoutJobinfoCard, tvPosition, tvPositionLimit,
          tvPositionYear);
    }
    // id still holds the last ID tried, which is the missing one. For example, if tv_position is
    // absent, item_delete, jobManageRecyclerAdapter_rootView and layout_jobinfo_card were found,
    // and id was set to R.id.tv_position just before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
