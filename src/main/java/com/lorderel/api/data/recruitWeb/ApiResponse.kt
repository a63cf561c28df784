/*
 * Generic Gson envelope holding a message, a numeric success flag and an optional payload.
 */
package com.lorderel.api.data.recruitWeb

import com.google.gson.annotations.SerializedName

data class ApiResponse<T>(
    @SerializedName("msg") val msg: String,
    @SerializedName("isSuccess") val isSuccess: Int,
    @SerializedName("data") val data: T?
)
