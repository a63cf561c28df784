/*
 * Maps one JSON attachment's FileName and FileLink to text, both empty when a key is absent.
 */
package com.lorderel.api.data.TalentData

import com.google.gson.annotations.SerializedName

open class ReplyAttach {
    @SerializedName("FileName")
    var fileName: String = ""       //原始檔名

    @SerializedName("FileLink")
    var fileLink: String = ""       //下載連結
}
