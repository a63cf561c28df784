/*
 * Finishing an all-imports check only swaps the fragment to its all-success layout.
 */
package tw.com.ralderio.onehr1.view.job_manage.convert104job

suspend fun DraftListFragment.checkIsAllImportForUpdate() {
    changeAllSuccessLayout()
}
