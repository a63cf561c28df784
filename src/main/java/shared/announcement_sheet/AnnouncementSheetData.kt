/*
 * A Parcelable record of one announcement sheet item: its ids, index and total, and an optional
 * title, link, image, message, button texts and image layout. Every field defaults to zero or
 * null.
 */
package shared.announcement_sheet

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class AnnouncementSheetData(
    val categoryId: Long = 0,
    val itemId: Long = 0,
    val typeId: Int = 0,
    val index: Int = 0,
    val total: Int = 0,
    val title: String? = null,
    val link: String? = null,
    val image: ComposeImage? = null,
    val message: String? = null,
    val primaryText: String? = null,
    val secondaryText: String? = null,
    val imageLayout: AnnouncementImageLayout? = null,
) : Parcelable
