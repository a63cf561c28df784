/*
 * Immutable message and status strings. Data-class equality compares both fields.
 */
package tw.com.ralderio.onehr1.view.job_manage.jobdata

data class PageCheck(
        val message: String,
        val status: String
)
