package shared.announcement_sheet

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

// Carousel of announcements: a horizontal pager with optional auto-scroll that pauses
// while the user touches it, plus page dots when there is more than one item.
@Composable
fun AnnouncementSheet(
    modifier: Modifier = Modifier,
    data: ImmutableList<AnnouncementSheetData>,
    selectedIndex: Int = 0,
    onButtonClick1: (ClickButton, AnnouncementSheetData, List<AnnouncementSheetData>, Int) -> Unit = { clickButton, data, index, actualIndex ->

    },
    onButtonClick2: (ClickButton, AnnouncementSheetData, List<AnnouncementSheetData>, Int) -> Unit = { clickButton, data, index, actualIndex ->

    },
    onButtonClick3: (ClickButton, AnnouncementSheetData, List<AnnouncementSheetData>, Int) -> Unit = { clickButton, data, index, actualIndex ->

    },
    itemDisplayed:(AnnouncementSheetData)-> Unit = {

    },
    autoScrollEnabled: Boolean = true,
){
    // An empty list draws nothing; it must return before coerceIn, which throws when the range is
    // 0..-1.
    if (data.isEmpty()) return

    val safeIndex = selectedIndex.coerceIn(0, data.lastIndex)

    // Keyed on data and safeIndex, so a new list or a new selection resets the tracked page.
    val actualSelectedIndex = remember(data,safeIndex) { mutableIntStateOf(safeIndex) }

    val isTouching = remember {
        mutableStateOf(false)
    }

    // Start in the middle of the page range, aligned to the selected item
    val startPage = remember(data,safeIndex) {
        if (data.size==1) 0 else {
            // The result modulo data.size equals safeIndex; for example, with 3 items base is
            // divisible by 3, so index 2 gives base + 2.
            val base = Int.MAX_VALUE/2
            base+(safeIndex-(base%data.size))
        }
    }

    val pagerState = rememberPagerState(initialPage = startPage) { data.size }
    val scope = rememberCoroutineScope()

    Column(modifier = modifier
        .fillMaxSize()
        .pointerInput(Unit) {
            awaitPointerEventScope {
                while (true) {
                    // The Initial pass sees presses before the pager handles them, and since
                    // nothing is consumed, swipes still reach the pager.
                    val event = awaitPointerEvent(PointerEventPass.Initial)
                    isTouching.value = event.changes.any { it.pressed }
                }
            }
        }
        .background(Color.Transparent),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Box(modifier = Modifier.fillMaxSize(),
        ) {

            HorizontalPager(
                state = pagerState,
                modifier = Modifier.fillMaxSize(),
                beyondViewportPageCount = data.size,
                userScrollEnabled = data.size > 1
            ) { page ->
                // 🔑 Map back to real index
                val actualIndex = page % data.size
                // A page is never negative, so this always yields an index from 0 to lastIndex.
                val item = data[actualIndex]

                androidx.compose.foundation.Image(
                    bitmap = item.image.async(),
                    contentDescription = null,
                    contentScale = ContentScale.FillBounds,
                    modifier = Modifier.fillMaxSize()
                )
            }

            LaunchedEffect(pagerState,data.size) {
                snapshotFlow { pagerState.currentPage }.collect {
                    actualSelectedIndex.value = it
                    // The stored value is the raw page, so it is reduced modulo data.size before
                    // lookup.
                    itemDisplayed(data[actualSelectedIndex.value % data.size])
                }
            }

            // 🔄 Auto scroll
            LaunchedEffect(pagerState, data.size, isTouching.value, autoScrollEnabled) {
                if (data.size <= 1) return@LaunchedEffect

                // isTouching is a key, so pressing cancels the running loop, and releasing starts
                // a fresh 2.5 s wait before the next move.
                if (isTouching.value) return@LaunchedEffect

                if (!autoScrollEnabled) return@LaunchedEffect

                delay(2500)

                while (true) {
                    pagerState.animateScrollToPage(pagerState.currentPage + 1)
                    delay(2500)
                }
            }


            if (data.size>1) {
                AnnouncementCarouselDots(
                    Modifier
                        .fillMaxWidth()
                        .padding(bottom = 34.dp)
                        .align(Alignment.BottomCenter),
                    data.size,
                    actualSelectedIndex.value,
                    {
                        scope.launch {
                            val currentPage = pagerState.currentPage
                            // This moves to the first page of the current cycle before adding the
                            // dot index; for example, with 3 items, page 7, and dot 2, it goes 7 →
                            // 6 → 8.
                            val base = currentPage - (currentPage % data.size)
                            pagerState.animateScrollToPage(base + it)
                        }
                    }
                )
            }
        }
    }
}
