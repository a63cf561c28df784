/*
 * Fragment base that shows the title bar and hides the bottom bar each time it resumes.
 */
package tw.com.ralderio.onehr1.basepage;

import androidx.annotation.Nullable;

public class AppBaseFragment extends TalentBaseFragment {

  /* UI Call Back block */
  public @Nullable String getTrackPageName() {
    return null;
  }

  @Override
  public void onResume() {
    super.onResume();
    getBaseActivity().showTitleBar(true);
    getBaseActivity().showBottomBar(false);
  }
}
