/*
 * Shows a modal bottom sheet where a chosen image is cropped to a fixed aspect ratio, 4:3 by
 * default, and saved as a JPEG logo. When the image URI changes, the source is first prepared off
 * the main thread. An image narrower than the target ratio is decoded at a reduced size, turned
 * upright from its EXIF orientation, centered on a canvas wide enough for the ratio and saved to
 * the cache; any other image is used as it is. The prepared URI is loaded into a CropImageView
 * hosted in Compose, and its frame is fitted to the full image height. The sheet keeps a reference
 * to that view: the auto-scale button refits the frame, and the completion button starts an
 * asynchronous crop whose bitmap is written to the cache and passed to onCropComplete, with null
 * on failure.
 */
package tw.com.ralderio.onehr1.view.company.logo.components

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.net.Uri
import android.widget.FrameLayout
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.ModalBottomSheetProperties
import androidx.compose.material3.SheetValue
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.FileProvider
import androidx.exifinterface.media.ExifInterface
import com.canhub.cropper.CropImageOptions
import com.canhub.cropper.CropImageView
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.math.roundToInt
import tw.com.ralderio.onehr1.R
import tw.com.ralderio.onehr1.view.company.logo.LogoColors

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun EditLogoBottomSheet(
    imageUri: Uri?,
    aspectRatioX: Int = 4,
    aspectRatioY: Int = 3,
    onDismiss: () -> Unit,
    onCropComplete: (Uri?) -> Unit,
    modifier: Modifier = Modifier
) {
    // Refusing every change to Hidden stops a swipe from closing the sheet, so it closes only when
    // the caller stops showing it after onDismiss.
    val sheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true,
        confirmValueChange = { it != SheetValue.Hidden }
    )
    // Holds the live cropper once LogoCropEditor creates it, and null while no image is loaded, so
    // the header and action bar callbacks become no-ops during that time.
    val cropImageView = remember { mutableStateOf<CropImageView?>(null) }
    val showCloseDialog = remember { mutableStateOf(false) }

    ModalBottomSheet(
        onDismissRequest = onDismiss,
        modifier = modifier.fillMaxWidth(),
        sheetState = sheetState,
        shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
        containerColor = LogoColors.sheetBackground,
        // material3 1.3 has no shouldDismissOnClickOutside; back press is still blocked.
        properties = ModalBottomSheetProperties(
            shouldDismissOnBackPress = false
        )
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(LogoColors.sheetBackground)
        ) {
            // The close icon does not dismiss at once; it opens the confirmation dialog below, so
            // unsaved crop work is not lost by a single tap.
            EditLogoHeader(
                onClose = {
                    showCloseDialog.value = true
                }
            )

            LogoCropEditor(
                imageUri = imageUri,
                aspectRatioX = aspectRatioX,
                aspectRatioY = aspectRatioY,
                onAutoScale = {
                    cropImageView.value?.fitCropFrameToImageHeight(aspectRatioX, aspectRatioY)
                },
                onCropViewChanged = { view ->
                    cropImageView.value = view
                },
                onCropComplete = onCropComplete
            )

            EditLogoActionBar(
                onClick = {
                    cropImageView.value?.croppedImageAsync()
                }
            )

            HomeIndicator()
        }
    }

    // The dialog is drawn outside the sheet's content, so it appears over the sheet instead of
    // inside its column.
    if (showCloseDialog.value) {
        LogoAlertDialog(
            title = stringResource(R.string.company_logo_close_edit_title),
            description = stringResource(R.string.company_logo_close_edit_description),
            confirmButtonText = stringResource(R.string.company_logo_continue_edit),
            dismissButtonText = stringResource(R.string.company_logo_discard_and_leave),
            onConfirmClick = { showCloseDialog.value = false },
            onDismissClick = {
                showCloseDialog.value = false
                onDismiss()
            }
        )
    }
}

@Composable
internal fun EditLogoHeader(
    onClose: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .height(66.dp)
            .background(LogoColors.sheetBackground)
            .padding(horizontal = 30.dp, vertical = 8.dp),
        verticalArrangement = Arrangement.spacedBy(15.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Box(
            modifier = Modifier
                .size(width = 65.dp, height = 5.dp)
                .background(
                    color = LogoColors.sheetGrabber,
                    shape = RoundedCornerShape(100.dp)
                )
        )

        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(30.dp)
        ) {
            Text(
                text = stringResource(R.string.company_logo_edit_title),
                modifier = Modifier.align(Alignment.Center),
                color = LogoColors.title,
                fontSize = 18.sp,
                fontWeight = FontWeight.SemiBold,
                lineHeight = 28.sp,
                textAlign = TextAlign.Center
            )

            Box(
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .size(30.dp)
                    .clickable(onClick = onClose),
                contentAlignment = Alignment.Center
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.icon_close_24),
                    contentDescription = "關閉"
                )
            }
        }
    }
}

@Composable
internal fun LogoCropEditor(
    imageUri: Uri?,
    aspectRatioX: Int,
    aspectRatioY: Int,
    onAutoScale: () -> Unit,
    onCropViewChanged: (CropImageView?) -> Unit,
    onCropComplete: (Uri?) -> Unit
) {
    val context = LocalContext.current
    // The view listeners are created once in the factory, so they read the latest callback through this state.
    val latestOnCropComplete by rememberUpdatedState(onCropComplete)
    // Keyed on imageUri, so a new image resets this to null and the placeholder shows until the
    // padded or original source is ready.
    val cropperImageUri = remember(imageUri) { mutableStateOf<Uri?>(null) }
    val scope = rememberCoroutineScope()

    LaunchedEffect(imageUri) {
        // Drops the old cropper reference before the source is rebuilt, so auto-scale and crop
        // taps do nothing until the new view reports itself.
        onCropViewChanged(null)
        // Runs on the IO dispatcher because it may decode, redraw and write a full bitmap; a null
        // imageUri leaves the value null.
        cropperImageUri.value = imageUri?.let { sourceUri ->
            withContext(Dispatchers.IO) {
                createHeightFitCropSourceUri(
                    context = context,
                    imageUri = sourceUri,
                    backgroundColor = LogoColors.editorBackground.toArgb(),
                    aspectRatioX = aspectRatioX,
                    aspectRatioY = aspectRatioY
                )
            }
        }
    }

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(619.dp)
            .background(LogoColors.editorBackground),
        contentAlignment = Alignment.TopStart
    ) {
        AutoScaleButton(
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(top = 28.dp, end = 20.dp),
            onClick = onAutoScale
        )

        Box(
            modifier = Modifier
                .align(Alignment.TopCenter)
                .padding(top = 136.dp)
                .size(width = 346.dp, height = 260.dp),
            contentAlignment = Alignment.TopStart
        ) {
            when {
                imageUri == null -> {
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .background(LogoColors.cropPlaceholder)
                    )
                }

                cropperImageUri.value != null -> {
                    AndroidView(
                        modifier = Modifier.fillMaxSize(),
                        // The cropper sets its own layout params in every onLayout; held directly by
                        // the AndroidView, each such request remeasures it again without end (the
                        // sheet froze), so a FrameLayout takes those requests.
                        factory = { viewContext ->
                            FrameLayout(viewContext).apply { addView(CropImageView(viewContext).apply {
                                setBackgroundColor(LogoColors.editorBackground.toArgb())
                                setImageCropOptions(
                                    CropImageOptions(
                                        fixAspectRatio = true,
                                        aspectRatioX = aspectRatioX,
                                        aspectRatioY = aspectRatioY,
                                        cropShape = CropImageView.CropShape.RECTANGLE,
                                        guidelines = CropImageView.Guidelines.ON,
                                        autoZoomEnabled = false,
                                        initialCropWindowPaddingRatio = 0f,
                                        borderLineColor = LogoColors.cropGrid.toArgb(),
                                        borderCornerColor = LogoColors.cropGrid.toArgb(),
                                        guidelinesColor = LogoColors.cropGrid.toArgb(),
                                        backgroundColor = 0x77000000
                                    )
                                )
                                // A failed image load ends the flow with null through
                                // onCropComplete; a successful load fits the frame, because the
                                // view's own initial window does not match that fit.
                                setOnSetImageUriCompleteListener { view, _, error ->
                                    if (error != null) {
                                        latestOnCropComplete(null)
                                    } else {
                                        view.fitCropFrameToImageHeight(aspectRatioX, aspectRatioY)
                                    }
                                }
                                setOnCropImageCompleteListener { _, result ->
                                    val croppedBitmap = result.takeIf { it.isSuccessful }?.bitmap
                                    if (croppedBitmap != null) {
                                        // Compressing and writing the JPEG happens on IO, and the
                                        // callback goes back to Main so callers can update Compose
                                        // state from it.
                                        scope.launch(Dispatchers.IO) {
                                            val savedUri = saveCroppedLogo(context, croppedBitmap)
                                            withContext(Dispatchers.Main) {
                                                latestOnCropComplete(savedUri)
                                            }
                                        }
                                    } else {
                                        latestOnCropComplete(null)
                                    }
                                }
                                // The tag records which URI is loaded, so update reloads only when
                                // the prepared URI really changes and not on every recomposition.
                                setTag(cropperImageUri.value)
                                setImageUriAsync(cropperImageUri.value)
                                onCropViewChanged(this)
                            }) }
                        },
                        update = { frame ->
                            val view = frame.getChildAt(0) as CropImageView
                            val desiredUri = cropperImageUri.value
                            if (view.tag != desiredUri) {
                                view.tag = desiredUri
                                view.setImageUriAsync(desiredUri)
                            }
                        },
                        onRelease = { frame ->
                            val view = frame.getChildAt(0) as CropImageView
                            view.setOnSetImageUriCompleteListener(null)
                            view.setOnCropImageCompleteListener(null)
                            view.clearImage()
                            onCropViewChanged(null)
                        }
                    )
                }

                else -> {
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .background(LogoColors.cropPlaceholder)
                    )
                }
            }
        }
    }
}

/**
 * Limits the longer side of the padded canvas, before padding is added, by choosing a power-of-two
 * sample size in calculateSampleSize.
 */
private const val MAX_CROP_SOURCE_DIMENSION = 2048
@Suppress("unused")
private const val ENABLE_PADDING_FOR_WIDE_IMAGE = false

/**
 * Sets the crop rectangle to the largest one with the given ratio that fits inside the image,
 * centered. Example at 4:3: an image of 1000 by 600 gives a width of 800 from the full height,
 * which fits, so the frame is 800 by 600 at left 100. An image of 600 by 800 would need a width of
 * 1067, so the width is clamped to 600 and the height becomes 450, at top 175.
 */
internal fun CropImageView.fitCropFrameToImageHeight(
    aspectRatioX: Int,
    aspectRatioY: Int
) {
    // No image loaded means no rectangle, and there is nothing to fit.
    val imageRect = wholeImageRect ?: return
    val imageWidth = imageRect.width()
    val imageHeight = imageRect.height()
    if (imageWidth <= 0 || imageHeight <= 0) return

    val targetRatio = aspectRatioX.toFloat() / aspectRatioY.toFloat()
    val cropHeight = imageHeight
    val cropWidth = (cropHeight * targetRatio).roundToInt()
    val (safeCropWidth, safeCropHeight) = if (cropWidth <= imageWidth) {
        cropWidth to cropHeight
    } else {
        imageWidth to (imageWidth / targetRatio).roundToInt()
    }

    val left = imageRect.left + (imageWidth - safeCropWidth) / 2
    val top = imageRect.top + (imageHeight - safeCropHeight) / 2
    cropRect = Rect(left, top, left + safeCropWidth, top + safeCropHeight)
}

/**
 * Returns either the original URI or a cached, padded copy whose width-to-height ratio equals the
 * target. Images at or wider than the ratio are returned as they are. Every failure, including an
 * exception anywhere inside, falls back to the original URI through getOrDefault.
 */
internal fun createHeightFitCropSourceUri(
    context: Context,
    imageUri: Uri,
    backgroundColor: Int,
    aspectRatioX: Int,
    aspectRatioY: Int
): Uri {
    return runCatching {
        val orientation = readImageOrientation(context, imageUri)
        // The return exits the whole function, because runCatching is inline; unreadable bounds
        // keep the original image.
        val originalBounds = readBitmapBounds(context, imageUri) ?: return imageUri
        // These four EXIF values swap width and height once applied, so the ratio must be judged
        // on the swapped size. Example: stored 4000 by 3000 with ROTATE_90 becomes 3000 by 4000.
        val isRotated = orientation == ExifInterface.ORIENTATION_ROTATE_90 ||
            orientation == ExifInterface.ORIENTATION_ROTATE_270 ||
            orientation == ExifInterface.ORIENTATION_TRANSPOSE ||
            orientation == ExifInterface.ORIENTATION_TRANSVERSE

        val orientedWidth = if (isRotated) originalBounds.height() else originalBounds.width()
        val orientedHeight = if (isRotated) originalBounds.width() else originalBounds.height()
        // Failed bounds decoding leaves outWidth and outHeight non-positive, which lands here and
        // keeps the original.
        if (orientedWidth <= 0 || orientedHeight <= 0) return imageUri

        val targetRatio = aspectRatioX.toFloat() / aspectRatioY.toFloat()
        val currentRatio = orientedWidth.toFloat() / orientedHeight.toFloat()

        when {
            // Example at 4:3: a 3000 by 4000 portrait has ratio 0.75, below 1.33, so it is padded;
            // a 4000 by 3000 landscape equals 1.33 and is kept.
            currentRatio >= targetRatio -> imageUri
            else -> padImageHorizontally(
                context = context,
                imageUri = imageUri,
                orientation = orientation,
                orientedWidth = orientedWidth,
                orientedHeight = orientedHeight,
                targetRatio = targetRatio,
                backgroundColor = backgroundColor,
                aspectRatioX = aspectRatioX,
                aspectRatioY = aspectRatioY
            )
        }
    }.getOrDefault(imageUri)
}

/**
 * A missing stream, missing tag or any read error all give ORIENTATION_NORMAL, which means no
 * rotation is applied.
 */
private fun readImageOrientation(context: Context, imageUri: Uri): Int {
    return runCatching {
        context.contentResolver.openInputStream(imageUri)?.use { stream ->
            ExifInterface(stream).getAttributeInt(
                ExifInterface.TAG_ORIENTATION,
                ExifInterface.ORIENTATION_NORMAL
            )
        } ?: ExifInterface.ORIENTATION_NORMAL
    }.getOrDefault(ExifInterface.ORIENTATION_NORMAL)
}

private fun readBitmapBounds(context: Context, imageUri: Uri): Rect? {
    val stream = context.contentResolver.openInputStream(imageUri) ?: return null
    return stream.use {
        // With inJustDecodeBounds only the header is read and no pixels are allocated;
        // decodeStream returns null and fills outWidth and outHeight.
        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeStream(it, null, options)
        Rect(0, 0, options.outWidth, options.outHeight)
    }
}

/**
 * Sizes the sample by the longer side of the canvas the image will end up on, since padding widens
 * narrow images. Example at 4:3 with 3000 by 4000: the padded width would be 5333, and halving
 * gives 2666 and then 1333, so the sample size is 4.
 */
private fun calculateSampleSize(width: Int, height: Int, aspectRatioX: Int, aspectRatioY: Int): Int {
    val targetRatio = aspectRatioX.toFloat() / aspectRatioY
    val longDim = if (width.toFloat() / height.toFloat() < targetRatio) {
        maxOf((height * targetRatio).roundToInt(), height)
    } else {
        maxOf(width, (width / targetRatio).roundToInt())
    }
    var sample = 1
    // The result is always a power of two, the step BitmapFactory uses for inSampleSize; each step
    // halves both decoded sides.
    while (longDim / sample > MAX_CROP_SOURCE_DIMENSION) sample *= 2
    return sample
}

private fun decodeBitmap(
    context: Context,
    imageUri: Uri,
    orientedWidth: Int,
    orientedHeight: Int,
    aspectRatioX: Int,
    aspectRatioY: Int
): Bitmap? {
    return context.contentResolver.openInputStream(imageUri)?.use { stream ->
        BitmapFactory.decodeStream(stream, null, BitmapFactory.Options().apply {
            // The sample is computed from the oriented size while decoding reads the stored
            // pixels; width and height are swapped by rotation, but the sample applies to both
            // sides alike.
            inSampleSize = calculateSampleSize(orientedWidth, orientedHeight, aspectRatioX, aspectRatioY)
        })
    }
}

private fun padImageHorizontally(
    context: Context,
    imageUri: Uri,
    orientation: Int,
    orientedWidth: Int,
    orientedHeight: Int,
    targetRatio: Float,
    backgroundColor: Int,
    aspectRatioX: Int,
    aspectRatioY: Int
): Uri {
    // A decode that yields no bitmap keeps the original URI, so the cropper still gets an image.
    val sourceBitmap = decodeBitmap(context, imageUri, orientedWidth, orientedHeight, aspectRatioX, aspectRatioY) ?: return imageUri
    val orientedBitmap = sourceBitmap.applyExifOrientation(orientation)
    // Height is kept and only width grows, so the cropper's height fit later covers the whole
    // picture. Example: 3000 by 4000 at sample 4 decodes to 750 by 1000, becoming a canvas of 1333
    // by 1000.
    val outputHeight = orientedBitmap.height
    val outputWidth = (outputHeight * targetRatio).roundToInt()
    val output = Bitmap.createBitmap(outputWidth, outputHeight, Bitmap.Config.ARGB_8888)
    Canvas(output).apply {
        // Filling first makes the side strips show the editor background color, so they blend with
        // the area around the cropper.
        drawColor(backgroundColor)
        // Centers the image horizontally; in the example the left edge is (1333 - 750) / 2 =
        // 291.5.
        val left = (outputWidth - orientedBitmap.width) / 2f
        drawBitmap(orientedBitmap, null, RectF(left, 0f, left + orientedBitmap.width, outputHeight.toFloat()), Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG))
    }
    return saveCropSourceBitmap(context, output)
}

@Suppress("unused")
private fun padImageVertically(
    context: Context,
    imageUri: Uri,
    orientation: Int,
    orientedWidth: Int,
    orientedHeight: Int,
    targetRatio: Float,
    backgroundColor: Int,
    aspectRatioX: Int,
    aspectRatioY: Int
): Uri {
    val sourceBitmap = decodeBitmap(context, imageUri, orientedWidth, orientedHeight, aspectRatioX, aspectRatioY) ?: return imageUri
    val orientedBitmap = sourceBitmap.applyExifOrientation(orientation)
    val outputWidth = orientedBitmap.width
    val outputHeight = (outputWidth / targetRatio).roundToInt()
    val output = Bitmap.createBitmap(outputWidth, outputHeight, Bitmap.Config.ARGB_8888)
    Canvas(output).apply {
        drawColor(backgroundColor)
        val top = (outputHeight - orientedBitmap.height) / 2f
        drawBitmap(orientedBitmap, null, RectF(0f, top, outputWidth.toFloat(), top + orientedBitmap.height), Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG))
    }
    return saveCropSourceBitmap(context, output)
}

/**
 * Each prepared source gets a timestamped name under the cache, external when available, and a
 * FileProvider content URI that the cropper loads through the content resolver.
 */
private fun saveCropSourceBitmap(context: Context, bitmap: Bitmap): Uri {
    val dir = File(context.externalCacheDir ?: context.cacheDir, "company_logo").also { it.mkdirs() }
    val file = File(dir, "logo_crop_source_${System.currentTimeMillis()}.jpg")
    FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 95, it) }
    return FileProvider.getUriForFile(context, "${context.packageName}.my.package.name.provider", file)
}

/**
 * Matrix steps are post-concatenated, so in the two-step cases the rotation happens before the
 * mirror. Normal and unknown values return the same bitmap, and every other case builds a new
 * filtered bitmap of the transformed size.
 */
private fun Bitmap.applyExifOrientation(orientation: Int): Bitmap {
    val matrix = Matrix()

    when (orientation) {
        ExifInterface.ORIENTATION_NORMAL -> return this
        ExifInterface.ORIENTATION_FLIP_HORIZONTAL -> matrix.postScale(-1f, 1f)
        ExifInterface.ORIENTATION_ROTATE_180 -> matrix.postRotate(180f)
        ExifInterface.ORIENTATION_FLIP_VERTICAL -> matrix.postScale(1f, -1f)
        ExifInterface.ORIENTATION_TRANSPOSE -> {
            matrix.postRotate(90f)
            matrix.postScale(-1f, 1f)
        }
        ExifInterface.ORIENTATION_ROTATE_90 -> matrix.postRotate(90f)
        ExifInterface.ORIENTATION_TRANSVERSE -> {
            matrix.postRotate(-90f)
            matrix.postScale(-1f, 1f)
        }
        ExifInterface.ORIENTATION_ROTATE_270 -> matrix.postRotate(-90f)
        else -> return this
    }

    return Bitmap.createBitmap(this, 0, 0, width, height, matrix, true)
}

/**
 * Any failure in creating the folder, writing or building the URI becomes null, which the crop
 * listener passes to onCropComplete as a failed crop.
 */
internal fun saveCroppedLogo(context: Context, croppedBitmap: Bitmap): Uri? {
    return runCatching {
        val imagesDir = File(context.externalCacheDir ?: context.cacheDir, "company_logo").also {
            it.mkdirs()
        }
        // Uses a different name prefix from the prepared sources in the same folder, so saved
        // logos can be told apart from crop sources.
        val file = File(imagesDir, "logo_${System.currentTimeMillis()}.jpg")
        FileOutputStream(file).use { output ->
            croppedBitmap.compress(Bitmap.CompressFormat.JPEG, 95, output)
        }
        FileProvider.getUriForFile(
            context,
            "${context.packageName}.my.package.name.provider",
            file
        )
    }.getOrNull()
}

@Composable
private fun AutoScaleButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier
            .height(36.dp)
            .background(LogoColors.autoScaleBackground, RoundedCornerShape(100.dp))
            .clickable(onClick = onClick)
            .padding(horizontal = 10.dp),
        horizontalArrangement = Arrangement.spacedBy(6.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        AssetSvgIcon(
            assetName = "autoscale.svg",
            modifier = Modifier.size(20.dp),
            contentDescription = null
        )
        Text(
            text = stringResource(R.string.company_logo_auto_scale),
            color = LogoColors.title,
            fontSize = 14.sp,
            lineHeight = 20.sp,
            fontWeight = FontWeight.SemiBold
        )
    }
}

@Composable
internal fun EditLogoActionBar(
    onClick: () -> Unit
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(80.dp)
            .background(LogoColors.sheetBackground)
            .padding(horizontal = 20.dp, vertical = 16.dp),
        contentAlignment = Alignment.Center
    ) {
        CompanyLogoButton(
            text = stringResource(R.string.company_logo_crop_complete),
            onClick = onClick,
            modifier = Modifier.fillMaxWidth()
        )
    }
}

@Composable
internal fun HomeIndicator() {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(34.dp)
            .background(LogoColors.sheetBackground),
        contentAlignment = Alignment.TopCenter
    ) {
        Box(
            modifier = Modifier
                .padding(top = 21.dp)
                .size(width = 144.dp, height = 5.dp)
                .background(LogoColors.homeIndicator, RoundedCornerShape(100.dp))
        )
    }
}

@Preview(
    showBackground = true,
    widthDp = 402,
    heightDp = 874
)
@Composable
private fun EditLogoBottomSheetPreview() {
    EditLogoBottomSheet(
        imageUri = null,
        onDismiss = {},
        onCropComplete = {}
    )
}
