/*
 * Shows a blocking status card over the screen while a submission is uploading or has just
 * succeeded, and draws nothing in any other state. The caller passes the current SubmissionState
 * and a cancel callback, and the card picks its height and content from that state. A full-size
 * clickable box takes taps behind the card. During upload only the underlined cancel text passes a
 * tap on to onCancel. Both status messages share the private UploadOverlayText style.
 */
package tw.com.ralderio.onehr1.view.company.logo.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import tw.com.ralderio.onehr1.R
import tw.com.ralderio.onehr1.view.company.logo.SubmissionState

@Composable
fun UploadStatusOverlay(
    submission: SubmissionState,
    onCancel: () -> Unit
) {
    // Idle and Failed return early, so the overlay adds nothing to the layout and the content
    // underneath stays usable.
    val showOverlay = submission == SubmissionState.Uploading || submission == SubmissionState.Succeeded
    if (!showOverlay) return

    // Consumes touches so the content underneath can't be used while the overlay is shown
    val blockingInteraction = remember { MutableInteractionSource() }
    // With indication = null no ripple is drawn, and the empty onClick makes the box a click
    // target that takes taps without doing anything.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .clickable(interactionSource = blockingInteraction, indication = null, onClick = {}),
        contentAlignment = Alignment.Center
    ) {
        // The uploading card is 16dp taller (136 vs 120) to fit the extra cancel line, and its
        // children are centred vertically with 10dp gaps.
        Column(
            modifier = Modifier
                .width(205.dp)
                .height(if (submission == SubmissionState.Uploading) 136.dp else 120.dp)
                .background(color = Color(0xB3373B4D), shape = RoundedCornerShape(14.dp))
                .padding(horizontal = 24.dp, vertical = 14.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp, Alignment.CenterVertically),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            when (submission) {
                SubmissionState.Uploading -> {
                    // The track is transparent, so only the spinning arc shows, with no ring
                    // behind it.
                    CircularProgressIndicator(
                        modifier = Modifier.size(48.dp),
                        color = Color(0xFFC0C3D0),
                        strokeWidth = 7.dp,
                        trackColor = Color.Transparent
                    )
                    UploadOverlayText(stringResource(R.string.company_logo_uploading))
                    // Tapping calls onCancel, but this composable never changes submission itself,
                    // so the overlay stays until the caller moves the state out of Uploading.
                    Text(
                        text = stringResource(R.string.company_logo_upload_cancel),
                        color = Color.White,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.SemiBold,
                        textDecoration = TextDecoration.Underline,
                        lineHeight = 20.sp,
                        modifier = Modifier.clickable(onClick = onCancel)
                    )
                }
                SubmissionState.Succeeded -> {
                    AssetSvgIcon(
                        assetName = "logo_upload_success.svg",
                        modifier = Modifier.size(28.dp)
                    )
                    UploadOverlayText(stringResource(R.string.company_logo_upload_success))
                }
                // These states return early above; listing them here lets the when cover them
                // without drawing anything.
                SubmissionState.Idle,
                is SubmissionState.Failed -> Unit
            }
        }
    }
}

/**
 * The shared white, centred, 14sp SemiBold style with a 20sp line height is used for both the
 * uploading and success messages.
 */
@Composable
private fun UploadOverlayText(text: String) {
    Text(
        text = text,
        color = Color.White,
        fontSize = 14.sp,
        fontWeight = FontWeight.SemiBold,
        textAlign = TextAlign.Center,
        lineHeight = 20.sp
    )
}
