/*
 * Opens the tutorial screen as a dialog fragment through the supplied FragmentManager. It passes
 * picture resources, optional text resources, a bottom-control flag and an optional
 * fragment-result request key, and always shows the dialog under the same tag.
 */
package tw.com.ralderio.onehr1.utils

import androidx.fragment.app.FragmentManager
import tw.com.ralderio.onehr1.custom.TutorialFragment

class TutorialHelper {
    class TutorialUIUseCase(
        private val fragmentManager: FragmentManager
    ) {
        companion object {
            /**
             * The fixed tag lets callers find the shown tutorial through findFragmentByTag.
             */
            const val TAG = "TutorialUIUseCaseTag"
        }

        fun showTutorial(
            tutorialPicsResIds: List<Int>,
            tutorialTextResIds: List<Int>? = null,
            needBottomControl:Boolean = false,
            fragmentResultRequestKey: String? = null
        ) {
            // newInstance takes the bottom-control flag first, unlike this method's parameter
            // order.
            TutorialFragment.newInstance(
                needBottomControl,
                tutorialPicsResIds,
                tutorialTextResIds,
                fragmentResultRequestKey
            )
                .show(
                    fragmentManager,
                    TAG,
                )
        }
    }
}
