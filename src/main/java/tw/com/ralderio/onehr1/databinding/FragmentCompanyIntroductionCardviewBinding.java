/*
 * Binds the views of R.layout.fragment_company_introduction_cardview, whose root is a LinearLayout
 * holding an RTEditText from the rich-text editor library and three text views. inflate builds the
 * tree from the layout and delegates to bind, which finds each child by id in a fixed order. The
 * result either carries all four references or bind throws with the name of the first id missing
 * from the tree. getRoot returns the bound root unchanged.
 */
package tw.com.ralderio.onehr1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.onegravity.rteditor.RTEditText;

import tw.com.ralderio.onehr1.R;

public final class FragmentCompanyIntroductionCardviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RTEditText tvCompanyBrief;

  @NonNull
  public final TextView tvCompanyProduct;

  @NonNull
  public final TextView tvHintCompanyProduct;

  @NonNull
  public final TextView tvTip;

  /**
   * Private constructor; bind is the single place that checks the four children before one of
   * these is built.
   */
  private FragmentCompanyIntroductionCardviewBinding(@NonNull LinearLayout rootView,
      @NonNull RTEditText tvCompanyBrief, @NonNull TextView tvCompanyProduct,
      @NonNull TextView tvHintCompanyProduct, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.tvCompanyBrief = tvCompanyBrief;
    this.tvCompanyProduct = tvCompanyProduct;
    this.tvHintCompanyProduct = tvHintCompanyProduct;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCompanyIntroductionCardviewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Convenience overload with no parent, so the root stays detached and gets no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCompanyIntroductionCardviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false here and done by hand below, which keeps the parent's layout
    // params while honouring attachToParent; a null parent with attachToParent true throws at
    // addView.
    View root = inflater.inflate(R.layout.fragment_company_introduction_cardview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCompanyIntroductionCardviewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // The first null lookup jumps past the constructor to the throw, leaving id at the failed one;
    // with tv_company_brief present and tv_company_product missing, the error names
    // tv_company_product.
    missingId: {
      id = R.id.tv_company_brief;
      RTEditText tvCompanyBrief = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyBrief == null) {
        break missingId;
      }

      id = R.id.tv_company_product;
      TextView tvCompanyProduct = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyProduct == null) {
        break missingId;
      }

      id = R.id.tv_hint_company_product;
      TextView tvHintCompanyProduct = ViewBindings.findChildViewById(rootView, id);
      if (tvHintCompanyProduct == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound root is not a LinearLayout, regardless of the
      // children.
      return new FragmentCompanyIntroductionCardviewBinding((LinearLayout) rootView, tvCompanyBrief,
          tvCompanyProduct, tvHintCompanyProduct, tvTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
