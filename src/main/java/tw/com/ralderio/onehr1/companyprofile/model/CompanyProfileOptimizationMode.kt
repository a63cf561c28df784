/*
 * Lists three profile lengths, each with a lowercase string in type.
 */
package tw.com.ralderio.onehr1.companyprofile.model

enum class CompanyProfileOptimizationMode(val type: String) {
    CONCISE("concise"),
    STANDARD("standard"),
    DETAILED("detailed")
}
