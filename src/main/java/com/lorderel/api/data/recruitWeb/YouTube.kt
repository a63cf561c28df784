/*
 * Gson model for one video entry; each JSON key maps to the same-named property, except youTubeID,
 * which fills youTubeId.
 */
package com.lorderel.api.data.recruitWeb

import com.google.gson.annotations.SerializedName

data class YouTube(
    @SerializedName("aNo") val aNo: Int,
    @SerializedName("title") val title: String,
    @SerializedName("confirmed") val confirmed: Int,
    @SerializedName("sort") val sort : Int,
    @SerializedName("youTubeID") val youTubeId: String,
    @SerializedName("isAdVideo") val isAdVideo: Boolean
)
