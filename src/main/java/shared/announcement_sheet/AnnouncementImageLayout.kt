/*
 * Three choices for how an announcement image is laid out, stored in
 * AnnouncementSheetData.imageLayout.
 */
package shared.announcement_sheet

enum class AnnouncementImageLayout {
    WithTextAndActions, WithActionsOnly, ImageOnly
}
