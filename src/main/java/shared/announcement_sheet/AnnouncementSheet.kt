/*
 * Renders announcements as a bottom sheet in Jetpack Compose, either as a single page or as a
 * paging carousel. AnnouncementSheet owns the carousel: it maps a very large virtual page range
 * onto the data list, remembers which item is shown, auto-advances every 2.5 seconds while nothing
 * is pressed, and draws tappable dots. AnnouncementPage tests the item's fields in a fixed order
 * to pick one page composable, and every page builds on AnnouncementSheetSurface, which pins a
 * panel with rounded top corners to the bottom. Click handlers flow down as four-argument
 * callbacks taking a ClickButton, the item, and an optional list and index. Colors and radii are
 * read from AnnouncementSheetVariable.current, which the previews supply through
 * ProvideAnnouncementSheetVariable.
 */
package shared.announcement_sheet

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.melnero.shared.design.AnnouncementSheetVariable
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Icon
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import coil3.compose.AsyncImage
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.pointerInput
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import androidx.compose.ui.tooling.preview.Preview
import com.android.tools.screenshot.PreviewTest
import androidx.compose.foundation.layout.ColumnScope

/**
 * ARGB color with the alpha byte first; the same literal is the previews' backgroundColor and the
 * backdrop drawn by AnnouncementSheetPreviewContainer.
 */
private const val AnnouncementPreviewCoverColor: Long = 0x52000000
/**
 * Long preview text for exercising the message limit, which AnnouncementMessage caps at three
 * lines with an ellipsis.
 */
private const val previewMessage: String = "活動文案最多可以三行多於三行用...活動文案最多可以三行多於三行用...活動文案最多可以三行多於三行用..."
/**
 * Long preview text for exercising the title limit, which AnnouncementTitle caps at two lines with
 * an ellipsis.
 */
private const val previewTitle: String = "活動標題最多可以兩行多於兩行用...活動標題最多可以兩行多於兩行用...活動標題最多可以兩行多於兩行用...活動標題最多可以兩行多於兩行用..."

/**
 * Row of up to two buttons: the secondary comes first at a fixed 126dp, and the primary takes the
 * rest of the width. A button appears only when its text is non-null, and a null handler becomes a
 * no-op click. The early return fires only when all four arguments are null, so handlers without
 * texts still emit an empty full-width row. Example: primaryText "OK" with secondaryText null
 * gives one primary button across the whole row.
 */
@Composable
private fun AnnouncementActions(
    modifier: Modifier = Modifier,
    onPrimary: (() -> Unit)? = null,
    onSecondary: (() -> Unit)? = null,
    primaryText: String? = null,
    secondaryText: String? = null,
) {
    // Nothing to show when there is neither a button text nor a click handler
    if (onPrimary == null && onSecondary == null && primaryText == null && secondaryText == null) return
    // The 12dp gap is placed only between the buttons that are present, so a lone button gets no
    // gap.
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Emitted before the primary so that it sits at the start edge of the row.
        secondaryText?.let {
            AnnouncementButton(
                modifier = Modifier.width(126.dp),
                title = it,
                onClick = onSecondary ?: {},
                containerColor = AnnouncementSheetVariable.current.secondaryButton(),
                contentColor = AnnouncementSheetVariable.current.secondaryText()
            )
        }
        // weight(1f) gives the primary whatever is left: in a 720dp sheet with 24dp side padding
        // the row is 672dp, so the primary gets 672 − 126 − 12 = 534dp.
        primaryText?.let {
            AnnouncementButton(
                modifier = Modifier.weight(1f),
                title = it,
                onClick = onPrimary ?: {},
                containerColor = AnnouncementSheetVariable.current.primaryButton(),
                contentColor = AnnouncementSheetVariable.current.primaryText()
            )
        }
    }
}

/**
 * Layout with an image, a message and actions but no title. isMulti tightens the top padding (10dp
 * vs 28dp) and the spacing (20dp vs 24dp), adds bottom padding (34dp vs 10dp), and allows a close
 * button. data.image and data.message must be non-null, because the !! operators throw otherwise.
 */
@Composable
private fun AnnouncementBannerContentTwoButtonsPage(
    modifier: Modifier = Modifier,
    data: AnnouncementSheetData,
    isMulti: Boolean,
    closeClicked: ((ClickButton, AnnouncementSheetData, List<AnnouncementSheetData>?, Int?) -> Unit)?,
    onPrimary: (() -> Unit)?,
    onSecondary: (() -> Unit)?,
) {
    // Example: single mode gives 28dp top and 10dp bottom padding; multi mode gives 10dp top,
    // because the close button row fills that space, and 34dp bottom.
    val contentPadding = PaddingValues(
        start = 24.dp,
        top = if (isMulti) 10.dp else 28.dp,
        end = 24.dp,
        bottom = if (isMulti) 34.dp else 10.dp
    )
    val verticalSpacing = if (isMulti) 20.dp else 24.dp
    AnnouncementSheetSurface(
        modifier = modifier,
        contentPadding = contentPadding,
        verticalArrangement = Arrangement.spacedBy(space = verticalSpacing)
    ) {
        // The close button needs both multi mode and a handler; CLOSE is reported with a null list
        // and a null index.
        if (isMulti && closeClicked != null)
            AnnouncementCloseButton(
                modifier = Modifier.align(Alignment.End),
                onClick = { closeClicked(ClickButton.CLOSE, data, null, null) })
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(24.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // AnnouncementPage routes here only when isBannerContentTwoButtonLayout holds, and
            // that check requires a non-null image and a non-blank message.
            AnnouncementImage(image = data.image!!)
            AnnouncementMessage(message = data.message!!)
        }
        // Both texts are non-blank on the AnnouncementPage route, so both buttons are drawn.
        AnnouncementActions(
            onPrimary = onPrimary,
            onSecondary = onSecondary,
            primaryText = data.primaryText,
            secondaryText = data.secondaryText,
        )
        // Closes the panel with a 34dp strip in the sheet color.
        AnnouncementBottomSpacer()
    }
}

/**
 * Fixed 34dp strip painted in the sheet background, with the navigation-bar inset padding applied
 * after the height and background. Every page layout here except the image-only page ends with it.
 */
@Composable
fun AnnouncementBottomSpacer() {
    // The modifier order matters: height is fixed first, then the color fills those 34dp, and the
    // inset padding is applied inside them.
    Spacer(
        modifier = Modifier
            .fillMaxWidth()
            .height(34.dp)
            .background(AnnouncementSheetVariable.current.sheetBackground())
            .navigationBarsPadding()
    )
}

/**
 * Material3 button with a fixed 44dp height and a single-line label. The corner radius comes from
 * the theme, and the container and content colors are passed in so that one composable serves both
 * the primary and the secondary style.
 */
@Composable
private fun AnnouncementButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    containerColor: Color,
    contentColor: Color,
    title: String
) {
    // Radius read from the current AnnouncementSheetVariable on each recomposition.
    val shape = RoundedCornerShape(AnnouncementSheetVariable.current.buttonCornerRadius)

    // Vertical content padding is 0 so the 28sp line fits inside the fixed 44dp height without
    // clipping.
    Button(
        onClick = onClick,
        modifier = modifier.height(44.dp),               // <-- 버튼 고정 높이 44
        shape = shape,
        colors = ButtonDefaults.buttonColors(
            containerColor = containerColor,
            contentColor = contentColor
        ),
        contentPadding = PaddingValues(horizontal = 20.dp, vertical = 0.dp)
    ) {

        // softWrap = false together with maxLines = 1 keeps a long label on one line ending in an
        // ellipsis, instead of growing the fixed-height button.
        Text(
            text = title,
            fontWeight = FontWeight.SemiBold,
            fontSize = 18.sp,
            lineHeight = 28.sp,
            letterSpacing = 0.54.sp,
            maxLines = 1,
            softWrap = false,
            overflow = TextOverflow.Ellipsis
        )
    }
}

/**
 * One dot per item. The selected dot is 13dp wide and uses the primary button color, and the
 * others are 8dp wide in dotInactive. Tapping a dot calls onSelect with that dot's data index, not
 * a pager page.
 */
@Composable
private fun AnnouncementCarouselDots(
    modifier: Modifier = Modifier,
    count: Int,
    selectedIndex: Int,
    onSelect: (Int) -> Unit
) {
    // The spaced arrangement with CenterHorizontally keeps the group centered in whatever width
    // the caller gives.
    Row(
        modifier = modifier
            .height(8.dp)
            .background(Color.Transparent),
        horizontalArrangement = Arrangement.spacedBy(
            6.dp,
            Alignment.CenterHorizontally
        ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A count of 0 leaves the row empty; AnnouncementSheet shows the dots only when there are
        // two or more items.
        for (i in 0 until count) {
            // selectedIndex is a data index from 0 to count − 1, so exactly one dot matches when
            // it is in range.
            val selected = i == selectedIndex
            val w = if (selected) 13.dp else 8.dp
            val color =
                if (selected) AnnouncementSheetVariable.current.primaryButton()
                else AnnouncementSheetVariable.current.dotInactive()
            // clickable comes before background, so the touch area equals the dot's own 8dp by 8dp
            // or 13dp by 8dp box.
            Box(modifier = Modifier
                .height(8.dp)
                .width(w)
                .clickable { onSelect(i) }
                .background(color, CircleShape))
        }
    }
}

/**
 * The outer box of `size` (44dp by default) is the touch target, and it centers a 30dp circle
 * holding a 24dp icon. When a caller passes 30dp, the touch target shrinks to the circle itself.
 */
@Composable
private fun AnnouncementCloseButton(
    modifier: Modifier = Modifier,
    size: Dp = 44.dp,
    backgroundColor: Color = AnnouncementSheetVariable.current.closeButtonBackground(),
    onClick: () -> Unit,
) {
    // The transparent background leaves the area outside the circle see-through while still
    // catching clicks.
    Box(
        modifier = modifier
            .size(size)
            .background(Color.Transparent)
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center,
    ) {
        Box(
            modifier = Modifier
                .size(30.dp)
                .background(backgroundColor, CircleShape),
            contentAlignment = Alignment.Center,
        ) {
            // The icon is tinted with closeButtonContent, whatever the background color passed in.
            Icon(
                painter = painterResource(R.drawable.ic_x_24),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = AnnouncementSheetVariable.current.closeButtonContent(),
            )
        }
    }
}

/**
 * Fallback page used when no specific layout matches. The top padding is 10dp when a close handler
 * exists, because the close button row fills that space, and 16dp otherwise; the content comes
 * from AnnouncementFlexiblePageContent.
 */
@Composable
private fun AnnouncementFlexiblePage(
    modifier: Modifier = Modifier,
    data: AnnouncementSheetData,
    list: List<AnnouncementSheetData> = emptyList(),
    index: Int = 0,
    onImageClick: ((ClickButton, AnnouncementSheetData, List<AnnouncementSheetData>?, Int?) -> Unit)? = null,
    onPositiveClick: ((ClickButton, AnnouncementSheetData, List<AnnouncementSheetData>?, Int?) -> Unit)? = null,
    onNegativeClick: ((ClickButton, AnnouncementSheetData, List<AnnouncementSheetData>?, Int?) -> Unit)? = null,
) {
    // Positional arguments map to modifier, contentPadding and verticalArrangement of
    // AnnouncementSheetSurface.
    AnnouncementSheetSurface(
        modifier,
        PaddingValues(
            start = 24.dp,
            top = if (onImageClick != null) 10.dp else 16.dp,
            end = 24.dp,
            bottom = 10.dp,
        ),
        Arrangement.spacedBy(24.dp),
    ) {
        // The factory returns a ColumnScope lambda, and calling it with `this` runs it inside the
        // surface's Column, so align(Alignment.End) on the close button resolves against that
        // column.
        AnnouncementFlexiblePageContent(
            closeClicked = onImageClick,
            selectedData = data,
            primaryButton = onPositiveClick,
            allData = list,
            currentPageIndex = index,
            secondaryButton = onNegativeClick,
        )(this)
    }
}

/**
 * Full-width image at its natural height, clipped to `shape`. A ResId is drawn through
 * painterResource, and a Url is loaded through Coil's AsyncImage. FillWidth scaling sets the
 * height from the image's own aspect ratio.
 */
@Composable
private fun AnnouncementImage(
    modifier: Modifier = Modifier,
    image: ComposeImage,
    shape: Shape = RoundedCornerShape(AnnouncementSheetVariable.current.imageCornerRadius),
    contentScale: ContentScale = ContentScale.FillWidth,
) {
    // clip is applied after sizing, so the rounded corners are cut at the final bounds.
    val imageModifier = modifier
        .fillMaxWidth()
        .wrapContentHeight()
        .clip(shape)

    // Only the ResId and Url subtypes are handled here.
    when (image) {
        is ComposeImage.ResId -> {
            // Local drawable, so it has a size at the first composition.
            Image(
                painter = painterResource(image.resId),
                contentDescription = null,
                modifier = imageModifier,
                contentScale = contentScale,
            )
        }
        is ComposeImage.Url -> {
            // Loaded asynchronously; the model is the URL string as given.
            AsyncImage(
                model = image.url,
                contentDescription = null,
                modifier = imageModifier,
                contentScale = contentScale,
            )
        }
    }
}

/**
 * Justified message at 16sp with a 28sp line height, capped at three lines, so at most 84sp tall
 * before the ellipsis.
 */
@Composable
internal fun AnnouncementMessage(
    modifier: Modifier = Modifier,
    message: String,
) = Text(
    modifier = modifier
        .wrapContentHeight()
        .fillMaxWidth(),
    text = message,
    color = AnnouncementSheetVariable.current.message(),
    fontSize = 16.sp,
    textAlign = TextAlign.Justify,
    lineHeight = 28.sp,
    maxLines = 3,
    overflow = TextOverflow.Companion.Ellipsis,
)

/**
 * Edge-to-edge image page with no content padding: only the image's top corners are rounded, and a
 * translucent close button sits over the top-end corner. The close button is drawn even when
 * closeClicked is null, and a tap then does nothing.
 */
@Composable
private fun AnnouncementImageOnlyPage(
    modifier: Modifier = Modifier,
    data: AnnouncementSheetData,
    isLoading: Boolean,
    closeClicked: ((
        clickButton: ClickButton,
        currentItem: AnnouncementSheetData,
        data: List<AnnouncementSheetData>?,
        totalItems: Int?,
    ) -> Unit)?,
) {
    // Default padding of 0dp lets the image reach the panel edges.
    AnnouncementSheetSurface(
        modifier = modifier,
    ) {
        // The Box stacks the close button on top of the image instead of placing it above.
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.TopStart,
        ) {
            // Read into a local so the smart cast to non-null works for the call below.
            val image = data.image
            // With a null image the box holds only the close button.
            if (image != null) {
                AnnouncementImage(
                    image = image,
                    // Only the top corners are rounded
                    shape = RoundedCornerShape(
                        topStart = AnnouncementSheetVariable.current.imageCornerRadius,
                        topEnd = AnnouncementSheetVariable.current.imageCornerRadius,
                    ),
                    modifier = Modifier.fillMaxWidth(),
                )
            }
            // The padding sits before the 30dp size that AnnouncementCloseButton adds, so it
            // offsets the button from the image corner without growing the touch area.
            AnnouncementCloseButton(
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(
                        top = 20.78f.dp,
                        end = 20.dp,
                    ),
                size = 30.dp,
                backgroundColor = Color(0x80FFFFFF),
                onClick = {
                    closeClicked?.invoke(
                        ClickButton.CLOSE,
                        data,
                        null,
                        null,
                    )
                },
            )
        }
    }
}

/**
 * Padded page with the image (all corners rounded by default), a close button overlaid at its
 * top-end corner, then the actions and the bottom spacer. AnnouncementPage uses it for the
 * WithActionsOnly layout.
 */
@Composable
private fun AnnouncementImageWithButtonsPage(
    modifier: Modifier = Modifier,
    data: AnnouncementSheetData,
    closeClicked: ((
        clickButton: ClickButton,
        currentItem: AnnouncementSheetData,
        data: List<AnnouncementSheetData>?,
        totalItems: Int?,
    ) -> Unit)?,
    onPrimary: () -> Unit,
    onSecondary: () -> Unit,
) {
    // Fixed padding with no multi-mode variant, unlike the two-button text pages.
    AnnouncementSheetSurface(
        modifier = modifier,
        contentPadding = PaddingValues(
            start = 24.dp,
            top = 28.dp,
            end = 24.dp,
            bottom = 10.dp,
        ),
        verticalArrangement = Arrangement.spacedBy(24.dp),
    ) {
        // The overlay box mirrors the one on the image-only page.
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.TopStart,
        ) {
            // Local copy for the smart cast.
            val image = data.image
            // A null image leaves only the close button in the box.
            if (image != null) {
                // Uses the default shape, so all four corners are rounded.
                AnnouncementImage(
                    image = image,
                    modifier = Modifier.fillMaxWidth(),
                )
            }
            // Close is reported with a null list and a null index, the same as on every other
            // page.
            AnnouncementCloseButton(
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(
                        top = 20.78f.dp,
                        end = 20.dp,
                    ),
                size = 30.dp,
                backgroundColor = Color(0x80FFFFFF),
                onClick = {
                    closeClicked?.invoke(
                        ClickButton.CLOSE,
                        data,
                        null,
                        null,
                    )
                },
            )
        }
        // The handlers are always non-null here, so the row's early return can fire only if the
        // layout resolved with both texts null.
        AnnouncementActions(
            primaryText = data.primaryText,
            secondaryText = data.secondaryText,
            onPrimary = onPrimary,
            onSecondary = onSecondary,
        )
        // Bottom strip below the buttons.
        AnnouncementBottomSpacer()
    }
}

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
    // Null when the item has no image; otherwise an explicit imageLayout on the item wins over the
    // field checks. Worked example: an item with an image, title, message and both texts and no
    // imageLayout resolves to WithTextAndActions, matches neither of the first two branches, fails
    // isTopicContentTwoButtonLayout because of the image, and lands on the topic-banner page.
    val layout = resolveAnnouncementImageLayout(selectedData)
    // The branches are tested in order, so the first match wins even when later checks would also
    // hold.
    when {
        // Positive clicks report the whole list and the index, while negative clicks report null
        // for both; every branch below follows this rule.
        layout == AnnouncementImageLayout.WithActionsOnly -> {
            AnnouncementImageWithButtonsPage(
                modifier = modifier,
                data = selectedData,
                closeClicked = onImageClick,
                onPrimary = { onPositiveClick?.invoke(ClickButton.POSITIVE, selectedData, list, index) },
                onSecondary = { onNegativeClick?.invoke(ClickButton.NEGATIVE, selectedData, null, null) },
            )
        }

        // Calls the resolver again and gets the same value as `layout`.
        resolveAnnouncementImageLayout(selectedData) == AnnouncementImageLayout.ImageOnly -> {
            // isEnabled is passed on as isLoading.
            AnnouncementImageOnlyPage(
                modifier = modifier,
                data = selectedData,
                isLoading = isEnabled,
                closeClicked = onImageClick,
            )
        }

        // Reached only by items without an image, since the predicate requires image == null.
        isTopicContentTwoButtonLayout(selectedData) -> {
            // isEnabled doubles as the multi-item flag for the text layouts.
            AnnouncementTopicContentTwoButtonsPage(
                modifier = modifier,
                data = selectedData,
                isMulti = isEnabled,
                closeClicked = onImageClick,
                onPrimary = { onPositiveClick?.invoke(ClickButton.POSITIVE, selectedData, list, index) },
                onSecondary = { onNegativeClick?.invoke(ClickButton.NEGATIVE, selectedData, null, null) },
            )
        }

        // Title, image, message and both texts all present and non-blank.
        isTopicBannerContentTwoButtonLayout(selectedData) -> {
            AnnouncementTopicBannerContentTwoButtonsPage(
                modifier = modifier,
                data = selectedData,
                isMulti = isEnabled,
                closeClicked = onImageClick,
                onPrimary = { onPositiveClick?.invoke(ClickButton.POSITIVE, selectedData, list, index) },
                onSecondary = { onNegativeClick?.invoke(ClickButton.NEGATIVE, selectedData, null, null) },
            )
        }

        // Same as the previous check but with a null or blank title.
        isBannerContentTwoButtonLayout(selectedData) -> {
            AnnouncementBannerContentTwoButtonsPage(
                modifier = modifier,
                data = selectedData,
                isMulti = isEnabled,
                closeClicked = onImageClick,
                onPrimary = { onPositiveClick?.invoke(ClickButton.POSITIVE, selectedData, list, index) },
                onSecondary = { onNegativeClick?.invoke(ClickButton.NEGATIVE, selectedData, null, null) },
            )
        }

        else -> {
            // Catch-all, for example an item with a title and a message but only a primary text.
            // The raw callbacks are passed through, so the flexible content decides the arguments.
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

// Carousel of announcements: a horizontal pager with optional auto-scroll that pauses
// while the user touches it, plus page dots when there is more than one item.
@Composable
fun AnnouncementSheet(
    modifier: Modifier = Modifier,
    data: ImmutableList<AnnouncementSheetData>,
    selectedIndex: Int = 0,
    onButtonClick1: (ClickButton, AnnouncementSheetData, List<AnnouncementSheetData>?, Int?) -> Unit = { clickButton, data, index, actualIndex ->

    },
    onButtonClick2: (ClickButton, AnnouncementSheetData, List<AnnouncementSheetData>?, Int?) -> Unit = { clickButton, data, index, actualIndex ->

    },
    onButtonClick3: (ClickButton, AnnouncementSheetData, List<AnnouncementSheetData>?, Int?) -> Unit = { clickButton, data, index, actualIndex ->

    },
    itemDisplayed:(AnnouncementSheetData)-> Unit = {

    },
    autoScrollEnabled: Boolean = true,
){
    // An empty list renders nothing; the return also guards coerceIn below, which throws an
    // IllegalArgumentException for a range from 0 to −1.
    if (data.isEmpty()) return

    // Example: selectedIndex 7 with three items becomes 2, and −1 becomes 0.
    val safeIndex = selectedIndex.coerceIn(0, data.lastIndex)

    // Data index of the item on screen. Keyed on data and safeIndex, so it resets when either
    // changes; the collector writes it and the dots read it.
    val actualSelectedIndex = remember(data,safeIndex) { mutableIntStateOf(safeIndex) }

    // True while any pointer is down over the sheet; it is a key of the auto-scroll effect.
    val isTouching = remember {
        mutableStateOf(false)
    }

    // Start in the middle of the page range, aligned to the selected item
    val startPage = remember(data,safeIndex) {
        // A single item uses page 0 of a one-page pager.
        if (data.size==1) 0 else {
            // Starting near the middle leaves about a billion pages of scroll room in both
            // directions.
            val base = Int.MAX_VALUE/2
            // Subtracting base % size aligns the page so that page % size equals safeIndex.
            // Example with three items: base is 1073741823, base % 3 is 0, so safeIndex 2 gives
            // page 1073741825, and 1073741825 % 3 is 2.
            base+(safeIndex-(base%data.size))
        }
    }

    // A single item has one page; more items get the whole Int range, so startPage lies inside it.
    val pagerState = rememberPagerState(initialPage = startPage) { if (data.size == 1) 1 else Int.MAX_VALUE }
    // Scope for the suspending scroll launched from a dot tap, which is a plain callback.
    val scope = rememberCoroutineScope()

    // The pointer watcher sits on the outer column, so it sees presses anywhere on the sheet,
    // including the buttons.
    Column(modifier = modifier
        .fillMaxSize()
        .pointerInput(Unit) {
            // Runs for as long as the modifier stays attached, reading every pointer event.
            awaitPointerEventScope {
                // The loop ends only when the pointer-input coroutine is cancelled.
                while (true) {
                    // The Initial pass delivers events here before the pager and buttons, and
                    // nothing is consumed, so they still receive them.
                    val event = awaitPointerEvent(PointerEventPass.Initial)
                    // Each change flips a key of the auto-scroll effect: pressing cancels the
                    // loop, and releasing restarts it with a fresh 2.5-second delay.
                    isTouching.value = event.changes.any { it.pressed }
                }
            }
        }
        .background(Color.Transparent),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The Box lets the dots overlay the bottom of the pager.
        Box(modifier = Modifier.fillMaxSize(),
        ) {

            // beyondViewportPageCount = data.size keeps that many neighbor pages composed off
            // screen. Swiping is disabled for a single item.
            HorizontalPager(
                state = pagerState,
                modifier = Modifier.fillMaxSize(),
                beyondViewportPageCount = data.size,
                userScrollEnabled = data.size > 1,
                // Pages wrap over the data (page % data.size), each drawn with its buttons.
                pageContent = announcementPagerContent(
                    data, onButtonClick1, onButtonClick2, onButtonClick3, actualSelectedIndex,
                ),
            )

            // Restarts collection when the pager state, the data or the index holder changes, and
            // each distinct current page is passed to the collector.
            LaunchedEffect(pagerState, data, actualSelectedIndex) {
                // The collector reduces the raw page modulo data.size before storing and lookup.
                snapshotFlow { pagerState.currentPage }
                    .collect(AnnouncementItemCollector(data, itemDisplayed, actualSelectedIndex))
            }

            // 🔄 Auto scroll
            LaunchedEffect(pagerState, data.size, isTouching.value, autoScrollEnabled) {
                // A single item never scrolls.
                if (data.size <= 1) return@LaunchedEffect

                // While pressed, the effect ends at once; the key change on release relaunches it.
                if (isTouching.value) return@LaunchedEffect

                // With auto-scroll off, the effect does nothing until the flag changes.
                if (!autoScrollEnabled) return@LaunchedEffect

                // The first advance comes 2.5 seconds after launch or after a release.
                delay(2500)

                // Runs until a key change or leaving the composition cancels it.
                while (true) {
                    // animateScrollToPage suspends until the animation ends, so each step takes
                    // 2.5 seconds plus the animation time. Starting near the middle of the range,
                    // it would take about a billion steps to reach the last page.
                    pagerState.animateScrollToPage(pagerState.currentPage + 1)
                    // Pause between automatic advances.
                    delay(2500)
                }
            }


            // One item shows no dots, matching the disabled swiping.
            if (data.size>1) {
                // Positional arguments are modifier, count, selectedIndex and onSelect; the 34dp
                // bottom padding lifts the dots by the height of the bottom spacer.
                AnnouncementCarouselDots(
                    Modifier
                        .fillMaxWidth()
                        .padding(bottom = 34.dp)
                        .align(Alignment.BottomCenter),
                    data.size,
                    actualSelectedIndex.value,
                    {
                        // The tap handler is not a coroutine, so the suspending scroll is launched
                        // in the remembered scope.
                        scope.launch {
                            // Read at tap time, so a tap during an animation uses the page the
                            // pager reports as current at that moment.
                            val currentPage = pagerState.currentPage
                            // Finds the first page of the current cycle. Example: page 1073741825
                            // with three items gives 1073741825 − 2 = 1073741823, and tapping dot
                            // 0 scrolls there, so a tap moves at most size − 1 pages.
                            val base = currentPage - (currentPage % data.size)
                            // Adds the tapped data index to the start of the cycle.
                            pagerState.animateScrollToPage(base + it)
                        }
                    }
                )
            }
        }
    }
}

/**
 * Text-only layout with a title, a message and two buttons, and no image. The buttons are drawn
 * directly, so primaryText and secondaryText must be non-null. Unlike the banner pages, the top
 * padding stays 28dp in multi mode, and only the bottom padding and spacing change.
 */
@Composable
private fun AnnouncementTopicContentTwoButtonsPage(
    modifier: Modifier = Modifier,
    data: AnnouncementSheetData,
    isMulti: Boolean,
    closeClicked: ((ClickButton, AnnouncementSheetData, List<AnnouncementSheetData>?, Int?) -> Unit)?,
    onPrimary: () -> Unit,
    onSecondary: () -> Unit,
) {
    // Example: multi mode gives a 34dp bottom padding and 20dp spacing, and single mode gives 10dp
    // and 24dp.
    AnnouncementSheetSurface(
        modifier = modifier,
        contentPadding = PaddingValues(
            start = 24.dp,
            top = 28.dp,
            end = 24.dp,
            bottom = if (isMulti) 34.dp else 10.dp,
        ),
        verticalArrangement = Arrangement.spacedBy(if (isMulti) 20.dp else 24.dp),
    ) {
        // The close button needs both multi mode and a handler.
        if (isMulti && closeClicked != null) {
            // Aligned to the end of the surface's column.
            AnnouncementCloseButton(
                modifier = Modifier.align(Alignment.End),
                onClick = {
                    closeClicked.invoke(
                        ClickButton.CLOSE,
                        data,
                        null,
                        null,
                    )
                },
            )
        }
        // Title, message and buttons share one column with 24dp gaps.
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(24.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            // isTopicContentTwoButtonLayout guarantees a non-blank title and message on the
            // AnnouncementPage route.
            AnnouncementTitle(title = data.title!!)
            // Capped at three lines by AnnouncementMessage.
            AnnouncementMessage(message = data.message!!)
            // The row height matches the fixed 44dp button height.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(44.dp),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment = Alignment.Top,
            ) {
                // Secondary at a fixed 126dp, the same as in AnnouncementActions.
                AnnouncementButton(
                    modifier = Modifier.width(126.dp),
                    title = data.secondaryText!!,
                    containerColor = AnnouncementSheetVariable.current.secondaryButton(),
                    contentColor = AnnouncementSheetVariable.current.secondaryText(),
                    onClick = onSecondary,
                )
                // The primary fills the remaining width.
                AnnouncementButton(
                    modifier = Modifier.weight(1f),
                    title = data.primaryText!!,
                    containerColor = AnnouncementSheetVariable.current.primaryButton(),
                    contentColor = AnnouncementSheetVariable.current.primaryText(),
                    onClick = onPrimary,
                )
            }
        }
        // Bottom strip after the content column.
        AnnouncementBottomSpacer()
    }
}

/**
 * Sheet width minus both side margins, floored at 0. Example: 720 gives 720 − 48 = 672, and 40
 * gives −8, which becomes 0.
 */
internal fun announcementImageContentWidth(
    sheetWidth: Float,
    horizontalMargin: Float = 24f,
): Float = (sheetWidth - horizontalMargin * 2f).coerceAtLeast(0f)

/**
 * Height from the width divided by the ratio. Example: 672 / 2.840909 ≈ 236.5. Float division by a
 * zero ratio yields Infinity for a positive width rather than throwing.
 */
internal fun announcementImageHeight(
    imageWidth: Float,
    aspectRatio: Float = 2.840909f,
): Float = imageWidth / aspectRatio

/**
 * Screenshot-test preview of the single-item topic page on a 720 × 1600dp canvas with a dimmed
 * background.
 */
@PreviewTest
@Preview(
    name = "Figma 2609:580 Topic=T Banner=F Ad=T Content=T Button=Two",
    showBackground = true,
    backgroundColor = 0x52000000,
    widthDp = 720,
    heightDp = 1600,
)
/**
 * Single mode with no close handler: 28dp top padding, 10dp bottom padding and 24dp spacing.
 */
@Composable
private fun Figma2609580Preview() {
    // Wrapped so that AnnouncementSheetVariable.current resolves to the preview theme.
    AnnouncementSheetPreviewContainer {
        // The data has a title, message and both texts and no image, so it matches the page's
        // requirements.
        AnnouncementTopicContentTwoButtonsPage(
            data = previewAnnouncementData(
                title = "Forward Car Collision Warning",
                message = "You fail to stop completely at a stop sign, which is a traffic violation.",
                primaryText = "SEE DETAILS",
                secondaryText = "I GOT IT!",
            ),
            isMulti = false,
            closeClicked = null,
            onPrimary = {},
            onSecondary = {},
        )
    }
}

/**
 * Same content as the single preview, but in multi mode.
 */
@PreviewTest
@Preview(
    name = "Figma 2609:580 Topic=T Banner=F Content=T Button=Two Multi",
    showBackground = true,
    backgroundColor = 0x52000000,
    widthDp = 720,
    heightDp = 1600,
)
/**
 * closeClicked is null, so no close button appears; only the 34dp bottom padding and 20dp spacing
 * differ from the single preview.
 */
@Composable
private fun Figma2609580MultiPreview() {
    // Same themed backdrop as the other preview.
    AnnouncementSheetPreviewContainer {
        // isMulti true exercises the multi-mode padding.
        AnnouncementTopicContentTwoButtonsPage(
            data = previewAnnouncementData(
                title = "Forward Car Collision Warning",
                message = "You fail to stop completely at a stop sign, which is a traffic violation.",
                primaryText = "SEE DETAILS",
                secondaryText = "I GOT IT!",
            ),
            isMulti = true,
            closeClicked = null,
            onPrimary = {},
            onSecondary = {},
        )
    }
}

/**
 * Named-argument builder for preview and test data; every field it takes defaults to null.
 */
internal fun previewAnnouncementData(
    title: String? = null,
    image: ComposeImage? = null,
    message: String? = null,
    primaryText: String? = null,
    secondaryText: String? = null,
): AnnouncementSheetData = AnnouncementSheetData(
    title = title,
    image = image,
    message = message,
    primaryText = primaryText,
    secondaryText = secondaryText,
)

/**
 * Worked cases: no image gives null; an image with an explicit imageLayout returns that layout; an
 * image alone gives ImageOnly; an image with only texts gives WithActionsOnly; anything with a
 * title or message gives WithTextAndActions.
 */
internal fun resolveAnnouncementImageLayout(data: AnnouncementSheetData): AnnouncementImageLayout? {
    // Without an image there is no image layout, and AnnouncementPage then relies on the field
    // predicates alone.
    data.image ?: return null
    // An explicit layout on the item overrides the checks below.
    data.imageLayout?.let { return it }
    // Tests only for null, so a blank text still counts as an action here, unlike in the is…Layout
    // predicates.
    val hasActions = data.primaryText != null || data.secondaryText != null
    // The first matching case wins.
    return when {
        // Bare image with no text of any kind.
        data.title == null && data.message == null && !hasActions -> AnnouncementImageLayout.ImageOnly
        // No title or message, but at least one button text.
        data.title == null && data.message == null -> AnnouncementImageLayout.WithActionsOnly
        else -> AnnouncementImageLayout.WithTextAndActions
    }
}

/**
 * Uses isNullOrBlank, so whitespace-only text counts as missing. Example: a title of "  " with
 * everything else present fails here and passes isBannerContentTwoButtonLayout instead.
 */
internal fun isTopicBannerContentTwoButtonLayout(data: AnnouncementSheetData): Boolean =
    !data.title.isNullOrBlank() &&
        data.image != null &&
        !data.message.isNullOrBlank() &&
        !data.primaryText.isNullOrBlank() &&
        !data.secondaryText.isNullOrBlank()

/**
 * Differs from the topic-banner check only in requiring the title to be null or blank.
 */
internal fun isBannerContentTwoButtonLayout(data: AnnouncementSheetData): Boolean =
    data.title.isNullOrBlank() &&
        data.image != null &&
        !data.message.isNullOrBlank() &&
        !data.primaryText.isNullOrBlank() &&
        !data.secondaryText.isNullOrBlank()

/**
 * Like the topic-banner check, but it requires no image.
 */
internal fun isTopicContentTwoButtonLayout(data: AnnouncementSheetData): Boolean =
    !data.title.isNullOrBlank() &&
        data.image == null &&
        !data.message.isNullOrBlank() &&
        !data.primaryText.isNullOrBlank() &&
        !data.secondaryText.isNullOrBlank()

/**
 * True only for two or more items; zero and one both give false.
 */
internal fun shouldShowAnnouncementClose(itemCount: Int): Boolean = itemCount > 1

/**
 * Preview wrapper that provides the preview theme and draws a dimmed backdrop with content
 * anchored at the bottom.
 */
@Composable
private fun AnnouncementSheetPreviewContainer(
    content: @Composable () -> Unit,
) {
    // Makes AnnouncementSheetVariable.current resolve to AnnouncementSheetPreviewTheme inside the
    // block.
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
            // The content draws at the bottom center of the backdrop, below the 32dp top padding.
            content()
        }
    }
}

/**
 * Shared panel for every page: it fills the given size, anchors a full-width column to the bottom,
 * and sizes the column to its content. The background comes before the padding, so the sheet color
 * with rounded top corners also covers the padded area.
 */
@Composable
private fun AnnouncementSheetSurface(
    modifier: Modifier,
    contentPadding: PaddingValues = PaddingValues(0.dp),
    verticalArrangement: Arrangement.Vertical = Arrangement.Top,
    content: @Composable ColumnScope.() -> Unit,
) {
    // Filling the size is what lets a short panel sit at the bottom.
    Box(
        modifier = modifier.fillMaxSize().background(Color.Transparent),
        contentAlignment = Alignment.BottomCenter,
    ) {
        // The content runs in this column's scope, so callers can use align inside it.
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

/**
 * Title at 20sp SemiBold with a 32sp line height, capped at two lines, so at most 64sp tall.
 */
@Composable
private fun AnnouncementTitle(
    modifier: Modifier = Modifier,
    title: String,
) {
    // The theme's title color is read here on each recomposition.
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

// Topic banner layout with two buttons: the optional close button, the title, image, message
// and action buttons.
@Composable
private fun AnnouncementTopicBannerContentTwoButtonsPage(
    modifier: Modifier = Modifier,
    data: AnnouncementSheetData,
    isMulti: Boolean,
    closeClicked: ((ClickButton, AnnouncementSheetData, List<AnnouncementSheetData>?, Int?) -> Unit)?,
    onPrimary: () -> Unit,
    onSecondary: () -> Unit
) {
    // Example: multi mode gives 10dp top and 34dp bottom padding with 20dp spacing, and single
    // mode gives 28dp, 10dp and 24dp.
    AnnouncementSheetSurface(
        modifier = modifier,
        contentPadding = PaddingValues(
            start = 24.dp,
            top = if (isMulti) 10.dp else 28.dp,
            end = 24.dp,
            bottom = if (isMulti) 34.dp else 10.dp
        ),
        verticalArrangement = Arrangement.spacedBy(if (isMulti) 20.dp else 24.dp)
    ) {
        // The close button needs multi mode and a non-null handler.
        if (isMulti) {
            // `it` is the non-null handler captured for the click.
            closeClicked?.let {
                // CLOSE is reported with a null list and a null index.
                AnnouncementCloseButton(
                    modifier = Modifier.align(Alignment.End),
                    onClick = { it(ClickButton.CLOSE, data, null, null) }
                )
            }
        }
        // The title sits above the image and message group.
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(24.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // isTopicBannerContentTwoButtonLayout guarantees a non-blank title, an image and a
            // non-blank message on the AnnouncementPage route.
            AnnouncementTitle(title = data.title!!)
            // The inner column keeps the image and message spaced 24dp apart, the same gap as the
            // outer column.
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(24.dp),
                horizontalAlignment = Alignment.Start
            ) {
                // An image is guaranteed by the predicate.
                AnnouncementImage(image = data.image!!)
                // Capped at three lines.
                AnnouncementMessage(message = data.message!!)
            }
            // Both texts are non-blank on this route, so both buttons show.
            AnnouncementActions(
                onPrimary = onPrimary,
                onSecondary = onSecondary,
                primaryText = data.primaryText,
                secondaryText = data.secondaryText
            )
        }
        // Bottom strip after the content.
        AnnouncementBottomSpacer()
    }
}

/**
 * Builds the flexible page body as a ColumnScope lambda, in this order: a close button when a
 * handler exists, the title if non-blank, the image if present, the message if non-blank, the
 * actions, then the bottom spacer. The primary handler is always wrapped into a non-null lambda,
 * so the actions' early return never fires and an item with no texts still emits an empty row.
 * Positive clicks carry allData and currentPageIndex; close and negative clicks carry nulls.
 */
internal fun AnnouncementFlexiblePageContent(
    closeClicked: ((ClickButton, AnnouncementSheetData, List<AnnouncementSheetData>?, Int?) -> Unit)?,
    selectedData: AnnouncementSheetData,
    primaryButton: ((ClickButton, AnnouncementSheetData, List<AnnouncementSheetData>?, Int?) -> Unit)?,
    allData: List<AnnouncementSheetData>,
    currentPageIndex: Int,
    secondaryButton: ((ClickButton, AnnouncementSheetData, List<AnnouncementSheetData>?, Int?) -> Unit)?,
): @Composable ColumnScope.() -> Unit = {
    if (closeClicked != null) {
        // Uses align(Alignment.End), which needs the ColumnScope receiver this lambda runs in.
        AnnouncementCloseButton(
            modifier = Modifier.align(Alignment.End),
            onClick = {
                closeClicked.invoke(
                    ClickButton.CLOSE,
                    selectedData,
                    null,
                    null
                )
            }
        )
    }
    val title = selectedData.title
    if (!title.isNullOrBlank()) {
        // Styled like AnnouncementTitle except for the letter spacing, which is left at the
        // default.
        Text(
            text = title,
            color = AnnouncementSheetVariable.current.title.invoke(),
            fontSize = 20.sp,
            fontWeight = FontWeight.SemiBold,
            modifier = Modifier
                .wrapContentHeight()
                .fillMaxWidth(1.0f),
            lineHeight = 32.sp,
            maxLines = 2,
            overflow = TextOverflow.Ellipsis
        )
    }
    Column(
        modifier = Modifier.fillMaxWidth(1.0f),
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.spacedBy(24.dp)
    ) {
        // A null image is skipped, so a text-only item shows no image gap.
        selectedData.image?.let {
            // Uses the default shape with all corners rounded.
            AnnouncementImage(Modifier, it)
        }
        // Local copy for the smart cast after the blank check.
        val message = selectedData.message
        // A blank message is skipped, unlike the !! pages, which would show it.
        if (!message.isNullOrBlank()) {
            // Capped at three lines like the other pages.
            AnnouncementMessage(Modifier, message)
        }
    }
    AnnouncementActions(
        onPrimary = {
            primaryButton?.invoke(
                ClickButton.POSITIVE,
                selectedData,
                allData,
                currentPageIndex
            )
        },
        onSecondary = if (secondaryButton != null) {
            { secondaryButton.invoke(ClickButton.NEGATIVE, selectedData, null, null) }
        } else null,
        primaryText = selectedData.primaryText,
        secondaryText = selectedData.secondaryText
    )
    AnnouncementBottomSpacer()
}
