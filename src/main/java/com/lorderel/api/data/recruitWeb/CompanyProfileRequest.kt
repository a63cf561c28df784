package com.lorderel.api.data.recruitWeb

import com.google.gson.annotations.SerializedName

/**
 * 企業簡介生成 API 請求參數模型
 */
data class CompanyProfileRequest(
    @SerializedName("organ") val organ: String,              // 企業 ID
    @SerializedName("organNo") val organNo: String,          // 企業編號
    @SerializedName("mode") val mode: String = "GENERATE",   // 生成模式
    @SerializedName("optimization_mode") val optimizationMode: String, // 優化模式
    @SerializedName("brief") val brief: String,              // 簡介
    @SerializedName("company_url") val companyUrl: String,   // 企業網址
    @SerializedName("brand_names") val brandNames: List<String> = emptyList(), // 品牌名稱 (陣列)
    @SerializedName("tax_id") val taxId: String,             // 統一編號
    @SerializedName("capital") val capital: String,          // 資本額
    @SerializedName("employees") val employees: String,      // 員工人數
    @SerializedName("founded_year") val foundedYear: String, // 設立年份
    @SerializedName("address") val address: String,          // 企業地址
    @SerializedName("industry") val industry: String,        // 產業類別
    @SerializedName("industry_desc") val industryDesc: String // 產業描述
)
