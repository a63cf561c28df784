/*
 * Describes one media item tied to a company by companyId, read from JSON by Gson.
 */
package com.lorderel.api.data.recruitWeb

import com.google.gson.annotations.SerializedName

/**
 * Gson does not run this constructor, so its defaults are skipped. Keys missing from the JSON
 * leave fields null, including non-null ones such as title.
 */
data class WorkplaceMedia(
    @SerializedName("id")
    val id: Long,

    @SerializedName("type")
    val type: String,

    @SerializedName("companyId")
    val companyId: Long,

    @SerializedName("confirmed")
    val confirmed: Boolean,

    @SerializedName("sort")
    val sort: Int,

    @SerializedName("createdAt")
    val createdAt: String,

    @SerializedName("updatedAt")
    val updatedAt: String,

    @SerializedName("title")
    val title: String,

    @SerializedName("info")
    val info: String? = null,

    @SerializedName("imageUrl")
    val imageUrl: String? = null,

    @SerializedName("thumbnailUrl")
    val thumbnailUrl: String? = null,

    @SerializedName("youtubeVideoId")
    val youtubeVideoId: String? = null
)
