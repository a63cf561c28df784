/*
 * Turns the job application method fragment layout into an object whose final fields point at its
 * checkboxes, text inputs and container layouts, so callers reach each view without doing their
 * own lookups. Creation runs from inflate to bind to the private constructor, and bind can also be
 * called on a view that was inflated elsewhere. bind resolves the IDs one by one in a fixed order.
 * At the first ID not found under the root it throws a NullPointerException naming that resource,
 * so no instance ever holds a null view. An instance keeps only view references, and getRoot
 * exposes the FrameLayout at the top.
 */
package tw.com.ralderio.onehr1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.ralderio.onehr1.R;

/**
 * Every field is final and set once in the constructor, so the references stay fixed for the life
 * of the object. Implementing ViewBinding lets code that only knows the interface still reach the
 * root through getRoot.
 */
public final class FragmentJobApplicationMethodBinding implements ViewBinding {
  /**
   * Top of the inflated hierarchy. It is typed FrameLayout because bind casts the view it is given
   * to FrameLayout before storing it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout bottomLayoutApplicationmethod;

  /**
   * The three cb fields come from cb_ IDs, and the checkBox fields below come from separate
   * checkBox_ IDs. Both groups are AppCompatCheckBox, so checked state is read through the usual
   * CompoundButton methods.
   */
  @NonNull
  public final AppCompatCheckBox cbNolettersfax;

  @NonNull
  public final AppCompatCheckBox cbReceiveFax;

  @NonNull
  public final AppCompatCheckBox cbResumeLetters;

  @NonNull
  public final AppCompatCheckBox checkBoxCellphone;

  @NonNull
  public final AppCompatCheckBox checkBoxEmail;

  @NonNull
  public final AppCompatCheckBox checkBoxFax;

  @NonNull
  public final AppCompatCheckBox checkBoxHomephone;

  @NonNull
  public final AppCompatCheckBox checkBoxInterview;

  @NonNull
  public final AppCompatCheckBox checkBoxLineid;

  @NonNull
  public final AppCompatCheckBox checkBoxOther;

  @NonNull
  public final AppCompatCheckBox checkBoxPapermail;

  /**
   * Text typed into the form is reached through these EditText references. Each is bound by its
   * own ID, with no relation between them enforced here.
   */
  @NonNull
  public final EditText etCellphone;

  @NonNull
  public final EditText etLineid;

  @NonNull
  public final EditText etLocalphone;

  /**
   * etLocalphone, etLocalphone1 and etLocalphone2 are three distinct IDs, each looked up and
   * null-checked on its own. A layout missing any one of them makes bind fail.
   */
  @NonNull
  public final EditText etLocalphone1;

  @NonNull
  public final EditText etLocalphone2;

  @NonNull
  public final EditText etMailaddress;

  @NonNull
  public final EditText etOthermethods;

  @NonNull
  public final EditText etRecruitaddress;

  @NonNull
  public final LinearLayout linearApplicationResumeLetters;

  @NonNull
  public final LinearLayout linearCellphone;

  @NonNull
  public final LinearLayout linearEmail;

  @NonNull
  public final LinearLayout linearFax;

  @NonNull
  public final LinearLayout linearFaxResumeLetters;

  @NonNull
  public final LinearLayout linearHomephone;

  @NonNull
  public final LinearLayout linearInterview;

  @NonNull
  public final LinearLayout linearLineid;

  @NonNull
  public final LinearLayout linearNoResumeLettersFax;

  @NonNull
  public final LinearLayout linearOther;

  @NonNull
  public final LinearLayout linearPapermail;

  /**
   * Unlike the other ll fields these two are RelativeLayout. Each declared type must match the
   * view class in the layout, because the value returned by the generic lookup is cast on
   * assignment and a mismatch throws ClassCastException in bind.
   */
  @NonNull
  public final RelativeLayout llConfirmcondition;

  @NonNull
  public final RelativeLayout llSelectedagain;

  @NonNull
  public final LinearLayout llcellphone;

  @NonNull
  public final LinearLayout lleditEmail;

  @NonNull
  public final LinearLayout lleditEmail1;

  @NonNull
  public final LinearLayout lleditFax;

  @NonNull
  public final LinearLayout lleditFax1;

  @NonNull
  public final LinearLayout llhomephone;

  @NonNull
  public final LinearLayout llinterviewaddress;

  @NonNull
  public final LinearLayout lllineid;

  @NonNull
  public final LinearLayout llothermethod;

  @NonNull
  public final LinearLayout llpapermail;

  @NonNull
  public final LinearLayout llplatformApplication;

  /**
   * TextView fields hold display text. They are bound the same way as the inputs and can be set
   * through setText on these references.
   */
  @NonNull
  public final TextView tvConfirmcondition;

  @NonNull
  public final TextView tvMailaddress;

  @NonNull
  public final TextView tvRecruitaddress;

  @NonNull
  public final TextView tvSelectedagain;

  /**
   * Private so that bind is the only path in. bind calls it only after every lookup has returned
   * non-null, which is what the NonNull annotations on the parameters rely on.
   */
  private FragmentJobApplicationMethodBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout bottomLayoutApplicationmethod,
      @NonNull AppCompatCheckBox cbNolettersfax, @NonNull AppCompatCheckBox cbReceiveFax,
      @NonNull AppCompatCheckBox cbResumeLetters, @NonNull AppCompatCheckBox checkBoxCellphone,
      @NonNull AppCompatCheckBox checkBoxEmail, @NonNull AppCompatCheckBox checkBoxFax,
      @NonNull AppCompatCheckBox checkBoxHomephone, @NonNull AppCompatCheckBox checkBoxInterview,
      @NonNull AppCompatCheckBox checkBoxLineid, @NonNull AppCompatCheckBox checkBoxOther,
      @NonNull AppCompatCheckBox checkBoxPapermail, @NonNull EditText etCellphone,
      @NonNull EditText etLineid, @NonNull EditText etLocalphone, @NonNull EditText etLocalphone1,
      @NonNull EditText etLocalphone2, @NonNull EditText etMailaddress,
      @NonNull EditText etOthermethods, @NonNull EditText etRecruitaddress,
      @NonNull LinearLayout linearApplicationResumeLetters, @NonNull LinearLayout linearCellphone,
      @NonNull LinearLayout linearEmail, @NonNull LinearLayout linearFax,
      @NonNull LinearLayout linearFaxResumeLetters, @NonNull LinearLayout linearHomephone,
      @NonNull LinearLayout linearInterview, @NonNull LinearLayout linearLineid,
      @NonNull LinearLayout linearNoResumeLettersFax, @NonNull LinearLayout linearOther,
      @NonNull LinearLayout linearPapermail, @NonNull RelativeLayout llConfirmcondition,
      @NonNull RelativeLayout llSelectedagain, @NonNull LinearLayout llcellphone,
      @NonNull LinearLayout lleditEmail, @NonNull LinearLayout lleditEmail1,
      @NonNull LinearLayout lleditFax, @NonNull LinearLayout lleditFax1,
      @NonNull LinearLayout llhomephone, @NonNull LinearLayout llinterviewaddress,
      @NonNull LinearLayout lllineid, @NonNull LinearLayout llothermethod,
      @NonNull LinearLayout llpapermail, @NonNull LinearLayout llplatformApplication,
      @NonNull TextView tvConfirmcondition, @NonNull TextView tvMailaddress,
      @NonNull TextView tvRecruitaddress, @NonNull TextView tvSelectedagain) {
    // Plain one-to-one copies of the arguments. There is no validation here because bind has
    // already checked every view.
    this.rootView = rootView;
    this.bottomLayoutApplicationmethod = bottomLayoutApplicationmethod;
    this.cbNolettersfax = cbNolettersfax;
    this.cbReceiveFax = cbReceiveFax;
    this.cbResumeLetters = cbResumeLetters;
    this.checkBoxCellphone = checkBoxCellphone;
    this.checkBoxEmail = checkBoxEmail;
    this.checkBoxFax = checkBoxFax;
    this.checkBoxHomephone = checkBoxHomephone;
    this.checkBoxInterview = checkBoxInterview;
    this.checkBoxLineid = checkBoxLineid;
    this.checkBoxOther = checkBoxOther;
    this.checkBoxPapermail = checkBoxPapermail;
    this.etCellphone = etCellphone;
    this.etLineid = etLineid;
    this.etLocalphone = etLocalphone;
    this.etLocalphone1 = etLocalphone1;
    this.etLocalphone2 = etLocalphone2;
    this.etMailaddress = etMailaddress;
    this.etOthermethods = etOthermethods;
    this.etRecruitaddress = etRecruitaddress;
    this.linearApplicationResumeLetters = linearApplicationResumeLetters;
    this.linearCellphone = linearCellphone;
    this.linearEmail = linearEmail;
    this.linearFax = linearFax;
    this.linearFaxResumeLetters = linearFaxResumeLetters;
    this.linearHomephone = linearHomephone;
    this.linearInterview = linearInterview;
    this.linearLineid = linearLineid;
    this.linearNoResumeLettersFax = linearNoResumeLettersFax;
    this.linearOther = linearOther;
    this.linearPapermail = linearPapermail;
    this.llConfirmcondition = llConfirmcondition;
    this.llSelectedagain = llSelectedagain;
    this.llcellphone = llcellphone;
    this.lleditEmail = lleditEmail;
    this.lleditEmail1 = lleditEmail1;
    this.lleditFax = lleditFax;
    this.lleditFax1 = lleditFax1;
    this.llhomephone = llhomephone;
    this.llinterviewaddress = llinterviewaddress;
    this.lllineid = lllineid;
    this.llothermethod = llothermethod;
    this.llpapermail = llpapermail;
    this.llplatformApplication = llplatformApplication;
    this.tvConfirmcondition = tvConfirmcondition;
    this.tvMailaddress = tvMailaddress;
    this.tvRecruitaddress = tvRecruitaddress;
    this.tvSelectedagain = tvSelectedagain;
  }

  /**
   * Narrows the interface's View return type to FrameLayout, so callers can use FrameLayout
   * methods on the root without casting.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching. With a null parent, LayoutInflater has no parent to
   * build layout params from, so the layout_ attributes on the root are not applied until the view
   * is added to a container.
   */
  @NonNull
  public static FragmentJobApplicationMethodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentJobApplicationMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attaching, even when attachToParent is true. With true,
    // LayoutInflater.inflate would return the parent instead of the layout's own root, and bind
    // needs that root. Passing parent still lets the inflater build matching layout params for the
    // root.
    View root = inflater.inflate(R.layout.fragment_job_application_method, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly. When false, parent is only used for layout params and the caller adds the view
    // later.
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups run only inside root, so binding after addView finds the same views as binding
    // before it would.
    return bind(root);
  }

  /**
   * Accepts any view whose hierarchy contains every required ID. rootView itself must be a
   * FrameLayout, or the cast in the return statement throws ClassCastException after all lookups
   * have succeeded.
   */
  @NonNull
  public static FragmentJobApplicationMethodBinding bind(@NonNull View rootView) {
    // Holds the ID most recently tried. It is declared outside the labeled block so that, after a
    // break, it still names the view that was not found and can be used in the error message.
    int id;
    // Each failed lookup breaks out of this block to the throw at the end. A full success returns
    // from inside the block, so the code after it runs only when a view is missing. For example,
    // if cb_receive_fax is absent, the first two lookups succeed, the third returns null, and the
    // break leaves id set to R.id.cb_receive_fax for the message.
    missingId: {
      id = R.id.bottomLayout_applicationmethod;
      // findChildViewById searches within rootView's hierarchy and returns null when no view
      // carries the ID. Any absent required view is therefore reported through the null check
      // rather than as an exception here.
      LinearLayout bottomLayoutApplicationmethod = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayoutApplicationmethod == null) {
        break missingId;
      }

      id = R.id.cb_nolettersfax;
      AppCompatCheckBox cbNolettersfax = ViewBindings.findChildViewById(rootView, id);
      if (cbNolettersfax == null) {
        break missingId;
      }

      id = R.id.cb_receive_fax;
      AppCompatCheckBox cbReceiveFax = ViewBindings.findChildViewById(rootView, id);
      if (cbReceiveFax == null) {
        break missingId;
      }

      id = R.id.cb_resume_letters;
      AppCompatCheckBox cbResumeLetters = ViewBindings.findChildViewById(rootView, id);
      if (cbResumeLetters == null) {
        break missingId;
      }

      id = R.id.checkBox_cellphone;
      AppCompatCheckBox checkBoxCellphone = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxCellphone == null) {
        break missingId;
      }

      id = R.id.checkBox_email;
      AppCompatCheckBox checkBoxEmail = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxEmail == null) {
        break missingId;
      }

      id = R.id.checkBox_fax;
      AppCompatCheckBox checkBoxFax = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxFax == null) {
        break missingId;
      }

      id = R.id.checkBox_homephone;
      AppCompatCheckBox checkBoxHomephone = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxHomephone == null) {
        break missingId;
      }

      id = R.id.checkBox_interview;
      AppCompatCheckBox checkBoxInterview = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxInterview == null) {
        break missingId;
      }

      id = R.id.checkBox_lineid;
      AppCompatCheckBox checkBoxLineid = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxLineid == null) {
        break missingId;
      }

      id = R.id.checkBox_other;
      AppCompatCheckBox checkBoxOther = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxOther == null) {
        break missingId;
      }

      id = R.id.checkBox_papermail;
      AppCompatCheckBox checkBoxPapermail = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxPapermail == null) {
        break missingId;
      }

      // The lookup order follows the field order. It decides only which missing ID gets reported
      // when several are absent, because the first null stops the search.
      id = R.id.et_cellphone;
      EditText etCellphone = ViewBindings.findChildViewById(rootView, id);
      if (etCellphone == null) {
        break missingId;
      }

      id = R.id.et_lineid;
      EditText etLineid = ViewBindings.findChildViewById(rootView, id);
      if (etLineid == null) {
        break missingId;
      }

      id = R.id.et_localphone;
      EditText etLocalphone = ViewBindings.findChildViewById(rootView, id);
      if (etLocalphone == null) {
        break missingId;
      }

      id = R.id.et_localphone1;
      EditText etLocalphone1 = ViewBindings.findChildViewById(rootView, id);
      if (etLocalphone1 == null) {
        break missingId;
      }

      id = R.id.et_localphone2;
      EditText etLocalphone2 = ViewBindings.findChildViewById(rootView, id);
      if (etLocalphone2 == null) {
        break missingId;
      }

      id = R.id.et_mailaddress;
      EditText etMailaddress = ViewBindings.findChildViewById(rootView, id);
      if (etMailaddress == null) {
        break missingId;
      }

      id = R.id.et_othermethods;
      EditText etOthermethods = ViewBindings.findChildViewById(rootView, id);
      if (etOthermethods == null) {
        break missingId;
      }

      id = R.id.et_recruitaddress;
      EditText etRecruitaddress = ViewBindings.findChildViewById(rootView, id);
      if (etRecruitaddress == null) {
        break missingId;
      }

      // From here the container layouts are resolved. They are the same kind of required view as
      // the inputs, so a layout variant that leaves out any container also fails the whole bind.
      id = R.id.linear_application_resume_letters;
      LinearLayout linearApplicationResumeLetters = ViewBindings.findChildViewById(rootView, id);
      if (linearApplicationResumeLetters == null) {
        break missingId;
      }

      id = R.id.linear_cellphone;
      LinearLayout linearCellphone = ViewBindings.findChildViewById(rootView, id);
      if (linearCellphone == null) {
        break missingId;
      }

      id = R.id.linear_email;
      LinearLayout linearEmail = ViewBindings.findChildViewById(rootView, id);
      if (linearEmail == null) {
        break missingId;
      }

      id = R.id.linear_fax;
      LinearLayout linearFax = ViewBindings.findChildViewById(rootView, id);
      if (linearFax == null) {
        break missingId;
      }

      id = R.id.linear_fax_resume_letters;
      LinearLayout linearFaxResumeLetters = ViewBindings.findChildViewById(rootView, id);
      if (linearFaxResumeLetters == null) {
        break missingId;
      }

      id = R.id.linear_homephone;
      LinearLayout linearHomephone = ViewBindings.findChildViewById(rootView, id);
      if (linearHomephone == null) {
        break missingId;
      }

      id = R.id.linear_interview;
      LinearLayout linearInterview = ViewBindings.findChildViewById(rootView, id);
      if (linearInterview == null) {
        break missingId;
      }

      id = R.id.linear_lineid;
      LinearLayout linearLineid = ViewBindings.findChildViewById(rootView, id);
      if (linearLineid == null) {
        break missingId;
      }

      id = R.id.linear_no_resume_letters_fax;
      LinearLayout linearNoResumeLettersFax = ViewBindings.findChildViewById(rootView, id);
      if (linearNoResumeLettersFax == null) {
        break missingId;
      }

      id = R.id.linear_other;
      LinearLayout linearOther = ViewBindings.findChildViewById(rootView, id);
      if (linearOther == null) {
        break missingId;
      }

      id = R.id.linear_papermail;
      LinearLayout linearPapermail = ViewBindings.findChildViewById(rootView, id);
      if (linearPapermail == null) {
        break missingId;
      }

      // Assigning to a RelativeLayout local forces a cast of the found view. If the layout
      // declares this ID on a different view class, ClassCastException is thrown here instead of
      // the missing-ID error below.
      id = R.id.ll_confirmcondition;
      RelativeLayout llConfirmcondition = ViewBindings.findChildViewById(rootView, id);
      if (llConfirmcondition == null) {
        break missingId;
      }

      id = R.id.ll_selectedagain;
      RelativeLayout llSelectedagain = ViewBindings.findChildViewById(rootView, id);
      if (llSelectedagain == null) {
        break missingId;
      }

      id = R.id.llcellphone;
      LinearLayout llcellphone = ViewBindings.findChildViewById(rootView, id);
      if (llcellphone == null) {
        break missingId;
      }

      id = R.id.lledit_email;
      LinearLayout lleditEmail = ViewBindings.findChildViewById(rootView, id);
      if (lleditEmail == null) {
        break missingId;
      }

      id = R.id.lledit_email1;
      LinearLayout lleditEmail1 = ViewBindings.findChildViewById(rootView, id);
      if (lleditEmail1 == null) {
        break missingId;
      }

      id = R.id.lledit_fax;
      LinearLayout lleditFax = ViewBindings.findChildViewById(rootView, id);
      if (lleditFax == null) {
        break missingId;
      }

      id = R.id.lledit_fax1;
      LinearLayout lleditFax1 = ViewBindings.findChildViewById(rootView, id);
      if (lleditFax1 == null) {
        break missingId;
      }

      id = R.id.llhomephone;
      LinearLayout llhomephone = ViewBindings.findChildViewById(rootView, id);
      if (llhomephone == null) {
        break missingId;
      }

      id = R.id.llinterviewaddress;
      LinearLayout llinterviewaddress = ViewBindings.findChildViewById(rootView, id);
      if (llinterviewaddress == null) {
        break missingId;
      }

      id = R.id.lllineid;
      LinearLayout lllineid = ViewBindings.findChildViewById(rootView, id);
      if (lllineid == null) {
        break missingId;
      }

      id = R.id.llothermethod;
      LinearLayout llothermethod = ViewBindings.findChildViewById(rootView, id);
      if (llothermethod == null) {
        break missingId;
      }

      id = R.id.llpapermail;
      LinearLayout llpapermail = ViewBindings.findChildViewById(rootView, id);
      if (llpapermail == null) {
        break missingId;
      }

      id = R.id.llplatform_application;
      LinearLayout llplatformApplication = ViewBindings.findChildViewById(rootView, id);
      if (llplatformApplication == null) {
        break missingId;
      }

      // The last four lookups resolve the TextViews. Only after all of them are non-null is
      // control allowed to reach the constructor call.
      id = R.id.tv_confirmcondition;
      TextView tvConfirmcondition = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmcondition == null) {
        break missingId;
      }

      id = R.id.tv_mailaddress;
      TextView tvMailaddress = ViewBindings.findChildViewById(rootView, id);
      if (tvMailaddress == null) {
        break missingId;
      }

      id = R.id.tv_recruitaddress;
      TextView tvRecruitaddress = ViewBindings.findChildViewById(rootView, id);
      if (tvRecruitaddress == null) {
        break missingId;
      }

      id = R.id.tv_selectedagain;
      TextView tvSelectedagain = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedagain == null) {
        break missingId;
      }

      // Casts the root and passes every resolved view in constructor order. Reordering these
      // arguments without matching the constructor would, for same-typed parameters, silently swap
      // which view each field holds.
      return new FragmentJobApplicationMethodBinding((FrameLayout) rootView,
          bottomLayoutApplicationmethod, cbNolettersfax, cbReceiveFax, cbResumeLetters,
          checkBoxCellphone, checkBoxEmail, checkBoxFax, checkBoxHomephone, checkBoxInterview,
          checkBoxLineid, checkBoxOther, checkBoxPapermail, etCellphone, etLineid, etLocalphone,
          etLocalphone1, etLocalphone2, etMailaddress, etOthermethods, etRecruitaddress,
          linearApplicationResumeLetters, linearCellphone, linearEmail, linearFax,
          linearFaxResumeLetters, linearHomephone, linearInterview, linearLineid,
          linearNoResumeLettersFax, linearOther, linearPapermail, llConfirmcondition,
          llSelectedagain, llcellphone, lleditEmail, lleditEmail1, lleditFax, lleditFax1,
          llhomephone, llinterviewaddress, lllineid, llothermethod, llpapermail,
          llplatformApplication, tvConfirmcondition, tvMailaddress, tvRecruitaddress,
          tvSelectedagain);
    }
    // Reached only after a break. getResourceName converts the numeric ID into its full resource
    // name so that the message identifies the view by name instead of by number.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is thrown as a NullPointerException naming the missing view, so callers never
    // receive an instance with an unset field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
