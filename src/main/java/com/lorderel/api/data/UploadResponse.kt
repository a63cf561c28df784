/*
 * Gson maps the capitalized JSON keys Msg and IsSuccess onto these fields.
 */
package com.lorderel.api.data

import com.google.gson.annotations.SerializedName

data class UploadResponse(
    @SerializedName("Msg")
    val msg: String,
    @SerializedName("IsSuccess")
    val isSuccess: Int
)
