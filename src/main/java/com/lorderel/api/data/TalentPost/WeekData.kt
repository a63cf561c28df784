/*
 * One week entry with a code, a times string and its list of DateData periods; the class is open
 * to subclasses.
 */
package com.lorderel.api.data.TalentPost

import com.google.gson.annotations.SerializedName

open class WeekData{
    @SerializedName("Code") var code : Int = 0
    @SerializedName("Times") var times : String = ""
    @SerializedName("Period") var period : ArrayList<DateData> = ArrayList()
}
