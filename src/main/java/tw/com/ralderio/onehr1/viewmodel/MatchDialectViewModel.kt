/*
 * Holds one mutable MatchDialectData instance that survives configuration changes while the screen
 * is rebuilt.
 */
package tw.com.ralderio.onehr1.viewmodel

import androidx.lifecycle.ViewModel
import tw.com.ralderio.onehr1.view.match.conditionset.data.MatchDialectData

/**
 * ğŸ“± æ–¹è¨€æ¢ä»¶çµ„æˆçš„ ViewModel
 */
class MatchDialectViewModel : ViewModel() {

    var matchDialectData: MatchDialectData = MatchDialectData()
}
