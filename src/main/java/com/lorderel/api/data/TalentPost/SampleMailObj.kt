/*
 * Mail template entry with its type, number, name, content and kind, where kind defaults to 1. The
 * keys mailType, mailName, mailContent and mailKind stay lowercase, while SampleNo is capitalized.
 */
package com.lorderel.api.data.TalentPost

import com.google.gson.annotations.SerializedName

open class SampleMailObj {

    @SerializedName("mailType")
    var mailType = 0
    @SerializedName("SampleNo")
    var sampleNo = 0
    @SerializedName("mailName")
    var mailName = ""
    @SerializedName("mailContent")
    var mailContent = ""
    @SerializedName("mailKind")
    var mailKind = 1

}
