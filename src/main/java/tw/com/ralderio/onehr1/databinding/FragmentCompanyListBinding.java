/*
 * Binds the twelve child views of R.layout.fragment_company_list: six LinearLayout items, each
 * paired by name with a TextView tag. inflate creates the view tree and passes it to bind, and
 * bind can also be called on a root built elsewhere. bind resolves the six LinearLayouts first and
 * then the six TextViews, always in the same order, and returns an instance only if all twelve
 * exist. When one is absent it throws instead, naming that id, so a layout edit that drops or
 * renames any of these views shows up at bind time. getRoot returns the RelativeLayout root that
 * was passed in.
 */
package tw.com.ralderio.onehr1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.ralderio.onehr1.R;

/**
 * The object itself holds only final references, fixed at construction, so there is no other state
 * to keep in sync.
 */
public final class FragmentCompanyListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout itemCompanyBasicData;

  @NonNull
  public final LinearLayout itemCompanyBenefit;

  @NonNull
  public final LinearLayout itemCompanyBriefProducts;

  @NonNull
  public final LinearLayout itemCompanyInterviewdoc;

  @NonNull
  public final LinearLayout itemCompanyLogo;

  @NonNull
  public final LinearLayout itemWorkEnv;

  @NonNull
  public final TextView tvTagBasicData;

  @NonNull
  public final TextView tvTagBenefit;

  @NonNull
  public final TextView tvTagBriefProducts;

  @NonNull
  public final TextView tvTagInterviewDoc;

  @NonNull
  public final TextView tvTagLogo;

  @NonNull
  public final TextView tvTagWorkEnv;

  /**
   * Private; bind is the only caller and passes views it has already checked for null, in the same
   * order as the fields.
   */
  private FragmentCompanyListBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout itemCompanyBasicData, @NonNull LinearLayout itemCompanyBenefit,
      @NonNull LinearLayout itemCompanyBriefProducts, @NonNull LinearLayout itemCompanyInterviewdoc,
      @NonNull LinearLayout itemCompanyLogo, @NonNull LinearLayout itemWorkEnv,
      @NonNull TextView tvTagBasicData, @NonNull TextView tvTagBenefit,
      @NonNull TextView tvTagBriefProducts, @NonNull TextView tvTagInterviewDoc,
      @NonNull TextView tvTagLogo, @NonNull TextView tvTagWorkEnv) {
    this.rootView = rootView;
    this.itemCompanyBasicData = itemCompanyBasicData;
    this.itemCompanyBenefit = itemCompanyBenefit;
    this.itemCompanyBriefProducts = itemCompanyBriefProducts;
    this.itemCompanyInterviewdoc = itemCompanyInterviewdoc;
    this.itemCompanyLogo = itemCompanyLogo;
    this.itemWorkEnv = itemWorkEnv;
    this.tvTagBasicData = tvTagBasicData;
    this.tvTagBenefit = tvTagBenefit;
    this.tvTagBriefProducts = tvTagBriefProducts;
    this.tvTagInterviewDoc = tvTagInterviewDoc;
    this.tvTagLogo = tvTagLogo;
    this.tvTagWorkEnv = tvTagWorkEnv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCompanyListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller must add the returned root to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCompanyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here even when a parent is given, so the inflater only uses the parent for
    // layout params; attaching happens in the next step, and a null parent with attachToParent
    // true fails with a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_company_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCompanyListBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Lookups run in the order listed, and the first null one breaks here with id still set; if
    // both item_company_logo and tvTagLogo were missing, only item_company_logo is reported
    // because the TextView lookups come later.
    missingId: {
      id = R.id.item_company_basic_data;
      LinearLayout itemCompanyBasicData = ViewBindings.findChildViewById(rootView, id);
      if (itemCompanyBasicData == null) {
        break missingId;
      }

      id = R.id.item_company_benefit;
      LinearLayout itemCompanyBenefit = ViewBindings.findChildViewById(rootView, id);
      if (itemCompanyBenefit == null) {
        break missingId;
      }

      id = R.id.item_company_brief_products;
      LinearLayout itemCompanyBriefProducts = ViewBindings.findChildViewById(rootView, id);
      if (itemCompanyBriefProducts == null) {
        break missingId;
      }

      id = R.id.item_company_interviewdoc;
      LinearLayout itemCompanyInterviewdoc = ViewBindings.findChildViewById(rootView, id);
      if (itemCompanyInterviewdoc == null) {
        break missingId;
      }

      id = R.id.item_company_logo;
      LinearLayout itemCompanyLogo = ViewBindings.findChildViewById(rootView, id);
      if (itemCompanyLogo == null) {
        break missingId;
      }

      // From this id on the names use camel case rather than underscores, so a layout change must
      // keep both naming styles matching these R.id fields.
      id = R.id.itemWorkEnv;
      LinearLayout itemWorkEnv = ViewBindings.findChildViewById(rootView, id);
      if (itemWorkEnv == null) {
        break missingId;
      }

      id = R.id.tvTagBasicData;
      TextView tvTagBasicData = ViewBindings.findChildViewById(rootView, id);
      if (tvTagBasicData == null) {
        break missingId;
      }

      id = R.id.tvTagBenefit;
      TextView tvTagBenefit = ViewBindings.findChildViewById(rootView, id);
      if (tvTagBenefit == null) {
        break missingId;
      }

      id = R.id.tvTagBriefProducts;
      TextView tvTagBriefProducts = ViewBindings.findChildViewById(rootView, id);
      if (tvTagBriefProducts == null) {
        break missingId;
      }

      id = R.id.tvTagInterviewDoc;
      TextView tvTagInterviewDoc = ViewBindings.findChildViewById(rootView, id);
      if (tvTagInterviewDoc == null) {
        break missingId;
      }

      id = R.id.tvTagLogo;
      TextView tvTagLogo = ViewBindings.findChildViewById(rootView, id);
      if (tvTagLogo == null) {
        break missingId;
      }

      id = R.id.tvTagWorkEnv;
      TextView tvTagWorkEnv = ViewBindings.findChildViewById(rootView, id);
      if (tvTagWorkEnv == null) {
        break missingId;
      }

      // The cast to RelativeLayout fails with ClassCastException if bind is given any other kind
      // of root, even after all twelve children are found.
      return new FragmentCompanyListBinding((RelativeLayout) rootView, itemCompanyBasicData,
          itemCompanyBenefit, itemCompanyBriefProducts, itemCompanyInterviewdoc, itemCompanyLogo,
          itemWorkEnv, tvTagBasicData, tvTagBenefit, tvTagBriefProducts, tvTagInterviewDoc,
          tvTagLogo, tvTagWorkEnv);
    }
    // The numeric id is turned into its full resource name (package, type and entry) so the
    // message says which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
