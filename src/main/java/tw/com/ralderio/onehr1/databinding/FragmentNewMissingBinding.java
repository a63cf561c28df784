/*
 * Binds the fragment_new_missing layout so a fragment can reach its views as typed fields. Each
 * inflate overload inflates the layout and hands the root to bind. bind looks up thirty ids
 * beneath that root one after another and builds the binding only when every one is present. A
 * missing id ends the search at once and is reported by name in a NullPointerException. The fields
 * are final and set only by the private constructor, so a binding stays tied to the single view
 * tree it was built from and never exposes a null view.
 */
package tw.com.ralderio.onehr1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.ralderio.onehr1.R;

public final class FragmentNewMissingBinding implements ViewBinding {
  /**
   * The root that bind received, narrowed to LinearLayout; getRoot returns exactly this object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView activitySearchcodeClearKeywordImageView;

  /**
   * The binding holds only the view reference; any text typed into this or the other EditText
   * fields is read by the caller through the view itself.
   */
  @NonNull
  public final EditText activitySearchcodeEditText;

  @NonNull
  public final RelativeLayout activitySearchcodeEditTextContentLayout;

  @NonNull
  public final TextView btnSearchOk;

  @NonNull
  public final TextView complainJobseeker;

  @NonNull
  public final EditText complainantContact;

  @NonNull
  public final EditText complainantEmail;

  @NonNull
  public final EditText complainantName;

  @NonNull
  public final ImageView iconCodesearch;

  @NonNull
  public final LinearLayout layoutComplaint;

  @NonNull
  public final LinearLayout layoutComplaintEmail;

  @NonNull
  public final RelativeLayout layoutComplaintName;

  @NonNull
  public final RelativeLayout layoutComplaintPhone;

  @NonNull
  public final LinearLayout layoutComplainttype;

  /**
   * This is a LinearLayout here, but the same id name is a RelativeLayout in the forward layout,
   * so each binding's field type follows its own layout file.
   */
  @NonNull
  public final LinearLayout layoutJobname;

  @NonNull
  public final RelativeLayout layoutJobseeker;

  @NonNull
  public final RelativeLayout layoutJobtype;

  @NonNull
  public final RelativeLayout layoutMissdate;

  @NonNull
  public final TextView titleJobrole;

  @NonNull
  public final TextView titleJobseeker;

  @NonNull
  public final TextView titleMissdate;

  @NonNull
  public final TextView titleUsercontact;

  @NonNull
  public final TextView titleUsername;

  @NonNull
  public final TextView tvBlackconfirm;

  @NonNull
  public final TextView tvBlackdes;

  @NonNull
  public final TextView tvJobname;

  @NonNull
  public final TextView tvJobtype;

  @NonNull
  public final TextView tvMisscontent;

  @NonNull
  public final TextView tvMissdate;

  @NonNull
  public final TextView tvMisskind;

  /**
   * Private so instances come only from bind, which has already rejected null for each of these
   * thirty-one arguments; their order must match the constructor call at the end of bind.
   */
  private FragmentNewMissingBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView activitySearchcodeClearKeywordImageView,
      @NonNull EditText activitySearchcodeEditText,
      @NonNull RelativeLayout activitySearchcodeEditTextContentLayout,
      @NonNull TextView btnSearchOk, @NonNull TextView complainJobseeker,
      @NonNull EditText complainantContact, @NonNull EditText complainantEmail,
      @NonNull EditText complainantName, @NonNull ImageView iconCodesearch,
      @NonNull LinearLayout layoutComplaint, @NonNull LinearLayout layoutComplaintEmail,
      @NonNull RelativeLayout layoutComplaintName, @NonNull RelativeLayout layoutComplaintPhone,
      @NonNull LinearLayout layoutComplainttype, @NonNull LinearLayout layoutJobname,
      @NonNull RelativeLayout layoutJobseeker, @NonNull RelativeLayout layoutJobtype,
      @NonNull RelativeLayout layoutMissdate, @NonNull TextView titleJobrole,
      @NonNull TextView titleJobseeker, @NonNull TextView titleMissdate,
      @NonNull TextView titleUsercontact, @NonNull TextView titleUsername,
      @NonNull TextView tvBlackconfirm, @NonNull TextView tvBlackdes, @NonNull TextView tvJobname,
      @NonNull TextView tvJobtype, @NonNull TextView tvMisscontent, @NonNull TextView tvMissdate,
      @NonNull TextView tvMisskind) {
    this.rootView = rootView;
    this.activitySearchcodeClearKeywordImageView = activitySearchcodeClearKeywordImageView;
    this.activitySearchcodeEditText = activitySearchcodeEditText;
    this.activitySearchcodeEditTextContentLayout = activitySearchcodeEditTextContentLayout;
    this.btnSearchOk = btnSearchOk;
    this.complainJobseeker = complainJobseeker;
    this.complainantContact = complainantContact;
    this.complainantEmail = complainantEmail;
    this.complainantName = complainantName;
    this.iconCodesearch = iconCodesearch;
    this.layoutComplaint = layoutComplaint;
    this.layoutComplaintEmail = layoutComplaintEmail;
    this.layoutComplaintName = layoutComplaintName;
    this.layoutComplaintPhone = layoutComplaintPhone;
    this.layoutComplainttype = layoutComplainttype;
    this.layoutJobname = layoutJobname;
    this.layoutJobseeker = layoutJobseeker;
    this.layoutJobtype = layoutJobtype;
    this.layoutMissdate = layoutMissdate;
    this.titleJobrole = titleJobrole;
    this.titleJobseeker = titleJobseeker;
    this.titleMissdate = titleMissdate;
    this.titleUsercontact = titleUsercontact;
    this.titleUsername = titleUsername;
    this.tvBlackconfirm = tvBlackconfirm;
    this.tvBlackdes = tvBlackdes;
    this.tvJobname = tvJobname;
    this.tvJobtype = tvJobtype;
    this.tvMisscontent = tvMisscontent;
    this.tvMissdate = tvMissdate;
    this.tvMisskind = tvMisskind;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, so callers can use LinearLayout methods
   * on the root without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passing no parent means the root's layout_ attributes have no container to be resolved
   * against; prefer the three-argument form when the parent is known.
   */
  @NonNull
  public static FragmentNewMissingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewMissingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, because LayoutInflater.inflate returns the parent
    // instead of the new view when it attaches itself; bind needs the layout root, so attaching is
    // done separately below while parent still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_new_missing, parent, false);
    // With attachToParent true, parent must not be null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewMissingBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups follow id-name order and stop at the first miss, so when several views are absent
      // the alphabetically first one is named: with both complainant_email and tv_missdate
      // missing, the message names complainant_email. The assignment to a typed local also checks
      // the view's class; a view with this id but another class fails with a ClassCastException
      // instead.
      id = R.id.activity_searchcode_clearKeywordImageView;
      ImageView activitySearchcodeClearKeywordImageView = ViewBindings.findChildViewById(rootView, id);
      if (activitySearchcodeClearKeywordImageView == null) {
        break missingId;
      }

      id = R.id.activity_searchcode_editText;
      EditText activitySearchcodeEditText = ViewBindings.findChildViewById(rootView, id);
      if (activitySearchcodeEditText == null) {
        break missingId;
      }

      id = R.id.activity_searchcode_editText_content_layout;
      // findChildViewById searches the views beneath rootView by id and returns null when none
      // matches, which is what each null check relies on.
      RelativeLayout activitySearchcodeEditTextContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (activitySearchcodeEditTextContentLayout == null) {
        break missingId;
      }

      id = R.id.btn_search_ok;
      TextView btnSearchOk = ViewBindings.findChildViewById(rootView, id);
      if (btnSearchOk == null) {
        break missingId;
      }

      id = R.id.complain_jobseeker;
      TextView complainJobseeker = ViewBindings.findChildViewById(rootView, id);
      if (complainJobseeker == null) {
        break missingId;
      }

      id = R.id.complainant_contact;
      EditText complainantContact = ViewBindings.findChildViewById(rootView, id);
      if (complainantContact == null) {
        break missingId;
      }

      id = R.id.complainant_email;
      EditText complainantEmail = ViewBindings.findChildViewById(rootView, id);
      if (complainantEmail == null) {
        break missingId;
      }

      id = R.id.complainant_name;
      EditText complainantName = ViewBindings.findChildViewById(rootView, id);
      if (complainantName == null) {
        break missingId;
      }

      id = R.id.icon_codesearch;
      ImageView iconCodesearch = ViewBindings.findChildViewById(rootView, id);
      if (iconCodesearch == null) {
        break missingId;
      }

      id = R.id.layout_complaint;
      LinearLayout layoutComplaint = ViewBindings.findChildViewById(rootView, id);
      if (layoutComplaint == null) {
        break missingId;
      }

      id = R.id.layout_complaint_email;
      LinearLayout layoutComplaintEmail = ViewBindings.findChildViewById(rootView, id);
      if (layoutComplaintEmail == null) {
        break missingId;
      }

      id = R.id.layout_complaint_name;
      RelativeLayout layoutComplaintName = ViewBindings.findChildViewById(rootView, id);
      if (layoutComplaintName == null) {
        break missingId;
      }

      id = R.id.layout_complaint_phone;
      RelativeLayout layoutComplaintPhone = ViewBindings.findChildViewById(rootView, id);
      if (layoutComplaintPhone == null) {
        break missingId;
      }

      id = R.id.layout_complainttype;
      LinearLayout layoutComplainttype = ViewBindings.findChildViewById(rootView, id);
      if (layoutComplainttype == null) {
        break missingId;
      }

      id = R.id.layout_jobname;
      LinearLayout layoutJobname = ViewBindings.findChildViewById(rootView, id);
      if (layoutJobname == null) {
        break missingId;
      }

      id = R.id.layout_jobseeker;
      RelativeLayout layoutJobseeker = ViewBindings.findChildViewById(rootView, id);
      if (layoutJobseeker == null) {
        break missingId;
      }

      id = R.id.layout_jobtype;
      RelativeLayout layoutJobtype = ViewBindings.findChildViewById(rootView, id);
      if (layoutJobtype == null) {
        break missingId;
      }

      id = R.id.layout_missdate;
      RelativeLayout layoutMissdate = ViewBindings.findChildViewById(rootView, id);
      if (layoutMissdate == null) {
        break missingId;
      }

      id = R.id.title_jobrole;
      TextView titleJobrole = ViewBindings.findChildViewById(rootView, id);
      if (titleJobrole == null) {
        break missingId;
      }

      id = R.id.title_jobseeker;
      TextView titleJobseeker = ViewBindings.findChildViewById(rootView, id);
      if (titleJobseeker == null) {
        break missingId;
      }

      id = R.id.title_missdate;
      TextView titleMissdate = ViewBindings.findChildViewById(rootView, id);
      if (titleMissdate == null) {
        break missingId;
      }

      id = R.id.title_usercontact;
      TextView titleUsercontact = ViewBindings.findChildViewById(rootView, id);
      if (titleUsercontact == null) {
        break missingId;
      }

      id = R.id.title_username;
      TextView titleUsername = ViewBindings.findChildViewById(rootView, id);
      if (titleUsername == null) {
        break missingId;
      }

      id = R.id.tv_blackconfirm;
      TextView tvBlackconfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvBlackconfirm == null) {
        break missingId;
      }

      id = R.id.tv_blackdes;
      TextView tvBlackdes = ViewBindings.findChildViewById(rootView, id);
      if (tvBlackdes == null) {
        break missingId;
      }

      id = R.id.tv_jobname;
      TextView tvJobname = ViewBindings.findChildViewById(rootView, id);
      if (tvJobname == null) {
        break missingId;
      }

      id = R.id.tv_jobtype;
      TextView tvJobtype = ViewBindings.findChildViewById(rootView, id);
      if (tvJobtype == null) {
        break missingId;
      }

      id = R.id.tv_misscontent;
      TextView tvMisscontent = ViewBindings.findChildViewById(rootView, id);
      if (tvMisscontent == null) {
        break missingId;
      }

      id = R.id.tv_missdate;
      TextView tvMissdate = ViewBindings.findChildViewById(rootView, id);
      if (tvMissdate == null) {
        break missingId;
      }

      id = R.id.tv_misskind;
      TextView tvMisskind = ViewBindings.findChildViewById(rootView, id);
      if (tvMisskind == null) {
        break missingId;
      }

      // Reached only when all thirty lookups succeeded; the cast requires the layout's root
      // element itself to be a LinearLayout.
      return new FragmentNewMissingBinding((LinearLayout) rootView,
          activitySearchcodeClearKeywordImageView, activitySearchcodeEditText,
          activitySearchcodeEditTextContentLayout, btnSearchOk, complainJobseeker,
          complainantContact, complainantEmail, complainantName, iconCodesearch, layoutComplaint,
          layoutComplaintEmail, layoutComplaintName, layoutComplaintPhone, layoutComplainttype,
          layoutJobname, layoutJobseeker, layoutJobtype, layoutMissdate, titleJobrole,
          titleJobseeker, titleMissdate, titleUsercontact, titleUsername, tvBlackconfirm,
          tvBlackdes, tvJobname, tvJobtype, tvMisscontent, tvMissdate, tvMisskind);
    }
    // Reached only through a break; getResourceName converts the int id into the full resource
    // name, so a missing tv_misskind is reported with a name ending in id/tv_misskind.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of inflate or bind get either a complete
    // binding or an immediate failure.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
