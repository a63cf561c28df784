/*
 * Navigation directions for the company environment screen, offering one argument-free action that
 * leads to the media list destination.
 */
package tw.com.ralderio.onehr1.view.company;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import tw.com.ralderio.onehr1.R;

public class CompanyEnvironmentFragmentDirections {
  private CompanyEnvironmentFragmentDirections() {
  }

  @CheckResult
  @NonNull
  public static NavDirections actionCompanyEnvironmentToMediaList() {
    return new ActionOnlyNavDirections(R.id.action_companyEnvironment_to_mediaList);
  }
}
