/*
 * Binds the bottom_sheet_webview layout, whose LinearLayoutCompat root holds a WebView, two
 * LinearLayouts named toolbar and bottomBar, a placeholder View, a title TextView and five
 * ImageViews. Inflating passes the new tree to bind, which looks up all ten children in a fixed
 * order and builds the binding only when every one is present. The first missing child ends the
 * lookups and raises an exception naming it, so a partly filled binding is never returned.
 */
package tw.com.ralderio.onehr1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.ralderio.onehr1.R;

public final class BottomSheetWebviewBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given root to LinearLayoutCompat.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final WebView bottomSheetWebView;

  /**
   * Held as a plain View, so the lookup accepts any view type under status_bar_placeholder.
   */
  @NonNull
  public final View statusBarPlaceholder;

  @NonNull
  public final LinearLayout toolbar;

  @NonNull
  public final ImageView toolbarClose;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final ImageView webviewBack;

  @NonNull
  public final ImageView webviewForward;

  @NonNull
  public final ImageView webviewMore;

  @NonNull
  public final ImageView webviewRefresh;

  private BottomSheetWebviewBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayout bottomBar, @NonNull WebView bottomSheetWebView,
      @NonNull View statusBarPlaceholder, @NonNull LinearLayout toolbar,
      @NonNull ImageView toolbarClose, @NonNull TextView toolbarTitle,
      @NonNull ImageView webviewBack, @NonNull ImageView webviewForward,
      @NonNull ImageView webviewMore, @NonNull ImageView webviewRefresh) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.bottomSheetWebView = bottomSheetWebView;
    this.statusBarPlaceholder = statusBarPlaceholder;
    this.toolbar = toolbar;
    this.toolbarClose = toolbarClose;
    this.toolbarTitle = toolbarTitle;
    this.webviewBack = webviewBack;
    this.webviewForward = webviewForward;
    this.webviewMore = webviewMore;
    this.webviewRefresh = webviewRefresh;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches the root itself; parent only provides layout params. The root is
   * added by hand when attachToParent is true, which needs a non-null parent. The one-argument
   * overload uses a null parent and false.
   */
  @NonNull
  public static BottomSheetWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_sheet_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetWebviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups follow field order: bottom_bar, bottom_sheet_webView, status_bar_placeholder,
    // toolbar, toolbar_close, toolbar_title, then the four webview_ ImageViews. Each failure
    // breaks out with id still holding that child's id.
    missingId: {
      id = R.id.bottom_bar;
      LinearLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_webView;
      WebView bottomSheetWebView = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetWebView == null) {
        break missingId;
      }

      id = R.id.status_bar_placeholder;
      View statusBarPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (statusBarPlaceholder == null) {
        break missingId;
      }

      // Find results are cast on assignment, so a view of another type under an id, such as a
      // toolbar that is not a LinearLayout, throws ClassCastException instead of breaking out.
      id = R.id.toolbar;
      LinearLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_close;
      ImageView toolbarClose = ViewBindings.findChildViewById(rootView, id);
      if (toolbarClose == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.webview_back;
      ImageView webviewBack = ViewBindings.findChildViewById(rootView, id);
      if (webviewBack == null) {
        break missingId;
      }

      id = R.id.webview_forward;
      ImageView webviewForward = ViewBindings.findChildViewById(rootView, id);
      if (webviewForward == null) {
        break missingId;
      }

      id = R.id.webview_more;
      ImageView webviewMore = ViewBindings.findChildViewById(rootView, id);
      if (webviewMore == null) {
        break missingId;
      }

      id = R.id.webview_refresh;
      ImageView webviewRefresh = ViewBindings.findChildViewById(rootView, id);
      if (webviewRefresh == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeeded; the cast needs the root to be a
      // LinearLayoutCompat.
      return new BottomSheetWebviewBinding((LinearLayoutCompat) rootView, bottomBar, bottomSheetWebView,
          statusBarPlaceholder, toolbar, toolbarClose, toolbarTitle, webviewBack, webviewForward,
          webviewMore, webviewRefresh);
    }
    // Example: "Missing required view with ID: tw.com.ralderio.onehr1:id/webview_refresh".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
