package shared.announcement_sheet

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import com.melnero.shared.design.AnnouncementSheetVariable

/**
 * Close control for the announcement sheet. By default its colors come from
 * AnnouncementSheetVariable.
 */
@Composable
private fun AnnouncementCloseButton(
    modifier: Modifier = Modifier,
    size: Dp = 44.dp,
    backgroundColor: Color = AnnouncementSheetVariable.current.closeButtonBackground(),
    onClick: () -> Unit,
) {
    // The 44dp outer box is the clickable area, so taps up to 7dp outside the visible 30dp circle
    // still close the sheet ((44 - 30) / 2 = 7dp per side).
    Box(
        modifier = modifier
            .size(size)
            .background(Color.Transparent)
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center,
    ) {
        // The 24dp icon inside this 30dp circle leaves a 3dp ring of background color on each
        // side.
        Box(
            modifier = Modifier
                .size(30.dp)
                .background(backgroundColor, CircleShape),
            contentAlignment = Alignment.Center,
        ) {
            Icon(
                painter = painterResource(R.drawable.ic_x_24),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = AnnouncementSheetVariable.current.closeButtonContent(),
            )
        }
    }
}

@Composable
private fun AnnouncementFlexiblePage(
    modifier: Modifier = Modifier,
    data: AnnouncementSheetData,
    items: List<AnnouncementSheetData> = emptyList(),
    index: Int = 0,
    onFirstClick: ((ClickButton, AnnouncementSheetData, List<AnnouncementSheetData>, Int) -> Unit)? = null,
    onSecondClick: ((ClickButton, AnnouncementSheetData, List<AnnouncementSheetData>, Int) -> Unit)? = null,
    onThirdClick: ((ClickButton, AnnouncementSheetData, List<AnnouncementSheetData>, Int) -> Unit)? = null,
) {
    AnnouncementSheetSurface(
        modifier,
        PaddingValues(
            start = 24.dp,
            top = if (onFirstClick != null) 10.dp else 16.dp,
            end = 24.dp,
            bottom = 10.dp,
        ),
        Arrangement.spacedBy(24.dp),
    ) {
        // The handlers, items and index are passed on unchanged, so the content gets the same list
        // and position this page was given.
        AnnouncementFlexiblePageContent(
            onFirstClick = onFirstClick,
            data = data,
            onSecondClick = onSecondClick,
            items = items,
            index = index,
            onThirdClick = onThirdClick,
        )
    }
}

@Composable
private fun AnnouncementImage(
    modifier: Modifier = Modifier,
    image: ComposeImage,
    shape: Shape = RoundedCornerShape(AnnouncementSheetVariable.current.imageCornerRadius),
    contentScale: ContentScale = ContentScale.FillWidth,
) {
    // Both image sources share this modifier, so local and remote images get the same width, shape
    // and clipping.
    val imageModifier = modifier
        .fillMaxWidth()
        .wrapContentHeight()
        .clip(shape)

    when (image) {
        is ComposeImage.ResId -> {
            Image(
                painter = painterResource(image.resId),
                contentDescription = null,
                modifier = imageModifier,
                contentScale = contentScale,
            )
        }
        is ComposeImage.Url -> {
            // URL images load asynchronously through Coil, while ResId images are drawn right away
            // with painterResource.
            AsyncImage(
                model = image.url,
                contentDescription = null,
                modifier = imageModifier,
                contentScale = contentScale,
            )
        }
    }
}
