/*
 * Gives the announcement sheet fixed corner radii and its colors. Every color comes from the light
 * token palette, and the two button styles are a primary and a secondary pair.
 */
package tw.com.ralderio.onehr1.view.home

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.cylara.tokens.ColorLight
import shared.announcement_sheet.AnnouncementSheetTheme

object AppAnnouncementSheetTheme : AnnouncementSheetTheme {
    override val sheetCornerRadius = 24.dp
    override val imageCornerRadius = 12.dp
    override val buttonCornerRadius = 14.dp


    /**
     * Each color is a function, not a stored Color. The token is read every time the sheet asks
     * for it, and the light palette is returned no matter what theme the system uses.
     */
    override val sheetBackground: () -> Color = { ColorLight.colorBackgroundWhiteDefault }
    override val title: () -> Color = { ColorLight.colorTextDefault }
    override val message: () -> Color = { ColorLight.colorTextDefault }

    override val primaryButton: () -> Color = { ColorLight.colorBackgroundBrandDefault }
    override val primaryText: () -> Color = { ColorLight.colorTextInverse }

    override val secondaryButton: () -> Color = { ColorLight.colorBackgroundAccentGraySubtlerDefault}
    override val secondaryText: () -> Color = { ColorLight.colorTextDefault }

    override val dotInactive: () -> Color = { ColorLight.colorBackgroundAccentGraySubtlerPressed }

    override val closeButtonBackground: () -> Color = { ColorLight.colorBackgroundNeutralSubtleDefault }
    override val closeButtonContent: () -> Color = { ColorLight.colorIconInverse }
}
