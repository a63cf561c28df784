/*
 * Binds the select list layout: a relative layout containing a mail notice button, a recycler view
 * for the list and a tip text. The inflate overloads build the tree and call bind. bind resolves
 * all three children by id before the private constructor runs, so a returned binding always has
 * every field set.
 */
package tw.com.ralderio.onehr1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.ralderio.onehr1.R;

public final class FragmentSelectListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnNoticeMailOk;

  @NonNull
  public final RecyclerView recyclerviewList;

  @NonNull
  public final TextView tvTip;

  private FragmentSelectListBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnNoticeMailOk, @NonNull RecyclerView recyclerviewList,
      @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.btnNoticeMailOk = btnNoticeMailOk;
    this.recyclerviewList = recyclerviewList;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach is done separately with addView so that the returned root is the layout root.
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_select_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // A break jumps past the return with id pointing at the view that failed. If the button and
    // recycler view exist but tv_tip does not, the message names tv_tip.
    missingId: {
      id = R.id.btn_notice_mail_ok;
      Button btnNoticeMailOk = ViewBindings.findChildViewById(rootView, id);
      if (btnNoticeMailOk == null) {
        break missingId;
      }

      id = R.id.recyclerview_list;
      RecyclerView recyclerviewList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewList == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new FragmentSelectListBinding((RelativeLayout) rootView, btnNoticeMailOk,
          recyclerviewList, tvTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException carrying the resource name signals a layout that lacks a required id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
