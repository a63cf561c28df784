/*
 * Lists the modal dialogs the company logo screen can show.
 */
package tw.com.ralderio.onehr1.view.company.logo

sealed interface LogoModal {
    data object UploadSource : LogoModal
    /**
     * Only case with data: the source URI string.
     */
    data class Editor(val sourceUri: String) : LogoModal
    data object Agreement : LogoModal
    data object BackWithoutSaving : LogoModal
    data object DeleteConfirmation : LogoModal
    data object ApprovedSubmissionConfirmation : LogoModal
}
