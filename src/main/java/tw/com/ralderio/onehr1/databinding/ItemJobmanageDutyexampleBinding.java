/*
 * Binds the item_jobmanage_dutyexample layout, a RelativeLayout root that carries exampleImageview
 * and exampleTitle. Both inflate overloads end in bind, which looks up the two children, image
 * first. It returns a binding only if both exist; otherwise it throws a NullPointerException
 * naming the missing id.
 */
package tw.com.ralderio.onehr1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.ralderio.onehr1.R;

public final class ItemJobmanageDutyexampleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView exampleImageview;

  @NonNull
  public final TextView exampleTitle;

  private ItemJobmanageDutyexampleBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView exampleImageview, @NonNull TextView exampleTitle) {
    this.rootView = rootView;
    this.exampleImageview = exampleImageview;
    this.exampleTitle = exampleTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemJobmanageDutyexampleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemJobmanageDutyexampleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters while the false flag leaves attaching to the addView
    // call below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_jobmanage_dutyexample, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemJobmanageDutyexampleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // If example_imageview is found but example_title is not, id has already moved on to
    // R.id.example_title, so the error names the title view.
    missingId: {
      id = R.id.example_imageview;
      ImageView exampleImageview = ViewBindings.findChildViewById(rootView, id);
      if (exampleImageview == null) {
        break missingId;
      }

      id = R.id.example_title;
      TextView exampleTitle = ViewBindings.findChildViewById(rootView, id);
      if (exampleTitle == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or this cast throws ClassCastException.
      return new ItemJobmanageDutyexampleBinding((RelativeLayout) rootView, exampleImageview,
          exampleTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
