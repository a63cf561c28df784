/*
 * Holds typed references to the views of R.layout.activity_login_find_password, including two
 * nested bindings for subtitle sections. inflate builds the hierarchy from that layout and passes
 * its root to bind. bind looks up each required child ID in a fixed order and stops at the first
 * absent one with a NullPointerException naming it. For the two subtitle IDs, the found view is
 * handed to ViewSubtitleLayoutBinding.bind, and that result, not the view, is what gets stored.
 * Fields are set once in the private constructor and nothing else is kept.
 */
package tw.com.ralderio.onehr1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.ralderio.onehr1.R;

public final class ActivityLoginFindPasswordBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout because bind casts the root to that type; getRoot hands it out with
   * that narrowed type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText activityFeedbackMaiCodesEditText;

  @NonNull
  public final ImageButton activityFeedbackMaiReloadCodesButton;

  @NonNull
  public final TextView activityFeedbackMailCodesTextView;

  @NonNull
  public final EditText activityLoginFindPwAccountEditText;

  @NonNull
  public final TextView activityLoginFindPwAccountTextView;

  @NonNull
  public final CheckBox activityLoginFindPwEmailCheckBox;

  @NonNull
  public final EditText activityLoginFindPwEmailEditText;

  @NonNull
  public final RelativeLayout activityLoginFindPwEmailLayout;

  @NonNull
  public final TextView activityLoginFindPwEmailPhoneTextView;

  @NonNull
  public final LinearLayout activityLoginFindPwLayout1;

  @NonNull
  public final LinearLayout activityLoginFindPwLayout4;

  @NonNull
  public final CheckBox activityLoginFindPwPhoneCheckBox;

  @NonNull
  public final EditText activityLoginFindPwPhoneEditText;

  @NonNull
  public final RelativeLayout activityLoginFindPwPhoneLayout;

  /**
   * Holds a nested binding built from the view found under
   * R.id.activity_login_find_pw_subtitle1_layout. The found view itself is not stored in any field
   * of this class.
   */
  @NonNull
  public final ViewSubtitleLayoutBinding activityLoginFindPwSubtitle1Layout;

  /**
   * Built the same way from R.id.activity_login_find_pw_subtitle2_layout. The two nested bindings
   * are separate objects even though they share one type.
   */
  @NonNull
  public final ViewSubtitleLayoutBinding activityLoginFindPwSubtitle2Layout;

  @NonNull
  public final TextView activityLoginFindPwTextView1;

  @NonNull
  public final TextView activityLoginFindPwTextView2;

  /**
   * Parameter order must match the call at the end of bind. Several parameters share EditText,
   * TextView, CheckBox and layout types, so a swap would compile and bind the wrong view without
   * any error.
   */
  private ActivityLoginFindPasswordBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText activityFeedbackMaiCodesEditText,
      @NonNull ImageButton activityFeedbackMaiReloadCodesButton,
      @NonNull TextView activityFeedbackMailCodesTextView,
      @NonNull EditText activityLoginFindPwAccountEditText,
      @NonNull TextView activityLoginFindPwAccountTextView,
      @NonNull CheckBox activityLoginFindPwEmailCheckBox,
      @NonNull EditText activityLoginFindPwEmailEditText,
      @NonNull RelativeLayout activityLoginFindPwEmailLayout,
      @NonNull TextView activityLoginFindPwEmailPhoneTextView,
      @NonNull LinearLayout activityLoginFindPwLayout1,
      @NonNull LinearLayout activityLoginFindPwLayout4,
      @NonNull CheckBox activityLoginFindPwPhoneCheckBox,
      @NonNull EditText activityLoginFindPwPhoneEditText,
      @NonNull RelativeLayout activityLoginFindPwPhoneLayout,
      @NonNull ViewSubtitleLayoutBinding activityLoginFindPwSubtitle1Layout,
      @NonNull ViewSubtitleLayoutBinding activityLoginFindPwSubtitle2Layout,
      @NonNull TextView activityLoginFindPwTextView1, @NonNull TextView activityLoginFindPwTextView2) {
    this.rootView = rootView;
    this.activityFeedbackMaiCodesEditText = activityFeedbackMaiCodesEditText;
    this.activityFeedbackMaiReloadCodesButton = activityFeedbackMaiReloadCodesButton;
    this.activityFeedbackMailCodesTextView = activityFeedbackMailCodesTextView;
    this.activityLoginFindPwAccountEditText = activityLoginFindPwAccountEditText;
    this.activityLoginFindPwAccountTextView = activityLoginFindPwAccountTextView;
    this.activityLoginFindPwEmailCheckBox = activityLoginFindPwEmailCheckBox;
    this.activityLoginFindPwEmailEditText = activityLoginFindPwEmailEditText;
    this.activityLoginFindPwEmailLayout = activityLoginFindPwEmailLayout;
    this.activityLoginFindPwEmailPhoneTextView = activityLoginFindPwEmailPhoneTextView;
    this.activityLoginFindPwLayout1 = activityLoginFindPwLayout1;
    this.activityLoginFindPwLayout4 = activityLoginFindPwLayout4;
    this.activityLoginFindPwPhoneCheckBox = activityLoginFindPwPhoneCheckBox;
    this.activityLoginFindPwPhoneEditText = activityLoginFindPwPhoneEditText;
    this.activityLoginFindPwPhoneLayout = activityLoginFindPwPhoneLayout;
    this.activityLoginFindPwSubtitle1Layout = activityLoginFindPwSubtitle1Layout;
    this.activityLoginFindPwSubtitle2Layout = activityLoginFindPwSubtitle2Layout;
    this.activityLoginFindPwTextView1 = activityLoginFindPwTextView1;
    this.activityLoginFindPwTextView2 = activityLoginFindPwTextView2;
  }

  /**
   * Returns the view that was passed to bind itself, not a lookup.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attaching, so LayoutInflater ignores the layout_ attributes on the
   * layout's root element.
   */
  @NonNull
  public static ActivityLoginFindPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginFindPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params. Inflation never attaches here,
    // whatever attachToParent says.
    View root = inflater.inflate(R.layout.activity_login_find_password, parent, false);
    // Attaching happens here instead. When attachToParent is true, parent must be non-null, or
    // addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root may already be in parent, so a missing view throws with the root
    // still attached.
    return bind(root);
  }

  /**
   * Accepts any view whose descendants carry these IDs. ViewBindings.findChildViewById searches
   * below rootView, not rootView itself.
   */
  @NonNull
  public static ActivityLoginFindPasswordBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the exception below with its ID.
    int id;
    // Each lookup first stores its ID in id, so a break leaves id at the absent one. For example,
    // if the account edit text is found but R.id.activity_login_find_pw_account_textView is not,
    // the block exits with id set to that ID. The later checkbox, email and phone lookups are then
    // never run.
    missingId: {
      id = R.id.activity_feedback_mai_codes_editText;
      // The result is assigned to the declared type without a prior check. A view of another type
      // under this ID throws ClassCastException instead of the missing-view error.
      EditText activityFeedbackMaiCodesEditText = ViewBindings.findChildViewById(rootView, id);
      if (activityFeedbackMaiCodesEditText == null) {
        break missingId;
      }

      id = R.id.activity_feedback_mai_reload_codes_button;
      ImageButton activityFeedbackMaiReloadCodesButton = ViewBindings.findChildViewById(rootView, id);
      if (activityFeedbackMaiReloadCodesButton == null) {
        break missingId;
      }

      id = R.id.activity_feedback_mail_codes_textView;
      TextView activityFeedbackMailCodesTextView = ViewBindings.findChildViewById(rootView, id);
      if (activityFeedbackMailCodesTextView == null) {
        break missingId;
      }

      id = R.id.activity_login_find_pw_account_editText;
      EditText activityLoginFindPwAccountEditText = ViewBindings.findChildViewById(rootView, id);
      if (activityLoginFindPwAccountEditText == null) {
        break missingId;
      }

      id = R.id.activity_login_find_pw_account_textView;
      TextView activityLoginFindPwAccountTextView = ViewBindings.findChildViewById(rootView, id);
      if (activityLoginFindPwAccountTextView == null) {
        break missingId;
      }

      id = R.id.activity_login_find_pw_email_checkBox;
      CheckBox activityLoginFindPwEmailCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (activityLoginFindPwEmailCheckBox == null) {
        break missingId;
      }

      id = R.id.activity_login_find_pw_email_editText;
      EditText activityLoginFindPwEmailEditText = ViewBindings.findChildViewById(rootView, id);
      if (activityLoginFindPwEmailEditText == null) {
        break missingId;
      }

      id = R.id.activity_login_find_pw_email_layout;
      RelativeLayout activityLoginFindPwEmailLayout = ViewBindings.findChildViewById(rootView, id);
      if (activityLoginFindPwEmailLayout == null) {
        break missingId;
      }

      id = R.id.activity_login_find_pw_email_phone_textView;
      TextView activityLoginFindPwEmailPhoneTextView = ViewBindings.findChildViewById(rootView, id);
      if (activityLoginFindPwEmailPhoneTextView == null) {
        break missingId;
      }

      id = R.id.activity_login_find_pw_layout1;
      LinearLayout activityLoginFindPwLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (activityLoginFindPwLayout1 == null) {
        break missingId;
      }

      id = R.id.activity_login_find_pw_layout4;
      LinearLayout activityLoginFindPwLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (activityLoginFindPwLayout4 == null) {
        break missingId;
      }

      id = R.id.activity_login_find_pw_phone_checkBox;
      CheckBox activityLoginFindPwPhoneCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (activityLoginFindPwPhoneCheckBox == null) {
        break missingId;
      }

      id = R.id.activity_login_find_pw_phone_editText;
      EditText activityLoginFindPwPhoneEditText = ViewBindings.findChildViewById(rootView, id);
      if (activityLoginFindPwPhoneEditText == null) {
        break missingId;
      }

      id = R.id.activity_login_find_pw_phone_layout;
      RelativeLayout activityLoginFindPwPhoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (activityLoginFindPwPhoneLayout == null) {
        break missingId;
      }

      id = R.id.activity_login_find_pw_subtitle1_layout;
      // Fetched as a plain View because it is only passed on to the nested binding's bind. A null
      // still breaks out like any other lookup.
      View activityLoginFindPwSubtitle1Layout = ViewBindings.findChildViewById(rootView, id);
      if (activityLoginFindPwSubtitle1Layout == null) {
        break missingId;
      }
      // Runs before the remaining lookups. Anything this call throws escapes bind before the
      // textView1 and textView2 IDs are checked, and this method's own missing-view exception is
      // then not reached.
      ViewSubtitleLayoutBinding binding_activityLoginFindPwSubtitle1Layout = ViewSubtitleLayoutBinding.bind(activityLoginFindPwSubtitle1Layout);

      id = R.id.activity_login_find_pw_subtitle2_layout;
      View activityLoginFindPwSubtitle2Layout = ViewBindings.findChildViewById(rootView, id);
      if (activityLoginFindPwSubtitle2Layout == null) {
        break missingId;
      }
      // Same step for the second subtitle, using its own found view, so each nested binding covers
      // only its own section.
      ViewSubtitleLayoutBinding binding_activityLoginFindPwSubtitle2Layout = ViewSubtitleLayoutBinding.bind(activityLoginFindPwSubtitle2Layout);

      id = R.id.activity_login_find_pw_textView1;
      TextView activityLoginFindPwTextView1 = ViewBindings.findChildViewById(rootView, id);
      if (activityLoginFindPwTextView1 == null) {
        break missingId;
      }

      id = R.id.activity_login_find_pw_textView2;
      TextView activityLoginFindPwTextView2 = ViewBindings.findChildViewById(rootView, id);
      if (activityLoginFindPwTextView2 == null) {
        break missingId;
      }

      // The root cast assumes a RelativeLayout root; another root type throws ClassCastException
      // only after all eighteen lookups succeed. This return ends the method, so the code after
      // the block runs only after a break.
      return new ActivityLoginFindPasswordBinding((RelativeLayout) rootView,
          activityFeedbackMaiCodesEditText, activityFeedbackMaiReloadCodesButton,
          activityFeedbackMailCodesTextView, activityLoginFindPwAccountEditText,
          activityLoginFindPwAccountTextView, activityLoginFindPwEmailCheckBox,
          activityLoginFindPwEmailEditText, activityLoginFindPwEmailLayout,
          activityLoginFindPwEmailPhoneTextView, activityLoginFindPwLayout1,
          activityLoginFindPwLayout4, activityLoginFindPwPhoneCheckBox,
          activityLoginFindPwPhoneEditText, activityLoginFindPwPhoneLayout,
          binding_activityLoginFindPwSubtitle1Layout, binding_activityLoginFindPwSubtitle2Layout,
          activityLoginFindPwTextView1, activityLoginFindPwTextView2);
    }
    // This gives the "package:type/entry" form. For example, it gives
    // "tw.com.ralderio.onehr1:id/activity_login_find_pw_email_editText" when the email field is
    // absent. If the ID is unknown to these resources, this call throws
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is the same for every absent ID, so callers can tell cases apart only by
    // the resource name in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
