/*
 * Gives a member change information screen direct, typed references to the views in its layout, so
 * callers avoid repeated ID lookups. An instance comes from inflate, which builds
 * R.layout.activity_member_change_information and passes the result to bind, or from bind on a
 * view tree that already exists. bind looks up twenty-two child views by ID in a fixed order and
 * constructs the object only when every one is found. The first absent ID stops the lookup and
 * raises an exception that names it. Once built, the object never changes, and the ScrollView root
 * is reachable through getRoot.
 */
package tw.com.ralderio.onehr1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.ralderio.onehr1.R;
import tw.com.ralderio.onehr1.view.customview.SwitchNew;

public final class ActivityMemberChangeInformationBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type is narrowed to ScrollView so
   * callers need no cast.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * The two ImageView fields are only references to views in the layout; this class attaches no
   * listeners to them or to any other view.
   */
  @NonNull
  public final ImageView activityCheckpasswordVisibilityButton;

  @NonNull
  public final ImageView activityPasswordVisibilityButton;

  @NonNull
  public final EditText edCheckpasswordEditText;

  @NonNull
  public final EditText edPasswordEditText;

  @NonNull
  public final EditText etAccount;

  @NonNull
  public final EditText etAccountEmail;

  @NonNull
  public final EditText etAccountName;

  @NonNull
  public final EditText etCellphone;

  @NonNull
  public final EditText etRemark;

  @NonNull
  public final LinearLayout layoutStatus;

  @NonNull
  public final LinearLayout llaccountchoose;

  @NonNull
  public final LinearLayout llbrandcompany;

  @NonNull
  public final LinearLayout llfaxnumber;

  @NonNull
  public final LinearLayout lltelnumber;

  @NonNull
  public final ImageView memberImage;

  /**
   * Typed as the project's SwitchNew class, so the view with this ID in the layout must be of that
   * class or a subclass, or bind fails with a ClassCastException.
   */
  @NonNull
  public final SwitchNew memberStatusSwitch;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final TextView tvFaxnumber;

  @NonNull
  public final TextView tvMemberAccount;

  @NonNull
  public final TextView tvMemberStatus;

  @NonNull
  public final TextView tvTelnumber;

  @NonNull
  public final TextView tvststus;

  /**
   * The argument order must match the order of the call in bind exactly, because many parameters
   * share a type and a swap would still compile.
   */
  private ActivityMemberChangeInformationBinding(@NonNull ScrollView rootView,
      @NonNull ImageView activityCheckpasswordVisibilityButton,
      @NonNull ImageView activityPasswordVisibilityButton,
      @NonNull EditText edCheckpasswordEditText, @NonNull EditText edPasswordEditText,
      @NonNull EditText etAccount, @NonNull EditText etAccountEmail,
      @NonNull EditText etAccountName, @NonNull EditText etCellphone, @NonNull EditText etRemark,
      @NonNull LinearLayout layoutStatus, @NonNull LinearLayout llaccountchoose,
      @NonNull LinearLayout llbrandcompany, @NonNull LinearLayout llfaxnumber,
      @NonNull LinearLayout lltelnumber, @NonNull ImageView memberImage,
      @NonNull SwitchNew memberStatusSwitch, @NonNull TextView tipText,
      @NonNull TextView tvFaxnumber, @NonNull TextView tvMemberAccount,
      @NonNull TextView tvMemberStatus, @NonNull TextView tvTelnumber, @NonNull TextView tvststus) {
    this.rootView = rootView;
    this.activityCheckpasswordVisibilityButton = activityCheckpasswordVisibilityButton;
    this.activityPasswordVisibilityButton = activityPasswordVisibilityButton;
    this.edCheckpasswordEditText = edCheckpasswordEditText;
    this.edPasswordEditText = edPasswordEditText;
    this.etAccount = etAccount;
    this.etAccountEmail = etAccountEmail;
    this.etAccountName = etAccountName;
    this.etCellphone = etCellphone;
    this.etRemark = etRemark;
    this.layoutStatus = layoutStatus;
    this.llaccountchoose = llaccountchoose;
    this.llbrandcompany = llbrandcompany;
    this.llfaxnumber = llfaxnumber;
    this.lltelnumber = lltelnumber;
    this.memberImage = memberImage;
    this.memberStatusSwitch = memberStatusSwitch;
    this.tipText = tipText;
    this.tvFaxnumber = tvFaxnumber;
    this.tvMemberAccount = tvMemberAccount;
    this.tvMemberStatus = tvMemberStatus;
    this.tvTelnumber = tvTelnumber;
    this.tvststus = tvststus;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the inflater has no parent against which to resolve the root's
   * layout_ attributes, and the root is not attached anywhere.
   */
  @NonNull
  public static ActivityMemberChangeInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMemberChangeInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. A non-null parent is still passed so that the
    // root's layout parameters are created for that parent type, and attaching is done separately
    // below.
    View root = inflater.inflate(R.layout.activity_member_change_information, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMemberChangeInformationBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID whose
    // lookup failed.
    int id;
    // Each lookup first stores its ID in id and breaks out of this block if the view is absent.
    // The only way to leave the block normally is the return at its end, so the code after the
    // block runs only on failure.
    missingId: {
      id = R.id.activity_checkpasswordVisibilityButton;
      // findChildViewById searches the views below rootView for the ID. Its result takes the
      // declared local type, so a view of an incompatible class with this ID throws a
      // ClassCastException instead of returning null.
      ImageView activityCheckpasswordVisibilityButton = ViewBindings.findChildViewById(rootView, id);
      if (activityCheckpasswordVisibilityButton == null) {
        break missingId;
      }

      id = R.id.activity_passwordVisibilityButton;
      ImageView activityPasswordVisibilityButton = ViewBindings.findChildViewById(rootView, id);
      if (activityPasswordVisibilityButton == null) {
        break missingId;
      }

      id = R.id.ed_checkpasswordEditText;
      EditText edCheckpasswordEditText = ViewBindings.findChildViewById(rootView, id);
      if (edCheckpasswordEditText == null) {
        break missingId;
      }

      id = R.id.ed_passwordEditText;
      EditText edPasswordEditText = ViewBindings.findChildViewById(rootView, id);
      if (edPasswordEditText == null) {
        break missingId;
      }

      id = R.id.et_account;
      EditText etAccount = ViewBindings.findChildViewById(rootView, id);
      if (etAccount == null) {
        break missingId;
      }

      id = R.id.et_account_email;
      EditText etAccountEmail = ViewBindings.findChildViewById(rootView, id);
      if (etAccountEmail == null) {
        break missingId;
      }

      id = R.id.et_account_name;
      EditText etAccountName = ViewBindings.findChildViewById(rootView, id);
      if (etAccountName == null) {
        break missingId;
      }

      id = R.id.et_cellphone;
      EditText etCellphone = ViewBindings.findChildViewById(rootView, id);
      if (etCellphone == null) {
        break missingId;
      }

      id = R.id.et_remark;
      EditText etRemark = ViewBindings.findChildViewById(rootView, id);
      if (etRemark == null) {
        break missingId;
      }

      id = R.id.layout_status;
      LinearLayout layoutStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatus == null) {
        break missingId;
      }

      id = R.id.llaccountchoose;
      LinearLayout llaccountchoose = ViewBindings.findChildViewById(rootView, id);
      if (llaccountchoose == null) {
        break missingId;
      }

      id = R.id.llbrandcompany;
      LinearLayout llbrandcompany = ViewBindings.findChildViewById(rootView, id);
      if (llbrandcompany == null) {
        break missingId;
      }

      id = R.id.llfaxnumber;
      LinearLayout llfaxnumber = ViewBindings.findChildViewById(rootView, id);
      if (llfaxnumber == null) {
        break missingId;
      }

      id = R.id.lltelnumber;
      LinearLayout lltelnumber = ViewBindings.findChildViewById(rootView, id);
      if (lltelnumber == null) {
        break missingId;
      }

      id = R.id.member_image;
      ImageView memberImage = ViewBindings.findChildViewById(rootView, id);
      if (memberImage == null) {
        break missingId;
      }

      id = R.id.member_status_switch;
      SwitchNew memberStatusSwitch = ViewBindings.findChildViewById(rootView, id);
      if (memberStatusSwitch == null) {
        break missingId;
      }

      id = R.id.tip_text;
      TextView tipText = ViewBindings.findChildViewById(rootView, id);
      if (tipText == null) {
        break missingId;
      }

      id = R.id.tv_faxnumber;
      TextView tvFaxnumber = ViewBindings.findChildViewById(rootView, id);
      if (tvFaxnumber == null) {
        break missingId;
      }

      id = R.id.tv_member_account;
      TextView tvMemberAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberAccount == null) {
        break missingId;
      }

      id = R.id.tv_member_status;
      TextView tvMemberStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberStatus == null) {
        break missingId;
      }

      id = R.id.tv_telnumber;
      TextView tvTelnumber = ViewBindings.findChildViewById(rootView, id);
      if (tvTelnumber == null) {
        break missingId;
      }

      id = R.id.tvststus;
      TextView tvststus = ViewBindings.findChildViewById(rootView, id);
      if (tvststus == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ScrollView; any other root type throws a
      // ClassCastException here even when all child views were found.
      return new ActivityMemberChangeInformationBinding((ScrollView) rootView,
          activityCheckpasswordVisibilityButton, activityPasswordVisibilityButton,
          edCheckpasswordEditText, edPasswordEditText, etAccount, etAccountEmail, etAccountName,
          etCellphone, etRemark, layoutStatus, llaccountchoose, llbrandcompany, llfaxnumber,
          lltelnumber, memberImage, memberStatusSwitch, tipText, tvFaxnumber, tvMemberAccount,
          tvMemberStatus, tvTelnumber, tvststus);
    }
    // Turns the failing numeric ID into its resource name. For example, if the first eight lookups
    // succeed and et_remark is absent, id holds R.id.et_remark and the name reads
    // tw.com.ralderio.onehr1:id/et_remark.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports only the first missing view in lookup order, even if later ones are missing too. The
    // type thrown is NullPointerException, so handlers for other exception types will not catch
    // it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
