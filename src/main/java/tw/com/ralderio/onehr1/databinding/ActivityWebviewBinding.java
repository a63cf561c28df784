/*
 * Holds the views of the activity_webview layout so callers can reach its WebView through a field.
 * Inflating runs bind on the new tree. bind also accepts a root inflated elsewhere, as long as
 * that root is a RelativeLayout with the WebView child.
 */
package tw.com.ralderio.onehr1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.ralderio.onehr1.R;

public final class ActivityWebviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final WebView activityMemberVipWebView;

  private ActivityWebviewBinding(@NonNull RelativeLayout rootView,
      @NonNull WebView activityMemberVipWebView) {
    this.rootView = rootView;
    this.activityMemberVipWebView = activityMemberVipWebView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated detached, so parent only supplies layout params. When attachToParent is
   * true the root is added afterwards, which needs a non-null parent.
   */
  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null lookup breaks out of this block with id still set to the missing view's id, which the
    // code below turns into the error message.
    missingId: {
      id = R.id.activity_member_vip_webView;
      WebView activityMemberVipWebView = ViewBindings.findChildViewById(rootView, id);
      if (activityMemberVipWebView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new ActivityWebviewBinding((RelativeLayout) rootView, activityMemberVipWebView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
