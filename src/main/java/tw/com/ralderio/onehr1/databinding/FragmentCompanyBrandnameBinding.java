/*
 * Binds the views of R.layout.fragment_company_brandname to typed fields, so callers reach the
 * recycler view, description text, image, button and frame without repeated id lookups. A caller
 * either inflates the layout through one of the inflate methods, which pass the new tree to bind,
 * or hands an already inflated root straight to bind. bind resolves all five required children in
 * a fixed order and returns an instance holding them, or throws and names the first id it could
 * not find. The instance holds nothing else, and getRoot returns the same RelativeLayout that was
 * bound.
 */
package tw.com.ralderio.onehr1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.ralderio.onehr1.R;

public final class FragmentCompanyBrandnameBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView companyBrandnameRecyclerView;

  @NonNull
  public final TextView companyDesTextView;

  @NonNull
  public final ImageView companyDocImageView;

  @NonNull
  public final Button docBtn;

  @NonNull
  public final FrameLayout noBrandnameView;

  /**
   * Private, so instances only come from bind, which has already checked that every child
   * reference is non-null.
   */
  private FragmentCompanyBrandnameBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView companyBrandnameRecyclerView, @NonNull TextView companyDesTextView,
      @NonNull ImageView companyDocImageView, @NonNull Button docBtn,
      @NonNull FrameLayout noBrandnameView) {
    this.rootView = rootView;
    this.companyBrandnameRecyclerView = companyBrandnameRecyclerView;
    this.companyDesTextView = companyDesTextView;
    this.companyDocImageView = companyDocImageView;
    this.docBtn = docBtn;
    this.noBrandnameView = noBrandnameView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCompanyBrandnameBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflated root gets no layout params from a parent and is never
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCompanyBrandnameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach forced to false so the inflater can still build matching
    // layout params, while attaching is left to the next step; attachToParent true with a null
    // parent fails with a NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_company_brandname, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCompanyBrandnameBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks to the throw below with id still holding the failing id; if the
    // recycler view is found but the description text view is not, the message names
    // company_des_TextView and the later three are never looked up.
    missingId: {
      id = R.id.company_brandname_recyclerView;
      RecyclerView companyBrandnameRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (companyBrandnameRecyclerView == null) {
        break missingId;
      }

      id = R.id.company_des_TextView;
      TextView companyDesTextView = ViewBindings.findChildViewById(rootView, id);
      if (companyDesTextView == null) {
        break missingId;
      }

      id = R.id.company_doc_imageView;
      ImageView companyDocImageView = ViewBindings.findChildViewById(rootView, id);
      if (companyDocImageView == null) {
        break missingId;
      }

      id = R.id.doc_btn;
      Button docBtn = ViewBindings.findChildViewById(rootView, id);
      if (docBtn == null) {
        break missingId;
      }

      id = R.id.no_brandname_view;
      FrameLayout noBrandnameView = ViewBindings.findChildViewById(rootView, id);
      if (noBrandnameView == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the given root is not a RelativeLayout, even if
      // all five children were found.
      return new FragmentCompanyBrandnameBinding((RelativeLayout) rootView,
          companyBrandnameRecyclerView, companyDesTextView, companyDocImageView, docBtn,
          noBrandnameView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
