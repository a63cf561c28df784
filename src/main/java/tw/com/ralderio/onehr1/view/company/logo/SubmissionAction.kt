/*
 * Sealed submission actions; a when over them can omit an else branch.
 */
package tw.com.ralderio.onehr1.view.company.logo

sealed interface SubmissionAction : CompanyLogoAction {
    data object Submit : SubmissionAction
    data object ApprovedSubmissionConfirmed : SubmissionAction
    data object Cancel : SubmissionAction
}
