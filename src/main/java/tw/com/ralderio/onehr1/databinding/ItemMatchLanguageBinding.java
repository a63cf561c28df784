/*
 * Holds typed references to the views of the item_match_language layout: a LinearLayout root, a
 * delete ImageView, four LinearLayouts and six TextViews. The inflate overloads inflate that
 * layout and hand its root to bind. bind resolves all eleven children by ID in declaration order
 * and throws on the first one it cannot find, so a returned binding never holds a null field.
 * Read, speak and write each have both a layout field and a text field. Listen has text fields but
 * no layout field.
 */
package tw.com.ralderio.onehr1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.ralderio.onehr1.R;

public final class ItemMatchLanguageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemDelete;

  @NonNull
  public final LinearLayout jobManageRecyclerAdapterRootView;

  @NonNull
  public final LinearLayout layoutRead;

  @NonNull
  public final LinearLayout layoutSpeak;

  @NonNull
  public final LinearLayout layoutWrite;

  @NonNull
  public final TextView tvLanguageListen;

  @NonNull
  public final TextView tvLanguageRead;

  @NonNull
  public final TextView tvLanguageSpeak;

  @NonNull
  public final TextView tvLanguageWrite;

  @NonNull
  public final TextView tvListenTitle;

  @NonNull
  public final TextView tvTitle;

  private ItemMatchLanguageBinding(@NonNull LinearLayout rootView, @NonNull ImageView itemDelete,
      @NonNull LinearLayout jobManageRecyclerAdapterRootView, @NonNull LinearLayout layoutRead,
      @NonNull LinearLayout layoutSpeak, @NonNull LinearLayout layoutWrite,
      @NonNull TextView tvLanguageListen, @NonNull TextView tvLanguageRead,
      @NonNull TextView tvLanguageSpeak, @NonNull TextView tvLanguageWrite,
      @NonNull TextView tvListenTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.itemDelete = itemDelete;
    this.jobManageRecyclerAdapterRootView = jobManageRecyclerAdapterRootView;
    this.layoutRead = layoutRead;
    this.layoutSpeak = layoutSpeak;
    this.layoutWrite = layoutWrite;
    this.tvLanguageListen = tvLanguageListen;
    this.tvLanguageRead = tvLanguageRead;
    this.tvLanguageSpeak = tvLanguageSpeak;
    this.tvLanguageWrite = tvLanguageWrite;
    this.tvListenTitle = tvListenTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMatchLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the root's layout params
    // from the XML are not applied against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMatchLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in this call; the parent only supplies layout params, and the real
    // attach happens in the branch below.
    View root = inflater.inflate(R.layout.item_match_language, parent, false);
    // attachToParent true with a null parent fails at addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMatchLanguageBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required child that is missing.
    int id;
    // Each lookup sets id before searching, so the break always leaves id naming the view that
    // failed.
    missingId: {
      id = R.id.item_delete;
      ImageView itemDelete = ViewBindings.findChildViewById(rootView, id);
      if (itemDelete == null) {
        break missingId;
      }

      id = R.id.jobManageRecyclerAdapter_rootView;
      LinearLayout jobManageRecyclerAdapterRootView = ViewBindings.findChildViewById(rootView, id);
      if (jobManageRecyclerAdapterRootView == null) {
        break missingId;
      }

      id = R.id.layout_read;
      LinearLayout layoutRead = ViewBindings.findChildViewById(rootView, id);
      if (layoutRead == null) {
        break missingId;
      }

      id = R.id.layout_speak;
      LinearLayout layoutSpeak = ViewBindings.findChildViewById(rootView, id);
      if (layoutSpeak == null) {
        break missingId;
      }

      id = R.id.layout_write;
      LinearLayout layoutWrite = ViewBindings.findChildViewById(rootView, id);
      if (layoutWrite == null) {
        break missingId;
      }

      // The text views follow the layouts in the same order as the constructor arguments, which
      // keeps the constructor call below a direct match of these locals.
      id = R.id.tv_language_listen;
      TextView tvLanguageListen = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguageListen == null) {
        break missingId;
      }

      id = R.id.tv_language_read;
      TextView tvLanguageRead = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguageRead == null) {
        break missingId;
      }

      id = R.id.tv_language_speak;
      TextView tvLanguageSpeak = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguageSpeak == null) {
        break missingId;
      }

      id = R.id.tv_language_write;
      TextView tvLanguageWrite = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguageWrite == null) {
        break missingId;
      }

      id = R.id.tv_listen_title;
      TextView tvListenTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvListenTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null. The cast assumes the layout's root
      // element is a LinearLayout.
      return new ItemMatchLanguageBinding((LinearLayout) rootView, itemDelete,
          jobManageRecyclerAdapterRootView, layoutRead, layoutSpeak, layoutWrite, tvLanguageListen,
          tvLanguageRead, tvLanguageSpeak, tvLanguageWrite, tvListenTitle, tvTitle);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message. The
    // exception is a NullPointerException even though it reports a missing view rather than a null
    // dereference.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
