/*
 * Holds paged resume-matching query parameters, each with a default; setFilterCondition overwrites
 * six filter fields in one call, while Page, PageSize, eRole, eNo and uDate keep their current
 * values.
 */
package com.lorderel.api.data.TalentPost

data class AiMatchResumePost @JvmOverloads constructor(
        var Page: Int = 1,
        var PageSize: Int = 20,
        var eRole: Int = 1,
        var eNo: Int = 0,
        var tName: String = "",
        var GoodMan: Int = 0,
        var Pic: Int = 0,
        var Memoir: Int = 0,
        var Star: Int = 0,
        var uDate: Int = -1,
        var View: Int = 0,
) {
    /**
     * Every filter must be passed, since each assignment replaces the prior value without merging.
     */
    fun setFilterCondition(tName: String,
                           GoodMan: Int,
                           Pic: Int,
                           Memoir: Int,
                           Star: Int,
                           View: Int) {
        this.tName = tName
        this.GoodMan = GoodMan
        this.Pic = Pic
        this.Memoir = Memoir
        this.Star = Star
        this.View = View
    }
}
