/*
 * Binds the item_vipclose_question layout, a RelativeLayout whose subtree holds a radio button, a
 * description EditText, a title TextView and a ConstraintLayout, into one holder of typed
 * references. The inflate overloads build the tree and hand it to bind, which requires all four
 * ids, checks them in a fixed order and throws, naming the first absent one. rootLayout is a
 * looked-up descendant, separate from the RelativeLayout returned by getRoot().
 */
package tw.com.ralderio.onehr1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.ralderio.onehr1.R;

public final class ItemVipcloseQuestionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RadioButton btnRadio;

  @NonNull
  public final EditText etDescription;

  @NonNull
  public final TextView itemTitle;

  @NonNull
  public final ConstraintLayout rootLayout;

  private ItemVipcloseQuestionBinding(@NonNull RelativeLayout rootView,
      @NonNull RadioButton btnRadio, @NonNull EditText etDescription,
      @NonNull TextView itemTitle, @NonNull ConstraintLayout rootLayout) {
    this.rootView = rootView;
    this.btnRadio = btnRadio;
    this.etDescription = etDescription;
    this.itemTitle = itemTitle;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipcloseQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipcloseQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params; addView below attaches when asked, and then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_vipclose_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipcloseQuestionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_radio;
      RadioButton btnRadio = ViewBindings.findChildViewById(rootView, id);
      if (btnRadio == null) {
        break missingId;
      }

      id = R.id.et_description;
      // The result is cast on assignment, so a view of another type under et_description throws
      // ClassCastException here rather than being treated as missing.
      EditText etDescription = ViewBindings.findChildViewById(rootView, id);
      if (etDescription == null) {
        break missingId;
      }

      id = R.id.item_title;
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      // root_layout is searched among the root's descendants rather than matched against the root
      // itself, so it must be a separate view inside the RelativeLayout.
      id = R.id.root_layout;
      ConstraintLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      return new ItemVipcloseQuestionBinding((RelativeLayout) rootView, btnRadio, etDescription,
          itemTitle, rootLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
