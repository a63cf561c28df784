/*
 * Binds the fragment_bulletin_detail layout, a LinearLayout root with four TextViews found by id.
 * The inflate overloads inflate the layout detached, add it to the parent only on request, and
 * then call bind. bind resolves the four views in order and either returns a binding with all of
 * them or throws, naming the first missing id.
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

import tw.com.ralderio.onehr1.R;

public final class FragmentBulletinDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView contentBulletinDetail;

  @NonNull
  public final TextView titleBulletinDetail;

  @NonNull
  public final TextView uploaddateBulletinDetail;

  @NonNull
  public final TextView urllinkBulletinDetail;

  private FragmentBulletinDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView contentBulletinDetail, @NonNull TextView titleBulletinDetail,
      @NonNull TextView uploaddateBulletinDetail, @NonNull TextView urllinkBulletinDetail) {
    this.rootView = rootView;
    this.contentBulletinDetail = contentBulletinDetail;
    this.titleBulletinDetail = titleBulletinDetail;
    this.uploaddateBulletinDetail = uploaddateBulletinDetail;
    this.urllinkBulletinDetail = urllinkBulletinDetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBulletinDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is inflated without parent LayoutParams and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBulletinDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; any attaching happens on the next lines, so root is the
    // layout's own root view.
    View root = inflater.inflate(R.layout.fragment_bulletin_detail, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBulletinDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run content, title, upload date, then link; the first null stops the search, and
      // id keeps that view's id for the message.
      id = R.id.content_bulletin_detail;
      TextView contentBulletinDetail = ViewBindings.findChildViewById(rootView, id);
      if (contentBulletinDetail == null) {
        break missingId;
      }

      id = R.id.title_bulletin_detail;
      TextView titleBulletinDetail = ViewBindings.findChildViewById(rootView, id);
      if (titleBulletinDetail == null) {
        break missingId;
      }

      id = R.id.uploaddate_bulletin_detail;
      TextView uploaddateBulletinDetail = ViewBindings.findChildViewById(rootView, id);
      if (uploaddateBulletinDetail == null) {
        break missingId;
      }

      id = R.id.urllink_bulletin_detail;
      TextView urllinkBulletinDetail = ViewBindings.findChildViewById(rootView, id);
      if (urllinkBulletinDetail == null) {
        break missingId;
      }

      // The view passed to bind must itself be a LinearLayout, or this cast throws
      // ClassCastException.
      return new FragmentBulletinDetailBinding((LinearLayout) rootView, contentBulletinDetail,
          titleBulletinDetail, uploaddateBulletinDetail, urllinkBulletinDetail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException naming its resource, never as a null
    // field in a returned binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
