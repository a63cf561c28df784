package tw.com.ralderio.onehr1.view.company.logo

/** The company logo as loaded from the server: its image, the company's website and the review status. */
data class CompanyLogo(
    val logoUrl: String?,
    val websiteUrl: String,
    val status: CompanyLogoStatus,
) {
    /** The image to show; null when no logo has been uploaded. */
    val uri: String?
        get() = logoUrl
}
