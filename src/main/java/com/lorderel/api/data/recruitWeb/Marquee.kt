/*
 * Groups a type string with its list of job entries for JSON mapping.
 */
package com.lorderel.api.data.recruitWeb

import com.google.gson.annotations.SerializedName

data class Marquee(
    @SerializedName("type") val type: String,
    // 職缺列表
    @SerializedName("jobs") val jobs: List<MarqueeJob>
)
