package shared.announcement_sheet

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.melnero.shared.design.AnnouncementSheetVariable

/**
 * The message is capped at 3 lines of 28.sp each, about 84.sp tall. Any longer text ends in an
 * ellipsis.
 */
@Composable
internal fun AnnouncementMessage(
    modifier: Modifier = Modifier,
    message: String,
) = Text(
    modifier = modifier
        .wrapContentHeight()
        .fillMaxWidth(),
    text = message,
    color = AnnouncementSheetVariable.current.message(),
    fontSize = 16.sp,
    textAlign = TextAlign.Justify,
    lineHeight = 28.sp,
    maxLines = 3,
    overflow = TextOverflow.Companion.Ellipsis,
)

@Composable
private fun AnnouncementImageOnlyPage(
    modifier: Modifier = Modifier,
    data: AnnouncementSheetData,
    isLoading: Boolean,
    closeClicked: ((
        clickButton: ClickButton,
        currentItem: AnnouncementSheetData?,
        data: List<AnnouncementSheetData>?,
        totalItems: Int?,
    ) -> Unit)?,
) {
    AnnouncementSheetSurface(
        modifier = modifier,
    ) {
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.TopStart,
        ) {
            val image = data.image
            if (image != null) {
                AnnouncementImage(
                    image = image,
                    // Only the top corners are rounded
                    shape = RoundedCornerShape(
                        topStart = AnnouncementSheetVariable.current.imageCornerRadius,
                        topEnd = AnnouncementSheetVariable.current.imageCornerRadius,
                    ),
                    modifier = Modifier.fillMaxWidth(),
                )
            }
            // Drawn after the image so the Box stacks it on top. It stays at the top end even when
            // there is no image.
            AnnouncementCloseButton(
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(
                        top = 20.78f.dp,
                        end = 20.dp,
                    ),
                size = 30.dp,
                color = Color(0x80FFFFFF),
                onClick = {
                    closeClicked?.invoke(
                        ClickButton.CLOSE,
                        data,
                        null,
                        null,
                    )
                },
            )
        }
    }
}

@Composable
private fun AnnouncementImageWithButtonsPage(
    modifier: Modifier = Modifier,
    data: AnnouncementSheetData,
    closeClicked: ((
        clickButton: ClickButton,
        currentItem: AnnouncementSheetData?,
        data: List<AnnouncementSheetData>?,
        totalItems: Int?,
    ) -> Unit)?,
    onPrimary: () -> Unit,
    onSecondary: () -> Unit,
) {
    // Horizontal padding is 24.dp, while the bottom is only 10.dp because the bottom spacer closes
    // the sheet.
    AnnouncementSheetSurface(
        modifier = modifier,
        contentPadding = PaddingValues(
            start = 24.dp,
            top = 28.dp,
            end = 24.dp,
            bottom = 10.dp,
        ),
        verticalArrangement = Arrangement.spacedBy(24.dp),
    ) {
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.TopStart,
        ) {
            val image = data.image
            if (image != null) {
                AnnouncementImage(
                    image = image,
                    modifier = Modifier.fillMaxWidth(),
                )
            }
            // This must stay the last child of the Box, or the image would cover it.
            AnnouncementCloseButton(
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(
                        top = 20.78f.dp,
                        end = 20.dp,
                    ),
                size = 30.dp,
                color = Color(0x80FFFFFF),
                onClick = {
                    closeClicked?.invoke(
                        ClickButton.CLOSE,
                        data,
                        null,
                        null,
                    )
                },
            )
        }
        // The 24.dp spacing comes before and after the actions.
        AnnouncementActions(
            primaryText = data.primaryText,
            secondaryText = data.secondaryText,
            onPrimaryClick = onPrimary,
            onSecondaryClick = onSecondary,
        )
        AnnouncementBottomSpacer()
    }
}
