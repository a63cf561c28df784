/*
 * Pairs a date-range string with the WeekData entries read from the JSON "ListData" key.
 */
package com.lorderel.api.data.TalentPost

import com.google.gson.annotations.SerializedName

open class ZoomWeekList{
    @SerializedName("DateRange") var dateRange : String = ""
    @SerializedName("ListData") var listData : ArrayList<WeekData> = ArrayList()
}
