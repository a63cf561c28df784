package shared.announcement_sheet

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

// Picks the page layout for the selected announcement and passes the click handlers through.
@Composable
fun AnnouncementPage(
    modifier: Modifier = Modifier,
    selectedData: AnnouncementSheetData,
    list: List<AnnouncementSheetData> = emptyList(),
    index: Int = 0,
    isEnabled: Boolean = false,
    onImageClick: ((ClickButton, AnnouncementSheetData, List<AnnouncementSheetData>?, Int?) -> Unit)? = null,
    onPositiveClick: ((ClickButton, AnnouncementSheetData, List<AnnouncementSheetData>?, Int?) -> Unit)? = null,
    onNegativeClick: ((ClickButton, AnnouncementSheetData, List<AnnouncementSheetData>?, Int?) -> Unit)? = null,
) {
    val layout = resolveAnnouncementImageLayout(selectedData)
    // Branches are tried in order and the first match wins, so reordering them changes the page
    // chosen for data that passes more than one check.
    when {
        layout == AnnouncementImageLayout.WithActionsOnly -> {
            // Positive taps report the full list and index, but negative taps pass null for both,
            // so handlers must accept nulls. This page gets no isEnabled.
            AnnouncementImageWithButtonsPage(
                modifier = modifier,
                data = selectedData,
                onImageClick = onImageClick,
                onPositiveClick = { onPositiveClick?.invoke(ClickButton.POSITIVE, selectedData, list, index) },
                onNegativeClick = { onNegativeClick?.invoke(ClickButton.NEGATIVE, selectedData, null, null) },
            )
        }

        // Image-only pages get no button handlers, so only onImageClick can fire here.
        resolveAnnouncementImageLayout(selectedData) == AnnouncementImageLayout.ImageOnly -> {
            AnnouncementImageOnlyPage(
                modifier = modifier,
                data = selectedData,
                isEnabled = isEnabled,
                onImageClick = onImageClick,
            )
        }

        isTopicContentTwoButtonLayout(selectedData) -> {
            AnnouncementTopicContentTwoButtonsPage(
                modifier = modifier,
                data = selectedData,
                isEnabled = isEnabled,
                onImageClick = onImageClick,
                onPositiveClick = { onPositiveClick?.invoke(ClickButton.POSITIVE, selectedData, list, index) },
                onNegativeClick = { onNegativeClick?.invoke(ClickButton.NEGATIVE, selectedData, null, null) },
            )
        }

        isTopicBannerContentTwoButtonLayout(selectedData) -> {
            AnnouncementTopicBannerContentTwoButtonsPage(
                modifier = modifier,
                data = selectedData,
                isEnabled = isEnabled,
                onImageClick = onImageClick,
                onPositiveClick = { onPositiveClick?.invoke(ClickButton.POSITIVE, selectedData, list, index) },
                onNegativeClick = { onNegativeClick?.invoke(ClickButton.NEGATIVE, selectedData, null, null) },
            )
        }

        isBannerContentTwoButtonLayout(selectedData) -> {
            AnnouncementBannerContentTwoButtonsPage(
                modifier = modifier,
                data = selectedData,
                isEnabled = isEnabled,
                onImageClick = onImageClick,
                onPositiveClick = { onPositiveClick?.invoke(ClickButton.POSITIVE, selectedData, list, index) },
                onNegativeClick = { onNegativeClick?.invoke(ClickButton.NEGATIVE, selectedData, null, null) },
            )
        }

        else -> {
            // The handlers are passed through unwrapped, so this page decides which ClickButton,
            // list and index it reports.
            AnnouncementFlexiblePage(
                modifier = modifier,
                data = selectedData,
                list = list,
                index = index,
                onImageClick = onImageClick,
                onPositiveClick = onPositiveClick,
                onNegativeClick = onNegativeClick,
            )
        }
    }
}
