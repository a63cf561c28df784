package tw.com.ralderio.onehr1.viewmodel

import android.app.Application

/**
 * ğŸ“± MatchResume é é¢çš„ ViewModel
 *
 * ğŸ¯ ç®¡ç†æ¨™ç±¤é é¡¯ç¤ºç‹€æ…‹
 */
class MatchResumeViewModel(application: Application) : BaseViewModel(application) {

    /**
     * æ¨™ç±¤é å¸ƒå±€é¡¯ç¤ºç‹€æ…‹
     */
    var showTabLayout: Boolean = false
}
