/*
 * Binds the list_notice_loading_next_page layout, whose FrameLayout root has, somewhere below it,
 * two LinearLayouts, a FrameLayout, a ProgressBar and a TextView. inflate builds it detached,
 * optionally adds it to a parent, and calls bind, which takes the root as mainFrame and looks up
 * the other five views by id, throwing on the first one absent.
 */
package tw.com.ralderio.onehr1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.ralderio.onehr1.R;

public final class ListNoticeLoadingNextPageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout errorLayout;

  /**
   * Never looked up: bind sets it to the root, so it is the same view getRoot returns.
   */
  @NonNull
  public final FrameLayout mainFrame;

  /**
   * Found by id among the root's descendants, unlike mainFrame, which is the root itself.
   */
  @NonNull
  public final FrameLayout mainLayout;

  @NonNull
  public final LinearLayout nextLayout;

  @NonNull
  public final ProgressBar proBar;

  @NonNull
  public final TextView txtNextPage;

  private ListNoticeLoadingNextPageBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout errorLayout, @NonNull FrameLayout mainFrame,
      @NonNull FrameLayout mainLayout, @NonNull LinearLayout nextLayout,
      @NonNull ProgressBar proBar, @NonNull TextView txtNextPage) {
    this.rootView = rootView;
    this.errorLayout = errorLayout;
    this.mainFrame = mainFrame;
    this.mainLayout = mainLayout;
    this.nextLayout = nextLayout;
    this.proBar = proBar;
    this.txtNextPage = txtNextPage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListNoticeLoadingNextPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListNoticeLoadingNextPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater only uses parent for layout params; the later addView
    // attaches, and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.list_notice_loading_next_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListNoticeLoadingNextPageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.errorLayout;
      LinearLayout errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }

      // The cast sits between lookups, so a non-FrameLayout root passes the errorLayout check and
      // then fails here with ClassCastException.
      FrameLayout mainFrame = (FrameLayout) rootView;

      id = R.id.mainLayout;
      FrameLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.nextLayout;
      LinearLayout nextLayout = ViewBindings.findChildViewById(rootView, id);
      if (nextLayout == null) {
        break missingId;
      }

      id = R.id.proBar;
      ProgressBar proBar = ViewBindings.findChildViewById(rootView, id);
      if (proBar == null) {
        break missingId;
      }

      id = R.id.txtNextPage;
      TextView txtNextPage = ViewBindings.findChildViewById(rootView, id);
      if (txtNextPage == null) {
        break missingId;
      }

      return new ListNoticeLoadingNextPageBinding((FrameLayout) rootView, errorLayout, mainFrame,
          mainLayout, nextLayout, proBar, txtNextPage);
    }
    // id holds whichever lookup broke out; for example, a layout lacking proBar reaches here after
    // errorLayout, mainLayout and nextLayout were found, and the message names proBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
