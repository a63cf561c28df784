/*
 * Gson recipient record; a missing key leaves the default, so tRole reads 1 while rNo and tNo read
 * 0 and the strings stay empty.
 */
package com.lorderel.api.data.TalentData.mail

import com.google.gson.annotations.SerializedName

open class ToUser {
    @SerializedName("rNo")
    var rNo: Int = 0
    @SerializedName("tNo")
    var tNo: Int = 0
    @SerializedName("ToName")
    var toName: String = ""
    @SerializedName("ToMail")
    var toMail: String = ""
    @SerializedName("tRole")
    var tRole: Int = 1
    //tNo若為-1，需填GUID
    @SerializedName("tGid")
    var tGid: String = ""
}
