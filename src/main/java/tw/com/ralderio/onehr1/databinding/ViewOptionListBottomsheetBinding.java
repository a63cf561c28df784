/*
 * Gives typed access to the four required views of the view_option_list_bottomsheet layout, whose
 * root is a ConstraintLayout. Both inflate overloads create the tree and pass it to bind. bind
 * checks btn_confirm, layout_bottomsheet_main, option_lost and tv_bottomsheet_title in that order
 * and throws NullPointerException naming the first that is absent. A successful bind stores the
 * views in final fields, and getRoot returns the bound root.
 */
package tw.com.ralderio.onehr1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.ralderio.onehr1.R;

public final class ViewOptionListBottomsheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final LinearLayout layoutBottomsheetMain;

  /**
   * Bound from R.id.option_lost. The ListView type is enforced when the lookup result is assigned,
   * so another widget with that id throws ClassCastException.
   */
  @NonNull
  public final ListView optionLost;

  @NonNull
  public final TextView tvBottomsheetTitle;

  private ViewOptionListBottomsheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnConfirm, @NonNull LinearLayout layoutBottomsheetMain,
      @NonNull ListView optionLost, @NonNull TextView tvBottomsheetTitle) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.layoutBottomsheetMain = layoutBottomsheetMain;
    this.optionLost = optionLost;
    this.tvBottomsheetTitle = tvBottomsheetTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOptionListBottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout params to the inflater, and addView attaches the view afterwards.
   * parent must therefore be non-null whenever attachToParent is true.
   */
  @NonNull
  public static ViewOptionListBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_option_list_bottomsheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOptionListBottomsheetBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view breaks out with its id.
    int id;
    // A break from any check reaches the error path with id set to the failed lookup. For example,
    // a tree lacking option_lost reports R.id.option_lost after the first two checks pass.
    missingId: {
      id = R.id.btn_confirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.layout_bottomsheet_main;
      LinearLayout layoutBottomsheetMain = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomsheetMain == null) {
        break missingId;
      }

      id = R.id.option_lost;
      ListView optionLost = ViewBindings.findChildViewById(rootView, id);
      if (optionLost == null) {
        break missingId;
      }

      id = R.id.tv_bottomsheet_title;
      TextView tvBottomsheetTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomsheetTitle == null) {
        break missingId;
      }

      // The root is cast only here, after all four lookups succeed, so a root other than
      // ConstraintLayout throws ClassCastException.
      return new ViewOptionListBottomsheetBinding((ConstraintLayout) rootView, btnConfirm,
          layoutBottomsheetMain, optionLost, tvBottomsheetTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
