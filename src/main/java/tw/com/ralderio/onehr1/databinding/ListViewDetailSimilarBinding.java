/*
 * Binds one inflated list_view_detail_similar tree to final fields for row code to fill. The tree
 * is a LinearLayout root holding a RelativeLayout, an ImageView and eight TextViews. Either
 * inflate overload builds the tree and passes it to bind. bind looks up each child by id in a
 * fixed order and throws NullPointerException naming the first one it cannot find. The root is
 * cast to LinearLayout only once every child has been found.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.ralderio.onehr1.R;

/**
 * Exposes the root only through getRoot; no public field refers to it.
 */
public final class ListViewDetailSimilarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout activityDetailImageLayout;

  @NonNull
  public final TextView resumeName;

  @NonNull
  public final ImageView resumePhoto;

  @NonNull
  public final TextView resumeTextExperience;

  @NonNull
  public final TextView resumeTextHighestgrade;

  @NonNull
  public final TextView resumeTextMajor;

  @NonNull
  public final TextView resumeTextYear;

  @NonNull
  public final TextView resumeTitleHighestgrade;

  @NonNull
  public final TextView resumeTitleMajor;

  @NonNull
  public final TextView resumeTitleWorkexperience;

  /**
   * Only bind calls this, and only once every lookup has succeeded, so no argument is null.
   */
  private ListViewDetailSimilarBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout activityDetailImageLayout, @NonNull TextView resumeName,
      @NonNull ImageView resumePhoto, @NonNull TextView resumeTextExperience,
      @NonNull TextView resumeTextHighestgrade, @NonNull TextView resumeTextMajor,
      @NonNull TextView resumeTextYear, @NonNull TextView resumeTitleHighestgrade,
      @NonNull TextView resumeTitleMajor, @NonNull TextView resumeTitleWorkexperience) {
    this.rootView = rootView;
    this.activityDetailImageLayout = activityDetailImageLayout;
    this.resumeName = resumeName;
    this.resumePhoto = resumePhoto;
    this.resumeTextExperience = resumeTextExperience;
    this.resumeTextHighestgrade = resumeTextHighestgrade;
    this.resumeTextMajor = resumeTextMajor;
    this.resumeTextYear = resumeTextYear;
    this.resumeTitleHighestgrade = resumeTitleHighestgrade;
    this.resumeTitleMajor = resumeTitleMajor;
    this.resumeTitleWorkexperience = resumeTitleWorkexperience;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListViewDetailSimilarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListViewDetailSimilarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached makes inflate return the layout's root rather than parent; addView
    // below attaches it when asked, and parent must be non-null then.
    View root = inflater.inflate(R.layout.list_view_detail_similar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListViewDetailSimilarBinding bind(@NonNull View rootView) {
    // Each missing child view breaks out with its id left in id.
    int id;
    missingId: {
      // Nothing casts the root before the lookups. A missing child is therefore reported first,
      // and a non-LinearLayout root with all children present fails only at the constructor call
      // below.
      id = R.id.activityDetail_imageLayout;
      RelativeLayout activityDetailImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (activityDetailImageLayout == null) {
        break missingId;
      }

      // If resume_name and resume_text_year were both absent, the break here leaves id as
      // R.id.resume_name, and resume_text_year is never searched.
      id = R.id.resume_name;
      TextView resumeName = ViewBindings.findChildViewById(rootView, id);
      if (resumeName == null) {
        break missingId;
      }

      id = R.id.resume_photo;
      ImageView resumePhoto = ViewBindings.findChildViewById(rootView, id);
      if (resumePhoto == null) {
        break missingId;
      }

      id = R.id.resume_text_experience;
      TextView resumeTextExperience = ViewBindings.findChildViewById(rootView, id);
      if (resumeTextExperience == null) {
        break missingId;
      }

      id = R.id.resume_text_highestgrade;
      TextView resumeTextHighestgrade = ViewBindings.findChildViewById(rootView, id);
      if (resumeTextHighestgrade == null) {
        break missingId;
      }

      id = R.id.resume_text_major;
      TextView resumeTextMajor = ViewBindings.findChildViewById(rootView, id);
      if (resumeTextMajor == null) {
        break missingId;
      }

      id = R.id.resume_text_year;
      TextView resumeTextYear = ViewBindings.findChildViewById(rootView, id);
      if (resumeTextYear == null) {
        break missingId;
      }

      id = R.id.resume_title_highestgrade;
      TextView resumeTitleHighestgrade = ViewBindings.findChildViewById(rootView, id);
      if (resumeTitleHighestgrade == null) {
        break missingId;
      }

      id = R.id.resume_title_major;
      TextView resumeTitleMajor = ViewBindings.findChildViewById(rootView, id);
      if (resumeTitleMajor == null) {
        break missingId;
      }

      id = R.id.resume_title_workexperience;
      TextView resumeTitleWorkexperience = ViewBindings.findChildViewById(rootView, id);
      if (resumeTitleWorkexperience == null) {
        break missingId;
      }

      return new ListViewDetailSimilarBinding((LinearLayout) rootView, activityDetailImageLayout,
          resumeName, resumePhoto, resumeTextExperience, resumeTextHighestgrade, resumeTextMajor,
          resumeTextYear, resumeTitleHighestgrade, resumeTitleMajor, resumeTitleWorkexperience);
    }
    // Turns the first missing id into e.g. tw.com.ralderio.onehr1:id/resume_photo for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing ends bind, so callers never receive a binding that holds a null view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
