package tw.com.ralderio.onehr1.view.company.logo

import androidx.annotation.StringRes

import tw.com.ralderio.onehr1.R

/**
 * Company Logo 編輯螢幕的狀態。
 *
 * Presentation state for the Company Logo edit screen.
 */
data class CompanyLogoUiState(
    val loadState: LoadState = LoadState.Loading,
    val form: LogoFormState = LogoFormState(),
    val originalLogoUri: String? = null,
    val originalWebsiteUrl: String = "",
    val modal: LogoModal? = null,
    val submission: SubmissionState = SubmissionState.Idle,
    val imageValidationError: ImageValidationError? = null,
) {
    /**
     * Logo 是否已變更。
     * Whether the logo differs from the original.
     */
    val hasLogoChanged: Boolean
        get() = form.logoUri != originalLogoUri

    /**
     * 網域網址是否已變更。
     * Whether the website URL has changed from the original.
     */
    val hasWebsiteUrlChanged: Boolean
        get() = form.websiteUrl != originalWebsiteUrl

    /**
     * 是否有未儲存的變更（Logo 或網域）。
     * Whether there are unsaved changes (logo or website URL).
     */
    val hasUnsavedChanges: Boolean
        get() = hasLogoChanged || hasWebsiteUrlChanged

    /**
     * A logo is required, and a URL, if entered, must be valid. For status 0/9 the agreement must
     * be checked. For 1/2/3 only a changed URL enables submit, so a new logo alone does not.
     */
    val canSubmit: Boolean
        get() = form.logoUri != null &&
            (form.websiteUrl.isBlank() || isValidWebsiteUrl(form.websiteUrl)) &&
            if (form.logoStatus.requiresCopyrightAgreement) {
                form.agreementAccepted
            } else {
                hasWebsiteUrlChanged
            }

    val isWebsiteUrlInvalid: Boolean
        get() = form.websiteUrl.isNotEmpty() && !isValidWebsiteUrl(form.websiteUrl)

    /**
     * The submit label appears only when submitting is possible in principle. Otherwise the button
     * shows the current status, such as Reviewing.
     */
    @get:StringRes
    val submitButtonLabelResId: Int
        get() = if (form.logoStatus.requiresCopyrightAgreement || hasWebsiteUrlChanged) {
            R.string.company_logo_submit
        } else {
            form.logoStatus.labelResId
        }
}
