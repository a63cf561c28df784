/*
 * Immutable display state for an announcement sheet: a category id, two announcement lists and
 * three load flags, all defaulting to empty, zero or false.
 */
package shared.announcement_sheet

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

data class AnnouncementSheetUiState(
    val categoryId: Long = 0L,
    val currentBatch: ImmutableList<AnnouncementSheetData> = persistentListOf(),
    val items: ImmutableList<AnnouncementSheetData> = persistentListOf(),
    val isLoading: Boolean = false,
    val isLoaded: Boolean = false,
    val hasLoadError: Boolean = false,
)
