/*
 * Lays out the logo editing sheet as a fixed-height column: a header, the crop editor, a confirm
 * action bar and a home indicator. The cropImageView state is shared among them. LogoCropEditor
 * fills it through onCropViewChanged, and the fit-frame and confirm actions read it. Until a view
 * has been reported, both actions do nothing. Closing only sets showCloseDialog to true and leaves
 * the actual dismissal to whoever observes that flag.
 */
package tw.com.ralderio.onehr1.view.company.logo.components

import android.net.Uri
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.canhub.cropper.CropImageView

@Composable
fun ColumnScope.EditLogoBottomSheetContent(
    imageUri: Uri?,
    aspectRatioX: Int,
    aspectRatioY: Int,
    onCropComplete: (Uri?) -> Unit,
    showCloseDialog: MutableState<Boolean>,
    cropImageView: MutableState<CropImageView?>
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .height(799.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Not keyed, so the lambda built on first composition is reused. It still works because it
        // writes through the MutableState object rather than a copied value.
        val onClose = remember {
            {
                showCloseDialog.value = true
            }
        }

        EditLogoHeader(
            onClose = onClose
        )

        // Keyed on both ratios so that a changed aspect ratio rebuilds the lambda instead of
        // fitting the frame to a stale ratio.
        val onFitFrame = remember<() -> Unit>(aspectRatioX, aspectRatioY) {
            {
                // Safe call makes auto-scale a no-op while the crop view has not been reported
                // yet.
                cropImageView.value?.let {
                    it.fitCropFrameToImageHeight(aspectRatioX, aspectRatioY)
                }
            }
        }

        // Stores whatever view the editor reports, including null, so later actions see the
        // current view.
        val onCropViewReady = remember {
            { view: CropImageView? ->
                cropImageView.value = view
            }
        }

        LogoCropEditor(
            imageUri = imageUri,
            aspectRatioX = aspectRatioX,
            aspectRatioY = aspectRatioY,
            onAutoScale = onFitFrame,
            onCropViewChanged = onCropViewReady,
            onCropComplete = onCropComplete,
        )

        // Without an image there is nothing to crop, so the callback gets null right away.
        val onConfirm = remember<() -> Unit>(imageUri, onCropComplete) {
            {
                if (imageUri == null) {
                    onCropComplete(null)
                } else {
                    // If no view is held, confirming silently does nothing. Otherwise this only
                    // starts an asynchronous crop at JPEG-style quality 95 with no resizing, and
                    // no result is returned here.
                    cropImageView.value?.croppedImageAsync(
                        saveCompressQuality = 95,
                        options = CropImageView.RequestSizeOptions.NONE
                    )
                }
            }
        }

        EditLogoActionBar(
            onClick = onConfirm
        )

        HomeIndicator()
    }
}
