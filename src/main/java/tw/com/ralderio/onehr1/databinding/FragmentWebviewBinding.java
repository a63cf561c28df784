/*
 * Gives typed access to the fragment_webview layout, a FrameLayout root holding one WebView.
 * inflate builds the tree and calls bind, which finds the WebView by id or throws a
 * NullPointerException naming the missing id.
 */
package tw.com.ralderio.onehr1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.ralderio.onehr1.R;

public final class FragmentWebviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final WebView webViewFragmentWebView;

  private FragmentWebviewBinding(@NonNull FrameLayout rootView,
      @NonNull WebView webViewFragmentWebView) {
    this.rootView = rootView;
    this.webViewFragmentWebView = webViewFragmentWebView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout's own FrameLayout root. When attachToParent
    // is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.fragment_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWebviewBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block to the throw below, with id still set to the
    // WebView's id.
    missingId: {
      id = R.id.webViewFragment_webView;
      WebView webViewFragmentWebView = ViewBindings.findChildViewById(rootView, id);
      if (webViewFragmentWebView == null) {
        break missingId;
      }

      return new FragmentWebviewBinding((FrameLayout) rootView, webViewFragmentWebView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
