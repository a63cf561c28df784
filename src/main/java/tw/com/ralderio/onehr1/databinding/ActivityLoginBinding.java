/*
 * Holds typed references to the views of the R.layout.activity_login hierarchy, so callers reach
 * them without repeated lookups. inflate builds the hierarchy from that layout and hands its root
 * to bind. bind can also be called directly on a hierarchy that was inflated elsewhere. bind looks
 * up each required child ID in a fixed order: either every view is found and passed to the private
 * constructor, or the first absent one ends the call with a NullPointerException. The resulting
 * object only reads fields that are set once, so it keeps no other state and needs no call order.
 */
package tw.com.ralderio.onehr1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.ralderio.onehr1.R;

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView activityLoginAccountcleanitem;

  @NonNull
  public final AppCompatCheckBox activityLoginCheckBox1;

  @NonNull
  public final RelativeLayout activityLoginLayout1;

  /**
   * Each public field is final and assigned once in the constructor, so a binding keeps pointing
   * at the view objects it was bound to even if the hierarchy is later rearranged.
   */
  @NonNull
  public final EditText activityLoginPasswordEditText;

  @NonNull
  public final ImageView activityLoginPasswordVisibilityButton;

  @NonNull
  public final EditText activityLoginUserNameEditText;

  @NonNull
  public final ImageView iv24hoursTip;

  @NonNull
  public final ImageView ivContactTip;

  @NonNull
  public final RelativeLayout layoutLogin24hoursTip;

  @NonNull
  public final ScrollView layoutLoginAccountInfo;

  @NonNull
  public final RelativeLayout layoutLoginContactservice;

  @NonNull
  public final TextView loginActivityClickMeTextView;

  @NonNull
  public final TextView loginActivityContactCustomerServiceTextView;

  @NonNull
  public final TextView loginActivityForgetPasswordTextView;

  @NonNull
  public final FrameLayout loginActivityLoginLayout;

  @NonNull
  public final TextView loginActivityLoginTextView;

  @NonNull
  public final TextView loginActivityProblemTextView;

  @NonNull
  public final RelativeLayout loginActivityRegisterLayout;

  @NonNull
  public final TextView loginActivityRegisterTextView;

  @NonNull
  public final TextView tvLogin24hoursTip;

  /**
   * Argument order must match the call at the end of bind. Many parameters share a type, such as
   * the TextViews and RelativeLayouts, so a swapped pair would still compile and point fields at
   * the wrong views.
   */
  private ActivityLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView activityLoginAccountcleanitem,
      @NonNull AppCompatCheckBox activityLoginCheckBox1,
      @NonNull RelativeLayout activityLoginLayout1, @NonNull EditText activityLoginPasswordEditText,
      @NonNull ImageView activityLoginPasswordVisibilityButton,
      @NonNull EditText activityLoginUserNameEditText, @NonNull ImageView iv24hoursTip,
      @NonNull ImageView ivContactTip, @NonNull RelativeLayout layoutLogin24hoursTip,
      @NonNull ScrollView layoutLoginAccountInfo, @NonNull RelativeLayout layoutLoginContactservice,
      @NonNull TextView loginActivityClickMeTextView,
      @NonNull TextView loginActivityContactCustomerServiceTextView,
      @NonNull TextView loginActivityForgetPasswordTextView,
      @NonNull FrameLayout loginActivityLoginLayout, @NonNull TextView loginActivityLoginTextView,
      @NonNull TextView loginActivityProblemTextView,
      @NonNull RelativeLayout loginActivityRegisterLayout,
      @NonNull TextView loginActivityRegisterTextView, @NonNull TextView tvLogin24hoursTip) {
    this.rootView = rootView;
    this.activityLoginAccountcleanitem = activityLoginAccountcleanitem;
    this.activityLoginCheckBox1 = activityLoginCheckBox1;
    this.activityLoginLayout1 = activityLoginLayout1;
    this.activityLoginPasswordEditText = activityLoginPasswordEditText;
    this.activityLoginPasswordVisibilityButton = activityLoginPasswordVisibilityButton;
    this.activityLoginUserNameEditText = activityLoginUserNameEditText;
    this.iv24hoursTip = iv24hoursTip;
    this.ivContactTip = ivContactTip;
    this.layoutLogin24hoursTip = layoutLogin24hoursTip;
    this.layoutLoginAccountInfo = layoutLoginAccountInfo;
    this.layoutLoginContactservice = layoutLoginContactservice;
    this.loginActivityClickMeTextView = loginActivityClickMeTextView;
    this.loginActivityContactCustomerServiceTextView = loginActivityContactCustomerServiceTextView;
    this.loginActivityForgetPasswordTextView = loginActivityForgetPasswordTextView;
    this.loginActivityLoginLayout = loginActivityLoginLayout;
    this.loginActivityLoginTextView = loginActivityLoginTextView;
    this.loginActivityProblemTextView = loginActivityProblemTextView;
    this.loginActivityRegisterLayout = loginActivityRegisterLayout;
    this.loginActivityRegisterTextView = loginActivityRegisterTextView;
    this.tvLogin24hoursTip = tvLogin24hoursTip;
  }

  /**
   * Returns the very view that was passed to bind, not a copy or a fresh lookup.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and no attaching. With a null parent, LayoutInflater ignores the layout_
   * attributes on the layout's root element, because there is no parent to build layout params
   * from.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only lets LayoutInflater turn the root's layout_ attributes into
    // layout params of the parent's type. Inflation itself never attaches, whatever attachToParent
    // says.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    // Attaching happens here instead. When attachToParent is true, parent must be non-null, or
    // addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so a missing view still throws with the root already added to
    // parent.
    return bind(root);
  }

  /**
   * Works on any view whose hierarchy carries these IDs, whether just inflated or obtained
   * elsewhere. ViewBindings.findChildViewById searches the children of rootView rather than
   * rootView itself.
   */
  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the exception below with its ID.
    int id;
    // id is reassigned before each lookup, so after a break it still holds the ID that was not
    // found. For example, if the first three lookups succeed and the password field is absent, id
    // equals R.id.activityLogin_passwordEditText on leaving the block. Lookups stop at the first
    // failure, so only one missing ID is ever reported.
    missingId: {
      id = R.id.activityLogin_accountcleanitem;
      // The result is assigned to the declared type without a prior check. If a view with this ID
      // has another type, the assignment throws ClassCastException rather than the missing-view
      // error.
      ImageView activityLoginAccountcleanitem = ViewBindings.findChildViewById(rootView, id);
      if (activityLoginAccountcleanitem == null) {
        break missingId;
      }

      id = R.id.activity_login_check_box_1;
      AppCompatCheckBox activityLoginCheckBox1 = ViewBindings.findChildViewById(rootView, id);
      if (activityLoginCheckBox1 == null) {
        break missingId;
      }

      id = R.id.activity_login_layout_1;
      RelativeLayout activityLoginLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (activityLoginLayout1 == null) {
        break missingId;
      }

      id = R.id.activityLogin_passwordEditText;
      EditText activityLoginPasswordEditText = ViewBindings.findChildViewById(rootView, id);
      if (activityLoginPasswordEditText == null) {
        break missingId;
      }

      id = R.id.activityLogin_passwordVisibilityButton;
      ImageView activityLoginPasswordVisibilityButton = ViewBindings.findChildViewById(rootView, id);
      if (activityLoginPasswordVisibilityButton == null) {
        break missingId;
      }

      id = R.id.activityLogin_userNameEditText;
      EditText activityLoginUserNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (activityLoginUserNameEditText == null) {
        break missingId;
      }

      id = R.id.iv_24hours_tip;
      ImageView iv24hoursTip = ViewBindings.findChildViewById(rootView, id);
      if (iv24hoursTip == null) {
        break missingId;
      }

      id = R.id.iv_contact_tip;
      ImageView ivContactTip = ViewBindings.findChildViewById(rootView, id);
      if (ivContactTip == null) {
        break missingId;
      }

      id = R.id.layout_login_24hours_tip;
      RelativeLayout layoutLogin24hoursTip = ViewBindings.findChildViewById(rootView, id);
      if (layoutLogin24hoursTip == null) {
        break missingId;
      }

      id = R.id.layout_login_account_info;
      ScrollView layoutLoginAccountInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoginAccountInfo == null) {
        break missingId;
      }

      id = R.id.layout_login_contactservice;
      RelativeLayout layoutLoginContactservice = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoginContactservice == null) {
        break missingId;
      }

      id = R.id.loginActivity_clickMeTextView;
      TextView loginActivityClickMeTextView = ViewBindings.findChildViewById(rootView, id);
      if (loginActivityClickMeTextView == null) {
        break missingId;
      }

      id = R.id.loginActivity_contactCustomerServiceTextView;
      TextView loginActivityContactCustomerServiceTextView = ViewBindings.findChildViewById(rootView, id);
      if (loginActivityContactCustomerServiceTextView == null) {
        break missingId;
      }

      id = R.id.loginActivity_forgetPasswordTextView;
      TextView loginActivityForgetPasswordTextView = ViewBindings.findChildViewById(rootView, id);
      if (loginActivityForgetPasswordTextView == null) {
        break missingId;
      }

      id = R.id.loginActivity_loginLayout;
      FrameLayout loginActivityLoginLayout = ViewBindings.findChildViewById(rootView, id);
      if (loginActivityLoginLayout == null) {
        break missingId;
      }

      id = R.id.loginActivity_loginTextView;
      TextView loginActivityLoginTextView = ViewBindings.findChildViewById(rootView, id);
      if (loginActivityLoginTextView == null) {
        break missingId;
      }

      id = R.id.loginActivity_problemTextView;
      TextView loginActivityProblemTextView = ViewBindings.findChildViewById(rootView, id);
      if (loginActivityProblemTextView == null) {
        break missingId;
      }

      id = R.id.loginActivity_registerLayout;
      RelativeLayout loginActivityRegisterLayout = ViewBindings.findChildViewById(rootView, id);
      if (loginActivityRegisterLayout == null) {
        break missingId;
      }

      id = R.id.loginActivity_registerTextView;
      TextView loginActivityRegisterTextView = ViewBindings.findChildViewById(rootView, id);
      if (loginActivityRegisterTextView == null) {
        break missingId;
      }

      id = R.id.tv_login_24hours_tip;
      TextView tvLogin24hoursTip = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin24hoursTip == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; a root of another type throws
      // ClassCastException here, after all lookups have succeeded. This return leaves the method,
      // so the code after the block runs only after a break.
      return new ActivityLoginBinding((ConstraintLayout) rootView, activityLoginAccountcleanitem,
          activityLoginCheckBox1, activityLoginLayout1, activityLoginPasswordEditText,
          activityLoginPasswordVisibilityButton, activityLoginUserNameEditText, iv24hoursTip,
          ivContactTip, layoutLogin24hoursTip, layoutLoginAccountInfo, layoutLoginContactservice,
          loginActivityClickMeTextView, loginActivityContactCustomerServiceTextView,
          loginActivityForgetPasswordTextView, loginActivityLoginLayout, loginActivityLoginTextView,
          loginActivityProblemTextView, loginActivityRegisterLayout, loginActivityRegisterTextView,
          tvLogin24hoursTip);
    }
    // getResourceName gives the full "package:type/entry" form. For example, it gives
    // "tw.com.ralderio.onehr1:id/activityLogin_passwordEditText" when the password field is absent.
    // If the ID is unknown to these resources, this call throws Resources.NotFoundException
    // instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers that catch the missing-view case must catch NullPointerException. The resource name
    // in the message is the only detail of which view was absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
