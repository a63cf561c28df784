/*
 * Maps a JSON option's OptNo and OptText, defaulting to 0 and empty.
 */
package com.lorderel.api.data.TalentData

import com.google.gson.annotations.SerializedName

open class OptModel {
    @SerializedName("OptNo")
    var optNo: Int = 0
    @SerializedName("OptText")
    var optText: String = ""
}
