package tw.com.ralderio.onehr1.viewmodel

import android.app.Application

/**
 * The AI-recommendation tab host's state (AiRecommendJobMainFragment): the role tab last shown.
 */
class AiMatchJobViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Tab position to restore when the host's view is recreated.
     */
    var currentTabPosition: Int = 0
}
