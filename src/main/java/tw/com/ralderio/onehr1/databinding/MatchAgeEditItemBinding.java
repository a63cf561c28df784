/*
 * Gives typed access to an age-edit row made of a title, two text fields, a check image and two
 * option layouts. inflate creates the row and hands its root to bind. bind resolves six children
 * by id in a fixed order and returns a holder only when all six are present. Otherwise it throws
 * with the name of the first one missing. The root must be a LinearLayout, and getRoot returns it.
 */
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

public final class MatchAgeEditItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView checkBtn;

  @NonNull
  public final EditText edEdittext1;

  @NonNull
  public final EditText edEdittext2;

  @NonNull
  public final LinearLayout llBtnOptionDetail;

  @NonNull
  public final LinearLayout llOptionDetail;

  @NonNull
  public final TextView optionTitle;

  private MatchAgeEditItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView checkBtn,
      @NonNull EditText edEdittext1, @NonNull EditText edEdittext2,
      @NonNull LinearLayout llBtnOptionDetail, @NonNull LinearLayout llOptionDetail,
      @NonNull TextView optionTitle) {
    this.rootView = rootView;
    this.checkBtn = checkBtn;
    this.edEdittext1 = edEdittext1;
    this.edEdittext2 = edEdittext2;
    this.llBtnOptionDetail = llBtnOptionDetail;
    this.llOptionDetail = llOptionDetail;
    this.optionTitle = optionTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MatchAgeEditItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MatchAgeEditItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attach stays false, so the inflater returns the row
    // itself. When attachToParent is true the row is added by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.match_age_edit_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MatchAgeEditItemBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so a break leaves it holding the id of the child that was not
    // found.
    missingId: {
      id = R.id.check_btn;
      ImageView checkBtn = ViewBindings.findChildViewById(rootView, id);
      if (checkBtn == null) {
        break missingId;
      }

      id = R.id.ed_edittext1;
      EditText edEdittext1 = ViewBindings.findChildViewById(rootView, id);
      if (edEdittext1 == null) {
        break missingId;
      }

      id = R.id.ed_edittext2;
      EditText edEdittext2 = ViewBindings.findChildViewById(rootView, id);
      if (edEdittext2 == null) {
        break missingId;
      }

      id = R.id.ll_btn_option_detail;
      LinearLayout llBtnOptionDetail = ViewBindings.findChildViewById(rootView, id);
      if (llBtnOptionDetail == null) {
        break missingId;
      }

      id = R.id.ll_option_detail;
      LinearLayout llOptionDetail = ViewBindings.findChildViewById(rootView, id);
      if (llOptionDetail == null) {
        break missingId;
      }

      id = R.id.option_title;
      TextView optionTitle = ViewBindings.findChildViewById(rootView, id);
      if (optionTitle == null) {
        break missingId;
      }

      // The root is cast only after all six children are found. A wrong root type therefore
      // surfaces as ClassCastException, while a missing child surfaces as NullPointerException
      // naming its id.
      return new MatchAgeEditItemBinding((LinearLayout) rootView, checkBtn, edEdittext1,
          edEdittext2, llBtnOptionDetail, llOptionDetail, optionTitle);
    }
    // Example: when ed_edittext2 is missing, check_btn and ed_edittext1 are found, id is left at
    // R.id.ed_edittext2, and that resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
