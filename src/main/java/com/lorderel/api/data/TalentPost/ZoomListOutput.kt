/*
 * Adds to BaseOutput the ZoomWeekList read from "ZoomWeeks", which starts as an empty list.
 */
package com.lorderel.api.data.TalentPost

import com.google.gson.annotations.SerializedName

open class ZoomListOutput : BaseOutput(){
    @SerializedName("ZoomWeeks")
    var zoomWeekList : ZoomWeekList = ZoomWeekList()
}
