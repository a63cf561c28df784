package tw.com.ralderio.onehr1.view.company.logo.components

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import coil3.svg.SvgDecoder
import com.caverock.androidsvg.SVG
import kotlin.math.roundToInt

@Composable
fun AssetSvgIcon(
    assetName: String,
    modifier: Modifier = Modifier,
    contentDescription: String? = null,
) {
    val context = LocalContext.current
    // Inspection mode takes the synchronous path and returns early, so no AsyncImage request is
    // built there.
    if (LocalInspectionMode.current) {
        PreviewAssetSvgIcon(
            assetName = assetName,
            contentDescription = contentDescription,
            modifier = modifier,
        )
        return
    }
    AsyncImage(
        model = ImageRequest.Builder(context)
            .data("file:///android_asset/$assetName")
            .decoderFactory(SvgDecoder.Factory())
            .build(),
        contentDescription = contentDescription,
        modifier = modifier,
        contentScale = ContentScale.Fit,
    )
}

// Rasterizes the SVG asset synchronously for use in inspection mode; draws nothing if it can't be loaded.
@Composable
private fun PreviewAssetSvgIcon(
    assetName: String,
    contentDescription: String?,
    modifier: Modifier = Modifier,
) {
    val context = LocalContext.current
    // Keyed on assetName, so the file is parsed and rasterized once and redone only when the name
    // changes; any exception while loading or drawing yields null.
    val bitmap = remember(assetName) {
        runCatching {
            val document = SVG.getFromAsset(context.assets, assetName)
            // The bitmap takes the SVG's document size, rounded and kept to at least 1 pixel per
            // side: 0.4 by 19.6 becomes 1 by 20, because createBitmap rejects a zero size.
            val width = document.documentWidth.roundToInt().coerceAtLeast(1)
            val height = document.documentHeight.roundToInt().coerceAtLeast(1)
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            document.renderToCanvas(Canvas(bitmap))
            bitmap.asImageBitmap()
        }.getOrNull()
    }
    if (bitmap != null) {
        Image(
            bitmap = bitmap,
            contentDescription = contentDescription,
            modifier = modifier,
            contentScale = ContentScale.Fit,
        )
    }
}
