package tw.com.ralderio.onehr1.view.job_manage.convert104job

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

suspend fun runProgressLoop(max:Int, fragment: UrlLoadFragment) {
    // Refreshes once a second until progressBarNum passes max or has been refreshed once at max; max 0 skips the loop.
    var doneAtMax = false
    while (!doneAtMax && max != 0 && fragment.progressBarNum <= max) {
        doneAtMax = fragment.progressBarNum == max
        delay(1000)
        withContext(
            Dispatchers.Main) {
           updateProgressStep(fragment,max)
        }
    }
}
