package tw.com.ralderio.onehr1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.ralderio.onehr1.R;

/**
 * A view binding for the layout resource identified by {@code R.layout.fragment_register_account}.
 * This class implements {@link androidx.viewbinding.ViewBinding} and provides type-safe
 * access to the views defined in the fragment_register_account.xml layout file.
 */
public final class FragmentRegisterAccountBinding implements ViewBinding {
  /**
   * The root is not looked up by id. bind stores the view it was handed, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnPassworddoubleshow;

  @NonNull
  public final ImageView btnPasswordshow;

  @NonNull
  public final EditText etAccount;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etPassworddouble;

  /**
   * This holds a binding for a nested layout rather than a view, and its views are reached through
   * it.
   */
  @NonNull
  public final ItemAddmemberStepBinding itemMemberStep;

  @NonNull
  public final TextView tvMobilephone;

  @NonNull
  public final TextView tvTelPhone;

  /**
   * Private so that every instance comes from bind, after every child view has been found and the
   * nested layout has been bound.
   */
  private FragmentRegisterAccountBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnPassworddoubleshow, @NonNull ImageView btnPasswordshow,
      @NonNull EditText etAccount, @NonNull EditText etEmail, @NonNull EditText etName,
      @NonNull EditText etPassword, @NonNull EditText etPassworddouble,
      @NonNull ItemAddmemberStepBinding itemMemberStep, @NonNull TextView tvMobilephone,
      @NonNull TextView tvTelPhone) {
    this.rootView = rootView;
    this.btnPassworddoubleshow = btnPassworddoubleshow;
    this.btnPasswordshow = btnPasswordshow;
    this.etAccount = etAccount;
    this.etEmail = etEmail;
    this.etName = etName;
    this.etPassword = etPassword;
    this.etPassworddouble = etPassworddouble;
    this.itemMemberStep = itemMemberStep;
    this.tvMobilephone = tvMobilephone;
    this.tvTelPhone = tvTelPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates a new instance of {@link FragmentRegisterAccountBinding} using the provided layout inflater.
   *
   * @param inflater The LayoutInflater used to inflate the view.
   * @return A new instance of {@link FragmentRegisterAccountBinding}.
   */
  @NonNull
  public static FragmentRegisterAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached, and the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a new instance of {@link FragmentRegisterAccountBinding} using the provided layout inflater.
   *
   * @param inflater The LayoutInflater used to inflate the view.
   * @param parent   The parent view to attach the view hierarchy to.
   * @param attachToParent  Whether to attach the inflated hierarchy to the parent.
   * @return A new instance of {@link FragmentRegisterAccountBinding}.
   */
  @NonNull
  public static FragmentRegisterAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching. Inflating with true would return the parent
    // instead of this layout's root, and bind would then receive the wrong view.
    View root = inflater.inflate(R.layout.fragment_register_account, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the provided view to a new instance of {@link FragmentRegisterAccountBinding}.
   *
   * @param rootView The root view of the fragment.
   * @return A new instance of {@link FragmentRegisterAccountBinding}.
   * @throws NullPointerException if any required view is missing.
   */
  @NonNull
  public static FragmentRegisterAccountBinding bind(@NonNull View rootView) {
    // Breaks out to the error below as soon as a required view is missing.
    int id;
    // id is updated before every lookup, so a break always reports the first view that was not
    // found, and later ones are not checked.
    missingId: {
      id = R.id.btn_passworddoubleshow;
      ImageView btnPassworddoubleshow = ViewBindings.findChildViewById(rootView, id);
      if (btnPassworddoubleshow == null) {
        break missingId;
      }

      id = R.id.btn_passwordshow;
      ImageView btnPasswordshow = ViewBindings.findChildViewById(rootView, id);
      if (btnPasswordshow == null) {
        break missingId;
      }

      id = R.id.et_account;
      EditText etAccount = ViewBindings.findChildViewById(rootView, id);
      if (etAccount == null) {
        break missingId;
      }

      id = R.id.et_email;
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_password;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.et_passworddouble;
      EditText etPassworddouble = ViewBindings.findChildViewById(rootView, id);
      if (etPassworddouble == null) {
        break missingId;
      }

      id = R.id.item_member_step;
      // This is typed as a plain View because only its subtree matters. It is handed whole to the
      // nested binding below.
      View itemMemberStep = ViewBindings.findChildViewById(rootView, id);
      if (itemMemberStep == null) {
        break missingId;
      }
      // Any exception from the nested bind propagates unchanged. The missing-view message at the
      // end only covers lookups made in this method.
      ItemAddmemberStepBinding binditemMemberStep = ItemAddmemberStepBinding.bind(itemMemberStep);

      id = R.id.tv_mobilephone;
      TextView tvMobilephone = ViewBindings.findChildViewById(rootView, id);
      if (tvMobilephone == null) {
        break missingId;
      }

      id = R.id.tv_tel_phone;
      TextView tvTelPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvTelPhone == null) {
        break missingId;
      }

      // rootView must be the layout's LinearLayout root. Any other type throws ClassCastException
      // here, after all lookups have passed.
      return new FragmentRegisterAccountBinding((LinearLayout) rootView, btnPassworddoubleshow,
          btnPasswordshow, etAccount, etEmail, etName, etPassword, etPassworddouble,
          binditemMemberStep, tvMobilephone, tvTelPhone);
    }
    // The message carries the full resource name, in the form "<package>:id/tv_tel_phone".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
