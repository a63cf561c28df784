package shared.announcement_sheet

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.melnero.shared.design.AnnouncementSheetVariable

/**
 * Builds one page's body. Only the primary button receives the full list and page index; close and
 * secondary callbacks get null for both. The positive action is always wired, so it does nothing
 * when primaryButton is null.
 */
internal fun announcementFlexiblePageContent(
    closeClicked: ((ClickButton, AnnouncementSheetData, List<AnnouncementSheetData>?, Int?) -> Unit)?,
    selectedData: AnnouncementSheetData,
    primaryButton: ((ClickButton, AnnouncementSheetData, List<AnnouncementSheetData>?, Int?) -> Unit)?,
    allData: List<AnnouncementSheetData>,
    currentPageIndex: Int,
    secondaryButton: ((ClickButton, AnnouncementSheetData, List<AnnouncementSheetData>?, Int?) -> Unit)?,
): @Composable ColumnScope.() -> Unit = {
    if (closeClicked != null) {
        // The close button is drawn only when a close callback exists, and it is aligned to the
        // end of the column.
        AnnouncementCloseButton(
            modifier = Modifier.align(Alignment.End),
            onClick = {
                closeClicked.invoke(
                    ClickButton.CLOSE,
                    selectedData,
                    null,
                    null
                )
            }
        )
    }
    val title = selectedData.title
    if (!title.isNullOrBlank()) {
        // Skipped when the title is null or blank; capped at two lines with an ellipsis.
        Text(
            text = title,
            color = AnnouncementSheetVariable.current.title.invoke(),
            fontSize = 20.sp,
            fontWeight = FontWeight.SemiBold,
            modifier = Modifier
                .wrapContentHeight()
                .fillMaxWidth(1.0f),
            lineHeight = 32.sp,
            maxLines = 2,
            overflow = TextOverflow.Ellipsis
        )
    }
    Column(
        modifier = Modifier.fillMaxWidth(1.0f),
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.spacedBy(24.dp)
    ) {
        // Image and message share a column spaced 24dp apart, so a missing image adds no gap.
        selectedData.image?.let {
            AnnouncementImage(Modifier, it)
        }
        val message = selectedData.message
        // A blank message is skipped rather than drawn as empty text.
        if (!message.isNullOrBlank()) {
            AnnouncementMessage(Modifier, message)
        }
    }
    AnnouncementActions(
        positiveClick = {
            primaryButton?.invoke(
                ClickButton.POSITIVE,
                selectedData,
                allData,
                currentPageIndex
            )
        },
        negativeClick = if (secondaryButton != null) {
            { secondaryButton.invoke(ClickButton.NEGATIVE, selectedData, null, null) }
        } else null,
        primaryText = selectedData.primaryText,
        secondaryText = selectedData.secondaryText
    )
    AnnouncementBottomSpacer()
}
