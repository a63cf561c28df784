package shared.announcement_sheet

import androidx.compose.runtime.MutableIntState

import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.flow.FlowCollector

internal class AnnouncementItemCollector(
    private val data: ImmutableList<AnnouncementSheetData>,
    private val itemDisplayed: (AnnouncementSheetData) -> Unit,
    private val selectedIndex: MutableIntState,
) :
    FlowCollector<Int> {
    /**
     * Data must not be empty, since modulo by zero throws. With 3 items, page 7 selects item 1.
     */
    override suspend fun emit(value: Int) {
        // Pager pages wrap around the data, so map the page back to an item index.
        val i = value % data.size
        selectedIndex.intValue = i
        itemDisplayed.invoke(data[i])
    }
}
