/*
 * Minimal job reference, one ID and one position title, read from JSON.
 */
package com.lorderel.api.data.recruitWeb

import com.google.gson.annotations.SerializedName

data class MarqueeJob(
    // 職缺 ID
    @SerializedName("jobId") val jobId: Long,
    // 職缺職位名稱
    @SerializedName("jobPosition") val jobPosition: String
)
