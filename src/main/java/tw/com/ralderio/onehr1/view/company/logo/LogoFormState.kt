package tw.com.ralderio.onehr1.view.company.logo

/**
 * 輸入表單頁的展示層狀態
 */
data class LogoFormState(
    val websiteUrl: String = "",
    val logoUri: String? = null,
    val logoStatus: CompanyLogoStatus = CompanyLogoStatus.WaitingUpload,
    val agreementAccepted: Boolean = false,
)
