package shared.announcement_sheet

import androidx.compose.foundation.pager.PagerState

import kotlinx.collections.immutable.ImmutableList

// Scrolls forward to the nearest page that shows the item at [index].
internal suspend fun PagerState.scrollToAnnouncementPage(
    index: Int,
    data: ImmutableList<AnnouncementSheetData>,
) {
    val currentPage = currentPage
    val normalizedCurrentPage = currentPage % data.size
    // Adding size keeps the offset non-negative. With 4 items, current item 3 and target 1 give
    // offset 2.
    val pageOffset = (index - normalizedCurrentPage + data.size) % data.size

    animateScrollToPage(currentPage + pageOffset)
}
