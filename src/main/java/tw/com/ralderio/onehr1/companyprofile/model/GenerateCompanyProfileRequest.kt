/*
 * Carries a login identifier, a brief text and the chosen optimization mode.
 */
package tw.com.ralderio.onehr1.companyprofile.model

data class GenerateCompanyProfileRequest(
    val loginGuid: String,
    val brief: String,
    val optimizationMode: CompanyProfileOptimizationMode
)
