/*
 * Colors and corner radii for the announcement sheet. Colors are lambdas evaluated when read,
 * while radii are fixed Dp values.
 */
package shared.announcement_sheet

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

interface AnnouncementSheetTheme {
    val sheetBackground: () -> Color

    val sheetCornerRadius: Dp
    val message: () -> Color
    val closeButtonBackground: () -> Color
    val closeButtonContent: () -> Color

    val primaryButton: () -> Color
    val primaryText: () -> Color
    val secondaryButton: () -> Color
    val secondaryText: () -> Color
    val buttonCornerRadius: Dp

    val title: () -> Color

    val imageCornerRadius: Dp

    val dotInactive: () -> Color

}
