package tw.com.ralderio.onehr1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.ralderio.onehr1.R;

/**
 * A view binding for the layout resource identified by {@code R.layout.fragment_remark_add}.
 * This class implements {@link androidx.viewbinding.ViewBinding} and provides type-safe
 * access to the views defined in the fragment_remark_add.xml layout file.
 */
public final class FragmentRemarkAddBinding implements ViewBinding {
  /**
   * The root is not looked up by id. bind stores the view it was handed, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editRemarkcontent;

  /**
   * This field and the next are separate instances of the same binding type, one for each id. Each
   * wraps its own subtree.
   */
  @NonNull
  public final ItemJobmanageTitleBinding itemTitleRemarkcontent;

  @NonNull
  public final ItemJobmanageTitleBinding itemTitleRemarktype;

  @NonNull
  public final LinearLayout layoutReamrktype;

  @NonNull
  public final LinearLayout llRemarkcontent;

  @NonNull
  public final TextView tvRemarktype;

  /**
   * Private so that every instance comes from bind, after every child view has been found and both
   * nested layouts have been bound.
   */
  private FragmentRemarkAddBinding(@NonNull LinearLayout rootView,
      @NonNull EditText editRemarkcontent,
      @NonNull ItemJobmanageTitleBinding itemTitleRemarkcontent,
      @NonNull ItemJobmanageTitleBinding itemTitleRemarktype,
      @NonNull LinearLayout layoutReamrktype, @NonNull LinearLayout llRemarkcontent,
      @NonNull TextView tvRemarktype) {
    this.rootView = rootView;
    this.editRemarkcontent = editRemarkcontent;
    this.itemTitleRemarkcontent = itemTitleRemarkcontent;
    this.itemTitleRemarktype = itemTitleRemarktype;
    this.layoutReamrktype = layoutReamrktype;
    this.llRemarkcontent = llRemarkcontent;
    this.tvRemarktype = tvRemarktype;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates a new instance of {@link FragmentRemarkAddBinding} using the provided layout inflater.
   *
   * @param inflater The LayoutInflater used to inflate the view.
   * @return A new instance of {@link FragmentRemarkAddBinding}.
   */
  @NonNull
  public static FragmentRemarkAddBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached, and the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a new instance of {@link FragmentRemarkAddBinding} using the provided layout inflater.
   *
   * @param inflater The LayoutInflater used to inflate the view.
   * @param parent   The parent view to attach the view hierarchy to.
   * @param attachToParent  Whether to attach the inflated hierarchy to the parent.
   * @return A new instance of {@link FragmentRemarkAddBinding}.
   */
  @NonNull
  public static FragmentRemarkAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching. Inflating with true would return the parent
    // instead of this layout's root, and bind would then receive the wrong view.
    View root = inflater.inflate(R.layout.fragment_remark_add, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the provided view to a new instance of {@link FragmentRemarkAddBinding}.
   *
   * @param rootView The root view of the fragment.
   * @return A new instance of {@link FragmentRemarkAddBinding}.
   * @throws NullPointerException if any required view is missing.
   */
  @NonNull
  public static FragmentRemarkAddBinding bind(@NonNull View rootView) {
    // Breaks out to the error below as soon as a required view is missing.
    int id;
    // id is updated before every lookup, so a break always reports the first view that was not
    // found, and later ones are not checked.
    missingId: {
      id = R.id.edit_remarkcontent;
      EditText editRemarkcontent = ViewBindings.findChildViewById(rootView, id);
      if (editRemarkcontent == null) {
        break missingId;
      }

      id = R.id.item_title_remarkcontent;
      View itemTitleRemarkcontent = ViewBindings.findChildViewById(rootView, id);
      if (itemTitleRemarkcontent == null) {
        break missingId;
      }
      // Any exception from this nested bind propagates unchanged, and the message at the end never
      // sees it.
      ItemJobmanageTitleBinding binditemTitleRemarkcontent = ItemJobmanageTitleBinding.bind(itemTitleRemarkcontent);

      id = R.id.item_title_remarktype;
      View itemTitleRemarktype = ViewBindings.findChildViewById(rootView, id);
      if (itemTitleRemarktype == null) {
        break missingId;
      }
      // This second nested bind is independent of the first. Its view comes from its own id, so
      // the two title bindings never share views.
      ItemJobmanageTitleBinding binditemTitleRemarktype = ItemJobmanageTitleBinding.bind(itemTitleRemarktype);

      id = R.id.layout_reamrktype;
      LinearLayout layoutReamrktype = ViewBindings.findChildViewById(rootView, id);
      if (layoutReamrktype == null) {
        break missingId;
      }

      id = R.id.ll_remarkcontent;
      LinearLayout llRemarkcontent = ViewBindings.findChildViewById(rootView, id);
      if (llRemarkcontent == null) {
        break missingId;
      }

      id = R.id.tv_remarktype;
      TextView tvRemarktype = ViewBindings.findChildViewById(rootView, id);
      if (tvRemarktype == null) {
        break missingId;
      }

      // rootView must be the layout's LinearLayout root. Any other type throws ClassCastException
      // here, after all lookups have passed.
      return new FragmentRemarkAddBinding((LinearLayout) rootView, editRemarkcontent,
          binditemTitleRemarkcontent, binditemTitleRemarktype, layoutReamrktype, llRemarkcontent,
          tvRemarktype);
    }
    // The message carries the full resource name, in the form "<package>:id/tv_remarktype".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
