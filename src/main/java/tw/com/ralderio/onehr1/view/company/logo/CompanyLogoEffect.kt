package tw.com.ralderio.onehr1.view.company.logo

/** One-off events the logo screen's host acts on. */
sealed interface CompanyLogoEffect {
    data class ShowError(val message: String) : CompanyLogoEffect
    data object OpenPhotoPicker : CompanyLogoEffect
    data object NavigateBack : CompanyLogoEffect
}
