/*
 * Binds the remark layout: a relative layout holding a delete text control and a recycler view for
 * the remark list. inflate builds the view tree and hands it to bind. bind finds both children by
 * id and fails fast if either is absent, so the public fields are never null on a returned
 * instance.
 */
package tw.com.ralderio.onehr1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.ralderio.onehr1.R;

public final class FragmentResumeRemarkBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnRemarkDelete;

  @NonNull
  public final RecyclerView recyclerRemarklist;

  private FragmentResumeRemarkBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnRemarkDelete, @NonNull RecyclerView recyclerRemarklist) {
    this.rootView = rootView;
    this.btnRemarkDelete = btnRemarkDelete;
    this.recyclerRemarklist = recyclerRemarklist;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentResumeRemarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentResumeRemarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and then calling addView returns the layout root itself. parent has to
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_resume_remark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentResumeRemarkBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // btn_remark_delete is searched first, so when both views are absent the exception names it.
    missingId: {
      id = R.id.btn_remark_delete;
      TextView btnRemarkDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnRemarkDelete == null) {
        break missingId;
      }

      id = R.id.recycler_remarklist;
      RecyclerView recyclerRemarklist = ViewBindings.findChildViewById(rootView, id);
      if (recyclerRemarklist == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new FragmentResumeRemarkBinding((RelativeLayout) rootView, btnRemarkDelete,
          recyclerRemarklist);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
