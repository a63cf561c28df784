/*
 * Gson maps the capitalized CodeNo and CodeName JSON keys onto this number-name pair.
 */
package com.lorderel.api.data.TalentPost

import com.google.gson.annotations.SerializedName

data class DataItem(
    @SerializedName("CodeNo")
    val codeNo: Int = 0,
    @SerializedName("CodeName")
    val codeName: String = ""
)
