// Stand-in for the ModalBottomSheet overload of material3 1.4 that takes sheetGesturesEnabled, which
// can't be had: the build has material3 1.3.1. It forwards to the 1.3.1 sheet; that one has no switch
// for drag gestures, so sheetGesturesEnabled is taken but not applied (a sheetState whose
// confirmValueChange refuses Hidden still keeps the sheet open). sheetGesturesEnabled has no default
// here, so calls without it keep resolving to the library's own overload.
package androidx.compose.material3

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
@ExperimentalMaterial3Api
fun ModalBottomSheet(
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier,
    sheetState: SheetState = rememberModalBottomSheetState(),
    sheetGesturesEnabled: Boolean,
    shape: Shape = BottomSheetDefaults.ExpandedShape,
    containerColor: Color = BottomSheetDefaults.ContainerColor,
    tonalElevation: Dp = 0.dp,
    dragHandle: @Composable (() -> Unit)? = { BottomSheetDefaults.DragHandle() },
    contentWindowInsets: @Composable () -> WindowInsets = { BottomSheetDefaults.windowInsets },
    content: @Composable ColumnScope.() -> Unit,
) = ModalBottomSheet(
    // Positional, so that only the library's overload matches.
    onDismissRequest,
    modifier,
    sheetState,
    BottomSheetDefaults.SheetMaxWidth,
    shape,
    containerColor,
    contentColorFor(containerColor),
    tonalElevation,
    BottomSheetDefaults.ScrimColor,
    dragHandle,
    contentWindowInsets,
    ModalBottomSheetDefaults.properties,
    content,
)
