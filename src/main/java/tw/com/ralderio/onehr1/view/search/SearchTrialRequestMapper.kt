package tw.com.ralderio.onehr1.view.search

import com.lorderel.api.data.TalentPost.SearchAdvResumePost
import com.lorderel.api.data.TalentPost.SearchInfoTrial

object SearchTrialRequestMapper {

    @JvmStatic
    fun from(source: SearchAdvResumePost, page: Int): SearchInfoTrial {
        val target = SearchInfoTrial()
        target.keyWords = source.keyWords
        target.dutys = source.duty.joinToString(",")
        target.workCitys = source.city.joinToString(",")
        target.grade = source.grade
        target.lives = source.live.joinToString(",")
        target.page = page
        return target
    }
}
