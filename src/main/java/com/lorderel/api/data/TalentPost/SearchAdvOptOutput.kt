/*
 * Holds one SearchData read from the JSON key "searchAdvOpt".
 */
package com.lorderel.api.data.TalentPost

import com.lorderel.api.data.TalentData.SearchData
import com.google.gson.annotations.SerializedName

class SearchAdvOptOutput : BaseOutput() {
    @SerializedName("searchAdvOpt")
    var searchData: SearchData = SearchData()
}
