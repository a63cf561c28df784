package shared.announcement_sheet

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.melnero.shared.design.AnnouncementSheetVariable

private const val AnnouncementPreviewCoverColor: Long = 0x52000000
private const val previewMessage: String = "活動文案最多可以三行多於三行用...活動文案最多可以三行多於三行用...活動文案最多可以三行多於三行用..."
private const val previewTitle: String = "活動標題最多可以兩行多於兩行用...活動標題最多可以兩行多於兩行用...活動標題最多可以兩行多於兩行用...活動標題最多可以兩行多於兩行用..."

@Composable
private fun AnnouncementActions(
    modifier: Modifier = Modifier,
    onPrimary: (() -> Unit)? = null,
    onSecondary: (() -> Unit)? = null,
    primaryText: String? = null,
    secondaryText: String? = null,
) {
    // Nothing to show when there is neither a button text nor a click handler
    if (onPrimary == null && onSecondary == null && primaryText == null && secondaryText == null) return
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Emitted first, so the secondary button sits before the primary in the row.
        secondaryText?.let {
            AnnouncementButton(
                modifier = Modifier.width(126.dp),
                title = it,
                onClick = onSecondary ?: {},
                containerColor = AnnouncementSheetVariable.current.secondaryButton(),
                contentColor = AnnouncementSheetVariable.current.secondaryText()
            )
        }
        // Primary is shown only when its text is set, and weight(1f) makes it fill whatever width
        // the fixed 126dp secondary leaves. With a text but no handler, the button still appears
        // and clicking does nothing.
        primaryText?.let {
            AnnouncementButton(
                modifier = Modifier.weight(1f),
                title = it,
                onClick = onPrimary ?: {},
                containerColor = AnnouncementSheetVariable.current.primaryButton(),
                contentColor = AnnouncementSheetVariable.current.primaryText()
            )
        }
    }
}

@Composable
private fun AnnouncementBannerContentTwoButtonsPage(
    modifier: Modifier = Modifier,
    data: AnnouncementSheetData,
    isMulti: Boolean,
    closeClicked: ((ClickButton, AnnouncementSheetData, List<AnnouncementSheetData>?, Int?) -> Unit)?,
    onPrimary: (() -> Unit)?,
    onSecondary: (() -> Unit)?,
) {
    // Multi mode moves space from top to bottom: 10dp top and 34dp bottom, against 28dp and 10dp
    // for a single page.
    val contentPadding = PaddingValues(
        start = 24.dp,
        top = if (isMulti) 10.dp else 28.dp,
        end = 24.dp,
        bottom = if (isMulti) 34.dp else 10.dp
    )
    val verticalSpacing = if (isMulti) 20.dp else 24.dp
    AnnouncementSheetSurface(
        modifier = modifier,
        values = contentPadding,
        vertical = Arrangement.spacedBy(space = verticalSpacing)
    ) {
        // The close button appears only in multi mode with a callback. It reports null for the
        // list and index.
        if (isMulti && closeClicked != null)
            AnnouncementCloseButton(
                modifier = Modifier.align(Alignment.End),
                onClick = { closeClicked(ClickButton.CLOSE, data, null, null) })
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(24.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // Both image and message must be non-null before this page is used; `!!` throws
            // otherwise.
            AnnouncementImage(image = data.image!!)
            AnnouncementMessage(message = data.message!!)
        }
        AnnouncementActions(
            onPrimary = onPrimary,
            onSecondary = onSecondary,
            primaryText = data.primaryText,
            secondaryText = data.secondaryText,
        )
        AnnouncementBottomSpacer()
    }
}
