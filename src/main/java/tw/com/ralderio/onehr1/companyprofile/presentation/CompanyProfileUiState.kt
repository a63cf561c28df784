package tw.com.ralderio.onehr1.companyprofile.presentation

import tw.com.ralderio.onehr1.companyprofile.model.CompanyProfileOptimizationMode

/**
 * 公司介紹 UI 狀態。
 */
sealed class CompanyProfileUiState {
    /** 初始或已處理完成狀態。 */
    data class Idle(
        val optimizationMode: CompanyProfileOptimizationMode? = null
    ) : CompanyProfileUiState()

    /** AI 生成中。 */
    data object Loading : CompanyProfileUiState()

    /** AI 生成完成。 */
    data class Success(
        val content: String,
        val optimizationMode: CompanyProfileOptimizationMode
    ) : CompanyProfileUiState()

    /** AI 生成失敗。 */
    data class Error(
        val optimizationMode: CompanyProfileOptimizationMode?
    ) : CompanyProfileUiState()
}
