/*
 * Gson-mapped link that belongs to a company and has a name, type, url, content and sort order.
 */
package com.lorderel.api.data.recruitWeb

import com.google.gson.annotations.SerializedName

/**
 * createdAt and updatedAt are kept as raw strings, and this class does no date parsing.
 */
data class RelatedLink(
    @SerializedName("companyId")
    val companyId: Long,
    @SerializedName("name")
    val name: String,
    @SerializedName("type")
    val type: String,
    @SerializedName("url")
    val url: String,
    @SerializedName("content")
    val content: String,
    @SerializedName("sort")
    val sort: Int,
    @SerializedName("createdAt")
    val createdAt: String,
    @SerializedName("updatedAt")
    val updatedAt: String
)
