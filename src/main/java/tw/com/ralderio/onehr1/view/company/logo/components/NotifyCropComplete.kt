/*
 * Runs the latest callback read from the State on the main dispatcher, so background coroutines
 * can report a crop result.
 */
package tw.com.ralderio.onehr1.view.company.logo.components

import android.net.Uri
import androidx.compose.runtime.State
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun notifyCropComplete(
    currentOnCropComplete: State<(Uri?) -> Unit>,
    uri: Uri?
) {
    withContext(Dispatchers.Main) {
        currentOnCropComplete.value(uri)
    }
}
