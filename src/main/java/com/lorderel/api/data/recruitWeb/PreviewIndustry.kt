/*
 * Pairs an industry's numeric Long code with its name, mapped by Gson.
 */
package com.lorderel.api.data.recruitWeb

import com.google.gson.annotations.SerializedName

data class PreviewIndustry(
    @SerializedName("code")
    val code: Long,
    @SerializedName("name")
    val name: String,
)
