/*
 * Wraps one inflated layout and exposes each of its child views, found by id, as a public final
 * field, so callers reach them without their own lookups. Either inflate overload builds the view
 * tree from R.layout.dialog_login_verify and hands its root to bind. bind resolves every id in a
 * fixed order and calls the private constructor only once all 34 lookups succeed. The first failed
 * lookup ends bind with a NullPointerException naming that id, so a binding never exists with a
 * null field.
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

/**
 * Every field is final and set once by the private constructor, so the references cannot be
 * swapped after bind, though the views they point to can still be changed through them.
 */
public final class DialogLoginVerifyBinding implements ViewBinding {
  /**
   * Private, so callers reach the root through getRoot(), which returns it typed as
   * RelativeLayout; it is the same view that was passed to bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnIknow;

  @NonNull
  public final TextView btnMailSendcode;

  @NonNull
  public final TextView btnPhoneSendcode;

  @NonNull
  public final TextView btnVerifyBtnOk;

  /**
   * etCode1 through etCode6 are six separate EditText fields, each found by its own id; bind looks
   * them up in numeric order, so when several are missing the lowest-numbered one is the one
   * reported.
   */
  @NonNull
  public final EditText etCode1;

  @NonNull
  public final EditText etCode2;

  @NonNull
  public final EditText etCode3;

  @NonNull
  public final EditText etCode4;

  @NonNull
  public final EditText etCode5;

  @NonNull
  public final EditText etCode6;

  @NonNull
  public final ImageView imageVerify;

  @NonNull
  public final ImageView imageVerifyCallback;

  @NonNull
  public final ImageView imageVerifymethod;

  @NonNull
  public final LinearLayout layoutVerifyImport;

  @NonNull
  public final TextView preVerifyCode;

  @NonNull
  public final TextView tvImportTipCode;

  @NonNull
  public final TextView tvSendagain;

  @NonNull
  public final TextView tvTipTenminsok;

  @NonNull
  public final TextView tvVerifyCallback;

  @NonNull
  public final TextView tvVerifyHint;

  @NonNull
  public final TextView tvVerifyPhonemailTitle;

  @NonNull
  public final TextView tvVerifyTip;

  @NonNull
  public final TextView tvVerifyTitle;

  @NonNull
  public final TextView verifyBtnCancel;

  /**
   * verifyBtnMail and verifyBtnPhone are RelativeLayout containers rather than TextViews; bind
   * assigns their lookups to RelativeLayout variables, so a view of another type under those ids
   * would fail with ClassCastException at the lookup, not with the missing-view error.
   */
  @NonNull
  public final RelativeLayout verifyBtnMail;

  @NonNull
  public final RelativeLayout verifyBtnPhone;

  @NonNull
  public final LinearLayout verifyBtnlist;

  @NonNull
  public final ImageView verifyIgMail;

  @NonNull
  public final ImageView verifyIgPhone;

  @NonNull
  public final TextView verifyTvcontact;

  @NonNull
  public final RelativeLayout viewAccountVerify;

  @NonNull
  public final RelativeLayout viewEndingVerify;

  @NonNull
  public final RelativeLayout viewImportVerify;

  @NonNull
  public final LinearLayout viewNomailphoneTip;

  /**
   * Private and reached only from bind, which passes views already checked as non-null; the
   * argument order here must match the order bind uses in its constructor call, since many
   * arguments share the same type and a swap would still compile.
   */
  private DialogLoginVerifyBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnIknow,
      @NonNull TextView btnMailSendcode, @NonNull TextView btnPhoneSendcode,
      @NonNull TextView btnVerifyBtnOk, @NonNull EditText etCode1, @NonNull EditText etCode2,
      @NonNull EditText etCode3, @NonNull EditText etCode4, @NonNull EditText etCode5,
      @NonNull EditText etCode6, @NonNull ImageView imageVerify,
      @NonNull ImageView imageVerifyCallback, @NonNull ImageView imageVerifymethod,
      @NonNull LinearLayout layoutVerifyImport, @NonNull TextView preVerifyCode,
      @NonNull TextView tvImportTipCode, @NonNull TextView tvSendagain,
      @NonNull TextView tvTipTenminsok, @NonNull TextView tvVerifyCallback,
      @NonNull TextView tvVerifyHint, @NonNull TextView tvVerifyPhonemailTitle,
      @NonNull TextView tvVerifyTip, @NonNull TextView tvVerifyTitle,
      @NonNull TextView verifyBtnCancel, @NonNull RelativeLayout verifyBtnMail,
      @NonNull RelativeLayout verifyBtnPhone, @NonNull LinearLayout verifyBtnlist,
      @NonNull ImageView verifyIgMail, @NonNull ImageView verifyIgPhone,
      @NonNull TextView verifyTvcontact, @NonNull RelativeLayout viewAccountVerify,
      @NonNull RelativeLayout viewEndingVerify, @NonNull RelativeLayout viewImportVerify,
      @NonNull LinearLayout viewNomailphoneTip) {
    this.rootView = rootView;
    this.btnIknow = btnIknow;
    this.btnMailSendcode = btnMailSendcode;
    this.btnPhoneSendcode = btnPhoneSendcode;
    this.btnVerifyBtnOk = btnVerifyBtnOk;
    this.etCode1 = etCode1;
    this.etCode2 = etCode2;
    this.etCode3 = etCode3;
    this.etCode4 = etCode4;
    this.etCode5 = etCode5;
    this.etCode6 = etCode6;
    this.imageVerify = imageVerify;
    this.imageVerifyCallback = imageVerifyCallback;
    this.imageVerifymethod = imageVerifymethod;
    this.layoutVerifyImport = layoutVerifyImport;
    this.preVerifyCode = preVerifyCode;
    this.tvImportTipCode = tvImportTipCode;
    this.tvSendagain = tvSendagain;
    this.tvTipTenminsok = tvTipTenminsok;
    this.tvVerifyCallback = tvVerifyCallback;
    this.tvVerifyHint = tvVerifyHint;
    this.tvVerifyPhonemailTitle = tvVerifyPhonemailTitle;
    this.tvVerifyTip = tvVerifyTip;
    this.tvVerifyTitle = tvVerifyTitle;
    this.verifyBtnCancel = verifyBtnCancel;
    this.verifyBtnMail = verifyBtnMail;
    this.verifyBtnPhone = verifyBtnPhone;
    this.verifyBtnlist = verifyBtnlist;
    this.verifyIgMail = verifyIgMail;
    this.verifyIgPhone = verifyIgPhone;
    this.verifyTvcontact = verifyTvcontact;
    this.viewAccountVerify = viewAccountVerify;
    this.viewEndingVerify = viewEndingVerify;
    this.viewImportVerify = viewImportVerify;
    this.viewNomailphoneTip = viewNomailphoneTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attaching, so the root's layout_* attributes are not turned into
   * LayoutParams, because there is no container to generate them.
   */
  @NonNull
  public static DialogLoginVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoginVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so the inflater can build LayoutParams for the root from it, but attaching
    // is left to the next step so that inflate returns the layout's own root rather than parent,
    // which is what bind needs.
    View root = inflater.inflate(R.layout.dialog_login_verify, parent, false);
    // With attachToParent true a null parent throws NullPointerException at addView; with false,
    // parent may be null.
    if (attachToParent) {
      parent.addView(root);
    }
    // If a required id is missing, bind throws; when attachToParent was true the root has already
    // been added to parent by then.
    return bind(root);
  }

  /**
   * Can also be called on a view inflated elsewhere; rootView must be the top of this layout and a
   * RelativeLayout, since it is cast to that type only after every lookup succeeds.
   */
  @NonNull
  public static DialogLoginVerifyBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out with its id, which the error below names.
    int id;
    // Every lookup writes id before searching, so the value seen after a break is always the one
    // that failed, never an earlier success.
    missingId: {
      id = R.id.btn_iknow;
      // findChildViewById searches the views below rootView, so an id carried by rootView itself
      // would not be found here.
      TextView btnIknow = ViewBindings.findChildViewById(rootView, id);
      if (btnIknow == null) {
        break missingId;
      }

      id = R.id.btn_mail_sendcode;
      TextView btnMailSendcode = ViewBindings.findChildViewById(rootView, id);
      if (btnMailSendcode == null) {
        break missingId;
      }

      id = R.id.btn_phone_sendcode;
      TextView btnPhoneSendcode = ViewBindings.findChildViewById(rootView, id);
      if (btnPhoneSendcode == null) {
        break missingId;
      }

      id = R.id.btn_verify_btn_ok;
      TextView btnVerifyBtnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnVerifyBtnOk == null) {
        break missingId;
      }

      id = R.id.et_code1;
      EditText etCode1 = ViewBindings.findChildViewById(rootView, id);
      if (etCode1 == null) {
        break missingId;
      }

      id = R.id.et_code2;
      EditText etCode2 = ViewBindings.findChildViewById(rootView, id);
      if (etCode2 == null) {
        break missingId;
      }

      id = R.id.et_code3;
      EditText etCode3 = ViewBindings.findChildViewById(rootView, id);
      if (etCode3 == null) {
        break missingId;
      }

      // Example: if et_code4 is absent, the first seven lookups pass, id becomes R.id.et_code4,
      // the break skips the 26 remaining lookups and the error names et_code4.
      id = R.id.et_code4;
      EditText etCode4 = ViewBindings.findChildViewById(rootView, id);
      if (etCode4 == null) {
        break missingId;
      }

      id = R.id.et_code5;
      EditText etCode5 = ViewBindings.findChildViewById(rootView, id);
      if (etCode5 == null) {
        break missingId;
      }

      id = R.id.et_code6;
      EditText etCode6 = ViewBindings.findChildViewById(rootView, id);
      if (etCode6 == null) {
        break missingId;
      }

      id = R.id.image_verify;
      ImageView imageVerify = ViewBindings.findChildViewById(rootView, id);
      if (imageVerify == null) {
        break missingId;
      }

      id = R.id.image_verify_callback;
      ImageView imageVerifyCallback = ViewBindings.findChildViewById(rootView, id);
      if (imageVerifyCallback == null) {
        break missingId;
      }

      id = R.id.image_verifymethod;
      ImageView imageVerifymethod = ViewBindings.findChildViewById(rootView, id);
      if (imageVerifymethod == null) {
        break missingId;
      }

      id = R.id.layout_verify_import;
      LinearLayout layoutVerifyImport = ViewBindings.findChildViewById(rootView, id);
      if (layoutVerifyImport == null) {
        break missingId;
      }

      id = R.id.pre_verify_code;
      TextView preVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (preVerifyCode == null) {
        break missingId;
      }

      id = R.id.tv_import_tip_code;
      TextView tvImportTipCode = ViewBindings.findChildViewById(rootView, id);
      if (tvImportTipCode == null) {
        break missingId;
      }

      id = R.id.tv_sendagain;
      TextView tvSendagain = ViewBindings.findChildViewById(rootView, id);
      if (tvSendagain == null) {
        break missingId;
      }

      id = R.id.tv_tip_tenminsok;
      TextView tvTipTenminsok = ViewBindings.findChildViewById(rootView, id);
      if (tvTipTenminsok == null) {
        break missingId;
      }

      id = R.id.tv_verify_callback;
      TextView tvVerifyCallback = ViewBindings.findChildViewById(rootView, id);
      if (tvVerifyCallback == null) {
        break missingId;
      }

      id = R.id.tv_verify_hint;
      TextView tvVerifyHint = ViewBindings.findChildViewById(rootView, id);
      if (tvVerifyHint == null) {
        break missingId;
      }

      id = R.id.tv_verify_phonemail_title;
      TextView tvVerifyPhonemailTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVerifyPhonemailTitle == null) {
        break missingId;
      }

      id = R.id.tv_verify_tip;
      TextView tvVerifyTip = ViewBindings.findChildViewById(rootView, id);
      if (tvVerifyTip == null) {
        break missingId;
      }

      id = R.id.tv_verify_title;
      TextView tvVerifyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVerifyTitle == null) {
        break missingId;
      }

      id = R.id.verify_btn_cancel;
      TextView verifyBtnCancel = ViewBindings.findChildViewById(rootView, id);
      if (verifyBtnCancel == null) {
        break missingId;
      }

      id = R.id.verify_btn_mail;
      RelativeLayout verifyBtnMail = ViewBindings.findChildViewById(rootView, id);
      if (verifyBtnMail == null) {
        break missingId;
      }

      id = R.id.verify_btn_phone;
      RelativeLayout verifyBtnPhone = ViewBindings.findChildViewById(rootView, id);
      if (verifyBtnPhone == null) {
        break missingId;
      }

      id = R.id.verify_btnlist;
      LinearLayout verifyBtnlist = ViewBindings.findChildViewById(rootView, id);
      if (verifyBtnlist == null) {
        break missingId;
      }

      id = R.id.verify_ig_mail;
      ImageView verifyIgMail = ViewBindings.findChildViewById(rootView, id);
      if (verifyIgMail == null) {
        break missingId;
      }

      id = R.id.verify_ig_phone;
      ImageView verifyIgPhone = ViewBindings.findChildViewById(rootView, id);
      if (verifyIgPhone == null) {
        break missingId;
      }

      id = R.id.verify_tvcontact;
      TextView verifyTvcontact = ViewBindings.findChildViewById(rootView, id);
      if (verifyTvcontact == null) {
        break missingId;
      }

      id = R.id.view_account_verify;
      RelativeLayout viewAccountVerify = ViewBindings.findChildViewById(rootView, id);
      if (viewAccountVerify == null) {
        break missingId;
      }

      id = R.id.view_ending_verify;
      RelativeLayout viewEndingVerify = ViewBindings.findChildViewById(rootView, id);
      if (viewEndingVerify == null) {
        break missingId;
      }

      id = R.id.view_import_verify;
      RelativeLayout viewImportVerify = ViewBindings.findChildViewById(rootView, id);
      if (viewImportVerify == null) {
        break missingId;
      }

      id = R.id.view_nomailphone_tip;
      LinearLayout viewNomailphoneTip = ViewBindings.findChildViewById(rootView, id);
      if (viewNomailphoneTip == null) {
        break missingId;
      }

      // The cast runs only after all 34 lookups pass, so a root that is not a RelativeLayout fails
      // with ClassCastException rather than the missing-view error.
      return new DialogLoginVerifyBinding((RelativeLayout) rootView, btnIknow, btnMailSendcode,
          btnPhoneSendcode, btnVerifyBtnOk, etCode1, etCode2, etCode3, etCode4, etCode5, etCode6,
          imageVerify, imageVerifyCallback, imageVerifymethod, layoutVerifyImport, preVerifyCode,
          tvImportTipCode, tvSendagain, tvTipTenminsok, tvVerifyCallback, tvVerifyHint,
          tvVerifyPhonemailTitle, tvVerifyTip, tvVerifyTitle, verifyBtnCancel, verifyBtnMail,
          verifyBtnPhone, verifyBtnlist, verifyIgMail, verifyIgPhone, verifyTvcontact,
          viewAccountVerify, viewEndingVerify, viewImportVerify, viewNomailphoneTip);
    }
    // id still holds the lookup that failed. The full name reads e.g.
    // tw.com.ralderio.onehr1:id/tv_verify_hint.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown rather than returned, so callers never get a partial binding; the views found before
    // the failure are simply dropped.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
