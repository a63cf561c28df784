/*
 * Binds the single RecyclerView of the fragment_member_systembulletin layout under a
 * RelativeLayout root. The inflate overloads and bind all end in the private constructor, and only
 * after the one lookup succeeds.
 */
package tw.com.ralderio.onehr1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.ralderio.onehr1.R;

public final class FragmentMemberSystembulletinBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Only the reference is kept; no adapter is attached here.
   */
  @NonNull
  public final RecyclerView recycleviewSystembulletin;

  private FragmentMemberSystembulletinBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView recycleviewSystembulletin) {
    this.rootView = rootView;
    this.recycleviewSystembulletin = recycleviewSystembulletin;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMemberSystembulletinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMemberSystembulletinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; the parent, if given, only supplies layout params, and
    // addView attaches when asked.
    View root = inflater.inflate(R.layout.fragment_member_systembulletin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMemberSystembulletinBinding bind(@NonNull View rootView) {
    // The required view is looked up; if it is missing, its ID is reported.
    int id;
    missingId: {
      // The sole required lookup, searched beneath rootView.
      id = R.id.recycleview_systembulletin;
      RecyclerView recycleviewSystembulletin = ViewBindings.findChildViewById(rootView, id);
      if (recycleviewSystembulletin == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root and throws ClassCastException for any other type.
      return new FragmentMemberSystembulletinBinding((RelativeLayout) rootView,
          recycleviewSystembulletin);
    }
    // Reports the missing ID by its full resource name rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
