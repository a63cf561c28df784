/*
 * Carries a company-profile update as a Gson value. Each property is written under the JSON key
 * named in its @SerializedName, so a Kotlin property can be renamed without changing the wire
 * format. Nothing has a default, so a caller must pass every value for each update, including all
 * the hide* flags.
 */
package com.lorderel.api.data.recruitWeb

import com.google.gson.annotations.SerializedName

/**
 * Being a data class, copy can change one field of an existing request and keep the rest, and
 * equality compares all fields.
 */
data class UpdateCorpInfoRequest(
    @SerializedName("tradeDes")
    val tradeDes: String,
    @SerializedName("capital")
    val capital: String,
    @SerializedName("staff")
    val staff: Int,
    @SerializedName("dateEstablished")
    val dateEstablished: String,
    @SerializedName("tel1")
    val tel1: String,
    @SerializedName("tel2")
    val tel2: String,
    @SerializedName("fax1")
    val fax1: String,
    @SerializedName("fax2")
    val fax2: String,
    @SerializedName("garden")
    val garden: Int,
    @SerializedName("webSite")
    val webSite: String,
    @SerializedName("mrtNo") // 捷運站ID
    val mrtNo: Int,
    @SerializedName("hideChair")
    val hideChair: Boolean,
    @SerializedName("hideInv")
    val hideInv: Boolean,
    @SerializedName("hideCap")
    val hideCap: Boolean,
    @SerializedName("hideStf")
    val hideStf: Boolean,
    @SerializedName("hideTel")
    val hideTel: Boolean,
    @SerializedName("hideFax")
    val hideFax: Boolean,
    @SerializedName("hideAdd")
    val hideAdd: Boolean,
    @SerializedName("hideEst")
    val hideEst: Boolean,
    @SerializedName("hideAlias")
    val hideAlias: Boolean,
    @SerializedName("brief")
    val brief: String,
    @SerializedName("isShowUpload")
    val isShowUpload: Boolean,
    @SerializedName("hide")
    val hide: Int,
    @SerializedName("contact")
    val contact: String
)
