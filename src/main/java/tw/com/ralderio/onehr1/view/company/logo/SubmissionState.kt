/*
 * Submission progress in four states; only Failed carries a value, its message.
 */
package tw.com.ralderio.onehr1.view.company.logo

sealed interface SubmissionState {
    data object Idle : SubmissionState
    data object Uploading : SubmissionState
    data class Failed(val message: String) : SubmissionState
    data object Succeeded : SubmissionState
}
