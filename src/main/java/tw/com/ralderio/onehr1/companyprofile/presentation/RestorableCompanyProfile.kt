package tw.com.ralderio.onehr1.companyprofile.presentation

import tw.com.ralderio.onehr1.companyprofile.model.CompanyProfileOptimizationMode

/**
 * 記錄 AI 生成前的上一版內容，供使用者按上一版還原。
 */
data class RestorableCompanyProfile(
    val content: String,
    val optimizationMode: CompanyProfileOptimizationMode?
)
