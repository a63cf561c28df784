/*
 * Supplies fixed ARGB colors and corner radii so the announcement sheet can be previewed without
 * platform colors.
 */
package shared.announcement_sheet

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * 獨立預覽用主題（不依賴 platform 顏色）。
 */
internal object AnnouncementSheetPreviewTheme : AnnouncementSheetTheme {
    /**
     * Each color is a lambda returning a constant, matching the interface's () -> Color shape, so
     * every call gives the same value.
     */
    override val sheetBackground: () -> Color = { Color(0xFFFFFFFF) }
    override val closeButtonBackground: () -> Color = { Color(0xFFE6E0E9) }
    override val closeButtonContent: () -> Color = { Color(0xFF49454F) }
    override val title: () -> Color = { Color(0xFF1D1B20) }
    override val message: () -> Color = { Color(0xFF49454F) }
    override val secondaryText: () -> Color = { Color(0xFF1D192B) }
    override val dotInactive: () -> Color = { Color(0xFFCAC4D0) }
    override val secondaryButton: () -> Color = { Color(0xFFE8DEF8) }
    override val primaryText: () -> Color = { Color(0xFFFFFFFF) }
    override val primaryButton: () -> Color = { Color(0xFF6750A4) }

    /**
     * Sheet corners are rounder than button corners, which are rounder than image corners.
     */
    override val sheetCornerRadius: Dp = 24.dp
    override val buttonCornerRadius: Dp = 14.dp
    override val imageCornerRadius: Dp = 12.dp
}
