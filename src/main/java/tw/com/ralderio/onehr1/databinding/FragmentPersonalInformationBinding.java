/*
 * Wraps an inflated personal-information layout whose root must be a CoordinatorLayout, and
 * exposes sixteen of its descendant views plus a nested binding for the included top menu as final
 * fields. Both inflate overloads funnel into bind. bind looks every view up by id once, so callers
 * read the fields afterwards instead of searching the tree again. bind either returns a fully
 * populated instance or throws, so no field is null on any instance that exists. Instances hold no
 * other state.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.ralderio.onehr1.R;

public final class FragmentPersonalInformationBinding implements ViewBinding {
  /**
   * Root of the inflated tree, handed back by getRoot; kept private so callers reach it only
   * through that accessor.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView activityDetailCellphoneTextView;

  @NonNull
  public final TextView activityDetailEmailTextView;

  @NonNull
  public final TextView activityDetailNameTextView;

  @NonNull
  public final TextView activityDetailResumeNumberTextView;

  @NonNull
  public final ImageView activityDetailUrlNetworkImageView;

  @NonNull
  public final CardView cardProfile;

  @NonNull
  public final ImageView ivEmailIcon;

  @NonNull
  public final ImageView ivMemberStatusIcon;

  @NonNull
  public final ImageView ivPhoneIcon;

  @NonNull
  public final LinearLayout layoutEmail;

  @NonNull
  public final LinearLayout layoutMemberStatus;

  @NonNull
  public final LinearLayout layoutPhone;

  /**
   * Not a view but a binding for the included top-menu layout, built in bind from the view found
   * under R.id.layout_topmenu_option.
   */
  @NonNull
  public final LayoutTopMenuOptionBinding layoutTopmenuOption;

  @NonNull
  public final LinearLayout layoutUserHeader;

  @NonNull
  public final TextView tvEmailLabel;

  @NonNull
  public final TextView tvMemberStatus;

  @NonNull
  public final TextView tvPhoneLabel;

  /**
   * Private, so an instance can only come from bind, which has already checked that every argument
   * is non-null.
   */
  private FragmentPersonalInformationBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView activityDetailCellphoneTextView,
      @NonNull TextView activityDetailEmailTextView, @NonNull TextView activityDetailNameTextView,
      @NonNull TextView activityDetailResumeNumberTextView,
      @NonNull ImageView activityDetailUrlNetworkImageView, @NonNull CardView cardProfile,
      @NonNull ImageView ivEmailIcon, @NonNull ImageView ivMemberStatusIcon,
      @NonNull ImageView ivPhoneIcon, @NonNull LinearLayout layoutEmail,
      @NonNull LinearLayout layoutMemberStatus, @NonNull LinearLayout layoutPhone,
      @NonNull LayoutTopMenuOptionBinding layoutTopmenuOption,
      @NonNull LinearLayout layoutUserHeader, @NonNull TextView tvEmailLabel,
      @NonNull TextView tvMemberStatus, @NonNull TextView tvPhoneLabel) {
    this.rootView = rootView;
    this.activityDetailCellphoneTextView = activityDetailCellphoneTextView;
    this.activityDetailEmailTextView = activityDetailEmailTextView;
    this.activityDetailNameTextView = activityDetailNameTextView;
    this.activityDetailResumeNumberTextView = activityDetailResumeNumberTextView;
    this.activityDetailUrlNetworkImageView = activityDetailUrlNetworkImageView;
    this.cardProfile = cardProfile;
    this.ivEmailIcon = ivEmailIcon;
    this.ivMemberStatusIcon = ivMemberStatusIcon;
    this.ivPhoneIcon = ivPhoneIcon;
    this.layoutEmail = layoutEmail;
    this.layoutMemberStatus = layoutMemberStatus;
    this.layoutPhone = layoutPhone;
    this.layoutTopmenuOption = layoutTopmenuOption;
    this.layoutUserHeader = layoutUserHeader;
    this.tvEmailLabel = tvEmailLabel;
    this.tvMemberStatus = tvMemberStatus;
    this.tvPhoneLabel = tvPhoneLabel;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout parameters from the XML are not applied; use the
   * three-argument overload when the view will live inside a known container.
   */
  @NonNull
  public static FragmentPersonalInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPersonalInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root;
    // attachToRoot is false and attaching is done by hand below, because inflating with attach
    // would return the parent instead of the new root that bind needs. A true attachToParent with
    // a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_personal_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required view by id under rootView in a fixed order. The first lookup that
   * returns null breaks out of the labelled block with id still holding that view's id, which
   * skips the return and reaches the throw. For example, if the cellphone view is found but the
   * email view is not, id is R.id.activityDetail_emailTextView when the exception is built, and
   * the later views are never searched.
   */
  @NonNull
  public static FragmentPersonalInformationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.activityDetail_cellphoneTextView;
      TextView activityDetailCellphoneTextView = ViewBindings.findChildViewById(rootView, id);
      if (activityDetailCellphoneTextView == null) {
        break missingId;
      }

      id = R.id.activityDetail_emailTextView;
      TextView activityDetailEmailTextView = ViewBindings.findChildViewById(rootView, id);
      if (activityDetailEmailTextView == null) {
        break missingId;
      }

      id = R.id.activityDetail_nameTextView;
      TextView activityDetailNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (activityDetailNameTextView == null) {
        break missingId;
      }

      id = R.id.activityDetail_resumeNumberTextView;
      TextView activityDetailResumeNumberTextView = ViewBindings.findChildViewById(rootView, id);
      if (activityDetailResumeNumberTextView == null) {
        break missingId;
      }

      id = R.id.activityDetail_urlNetworkImageView;
      ImageView activityDetailUrlNetworkImageView = ViewBindings.findChildViewById(rootView, id);
      if (activityDetailUrlNetworkImageView == null) {
        break missingId;
      }

      id = R.id.cardProfile;
      CardView cardProfile = ViewBindings.findChildViewById(rootView, id);
      if (cardProfile == null) {
        break missingId;
      }

      id = R.id.ivEmailIcon;
      ImageView ivEmailIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivEmailIcon == null) {
        break missingId;
      }

      id = R.id.ivMemberStatusIcon;
      ImageView ivMemberStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivMemberStatusIcon == null) {
        break missingId;
      }

      id = R.id.ivPhoneIcon;
      ImageView ivPhoneIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoneIcon == null) {
        break missingId;
      }

      id = R.id.layoutEmail;
      LinearLayout layoutEmail = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmail == null) {
        break missingId;
      }

      id = R.id.layoutMemberStatus;
      LinearLayout layoutMemberStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutMemberStatus == null) {
        break missingId;
      }

      id = R.id.layoutPhone;
      LinearLayout layoutPhone = ViewBindings.findChildViewById(rootView, id);
      if (layoutPhone == null) {
        break missingId;
      }

      id = R.id.layout_topmenu_option;
      // Fetched as a plain View because the field holds the included layout's binding. The check
      // only proves the include is present, and the found view is then passed to
      // LayoutTopMenuOptionBinding.bind.
      View layoutTopmenuOption = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopmenuOption == null) {
        break missingId;
      }
      LayoutTopMenuOptionBinding binding_layoutTopmenuOption = LayoutTopMenuOptionBinding.bind(layoutTopmenuOption);

      id = R.id.layoutUserHeader;
      LinearLayout layoutUserHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutUserHeader == null) {
        break missingId;
      }

      id = R.id.tvEmailLabel;
      TextView tvEmailLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailLabel == null) {
        break missingId;
      }

      id = R.id.tvMemberStatus;
      TextView tvMemberStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberStatus == null) {
        break missingId;
      }

      id = R.id.tvPhoneLabel;
      TextView tvPhoneLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneLabel == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast assumes the layout's root element is a
      // CoordinatorLayout and throws ClassCastException otherwise.
      return new FragmentPersonalInformationBinding((CoordinatorLayout) rootView,
          activityDetailCellphoneTextView, activityDetailEmailTextView, activityDetailNameTextView,
          activityDetailResumeNumberTextView, activityDetailUrlNetworkImageView, cardProfile,
          ivEmailIcon, ivMemberStatusIcon, ivPhoneIcon, layoutEmail, layoutMemberStatus,
          layoutPhone, binding_layoutTopmenuOption, layoutUserHeader, tvEmailLabel, tvMemberStatus,
          tvPhoneLabel);
    }
    // getResourceName turns the numeric id into its readable name, in the form package:type/entry,
    // so the message names the missing view instead of showing an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
