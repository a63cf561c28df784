/*
 * Keeps the selected role and keyword-search flag across view recreation.
 */
package tw.com.ralderio.onehr1.viewmodel

import androidx.lifecycle.ViewModel

/**
 * 通知關鍵字/等案新增更新頁 的 ViewModel
 */
class NoticeJobSearchViewModel : ViewModel() {

    var selectRole: Int = 0

    var keywordSearchMode = false
}
