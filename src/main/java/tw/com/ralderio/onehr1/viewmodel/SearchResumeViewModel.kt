/*
 * Holds the latest search post, search-code record, search result and a display flag as plain
 * fields, so they outlive view recreation but notify no observers.
 */
package tw.com.ralderio.onehr1.viewmodel

import androidx.lifecycle.ViewModel

import com.lorderel.api.data.TalentData.search.SearchNoRecord
import com.lorderel.api.data.TalentPost.SearchAdvResumePost
import com.lorderel.api.data.TalentPost.SearchResultOutput

/**
 * 搜尋頁面的 ViewModel
 */
class SearchResumeViewModel() : ViewModel() {

    var newSearchRecord: SearchAdvResumePost? = null
    var newSearchCodeRecord: SearchNoRecord? = null
    var resultOutput: SearchResultOutput? = null

    var showType: Boolean = false
}
