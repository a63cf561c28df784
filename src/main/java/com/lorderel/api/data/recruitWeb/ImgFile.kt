/*
 * Describes one image entry read from JSON by Gson, which maps each property to the JSON key of
 * the same name.
 */
package com.lorderel.api.data.recruitWeb

import com.google.gson.annotations.SerializedName

/**
 * Confirmation and sort order stay plain Ints, with no meaning applied here.
 */
data class ImgFile(
    @SerializedName("aNo") val aNo: Int,
    @SerializedName("title") val title: String,
    @SerializedName("info") val info: String,
    @SerializedName("confirmed") val confirmed: Int,
    @SerializedName("originalImageName") val originalImageName: String,
    @SerializedName("thumbnailImageName") val thumbnailImageName: String,
    @SerializedName("sort") val sort: Int
)
