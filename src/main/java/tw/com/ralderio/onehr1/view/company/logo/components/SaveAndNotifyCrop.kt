/*
 * Saves the cropped bitmap with saveCroppedLogo, then hands the returned URI to
 * notifyCropComplete. The callback runs only after saving has returned.
 */
package tw.com.ralderio.onehr1.view.company.logo.components

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import androidx.compose.runtime.State

internal suspend fun saveAndNotifyCrop(
    context: Context,
    bitmap: Bitmap,
    currentOnCropComplete: State<(Uri?) -> Unit>
) {
    val uri = saveCroppedLogo(context, bitmap)
    notifyCropComplete(
        currentOnCropComplete = currentOnCropComplete,
        uri = uri
    )
}
