/*
 * Binds the list_view_folder layout, whose root is a RelativeLayout, to typed references for its
 * six child views. The inflate overloads build the view tree from the layout and pass its root to
 * bind. bind can also be called on a view that was inflated elsewhere. It looks up each child by
 * id and only then builds the instance, so a binding never holds a null view. The first child it
 * cannot find stops the binding with a NullPointerException that names that view's resource.
 */
package tw.com.ralderio.onehr1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.ralderio.onehr1.R;

/**
 * List_view_folder
 */
public final class ListViewFolderBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it with its concrete
   * RelativeLayout type.
   */
  @NonNull
  private final RelativeLayout rootView;
  
  @NonNull
  public final AppCompatImageView listViewFolderImageView1;
  
  @NonNull
  public final TableLayout listViewFolderItem;
  
  @NonNull
  public final AppCompatImageView listViewFolderMore;
  
  @NonNull
  public final AppCompatImageView listViewFolderSelected;
  
  @NonNull
  public final TextView listViewFolderTextView1;
  
  @NonNull
  public final TextView listViewFolderTextView2;
  
  /**
   * Private, so every instance comes from bind, which has already checked that each view exists.
   */
  private ListViewFolderBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView listViewFolderImageView1, @NonNull TableLayout listViewFolderItem,
      @NonNull AppCompatImageView listViewFolderMore,
      @NonNull AppCompatImageView listViewFolderSelected, @NonNull TextView listViewFolderTextView1,
      @NonNull TextView listViewFolderTextView2) {
    this.rootView = rootView;
    this.listViewFolderImageView1 = listViewFolderImageView1;
    this.listViewFolderItem = listViewFolderItem;
    this.listViewFolderMore = listViewFolderMore;
    this.listViewFolderSelected = listViewFolderSelected;
    this.listViewFolderTextView1 = listViewFolderTextView1;
    this.listViewFolderTextView2 = listViewFolderTextView2;
  }
  
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
  
  @NonNull
  public static ListViewFolderBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout attributes are not resolved against any container, and
    // the caller must attach the view itself.
    return inflate(inflater, null, false);
  }
  
  @NonNull
  public static ListViewFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, because LayoutInflater.inflate returns the parent rather
    // than the inflated root when it attaches. bind needs the layout's own root. Passing parent
    // still lets the root's layout params be generated for that container.
    View root = inflater.inflate(R.layout.list_view_folder, parent, false);
    // If attachToParent is true and parent is null, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
  
  @NonNull
  public static ListViewFolderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported below.
    int id;
    // The labeled block acts as a goto. Any failed lookup breaks out to the throw below, while
    // success returns from inside the block, so the code after it runs only on failure.
    missingId: {
      id = R.id.list_view_folder_image_view_1;
      AppCompatImageView listViewFolderImageView1 = ViewBindings.findChildViewById(rootView, id);
      if (listViewFolderImageView1 == null) {
        break missingId;
      }

      id = R.id.list_view_folder_item;
      TableLayout listViewFolderItem = ViewBindings.findChildViewById(rootView, id);
      if (listViewFolderItem == null) {
        break missingId;
      }

      id = R.id.list_view_folder_more;
      AppCompatImageView listViewFolderMore = ViewBindings.findChildViewById(rootView, id);
      if (listViewFolderMore == null) {
        break missingId;
      }

      id = R.id.list_view_folder_selected;
      AppCompatImageView listViewFolderSelected = ViewBindings.findChildViewById(rootView, id);
      if (listViewFolderSelected == null) {
        break missingId;
      }

      id = R.id.list_view_folder_text_view_1;
      TextView listViewFolderTextView1 = ViewBindings.findChildViewById(rootView, id);
      if (listViewFolderTextView1 == null) {
        break missingId;
      }

      id = R.id.list_view_folder_text_view_2;
      TextView listViewFolderTextView2 = ViewBindings.findChildViewById(rootView, id);
      if (listViewFolderTextView2 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind does not have a
      // RelativeLayout root.
      return new ListViewFolderBinding((RelativeLayout) rootView, listViewFolderImageView1,
          listViewFolderItem, listViewFolderMore, listViewFolderSelected, listViewFolderTextView1,
          listViewFolderTextView2);
    }
    // id still holds the last id looked up. For example, if list_view_folder_more is absent, id
    // was set to that value just before its lookup failed, so the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
