/*
 * Holds one mutable MatchLanguageData instance that survives configuration changes while the
 * screen is rebuilt.
 */
package tw.com.ralderio.onehr1.viewmodel

import androidx.lifecycle.ViewModel
import tw.com.ralderio.onehr1.view.match.conditionset.data.MatchLanguageData

/**
 * ğŸ“± èªè¨€æ¢ä»¶çµ„æˆçš„ ViewModel
 */
class MatchLanguageViewModel : ViewModel() {

    var matchLanguageData: MatchLanguageData = MatchLanguageData()
}
