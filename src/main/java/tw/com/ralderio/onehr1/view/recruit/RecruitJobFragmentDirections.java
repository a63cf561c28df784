/*
 * Supplies the navigation action from the recruit job screen to the resume screen as a
 * NavDirections object with no arguments; the private constructor leaves only the static factory.
 */
package tw.com.ralderio.onehr1.view.recruit;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import tw.com.ralderio.onehr1.R;

public class RecruitJobFragmentDirections {
  private RecruitJobFragmentDirections() {
  }

  @NonNull
  @CheckResult
  public static NavDirections actionRecruitJobFragmentToRecruitResumeFragment() {
    return new ActionOnlyNavDirections(R.id.action_recruitJobFragment_to_recruitResumeFragment);
  }
}
