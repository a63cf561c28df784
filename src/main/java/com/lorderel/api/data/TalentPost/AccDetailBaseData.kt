/*
 * Base account record that Gson reads and writes under the listed keys. Every field is mutable and
 * starts at 0 or an empty string, so a partial JSON object still yields a complete instance.
 */
package com.lorderel.api.data.TalentPost

import com.google.gson.annotations.SerializedName

/**
 * Open so that AccDetailData can add its own keys. Gson serializes these inherited fields together
 * with the subclass's fields.
 */
open class AccDetailBaseData {
    @SerializedName("organNo")
    var organNo: Int = 0
    @SerializedName("uNo")
    var uNo: Int = 0
    @SerializedName("uState")
    var uState: Int = 0
    @SerializedName("uId")
    var uId: String = ""
    @SerializedName("PassWord")
    var PassWord: String = ""
    @SerializedName("uName")
    var uName: String = ""
    @SerializedName("uTel")
    var uTel: String = ""
    @SerializedName("Tel1")
    var Tel1: String = ""
    @SerializedName("Tel2")
    var Tel2: String = ""
    @SerializedName("Tel3")
    var Tel3: String = ""
    @SerializedName("uFax")
    var uFax: String = ""
    @SerializedName("Fax1")
    var Fax1: String = ""
    @SerializedName("Fax2")
    var Fax2: String = ""
    @SerializedName("uEmail")
    var uEmail: String = ""
    @SerializedName("uMobile")
    var uMobile: String = ""
    @SerializedName("uNote")
    var uNote: String = ""
}
