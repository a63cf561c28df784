/*
 * Binds the activity_terms_of_service layout, which has a RelativeLayout root, to typed references
 * for a description text, its scroll container and an included step header. The included header is
 * not exposed as a raw view but as its own ItemAddmemberStepBinding, created inside bind once its
 * container view is found. The inflate overloads build the tree and then rely on bind for lookup
 * and failure reporting.
 */
package tw.com.ralderio.onehr1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.ralderio.onehr1.R;

public final class ActivityTermsOfServiceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Binding for the included step header; its children are reached through this object rather than
   * through fields in this class.
   */
  @NonNull
  public final ItemAddmemberStepBinding itemMemberStep;

  @NonNull
  public final TextView termsOfServiceActivityDescriptionTextView;

  @NonNull
  public final ScrollView termsOfServiceActivityScrollView;

  private ActivityTermsOfServiceBinding(@NonNull RelativeLayout rootView,
      @NonNull ItemAddmemberStepBinding itemMemberStep,
      @NonNull TextView termsOfServiceActivityDescriptionTextView,
      @NonNull ScrollView termsOfServiceActivityScrollView) {
    this.rootView = rootView;
    this.itemMemberStep = itemMemberStep;
    this.termsOfServiceActivityDescriptionTextView = termsOfServiceActivityDescriptionTextView;
    this.termsOfServiceActivityScrollView = termsOfServiceActivityScrollView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTermsOfServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTermsOfServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root, so bind and getRoot see it. Attaching,
    // if requested, is done by addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_terms_of_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTermsOfServiceBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id of the view that was not found.
    int id;
    missingId: {
      id = R.id.item_member_step;
      // Looked up as a plain View because the included layout is handed to its own binding class
      // next.
      View itemMemberStep = ViewBindings.findChildViewById(rootView, id);
      if (itemMemberStep == null) {
        break missingId;
      }
      // This bind call sits outside the missing-id checks, so any exception it raises propagates
      // as is instead of becoming the message below.
      ItemAddmemberStepBinding binding_itemMemberStep = ItemAddmemberStepBinding.bind(itemMemberStep);

      id = R.id.termsOfServiceActivity_descriptionTextView;
      TextView termsOfServiceActivityDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (termsOfServiceActivityDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.termsOfServiceActivity_scrollView;
      ScrollView termsOfServiceActivityScrollView = ViewBindings.findChildViewById(rootView, id);
      if (termsOfServiceActivityScrollView == null) {
        break missingId;
      }

      // rootView is cast to RelativeLayout, so a different top element fails here with
      // ClassCastException.
      return new ActivityTermsOfServiceBinding((RelativeLayout) rootView, binding_itemMemberStep,
          termsOfServiceActivityDescriptionTextView, termsOfServiceActivityScrollView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
