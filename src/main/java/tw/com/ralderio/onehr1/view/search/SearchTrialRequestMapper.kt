/*
 * Copies an advanced search post into a trial search request for the given page. Keywords and
 * grade pass through as they are, while the duty, city and live lists become comma-joined strings,
 * so [3, 5] gives "3,5".
 */
package tw.com.ralderio.onehr1.view.search

import com.lorderel.api.data.TalentPost.SearchAdvResumePost
import com.lorderel.api.data.TalentPost.SearchInfoTrial

object SearchTrialRequestMapper {

    @JvmStatic
    fun from(source: SearchAdvResumePost, page: Int): SearchInfoTrial {
        val target = SearchInfoTrial()
        target.KeyWords = source.KeyWords
        target.Dutys = source.duty.joinToString(",")
        target.WorkCitys = source.city.joinToString(",")
        target.Grade = source.Grade
        target.Lives = source.live.joinToString(",")
        target.Page = page
        return target
    }
}
