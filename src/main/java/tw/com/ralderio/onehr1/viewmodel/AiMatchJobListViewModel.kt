package tw.com.ralderio.onehr1.viewmodel

import androidx.lifecycle.ViewModel

/**
 * One AI-recommendation job list's scroll state (AiRecommendJobFragment, one per role tab).
 */
class AiMatchJobListViewModel : ViewModel() {

    /**
     * Index of the first (partly) visible row.
     */
    var scrollPosition: Int = 0

    /**
     * Pixel offset of that row.
     */
    var scrollOffset: Int = 0
}
