package com.lorderel.api.data.recruitWeb

import com.google.gson.annotations.SerializedName

/**
 * 企業簡介生成 API 回傳的資料結構
 */
data class CompanyProfileData(
    @SerializedName("body_html") val bodyHtml: String,        // 生成的 HTML 企業簡介
    @SerializedName("content_plain") val contentPlain: String, // 純文字公司簡介
    @SerializedName("summary") val summary: String            // 企業摘要
)
