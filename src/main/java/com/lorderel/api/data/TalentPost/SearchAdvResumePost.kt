/*
 * Extends SearchData with filter values and paging fields, and Page 1 with PageSize 20 apply until
 * changed; setFilterCondition sets five filters and the inherited order at once.
 */
package com.lorderel.api.data.TalentPost

import com.lorderel.api.data.TalentData.SearchData

open class SearchAdvResumePost : SearchData() {
    var GoodMan = 0

    var Memoir = 0

    var Pic = 0

    var Star = 0

    var Page = 1

    var PageSize = 20

    var tName = ""

    var uDate = -1

    fun setFilterCondition(tName:String?, goodMan:Int, pic:Int, memoir:Int, star:Int, orderBy:Int){
        // A null tName makes !! throw NullPointerException before any field is assigned, so the
        // object stays unchanged.
        this.tName = tName!!
        this.GoodMan = goodMan
        this.Pic = pic
        this.Memoir = memoir
        this.Star = star
        // OrderBy is not declared here; it is inherited from SearchData.
        OrderBy = orderBy
    }
}
