/*
 * Binds the view_resumelist_menuoption layout, a RelativeLayout root holding bottomsheet_cancel,
 * custom_view_ctrl and list_menuoption. inflate creates the tree and passes it to bind, which
 * looks up the three ids in order. bind returns a binding only when all three are found; otherwise
 * it throws NullPointerException with the first missing resource name. The binding stores the
 * found views, and getRoot returns the root.
 */
package tw.com.ralderio.onehr1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.ralderio.onehr1.R;

public final class ViewResumelistMenuoptionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView bottomsheetCancel;

  @NonNull
  public final LinearLayout customViewCtrl;

  @NonNull
  public final RecyclerView listMenuoption;

  private ViewResumelistMenuoptionBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView bottomsheetCancel, @NonNull LinearLayout customViewCtrl,
      @NonNull RecyclerView listMenuoption) {
    this.rootView = rootView;
    this.bottomsheetCancel = bottomsheetCancel;
    this.customViewCtrl = customViewCtrl;
    this.listMenuoption = listMenuoption;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewResumelistMenuoptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching is done by addView after inflation, never by the inflater, so parent must be
   * non-null whenever attachToParent is true.
   */
  @NonNull
  public static ViewResumelistMenuoptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_resumelist_menuoption, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewResumelistMenuoptionBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view breaks out with its id.
    int id;
    // Lookups run as bottomsheet_cancel, custom_view_ctrl, then list_menuoption, and only the
    // first absent id is reported. For example, a tree missing both of the last two reports
    // custom_view_ctrl.
    missingId: {
      id = R.id.bottomsheet_cancel;
      ImageView bottomsheetCancel = ViewBindings.findChildViewById(rootView, id);
      if (bottomsheetCancel == null) {
        break missingId;
      }

      id = R.id.custom_view_ctrl;
      LinearLayout customViewCtrl = ViewBindings.findChildViewById(rootView, id);
      if (customViewCtrl == null) {
        break missingId;
      }

      id = R.id.list_menuoption;
      RecyclerView listMenuoption = ViewBindings.findChildViewById(rootView, id);
      if (listMenuoption == null) {
        break missingId;
      }

      // The RelativeLayout cast happens only after all three views are found, so a wrong root type
      // gives ClassCastException rather than the missing-view error.
      return new ViewResumelistMenuoptionBinding((RelativeLayout) rootView, bottomsheetCancel,
          customViewCtrl, listMenuoption);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
