package tw.com.ralderio.onehr1.viewmodel

import androidx.lifecycle.ViewModel

/**
 * ğŸ“± MatchJobList é é¢çš„ ViewModel
 *
 * ç®¡ç†å±¬æ€§ï¼š
 * - scrollPositionï¼šéƒ¨åˆ†é …ç›®å¯è¦‹çš„é€²å…¥ä½ç½®
 * - scrollOffsetï¼šéƒ¨åˆ†é …ç›®å¯è¦‹æ™‚çš„æ»‘å‹•åç§»é‡
 */
class MatchJobListViewModel : ViewModel() {

    /**
     * éƒ¨åˆ†é …ç›®å¯è¦‹çš„é€²å…¥é …ç›®ç´¢å¼•
     */
    var scrollPosition: Int = 0

    /**
     * éƒ¨åˆ†é …ç›®å¯è¦‹æ™‚çš„æ»‘å‹•åç§»é‡ï¼ˆåƒç´ ï¼‰
     */
    var scrollOffset: Int = 0
}
