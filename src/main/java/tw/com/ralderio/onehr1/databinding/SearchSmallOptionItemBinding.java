/*
 * Binds search_small_option_item, a LinearLayout-rooted row with a check image, the option title,
 * and a detail area made of two containers and a text. Both inflate overloads inflate this layout
 * and pass the result to bind. bind resolves five IDs in order and returns a holder whose final
 * fields point into that one row.
 */
package tw.com.ralderio.onehr1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.ralderio.onehr1.R;

/**
 * Unlike the RelativeLayout-rooted holders in this package, the root here is typed as
 * LinearLayout, and getRoot() returns that type.
 */
public final class SearchSmallOptionItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView checkBtn;

  @NonNull
  public final LinearLayout llBtnOptionDetail;

  @NonNull
  public final LinearLayout llOptionDetail;

  @NonNull
  public final TextView optionTitle;

  @NonNull
  public final TextView tvOptionDetail;

  private SearchSmallOptionItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView checkBtn,
      @NonNull LinearLayout llBtnOptionDetail, @NonNull LinearLayout llOptionDetail,
      @NonNull TextView optionTitle, @NonNull TextView tvOptionDetail) {
    this.rootView = rootView;
    this.checkBtn = checkBtn;
    this.llBtnOptionDetail = llBtnOptionDetail;
    this.llOptionDetail = llOptionDetail;
    this.optionTitle = optionTitle;
    this.tvOptionDetail = tvOptionDetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchSmallOptionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchSmallOptionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params during inflation. The addView below
    // attaches the row when asked, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.search_small_option_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchSmallOptionItemBinding bind(@NonNull View rootView) {
    // id is reassigned before every lookup. If check_btn is absent, the block is left at the first
    // step and the error names check_btn.
    int id;
    missingId: {
      id = R.id.check_btn;
      ImageView checkBtn = ViewBindings.findChildViewById(rootView, id);
      if (checkBtn == null) {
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

      id = R.id.tv_option_detail;
      TextView tvOptionDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionDetail == null) {
        break missingId;
      }

      // This is reached only when all five views exist. The cast throws ClassCastException if the
      // row's root is not a LinearLayout.
      return new SearchSmallOptionItemBinding((LinearLayout) rootView, checkBtn, llBtnOptionDetail,
          llOptionDetail, optionTitle, tvOptionDetail);
    }
    // The numeric ID is turned into its resource name so the exception says which view is absent
    // rather than giving a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
