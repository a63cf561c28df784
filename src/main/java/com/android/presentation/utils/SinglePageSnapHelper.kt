package com.android.presentation.utils

import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * Snaps to one page at a time: a fling moves at most one page from the snapped one.
 */
class SinglePageSnapHelper : PagerSnapHelper() {
    override fun findTargetSnapPosition(layoutManager: RecyclerView.LayoutManager, velocityX: Int, velocityY: Int): Int {
        val current = findSnapView(layoutManager)?.let { layoutManager.getPosition(it) }
            ?: return RecyclerView.NO_POSITION
        val target = super.findTargetSnapPosition(layoutManager, velocityX, velocityY)
        if (target == RecyclerView.NO_POSITION) return target
        return target.coerceIn(current - 1, current + 1)
    }
}
