/*
 * A Parcelable snapshot of one category's announcement items, its current batch and page index,
 * which AnnouncementSheetFragment.create accepts as restoredState.
 */
package shared.announcement_sheet

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class AnnouncementRestoredState(
    val categoryId: Long,
    val currentBatch: List<AnnouncementSheetData>,
    val items: List<AnnouncementSheetData>,
    val pageIndex: Int
) : Parcelable
