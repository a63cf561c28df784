/*
 * Wraps the item_addmember_step layout, which holds three ImageViews, three RelativeLayouts, three
 * TextViews and two plain Views, all under a LinearLayout root. Code inflates through either
 * inflate overload and receives a holder from bind. bind resolves all eleven child views in a
 * fixed sequence before building the object. Any absent ID stops the sequence and produces a
 * NullPointerException carrying that ID's resource name, so a holder never exists with a missing
 * field. The fields are final and set once in the private constructor, so updating the steps means
 * changing these views, not replacing them.
 */
package tw.com.ralderio.onehr1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.ralderio.onehr1.R;

public final class ItemAddmemberStepBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivMemberCompanybasedataStep;

  @NonNull
  public final ImageView ivMemberRegisterStep;

  @NonNull
  public final ImageView ivMemberServiceStep;

  @NonNull
  public final RelativeLayout layoutStepCompanydata;

  @NonNull
  public final RelativeLayout layoutStepRegister;

  @NonNull
  public final RelativeLayout layoutStepService;

  /**
   * Declared as a plain View, so any widget type in the layout satisfies the lookup; no cast
   * narrower than View is applied.
   */
  @NonNull
  public final View memberStepDivider1;

  @NonNull
  public final View memberStepDivider2;

  @NonNull
  public final TextView tvMemberStepCompanydata;

  @NonNull
  public final TextView tvMemberStepRegister;

  @NonNull
  public final TextView tvMemberStepService;

  /**
   * Twelve parameters, several of the same type; bind passes them by position, so its argument
   * list must stay in the same order as this signature.
   */
  private ItemAddmemberStepBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivMemberCompanybasedataStep, @NonNull ImageView ivMemberRegisterStep,
      @NonNull ImageView ivMemberServiceStep, @NonNull RelativeLayout layoutStepCompanydata,
      @NonNull RelativeLayout layoutStepRegister, @NonNull RelativeLayout layoutStepService,
      @NonNull View memberStepDivider1, @NonNull View memberStepDivider2,
      @NonNull TextView tvMemberStepCompanydata, @NonNull TextView tvMemberStepRegister,
      @NonNull TextView tvMemberStepService) {
    this.rootView = rootView;
    this.ivMemberCompanybasedataStep = ivMemberCompanybasedataStep;
    this.ivMemberRegisterStep = ivMemberRegisterStep;
    this.ivMemberServiceStep = ivMemberServiceStep;
    this.layoutStepCompanydata = layoutStepCompanydata;
    this.layoutStepRegister = layoutStepRegister;
    this.layoutStepService = layoutStepService;
    this.memberStepDivider1 = memberStepDivider1;
    this.memberStepDivider2 = memberStepDivider2;
    this.tvMemberStepCompanydata = tvMemberStepCompanydata;
    this.tvMemberStepRegister = tvMemberStepRegister;
    this.tvMemberStepService = tvMemberStepService;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddmemberStepBinding inflate(@NonNull LayoutInflater inflater) {
    // Works the same as inflating with no parent: the layout params on the layout's root element
    // are not applied, and the view is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddmemberStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params, but the view is never attached automatically. Adding
    // happens on the next lines only when asked for, and then parent must not be null.
    View root = inflater.inflate(R.layout.item_addmember_step, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddmemberStepBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in alphabetical order of field name. For example, if both
      // iv_member_service_step and tv_member_step_register are missing, the service image's ID is
      // the one reported, because it is checked third.
      id = R.id.iv_member_companybasedata_step;
      ImageView ivMemberCompanybasedataStep = ViewBindings.findChildViewById(rootView, id);
      if (ivMemberCompanybasedataStep == null) {
        break missingId;
      }

      id = R.id.iv_member_register_step;
      ImageView ivMemberRegisterStep = ViewBindings.findChildViewById(rootView, id);
      if (ivMemberRegisterStep == null) {
        break missingId;
      }

      id = R.id.iv_member_service_step;
      ImageView ivMemberServiceStep = ViewBindings.findChildViewById(rootView, id);
      if (ivMemberServiceStep == null) {
        break missingId;
      }

      id = R.id.layout_step_companydata;
      RelativeLayout layoutStepCompanydata = ViewBindings.findChildViewById(rootView, id);
      if (layoutStepCompanydata == null) {
        break missingId;
      }

      id = R.id.layout_step_register;
      RelativeLayout layoutStepRegister = ViewBindings.findChildViewById(rootView, id);
      if (layoutStepRegister == null) {
        break missingId;
      }

      id = R.id.layout_step_service;
      RelativeLayout layoutStepService = ViewBindings.findChildViewById(rootView, id);
      if (layoutStepService == null) {
        break missingId;
      }

      // The View dividers are found the same way as the typed widgets; a missing
      // member_step_divider_1 stops the search before the second divider is checked.
      id = R.id.member_step_divider_1;
      View memberStepDivider1 = ViewBindings.findChildViewById(rootView, id);
      if (memberStepDivider1 == null) {
        break missingId;
      }

      id = R.id.member_step_divider_2;
      View memberStepDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (memberStepDivider2 == null) {
        break missingId;
      }

      id = R.id.tv_member_step_companydata;
      TextView tvMemberStepCompanydata = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberStepCompanydata == null) {
        break missingId;
      }

      id = R.id.tv_member_step_register;
      TextView tvMemberStepRegister = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberStepRegister == null) {
        break missingId;
      }

      id = R.id.tv_member_step_service;
      TextView tvMemberStepService = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberStepService == null) {
        break missingId;
      }

      // This LinearLayout cast is the only check of the root's type, and it runs only after all
      // eleven lookups succeed. A root of the wrong type that is also missing a child therefore
      // reports the missing ID instead.
      return new ItemAddmemberStepBinding((LinearLayout) rootView, ivMemberCompanybasedataStep,
          ivMemberRegisterStep, ivMemberServiceStep, layoutStepCompanydata, layoutStepRegister,
          layoutStepService, memberStepDivider1, memberStepDivider2, tvMemberStepCompanydata,
          tvMemberStepRegister, tvMemberStepService);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
