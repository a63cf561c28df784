package tw.com.ralderio.onehr1.viewmodel

import android.app.Application

/**
 * ğŸ“± MatchJob é é¢çš„ ViewModel
 *
 * ç®¡ç†å±¬æ€§ï¼š
 * - currentTabPositionï¼šç•¶å‰æ¨™ç±¤é ä½ç½®
 */
class MatchJobViewModel(application: Application) : BaseViewModel(application) {

    /**
     * ç•¶å‰æ¨™ç±¤é ä½ç½®
     */
    var currentTabPosition: Int = 0
}
