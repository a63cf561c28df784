/*
 * Refreshes the import progress text and bar from progressBarNum, and tears the progress display
 * down once the bar reaches the given max.
 */
package tw.com.ralderio.onehr1.view.job_manage.convert104job

import com.bumptech.glide.Glide

import tw.com.ralderio.onehr1.R
import tw.com.ralderio.onehr1.utils.LogInfo

suspend fun DraftListFragment.showProgressSize(max: Int) {
    // Skips every update while the fragment is detached, since getString needs a context.
    if (context != null) {
        progressMsg.text = getString(R.string.import_progress_msg, max, progressBarNum)
        progressHorizontal.progress = progressBarNum
        LogInfo.e("sssss", "progress:${progressHorizontal.progress},max = $max")
        // With max 5, the update that brings the bar to 5 hides the progress view, clears the
        // image and resets the bar to 0 for the next run.
        if (max == progressHorizontal.progress) {
            LogInfo.e("sssss", "max = progress")
            // finish progress
            progressViewVisibility(isShow = false, max = max)
            Glide.with(baseActivity).clear(imageView)
            progressHorizontal.progress = 0
        }
    }
}
