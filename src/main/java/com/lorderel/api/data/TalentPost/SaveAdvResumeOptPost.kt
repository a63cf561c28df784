/*
 * Request saving a named resume search, holding its title and SearchData criteria.
 */
package com.lorderel.api.data.TalentPost

import com.lorderel.api.data.TalentData.SearchData

open class SaveAdvResumeOptPost {

    /**
     * 如為0則新增，有編號為修改
     */
    var sNo = 0
    var Title = ""
    var SearchData = SearchData()
}
