package tw.com.ralderio.onehr1.view.company.logo

/**
 * 表單 Action 子集
 */
sealed interface FormAction : CompanyLogoAction {
    // 使用者在網站 URL 欄位輸入内容
    data class WebsiteChanged(val value: String) : FormAction

    // 使用者點選同意勾選框
    data class AgreementChecked(val accepted: Boolean) : FormAction

    // 使用者點選同意聲明連結
    data object AgreementNoticeClicked : FormAction

    // 使用者確認同意聲明
    data object AgreementAccepted : FormAction
}
