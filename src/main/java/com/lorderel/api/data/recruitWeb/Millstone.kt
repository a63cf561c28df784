/*
 * Maps one dated event entry for a company from JSON through Gson.
 */
package com.lorderel.api.data.recruitWeb

import com.google.gson.annotations.SerializedName

/**
 * Dates and timestamps stay raw strings, and nothing here parses or checks their format.
 */
data class Millstone(
    // 條目 ID
    @SerializedName("id") val id: Long,
    // 公司 ID
    @SerializedName("companyId") val companyId: Long,
    // 事件日期
    @SerializedName("eventDate") val eventDate: String,
    // 事件描述或備註
    @SerializedName("notes") val notes: String,
    // 建立時間
    @SerializedName("createdAt") val createdAt: String,
    // 更新時間
    @SerializedName("updatedAt") val updatedAt: String
)
