/*
 * Advances a RecyclerView to a next position on a fixed timer driven by a main-looper Handler, and
 * holds that timer back while the host is hidden, the lifecycle is paused, or the user touches or
 * drags the list. Flags set by the lifecycle callbacks, the touch and scroll listeners and
 * setHostVisible feed shouldAutoScroll, which each tick checks before it scrolls and reschedules
 * itself. pause saves the unused part of the interval in remainingDelay, so a plain resume
 * continues that countdown, while resume(force = true) restarts a full interval. Callers register
 * it as a lifecycle observer and call start, and onResume must arrive before the first tick can
 * scroll.
 */
package com.android.presentation.utils

import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import timber.log.Timber

/**
 * getNextPosition defaults to one past getCurrentPosition and scrollToPosition to a smooth scroll;
 * stopAfterUserScroll makes a drag disable auto-scroll until start is called again.
 */
class AutoScrollManager(
    private val recyclerView: RecyclerView,
    private val intervalMillis: Long = 3000L,
    private val getCurrentPosition: () -> Int,
    private val getNextPosition: () -> Int = { getCurrentPosition() + 1 },
    private val scrollToPosition: (Int) -> Unit = { recyclerView.smoothScrollToPosition(it) },
    private val stopAfterUserScroll: Boolean = false
) : DefaultLifecycleObserver {

    companion object {
        private const val TOUCH_TIMEOUT_MILLS = 10_000L
    }

    private val handler = Handler(Looper.getMainLooper())
    var isRunning = false
        private set
    var isEnabled = false
        private set
    private var isHostVisible = true
    // Time left until the next tick; with a 3000 ms interval, a pause 1200 ms after scheduling
    // leaves 1800 ms here.
    private var remainingDelay = intervalMillis
    private var lastScheduledTime = 0L
    private var isLifecycleActive = false
    private var isUserScrolling = false
    private var isUserTouching = false
    private var positionBeforeScroll: Int = -1
    private val touchTimeoutMillis = TOUCH_TIMEOUT_MILLS

    // Clears a touch that never received UP or CANCEL after 10 s, so a lost release cannot block
    // auto-scroll forever. It then restarts a full interval if the manager is enabled, active and
    // not being dragged.
    private val touchTimeoutRunnable = Runnable {
        if (isUserTouching) {
            setUserTouching(false)
            if (isEnabled && isLifecycleActive && !isUserScrolling) {
                resume(force = true)
            }
        }
    }

    private val autoScrollRunnable = object : Runnable {
        override fun run() {
            if (shouldAutoScroll()) {
                // A throwing position lambda or scroll call is logged and pauses the timer instead
                // of propagating on the main thread.
                runCatching {
                    scrollToPosition(getNextPosition())
                    // Reset remaining delay so the next tick uses full interval.
                    remainingDelay = intervalMillis
                    lastScheduledTime = System.currentTimeMillis()
                    handler.postDelayed(this, intervalMillis)
                }.onFailure { throwable ->
                    Timber.e(throwable, "AutoScroll failed")
                    pause()
                }
            } else {
                // No new tick is posted here, so the loop restarts only through a later resume
                // call.
                pause()
            }
        }
    }

    private val touchListener = object : RecyclerView.OnItemTouchListener {
        override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
            when (e.action) {
                MotionEvent.ACTION_DOWN -> {
                    setUserTouching(true)
                    pause()
                }
                MotionEvent.ACTION_UP,
                MotionEvent.ACTION_CANCEL -> {
                    setUserTouching(false)
                    if (isEnabled && isLifecycleActive) {
                        resume()
                    }
                }
            }
            // Returning false leaves every event to the RecyclerView, so this listener only
            // observes touches.
            return false
        }

        override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) = Unit

        override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) = Unit
    }

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            when (newState) {
                RecyclerView.SCROLL_STATE_DRAGGING -> {
                    // Record initial position when drag starts
                    positionBeforeScroll = getCurrentPosition()
                    isUserScrolling = true
                    if (stopAfterUserScroll) {
                        stop()
                    } else {
                        pause()
                    }
                }
                RecyclerView.SCROLL_STATE_SETTLING -> {
                    isUserScrolling = true
                }
                RecyclerView.SCROLL_STATE_IDLE -> {
                    isUserScrolling = false
                    // When scrolling ends, check if position has changed
                    if (isEnabled && isLifecycleActive && !isUserTouching) {
                        val currentPosition = getCurrentPosition()
                        // A drag that ends on a different position forces a full interval, and
                        // otherwise resume keeps any remaining countdown; -1 means no drag start
                        // was recorded.
                        val hasChanged = positionBeforeScroll != -1 && currentPosition != positionBeforeScroll
                        resume(hasChanged)
                        positionBeforeScroll = -1
                    }
                }
            }
        }
    }

    init {
        recyclerView.addOnItemTouchListener(touchListener)
        recyclerView.addOnScrollListener(scrollListener)
    }

    fun handleBlankAreaTouch(event: MotionEvent) {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                setUserTouching(true)
                pause()
            }
            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL -> {
                setUserTouching(false)
                if (isEnabled && isLifecycleActive) {
                    resume()
                }
            }
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        isLifecycleActive = false
        stop()
        cancelTouchTimeout()
        recyclerView.removeOnItemTouchListener(touchListener)
        recyclerView.removeOnScrollListener(scrollListener)
        // Runs after the listeners are detached and drops every remaining posted runnable, so
        // nothing fires after destruction.
        handler.removeCallbacksAndMessages(null)
    }

    override fun onPause(owner: LifecycleOwner) {
        isLifecycleActive = false
        pause()
    }

    override fun onResume(owner: LifecycleOwner) {
        isLifecycleActive = true
        if (isEnabled && isHostVisible && !isUserTouching && !isUserScrolling) {
            resume()
        }
    }

    fun pause() {
        if (isRunning) {
            isRunning = false
            handler.removeCallbacks(autoScrollRunnable)
            if (lastScheduledTime > 0L) {
                val elapsedTime = System.currentTimeMillis() - lastScheduledTime
                // coerceAtLeast(0) covers a pause that arrives after the delay has already passed,
                // so the next resume fires at once.
                remainingDelay = (remainingDelay - elapsedTime).coerceAtLeast(0L)
            }
        }
    }

    fun resume(force: Boolean = false) {
        // When force is true, always reset the timer regardless of current running state
        // This allows us to reset timer even when paused (e.g., after user touch)
        if (isEnabled && (force || !isRunning)) {
            isRunning = true
            // Removing the pending tick first keeps at most one tick queued when a forced resume
            // runs while already running.
            handler.removeCallbacks(autoScrollRunnable)
            if (force) {
                // Reset timer to full interval when force is true
                remainingDelay = intervalMillis
            }
            lastScheduledTime = System.currentTimeMillis()
            handler.postDelayed(autoScrollRunnable, remainingDelay)
        }
    }

    fun setHostVisible(visible: Boolean) {
        // Repeated calls with the same value are ignored, so showing an already visible host does
        // not reset the timer.
        if (isHostVisible == visible) return
        isHostVisible = visible
        if (!visible) {
            pause()
            return
        }
        if (isEnabled && isLifecycleActive && !isUserTouching && !isUserScrolling) {
            resume(force = true)
        }
    }

    fun start() {
        if (!isEnabled) {
            isEnabled = true
            // This is false when start comes before onResume, so nothing is scheduled yet;
            // onResume then resumes with the delay left in remainingDelay.
            if (shouldAutoScroll()) {
                remainingDelay = intervalMillis
                resume(force = true)
            }
        }
    }

    fun stop() {
        // With isEnabled cleared, later resume calls do nothing until start runs again.
        isEnabled = false
        pause()
    }

    private fun shouldAutoScroll(): Boolean {
        return isEnabled && isHostVisible && !isUserTouching && !isUserScrolling && isLifecycleActive
    }

    private fun cancelTouchTimeout() {
        handler.removeCallbacks(touchTimeoutRunnable)
    }

    private fun startTouchTimeout() {
        handler.removeCallbacks(touchTimeoutRunnable)
        handler.postDelayed(touchTimeoutRunnable, touchTimeoutMillis)
    }

    private fun setUserTouching(value: Boolean) {
        // Setting the flag arms the touch timeout and clearing it cancels it, so the timeout runs
        // only while a touch is held.
        isUserTouching = value
        if (value) {
            startTouchTimeout()
        } else {
            cancelTouchTimeout()
        }
    }
}
