/*
 * Adds a sort number and record text to a search post.
 */
package tw.com.ralderio.onehr1.view.search

import com.lorderel.api.data.TalentPost.SearchAdvResumePost

class SearchAdvRecord : SearchAdvResumePost() {

    /**
     * 欄位排序
     */
    var sNo = 0
    var stRecord = ""
}
