/*
 * Binds the btnClose and tvAllRecord TextViews of the bottom_search_record_all_condition layout,
 * whose root is a ConstraintLayout. Both inflate overloads end in bind. bind checks the two
 * children in order and throws on the first one it cannot find.
 */
package tw.com.ralderio.onehr1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.ralderio.onehr1.R;

public final class BottomSearchRecordAllConditionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnClose;

  @NonNull
  public final TextView tvAllRecord;

  private BottomSearchRecordAllConditionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnClose, @NonNull TextView tvAllRecord) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.tvAllRecord = tvAllRecord;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflating with no parent, so the root gets no parent-based layout params and is never
   * attached.
   */
  @NonNull
  public static BottomSearchRecordAllConditionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always passes false to the inflater and attaches by hand, so parent shapes layout params even
   * when attachToParent is false. Passing true with a null parent fails at addView.
   */
  @NonNull
  public static BottomSearchRecordAllConditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_search_record_all_condition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSearchRecordAllConditionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run btn_close, then tv_all_record. If both are missing, the message names btn_close,
    // since the first failure exits.
    missingId: {
      id = R.id.btn_close;
      TextView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.tv_all_record;
      TextView tvAllRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvAllRecord == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; the cast requires the root to be a
      // ConstraintLayout.
      return new BottomSearchRecordAllConditionBinding((ConstraintLayout) rootView, btnClose,
          tvAllRecord);
    }
    // getResourceName gives "package:type/entry", e.g. "tw.com.ralderio.onehr1:id/tv_all_record".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
