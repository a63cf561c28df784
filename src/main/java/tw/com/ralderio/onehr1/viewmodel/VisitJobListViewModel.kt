/*
 * Keeps a list's scroll position and offset in a ViewModel so they survive configuration changes;
 * both start at 0.
 */
package tw.com.ralderio.onehr1.viewmodel

import androidx.lifecycle.ViewModel

class VisitJobListViewModel: ViewModel() {
    // 保存滾動位置
    var scrollPosition: Int = 0
    var scrollOffset: Int = 0
}
