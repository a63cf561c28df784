package tw.com.ralderio.onehr1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.ralderio.onehr1.R;

/**
 * A view binding for the layout resource identified by {@code R.layout.fragment_register_company}.
 * This class implements {@link androidx.viewbinding.ViewBinding} and provides type-safe
 * access to the views defined in the fragment_register_company.xml layout file.
 */
public final class FragmentRegisterCompanyBinding implements ViewBinding {
  /**
   * The root is not looked up by id. bind stores the view it was handed, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbTaxid;

  @NonNull
  public final EditText etCompanyAddress;

  @NonNull
  public final EditText etCompanyTaxid;

  @NonNull
  public final EditText etCompanyname;

  @NonNull
  public final EditText etContactTimePeriod;

  /**
   * This holds a binding for a nested layout rather than a view, and its views are reached through
   * it.
   */
  @NonNull
  public final ItemAddmemberStepBinding itemMemberStep;

  @NonNull
  public final TextView tvChecktaxidAddress;

  @NonNull
  public final TextView tvCommunicationAddress;

  @NonNull
  public final TextView tvCompanyPhoneNumber;

  @NonNull
  public final TextView tvContactTime;

  @NonNull
  public final TextView tvIndustryCategorySelect;

  /**
   * Private so that every instance comes from bind, after all eleven child views have been found
   * and the nested layout has been bound.
   */
  private FragmentRegisterCompanyBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbTaxid,
      @NonNull EditText etCompanyAddress, @NonNull EditText etCompanyTaxid,
      @NonNull EditText etCompanyname, @NonNull EditText etContactTimePeriod,
      @NonNull ItemAddmemberStepBinding itemMemberStep, @NonNull TextView tvChecktaxidAddress,
      @NonNull TextView tvCommunicationAddress, @NonNull TextView tvCompanyPhoneNumber,
      @NonNull TextView tvContactTime, @NonNull TextView tvIndustryCategorySelect) {
    this.rootView = rootView;
    this.cbTaxid = cbTaxid;
    this.etCompanyAddress = etCompanyAddress;
    this.etCompanyTaxid = etCompanyTaxid;
    this.etCompanyname = etCompanyname;
    this.etContactTimePeriod = etContactTimePeriod;
    this.itemMemberStep = itemMemberStep;
    this.tvChecktaxidAddress = tvChecktaxidAddress;
    this.tvCommunicationAddress = tvCommunicationAddress;
    this.tvCompanyPhoneNumber = tvCompanyPhoneNumber;
    this.tvContactTime = tvContactTime;
    this.tvIndustryCategorySelect = tvIndustryCategorySelect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates a new instance of {@link FragmentRegisterCompanyBinding} using the provided layout inflater.
   *
   * @param inflater The LayoutInflater used to inflate the view.
   * @return A new instance of {@link FragmentRegisterCompanyBinding}.
   */
  @NonNull
  public static FragmentRegisterCompanyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached, and the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a new instance of {@link FragmentRegisterCompanyBinding} using the provided layout inflater.
   *
   * @param inflater The LayoutInflater used to inflate the view.
   * @param parent   The parent view to attach the view hierarchy to.
   * @param attachToParent  Whether to attach the inflated hierarchy to the parent.
   * @return A new instance of {@link FragmentRegisterCompanyBinding}.
   */
  @NonNull
  public static FragmentRegisterCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching. Inflating with true would return the parent
    // instead of this layout's root, and bind would then receive the wrong view.
    View root = inflater.inflate(R.layout.fragment_register_company, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the provided view to a new instance of {@link FragmentRegisterCompanyBinding}.
   *
   * @param rootView The root view of the fragment.
   * @return A new instance of {@link FragmentRegisterCompanyBinding}.
   * @throws NullPointerException if any required view is missing.
   */
  @NonNull
  public static FragmentRegisterCompanyBinding bind(@NonNull View rootView) {
    // Breaks out to the error below as soon as a required view is missing.
    int id;
    // id is updated before every lookup, so a break always reports the first view that was not
    // found, and later ones are not checked.
    missingId: {
      id = R.id.cb_taxid;
      CheckBox cbTaxid = ViewBindings.findChildViewById(rootView, id);
      if (cbTaxid == null) {
        break missingId;
      }

      id = R.id.et_company_address;
      EditText etCompanyAddress = ViewBindings.findChildViewById(rootView, id);
      if (etCompanyAddress == null) {
        break missingId;
      }

      id = R.id.et_company_taxid;
      EditText etCompanyTaxid = ViewBindings.findChildViewById(rootView, id);
      if (etCompanyTaxid == null) {
        break missingId;
      }

      id = R.id.et_companyname;
      EditText etCompanyname = ViewBindings.findChildViewById(rootView, id);
      if (etCompanyname == null) {
        break missingId;
      }

      id = R.id.et_contact_time_period;
      EditText etContactTimePeriod = ViewBindings.findChildViewById(rootView, id);
      if (etContactTimePeriod == null) {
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
      // end only covers lookups made in this method, and the next step reassigns id before it is
      // read again.
      ItemAddmemberStepBinding binditemMemberStep = ItemAddmemberStepBinding.bind(itemMemberStep);

      id = R.id.tv_checktaxid_address;
      TextView tvChecktaxidAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvChecktaxidAddress == null) {
        break missingId;
      }

      id = R.id.tv_communication_address;
      TextView tvCommunicationAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvCommunicationAddress == null) {
        break missingId;
      }

      id = R.id.tv_company_phone_number;
      TextView tvCompanyPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyPhoneNumber == null) {
        break missingId;
      }

      id = R.id.tv_contact_time;
      TextView tvContactTime = ViewBindings.findChildViewById(rootView, id);
      if (tvContactTime == null) {
        break missingId;
      }

      id = R.id.tv_industry_category_select;
      TextView tvIndustryCategorySelect = ViewBindings.findChildViewById(rootView, id);
      if (tvIndustryCategorySelect == null) {
        break missingId;
      }

      // rootView must be the layout's LinearLayout root. Any other type throws ClassCastException
      // here, after every lookup has passed.
      return new FragmentRegisterCompanyBinding((LinearLayout) rootView, cbTaxid, etCompanyAddress,
          etCompanyTaxid, etCompanyname, etContactTimePeriod, binditemMemberStep,
          tvChecktaxidAddress, tvCommunicationAddress, tvCompanyPhoneNumber, tvContactTime,
          tvIndustryCategorySelect);
    }
    // The message carries the full resource name, in the form
    // "<package>:id/tv_industry_category_select".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
