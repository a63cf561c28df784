package shared.announcement_sheet

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

// Topic banner layout with two buttons: the optional close button, the title, image, message
// and action buttons.
@Composable
private fun AnnouncementTopicBannerContentTwoButtonsPage(
    modifier: Modifier = Modifier,
    data: AnnouncementSheetData,
    isMulti: Boolean,
    closeClicked: ((ClickButton, AnnouncementSheetData, List<AnnouncementSheetData>?, Int?) -> Unit)?,
    onPrimary: () -> Unit,
    onSecondary: () -> Unit
) {
    // Multi mode uses 10dp top and 34dp bottom padding with 20dp spacing; single mode uses 28dp,
    // 10dp and 24dp.
    AnnouncementSheetSurface(
        modifier = modifier,
        values = PaddingValues(
            start = 24.dp,
            top = if (isMulti) 10.dp else 28.dp,
            end = 24.dp,
            bottom = if (isMulti) 34.dp else 10.dp
        ),
        vertical = Arrangement.spacedBy(if (isMulti) 20.dp else 24.dp)
    ) {
        if (isMulti) {
            // The close button appears only in multi mode with a non-null closeClicked, and it
            // reports CLOSE with null list and index.
            closeClicked?.let {
                AnnouncementCloseButton(
                    modifier = Modifier.align(Alignment.End),
                    onClick = { it(ClickButton.CLOSE, data, null, null) }
                )
            }
        }
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(24.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // Title, image and message are force-unwrapped, so a null in any of them throws
            // NullPointerException; callers must set all three.
            AnnouncementTitle(title = data.title!!)
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(24.dp),
                horizontalAlignment = Alignment.Start
            ) {
                AnnouncementImage(image = data.image!!)
                AnnouncementMessage(message = data.message!!)
            }
            AnnouncementActions(
                onPrimary = onPrimary,
                onSecondary = onSecondary,
                primaryText = data.primaryText,
                secondaryText = data.secondaryText
            )
        }
        AnnouncementBottomSpacer()
    }
}
