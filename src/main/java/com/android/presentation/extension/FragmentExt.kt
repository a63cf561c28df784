package com.android.presentation.extension

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.launch

/**
 * Launch multiple coroutine that independent, repeated while the view is at least STARTED
 * */

fun Fragment.launchAndRepeatStarted(
    vararg launchBlock: suspend () -> Unit,
) {
    // Each block runs in its own child coroutine so one suspending block cannot hold up the
    // others. All are cancelled when the view drops below STARTED and relaunched each time it
    // returns to STARTED.
    viewLifecycleOwner.lifecycleScope.launch {
        viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            launchBlock.forEach { block ->
                launch {
                    block()
                }
            }
        }
    }
}

/**
 * One block, written as a trailing lambda (a vararg parameter cannot take one).
 */
fun Fragment.launchAndRepeatStarted(launchBlock: suspend () -> Unit) {
    launchAndRepeatStarted(*arrayOf(launchBlock))
}
