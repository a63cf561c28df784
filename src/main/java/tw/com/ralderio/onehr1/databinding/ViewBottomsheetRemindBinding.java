/*
 * Binds view_bottomsheet_remind, a ConstraintLayout root with six required child views: three
 * TextViews, a RelativeLayout, a LinearLayout and an ImageView. inflate creates the tree detached,
 * attaches it on request and passes it to bind. bind looks the views up in a fixed order and stops
 * at the first one missing, so only the earliest absent id is reported in the
 * NullPointerException.
 */
package tw.com.ralderio.onehr1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.ralderio.onehr1.R;

public final class ViewBottomsheetRemindBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bottomIknow;

  @NonNull
  public final RelativeLayout bottomIknowLayout;

  @NonNull
  public final LinearLayout customViewCtrl;

  @NonNull
  public final ImageView imageRemind;

  @NonNull
  public final TextView tvRemind;

  @NonNull
  public final TextView tvRemindcontent;

  @NonNull
  public static ViewBottomsheetRemindBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBottomsheetRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps root as the ConstraintLayout that bind casts; a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.view_bottomsheet_remind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private ViewBottomsheetRemindBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bottomIknow, @NonNull RelativeLayout bottomIknowLayout,
      @NonNull LinearLayout customViewCtrl, @NonNull ImageView imageRemind,
      @NonNull TextView tvRemind, @NonNull TextView tvRemindcontent) {
    this.rootView = rootView;
    this.bottomIknow = bottomIknow;
    this.bottomIknowLayout = bottomIknowLayout;
    this.customViewCtrl = customViewCtrl;
    this.imageRemind = imageRemind;
    this.tvRemind = tvRemind;
    this.tvRemindcontent = tvRemindcontent;
  }

  @NonNull
  public static ViewBottomsheetRemindBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each step sets id before its lookup. If bottom_iknow and bottom_iknow_layout exist but
      // custom_view_ctrl is missing, the break leaves id at custom_view_ctrl and the later ids are
      // never checked.
      id = R.id.bottom_iknow;
      TextView bottomIknow = ViewBindings.findChildViewById(rootView, id);
      if (bottomIknow == null) {
        break missingId;
      }

      id = R.id.bottom_iknow_layout;
      RelativeLayout bottomIknowLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomIknowLayout == null) {
        break missingId;
      }

      id = R.id.custom_view_ctrl;
      // findChildViewById is generic, so if the view found under an id is not the declared class,
      // the failure is a ClassCastException at this assignment rather than the missing-view
      // message.
      LinearLayout customViewCtrl = ViewBindings.findChildViewById(rootView, id);
      if (customViewCtrl == null) {
        break missingId;
      }

      id = R.id.image_remind;
      ImageView imageRemind = ViewBindings.findChildViewById(rootView, id);
      if (imageRemind == null) {
        break missingId;
      }

      id = R.id.tv_remind;
      TextView tvRemind = ViewBindings.findChildViewById(rootView, id);
      if (tvRemind == null) {
        break missingId;
      }

      id = R.id.tv_remindcontent;
      TextView tvRemindcontent = ViewBindings.findChildViewById(rootView, id);
      if (tvRemindcontent == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the argument order must match the
      // constructor's parameters.
      return new ViewBottomsheetRemindBinding((ConstraintLayout) rootView, bottomIknow,
          bottomIknowLayout, customViewCtrl, imageRemind, tvRemind, tvRemindcontent);
    }
    // Converts the int id into its resource name so the exception identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
