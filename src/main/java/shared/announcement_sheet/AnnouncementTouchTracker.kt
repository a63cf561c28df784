/*
 * Mirrors whether any pointer is currently pressed into a Boolean state.
 */
package shared.announcement_sheet

import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.AwaitPointerEventScope

internal suspend fun AwaitPointerEventScope.trackTouching(isTouching: MutableState<Boolean>) {
    // Runs until the pointer-input coroutine is cancelled.
    while (true) {
        val event = awaitPointerEvent()
        isTouching.value = event.changes.any { it.pressed }
    }
}
