/*
 * Binds the item_jobeditlist layout: a RelativeLayout root with two ImageViews and two TextViews
 * held as final public fields. Inflating through either inflate overload ends in bind, which
 * resolves the four children in declaration order. It constructs the binding only once all four
 * are present; otherwise it raises an exception naming the first id it could not find.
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

public final class ItemJobeditlistBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView itemCheckArea;

  @NonNull
  public final ImageView jobcheckerror;

  @NonNull
  public final TextView jobeditlistitem;

  @NonNull
  public final TextView listItemNeedwrite;

  /**
   * Private; bind is the only caller, so every field set here is known to be non-null.
   */
  private ItemJobeditlistBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView itemCheckArea, @NonNull ImageView jobcheckerror,
      @NonNull TextView jobeditlistitem, @NonNull TextView listItemNeedwrite) {
    this.rootView = rootView;
    this.itemCheckArea = itemCheckArea;
    this.jobcheckerror = jobcheckerror;
    this.jobeditlistitem = jobeditlistitem;
    this.listItemNeedwrite = listItemNeedwrite;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemJobeditlistBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attach, so the root has no layout parameters
    // taken from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemJobeditlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_jobeditlist, parent, false);
    // Passing true together with a null parent fails at the addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemJobeditlistBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Lookups run in the order item_check_area, jobcheckerror, jobeditlistitem,
    // list_item_needwrite, and only the earliest absent view is reported; for example, losing both
    // jobcheckerror and list_item_needwrite yields a message for jobcheckerror.
    missingId: {
      id = R.id.item_check_area;
      ImageView itemCheckArea = ViewBindings.findChildViewById(rootView, id);
      if (itemCheckArea == null) {
        break missingId;
      }

      id = R.id.jobcheckerror;
      ImageView jobcheckerror = ViewBindings.findChildViewById(rootView, id);
      if (jobcheckerror == null) {
        break missingId;
      }

      id = R.id.jobeditlistitem;
      TextView jobeditlistitem = ViewBindings.findChildViewById(rootView, id);
      if (jobeditlistitem == null) {
        break missingId;
      }

      id = R.id.list_item_needwrite;
      TextView listItemNeedwrite = ViewBindings.findChildViewById(rootView, id);
      if (listItemNeedwrite == null) {
        break missingId;
      }

      // Casting to RelativeLayout requires the inflated root to be that type.
      return new ItemJobeditlistBinding((RelativeLayout) rootView, itemCheckArea, jobcheckerror,
          jobeditlistitem, listItemNeedwrite);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
