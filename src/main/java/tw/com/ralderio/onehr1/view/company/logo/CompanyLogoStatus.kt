package tw.com.ralderio.onehr1.view.company.logo

import androidx.annotation.StringRes

import tw.com.ralderio.onehr1.R

/** Logo 狀態。 */
enum class CompanyLogoStatus(val value: Int, @StringRes val labelResId: Int) {
    WaitingUpload(0, R.string.company_logo_status_waiting_upload),
    Approved(1, R.string.company_logo_status_approved),
    Rejected(2, R.string.company_logo_status_rejected),
    Reviewing(3, R.string.company_logo_status_reviewing),
    Delisted(9, R.string.company_logo_status_delisted);

    /** status 0/9 需顯示「同意版權使用授權條款」checkbox；1/2/3 不顯示。 */
    val requiresCopyrightAgreement: Boolean
        get() = this == WaitingUpload || this == Delisted

    companion object {
        /**
         * Codes with no entry, such as 4 through 8, fall back to WaitingUpload instead of
         * throwing.
         */
        fun fromValue(value: Int): CompanyLogoStatus =
            entries.firstOrNull { it.value == value } ?: WaitingUpload
    }
}
