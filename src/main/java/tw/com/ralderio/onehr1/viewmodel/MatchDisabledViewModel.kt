/*
 * Holds one mutable MatchDisabledData instance that survives configuration changes while the
 * screen is rebuilt.
 */
package tw.com.ralderio.onehr1.viewmodel

import androidx.lifecycle.ViewModel
import tw.com.ralderio.onehr1.view.match.conditionset.data.MatchDisabledData

/**
 * ğŸ“± èº«éšœæ¢ä»¶çµ„æˆçš„ ViewModel
 */
class MatchDisabledViewModel : ViewModel() {

    var matchDisabledData: MatchDisabledData = MatchDisabledData()
}
