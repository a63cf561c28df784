package shared.announcement_sheet

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetValue
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.toImmutableList

@Composable
private fun AnnouncementSheetHost(
    items: List<AnnouncementSheetData>,
    initialPageIndex: Int = 0,
    onItemDisplayed: (AnnouncementSheetData) -> Unit,
    onButtonClick: (ClickButton, AnnouncementSheetData, List<AnnouncementSheetData>?, Int?) -> Unit,
    autoScrollEnabled: Boolean
) {
    val isFingerTouching = remember { mutableStateOf(false) }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Transparent)
    ) {

        // Rejecting Hidden means swipes and scrim taps can never close the sheet, and
        // skipPartiallyExpanded opens it straight to full height.
        val sheetState = rememberModalBottomSheetState(
            skipPartiallyExpanded = true,
            confirmValueChange = { it != SheetValue.Hidden }
        )

        // The dismiss request does nothing and drag is off, so the sheet stays open while this
        // host is shown.
        ModalBottomSheet(
            onDismissRequest = { },
            sheetState = sheetState,
            sheetGesturesEnabled = false,
            shape = RectangleShape,
            containerColor = Color.Transparent,
            tonalElevation = 0.dp,
            dragHandle = null,
            contentWindowInsets = { WindowInsets(0, 0, 0, 0) }
        ) {

            // Only the expand callback passes the list and index on; the other two always send
            // null for both.
            AnnouncementSheet(

                // Button clicks are ignored while a finger is still pressed on the sheet
                modifier = Modifier
                    .pointerInput(Unit) {
                        awaitPointerEventScope {
                            while (true) {
                                // The Initial pass sees each event before child buttons handle it,
                                // so the flag is updated before any click callback below reads it.
                                val event = awaitPointerEvent(PointerEventPass.Initial)
                                // This stays true while any pointer is down, so with a second
                                // finger still down a click from the first one is dropped.
                                isFingerTouching.value = event.changes.any { it.pressed }
                            }
                        }
                    }
                ,
                items = items.toImmutableList(),
                initialPageIndex = initialPageIndex,
                onButtonClick = { button, item , list , index ->
                    if(isFingerTouching.value.not())onButtonClick(button , item , null , null)

                },
                onExpandButtonClick = { button, item, list, index ->
                    if(isFingerTouching.value.not())onButtonClick(button , item , list , index)

                },
                onReaderButtonClick = { button, item , list , index ->
                    if(isFingerTouching.value.not())onButtonClick(button , item , null , null)

                },
                onItemDisplayed = onItemDisplayed,

                isAutoScrollEnabled = autoScrollEnabled
            )
        }
    }
}
