/*
 * Gathers flags, lists and counters into one flat object that Gson maps key by key, and the class
 * adds no logic of its own.
 */
package com.lorderel.api.data.recruitWeb

import com.google.gson.annotations.SerializedName

/**
 * pageTemplate is the only field declared nullable; each of the other twelve is declared non-null
 * in Kotlin.
 */
data class PreviewMisc(
    @SerializedName("resourceLinks")
    val resourceLinks: List<ResourceLink>,
    @SerializedName("interviewExperiencesCount")
    val interviewExperiencesCount: Int,
    @SerializedName("showBrandNameFirst")
    val showBrandNameFirst: Boolean,
    @SerializedName("pageTemplate")
    val pageTemplate: PageTemplate?,
    @SerializedName("showTechnice")
    val showTechnice: Boolean,
    @SerializedName("showSimilarCompanies")
    val showSimilarCompanies: Boolean,
    @SerializedName("flags")
    val flags: List<String>,
    @SerializedName("logoUploaded")
    val logoUploaded: Boolean,
    @SerializedName("fieldsToHide")
    val fieldsToHide: List<String>,
    @SerializedName("fieldsToShow")
    val fieldsToShow: List<String>,
    @SerializedName("showField")
    val showField: Long,
    @SerializedName("upload")
    val upload: Int,
    @SerializedName("hide")
    val hide: String,
)
