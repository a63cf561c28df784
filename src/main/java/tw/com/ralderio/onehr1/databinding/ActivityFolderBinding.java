/*
 * Binds the folder screen's layout to typed fields. inflate creates the tree from its resource,
 * and bind looks up a list, a button and a container by id, failing on the first one missing. The
 * root layout doubles as folderMainLayout, so both fields hold the same RelativeLayout.
 */
package tw.com.ralderio.onehr1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.ralderio.onehr1.R;

public final class ActivityFolderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView activityFolderListView;

  @NonNull
  public final Button btntrackok;

  /**
   * Same object as rootView; it is taken from the root itself rather than looked up, so it has no
   * missing-id check.
   */
  @NonNull
  public final RelativeLayout folderMainLayout;

  @NonNull
  public final LinearLayout viewItemTrack;

  /**
   * Only bind calls this, after confirming that each looked-up view is non-null.
   */
  private ActivityFolderBinding(@NonNull RelativeLayout rootView,
      @NonNull ListView activityFolderListView, @NonNull Button btntrackok,
      @NonNull RelativeLayout folderMainLayout, @NonNull LinearLayout viewItemTrack) {
    this.rootView = rootView;
    this.activityFolderListView = activityFolderListView;
    this.btntrackok = btntrackok;
    this.folderMainLayout = folderMainLayout;
    this.viewItemTrack = viewItemTrack;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; the explicit addView below does the
    // attaching, and attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_folder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFolderBinding bind(@NonNull View rootView) {
    // Leaves the block on the first missing child view and reports its ID.
    int id;
    missingId: {
      id = R.id.activity_folder_list_view;
      ListView activityFolderListView = ViewBindings.findChildViewById(rootView, id);
      if (activityFolderListView == null) {
        break missingId;
      }

      id = R.id.btntrackok;
      Button btntrackok = ViewBindings.findChildViewById(rootView, id);
      if (btntrackok == null) {
        break missingId;
      }

      // No lookup is made for the root, so id still holds R.id.btntrackok at this point; the cast
      // throws ClassCastException if the root is not a RelativeLayout.
      RelativeLayout folderMainLayout = (RelativeLayout) rootView;

      id = R.id.view_item_track;
      LinearLayout viewItemTrack = ViewBindings.findChildViewById(rootView, id);
      if (viewItemTrack == null) {
        break missingId;
      }

      return new ActivityFolderBinding((RelativeLayout) rootView, activityFolderListView, btntrackok,
          folderMainLayout, viewItemTrack);
    }
    // getResourceName yields the full name of the first missing id, for example the
    // view_item_track entry when only that container is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
