/*
 * Shows the fragment's progressBarNum in the message and the bar. When the bar reaches max, it
 * waits a second, hides the progress view, clears the Glide image and resets the bar to zero. It
 * touches views, so it must run on the main thread.
 */
package tw.com.ralderio.onehr1.view.job_manage.convert104job

import com.bumptech.glide.Glide

import kotlinx.coroutines.delay

import tw.com.ralderio.onehr1.R
import tw.com.ralderio.onehr1.utils.LogInfo

suspend fun updateProgressStep(
    fragment: UrlLoadFragment,
    max: Int

) {
    fragment.progressMsg.text = fragment.getString(R.string.load_progress_msg,fragment.progressBarNum)
    fragment.progressHorizontal.progress = fragment.progressBarNum
    if (max == fragment.progressHorizontal.progress) {
        LogInfo.e("sssss", "progressMsg:success")
        delay(1000)
        fragment.progressViewVisibility(false)
        Glide.with(fragment.baseActivity).clear(fragment.imageView)
        fragment.progressHorizontal.progress = 0
    }
}
