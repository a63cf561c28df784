/*
 * Holds one company name, position and date range; Gson reads each from its capitalized JSON key.
 */
package com.lorderel.api.data.TalentData

import com.google.gson.annotations.SerializedName

class CorpExpData {
    @SerializedName("CorpName")
    var corpName: String = ""
    @SerializedName("Position")
    var position: String = ""
    @SerializedName("StartDate")
    var startDate: String = ""
    @SerializedName("EndDate")
    var endDate: String = ""
}
