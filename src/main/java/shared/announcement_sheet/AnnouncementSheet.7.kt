package shared.announcement_sheet

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.android.tools.screenshot.PreviewTest
import com.melnero.shared.design.AnnouncementSheetVariable

@Composable
private fun AnnouncementTopicContentTwoButtonsPage(
    modifier: Modifier = Modifier,
    data: AnnouncementSheetData,
    isMulti: Boolean,
    closeClicked: ((ClickButton, AnnouncementSheetData, List<AnnouncementSheetData>?, Int?) -> Unit)?,
    onPrimary: () -> Unit,
    onSecondary: () -> Unit,
) {
    AnnouncementSheetSurface(
        modifier = modifier,
        contentPadding = PaddingValues(
            start = 24.dp,
            top = 28.dp,
            end = 24.dp,
            bottom = if (isMulti) 34.dp else 10.dp,
        ),
        verticalArrangement = Arrangement.spacedBy(if (isMulti) 20.dp else 24.dp),
    ) {
        // The close button needs both multi mode and a callback, so both previews show none. It
        // reports CLOSE with null list and index.
        if (isMulti && closeClicked != null) {
            AnnouncementCloseButton(
                modifier = Modifier.align(Alignment.End),
                onClick = {
                    closeClicked.invoke(
                        ClickButton.CLOSE,
                        data,
                        null,
                        null,
                    )
                },
            )
        }
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(24.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            // The !! calls throw if title, message, secondaryText or primaryText is null;
            // isTopicContentTwoButtonLayout returning true guarantees all four are non-blank.
            AnnouncementTitle(title = data.title!!)
            AnnouncementMessage(message = data.message!!)
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(44.dp),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment = Alignment.Top,
            ) {
                // The secondary button is fixed at 126dp on the left, and the primary button takes
                // the remaining row width through weight.
                AnnouncementButton(
                    modifier = Modifier.width(126.dp),
                    title = data.secondaryText!!,
                    containerColor = AnnouncementSheetVariable.current.secondaryButton(),
                    contentColor = AnnouncementSheetVariable.current.secondaryText(),
                    onClick = onSecondary,
                )
                AnnouncementButton(
                    modifier = Modifier.weight(1f),
                    title = data.primaryText!!,
                    containerColor = AnnouncementSheetVariable.current.primaryButton(),
                    contentColor = AnnouncementSheetVariable.current.primaryText(),
                    onClick = onPrimary,
                )
            }
        }
        AnnouncementBottomSpacer()
    }
}

/**
 * A 720-wide sheet gives 720 - 2 * 24 = 672. Sheets narrower than 48 clamp to 0 instead of going
 * negative.
 */
internal fun announcementImageContentWidth(
    sheetWidth: Float,
    horizontalMargin: Float = 24f,
): Float = (sheetWidth - horizontalMargin * 2f).coerceAtLeast(0f)

/**
 * A 672 width with the default ratio gives about 236.5.
 */
internal fun announcementImageHeight(
    imageWidth: Float,
    aspectRatio: Float = 2.840909f,
): Float = imageWidth / aspectRatio

@PreviewTest
@Preview(
    name = "Figma 2609:580 Topic=T Banner=F Ad=T Content=T Button=Two",
    showBackground = true,
    backgroundColor = 0x52000000,
    widthDp = 720,
    heightDp = 1600,
)
@Composable
private fun Figma2609580Preview() {
    AnnouncementSheetPreviewContainer {
        AnnouncementTopicContentTwoButtonsPage(
            data = previewAnnouncementData(
                title = "Forward Car Collision Warning",
                message = "You fail to stop completely at a stop sign, which is a traffic violation.",
                primaryText = "SEE DETAILS",
                secondaryText = "I GOT IT!",
            ),
            isMulti = false,
            closeClicked = null,
            onPrimary = {},
            onSecondary = {},
        )
    }
}

@PreviewTest
@Preview(
    name = "Figma 2609:580 Topic=T Banner=F Content=T Button=Two Multi",
    showBackground = true,
    backgroundColor = 0x52000000,
    widthDp = 720,
    heightDp = 1600,
)
@Composable
private fun Figma2609580MultiPreview() {
    AnnouncementSheetPreviewContainer {
        AnnouncementTopicContentTwoButtonsPage(
            data = previewAnnouncementData(
                title = "Forward Car Collision Warning",
                message = "You fail to stop completely at a stop sign, which is a traffic violation.",
                primaryText = "SEE DETAILS",
                secondaryText = "I GOT IT!",
            ),
            isMulti = true,
            closeClicked = null,
            onPrimary = {},
            onSecondary = {},
        )
    }
}

internal fun previewAnnouncementData(
    title: String? = null,
    image: ComposeImage? = null,
    message: String? = null,
    primaryText: String? = null,
    secondaryText: String? = null,
): AnnouncementSheetData = AnnouncementSheetData(
    title = title,
    image = image,
    message = message,
    primaryText = primaryText,
    secondaryText = secondaryText,
)

/**
 * Order matters: without an image the result is null even if imageLayout is set, and an explicit
 * imageLayout wins over inference. Only null checks apply here, so blank strings count as present,
 * unlike the is*Layout checks below.
 */
internal fun resolveAnnouncementImageLayout(data: AnnouncementSheetData): AnnouncementImageLayout? {
    data.image ?: return null
    data.imageLayout?.let { return it }
    val hasActions = data.primaryText != null || data.secondaryText != null
    return when {
        // Must come before the WithActionsOnly branch, which would also match when there are no
        // actions.
        data.title == null && data.message == null && !hasActions -> AnnouncementImageLayout.ImageOnly
        data.title == null && data.message == null -> AnnouncementImageLayout.WithActionsOnly
        else -> AnnouncementImageLayout.WithTextAndActions
    }
}

/**
 * The three two-button checks exclude one another: a topic layout needs a non-blank title and the
 * banner layout a blank one, and only the topic-content layout has no image.
 */
internal fun isTopicBannerContentTwoButtonLayout(data: AnnouncementSheetData): Boolean =
    !data.title.isNullOrBlank() &&
        data.image != null &&
        !data.message.isNullOrBlank() &&
        !data.primaryText.isNullOrBlank() &&
        !data.secondaryText.isNullOrBlank()

internal fun isBannerContentTwoButtonLayout(data: AnnouncementSheetData): Boolean =
    data.title.isNullOrBlank() &&
        data.image != null &&
        !data.message.isNullOrBlank() &&
        !data.primaryText.isNullOrBlank() &&
        !data.secondaryText.isNullOrBlank()

internal fun isTopicContentTwoButtonLayout(data: AnnouncementSheetData): Boolean =
    !data.title.isNullOrBlank() &&
        data.image == null &&
        !data.message.isNullOrBlank() &&
        !data.primaryText.isNullOrBlank() &&
        !data.secondaryText.isNullOrBlank()

/**
 * Zero or one item gives false, so a close button needs at least two items.
 */
internal fun shouldShowAnnouncementClose(itemCount: Int): Boolean = itemCount > 1
