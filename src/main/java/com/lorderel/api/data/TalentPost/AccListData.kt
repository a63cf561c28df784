/*
 * One account row in a list response. Unlike AccDetailBaseData, uState defaults to 1 here, and
 * canDelete also starts at 1.
 */
package com.lorderel.api.data.TalentPost

import com.google.gson.annotations.SerializedName

class AccListData {
    @SerializedName("uNo")
    var uNo: Int = 0
    @SerializedName("uName")
    var uName: String = ""
    @SerializedName("uId")
    var uId: String = ""
    @SerializedName("uState")
    var uState: Int = 1
    @SerializedName("canDelete")
    var canDelete: Int = 1
    @SerializedName("uNote")
    var uNote: String = ""
    @SerializedName("uEmail")
    var uEmail: String = ""
}
