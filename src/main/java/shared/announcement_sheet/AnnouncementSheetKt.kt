package shared.announcement_sheet

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.melnero.shared.design.AnnouncementSheetVariable

@Composable
private fun AnnouncementSheetPreviewContainer(
    content: @Composable () -> Unit,
) {
    // The surface and title read AnnouncementSheetVariable.current for colors and corner radius,
    // so the preview content has to run inside this provider.
    AnnouncementSheetVariable.ProvideAnnouncementSheetVariable(
        AnnouncementSheetPreviewTheme,
    ) {
        // Dimmed backdrop with the sheet pinned to the bottom
        Box(
            modifier =
            Modifier
                .fillMaxWidth()
                .background(Color(0x52000000L))
                .padding(top = 32.dp),
            contentAlignment = Alignment.BottomCenter,
        ) {
            content()
        }
    }
}

@Composable
private fun AnnouncementSheetSurface(
    modifier: Modifier,
    contentPadding: PaddingValues = PaddingValues(0.dp),
    verticalArrangement: Arrangement.Vertical = Arrangement.Top,
    content: @Composable ColumnScope.() -> Unit,
) {
    // The outer Box fills the space it is given and pins the sheet to the bottom, while the Column
    // only wraps its content, so the sheet grows upward from the bottom edge.
    Box(
        modifier = modifier.fillMaxSize().background(Color.Transparent),
        contentAlignment = Alignment.BottomCenter,
    ) {
        // The background is applied before the padding, so contentPadding sits inside the colored,
        // top-rounded area rather than outside it.
        Column(
            modifier =
            Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .background(
                    color = AnnouncementSheetVariable.current.sheetBackground(),
                    shape = RoundedCornerShape(
                        topStart = AnnouncementSheetVariable.current.sheetCornerRadius,
                        topEnd = AnnouncementSheetVariable.current.sheetCornerRadius,
                    ),
                ).padding(contentPadding),
            verticalArrangement = verticalArrangement,
            horizontalAlignment = Alignment.Start,
            content = content,
        )
    }
}

@Composable
private fun AnnouncementTitle(
    modifier: Modifier = Modifier,
    title: String,
) {
    // Two lines at a 32sp line height cap the title at 64sp; longer titles end in an ellipsis.
    Text(
        text = title,
        modifier = modifier.wrapContentHeight().fillMaxWidth(),
        color = AnnouncementSheetVariable.current.title(),
        fontSize = 20.sp,
        fontWeight = FontWeight.SemiBold,
        letterSpacing = 0.6.sp,
        lineHeight = 32.sp,
        overflow = TextOverflow.Ellipsis,
        maxLines = 2,
    )
}
