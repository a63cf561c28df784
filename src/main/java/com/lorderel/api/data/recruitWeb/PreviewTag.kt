/*
 * Gson-mapped preview tag that pairs a key with a display name and a seq number.
 */
package com.lorderel.api.data.recruitWeb

import com.google.gson.annotations.SerializedName

data class PreviewTag(
    @SerializedName("key")
    val key: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("seq")
    val seq: Int,
)
