/*
 * Builds the crop source URI by delegating to createHeightFitCropSourceUri, passing the logo crop
 * padding color converted to an ARGB int.
 */
package tw.com.ralderio.onehr1.view.company.logo.components

import android.content.Context
import android.net.Uri
import androidx.compose.ui.graphics.toArgb
import tw.com.ralderio.onehr1.view.company.logo.LogoColors

internal fun createCropSourceUri(
    context: Context,
    uri: Uri,
    aspectRatioX: Int,
    aspectRatioY: Int,
): Uri {
    return createHeightFitCropSourceUri(
        context = context,
        imageUri = uri,
        backgroundColor = LogoColors.cropPaddingBackground.toArgb(),
        aspectRatioX = aspectRatioX,
        aspectRatioY = aspectRatioY
    )
}
