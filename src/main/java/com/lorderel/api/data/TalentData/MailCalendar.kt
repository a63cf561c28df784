/*
 * Mutable, subclassable holder of calendar mail fields, each bound by Gson to an identically named
 * JSON key; numbers start at zero, strings empty.
 */
package com.lorderel.api.data.TalentData

import com.google.gson.annotations.SerializedName

//行事曆
open class MailCalendar {
    @SerializedName("addKind")
    var addKind = 0

    @SerializedName("confirmMailDetailNo")
    var confirmMailDetailNo = 0

    /**
     * Confirmation is held as an Int rather than Boolean, so JSON supplies a number.
     */
    @SerializedName("isConfirm")
    var isConfirm: Int = 0

    @SerializedName("mailDetailNo")
    var mailDetailNo = 0

    @SerializedName("mailType")
    var mailType: Int = 0

    @SerializedName("orderTimeCode")
    var orderTimeCode = 0

    @SerializedName("sNo")
    var sNo = 0

    @SerializedName("setDate")
    var setDate: String = ""

    @SerializedName("zoomScheduleNo")
    var zoomScheduleNo: String = ""
}
