/*
 * Suspends the caller until the given job completes, is cancelled or fails.
 */
package tw.com.ralderio.onehr1.view.job_manage.convert104job

import kotlinx.coroutines.Job

suspend fun joinJob(matchCategory: Job){
    matchCategory.join()
}
