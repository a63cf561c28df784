/*
 * Asks the repository to generate a company profile and reduces its response to one displayable
 * string inside a Result; a failure from the repository passes through unchanged.
 */
package tw.com.ralderio.onehr1.companyprofile.usecase

import tw.com.ralderio.onehr1.companyprofile.model.GenerateCompanyProfileRequest
import tw.com.ralderio.onehr1.companyprofile.model.GenerateCompanyProfileResponse
import tw.com.ralderio.onehr1.companyprofile.repository.CompanyProfileRepository

class GenerateCompanyProfileUseCase(
    private val repository: CompanyProfileRepository
) {
    /**
     * Errors thrown inside mapCatching, including the error calls below, become a failed Result
     * instead of propagating.
     */
    suspend operator fun invoke(request: GenerateCompanyProfileRequest): Result<String> =
        repository.generateCompanyProfile(request).mapCatching { response: GenerateCompanyProfileResponse ->
            if (!response.success.equals("true", ignoreCase = true)) {
                error("AI 公司簡介 API 回傳失敗：${response.code}")
            }

            val plainText = response.contentPlain.trim()
            // Paragraphs that are blank after trimming are dropped, so [" A ", "", "B"] becomes
            // "A\n\nB".
            val paragraphText = response.contentParagraphs
                .map(String::trim)
                .filter(String::isNotEmpty)
                .joinToString(separator = "\n\n")

            // Prefer the plain text, fall back to the joined paragraphs
            when {
                plainText.isNotEmpty() -> plainText
                paragraphText.isNotEmpty() -> paragraphText
                response.contentPlain.trim().isNotEmpty() -> response.contentPlain.trim()
                else -> error("AI 公司簡介 API 未回傳可顯示內容")
            }
        }
}
