/*
 * Describes a notice mail recipient: the ToUser details, the Day30Send and IsSend values, and a
 * message text, all read from capitalized JSON keys.
 */
package com.lorderel.api.data.TalentPost

import com.lorderel.api.data.TalentData.mail.ToUser
import com.google.gson.annotations.SerializedName

open class NoticeMailUserObj {


    @SerializedName("Day30Send")
    var day30Send = 0
    @SerializedName("IsSend")
    var isSend = 0
    @SerializedName("ToUser")
    var toUser = ToUser()
    @SerializedName("Msg")
    var msg = ""


}
