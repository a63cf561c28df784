/*
 * Gives the navigation action from the member page to the web view page as a static factory. The
 * private constructor keeps the class from being instantiated.
 */
package tw.com.ralderio.onehr1.view.member;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import tw.com.ralderio.onehr1.R;

public class MemberFragmentDirections {
  private MemberFragmentDirections() {
  }

  @CheckResult
  @NonNull
  public static NavDirections actionMemberToWebview() {
    return new ActionOnlyNavDirections(R.id.action_member_to_webview);
  }
}
