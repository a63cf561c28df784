/*
 * Binds the views of R.layout.fragment_company_docupload to typed fields: two text views, an
 * image, a nested RelativeLayout and a button. Callers use inflate, which builds the tree and
 * forwards it to bind, or call bind directly on a root they already hold. bind looks up each child
 * in turn and either builds the instance with all five or throws for the first one that is absent.
 * The object is immutable after construction, and getRoot hands back the root layout it was bound
 * to.
 */
package tw.com.ralderio.onehr1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.ralderio.onehr1.R;

public final class FragmentCompanyDocuploadBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView companyDesTextView;

  @NonNull
  public final ImageView companyDocImageView;

  @NonNull
  public final TextView companyDocstatusTextView;

  @NonNull
  public final RelativeLayout companyFileView;

  @NonNull
  public final Button docBtn;

  /**
   * Only reachable through bind, so every field here holds a view that was actually found under
   * the root.
   */
  private FragmentCompanyDocuploadBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView companyDesTextView, @NonNull ImageView companyDocImageView,
      @NonNull TextView companyDocstatusTextView, @NonNull RelativeLayout companyFileView,
      @NonNull Button docBtn) {
    this.rootView = rootView;
    this.companyDesTextView = companyDesTextView;
    this.companyDocImageView = companyDocImageView;
    this.companyDocstatusTextView = companyDocstatusTextView;
    this.companyFileView = companyFileView;
    this.docBtn = docBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCompanyDocuploadBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent; the result is detached and laid out without
    // parent-supplied params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCompanyDocuploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching lets the root pick up that parent's layout
    // params; the manual addView below then attaches it only on request and throws if parent is
    // null.
    View root = inflater.inflate(R.layout.fragment_company_docupload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCompanyDocuploadBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A missing view breaks out of this block with id set to that view's id, so lookups after it
    // are skipped; for example, a layout lacking only company_file_view is reported under that id
    // after the first three lookups succeed.
    missingId: {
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

      id = R.id.company_docstatus_TextView;
      TextView companyDocstatusTextView = ViewBindings.findChildViewById(rootView, id);
      if (companyDocstatusTextView == null) {
        break missingId;
      }

      id = R.id.company_file_view;
      RelativeLayout companyFileView = ViewBindings.findChildViewById(rootView, id);
      if (companyFileView == null) {
        break missingId;
      }

      id = R.id.doc_btn;
      Button docBtn = ViewBindings.findChildViewById(rootView, id);
      if (docBtn == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout here, so a root of another type fails with
      // ClassCastException rather than the missing-view error.
      return new FragmentCompanyDocuploadBinding((RelativeLayout) rootView, companyDesTextView,
          companyDocImageView, companyDocstatusTextView, companyFileView, docBtn);
    }
    // getResourceName gives the full package:type/entry name, turning the numeric id into a
    // readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
