/*
 * Builds the per-page content lambda for a pager whose page numbers can run past the item count,
 * showing one AnnouncementPage per page with a shared selection state.
 */
package shared.announcement_sheet

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Modifier

import kotlinx.collections.immutable.ImmutableList

/**
 * Data must not be empty, since page % data.size throws ArithmeticException on zero. With 3 items,
 * page 7 shows data[1]; selectedIndex is read during composition.
 */
internal fun announcementPagerContent(
    data: ImmutableList<AnnouncementSheetData>,
    closeClicked: ((ClickButton, AnnouncementSheetData, List<AnnouncementSheetData>?, Int?) -> Unit)?,
    primaryButton: ((ClickButton, AnnouncementSheetData, List<AnnouncementSheetData>?, Int?) -> Unit)?,
    secondaryButton: ((ClickButton, AnnouncementSheetData, List<AnnouncementSheetData>?, Int?) -> Unit)?,
    selectedIndex: MutableIntState,
): @Composable PagerScope.(page: Int) -> Unit = { page ->
    AnnouncementPage(
        Modifier, data[page % data.size], data,
        selectedIndex.intValue, data.size > 1, closeClicked,
        primaryButton, secondaryButton
    )
}
